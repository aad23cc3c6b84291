/*
 * Fills one goods row from a Goods model. The name and code are read from the goods directly, and
 * five further figures are formatted through DataUtils. Text colours come from the theme alone or
 * from ColorUtils using both the theme and the goods. Three dirty bits drive the work: 0x1 for a
 * ThemeUtil.themeData change, 0x2 for setGoods and 0x4 for a full rebind. executeBindings takes
 * the bits, recomputes only the values whose masks match, and writes them to the views.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import cn.galvizo.emstock.BR;

public class ItemAhBindingImpl extends ItemAhBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is mapped by id alone; all nine slots are the views cast in the private
        // constructor.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView amountText;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView codeText;
    @NonNull
    private final android.widget.TextView nameText;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView priceChangeText;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView priceText;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView rangeText;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView turnoverText;

    public ItemAhBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemAhBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field, id 0, for ThemeUtil.themeData. The container (slot 0) and
        // the divider (slot 8) are stored by the base class, so their tags are cleared through the
        // inherited fields below.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[0]
            , (android.view.View) bindings[8]
            );
        this.container.setTag(null);
        this.amountText = (cn.galvizo.acg.widget.DigitalTextView) bindings[7];
        this.amountText.setTag(null);
        this.codeText = (cn.galvizo.acg.widget.DigitalTextView) bindings[2];
        this.codeText.setTag(null);
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
        this.priceChangeText = (cn.galvizo.acg.widget.DigitalTextView) bindings[4];
        this.priceChangeText.setTag(null);
        this.priceText = (cn.galvizo.acg.widget.DigitalTextView) bindings[3];
        this.priceText.setTag(null);
        this.rangeText = (cn.galvizo.acg.widget.DigitalTextView) bindings[5];
        this.rangeText.setTag(null);
        this.turnoverText = (cn.galvizo.acg.widget.DigitalTextView) bindings[6];
        this.turnoverText.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first pass fills every view.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 71 is accepted, the same id setGoods passes to notifyPropertyChanged.
        if (71 == variableId) {
            setGoods((cn.galvizo.acg.share.model.Goods) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * mGoods is a plain field with no listener, so changes inside the Goods object appear only
     * after setGoods is called again or the binding is invalidated.
     */
    public void setGoods(@Nullable cn.galvizo.acg.share.model.Goods Goods) {
        this.mGoods = Goods;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThemeData((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeData(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeData, int fieldId) {
        // Only a BR._all notification from the theme field marks 0x1; other field ids are reported
        // unhandled.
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
            // Snapshot and clear under the lock, so changes made during this pass set fresh bits
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.share.model.Goods goods = mGoods;
        int ColorUtilsGetColorByPoMThemeDataGoods124 = 0;
        int ColorUtilsGetColorByPoMThemeDataGoodsNegative7 = 0;
        java.lang.String goodsGetValue0 = null;
        int ColorUtilsGetColorByPoMThemeDataGoods84 = 0;
        int ThemeDataL2Color = 0;
        int ThemeDataT1Color = 0;
        int ThemeDataT3Color = 0;
        android.graphics.drawable.Drawable ThemeUtilGetDrawbleThemeDataSelectorListItem = null;
        java.lang.String goodsGetValueNegative5 = null;
        java.lang.String DataUtilsFormatPriceGoods6 = null;
        java.lang.String DataUtilsFormatPriceGoodsNegative6 = null;
        java.lang.String DataUtilsFormatZDFGoods85 = null;
        java.lang.String DataUtilsFormatZDFGoodsNegative8 = null;
        java.lang.String DataUtilsFormatZDFGoods124 = null;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeUtilThemeData = null;
        cn.galvizo.acg.helper.theme.ThemeColors themeData = null;

        // Mask 0x7 matches any bit, because the three ColorUtils colours depend on both themeData
        // and goods; a goods change therefore also re-reads the theme and re-registers its
        // listener.
        if ((dirtyFlags & 0x7L) != 0) {

                // read ThemeUtil.themeData
                ThemeUtilThemeData = cn.galvizo.acg.util.ThemeUtil.themeData;
                // Keeps slot 0 listening to the static theme field, so a later theme change calls
                // onChangeThemeData.
                updateRegistration(0, ThemeUtilThemeData);

                if (ThemeUtilThemeData != null) {
                    // read ThemeUtil.themeData.get()
                    themeData = ThemeUtilThemeData.get();
                }

                // read ColorUtils.getColorByPoM(themeData, goods, 124)
                ColorUtilsGetColorByPoMThemeDataGoods124 = cn.galvizo.acg.util.ColorUtils.getColorByPoM(themeData, goods, 124);
                // read ColorUtils.getColorByPoM(themeData, goods, -7)
                ColorUtilsGetColorByPoMThemeDataGoodsNegative7 = cn.galvizo.acg.util.ColorUtils.getColorByPoM(themeData, goods, -7);
                // read ColorUtils.getColorByPoM(themeData, goods, 84)
                ColorUtilsGetColorByPoMThemeDataGoods84 = cn.galvizo.acg.util.ColorUtils.getColorByPoM(themeData, goods, 84);

            // Theme-only values are skipped when only the goods changed (dirtyFlags 0x2); these
            // are the name and code colours, the divider colour and the row background.
            if((dirtyFlags & 0x5L) != 0) {
                int ThemeDataSelectorListItem = 0;

                // With no theme data, every colour stays 0 and ThemeUtil.getDrawble is called with
                // 0.
                if (themeData != null) {
                    // read themeData.t1Color
                    ThemeDataT1Color = themeData.t1Color;
                    // read themeData.t3Color
                    ThemeDataT3Color = themeData.t3Color;
                    // read themeData.l2Color
                    ThemeDataL2Color = themeData.l2Color;
                    // read themeData.selectorListItem
                    ThemeDataSelectorListItem = themeData.selectorListItem;
                }

                // read ThemeUtil.getDrawble(themeData.selectorListItem)
                ThemeUtilGetDrawbleThemeDataSelectorListItem = cn.galvizo.acg.util.ThemeUtil.getDrawble(ThemeDataSelectorListItem);
            }
        }
        // Goods text under mask 0x6, so a theme change alone (0x1) does not reformat it; the name
        // and code stay null when goods is null.
        if ((dirtyFlags & 0x6L) != 0) {



                if(goods != null) {
                    // read goods.getValue(0)
                    goodsGetValue0 = goods.getValue(0);
                    // read goods.getValue(-5)
                    goodsGetValueNegative5 = goods.getValue(-5);
                }


                // read DataUtils.formatPrice(goods, 6)
                DataUtilsFormatPriceGoods6 = cn.galvizo.acg.util.DataUtils.formatPrice(goods, 6);
                // read DataUtils.formatPrice(goods, -6)
                DataUtilsFormatPriceGoodsNegative6 = cn.galvizo.acg.util.DataUtils.formatPrice(goods, -6);
                // read DataUtils.formatZDF(goods, 85)
                DataUtilsFormatZDFGoods85 = cn.galvizo.acg.util.DataUtils.formatZDF(goods, 85);
                // read DataUtils.formatZDF(goods, -8)
                DataUtilsFormatZDFGoodsNegative8 = cn.galvizo.acg.util.DataUtils.formatZDF(goods, -8);
                // read DataUtils.formatZDF(goods, 124)
                DataUtilsFormatZDFGoods124 = cn.galvizo.acg.util.DataUtils.formatZDF(goods, 124);
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // The row background is the drawable for the theme's selectorListItem, and the divider
            // gets l2Color through convertColorToDrawable.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.container, ThemeUtilGetDrawbleThemeDataSelectorListItem);
            this.nameText.setTextColor(ThemeDataT1Color);
            this.codeText.setTextColor(ThemeDataT3Color);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, androidx.databinding.adapters.Converters.convertColorToDrawable(ThemeDataL2Color));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Text mapping: key 124 to amountText, 85 to rangeText and -8 to turnoverText via
            // formatZDF, and 6 and -6 to priceText and priceChangeText via formatPrice.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, DataUtilsFormatZDFGoods124);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeText, goodsGetValueNegative5);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, goodsGetValue0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceChangeText, DataUtilsFormatPriceGoodsNegative6);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, DataUtilsFormatPriceGoods6);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rangeText, DataUtilsFormatZDFGoods85);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.turnoverText, DataUtilsFormatZDFGoodsNegative8);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Colours are shared by key: priceText and rangeText use 84, priceChangeText and
            // turnoverText use -7, and amountText uses 124, the same key as its formatted text.
            this.priceText.setTextColor(ColorUtilsGetColorByPoMThemeDataGoods84);
            this.priceChangeText.setTextColor(ColorUtilsGetColorByPoMThemeDataGoodsNegative7);
            this.rangeText.setTextColor(ColorUtilsGetColorByPoMThemeDataGoods84);
            this.turnoverText.setTextColor(ColorUtilsGetColorByPoMThemeDataGoodsNegative7);
            this.amountText.setTextColor(ColorUtilsGetColorByPoMThemeDataGoods124);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
