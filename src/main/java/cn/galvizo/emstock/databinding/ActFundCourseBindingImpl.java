/*
 * Binds the fund course screen to the app-wide theme colors held in ThemeUtil.themeHolder, and
 * accepts a FundCourseChapterViewModel as its course variable. The constructor locates the views
 * through mapBindings and then calls invalidateAll, which sets the invalidate-all bit and
 * schedules a rebind. executeBindings reads the current ThemeColors and paints the refresh layout
 * and the title bar. Registering themeHolder in slot 0 makes later theme changes arrive through
 * onFieldChange, which sets the theme bit so that the next pass repaints. These methods share the
 * mDirtyFlags bit set and guard it with the instance lock.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class ActFundCourseBindingImpl extends ActFundCourseBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for includes.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression are found by id: recycler_view lands at
        // index 3, after the root, the title bar and the refresh layout at indexes 0 to 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActFundCourseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 4 covers indexes 0 through 3, matching the casts in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActFundCourseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves the single observable slot that the theme
        // registration in executeBindings uses.
        super(bindingComponent, root, 1
            , (com.jingchen.pulltorefresh.PullToRefreshLayout) bindings[2]
            , (com.jingchen.pulltorefresh.PullableRecyclerView) bindings[3]
            , (cn.galvizo.sky.libs.bar.TitleBar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this bound view; the refresh layout and
        // the title bar get the same treatment below.
        this.mboundView0.setTag(null);
        this.pullToRefreshLayout.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones initial value of mDirtyFlags with only the
        // invalidate-all bit 0x4 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: a pending theme bit can be dropped because 0x4
                // alone already makes executeBindings redo everything in its 0x5 mask.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means a binding pass is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the id 287 is accepted, and its value is cast to FundCourseChapterViewModel, so a
        // value of another type throws ClassCastException. Any other id returns false.
        if (287 == variableId) {
            setCourse((cn.galvizo.acg.act.fund.course.FundCourseChapterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCourse(@Nullable cn.galvizo.acg.act.fund.course.FundCourseChapterViewModel Course) {
        this.course = Course;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, the theme holder, is the only registered observable, so every other slot id
        // returns false.
        switch (localFieldId) {
        case 0 :
            return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeChanged, int fieldId) {
        // ObservableField.set reports its change under BR._all. Only that id marks the theme bit
        // 0x1, and returning true tells the framework to schedule a rebind.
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
        // Copies the flags and clears them under the lock. A theme change that arrives while the
        // views are being painted then sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All colors default to 0, so with no holder or no current ThemeColors every background
        // becomes a transparent ColorDrawable and the title text color is 0.
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeHolder = null;
        int themeHolderBackgroundColor = 0;
        cn.galvizo.acg.helper.theme.ThemeColors themeHolderB2Color = null;
        int themeHolderNav4Color = 0;
        int themeHolderL2Color = 0;
        int themeHolderT5Color = 0;

        // 0x5 combines the theme bit 0x1 with invalidate-all 0x4. After the constructor dirtyFlags
        // is 0x4, and 0x4 & 0x5 = 0x4 is non-zero, so the theme is read; with no bits set the pass
        // does nothing.
        if ((dirtyFlags & 0x5L) != 0) {



                // read themeHolder
                themeHolder = cn.galvizo.acg.util.ThemeUtil.themeHolder;
            // Re-registers the holder in slot 0 on every theme pass, so the listener follows
            // whatever ObservableField ThemeUtil.themeHolder currently refers to.
            updateRegistration(0, themeHolder);


            if (themeHolder != null) {
                // read themeHolder.get()
                themeHolderB2Color = themeHolder.get();
            }


            // themeHolderB2Color holds the whole ThemeColors object here, and themeHolderNav4Color
            // receives its titleBgColor.
            if (themeHolderB2Color != null) {
                // read themeHolder.get().b2Color
                themeHolderBackgroundColor = themeHolderB2Color.b2Color;
                // read themeHolder.get().l2Color
                themeHolderL2Color = themeHolderB2Color.l2Color;
                // read themeHolder.get().titleBgColor
                themeHolderNav4Color = themeHolderB2Color.titleBgColor;
                // read themeHolder.get().t5Color
                themeHolderT5Color = themeHolderB2Color.t5Color;
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The refresh layout takes b2Color as its background. The title bar takes t5Color for
            // its title text, l2Color for its bottom color and titleBgColor as its background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.pullToRefreshLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(themeHolderBackgroundColor));
            this.titleBar.setTitle_txt_color(themeHolderT5Color);
            this.titleBar.setTitle_bottom_color(themeHolderL2Color);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.titleBar, androidx.databinding.adapters.Converters.convertColorToDrawable(themeHolderNav4Color));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
