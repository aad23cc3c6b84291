/*
 * Binds one fund-flow row to its views: setGoods stores a FundFlowItem, marks a dirty bit and
 * requests a rebind, and executeBindings later copies the item's fields, its goods' code and name,
 * and the shared theme colors into the views. Each input owns one bit of mDirtyFlags (theme 0x1,
 * goods code 0x2, goods name 0x4, item 0x8, full refresh 0x10). Each view write runs only when a
 * bit it depends on is set. The theme holder and the goods' code and name fields are observed
 * through updateRegistration, so their changes come back through onFieldChange as dirty bits and
 * start a new pass.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.market.business.hk.north_south_fund.FundFlowItem;
import cn.galvizo.acg.act.market.option.OptionGoodsManager;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.VisibilityUtils;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.AutoShrinkTextView;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.acg.widget.nodrawables.Drawables;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class ItemHgtFundContentTopBuyBindingImpl extends ItemHgtFundContentTopBuyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final DigitalTextView mboundView4;
    @NonNull
    private final AutoShrinkTextView mboundView5;
    @NonNull
    private final AutoShrinkTextView mboundView6;
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces it with 0x10 straight
     * away.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Only ll_value_more gets an id lookup; mapBindings places that view at binding index 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_value_more, 8);
    }

    public ItemHgtFundContentTopBuyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's nine views into an array indexed 0 to 8, which the
        // private constructor casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemHgtFundContentTopBuyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observable fields this binding registers, matching local ids 0, 1
        // and 2 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
                , (DigitalTextView) bindings[2]
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
                , (View) bindings[7]
        );
        // Clearing the tags removes the binding markers from the views once they are mapped.
        this.netBuyText.setTag(null);
        this.buyLayout.setTag(null);
        this.mboundView4 = (DigitalTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (AutoShrinkTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (AutoShrinkTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // Schedules the first full pass so every view is filled even before setGoods is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 alone is enough, because every block in executeBindings tests a mask that
            // contains 0x10.
            mDirtyFlags = 0x10L;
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
        // Only the variable id that setGoods also passes to notifyPropertyChanged is accepted; any
        // other id returns false so the caller knows it was not handled.
        if (185 == variableId) {
            setGoods((FundFlowItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setGoods(@Nullable FundFlowItem Goods) {
        this.viewData = Goods;
        synchronized (this) {
            // Bit 0x8 is in every item-related mask, so an item change refreshes texts, title
            // visibility and change colors but not the theme-only colors or the title background.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration: 0 the theme holder, 1 the goods
        // code, 2 the goods name; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeThemeHolder((ObservableField<ThemeColors>) object, fieldId);
            case 1:
                return onChangeVieGoodsGoodsCode((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeVieGoodsGoodsName((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeThemeHolder(ObservableField<ThemeColors> ThemeHolder, int fieldId) {
        // Only a whole-value change (BR._all), which ObservableField reports on set, marks the
        // theme bit; other property ids are ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVieGoodsGoodsCode(ObservableField<String> vieGoodsGoodsCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVieGoodsGoodsName(ObservableField<String> vieGoodsGoodsName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and gets its own pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String vieGoodsGoodsCodeGet = null;
        String vieGoodsGoodsNameGet = null;
        String buyDays = null;
        String buyIntroduce = null;
        String changeRatioText = null;
        String jLNetBuySum = null;
        Goods vieGoods = null;
        boolean isBuyDays = false;
        boolean isOptionGoods = false;
        ThemeColors themeHolderGet = null;
        long netBuySum = 0L;
        int daysNum = 0;
        int netBuyRatio = 0;
        int changeRatio = 0;
        int dividerColor = 0;
        int itemBackground = 0;
        int secondaryTextColor = 0;
        int numberTextColor = 0;
        int netBuyValueColor = 0;
        FundFlowItem goods = viewData;

        // When goods is null the defaults above stay in place: zero level, amount and ratios, no
        // goods, and so null code and name.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x18L) != 0) {
                if (goods != null) {
                    daysNum = goods.level;
                    netBuySum = goods.netAmount;
                    netBuyRatio = goods.status;
                }

                // the consecutive-buying label is shown only for more than one day
                isBuyDays = (daysNum) > 1;

                // With level 3 the label is the prefix text, a line break, 3, then the day suffix;
                // with level 1 it is still built but the title is hidden.
                buyDays = ("连买\n");
                buyDays = buyDays + (daysNum);
                // status and index are both passed to DataUtils.formatValueRatio as their decimal
                // string form.
                buyIntroduce = DataUtils.formatValueRatio("" + (netBuyRatio));
                buyDays = (buyDays) + ("天");
            }

            if ((dirtyFlags & 0x19L) != 0) {
                if (goods != null) {
                    changeRatio = goods.index;
                }
                // A theme-only change enters this block to read index for the color below but
                // leaves the text null, which is never shown because mboundView5's text is set
                // only under 0x18.
                changeRatioText = (dirtyFlags & 0x18L) != 0 ? DataUtils.formatValueRatio("" + changeRatio) : null;
            }

            if (goods != null) {
                // The goods is read on every pass that gets here, since the amount format, the
                // option lookup and the code and name fields all need it.
                vieGoods = goods.getGoods();
            }

            if ((dirtyFlags & 0x18L) != 0) {
                long category = 0L;
                int exchange = 0;
                if (vieGoods != null) {
                    category = vieGoods.getCategory();
                    exchange = vieGoods.getExchange();
                }
                // The amount is formatted with the goods' exchange and category; without goods
                // both are passed as 0.
                jLNetBuySum = DataUtils.formatJL(netBuySum, exchange, category);
            }

            if ((dirtyFlags & 0x19L) != 0) {
                // Without goods the option lookup is made with id 0.
                isOptionGoods = OptionGoodsManager.SINGLETON_INSTANCE.containsGoods(vieGoods != null ? vieGoods.getGoodsId() : 0);

                // 0x40 selects the resource color, 0x20 the theme color for the goods name
                if ((dirtyFlags & 0x19L) != 0) {
                    if (isOptionGoods) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
            }

            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableField<String> vieGoodsGoodsCode = null;
                if (vieGoods != null) {
                    vieGoodsGoodsCode = vieGoods.goodsCode;
                }
                // Registering under id 1 moves the listener to the current goods' code field, or
                // drops it when there is none, so an earlier item's goods stops triggering rebinds
                // here.
                updateRegistration(1, vieGoodsGoodsCode);
                if (vieGoodsGoodsCode != null) {
                    vieGoodsGoodsCodeGet = vieGoodsGoodsCode.get();
                }
            }

            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableField<String> vieGoodsGoodsName = null;
                if (vieGoods != null) {
                    vieGoodsGoodsName = vieGoods.goodsName;
                }
                updateRegistration(2, vieGoodsGoodsName);
                if (vieGoodsGoodsName != null) {
                    vieGoodsGoodsNameGet = vieGoodsGoodsName.get();
                }
            }
        }

        if ((dirtyFlags & 0x19L) != 0) {
            ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
            // The theme holder is static and shared, but each binding registers its own listener
            // on it under id 0.
            updateRegistration(0, themeHolder);
            if (themeHolder != null) {
                themeHolderGet = themeHolder.get();
            }

            // If the holder or its value is null, these colors stay 0.
            if ((dirtyFlags & 0x11L) != 0 && themeHolderGet != null) {
                dividerColor = themeHolderGet.dividerColor;
                itemBackground = themeHolderGet.itemBackgroundRes;
                secondaryTextColor = themeHolderGet.secondaryTextColor;
                numberTextColor = themeHolderGet.numberTextColor;
            }

            // The change color comes from index and the theme, so it is recomputed on item or
            // theme changes.
            netBuyValueColor = ColorUtils.getColorByZD(themeHolderGet, (changeRatio));
        }

        // 0x20 is set above only for goods that are not option goods, so primaryTextColor is read
        // only when it will be used.
        int primaryTextColor = (dirtyFlags & 0x20L) != 0 && themeHolderGet != null ? themeHolderGet.primaryTextColor : 0;
        // Example: an option goods sets 0x40 and takes the resource color; any other goods takes
        // the theme's primary text color, or 0 if the theme value is null.
        int goodsNameColor = (dirtyFlags & 0x19L) != 0
                ? (isOptionGoods ? getColorFromResource(this.valueText, 2131100480) : primaryTextColor)
                : 0;

        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.netBuyText, vieGoodsGoodsCodeGet);
        }
        // Theme colors and the row background are applied only on a theme change or full refresh,
        // not on item changes.
        if ((dirtyFlags & 0x11L) != 0) {
            this.netBuyText.setTextColor(secondaryTextColor);
            this.buyLayout.setBackgroundResource(itemBackground);
            this.mboundView4.setTextColor(numberTextColor);
            this.mboundView6.setTextColor(secondaryTextColor);
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(dividerColor));
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, jLNetBuySum);
            TextViewBindingAdapter.setText(this.mboundView5, changeRatioText);
            TextViewBindingAdapter.setText(this.mboundView6, buyIntroduce);
            // The title is gone unless the level is above 1; its text is set either way.
            VisibilityUtils.bindGoneUnless(this.titleText, isBuyDays);
            TextViewBindingAdapter.setText(this.titleText, buyDays);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.mboundView5.setTextColor(netBuyValueColor);
            this.valueText.setTextColor(goodsNameColor);
        }
        // The title background uses only a resource color and a resource dimension, so it is
        // applied on the full refresh alone and not on theme or item changes.
        if ((dirtyFlags & 0x10L) != 0) {
            Drawables.setViewBackground(this.titleText, 0, null, getColorFromResource(this.titleText, 2131100469), 0.0F, 1, 0.0F, 0.0F, 0.0F,
                    this.titleText.getResources().getDimension(2131166876), 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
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
        // The name text follows the goods-name field and the item, while its color is set above on
        // theme or item changes.
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.valueText, vieGoodsGoodsNameGet);
        }
    }

}
