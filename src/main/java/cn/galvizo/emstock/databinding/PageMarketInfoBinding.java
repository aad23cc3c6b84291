package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/page_market_info, with the views its callers read.
 */
public abstract class PageMarketInfoBinding extends ViewDataBinding {

    /**
     * eye, footerHomePage and trendJudgement hold bindings of included layouts, not views; reach
     * their views through those bindings.
     */
    @NonNull
    public final IncludeMarketInfoEyeBinding eye;

    @NonNull
    public final FooterHomePageBinding footerHomePage;

    @NonNull
    public final cn.galvizo.acg.act.home.layout.panmian.PanmianLayout panmianLayout;

    @NonNull
    public final com.jingchen.pulltorefresh.PullToRefreshLayout pullToRefreshLayout;

    @NonNull
    public final com.jingchen.pulltorefresh.PullableNestedScrollView pullableNestedScrollView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final IncludeMarketInfoTrendBinding trendJudgement;

    @Bindable
    protected cn.galvizo.acg.act.home.marketinfo.MarketInfoViewModel mMarketInfo;

    /**
     * The subclass passes these from binding slots 1 through 7 in this order, with eye at slot 1
     * and trendJudgement at slot 7.
     */
    protected PageMarketInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , IncludeMarketInfoEyeBinding eye
        , FooterHomePageBinding footerHomePage
        , cn.galvizo.acg.act.home.layout.panmian.PanmianLayout panmianLayout
        , com.jingchen.pulltorefresh.PullToRefreshLayout pullToRefreshLayout
        , com.jingchen.pulltorefresh.PullableNestedScrollView pullableNestedScrollView
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , IncludeMarketInfoTrendBinding trendJudgement) {
        super(_bindingComponent, _root, _localFieldCount);
        this.eye = eye;
        this.footerHomePage = footerHomePage;
        this.panmianLayout = panmianLayout;
        this.pullToRefreshLayout = pullToRefreshLayout;
        this.pullableNestedScrollView = pullableNestedScrollView;
        this.recyclerView = recyclerView;
        this.trendJudgement = trendJudgement;
    }

    public abstract void setMarketInfo(@Nullable cn.galvizo.acg.act.home.marketinfo.MarketInfoViewModel marketInfo);

    /**
     * Returns the last value given to setMarketInfo, which may be null.
     */
    @Nullable
    public cn.galvizo.acg.act.home.marketinfo.MarketInfoViewModel getMarketInfo() {
        return mMarketInfo;
    }
}
