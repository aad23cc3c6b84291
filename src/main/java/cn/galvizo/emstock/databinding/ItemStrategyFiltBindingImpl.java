/*
 * Binds one Goods row of a strategy filter list to seven views. It tracks three observable sources
 * (the goods code field, the goods name field and the shared ThemeUtil.themeHolder) plus the goods
 * variable, and records each change as a bit in mDirtyFlags. Setters and observable callbacks only
 * set bits and request a rebind. executeBindings later takes a snapshot of the bits, clears them,
 * recomputes only the values whose masks match and writes those values to the views. Bit 0x1 is
 * the code field, 0x2 the theme, 0x4 the name field, 0x8 the goods variable and 0x10 a full
 * invalidation.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.emstock.BR;

public class ItemStrategyFiltBindingImpl extends ItemStrategyFiltBinding {

    /**
     * Both tables are null, so mapBindings has no included layouts and no extra id-only views to
     * put in the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Held only by this class, unlike the six views passed to the base constructor; it is taken
     * from slot 5 of the mapped bindings.
     */
    @NonNull
    private final DigitalTextView zdfText;

    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces it with 0x10; it is
     * read and written only inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public ItemStrategyFiltBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven view slots are mapped from root, and the private constructor below uses indexes 0
        // to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemStrategyFiltBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local observable slots, matching registration ids 0, 1 and 2 in
        // executeBindings and the cases in onFieldChange.
        super(bindingComponent, root, 3
                , (cn.galvizo.acg.widget.DigitalTextView) bindings[2]
                , (android.widget.LinearLayout) bindings[0]
                , (cn.galvizo.acg.widget.DigitalTextView) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (cn.galvizo.acg.widget.DigitalTextView) bindings[4]
                , (android.view.View) bindings[6]
        );
        this.priceView.setTag(null);
        this.rootLayout.setTag(null);
        this.zdfText = (cn.galvizo.acg.widget.DigitalTextView) bindings[5];
        this.zdfText.setTag(null);
        this.codeView.setTag(null);
        this.nameText.setTag(null);
        this.changeView.setTag(null);
        this.divider.setTag(null);
        // Associates this binding with its root view so it can be looked up again from that view.
        setRootTag(root);
        // Schedules the first full bind; without it the views keep their layout defaults until
        // something sets a dirty bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x10 already matches every mask in executeBindings, so
            // keeping pending partial bits would add nothing.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending; only executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration: 0 is the goods code, 1 the theme
        // holder, 2 the goods name; unknown ids report no change.
        switch (localFieldId) {
            case 0:
                return onGoodsCodeChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 2:
                return onGoodsNameChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onGoodsCodeChanged(androidx.databinding.ObservableField<java.lang.String> Stock, int fieldId) {
        // Only a whole-object change (BR._all, which ObservableField.set sends) marks the field
        // dirty; any other property id returns false, so no rebind follows.
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme, int fieldId) {
        switch (fieldId) {
            // Bit 0x2 feeds masks 0x1a and 0x12, so both the plain theme colours and the
            // ColorUtils colours and background are recomputed.
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onGoodsNameChanged(androidx.databinding.ObservableField<java.lang.String> Stock, int fieldId) {
        switch (fieldId) {
            // Bit 0x4 is read only by mask 0x1c, so only nameText is refreshed.
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids other than 71 return false and leave the binding untouched; a non-Goods object
        // passed with 71 throws ClassCastException at the cast.
        if (71 == variableId) {
            setGoods((cn.galvizo.acg.share.model.Goods) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setGoods(@Nullable cn.galvizo.acg.share.model.Goods goods) {
        // Stores into the base class's mStock; null is allowed and later makes bindGoneUnless
        // receive false.
        this.mStock = goods;
        synchronized (this) {
            // Bit 0x8 is in every mask except 0x12, so a new goods refreshes the code, name,
            // formatted texts and ColorUtils values but not the plain theme colours.
            mDirtyFlags |= 0x8L;
        }
        // Notifies listeners with the same id that setVariable checks, then only requests a rebind
        // instead of binding at once.
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a change that arrives during binding sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String priceViewAndroidBindingAdaptersTextViewBindingAdapterSetTextStockGetStockCode = null;
        androidx.databinding.ObservableField<java.lang.String> goodsCode = null;
        cn.galvizo.acg.share.model.Goods goods = this.mStock;
        int colorIdInt3fromTheme = 0;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme = null;
        int t3Color = 0;
        int colorIdInt5fromTheme = 0;
        java.lang.String priceFormatStockBooleanZDFBooleanValueViewAndroidBindingAdaptersTextViewBindingAdapterSetTextZdfText = null;
        java.lang.String stockGoodsName = null;
        int selectorListItem = 0;
        cn.galvizo.acg.helper.theme.ThemeColors themeColors = null;
        int t1Color = 0;
        int changeBackground = 0;
        java.lang.String priceFormatChange = null;
        int boolUtilBooleanStockBooleanZDFBooleanTrueViewAndroidBindingAdaptersViewBindingAdapterSetVisibility = 0;
        int l2Color = 0;
        java.lang.String ukZdfText = null;
        androidx.databinding.ObservableField<java.lang.String> goodsName = null;

        // 0x1f covers all five bits; with none set nothing is computed, and every guarded view
        // write below is skipped as well.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Mask 0x19 is code field, goods or full: after only setGoods, dirtyFlags is 0x8, and
            // 0x8 & 0x19 = 0x8, so the code is read again from the new goods.
            if ((dirtyFlags & 0x19L) != 0) {

                if (goods != null) {
                    // read Goods.goodsCode
                    goodsCode = goods.goodsCode;
                }
                // Called even when goodsCode is null, so slot 0 follows the current goods and
                // drops the field of the previous goods.
                updateRegistration(0, goodsCode);


                if (goodsCode != null) {
                    // read Goods.goodsCode.get()
                    priceViewAndroidBindingAdaptersTextViewBindingAdapterSetTextStockGetStockCode = goodsCode.get();
                }
            }
            // Runs for theme, goods or full changes because the ColorUtils values computed later
            // need both themeColors and goods.
            if ((dirtyFlags & 0x1aL) != 0) {

                    // read ThemeUtil.themeHolder
                    Theme = ThemeUtil.themeHolder;
                // Subscribes to a static holder shared with every other binding that reads it, so
                // storing new ThemeColors there sets bit 0x2 here.
                updateRegistration(1, Theme);


                if (Theme != null) {
                    // read Theme.get()
                    themeColors = Theme.get();
                }


                // A goods-only pass gives 0x8 & 0x12 = 0, so these colours stay 0; the view writes
                // use the same mask, so those zeros are never applied.
                if ((dirtyFlags & 0x12L) != 0) {

                        if (themeColors != null) {
                            // read Theme.get().t1Color
                            t1Color = themeColors.t1Color;
                            // read Theme.get().t3Color
                            t3Color = themeColors.t3Color;
                            // read Theme.get().selectorListItem
                            selectorListItem = themeColors.selectorListItem;
                            // read Theme.get().l2Color
                            l2Color = themeColors.l2Color;
                        }
                }
            }
            // With a null goods the visibility int is 0, and the three formatters still receive
            // the null goods.
            if ((dirtyFlags & 0x18L) != 0) {

                // read Stock != null
                boolUtilBooleanStockBooleanZDFBooleanTrueViewAndroidBindingAdaptersViewBindingAdapterSetVisibility = goods != null ? 1 : 0;

                priceFormatStockBooleanZDFBooleanValueViewAndroidBindingAdaptersTextViewBindingAdapterSetTextZdfText = cn.galvizo.acg.util.DataUtils.formatZDF
                (goods, 90
                );
                ukZdfText = cn.galvizo.acg.util.DataUtils.formatZDF
                (goods, 85
                );
                priceFormatChange = cn.galvizo.acg.util.DataUtils.formatPrice
                (goods, 6
                );
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                if (goods != null) {
                    // read Goods.goodsName
                    goodsName = goods.goodsName;
                }
                // Registered even when null, like slot 0, so slot 2 follows the current goods'
                // name field.
                updateRegistration(2, goodsName);


                if (goodsName != null) {
                    // read Goods.goodsName.get()
                    stockGoodsName = goodsName.get();
                }
            }
            // Same mask as the theme block, so themeColors was already read; if the holder or its
            // value is null, null is passed to ColorUtils.
            if ((dirtyFlags & 0x1aL) != 0) {

                    // read ColorUtils.getColorByPoM(Theme, Stock, 85)
                    colorIdInt3fromTheme = ColorUtils.getColorByPoM(themeColors, goods, 85);
                    // read ColorUtils.getColorByPoM(Theme, Stock, 84)
                    colorIdInt5fromTheme = ColorUtils.getColorByPoM(themeColors, goods, 84);
                    // read ColorUtils.getZDFBgResId(Theme, Stock, 85)
                    changeBackground = ColorUtils.getZDFBgResId(themeColors, goods, 85);
            }
        }

        // Each view write uses the mask of the values it reads, so a view is touched only when its
        // inputs may have changed.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, priceViewAndroidBindingAdaptersTextViewBindingAdapterSetTextStockGetStockCode);
        }
        // Written only on theme or full changes, matching the block where these colours were read.
        if ((dirtyFlags & 0x12L) != 0) {

            this.priceView.setTextColor(t3Color);
            this.rootLayout.setBackgroundResource(selectorListItem);
            this.zdfText.setTextColor(t1Color);
            this.nameText.setTextColor(t1Color);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, androidx.databinding.adapters.Converters.convertColorToDrawable(l2Color));
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The int computed above is turned back into a boolean: true only when goods is
            // non-null.
            cn.galvizo.acg.share.binding.BindingAdapters.bindGoneUnless(this.rootLayout, boolUtilBooleanStockBooleanZDFBooleanTrueViewAndroidBindingAdaptersViewBindingAdapterSetVisibility != 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.zdfText, priceFormatStockBooleanZDFBooleanValueViewAndroidBindingAdaptersTextViewBindingAdapterSetTextZdfText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeView, priceFormatChange);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.changeView, ukZdfText);
        }
        // Uses the theme-or-goods mask because these colours and the background come from
        // ColorUtils with both inputs.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.codeView.setTextColor(colorIdInt5fromTheme);
            this.changeView.setTextColor(colorIdInt3fromTheme);
            cn.galvizo.acg.share.binding.BindingAdapters.bindTextBackgroundRes(this.changeView, changeBackground);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, stockGoodsName);
        }
    }
}
