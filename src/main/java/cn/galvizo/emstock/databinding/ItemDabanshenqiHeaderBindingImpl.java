/*
 * Colours the four header texts with the theme's t3Color and keeps them in step with theme
 * changes. The theme holder is watched as local field 0. Its change callback sets dirty bit 0x1,
 * and invalidateAll sets 0x2. executeBindings takes and clears the bits, then reads the colour and
 * applies it to all four texts when either bit is set.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class ItemDabanshenqiHeaderBindingImpl extends ItemDabanshenqiHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemDabanshenqiHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are used: slot 0 is the root layout and slots 1 to 4 are the header texts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemDabanshenqiHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.fourthText.setTag(null);
        setRootTag(root);
        // Sets the all bit so the theme colour is applied on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the theme holder registered in executeBindings; returning true makes
                // the base class schedule a rebind.
                return onThemeChange((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChange(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme,
        int fieldId) {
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
        synchronized(this) {
            // The bits are copied and cleared under the lock so a theme change during binding is
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int theme0T3Color = 0;
        ObservableField<ThemeColors> theme = null;
        cn.galvizo.acg.helper.theme.ThemeColors theme0 = null;

        // 0x3 means theme or all. Registering on every pass keeps the holder watched, and with a
        // null holder or value the colour stays 0.
        if ((dirtyFlags & 0x3L) != 0) {
                theme = ThemeUtil.themeHolder;
                updateRegistration(0, theme);
                if (theme != null) {
                    // read theme.get()
                    theme0 = theme.get();
                }

                if (theme0 != null) {
                    // read theme.t3Color
                    theme0T3Color = theme0.t3Color;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.firstText.setTextColor(theme0T3Color);
            this.secondText.setTextColor(theme0T3Color);
            this.thirdText.setTextColor(theme0T3Color);
            this.fourthText.setTextColor(theme0T3Color);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: theme
        0x2L: all
    */
}
