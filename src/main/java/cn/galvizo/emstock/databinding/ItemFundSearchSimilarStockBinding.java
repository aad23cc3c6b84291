/*
 * Declares the abstract binding for a similar-stock search row, exposing its icon, code and
 * abbreviation views and the bindable FundItemSimple that setItem supplies.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.fund.FundItemSimple;

public abstract class ItemFundSearchSimilarStockBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected FundItemSimple mItem;

    protected ItemFundSearchSimilarStockBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconView
        , TextView codeView
        , TextView abbrView
        ) {
        // The views are stored as public finals so callers can reach them directly once the
        // binding exists.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.codeView = codeView;
        this.abbrView = abbrView;
    }
    // views
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView codeView;
    @NonNull
    public final TextView abbrView;
    /**
     * The implementation stores the item, marks it dirty and schedules a rebind of the row.
     */
    public abstract void setItem(@Nullable FundItemSimple Item);
}
