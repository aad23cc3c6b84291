/*
 * Declares the goods input of the item-data bindings: subclasses keep the value given to setGoods
 * in the bindable mGoods field, and the constructor passes the observable slot count up to
 * ViewDataBinding.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.share.model.Goods;

public abstract class IncludeKAnalysisIntervalItemsDataBinding extends ViewDataBinding {
    @Bindable
    protected Goods mGoods;

    protected IncludeKAnalysisIntervalItemsDataBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setGoods(@Nullable Goods Goods);
}
