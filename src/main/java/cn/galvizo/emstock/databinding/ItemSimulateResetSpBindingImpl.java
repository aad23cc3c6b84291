/*
 * Shows a label between two bars, colored by the current theme. setLabel, also reached through
 * setVariable with id 155, stores the text and sets bit 0x2; a whole-object theme change on slot 0
 * sets 0x1; invalidateAll sets 0x4. executeBindings takes and clears the flags, writes bar and
 * label colors only when 0x5 bits are set, and writes the label text only when 0x6 bits are set.
 * Every read and write of mDirtyFlags happens inside synchronized(this).
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class ItemSimulateResetSpBindingImpl extends ItemSimulateResetSpBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.view.View leftBar;
    @NonNull
    private final android.widget.TextView tvLabel;
    @NonNull
    private final android.view.View rightBar;

    public ItemSimulateResetSpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 4 views, the root, left bar, label and right bar, in that array
        // order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSimulateResetSpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.leftBar = (android.view.View) bindings[1];
        this.leftBar.setTag(null);
        this.tvLabel = (android.widget.TextView) bindings[2];
        this.tvLabel.setTag(null);
        this.rightBar = (android.view.View) bindings[3];
        this.rightBar.setTag(null);
        setRootTag(root);
        // Sets 0x4, which passes both the 0x5 and 0x6 masks, so the first pass writes the colors
        // and the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; pending bits are dropped, but 0x4 alone passes both
                // masks.
                mDirtyFlags = 0x4L;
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
        // 155 is the only id accepted; any other id leaves the label unchanged and returns false,
        // and a value that is not a String throws ClassCastException.
        if (155 == variableId) {
            setLabel((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLabel(@Nullable String Label) {
        // Null is accepted and ends up as the label view's text.
        this.label = Label;
        synchronized(this) {
            // ORs in 0x2 so a pending theme bit is kept.
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged tells listeners about id 155, and requestRebind schedules
        // executeBindings.
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeFieldChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeFieldChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme, int fieldId) {
        // Only BR._all marks the theme dirty; a single-property change returns false.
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
            // Copying and clearing under the lock lets a setLabel call during binding raise fresh
            // bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String label = this.label;
        int androidxDatabindingViewDataBindingSafeUnboxThemeT3Color = 0;
        int androidxDatabindingViewDataBindingSafeUnboxThemeL2Color = 0;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> theme = null;
        cn.galvizo.acg.helper.theme.ThemeColors androidxDatabindingViewDataBindingSafeUnboxTheme = null;

        // 0x5 is a theme change (0x1) or full invalidation (0x4); a label-only change (0x2) skips
        // the theme reads.
        if ((dirtyFlags & 0x5L) != 0) {



                    // read Theme
                    theme = ThemeUtil.theme;
                    // Registering on every pass keeps slot 0 on whatever object ThemeUtil.theme
                    // holds now.
                    updateRegistration(0, theme);
                    // read Theme.get()
                    androidxDatabindingViewDataBindingSafeUnboxTheme = theme != null ? theme.get() : null;


                    // With a null theme both colors stay 0 and are still applied.
                    if (androidxDatabindingViewDataBindingSafeUnboxTheme != null) {
                        // read ThemeColors.t3Color
                        androidxDatabindingViewDataBindingSafeUnboxThemeT3Color = androidxDatabindingViewDataBindingSafeUnboxTheme.t3Color;
                        // read ThemeColors.l2Color
                        androidxDatabindingViewDataBindingSafeUnboxThemeL2Color = androidxDatabindingViewDataBindingSafeUnboxTheme.l2Color;
                    }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // Both bars take the same l2Color, each wrapped in a ColorDrawable.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.leftBar, androidx.databinding.adapters.Converters.convertColorToDrawable(androidxDatabindingViewDataBindingSafeUnboxThemeL2Color));
            this.tvLabel.setTextColor(androidxDatabindingViewDataBindingSafeUnboxThemeT3Color);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rightBar, androidx.databinding.adapters.Converters.convertColorToDrawable(androidxDatabindingViewDataBindingSafeUnboxThemeL2Color));
        }
        // Example: after setLabel alone dirty is 0x2, so 0x2 & 0x5 is 0 and only this text write
        // runs.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabel, label);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Theme
        flag 1 (0x2L): label
        flag 2 (0x4L): null
    flag mapping end*/
}
