/*
 * Binds one goods row: five text views show values formatted from a Goods object, and their colors
 * come from the shared theme holder. Each change sets a bit in mDirtyFlags: 0x1 when the observed
 * theme field fires, 0x2 when setGoods runs and 0x4 on invalidateAll. executeBindings reads and
 * clears those bits, then recomputes only the values that depend on them and updates only those
 * views. The theme holder is registered as observable slot 0, so its changes come back through
 * onFieldChange.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class IncludeOptionalGoodsIndexBindingImpl extends IncludeOptionalGoodsIndexBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public IncludeOptionalGoodsIndexBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root into a six-slot array, indices 0 to 5. There are no includes
        // or id-only views, so every slot holds a view that carries a binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private IncludeOptionalGoodsIndexBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; executeBindings registers the theme holder in
        // slot 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags are cleared once the views are mapped, so the tag values used for lookup do not
        // stay on the views.
        this.mboundView0.setTag(null);
        this.goodsAmount.setTag(null);
        this.goodsMarket.setTag(null);
        this.goodsPrice.setTag(null);
        this.goodsZdf.setTag(null);
        this.goodsZhangdie.setTag(null);
        setRootTag(root);
        // This runs after the field initializer, so the constructor leaves mDirtyFlags at 0x4 with
        // a full pass pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than OR-ing. Bit 0x4 lies within every mask executeBindings
                // tests, so it alone makes all views refresh.
                mDirtyFlags = 0x4L;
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
        // 71 is the same id that setGoods passes to notifyPropertyChanged. Any other id returns
        // false, which tells the caller this layout has no such variable.
        if (71 == variableId) {
            setGoods((Goods) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGoods(@Nullable Goods Goods) {
        // The field is written outside the lock; only the dirty bit is set under it.
        this.mGoods = Goods;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registration this class makes, so any other slot number
                // returns false.
                return onThemeFieldChange((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeFieldChange(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeField, int fieldId) {
        switch (fieldId) {
            // Only BR._all marks the theme dirty. A change reported for any other property id is
            // ignored and returns false.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while views are
            // being updated sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeHolderThemeObservableField = null;
        cn.galvizo.acg.helper.theme.ThemeColors themeHolderTheme = null;
        int themeHolderT1Color = 0;
        Goods goods = mGoods;
        int goodsId = 0;
        int colorByZDGoodsGoodsId84 = 0;
        java.lang.String formatAmountGoodsGoodsId8 = null;
        java.lang.String formatPriceGoodsGoodsId6 = null;
        java.lang.String formatZDFGoodsGoodsId85 = null;
        java.lang.String marketNameGoodsGoodsId = null;
        java.lang.String formatPriceGoodsGoodsId84 = null;

        // 0x7 covers all three bits. The row color depends on both the theme and the goods, so a
        // change to either recomputes it.
        if ((dirtyFlags & 0x7L) != 0) {



                // With no goods, goodsId stays 0 and the formatters still receive null.
                if (goods != null) {
                    // read goods.goodsId
                    goodsId = goods.getGoodsId();
                }


                // read ThemeUtil.themeHolder
                themeHolderThemeObservableField = ThemeUtil.themeHolder;
            // Registration is redone on each pass, so if ThemeUtil.themeHolder was replaced, the
            // listener moves to the current instance.
            updateRegistration(0, themeHolderThemeObservableField);


                if (themeHolderThemeObservableField != null) {
                    // read ThemeUtil.themeHolder.get()
                    themeHolderTheme = themeHolderThemeObservableField.get();
                }


                // read ColorUtils.getColorByZD(ThemeUtil.themeHolder.get(), goods, 84)
                colorByZDGoodsGoodsId84 = cn.galvizo.acg.util.ColorUtils.getColorByZD(themeHolderTheme, goods, 84);
            // Example: after setGoods alone the flags are 0x2. Since 0x2 & 0x5 is 0, t1Color is
            // neither read nor applied, while 0x2 & 0x6 refreshes all five texts.
            if((dirtyFlags & 0x5L) != 0) {
                if(themeHolderTheme != null) {
                    // read ThemeUtil.themeHolder.get().t1Color
                    themeHolderT1Color = themeHolderTheme.t1Color;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {

                    // read DataUtils.formatZDF(goods, 85)
                    formatZDFGoodsGoodsId85 = cn.galvizo.acg.util.DataUtils.formatZDF(goods, 85);
                    // read DataUtils.formatPrice(goods, 6)
                    formatPriceGoodsGoodsId6 = cn.galvizo.acg.util.DataUtils.formatPrice(goods, 6);
                    // read DataUtils.formatAmount(goods, 8)
                    formatAmountGoodsGoodsId8 = cn.galvizo.acg.util.DataUtils.formatAmount(goods, 8);
                    // read OptionViewModel.getMarketName(goods.getGoodsId())
                    marketNameGoodsGoodsId = cn.galvizo.acg.act.market.option.OptionViewModel.getMarketName(goodsId);
                    // read DataUtils.formatPrice(goods, 84)
                    formatPriceGoodsGoodsId84 = cn.galvizo.acg.util.DataUtils.formatPrice(goods, 84);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goodsAmount, formatAmountGoodsGoodsId8);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goodsMarket, marketNameGoodsGoodsId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goodsPrice, formatPriceGoodsGoodsId84);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goodsZdf, formatZDFGoodsGoodsId85);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goodsZhangdie, formatPriceGoodsGoodsId6);
        }
        // Uses the same mask as the color computation, so these four views are recolored whenever
        // the theme or the goods changes; goodsMarket takes t1Color instead.
        if ((dirtyFlags & 0x7L) != 0) {

            this.goodsAmount.setTextColor(colorByZDGoodsGoodsId84);
            this.goodsPrice.setTextColor(colorByZDGoodsGoodsId84);
            this.goodsZdf.setTextColor(colorByZDGoodsGoodsId84);
            this.goodsZhangdie.setTextColor(colorByZDGoodsGoodsId84);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.goodsMarket.setTextColor(themeHolderT1Color);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
