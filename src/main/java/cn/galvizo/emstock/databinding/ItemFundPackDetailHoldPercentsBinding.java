/*
 * Abstract binding for one holding-percentage row. It stores the bindable HoldPercentItem and
 * leaves setItem to the subclass, passing root and observed-field count straight to
 * ViewDataBinding.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.fund.pack.detail.FundPackDetailHelper;

public abstract class ItemFundPackDetailHoldPercentsBinding extends ViewDataBinding {

    @Bindable
    protected FundPackDetailHelper.HoldPercentItem item;

    protected ItemFundPackDetailHoldPercentsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable FundPackDetailHelper.HoldPercentItem item);
}
