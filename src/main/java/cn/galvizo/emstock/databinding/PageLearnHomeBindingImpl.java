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
 * Binds layout/page_learn_home: the root and 21 views, found by their binding tags.
 */
public class PageLearnHomeBindingImpl extends PageLearnHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(0,
            new String[] {"include_section_more", "include_section_more"},
            new int[] {13, 21},
            new int[] {R.layout.include_section_more, R.layout.include_section_more});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PageLearnHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private PageLearnHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (cn.galvizo.acg.widget.CircleIndicator) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (cn.galvizo.acg.widget.LoopPageSwitcherEx) bindings[5]
            , (android.widget.ListView) bindings[6]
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
        this.mboundView0.setTag(null);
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
        setContainedBinding(this.lectureMore);
        this.lecturePager.setTag(null);
        this.refreshLayout.setTag(null);
        this.scrollView.setTag(null);
        this.tixiBottomContainer.setTag(null);
        this.tixiTopContainer.setTag(null);
        this.topCourse.setTag(null);
        this.videoAll.setTag(null);
        setContainedBinding(this.videoMore);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        if (lectureMore.hasPendingBindings()) {
            return true;
        }
        if (videoMore.hasPendingBindings()) {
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
        lectureMore.setLifecycleOwner(lifecycleOwner);
        videoMore.setLifecycleOwner(lifecycleOwner);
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
        executeBindingsOn(lectureMore);
        executeBindingsOn(videoMore);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
