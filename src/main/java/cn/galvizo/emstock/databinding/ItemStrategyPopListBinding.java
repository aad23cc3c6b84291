package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/item_strategy_pop_list, with the views its callers read.
 */
public abstract class ItemStrategyPopListBinding extends ViewDataBinding {

    /**
     * Takes the theme's b5Color in ItemStrategyPopListBindingImpl.
     */
    @NonNull
    public final android.view.View backgroundView;

    /**
     * Compared by equals with the row's item. The matching row is drawn in the accent colour.
     */
    @Bindable
    protected Object mCompareValue;

    protected ItemStrategyPopListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View backgroundView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundView = backgroundView;
    }

    public abstract void setCompareValue(@Nullable Object compareValue);
}
