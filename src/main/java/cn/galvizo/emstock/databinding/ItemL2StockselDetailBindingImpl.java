/*
 * Binds a stock-selection detail row from a Goods: name, code, two price strings and a change
 * string, their colors, and the row background. Three observable slots are watched: the shared
 * theme holder (0), and the goods' code (1) and name (2) fields. Each has its own dirty bit, so a
 * name change redoes only the name text. executeBindings also asks OptionGoodsManager whether the
 * goods is in its list and, if so, takes the name color from a resource. That check is not
 * observed; it runs again only when theme, goods or a full rebind is pending.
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

import cn.galvizo.acg.act.market.option.OptionGoodsManager;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.emstock.BR;

public class ItemL2StockselDetailBindingImpl extends ItemL2StockselDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Views 1 to 5 by tag index; view 0 is rootLayout in the base class.
     */
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final DigitalTextView mboundView2;
    @NonNull
    private final DigitalTextView mboundView3;
    @NonNull
    private final DigitalTextView mboundView4;
    @NonNull
    private final DigitalTextView mboundView5;

    // dirty bits: 0x1 theme, 0x2 goods code, 0x4 goods name, 0x8 goods, 0x10 rebind all
    private long mDirtyFlags = -1L;

    /**
     * 6 tagged views, none found by id alone.
     */
    public ItemL2StockselDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemL2StockselDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: theme holder, goods code and goods name.
        super(bindingComponent, root, 3
                , (LinearLayout) bindings[0]
        );
        this.rootLayout.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (DigitalTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (DigitalTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (DigitalTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (DigitalTextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Slot 0: only BR._all sets bit 0x1; other ids return false.
     */
    private boolean onChangeThemeHolderTheme(ObservableField<ThemeColors> ThemeHolderTheme, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1: a code change sets 0x2, which reruns only the code text under mask 0x1a.
     */
    private boolean onChangeGoodsGoodsCode(ObservableField<String> GoodsGoodsCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2: a name change sets 0x4, which reruns only the name text under mask 0x1c; the name
     * color uses mask 0x19 and is not redone.
     */
    private boolean onChangeGoodsGoodsName(ObservableField<String> GoodsGoodsName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setGoods(@Nullable Goods Goods) {
        // Bit 0x8 is in masks 0x19, 0x18, 0x1a and 0x1c, so every text and color is recomputed
        // except the background and code color, which are theme-only (0x11).
        this.goods = Goods;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are swapped out under the lock so bits set during this pass wait for the next
        // one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Goods Goods = goods;
        ThemeColors themeHolderTheme = null;
        int themeHolderThemeColor = 0;
        Drawable listItemBackground = null;
        String zdfText = null;
        String priceText = null;
        String lastPriceText = null;
        String goodsCodeText = null;
        String goodsNameText = null;
        int colorByPoM = 0;
        int colorByZD = 0;
        int colorByPoMLastPrice = 0;
        boolean isOptionGoods = false;

        // The theme is read when theme, goods or a full rebind is pending, because the name and
        // price colors under 0x19 need it as well as the background.
        if ((dirtyFlags & 0x19L) != 0) {
            ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
            updateRegistration(0, themeHolder);
            if (themeHolder != null) {
                themeHolderTheme = themeHolder.get();
            }
            if ((dirtyFlags & 0x11L) != 0) {
                int themeHolderThemeSelectorListItem = 0;
                if (themeHolderTheme != null) {
                    themeHolderThemeColor = themeHolderTheme.t3Color;
                    themeHolderThemeSelectorListItem = themeHolderTheme.selectorListItem;
                }
                // The background drawable comes from the theme's selectorListItem through
                // ThemeUtil.getDrawble; with no theme, 0 is passed.
                listItemBackground = ThemeUtil.getDrawble(themeHolderThemeSelectorListItem);
            }
        }
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x18L) != 0) {
                // Price and change strings read the goods directly rather than observables, so
                // they change only on setGoods or invalidateAll.
                zdfText = DataUtils.formatZDF(Goods, 85);
                priceText = DataUtils.formatPrice(Goods, 6);
                lastPriceText = DataUtils.formatPrice(Goods, 84);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableField<String> goodsGoodsCode = null;
                if (Goods != null) {
                    goodsGoodsCode = Goods.goodsCode;
                }
                // Points slot 1 at the current goods' code field so changes to an earlier goods'
                // code no longer arrive; a null field leaves the slot unregistered.
                updateRegistration(1, goodsGoodsCode);
                if (goodsGoodsCode != null) {
                    goodsCodeText = goodsGoodsCode.get();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                // The three color calls share theme and goods: view 3 gets getColorByPoM with 85,
                // view 4 getColorByZD with 84, and view 5 getColorByPoM with 84.
                colorByPoM = ColorUtils.getColorByPoM(themeHolderTheme, Goods, 85);
                colorByZD = ColorUtils.getColorByZD(themeHolderTheme, Goods, 84);
                colorByPoMLastPrice = ColorUtils.getColorByPoM(themeHolderTheme, Goods, 84);
                int goodsId = 0;
                if (Goods != null) {
                    goodsId = Goods.getGoodsId();
                }
                // With no goods, the membership test is made with id 0.
                isOptionGoods = OptionGoodsManager.SINGLETON_INSTANCE.containsGoods(goodsId);
                if ((dirtyFlags & 0x19L) != 0) {
                    if (isOptionGoods) {
                        // Bit 0x40 or 0x20 records the option result for this pass; the normal
                        // name color below reads 0x20.
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableField<String> goodsGoodsName = null;
                if (Goods != null) {
                    goodsGoodsName = Goods.goodsName;
                }
                updateRegistration(2, goodsGoodsName);
                if (goodsGoodsName != null) {
                    goodsNameText = goodsGoodsName.get();
                }
            }
        }
        // t1Color is read only when bit 0x20 was set just above, which means a 0x19 pass with
        // goods not in the option list. Otherwise it is 0, and nameColor either takes the resource
        // color or is not applied.
        int normalNameColor = (dirtyFlags & 0x20L) != 0 && themeHolderTheme != null ? themeHolderTheme.t1Color : 0;
        // Name and price colors share mask 0x19, so they are computed and written together.
        long nameColorFlags = dirtyFlags & 0x19L;
        // goods in the option list are named in the highlight color
        int nameColor = nameColorFlags != 0
                ? (isOptionGoods ? ViewDataBinding.getColorFromResource(mboundView1, 2131100480) : normalNameColor)
                : 0;
        if ((dirtyFlags & 0x11L) != 0) {
            ViewBindingAdapter.setBackground(this.rootLayout, listItemBackground);
            this.mboundView2.setTextColor(themeHolderThemeColor);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, goodsNameText);
        }
        if (nameColorFlags != 0) {
            this.mboundView1.setTextColor(nameColor);
            this.mboundView3.setTextColor(colorByPoM);
            this.mboundView4.setTextColor(colorByZD);
            this.mboundView5.setTextColor(colorByPoMLastPrice);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, goodsCodeText);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, priceText);
            TextViewBindingAdapter.setText(this.mboundView4, lastPriceText);
            TextViewBindingAdapter.setText(this.mboundView5, zdfText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including the initial -1 before the first pass.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x10 is in every mask (0x19, 0x11, 0x1f, 0x18, 0x1a, 0x1c), so every view is
            // rebound.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeThemeHolderTheme((ObservableField<ThemeColors>) object, fieldId);
            case 1:
                return onChangeGoodsGoodsCode((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeGoodsGoodsName((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (155 == variableId) {
            setGoods((Goods) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
