/*
 * Fills the row views from a SectionGroupContainStock and from the shared theme held in
 * ThemeUtil.themeHolder, using a bit set of dirty flags so that only the affected work is redone.
 * setContainStock, invalidateAll and listener callbacks from the registered observables (theme,
 * goods name, goods code) set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits, computes the strings and colors that depend on them, and pushes
 * them into the views. Every mask test in executeBindings combines the bit meanings listed beside
 * mDirtyFlags.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.motif.SectionGroupContainStock;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class ItemGroupdetailContainsBindingImpl extends ItemGroupdetailContainsBinding {

    /**
     * Both of these are passed to mapBindings as null, so the ten views are collected only through
     * their binding tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.view.View mboundView9;

    /**
     * Collects the ten tagged views of the inflated root into an array indexed by tag number and
     * hands that array to the private constructor.
     */
    public ItemGroupdetailContainsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemGroupdetailContainsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 reserves listener slots 0 to 2 for the theme, goods name and goods
        // code observables. The casts map tag indices to views: 3 code, 6 price, 2 name, 8 change
        // rate, 7 change percent, 5 latest price, 4 ratio.
        super(bindingComponent, root, 3
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[3]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[8]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[7]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[5]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[4]
            );
        // Clearing each tag after mapping removes the binding tag values from the views.
        this.changePercentView.setTag(null);
        this.changeRateView.setTag(null);
        this.goodsCodeView.setTag(null);
        this.goodsNameView.setTag(null);
        this.latestPriceView.setTag(null);
        this.priceView.setTag(null);
        this.ratioView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Sets flag 0x10 so that the first executeBindings fills every view, even before any
        // record is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flags. 0x10 alone passes every mask test in
                // executeBindings, so all values are recomputed, and this also drops the all-ones
                // start value of mDirtyFlags.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from any change until the next executeBindings clears the field.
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
        // Only id 220 is handled; for any other id nothing is stored and false is returned. A
        // value of the wrong type fails the cast with ClassCastException.
        if (220 == variableId) {
            setContainStock((cn.galvizo.acg.act.motif.SectionGroupContainStock) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setContainStock(@Nullable cn.galvizo.acg.act.motif.SectionGroupContainStock ContainStock) {
        // The field is written before the flag is set, so the rebind reads the new record. With
        // null, the next pass clears the texts and formats with zero quantities.
        this.containStock = ContainStock;
        synchronized(this) {
            // Flag 0x8 passes masks 0x18, 0x19, 0x1a and 0x1c, so the texts, the change percent
            // color and the name and code listeners are redone. The theme colors under mask 0x11
            // are not.
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding that property 220 changed, before the rebind is
        // requested.
        notifyPropertyChanged(220);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings (0 theme, 1 goods
        // name, 2 goods code); returning true makes the library schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onChangeContainStockGoodsGoodsName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeContainStockGoodsGoodsCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme, int fieldId) {
        // Only a whole-value change (BR._all, which ObservableField.set reports) marks the theme
        // flag; any other field id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContainStockGoodsGoodsName(androidx.databinding.ObservableField<java.lang.String> ContainStockGoodsGoodsName, int fieldId) {
        // Flag 0x2 passes only mask 0x1a among the inner tests, so only the name text is reread
        // and rebound.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContainStockGoodsGoodsCode(androidx.databinding.ObservableField<java.lang.String> ContainStockGoodsGoodsCode, int fieldId) {
        // Flag 0x4 passes only mask 0x1c among the inner tests, so only the code text is reread
        // and rebound.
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
        // Flags are copied and cleared under the lock, so a change that arrives while the views
        // are being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the record once into a local, so the whole pass works on one value.
        SectionGroupContainStock containStock = this.containStock;
        // These defaults apply when a source is null: texts become null and colors become 0.
        String containStockGoodsGoodsName = null;
        String containStockGoodsValue85 = null;
        String containStockGoodsGoodsCode = null;
        String price = null;
        String changeRate = null;
        String ratio = null;
        String latestPrice = null;
        String changePercent = null;
        int themeT1Color = 0;
        int themeT3Color = 0;
        int themeDividerColor = 0;
        int themeSelectorListItemBg = 0;
        int changePercentColor = 0;

        // 0x1f covers every flag. The goods reads run even for a theme-only change, because goods
        // value 85 is still needed for the change percent color.
        if ((dirtyFlags & 0x1fL) != 0) {
            Goods containStockGoods = null;
            if (containStock != null) {
                // read containStock.goods
                containStockGoods = containStock.goods;
            }

            int containStockGoodsExchange = 0;
            long containStockGoodsCategory = 0;
            // Runs for a new record or a full refresh (0x18). With no goods, exchange and category
            // stay 0 and the format calls still receive the null goods.
            if ((dirtyFlags & 0x18L) != 0) {
                if (containStockGoods != null) {
                    // read containStock.goods.exchange
                    containStockGoodsExchange = containStockGoods.getExchange();
                    // read containStock.goods.category
                    containStockGoodsCategory = containStockGoods.getCategory();
                }
                // read DataUtils.formatZDF(containStock.goods, 85)
                changePercent = DataUtils.formatZDF(containStockGoods, 85);
                // read DataUtils.formatPrice(containStock.goods, 6)
                latestPrice = DataUtils.formatPrice(containStockGoods, 6);
            }

            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableField<String> goodsNameField = null;
                if (containStockGoods != null) {
                    // read containStock.goods.goodsName
                    goodsNameField = containStockGoods.goodsName;
                }
                // Registering in slot 1 moves the listener to the current goods' name field, so
                // later set() calls on it raise flag 0x2; a null field leaves that slot
                // unobserved.
                updateRegistration(1, goodsNameField);
                if (goodsNameField != null) {
                    // read containStock.goods.goodsName.get()
                    containStockGoodsGoodsName = goodsNameField.get();
                }
            }

            // Needed for a theme-only change (0x1) as well as a new record, because the change
            // percent color is recomputed whenever the theme block below runs.
            if ((dirtyFlags & 0x19L) != 0 && containStockGoods != null) {
                // read containStock.goods.getValue(85)
                containStockGoodsValue85 = containStockGoods.getValue(85);
            }

            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableField<String> goodsCodeField = null;
                if (containStockGoods != null) {
                    // read containStock.goods.goodsCode
                    goodsCodeField = containStockGoods.goodsCode;
                }
                // Slot 2 follows the current goods' code field in the same way, and edits to it
                // raise flag 0x4.
                updateRegistration(2, goodsCodeField);
                if (goodsCodeField != null) {
                    // read containStock.goods.goodsCode.get()
                    containStockGoodsGoodsCode = goodsCodeField.get();
                }
            }

            if ((dirtyFlags & 0x18L) != 0) {
                // These default to 0 when there is no record; for example, a null containStock
                // passes 0, the goods exchange and category (also 0 without goods) to formatPrice.
                int containStockAvailableQuantity = 0;
                int containStockSortIndex = 0;
                int containStockHoldQuantity = 0;
                if (containStock != null) {
                    containStockAvailableQuantity = containStock.availableQuantity;
                    containStockSortIndex = containStock.sortIndex;
                    containStockHoldQuantity = containStock.holdQuantity;
                }
                // read DataUtils.formatPrice(containStock.availableQuantity, containStock.goods.exchange, containStock.goods.category)
                price = DataUtils.formatPrice(containStockAvailableQuantity, containStockGoodsExchange, containStockGoodsCategory);
                // read DataUtils.formatZDF(containStock.sortIndex)
                changeRate = DataUtils.formatZDF(containStockSortIndex);
                // read DataUtils.formatZDF(containStock.holdQuantity, DataUtils.mDecimalFormat)
                ratio = DataUtils.formatZDF(containStockHoldQuantity, DataUtils.mDecimalFormat);
            }
        }

        // Under mask 0x19, the theme is reread and its listener re-registered in slot 0 for a
        // theme change, a new record or a full refresh.
        if ((dirtyFlags & 0x19L) != 0) {
            ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
            updateRegistration(0, themeHolder);
            ThemeColors theme = null;
            if (themeHolder != null) {
                // read Theme.get()
                theme = themeHolder.get();
            }
            // The four theme colors are read only when they will be applied (mask 0x11). For a
            // record-only change they stay 0 but are never written to views.
            if ((dirtyFlags & 0x11L) != 0 && theme != null) {
                themeT1Color = theme.T1Color;
                themeT3Color = theme.T3Color;
                themeDividerColor = theme.dividerColor;
                themeSelectorListItemBg = theme.selectorListItemBg;
            }
            // color of the change percent follows the sign of goods value 85
            changePercentColor = ColorUtils.getColorByZD(theme, containStockGoodsValue85);
        }

        // Runs for a code change, a new record or a full refresh; a null code clears the text.
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.goodsCodeView, containStockGoodsGoodsCode);
        }
        // Applied only on a theme change or a full refresh; with a null theme every color written
        // here is 0.
        if ((dirtyFlags & 0x11L) != 0) {
            this.goodsCodeView.setTextColor(themeT3Color);
            this.priceView.setTextColor(themeT3Color);
            this.goodsNameView.setTextColor(themeT1Color);
            this.changeRateView.setTextColor(themeT3Color);
            this.latestPriceView.setTextColor(themeT1Color);
            this.ratioView.setTextColor(themeT1Color);
            this.mboundView1.setBackgroundResource(themeSelectorListItemBg);
            ViewBindingAdapter.setBackground(this.mboundView9, Converters.convertColorToDrawable(themeDividerColor));
        }
        // All five formatted texts depend only on the record, so they are written together under
        // the same mask that computed them.
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.priceView, price);
            TextViewBindingAdapter.setText(this.changeRateView, changeRate);
            TextViewBindingAdapter.setText(this.changePercentView, changePercent);
            TextViewBindingAdapter.setText(this.latestPriceView, latestPrice);
            TextViewBindingAdapter.setText(this.ratioView, ratio);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.goodsNameView, containStockGoodsGoodsName);
        }
        // Uses the same mask as the block that computed changePercentColor, so its default 0 is
        // never written.
        if ((dirtyFlags & 0x19L) != 0) {
            this.changePercentView.setTextColor(changePercentColor);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Theme
        flag 1 (0x2L): ContainStock.goods.goodsName
        flag 2 (0x4L): ContainStock.goods.goodsCode
        flag 3 (0x8L): ContainStock
        flag 4 (0x10L): null
    flag mapping end*/
}
