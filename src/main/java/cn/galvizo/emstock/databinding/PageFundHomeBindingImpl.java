package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cn.galvizo.emstock.R;

/**
 * Binds layout/page_fund_home: the root and 27 views, found by their binding tags.
 */
public class PageFundHomeBindingImpl extends PageFundHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(0,
            new String[] {"include_fund_home_course_recommend", "include_fund_home_course_recommend", "include_fund_home_course_recommend", "include_fund_home_knowledge", "include_fund_home_knowledge", "include_fund_home_knowledge", "item_fund_home_manager_fund", "item_fund_home_manager_fund", "include_fund_home_video", "include_fund_home_video", "include_fund_home_video"},
            new int[] {4, 5, 6, 7, 8, 9, 10, 11, 13, 14, 15},
            new int[] {R.layout.include_fund_home_course_recommend, R.layout.include_fund_home_course_recommend, R.layout.include_fund_home_course_recommend, R.layout.include_fund_home_knowledge, R.layout.include_fund_home_knowledge, R.layout.include_fund_home_knowledge, R.layout.item_fund_home_manager_fund, R.layout.item_fund_home_manager_fund, R.layout.include_fund_home_video, R.layout.include_fund_home_video, R.layout.include_fund_home_video});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PageFundHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private PageFundHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (cn.galvizo.sky.libs.widget.banner.Banner) bindings[1]
            , (cn.galvizo.acg.widget.CircleIndicator) bindings[2]
            , (cn.galvizo.acg.widget.CircleIndicator) bindings[3]
            , (IncludeFundHomeCourseRecommendBinding) bindings[4]
            , (IncludeFundHomeCourseRecommendBinding) bindings[5]
            , (IncludeFundHomeCourseRecommendBinding) bindings[6]
            , (IncludeFundHomeKnowledgeBinding) bindings[7]
            , (IncludeFundHomeKnowledgeBinding) bindings[8]
            , (IncludeFundHomeKnowledgeBinding) bindings[9]
            , (ItemFundHomeManagerFundBinding) bindings[10]
            , (ItemFundHomeManagerFundBinding) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (IncludeFundHomeVideoBinding) bindings[13]
            , (IncludeFundHomeVideoBinding) bindings[14]
            , (IncludeFundHomeVideoBinding) bindings[15]
            , (cn.galvizo.acg.widget.VScrollConflictContainer) bindings[16]
            , (com.jingchen.pulltorefresh.PullToRefreshLayout) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.core.widget.NestedScrollView) bindings[19]
            , (cn.galvizo.acg.act.fund.home.FundManagerTabLayout) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (androidx.viewpager2.widget.ViewPager2) bindings[26]
            , (androidx.viewpager2.widget.ViewPager2) bindings[27]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.aZhiBo.setTag(null);
        this.indicatorTjtw.setTag(null);
        this.indicatorTopBtn.setTag(null);
        setContainedBinding(this.layoutCourseRecommend0);
        setContainedBinding(this.layoutCourseRecommend1);
        setContainedBinding(this.layoutCourseRecommend2);
        setContainedBinding(this.layoutKnowledge0);
        setContainedBinding(this.layoutKnowledge1);
        setContainedBinding(this.layoutKnowledge2);
        setContainedBinding(this.layoutManagerFund0);
        setContainedBinding(this.layoutManagerFund1);
        this.layoutManagerTipsTop.setTag(null);
        setContainedBinding(this.layoutVideo0);
        setContainedBinding(this.layoutVideo1);
        setContainedBinding(this.layoutVideo2);
        this.llFilter.setTag(null);
        this.purReadFresh.setTag(null);
        this.recyclerView.setTag(null);
        this.scrollView.setTag(null);
        this.tabManagers.setTag(null);
        this.tvJlxjMore.setTag(null);
        this.tvKnowledgeMore.setTag(null);
        this.tvManagerTipsBottom.setTag(null);
        this.tvThemeMore.setTag(null);
        this.tvVideoMore.setTag(null);
        this.viewpagerTjtw.setTag(null);
        this.viewpagerTopBtn.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        layoutCourseRecommend0.invalidateAll();
        layoutCourseRecommend1.invalidateAll();
        layoutCourseRecommend2.invalidateAll();
        layoutKnowledge0.invalidateAll();
        layoutKnowledge1.invalidateAll();
        layoutKnowledge2.invalidateAll();
        layoutManagerFund0.invalidateAll();
        layoutManagerFund1.invalidateAll();
        layoutVideo0.invalidateAll();
        layoutVideo1.invalidateAll();
        layoutVideo2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutCourseRecommend0.hasPendingBindings()) {
            return true;
        }
        if (layoutCourseRecommend1.hasPendingBindings()) {
            return true;
        }
        if (layoutCourseRecommend2.hasPendingBindings()) {
            return true;
        }
        if (layoutKnowledge0.hasPendingBindings()) {
            return true;
        }
        if (layoutKnowledge1.hasPendingBindings()) {
            return true;
        }
        if (layoutKnowledge2.hasPendingBindings()) {
            return true;
        }
        if (layoutManagerFund0.hasPendingBindings()) {
            return true;
        }
        if (layoutManagerFund1.hasPendingBindings()) {
            return true;
        }
        if (layoutVideo0.hasPendingBindings()) {
            return true;
        }
        if (layoutVideo1.hasPendingBindings()) {
            return true;
        }
        if (layoutVideo2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    public void setViewModel(@Nullable Object viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutCourseRecommend0.setLifecycleOwner(lifecycleOwner);
        layoutCourseRecommend1.setLifecycleOwner(lifecycleOwner);
        layoutCourseRecommend2.setLifecycleOwner(lifecycleOwner);
        layoutKnowledge0.setLifecycleOwner(lifecycleOwner);
        layoutKnowledge1.setLifecycleOwner(lifecycleOwner);
        layoutKnowledge2.setLifecycleOwner(lifecycleOwner);
        layoutManagerFund0.setLifecycleOwner(lifecycleOwner);
        layoutManagerFund1.setLifecycleOwner(lifecycleOwner);
        layoutVideo0.setLifecycleOwner(lifecycleOwner);
        layoutVideo1.setLifecycleOwner(lifecycleOwner);
        layoutVideo2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutCourseRecommend0);
        executeBindingsOn(layoutCourseRecommend1);
        executeBindingsOn(layoutCourseRecommend2);
        executeBindingsOn(layoutKnowledge0);
        executeBindingsOn(layoutKnowledge1);
        executeBindingsOn(layoutKnowledge2);
        executeBindingsOn(layoutManagerFund0);
        executeBindingsOn(layoutManagerFund1);
        executeBindingsOn(layoutVideo0);
        executeBindingsOn(layoutVideo1);
        executeBindingsOn(layoutVideo2);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
