package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/item_fund_strategy_poolname: one pool name tab and whether it is selected.
 */
public abstract class ItemFundStrategyPoolnameBinding extends ViewDataBinding {

    /**
     * The subclass setters write this field and schedule the rebind. Writing it directly schedules
     * nothing.
     */
    @Bindable
    protected String mPoolName;

    @Bindable
    protected boolean mSelected;

    protected ItemFundStrategyPoolnameBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setPoolName(@Nullable String poolName);

    /**
     * selected is a primitive, so getSelected returns false until set.
     */
    public abstract void setSelected(boolean selected);

    @Nullable
    public String getPoolName() {
        return mPoolName;
    }

    public boolean getSelected() {
        return mSelected;
    }
}
