/*
 * Binds a goods list row to a HaoguListItem and the shared ThemeUtil.theme observable. setItem and
 * three observable callbacks (theme, goods code field, goods name field) OR bits into mDirtyFlags
 * and request a rebind. executeBindings then takes and clears those bits, re-registers the
 * observables it reads, formats price and change text, picks colors from theme and goods, and
 * writes only the views whose inputs changed. Observing the code and name fields lets those two
 * texts refresh on their own when the goods object updates them in place.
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
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.haogu.HaoguListItem;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.VisibilityUtils;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.emstock.BR;

public class ItemHaogulistContentBindingImpl extends ItemHaogulistContentBinding  {

    /**
     * No includes and no id-only views, so all seven slots are found by binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // dirty flag
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final DigitalTextView mboundView5;

    /**
     * mapBindings fills a seven-slot array from the inflated row and hands it to the private
     * constructor.
     */
    public ItemHaogulistContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    /**
     * Bit 0x2 rebinds only the code text (mask 0x1a), and only for BR._all, the id
     * ObservableField.set reports.
     */
    private boolean onChangeGoodsItemGoodsCode(ObservableField<String> goodsItemGoodsCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x4 likewise rebinds only the name text, through mask 0x1c.
     */
    private boolean onChangeGoodsItemGoodsName(ObservableField<String> goodsItemGoodsName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x1 recolors every themed view, including the change and price colors that also depend
     * on the goods.
     */
    private boolean onChangeTheme(ObservableField<ThemeColors> theme, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x8 appears in every item-reading mask, so it refreshes all item-derived texts and
     * colors. The theme-only colors under mask 0x11 are left as they are.
     */
    public void setItem(@Nullable HaoguListItem Item) {
        this.goodsItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    /**
     * Bits: 0x1 theme, 0x2 code field, 0x4 name field, 0x8 item, 0x10 full invalidation. Example:
     * after setItem alone (0x8), the label, price, change, code and name texts and the change and
     * price colors are rewritten. The code color, line color and row background stay untouched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the setters' lock so bits set during this pass survive to the
        // next.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        HaoguListItem item = goodsItem;
        int goodsCodeColor = 0;
        int goodsType;
        Goods itemGoods;
        String codeText;
        String priceTxt;
        String goodsZdfTxt;
        String nameText;
        String itemLabel;
        boolean itemShowMax;
        if ((0x1fL & dirtyFlags) != 0L) {
            long itemFlags = dirtyFlags & 0x18L;
            if (itemFlags != 0L && item != null) {
                itemLabel = item.getType();
            } else {
                itemLabel = null;
            }
            // The sort parameter and max-change flag feed both the change text and its colors, so
            // they are read on item or theme changes.
            if ((dirtyFlags & 0x19L) != 0L && item != null) {
                itemShowMax = item.isShowMaxChange();
                goodsType = item.getSortParam();
            } else {
                goodsType = 0;
                itemShowMax = false;
            }
            // getGoods is read for any dirty bit because the code, name, price and color steps
            // below all start from it.
            if (item != null) {
                itemGoods = item.getGoods();
            } else {
                itemGoods = null;
            }
            if ((dirtyFlags & 0x1aL) != 0L) {
                ObservableField<String> goodsItemGoodsCode;
                if (itemGoods != null) {
                    goodsItemGoodsCode = itemGoods.goodsCode;
                } else {
                    goodsItemGoodsCode = null;
                }
                // Re-registering local field 1 moves the observer to the current goods' code
                // field; updateRegistration drops the previous target when the object differs, and
                // null just unregisters.
                updateRegistration(1, goodsItemGoodsCode);
                if (goodsItemGoodsCode != null) {
                    codeText = goodsItemGoodsCode.get();
                } else {
                    codeText = null;
                }
            } else {
                codeText = null;
            }
            if (itemFlags != 0L) {
                // Price and change text depend only on the item, so a theme change alone never
                // reformats them.
                priceTxt = DataUtils.formatPrice(itemGoods, 6);
                goodsZdfTxt = DataUtils.formatZDF(itemGoods, goodsType);
            } else {
                priceTxt = null;
                goodsZdfTxt = null;
            }
            if ((dirtyFlags & 0x1cL) != 0L) {
                ObservableField<String> goodsItemGoodsName;
                if (itemGoods != null) {
                    goodsItemGoodsName = itemGoods.goodsName;
                } else {
                    goodsItemGoodsName = null;
                }
                // The same registration scheme applies to the name field at local field 2.
                updateRegistration(2, goodsItemGoodsName);
                if (goodsItemGoodsName != null) {
                    nameText = goodsItemGoodsName.get();
                } else {
                    nameText = null;
                }
            } else {
                nameText = null;
            }
        } else {
            itemGoods = null;
            priceTxt = null;
            goodsZdfTxt = null;
            goodsType = 0;
            nameText = null;
            itemLabel = null;
            codeText = null;
            itemShowMax = false;
        }
        // Mask 0x19: the change color, change background and price color depend on both theme and
        // goods, so either change refreshes them.
        long themeFlags = 0x19L & dirtyFlags;
        int goodsZdfColor;
        int lineColor;
        int txtColor;
        int priceColor;
        Drawable goodsCodeBgRes;
        int goodsZdfBgResId;
        if (themeFlags != 0L) {
            ObservableField<ThemeColors> theme = ThemeUtil.theme;
            updateRegistration(0, theme);
            ThemeColors colors;
            if (theme != null) {
                colors = theme.get();
            } else {
                colors = null;
            }
            // The change color and background share one set of inputs: theme, goods, sort
            // parameter and max-change flag.
            goodsZdfColor = ColorUtils.getColorByPoM(colors, itemGoods, goodsType, itemShowMax);
            goodsZdfBgResId = ColorUtils.getZDFBgResId(colors, itemGoods, goodsType, itemShowMax);
            priceColor = ColorUtils.getColorByPoM(colors, itemGoods, 85);
            // Plain colors and the row background depend on the theme alone. With a null theme
            // value they stay 0, and itemBgRes 0 is passed to ThemeUtil.getDrawble.
            if ((dirtyFlags & 0x11L) != 0L) {
                int secondaryTextColor;
                int itemBgRes = 0;
                if (colors != null) {
                    txtColor = colors.primaryTextColor;
                    secondaryTextColor = colors.secondaryTextColor;
                    lineColor = colors.dividerColor;
                    itemBgRes = colors.itemBgRes;
                } else {
                    lineColor = 0;
                    txtColor = 0;
                    secondaryTextColor = 0;
                }
                goodsCodeBgRes = ThemeUtil.getDrawble(itemBgRes);
                // The code text takes the secondary color, while the name and label take the
                // primary one.
                goodsCodeColor = secondaryTextColor;
            } else {
                lineColor = 0;
                txtColor = 0;
                goodsCodeBgRes = null;
            }
        } else {
            lineColor = 0;
            txtColor = 0;
            goodsZdfColor = 0;
            goodsZdfBgResId = 0;
            goodsCodeBgRes = null;
            priceColor = 0;
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            TextViewBindingAdapter.setText(this.goodsCode, codeText);
        }
        if ((dirtyFlags & 0x11L) != 0L) {
            this.goodsCode.setTextColor(goodsCodeColor);
            // The item background drawable goes on the root row, mboundView0.
            ViewBindingAdapter.setBackground(this.mboundView0, goodsCodeBgRes);
            this.mboundView5.setTextColor(txtColor);
            this.goodsName.setTextColor(txtColor);
            ViewBindingAdapter.setBackground(this.line, Converters.convertColorToDrawable(lineColor));
        }
        // The label, change and price texts follow the item alone (0x18).
        if ((0x18L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView5, itemLabel);
            TextViewBindingAdapter.setText(this.goodsZdf, goodsZdfTxt);
            TextViewBindingAdapter.setText(this.itemPrice, priceTxt);
        }
        if ((dirtyFlags & 0x1cL) != 0L) {
            TextViewBindingAdapter.setText(this.goodsName, nameText);
        }
        if (themeFlags != 0L) {
            this.goodsZdf.setTextColor(goodsZdfColor);
            // The change background is applied by resource id through VisibilityUtils, unlike the
            // color drawables above.
            VisibilityUtils.setTextBackgroundRes(this.goodsZdf, goodsZdfBgResId);
            this.itemPrice.setTextColor(priceColor);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no included bindings, so only this binding's own bits count.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 alone hits every input mask here, so this triggers a full rebind.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the registration calls in executeBindings: 0 theme, 1 code field, 2
        // name field. Unknown ids are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((ObservableField<ThemeColors>) object, fieldId);
            case 1 :
                return onChangeGoodsItemGoodsCode((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeGoodsItemGoodsName((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet;
        // 185 is the item id notified by setItem; any other id returns false.
        if (185 == variableId) {
            setItem((HaoguListItem) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private ItemHaogulistContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots match local fields 0 to 2. Slot 5 is the label view and slot 0
        // the root row; the other slots go to the inherited views.
        super(bindingComponent, root, 3
            , (DigitalTextView) bindings[2]
            , (TextView) bindings[1]
            , (DigitalTextView) bindings[4]
            , (DigitalTextView) bindings[3]
            , (View) bindings[6]
            );
        // Tags are cleared after lookup so the views no longer carry binding markers.
        this.goodsCode.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (DigitalTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.goodsName.setTag(null);
        this.goodsZdf.setTag(null);
        this.itemPrice.setTag(null);
        this.line.setTag(null);
        setRootTag(root);
        // Replaces the initial -1L flags with 0x10, scheduling the first full bind.
        invalidateAll();
    }
}
