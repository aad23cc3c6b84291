/*
 * Declares the views and the bindable trade record for one row of the pack-adjust history;
 * subclasses fill the views through setTradeModel.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.fund.FundPortfolioTradeModel;
import cn.galvizo.acg.widget.DigitalTextView;

public abstract class ItemFundPackAdjustHistoryBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView abbrView;
    /**
     * Shows the position after the change; the implementation colors it from the theme and the
     * change value.
     */
    @NonNull
    public final DigitalTextView positionView;
    @NonNull
    public final TextView remarkView;

    // variables
    @Bindable
    protected FundPortfolioTradeModel tradeModel;

    /**
     * These three views arrive already mapped from the inflated layout; the implementation maps
     * the rest itself.
     */
    protected ItemFundPackAdjustHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView abbrView
        , DigitalTextView positionView
        , TextView remarkView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.abbrView = abbrView;
        this.positionView = positionView;
        this.remarkView = remarkView;
    }

    public abstract void setTradeModel(@Nullable FundPortfolioTradeModel TradeModel);

    public FundPortfolioTradeModel getTradeModel() {
        return tradeModel;
    }
}
