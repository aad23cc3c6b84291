/*
 * Binds one tip TextView: its text colour comes from the theme's t4Color, and it is shown only
 * while chosenTip.canShowAll(selectedDate, strategyDetail) returns true. Three observables are
 * registered as local fields: ThemeUtil.theme (0, bit 0x1), chosenTip.strategyDetail (1, bit 0x2)
 * and chosenTip.selectedDate (2, bit 0x4). Replacing chosenTip sets bit 0x8, and 0x10 forces a
 * full rebind. executeBindings re-reads the nested observables from the current chosenTip on each
 * relevant pass, so listeners follow the model when it is swapped.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.strategy.StrategyChosenStockModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.VisibilityUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class FooterStrategyChosenTipBindingImpl extends FooterStrategyChosenTipBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView tipText;

    public FooterStrategyChosenTipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped: index 0 is the root FrameLayout and index 1 is the tip text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FooterStrategyChosenTipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 covers the theme, strategyDetail and selectedDate observables. This layout passes
        // no views up to the base class.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tipText = (android.widget.TextView) bindings[1];
        this.tipText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of both the 0x1e visibility mask and the 0x11 colour mask, so a
                // full invalidation reruns both blocks.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 287 maps to chosenTip. Any other id returns false and changes nothing.
        if (287 == variableId) {
            setChosenTip((cn.galvizo.acg.act.value.chosen.StrategyChosenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChosenTip(@Nullable cn.galvizo.acg.act.value.chosen.StrategyChosenViewModel ChosenTip) {
        // The setter registers nothing itself. The model's nested observables are registered in
        // executeBindings, which this rebind request triggers.
        this.chosenTip = ChosenTip;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(287);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cases follow the slot numbers used by updateRegistration: 0 is the theme, 1 is
        // strategyDetail and 2 is selectedDate.
        switch (localFieldId) {
            case 0 :
                return onThemeFieldChange((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onChosenFieldChange((androidx.databinding.ObservableField<cn.galvizo.acg.data.protocol.webapi.strategy.StrategyChosenStockModel>) object, fieldId);
            case 2 :
                return onCountFieldChange((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onThemeFieldChange(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChosenFieldChange(androidx.databinding.ObservableField<cn.galvizo.acg.data.protocol.webapi.strategy.StrategyChosenStockModel> ChosenField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onCountFieldChange(androidx.databinding.ObservableInt CountField, int fieldId) {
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
        cn.galvizo.acg.act.value.chosen.StrategyChosenViewModel chosenTip = this.chosenTip;
        cn.galvizo.acg.helper.theme.ThemeColors themeThemeColors = null;
        int themeT4Color = 0;
        boolean chosenTipCanShowAll = false;
        ObservableField<StrategyChosenStockModel> chosenTipStrategyDetail = null;
        StrategyChosenStockModel chosenTipStrategyDetailGetValue = null;
        ObservableInt chosenTipSelectedDate = null;
        int selectedDateValue = 0;

        // 0x1e combines the strategyDetail, selectedDate, chosenTip and full-rebind bits. For
        // example, a selectedDate change sets 0x4, and 0x4 & 0x1e is nonzero, so canShowAll is
        // evaluated again.
        if ((dirtyFlags & 0x1eL) != 0) {
                if (chosenTip != null) {
                    // read chosenTip.strategyDetail
                    chosenTipStrategyDetail = chosenTip.strategyDetail;
                    // read chosenTip.selectedDate
                    chosenTipSelectedDate = chosenTip.selectedDate;
                }
                // If chosenTip is null, both locals stay null and these calls register nothing on
                // slots 1 and 2.
                updateRegistration(1, chosenTipStrategyDetail);
                updateRegistration(2, chosenTipSelectedDate);
                if (chosenTipStrategyDetail != null) {
                    chosenTipStrategyDetailGetValue = chosenTipStrategyDetail.get();
                }
                // A missing selectedDate observable is passed to canShowAll as 0.
                if (chosenTipSelectedDate != null) {
                    selectedDateValue = chosenTipSelectedDate.get();
                }

                // With no chosenTip, canShowAll stays false and the tip is hidden.
                if (chosenTip != null) {
                    // read chosenTip.canShowAll(selectedDate.value, strategyDetail)
                    chosenTipCanShowAll = chosenTip.canShowAll(selectedDateValue, chosenTipStrategyDetailGetValue);
                }
        }
        // 0x11 is the theme bit plus the full-rebind bit.
        if ((dirtyFlags & 0x11L) != 0) {
                // read ThemeUtil.theme
                ObservableField<ThemeColors> theme = ThemeUtil.theme;
                updateRegistration(0, theme);
                if (theme != null) {
                    themeThemeColors = theme.get();
                }
                // Without a theme the colour stays 0, which as an ARGB int is fully transparent.
                if (themeThemeColors != null) {
                    // read theme.t4Color
                    themeT4Color = themeThemeColors.t4Color;
                }
        }

        if ((dirtyFlags & 0x11L) != 0) {
            this.tipText.setTextColor(themeT4Color);
        }
        // VisibilityUtils.bindInvisibleUnless receives the canShowAll result, so the tip keeps its
        // place in the layout when hidden.
        if ((dirtyFlags & 0x1eL) != 0) {
            VisibilityUtils.bindInvisibleUnless(this.tipText, chosenTipCanShowAll);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): chosenTip.strategyDetail
        flag 2 (0x4L): chosenTip.selectedDate
        flag 3 (0x8L): chosenTip
        flag 4 (0x10L): null
    flag mapping end*/
}
