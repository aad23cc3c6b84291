package cn.galvizo.emstock.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.galvizo.acg.share.model.Goods;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of IncludeOptionalGoodsIndexBindingImpl: the views it maps and the variables it binds.
 */
public abstract class IncludeOptionalGoodsIndexBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView goodsAmount;

    @NonNull
    public final android.widget.TextView goodsMarket;

    @NonNull
    public final android.widget.TextView goodsPrice;

    @NonNull
    public final android.widget.TextView goodsZdf;

    @NonNull
    public final android.widget.TextView goodsZhangdie;

    @Bindable
    protected Goods mGoods;

    /**
     * All five views are TextViews, so passing them out of order compiles but binds each field to
     * the wrong view.
     */
    protected IncludeOptionalGoodsIndexBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView goodsAmount
        , android.widget.TextView goodsMarket
        , android.widget.TextView goodsPrice
        , android.widget.TextView goodsZdf
        , android.widget.TextView goodsZhangdie) {
        super(_bindingComponent, _root, _localFieldCount);
        this.goodsAmount = goodsAmount;
        this.goodsMarket = goodsMarket;
        this.goodsPrice = goodsPrice;
        this.goodsZdf = goodsZdf;
        this.goodsZhangdie = goodsZhangdie;
    }

    public abstract void setGoods(@Nullable Goods Goods);

    @Nullable
    public Goods getGoods() {
        return mGoods;
    }
}
