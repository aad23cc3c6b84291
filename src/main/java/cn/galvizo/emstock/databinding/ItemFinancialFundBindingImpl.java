/*
 * Binds one fund row of a FinancialListGoods to abbreviation, code, profit, date and yield texts
 * plus the root background, colored from ThemeUtil.themeHolder. Setters and the theme observer OR
 * bits into mDirtyFlags and request a rebind. executeBindings snapshots and clears those bits,
 * then updates theme colors under mask 0x5, goods texts under 0x6 and the yield color under 0x7.
 * During a pass with goods changes it adds its own bit, 0x10 or 0x8, depending on whether the fund
 * type counts as a weekly-yield type. That bit decides whether dailyProfit or unitNV is read and
 * shown in the profit field.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.act.market.financial.FinancialUtils;
import cn.galvizo.acg.data.protocol.webapi.financial.FinancialListGoods;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.AutoShrinkDigitalTextView;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.emstock.BR;

public class ItemFinancialFundBindingImpl extends ItemFinancialFundBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView fundAbbrText;
    @NonNull
    private final DigitalTextView fundCodeText;
    @NonNull
    private final AutoShrinkDigitalTextView dailyProfitText;
    @NonNull
    private final DigitalTextView dateText;
    @NonNull
    private final AutoShrinkDigitalTextView yieldText;
    // dirty flags: 0x1 theme, 0x2 goods, 0x4 rebind all, 0x8 read unit value, 0x10 read daily profit
    private long mDirtyFlags = -1L;

    public ItemFinancialFundBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots for the six tagged views; no view is looked up by resource id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemFinancialFundBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, the theme holder at slot 0.
        super(bindingComponent, root, 1
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.fundAbbrText = (TextView) bindings[1];
        this.fundAbbrText.setTag(null);
        this.fundCodeText = (DigitalTextView) bindings[2];
        this.fundCodeText.setTag(null);
        this.dailyProfitText = (AutoShrinkDigitalTextView) bindings[3];
        this.dailyProfitText.setTag(null);
        this.dateText = (DigitalTextView) bindings[4];
        this.dateText.setTag(null);
        this.yieldText = (AutoShrinkDigitalTextView) bindings[5];
        this.yieldText.setTag(null);
        setRootTag(root);
        // Only the rebind-all bit 0x4 is left set, and it lies inside every mask, so the first
        // pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Only id 185 is accepted; other ids return false and a value of another type fails at the
        // cast.
        if (185 == variableId) {
            setGoods((FinancialListGoods) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setGoods(@Nullable FinancialListGoods Goods) {
        this.goods = Goods;
        synchronized (this) {
            // Bit 0x2 refreshes the texts and the yield color but not the background or theme text
            // colors.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(ObservableField<ThemeColors> themeColorsObservableField, int fieldId) {
        // Only BR._all, the id ObservableField uses for set(), marks the theme dirty; returning
        // true lets the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the setters' lock, so a change during this pass sets fresh bits
        // for a later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        FinancialListGoods goods = this.goods;
        double goodsDailyProfit = 0.0;
        long goodsFundCalDate;
        String goodsFundAbbr;
        String goodsFundCode;
        boolean weeklyYieldType;
        int yieldColor;
        String yieldValue;
        int primaryTextColor;
        int secondaryTextColor;
        int backgroundRes;
        if ((dirtyFlags & 0x7L) != 0L) {
            ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
            // Re-registering each pass keeps slot 0 bound to whatever field ThemeUtil.themeHolder
            // currently holds.
            updateRegistration(0, themeHolder);
            // Nonzero for either a goods change (0x2) or a full rebind (0x4).
            long goodsChanged = dirtyFlags & 0x6L;
            if (goodsChanged != 0L) {
                int goodsFundType;
                if (goods != null) {
                    goodsFundCalDate = goods.fundCalDate;
                    goodsFundType = goods.fundType;
                    goodsFundAbbr = goods.fundAbbr;
                    goodsFundCode = goods.fundCode;
                } else {
                    goodsFundCalDate = 0L;
                    goodsFundAbbr = null;
                    goodsFundCode = null;
                    goodsFundType = 0;
                }
                // Example: if isWeeklyYieldType is true for the row's fundType, 0x10 is added and
                // the profit field later shows goods.dailyProfit; otherwise 0x8 is added and
                // goods.unitNV is shown. These bits exist only in this local copy and are never
                // written back to mDirtyFlags.
                weeklyYieldType = FinancialUtils.isWeeklyYieldType(goodsFundType);
                if (goodsChanged != 0L) {
                    if (weeklyYieldType) {
                        dirtyFlags |= 0x10L;
                    } else {
                        dirtyFlags |= 0x8L;
                    }
                }
            } else {
                // On a theme-only pass these keep their defaults, which do no harm because every
                // text update below is gated on 0x6.
                goodsFundCalDate = 0L;
                goodsFundAbbr = null;
                goodsFundCode = null;
                weeklyYieldType = false;
            }
            double goodsYield;
            if (goods != null) {
                goodsYield = goods.yield;
            } else {
                goodsYield = 0.0;
            }
            ThemeColors theme;
            if (themeHolder != null) {
                theme = themeHolder.get();
            } else {
                theme = null;
            }
            // The color mixes theme and yield, e.g. a yield of 2.5 reaches getColorByZD as "2.5";
            // a null goods passes "0.0".
            yieldColor = ColorUtils.getColorByZD(theme, String.valueOf(goodsYield));
            // Two decimals here, with a percent sign appended, while the profit below uses three
            // decimals and no sign.
            yieldValue = (dirtyFlags & 0x6L) != 0L ? FinancialUtils.formatTwoDecimals(goodsYield) + "%" : null;
            // A null theme leaves background and text colors at 0, and those zeros are applied
            // whenever 0x1 or 0x4 is set.
            if ((dirtyFlags & 0x5L) != 0L && theme != null) {
                primaryTextColor = theme.textColorPrimary;
                secondaryTextColor = theme.textColorSecondary;
                backgroundRes = theme.itemBackground;
            } else {
                backgroundRes = 0;
                primaryTextColor = 0;
                secondaryTextColor = 0;
            }
        } else {
            goodsFundCalDate = 0L;
            yieldValue = null;
            goodsFundAbbr = null;
            goodsFundCode = null;
            weeklyYieldType = false;
            backgroundRes = 0;
            primaryTextColor = 0;
            yieldColor = 0;
            secondaryTextColor = 0;
        }
        long goodsDirty = dirtyFlags & 0x6L;
        // A null goods passes 0L as the date to DateUtils.formatInfoDate.
        String dateValue = goodsDirty != 0L ? DateUtils.formatInfoDate(goodsFundCalDate, DateUtils.mFormatDayM_D) : null;
        double goodsUnitNV;
        // Read only when this pass chose the 0x8 branch; otherwise it stays 0.0 and goes unused,
        // because weeklyYieldType selects dailyProfit instead.
        if ((dirtyFlags & 0x8L) != 0L && goods != null) {
            goodsUnitNV = goods.unitNV;
        } else {
            goodsUnitNV = 0.0;
        }
        if ((dirtyFlags & 0x10L) != 0L && goods != null) {
            goodsDailyProfit = goods.dailyProfit;
        }
        // weeklyYieldType picks which of the two values is formatted, so only the one read above
        // is ever shown.
        String profitValue = goodsDirty != 0L ? FinancialUtils.formatThreeDecimals(weeklyYieldType ? goodsDailyProfit : goodsUnitNV) : null;
        // Abbreviation and profit take the primary color, code and date the secondary one; the
        // yield color is set separately below.
        if ((dirtyFlags & 0x5L) != 0L) {
            this.rootLayout.setBackgroundResource(backgroundRes);
            this.fundAbbrText.setTextColor(primaryTextColor);
            this.fundCodeText.setTextColor(secondaryTextColor);
            this.dailyProfitText.setTextColor(primaryTextColor);
            this.dateText.setTextColor(secondaryTextColor);
        }
        if (goodsDirty != 0L) {
            TextViewBindingAdapter.setText(this.fundAbbrText, goodsFundAbbr);
            TextViewBindingAdapter.setText(this.fundCodeText, goodsFundCode);
            TextViewBindingAdapter.setText(this.dailyProfitText, profitValue);
            TextViewBindingAdapter.setText(this.dateText, dateValue);
            TextViewBindingAdapter.setText(this.yieldText, yieldValue);
        }
        // The yield color is set on any change because it depends on both the theme and the goods
        // yield.
        if ((dirtyFlags & 0x7L) != 0L) {
            this.yieldText.setTextColor(yieldColor);
        }
    }
}
