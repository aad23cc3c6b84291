/*
 * Binds one goods item to six views. It reads the item's goods and spanSize, the goods' code and
 * name fields, the shared theme, and whether the goods id is in OptionGoodsManager, then sets
 * texts, text colours and backgrounds. Setters and observable callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and refreshes only the views whose inputs changed. Three observables are watched through
 * registration slots 0 (theme), 1 (goods code) and 2 (goods name), and each slot is re-pointed
 * whenever its field is reread.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.emstock.BR;

public class ItemAshareRecyclerviewNoFlagsBindingImpl extends ItemAshareRecyclerviewNoFlagsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemAshareRecyclerviewNoFlagsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array from the views' binding tags, and the private
        // constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemAshareRecyclerviewNoFlagsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observable slots used by updateRegistration and onFieldChange. The
        // slot order must match the layout's tags: 0 container, 1 name, 2 code, 3 price, 4 info, 5
        // background.
        super(bindingComponent, root, 3
            , (DigitalTextView) bindings[2]
            , (LinearLayout) bindings[0]
            , (DigitalTextView) bindings[3]
            , (TextView) bindings[1]
            , (DigitalTextView) bindings[4]
            , (View) bindings[5]
            );
        this.codeView.setTag(null);
        this.containerLayout.setTag(null);
        this.priceView.setTag(null);
        this.nameView.setTag(null);
        this.infoView.setTag(null);
        this.backgroundView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the all bit. It matches every mask in executeBindings (0x1f, 0x1a, 0x11,
                // 0x18, 0x19, 0x1c), so the next pass redoes every view.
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
        // Only item (id 185) belongs to this layout; other ids return false so the caller knows
        // nothing was set.
        if (185 == variableId) {
            setItem((cn.galvizo.acg.share.model.ExpandableGoodsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable cn.galvizo.acg.share.model.ExpandableGoodsItem Item) {
        // mItem is written before bit 0x8 is set under the lock, so a pass that sees the bit reads
        // the new item. With 0x8 alone, the code, name, price and info text and the 0x19 colours
        // are redone. The theme-only colours and backgrounds are not, since 0x8 & 0x11 is 0.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateRegistration calls below: 0 theme, 1 goods code, 2 goods name.
        // Returning true makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onChangeGoodsCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeGoodsName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme, int fieldId) {
        // Only a whole-value change (BR._all, as ObservableField.set reports) counts; other
        // property ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGoodsCode(androidx.databinding.ObservableField<java.lang.String> goodsCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGoodsName(androidx.databinding.ObservableField<java.lang.String> goodsName, int fieldId) {
        // Bit 0x4 passes only the 0x1f and 0x1c masks, so a new name updates nameView's text but
        // not its colour.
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
        // Copying and zeroing under the lock means that changes arriving while views are set mark
        // mDirtyFlags again and get their own pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.share.model.ExpandableGoodsItem item = mItem;
        int colorForMarketGroupListT3Color = 0;
        String dataGoodsPriceGoods = null;
        int goodsGoodsIdItemsContainsGoodsColorColor2 = 0;
        java.lang.String goodsGoodsCodeGet = null;
        cn.galvizo.acg.helper.theme.ThemeColors themeColors = null;
        int themeT3Color = 0;
        int themeL2Color = 0;
        int themeSelectorListItem = 0;
        int themeT1Color = 0;
        int zDColorForMarketGroupListMarketGroupListItemsItemTheme = 0;
        int colorForMarketGroupListMarketGroupListItemsItemTheme = 0;
        java.lang.String dataGetStrForMarketGroupListMarketGroupListItemsGoods = null;
        java.lang.String goodsGoodsNameGet = null;
        int marketGroupListSpanSizeItems = 0;
        int goodsGoodsIdM = 0;
        cn.galvizo.acg.share.model.Goods goodsMarketGroupListMarketGroupListItemsGoods = null;
        boolean goodsBoolean = false;
        androidx.databinding.ObservableField<java.lang.String> goodsGoodsCode = null;
        androidx.databinding.ObservableField<java.lang.String> goodsGoodsName = null;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeUtilTheme = null;

        // 0x1f covers every bit that setters, callbacks and invalidateAll set, so any queued
        // change reads item.goods once here for all later steps.
        if ((dirtyFlags & 0x1fL) != 0) {

                if (item != null) {
                    // read item.goods
                    goodsMarketGroupListMarketGroupListItemsGoods = item.getGoods();
                }

                if ((dirtyFlags & 0x1aL) != 0) {
                    if (goodsMarketGroupListMarketGroupListItemsGoods != null) {
                        // read item.goods.goodsCode
                        goodsGoodsCode = goodsMarketGroupListMarketGroupListItemsGoods.goodsCode;
                    }
                    // Moves slot 1 to the current goods' code field. A null field just drops the
                    // slot, so an old item's code no longer triggers rebinds.
                    updateRegistration(1, goodsGoodsCode);

                    if (goodsGoodsCode != null) {
                        // read item.goods.goodsCode.get()
                        goodsGoodsCodeGet = goodsGoodsCode.get();
                    }
                }
                if ((dirtyFlags & 0x18L) != 0) {

                        // read DataUtils.formatPrice(item.goods,6)
                        dataGoodsPriceGoods = cn.galvizo.acg.util.DataUtils.formatPrice(goodsMarketGroupListMarketGroupListItemsGoods, 6);
                }
                // 0x19 means theme, item or all. With no goods the id stays 0 and 0 is looked up.
                // The answer is kept only in the local bits 0x40 (contained) or 0x20 (not), which
                // pick the name colour below.
                if ((dirtyFlags & 0x19L) != 0) {
                    if (goodsMarketGroupListMarketGroupListItemsGoods != null) {
                        // read item.goods.goodsId
                        goodsGoodsIdM = goodsMarketGroupListMarketGroupListItemsGoods.getGoodsId();
                    }
                    // read OptionGoodsManager.SINGLETON_INSTANCE.containsGoods(item.goods.goodsId)
                    goodsBoolean = cn.galvizo.acg.act.market.option.OptionGoodsManager.SINGLETON_INSTANCE.containsGoods(goodsGoodsIdM);
                    if (goodsBoolean) {
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                    }
                }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (goodsMarketGroupListMarketGroupListItemsGoods != null) {
                    // read item.goods.goodsName
                    goodsGoodsName = goodsMarketGroupListMarketGroupListItemsGoods.goodsName;
                }
                updateRegistration(2, goodsGoodsName);

                if (goodsGoodsName != null) {
                    // read item.goods.goodsName.get()
                    goodsGoodsNameGet = goodsGoodsName.get();
                }
            }
            // spanSize stays 0 with a null item. It feeds the info text and both info colours in
            // the theme block.
            if ((dirtyFlags & 0x19L) != 0) {
                if (item != null) {
                    // read item.spanSize
                    marketGroupListSpanSizeItems = item.getSpanSize();
                }
                if ((dirtyFlags & 0x18L) != 0) {
                        // read DataUtils.getStrForMarketGroupList(item.spanSize,item.goods)
                        dataGetStrForMarketGroupListMarketGroupListItemsGoods = cn.galvizo.acg.util.DataUtils.getStrForMarketGroupList(marketGroupListSpanSizeItems, goodsMarketGroupListMarketGroupListItemsGoods);
                }
            }
        }
        // The theme is reread on theme, item or all changes because the price and info colours
        // combine theme and goods. A theme-only change (0x1) enters here and at 0x11 but skips
        // every text step, since 0x1 & 0x1a, 0x1 & 0x18 and 0x1 & 0x1c are all 0.
        if ((dirtyFlags & 0x19L) != 0) {
                // read ThemeUtil.theme
                themeUtilTheme = cn.galvizo.acg.util.ThemeUtil.theme;
                // Slot 0 follows the shared ThemeUtil.theme field; setting that field calls
                // onChangeTheme, which sets bit 0x1.
                updateRegistration(0, themeUtilTheme);

                if (themeUtilTheme != null) {
                    // read ThemeUtil.theme.get()
                    themeColors = themeUtilTheme.get();
                }

                // read ColorUtils.getColorByPoM(ThemeUtil.theme.get(),item.goods,84)
                colorForMarketGroupListT3Color = cn.galvizo.acg.util.ColorUtils.getColorByPoM(themeColors, goodsMarketGroupListMarketGroupListItemsGoods, 84);
                // read ColorUtils.getZDColorForMarketGroupList(ThemeUtil.theme.get(),item.goods,item.spanSize)
                zDColorForMarketGroupListMarketGroupListItemsItemTheme = cn.galvizo.acg.util.ColorUtils.getZDColorForMarketGroupList(themeColors, goodsMarketGroupListMarketGroupListItemsGoods, marketGroupListSpanSizeItems);
                // read ColorUtils.getColorForMarketGroupList(ThemeUtil.theme.get(),item.spanSize,item.goods)
                colorForMarketGroupListMarketGroupListItemsItemTheme = cn.galvizo.acg.util.ColorUtils.getColorForMarketGroupList(themeColors, marketGroupListSpanSizeItems, goodsMarketGroupListMarketGroupListItemsGoods);

            // With a null theme value these stay 0, so the code colour, container background
            // resource and background colour all become 0.
            if ((dirtyFlags & 0x11L) != 0 && themeColors != null) {
                // read ThemeUtil.theme.get().t3Color
                themeT3Color = themeColors.t3Color;
                // read ThemeUtil.theme.get().l2Color
                themeL2Color = themeColors.l2Color;
                // read ThemeUtil.theme.get().selectorListItem
                themeSelectorListItem = themeColors.selectorListItem;
            }
        }
        // Read only when the goods is not in OptionGoodsManager, the one case that uses t1Color.
        if ((dirtyFlags & 0x20L) != 0 && themeColors != null) {
            // read ThemeUtil.theme.get().t1Color
            themeT1Color = themeColors.t1Color;
        }
        // A goods in the option list gets a fixed colour resource resolved through nameView. Any
        // other gets t1Color, or 0 with no theme.
        if ((dirtyFlags & 0x19L) != 0) {
            if (goodsBoolean) {
                goodsGoodsIdItemsContainsGoodsColorColor2 = ViewDataBinding.getColorFromResource(this.nameView, 2131100480);
            }
            else {
                goodsGoodsIdItemsContainsGoodsColorColor2 = themeT1Color;
            }
        }

        // Each write uses the mask its value was computed under, so views are touched only when an
        // input may have changed.
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeView, goodsGoodsCodeGet);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.codeView.setTextColor(themeT3Color);
            this.containerLayout.setBackgroundResource(themeSelectorListItem);
            // l2Color is wrapped in a ColorDrawable before becoming the background view's
            // drawable.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.backgroundView, androidx.databinding.adapters.Converters.convertColorToDrawable(themeL2Color));
        }
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, dataGoodsPriceGoods);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoView, dataGetStrForMarketGroupListMarketGroupListItemsGoods);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.priceView.setTextColor(colorForMarketGroupListT3Color);
            this.nameView.setTextColor(goodsGoodsIdItemsContainsGoodsColorColor2);
                cn.galvizo.acg.share.binding.BindingAdapters.bindTextBackgroundRes(this.infoView, zDColorForMarketGroupListMarketGroupListItemsItemTheme);
            this.infoView.setTextColor(colorForMarketGroupListMarketGroupListItemsItemTheme);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, goodsGoodsNameGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Theme
        flag 1 (0x2L): goods.goodsCode
        flag 2 (0x4L): goods.goodsName
        flag 3 (0x8L): item
        flag 4 (0x10L): null
        flag 5 (0x20L): OptionGoodsManager does not contain item.goods
        flag 6 (0x40L): OptionGoodsManager contains item.goods
    flag mapping end*/
}
