/*
 * Declares the bindable state for a goods panel: a list of goods and a callback typed on one goods
 * entry, both written through abstract setters.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.share.ValueCallback2;
import cn.galvizo.acg.share.model.Goods;

import java.util.List;

public abstract class PagerQuoteStockPopGoodsBinding extends ViewDataBinding {
    /**
     * Written by the concrete setters before they schedule a rebind.
     */
    @Bindable
    protected List<Goods> mGoodsList;
    @Bindable
    protected ValueCallback2<Goods> mGoodsSource;

    protected PagerQuoteStockPopGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setGoodsList(@Nullable List<Goods> goodsList);

    public abstract void setGoodsSource(@Nullable ValueCallback2<Goods> goodsSource);

}
