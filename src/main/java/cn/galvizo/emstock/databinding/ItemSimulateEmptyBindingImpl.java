/*
 * Colors an empty-state row from the shared theme and binds no data. The root's background, the
 * single label's text color and the divider's background all come from ThemeUtil.themeHolder. A
 * theme change sets bit 0x1 and the constructor's invalidateAll sets 0x2. executeBindings writes
 * all three views whenever either bit is present.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class ItemSimulateEmptyBindingImpl extends ItemSimulateEmptyBinding {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    @NonNull
    private final android.widget.TextView mboundView1;

    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x2; every later
     * access is under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public ItemSimulateEmptyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root layout in 0, the label in 1, and in 2 the divider, which the base
        // class keeps as dividerView.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds)
        );
    }

    private ItemSimulateEmptyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (android.view.View) bindings[2]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.dividerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 0x2, which the 0x3 mask in executeBindings includes, so
            // all three views are repainted.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the theme holder registered in executeBindings, is observed.
        switch (localFieldId) {
            case 0:
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme, int fieldId) {
        switch (fieldId) {
            // A whole-value change, reported by ObservableField.set as BR._all, marks bit 0x1;
            // returning true asks the base class to schedule a rebind.
            case BR._all:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Take and clear under the lock so a change made during this pass triggers another one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.helper.theme.ThemeColors themeColors = null;
        long themeDirty = dirtyFlags & 0x3L;
        // Starts at 0 so that, without theme colors, the root gets a transparent background,
        // matching the zero fallbacks of the other two colors.
        int backColor = 0;
        int textColor;
        int lineColor;
        if (themeDirty != 0) {
            androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeHolder = ThemeUtil.themeHolder;
            // Registered again on each pass so a replaced holder is followed and its changes reach
            // onFieldChange case 0.
            updateRegistration(0, themeHolder);
            if (themeHolder != null) {
                themeColors = themeHolder.get();
            }
            if (themeColors != null) {
                backColor = themeColors.backColor;
                textColor = themeColors.textColor3;
                lineColor = themeColors.line2Color;
            } else {
                lineColor = 0;
                textColor = 0;
            }
        } else {
            lineColor = 0;
            textColor = 0;
        }
        // Skipped when neither bit is set, so the zero placeholders never overwrite the current
        // colors; with null theme colors all three views turn transparent.
        if (themeDirty != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(backColor));
            this.mboundView1.setTextColor(textColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.dividerView, androidx.databinding.adapters.Converters.convertColorToDrawable(lineColor));
        }
    }
}
