/*
 * Colours the four cells of a daily-data header row with the theme's t3Color from the shared
 * ThemeUtil.theme observable. There is no view model. A full rebind (0x2) or a theme change (0x1)
 * makes executeBindings re-register the theme in slot 0, read its colour and apply it to every
 * cell.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class ItemFundHistoryDailyDataHeaderBindingImpl extends ItemFundHistoryDailyDataHeaderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView cell1Text;
    @NonNull
    private final android.widget.TextView cell2Text;
    @NonNull
    private final android.widget.TextView cell3Text;
    @NonNull
    private final android.widget.TextView cell4Text;

    public ItemFundHistoryDailyDataHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five tagged views are collected: the root at index 0 and the cells at indices 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemFundHistoryDailyDataHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.cell1Text = (android.widget.TextView) bindings[1];
        this.cell1Text.setTag(null);
        this.cell2Text = (android.widget.TextView) bindings[2];
        this.cell2Text.setTag(null);
        this.cell3Text = (android.widget.TextView) bindings[3];
        this.cell3Text.setTag(null);
        this.cell4Text = (android.widget.TextView) bindings[4];
        this.cell4Text.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here the full-rebind bit is 0x2, because this binding has no view-model bit.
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
        // Returns true for any id without storing anything, since this binding holds no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is where executeBindings registers ThemeUtil.theme.
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ui, int fieldId) {
        switch (fieldId) {
            // Replacing the theme value reports BR._all, which sets bit 0x1 and schedules a
            // rebind.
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
        // The flags are snapshotted and cleared together, so a theme change during binding starts
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        ThemeColors themeColors = null;
        int viewModelThemeT3Color = 0;

        // 0x3 covers both bits, so every pass reads the theme. With no ThemeColors the colour
        // stays 0, and the cells' text becomes fully transparent.
        if ((dirtyFlags & 0x3L) != 0) {
            ObservableField<ThemeColors> theme = ThemeUtil.theme;
            updateRegistration(0, theme);
            if (theme != null) {
                // read ThemeUtil.theme.get()
                themeColors = theme.get();
            }
            if (themeColors != null) {
                viewModelThemeT3Color = themeColors.t3Color;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.cell1Text.setTextColor(viewModelThemeT3Color);
            this.cell2Text.setTextColor(viewModelThemeT3Color);
            this.cell3Text.setTextColor(viewModelThemeT3Color);
            this.cell4Text.setTextColor(viewModelThemeT3Color);
        }
    }
    // dirty flag: 0x1 theme, 0x2 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
