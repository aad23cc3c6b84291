/*
 * Binds a news page layout's root LinearLayout, page indicator and page switcher to the app-wide
 * theme colors. The one observed value is ThemeUtil.theme, registered as local field 0. When that
 * field reports a change, onFieldChange sets dirty flag 0x1 and asks for a rebind. executeBindings
 * then reads the current ThemeColors and paints the indicator with DataB3Color and the switcher
 * with B1Color. The constructor calls invalidateAll, which sets the full-rebind flag 0x2 so that
 * the first pass paints both views.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.emstock.BR;

/**
 * The count of 1 passed to super reserves one observable slot, used only by the theme field at
 * slot 0.
 */
public class PageNewsBindingImpl extends PageNewsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flags: 0x1 theme changed, 0x2 full rebind
    private long mDirtyFlags = -1L;

    public PageNewsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 3-element array: slot 0 is the root, 1 the indicator and 2 the
        // switcher. Both static tables are null, so no view is found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PageNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (cn.galvizo.sky.libs.widget.TabPageIndicator) bindings[1]
            , (cn.galvizo.sky.libs.widget.PageSwitcher) bindings[2]
            );
        // Clearing the tags on the indicator, root and switcher drops the markers that mapBindings
        // used to find these views.
        this.pageIndicator.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pageSwitcher.setTag(null);
        setRootTag(root);
        // Schedules the first bind so the views get theme colors without waiting for a theme
        // change.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is replaced. Nothing is lost
                // because 0x2 alone passes the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial -1 before invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
                // Both arguments are ignored and true is returned whatever the id, because this
                // binding holds no variables.
                return true;
        }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 matches the updateRegistration(0, ...) call in executeBindings.
            case 0 :
                return Theme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean Theme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) marks the theme dirty. Any other field id
            // returns false and causes no rebind.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives while binding
        // sets fresh bits and gets its own pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both colors stay 0 when the theme field or its value is null. Color 0 becomes a
        // transparent ColorDrawable background.
        int Theme_DataB3Color = 0;
        int Theme_DataB1Color = 0;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeValue = null;
        cn.galvizo.acg.helper.theme.ThemeColors ThemeGet = null;

        // 0x3 covers a theme change (0x1) and a full rebind (0x2). Example: after invalidateAll
        // the flags are 0x2, and 0x2 & 0x3 = 2, so the theme is read.
        if ((dirtyFlags & 0x3L) != 0) {

                // read Theme
                ThemeValue = cn.galvizo.acg.util.ThemeUtil.theme;
                // Registration is renewed on each pass. If ThemeUtil.theme now refers to another
                // object, the listener follows it; a null value leaves slot 0 with nothing to
                // observe.
                updateRegistration(0, ThemeValue);


                if (ThemeValue != null) {
                    // read Theme.get()
                    ThemeGet = ThemeValue.get();
                }


                if (ThemeGet != null) {
                    // read cn.galvizo.acg.helper.theme.ThemeColors.DataB3Color
                    Theme_DataB3Color = ThemeGet.DataB3Color;
                    // read cn.galvizo.acg.helper.theme.ThemeColors.B1Color
                    Theme_DataB1Color = ThemeGet.B1Color;
                }
        }
        // Uses the same mask as the read above, so the views are only written when fresh colors
        // were read.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.pageIndicator, androidx.databinding.adapters.Converters.convertColorToDrawable(Theme_DataB3Color));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.pageSwitcher, androidx.databinding.adapters.Converters.convertColorToDrawable(Theme_DataB1Color));
        }
    }
    }
