/*
 * Keeps a positions table header row painted in the current theme colors. The constructor takes
 * seven views from the array mapBindings returns and calls invalidateAll to schedule a first bind.
 * A whole-object change of the theme arrives through onFieldChange on local slot 0, sets bit 0x1
 * of mDirtyFlags and reports true so a rebind follows. executeBindings takes and clears the flags,
 * registers ThemeUtil.theme again, reads three colors and applies them to the background layout,
 * the four column labels and the divider. Every read and write of mDirtyFlags happens inside
 * synchronized(this).
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class ItemSimulatePositionsTitleBindingImpl extends ItemSimulatePositionsTitleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout bgLayout;
    @NonNull
    private final android.widget.TextView tvCol1;
    @NonNull
    private final android.widget.TextView tvCol2;
    @NonNull
    private final android.widget.TextView tvCol3;
    @NonNull
    private final android.widget.TextView tvCol4;
    @NonNull
    private final android.view.View divider;

    public ItemSimulatePositionsTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 7 views from the root, and their order in the array decides which
        // field each one lands in below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemSimulatePositionsTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observable slot, index 0, which executeBindings fills
        // with the theme field.
        super(bindingComponent, root, 1
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bgLayout = (android.widget.LinearLayout) bindings[1];
        this.bgLayout.setTag(null);
        this.tvCol1 = (android.widget.TextView) bindings[2];
        this.tvCol1.setTag(null);
        this.tvCol2 = (android.widget.TextView) bindings[3];
        this.tvCol2.setTag(null);
        this.tvCol3 = (android.widget.TextView) bindings[4];
        this.tvCol3.setTag(null);
        this.tvCol4 = (android.widget.TextView) bindings[5];
        this.tvCol4.setTag(null);
        this.divider = (android.view.View) bindings[6];
        this.divider.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, which lies inside the 0x3 mask, so the first executeBindings applies every
        // color even if no theme event has come yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending 0x1 bit is dropped; nothing is lost,
                // because 0x2 alone already passes the 0x3 test that guards all work.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the all-ones starting value that is replaced
            // with 0x2 in the constructor.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any variableId, because this header binds only to
        // the theme.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the theme registered in executeBindings; any other slot id returns false and
        // schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onThemeFieldChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeFieldChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme, int fieldId) {
        // Only BR._all marks the theme dirty; a change reported for a single property id returns
        // false and does not rebind.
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
            // Flags are copied and cleared under the lock, so a change that lands while the views
            // are being set raises new bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxThemeB2Color = 0;
        int androidxDatabindingViewDataBindingSafeUnboxThemeT3Color = 0;
        int androidxDatabindingViewDataBindingSafeUnboxThemeL2Color = 0;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> theme = null;
        cn.galvizo.acg.helper.theme.ThemeColors androidxDatabindingViewDataBindingSafeUnboxTheme = null;

        // The 0x3 mask covers a theme change (0x1) and a full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                    // read Theme
                    theme = ThemeUtil.theme;
                    // Registering on every pass means that if ThemeUtil.theme now points to
                    // another field object, slot 0 follows the new one.
                    updateRegistration(0, theme);
                    // read Theme.get()
                    androidxDatabindingViewDataBindingSafeUnboxTheme = theme != null ? theme.get() : null;


                    // With a null field or a null value the three colors stay 0 and are still
                    // applied below, so the labels get color 0, which is fully transparent.
                    if (androidxDatabindingViewDataBindingSafeUnboxTheme != null) {
                        // read ThemeColors.b2Color
                        androidxDatabindingViewDataBindingSafeUnboxThemeB2Color = androidxDatabindingViewDataBindingSafeUnboxTheme.b2Color;
                        // read ThemeColors.t3Color
                        androidxDatabindingViewDataBindingSafeUnboxThemeT3Color = androidxDatabindingViewDataBindingSafeUnboxTheme.t3Color;
                        // read ThemeColors.l2Color
                        androidxDatabindingViewDataBindingSafeUnboxThemeL2Color = androidxDatabindingViewDataBindingSafeUnboxTheme.l2Color;
                    }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // convertColorToDrawable wraps the int color in a ColorDrawable, since setBackground
            // takes a Drawable, not a color.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bgLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(androidxDatabindingViewDataBindingSafeUnboxThemeB2Color));
            this.tvCol1.setTextColor(androidxDatabindingViewDataBindingSafeUnboxThemeT3Color);
            this.tvCol2.setTextColor(androidxDatabindingViewDataBindingSafeUnboxThemeT3Color);
            this.tvCol3.setTextColor(androidxDatabindingViewDataBindingSafeUnboxThemeT3Color);
            this.tvCol4.setTextColor(androidxDatabindingViewDataBindingSafeUnboxThemeT3Color);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, androidx.databinding.adapters.Converters.convertColorToDrawable(androidxDatabindingViewDataBindingSafeUnboxThemeL2Color));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Theme
        flag 1 (0x2L): null
    flag mapping end*/
}
