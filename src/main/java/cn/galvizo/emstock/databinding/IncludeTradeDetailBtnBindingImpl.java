/*
 * Recolours a row of two buttons and a divider from the shared theme. ThemeUtil.themeHolder is
 * observed in slot 0: a change notice from it sets bit 0x1 and invalidateAll sets 0x2, each under
 * the object lock. requestRebind then schedules executeBindings, which takes and clears those bits
 * and reapplies t1Color to the left text, c1Color to the right text and l2Color to the divider
 * background.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class IncludeTradeDetailBtnBindingImpl extends IncludeTradeDetailBtnBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public IncludeTradeDetailBtnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are collected: the root LinearLayout at 0, the right button at 1, the divider
        // at 2 and the left button at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private IncludeTradeDetailBtnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            );
        // Clears the lookup tags mapBindings relied on, now that the fields hold the views.
        this.leftButton.setTag(null);
        this.rightButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.dividerView.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the views get theme colours before any change notice
        // arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a full rebind replaces any partial bits still
                // pending.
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
                // Only slot 0 is registered; any other slot id falls through to false.
                return onChangeThemeHolder((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeHolder(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeHolder, int fieldId) {
        // field id 0 means every property of the observed field changed
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Returning true after marking 0x1 lets the base class schedule the rebind.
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
            // Copy and clear happen together under the lock, so a change that arrives while views
            // are updated raises new bits and another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> mThemeHolderGet = null;
        int mThemeHolderT1Color = 0;
        int mThemeHolderL2Color = 0;
        cn.galvizo.acg.helper.theme.ThemeColors mThemeHolderC1ColorMThemeHolderGet = null;
        int mThemeHolderC1Color = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // read ThemeUtil.themeHolder
                mThemeHolderGet = ThemeUtil.themeHolder;
                // Re-registering on each pass keeps slot 0 listening to whichever holder object is
                // current.
                updateRegistration(0, mThemeHolderGet);


                if (mThemeHolderGet != null) {
                    // read ThemeUtil.themeHolder.get()
                    mThemeHolderC1ColorMThemeHolderGet = mThemeHolderGet.get();
                }


                // With a null holder or value all three colours stay 0, which as an ARGB int is
                // fully transparent.
                if (mThemeHolderC1ColorMThemeHolderGet != null) {
                    // read ThemeUtil.themeHolder.get().t1Color
                    mThemeHolderT1Color = mThemeHolderC1ColorMThemeHolderGet.t1Color;
                    // read ThemeUtil.themeHolder.get().c1Color
                    mThemeHolderC1Color = mThemeHolderC1ColorMThemeHolderGet.c1Color;
                    // read ThemeUtil.themeHolder.get().l2Color
                    mThemeHolderL2Color = mThemeHolderC1ColorMThemeHolderGet.l2Color;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.leftButton.setTextColor(mThemeHolderT1Color);
            this.rightButton.setTextColor(mThemeHolderC1Color);
            ViewBindingAdapter.setBackground(this.dividerView, Converters.convertColorToDrawable(mThemeHolderL2Color));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
