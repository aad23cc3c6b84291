package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/include_market_info_trend: the trend judgement block of the market info page, its entries and chart; it shows the market info view model's 大势 headline and position advice.
 */
public abstract class IncludeMarketInfoTrendBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout bothTrendEntry;

    @NonNull
    public final android.widget.TextView megatrendJudgeEntry;

    @NonNull
    public final android.widget.TextView megatrendFundamentalsEntry;

    @NonNull
    public final android.widget.LinearLayout singleTrendEntry;

    @NonNull
    public final android.widget.TextView tvSingleTrendTitle;

    @NonNull
    public final android.widget.TextView tvSingleTrendTag;

    @NonNull
    public final android.widget.TextView noTrendHint;

    @NonNull
    public final android.widget.LinearLayout llDashiInfo;

    @NonNull
    public final cn.galvizo.acg.act.home.layout.TrendJudgementLayout trendView;

    /**
     * This holds all bound values: the first headline and the market analysis used for the
     * position score and advice.
     */
    @Bindable
    protected cn.galvizo.acg.act.home.marketinfo.MarketInfoViewModel mMarketInfo;

    /**
     * Views 1–9 of the tagged set are public for callers. The Impl keeps 10–12 (headline and
     * position texts) private.
     */
    protected IncludeMarketInfoTrendBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout bothTrendEntry
        , android.widget.TextView megatrendJudgeEntry
        , android.widget.TextView megatrendFundamentalsEntry
        , android.widget.LinearLayout singleTrendEntry
        , android.widget.TextView tvSingleTrendTitle
        , android.widget.TextView tvSingleTrendTag
        , android.widget.TextView noTrendHint
        , android.widget.LinearLayout llDashiInfo
        , cn.galvizo.acg.act.home.layout.TrendJudgementLayout trendView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bothTrendEntry = bothTrendEntry;
        this.megatrendJudgeEntry = megatrendJudgeEntry;
        this.megatrendFundamentalsEntry = megatrendFundamentalsEntry;
        this.singleTrendEntry = singleTrendEntry;
        this.tvSingleTrendTitle = tvSingleTrendTitle;
        this.tvSingleTrendTag = tvSingleTrendTag;
        this.noTrendHint = noTrendHint;
        this.llDashiInfo = llDashiInfo;
        this.trendView = trendView;
    }

    /**
     * This is the only way to set the view model, because setVariable accepts nothing. Setting it
     * rebinds the headline and position texts.
     */
    public abstract void setMarketInfo(@Nullable cn.galvizo.acg.act.home.marketinfo.MarketInfoViewModel marketInfo);
}
