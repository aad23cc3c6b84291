/*
 * Tints a single-view layout: the root TextView, exposed as minuteView, takes the theme's t5Color
 * from ThemeUtil.themeHolder and is recolored whenever that holder's value is replaced. Bit 0x1
 * marks a theme change and 0x2 a full refresh. No variables are stored, so these are the only two
 * causes of a rebind.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class ItemQuoteMinuteBindingImpl extends ItemQuoteMinuteBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ItemQuoteMinuteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There is one bound view, the root itself, which the private constructor hands to the
        // superclass as minuteView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemQuoteMinuteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used for the theme holder.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[0]
        );
        this.mDirtyFlags = -1;
        this.minuteView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is part of the 0x3 mask in executeBindings, so the color is applied on the
                // first pass.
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
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeHolder, int fieldId) {
        // Only BR._all, the id that ObservableField.set reports, marks the theme dirty.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared under the lock so that a change during this pass triggers
        // another.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int themeHolderT5Color = 0;
        ThemeColors themeHolderThemeColors = null;

        if ((dirtyFlags & 0x3L) != 0) {
            ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
            // Registering slot 0 here keeps the binding subscribed to the holder; if the holder or
            // theme is null, the text color becomes 0.
            updateRegistration(0, themeHolder);
            if (themeHolder != null) {
                themeHolderThemeColors = themeHolder.get();
            }
            if (themeHolderThemeColors != null) {
                themeHolderT5Color = themeHolderThemeColors.t5Color;
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            this.minuteView.setTextColor(themeHolderT5Color);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
