/*
 * Declares the shape shared by header-row bindings of the fund comparison list: a public divider
 * view plus a bindable FundPkItem, whose setter subclasses supply and whose getter returns the
 * stored field.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.fund.pk.FundPkItem;

public abstract class ItemFundpkHeaderitemBinding extends ViewDataBinding {
    @NonNull
    public final View divider;
    /**
     * Read by getFundPkItem; it stays null until a setter runs.
     */
    @Bindable
    protected FundPkItem mFundPkItem;

    protected ItemFundpkHeaderitemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View divider
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
    }
    public abstract void setFundPkItem(@Nullable FundPkItem fundPkItem);

    @Nullable
    public FundPkItem getFundPkItem() {
        return mFundPkItem;
    }
}
