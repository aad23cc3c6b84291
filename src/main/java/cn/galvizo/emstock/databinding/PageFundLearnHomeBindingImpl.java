package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cn.galvizo.emstock.R;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import cn.galvizo.acg.act.fund.learn.FundLearnHomeViewModel;
import cn.galvizo.acg.widget.BannerEx;
import cn.galvizo.sky.libs.bar.TitleBar;
import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.PullableNestedScrollView;

/**
 * Binds layout/page_fund_learn_home: the root and 21 views, found by their binding tags.
 */
public class PageFundLearnHomeBindingImpl extends PageFundLearnHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 23 slots: the root at 0, views 1 to 21, and slot 22 as the container of all 14 includes.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(22,
            // in the order the layout holds them: three courses, seven course bags, four chapters
            new String[] {"item_fund_home_course", "item_fund_home_course", "item_fund_home_course", "item_fund_learn_home_xzpx", "item_fund_learn_home_xzpx", "item_fund_learn_home_xzpx", "item_fund_learn_home_xzpx", "item_fund_learn_home_xzpx", "item_fund_learn_home_xzpx", "item_fund_learn_home_xzpx", "item_fund_home_knowledge", "item_fund_home_knowledge", "item_fund_home_knowledge", "item_fund_home_knowledge"},
            new int[] {6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 2, 3, 4, 5},
            new int[] {R.layout.item_fund_home_course, R.layout.item_fund_home_course, R.layout.item_fund_home_course, R.layout.item_fund_learn_home_xzpx, R.layout.item_fund_learn_home_xzpx, R.layout.item_fund_learn_home_xzpx, R.layout.item_fund_learn_home_xzpx, R.layout.item_fund_learn_home_xzpx, R.layout.item_fund_learn_home_xzpx, R.layout.item_fund_learn_home_xzpx, R.layout.item_fund_home_knowledge, R.layout.item_fund_home_knowledge, R.layout.item_fund_home_knowledge, R.layout.item_fund_home_knowledge});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PageFundLearnHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 must match the size given to IncludedLayouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private PageFundLearnHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observable slot, for homeData.
        super(bindingComponent, root, 1
            , (BannerEx) bindings[1]
            , (ItemFundHomeKnowledgeBinding) bindings[2]
            , (ItemFundHomeKnowledgeBinding) bindings[3]
            , (ItemFundHomeKnowledgeBinding) bindings[4]
            , (ItemFundHomeKnowledgeBinding) bindings[5]
            , (ItemFundHomeCourseBinding) bindings[6]
            , (ItemFundHomeCourseBinding) bindings[7]
            , (ItemFundHomeCourseBinding) bindings[8]
            , (ItemFundLearnHomeXzpxBinding) bindings[9]
            , (ItemFundLearnHomeXzpxBinding) bindings[10]
            , (ItemFundLearnHomeXzpxBinding) bindings[11]
            , (ItemFundLearnHomeXzpxBinding) bindings[12]
            , (ItemFundLearnHomeXzpxBinding) bindings[13]
            , (ItemFundLearnHomeXzpxBinding) bindings[14]
            , (ItemFundLearnHomeXzpxBinding) bindings[15]
            , (PullToRefreshLayout) bindings[16]
            , (RecyclerView) bindings[17]
            , (PullableNestedScrollView) bindings[18]
            , (TitleBar) bindings[19]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.banner.setTag(null);
        setContainedBinding(this.knowledgeItem1);
        setContainedBinding(this.knowledgeItem2);
        setContainedBinding(this.knowledgeItem3);
        setContainedBinding(this.knowledgeItem4);
        setContainedBinding(this.courseItem1);
        setContainedBinding(this.courseItem2);
        setContainedBinding(this.courseItem3);
        setContainedBinding(this.xzpxItem1);
        setContainedBinding(this.xzpxItem2);
        setContainedBinding(this.xzpxItem3);
        setContainedBinding(this.xzpxItem4);
        setContainedBinding(this.xzpxItem5);
        setContainedBinding(this.xzpxItem6);
        setContainedBinding(this.xzpxItem7);
        this.refreshLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.scrollView.setTag(null);
        this.titleBar.setTag(null);
        this.headerText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x1 is set. executeBindings clears the flags without reading them, so any
                // nonzero value causes a full bind.
                mDirtyFlags = 0x1L;
        }
        knowledgeItem1.invalidateAll();
        knowledgeItem2.invalidateAll();
        knowledgeItem3.invalidateAll();
        knowledgeItem4.invalidateAll();
        courseItem1.invalidateAll();
        courseItem2.invalidateAll();
        courseItem3.invalidateAll();
        xzpxItem1.invalidateAll();
        xzpxItem2.invalidateAll();
        xzpxItem3.invalidateAll();
        xzpxItem4.invalidateAll();
        xzpxItem5.invalidateAll();
        xzpxItem6.invalidateAll();
        xzpxItem7.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (knowledgeItem1.hasPendingBindings()) {
            return true;
        }
        if (knowledgeItem2.hasPendingBindings()) {
            return true;
        }
        if (knowledgeItem3.hasPendingBindings()) {
            return true;
        }
        if (knowledgeItem4.hasPendingBindings()) {
            return true;
        }
        if (courseItem1.hasPendingBindings()) {
            return true;
        }
        if (courseItem2.hasPendingBindings()) {
            return true;
        }
        if (courseItem3.hasPendingBindings()) {
            return true;
        }
        if (xzpxItem1.hasPendingBindings()) {
            return true;
        }
        if (xzpxItem2.hasPendingBindings()) {
            return true;
        }
        if (xzpxItem3.hasPendingBindings()) {
            return true;
        }
        if (xzpxItem4.hasPendingBindings()) {
            return true;
        }
        if (xzpxItem5.hasPendingBindings()) {
            return true;
        }
        if (xzpxItem6.hasPendingBindings()) {
            return true;
        }
        if (xzpxItem7.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    public void setViewModel(@Nullable cn.galvizo.acg.act.fund.learn.FundLearnHomeViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Any bit works here; what matters is that the flags become nonzero.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Each include gets the same owner, so anything it observes follows this page's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        knowledgeItem1.setLifecycleOwner(lifecycleOwner);
        knowledgeItem2.setLifecycleOwner(lifecycleOwner);
        knowledgeItem3.setLifecycleOwner(lifecycleOwner);
        knowledgeItem4.setLifecycleOwner(lifecycleOwner);
        courseItem1.setLifecycleOwner(lifecycleOwner);
        courseItem2.setLifecycleOwner(lifecycleOwner);
        courseItem3.setLifecycleOwner(lifecycleOwner);
        xzpxItem1.setLifecycleOwner(lifecycleOwner);
        xzpxItem2.setLifecycleOwner(lifecycleOwner);
        xzpxItem3.setLifecycleOwner(lifecycleOwner);
        xzpxItem4.setLifecycleOwner(lifecycleOwner);
        xzpxItem5.setLifecycleOwner(lifecycleOwner);
        xzpxItem6.setLifecycleOwner(lifecycleOwner);
        xzpxItem7.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // slot 0: the view model's homeData
        if (localFieldId == 0) {
            synchronized(this) {
                // Only slot 0 exists. Changes reported for any other slot return false and are
                // ignored.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read, so every pass rebinds all sections
            // whatever changed.
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.act.fund.learn.FundLearnHomeViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<cn.galvizo.acg.data.protocol.webapi.fund.FundLearnResponse> home =
                viewModel == null ? null : viewModel.homeData;
        // Registering homeData makes its changes arrive at onFieldChange as slot 0.
        updateRegistration(0, home);
        cn.galvizo.acg.data.protocol.webapi.fund.FundLearnDetail detail =
                home == null || home.get() == null ? null : home.get().detail;
        // Each section's slots take its items in order; slots past the list show nothing.
        java.util.List<cn.galvizo.acg.data.protocol.webapi.fund.FundVideo> videos =
                detail == null || detail.liveSection == null ? null : detail.liveSection.videos;
        // The three course rows take the first three live videos. Rows past the list get null.
        ItemFundHomeCourseBinding[] courses = {courseItem1, courseItem2, courseItem3};
        for (int i = 0; i < courses.length; i++) {
            courses[i].setVideo(videos != null && i < videos.size() ? videos.get(i) : null);
        }
        java.util.List<cn.galvizo.acg.data.protocol.webapi.fund.FundCourseBag> bags =
                detail == null || detail.combatSection == null ? null : detail.combatSection.courseBags;
        // The seven bag rows take the first seven course bags.
        ItemFundLearnHomeXzpxBinding[] xzpx = {xzpxItem1, xzpxItem2, xzpxItem3, xzpxItem4, xzpxItem5, xzpxItem6, xzpxItem7};
        for (int i = 0; i < xzpx.length; i++) {
            xzpx[i].setData(bags != null && i < bags.size() ? bags.get(i) : null);
        }
        java.util.List<cn.galvizo.acg.data.protocol.webapi.fund.FundCourseChapter> chapters =
                detail == null || detail.tipSection == null ? null : detail.tipSection.chapters;
        // Only knowledge rows are hidden when empty. Course and bag rows are just given null.
        ItemFundHomeKnowledgeBinding[] knowledge = {knowledgeItem1, knowledgeItem2, knowledgeItem3, knowledgeItem4};
        for (int i = 0; i < knowledge.length; i++) {
            knowledge[i].setChapter(chapters != null && i < chapters.size() ? chapters.get(i) : null);
            // For example, with 2 chapters rows 1 and 2 are shown and rows 3 and 4 are gone.
            knowledge[i].getRoot().setVisibility(chapters != null && i < chapters.size() ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // With no theme, the background and text colors keep their previous values.
        if (cn.galvizo.acg.util.ThemeUtil.getTheme() != null) {
            mboundView0.setBackgroundColor(cn.galvizo.acg.util.ThemeUtil.getTheme().backgroundColor);
            headerText.setTextColor(cn.galvizo.acg.util.ThemeUtil.getTheme().highlightColor);
            footerText.setTextColor(cn.galvizo.acg.util.ThemeUtil.getTheme().highlightColor);
        }
        // The includes run after their items are set, so the new items are drawn in this same
        // pass.
        executeBindingsOn(knowledgeItem1);
        executeBindingsOn(knowledgeItem2);
        executeBindingsOn(knowledgeItem3);
        executeBindingsOn(knowledgeItem4);
        executeBindingsOn(courseItem1);
        executeBindingsOn(courseItem2);
        executeBindingsOn(courseItem3);
        executeBindingsOn(xzpxItem1);
        executeBindingsOn(xzpxItem2);
        executeBindingsOn(xzpxItem3);
        executeBindingsOn(xzpxItem4);
        executeBindingsOn(xzpxItem5);
        executeBindingsOn(xzpxItem6);
        executeBindingsOn(xzpxItem7);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
