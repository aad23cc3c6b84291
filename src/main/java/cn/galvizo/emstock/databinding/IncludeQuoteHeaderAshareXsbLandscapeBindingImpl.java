/*
 * Binds a landscape quote-header layout to a GoodsComponent. Observable fields of the view model
 * and the global ThemeUtil.theme are watched, and each change sets a bit in mDirtyFlags.
 * requestRebind later runs executeBindings, which reads only the sources whose bits are set,
 * formats text, colors and visibilities, and writes them to the views. A nested binding at index
 * 18 receives the same goods, lifecycle owner and invalidation, and is executed at the end of each
 * pass. Clicks on crossKlineView go through ClickListener to onItemClick, which forwards them to
 * the view model's action listener.
 */
package cn.galvizo.emstock.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import cn.galvizo.acg.act.quote.component.GoodsComponent;
import cn.galvizo.acg.act.quote.component.QuoteHeaderViewModel;
import cn.galvizo.acg.data.protocol.quote.BanKuaiGoods;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.VisibilityUtils;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.QuoteUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.listener.ClickListener;

/**
 * Implements ViewClickCallback so the single ClickListener created in the constructor can call
 * back into onItemClick.
 */
public class IncludeQuoteHeaderAshareXsbLandscapeBindingImpl extends IncludeQuoteHeaderAshareXsbLandscapeBinding implements ClickListener.ViewClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Room for 19 bound objects: indices 0 to 17 are views of this layout and index 18 holds
        // the included price layout's binding, which is why the constructor casts bindings[18] to
        // IncludeQuotePriceZdLandscapeBinding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new String[] {"include_quote_price_zd_landscape"},
            new int[] {18},
            new int[] {R.layout.include_quote_price_zd_landscape});
        // No views are bound by id alone; every view comes from the index positions in the array.
        sViewsWithIds = null;
    }
    // views
    @Nullable
    private final cn.galvizo.emstock.databinding.IncludeQuotePriceZdLandscapeBinding priceZdBinding;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView lastPriceView;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView changeAmountView;
    @NonNull
    private final android.widget.LinearLayout volumeRow;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView turnoverView;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView changePctView;
    @NonNull
    private final android.widget.LinearLayout amountRow;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView peRatioView;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView reportQuarterView;
    /**
     * Receives the stock name text and the title color, carries the only click listener, and is
     * visible only when isXsbGoods holds.
     */
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView crossKlineView;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView openPriceView;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView prevCloseView;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView changeRateView;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView highView;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView lowView;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView bidView;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView askView;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView sellVolumeView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback30;

    /**
     * mapBindings walks the root view and fills a 19-slot array, which the private constructor
     * then unpacks by index.
     */
    public IncludeQuoteHeaderAshareXsbLandscapeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private IncludeQuoteHeaderAshareXsbLandscapeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots; updateRegistration uses ids 0 to 4 and
        // onFieldChange switches on the same ids.
        super(bindingComponent, root, 5
            );
        this.priceZdBinding = (cn.galvizo.emstock.databinding.IncludeQuotePriceZdLandscapeBinding) bindings[18];
        // Links the nested binding to this one, so its rebind requests are handled through this
        // binding.
        setContainedBinding(this.priceZdBinding);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view; the same is done for every bound
        // view below.
        this.mboundView0.setTag(null);
        this.lastPriceView = (cn.galvizo.acg.widget.DigitalTextView) bindings[1];
        this.lastPriceView.setTag(null);
        this.changeAmountView = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[10];
        this.changeAmountView.setTag(null);
        this.volumeRow = (android.widget.LinearLayout) bindings[11];
        this.volumeRow.setTag(null);
        this.turnoverView = (cn.galvizo.acg.widget.DigitalTextView) bindings[12];
        this.turnoverView.setTag(null);
        this.changePctView = (cn.galvizo.acg.widget.DigitalTextView) bindings[13];
        this.changePctView.setTag(null);
        this.amountRow = (android.widget.LinearLayout) bindings[14];
        this.amountRow.setTag(null);
        this.peRatioView = (cn.galvizo.acg.widget.DigitalTextView) bindings[15];
        this.peRatioView.setTag(null);
        this.reportQuarterView = (cn.galvizo.acg.widget.DigitalTextView) bindings[16];
        this.reportQuarterView.setTag(null);
        this.crossKlineView = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[17];
        this.crossKlineView.setTag(null);
        this.openPriceView = (cn.galvizo.acg.widget.DigitalTextView) bindings[2];
        this.openPriceView.setTag(null);
        this.prevCloseView = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[3];
        this.prevCloseView.setTag(null);
        this.changeRateView = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[4];
        this.changeRateView.setTag(null);
        this.highView = (cn.galvizo.acg.widget.DigitalTextView) bindings[5];
        this.highView.setTag(null);
        this.lowView = (cn.galvizo.acg.widget.DigitalTextView) bindings[6];
        this.lowView.setTag(null);
        this.bidView = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[7];
        this.bidView.setTag(null);
        this.askView = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[8];
        this.askView.setTag(null);
        this.sellVolumeView = (cn.galvizo.acg.widget.DigitalTextView) bindings[9];
        this.sellVolumeView.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        mCallback30 = new ClickListener(this, 1);
        // Schedules the first full binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x80 is part of every mask tested in executeBindings,
                // so this bit alone forces all reads and writes, including the one-time click
                // listener setup.
                mDirtyFlags = 0x80L;
        }
        priceZdBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit still waits for executeBindings, or while the nested binding has
            // pending work of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (priceZdBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (284 == variableId) {
            setQuoteViewModel((GoodsComponent) variable);
        }
        else if (76 == variableId) {
            setPageCallback((cn.galvizo.acg.act.quote.landscape.QuoteLandscapePage.GoodsNavListener) variable);
        }
        else {
            // Unmatched ids leave variableSet false, telling the caller this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setPageCallback(@Nullable cn.galvizo.acg.act.quote.landscape.QuoteLandscapePage.GoodsNavListener PageCallback) {
        // Only stores the listener; no dirty bit is set and no rebind is requested.
        this.mListener = PageCallback;
    }
    public void setQuoteViewModel(@Nullable GoodsComponent QuoteViewModel) {
        this.mViewModel = QuoteViewModel;
        synchronized(this) {
            // 0x40 is in every mask except 0x81 and 0x80. A new view model therefore refreshes
            // every view-model-derived value, but not the theme-only label and value colors.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the nested layout observes with the same owner as this one.
        priceZdBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings; for example, a
        // change in quoteViewModel.goods arrives as slot 4 and sets bit 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangeThemeViewModelTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onChangeQuoteViewModelBanKuaiGoods((androidx.databinding.ObservableField<cn.galvizo.acg.data.protocol.quote.BanKuaiGoods>) object, fieldId);
            case 2 :
                return onChangeQuoteViewModelSelectedPosition((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeQuoteViewModelEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeQuoteViewModelGoods((androidx.databinding.ObservableField<cn.galvizo.acg.share.model.Goods>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeViewModelTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeViewModelTheme, int fieldId) {
        // Only a whole-field change (BR._all) marks the bit; any other field id returns false and
        // triggers no rebind. The four handlers below follow the same rule, each with its own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQuoteViewModelBanKuaiGoods(androidx.databinding.ObservableField<cn.galvizo.acg.data.protocol.quote.BanKuaiGoods> quoteViewModelBanKuaiGoods, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQuoteViewModelSelectedPosition(androidx.databinding.ObservableInt quoteViewModelSelectedPosition, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQuoteViewModelEnabled(androidx.databinding.ObservableBoolean quoteViewModelEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQuoteViewModelGoods(androidx.databinding.ObservableField<cn.galvizo.acg.share.model.Goods> quoteViewModelGoods, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits under the lock, so a change that arrives while this
        // pass runs sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local; a null view model leaves every view-model value at the defaults
        // declared below.
        GoodsComponent quoteViewModel = mViewModel;
        ThemeColors themeColors = null;
        int labelTextColor = 0;
        int valueTextColor = 0;
        BanKuaiGoods banKuaiGoods = null;
        int selectedPosition = 0;
        boolean enabled = false;
        boolean notEnabled = false;
        Goods goods = null;
        String amountText = null;
        String zdfText = null;
        String prevCloseText = null;
        String bidText = null;
        String askText = null;
        String peRatioText = null;
        String reportQuarterText = null;
        int reportQuarterVisibility = 0;
        int peRatioColor = 0;
        int prevCloseColor = 0;
        int bidColor = 0;
        int askColor = 0;
        String crossKlineTime = null;
        int crossKlineVisibility = 0;
        int volumeRowVisibility = 0;
        int stockNameColor = 0;
        String stockName = null;

        // 0xd3 covers theme, banKuaiGoods, goods, view model and full rebind. Worked case: a
        // theme-only change (0x1) passes this test and the 0x81, 0xd1 and 0xd3 tests below, but
        // skips the text, visibility and name blocks.
        if ((dirtyFlags & 0xd3L) != 0) {
            // read ThemeUtil.theme
            ObservableField<ThemeColors> themeField = ThemeUtil.theme;
            // Re-registering on each read keeps the listener on whichever observable instance is
            // current; slot 0 maps back to onChangeThemeViewModelTheme.
            updateRegistration(0, themeField);
            if (themeField != null) {
                themeColors = themeField.get();
            }
            // Label and value colors depend only on the theme and full rebind, so a goods change
            // alone does not recompute them.
            if ((dirtyFlags & 0x81L) != 0 && themeColors != null) {
                labelTextColor = themeColors.labelTextColor;
                valueTextColor = themeColors.valueTextColor;
            }
        }
        // 0xdf is every bit except 0x20; the nested tests pick which view-model fields to reread.
        if ((dirtyFlags & 0xdfL) != 0) {
            if ((dirtyFlags & 0xd3L) != 0) {
                // read quoteViewModel.banKuaiGoods
                ObservableField<BanKuaiGoods> banKuaiGoodsField = quoteViewModel != null ? quoteViewModel.banKuaiGoods : null;
                updateRegistration(1, banKuaiGoodsField);
                if (banKuaiGoodsField != null) {
                    banKuaiGoods = banKuaiGoodsField.get();
                }
            }
            if ((dirtyFlags & 0xd4L) != 0) {
                // read quoteViewModel.selectedPosition
                ObservableInt selectedPositionField = quoteViewModel != null ? quoteViewModel.selectedPosition : null;
                updateRegistration(2, selectedPositionField);
                if (selectedPositionField != null) {
                    selectedPosition = selectedPositionField.get();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                // read quoteViewModel.enabled
                ObservableBoolean enabledField = quoteViewModel != null ? quoteViewModel.enabled : null;
                updateRegistration(3, enabledField);
                if (enabledField != null) {
                    enabled = enabledField.get();
                }
                // Computed once here so the two groups of views bound below receive opposite
                // flags.
                notEnabled = !enabled;
            }
            // 0xd7 is the union of every goods-based block below, so goods is read whenever any of
            // them will run.
            if ((dirtyFlags & 0xd7L) != 0) {
                // read quoteViewModel.goods
                ObservableField<Goods> goodsField = quoteViewModel != null ? quoteViewModel.goods : null;
                updateRegistration(4, goodsField);
                if (goodsField != null) {
                    goods = goodsField.get();
                }
                if ((dirtyFlags & 0xd0L) != 0) {
                    bidText = DataUtils.formatPrice(goods, 4);
                    prevCloseText = DataUtils.formatPrice(goods, 3);
                    peRatioText = DataUtils.formatDivide10000Keep2(goods, 1032);
                    amountText = DataUtils.formatAmount(goods, 8);
                    askText = DataUtils.formatPrice(goods, 5);
                    zdfText = DataUtils.formatZDF(goods, 90);
                    reportQuarterText = DataUtils.formatReportQuarter(goods);
                    // An empty or null formatted quarter hides reportQuarterView with GONE;
                    // otherwise the view is shown.
                    boolean reportQuarterEmpty = TextUtils.isEmpty(reportQuarterText);
                    // The 0x100/0x200 bits record the branch taken in the local copy only; they
                    // are not stored back to mDirtyFlags.
                    if (reportQuarterEmpty) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                    // read TextUtils.isEmpty(reportQuarter) ? View.GONE : View.VISIBLE
                    reportQuarterVisibility = ((reportQuarterEmpty) ? (View.GONE) : (View.VISIBLE));
                }
                if ((dirtyFlags & 0xd1L) != 0) {
                    // These helpers use the themeColors read above. Under 0xd1 that read has
                    // always happened, because every bit of 0xd1 is also in 0xd3.
                    peRatioColor = ColorUtils.getColorByPoM(themeColors, goods, 1032);
                    askColor = ColorUtils.getColorByLastClose(themeColors, goods, 5);
                    bidColor = ColorUtils.getColorByLastClose(themeColors, goods, 4);
                    prevCloseColor = ColorUtils.getColorByLastClose(themeColors, goods, 3);
                }
                if ((dirtyFlags & 0xd4L) != 0) {
                    // isXsbGoods decides a pair of opposite visibilities: true shows
                    // crossKlineView and hides volumeRow, and false does the reverse. The time
                    // text is recomputed here because it depends on the same goods and
                    // selectedPosition.
                    boolean isXsbGoods = QuoteHeaderViewModel.isXsbGoods(goods, selectedPosition);
                    crossKlineTime = QuoteUtil.formatCrossKlineTime(goods, selectedPosition, true);
                    if (isXsbGoods) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                    // read isXsbGoods ? View.VISIBLE : View.GONE
                    crossKlineVisibility = ((isXsbGoods) ? (View.VISIBLE) : (View.GONE));
                    // read isXsbGoods ? View.GONE : View.VISIBLE
                    volumeRowVisibility = ((isXsbGoods) ? (View.GONE) : (View.VISIBLE));
                }
                if ((dirtyFlags & 0xd3L) != 0) {
                    // Title color needs theme, goods and banKuaiGoods, hence mask 0xd3; the name
                    // itself needs no theme, hence 0xd2.
                    stockNameColor = QuoteHeaderViewModel.getTitleColor(themeColors, goods, banKuaiGoods);
                }
                if ((dirtyFlags & 0xd2L) != 0) {
                    stockName = QuoteHeaderViewModel.getStockName(goods, banKuaiGoods);
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xd0L) != 0) {
            // The nested binding gets the same goods object; its own pass runs in
            // executeBindingsOn at the end of this method.
            this.priceZdBinding.setGoods(goods);
            TextViewBindingAdapter.setText(this.changeAmountView, amountText);
            TextViewBindingAdapter.setText(this.peRatioView, peRatioText);
            TextViewBindingAdapter.setText(this.reportQuarterView, reportQuarterText);
            this.reportQuarterView.setVisibility(reportQuarterVisibility);
            TextViewBindingAdapter.setText(this.prevCloseView, prevCloseText);
            TextViewBindingAdapter.setText(this.changeRateView, zdfText);
            TextViewBindingAdapter.setText(this.bidView, bidText);
            TextViewBindingAdapter.setText(this.askView, askText);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            // Written under the same mask used to compute them; a null theme leaves both colors at
            // 0, and that 0 is applied.
            this.lastPriceView.setTextColor(labelTextColor);
            this.changeAmountView.setTextColor(valueTextColor);
            this.turnoverView.setTextColor(labelTextColor);
            this.changePctView.setTextColor(labelTextColor);
            this.openPriceView.setTextColor(labelTextColor);
            this.changeRateView.setTextColor(valueTextColor);
            this.highView.setTextColor(labelTextColor);
            this.lowView.setTextColor(labelTextColor);
            this.sellVolumeView.setTextColor(labelTextColor);
        }
        if ((dirtyFlags & 0xd4L) != 0) {
            this.volumeRow.setVisibility(volumeRowVisibility);
            // turnoverView's text comes from the cross-kline time, so it follows selectedPosition
            // as well as goods.
            TextViewBindingAdapter.setText(this.turnoverView, crossKlineTime);
            this.crossKlineView.setVisibility(crossKlineVisibility);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // enabled and its negation drive the views in opposite directions: turnoverView
            // follows enabled, while changePctView and amountRow follow notEnabled.
            VisibilityUtils.bindGoneUnless(this.turnoverView, enabled);
            VisibilityUtils.bindGoneUnless(this.changePctView, notEnabled);
            VisibilityUtils.bindGoneUnless(this.amountRow, notEnabled);
        }
        if ((dirtyFlags & 0xd1L) != 0) {
            this.peRatioView.setTextColor(peRatioColor);
            this.reportQuarterView.setTextColor(peRatioColor);
            this.prevCloseView.setTextColor(prevCloseColor);
            this.bidView.setTextColor(bidColor);
            this.askView.setTextColor(askColor);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // Attached only on a full rebind, because mCallback30 never changes after
            // construction.
            this.crossKlineView.setOnClickListener(this.mCallback30);
        }
        if ((dirtyFlags & 0xd2L) != 0) {
            TextViewBindingAdapter.setText(this.crossKlineView, stockName);
        }
        if ((dirtyFlags & 0xd3L) != 0) {
            this.crossKlineView.setTextColor(stockNameColor);
        }
        // Runs the nested binding's pending work after setGoods above, so it binds the goods of
        // this same pass.
        executeBindingsOn(priceZdBinding);
    }
    // callbacks
    @Override
    public final void onItemClick(int callbackId, View callbackArg_0) {
        // localize variables for thread safety
        GoodsComponent quoteViewModel = mViewModel;

        // callbackId is not checked because only one callback (id 1) is created; a null view model
        // or a null listener drops the click.
        if (quoteViewModel != null) {
            GoodsComponent.ActionListener quoteViewModelGetActionListener = quoteViewModel.getListener();
            if (quoteViewModelGetActionListener != null) {
                quoteViewModelGetActionListener.onBanKuaiClick(callbackArg_0);
            }
        }
    }
    // dirty flag bits: 0x1 theme, 0x2 bank goods, 0x4 selected position, 0x8 enabled,
    // 0x10 goods, 0x40 view model, 0x80 full rebind
    private  long mDirtyFlags = -1L;
}
