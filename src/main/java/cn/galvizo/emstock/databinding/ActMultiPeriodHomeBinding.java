/*
 * Declares the abstract binding for a layout with a title bar over a frame layout container. It
 * holds both views and a bindable view model field, which the generated subclass fills.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.quote.multiperiod.MultiPeriodViewModel;
import cn.galvizo.sky.libs.bar.TitleBar;

public abstract class ActMultiPeriodHomeBinding extends ViewDataBinding {

    public abstract void setViewModel(@Nullable MultiPeriodViewModel ViewModel);

    @Bindable
    protected MultiPeriodViewModel multiPeriod;

    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final TitleBar titleBar;

    protected ActMultiPeriodHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout frameLayout, TitleBar titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.titleBar = titleBar;
    }

    /**
     * A second setter that forwards to setViewModel, so both names store the model the same way.
     */
    public void setMultiPeriod(MultiPeriodViewModel value) {
        setViewModel(value);
    }
}
