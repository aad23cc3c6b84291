package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/view_flow_recommend_hknorth, with the views its callers read.
 */
public abstract class ViewFlowRecommendHknorthBinding extends ViewDataBinding {

    /**
     * Assigned once by the constructor from the inflated layout; callers read these views
     * directly.
     */
    @NonNull
    public final cn.galvizo.acg.widget.CircleIndicator indicator;

    @NonNull
    public final android.view.View setPrimaryListener;

    @NonNull
    public final android.view.View setSecondaryListener;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    /**
     * Held as Object here. The implementation stores it and marks the binding dirty when it is
     * set.
     */
    @Bindable
    protected Object mItems;

    protected ViewFlowRecommendHknorthBinding(Object _bindingComponent, View _root, int _localFieldCount
        , cn.galvizo.acg.widget.CircleIndicator indicator
        , android.view.View setPrimaryListener
        , android.view.View setSecondaryListener
        , androidx.viewpager2.widget.ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indicator = indicator;
        this.setPrimaryListener = setPrimaryListener;
        this.setSecondaryListener = setSecondaryListener;
        this.viewPager = viewPager;
    }

    public abstract void setItems(@Nullable Object items);

    /**
     * Returns the last value passed to setItems, or null until then.
     */
    @Nullable
    public Object getItems() {
        return mItems;
    }
}
