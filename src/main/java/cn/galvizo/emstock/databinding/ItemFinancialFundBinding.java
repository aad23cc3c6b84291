/*
 * Declares the bindable goods field and the abstract setGoods that ItemFinancialFundBindingImpl
 * implements, so callers can bind a FinancialListGoods row without naming the concrete class.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.financial.FinancialListGoods;

public abstract class ItemFinancialFundBinding extends ViewDataBinding {
    @Bindable
    protected FinancialListGoods goods;

    protected ItemFinancialFundBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setGoods(@Nullable FinancialListGoods Goods);
}
