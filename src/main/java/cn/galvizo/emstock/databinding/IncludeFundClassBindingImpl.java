/*
 * Binds a fund course to an included layout: the course's icon, title and subtitle go into three
 * views, and colors from the shared ThemeUtil.themeHolder paint the two containers and the text.
 * setCourse and theme notifications only set bits in mDirtyFlags under the object lock and ask for
 * a rebind. executeBindings later takes and clears those bits and touches just the views whose
 * inputs changed. The theme holder is registered again on every theme or full pass, so a change to
 * its value reaches onFieldChange, sets the theme bit and starts another pass.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class IncludeFundClassBindingImpl extends IncludeFundClassBinding {

    /**
     * Both lookup tables are null, telling mapBindings there are no nested includes and no views
     * mapped by id alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Outer container; its background follows the theme's b2Color.
     */
    @NonNull
    private final android.widget.LinearLayout linearLayout;
    /**
     * Inner container; its background follows the theme's b1Color.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

    // bit 0: theme, bit 1: course, bit 2: full rebind
    private long mDirtyFlags = -1L;

    public IncludeFundClassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the five tagged views into bindings[0] to bindings[4]; the private constructor then
        // hands indices 2, 4 and 3 to the base class as the icon, subtitle and title views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private IncludeFundClassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; only slot 0, the theme holder, is ever
        // registered here.
        super(bindingComponent, root, 1
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing each tag removes the marker mapBindings used to find that view; setRootTag then
        // links the root back to this binding.
        this.iconView.setTag(null);
        this.linearLayout = (android.widget.LinearLayout) bindings[0];
        this.linearLayout.setTag(null);
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.constraintLayout.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Without this first full pass the views would keep their layout defaults until a course
        // or theme change arrived.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is set; both the 0x5 theme mask and the 0x6 course mask
                // include it, so every view is refreshed even though the other bits are
                // overwritten.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only id 155 is accepted; other ids return false so the caller knows this binding has
            // no such variable, and a value of the wrong type fails the cast.
            if (155 == variableId) {
                setCourse((cn.galvizo.acg.data.protocol.webapi.fund.FundCourse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCourse(@Nullable cn.galvizo.acg.data.protocol.webapi.fund.FundCourse Course) {
        this.mCourse = Course;
        synchronized(this) {
            // Bit 1 makes the next pass refresh only the icon, title and subtitle; the theme
            // colors are left as they are.
            mDirtyFlags |= 0x2L;
        }
        // Uses the same id 155 that setVariable accepts, so observers of this binding learn that
        // the course changed.
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so any other slot returns false and causes no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onThemeChange((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChange(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeChange, int fieldId) {
        // Only whole-value notifications (BR._all) mark the theme dirty; returning true lets the
        // base class schedule a rebind.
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
        // Snapshot and clear under the lock: a change that lands while the views are being set
        // raises a fresh bit and a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String courseTitle = null;
        int ThemeThemeColorsT1Color = 0;
        int ThemeThemeColorsB2Color = 0;
        java.lang.String courseSubTitle = null;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeHolder = null;
        cn.galvizo.acg.helper.theme.ThemeColors themeHolderGetValue = null;
        cn.galvizo.acg.data.protocol.webapi.fund.FundCourse course = mCourse;
        int ThemeThemeColorsB1Color = 0;
        int ThemeThemeColorsT3Color = 0;
        java.lang.String courseIcon = null;

        // 0x5 means the theme bit or the full-rebind bit; when the holder or its value is null,
        // all four colors stay 0.
        if ((dirtyFlags & 0x5L) != 0) {


                // read ThemeUtil.themeHolder
                themeHolder = ThemeUtil.themeHolder;
                // Registering each pass keeps the listener on whatever ObservableField
                // ThemeUtil.themeHolder currently holds; a null holder drops the old listener.
                updateRegistration(0, themeHolder);
                if (themeHolder != null) {
                    // read ThemeUtil.themeHolder.get()
                    themeHolderGetValue = themeHolder.get();
                }


                if (themeHolderGetValue != null) {
                    // read ThemeUtil.themeHolder.get().t1Color
                    ThemeThemeColorsT1Color = themeHolderGetValue.t1Color;
                    // read ThemeUtil.themeHolder.get().b2Color
                    ThemeThemeColorsB2Color = themeHolderGetValue.b2Color;
                    // read ThemeUtil.themeHolder.get().b1Color
                    ThemeThemeColorsB1Color = themeHolderGetValue.b1Color;
                    // read ThemeUtil.themeHolder.get().t3Color
                    ThemeThemeColorsT3Color = themeHolderGetValue.t3Color;
                }
        }
        // 0x6 means the course bit or the full-rebind bit; a null course leaves all three strings
        // null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (course != null) {
                    // read course.title
                    courseTitle = course.title;
                    // read course.icon
                    courseIcon = course.icon;
                    // read course.subTitle
                    courseSubTitle = course.subTitle;
                }
        }
        // Example: after setCourse alone the flags are 0x2, so this block runs and the color block
        // below is skipped, which keeps the zero color locals from overwriting the current colors.
        if ((dirtyFlags & 0x6L) != 0) {

            cn.galvizo.acg.share.binding.BindingAdapters.bindImageUriExt(this.iconView, courseIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, courseSubTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, courseTitle);
        }
        // Zero colors from a missing theme are still applied here, giving transparent backgrounds
        // and text.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.linearLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(ThemeThemeColorsB2Color));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.constraintLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(ThemeThemeColorsB1Color));
            this.subtitleView.setTextColor(ThemeThemeColorsT3Color);
            this.titleView.setTextColor(ThemeThemeColorsT1Color);
        }
    }
}
