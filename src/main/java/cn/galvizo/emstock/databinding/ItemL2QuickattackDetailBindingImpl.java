/*
 * Binds one quick-attack list row. A Goods passed to setGoods or setVariable supplies the name,
 * code, price and change texts, and the shared ThemeUtil.themeHolder supplies the row background
 * and text colors. Any change only ORs a bit into mDirtyFlags and requests a rebind. A change can
 * be a new Goods, a set on the theme holder, or a set on the bound Goods' goodsCode or goodsName
 * field. executeBindings later takes and clears the bits, then recomputes and applies only the
 * views those bits cover. The bits are 0x1 theme, 0x2 goodsCode, 0x4 goodsName, 0x8 goods and 0x10
 * everything.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.emstock.BR;

public class ItemL2QuickattackDetailBindingImpl extends ItemL2QuickattackDetailBinding  {

    /**
     * Both tables are null because the layout has no included layouts and no views found by id, so
     * mapBindings collects the views only through their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final DigitalTextView mChangeView;
    @NonNull
    private final TextView mGoodsNameView;
    @NonNull
    private final DigitalTextView mGoodsCodeView;
    @NonNull
    private final DigitalTextView mPriceView;

    /**
     * mapBindings walks root and returns the five tagged views by slot, and the private
     * constructor unpacks them from that array.
     */
    public ItemL2QuickattackDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemL2QuickattackDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed field slots: 0 is the theme holder, 1 is goods.goodsCode
        // and 2 is goods.goodsName, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[0]
            );
        // Each view's binding tag is cleared once the view is held in a field. setRootTag then
        // marks the root with this binding, and invalidateAll queues the first full bind.
        this.rootLayout.setTag(null);
        this.mGoodsNameView = (TextView) bindings[1];
        this.mGoodsNameView.setTag(null);
        this.mGoodsCodeView = (DigitalTextView) bindings[2];
        this.mGoodsCodeView.setTag(null);
        this.mPriceView = (DigitalTextView) bindings[3];
        this.mPriceView.setTag(null);
        this.mChangeView = (DigitalTextView) bindings[4];
        this.mChangeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigning 0x10 replaces any pending bits rather than ORing with them, because 0x10 matches
     * every mask in executeBindings and the other bits add nothing.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Returns true from any change until the next executeBindings clears the flags.
     */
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
     * Only variable id 155 maps to goods, and any other id returns false with nothing changed. A
     * value for 155 that is not a Goods fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (155 == variableId) {
                setGoods((Goods) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Stores into the inherited goods field, marks bit 0x8, notifies property 155 and asks for a
     * rebind. A null Goods is accepted, and the code and name texts then bind as null.
     */
    @Override
    public void setGoods(@Nullable Goods Goods) {
        this.goods = Goods;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    /**
     * Routes a notification by the slot it was registered under. An unknown slot returns false, so
     * no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChange((ObservableField<ThemeColors>) object, fieldId);
            case 1 :
                return onGoodsCodeChange((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onGoodsNameChange((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification (BR._all, which ObservableField.set sends) marks the theme
     * bit. Any other property id returns false.
     */
    private boolean onThemeChange(ObservableField<ThemeColors> Theme, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    /**
     * Same rule as onThemeChange, but for slot 1 and bit 0x2.
     */
    private boolean onGoodsCodeChange(ObservableField<java.lang.String> goods, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    /**
     * Same rule again, for slot 2 and bit 0x4.
     */
    private boolean onGoodsNameChange(ObservableField<java.lang.String> goods, int fieldId) {
        switch (fieldId) {
            case BR._all:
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
        // The flags are copied and zeroed under the lock. A change that arrives while the views
        // are being written then sets fresh bits for the next pass instead of being wiped by this
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<ThemeColors> theme = null;
        java.lang.String goodsGoodsName = null;
        int colorByPoM = 0;
        java.lang.String goodsGoodsCode = null;
        int themeSelectorListItem = 0;
        java.lang.String formatZDFGoodsNEG40005 = null;
        java.lang.String formatPriceGoodsNEG40004 = null;
        int themeT1Color = 0;
        cn.galvizo.acg.share.model.Goods goods = this.goods;
        cn.galvizo.acg.helper.theme.ThemeColors ThemeThemeColors = null;
        android.graphics.drawable.Drawable themeColorsGetDrbleThemeSelectorListItem = null;
        int themeT3Color = 0;
        ObservableField<java.lang.String> goodsCodeGoodsCode = null;
        ObservableField<java.lang.String> goodsNameGoodsName = null;

        // The mask 0x19 covers theme, goods and all. The theme is read even when only goods
        // changed, because the change color at 238 needs both. Registering slot 0 again keeps
        // listening to the current holder.
        if ((dirtyFlags & 0x19L) != 0) {



                // read theme
                theme = cn.galvizo.acg.util.ThemeUtil.themeHolder;
                updateRegistration(0, theme);


                if (theme != null) {
                    // read theme.get()
                    ThemeThemeColors = theme.get();
                }

                // Theme-only values. If the holder or its value is null, all three colors stay 0
                // and getDrawble is given 0.
                if ((dirtyFlags & 0x11L) != 0) {

                    if(ThemeThemeColors != null) {
                        // read themeColors.selectorListItem
                        themeSelectorListItem = ThemeThemeColors.selectorListItem;
                        // read themeColors.t1Color
                        themeT1Color = ThemeThemeColors.t1Color;
                        // read themeColors.t3Color
                        themeT3Color = ThemeThemeColors.t3Color;
                    }

                        // read cn.galvizo.acg.util.ThemeUtil.getDrawble(themeColors.selectorListItem)
                        themeColorsGetDrbleThemeSelectorListItem = cn.galvizo.acg.util.ThemeUtil.getDrawble(themeSelectorListItem);
                }
        }

        if ((dirtyFlags & 0x1fL) != 0) {



                // The price and change strings depend only on goods, with the fixed arguments
                // -40004 and -40005. A null goods is passed on unchanged.
                if ((dirtyFlags & 0x18L) != 0) {

                        // read cn.galvizo.acg.util.DataUtils.formatZDF(goods, NEG40005)
                        formatZDFGoodsNEG40005 = cn.galvizo.acg.util.DataUtils.formatZDF(goods, -40005);


                        // read cn.galvizo.acg.util.DataUtils.formatPrice(goods, NEG40004)
                        formatPriceGoodsNEG40004 = cn.galvizo.acg.util.DataUtils.formatPrice(goods, -40004);
                }
                // Pointing slot 1 at the current Goods' goodsCode field means a set on that field
                // raises 0x2. A null goods leaves both the field and the text null.
                if ((dirtyFlags & 0x1aL) != 0) {



                        if (goods != null) {
                            // read goods.goodsCode
                            goodsCodeGoodsCode = goods.goodsCode;
                        }
                        updateRegistration(1, goodsCodeGoodsCode);

                        if (goodsCodeGoodsCode != null) {
                            // read goods.goodsCode.get()
                            goodsGoodsCode = goodsCodeGoodsCode.get();
                        }
                }
                if ((dirtyFlags & 0x1cL) != 0) {



                        if (goods != null) {
                            // read goods.goodsName
                            goodsNameGoodsName = goods.goodsName;
                        }
                        updateRegistration(2, goodsNameGoodsName);

                        if (goodsNameGoodsName != null) {
                            // read goods.goodsName.get()
                            goodsGoodsName = goodsNameGoodsName.get();
                        }
                }


                // For example, a theme-only change (0x1) skips the 0x18 block but still recomputes
                // this color from the new theme and the current this.goods.
                if ((dirtyFlags & 0x19L) != 0) {
                    // read cn.galvizo.acg.util.ColorUtils.getColorByPoM(theme.get(), goods, NEG40005)
                    colorByPoM = cn.galvizo.acg.util.ColorUtils.getColorByPoM(ThemeThemeColors, goods, -40005);
                }
        }
        // This is the apply phase. For example, setGoods alone leaves 0x8, which matches 0x1c,
        // 0x1a, 0x18 and 0x19 but not 0x11. The texts and change color are refreshed, while the
        // background and theme text colors keep their previous values.
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, themeColorsGetDrbleThemeSelectorListItem);
            this.mGoodsNameView.setTextColor(themeT1Color);
            this.mGoodsCodeView.setTextColor(themeT3Color);
            this.mPriceView.setTextColor(themeT1Color);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mGoodsNameView, goodsGoodsName);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mGoodsCodeView, goodsGoodsCode);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mPriceView, formatPriceGoodsNEG40004);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mChangeView, formatZDFGoodsNEG40005);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.mChangeView.setTextColor(colorByPoM);
        }
    }
    /**
     * Starts with every bit set. The constructor body's invalidateAll replaces this with 0x10
     * before any binding runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
