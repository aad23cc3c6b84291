/*
 * Declares the two bindable inputs of this row, a selected flag and a Goods item, with abstract
 * setters that ItemFinancialHgListBindingImpl implements; until set, selected is false and goods
 * is null.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.share.model.Goods;

public abstract class ItemFinancialHgListBinding extends ViewDataBinding {
    @Bindable
    protected boolean selected;
    @Bindable
    protected Goods goods;

    protected ItemFinancialHgListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setSelected(boolean Selected);

    public abstract void setGoods(@Nullable Goods Goods);
}
