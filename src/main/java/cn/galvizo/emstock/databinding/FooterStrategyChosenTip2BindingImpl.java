/*
 * Shows or hides one TextView from a StrategyChosenViewModel and colours it from the shared
 * ThemeUtil.currentTheme. Visibility comes from chosenItem.canShowAll, fed by the current values
 * of the item's selectedDate ObservableInt and strategyDetail ObservableField. Both are observed,
 * so changes to them cause a rebind. Setters and callbacks set bits in mDirtyFlags and request a
 * rebind, and executeBindings takes and clears them under the lock.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import cn.galvizo.acg.act.value.chosen.StrategyChosenViewModel;
import cn.galvizo.acg.data.protocol.webapi.strategy.StrategyChosenStockModel;
import cn.galvizo.acg.util.ThemeUtil;

import cn.galvizo.acg.helper.theme.ThemeColors;

import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.emstock.BR;

public class FooterStrategyChosenTip2BindingImpl extends FooterStrategyChosenTip2Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Bits: 0x1 theme, 0x2 strategyDetail, 0x4 selectedDate, 0x8 chosenItem, 0x10 full
     * invalidation. Fully set until the constructor's invalidateAll replaces it with 0x10, and any
     * non-zero value makes hasPendingBindings true.
     */
    private long mDirtyFlags = -1L;

    public FooterStrategyChosenTip2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FooterStrategyChosenTip2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable slots: 0 for the theme, 1 for strategyDetail and 2 for selectedDate. The 2
        // mapped views are the FrameLayout and the TextView.
        super(bindingComponent, root, 3
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in both the 0x1e and 0x11 masks, so the next pass refreshes visibility
                // and colour.
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 303 is known, and it must carry a StrategyChosenViewModel or null, otherwise the
        // cast throws ClassCastException. Other ids return false.
        boolean variableSet = true;
        if (303 == variableId) {
            setChosenItem((StrategyChosenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setChosenItem(@Nullable StrategyChosenViewModel chosenItem) {
        this.chosenItem = chosenItem;
        synchronized(this) {
            // 0x8 is in the 0x1e mask, so the next pass re-reads the item's observables and moves
            // the slot 1 and 2 listeners onto them.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(303);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThemeField((ObservableField<ThemeColors>) object, fieldId);
            case 1 :
                return onChangeChosenItemStockModel((ObservableField<StrategyChosenStockModel>) object, fieldId);
            case 2 :
                return onChangeChosenItemState((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeField(ObservableField<ThemeColors> ThemeField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChosenItemStockModel(ObservableField<StrategyChosenStockModel> ChosenItemStockModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChosenItemState(ObservableInt ChosenItemState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        StrategyChosenViewModel chosenItem = this.chosenItem;
        ThemeColors theme = null;
        int themeTextColor = 0;
        ObservableField<StrategyChosenStockModel> chosenItemStockModel = null;
        boolean showTip = false;
        ObservableInt chosenItemState = null;
        StrategyChosenStockModel chosenItemStockModelGet = null;
        int chosenItemStateGet = 0;

        if ((dirtyFlags & 0x1eL) != 0) {

                if (chosenItem != null) {
                    chosenItemStockModel = chosenItem.strategyDetail;
                    chosenItemState = chosenItem.selectedDate;
                }
            // Registering here rather than in the setter keeps slots 1 and 2 on the current item's
            // observables. A null item passes null, which leaves both slots without a listener.
            updateRegistration(1, chosenItemStockModel);
            updateRegistration(2, chosenItemState);

                if (chosenItemStockModel != null) {
                    chosenItemStockModelGet = chosenItemStockModel.get();
                }
                if (chosenItemState != null) {
                    chosenItemStateGet = chosenItemState.get();
                }

                if (chosenItem != null) {
                    showTip = chosenItem.canShowAll(chosenItemStateGet, chosenItemStockModelGet);
                }
        }
        if ((dirtyFlags & 0x11L) != 0) {

                ObservableField<ThemeColors> themeField = ThemeUtil.currentTheme;
                updateRegistration(0, themeField);
                if (themeField != null) {
                    theme = themeField.get();
                }
                if (theme != null) {
                    themeTextColor = theme.t3Color;
                }
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // Text colour is the theme's t3Color, or 0 when the theme field or theme is null.
            this.mboundView1.setTextColor(themeTextColor);
        }
        if ((dirtyFlags & 0x1eL) != 0) {

            BindingAdapters.setVisible(this.mboundView1, showTip);
        }
    }
}
