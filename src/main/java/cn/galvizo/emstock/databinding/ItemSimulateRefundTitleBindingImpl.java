/*
 * Keeps the refund table header in the current theme colors and icon. The constructor takes six
 * views, the root layout, an icon and four column labels, then calls invalidateAll for a first
 * bind. A whole-object theme change on slot 0 sets bit 0x1 and reports true so a rebind follows.
 * executeBindings takes and clears the flags, registers ThemeUtil.theme again, reads background
 * color, icon and text color, and applies them. Every read and write of mDirtyFlags happens inside
 * synchronized(this).
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class ItemSimulateRefundTitleBindingImpl extends ItemSimulateRefundTitleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.ImageView icon;
    @NonNull
    private final android.widget.TextView tvCol1;
    @NonNull
    private final android.widget.TextView tvCol2;
    @NonNull
    private final android.widget.TextView tvCol3;
    @NonNull
    private final android.widget.TextView tvCol4;

    public ItemSimulateRefundTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 6 views, and their order in the array decides which field each one
        // is stored in.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemSimulateRefundTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field gives slot 0, used for the theme field.
        super(bindingComponent, root, 1
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.icon = (android.widget.ImageView) bindings[1];
        this.icon.setTag(null);
        this.tvCol1 = (android.widget.TextView) bindings[2];
        this.tvCol1.setTag(null);
        this.tvCol2 = (android.widget.TextView) bindings[3];
        this.tvCol2.setTag(null);
        this.tvCol3 = (android.widget.TextView) bindings[4];
        this.tvCol3.setTag(null);
        this.tvCol4 = (android.widget.TextView) bindings[5];
        this.tvCol4.setTag(null);
        setRootTag(root);
        // Sets 0x2, which lies inside the 0x3 mask, so the first pass applies the theme before any
        // theme event has come.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; a pending 0x1 bit is dropped, but 0x2 alone already
                // passes the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any id, because the header binds only to the theme.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the theme registered in executeBindings; other slot ids return false.
            case 0 :
                return onThemeFieldChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeFieldChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme, int fieldId) {
        // Only BR._all marks the theme dirty; a change for a single property id returns false.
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
            // Copying and clearing under the lock lets a theme change during binding set new bits
            // and schedule a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxThemeB2Color = 0;
        int androidxDatabindingViewDataBindingSafeUnboxThemeImgRefund = 0;
        int androidxDatabindingViewDataBindingSafeUnboxThemeT3Color = 0;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> theme = null;
        cn.galvizo.acg.helper.theme.ThemeColors androidxDatabindingViewDataBindingSafeUnboxTheme = null;

        if ((dirtyFlags & 0x3L) != 0) {



                    // read Theme
                    theme = ThemeUtil.theme;
                    // Registering on every pass keeps slot 0 on the object ThemeUtil.theme holds
                    // now.
                    updateRegistration(0, theme);
                    // read Theme.get()
                    androidxDatabindingViewDataBindingSafeUnboxTheme = theme != null ? theme.get() : null;


                    // With a null theme the background, icon value and text colors all stay 0 and
                    // are still applied below.
                    if (androidxDatabindingViewDataBindingSafeUnboxTheme != null) {
                        // read ThemeColors.b2Color
                        androidxDatabindingViewDataBindingSafeUnboxThemeB2Color = androidxDatabindingViewDataBindingSafeUnboxTheme.b2Color;
                        // read ThemeColors.imgRefund
                        androidxDatabindingViewDataBindingSafeUnboxThemeImgRefund = androidxDatabindingViewDataBindingSafeUnboxTheme.imgRefund;
                        // read ThemeColors.t3Color
                        androidxDatabindingViewDataBindingSafeUnboxThemeT3Color = androidxDatabindingViewDataBindingSafeUnboxTheme.t3Color;
                    }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The background here goes on the root layout itself, wrapped in a ColorDrawable from
            // b2Color.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(androidxDatabindingViewDataBindingSafeUnboxThemeB2Color));
            // imgRefund is passed as an int to the app's bindImageSrc adapter, which sets the
            // icon.
            cn.galvizo.acg.share.binding.BindingAdapters.bindImageSrc(this.icon, androidxDatabindingViewDataBindingSafeUnboxThemeImgRefund);
            this.tvCol1.setTextColor(androidxDatabindingViewDataBindingSafeUnboxThemeT3Color);
            this.tvCol2.setTextColor(androidxDatabindingViewDataBindingSafeUnboxThemeT3Color);
            this.tvCol3.setTextColor(androidxDatabindingViewDataBindingSafeUnboxThemeT3Color);
            this.tvCol4.setTextColor(androidxDatabindingViewDataBindingSafeUnboxThemeT3Color);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Theme
        flag 1 (0x2L): null
    flag mapping end*/
}
