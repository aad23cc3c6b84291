/*
 * Binds a landscape goods quote header to a GoodsComponent view model and the app-wide theme. It
 * fills price, high, low, volume, amount and report-quarter text with colors, and toggles a
 * cross-time row. Changes from the theme holder and three view-model observables arrive through
 * onFieldChange, each setting one bit in mDirtyFlags; setViewModel and invalidateAll set their own
 * bits. executeBindings snapshots and clears those bits, reads and formats only the inputs whose
 * masks match, writes the views, then runs the included price binding with the goods from that
 * pass. invalidateAll, hasPendingBindings and setLifecycleOwner all cascade to that child.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.act.quote.component.GoodsComponent;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.QuoteUtil;
import cn.galvizo.acg.util.ThemeUtil;

/**
 * Each of the 17 binding slots maps to one final field; slot 16 holds the included layout's
 * binding rather than a view.
 */
public class IncludeQuoteHeaderAshareHkLandscapeBindingImpl extends IncludeQuoteHeaderAshareHkLandscapeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Seventeen slots match the count passed to mapBindings; the root at index 0 hosts one
        // include whose binding lands at index 16.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, new String[]{"include_quote_price_zd_landscape"}, new int[]{16}, new int[]{R.layout.include_quote_price_zd_landscape});
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView openView;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView amountView;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView timeView;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView prevCloseView;
    @NonNull
    private final android.widget.LinearLayout timeRowLayout;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView volumeView;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView reportQuarterView;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView changeView;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView priceView;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView changePctView;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView ampView;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView turnoverView;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView highPriceView;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView lowPriceView;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView lastCloseView;
    /**
     * Child binding for the included price layout; it receives goods from executeBindings and is
     * executed at the end of each pass.
     */
    @Nullable
    private final cn.galvizo.emstock.databinding.IncludeQuotePriceZdLandscapeBinding priceZdBinding;

    public IncludeQuoteHeaderAshareHkLandscapeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and returns the 17-element array that the private
        // constructor unpacks by fixed index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private IncludeQuoteHeaderAshareHkLandscapeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, matching the local field ids 0 to 3 handled in
        // onFieldChange.
        super(bindingComponent, root, 4);
        this.priceZdBinding = (cn.galvizo.emstock.databinding.IncludeQuotePriceZdLandscapeBinding) bindings[16];
        // Makes the child route its rebind requests through this binding, so both are bound in one
        // pass.
        setContainedBinding(this.priceZdBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to locate the view; every view below gets the same
        // treatment.
        this.rootLayout.setTag(null);
        this.openView = (cn.galvizo.acg.widget.DigitalTextView) bindings[1];
        this.openView.setTag(null);
        this.amountView = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[10];
        this.amountView.setTag(null);
        this.timeView = (cn.galvizo.acg.widget.DigitalTextView) bindings[11];
        this.timeView.setTag(null);
        this.prevCloseView = (cn.galvizo.acg.widget.DigitalTextView) bindings[12];
        this.prevCloseView.setTag(null);
        this.timeRowLayout = (android.widget.LinearLayout) bindings[13];
        this.timeRowLayout.setTag(null);
        this.volumeView = (cn.galvizo.acg.widget.DigitalTextView) bindings[14];
        this.volumeView.setTag(null);
        this.reportQuarterView = (cn.galvizo.acg.widget.DigitalTextView) bindings[15];
        this.reportQuarterView.setTag(null);
        this.changeView = (cn.galvizo.acg.widget.DigitalTextView) bindings[2];
        this.changeView.setTag(null);
        this.priceView = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[3];
        this.priceView.setTag(null);
        this.changePctView = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[4];
        this.changePctView.setTag(null);
        this.ampView = (cn.galvizo.acg.widget.DigitalTextView) bindings[5];
        this.ampView.setTag(null);
        this.turnoverView = (cn.galvizo.acg.widget.DigitalTextView) bindings[6];
        this.turnoverView.setTag(null);
        this.highPriceView = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[7];
        this.highPriceView.setTag(null);
        this.lowPriceView = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[8];
        this.lowPriceView.setTag(null);
        this.lastCloseView = (cn.galvizo.acg.widget.DigitalTextView) bindings[9];
        this.lastCloseView.setTag(null);
        setRootTag(root);
        // Starts with everything marked dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR: 0x40 is part of every mask in executeBindings, so this
            // single bit forces every read and write.
            mDirtyFlags = 0x40L;
        }
        priceZdBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included child counts as pending here too.
        if (priceZdBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 76 and 284 are the only variable ids this layout accepts; any other id returns false so
        // the caller can tell it was not consumed.
        if (76 == variableId) {
            setHandler((cn.galvizo.acg.act.quote.landscape.QuoteLandscapePage.GoodsNavListener) variable);
        } else if (284 == variableId) {
            setViewModel((cn.galvizo.acg.act.quote.component.GoodsComponent) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHandler(@Nullable cn.galvizo.acg.act.quote.landscape.QuoteLandscapePage.GoodsNavListener Handler) {
        // Stores the listener only; no dirty bit is set and no rebind is requested.
        this.viewModel = Handler;
    }

    public void setViewModel(@Nullable cn.galvizo.acg.act.quote.component.GoodsComponent ViewModel) {
        this.mHeaderView = ViewModel;
        synchronized (this) {
            // 0x20 is in every mask in executeBindings except 0x41, so a new view model
            // re-registers and rereads its observables, while the theme colors of the label views
            // stay as they were.
            mDirtyFlags |= 0x20L;
        }
        // Notifies listeners of property 284, the same id setVariable maps to the view model.
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding keeps the included layout observing with the same owner.
        priceZdBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 theme, 1 time
        // type, 2 cross flag, 3 goods. Returning true tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeThemeHolder((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1:
                return onChangeViewModelTimeType((androidx.databinding.ObservableInt) object, fieldId);
            case 2:
                return onChangeViewModelFlagCross((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModelGoods((androidx.databinding.ObservableField<cn.galvizo.acg.share.model.Goods>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeHolder(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeHolder, int fieldId) {
        // Only a whole-object change (BR._all) marks the bit; a change reported for a single
        // property id is ignored. The three handlers below follow the same rule.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimeType(androidx.databinding.ObservableInt ViewModelTimeType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGoods(androidx.databinding.ObservableField<cn.galvizo.acg.share.model.Goods> ViewModelGoods, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFlagCross(androidx.databinding.ObservableBoolean ViewModelFlagCross, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change that arrives while views are being
            // written sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // local copies of the bound state
        GoodsComponent viewModel = mHeaderView;
        ThemeColors theme = null;
        int themeT2Color = 0;
        int themeT1Color = 0;
        int viewModelTimeTypeGet = 0;
        boolean viewModelFlagCrossGet = false;
        boolean viewModelFlagCrossInvFalse = false;
        Goods viewModelGoodsGet = null;
        String viewModelGoodsHigh = null;
        String viewModelGoodsLast = null;
        String viewModelGoodsCjs10K = null;
        String viewModelGoodsCje = null;
        String viewModelGoodsLow = null;
        String viewModelGoodsZf = null;
        String viewModelGoodsReportTitle = null;
        int viewModelGoodsReportTitleVisibility = 0;
        int viewModelGoodsCjs10KColor = 0;
        int viewModelGoodsHighColor = 0;
        int viewModelGoodsLowColor = 0;
        int viewModelGoodsLastColor = 0;
        String quoteCrossKlineTime = null;

        // Bits: 0x1 theme, 0x2 time type, 0x4 cross flag, 0x8 goods, 0x20 view model, 0x40 full
        // refresh. 0x69 covers theme, goods, view model and full refresh, because the goods colors
        // below need the theme as well as the goods.
        if ((dirtyFlags & 0x69L) != 0) {
            ObservableField<ThemeColors> themeHolder = ThemeUtil.currentTheme;
            // Slot 0 listens to the shared theme holder, so a theme switch anywhere is routed to
            // onChangeThemeHolder.
            updateRegistration(0, themeHolder);
            if (themeHolder != null) {
                theme = themeHolder.get();
            }
            // theme can still be null here; the two label colors then stay 0.
            if ((dirtyFlags & 0x41L) != 0 && theme != null) {
                themeT2Color = theme.t2Color;
                themeT1Color = theme.t1Color;
            }
        }
        if ((dirtyFlags & 0x6fL) != 0) {
            // A null view model leaves every observable null, so the defaults declared above (0,
            // false, null) are what get formatted and bound.
            if ((dirtyFlags & 0x6aL) != 0) {
                // read viewModel.timeType
                ObservableInt viewModelTimeType = (viewModel != null) ? viewModel.selectedPosition : null;
                updateRegistration(1, viewModelTimeType);
                if (viewModelTimeType != null) {
                    viewModelTimeTypeGet = viewModelTimeType.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                // read viewModel.flagCross
                ObservableBoolean viewModelFlagCross = (viewModel != null) ? viewModel.enabled : null;
                updateRegistration(2, viewModelFlagCross);
                if (viewModelFlagCross != null) {
                    viewModelFlagCrossGet = viewModelFlagCross.get();
                }
                // Computed even when no flag is available: a null view model gives false, so the
                // inverse is true.
                viewModelFlagCrossInvFalse = !viewModelFlagCrossGet;
            }
            // The theme bit is included because goods colors are recomputed on a theme change.
            // Example: a theme switch sets 0x1, which matches 0x6b and 0x69 but not 0x68, so goods
            // are reread and recolored while their text is left alone.
            if ((dirtyFlags & 0x6bL) != 0) {
                // read viewModel.goods
                ObservableField<Goods> viewModelGoods = (viewModel != null) ? viewModel.goods : null;
                updateRegistration(3, viewModelGoods);
                if (viewModelGoods != null) {
                    viewModelGoodsGet = viewModelGoods.get();
                }
                // Text formatting depends only on goods, the view model or a full refresh, not on
                // theme or time type.
                if ((dirtyFlags & 0x68L) != 0) {
                    viewModelGoodsHigh = DataUtils.formatPrice(viewModelGoodsGet, 4);
                    viewModelGoodsLast = DataUtils.formatPrice(viewModelGoodsGet, 3);
                    viewModelGoodsCjs10K = DataUtils.formatDivide10000Keep2(viewModelGoodsGet, 1032);
                    viewModelGoodsCje = DataUtils.formatAmount(viewModelGoodsGet, 8);
                    viewModelGoodsLow = DataUtils.formatPrice(viewModelGoodsGet, 5);
                    viewModelGoodsZf = DataUtils.formatZDF(viewModelGoodsGet, 90);
                    viewModelGoodsReportTitle = DataUtils.formatReportQuarter(viewModelGoodsGet);
                    // the report quarter view is hidden when there is no report title
                    boolean reportTitleEmpty = TextUtils.isEmpty(viewModelGoodsReportTitle);
                    dirtyFlags |= reportTitleEmpty ? 0x100L : 0x80L;
                    viewModelGoodsReportTitleVisibility = reportTitleEmpty ? View.GONE : View.VISIBLE;
                }
                if ((dirtyFlags & 0x69L) != 0) {
                    viewModelGoodsCjs10KColor = ColorUtils.getColorByPoM(theme, viewModelGoodsGet, 1032);
                    viewModelGoodsHighColor = ColorUtils.getColorByLastClose(theme, viewModelGoodsGet, 4);
                    viewModelGoodsLowColor = ColorUtils.getColorByLastClose(theme, viewModelGoodsGet, 5);
                    viewModelGoodsLastColor = ColorUtils.getColorByLastClose(theme, viewModelGoodsGet, 3);
                }
                // The cross time needs both goods and the time type, so a change to either (0x8 or
                // 0x2) reformats it.
                if ((dirtyFlags & 0x6aL) != 0) {
                    quoteCrossKlineTime = QuoteUtil.formatCrossKlineTime(viewModelGoodsGet, viewModelTimeTypeGet, true);
                }
            }
        }
        // Goods go to the child here, before it is executed at the end of this method.
        if ((dirtyFlags & 0x68L) != 0) {
            this.priceZdBinding.setGoods(viewModelGoodsGet);
            TextViewBindingAdapter.setText(this.amountView, viewModelGoodsCje);
            TextViewBindingAdapter.setText(this.volumeView, viewModelGoodsCjs10K);
            TextViewBindingAdapter.setText(this.reportQuarterView, viewModelGoodsReportTitle);
            this.reportQuarterView.setVisibility(viewModelGoodsReportTitleVisibility);
            TextViewBindingAdapter.setText(this.priceView, viewModelGoodsLast);
            TextViewBindingAdapter.setText(this.changePctView, viewModelGoodsZf);
            TextViewBindingAdapter.setText(this.highPriceView, viewModelGoodsHigh);
            TextViewBindingAdapter.setText(this.lowPriceView, viewModelGoodsLow);
        }
        // These label colors follow the theme only; a goods change (0x8) does not match 0x41 and
        // leaves them untouched.
        if ((dirtyFlags & 0x41L) != 0) {
            this.openView.setTextColor(themeT2Color);
            this.amountView.setTextColor(themeT1Color);
            this.timeView.setTextColor(themeT2Color);
            this.prevCloseView.setTextColor(themeT2Color);
            this.changeView.setTextColor(themeT2Color);
            this.changePctView.setTextColor(themeT1Color);
            this.ampView.setTextColor(themeT2Color);
            this.turnoverView.setTextColor(themeT2Color);
            this.lastCloseView.setTextColor(themeT2Color);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // The time view gets the flag, while the previous-close view and the time row get its
            // inverse, so the two groups always receive opposite values.
            BindingAdapters.bindGoneUnless(this.timeView, viewModelFlagCrossGet);
            BindingAdapters.bindGoneUnless(this.prevCloseView, viewModelFlagCrossInvFalse);
            BindingAdapters.bindGoneUnless(this.timeRowLayout, viewModelFlagCrossInvFalse);
        }
        if ((dirtyFlags & 0x6aL) != 0) {
            TextViewBindingAdapter.setText(this.timeView, quoteCrossKlineTime);
        }
        // Runs on any goods or theme change, applying colors computed from both; the volume color
        // also tints the report-quarter text.
        if ((dirtyFlags & 0x69L) != 0) {
            this.volumeView.setTextColor(viewModelGoodsCjs10KColor);
            this.reportQuarterView.setTextColor(viewModelGoodsCjs10KColor);
            this.priceView.setTextColor(viewModelGoodsLastColor);
            this.highPriceView.setTextColor(viewModelGoodsHighColor);
            this.lowPriceView.setTextColor(viewModelGoodsLowColor);
        }
        // The child runs last so it binds with the goods set above in the same pass.
        ViewDataBinding.executeBindingsOn(this.priceZdBinding);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
