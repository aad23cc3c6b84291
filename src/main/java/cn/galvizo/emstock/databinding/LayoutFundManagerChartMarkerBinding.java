package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/layout_fund_manager_chart_marker, with the views its callers read.
 */
public abstract class LayoutFundManagerChartMarkerBinding extends ViewDataBinding {

    @Bindable
    protected Object mChange;

    @Bindable
    protected Object mDate;

    @Bindable
    protected Object mPrice;

    @Bindable
    protected Object mTime;

    /**
     * No views are mapped. The four values are plain Object, and the subclass shows each by its
     * toString().
     */
    protected LayoutFundManagerChartMarkerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setChange(@Nullable Object change);

    public abstract void setDate(@Nullable Object date);

    public abstract void setPrice(@Nullable Object price);

    public abstract void setTime(@Nullable Object time);
}
