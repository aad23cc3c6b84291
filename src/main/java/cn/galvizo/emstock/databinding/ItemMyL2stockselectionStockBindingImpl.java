/*
 * Fills one stock row from a Goods: name, code, price and change text, with theme colours and a
 * price/change colour chosen from the Goods. setGoods, invalidateAll and the change callbacks for
 * the goods code, theme and goods name only set dirty bits and request a rebind. executeBindings
 * then splits each bit by whether a Goods is present and updates only the affected views. With no
 * Goods, every text becomes the no-data string and price and change use the theme text colour.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;

/**
 * Dirty bits are 0x1 goods code field, 0x2 theme, 0x4 goods name field, 0x8 goods variable and
 * 0x10 everything; bits from 0x20 upward are set only inside executeBindings.
 */
public class ItemMyL2stockselectionStockBindingImpl extends ItemMyL2stockselectionStockBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no includes and no id-only views, so mapBindings fills the six slots from the
        // layout's bound views alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View backgroundView;
    @NonNull
    private final android.widget.TextView goodsNameText;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView goodsCodeText;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView priceText;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView changeText;

    public ItemMyL2stockselectionStockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemMyL2stockselectionStockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 3 local observable fields, matching the cases in onFieldChange: 0 the goods
        // code, 1 the theme and 2 the goods name.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.backgroundView = (android.view.View) bindings[1];
                this.backgroundView.setTag(null);
        this.goodsNameText = (android.widget.TextView) bindings[2];
                this.goodsNameText.setTag(null);
        this.goodsCodeText = (cn.galvizo.acg.widget.DigitalTextView) bindings[3];
                this.goodsCodeText.setTag(null);
        this.priceText = (cn.galvizo.acg.widget.DigitalTextView) bindings[4];
                this.priceText.setTag(null);
        this.changeText = (cn.galvizo.acg.widget.DigitalTextView) bindings[5];
                this.changeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone selects every group in executeBindings, since each mask there
                // includes it.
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
        // Only id 71 is recognised and routed to setGoods; any other id returns false.
        if (71 == variableId) {
            setGoods((cn.galvizo.acg.share.model.Goods) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGoods(@Nullable cn.galvizo.acg.share.model.Goods Goods) {
        // The Goods is stored before 0x8 is set, so the rebind reads it. The parent row binding
        // passes null here when this slot is hidden.
        this.mGoods = Goods;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGoodsGoodsCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 2 :
                return onChangeGoodsGoodsName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGoodsGoodsCode(androidx.databinding.ObservableField<java.lang.String> GoodsGoodsCode, int fieldId) {
        // Only a whole-value change of the observable counts; any other field id is ignored and
        // causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGoodsGoodsName(androidx.databinding.ObservableField<java.lang.String> GoodsGoodsName, int fieldId) {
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
        // The flags are copied and zeroed under the lock, so changes arriving during this pass are
        // kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        Goods goods = mGoods;
        ObservableField<ThemeColors> theme;
        ThemeColors themeGet;
        int textColor;
        int themeT1;
        int themeT3;

        // The theme block runs on 0x2 or 0x10 and registers the theme as local field 1; a missing
        // theme leaves all three colours at 0.
        if ((dirtyFlags & 0x12L) != 0) {

                    // read Theme
                    theme = ThemeUtil.currentTheme;
                    updateRegistration(1, theme);
                    if (theme != null) {
                        // read Theme.get()
                        themeGet = theme.get();
                    }
                    else {
                        themeGet = null;
                    }

                    if (themeGet != null) {
                        // read Theme.get().textColor
                        textColor = themeGet.textColor;
                        // read Theme.get().codeTextColor
                        themeT1 = themeGet.codeTextColor;
                        // read Theme.get().stockBackgroundColor
                        themeT3 = themeGet.stockBackgroundColor;
                    }
                    else {
                        textColor = 0;
                        themeT1 = 0;
                        themeT3 = 0;
                    }
        }
        else {
            themeGet = null;
            textColor = 0;
            themeT1 = 0;
            themeT3 = 0;
        }
        boolean hasGoods;
        // hasGoods is split into a present and an absent bit for each view group, and each group's
        // mask lists the inputs that affect it: colour 0x1a, code 0x19, name 0x1c, price and
        // change 0x18. For example, setGoods(null) sets 0x8, which is in all four masks, so 0x20,
        // 0x80, 0x200, 0x800 and 0x2000 are added and no Goods field is read.
        if ((dirtyFlags & 0x1fL) != 0) {

                    // read goods
                    hasGoods = (goods) != (null);
            if((dirtyFlags & 0x1aL) != 0) {
                if(hasGoods) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x19L) != 0) {
                if(hasGoods) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x1cL) != 0) {
                if(hasGoods) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x18L) != 0) {
                if(hasGoods) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
            }
        }
        else {
            hasGoods = false;
        }
        java.lang.String goodsGoodsCodeGetValue;
        // Reading the code registers its ObservableField as local field 0, so a later change to it
        // sets 0x1 and rebinds only the code text.
        if ((dirtyFlags & 0x100L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> goodsGoodsCode;
                if (goods != null) {
                    // read goods.goodsCode
                    goodsGoodsCode = goods.goodsCode;
                }
                else {
                    goodsGoodsCode = null;
                }
                updateRegistration(0, goodsGoodsCode);

                if (goodsGoodsCode != null) {
                    // read goods.goodsCode.get()
                    goodsGoodsCodeGetValue = goodsGoodsCode.get();
                }
                else {
                    goodsGoodsCodeGetValue = null;
                }
        }
        else {
            goodsGoodsCodeGetValue = null;
        }
        int colorByPoM;
        // The theme is read again because a goods-only change skips the 0x12 block and leaves
        // textColor at 0. The absent branch needs the real text colour for its fallback, and the
        // present branch passes the theme to getColorByPoM.
        if ((dirtyFlags & 0x60L) != 0) {

                    // read Theme
                    theme = ThemeUtil.currentTheme;
                    updateRegistration(1, theme);
                    if (theme != null) {
                        // read Theme.get()
                        themeGet = theme.get();
                    }

            if((dirtyFlags & 0x20L) != 0 && themeGet != null) {
                        // read Theme.get().textColor
                        textColor = themeGet.textColor;
            }
            if((dirtyFlags & 0x40L) != 0) {
                        colorByPoM = ColorUtils.getColorByPoM(themeGet, goods, 85);
            }
            else {
                        colorByPoM = 0;
            }
        }
        else {
            colorByPoM = 0;
        }
        // The change and price strings are formatted only under their present bits, which are set
        // only when goods is non-null.
        java.lang.String zdf = (dirtyFlags & 0x4000L) != 0 ? DataUtils.formatZDF(goods, 85) : null;
        java.lang.String goodsGoodsNameGetValue;
        if ((dirtyFlags & 0x400L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> goodsGoodsName;
                if (goods != null) {
                    // read goods.goodsName
                    goodsGoodsName = goods.goodsName;
                }
                else {
                    goodsGoodsName = null;
                }
                // The name's ObservableField becomes local field 2, so a later name change sets
                // 0x4 and rebinds only the name text.
                updateRegistration(2, goodsGoodsName);

                if (goodsGoodsName != null) {
                    // read goods.goodsName.get()
                    goodsGoodsNameGetValue = goodsGoodsName.get();
                }
                else {
                    goodsGoodsNameGetValue = null;
                }
        }
        else {
            goodsGoodsNameGetValue = null;
        }
        java.lang.String price = (dirtyFlags & 0x1000L) != 0 ? DataUtils.formatPrice(goods, 6) : null;
        // Without a Goods, price and change fall back to the theme text colour read above; the 0
        // in the else branch is never applied because the colour setters check the same mask.
        if ((dirtyFlags & 0x1aL) != 0) {

                if(!hasGoods) {
                        colorByPoM = textColor;
                }
        }
        else {
            colorByPoM = 0;
        }
        // Each missing-goods placeholder is the common no-data string, set only for the groups
        // whose mask fired.
        if ((dirtyFlags & 0x19L) != 0) {

                if(!hasGoods) {
                    goodsGoodsCodeGetValue = this.goodsCodeText.getResources().getString(R.string.common_no_data_text);
                }
        }
        else {
            goodsGoodsCodeGetValue = null;
        }
        if ((dirtyFlags & 0x1cL) != 0) {

                if(!hasGoods) {
                    goodsGoodsNameGetValue = this.goodsNameText.getResources().getString(R.string.common_no_data_text);
                }
        }
        else {
            goodsGoodsNameGetValue = null;
        }
        if ((dirtyFlags & 0x18L) != 0) {

                if(!hasGoods) {
                    price = this.priceText.getResources().getString(R.string.common_no_data_text);
                }
                if(!hasGoods) {
                    zdf = this.changeText.getResources().getString(R.string.common_no_data_text);
                }
        }
        else {
            zdf = null;
            price = null;
        }
        // The row background comes from stockBackgroundColor, the name uses textColor and the code
        // uses codeTextColor; the price and change colours are set separately below.
        if ((dirtyFlags & 0x12L) != 0) {
            ViewBindingAdapter.setBackground(this.backgroundView, Converters.convertColorToDrawable(themeT3));
            this.goodsNameText.setTextColor(textColor);
            this.goodsCodeText.setTextColor(themeT1);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goodsNameText, goodsGoodsNameGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goodsCodeText, goodsGoodsCodeGetValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, price);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.changeText, zdf);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.priceText.setTextColor(colorByPoM);
            this.changeText.setTextColor(colorByPoM);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
