/*
 * Binds one list row of a FinancialListGoods item to a root background and five texts: period,
 * period label, yield, yield description and fund abbreviation. Colors come from the app-wide
 * ThemeUtil.themeHolder. Setters and the theme observer only OR bits into mDirtyFlags and request
 * a rebind. executeBindings later snapshots and clears those bits and touches only the views whose
 * inputs changed. Theme colors are applied under mask 0x5, goods text under mask 0x6, and the
 * yield color, which depends on both, under mask 0x7.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class ItemFinancialDingqiBindingImpl extends ItemFinancialDingqiBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only the two dividers are looked up by resource id; mapBindings puts them in slots 6 and
        // 7, which the private constructor passes to the superclass, while slots 0 to 5 hold the
        // views this class keeps.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider_1, 6);
        sViewsWithIds.put(R.id.divider_2, 7);
    }

    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final DigitalTextView periodText;
    @NonNull
    private final TextView periodLabelText;
    @NonNull
    private final DigitalTextView yieldText;
    @NonNull
    private final TextView yieldDesText;
    @NonNull
    private final TextView fundAbbrText;
    // dirty flags: 0x1 theme, 0x2 goods, 0x4 rebind all
    private long mDirtyFlags = -1L;

    /**
     * Eight slots cover the six tagged views plus the two id-mapped dividers.
     */
    public ItemFinancialDingqiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemFinancialDingqiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields; only slot 0, the theme holder, is ever
        // registered.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[7]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.periodText = (DigitalTextView) bindings[1];
        this.periodText.setTag(null);
        this.periodLabelText = (TextView) bindings[2];
        this.periodLabelText.setTag(null);
        this.yieldText = (DigitalTextView) bindings[3];
        this.yieldText.setTag(null);
        this.yieldDesText = (TextView) bindings[4];
        this.yieldDesText.setTag(null);
        this.fundAbbrText = (TextView) bindings[5];
        this.fundAbbrText.setTag(null);
        setRootTag(root);
        // Leaving only the rebind-all bit set makes the first executeBindings fill every view,
        // since 0x4 falls inside each of the masks 0x5, 0x6 and 0x7.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough because 0x4 already triggers every group of
            // work the other bits would.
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
        // Only id 185 is accepted; any other id returns false so the caller knows nothing was
        // applied, and a value of another type fails at the cast.
        if (185 == variableId) {
            setGoods((FinancialListGoods) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setGoods(@Nullable FinancialListGoods Goods) {
        this.mGoods = Goods;
        synchronized (this) {
            // Only 0x2 is raised, so the next pass refreshes the texts and the yield color but
            // leaves the background and theme text colors as they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the theme holder registered in executeBindings; returning true is what
                // lets the base class schedule a rebind.
                return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(ObservableField<ThemeColors> themeColorsObservableField, int fieldId) {
        // ObservableField reports a set() with BR._all, so only that id marks the theme dirty; any
        // other id returns false and changes nothing.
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
        // The snapshot and clear share the setters' lock, so a change arriving during this pass
        // sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        FinancialListGoods goods = this.mGoods;
        String yieldValue;
        int backgroundRes;
        int primaryTextColor;
        int secondaryTextColor;
        String goodsYieldDes;
        int yieldColor;
        String periodValue;
        String goodsFundAbbr;
        if ((dirtyFlags & 0x7L) != 0L) {
            ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
            // Registering again on every pass keeps this binding listening to whichever field
            // ThemeUtil.themeHolder refers to now.
            updateRegistration(0, themeHolder);
            double goodsYield;
            // A null goods is shown as yield 0.0, period 0 and null strings rather than skipping
            // the views.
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
            // On a theme-only pass (0x1) the color is still recomputed from the current goods
            // yield, since it depends on both inputs; the yield reaches getColorByZD as its
            // String.valueOf form, e.g. 3.5 becomes "3.5".
            yieldColor = ColorUtils.getColorByZD(theme, String.valueOf(goodsYield));
            // The text is built only when goods or everything changed, from the
            // FinancialUtils.formatThreeDecimals result with a percent sign appended.
            yieldValue = (dirtyFlags & 0x6L) != 0L ? FinancialUtils.formatThreeDecimals(goodsYield) + "%" : null;
            // A null theme leaves background and both text colors at 0, and those zeros are
            // applied whenever 0x1 or 0x4 is set.
            if ((dirtyFlags & 0x5L) != 0L && theme != null) {
                backgroundRes = theme.itemBackground;
                primaryTextColor = theme.textColorPrimary;
                secondaryTextColor = theme.textColorSecondary;
            } else {
                secondaryTextColor = 0;
                primaryTextColor = 0;
                backgroundRes = 0;
            }
            if ((dirtyFlags & 0x6L) != 0L) {
                int goodsPeriod;
                if (goods != null) {
                    goodsPeriod = goods.period;
                    goodsYieldDes = goods.yieldDes;
                    goodsFundAbbr = goods.fundAbbr;
                } else {
                    goodsYieldDes = null;
                    goodsFundAbbr = null;
                    goodsPeriod = 0;
                }
                periodValue = String.valueOf(goodsPeriod);
            } else {
                goodsFundAbbr = null;
                goodsYieldDes = null;
                periodValue = null;
            }
        } else {
            goodsFundAbbr = null;
            goodsYieldDes = null;
            yieldColor = 0;
            secondaryTextColor = 0;
            yieldValue = null;
            primaryTextColor = 0;
            periodValue = null;
            backgroundRes = 0;
        }
        // Example: setGoods alone sets 0x2, and 0x2 & 0x5 is 0, so this block is skipped and the
        // zero colors computed above are never applied.
        if ((dirtyFlags & 0x5L) != 0L) {
            this.rootLayout.setBackgroundResource(backgroundRes);
            this.periodText.setTextColor(secondaryTextColor);
            this.periodLabelText.setTextColor(secondaryTextColor);
            this.yieldDesText.setTextColor(secondaryTextColor);
            this.fundAbbrText.setTextColor(primaryTextColor);
        }
        if ((dirtyFlags & 0x6L) != 0L) {
            // The period is the plain integer string, so a period of 90 shows as "90".
            TextViewBindingAdapter.setText(this.periodText, periodValue);
            TextViewBindingAdapter.setText(this.yieldText, yieldValue);
            TextViewBindingAdapter.setText(this.yieldDesText, goodsYieldDes);
            TextViewBindingAdapter.setText(this.fundAbbrText, goodsFundAbbr);
        }
        // The yield color is set on any change because it mixes the theme with the goods yield.
        if ((dirtyFlags & 0x7L) != 0L) {
            this.yieldText.setTextColor(yieldColor);
        }
    }
}
