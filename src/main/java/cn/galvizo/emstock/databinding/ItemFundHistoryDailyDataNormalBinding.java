/*
 * Base type for a daily-data row binding that holds one bindable FundNavYieldItemModel. Subclasses
 * supply setNavYieldItem, and getNavYieldItem returns the stored field, which is null until
 * something sets it.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.Nullable;

public abstract class ItemFundHistoryDailyDataNormalBinding extends androidx.databinding.ViewDataBinding {

    @androidx.databinding.Bindable
    protected cn.galvizo.acg.data.protocol.webapi.fund.FundNavYieldItemModel navYieldItem;

    protected ItemFundHistoryDailyDataNormalBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setNavYieldItem(@Nullable cn.galvizo.acg.data.protocol.webapi.fund.FundNavYieldItemModel navYieldItem);

    @Nullable
    public cn.galvizo.acg.data.protocol.webapi.fund.FundNavYieldItemModel getNavYieldItem() {
        return navYieldItem;
    }

}
