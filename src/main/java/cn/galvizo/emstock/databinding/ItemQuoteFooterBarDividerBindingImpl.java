/*
 * Keeps the divider's background in step with the current theme. The binding observes
 * ThemeUtil.themeHolder as local field 0, and each executeBindings pass turns the theme's l2Color
 * into a colour drawable for the divider view. No variable is bound, so only theme changes and
 * invalidateAll produce work.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class ItemQuoteFooterBarDividerBindingImpl extends ItemQuoteFooterBarDividerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIds = null;
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemQuoteFooterBarDividerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped, the FrameLayout root at index 0 and the divider at index 1. Only
        // one local field, the theme holder, is observed, which is why the super call passes 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIds));
    }
    private ItemQuoteFooterBarDividerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 lies inside the 0x3 mask tested in executeBindings, so this alone forces
                // the theme to be re-read.
                mDirtyFlags = 0x2L;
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
            // The value is never stored, and true comes back for any id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeUtil_themeHolder, int fieldId) {
        // Only BR._all, which ObservableField sends when its value is set, marks bit 0x1 and
        // returns true. Any other id is ignored.
        switch (fieldId) {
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
        // Flags are read and zeroed under the lock, so bits set during this pass wait for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeColors themeColors = null;
        long themeDirtyFlags = dirtyFlags & 0x3L;
        int themeL2Color = 0;

        if (themeDirtyFlags != 0) {
                ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
                updateRegistration(0, themeHolder);
                if (themeHolder != null) {
                    themeColors = themeHolder.get();
                }
                // With no holder or no theme, themeL2Color stays 0, which Converters turns into a
                // ColorDrawable of colour 0, that is, fully transparent.
                if (themeColors != null) {
                    themeL2Color = themeColors.l2Color;
                }
        }
        if (themeDirtyFlags != 0) {
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(themeL2Color));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
