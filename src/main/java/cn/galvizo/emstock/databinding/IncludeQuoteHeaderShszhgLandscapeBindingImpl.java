/*
 * Binds a landscape quote header: a view model's observable goods field and the shared theme
 * holder supply the text and colors of its views, and the price block lives in an included binding
 * that receives the same goods. Setters and field-change callbacks only set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes the bits under the lock, recomputes just the
 * values whose bits are set and pushes them to the views. The included binding is invalidated,
 * queried, given the lifecycle owner and executed alongside this one, so both stay in step.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class IncludeQuoteHeaderShszhgLandscapeBindingImpl extends IncludeQuoteHeaderShszhgLandscapeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Fourteen slots, matching the count passed to mapBindings; slot 0 (the root) hosts one
        // included layout whose binding lands in slot 13.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, new String[] { "include_quote_price_zd_landscape" }, new int[] { 13 }, new int[] { R.layout.include_quote_price_zd_landscape });
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView leftLabel1;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView leftLabel2;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView rightValue1;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView fundDateText;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView label3;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView amountText;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView unitText;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView label4;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView label5;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView priceText;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView rightPriceText;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView statusText;
    /**
     * Binding of the included price layout; it gets the goods in executeBindings and is driven
     * from this binding's invalidateAll, hasPendingBindings, setLifecycleOwner and
     * executeBindings.
     */
    @Nullable
    private final cn.galvizo.emstock.databinding.IncludeQuotePriceZdLandscapeBinding priceBinding;

    // bits: 0x1 theme, 0x2 goods, 0x8 view model, 0x10 full rebind
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root and returns the fourteen views or bindings in the index order the
     * private constructor reads them.
     */
    public IncludeQuoteHeaderShszhgLandscapeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private IncludeQuoteHeaderShszhgLandscapeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 2 reserves two observable slots: 0 for the theme holder and 1 for the goods field,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        this.priceBinding = (cn.galvizo.emstock.databinding.IncludeQuotePriceZdLandscapeBinding) bindings[13];
        // Links the included binding to this one as its container.
        setContainedBinding(this.priceBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Tags are only needed to locate views during mapping, so each is cleared once its view is
        // captured.
        this.rootLayout.setTag(null);
        this.leftLabel1 = (cn.galvizo.acg.widget.DigitalTextView) bindings[1];
        this.leftLabel1.setTag(null);
        this.leftLabel2 = (cn.galvizo.acg.widget.DigitalTextView) bindings[10];
        this.leftLabel2.setTag(null);
        this.rightValue1 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[11];
        this.rightValue1.setTag(null);
        this.fundDateText = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[12];
        this.fundDateText.setTag(null);
        this.label3 = (cn.galvizo.acg.widget.DigitalTextView) bindings[2];
        this.label3.setTag(null);
        this.amountText = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[3];
        this.amountText.setTag(null);
        this.unitText = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[4];
        this.unitText.setTag(null);
        this.label4 = (cn.galvizo.acg.widget.DigitalTextView) bindings[5];
        this.label4.setTag(null);
        this.label5 = (cn.galvizo.acg.widget.DigitalTextView) bindings[6];
        this.label5.setTag(null);
        this.priceText = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[7];
        this.priceText.setTag(null);
        this.rightPriceText = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[8];
        this.rightPriceText.setTag(null);
        this.statusText = (cn.galvizo.acg.widget.DigitalTextView) bindings[9];
        this.statusText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Replaces the initial -1 flags with the full-rebind bit, so the first executeBindings
        // computes every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: pending bits are dropped, because 0x10 alone
                // passes every mask tested in executeBindings (0x1b, 0x1a and 0x11).
                mDirtyFlags = 0x10L;
        }
        // The included layout is invalidated too, or its price text would keep stale values after
        // a full invalidation.
        priceBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if any of this binding's bits are set or if the included
            // binding has pending bindings of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (priceBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id this layout does not declare, so the caller can tell
        // the value was ignored.
        boolean variableSet = true;
        if (76 == variableId) {
            setListener((cn.galvizo.acg.act.quote.landscape.QuoteLandscapePage.GoodsNavListener) variable);
        }
        else if (284 == variableId) {
            setViewModel((cn.galvizo.acg.act.quote.component.GoodsComponent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the handler; it sets no dirty bit and requests no rebind.
     */
    public void setListener(@Nullable cn.galvizo.acg.act.quote.landscape.QuoteLandscapePage.GoodsNavListener Listener) {
        this.mHandler = Listener;
    }
    public void setViewModel(@Nullable cn.galvizo.acg.act.quote.component.GoodsComponent ViewModel) {
        // The new component takes effect at the next executeBindings, where its goods field is
        // re-registered on slot 1.
        this.mComponent = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes with the same lifecycle as this one.
        priceBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the slot number given to updateRegistration: 0 is the theme holder and 1
        // is the goods field. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeThemeThemeHolder((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onChangeViewModelGoods((androidx.databinding.ObservableField<cn.galvizo.acg.share.model.Goods>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeThemeHolder(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeHolder, int fieldId) {
        // Only a whole-object change (BR._all, which ObservableField.set sends) marks the theme
        // dirty; notifications for other field ids return false and cause no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGoods(androidx.databinding.ObservableField<cn.galvizo.acg.share.model.Goods> ViewModelGoods, int fieldId) {
        // Same rule as for the theme: only BR._all sets the goods bit.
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
            // Flags are copied and cleared under the lock, so changes that arrive during the pass
            // set fresh bits and trigger another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.act.quote.component.GoodsComponent viewModel = mComponent;
        java.lang.String viewModelGoodsFundDate = null;
        java.lang.String viewModelGoodsUnitValue = null;
        java.lang.String viewModelGoodsAmount = null;
        java.lang.String viewModelGoodsPrice = null;
        java.lang.String viewModelGoodsRightPrice = null;
        java.lang.String viewModelGoodsStatePrice = null;
        java.lang.String statusLabel = null;
        // Ints start at 0 and strings at null, and they keep those values when their inputs are
        // missing; in that case 0 is what gets written as the text color.
        int priceColor = 0;
        int rightPriceColor = 0;
        int labelTextColor = 0;
        int valueTextColor = 0;
        cn.galvizo.acg.share.model.Goods viewModelGoods = null;

        // 0x1b covers theme, goods, view model and full rebind; any of these bits causes both
        // observables to be read again and re-registered.
        if ((dirtyFlags & 0x1bL) != 0) {
            // read theme.themeHolder
            androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeHolder = cn.galvizo.acg.util.ThemeUtil.themeHolder;
            // Registering on every pass keeps slot 0 attached to the current holder instance.
            this.updateRegistration(0, themeHolder);

            cn.galvizo.acg.helper.theme.ThemeColors themeThemeColors = null;
            if (themeHolder != null) {
                // read theme.themeHolder.get()
                themeThemeColors = themeHolder.get();
            }
            androidx.databinding.ObservableField<cn.galvizo.acg.share.model.Goods> viewModelGoodsField = null;
            if (viewModel != null) {
                // read viewModel.goods
                viewModelGoodsField = viewModel.goods;
            }
            // Re-pointing slot 1 follows a view model swap: the new goods field is observed, and a
            // null field (no view model) leaves the slot with nothing to observe.
            this.updateRegistration(1, viewModelGoodsField);

            // Label and value colors depend only on the theme, so they are read only when the
            // theme or full-rebind bit is set, and they stay 0 when the holder holds null.
            if ((dirtyFlags & 0x11L) != 0 && themeThemeColors != null) {
                labelTextColor = themeThemeColors.labelTextColor;
                valueTextColor = themeThemeColors.valueTextColor;
            }
            if (viewModelGoodsField != null) {
                // read viewModel.goods.get()
                viewModelGoods = viewModelGoodsField.get();
            }

            // Text depends on the goods, so a theme-only change skips this block: with flags 0x1,
            // 0x1 & 0x1a is 0.
            if ((dirtyFlags & 0x1aL) != 0) {
                viewModelGoodsPrice = cn.galvizo.acg.util.DataUtils.formatPrice(viewModelGoods, 4);
                viewModelGoodsFundDate = cn.galvizo.acg.util.DataUtils.formatFundsAvailableDate(viewModelGoods, 1025);
                // Resources are taken from unitText only to load the quote_day string that is
                // passed to the formatter.
                viewModelGoodsUnitValue = cn.galvizo.acg.util.DataUtils.formateValueOfUnit(viewModelGoods, 1026, unitText.getResources().getString(R.string.quote_day));
                viewModelGoodsAmount = cn.galvizo.acg.util.DataUtils.formatAmount(viewModelGoods, 8);
                viewModelGoodsRightPrice = cn.galvizo.acg.util.DataUtils.formatPrice(viewModelGoods, 5);

                int viewModelGoodsExchange = 0;
                long viewModelGoodsCategory = 0L;
                // With no goods, category 0 and exchange 0 are passed to isSHHG.
                if (viewModelGoods != null) {
                    // read viewModel.goods.getCategory()
                    viewModelGoodsCategory = viewModelGoods.getCategory();
                    // read viewModel.goods.getExchange()
                    viewModelGoodsExchange = viewModelGoods.getExchange();
                }
                boolean viewModelGoodsIsSHHG = cn.galvizo.acg.util.DataUtils.isSHHG(viewModelGoodsExchange, viewModelGoodsCategory);

                if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModelGoodsIsSHHG) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModelGoodsIsSHHG) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }

                // The isSHHG result picks both the status caption resource and the field number
                // passed to formatPrice: 61 when true, 63 when false.
                statusLabel = statusText.getResources().getString(viewModelGoodsIsSHHG ? R.string.quote_earnings_per100000shares : R.string.quote_earnings_per1000shares);
                viewModelGoodsStatePrice = cn.galvizo.acg.util.DataUtils.formatPrice(viewModelGoods, viewModelGoodsIsSHHG ? 61 : 63);
            }
            // Price colors use both theme and goods, so they are recomputed for any bit in 0x1b.
            // With flags 0x2 (goods only), the text block runs and these colors update, while the
            // label colors stay 0 and are not applied, because 0x2 & 0x11 is 0.
            priceColor = cn.galvizo.acg.util.ColorUtils.getColorByLastClose(themeThemeColors, viewModelGoods, 4);
            rightPriceColor = cn.galvizo.acg.util.ColorUtils.getColorByLastClose(themeThemeColors, viewModelGoods, 5);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The included price layout receives the same goods object, which may be null.
            priceBinding.setGoods(viewModelGoods);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rightValue1, viewModelGoodsStatePrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fundDateText, viewModelGoodsFundDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, viewModelGoodsAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unitText, viewModelGoodsUnitValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, viewModelGoodsPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rightPriceText, viewModelGoodsRightPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, statusLabel);
        }
        // Applied only when the theme or full-rebind bit is set, so a goods-only pass leaves the
        // existing label and value colors untouched instead of writing the unread zeros.
        if ((dirtyFlags & 0x11L) != 0) {
                this.leftLabel1.setTextColor(labelTextColor);
                this.leftLabel2.setTextColor(labelTextColor);
                this.rightValue1.setTextColor(valueTextColor);
                this.fundDateText.setTextColor(valueTextColor);
                this.label3.setTextColor(labelTextColor);
                this.amountText.setTextColor(valueTextColor);
                this.unitText.setTextColor(valueTextColor);
                this.label4.setTextColor(labelTextColor);
                this.label5.setTextColor(labelTextColor);
                this.statusText.setTextColor(labelTextColor);
        }
        // Uses the same mask as the read block, so the price colors are applied whenever they were
        // recomputed.
        if ((dirtyFlags & 0x1bL) != 0) {
                this.priceText.setTextColor(priceColor);
                this.rightPriceText.setTextColor(rightPriceColor);
        }
        // Runs the included binding's pending work after this binding has handed it the goods.
        executeBindingsOn(priceBinding);
    }
}
