/*
 * Binds a goods row to an ExpandableGoodsItem. It shows the goods code, name, price, limit-days
 * text and a market-group label, colours them from ThemeUtil.themeHolder and from whether
 * OptionGoodsManager holds the goods, and hands the goods to an included tags layout. Three
 * observable fields are watched (the theme holder and the goods' goodsCode and goodsName), each
 * with its own dirty bit beside the item bit 0x8 and the full-invalidate bit 0x10. executeBindings
 * takes and clears the bits under the lock, derives values only for groups whose bits are set,
 * writes the views, and finally runs the included binding's pending work.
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.market.option.OptionGoodsManager;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.share.model.ExpandableGoodsItem;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.nodrawables.Drawables;

public class ItemAshareRecyclerviewBindingImpl extends ItemAshareRecyclerviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are ten binding slots; slot 2 holds a layout that includes
        // include_goods_list_tags, whose binding lands in slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(2, 
            new String[] {"include_goods_list_tags"},
            new int[] {8},
            new int[] {R.layout.include_goods_list_tags});
        sViewsWithIds = new SparseIntArray();
        // A view with no binding expressions, found only by its id, is placed at slot 9 and
        // becomes leftLayout.
        sViewsWithIds.put(2131297637, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final IncludeGoodsListTagsBinding mboundView2;

    public ItemAshareRecyclerviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemAshareRecyclerviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves local fields 0 to 2 for the theme holder, goods code and goods name,
        // matching the cases in onFieldChange. Slot 0 is passed up as rightLayout, while slot 2 is
        // kept privately as mboundView0.
        super(bindingComponent, root, 3
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[0]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[6]
            , (android.view.View) bindings[7]
            );
        this.goodsCodeText.setTag(null);
        this.rightLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[2];
        this.mboundView0.setTag(null);
        this.mboundView2 = (IncludeGoodsListTagsBinding) bindings[8];
        setContainedBinding(this.mboundView2);
        this.priceText.setTag(null);
        this.limitDaysText.setTag(null);
        this.goodsNameText.setTag(null);
        this.marketGroupText.setTag(null);
        this.dividerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning the full-invalidate bit passes every mask in executeBindings, and the
                // included binding is invalidated as well so its views are rewritten too.
                mDirtyFlags = 0x10L;
        }
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending only in the included tags binding also counts as pending here.
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 185 is known and routes to setItem; any other id returns false.
        if (185 == variableId) {
            setItem((cn.galvizo.acg.share.model.ExpandableGoodsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable cn.galvizo.acg.share.model.ExpandableGoodsItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x8 marks the item, and every derived value depends on it through masks 0x18,
            // 0x19, 0x1a and 0x1c.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so both observe under one lifecycle.
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers here match the updateRegistration calls in executeBindings: 0 is the theme,
        // 1 the goods code and 2 the goods name.
        switch (localFieldId) {
            case 0 :
                return onChangeThemeThemeHolder((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onChangeItemGoodsGoodsCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemGoodsGoodsName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeThemeHolder(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeThemeHolder, int fieldId) {
        // Each handler reacts only to a whole-value change and raises its own bit: 0x1, 0x2 or
        // 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemGoodsGoodsCode(androidx.databinding.ObservableField<java.lang.String> ItemGoodsGoodsCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemGoodsGoodsName(androidx.databinding.ObservableField<java.lang.String> ItemGoodsGoodsName, int fieldId) {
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
        synchronized(this) {
            // Copying and clearing under the lock means a change made mid-pass leaves bits for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExpandableGoodsItem item = mItem;
        ThemeColors themeThemeHolderGet = null;
        Goods itemGoods = null;
        java.lang.String itemGoodsGoodsCodeGet = null;
        java.lang.String dataUtilsFormatLimitsDays = null;
        java.lang.String dataUtilsFormatPrice = null;
        boolean limitDaysNotEmpty = false;
        boolean isContainSelfZB = false;
        java.lang.String itemGoodsGoodsNameGet = null;
        int itemSpanSize = 0;
        java.lang.String dataUtilsGetStrForMarketGroupList = null;

        if ((dirtyFlags & 0x1fL) != 0) {

                // The goods object is fetched whenever any bit is set, because code, name, price,
                // option-list state and the group colours all read it; a null item leaves it null.
                if (item != null) {
                    itemGoods = item.getGoods();
                }
            if ((dirtyFlags & 0x1aL) != 0) {
                    ObservableField<java.lang.String> itemGoodsGoodsCode = null;
                    if (itemGoods != null) {
                        itemGoodsGoodsCode = itemGoods.goodsCode;
                    }
                    // Registration follows the current goods: when the item changes, slot 1 moves
                    // to the new goods' goodsCode field, so later sets on that field raise bit
                    // 0x2.
                    updateRegistration(1, itemGoodsGoodsCode);

                    if (itemGoodsGoodsCode != null) {
                        itemGoodsGoodsCodeGet = itemGoodsGoodsCode.get();
                    }
            }
            if ((dirtyFlags & 0x18L) != 0) {
                    dataUtilsFormatLimitsDays = DataUtils.formatLimitsDays(itemGoods);
                    dataUtilsFormatPrice = DataUtils.formatPrice(itemGoods, 6);
                    // The limit-days text is computed once and reused both as the displayed text
                    // and, through the emptiness check, as the visibility flag for bindGoneUnless.
                    limitDaysNotEmpty = Util.isNotEmpty(dataUtilsFormatLimitsDays);
            }
            if ((dirtyFlags & 0x19L) != 0) {
                    // A missing goods is looked up as id 0. Because the 0x19 mask includes the
                    // theme bit, the option-list check reruns on a theme change as well as on a
                    // new item.
                    int itemGoodsGoodsId = itemGoods != null ? itemGoods.getGoodsId() : 0;
                    isContainSelfZB = OptionGoodsManager.SINGLETON_INSTANCE.containsGoods(itemGoodsGoodsId);
                    // Bit 0x40 records that the goods is in the option list and 0x20 that it is
                    // not; 0x20 later gates reading t1Color.
                    if((dirtyFlags & 0x19L) != 0) {
                        if(isContainSelfZB) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    ObservableField<java.lang.String> itemGoodsGoodsName = null;
                    if (itemGoods != null) {
                        itemGoodsGoodsName = itemGoods.goodsName;
                    }
                    updateRegistration(2, itemGoodsGoodsName);

                    if (itemGoodsGoodsName != null) {
                        itemGoodsGoodsNameGet = itemGoodsGoodsName.get();
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                    if (item != null) {
                        // The span size is re-read for the colour helpers even on a theme-only
                        // pass, while the market-group string is rebuilt only on item or full
                        // passes.
                        itemSpanSize = item.getSpanSize();
                    }
                    if ((dirtyFlags & 0x18L) != 0) {
                        dataUtilsGetStrForMarketGroupList = DataUtils.getStrForMarketGroupList(itemSpanSize, itemGoods);
                    }
            }
        }
        int colorByPoM = 0;
        int zdColorForMarketGroupList = 0;
        int colorForMarketGroupList = 0;
        int themeThemeHolderGetT3Color = 0;
        int themeThemeHolderGetL2Color = 0;
        int themeThemeHolderGetSelectorListItem = 0;
        if ((dirtyFlags & 0x19L) != 0) {
                ObservableField<ThemeColors> themeThemeHolder = ThemeUtil.themeHolder;
                updateRegistration(0, themeThemeHolder);
                if (themeThemeHolder != null) {
                    themeThemeHolderGet = themeThemeHolder.get();
                }
                // The three colour helpers receive the theme value, which may be null, and the
                // goods; the market-group pair also receives the span size.
                colorByPoM = ColorUtils.getColorByPoM(themeThemeHolderGet, itemGoods, 84);
                zdColorForMarketGroupList = ColorUtils.getZDColorForMarketGroupList(themeThemeHolderGet, itemGoods, itemSpanSize);
                colorForMarketGroupList = ColorUtils.getColorForMarketGroupList(themeThemeHolderGet, itemSpanSize, itemGoods);
                // Fixed theme colours are read only on theme or full passes, so an item-only pass
                // skips them, and they are written under the same 0x11 mask.
                if ((dirtyFlags & 0x11L) != 0 && themeThemeHolderGet != null) {
                    themeThemeHolderGetT3Color = themeThemeHolderGet.t3Color;
                    themeThemeHolderGetL2Color = themeThemeHolderGet.l2Color;
                    themeThemeHolderGetSelectorListItem = themeThemeHolderGet.selectorListItem;
                }
        }
        // Goods not in the option list with a theme present get t1Color here, and with no theme
        // value they get 0. For goods in the list this stays 0 and the resource colour is used
        // instead.
        int themeThemeHolderGetT1Color = (dirtyFlags & 0x20L) != 0 && themeThemeHolderGet != null ? themeThemeHolderGet.t1Color : 0;
        // goods already in the option list get a fixed highlight colour
        int goodsNameTextColor = (dirtyFlags & 0x19L) != 0 ? isContainSelfZB ? getColorFromResource(this.goodsNameText, 2131100480) : themeThemeHolderGetT1Color : 0;

        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.goodsCodeText, itemGoodsGoodsCodeGet);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.goodsCodeText.setTextColor(themeThemeHolderGetT3Color);
            this.rightLayout.setBackgroundResource(themeThemeHolderGetSelectorListItem);
            ViewBindingAdapter.setBackground(this.dividerView, Converters.convertColorToDrawable(themeThemeHolderGetL2Color));
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The tags layout receives the same goods, and its views are written when
            // executeBindingsOn runs at the end of this pass.
            this.mboundView2.setGoods(itemGoods);
            TextViewBindingAdapter.setText(this.priceText, dataUtilsFormatPrice);
            BindingAdapters.bindGoneUnless(this.limitDaysText, limitDaysNotEmpty);
            TextViewBindingAdapter.setText(this.limitDaysText, dataUtilsFormatLimitsDays);
            TextViewBindingAdapter.setText(this.marketGroupText, dataUtilsGetStrForMarketGroupList);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.priceText.setTextColor(colorByPoM);
            this.goodsNameText.setTextColor(goodsNameTextColor);
            BindingAdapters.bindBackgroundColor(this.marketGroupText, zdColorForMarketGroupList);
            this.marketGroupText.setTextColor(colorForMarketGroupList);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // This runs only on a full invalidation, because the limit-days styling uses fixed
            // resources and no variable. One resource colour serves both as the text colour and as
            // a colour argument to Drawables.setViewBackground, together with a dimension
            // resource, while almost every other argument is zero or null.
            this.limitDaysText.setTextColor(getColorFromResource(this.limitDaysText, 2131100508));
            int limitDaysTextColor = getColorFromResource(this.limitDaysText, 2131100508);
            Drawables.setViewBackground(this.limitDaysText, 0, null, limitDaysTextColor, 0.0F, 1, 0.0F, 0.0F, 0.0F,
                    this.limitDaysText.getResources().getDimension(2131166876), 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
                    null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
                    null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
                    null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
                    null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
                    null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
                    null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, 0);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The name text is rewritten when the goodsName field fires, when the item changes, or
            // on a full pass.
            TextViewBindingAdapter.setText(this.goodsNameText, itemGoodsGoodsNameGet);
        }
        // This runs last so the included tags binding sees the goods set earlier in this same
        // pass.
        executeBindingsOn(mboundView2);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ThemeUtil.themeHolder
        flag 1 (0x2L): item.getGoods().goodsCode
        flag 2 (0x4L): item.getGoods().goodsName
        flag 3 (0x8L): item
        flag 4 (0x10L): null
        flag 5 (0x20L): goods not in the option list
        flag 6 (0x40L): goods in the option list
    flag mapping end*/
}
