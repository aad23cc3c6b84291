/*
 * Binds one global market row to a Goods record, the app-wide theme and the option list. The name,
 * the observable goods code and two formatted figures go into text views, and the root and divider
 * take theme drawables. The name color depends on whether OptionGoodsManager holds the goods id.
 * The goods code observable is registered in slot 0 and the theme holder in slot 1; their
 * callbacks, like setGoods, only set dirty bits and request a rebind, and executeBindings clears
 * the bits under the lock and refreshes just the affected views.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.market.option.OptionGoodsManager;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.R;

public class ItemGlobalBindingImpl extends ItemGlobalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textPrice, 6);
    }
    // views
    @NonNull
    private final android.widget.TextView textName;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView textValue;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView textChange;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView textPrice;

    public ItemGlobalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root layout, 1 to 4 are the text views, 5 is the divider, and 6 is
        // the view passed on as imageLogo.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemGlobalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots are reserved: 0 for goods.goodsCode and 1 for the theme holder.
        super(bindingComponent, root, 2
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.view.View) bindings[5]
            );
        // The base constructor already stored rootLayout and viewDivider, so only their tags are
        // cleared here.
        this.rootLayout.setTag(null);
        this.textName = (android.widget.TextView) bindings[1];
        this.textName.setTag(null);
        this.textValue = (cn.galvizo.acg.widget.DigitalTextView) bindings[2];
        this.textValue.setTag(null);
        this.textChange = (cn.galvizo.acg.widget.DigitalTextView) bindings[3];
        this.textChange.setTag(null);
        this.textPrice = (cn.galvizo.acg.widget.DigitalTextView) bindings[4];
        this.textPrice.setTag(null);
        this.viewDivider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x8 alone triggers every block, since each mask in executeBindings (0xa, 0xc, 0xd, 0xe, 0xf)
     * includes it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
     * Only variable id 71 is handled; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (71 == variableId) {
            setGoods((cn.galvizo.acg.share.model.Goods) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 reaches every mask except 0xa, so a new Goods refreshes the texts, colors, option
     * state and goods code registration, but not the theme backgrounds.
     */
    public void setGoods(@Nullable cn.galvizo.acg.share.model.Goods Goods) {
        this.mGoods = Goods;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    /**
     * Slots match the updateRegistration calls: 1 is the theme holder and 0 is the goods code;
     * other slots are not handled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 1 :
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 0 :
                return onGoodsCodeChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeHolder, int fieldId) {
        if (fieldId == cn.galvizo.emstock.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A BR._all change of the goods code sets 0x1, which only masks 0xd and 0xf contain, so
     * textValue is the only view rewritten.
     */
    private boolean onGoodsCodeChanged(androidx.databinding.ObservableField<java.lang.String> GoodsCode, int fieldId) {
        if (fieldId == cn.galvizo.emstock.BR._all) {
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
        // Snapshot, then clear under the lock; bits set during the pass belong to the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String goodsValue0 = null;
        int goodsZdfBgResId = 0;
        cn.galvizo.acg.share.model.Goods goods = mGoods;
        int goodsGoodsId = 0;
        java.lang.String goodsPrice6 = null;
        java.lang.String goodsZdf85 = null;
        int goodsColorByPoM = 0;
        int t1Color = 0;
        int textNameColor = 0;
        boolean goodsOption = false;
        android.graphics.drawable.Drawable themeHolderSelectorListItem = null;
        androidx.databinding.ObservableField<java.lang.String> goodsCodeGoodsCode = null;
        java.lang.String goodsCodeGoodsCodeGet = null;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeHolder = null;
        cn.galvizo.acg.helper.theme.ThemeColors themeHolder = null;
        int themeHolderL2Color = 0;
        int themeHolderT3Color = 0;

        // Mask 0xe covers theme, goods or invalidate-all; the theme object is fetched even for a
        // goods-only change because the color helpers below take it as an argument.
        if ((dirtyFlags & 0xeL) != 0) {
                    ThemeHolder = ThemeUtil.themeHolder;
                updateRegistration(1, ThemeHolder);

                if (ThemeHolder != null) {
                    themeHolder = ThemeHolder.get();
                }
            // Mask 0xa narrows to theme or invalidate-all; with a null theme the selector resource
            // stays 0 and is still passed to ThemeUtil.getDrawble.
            if ((dirtyFlags & 0xaL) != 0) {
                int themeHolderSelectorListItemRes = 0;
                if (themeHolder != null) {
                    // read themeHolder.t3Color
                    themeHolderT3Color = themeHolder.t3Color;
                    // read themeHolder.l2Color
                    themeHolderL2Color = themeHolder.l2Color;
                    // read themeHolder.selectorListItem
                    themeHolderSelectorListItemRes = themeHolder.selectorListItem;
                }
                themeHolderSelectorListItem = ThemeUtil.getDrawble(themeHolderSelectorListItemRes);
            }
        }
        // Mask 0xf covers all four stored bits, so this block runs whenever any flag is set; the
        // inner masks choose what to recompute.
        if ((dirtyFlags & 0xfL) != 0) {
                if((dirtyFlags & 0xeL) != 0) {

                        // Both helpers receive the same theme, goods and key 84; with a null goods
                        // the goods id stays 0, and that 0 is still checked against the option
                        // list.
                        goodsZdfBgResId = ColorUtils.getZDFBgResId(themeHolder, goods, 84);
                        goodsColorByPoM = ColorUtils.getColorByPoM(themeHolder, goods, 84);
                        if (goods != null) {
                            // read goods.getGoodsId()
                            goodsGoodsId = goods.getGoodsId();
                        }

                        // whether the goods is in the option list
                        goodsOption = OptionGoodsManager.SINGLETON_INSTANCE.containsGoods(goodsGoodsId);
                    // Stores the option result as local bit 0x20 (in the list) or 0x10 (not in the
                    // list); the 0x10 bit gates the t1Color read below.
                    if((dirtyFlags & 0xeL) != 0) {
                        if(goodsOption) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }
                }
            // Mask 0xd covers goods code, goods or invalidate-all; re-registering slot 0 on each
            // such pass follows the code observable of the goods now bound.
            if((dirtyFlags & 0xdL) != 0) {

                    if (goods != null) {
                        // read goods.goodsCode
                        goodsCodeGoodsCode = goods.goodsCode;
                    }
                updateRegistration(0, goodsCodeGoodsCode);

                if (goodsCodeGoodsCode != null) {
                    // read goods.goodsCode.get()
                    goodsCodeGoodsCodeGet = goodsCodeGoodsCode.get();
                }
            }
            // Mask 0xc covers goods or invalidate-all: the name is value key 0, and DataUtils
            // formats the goods with keys 85 and 6 for the two figure texts.
            if((dirtyFlags & 0xcL) != 0) {

                    if (goods != null) {
                        // read goods.getValue(0)
                        goodsValue0 = goods.getValue(0);
                    }
                    goodsZdf85 = DataUtils.formatZDF(goods, 85);
                    goodsPrice6 = DataUtils.formatPrice(goods, 6);
            }
        }
        // the theme text color is only used when the goods is not in the option list
        if ((dirtyFlags & 0x10L) != 0 && themeHolder != null) {
            t1Color = themeHolder.t1Color;
        }
        // Example: goods in the option list gets the fixed color resource; goods outside the list
        // gets t1Color when a theme is present; with a null theme textNameColor stays 0.
        if ((dirtyFlags & 0xeL) != 0) {
            textNameColor = goodsOption ? ViewDataBinding.getColorFromResource(textName, 2131100480) : t1Color;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textName, goodsValue0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textChange, goodsPrice6);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textPrice, goodsZdf85);
        }
        // Theme-only work: the background selector, the code text color t3Color and the divider
        // color l2Color, all skipped on a goods-only change.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, themeHolderSelectorListItem);
            this.textValue.setTextColor(themeHolderT3Color);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.viewDivider, androidx.databinding.adapters.Converters.convertColorToDrawable(themeHolderL2Color));
        }
        // textChange and textPrice share the color from getColorByPoM, and textPrice also gets the
        // background resource chosen for key 84.
        if ((dirtyFlags & 0xeL) != 0) {
            this.textName.setTextColor(textNameColor);
            this.textChange.setTextColor(goodsColorByPoM);
            this.textPrice.setTextColor(goodsColorByPoM);
            BindingAdapters.bindTextBackgroundRes(this.textPrice, goodsZdfBgResId);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textValue, goodsCodeGoodsCodeGet);
        }
    }
    // dirty flag: 0x1 goods code, 0x2 theme, 0x4 goods, 0x8 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
