/*
 * Declares the views of a layout holding a circle indicator, an included tip-title binding, a
 * ViewPager2 and a scroll container. Static inflate methods build the binding from
 * R.layout.layout_learn_home_tixi.
 */
package cn.galvizo.emstock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.galvizo.acg.widget.CircleIndicator;
import cn.galvizo.acg.widget.VScrollConflictContainer;
import cn.galvizo.emstock.R;

public abstract class LayoutLearnHomeTixiBinding extends ViewDataBinding {

    @NonNull
    public final CircleIndicator indicator;
    @NonNull
    public final IncludeLearnTipTitleBinding tipTitle;
    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final VScrollConflictContainer scrollContainer;

    protected LayoutLearnHomeTixiBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CircleIndicator indicator
        , IncludeLearnTipTitleBinding tipTitle
        , ViewPager2 pager
        , VScrollConflictContainer scrollContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indicator = indicator;
        this.tipTitle = tipTitle;
        this.pager = pager;
        this.scrollContainer = scrollContainer;
    }
    /**
     * Uses the app's default DataBindingComponent, so callers do not have to supply one.
     */
    @NonNull
    public static LayoutLearnHomeTixiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutLearnHomeTixiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and returns the binding that data binding creates
        // for it, which is cast here to this abstract type.
        return (LayoutLearnHomeTixiBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_learn_home_tixi, root, attachToRoot, bindingComponent);
    }
}
