/*
 * Declares the two text views and the bindable item for the header row of the pack-adjust list;
 * subclasses supply the binding through setPageVM.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.fund.pack.FundPackAdjustPageVM;

public abstract class ItemFundPackAdjustHeaderBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView percentView;
    @NonNull
    public final TextView titleView;

    // variables
    @Bindable
    protected FundPackAdjustPageVM.FundPackItem pageVM;

    /**
     * Both text views arrive already mapped from the inflated layout.
     */
    protected ItemFundPackAdjustHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView percentView
        , TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.percentView = percentView;
        this.titleView = titleView;
    }

    public abstract void setPageVM(@Nullable FundPackAdjustPageVM.FundPackItem PageVM);

    public FundPackAdjustPageVM.FundPackItem getPageVM() {
        return pageVM;
    }
}
