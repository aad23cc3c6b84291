package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cn.galvizo.emstock.R;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import cn.galvizo.acg.act.home.HomePage;
import cn.galvizo.acg.act.home.HomeViewModel;
import cn.galvizo.acg.widget.AutoShrinkTextView;
import cn.galvizo.acg.widget.BannerEx;
import cn.galvizo.acg.widget.CircleIndicator;
import cn.galvizo.sky.libs.widget.TabPageIndicator;

/**
 * Binds layout/header_home_page: the root and 21 views, found by their binding tags.
 */
public class HeaderHomePageBindingImpl extends HeaderHomePageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 22 to match the binding slots: the root plus 21 views.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        // The seven included layouts sit under the root (index 0). Course items take slots 6 to 9
        // and toutiao items take 11 to 13, with slot 10 a plain LinearLayout between them. Keep
        // these arrays matched with the constructor casts.
        sIncludes.setIncludes(0,
            new String[] {"include_home_page_course_item", "include_home_page_course_item", "include_home_page_course_item", "include_home_page_course_item", "include_home_page_toutiao_item", "include_home_page_toutiao_item", "include_home_page_toutiao_item"},
            new int[] {6, 7, 8, 9, 11, 12, 13},
            new int[] {R.layout.include_home_page_course_item, R.layout.include_home_page_course_item, R.layout.include_home_page_course_item, R.layout.include_home_page_course_item, R.layout.include_home_page_toutiao_item, R.layout.include_home_page_toutiao_item, R.layout.include_home_page_toutiao_item});
        // No view is found by id alone; every one is reached through its binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HeaderHomePageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills one array entry per slot, and entry 0 is the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private HeaderHomePageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing observable is registered, so onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
            , (BannerEx) bindings[1]
            , (BannerEx) bindings[2]
            , (TabPageIndicator) bindings[3]
            , (CircleIndicator) bindings[4]
            , (CircleIndicator) bindings[5]
            , (IncludeHomePageCourseItemBinding) bindings[6]
            , (IncludeHomePageCourseItemBinding) bindings[7]
            , (IncludeHomePageCourseItemBinding) bindings[8]
            , (IncludeHomePageCourseItemBinding) bindings[9]
            , (LinearLayout) bindings[10]
            , (IncludeHomePageToutiaoItemBinding) bindings[11]
            , (IncludeHomePageToutiaoItemBinding) bindings[12]
            , (IncludeHomePageToutiaoItemBinding) bindings[13]
            , (AutoShrinkTextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (ViewPager) bindings[19]
            , (ViewPager) bindings[20]
            , (ViewPager) bindings[21]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Binding tags are cleared once the views are mapped, which leaves each view's tag free
        // for other use.
        this.mboundView0.setTag(null);
        this.mainBanner.setTag(null);
        this.subBanner.setTag(null);
        this.tabIndicator.setTag(null);
        this.firstIndicator.setTag(null);
        this.secondIndicator.setTag(null);
        // Included bindings are registered as contained rather than tag-cleared. Their rebind
        // requests then run through this binding.
        setContainedBinding(this.courseItemFirst);
        setContainedBinding(this.courseItemSecond);
        setContainedBinding(this.courseItemThird);
        setContainedBinding(this.courseItemFourth);
        this.containerLayout.setTag(null);
        setContainedBinding(this.newsItemFirst);
        setContainedBinding(this.newsItemSecond);
        setContainedBinding(this.newsItemThird);
        this.titleText.setTag(null);
        this.labelFirst.setTag(null);
        this.labelSecond.setTag(null);
        this.labelThird.setTag(null);
        this.labelFourth.setTag(null);
        this.pagerFirst.setTag(null);
        this.pagerSecond.setTag(null);
        this.pagerThird.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is reset and every included binding is invalidated too, so one call redraws the
        // whole header.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        courseItemFirst.invalidateAll();
        courseItemSecond.invalidateAll();
        courseItemThird.invalidateAll();
        courseItemFourth.invalidateAll();
        newsItemFirst.invalidateAll();
        newsItemSecond.invalidateAll();
        newsItemThird.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding or any of the seven included bindings still has work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (courseItemFirst.hasPendingBindings()) {
            return true;
        }
        if (courseItemSecond.hasPendingBindings()) {
            return true;
        }
        if (courseItemThird.hasPendingBindings()) {
            return true;
        }
        if (courseItemFourth.hasPendingBindings()) {
            return true;
        }
        if (newsItemFirst.hasPendingBindings()) {
            return true;
        }
        if (newsItemSecond.hasPendingBindings()) {
            return true;
        }
        if (newsItemThird.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is rejected, so this returns false for all of them.
        return false;
    }

    public void setHomeViewModel(@Nullable HomeViewModel homeViewModel) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public void setHeaderState(@Nullable HomePage.HomePageEventHandler headerState) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is passed to every included binding so their LiveData observes the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        courseItemFirst.setLifecycleOwner(lifecycleOwner);
        courseItemSecond.setLifecycleOwner(lifecycleOwner);
        courseItemThird.setLifecycleOwner(lifecycleOwner);
        courseItemFourth.setLifecycleOwner(lifecycleOwner);
        newsItemFirst.setLifecycleOwner(lifecycleOwner);
        newsItemSecond.setLifecycleOwner(lifecycleOwner);
        newsItemThird.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // This layout binds no expressions of its own. A pass only clears the flag and runs the
        // included bindings.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(courseItemFirst);
        executeBindingsOn(courseItemSecond);
        executeBindingsOn(courseItemThird);
        executeBindingsOn(courseItemFourth);
        executeBindingsOn(newsItemFirst);
        executeBindingsOn(newsItemSecond);
        executeBindingsOn(newsItemThird);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
