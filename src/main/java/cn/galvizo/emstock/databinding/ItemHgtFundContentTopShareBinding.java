/*
 * Declares the views and the bindable fund for a share row in the fund-flow list: a code text, a
 * container layout, a name text and a divider, all handed in by the subclass constructor.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.market.business.hk.north_south_fund.FundFlowItem;
import cn.galvizo.acg.widget.DigitalTextView;

public abstract class ItemHgtFundContentTopShareBinding extends ViewDataBinding {
    @NonNull
    public final    DigitalTextView codeText;
    @NonNull
    public final    LinearLayout container;
    @NonNull
    public final    TextView nameText;
    @NonNull
    public final    View divider;
    /**
     * The subclass's binding pass reads it, and its setFund writes it and marks it dirty.
     */
    @Bindable
    protected FundFlowItem mFund;

    protected ItemHgtFundContentTopShareBinding(Object _bindingComponent, View _root, int _localFieldCount
        , DigitalTextView codeText
        , LinearLayout container
        , TextView nameText
        , View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.codeText = codeText;
        this.container = container;
        this.nameText = nameText;
        this.divider = divider;
    }
}
