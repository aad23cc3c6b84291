/*
 * Holds the bindable state of a financial list item: the goods shown, a label string and a click
 * handler. These are kept in protected fields that the implementing binding reads while binding.
 * The setters are abstract, and the implementation marks a dirty bit and requests a rebind for
 * each.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.market.financial.FinancialPage;
import cn.galvizo.acg.data.protocol.webapi.financial.FinancialListGoods;

public abstract class ItemFinancialBinding extends ViewDataBinding {
    @Bindable
    protected FinancialListGoods mGoods;
    @Bindable
    protected String mLabel;
    @Bindable
    protected FinancialPage.FinancialClickListener mClickHandler;

    protected ItemFinancialBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setGoods(@Nullable FinancialListGoods Goods);

    public abstract void setClickHandler(@Nullable FinancialPage.FinancialClickListener ClickHandler);

    public abstract void setLabel(@Nullable String Label);

}
