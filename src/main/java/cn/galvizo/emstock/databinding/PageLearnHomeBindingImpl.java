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
 * Binds layout/page_learn_home: the top ad bar, the watch-history tip, the advanced course, the basic course grid,
 * the lecturer and live-course sections (their adapters and heads) of the learn tab, each shown when it has data.
 */
public class PageLearnHomeBindingImpl extends PageLearnHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        sIncludes.setIncludes(22,
            new String[] {"include_section_more"},
            new int[] {13},
            new int[] {R.layout.include_section_more});
        sIncludes.setIncludes(23,
            new String[] {"include_section_more"},
            new int[] {21},
            new int[] {R.layout.include_section_more});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView22;
    @NonNull
    private final android.widget.LinearLayout mboundView23;
    @NonNull
    private final android.widget.TextView mboundView24;
    @NonNull
    private final android.widget.LinearLayout mboundView25;
    @NonNull
    private final android.widget.TextView mboundView26;
    @NonNull
    private final android.widget.TextView mboundView27;
    @NonNull
    private final android.widget.TextView mboundView28;

    public PageLearnHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private PageLearnHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (cn.galvizo.acg.widget.CircleIndicator) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (cn.galvizo.acg.widget.LoopPageSwitcherEx) bindings[5]
            , (android.widget.GridView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (cn.galvizo.acg.widget.VScrollConflictContainer) bindings[11]
            , (cn.galvizo.acg.widget.CircleIndicator) bindings[12]
            , (IncludeSectionMoreBinding) bindings[13]
            , (androidx.viewpager2.widget.ViewPager2) bindings[14]
            , (com.jingchen.pulltorefresh.PullToRefreshLayout) bindings[15]
            , (androidx.core.widget.NestedScrollView) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[20]
            , (IncludeSectionMoreBinding) bindings[21]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView22 = (android.widget.LinearLayout) bindings[22];
        this.mboundView23 = (android.widget.LinearLayout) bindings[23];
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView25 = (android.widget.LinearLayout) bindings[25];
        this.mboundView26 = (android.widget.TextView) bindings[26];
        this.mboundView27 = (android.widget.TextView) bindings[27];
        this.mboundView28 = (android.widget.TextView) bindings[28];
        this.mboundView0.setTag(null);
        this.mboundView22.setTag(null);
        this.mboundView23.setTag(null);
        this.mboundView24.setTag(null);
        this.mboundView25.setTag(null);
        this.mboundView26.setTag(null);
        this.mboundView27.setTag(null);
        this.mboundView28.setTag(null);
        this.adBar.setTag(null);
        this.adBarLayout.setTag(null);
        this.adIndicator.setTag(null);
        this.adLayout.setTag(null);
        this.adSwitcher.setTag(null);
        this.basicCourseGrid.setTag(null);
        this.closeAdBar.setTag(null);
        this.closeTopTips.setTag(null);
        this.continueTips.setTag(null);
        this.courseList.setTag(null);
        this.lectureContainer.setTag(null);
        this.lectureIndicator.setTag(null);
        this.lecturePager.setTag(null);
        this.refreshLayout.setTag(null);
        this.scrollView.setTag(null);
        this.tixiBottomContainer.setTag(null);
        this.tixiTopContainer.setTag(null);
        this.topCourse.setTag(null);
        this.videoAll.setTag(null);
        setContainedBinding(this.lectureMore);
        setContainedBinding(this.videoMore);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        lectureMore.invalidateAll();
        videoMore.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (lectureMore.hasPendingBindings() || videoMore.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    public void setViewModel(@Nullable cn.galvizo.acg.act.learn.LearnHomeViewModel viewModel) {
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
        cn.galvizo.acg.act.learn.LearnHomeViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x6L) != 0) {
            // the section heads
            this.lectureMore.setTitleText("名师讲堂");
            this.lectureMore.setDescriptionText("跟着老师学");
            this.videoMore.setTitleText("实战直播");
            this.videoMore.setDescriptionText("每日开播");
        }
        if ((dirtyFlags & 0x7L) != 0 && viewModel != null) {
            // read the view model's observables; a change in any of them binds again
            updateRegistration(0, viewModel.proCourse);
            updateRegistration(1, viewModel.basicCourses);
            updateRegistration(2, viewModel.dailyCourses);
            updateRegistration(3, viewModel.showTopAd);
            updateRegistration(4, viewModel.topAd);
            updateRegistration(5, viewModel.showHistoryTip);
            updateRegistration(6, viewModel.progressText);
            updateRegistration(7, viewModel.hasLectures);
            updateRegistration(8, viewModel.hasSystemCourses);
            if (this.basicCourseGrid.getAdapter() != viewModel.basicCourseAdapter) {
                this.basicCourseGrid.setAdapter(viewModel.basicCourseAdapter);
            }
            if (this.courseList.getAdapter() != viewModel.videoAdapter) {
                this.courseList.setAdapter(viewModel.videoAdapter);
            }
            cn.galvizo.acg.share.binding.BindingAdapters.bindGoneUnless(this.basicCourseGrid, !viewModel.basicCourses.isEmpty());
            // 广告条
            cn.galvizo.acg.data.protocol.webapi.ad.AdvertisementsInfo topAd = viewModel.topAd.get();
            cn.galvizo.acg.share.binding.BindingAdapters.bindGoneUnless(this.adBarLayout, viewModel.showTopAd.get() && topAd != null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView24, topAd == null ? null : topAd.title);
            // 上次观看
            cn.galvizo.acg.data.protocol.webapi.learn.VideoHistoryModel history = viewModel.history;
            cn.galvizo.acg.share.binding.BindingAdapters.bindGoneUnless(this.mboundView25, viewModel.showHistoryTip.get());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView26, history == null ? null : "上次看到：" + history.title + "  已看" + viewModel.progressText.get());
            // 进阶课程
            cn.galvizo.acg.data.protocol.webapi.learn.CourseCoverViewModel proCourse = viewModel.proCourse.get();
            cn.galvizo.acg.share.binding.BindingAdapters.bindGoneUnless(this.topCourse, proCourse != null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView27, proCourse == null ? null : proCourse.title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView28, proCourse == null ? null : proCourse.tips);
            // 名师讲堂, 实战直播
            cn.galvizo.acg.share.binding.BindingAdapters.bindGoneUnless(this.mboundView22, viewModel.hasLectures.get());
            cn.galvizo.acg.share.binding.BindingAdapters.bindGoneUnless(this.mboundView23, !viewModel.dailyCourses.isEmpty());
        }
        executeBindingsOn(lectureMore);
        executeBindingsOn(videoMore);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
