/*
 * Fills a row from one SecuShare record and the shared theme colors. setSecuShare sets bit 0x2, a
 * theme change sets 0x1 and invalidateAll sets 0x4. executeBindings takes and clears these bits,
 * formats the record's numbers through SimulateUtil and picks colors from ThemeColors and
 * ColorUtils. It then writes three groups of views, chosen by the masks 0x5 (theme), 0x6 (data)
 * and 0x7 (either). The theme holder is observed through local slot 0.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class ItemSimulateLoanBindingImpl extends ItemSimulateLoanBinding {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.LinearLayout mboundView1;

    @NonNull
    private final android.widget.TextView mboundView2;

    @NonNull
    private final android.widget.TextView mboundView3;

    @NonNull
    private final android.widget.TextView mboundView4;

    @NonNull
    private final android.widget.TextView mboundView5;

    @NonNull
    private final android.widget.TextView mboundView6;

    @NonNull
    private final android.widget.TextView mboundView7;

    @NonNull
    private final android.widget.TextView mboundView8;

    /**
     * Its background, not a text, shows the theme's line color.
     */
    @NonNull
    private final android.view.View mboundView9;

    private long mDirtyFlags = -1L;

    public ItemSimulateLoanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: slot 0 is kept in mboundView1, slot 1 as contentLayout by the base class, and
        // slots 2 to 9 in the fields below.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds)
        );
    }

    private ItemSimulateLoanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot, for the theme holder.
        super(bindingComponent, root, 1, (android.widget.LinearLayout) bindings[1]
        );
        this.contentLayout.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[0];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces, not ORs: 0x4 lies inside the masks 0x7, 0x6 and 0x5, so every view group
            // is rewritten.
            mDirtyFlags = 0x4L;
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
        // 155 is the only id accepted; any other id returns false and changes nothing.
        if (155 == variableId) {
            setSecuShare((nano.SecuShareResponse.SecuShare_Response.SecuShare) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Null is accepted and binds as zero numbers and null names. This only sets bit 0x2, notifies
     * property 155 and schedules a rebind; the views change on the next pass.
     */
    @Override
    public void setSecuShare(@Nullable nano.SecuShareResponse.SecuShare_Response.SecuShare SecuShare) {
        this.mSecuShare = SecuShare;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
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
        synchronized (this) {
            // Take and clear under the lock so changes made during the pass trigger another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass uses one record.
        nano.SecuShareResponse.SecuShare_Response.SecuShare secuShare = this.mSecuShare;
        long themeDirty = dirtyFlags & 0x7L;
        int backgroundRes;
        int textColor;
        int nameColor;
        java.lang.String gcRateStr;
        java.lang.String gcDateStr;
        java.lang.String marketValueStr;
        java.lang.String cancelableAmtStr;
        java.lang.String stockNameSecuShareGetStockName;
        java.lang.String moneyNameStr;
        int lineColor;
        java.lang.String totalPLStr;
        int colorByPoM;
        // The mask 0x7 covers every bit, so this runs on any real pass; with no bit set all values
        // stay 0 or null and nothing is written.
        if (themeDirty != 0) {
            androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeHolder = ThemeUtil.themeHolder;
            // Registered again on each pass so a replaced holder is followed.
            updateRegistration(0, themeHolder);
            cn.galvizo.acg.helper.theme.ThemeColors themeColors;
            if (themeHolder != null) {
                themeColors = themeHolder.get();
            } else {
                themeColors = null;
            }
            // totalpl is read even on theme-only passes, because its profit color depends on both
            // the theme and the value.
            long secuShareTotalpl;
            if (secuShare != null) {
                // read secuShare.totalpl
                secuShareTotalpl = secuShare.getTotalpl();
            } else {
                secuShareTotalpl = 0;
            }
            // Theme-only values refresh on theme or full passes. Without theme colors all four are
            // 0, so setBackgroundResource(0) removes the background and the colors become fully
            // transparent.
            if ((dirtyFlags & 0x5L) != 0 && themeColors != null) {
                backgroundRes = themeColors.itemBackgroundRes;
                textColor = themeColors.textColor1;
                nameColor = themeColors.textColor3;
                lineColor = themeColors.line2Color;
            } else {
                lineColor = 0;
                textColor = 0;
                nameColor = 0;
                backgroundRes = 0;
            }
            // read ColorUtils.getColorByPoM(themeColors, secuShareTotalpl)
            colorByPoM = cn.galvizo.acg.util.ColorUtils.getColorByPoM(themeColors, secuShareTotalpl);
            // colorByPoM above is recomputed on every pass, while the totalpl text is formatted
            // only when the record changed or a full rebind is due.
            long secuShareDirty = dirtyFlags & 0x6L;
            if (secuShareDirty != 0) {
                // read SimulateUtil.formatMarketValue(secuShareTotalpl)
                totalPLStr = cn.galvizo.acg.data.protocol.simulate.SimulateUtil.formatMarketValue(secuShareTotalpl);
            } else {
                totalPLStr = null;
            }
            if (secuShareDirty != 0) {
                int newprice;
                int opendate;
                long marketvalue;
                int cancelableamt;
                // Without a record, numbers are 0 and names null, and the formatters still run on
                // those zeros.
                if (secuShare != null) {
                    // read secuShare.newprice
                    newprice = secuShare.getNewprice();
                    // read secuShare.opendate
                    opendate = secuShare.getOpendate();
                    // read secuShare.moneyname
                    moneyNameStr = secuShare.getMoneyname();
                    // read secuShare.marketvalue
                    marketvalue = secuShare.getMarketvalue();
                    // read secuShare.cancelableamt
                    cancelableamt = secuShare.getCancelableamt();
                    // read secuShare.stockName
                    stockNameSecuShareGetStockName = secuShare.getStockName();
                } else {
                    stockNameSecuShareGetStockName = null;
                    newprice = 0;
                    opendate = 0;
                    moneyNameStr = null;
                    cancelableamt = 0;
                    marketvalue = 0;
                }
                gcRateStr = cn.galvizo.acg.data.protocol.simulate.SimulateUtil.formatGCRate(newprice);
                // read SimulateUtil.formatGCDate(secuShare.opendate)
                gcDateStr = cn.galvizo.acg.data.protocol.simulate.SimulateUtil.formatGCDate(opendate);
                // read SimulateUtil.formatMarketValue(secuShare.marketvalue)
                marketValueStr = cn.galvizo.acg.data.protocol.simulate.SimulateUtil.formatMarketValue(marketvalue);
                // read SimulateUtil.formatGCDate(secuShare.cancelableamt)
                cancelableAmtStr = cn.galvizo.acg.data.protocol.simulate.SimulateUtil.formatGCDate(cancelableamt);
            } else {
                moneyNameStr = null;
                gcRateStr = null;
                gcDateStr = null;
                stockNameSecuShareGetStockName = null;
                marketValueStr = null;
                cancelableAmtStr = null;
            }
        } else {
            moneyNameStr = null;
            totalPLStr = null;
            colorByPoM = 0;
            gcRateStr = null;
            gcDateStr = null;
            textColor = 0;
            nameColor = 0;
            stockNameSecuShareGetStockName = null;
            marketValueStr = null;
            cancelableAmtStr = null;
            backgroundRes = 0;
            lineColor = 0;
        }
        // Theme group: the contentLayout background, the text colors of slots 2 to 7, where slot 3
        // alone takes the name color, and mboundView9's background.
        if ((dirtyFlags & 0x5L) != 0) {
            this.contentLayout.setBackgroundResource(backgroundRes);
            this.mboundView2.setTextColor(textColor);
            this.mboundView3.setTextColor(nameColor);
            this.mboundView4.setTextColor(textColor);
            this.mboundView5.setTextColor(textColor);
            this.mboundView6.setTextColor(textColor);
            this.mboundView7.setTextColor(textColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView9, androidx.databinding.adapters.Converters.convertColorToDrawable(lineColor));
        }
        // Data group; a theme-only pass (flags 0x1) skips it so its null placeholders never reach
        // the seven texts.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stockNameSecuShareGetStockName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, moneyNameStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, gcRateStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, marketValueStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, gcDateStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, cancelableAmtStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, totalPLStr);
        }
        // mboundView8 shows the total profit, so its color follows either kind of change. Example:
        // after setSecuShare alone the flags are 0x2, so the theme group is skipped while the
        // texts and this color are rewritten from the new totalpl.
        if (themeDirty != 0) {
            this.mboundView8.setTextColor(colorByPoM);
        }
    }
}
