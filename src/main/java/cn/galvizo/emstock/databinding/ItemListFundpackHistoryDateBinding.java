package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.fund.pack.FundPackAdjustHistoryPageVM;

/**
 * Binding for layout/item_list_fundpack_history_date: the date header of one day of trades.
 */
public abstract class ItemListFundpackHistoryDateBinding extends ViewDataBinding {

    /**
     * Stored only by setHistoryItem. The Impl reads it once per executeBindings.
     */
    @Bindable
    protected FundPackAdjustHistoryPageVM.DateSection mHistoryItem;

    protected ItemListFundpackHistoryDateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Null is allowed and clears the header text.
     */
    public abstract void setHistoryItem(@Nullable FundPackAdjustHistoryPageVM.DateSection historyItem);

    @Nullable
    public FundPackAdjustHistoryPageVM.DateSection getHistoryItem() {
        return mHistoryItem;
    }
}
