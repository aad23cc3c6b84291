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
    public final android.view.View aZhiBo;

    @NonNull
    public final android.view.View indicatorTjtw;

    @NonNull
    public final android.widget.Button indicatorTopBtn;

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
    public final android.widget.LinearLayout llFilter;

    @NonNull
    public final android.view.View purReadFresh;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final android.view.View scrollView;

    @NonNull
    public final android.view.View tabManagers;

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
    public final androidx.viewpager.widget.ViewPager viewpagerTjtw;

    @NonNull
    public final androidx.viewpager.widget.ViewPager viewpagerTopBtn;

    @Bindable
    protected Object mViewModel;

    protected PageFundHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View aZhiBo
        , android.view.View indicatorTjtw
        , android.widget.Button indicatorTopBtn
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
        , android.widget.LinearLayout llFilter
        , android.view.View purReadFresh
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.view.View scrollView
        , android.view.View tabManagers
        , android.widget.TextView tvJlxjMore
        , android.widget.TextView tvKnowledgeMore
        , android.widget.TextView tvManagerTipsBottom
        , android.widget.TextView tvThemeMore
        , android.widget.TextView tvVideoMore
        , androidx.viewpager.widget.ViewPager viewpagerTjtw
        , androidx.viewpager.widget.ViewPager viewpagerTopBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aZhiBo = aZhiBo;
        this.indicatorTjtw = indicatorTjtw;
        this.indicatorTopBtn = indicatorTopBtn;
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

    public abstract void setViewModel(@Nullable Object viewModel);

    @Nullable
    public Object getViewModel() {
        return mViewModel;
    }
}
