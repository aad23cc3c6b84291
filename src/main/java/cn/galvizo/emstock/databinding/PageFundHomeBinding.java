package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/page_fund_home, with the views its callers read.
 */
public abstract class PageFundHomeBinding extends ViewDataBinding {

    @NonNull
    public final cn.galvizo.sky.libs.widget.banner.Banner aZhiBo;

    @NonNull
    public final cn.galvizo.acg.widget.CircleIndicator indicatorTjtw;

    @NonNull
    public final cn.galvizo.acg.widget.CircleIndicator indicatorTopBtn;

    @NonNull
    public final IncludeFundHomeCourseRecommendBinding layoutCourseRecommend0;

    @NonNull
    public final IncludeFundHomeCourseRecommendBinding layoutCourseRecommend1;

    @NonNull
    public final IncludeFundHomeCourseRecommendBinding layoutCourseRecommend2;

    @NonNull
    public final IncludeFundHomeKnowledgeBinding layoutKnowledge0;

    @NonNull
    public final IncludeFundHomeKnowledgeBinding layoutKnowledge1;

    @NonNull
    public final IncludeFundHomeKnowledgeBinding layoutKnowledge2;

    @NonNull
    public final ItemFundHomeManagerFundBinding layoutManagerFund0;

    @NonNull
    public final ItemFundHomeManagerFundBinding layoutManagerFund1;

    @NonNull
    public final android.widget.LinearLayout layoutManagerTipsTop;

    @NonNull
    public final IncludeFundHomeVideoBinding layoutVideo0;

    @NonNull
    public final IncludeFundHomeVideoBinding layoutVideo1;

    @NonNull
    public final IncludeFundHomeVideoBinding layoutVideo2;

    @NonNull
    public final cn.galvizo.acg.widget.VScrollConflictContainer llFilter;

    @NonNull
    public final com.jingchen.pulltorefresh.PullToRefreshLayout purReadFresh;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;

    @NonNull
    public final cn.galvizo.acg.act.fund.home.FundManagerTabLayout tabManagers;

    @NonNull
    public final android.widget.TextView tvJlxjMore;

    @NonNull
    public final android.widget.TextView tvKnowledgeMore;

    @NonNull
    public final android.widget.TextView tvManagerTipsBottom;

    @NonNull
    public final android.widget.TextView tvThemeMore;

    @NonNull
    public final android.widget.TextView tvVideoMore;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewpagerTjtw;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewpagerTopBtn;

    /**
     * Null until setViewModel is called. getViewModel returns it as stored, so callers must check
     * for null.
     */
    @Bindable
    protected cn.galvizo.acg.act.fund.home.FundHomeViewModel mViewModel;

    /**
     * Takes 27 views and include bindings, assigned by position, so the subclass must pass them in
     * exactly this order. Many share a type, and a swapped pair still compiles but wires the wrong
     * view. The shared types are the two CircleIndicators, the three course, knowledge and video
     * includes, the two manager fund items, the five TextViews and the two ViewPager2s.
     */
    protected PageFundHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , cn.galvizo.sky.libs.widget.banner.Banner aZhiBo
        , cn.galvizo.acg.widget.CircleIndicator indicatorTjtw
        , cn.galvizo.acg.widget.CircleIndicator indicatorTopBtn
        , IncludeFundHomeCourseRecommendBinding layoutCourseRecommend0
        , IncludeFundHomeCourseRecommendBinding layoutCourseRecommend1
        , IncludeFundHomeCourseRecommendBinding layoutCourseRecommend2
        , IncludeFundHomeKnowledgeBinding layoutKnowledge0
        , IncludeFundHomeKnowledgeBinding layoutKnowledge1
        , IncludeFundHomeKnowledgeBinding layoutKnowledge2
        , ItemFundHomeManagerFundBinding layoutManagerFund0
        , ItemFundHomeManagerFundBinding layoutManagerFund1
        , android.widget.LinearLayout layoutManagerTipsTop
        , IncludeFundHomeVideoBinding layoutVideo0
        , IncludeFundHomeVideoBinding layoutVideo1
        , IncludeFundHomeVideoBinding layoutVideo2
        , cn.galvizo.acg.widget.VScrollConflictContainer llFilter
        , com.jingchen.pulltorefresh.PullToRefreshLayout purReadFresh
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.core.widget.NestedScrollView scrollView
        , cn.galvizo.acg.act.fund.home.FundManagerTabLayout tabManagers
        , android.widget.TextView tvJlxjMore
        , android.widget.TextView tvKnowledgeMore
        , android.widget.TextView tvManagerTipsBottom
        , android.widget.TextView tvThemeMore
        , android.widget.TextView tvVideoMore
        , androidx.viewpager2.widget.ViewPager2 viewpagerTjtw
        , androidx.viewpager2.widget.ViewPager2 viewpagerTopBtn) {
        // _localFieldCount is how many observable slots the subclass can register. The base class
        // keeps one listener per slot.
        super(_bindingComponent, _root, _localFieldCount);
        this.aZhiBo = aZhiBo;
        this.indicatorTjtw = indicatorTjtw;
        this.indicatorTopBtn = indicatorTopBtn;
        // Each numbered include is its own binding object with its own views. Slots 0 to 2 never
        // share a view.
        this.layoutCourseRecommend0 = layoutCourseRecommend0;
        this.layoutCourseRecommend1 = layoutCourseRecommend1;
        this.layoutCourseRecommend2 = layoutCourseRecommend2;
        this.layoutKnowledge0 = layoutKnowledge0;
        this.layoutKnowledge1 = layoutKnowledge1;
        this.layoutKnowledge2 = layoutKnowledge2;
        this.layoutManagerFund0 = layoutManagerFund0;
        this.layoutManagerFund1 = layoutManagerFund1;
        this.layoutManagerTipsTop = layoutManagerTipsTop;
        this.layoutVideo0 = layoutVideo0;
        this.layoutVideo1 = layoutVideo1;
        this.layoutVideo2 = layoutVideo2;
        this.llFilter = llFilter;
        this.purReadFresh = purReadFresh;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.tabManagers = tabManagers;
        this.tvJlxjMore = tvJlxjMore;
        this.tvKnowledgeMore = tvKnowledgeMore;
        this.tvManagerTipsBottom = tvManagerTipsBottom;
        this.tvThemeMore = tvThemeMore;
        this.tvVideoMore = tvVideoMore;
        this.viewpagerTjtw = viewpagerTjtw;
        this.viewpagerTopBtn = viewpagerTopBtn;
    }

    public abstract void setViewModel(@Nullable cn.galvizo.acg.act.fund.home.FundHomeViewModel viewModel);

    @Nullable
    public cn.galvizo.acg.act.fund.home.FundHomeViewModel getViewModel() {
        return mViewModel;
    }
}
