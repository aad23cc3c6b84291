/*
 * Abstract binding for a held-fund row. It exposes the fund-type TextView and stores the bindable
 * hold model. Subclasses must accept the model through setHoldModel, and getHoldModel returns the
 * stored reference as is, null included. Root and observed-field count go straight to
 * ViewDataBinding.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.fund.FundPortfolioHoldModel;

public abstract class ItemFundPackDetailHoldFundBinding extends ViewDataBinding {

    @NonNull
    public final TextView typeText;
    @Bindable
    protected FundPortfolioHoldModel holdModel;

    protected ItemFundPackDetailHoldFundBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView typeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.typeText = typeText;
    }

    public abstract void setHoldModel(@Nullable FundPortfolioHoldModel holdModel);

    public FundPortfolioHoldModel getHoldModel() {
        return holdModel;
    }
}
