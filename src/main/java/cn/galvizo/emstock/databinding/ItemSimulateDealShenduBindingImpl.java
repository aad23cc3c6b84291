/*
 * Fills one row from a business record and the shared theme colors in ThemeUtil.themeHolder.
 * setBusiness and theme callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits, recomputes what they affect and writes the
 * views in three groups. Bit 0x1 marks a theme change, 0x2 a new business and 0x4, from
 * invalidateAll, a full rebind. The holder is observed through local slot 0, which is registered
 * again on each pass.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class ItemSimulateDealShenduBindingImpl extends ItemSimulateDealShenduBinding {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // mapBindings stores the view with this id in slot 10, the last of the 11 slots, finding
        // it by id rather than by a binding tag.
        sViewsWithIds.put(2131297886, 10);
    }

    /**
     * Starts with all bits set until the constructor's invalidateAll replaces them with 0x4; after
     * that every read and write happens under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final android.widget.ImageView iconImage;

    @NonNull
    private final android.widget.TextView stockNameText;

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

    public ItemSimulateDealShenduBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds)
        );
    }

    private ItemSimulateDealShenduBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot is declared, for the theme holder; slots 10, 0, 9 and 8 go to
        // the base class and slots 1 to 7 to the private fields below.
        super(bindingComponent, root, 1, (android.widget.LinearLayout) bindings[10], (android.widget.LinearLayout) bindings[0], (android.widget.TextView) bindings[9], (android.view.View) bindings[8]
        );
        this.summaryRow.setTag(null);
        this.iconImage = (android.widget.ImageView) bindings[1];
        this.iconImage.setTag(null);
        this.stockNameText = (android.widget.TextView) bindings[2];
        this.stockNameText.setTag(null);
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
        this.timeText.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x4 lies inside every mask executeBindings tests (0x7, 0x6,
            // 0x5), so the next pass rewrites every view.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until a pass clears the bits, and again whenever a setter or
            // theme change adds one.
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
            setBusiness((nano.BusinessResponse.Business_Response.Business) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Null is accepted and binds as zeros and nulls. The view work is deferred: this only sets bit
     * 0x2, notifies property 155 and schedules a rebind.
     */
    public void setBusiness(@Nullable nano.BusinessResponse.Business_Response.Business Business) {
        this.business = Business;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme, int fieldId) {
        switch (fieldId) {
            // Only a whole-value change, which ObservableField.set reports as BR._all, marks bit
            // 0x1; returning true makes the base class schedule a rebind.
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
        // Take and clear the bits under the lock, so a change arriving during this pass sets fresh
        // bits for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nano.BusinessResponse.Business_Response.Business business = this.business;
        java.lang.String unplScaleStr = null;
        int exchange = 0;
        java.lang.String businessFlag;
        boolean isBuy;
        java.lang.String totalPLStr;
        int plScaleVisiable;
        int pomColor;
        int flagColor;
        java.lang.String dealPrice;
        android.graphics.drawable.Drawable flagIcon;
        java.lang.String stockName;
        int lineColor;
        java.lang.String dealTimeStr;
        java.lang.String dealAmount;
        int textColor;
        // No bit set means every value keeps its default and no view is touched, since each write
        // below also tests a bit.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeHolder = ThemeUtil.themeHolder;
            // Registering on every pass lets a replaced holder be followed and routes its changes
            // to onFieldChange case 0.
            updateRegistration(0, themeHolder);
            long businessDirty = dirtyFlags & 0x6L;
            long trademoney;
            int plscale;
            java.lang.String mmlbmc;
            if (businessDirty != 0) {
                long category;
                int dealprice;
                int dealAmt;
                long dealtime;
                if (business != null) {
                    // read business.trademoney
                    trademoney = business.getTrademoney();
                    // read business.exchange
                    exchange = business.getExchange();
                    // read business.category
                    category = business.getCategory();
                    // read business.dealprice
                    dealprice = business.getDealprice();
                    // read business.dealtime
                    dealtime = business.getDealtime();
                    // read business.dealamt
                    dealAmt = business.getDealamt();
                    // read business.plscale
                    plscale = business.getPlscale();
                    // read business.mmlbmc
                    mmlbmc = business.getMmlbmc();
                    // read business.stockName
                    stockName = business.getStockName();
                } else {
                    // With no business, numbers are 0 and strings null, so the formatters still
                    // run on zeros and the amount text becomes "0".
                    category = 0;
                    trademoney = 0;
                    dealtime = 0;
                    mmlbmc = null;
                    stockName = null;
                    dealprice = 0;
                    dealAmt = 0;
                    plscale = 0;
                }
                // read DataUtils.formatPrice(dealprice, exchange, category)
                dealPrice = cn.galvizo.acg.util.DataUtils.formatPrice(dealprice, exchange, category);
                // read SimulateUtil.formatDate(dealtime)
                dealTimeStr = cn.galvizo.acg.data.protocol.simulate.SimulateUtil.formatDate(dealtime);
                // read String.valueOf(dealAmt)
                dealAmount = java.lang.String.valueOf(dealAmt);
            } else {
                trademoney = 0;
                dealPrice = null;
                dealTimeStr = null;
                dealAmount = null;
                mmlbmc = null;
                stockName = null;
                plscale = 0;
            }

            long totalpl;
            int resetNo;
            // Read on theme-only passes too, because the flag and profit colors computed from
            // these values must follow theme changes.
            if (business != null) {
                // read business.totalpl
                totalpl = business.getTotalpl();
                // read business.resetno
                resetNo = business.getResetno();
                // read business.businessflag
                businessFlag = business.getBusinessflag();
            } else {
                totalpl = 0;
                businessFlag = null;
                resetNo = 0;
            }
            // themeColors may stay null; every color step below, including the flag and profit
            // colors recomputed on any bit, receives it as is.
            cn.galvizo.acg.helper.theme.ThemeColors themeColors;
            if (themeHolder != null) {
                themeColors = themeHolder.get();
            } else {
                themeColors = null;
            }

            // Direction values are derived only on a business or full pass; "B".equals puts the
            // literal first, so a null flag yields false instead of throwing.
            if (businessDirty != 0) {
                // read SimulateUtil.getQryUnplScaleStr(businessFlag, trademoney, plscale)
                unplScaleStr = cn.galvizo.acg.data.protocol.simulate.SimulateUtil.getQryUnplScaleStr(businessFlag, trademoney, plscale);
                // read "B".equals(businessFlag)
                isBuy = "B".equals(businessFlag);
                // read SimulateUtil.getQryTotalPLStr(businessFlag, totalpl, mmlbmc)
                totalPLStr = cn.galvizo.acg.data.protocol.simulate.SimulateUtil.getQryTotalPLStr(businessFlag, totalpl, mmlbmc);
                if (businessDirty != 0) {
                    // mark the flags that depend on the buy / sell direction
                    if (isBuy) {
                        // The local copy gains direction bits; only a non-buy flag adds 0x8, which
                        // enables the isSell check below.
                        dirtyFlags |= 0x10L | 0x100L | 0x400L;
                    } else {
                        dirtyFlags |= 0x8L | 0x80L | 0x200L;
                    }
                }
                flagIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(iconImage.getContext(), isBuy ? 2131231429 : 2131231431);
                // read isBuy ? View.GONE : View.VISIBLE
                plScaleVisiable = isBuy ? View.GONE : View.VISIBLE;
            } else {
                flagIcon = null;
                totalPLStr = null;
                plScaleVisiable = 0;
                isBuy = false;
            }
            // Theme-only colors refresh on a theme change or full rebind; without theme colors
            // they fall back to 0, a fully transparent color.
            if ((dirtyFlags & 0x5L) != 0 && themeColors != null) {
                lineColor = themeColors.line2Color;
                textColor = themeColors.textColor3;
            } else {
                textColor = 0;
                lineColor = 0;
            }
            // read SimulateUtil.getColorByPoMOfDeal(themeColors, totalpl, resetNo)
            pomColor = cn.galvizo.acg.data.protocol.simulate.SimulateUtil.getColorByPoMOfDeal(themeColors, totalpl, resetNo);
            // read SimulateUtil.getColorByFlagOfDeal(themeColors, businessFlag, resetNo)
            flagColor = cn.galvizo.acg.data.protocol.simulate.SimulateUtil.getColorByFlagOfDeal(themeColors, businessFlag, resetNo);
        } else {
            businessFlag = null;
            stockName = null;
            dealPrice = null;
            unplScaleStr = null;
            flagIcon = null;
            dealTimeStr = null;
            dealAmount = null;
            totalPLStr = null;
            textColor = 0;
            flagColor = 0;
            plScaleVisiable = 0;
            pomColor = 0;
            isBuy = false;
            lineColor = 0;
        }
        boolean isSell;
        // Bit 0x8 is set only in the business branch above, so a theme-only pass leaves isSell
        // false.
        if ((dirtyFlags & 0x8L) != 0) {
            // read "S".equals(businessFlag)
            isSell = "S".equals(businessFlag);
        } else {
            isSell = false;
        }
        long businessDirty = dirtyFlags & 0x6L;
        int isSellVisiable;
        if (businessDirty != 0) {
            // A buy forces isSell true, so the icon shows for "B" and "S" and is otherwise
            // INVISIBLE, keeping its space. Example: "B" gives isBuy true, then isSell true here;
            // "S" gives isSell true via bit 0x8; a null flag leaves both false, so the icon hides.
            if (isBuy) {
                isSell = true;
            }
            if (businessDirty != 0) {
                if (isSell) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // read isSell ? View.VISIBLE : View.INVISIBLE
            isSellVisiable = isSell ? View.VISIBLE : View.INVISIBLE;
        } else {
            isSellVisiable = 0;
        }
        // Texts, icon and visibilities are written only on a business or full pass; a theme-only
        // pass skips them so its null placeholders never reach the views.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconImage, flagIcon);
            this.iconImage.setVisibility(isSellVisiable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stockNameText, stockName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dealTimeStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dealPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, dealAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, totalPLStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, unplScaleStr);
            this.mboundView7.setVisibility(plScaleVisiable);
        }
        // Flag color goes to the name, time, price and amount; profit color goes to the two profit
        // texts.
        if ((dirtyFlags & 0x7L) != 0) {
            this.stockNameText.setTextColor(flagColor);
            this.mboundView3.setTextColor(flagColor);
            this.mboundView4.setTextColor(flagColor);
            this.mboundView5.setTextColor(flagColor);
            this.mboundView6.setTextColor(pomColor);
            this.mboundView7.setTextColor(pomColor);
        }
        // Example: after setBusiness alone the flags are 0x2, so this block is skipped and the
        // zero placeholders do not overwrite the time label or divider colors.
        if ((dirtyFlags & 0x5L) != 0) {
            this.timeText.setTextColor(textColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, androidx.databinding.adapters.Converters.convertColorToDrawable(lineColor));
        }
    }
}
