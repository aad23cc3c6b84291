/*
 * Declares the binding for one stock row with a single bindable Goods value, which the concrete
 * subclass stores in setStock before refreshing the row's views.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.share.model.Goods;

public abstract class ItemStrategyCustomStockBinding extends ViewDataBinding {

    @Bindable
    protected Goods mStock;

    protected ItemStrategyCustomStockBinding(
        Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setStock(@Nullable Goods stock);
}
