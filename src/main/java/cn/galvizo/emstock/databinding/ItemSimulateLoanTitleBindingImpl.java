/*
 * Themes a fixed row of one image and four labels from ThemeUtil.themeHolder and binds no data. A
 * theme change sets bit 0x1 and invalidateAll sets 0x2. When either bit is set, executeBindings
 * reads the current ThemeColors and paints the row background with backGray. It also hands imgFund
 * to BindingAdapters.bindImageSrc for the image and gives all four labels textColor3.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class ItemSimulateLoanTitleBindingImpl extends ItemSimulateLoanTitleBinding {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    @NonNull
    private final android.widget.ImageView mboundView1;

    @NonNull
    private final android.widget.TextView mboundView2;

    @NonNull
    private final android.widget.TextView mboundView3;

    @NonNull
    private final android.widget.TextView mboundView4;

    @NonNull
    private final android.widget.TextView mboundView5;

    private long mDirtyFlags = -1L;

    public ItemSimulateLoanTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, all found through binding tags since sViewsWithIds is null: the row layout,
        // the image and the four labels.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds)
        );
    }

    private ItemSimulateLoanTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot, for the theme holder; the base class holds no views.
        super(bindingComponent, root, 1);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 0x2, covered by the 0x3 mask, forcing a full repaint.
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
        }
        return false;
    }

    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme, int fieldId) {
        switch (fieldId) {
            // A whole-value change, reported by ObservableField.set as BR._all, marks bit 0x1;
            // true asks the base class to rebind.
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
        // textHex3 starts at 0 so that, without theme colors, the background becomes transparent;
        // icon1 and textHex get the same 0 in both else branches.
        int textHex3 = 0;
        int icon1;
        int textHex;

        if (themeDirty != 0) {
            androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeHolder = ThemeUtil.themeHolder;
            // Registered again on each pass so a replaced holder is followed and its changes reach
            // onFieldChange case 0.
            updateRegistration(0, themeHolder);
            if (themeHolder != null) {
                themeColors = themeHolder.get();
            }

            if (themeColors != null) {
                textHex3 = themeColors.backGray;
                icon1 = themeColors.imgFund;
                textHex = themeColors.textColor3;
            } else {
                textHex = 0;
                icon1 = 0;
            }
        } else {
            textHex = 0;
            icon1 = 0;
        }
        // Runs only when a bit is set, so the zero placeholders never overwrite the current look;
        // when themeColors is null, an icon value of 0 reaches bindImageSrc and the labels turn
        // transparent.
        if (themeDirty != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(textHex3));
            cn.galvizo.acg.share.binding.BindingAdapters.bindImageSrc(this.mboundView1, icon1);
            this.mboundView2.setTextColor(textHex);
            this.mboundView3.setTextColor(textHex);
            this.mboundView4.setTextColor(textHex);
            this.mboundView5.setTextColor(textHex);
        }
    }
}
