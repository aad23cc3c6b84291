/*
 * Declares the stock cell binding's two bindable inputs, a Goods and a label string, leaving both
 * setters to the implementing class; only the Goods has a getter here.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.share.model.Goods;

public abstract class ItemL2ChancePzStockBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected Goods mGoods;
    @Bindable
    protected String mText;

    protected ItemL2ChancePzStockBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);

    }
    public abstract void setGoods(@Nullable Goods Goods);
    @Nullable
    public Goods getGoods() {
        return mGoods;
    }
    public abstract void setText(@Nullable String Text);
}
