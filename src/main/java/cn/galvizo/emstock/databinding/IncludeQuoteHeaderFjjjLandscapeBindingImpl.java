/*
 * Binds the landscape quote header to a GoodsComponent. It formats the component's current goods
 * into seven price, change, ratio and amount strings and colors them from the shared theme and the
 * goods' up/down state. It also forwards the goods to an included price layout. setComponent and
 * the two watched observables (ThemeUtil.theme in slot 0, the component's goods in slot 1) only OR
 * bits into mDirtyFlags. executeBindings takes those bits, recomputes what they cover and then
 * flushes the included binding. One click row reports back through the component's action
 * listener.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.quote.component.GoodsComponent;
import cn.galvizo.acg.act.quote.component.GoodsComponent.ActionListener;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.listener.ClickListener;

/**
 * Serves as the callback of its single ClickListener.
 */
public class IncludeQuoteHeaderFjjjLandscapeBindingImpl extends IncludeQuoteHeaderFjjjLandscapeBinding implements ClickListener.ViewClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Fourteen slots. The root view (slot 0) contains the included price layout, which is
        // placed in slot 13.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, new String[]{"include_quote_price_zd_landscape"}, new int[]{13}, new int[]{R.layout.include_quote_price_zd_landscape});
        sViewsWithIds = null;
    }

    @Nullable
    private final cn.galvizo.emstock.databinding.IncludeQuotePriceZdLandscapeBinding mIncludeZd;
    @NonNull
    private final android.widget.LinearLayout mRootLayout;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mLastPrice;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mPriceChange;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mChangeRatio;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mAmountText;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mHighText;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mTurnoverBar;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mOpenText;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mLowText;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mRatioText;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mPrevCloseText;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mRangeText;
    @NonNull
    private final android.widget.LinearLayout mClickRow;
    /**
     * The only listener, built with id 1 and attached to the click row.
     */
    @Nullable
    private final android.view.View.OnClickListener mClickListener;
    /**
     * Pending-change bits: 0x1 theme, 0x2 goods, 0x8 component set, 0x10 everything. All bits
     * start set until invalidateAll in the constructor reduces them to 0x10.
     */
    private long mDirtyFlags = -1L;

    public IncludeQuoteHeaderFjjjLandscapeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private IncludeQuoteHeaderFjjjLandscapeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observables can be registered: the theme in slot 0 and the goods in slot 1.
        super(bindingComponent, root, 2
        );
        this.mIncludeZd = (cn.galvizo.emstock.databinding.IncludeQuotePriceZdLandscapeBinding) bindings[13];
        setContainedBinding(this.mIncludeZd);
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mLastPrice = (cn.galvizo.acg.widget.DigitalTextView) bindings[1];
        this.mLastPrice.setTag(null);
        this.mPriceChange = (cn.galvizo.acg.widget.DigitalTextView) bindings[10];
        this.mPriceChange.setTag(null);
        this.mChangeRatio = (cn.galvizo.acg.widget.DigitalTextView) bindings[11];
        this.mChangeRatio.setTag(null);
        this.mAmountText = (cn.galvizo.acg.widget.DigitalTextView) bindings[12];
        this.mAmountText.setTag(null);
        this.mHighText = (cn.galvizo.acg.widget.DigitalTextView) bindings[2];
        this.mHighText.setTag(null);
        this.mTurnoverBar = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[3];
        this.mTurnoverBar.setTag(null);
        this.mOpenText = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[4];
        this.mOpenText.setTag(null);
        this.mLowText = (cn.galvizo.acg.widget.DigitalTextView) bindings[5];
        this.mLowText.setTag(null);
        this.mRatioText = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[6];
        this.mRatioText.setTag(null);
        this.mPrevCloseText = (cn.galvizo.acg.widget.DigitalTextView) bindings[7];
        this.mPrevCloseText.setTag(null);
        this.mRangeText = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[8];
        this.mRangeText.setTag(null);
        this.mClickRow = (android.widget.LinearLayout) bindings[9];
        this.mClickRow.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x10 replaces finer bits, because 0x10 is in every mask executeBindings
            // checks (0x10, 0x11, 0x1a, 0x1b).
            mDirtyFlags = 0x10L;
        }
        mIncludeZd.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mIncludeZd.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Two variable ids are accepted: 76 for the page handler and 284 for the component. Any
        // other id returns false.
        if (76 == variableId) {
            setPageHandler((cn.galvizo.acg.act.quote.landscape.QuoteLandscapePage.GoodsNavListener) variable);
        } else if (284 == variableId) {
            setComponent((cn.galvizo.acg.act.quote.component.GoodsComponent) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPageHandler(@Nullable cn.galvizo.acg.act.quote.landscape.QuoteLandscapePage.GoodsNavListener PageHandler) {
        // Only stores the handler. No dirty bit is set and no rebind is requested.
        this.mPageHandler = PageHandler;
    }

    /**
     * Marks 0x8 and requests a rebind. The goods observable of the new component is registered on
     * that pass.
     */
    public void setComponent(@Nullable cn.galvizo.acg.act.quote.component.GoodsComponent Component) {
        this.mComponent = Component;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mIncludeZd.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match updateRegistration: 0 theme, 1 the component's goods. Each handler marks its
        // bit only for BR._all, the id a whole-value set reports, and returns true so a rebind is
        // scheduled.
        switch (localFieldId) {
            case 0: {
                return onChangeTheme((ObservableField<ThemeColors>) object, fieldId);
            }
            case 1: {
                return onChangeGoods((ObservableField<Goods>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeTheme(ObservableField<ThemeColors> Theme, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeGoods(ObservableField<Goods> Goods, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing the flags under the lock lets changes made during the pass
            // queue another one.
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.act.quote.component.GoodsComponent component = this.mComponent;
        // 0x1b is every input bit. Both observables are registered inside this branch, so a pass
        // for any reason renews the theme and goods registrations.
        long themeGoodsFlags = 0x1bL & dirtyFlags;
        // Initialized at declaration because two branches below leave it unassigned, and Java
        // needs a definite value before the later read.
        int colorU = 0;
        int colorT;
        int changeColor;
        int zdfColor;
        Drawable clickRowBackground;
        String price4Str;
        String zdfStr;
        Goods g2;
        int ratioColor;
        String lastValueStr;
        String price5Str;
        int price4Color;
        String changeStr;
        String amountStr;
        int price5Color;
        String ratioStr;
        if (themeGoodsFlags != 0) {
            ObservableField<ThemeColors> themeHolder = ThemeUtil.theme;
            updateRegistration(0, themeHolder);
            ThemeColors themeThemeHolderTheme;
            if (themeHolder != null) {
                themeThemeHolderTheme = themeHolder.get();
            } else {
                themeThemeHolderTheme = null;
            }
            ObservableField<Goods> goodsComponentXxgetGoodsGoods1;
            if (component != null) {
                goodsComponentXxgetGoodsGoods1 = component.goods;
            } else {
                goodsComponentXxgetGoodsGoods1 = null;
            }
            // A null component registers null in slot 1, which drops any earlier goods listener.
            updateRegistration(1, goodsComponentXxgetGoodsGoods1);
            // Theme colors and the click row drawable are recomputed only for theme or full
            // changes. A null theme gives 0 colors and a lookup of drawable id 0.
            if ((dirtyFlags & 0x11L) != 0) {
                int bgDrawableId;
                if (themeThemeHolderTheme != null) {
                    colorU = themeThemeHolderTheme.secondaryTextColor;
                    colorT = themeThemeHolderTheme.primaryTextColor;
                    bgDrawableId = themeThemeHolderTheme.headerBgDrawableId;
                } else {
                    colorU = 0;
                    colorT = 0;
                    bgDrawableId = 0;
                }
                clickRowBackground = ThemeUtil.getDrawble(bgDrawableId);
            } else {
                clickRowBackground = null;
                colorT = 0;
            }
            if (goodsComponentXxgetGoodsGoods1 != null) {
                g2 = goodsComponentXxgetGoodsGoods1.get();
            } else {
                g2 = null;
            }
            // Texts depend only on goods and the component, so theme-only passes skip formatting.
            if ((dirtyFlags & 0x1aL) != 0) {
                price4Str = DataUtils.formatPrice(g2, 4);
                changeStr = DataUtils.formatPrice(g2, -14);
                ratioStr = DataUtils.formatValueRatio(g2, 124);
                amountStr = DataUtils.formatAmount(g2, 8);
                price5Str = DataUtils.formatPrice(g2, 5);
                zdfStr = DataUtils.formatZDF(g2, -15);
                lastValueStr = g2 != null ? g2.getValue(-13) : null;
            } else {
                amountStr = null;
                price5Str = null;
                lastValueStr = null;
                price4Str = null;
                changeStr = null;
                zdfStr = null;
                ratioStr = null;
            }
            // Colors are recomputed on any input change because they combine theme and goods.
            // getColorByLastClose serves fields 4 and 5, and getColorByPoM serves the other three.
            price4Color = ColorUtils.getColorByLastClose(themeThemeHolderTheme, g2, 4);
            ratioColor = ColorUtils.getColorByPoM(themeThemeHolderTheme, g2, 124);
            price5Color = ColorUtils.getColorByLastClose(themeThemeHolderTheme, g2, 5);
            zdfColor = ColorUtils.getColorByPoM(themeThemeHolderTheme, g2, -15);
            changeColor = ColorUtils.getColorByPoM(themeThemeHolderTheme, g2, -14);
        } else {
            lastValueStr = null;
            clickRowBackground = null;
            changeStr = null;
            amountStr = null;
            price5Str = null;
            ratioStr = null;
            price4Str = null;
            g2 = null;
            zdfStr = null;
            colorT = 0;
            price4Color = 0;
            ratioColor = 0;
            price5Color = 0;
            zdfColor = 0;
            changeColor = 0;
        }
        // The included layout gets the same goods item, then the seven strings go to their views.
        if ((dirtyFlags & 0x1aL) != 0) {
            this.mIncludeZd.setGoods(g2);
            TextViewBindingAdapter.setText(this.mPriceChange, lastValueStr);
            TextViewBindingAdapter.setText(this.mChangeRatio, changeStr);
            TextViewBindingAdapter.setText(this.mAmountText, zdfStr);
            TextViewBindingAdapter.setText(this.mTurnoverBar, amountStr);
            TextViewBindingAdapter.setText(this.mOpenText, price5Str);
            TextViewBindingAdapter.setText(this.mRatioText, ratioStr);
            TextViewBindingAdapter.setText(this.mRangeText, price4Str);
        }
        // Theme colors and the row background are applied only for theme or full changes, so a
        // goods change keeps them.
        if ((dirtyFlags & 0x11L) != 0) {
            this.mLastPrice.setTextColor(colorU);
            this.mPriceChange.setTextColor(colorT);
            this.mHighText.setTextColor(colorU);
            this.mTurnoverBar.setTextColor(colorT);
            this.mLowText.setTextColor(colorU);
            this.mPrevCloseText.setTextColor(colorU);
            ViewBindingAdapter.setBackground(this.mClickRow, clickRowBackground);
        }
        // Up/down colors are reapplied on any input change.
        if (themeGoodsFlags != 0) {
            this.mChangeRatio.setTextColor(changeColor);
            this.mAmountText.setTextColor(zdfColor);
            this.mOpenText.setTextColor(price5Color);
            this.mRatioText.setTextColor(ratioColor);
            this.mRangeText.setTextColor(price4Color);
        }
        // The click listener does not depend on data and is attached only on a full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mClickRow.setOnClickListener(mClickListener);
        }
        // Flushes the included binding in the same pass, so it shows the goods just handed to it.
        executeBindingsOn(mIncludeZd);
    }

    @Override
    public final void onItemClick(int value, android.view.View dp) {
        // localize variables for thread safety
        cn.galvizo.acg.act.quote.component.GoodsComponent component = mComponent;
        boolean componentJavaLangObjectNull = false;

        componentJavaLangObjectNull = (component) != (null);
        if (componentJavaLangObjectNull) {
            ActionListener actionListener = component.getListener();
            if (actionListener != null) {
                actionListener.onDetailClick(dp);
            }
        }
    }
}
