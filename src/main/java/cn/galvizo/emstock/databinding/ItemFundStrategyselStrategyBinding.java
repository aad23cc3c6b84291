package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/item_fund_strategysel_strategy, with the views its callers read.
 */
public abstract class ItemFundStrategyselStrategyBinding extends ViewDataBinding {

    @NonNull
    public final android.view.View val;

    @Bindable
    protected Object mPickSection;

    @Bindable
    protected Object mSelectedState;

    protected ItemFundStrategyselStrategyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View val) {
        super(_bindingComponent, _root, _localFieldCount);
        this.val = val;
    }

    public abstract void setPickSection(@Nullable Object pickSection);

    @Nullable
    public Object getPickSection() {
        return mPickSection;
    }

    public abstract void setSelectedState(@Nullable Object selectedState);

    @Nullable
    public Object getSelectedState() {
        return mSelectedState;
    }
}
