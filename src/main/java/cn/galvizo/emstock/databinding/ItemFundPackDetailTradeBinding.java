/*
 * Abstract binding for a trade row in the fund-pack detail. It exposes the label, amount and
 * detail views as public final references assigned once in the constructor. It also holds two
 * bindable values, a selected flag and the trade model. Of these, only the trade model has an
 * abstract setter declared here, and getTradeModel returns the stored model as is, null included.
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

public abstract class ItemFundPackDetailTradeBinding extends ViewDataBinding {

    @Bindable
    protected boolean selected;
    @Bindable
    protected FundPortfolioTradeModel tradeModel;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final DigitalTextView amountText;
    @NonNull
    public final TextView detailText;

    protected ItemFundPackDetailTradeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView labelText, DigitalTextView amountText, TextView detailText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = labelText;
        this.amountText = amountText;
        this.detailText = detailText;
    }

    public abstract void setTradeModel(@Nullable FundPortfolioTradeModel tradeModel);

    public FundPortfolioTradeModel getTradeModel() {
        return tradeModel;
    }
}
