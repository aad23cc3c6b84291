/*
 * Binds a stock row to a Goods, a selected flag and the shared theme. setGoods and setSelected
 * store their value, set a dirty bit and request a rebind. The theme field and the goods'
 * observable name report changes through onFieldChange. executeBindings takes and clears the bits,
 * then sets the icon from the selected state, theme colours and backgrounds, the name text, and
 * the price and change texts with their colour from the goods.
 */
package cn.galvizo.emstock.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class ItemL2ChanceStockBindingImpl extends ItemL2ChanceStockBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView3;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView4;
    /**
     * Bits: 0x1 theme, 0x2 goods name, 0x4 selected, 0x8 goods, 0x10 full rebind. 0x20 and 0x40
     * exist only in executeBindings' local copy and choose the icon.
     */
    private long mDirtyFlags = -1L;

    public ItemL2ChanceStockBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the size of the bindings array, so the views are found at indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemL2ChanceStockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the theme field and 1 for the current goods' name field.
        super(bindingComponent, root, 2
                , (android.widget.ImageView) bindings[5]
                , (android.widget.LinearLayout) bindings[1]
        );
        this.containerLayout.setTag(null);
        this.iconView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (cn.galvizo.acg.widget.DigitalTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (cn.galvizo.acg.widget.DigitalTextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is in every mask that executeBindings tests, so a full pass follows.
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
        // These ids match the ones the setters notify. Any other id returns false.
        if (105 == variableId) {
            setSelected((boolean) variable);
        } else if (71 == variableId) {
            setGoods((cn.galvizo.acg.share.model.Goods) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setGoods(@Nullable cn.galvizo.acg.share.model.Goods Goods) {
        // A new Goods sets only bit 0x8. The name listener moves to the new goods' field during
        // the next executeBindings, not here.
        this.mGoods = Goods;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the theme and slot 1 the goods name; any other slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeThemeHolderTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1:
                return onChangeGoodsGoodsName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeThemeHolderTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeHolderTheme, int fieldId) {
        // field id 0: the observed value itself changed
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGoodsGoodsName(androidx.databinding.ObservableField<java.lang.String> GoodsGoodsName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // A name change sets only 0x2, so only the name text is redone. Price, change and
                // colours wait for 0x8.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so changes made during binding land
            // in the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean selected = this.mSelected;
        Goods goods = this.mGoods;
        // 0x40: selected icon, 0x20: themed unselected icon
        if ((dirtyFlags & 0x15L) != 0) {
            // 0x15 is a theme change, a selected change or a full rebind. For example,
            // selected=false sets local bit 0x20, and the themed-icon block below runs.
            if (selected) {
                dirtyFlags |= 0x40L;
            } else {
                dirtyFlags |= 0x20L;
            }
        }
        ThemeColors themeHolderTheme = null;
        int mboundView2TextColor = 0;
        int iconViewBackgroundColor = 0;
        int containerBackgroundResource = 0;
        // 0x19 is a theme change, a goods change or a full rebind. This registers slot 0 and reads
        // the current theme. With a null theme, the colours stay 0.
        if ((dirtyFlags & 0x19L) != 0) {
            ObservableField<ThemeColors> themeHolderThemeField = ThemeUtil.theme;
            updateRegistration(0, themeHolderThemeField);
            if (themeHolderThemeField != null) {
                themeHolderTheme = themeHolderThemeField.get();
            }
            if ((dirtyFlags & 0x11L) != 0 && themeHolderTheme != null) {
                mboundView2TextColor = themeHolderTheme.textColorPrimary;
                iconViewBackgroundColor = themeHolderTheme.iconBackgroundColor;
                containerBackgroundResource = themeHolderTheme.cardBackgroundRes;
            }
        }
        int colorByZD = 0;
        java.lang.String changeTextTextString = null;
        java.lang.String priceTextTextString = null;
        java.lang.String goodsGoodsNameGet = null;
        if ((dirtyFlags & 0x1bL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                // The colour needs both theme and goods, so it is computed under 0x19 and later
                // applied to both number views.
                colorByZD = ColorUtils.getColorByZD(themeHolderTheme, goods, 84);
            }
            if ((dirtyFlags & 0x18L) != 0) {
                // Needs 0x8 or 0x10. A null goods is passed to the formatters as is.
                changeTextTextString = DataUtils.formatZDF(goods, 85);
                priceTextTextString = DataUtils.formatPrice(goods, 6);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                // Slot 1 is registered on the current goods' name field, so replacing the Goods
                // moves the listener. With a null goods, the name text stays null.
                androidx.databinding.ObservableField<java.lang.String> goodsGoodsName = null;
                if (goods != null) {
                    goodsGoodsName = goods.goodsName;
                }
                updateRegistration(1, goodsGoodsName);
                if (goodsGoodsName != null) {
                    goodsGoodsNameGet = goodsGoodsName.get();
                }
            }
        }
        Drawable unselectedIconDrawable = null;
        if ((dirtyFlags & 0x20L) != 0) {
            // The theme is read again here because 0x20 can come from a selected change alone,
            // which skips the 0x19 block and leaves themeHolderTheme null. A null theme passes
            // resource 0 to ThemeUtil.getDrawble.
            ObservableField<ThemeColors> themeHolderThemeField = ThemeUtil.theme;
            updateRegistration(0, themeHolderThemeField);
            if (themeHolderThemeField != null) {
                themeHolderTheme = themeHolderThemeField.get();
            }
            unselectedIconDrawable = ThemeUtil.getDrawble(themeHolderTheme != null ? themeHolderTheme.uncheckedIconRes : 0);
        }

        if ((dirtyFlags & 0x15L) != 0) {
            // When selected, a fixed drawable resource is loaded through AppCompatResources using
            // the icon's context. Otherwise the themed drawable from the 0x20 block is used.
            Drawable iconViewDrawable = selected ? AppCompatResources.getDrawable(iconView.getContext(), 2131232129) : unselectedIconDrawable;
            ImageViewBindingAdapter.setImageDrawable(this.iconView, iconViewDrawable);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // The icon background colour is turned into a drawable, while the container gets a
            // resource id from the theme.
            ViewBindingAdapter.setBackground(this.iconView, Converters.convertColorToDrawable(iconViewBackgroundColor));
            this.containerLayout.setBackgroundResource(containerBackgroundResource);
            this.mboundView2.setTextColor(mboundView2TextColor);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Written on 0x1a: a name change, a goods change or a full rebind.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, goodsGoodsNameGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Price and change views share one colour and are recoloured on any 0x19 change.
            this.mboundView3.setTextColor(colorByZD);
            this.mboundView4.setTextColor(colorByZD);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Their texts are replaced only on 0x8 or 0x10, so a theme change keeps the current
            // strings.
            TextViewBindingAdapter.setText(this.mboundView3, priceTextTextString);
            TextViewBindingAdapter.setText(this.mboundView4, changeTextTextString);
        }
    }
}
