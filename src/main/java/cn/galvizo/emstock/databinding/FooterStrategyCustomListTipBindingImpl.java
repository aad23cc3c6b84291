/*
 * Colours a single TextView from the shared ThemeUtil.currentTheme; the layout has no variables to
 * bind. The theme field is registered in slot 0, its notifications set bit 0x1, and invalidateAll
 * sets 0x2. executeBindings clears the bits under the lock and applies the theme's t3Color when
 * either bit is set.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.galvizo.acg.util.ThemeUtil;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.emstock.BR;

public class FooterStrategyCustomListTipBindingImpl extends FooterStrategyCustomListTipBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Fully set until invalidateAll in the constructor replaces it with 0x2; any non-zero value
     * means a pass is pending.
     */
    private long mDirtyFlags = -1L;

    public FooterStrategyCustomListTipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 bound views: the FrameLayout at index 0 and the TextView at index 1; one observable
        // slot is passed to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FooterStrategyCustomListTipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies in the 0x3 mask, so the next pass registers the theme field and sets
                // the text colour.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThemeField((androidx.databinding.ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeField(androidx.databinding.ObservableField<ThemeColors> ThemeField, int fieldId) {
        // Only a whole-object notification (BR._all) sets 0x1 and returns true, asking the base
        // class to schedule a rebind; other ids are ignored.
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
        ThemeColors theme = null;
        int themeTextColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                androidx.databinding.ObservableField<ThemeColors> themeField = ThemeUtil.currentTheme;
                // Registering on every pass keeps the listener on ThemeUtil.currentTheme; a null
                // field or theme leaves the colour at 0.
                updateRegistration(0, themeField);
                if (themeField != null) {
                    theme = themeField.get();
                }
                if (theme != null) {
                    themeTextColor = theme.t3Color;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setTextColor(themeTextColor);
        }
    }
}
