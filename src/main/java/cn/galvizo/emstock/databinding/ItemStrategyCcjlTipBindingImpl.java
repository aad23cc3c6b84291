/*
 * Binds the tip row to the shared theme only. It takes no variables, observes
 * ThemeUtil.themeHolder, and on each pass paints the container background, both side bars and the
 * label text from that theme's colours. A change to the holder sets a dirty bit and requests a
 * rebind. executeBindings then copies and clears the bits under the lock before applying the
 * colours.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import cn.galvizo.emstock.BR;

public class ItemStrategyCcjlTipBindingImpl extends ItemStrategyCcjlTipBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is found by id; all four views come from tags.
        sViewsWithIds = null;
    }
    /**
     * Every bit starts set, so the first pass applies all colours.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout containerLayout;
    @NonNull
    private final android.view.View leftBar;
    @NonNull
    private final android.view.View rightBar;

    public ItemStrategyCcjlTipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemStrategyCcjlTipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed field slot, the theme holder at localFieldId 0; bindings[1] becomes
        // labelView.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            );
        this.containerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.leftBar = (android.view.View) bindings[2];
        this.leftBar.setTag(null);
        this.rightBar = (android.view.View) bindings[3];
        this.rightBar.setTag(null);
        this.labelView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone passes the 0x3 mask, so a full invalidation repaints every view.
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
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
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
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeUtilthemeHolder, int fieldId) {
        // Only a whole-value change of the holder marks bit 0x1; other property ids cause no
        // rebind.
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
        int labelViewAndroidColorColors = 0;
        // The holder is read on every pass but is only used when a mask bit is set.
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeUtilthemeHolder = cn.galvizo.acg.util.ThemeUtil.themeHolder;
        cn.galvizo.acg.helper.theme.ThemeColors themeColors = null;
        int containerLayoutAndroidColorColors = 0;
        int leftBarAndroidColorColors = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // Registering slot 0 routes later holder changes to onThemeChanged.
            updateRegistration(0, ThemeUtilthemeHolder);
            if (ThemeUtilthemeHolder != null) {
                themeColors = ThemeUtilthemeHolder.get();
            }

            // With a null holder or an empty value, all three colours stay 0, which the setters
            // below apply as a fully transparent colour.
            if (themeColors != null) {
                // read theme.b2Color
                containerLayoutAndroidColorColors = themeColors.b2Color;
                // read theme.t3Color
                labelViewAndroidColorColors = themeColors.t3Color;
                // read theme.l2Color
                leftBarAndroidColorColors = themeColors.l2Color;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.containerLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(containerLayoutAndroidColorColors));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.leftBar, androidx.databinding.adapters.Converters.convertColorToDrawable(leftBarAndroidColorColors));
            // The right bar uses the same l2 colour as the left bar.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rightBar, androidx.databinding.adapters.Converters.convertColorToDrawable(leftBarAndroidColorColors));
            this.labelView.setTextColor(labelViewAndroidColorColors);
        }
    }
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): null
      flag mapping end*/
}
