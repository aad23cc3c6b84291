/*
 * Abstract binding for a fund row holding a bindable ManagerFundItemModel; the subclass implements
 * setItem and turns the model into view updates.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.fund.ManagerFundItemModel;

public abstract class ItemFundManagingBinding extends ViewDataBinding {

    @Bindable
    protected ManagerFundItemModel item;

    protected ItemFundManagingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }


    public abstract void setItem(@Nullable ManagerFundItemModel item);


}
