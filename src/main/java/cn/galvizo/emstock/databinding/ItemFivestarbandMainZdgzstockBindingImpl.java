/*
 * Binds a PoolStockItem to one stock row in two steps. setItem and the observable callbacks only
 * set bits in dirtyFlags and request a rebind. executeBindings then takes and clears those bits
 * under the lock, recomputes only the values whose bits are set, and pushes them to the views.
 * ThemeUtil.theme and the item's goods, code and name fields are tracked in updateRegistration
 * slots 0 to 3, and their changes return through onFieldChange. The bits are 0x1 theme, 0x2 goods,
 * 0x4 code, 0x8 name, 0x10 item and 0x20 a full invalidation.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.fivestarband.home.PoolStockItem;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.emstock.BR;

public class ItemFivestarbandMainZdgzstockBindingImpl extends ItemFivestarbandMainZdgzstockBinding {

    // Included layouts
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // SparseArray
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * bindings[0] holds the root view, which gets the ripple colour; it is kept private and has no
     * public field.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    // Variable Flags
    private long dirtyFlags = -1L;

    public ItemFivestarbandMainZdgzstockBindingImpl(@Nullable DataBindingComponent bindingComponent
            , @NonNull View root) {
        // The 7 sizes the array that the private constructor reads at indices 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemFivestarbandMainZdgzstockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots used below: 0 theme, 1 goods, 2 code, 3 name.
        // Array order is fixed: 1 background, 2 name, 3 code, 4 change, 5 price, 6 rate.
        super(bindingComponent, root, 4
                , (DigitalTextView) bindings[6]
                , (DigitalTextView) bindings[3]
                , (TextView) bindings[2]
                , (DigitalTextView) bindings[5]
                , (DigitalTextView) bindings[4]
                , (View) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Each mapped view's tag is reset to null, and setRootTag then attaches this binding to
        // root.
        this.rootLayout.setTag(null);
        this.rateView.setTag(null);
        this.codeView.setTag(null);
        this.nameView.setTag(null);
        this.priceView.setTag(null);
        this.changeView.setTag(null);
        this.backgroundView.setTag(null);
        setRootTag(root);
        // Marks 0x20 and requests a rebind, so the first pass fills every view even if setItem is
        // never called. With mItem null, the code, name and rate texts are set to null while the
        // theme colours still apply.
        invalidateAll();
    }

    @Override
    public void setItem(@Nullable PoolStockItem item) {
        this.mItem = item;
        synchronized (this) {
            // Bit 0x10 lies in the masks 0x33, 0x3f, 0x32, 0x36, 0x3a and 0x30 but not in 0x21. A
            // new item therefore redoes goods, texts, trade time and the change colour, but leaves
            // the theme colours alone.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int type, Object object, int fieldId) {
        // type is the slot number given to updateRegistration; each cast matches the only field
        // type ever registered in that slot.
        switch (type) {
            case 0:
                return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
            case 1:
                return onGoodsChanged((ObservableField<Goods>) object, fieldId);
            case 2:
                return onGoodsCodeChanged((ObservableField<String>) object, fieldId);
            case 3:
                return onGoodsNameChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onThemeChanged(ObservableField<ThemeColors> object, int fieldId) {
        // Only a whole-field change (BR._all) marks the theme dirty; any other fieldId returns
        // false, reporting nothing to rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onGoodsChanged(ObservableField<Goods> object, int fieldId) {
        // Bit 0x2 is in 0x32, 0x36, 0x3a and 0x33, so price, change, code, name and the change
        // colour are redone. It is not in 0x30 or 0x21, so the trade time and the theme colours
        // are not.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onGoodsCodeChanged(ObservableField<String> object, int fieldId) {
        // Bit 0x4 matches only 0x3f and 0x36, so goods is re-read and only the code text is
        // reapplied.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onGoodsNameChanged(ObservableField<String> object, int fieldId) {
        // Bit 0x8 matches only 0x3f and 0x3a, so goods is re-read and only the name text is
        // reapplied.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock, so bits set while this pass runs are kept
        // for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PoolStockItem item = mItem;
        Goods goods = null;
        String itemTradeTime = null;
        String goodsCodeGet = null;
        String goodsNameGet = null;
        // Defaults matter here because each value is pushed to a view only under the same mask
        // that computed it, so a skipped block never writes its zero.
        int b4Color1 = 0;
        int t3Color = 0;
        int t1Color = 0;
        int l2ColorBackground = 0;
        ObservableField<String> goodsName = null;
        int Color = 0;
        String changeConverted = null;
        String priceConverted = null;
        ObservableField<String> goodsCode = null;
        ThemeColors theme = null;
        ObservableField<ThemeColors> themeField = null;
        ObservableField<Goods> goodsField = null;
        // The theme is read on theme, goods, item or full invalidation (0x33), not only on a theme
        // change, because the change colour at the end needs it together with goods.
        if ((dirtyFlags & 0x33L) != 0) {
            themeField = ThemeUtil.theme;
            // Slot 0 watches the shared ThemeUtil.theme field, so a later set on it reaches
            // onThemeChanged.
            updateRegistration(0, themeField);
            if (themeField != null) {
                theme = themeField.get();
            }
            // Example: a goods-only change gives flags 0x2. 0x2 & 0x33 is nonzero, so the theme is
            // fetched for the colour. 0x2 & 0x21 is zero, so the four colour ints stay 0 and are
            // never applied.
            if ((dirtyFlags & 0x21L) != 0) {
                if (theme != null) {
                    b4Color1 = theme.b4Color;
                    t3Color = theme.t3Color;
                    t1Color = theme.t1Color;
                    l2ColorBackground = theme.l2Color;
                }
            }
        }
        // 0x3f covers all six bits, so every pass enters here. goodsField is taken from the
        // current item and re-registered in slot 1, so that slot follows the item bound now.
        if ((dirtyFlags & 0x3fL) != 0) {
            if (item != null) {
                goodsField = item.goods;
            }
            updateRegistration(1, goodsField);
            if (goodsField != null) {
                goods = goodsField.get();
            }
            if ((dirtyFlags & 0x32L) != 0) {
                // Price and change texts are redone whenever goods, item or a full invalidation is
                // dirty (0x32); the numeric arguments go to DataUtils unchanged.
                priceConverted = DataUtils.formatPrice(goods, 6);
                changeConverted = DataUtils.formatZDFWithSign(goods, 85);
            }
            if ((dirtyFlags & 0x36L) != 0) {
                if (goods != null) {
                    goodsCode = goods.goodsCode;
                }
                // Slot 2 follows the code field of the current goods, so a new code string updates
                // codeView through onGoodsCodeChanged without goods itself being replaced.
                updateRegistration(2, goodsCode);
                if (goodsCode != null) {
                    goodsCodeGet = goodsCode.get();
                }
            }
            if ((dirtyFlags & 0x3aL) != 0) {
                if (goods != null) {
                    goodsName = goods.goodsName;
                }
                updateRegistration(3, goodsName);
                if (goodsName != null) {
                    goodsNameGet = goodsName.get();
                }
            }
            if ((dirtyFlags & 0x30L) != 0) {
                if (item != null) {
                    // rateView shows the result of formatSelectTime, which depends only on the
                    // item, so mask 0x30 leaves out the goods bits.
                    itemTradeTime = item.formatSelectTime();
                }
            }
            if ((dirtyFlags & 0x33L) != 0) {
                // Needs both theme and goods, which is why this uses mask 0x33 and why the theme
                // block above runs on goods changes too.
                Color = ColorUtils.getColorByZD(theme, goods, 84);
            }
        }
        // The ripple, the four text colours and the background change only on a theme change or
        // full invalidation. changeView's colour is set separately at the end because it also
        // varies with goods.
        if ((dirtyFlags & 0x21L) != 0) {
            // api target 1
            BindingAdapters.bindForegroundRippleColor(this.rootLayout, b4Color1);
            this.rateView.setTextColor(t1Color);
            this.codeView.setTextColor(t3Color);
            this.nameView.setTextColor(t1Color);
            this.priceView.setTextColor(t3Color);
            ViewBindingAdapter.setBackground(this.backgroundView, Converters.convertColorToDrawable(l2ColorBackground));
        }
        if ((dirtyFlags & 0x30L) != 0) {
            TextViewBindingAdapter.setText(this.rateView, itemTradeTime);
        }
        if ((dirtyFlags & 0x36L) != 0) {
            TextViewBindingAdapter.setText(this.codeView, goodsCodeGet);
        }
        if ((dirtyFlags & 0x3aL) != 0) {
            TextViewBindingAdapter.setText(this.nameView, goodsNameGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.priceView, priceConverted);
            TextViewBindingAdapter.setText(this.changeView, changeConverted);
        }
        if ((dirtyFlags & 0x33L) != 0) {
            this.changeView.setTextColor(Color);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, which includes the gap between a setter call and the next
            // executeBindings.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 155 is handled, matching what setItem passes to notifyPropertyChanged. Any other
        // id returns false and changes nothing, and a value that is not a PoolStockItem fails the
        // cast.
        boolean variableSet = true;
        //noinspection PointlessBooleanExpression
        if (155 == variableId) {
            setItem((PoolStockItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x20 lies in every mask executeBindings tests, so any other
            // pending bits add nothing.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

}
