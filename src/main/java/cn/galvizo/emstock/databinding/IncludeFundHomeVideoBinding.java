package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/include_fund_home_video, with the views its callers read.
 */
public abstract class IncludeFundHomeVideoBinding extends ViewDataBinding {

    /**
     * Last video passed to setItem; null until the first call and after setItem(null).
     */
    @Bindable
    protected cn.galvizo.acg.data.protocol.webapi.fund.FundVideo mItem;

    /**
     * Forwards unchanged to ViewDataBinding; the implementation passes 0 local observable fields.
     */
    protected IncludeFundHomeVideoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The implementation stores the video and schedules a rebind.
     */
    public abstract void setItem(@Nullable cn.galvizo.acg.data.protocol.webapi.fund.FundVideo item);

    @Nullable
    public cn.galvizo.acg.data.protocol.webapi.fund.FundVideo getItem() {
        return mItem;
    }
}
