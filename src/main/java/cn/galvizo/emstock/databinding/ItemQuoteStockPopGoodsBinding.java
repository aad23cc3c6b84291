/*
 * Declares the two nullable inputs of a goods item, the Goods itself and a ValueCallback2<Goods>,
 * as @Bindable fields whose setters a subclass implements; no views are exposed as fields.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.share.ValueCallback2;
import cn.galvizo.acg.share.model.Goods;

public abstract class ItemQuoteStockPopGoodsBinding extends ViewDataBinding {

    /**
     * Both fields stay null until setGoods and setGoodsHolder are called.
     */
    @Bindable
    protected Goods mGoods;
    @Bindable
    protected ValueCallback2<Goods> mGoodsHolder;


    protected ItemQuoteStockPopGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount
            ) {
        super(_bindingComponent, _root, _localFieldCount
        );

    }

    /**
     * Set the goods
     *
     */
    public abstract void setGoods( @Nullable Goods goods);

    /**
     * Set the goodsHolder
     *
     */
    public abstract void setGoodsHolder( @Nullable ValueCallback2<Goods> goodsHolder);
}
