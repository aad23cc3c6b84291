/*
 * Binds the share popup's three option rows to boolean variables and its colors to the shared
 * theme holder. Each setter stores its flag, sets its own dirty bit and requests a rebind. Theme
 * changes arrive through the listener registered on ThemeUtil.themeHolder. executeBindings takes
 * and clears the bits, restyles every themed view when the theme or a full invalidation is
 * pending, and re-evaluates only the rows whose flag changed.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.emstock.R;

public class PopQuoteShareBindingImpl extends PopQuoteShareBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The view with id share_container is mapped at slot 10 and passed to the superclass as
        // shareIcon.
        sViewsWithIds.put(R.id.share_container, 10);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Bits: 0x1 theme, 0x2 wechatSelected, 0x4 momentsSelected, 0x8 qqSelected, 0x10 full
     * invalidation.
     */
    private long mDirtyFlags = -1L;

    public PopQuoteShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private PopQuoteShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                     Object[] bindings) {
        // Slot order differs from field order: wechatBtn is slot 6, momentsBtn slot 2 and qqBtn
        // slot 4.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[10]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[4]
                , (android.view.View) bindings[8]
                , (android.widget.TextView) bindings[9]
        );
        this.wechatBtn.setTag(null);
        this.momentsBtn.setTag(null);
        this.qqBtn.setTag(null);
        this.divider.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.cancelButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is in every mask, so the first pass applies the theme and all three row flags.
            mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Values are unboxed into boolean parameters, so a null Boolean throws; unknown ids return
        // false.
        if (242 == variableId) {
            setWechatSelected((Boolean) variable);
        } else if (247 == variableId) {
            setMomentsSelected((Boolean) variable);
        } else if (248 == variableId) {
            setQqSelected((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setWechatSelected(boolean wechatSelected) {
        // Only the dirty-bit update is locked. Bit 0x2 limits the next pass to wechatBtn's row
        // unless 0x1 or 0x10 is also pending.
        this.wechatSelected = wechatSelected;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(242);
        super.requestRebind();
    }

    @Override
    public void setMomentsSelected(boolean momentsSelected) {
        this.momentsSelected = momentsSelected;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(247);
        super.requestRebind();
    }

    @Override
    public void setQqSelected(boolean qqSelected) {
        this.qqSelected = qqSelected;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(248);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeThemeTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeThemeTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeTheme, int fieldId) {
        // Only a BR._all change of the holder counts; other ids return false.
        if (fieldId == cn.galvizo.emstock.BR._all) {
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
        // Snapshot and clear together, so bits set during the pass wait for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean wechatSelected = this.wechatSelected;
        int eT3 = 0;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeTheme = cn.galvizo.acg.util.ThemeUtil.themeHolder;
        int f1 = 0;
        boolean momentsSelected = this.momentsSelected;
        int eT1 = 0;
        int eBg2 = 0;
        boolean qqSelected = this.qqSelected;
        int eT2 = 0;
        int eB4 = 0;
        cn.galvizo.acg.helper.theme.ThemeColors theme = null;

        if ((dirtyFlags & 0x11L) != 0) {

            updateRegistration(0, ThemeTheme);

            if (ThemeTheme != null) {
                // read ThemeTheme.get()
                theme = ThemeTheme.get();
            }

            // A null theme leaves every value 0, which clears the item backgrounds and makes text
            // and the divider transparent.
            if (theme != null) {
                f1 = theme.itemBackgroundRes;
                eT3 = theme.labelTextColor;
                eT1 = theme.panelBackgroundColor;
                eT2 = theme.accentTextColor;
                eB4 = theme.rippleColor;
                eBg2 = theme.dividerColor;
            }
        }

        if ((dirtyFlags & 0x11L) != 0) {
            this.wechatBtn.setBackgroundResource(f1);
            this.momentsBtn.setBackgroundResource(f1);
            this.qqBtn.setBackgroundResource(f1);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, androidx.databinding.adapters.Converters.convertColorToDrawable(eBg2));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidx.databinding.adapters.Converters.convertColorToDrawable(eT1));
            this.mboundView3.setTextColor(eT3);
            this.mboundView5.setTextColor(eT3);
            this.mboundView7.setTextColor(eT3);
            // cancelButton takes accentTextColor for its text, rippleColor through
            // bindForegroundRippleColor, and the same panel color as mboundView1 for its
            // background.
            this.cancelButton.setTextColor(eT2);
            cn.galvizo.acg.share.binding.BindingAdapters.bindForegroundRippleColor(this.cancelButton, eB4);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.cancelButton, androidx.databinding.adapters.Converters.convertColorToDrawable(eT1));
        }
        // Example: after setMomentsSelected(true) alone, the snapshot is 0x4. Only the 0x14 block
        // runs, and the theme is neither read nor re-registered.
        if ((dirtyFlags & 0x12L) != 0) {
            cn.galvizo.acg.share.binding.BindingAdapters.bindGoneUnless(this.wechatBtn, wechatSelected);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            cn.galvizo.acg.share.binding.BindingAdapters.bindGoneUnless(this.momentsBtn, momentsSelected);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            cn.galvizo.acg.share.binding.BindingAdapters.bindGoneUnless(this.qqBtn, qqSelected);
        }
    }
}
