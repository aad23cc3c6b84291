/*
 * Binds a LinearLayout holding thirteen digit text views to the shared theme holder and to the
 * view model's tradeGoods field, redrawing only what a change touches. Setters and field-change
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock, re-reads the theme and goods, and formats texts and colours
 * through DataUtils, ColorUtils and QuoteUtil before writing them into the views. Theme colours,
 * goods-driven text colours and texts each have their own mask, so a theme switch leaves the
 * formatted texts alone.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.quote.kanalysis.KAnalysisViewModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.QuoteUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.AutoShrinkDigitalTextView;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.emstock.BR;

public class IncludeKAnalysisPankouBindingImpl extends IncludeKAnalysisPankouBinding  {

    /**
     * Both tables are null because the layout includes no other layout and no view is looked up by
     * id alone, so mapBindings fills the array from tagged views only.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final AutoShrinkDigitalTextView volumeText;
    @NonNull
    private final AutoShrinkDigitalTextView priceText;
    @NonNull
    private final DigitalTextView digitalTextA;
    @NonNull
    private final AutoShrinkDigitalTextView amountText;
    @NonNull
    private final AutoShrinkDigitalTextView dealText;
    @NonNull
    private final AutoShrinkDigitalTextView zdText;
    @NonNull
    private final DigitalTextView digitalTextB;
    @NonNull
    private final DigitalTextView digitalTextLow;
    @NonNull
    private final AutoShrinkDigitalTextView closeText;
    @NonNull
    private final AutoShrinkDigitalTextView changeText;
    @NonNull
    private final DigitalTextView digitalTextMid;
    @NonNull
    private final DigitalTextView digitalTextTop;
    @NonNull
    private final AutoShrinkDigitalTextView lastCloseText;

    /**
     * Collects the 14 tagged views under root into an array, with index 0 being the root
     * LinearLayout, and passes it to the private constructor.
     */
    public IncludeKAnalysisPankouBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private IncludeKAnalysisPankouBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: slot 0 holds the theme holder and slot 1 holds
        // tradeGoods, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            );
        // Array indices follow the layout's tags, not field order; for example, priceText comes
        // from index 10 and zdText from index 2. Each setTag(null) clears the tag once the view
        // has been picked up.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.volumeText = (AutoShrinkDigitalTextView) bindings[1];
        this.volumeText.setTag(null);
        this.priceText = (AutoShrinkDigitalTextView) bindings[10];
        this.priceText.setTag(null);
        this.digitalTextA = (DigitalTextView) bindings[11];
        this.digitalTextA.setTag(null);
        this.amountText = (AutoShrinkDigitalTextView) bindings[12];
        this.amountText.setTag(null);
        this.dealText = (AutoShrinkDigitalTextView) bindings[13];
        this.dealText.setTag(null);
        this.zdText = (AutoShrinkDigitalTextView) bindings[2];
        this.zdText.setTag(null);
        this.digitalTextB = (DigitalTextView) bindings[3];
        this.digitalTextB.setTag(null);
        this.digitalTextLow = (DigitalTextView) bindings[4];
        this.digitalTextLow.setTag(null);
        this.closeText = (AutoShrinkDigitalTextView) bindings[5];
        this.closeText.setTag(null);
        this.changeText = (AutoShrinkDigitalTextView) bindings[6];
        this.changeText.setTag(null);
        this.digitalTextMid = (DigitalTextView) bindings[7];
        this.digitalTextMid.setTag(null);
        this.digitalTextTop = (DigitalTextView) bindings[8];
        this.digitalTextTop.setTag(null);
        this.lastCloseText = (AutoShrinkDigitalTextView) bindings[9];
        this.lastCloseText.setTag(null);
        // Links this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // This runs after the field initializer, so mDirtyFlags ends up as 0x8 rather than all
        // ones, and the first pass takes every branch because each mask contains 0x8.
        invalidateAll();
    }

    /**
     * Bit 0x8 means a full refresh, and each mask in executeBindings (0xf, 0x9, 0xe) contains it.
     * Plain assignment is enough because that one bit already reaches every branch.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is still waiting for executeBindings to clear it.
     */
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
        // Only id 287 is accepted, the same id that setViewModel announces; any other id returns
        // false so the caller knows the value was not taken.
        boolean variableSet = true;
        if (287 == variableId) {
            setViewModel((cn.galvizo.acg.act.quote.kanalysis.KAnalysisViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.galvizo.acg.act.quote.kanalysis.KAnalysisViewModel ViewModel) {
        // Bit 0x4 is in masks 0xf and 0xe but not 0x9. The next pass therefore re-reads
        // tradeGoods, re-registers its listener and redoes the texts and goods colours, but leaves
        // the theme-only colours untouched.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(287);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 for the theme holder and 1 for
        // tradeGoods. Unknown slots return false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeThemeThemeHolder(((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object), fieldId);
            case 1 :
                return onChangeViewModelTradeGoods(((androidx.databinding.ObservableField<cn.galvizo.acg.share.model.Goods>) object), fieldId);
        }
        return false;
    }
    private boolean onChangeThemeThemeHolder(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeThemeHolder, int fieldId) {
        // A set() on an ObservableField reports BR._all, so only that id marks bit 0x1; returning
        // true makes the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTradeGoods(androidx.databinding.ObservableField<cn.galvizo.acg.share.model.Goods> ViewModelTradeGoods, int fieldId) {
        // Follows the same rule for tradeGoods, marking bit 0x2, which masks 0xf and 0xe react to.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and cleared together under the lock, so a change that lands during
        // this pass sets fresh bits and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        KAnalysisViewModel viewModel = mViewModel;
        int viewModelCrossKLineDataPeriod = 0;
        // viewModel.tradeGoods.get()
        Goods viewModelTradeGoodsGet = null;
        // viewModel.tradeGoods
        ObservableField<Goods> viewModelTradeGoods = null;
        // color
        int colorCode2 = 0;
        // bg
        int bgCode1 = 0;
        // color
        int colorCode1 = 0;
        // Theme.themeHolder
        ObservableField<ThemeColors> themeThemeHolder = null;
        // Theme.themeHolder.get()
        ThemeColors themeThemeHolderGet = null;
        // ColorUtils.getColorByLastClose(goods, 5)
        int goods5Color = 0;
        // ColorUtils.getColorByLastClose(goods, 4)
        int goods4Color = 0;
        // ColorUtils.getColorByLastClose(goods, 3)
        int goods3Color = 0;
        // DataUtils.formatPrice(goods, 4)
        java.lang.String goodsFormatPricE_CLOSE = null;
        // DataUtils.formatPrice(goods, 3)
        java.lang.String goodsFormatPricE_LAST_CLOSE = null;
        // ColorUtils.getColorByZD(goods, 84)
        int goods84Color = 0;
        // DataUtils.formatAmount(goods, 8)
        java.lang.String goodsFormatAmountAMOUNT = null;
        // DataUtils.formatPrice(goods, 6)
        java.lang.String goodsFormatPricE_NOW = null;
        // DataUtils.formatZDF(goods ,90)
        java.lang.String goodsFormatZDFZDF = null;
        // DataUtils.formatPrice(goods, 5)
        java.lang.String goodsFormatPricE_YESTERDAY_CLOSE = null;
        // QuoteUtil.formatCrossKlineTime(goods, crossKlineDataPeriod, false)
        java.lang.String timeStr = null;
        // DataUtils.formatZDAndZDF(goods)
        java.lang.String goodsFormatZDAndZDF = null;

        // Mask 0xf covers every bit, so any change re-reads both sources; both are needed because
        // the ColorUtils calls below take the theme and the goods together.
        if ((dirtyFlags & 0xfL) != 0) {
            // read Theme.themeHolder
            themeThemeHolder = ThemeUtil.themeHolder;
            // Registering on every pass keeps slot 0 listening to whatever ThemeUtil.themeHolder
            // currently holds.
            updateRegistration(0, themeThemeHolder);
            if (themeThemeHolder != null) {
                // read Theme.themeHolder.get()
                themeThemeHolderGet = themeThemeHolder.get();
            }
            if (viewModel != null) {
                // read viewModel.tradeGoods
                viewModelTradeGoods = viewModel.tradeGoods;
            }
            // This runs even when viewModel is null, passing a null field, so slot 1 tracks the
            // current model's tradeGoods and not an earlier one.
            updateRegistration(1, viewModelTradeGoods);
            // Theme colour fields are read only for a theme change or a full refresh (0x1 or 0x8);
            // with a null theme they stay 0.
            if ((dirtyFlags & 0x9L) != 0 && themeThemeHolderGet != null) {
                // read colorCode2
                colorCode2 = themeThemeHolderGet.tc2_cw1;
                // read colorCode1
                colorCode1 = themeThemeHolderGet.tc1_cw3;
                // read bgCode1
                bgCode1 = themeThemeHolderGet.b1;
            }
            if (viewModelTradeGoods != null) {
                // read viewModel.tradeGoods.get()
                viewModelTradeGoodsGet = viewModelTradeGoods.get();
            }
            // Mask 0xe means tradeGoods, viewModel or a full refresh, so a theme-only change (0x1)
            // skips all formatting. A missing model or an unset field passes null goods to every
            // formatter.
            if ((dirtyFlags & 0xeL) != 0) {
                // read DataUtils.formatZDAndZDF(goods)
                goodsFormatZDAndZDF = DataUtils.formatZDAndZDF(viewModelTradeGoodsGet);
                // read DataUtils.formatPrice(goods, 3)
                goodsFormatPricE_LAST_CLOSE = DataUtils.formatPrice(viewModelTradeGoodsGet, 3);
                // read DataUtils.formatPrice(goods, 4)
                goodsFormatPricE_CLOSE = DataUtils.formatPrice(viewModelTradeGoodsGet, 4);
                // read DataUtils.formatAmount(goods, 8)
                goodsFormatAmountAMOUNT = DataUtils.formatAmount(viewModelTradeGoodsGet, 8);
                // read DataUtils.formatPrice(goods, 6)
                goodsFormatPricE_NOW = DataUtils.formatPrice(viewModelTradeGoodsGet, 6);
                // read DataUtils.formatZDF(goods ,90)
                goodsFormatZDFZDF = DataUtils.formatZDF(viewModelTradeGoodsGet, 90);
                // read DataUtils.formatPrice(goods, 5)
                goodsFormatPricE_YESTERDAY_CLOSE = DataUtils.formatPrice(viewModelTradeGoodsGet, 5);
            }
            // read ColorUtils.getColorByLastClose(goods, 5)
            goods5Color = ColorUtils.getColorByLastClose(themeThemeHolderGet, viewModelTradeGoodsGet, 5);
            // read ColorUtils.getColorByLastClose(goods, 4)
            goods4Color = ColorUtils.getColorByLastClose(themeThemeHolderGet, viewModelTradeGoodsGet, 4);
            // read ColorUtils.getColorByZD(goods, 84)
            goods84Color = ColorUtils.getColorByZD(themeThemeHolderGet, viewModelTradeGoodsGet, 84);
            // read ColorUtils.getColorByLastClose(goods, 3)
            goods3Color = ColorUtils.getColorByLastClose(themeThemeHolderGet, viewModelTradeGoodsGet, 3);
            // The goods colours above are recomputed for any dirty bit. The time text is formatted
            // only under 0xe, using data period 0 when there is no view model.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModelCrossKLineDataPeriod
                    viewModelCrossKLineDataPeriod = viewModel.getDataPeriod();
                }
                // read QuoteUtil.formatCrossKlineTime(goods, crossKlineDataPeriod, false)
                timeStr = QuoteUtil.formatCrossKlineTime(viewModelTradeGoodsGet, viewModelCrossKLineDataPeriod, false);
            }
        }
        // Example: a theme switch alone leaves dirtyFlags at 0x1, so this block (0x9) and the next
        // one (0xf) run while the text block (0xe) is skipped. A goods update alone (0x2) skips
        // this block and keeps the background and fixed colours as they were.
        if ((dirtyFlags & 0x9L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(bgCode1));
            this.digitalTextA.setTextColor(colorCode2);
            this.amountText.setTextColor(colorCode1);
            this.dealText.setTextColor(colorCode2);
            this.digitalTextB.setTextColor(colorCode2);
            this.digitalTextLow.setTextColor(colorCode2);
            this.changeText.setTextColor(colorCode1);
            this.digitalTextMid.setTextColor(colorCode2);
            this.digitalTextTop.setTextColor(colorCode2);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // These colours depend on both theme and goods, so they follow the widest mask, 0xf;
            // volumeText and zdText share the getColorByZD result computed with 84.
            this.volumeText.setTextColor(goods84Color);
            this.priceText.setTextColor(goods5Color);
            this.zdText.setTextColor(goods84Color);
            this.closeText.setTextColor(goods3Color);
            this.lastCloseText.setTextColor(goods4Color);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Each view gets the value computed above: volumeText gets formatPrice(goods, 6),
            // priceText gets formatPrice(goods, 5), closeText gets formatPrice(goods, 3),
            // lastCloseText gets formatPrice(goods, 4), and dealText gets the cross-kline time.
            TextViewBindingAdapter.setText(this.volumeText, goodsFormatPricE_NOW);
            TextViewBindingAdapter.setText(this.priceText, goodsFormatPricE_YESTERDAY_CLOSE);
            TextViewBindingAdapter.setText(this.amountText, goodsFormatAmountAMOUNT);
            TextViewBindingAdapter.setText(this.dealText, timeStr);
            TextViewBindingAdapter.setText(this.zdText, goodsFormatZDAndZDF);
            TextViewBindingAdapter.setText(this.closeText, goodsFormatPricE_LAST_CLOSE);
            TextViewBindingAdapter.setText(this.changeText, goodsFormatZDFZDF);
            TextViewBindingAdapter.setText(this.lastCloseText, goodsFormatPricE_CLOSE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme.themeHolder
        flag 1 (0x2L): viewModel.tradeGoods
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
