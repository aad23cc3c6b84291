/*
 * Fills a page's title, description, progress bar and themed containers from three bound values
 * and the shared theme. Each setter stores its value, raises its own dirty bit, notifies observers
 * and requests a rebind, while theme changes reach onFieldChange and raise bit 0x1.
 * executeBindings takes and clears all bits at once and updates only the views whose bits are set,
 * so changing the caption alone touches only titleView. invalidateAll sets bit 0x10, which every
 * branch mask includes, to force a full pass.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.galvizo.emstock.BR;

public class PageLearnGaojiBindingImpl extends PageLearnGaojiBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These entries pin the three ids to slots 6 to 8 of the 9-slot bindings array that
        // mapBindings fills.
        sViewsWithIds.put(cn.galvizo.emstock.R.id.scrollView, 6);
        sViewsWithIds.put(cn.galvizo.emstock.R.id.webView, 7);
        sViewsWithIds.put(cn.galvizo.emstock.R.id.icon, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;

    public PageLearnGaojiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the bindings array size, covering slots 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PageLearnGaojiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] becomes rootLayout while bindings[2] becomes mboundView0, so the names do
        // not follow slot order; each slot's view must keep the type cast here, or construction
        // fails with a ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (cn.galvizo.acg.widget.WebViewLayout) bindings[7]
            );
        this.container.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[5];
        this.mboundView3.setTag(null);
        this.progressBar.setTag(null);
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Only bit 0x10 is left set, so the first binding pass applies the theme, text and
        // progress together.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids match those the setters pass to notifyPropertyChanged: 269 for description,
        // 205 for progress and 206 for caption.
        if (269 == variableId) {
            setDescription((java.lang.String) variable);
        }
        else if (205 == variableId) {
            // The cast unboxes an Integer, so a null value or one of another type throws here
            // instead of being ignored.
            setProgress((int) variable);
        }
        else if (206 == variableId) {
            setCaption((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProgress(int Progress) {
        // The field is written before the flag is raised under the lock, so a pass that sees bit
        // 0x4 also reads the new value.
        this.progress = Progress;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Listeners on this binding are told that property 205 changed, and requestRebind then
        // schedules executeBindings to apply it.
        notifyPropertyChanged(205);
        super.requestRebind();
    }

    @Override
    public void setCaption(@Nullable java.lang.String Caption) {
        this.caption = Caption;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(206);
        super.requestRebind();
    }

    @Override
    public void setDescription(@Nullable java.lang.String Description) {
        this.description = Description;
        synchronized(this) {
            // Description uses bit 0x2 rather than the bit after caption; the flag mapping at the
            // end of the class lists each bit.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(269);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ViewModelTheme, int fieldId) {
        // 0 is the id that stands for any property of the field
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Flag 0x1 selects the theme branch in executeBindings, and returning true
                    // reports that the change was handled.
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
        // Fields are read into locals once, after the flags are taken; a setter that runs after
        // this point raises its bit again and is applied in a later pass.
        java.lang.String description = this.description;
        int progress = this.progress;
        java.lang.String caption = this.caption;
        int textColor = 0;
        int backGround = 0;
        int backGround_1 = 0;
        cn.galvizo.acg.helper.theme.ThemeColors viewModelThemeColors = null;

        // 0x11 combines the theme bit (0x1) and the all bit (0x10), so the three colors are
        // re-read only after a theme change or invalidateAll.
        if ((dirtyFlags & 0x11L) != 0) {
                // read ThemeUtil.themeHolder
                androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeHolder = cn.galvizo.acg.util.ThemeUtil.themeHolder;
                updateRegistration(0, themeHolder);
                if (themeHolder != null) {
                    viewModelThemeColors = themeHolder.get();
                }
                // A null theme leaves all three colors at 0, giving transparent backgrounds and
                // passing 0 to setTextColor.
                if (viewModelThemeColors != null) {
                    // read themeColors.colorLine
                    backGround = viewModelThemeColors.colorLine;
                    // read themeColors.colorBgTranBg
                    backGround_1 = viewModelThemeColors.colorBgTranBg;
                    // read themeColors.t3Color
                    textColor = viewModelThemeColors.t3Color;
                }
        }
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.container, androidx.databinding.adapters.Converters.convertColorToDrawable(backGround_1));
            // backGround is the only theme-dependent argument here; every other argument to
            // Drawables.setViewBackground is a fixed value.
            cn.galvizo.acg.widget.nodrawables.Drawables.setViewBackground(this.mboundView0, 0, null, backGround, 0.5f, 0, 0f, 0f, 9.6f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f,
                    null, null, null, 0, 0, null, null, 0f, null, null, null, null, null, null, null, null, null,
                    null, 0, null, 0, 0f, 0, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f,
                    null, null, null, 0, 0, null, null, 0f, null, null, null, null, null, null, null, null, null,
                    null, 0, null, 0, 0f, 0, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f,
                    null, null, null, 0, 0, null, null, 0f, null, null, null, null, null, null, null, null, null,
                    null, 0, null, 0, 0f, 0, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f,
                    null, null, null, 0, 0, null, null, 0f, null, null, null, null, null, null, null, null, null,
                    null, 0, null, 0, 0f, 0, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f,
                    null, null, null, 0, 0, null, null, 0f, null, null, null, null, null, null, null, null, null,
                    null, 0, null, 0, 0f, 0, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f,
                    null, null, null, 0, 0, null, null, 0f, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, 0);
            // mboundView3 and titleView both take t3Color, so they always share a text color.
            this.mboundView3.setTextColor(textColor);
            this.titleView.setTextColor(textColor);
        }
        // After setDescription alone, dirtyFlags is 0x2, and 0x2 & 0x12 is nonzero so this text
        // updates. 0x2 & 0x11, 0x14 and 0x18 are all 0, so the theme, progress and caption views
        // are left as they are.
        if ((dirtyFlags & 0x12L) != 0) {
            // TextViewBindingAdapter.setText returns early when the new text equals the current
            // text, so repeating a value does not reset the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, description);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.progressBar.setProgress(progress);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, caption);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ThemeUtil.themeHolder
        flag 1 (0x2L): description
        flag 2 (0x4L): progress
        flag 3 (0x8L): caption
        flag 4 (0x10L): all (set by invalidateAll)
    flag mapping end*/
}
