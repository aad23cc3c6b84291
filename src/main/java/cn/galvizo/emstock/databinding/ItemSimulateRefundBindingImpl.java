/*
 * Fills one refund row from a SecuShare record and the current theme. setSecuShare, also reached
 * through setVariable with id 155, stores the record and sets bit 0x2; a whole-object theme change
 * on slot 0 sets 0x1; invalidateAll sets 0x4. executeBindings takes and clears these bits, reads
 * the theme and record, formats new price, market value and total through SimulateUtil, and writes
 * colors only when 0x5 bits are set and text only when 0x6 bits are set. The total's text color
 * depends on both inputs, so any set bit recomputes it. Every read and write of mDirtyFlags
 * happens inside synchronized(this).
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.simulate.SimulateUtil;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

import nano.SecuShareResponse;

public class ItemSimulateRefundBindingImpl extends ItemSimulateRefundBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView tvStockName;
    @NonNull
    private final android.widget.TextView tvMoneyName;
    @NonNull
    private final android.widget.TextView tvGcRate;
    @NonNull
    private final android.widget.TextView tvMarketValue;
    @NonNull
    private final android.widget.TextView tvTotalPl;
    @NonNull
    private final android.view.View divider;

    public ItemSimulateRefundBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 8 views; bindings[1] goes to the parent's public container and the
        // rest fill the private fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemSimulateRefundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent constructor assigns container from bindings[1], so it is already set when its
        // tag is cleared on the next line.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            );
        this.container.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvStockName = (android.widget.TextView) bindings[2];
        this.tvStockName.setTag(null);
        this.tvMoneyName = (android.widget.TextView) bindings[3];
        this.tvMoneyName.setTag(null);
        this.tvGcRate = (android.widget.TextView) bindings[4];
        this.tvGcRate.setTag(null);
        this.tvMarketValue = (android.widget.TextView) bindings[5];
        this.tvMarketValue.setTag(null);
        this.tvTotalPl = (android.widget.TextView) bindings[6];
        this.tvTotalPl.setTag(null);
        this.divider = (android.view.View) bindings[7];
        this.divider.setTag(null);
        setRootTag(root);
        // Sets 0x4, which lies inside every mask used in executeBindings (0x5, 0x6, 0x7), so the
        // first pass writes all texts and colors.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; pending bits are dropped, but 0x4 alone passes each
                // mask, so no view is skipped.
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
        // 155 is the only id this row accepts; any other id leaves state as it was and returns
        // false.
        if (155 == variableId) {
            // An object of any other type here throws ClassCastException.
            setSecuShare((SecuShareResponse.SecuShare_Response.SecuShare) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSecuShare(@Nullable SecuShareResponse.SecuShare_Response.SecuShare SecuShare) {
        // Null is accepted; the texts then become null and the amounts are formatted from 0.
        this.secuShare = SecuShare;
        synchronized(this) {
            // ORs bit 0x2 in, so a pending theme bit stays set.
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged tells listeners on this binding about id 155, and requestRebind
        // schedules executeBindings to show the new record.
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
            // Copying and clearing under the lock means a setSecuShare call made during binding
            // sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String secuShareStockName = null;
        long secuShareTotalpl = 0;
        int androidxDatabindingViewDataBindingSafeUnboxThemeSelectorBgGray = 0;
        int androidxDatabindingViewDataBindingSafeUnboxThemeT1Color = 0;
        int androidColorByPoM = 0;
        java.lang.String simulateUtilFormatGCRateSecuShareNewprice = null;
        int secuShareNewprice = 0;
        int androidxDatabindingViewDataBindingSafeUnboxThemeT3Color = 0;
        java.lang.String simulateUtilFormatMarketValueSecuShareMarketvalue = null;
        long secuShareMarketvalue = 0;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> theme = null;
        java.lang.String simulateUtilFormatMarketValueSecuShareTotalpl = null;
        int androidxDatabindingViewDataBindingSafeUnboxThemeL2Color = 0;
        java.lang.String secuShareMoneyname = null;
        cn.galvizo.acg.helper.theme.ThemeColors androidxDatabindingViewDataBindingSafeUnboxTheme = null;
        nano.SecuShareResponse.SecuShare_Response.SecuShare secuShare = this.secuShare;

        // 0x7 is any of theme, record or full invalidation.
        if ((dirtyFlags & 0x7L) != 0) {

                    // read Theme
                    theme = ThemeUtil.theme;
                    // Registering on every pass keeps slot 0 on whatever object ThemeUtil.theme
                    // holds now.
                    updateRegistration(0, theme);
                    // read Theme.get()
                    androidxDatabindingViewDataBindingSafeUnboxTheme = theme != null ? theme.get() : null;

            // The total is read for any bit, not only record bits, because its color below also
            // changes with the theme.
            if (secuShare != null) {
                // read SecuShareResponse.SecuShare.totalpl
                secuShareTotalpl = secuShare.getTotalpl();
            }

            // Theme colors are read only for a theme change (0x1) or full invalidation (0x4); with
            // a null theme they stay 0.
            if ((dirtyFlags & 0x5L) != 0) {

                    if (androidxDatabindingViewDataBindingSafeUnboxTheme != null) {
                        // read ThemeColors.selectorBgGray
                        androidxDatabindingViewDataBindingSafeUnboxThemeSelectorBgGray = androidxDatabindingViewDataBindingSafeUnboxTheme.selectorBgGray;
                        // read ThemeColors.t1Color
                        androidxDatabindingViewDataBindingSafeUnboxThemeT1Color = androidxDatabindingViewDataBindingSafeUnboxTheme.t1Color;
                        // read ThemeColors.t3Color
                        androidxDatabindingViewDataBindingSafeUnboxThemeT3Color = androidxDatabindingViewDataBindingSafeUnboxTheme.t3Color;
                        // read ThemeColors.l2Color
                        androidxDatabindingViewDataBindingSafeUnboxThemeL2Color = androidxDatabindingViewDataBindingSafeUnboxTheme.l2Color;
                    }
            }

            // read ColorUtils.getColorByPoM(androidxDatabindingViewDataBindingSafeUnboxTheme, SecuShare.totalpl)
            androidColorByPoM = ColorUtils.getColorByPoM(androidxDatabindingViewDataBindingSafeUnboxTheme, secuShareTotalpl);
            // Example: a theme-only change gives dirty 0x1, and 0x1 & 0x6 is 0, so the texts are
            // left alone while 0x1 & 0x7 is non-zero and the total's color is still recomputed.
            if ((dirtyFlags & 0x6L) != 0) {

                    // read SimulateUtil.formatMarketValue(SecuShare.totalpl)
                    simulateUtilFormatMarketValueSecuShareTotalpl = SimulateUtil.formatMarketValue(secuShareTotalpl);
            }
            // With a null record the fields keep their defaults, so formatGCRate(0) and
            // formatMarketValue(0) still run and the names are set to null.
            if ((dirtyFlags & 0x6L) != 0) {

                if(secuShare != null) {
                    // read SecuShareResponse.SecuShare.newprice
                    secuShareNewprice = secuShare.getNewprice();
                    // read SecuShareResponse.SecuShare.moneyname
                    secuShareMoneyname = secuShare.getMoneyname();
                    // read SecuShareResponse.SecuShare.marketvalue
                    secuShareMarketvalue = secuShare.getMarketvalue();
                    // read SecuShareResponse.SecuShare.stockName
                    secuShareStockName = secuShare.getStockName();
                }
                // read SimulateUtil.formatGCRate(SecuShare.newprice)
                simulateUtilFormatGCRateSecuShareNewprice = SimulateUtil.formatGCRate(secuShareNewprice);
                // read SimulateUtil.formatMarketValue(SecuShare.marketvalue)
                simulateUtilFormatMarketValueSecuShareMarketvalue = SimulateUtil.formatMarketValue(secuShareMarketvalue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // selectorBgGray is used as a resource id, not a color; with a null theme it is 0, and
            // setBackgroundResource(0) removes the background.
            this.container.setBackgroundResource(androidxDatabindingViewDataBindingSafeUnboxThemeSelectorBgGray);
            this.tvStockName.setTextColor(androidxDatabindingViewDataBindingSafeUnboxThemeT1Color);
            this.tvMoneyName.setTextColor(androidxDatabindingViewDataBindingSafeUnboxThemeT3Color);
            this.tvGcRate.setTextColor(androidxDatabindingViewDataBindingSafeUnboxThemeT1Color);
            this.tvMarketValue.setTextColor(androidxDatabindingViewDataBindingSafeUnboxThemeT1Color);
            // The divider gets l2Color as a color, wrapped in a ColorDrawable by
            // convertColorToDrawable.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, androidx.databinding.adapters.Converters.convertColorToDrawable(androidxDatabindingViewDataBindingSafeUnboxThemeL2Color));
        }
        // Text is written only for a record change (0x2) or full invalidation (0x4).
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStockName, secuShareStockName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMoneyName, secuShareMoneyname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGcRate, simulateUtilFormatGCRateSecuShareNewprice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMarketValue, simulateUtilFormatMarketValueSecuShareMarketvalue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalPl, simulateUtilFormatMarketValueSecuShareTotalpl);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The color comes from ColorUtils.getColorByPoM with the theme and the total, so it is
            // applied on any change to either.
            this.tvTotalPl.setTextColor(androidColorByPoM);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Theme
        flag 1 (0x2L): secuShare
        flag 2 (0x4L): null
    flag mapping end*/
}
