package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/item_pop_multi_kline_ind, with the views its callers read.
 */
public abstract class ItemPopMultiKlineIndBinding extends ViewDataBinding {


    /**
     * All four variables are untyped. The Impl treats dimmed, highlighted and selected as true
     * only when they equal Boolean.TRUE, and it casts label to CharSequence.
     */
    @Bindable
    protected Object mDimmed;

    @Bindable
    protected Object mHighlighted;

    @Bindable
    protected Object mLabel;

    @Bindable
    protected Object mSelected;

    protected ItemPopMultiKlineIndBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setDimmed(@Nullable Object dimmed);

    public abstract void setHighlighted(@Nullable Object highlighted);

    public abstract void setLabel(@Nullable Object label);

    public abstract void setSelected(@Nullable Object selected);
}
