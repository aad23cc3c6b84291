package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/item_strategy_poolname, with the views its callers read.
 */
public abstract class ItemStrategyPoolnameBinding extends ViewDataBinding {

    /**
     * Two names for each of two values. The Impl prefers mText over mPoolName and mSelected over
     * mIsSelected when both are set.
     */
    @Bindable
    protected Object mIsSelected;

    @Bindable
    protected Object mPoolName;

    @Bindable
    protected Object mSelected;

    @Bindable
    protected Object mText;

    protected ItemStrategyPoolnameBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setIsSelected(@Nullable Object isSelected);

    public abstract void setPoolName(@Nullable Object poolName);

    public abstract void setSelected(@Nullable Object selected);

    public abstract void setText(@Nullable Object text);
}
