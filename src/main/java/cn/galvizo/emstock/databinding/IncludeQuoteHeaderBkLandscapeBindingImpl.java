/*
 * Keeps a landscape quote header in step with a GoodsComponent and the shared
 * ThemeUtil.themeHolder, and passes the current Goods to a nested price binding. Setters and
 * callbacks OR bits into mDirtyFlags under the instance lock: 0x1 for theme, 0x2 for goods field,
 * 0x8 for view model and 0x10 for full refresh. executeBindings takes a snapshot of those bits and
 * clears them, reads the theme and goods, and sets text, colours and the nested Goods. It then
 * runs the nested binding's pending pass. invalidateAll, hasPendingBindings and setLifecycleOwner
 * each also pass through to the nested binding.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.act.quote.component.GoodsComponent;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class IncludeQuoteHeaderBkLandscapeBindingImpl extends IncludeQuoteHeaderBkLandscapeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Holds 12 slots. The layout at slot 0 includes the landscape price layout, and that
        // layout's binding is placed in slot 11.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"include_quote_price_zd_landscape"},
            new int[] {11},
            new int[] {cn.galvizo.emstock.R.layout.include_quote_price_zd_landscape});
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Taken from slot 11. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
     * all call it directly, so each of them relies on the include being present.
     */
    @Nullable
    private final cn.galvizo.emstock.databinding.IncludeQuotePriceZdLandscapeBinding priceZdBinding;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView lastPriceText;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView nameText;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView labelOne;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView amountText;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView zdfText;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView labelTwo;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView labelThree;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView zdText;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView rangeText;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView labelFour;

    public IncludeQuoteHeaderBkLandscapeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private IncludeQuoteHeaderBkLandscapeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields: id 0 is the theme holder and id 1 is the
        // goods field.
        super(bindingComponent, root, 2
            );
        this.priceZdBinding = (cn.galvizo.emstock.databinding.IncludeQuotePriceZdLandscapeBinding) bindings[11];
        // Registers the included binding as a child of this one before the views are captured.
        setContainedBinding(this.priceZdBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.lastPriceText = (cn.galvizo.acg.widget.DigitalTextView) bindings[1];
        this.lastPriceText.setTag(null);
        this.nameText = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[10];
        this.nameText.setTag(null);
        this.labelOne = (cn.galvizo.acg.widget.DigitalTextView) bindings[2];
        this.labelOne.setTag(null);
        this.amountText = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[3];
        this.amountText.setTag(null);
        this.zdfText = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[4];
        this.zdfText.setTag(null);
        this.labelTwo = (cn.galvizo.acg.widget.DigitalTextView) bindings[5];
        this.labelTwo.setTag(null);
        this.labelThree = (cn.galvizo.acg.widget.DigitalTextView) bindings[6];
        this.labelThree.setTag(null);
        this.zdText = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[7];
        this.zdText.setTag(null);
        this.rangeText = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[8];
        this.rangeText.setTag(null);
        this.labelFour = (cn.galvizo.acg.widget.DigitalTextView) bindings[9];
        this.labelFour.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // The nested binding is invalidated as well, so a full refresh also redraws the price
        // block.
        priceZdBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the nested binding counts as pending here too.
        if (priceZdBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Two variable ids are accepted; any other id returns false.
        if (76 == variableId) {
            setPageHandler((cn.galvizo.acg.act.quote.landscape.QuoteLandscapePage.GoodsNavListener) variable);
        }
        else if (284 == variableId) {
            setQuoteViewModel((cn.galvizo.acg.act.quote.component.GoodsComponent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPageHandler(@Nullable cn.galvizo.acg.act.quote.landscape.QuoteLandscapePage.GoodsNavListener PageHandler) {
        // Setting the handler only stores it; no dirty bit is set and no rebind is requested.
        this.mPageHandler = PageHandler;
    }
    public void setQuoteViewModel(@Nullable cn.galvizo.acg.act.quote.component.GoodsComponent QuoteViewModel) {
        this.mQuoteViewModel = QuoteViewModel;
        synchronized(this) {
            // Bit 0x8 falls inside masks 0x1b and 0x1a but not 0x11, so a new model refreshes the
            // text, the nested Goods and the change colour, while the plain theme colours stay as
            // they are.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding is given the same lifecycle owner so that it observes under the same
        // owner as this binding.
        priceZdBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onGoodsChanged((androidx.databinding.ObservableField<cn.galvizo.acg.share.model.Goods>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeUtilthemeHolder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onGoodsChanged(androidx.databinding.ObservableField<cn.galvizo.acg.share.model.Goods> QuoteViewModelgoods, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GoodsComponent quoteViewModel = mQuoteViewModel;
        int t2Color = 0;
        int t1Color = 0;
        int c3Color = 0;
        int c1Color = 0;
        Goods quoteViewModelGoodsGet = null;
        String quoteViewModelNameText = null;
        String quoteViewModelAmountText = null;
        String quoteViewModelZdfFormat = null;
        String quoteViewModelZdFormat = null;
        String quoteViewModelRangeText = null;
        int quoteViewModelRangeTextColor = 0;

        // Mask 0x1b covers theme, goods, model and full refresh. Both observables are registered
        // in this block, so a change to the theme alone still re-reads the goods, which the change
        // colour needs.
        if ((dirtyFlags & 0x1bL) != 0) {
                // read ThemeUtil.themeHolder.get()
                ObservableField<ThemeColors> ThemeUtilthemeHolder = ThemeUtil.themeHolder;
                updateRegistration(0, ThemeUtilthemeHolder);
                ThemeColors ThemeUtilthemeHolderGet = null;
                if (ThemeUtilthemeHolder != null) {
                    ThemeUtilthemeHolderGet = ThemeUtilthemeHolder.get();
                }
                // read QuoteViewModel.goods
                ObservableField<Goods> quoteViewModelGoods = null;
                if (quoteViewModel != null) {
                    quoteViewModelGoods = quoteViewModel.goods;
                }
                updateRegistration(1, quoteViewModelGoods);
                // Plain colours follow only the theme or a full refresh (0x11). If the holder is
                // empty they stay 0.
                if ((dirtyFlags & 0x11L) != 0 && ThemeUtilthemeHolderGet != null) {
                    t2Color = ThemeUtilthemeHolderGet.t2Color;
                    t1Color = ThemeUtilthemeHolderGet.t1Color;
                    c3Color = ThemeUtilthemeHolderGet.c3Color;
                    c1Color = ThemeUtilthemeHolderGet.c1Color;
                }
                // read QuoteViewModel.goods.get()
                if (quoteViewModelGoods != null) {
                    quoteViewModelGoodsGet = quoteViewModelGoods.get();
                }
                // Text is recomputed only for 0x1a (goods, model or full refresh), not for a
                // change to the theme alone. getValue is called only on a non-null Goods, while
                // the formatters are given the Goods even when it is null.
                if ((dirtyFlags & 0x1aL) != 0) {
                        if (quoteViewModelGoodsGet != null) {
                            // read QuoteViewModel.goods.get().getValue(75)
                            quoteViewModelRangeText = quoteViewModelGoodsGet.getValue(75);
                            // read QuoteViewModel.goods.get().getValue(76)
                            quoteViewModelNameText = quoteViewModelGoodsGet.getValue(76);
                        }
                        // read DataUtils.formatAmount(QuoteViewModel.goods.get(), 8)
                        quoteViewModelAmountText = DataUtils.formatAmount(quoteViewModelGoodsGet, 8);
                        // read DataUtils.formatZDF(QuoteViewModel.goods.get(), 90)
                        quoteViewModelZdfFormat = DataUtils.formatZDF(quoteViewModelGoodsGet, 90);
                        // read DataUtils.formatZDF(QuoteViewModel.goods.get(), 86)
                        quoteViewModelZdFormat = DataUtils.formatZDF(quoteViewModelGoodsGet, 86);
                }
                // read ColorUtils.getColorByPoM(ThemeUtil.themeHolder.get(), QuoteViewModel.goods.get(), 86)
                quoteViewModelRangeTextColor = ColorUtils.getColorByPoM(ThemeUtilthemeHolderGet, quoteViewModelGoodsGet, 86);
        }
        // The nested binding receives the same Goods object. The call to executeBindingsOn at the
        // end applies it within this same pass.
        if ((dirtyFlags & 0x1aL) != 0) {
                this.priceZdBinding.setGoods(quoteViewModelGoodsGet);
                TextViewBindingAdapter.setText(this.nameText, quoteViewModelNameText);
                TextViewBindingAdapter.setText(this.amountText, quoteViewModelAmountText);
                TextViewBindingAdapter.setText(this.zdfText, quoteViewModelZdfFormat);
                TextViewBindingAdapter.setText(this.zdText, quoteViewModelZdFormat);
                TextViewBindingAdapter.setText(this.rangeText, quoteViewModelRangeText);
        }

        if ((dirtyFlags & 0x11L) != 0) {
            this.lastPriceText.setTextColor(t2Color);
            this.nameText.setTextColor(c3Color);
            this.labelOne.setTextColor(t2Color);
            this.amountText.setTextColor(t1Color);
            this.zdfText.setTextColor(t1Color);
            this.labelTwo.setTextColor(t2Color);
            this.labelThree.setTextColor(t2Color);
            this.rangeText.setTextColor(c1Color);
            this.labelFour.setTextColor(t2Color);
        }

        // The change colour uses both the theme and the goods, so it follows 0x1b instead of 0x11.
        if ((dirtyFlags & 0x1bL) != 0) {
            this.zdText.setTextColor(quoteViewModelRangeTextColor);
        }
        // Runs the nested binding's pending work now, after setGoods, so the price block refreshes
        // together with this header.
        executeBindingsOn(priceZdBinding);
    }
}
