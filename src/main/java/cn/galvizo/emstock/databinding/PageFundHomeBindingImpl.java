package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;


/**
 * Binds layout/page_fund_home: the live banner, text ads, star managers with their top funds, themes, videos and
 * basic courses of the fund home, each section shown only when it has data.
 */
public class PageFundHomeBindingImpl extends PageFundHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(36);
        sIncludes.setIncludes(28,
            new String[] {"include_fund_home_course_recommend", "include_fund_home_course_recommend", "include_fund_home_course_recommend"},
            new int[] {4, 5, 6},
            new int[] {R.layout.include_fund_home_course_recommend, R.layout.include_fund_home_course_recommend, R.layout.include_fund_home_course_recommend});
        sIncludes.setIncludes(29,
            new String[] {"item_fund_home_manager_fund", "item_fund_home_manager_fund"},
            new int[] {10, 11},
            new int[] {R.layout.item_fund_home_manager_fund, R.layout.item_fund_home_manager_fund});
        sIncludes.setIncludes(33,
            new String[] {"include_fund_home_video", "include_fund_home_video", "include_fund_home_video"},
            new int[] {13, 14, 15},
            new int[] {R.layout.include_fund_home_video, R.layout.include_fund_home_video, R.layout.include_fund_home_video});
        sIncludes.setIncludes(35,
            new String[] {"include_fund_home_knowledge", "include_fund_home_knowledge", "include_fund_home_knowledge"},
            new int[] {7, 8, 9},
            new int[] {R.layout.include_fund_home_knowledge, R.layout.include_fund_home_knowledge, R.layout.include_fund_home_knowledge});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView28;
    @NonNull
    private final android.widget.LinearLayout mboundView29;
    @NonNull
    private final android.widget.TextView mboundView30;
    @NonNull
    private final android.widget.TextView mboundView31;
    @NonNull
    private final android.widget.LinearLayout mboundView32;
    @NonNull
    private final android.widget.LinearLayout mboundView33;
    @NonNull
    private final android.widget.LinearLayout mboundView34;
    @NonNull
    private final android.widget.LinearLayout mboundView35;

    public PageFundHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private PageFundHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8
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
        this.mboundView28 = (android.widget.LinearLayout) bindings[28];
        this.mboundView29 = (android.widget.LinearLayout) bindings[29];
        this.mboundView30 = (android.widget.TextView) bindings[30];
        this.mboundView31 = (android.widget.TextView) bindings[31];
        this.mboundView32 = (android.widget.LinearLayout) bindings[32];
        this.mboundView33 = (android.widget.LinearLayout) bindings[33];
        this.mboundView34 = (android.widget.LinearLayout) bindings[34];
        this.mboundView35 = (android.widget.LinearLayout) bindings[35];
        this.mboundView0.setTag(null);
        this.mboundView28.setTag(null);
        this.mboundView29.setTag(null);
        this.mboundView30.setTag(null);
        this.mboundView31.setTag(null);
        this.mboundView32.setTag(null);
        this.mboundView33.setTag(null);
        this.mboundView34.setTag(null);
        this.mboundView35.setTag(null);
        this.aZhiBo.setTag(null);
        this.indicatorTjtw.setTag(null);
        this.indicatorTopBtn.setTag(null);
        this.layoutManagerTipsTop.setTag(null);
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
        setContainedBinding(this.layoutCourseRecommend0);
        setContainedBinding(this.layoutCourseRecommend1);
        setContainedBinding(this.layoutCourseRecommend2);
        setContainedBinding(this.layoutKnowledge0);
        setContainedBinding(this.layoutKnowledge1);
        setContainedBinding(this.layoutKnowledge2);
        setContainedBinding(this.layoutManagerFund0);
        setContainedBinding(this.layoutManagerFund1);
        setContainedBinding(this.layoutVideo0);
        setContainedBinding(this.layoutVideo1);
        setContainedBinding(this.layoutVideo2);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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

    public void setViewModel(@Nullable cn.galvizo.acg.act.fund.home.FundHomeViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // any observable the views read changed: bind again
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.act.fund.home.FundHomeViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x7L) != 0 && viewModel != null) {
            // read the view model's observables; a change in any of them binds again
            updateRegistration(0, viewModel.getHomeDetail());
            updateRegistration(1, viewModel.getManagerIndex());
            updateRegistration(2, viewModel.getManagerTipAd());
            updateRegistration(3, viewModel.getLiveBroadcastAds());
            updateRegistration(4, viewModel.getCourseRecommendAds());
            updateRegistration(5, viewModel.getTjtwCount());
            updateRegistration(6, viewModel.getLiveBroadcastAccess());
            updateRegistration(7, viewModel.getThemeFundAccess());
            cn.galvizo.acg.data.protocol.webapi.fund.FundHomeV2Detail detail = viewModel.getHomeDetail().get();
            java.util.List<cn.galvizo.acg.data.protocol.webapi.fund.StarManager> starManagers = detail == null ? null : detail.starManagers;
            cn.galvizo.acg.data.protocol.webapi.fund.StarManager manager = getFromList(starManagers, viewModel.getManagerIndex().get());
            java.util.List<cn.galvizo.acg.data.protocol.webapi.fund.ManagerFundItemModel> topFunds = manager == null ? null : manager.topFunds;
            java.util.List<cn.galvizo.acg.data.protocol.webapi.fund.FundVideo> videos = detail == null ? null : detail.videoSchedule;
            java.util.List<cn.galvizo.acg.data.protocol.webapi.fund.FundCourseChapter> courses = detail == null ? null : detail.basicCourses;
            cn.galvizo.acg.data.protocol.webapi.ad.AdvertisementsInfo tipAd = viewModel.getManagerTipAd().get();

            if ((dirtyFlags & 0x6L) != 0) {
                this.tabManagers.setViewModel(viewModel);
            }
            // 直播轮播, 推荐投教
            cn.galvizo.acg.share.binding.BindingAdapters.bindGoneUnless(this.aZhiBo, viewModel.getLiveBroadcastAccess().get() && !viewModel.getLiveBroadcastAds().isEmpty());
            cn.galvizo.acg.share.binding.BindingAdapters.bindGoneUnless(this.mboundView28, !viewModel.getCourseRecommendAds().isEmpty());
            IncludeFundHomeCourseRecommendBinding[] ads = {this.layoutCourseRecommend0, this.layoutCourseRecommend1, this.layoutCourseRecommend2};
            for (int i = 0; i < ads.length; i++) {
                ads[i].setItem(getFromList(viewModel.getCourseRecommendAds(), i));
                cn.galvizo.acg.share.binding.BindingAdapters.bindGoneUnless(ads[i].getRoot(), ads[i].getItem() != null);
            }
            cn.galvizo.acg.share.binding.BindingAdapters.bindGoneUnless(this.mboundView34, viewModel.getTjtwCount().get() > 0);
            // 明星基金经理: the selected manager's tips and top funds
            cn.galvizo.acg.share.binding.BindingAdapters.bindGoneUnless(this.mboundView29, starManagers != null && !starManagers.isEmpty());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView30, manager == null ? null : manager.tipsTop);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView31, manager == null ? null : manager.summary);
            ItemFundHomeManagerFundBinding[] funds = {this.layoutManagerFund0, this.layoutManagerFund1};
            for (int i = 0; i < funds.length; i++) {
                funds[i].setItem(getFromList(topFunds, i));
                cn.galvizo.acg.share.binding.BindingAdapters.bindGoneUnless(funds[i].getRoot(), funds[i].getItem() != null);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvManagerTipsBottom, tipAd == null ? null : tipAd.title);
            cn.galvizo.acg.share.binding.BindingAdapters.bindGoneUnless(this.tvManagerTipsBottom, tipAd != null);
            // 主题优选
            cn.galvizo.acg.share.binding.BindingAdapters.bindGoneUnless(this.mboundView32, viewModel.getThemeFundAccess().get());
            // 实战视频, 基金小知识
            cn.galvizo.acg.share.binding.BindingAdapters.bindGoneUnless(this.mboundView33, videos != null && !videos.isEmpty());
            IncludeFundHomeVideoBinding[] videoRows = {this.layoutVideo0, this.layoutVideo1, this.layoutVideo2};
            for (int i = 0; i < videoRows.length; i++) {
                videoRows[i].setItem(getFromList(videos, i));
                cn.galvizo.acg.share.binding.BindingAdapters.bindGoneUnless(videoRows[i].getRoot(), videoRows[i].getItem() != null);
            }
            cn.galvizo.acg.share.binding.BindingAdapters.bindGoneUnless(this.mboundView35, courses != null && !courses.isEmpty());
            IncludeFundHomeKnowledgeBinding[] courseRows = {this.layoutKnowledge0, this.layoutKnowledge1, this.layoutKnowledge2};
            for (int i = 0; i < courseRows.length; i++) {
                courseRows[i].setItem(getFromList(courses, i));
                cn.galvizo.acg.share.binding.BindingAdapters.bindGoneUnless(courseRows[i].getRoot(), courseRows[i].getItem() != null);
            }
        }
        for (ViewDataBinding included : new ViewDataBinding[] {layoutCourseRecommend0, layoutCourseRecommend1, layoutCourseRecommend2, layoutKnowledge0, layoutKnowledge1, layoutKnowledge2, layoutManagerFund0, layoutManagerFund1, layoutVideo0, layoutVideo1, layoutVideo2}) {
            executeBindingsOn(included);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
