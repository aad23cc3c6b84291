/*
 * Base type for an option-strategy message row binding: it holds a list of hit-strategy stock log
 * items and an item click listener, both set through abstract setters that a subclass implements.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.message.optionstrategy.MsgOptonStrategyAdapter;
import cn.galvizo.acg.data.protocol.webapi.strategy.ZxgHitStrategyStockLogItemModel;

import java.util.List;

public abstract class ItemMsgOptionStrategyBinding extends ViewDataBinding {
    @Bindable
    protected List<ZxgHitStrategyStockLogItemModel> mStocks;
    @Bindable
    protected MsgOptonStrategyAdapter.ItemClickListener mItem;
    protected ItemMsgOptionStrategyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setStocks(@Nullable List<ZxgHitStrategyStockLogItemModel> stocks);

    public abstract void setItem(@Nullable MsgOptonStrategyAdapter.ItemClickListener item);
}
