/*
 * Declares the bindable ManagerFundItemModel of a managed-fund row. setItem is abstract, and the
 * protected item field is the only storage declared here.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import cn.galvizo.acg.data.protocol.webapi.fund.ManagerFundItemModel;

public abstract class ItemFundManagedBinding extends androidx.databinding.ViewDataBinding {
    // variables
    @Bindable
    protected ManagerFundItemModel item;

    protected ItemFundManagedBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable ManagerFundItemModel item);

}
