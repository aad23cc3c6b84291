/*
 * Binds one ranked fund-flow row to a FundFlowItem and the shared theme: goods code, goods name
 * and three formatted amounts, colored from the theme and from whether OptionGoodsManager contains
 * the goods. setItemData sets flag 0x8, observed code, name and theme fields set 0x2, 0x4 and 0x1,
 * and invalidateAll sets 0x10. executeBindings ties each view to the mask of flags it depends on,
 * and during the pass adds bit 0x20 or 0x40 to its local copy to carry the option check into the
 * name color.
 */
package cn.galvizo.emstock.databinding;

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
import cn.galvizo.acg.share.model.ExpandableGoodsItem;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.emstock.BR;

public class ItemHgtFundContentTop10BindingImpl extends ItemHgtFundContentTop10Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final DigitalTextView mboundView3;
    @NonNull
    private final DigitalTextView mboundView4;
    @NonNull
    private final DigitalTextView mboundView5;

    public ItemHgtFundContentTop10BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven views map to slots: row layout 0, name 1, value 2, three digit texts 3 to 5 and
        // the divider 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemHgtFundContentTop10BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: theme (0), goods code (1) and goods name (2).
        super(bindingComponent, root, 3
            , (DigitalTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[6]
            );
        this.valueText.setTag(null);
        this.rowLayout.setTag(null);
        this.mboundView3 = (DigitalTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (DigitalTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (DigitalTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.nameText.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is contained in every mask executeBindings tests, so it alone rebinds
                // everything.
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
        // 185 is the id for itemData here; other ids return false.
        if (185 == variableId) {
            setItemData((cn.galvizo.acg.act.market.business.hk.north_south_fund.FundFlowItem) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setItemData(@Nullable cn.galvizo.acg.act.market.business.hk.north_south_fund.FundFlowItem itemData) {
        this.itemData = itemData;
        synchronized(this) {
            // 0x8 is in every mask except the theme-only 0x11, so a new item refreshes texts,
            // option state, ratio color and name color but not the backgrounds.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the updateRegistration calls in executeBindings; true tells the caller a
        // rebind is due.
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onChangeItemDataGoodsGoodsCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemDataGoodsGoodsName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme, int fieldId) {
        // Only BR._all, the id ObservableField.set reports, sets the flag.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDataGoodsGoodsCode(androidx.databinding.ObservableField<java.lang.String> ItemDataGoodsGoodsCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDataGoodsGoodsName(androidx.databinding.ObservableField<java.lang.String> ItemDataGoodsGoodsName, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The stored FundFlowItem is read through its supertype ExpandableGoodsItem to reach
        // getGoods.
        ExpandableGoodsItem itemData = this.itemData;
        Goods itemDataGoods = null;
        String itemDataGoodsGoodsCode1 = null;
        String itemDataGoodsGoodsName1 = null;
        String itemDataGoodsNetValue = null;
        String itemDataGoodsVolume = null;
        String itemDataGoodsRatio = null;
        boolean itemDataGoodsInOption = false;

        // 0x1f is any of theme, code, name, item or full invalidate; goods is resolved once here
        // and reused by every block below, and stays null when itemData is null.
        if ((dirtyFlags & 0x1fL) != 0) {
            if (itemData != null) {
                // read itemData.goods
                itemDataGoods = itemData.getGoods();
            }
            // 0x1a is code, item or full invalidate; the code text ends up in valueText.
            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableField<String> itemDataGoodsGoodsCode = null;
                if (itemDataGoods != null) {
                    // read itemData.goods.goodsCode
                    itemDataGoodsGoodsCode = itemDataGoods.goodsCode;
                }
                // Re-registering slot 1 on each pass makes it follow the current goods object.
                updateRegistration(1, itemDataGoodsGoodsCode);

                if (itemDataGoodsGoodsCode != null) {
                    // read itemData.goods.goodsCode.get()
                    itemDataGoodsGoodsCode1 = itemDataGoodsGoodsCode.get();
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {
                // The three amounts come from the same goods with three field codes and are
                // recomputed only on item change or full invalidate, since no slot watches them.
                itemDataGoodsNetValue = DataUtils.formatAmount(itemDataGoods, -40001);
                itemDataGoodsVolume = DataUtils.formatAmount(itemDataGoods, -40002);
                itemDataGoodsRatio = DataUtils.formatAmount(itemDataGoods, -40003);
            }
            // 0x19 is theme, item or full invalidate; a null goods queries the option list with id
            // 0.
            if ((dirtyFlags & 0x19L) != 0) {
                int itemDataGoodsGoodsId = 0;
                if (itemDataGoods != null) {
                    itemDataGoodsGoodsId = itemDataGoods.getGoodsId();
                }
                // read OptionGoodsManager.SINGLETON_INSTANCE.containsGoods(itemData.goods.goodsId)
                itemDataGoodsInOption = OptionGoodsManager.SINGLETON_INSTANCE.containsGoods(itemDataGoodsGoodsId);
                // The result is kept as bit 0x40 (contained) or 0x20 (not contained) in the local
                // copy only, for the color choice below; these bits never reach mDirtyFlags.
                if ((dirtyFlags & 0x19L) != 0) {
                    if (itemDataGoodsInOption) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }
            // 0x1c is name, item or full invalidate.
            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableField<String> itemDataGoodsGoodsName = null;
                if (itemDataGoods != null) {
                    // read itemData.goods.goodsName
                    itemDataGoodsGoodsName = itemDataGoods.goodsName;
                }
                updateRegistration(2, itemDataGoodsGoodsName);

                if (itemDataGoodsGoodsName != null) {
                    // read itemData.goods.goodsName.get()
                    itemDataGoodsGoodsName1 = itemDataGoodsGoodsName.get();
                }
            }
        }

        ThemeColors themeColors = null;
        int themeT1Color = 0;
        int themeT3Color = 0;
        int themeL2Color = 0;
        int themeSelectorListItem = 0;
        int itemDataGoodsRatioColor = 0;
        if ((dirtyFlags & 0x19L) != 0) {
            ObservableField<ThemeColors> theme = ThemeUtil.theme;
            // Registering here under 0x19 keeps slot 0 watching the theme after any item or full
            // bind.
            updateRegistration(0, theme);
            if (theme != null) {
                themeColors = theme.get();
            }
            // The four theme colors are copied only on a theme change or full invalidate (0x11);
            // on an item-only pass they stay 0.
            if ((dirtyFlags & 0x11L) != 0 && themeColors != null) {
                themeT1Color = themeColors.t1Color;
                themeT3Color = themeColors.t3Color;
                themeL2Color = themeColors.l2Color;
                themeSelectorListItem = themeColors.selectorListItem;
            }
            // The ratio cell's color comes from the theme and the goods with the same field code
            // as the ratio text, and is recomputed when either changes.
            itemDataGoodsRatioColor = ColorUtils.getColorByPoM(themeColors, itemDataGoods, -40003);
        }
        // Example: an item-only pass has dirtyFlags 0x8, so the copy above is skipped and
        // themeT1Color is 0; if the goods is not in the option list, bit 0x20 is set and t1 is
        // read here, so the name gets the theme's t1 rather than 0.
        if ((dirtyFlags & 0x20L) != 0 && themeColors != null) {
            themeT1Color = themeColors.t1Color;
        }
        // optional goods are shown in the highlight color, others in the theme's text color
        int nameTextColor = (dirtyFlags & 0x19L) != 0
                ? (itemDataGoodsInOption ? getColorFromResource(this.nameText, 2131100480) : themeT1Color)
                : 0;

        if ((dirtyFlags & 0x1aL) != 0) {
                TextViewBindingAdapter.setText(this.valueText, itemDataGoodsGoodsCode1);
        }
        if ((dirtyFlags & 0x11L) != 0) {
                this.valueText.setTextColor(themeT3Color);
                // The selector is applied as a resource id; with no theme it is 0, which removes
                // the row background.
                this.rowLayout.setBackgroundResource(themeSelectorListItem);
                this.mboundView3.setTextColor(themeT1Color);
                this.mboundView4.setTextColor(themeT1Color);
                ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(themeL2Color));
        }
        if ((dirtyFlags & 0x18L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView3, itemDataGoodsNetValue);
                TextViewBindingAdapter.setText(this.mboundView4, itemDataGoodsVolume);
                TextViewBindingAdapter.setText(this.mboundView5, itemDataGoodsRatio);
        }
        // Both colors depend on the item as well as the theme, so they use 0x19 rather than 0x11.
        if ((dirtyFlags & 0x19L) != 0) {
                this.mboundView5.setTextColor(itemDataGoodsRatioColor);
                this.nameText.setTextColor(nameTextColor);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
                TextViewBindingAdapter.setText(this.nameText, itemDataGoodsGoodsName1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): itemData.goods.goodsCode
        flag 2 (0x4L): itemData.goods.goodsName
        flag 3 (0x8L): itemData
        flag 4 (0x10L): null
        flag 5 (0x20L): OptionGoodsManager.SINGLETON_INSTANCE.containsGoods(itemData.goods.goodsId) is false
        flag 6 (0x40L): OptionGoodsManager.SINGLETON_INSTANCE.containsGoods(itemData.goods.goodsId) is true
    flag mapping end*/
}
