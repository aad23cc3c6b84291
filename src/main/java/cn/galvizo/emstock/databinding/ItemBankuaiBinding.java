/*
 * Base for a row bound to a single Goods, kept in mGoods for the subclass's binding pass; it
 * declares no view fields.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.share.model.Goods;

public abstract class ItemBankuaiBinding extends ViewDataBinding {

    @Bindable
    protected Goods mGoods;

    protected ItemBankuaiBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
