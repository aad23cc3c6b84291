/*
 * Fills a row from a FinancialListGoods item. The yield is shown as a two-decimal percentage
 * colored by ColorUtils, beside the yield description and the fund abbreviation, with theme colors
 * and a themed background. setGoods and theme changes set bits in mDirtyFlags. executeBindings
 * takes and clears those bits and updates only the affected views. The theme is read from the
 * static ThemeUtil.theme field, which is registered as local field 0 so that its changes arrive
 * through onFieldChange.
 */
package cn.galvizo.emstock.databinding;

import android.graphics.drawable.Drawable;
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
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.market.financial.FinancialUtils;
import cn.galvizo.acg.data.protocol.webapi.financial.FinancialListGoods;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.emstock.BR;

public class ItemFinancialHuoqiBindingImpl extends ItemFinancialHuoqiBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sparseIntArray = null;
    // views
    @NonNull
    private final DigitalTextView yieldText;
    @NonNull
    private final TextView yieldDesText;
    @NonNull
    private final TextView fundAbbrText;

    /**
     * This notifies id 185, the same id that setVariable accepts for goods. Bit 0x2 is part of
     * masks 0x7 and 0x6.
     */
    @Override
    public void setGoods(@Nullable FinancialListGoods goods) {
        this.goods = goods;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    public ItemFinancialHuoqiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped: the root at index 0, then the yield, the description and the
        // abbreviation at indices 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, sparseIntArray));
    }

    private ItemFinancialHuoqiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[0]
            );
        this.root.setTag(null);
        this.yieldText = (DigitalTextView) bindings[1];
        this.yieldText.setTag(null);
        this.yieldDesText = (TextView) bindings[2];
        this.yieldDesText.setTag(null);
        this.fundAbbrText = (TextView) bindings[3];
        this.fundAbbrText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the initial bit. It is contained in masks 0x7, 0x6 and 0x5, so it redraws
            // every view.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 185 is accepted. Any other id returns false and leaves goods unchanged.
        if (185 == variableId) {
            setGoods((FinancialListGoods) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(ObservableField<ThemeColors> ObservableField, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change of the theme field sets bit 0x1 and asks for a rebind.
            case BR._all: {
                synchronized (this) {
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
        synchronized (this) {
            // The flags are copied and zeroed under the lock, so bits set by later setters are
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FinancialListGoods goods = this.goods;
        // When goods is null, the yield stays 0.0, so the yield is still formatted and colored as
        // zero.
        double goodsYield = 0.0;
        ThemeColors themeThemeColors = null;
        String goodsYieldDes = null;
        String goodsFundAbbr = null;
        String goodsYieldText = null;
        int yieldColor = 0;
        int themeT1Color = 0;
        int themeT3Color = 0;
        Drawable themeGetDrbleTheme = null;

        // 0x7 matches any bit. The yield color depends on both the theme and the goods, so it is
        // recomputed when either one changes.
        if ((dirtyFlags & 0x7L) != 0) {

                ObservableField<ThemeColors> themeField = ThemeUtil.theme;
                // The theme field is registered even on a pass caused only by goods.
                updateRegistration(0, themeField);
            if(goods != null) {
                goodsYield = goods.yield;
            }
            if (themeField != null) {
                themeThemeColors = themeField.get();
            }

                // String.valueOf turns a yield of 1.5 into "1.5". With null goods it gives "0.0".
                yieldColor = ColorUtils.getColorByZD(themeThemeColors, String.valueOf(goodsYield));
            // 0x6 means goods or initial: the text depends only on the goods.
            if ((dirtyFlags & 0x6L) != 0) {
                    // yield shown as a percentage
                    goodsYieldText = FinancialUtils.formatTwoDecimals(goodsYield) + "%";
            }
                // 0x5 means theme or initial. A null theme leaves all three colors at 0, and
                // getDrawble receives 0.
                if((dirtyFlags & 0x5L) != 0) {
                    int themeSelectorListItem = 0;
                    if(themeThemeColors != null) {
                        themeSelectorListItem = themeThemeColors.selectorListItem;
                        themeT1Color = themeThemeColors.t1Color;
                        themeT3Color = themeThemeColors.t3Color;
                    }
                    themeGetDrbleTheme = ThemeUtil.getDrawble(themeSelectorListItem);
                }
            // When goods is null, both strings stay null before they reach setText.
            if ((dirtyFlags & 0x6L) != 0 && goods != null) {
                    goodsYieldDes = goods.yieldDes;
                    goodsFundAbbr = goods.fundAbbr;
            }
        }
        // The background and the two label colors change only on a theme pass or the initial pass.
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingAdapter.setBackground(this.root, themeGetDrbleTheme);
            this.yieldDesText.setTextColor(themeT3Color);
            this.fundAbbrText.setTextColor(themeT1Color);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The yield color is applied whenever either input changed, because it is derived from
            // both.
            this.yieldText.setTextColor(yieldColor);
        }
        // The texts are applied only on a goods pass or the initial pass.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.yieldText, goodsYieldText);
            TextViewBindingAdapter.setText(this.yieldDesText, goodsYieldDes);
            TextViewBindingAdapter.setText(this.fundAbbrText, goodsFundAbbr);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): goods
        flag 2 (0x4L): initial binding
    flag mapping end*/
}
