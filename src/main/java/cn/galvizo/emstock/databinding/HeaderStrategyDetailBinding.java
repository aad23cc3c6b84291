/*
 * Declares the binding type for a strategy detail header. It exposes the root FrameLayout and a
 * RadiusTextView tag view, and holds a bindable StrategyDetailViewModel. Subclasses supply
 * setViewModel.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.value.detail.StrategyDetailViewModel;
import cn.galvizo.acg.widget.RadiusTextView;

public abstract class HeaderStrategyDetailBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final RadiusTextView radiusTvTag;

    @Bindable
    protected StrategyDetailViewModel mViewModel;

    /**
     * Not a separate view: the constructor assigns it the same FrameLayout as rootLayout, so both
     * fields always refer to one object.
     */
    public final FrameLayout learnView;
    protected HeaderStrategyDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout rootLayout, RadiusTextView radiusTvTag) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.rootLayout = rootLayout;
        this.radiusTvTag = radiusTvTag;
        this.learnView = this.rootLayout;
    }
    public abstract void setViewModel(@Nullable StrategyDetailViewModel viewModel);

}
