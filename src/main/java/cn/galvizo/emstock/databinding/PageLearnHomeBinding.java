package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/page_learn_home, with the views its callers read.
 */
public abstract class PageLearnHomeBinding extends ViewDataBinding {

    /**
     * Every view field is filled once in the constructor from the bindings array and never
     * changes.
     */
    @NonNull
    public final android.widget.LinearLayout adBar;

    @NonNull
    public final android.widget.LinearLayout adBarLayout;

    @NonNull
    public final cn.galvizo.acg.widget.CircleIndicator adIndicator;

    @NonNull
    public final android.widget.LinearLayout adLayout;

    @NonNull
    public final cn.galvizo.acg.widget.LoopPageSwitcherEx adSwitcher;

    @NonNull
    public final android.widget.GridView basicCourseGrid;

    @NonNull
    public final android.widget.LinearLayout closeAdBar;

    @NonNull
    public final android.view.View closeTopTips;

    @NonNull
    public final android.view.View continueTips;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView courseList;

    @NonNull
    public final cn.galvizo.acg.widget.VScrollConflictContainer lectureContainer;

    @NonNull
    public final cn.galvizo.acg.widget.CircleIndicator lectureIndicator;

    /**
     * The binding of an included include_section_more layout. Its title and description are set by
     * the subclass's executeBindings, not by the layout.
     */
    @NonNull
    public final IncludeSectionMoreBinding lectureMore;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 lecturePager;

    @NonNull
    public final com.jingchen.pulltorefresh.PullToRefreshLayout refreshLayout;

    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;

    @NonNull
    public final android.widget.LinearLayout tixiBottomContainer;

    @NonNull
    public final android.widget.LinearLayout tixiTopContainer;

    @NonNull
    public final android.view.View topCourse;

    @NonNull
    public final android.view.View videoAll;

    /**
     * A second include_section_more binding, used as the live-course head.
     */
    @NonNull
    public final IncludeSectionMoreBinding videoMore;

    /**
     * Set only through setViewModel, which marks it dirty and requests a rebind. It may be null.
     */
    @Bindable
    protected cn.galvizo.acg.act.learn.LearnHomeViewModel mViewModel;

    /**
     * Parameter order must match the order in which the subclass casts bindings[1] to
     * bindings[21]. _localFieldCount is the number of observable slots the subclass can register,
     * 9 for page_learn_home.
     */
    protected PageLearnHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout adBar
        , android.widget.LinearLayout adBarLayout
        , cn.galvizo.acg.widget.CircleIndicator adIndicator
        , android.widget.LinearLayout adLayout
        , cn.galvizo.acg.widget.LoopPageSwitcherEx adSwitcher
        , android.widget.GridView basicCourseGrid
        , android.widget.LinearLayout closeAdBar
        , android.view.View closeTopTips
        , android.view.View continueTips
        , androidx.recyclerview.widget.RecyclerView courseList
        , cn.galvizo.acg.widget.VScrollConflictContainer lectureContainer
        , cn.galvizo.acg.widget.CircleIndicator lectureIndicator
        , IncludeSectionMoreBinding lectureMore
        , androidx.viewpager2.widget.ViewPager2 lecturePager
        , com.jingchen.pulltorefresh.PullToRefreshLayout refreshLayout
        , androidx.core.widget.NestedScrollView scrollView
        , android.widget.LinearLayout tixiBottomContainer
        , android.widget.LinearLayout tixiTopContainer
        , android.view.View topCourse
        , android.view.View videoAll
        , IncludeSectionMoreBinding videoMore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adBar = adBar;
        this.adBarLayout = adBarLayout;
        this.adIndicator = adIndicator;
        this.adLayout = adLayout;
        this.adSwitcher = adSwitcher;
        this.basicCourseGrid = basicCourseGrid;
        this.closeAdBar = closeAdBar;
        this.closeTopTips = closeTopTips;
        this.continueTips = continueTips;
        this.courseList = courseList;
        this.lectureContainer = lectureContainer;
        this.lectureIndicator = lectureIndicator;
        this.lectureMore = lectureMore;
        this.lecturePager = lecturePager;
        this.refreshLayout = refreshLayout;
        this.scrollView = scrollView;
        this.tixiBottomContainer = tixiBottomContainer;
        this.tixiTopContainer = tixiTopContainer;
        this.topCourse = topCourse;
        this.videoAll = videoAll;
        this.videoMore = videoMore;
    }

    /**
     * A null view model is allowed. The subclass then binds only the two section heads and leaves
     * every other view as it was.
     */
    public abstract void setViewModel(@Nullable cn.galvizo.acg.act.learn.LearnHomeViewModel viewModel);
}
