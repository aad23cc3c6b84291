/*
 * Keeps the footer bar's background and its text color in step with the current ThemeColors. A
 * change to the theme holder sets a dirty bit and the base class schedules a rebind.
 * executeBindings then reads the holder's value once and pushes both values to the views. The
 * dirty bits are read and cleared under the instance lock.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.galvizo.emstock.BR;

/**
 * Binds the footer bar container and its text view to the shared theme. ThemeUtil.themeHolder is the only
 * value this binding observes.
 */
public class ItemQuoteFooterBarStockDoctorBindingImpl extends ItemQuoteFooterBarStockDoctorBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Bit 0x1 marks a theme change and 0x2 a full refresh; the constructor's invalidateAll
     * replaces the starting -1 with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemQuoteFooterBarStockDoctorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of bound views: mapBindings returns an array of that size, with the
        // container at index 0 and the text view at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemQuoteFooterBarStockDoctorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, slot 0, which holds the theme holder registration made in
        // executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[0]
            );
        this.barContainer.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Queues the first binding pass, so the views get theme values even if the theme never
        // changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: a full refresh covers every binding, because
                // executeBindings tests mask 0x3 and 0x2 lies inside it.
                mDirtyFlags = 0x2L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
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
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeUtilT, int fieldId) {
        // Only whole-value notifications mark the theme dirty, and ObservableField.set sends these
        // with BR._all; returning true tells the base class to schedule a rebind.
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
            // Taking and clearing the flags in one locked step means a theme change that arrives
            // during the pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeUtilT1 = null;
        cn.galvizo.acg.helper.theme.ThemeColors ThemeUtilT1Data = null;
        // Both values stay 0 when the holder or its value is null, so the bar loses its background
        // resource and the text becomes fully transparent.
        int ThemeUtilT1DataTextColor = 0;
        int ThemeUtilT1DataQuoteFooterBarBg = 0;

        // 0x3 joins the theme bit and the full-refresh bit; for example a theme change leaves 0x1,
        // and 0x1 & 0x3 is nonzero, so the holder is read and registered again.
        if ((dirtyFlags & 0x3L) != 0) {
            // read ThemeUtil.themeHolder
            ThemeUtilT1 = cn.galvizo.acg.util.ThemeUtil.themeHolder;

            // Slot 0 is registered again on every pass, so if ThemeUtil.themeHolder is replaced, the new
            // instance is the one observed.
            updateRegistration(0, ThemeUtilT1);

            if (ThemeUtilT1 != null) {
                // read ThemeUtil.themeHolder.get()
                ThemeUtilT1Data = ThemeUtilT1.get();
            }

            if (ThemeUtilT1Data != null) {
                // read ThemeUtil.themeHolder.get().textColor
                ThemeUtilT1DataTextColor = ThemeUtilT1Data.textColor;
                // read ThemeUtil.themeHolder.get().quoteFooterBarBg
                ThemeUtilT1DataQuoteFooterBarBg = ThemeUtilT1Data.selectorListItemBgB1;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.barContainer.setBackgroundResource(ThemeUtilT1DataQuoteFooterBarBg);
            this.mboundView1.setTextColor(ThemeUtilT1DataTextColor);
        }
    }

    /* flag mapping
        flag 0 (0x1L): ThemeUtil.themeHolder
        flag 1 (0x2L): null
    flag mapping end*/
}
