/*
 * Binds a Goods quote and the shared theme to a header row made of a root layout, a tip layout and
 * five DigitalTextViews. Setters and the theme callback only OR bits into mDirtyFlags and request
 * a rebind. executeBindings later reads those bits and refreshes only the views whose inputs
 * changed. The theme is the static ThemeUtil.theme observable, registered as local field 0 on each
 * pass, so its changes arrive through onFieldChange. Bit 0x1 stands for the theme, 0x2 for goods
 * and 0x4 for everything.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.emstock.BR;

public class ItemQuoteHeaderZzTipBindingImpl extends ItemQuoteHeaderZzTipBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final DigitalTextView mboundView1;
    @NonNull
    private final DigitalTextView mboundView2;
    @NonNull
    private final DigitalTextView mboundView3;
    @NonNull
    private final DigitalTextView mboundView4;
    @NonNull
    private final DigitalTextView mboundView5;

    public ItemQuoteHeaderZzTipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's seven views into an array: index 0 is the root, 1 is
        // the tip layout and 2 to 6 are the five text views, which the private constructor casts
        // in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemQuoteHeaderZzTipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 reserves the single observable slot that the theme registration in
        // executeBindings uses.
        super(bindingComponent, root, 1
                , (RelativeLayout) bindings[0]
                , (LinearLayout) bindings[1]
        );
        this.rootLayout.setTag(null);
        this.tipLayout.setTag(null);
        this.mboundView1 = (DigitalTextView) bindings[2];
        this.mboundView1.setTag(null);
        this.mboundView2 = (DigitalTextView) bindings[3];
        this.mboundView2.setTag(null);
        this.mboundView3 = (DigitalTextView) bindings[4];
        this.mboundView3.setTag(null);
        this.mboundView4 = (DigitalTextView) bindings[5];
        this.mboundView4.setTag(null);
        this.mboundView5 = (DigitalTextView) bindings[6];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Schedules the first pass with the all bit, so every view gets bound at least once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing replaces any earlier bits with the all bit, which every
            // mask in executeBindings includes.
            mDirtyFlags = 0x4L;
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
        // Any other id returns false so the caller knows this layout has no such variable; a value
        // that is not a Goods fails the cast.
        if (71 == variableId) {
            setGoods((Goods) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setGoods(@Nullable Goods goods) {
        this.mGoods = goods;
        synchronized (this) {
            // Marking only the goods bit lets the next pass skip the background and t2-color work,
            // which is guarded by the theme-or-all mask 0x5.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onThemeFieldChanged((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value theme change (BR._all) marks bit 0x1; any other property id returns false
     * and leaves the flags alone, and a true result is what lets the base class schedule a rebind.
     */
    private boolean onThemeFieldChanged(ObservableField<ThemeColors> Theme, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        long goodsCategory = 0;
        // Reading and clearing the flags under the lock means a setter that runs during this pass
        // sets fresh bits for the next pass instead of having them lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Goods goods = mGoods;
        String dataUtilsFormatZDFGoods85 = null;
        String dataUtilsFormatZDFGoods124 = null;
        boolean dataUtilsIsZZAllGoodsExchangeGoodsCategory = false;
        String dataUtilsFormatPriceGoods = null;
        int colorUtilsGetColorByPoMThemeGoods124 = 0;
        int colorUtilsGetColorByZDThemeGoods84 = 0;
        String goodsName = null;
        int themeT2Color = 0;
        int themeSelectorListItem = 0;

        // 0x7 matches any bit; the two ColorUtils helpers depend on both theme and goods, so they
        // rerun for either change.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<ThemeColors> theme = ThemeUtil.theme;
            // Re-registering on each pass keeps the listener on whatever observable
            // ThemeUtil.theme currently holds.
            updateRegistration(0, theme);
            ThemeColors themeValue = null;
            if (theme != null) {
                themeValue = theme.get();
            }
            colorUtilsGetColorByPoMThemeGoods124 = ColorUtils.getColorByPoM(themeValue, goods, 124);
            colorUtilsGetColorByZDThemeGoods84 = ColorUtils.getColorByZD(themeValue, goods, 84);
            // Example: after setGoods alone the flags are 0x2, and 0x2 & 0x5 is 0, so these colors
            // stay 0; the step that applies them uses the same mask, so they are not written
            // either.
            if ((dirtyFlags & 0x5L) != 0 && themeValue != null) {
                themeT2Color = themeValue.t2Color;
                themeSelectorListItem = themeValue.selectorListItem;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                int goodsExchange = 0;
                // A null goods leaves exchange and category at 0 and the name null, while the
                // DataUtils formatters still receive the null goods.
                if (goods != null) {
                    goodsExchange = goods.getExchange();
                    goodsName = goods.getName();
                    goodsCategory = goods.getCategory();
                }
                dataUtilsFormatZDFGoods85 = DataUtils.formatZDF(goods, 85);
                dataUtilsFormatZDFGoods124 = DataUtils.formatZDF(goods, 124);
                dataUtilsFormatPriceGoods = DataUtils.formatPrice(goods, 6);
                dataUtilsIsZZAllGoodsExchangeGoodsCategory = DataUtils.isZZAll(goodsExchange, goodsCategory);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.rootLayout.setBackgroundResource(themeSelectorListItem);
            this.mboundView1.setTextColor(themeT2Color);
            this.mboundView3.setTextColor(themeT2Color);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The tip layout is hidden unless DataUtils.isZZAll accepts the exchange and category.
            BindingAdapters.bindGoneUnless(this.tipLayout, dataUtilsIsZZAllGoodsExchangeGoodsCategory);
            TextViewBindingAdapter.setText(this.mboundView2, dataUtilsFormatZDFGoods124);
            // mboundView3 gets both the name and the t2 color, while mboundView1 only gets the
            // color.
            TextViewBindingAdapter.setText(this.mboundView3, goodsName);
            TextViewBindingAdapter.setText(this.mboundView4, dataUtilsFormatPriceGoods);
            TextViewBindingAdapter.setText(this.mboundView5, dataUtilsFormatZDFGoods85);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView2.setTextColor(colorUtilsGetColorByPoMThemeGoods124);
            this.mboundView4.setTextColor(colorUtilsGetColorByZDThemeGoods84);
            this.mboundView5.setTextColor(colorUtilsGetColorByZDThemeGoods84);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x4 before
     * any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): goods
        flag 2 (0x4L): all
    flag mapping end*/
}
