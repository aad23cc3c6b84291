package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/item_row_strategy_chosen_card, with the views its callers read.
 */
public abstract class ItemRowStrategyChosenCardBinding extends ViewDataBinding {

    /**
     * Both are untyped. The Impl casts item to ChosenStockStrategyItem and listener to
     * StrategyChosenAdapter.CardListener, so other types fail when bound.
     */
    @Bindable
    protected Object mItem;

    @Bindable
    protected Object mListener;

    protected ItemRowStrategyChosenCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable Object item);

    public abstract void setListener(@Nullable Object listener);
}
