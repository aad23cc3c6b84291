package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import cn.galvizo.acg.act.market.business.hk.north_south_fund.FundFlowItem;
import cn.galvizo.acg.widget.DigitalTextView;
import androidx.databinding.Bindable;

/**
 * Base of ItemHgtFundContentTopIndustryBindingImpl: the views it maps and the variables it binds.
 */
public abstract class ItemHgtFundContentTopIndustryBinding extends ViewDataBinding {

    @NonNull
    public final cn.galvizo.acg.widget.DigitalTextView codeText;

    @NonNull
    public final cn.galvizo.acg.widget.DigitalTextView inText;

    @NonNull
    public final LinearLayout llNode;

    @NonNull
    public final LinearLayout industryLayout;

    @NonNull
    public final LinearLayout outText;

    @NonNull
    public final android.widget.TextView valueLayout;

    @NonNull
    public final android.widget.TextView valueNameText;

    @NonNull
    public final android.widget.TextView valueRateText;

    @NonNull
    public final View valueTitle;

    /**
     * Null until setFundData is called.
     */
    @Bindable
    protected FundFlowItem mFundData;

    /**
     * Views are stored in exactly this parameter order. The three TextViews share a type, so
     * swapping two of them would bind the wrong view without any error.
     */
    protected ItemHgtFundContentTopIndustryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , cn.galvizo.acg.widget.DigitalTextView codeText
        , cn.galvizo.acg.widget.DigitalTextView inText
        , LinearLayout llNode
        , LinearLayout industryLayout
        , LinearLayout outText
        , android.widget.TextView valueLayout
        , android.widget.TextView valueNameText
        , android.widget.TextView valueRateText
        , View valueTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.codeText = codeText;
        this.inText = inText;
        this.llNode = llNode;
        this.industryLayout = industryLayout;
        this.outText = outText;
        this.valueLayout = valueLayout;
        this.valueNameText = valueNameText;
        this.valueRateText = valueRateText;
        this.valueTitle = valueTitle;
    }

    public abstract void setFundData(@Nullable FundFlowItem FundData);

    /**
     * Returns the last value set, which may be null before the first bind.
     */
    @Nullable
    public FundFlowItem getFundData() {
        return mFundData;
    }
}
