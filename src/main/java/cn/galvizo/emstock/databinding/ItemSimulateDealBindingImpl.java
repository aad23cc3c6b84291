/*
 * Shows one Business record from BusinessResponse in an item row, colored from the shared theme.
 * setBusiness sets bit 0x2, a change to ThemeUtil.themeHolder sets 0x1, and invalidateAll sets
 * 0x4. executeBindings snapshots and clears these bits and formats the record's fields through
 * DataUtils and SimulateUtil. It adds derived bits for whether the business flag is "B", then
 * writes only the view groups whose masks are hit. Texts, icon and visibility follow the record,
 * label and divider colors follow the theme, and the value colors follow both.
 */
package cn.galvizo.emstock.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.data.protocol.simulate.SimulateUtil;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

import nano.BusinessResponse;

public class ItemSimulateDealBindingImpl extends ItemSimulateDealBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The four menu views have ids but no expressions; they take slots 12 to 15, after the
        // views with bindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.menu1, 12);
        sViewsWithIds.put(R.id.menu2, 13);
        sViewsWithIds.put(R.id.menu4, 14);
        sViewsWithIds.put(R.id.menu3, 15);
    }
    // views
    @NonNull
    private final ImageView icon;
    @NonNull
    private final TextView labelText;
    @NonNull
    private final View divider;
    @NonNull
    private final TextView stockNameText;
    @NonNull
    private final TextView dealTimeText;
    @NonNull
    private final TextView dealPriceText;
    @NonNull
    private final TextView dealAmountText;
    @NonNull
    private final TextView totalPlText;
    @NonNull
    private final TextView plScaleText;
    @NonNull
    private final TextView directionText;

    public ItemSimulateDealBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: 0 is the root, 1 to 11 are the bound views and 12 to 15 are the menus.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemSimulateDealBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the theme holder. Slots 0 and 8 and the four menu slots go to
        // the superclass; the rest are kept in this class's own fields.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[0]
            , (android.view.View) bindings[8]
            );
        this.rootLayout.setTag(null);
        this.icon = (android.widget.ImageView) bindings[1];
        this.icon.setTag(null);
        this.labelText = (android.widget.TextView) bindings[10];
        this.labelText.setTag(null);
        this.divider = (android.view.View) bindings[11];
        this.divider.setTag(null);
        this.stockNameText = (android.widget.TextView) bindings[2];
        this.stockNameText.setTag(null);
        this.dealTimeText = (android.widget.TextView) bindings[3];
        this.dealTimeText.setTag(null);
        this.dealPriceText = (android.widget.TextView) bindings[4];
        this.dealPriceText.setTag(null);
        this.dealAmountText = (android.widget.TextView) bindings[5];
        this.dealAmountText.setTag(null);
        this.totalPlText = (android.widget.TextView) bindings[6];
        this.totalPlText.setTag(null);
        this.plScaleText = (android.widget.TextView) bindings[7];
        this.plScaleText.setTag(null);
        this.directionText = (android.widget.TextView) bindings[9];
        this.directionText.setTag(null);
        this.bottomLine.setTag(null);
        setRootTag(root);
        // Only 0x4 is set, and every input mask in executeBindings contains it, so the first pass
        // writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Only variable id 155 is accepted and forwarded to setBusiness; other ids return false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (155 == variableId) {
            setBusiness((nano.BusinessResponse.Business_Response.Business) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the record, marks bit 0x2, notifies property 155 and schedules a rebind. The record
     * itself is not observed, so changes inside it show only after setBusiness or invalidateAll
     * runs again.
     */
    public void setBusiness(@Nullable nano.BusinessResponse.Business_Response.Business Business) {
        this.business = Business;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks the theme dirty; other field ids return false.
     */
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeUtil, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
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
        BusinessResponse.Business_Response.Business business = this.business;
        String plScaleStr = null;
        int exchange = 0;
        String businessflag;
        boolean isBuy;
        String dealTimeStr;
        int plScaleVisibility;
        int dividerColor;
        int textColor;
        String dealPriceStr;
        Drawable directionIcon;
        String stockName;
        String qryTotalPLStr;
        String dealAmountStr;
        int colorByFlagOfDeal;
        int colorByPoMOfDeal;

        // Any input bit enters here. The theme holder is re-registered on every pass, not only on
        // theme changes, so the listener stays on the current holder.
        if ((dirtyFlags & 0x7L) != 0) {
            // read ThemeUtil.themeHolder
            ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
            updateRegistration(0, themeHolder);
            long businessDirtyFlags = dirtyFlags & 0x6L;
            long trademoney;
            int plscale;
            String mmlbmc;
            // Record fields are read only when the record changed or everything was invalidated
            // (0x6). A null record yields zeros and nulls, so dealAmountStr becomes "0" rather
            // than null and formatPrice gets exchange and category 0.
            if (businessDirtyFlags != 0) {
                long category;
                int dealprice;
                int dealamt;
                long dealtime;
                if (business != null) {
                    trademoney = business.getTrademoney();
                    exchange = business.getExchange();
                    category = business.getCategory();
                    dealprice = business.getDealprice();
                    dealtime = business.getDealtime();
                    dealamt = business.getDealamt();
                    plscale = business.getPlscale();
                    mmlbmc = business.getMmlbmc();
                    stockName = business.getStockName();
                } else {
                    category = 0L;
                    trademoney = 0L;
                    dealtime = 0L;
                    mmlbmc = null;
                    stockName = null;
                    dealprice = 0;
                    dealamt = 0;
                    plscale = 0;
                }
                // read DataUtils.formatPrice(business.getDealprice(), business.getExchange(), business.getCategory())
                dealPriceStr = DataUtils.formatPrice(dealprice, exchange, category);
                // read SimulateUtil.formatDate(business.getDealtime())
                dealTimeStr = SimulateUtil.formatDate(dealtime);
                // read String.valueOf(business.getDealamt())
                dealAmountStr = String.valueOf(dealamt);
            } else {
                trademoney = 0L;
                dealPriceStr = null;
                dealTimeStr = null;
                dealAmountStr = null;
                mmlbmc = null;
                stockName = null;
                plscale = 0;
            }
            // Total, reset number and business flag are read even on a theme-only pass, because
            // the two value colors below need them together with the new theme.
            long totalpl;
            int resetno;
            if (business != null) {
                totalpl = business.getTotalpl();
                resetno = business.getResetno();
                businessflag = business.getBusinessflag();
            } else {
                totalpl = 0L;
                businessflag = null;
                resetno = 0;
            }
            ThemeColors themeColors;
            if (themeHolder != null) {
                // read ThemeUtil.themeHolder.get()
                themeColors = themeHolder.get();
            } else {
                themeColors = null;
            }
            if (businessDirtyFlags != 0) {
                // read SimulateUtil.getQryUnplScaleStr(business.getBusinessflag(), business.getTrademoney(), business.getPlscale())
                plScaleStr = SimulateUtil.getQryUnplScaleStr(businessflag, trademoney, plscale);
                // A null flag or any flag other than "B" gives false.
                isBuy = "B".equals(businessflag);
                // read SimulateUtil.getQryTotalPLStr(business.getBusinessflag(), business.getTotalpl(), business.getMmlbmc())
                qryTotalPLStr = SimulateUtil.getQryTotalPLStr(businessflag, totalpl, mmlbmc);
                // Folds the flag test into local dirty bits: "B" adds 0x10, 0x100 and 0x400, and
                // any other flag adds 0x8, 0x80 and 0x200. The 0x8 bit is what the "S" check below
                // tests.
                if (businessDirtyFlags != 0) {
                    long buyFlags;
                    long extraFlag;
                    if (isBuy) {
                        buyFlags = dirtyFlags | 0x10L | 0x100L;
                        extraFlag = 0x400L;
                    } else {
                        buyFlags = dirtyFlags | 0x8L | 0x80L;
                        extraFlag = 0x200L;
                    }
                    dirtyFlags = buyFlags | extraFlag;
                }
                // read "B".equals(business.getBusinessflag()) ? red direction icon : green direction icon
                directionIcon = AppCompatResources.getDrawable(this.icon.getContext(), isBuy ? R.drawable.item_red_direction_ic : R.drawable.item_green_direction_ic);
                // For "B" the scale text is removed from layout (GONE); for every other flag it is
                // visible.
                plScaleVisibility = isBuy ? View.GONE : View.VISIBLE;
            } else {
                directionIcon = null;
                qryTotalPLStr = null;
                plScaleVisibility = 0;
                isBuy = false;
            }
            // Label and divider colors depend on the theme only. They are read on a theme or
            // invalidate-all pass (0x5) and stay 0 on a record-only pass, when they are not
            // applied.
            if ((dirtyFlags & 0x5L) != 0 && themeColors != null) {
                dividerColor = themeColors.dividerColor;
                textColor = themeColors.primaryTextColor;
            } else {
                textColor = 0;
                dividerColor = 0;
            }
            // read SimulateUtil.getColorByPoMOfDeal(themeColors, business.getTotalpl(), business.getResetno())
            colorByPoMOfDeal = SimulateUtil.getColorByPoMOfDeal(themeColors, totalpl, resetno);
            // read SimulateUtil.getColorByFlagOfDeal(themeColors, business.getBusinessflag(), business.getResetno())
            colorByFlagOfDeal = SimulateUtil.getColorByFlagOfDeal(themeColors, businessflag, resetno);
        } else {
            businessflag = null;
            stockName = null;
            dealPriceStr = null;
            plScaleStr = null;
            qryTotalPLStr = null;
            directionIcon = null;
            dealTimeStr = null;
            dealAmountStr = null;
            textColor = 0;
            colorByFlagOfDeal = 0;
            plScaleVisibility = 0;
            dividerColor = 0;
            isBuy = false;
            colorByPoMOfDeal = 0;
        }

        boolean isBuyOrSell;
        // 0x8 is set only on a record pass whose flag is not "B", so only then is "S" checked.
        if ((dirtyFlags & 0x8L) != 0) {
            isBuyOrSell = "S".equals(businessflag);
        } else {
            isBuyOrSell = false;
        }
        long businessDirtyFlags = dirtyFlags & 0x6L;
        int iconVisibility;
        // Worked cases: for flag "B", isBuy sets isBuyOrSell and the red icon is shown. For "S",
        // the 0x8 test sets it and the green icon is shown. For any other flag, or a null record,
        // it stays false and the icon is INVISIBLE, keeping its space.
        if (businessDirtyFlags != 0) {
            if (isBuy) {
                isBuyOrSell = true;
            }
            if (businessDirtyFlags != 0) {
                dirtyFlags |= isBuyOrSell ? 0x40L : 0x20L;
            }
            // the direction icon is only shown for buy or sell deals
            if (!isBuyOrSell) {
                iconVisibility = View.INVISIBLE;
            } else {
                iconVisibility = View.VISIBLE;
            }
        } else {
            iconVisibility = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // Record content is written only on a record or invalidate-all pass; a theme change
            // alone leaves texts, icon and visibility as they were.
            ImageViewBindingAdapter.setImageDrawable(this.icon, directionIcon);
            this.icon.setVisibility(iconVisibility);
            TextViewBindingAdapter.setText(this.stockNameText, stockName);
            TextViewBindingAdapter.setText(this.dealTimeText, dealTimeStr);
            TextViewBindingAdapter.setText(this.dealPriceText, dealPriceStr);
            TextViewBindingAdapter.setText(this.dealAmountText, dealAmountStr);
            TextViewBindingAdapter.setText(this.totalPlText, qryTotalPLStr);
            TextViewBindingAdapter.setText(this.plScaleText, plScaleStr);
            this.plScaleText.setVisibility(plScaleVisibility);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.labelText.setTextColor(textColor);
            // Divider and bottomLine get a color drawable built from dividerColor, which is color
            // 0 when there is no theme.
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(dividerColor));
            this.directionText.setTextColor(textColor);
            ViewBindingAdapter.setBackground(this.bottomLine, Converters.convertColorToDrawable(dividerColor));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Mask 0x7: these colors depend on both inputs, so either change repaints them. The
            // first four texts share the flag-based color, and totalPlText and plScaleText share
            // colorByPoMOfDeal.
            this.stockNameText.setTextColor(colorByFlagOfDeal);
            this.dealTimeText.setTextColor(colorByFlagOfDeal);
            this.dealPriceText.setTextColor(colorByFlagOfDeal);
            this.dealAmountText.setTextColor(colorByFlagOfDeal);
            this.totalPlText.setTextColor(colorByPoMOfDeal);
            this.plScaleText.setTextColor(colorByPoMOfDeal);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ThemeUtil.themeHolder
        flag 1 (0x2L): business
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L): businessflag is not "B"
        flag 4 (0x10L): businessflag is "B"
        flag 5 (0x20L): businessflag is neither "B" nor "S"
        flag 6 (0x40L): businessflag is "B" or "S"
        flag 7 (0x80L): businessflag is not "B"
        flag 8 (0x100L): businessflag is "B"
        flag 9 (0x200L): businessflag is not "B"
        flag 10 (0x400L): businessflag is "B"
    flag mapping end*/
}
