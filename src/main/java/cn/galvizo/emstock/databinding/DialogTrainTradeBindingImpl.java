/*
 * Binds a trade dialog to a text, a price, a Goods item and the shared theme. Setters and
 * observable callbacks only set bits in mDirtyFlags and request a rebind. executeBindings then
 * takes all the bits at once and updates only the views whose inputs changed. The price text gets
 * its color from ColorUtils.getColorByZD, which uses both theme and price, and its string from
 * DataUtils.formatPrice, which uses price plus the goods' exchange and category. The goodsCode and
 * goodsName holders inside Goods, and ThemeUtil.theme, are registered in local slots 0 to 2.
 * Changing their contents in place therefore also triggers a pass.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class DialogTrainTradeBindingImpl extends DialogTrainTradeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private final static android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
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
    private final cn.galvizo.acg.widget.DigitalTextView priceText;

    public DialogTrainTradeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 views are mapped. Indexes 8, 9 and 10 are the sell button, buy button and icon passed
        // to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogTrainTradeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 slots are goodsCode (0), theme (1) and goodsName (2), as registered in
        // executeBindings and dispatched in onFieldChange.
        super(bindingComponent, root, 3
            , (cn.galvizo.acg.widget.RadiusTextView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (cn.galvizo.acg.widget.RadiusTextView) bindings[8]
            );

        this.buyButton.setTag(null);
        this.icon.setTag(null);
        this.sellButton.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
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
        this.priceText = (cn.galvizo.acg.widget.DigitalTextView) bindings[7];
        this.priceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 is the full-rebind flag. Every mask in executeBindings includes it, so
                // each view is rewritten.
                mDirtyFlags = 0x40L;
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
        // Each id matches the id its setter passes to notifyPropertyChanged. An unknown id returns
        // false and changes nothing. The cast to long unboxes a Long, so a null or non-Long value
        // throws.
        if (188 == variableId) {
            setText((java.lang.String) variable);
        }
        else if (203 == variableId) {
            setPrice((long) variable);
        }
        else if (71 == variableId) {
            setGoods((cn.galvizo.acg.share.model.Goods) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setText(@Nullable java.lang.String Text) {
        this.text = Text;
        synchronized(this) {
            // The setter marks bit 0x8 and requests a rebind. The views change on the next
            // executeBindings, not in this call.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(188);
        super.requestRebind();
    }
    @Override
    public void setPrice(long Price) {
        this.price = Price;
        synchronized(this) {
            // Bit 0x10 reaches executeBindings under masks 0x52 and 0x70, so both the price color
            // and the formatted price are recomputed.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(203);
        super.requestRebind();
    }
    public void setGoods(@Nullable cn.galvizo.acg.share.model.Goods Goods) {
        // Bit 0x20 makes the next pass re-read goods.goodsCode and goods.goodsName and move the
        // slot 0 and 2 listeners to the new holders.
        this.goods = Goods;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers here must match the updateRegistration calls in executeBindings. A mismatch
        // would set the wrong dirty bit.
        switch (localFieldId) {
            case 0 :
                return onGoodsCodeChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 2 :
                return onGoodsNameChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onGoodsCodeChanged(androidx.databinding.ObservableField<java.lang.String> GoodsCodeChanged, int fieldId) {
        switch (fieldId) {
            // Only all-properties notifications count. Other field ids return false and skip the
            // rebind.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeChanged, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onGoodsNameChanged(androidx.databinding.ObservableField<java.lang.String> GoodsNameChanged, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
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
            // Snapshot and clear under the lock, so changes made during the pass set new bits for
            // a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read into locals once, so the whole pass uses one consistent value of
        // each.
        java.lang.String text = this.text;
        long price = this.price;
        cn.galvizo.acg.share.model.Goods goods = this.goods;
        int themeColorByZD = 0;
        int themePanelBackground = 0;
        java.lang.String goodsGoodsCodeText = null;
        java.lang.String priceTextJavaLangStringGoodsGetExchangeGoodsGetCategory = null;
        ObservableField<java.lang.String> goodsGoodsCode = null;
        long goodsGetCategory = 0;
        int themeTextColor = 0;
        ObservableField<java.lang.String> goodsGoodsName = null;
        int themeAccentColor = 0;
        int themeButtonTextColor = 0;
        int goodsGetExchange = 0;
        java.lang.String goodsGoodsNameText = null;
        int themeSecondaryAccentColor = 0;
        int themeIconRes = 0;
        ThemeColors themeHolderTheme = null;

        // Mask 0x52 is theme 0x2, price 0x10 and full 0x40, the inputs of the price color. For
        // example, setPrice alone gives 0x10: 0x10 & 0x52 is nonzero, so the color is recomputed,
        // but 0x10 & 0x42 = 0, so the other theme colors are not reapplied.
        if ((dirtyFlags & 0x52L) != 0) {
                    // read ThemeUtil.theme
                    ObservableField<ThemeColors> themeHolder = ThemeUtil.theme;
                    updateRegistration(1, themeHolder);
                    if (themeHolder != null) {
                        themeHolderTheme = themeHolder.get();
                    }
                    // read ColorUtils.getColorByZD(ThemeUtil.theme.get(), price)
                    themeColorByZD = ColorUtils.getColorByZD(themeHolderTheme, price);

                // The plain theme colors depend on neither price nor goods, so they are read only
                // for a theme change or a full rebind.
                if ((dirtyFlags & 0x42L) != 0) {
                    if (themeHolderTheme != null) {
                        themeTextColor = themeHolderTheme.textColor;
                        themeButtonTextColor = themeHolderTheme.buttonTextColor;
                        themePanelBackground = themeHolderTheme.panelBackground;
                        themeSecondaryAccentColor = themeHolderTheme.secondaryAccentColor;
                        themeAccentColor = themeHolderTheme.accentColor;
                        themeIconRes = themeHolderTheme.iconRes;
                    }
                }
        }
        // Mask 0x75 joins the three goods-related masks below (0x61, 0x70, 0x64), so the goods
        // block is skipped when only text or theme changed.
        if ((dirtyFlags & 0x75L) != 0) {
                // Mask 0x61 is goodsCode 0x1, goods 0x20 and full 0x40.
                if ((dirtyFlags & 0x61L) != 0) {

                        if (goods != null) {
                            // read goods.goodsCode
                            goodsGoodsCode = goods.goodsCode;
                        }
                        // When goods is null, null is registered. This drops the slot 0 listener
                        // from the previous Goods, and the code view then gets null text.
                        updateRegistration(0, goodsGoodsCode);


                        if (goodsGoodsCode != null) {
                            // read goods.goodsCode.get()
                            goodsGoodsCodeText = goodsGoodsCode.get();
                        }
                }
                // Mask 0x70 is price, goods and full. With goods null, exchange and category stay
                // 0, and formatPrice still runs with those zeros.
                if ((dirtyFlags & 0x70L) != 0) {

                        if (goods != null) {
                            // read goods.getExchange()
                            goodsGetExchange = goods.getExchange();
                            // read goods.getCategory()
                            goodsGetCategory = goods.getCategory();
                        }


                        // read DataUtils.formatPrice(price, goods.getExchange(), goods.getCategory())
                        priceTextJavaLangStringGoodsGetExchangeGoodsGetCategory = cn.galvizo.acg.util.DataUtils.formatPrice(price, goodsGetExchange, goodsGetCategory);
                }
                // Mask 0x64 is goodsName 0x4, goods 0x20 and full 0x40. It mirrors the goodsCode
                // block in slot 2.
                if ((dirtyFlags & 0x64L) != 0) {

                        if (goods != null) {
                            // read goods.goodsName
                            goodsGoodsName = goods.goodsName;
                        }
                        updateRegistration(2, goodsGoodsName);


                        if (goodsGoodsName != null) {
                            // read goods.goodsName.get()
                            goodsGoodsNameText = goodsGoodsName.get();
                        }
                }
        }
        // All six plain text views share textColor. The buy and sell buttons differ only in their
        // fill color.
        if ((dirtyFlags & 0x42L) != 0) {
            this.buyButton.setSolidColor(themeAccentColor);
            this.buyButton.setTextColor(themeButtonTextColor);
            BindingAdapters.bindImageSrc(this.icon, themeIconRes);
            this.sellButton.setSolidColor(themeSecondaryAccentColor);
            this.sellButton.setTextColor(themeButtonTextColor);
            this.mboundView0.setBackgroundResource(themePanelBackground);
            this.mboundView1.setTextColor(themeTextColor);
            this.mboundView2.setTextColor(themeTextColor);
            this.mboundView3.setTextColor(themeTextColor);
            this.mboundView4.setTextColor(themeTextColor);
            this.mboundView5.setTextColor(themeTextColor);
            this.mboundView6.setTextColor(themeTextColor);
        }
        // Mask 0x48 is text 0x8 or full 0x40. Only mboundView2 shows the text variable.
        if ((dirtyFlags & 0x48L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, text);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, goodsGoodsNameText);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, goodsGoodsCodeText);
        }
        // This uses the same mask as the computation of themeColorByZD, so the color is never
        // written without being recomputed.
        if ((dirtyFlags & 0x52L) != 0) {
            this.priceText.setTextColor(themeColorByZD);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, priceTextJavaLangStringGoodsGetExchangeGoodsGetCategory);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): goods.goodsCode
        flag 1 (0x2L): ThemeUtil.theme
        flag 2 (0x4L): goods.goodsName
        flag 3 (0x8L): text
        flag 4 (0x10L): price
        flag 5 (0x20L): goods
        flag 6 (0x40L): null
    flag mapping end*/
}
