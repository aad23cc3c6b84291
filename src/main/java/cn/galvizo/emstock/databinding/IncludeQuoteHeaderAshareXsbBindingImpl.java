/*
 * Binds a quote-header layout to a QuoteHeaderViewModel. It captures 21 views and one included
 * header binding, and watches five observable sources: the shared theme holder, and the model's
 * board goods, selected index, header-visible flag and current goods. Their changes become bits in
 * mDirtyFlags. executeBindings later takes and clears those bits, recomputes only the texts,
 * colors and visibilities that depend on changed sources, and writes them to the views. The
 * included binding gets the same model and is invalidated, rebound and given the lifecycle owner
 * together with this one, while clicks on three views come back through onItemClick to the model's
 * click listener.
 */
package cn.galvizo.emstock.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import cn.galvizo.acg.act.quote.component.QuoteHeaderViewModel;
import cn.galvizo.acg.data.protocol.quote.BanKuaiGoods;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.QuoteUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.AutoShrinkDigitalTextView;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.listener.ClickListener;

public class IncludeQuoteHeaderAshareXsbBindingImpl extends IncludeQuoteHeaderAshareXsbBinding implements ClickListener.ViewClickCallback {

    /**
     * Describes 22 binding slots; slot 2, the headerLayout, hosts one included layout whose
     * binding lands in slot 21, which is how zdBinding is obtained from mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(2, 
            new String[] {"include_quote_header_zd"},
            new int[] {21},
            new int[] {R.layout.include_quote_header_zd});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout backgroundLayout;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView priceView;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView titleView;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView amountView;
    @NonNull
    private final android.widget.LinearLayout trendLayout;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView timeView;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView extraView;
    @NonNull
    private final android.widget.LinearLayout extraLayout;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView volumeView;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView reportView;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView tradeStatusView;
    @NonNull
    private final android.widget.RelativeLayout headerLayout;
    @NonNull
    private final android.widget.ImageView favoriteIcon;
    /**
     * Child binding for the included layout; it receives the same view model in executeBindings
     * and is bound at the end of each pass.
     */
    @Nullable
    private final cn.galvizo.emstock.databinding.IncludeQuoteHeaderZdBinding zdBinding;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView openView;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView prevCloseView;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView newPriceView;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView changePercentView;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView highPriceView;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView lowPriceView;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView sellPriceView;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback65;
    @Nullable
    private final View.OnClickListener mCallback63;
    @Nullable
    private final View.OnClickListener mCallback64;

    public IncludeQuoteHeaderAshareXsbBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 22-entry array using sIncludes; the private
        // constructor then casts each entry to its field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private IncludeQuoteHeaderAshareXsbBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots this binding registers, matching local field ids 0
        // to 4 in onFieldChange.
        super(bindingComponent, root, 5
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backgroundLayout = (android.widget.LinearLayout) bindings[1];
        this.backgroundLayout.setTag(null);
        this.priceView = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[10];
        this.priceView.setTag(null);
        this.titleView = (cn.galvizo.acg.widget.DigitalTextView) bindings[11];
        this.titleView.setTag(null);
        this.amountView = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[12];
        this.amountView.setTag(null);
        this.trendLayout = (android.widget.LinearLayout) bindings[13];
        this.trendLayout.setTag(null);
        this.timeView = (cn.galvizo.acg.widget.DigitalTextView) bindings[14];
        this.timeView.setTag(null);
        this.extraView = (cn.galvizo.acg.widget.DigitalTextView) bindings[15];
        this.extraView.setTag(null);
        this.extraLayout = (android.widget.LinearLayout) bindings[16];
        this.extraLayout.setTag(null);
        this.volumeView = (cn.galvizo.acg.widget.DigitalTextView) bindings[17];
        this.volumeView.setTag(null);
        this.reportView = (cn.galvizo.acg.widget.DigitalTextView) bindings[18];
        this.reportView.setTag(null);
        this.tradeStatusView = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[19];
        this.tradeStatusView.setTag(null);
        this.headerLayout = (android.widget.RelativeLayout) bindings[2];
        this.headerLayout.setTag(null);
        this.favoriteIcon = (android.widget.ImageView) bindings[20];
        this.favoriteIcon.setTag(null);
        this.zdBinding = (cn.galvizo.emstock.databinding.IncludeQuoteHeaderZdBinding) bindings[21];
        // Registers zdBinding as a child so its rebind requests go through this binding.
        setContainedBinding(this.zdBinding);
        this.openView = (cn.galvizo.acg.widget.DigitalTextView) bindings[3];
        this.openView.setTag(null);
        this.prevCloseView = (cn.galvizo.acg.widget.DigitalTextView) bindings[4];
        this.prevCloseView.setTag(null);
        this.newPriceView = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[5];
        this.newPriceView.setTag(null);
        this.changePercentView = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[6];
        this.changePercentView.setTag(null);
        this.highPriceView = (cn.galvizo.acg.widget.DigitalTextView) bindings[7];
        this.highPriceView.setTag(null);
        this.lowPriceView = (cn.galvizo.acg.widget.DigitalTextView) bindings[8];
        this.lowPriceView.setTag(null);
        this.sellPriceView = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[9];
        this.sellPriceView.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback65 = new ClickListener(this, 3);
        mCallback63 = new ClickListener(this, 1);
        mCallback64 = new ClickListener(this, 2);
        // Schedules the first bind: the 0x40 bit it sets also attaches the click listeners and
        // hands the model to the child.
        invalidateAll();
    }

    /**
     * Replaces the dirty bits with 0x40 alone rather than OR-ing it in; 0x40 is part of every
     * external mask executeBindings tests, so every section recomputes. The child is invalidated
     * too, then a rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        zdBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Pending when any own dirty bit is set or the child still has unbound changes; the own check
     * takes the lock because field-change callbacks set these bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (zdBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 284 is handled, by casting to QuoteHeaderViewModel and calling
     * setQuoteInfo; any other id returns false so the caller knows it was not taken, and a value
     * of the wrong type for 284 throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (284 == variableId) {
            setQuoteInfo((cn.galvizo.acg.act.quote.component.QuoteHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQuoteInfo(@Nullable cn.galvizo.acg.act.quote.component.QuoteHeaderViewModel QuoteInfo) {
        this.mViewModel = QuoteInfo;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        zdBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThemeField((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onChangeGoodsField((androidx.databinding.ObservableField<cn.galvizo.acg.data.protocol.quote.BanKuaiGoods>) object, fieldId);
            case 2 :
                return onChangeStatusField((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeFlagField((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeGoodsInfo((androidx.databinding.ObservableField<cn.galvizo.acg.share.model.Goods>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0, the shared theme holder: a whole-object change sets 0x1, which recolors the
     * background and the themed texts; any other field id is ignored.
     */
    private boolean onChangeThemeField(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, the model's board goods: bit 0x2, which feeds the stock name and the name color.
     */
    private boolean onChangeGoodsField(androidx.databinding.ObservableField<cn.galvizo.acg.data.protocol.quote.BanKuaiGoods> GoodsField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, the selected index: bit 0x4, which redoes the time text, the trend and trade-status
     * visibility and the icon visibility.
     */
    private boolean onChangeStatusField(androidx.databinding.ObservableInt StatusField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, the header-visible flag: bit 0x8, which toggles the time and extra views and the
     * icon.
     */
    private boolean onChangeFlagField(androidx.databinding.ObservableBoolean FlagField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, the current goods: bit 0x10, which redoes every price text, color and visibility
     * derived from the goods.
     */
    private boolean onChangeGoodsInfo(androidx.databinding.ObservableField<cn.galvizo.acg.share.model.Goods> GoodsInfo, int fieldId) {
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
        long dirtyFlags;
        // Taking and clearing the bits under the lock means a change raised during binding sets
        // fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        QuoteHeaderViewModel quoteInfo = mViewModel;
        // 0x73 covers theme, board goods, current goods, new model and full invalidate, the cases
        // whose color or name computations below need the theme object.
        long themeDirty = dirtyFlags & 0x73L;
        ThemeColors themeFieldGet;
        int themeFieldGetT2ColorInt;
        int themeFieldGetT1ColorInt;
        int themeFieldGetBUnderscore1ColorInt;
        if (themeDirty != 0L) {
            // Registering on each such pass keeps slot 0 observing the current holder; a null
            // holder leaves every theme color at 0.
            ObservableField<ThemeColors> themeField = ThemeUtil.themeHolder;
            updateRegistration(0, themeField);
            if (themeField != null) {
                themeFieldGet = themeField.get();
            } else {
                themeFieldGet = null;
            }
            // Raw theme colors are extracted only on theme or full-invalidate passes (0x41), the
            // same mask under which the views that use them are written.
            if ((dirtyFlags & 0x41L) != 0L && themeFieldGet != null) {
                themeFieldGetT2ColorInt = themeFieldGet.t2Color;
                themeFieldGetT1ColorInt = themeFieldGet.t1Color;
                themeFieldGetBUnderscore1ColorInt = themeFieldGet.bUnderscore1Color;
            } else {
                themeFieldGetBUnderscore1ColorInt = 0;
                themeFieldGetT1ColorInt = 0;
                themeFieldGetT2ColorInt = 0;
            }
        } else {
            themeFieldGetBUnderscore1ColorInt = 0;
            themeFieldGetT1ColorInt = 0;
            themeFieldGet = null;
            themeFieldGetT2ColorInt = 0;
        }
        boolean showPanKou;
        String stockName;
        int selectedIndexValue;
        int nameColor;
        String dateTimeStr;
        int reportDateVisibility;
        int sellPriceColor;
        int priceColor;
        String newPriceStr;
        int trendVisibility;
        String priceStr;
        String reportDateStr;
        int newPriceColor;
        int tradeStatusVisibility;
        String volumeStr;
        String amountStr;
        String sellPriceStr;
        ObservableInt selectedIndex;
        String changePercentStr;
        ObservableBoolean headerVisible;
        boolean headerHidden;
        boolean headerVisibleValue;
        int volumeColor;
        // 0x7f is any external bit; with none set, every value takes its default and no view is
        // written.
        if ((dirtyFlags & 0x7fL) != 0L) {
            BanKuaiGoods banKuaiGoods;
            if (themeDirty != 0L) {
                ObservableField<BanKuaiGoods> banKuaiGoodsField;
                if (quoteInfo != null) {
                    banKuaiGoodsField = quoteInfo.banKuaiGoods;
                } else {
                    banKuaiGoodsField = null;
                }
                // Registering slot 1 with the field of the current model moves the observer when
                // the model is swapped; a null model unregisters the slot.
                updateRegistration(1, banKuaiGoodsField);
                if (banKuaiGoodsField != null) {
                    banKuaiGoods = banKuaiGoodsField.get();
                } else {
                    banKuaiGoods = null;
                }
            } else {
                banKuaiGoods = null;
            }
            // Read on 0x74; the value defaults to 0 when there is no model or the field is null.
            if ((dirtyFlags & 0x74L) != 0L) {
                if (quoteInfo != null) {
                    selectedIndex = quoteInfo.selectedIndex;
                } else {
                    selectedIndex = null;
                }
                updateRegistration(2, selectedIndex);
                if (selectedIndex != null) {
                    selectedIndexValue = selectedIndex.get();
                } else {
                    selectedIndexValue = 0;
                }
            } else {
                selectedIndexValue = 0;
                selectedIndex = null;
            }
            // Read on 0x68; headerHidden is the negation, and both stay false when the flag is not
            // read.
            if ((dirtyFlags & 0x68L) != 0L) {
                if (quoteInfo != null) {
                    headerVisible = quoteInfo.headerVisible;
                } else {
                    headerVisible = null;
                }
                updateRegistration(3, headerVisible);
                if (headerVisible != null) {
                    headerVisibleValue = headerVisible.get();
                } else {
                    headerVisibleValue = false;
                }
                if ((dirtyFlags & 0x80000L) != 0L) {
                    if (headerVisibleValue) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                headerHidden = !headerVisibleValue;
            } else {
                headerVisible = null;
                headerVisibleValue = false;
                headerHidden = false;
            }
            ObservableField<Goods> currentGoodsField;
            // The current goods are read and registered on every pass through this block, whatever
            // the mask, because most later values depend on them.
            if (quoteInfo != null) {
                currentGoodsField = quoteInfo.currentGoods2;
            } else {
                currentGoodsField = null;
            }
            updateRegistration(4, currentGoodsField);
            Goods goods;
            if (currentGoodsField != null) {
                goods = currentGoodsField.get();
            } else {
                goods = null;
            }
            // 0x70 covers goods, model and full invalidate. Each format call gets the goods,
            // possibly null, and its own numeric argument. An empty quarter string hides
            // reportView with GONE; otherwise it is VISIBLE.
            long goodsDirty = dirtyFlags & 0x70L;
            if (goodsDirty != 0L) {
                sellPriceStr = DataUtils.formatPrice(goods, 4);
                newPriceStr = DataUtils.formatPrice(goods, 3);
                volumeStr = DataUtils.formatDivide10000Keep2(goods, 1032);
                amountStr = DataUtils.formatAmount(goods, 8);
                priceStr = DataUtils.formatPrice(goods, 5);
                changePercentStr = DataUtils.formatZDF(goods, 90);
                reportDateStr = DataUtils.formatReportQuarter(goods);
                boolean reportDateEmpty = TextUtils.isEmpty(reportDateStr);
                if (goodsDirty != 0L) {
                    dirtyFlags |= reportDateEmpty ? 256L : 128L;
                }
                if (reportDateEmpty) {
                    reportDateVisibility = View.GONE;
                } else {
                    reportDateVisibility = View.VISIBLE;
                }
            } else {
                volumeStr = null;
                sellPriceStr = null;
                changePercentStr = null;
                amountStr = null;
                reportDateVisibility = 0;
                newPriceStr = null;
                priceStr = null;
                reportDateStr = null;
            }
            // Colors also depend on the theme object, so they recompute on 0x71, which adds the
            // theme bit; reportView later reuses volumeColor.
            if ((dirtyFlags & 0x71L) != 0L) {
                volumeColor = ColorUtils.getColorByPoM(themeFieldGet, goods, 1032);
                priceColor = ColorUtils.getColorByLastClose(themeFieldGet, goods, 5);
                sellPriceColor = ColorUtils.getColorByLastClose(themeFieldGet, goods, 4);
                newPriceColor = ColorUtils.getColorByLastClose(themeFieldGet, goods, 3);
            } else {
                volumeColor = 0;
                sellPriceColor = 0;
                priceColor = 0;
                newPriceColor = 0;
            }
            // If isXsbGoods returns true, tradeStatusView becomes VISIBLE and trendLayout GONE; if
            // false, the reverse, so exactly one of the two shows.
            long selectedDirty = dirtyFlags & 0x74L;
            if (selectedDirty != 0L) {
                boolean isXsb = QuoteHeaderViewModel.isXsbGoods(goods, selectedIndexValue);
                dateTimeStr = QuoteUtil.formatCrossKlineTime(goods, selectedIndexValue, false);
                if (selectedDirty != 0L) {
                    long trendFlags;
                    long tradeStatusFlags;
                    if (isXsb) {
                        trendFlags = dirtyFlags | 0x10000L;
                        tradeStatusFlags = 262144L;
                    } else {
                        trendFlags = dirtyFlags | 0x8000L;
                        tradeStatusFlags = 131072L;
                    }
                    dirtyFlags = trendFlags | tradeStatusFlags;
                }
                if (isXsb) {
                    tradeStatusVisibility = View.VISIBLE;
                } else {
                    tradeStatusVisibility = View.GONE;
                }
                if (isXsb) {
                    trendVisibility = View.GONE;
                } else {
                    trendVisibility = View.VISIBLE;
                }
            } else {
                dateTimeStr = null;
                trendVisibility = 0;
                tradeStatusVisibility = 0;
            }
            // The name color needs the theme, the goods and the board goods, hence 0x73.
            if ((dirtyFlags & 0x73L) != 0L) {
                nameColor = QuoteHeaderViewModel.getTitleColor(themeFieldGet, goods, banKuaiGoods);
            } else {
                nameColor = 0;
            }
            long panKouTypeDirty = dirtyFlags & 0x7cL;
            // Missing goods pass category 0 and exchange 0 to isShowPanKou; bit 0x4000 records a
            // true result and 0x2000 a false one for the step below.
            if (panKouTypeDirty != 0L) {
                long category;
                int exchange;
                if (goods != null) {
                    category = goods.getCategory();
                    exchange = goods.getExchange();
                } else {
                    category = 0L;
                    exchange = 0;
                }
                showPanKou = DataUtils.isShowPanKou(exchange, category);
                if (panKouTypeDirty != 0L) {
                    if (showPanKou) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
            } else {
                showPanKou = false;
            }
            // The name comes from the goods and the board goods, so it is redone on 0x72.
            if ((0x72L & dirtyFlags) != 0L) {
                stockName = QuoteHeaderViewModel.getStockName(goods, banKuaiGoods);
            } else {
                stockName = null;
            }
        } else {
            showPanKou = false;
            reportDateVisibility = 0;
            sellPriceStr = null;
            reportDateStr = null;
            priceStr = null;
            volumeStr = null;
            amountStr = null;
            newPriceStr = null;
            changePercentStr = null;
            selectedIndexValue = 0;
            selectedIndex = null;
            headerVisible = null;
            headerVisibleValue = false;
            headerHidden = false;
            volumeColor = 0;
            dateTimeStr = null;
            stockName = null;
            nameColor = 0;
            sellPriceColor = 0;
            priceColor = 0;
            trendVisibility = 0;
            newPriceColor = 0;
            tradeStatusVisibility = 0;
        }
        // the selected index only matters once the goods type shows the pan kou
        boolean panKouAvailable;
        // Only when isShowPanKou was true (0x4000) is the selected index checked, and any value
        // other than -200 makes the pan kou available. The field is read again, falling back to
        // the earlier value when the field is null.
        if ((dirtyFlags & 0x4000L) != 0L) {
            if (quoteInfo != null) {
                selectedIndex = quoteInfo.selectedIndex;
            }
            updateRegistration(2, selectedIndex);
            if ((selectedIndex != null ? selectedIndex.get() : selectedIndexValue) != -200) {
                panKouAvailable = true;
            } else {
                panKouAvailable = false;
            }
        } else {
            panKouAvailable = false;
        }
        // On any 0x7c pass a false showPanKou overrides availability; 0x400 then marks available
        // and 0x200 unavailable.
        long panKouDirty = dirtyFlags & 0x7cL;
        if (panKouDirty != 0L) {
            if (!showPanKou) {
                panKouAvailable = false;
            }
            if (panKouDirty != 0L) {
                if (panKouAvailable) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        } else {
            panKouAvailable = false;
        }
        // When available, the header flag is read again, because a pass caused only by the
        // selected index or the goods did not read it above.
        if ((dirtyFlags & 0x400L) != 0L) {
            if (quoteInfo != null) {
                headerVisible = quoteInfo.headerVisible;
            }
            updateRegistration(3, headerVisible);
            if (headerVisible != null) {
                headerVisibleValue = headerVisible.get();
            }
            if ((dirtyFlags & 0x80000L) != 0L) {
                if (headerVisibleValue) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            headerHidden = !headerVisibleValue;
        }
        long iconDirty = dirtyFlags & 0x7cL;
        boolean iconShown;
        // Worked cases: pan kou available and header hidden gives iconShown true and a VISIBLE
        // icon. Available with the header visible gives false, bit 0x80000 and INVISIBLE. Not
        // available with the header hidden gives GONE.
        if (iconDirty != 0L) {
            if (panKouAvailable) {
                iconShown = headerHidden;
            } else {
                iconShown = false;
            }
            if (iconDirty != 0L) {
                if (iconShown) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
        } else {
            iconShown = false;
        }
        long hiddenIconDirty = dirtyFlags & 0x80000L;
        int hiddenIconVisibility;
        // For the not-shown case the header flag is read once more, so a visible header yields
        // INVISIBLE, which keeps the icon's space, and a hidden one yields GONE.
        if (hiddenIconDirty != 0L) {
            if (quoteInfo != null) {
                headerVisible = quoteInfo.headerVisible;
            }
            updateRegistration(3, headerVisible);
            if (headerVisible != null) {
                headerVisibleValue = headerVisible.get();
            }
            if (hiddenIconDirty != 0L) {
                if (headerVisibleValue) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            hiddenIconVisibility = headerVisibleValue ? View.INVISIBLE : View.GONE;
        } else {
            hiddenIconVisibility = 0;
        }
        long favoriteIconDirty = dirtyFlags & 0x7cL;
        // Outside a 0x7c pass this value goes unused, because the icon write below tests the same
        // mask.
        int favoriteIconVisibility = favoriteIconDirty != 0L ? iconShown ? View.VISIBLE : hiddenIconVisibility : 0;
        // Theme writes: background from one color, labels in the t2 color, amount and change
        // percent in the t1 color.
        if ((dirtyFlags & 0x41L) != 0L) {
            ViewBindingAdapter.setBackground(this.backgroundLayout, Converters.convertColorToDrawable(themeFieldGetBUnderscore1ColorInt));
            this.titleView.setTextColor(themeFieldGetT2ColorInt);
            this.amountView.setTextColor(themeFieldGetT1ColorInt);
            this.timeView.setTextColor(themeFieldGetT2ColorInt);
            this.extraView.setTextColor(themeFieldGetT2ColorInt);
            this.openView.setTextColor(themeFieldGetT2ColorInt);
            this.prevCloseView.setTextColor(themeFieldGetT2ColorInt);
            this.changePercentView.setTextColor(themeFieldGetT1ColorInt);
            this.highPriceView.setTextColor(themeFieldGetT2ColorInt);
            this.lowPriceView.setTextColor(themeFieldGetT2ColorInt);
        }
        // Listeners are attached only on the full-invalidate pass and stay attached after it.
        if ((0x40L & dirtyFlags) != 0L) {
            this.backgroundLayout.setOnClickListener(mCallback63);
            this.tradeStatusView.setOnClickListener(mCallback64);
            this.favoriteIcon.setOnClickListener(mCallback65);
        }
        if ((dirtyFlags & 0x70L) != 0L) {
            TextViewBindingAdapter.setText(this.priceView, priceStr);
            TextViewBindingAdapter.setText(this.amountView, amountStr);
            TextViewBindingAdapter.setText(this.volumeView, volumeStr);
            TextViewBindingAdapter.setText(this.reportView, reportDateStr);
            this.reportView.setVisibility(reportDateVisibility);
            TextViewBindingAdapter.setText(this.newPriceView, newPriceStr);
            TextViewBindingAdapter.setText(this.changePercentView, changePercentStr);
            TextViewBindingAdapter.setText(this.sellPriceView, sellPriceStr);
        }
        if ((dirtyFlags & 0x71L) != 0L) {
            this.priceView.setTextColor(priceColor);
            this.volumeView.setTextColor(volumeColor);
            this.reportView.setTextColor(volumeColor);
            this.newPriceView.setTextColor(newPriceColor);
            this.sellPriceView.setTextColor(sellPriceColor);
        }
        if ((dirtyFlags & 0x74L) != 0L) {
            this.trendLayout.setVisibility(trendVisibility);
            TextViewBindingAdapter.setText(this.timeView, dateTimeStr);
            this.tradeStatusView.setVisibility(tradeStatusVisibility);
        }
        // timeView gets the header flag and the extra view and layout get its negation, so the two
        // groups always take opposite states.
        if ((dirtyFlags & 0x68L) != 0L) {
            BindingAdapters.bindGoneIf(this.timeView, headerVisibleValue);
            BindingAdapters.bindGoneIf(this.extraView, headerHidden);
            BindingAdapters.bindGoneIf(this.extraLayout, headerHidden);
        }
        // tradeStatusView shows the stock name (0x72) in the name color (0x73), while its
        // visibility comes from isXsbGoods above.
        if ((0x72L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.tradeStatusView, stockName);
        }
        if ((0x73L & dirtyFlags) != 0L) {
            this.tradeStatusView.setTextColor(nameColor);
        }
        if (favoriteIconDirty != 0L) {
            this.favoriteIcon.setVisibility(favoriteIconVisibility);
        }
        // The child gets the model only when the model changed or on a full invalidate (0x60).
        if ((dirtyFlags & 0x60L) != 0L) {
            this.zdBinding.setQuoteModel(quoteInfo);
        }
        // Binds the child after this binding's own views, so it sees the model handed over just
        // above in the same pass.
        executeBindingsOn(zdBinding);
    }

    @Override
    public final void onItemClick(int callbackId, android.view.View callbackArg) {
        switch(callbackId) {
            // Ids 1 and 3 both call the depth handler, and id 2 calls the stock handler; a
            // missing model or listener makes the click do nothing.
            case 3:
            {
                // The model and its listener are looked up at click time, not at bind time, so
                // swapping the model redirects later clicks without a rebind.
                cn.galvizo.acg.act.quote.component.QuoteHeaderViewModel quoteInfo = mViewModel;
                if (quoteInfo != null) {
                    QuoteHeaderViewModel.HeaderClickListener clickListener = quoteInfo.getClickListener();
                    if (clickListener != null) {
                        clickListener.onDepthClick(callbackArg);
                    }
                }
                break;
            }
            // Id 1 belongs to the background layout's listener; id 3 above belongs to the favorite
            // icon's.
            case 1:
            {
                cn.galvizo.acg.act.quote.component.QuoteHeaderViewModel quoteInfo = mViewModel;
                if (quoteInfo != null) {
                    QuoteHeaderViewModel.HeaderClickListener clickListener = quoteInfo.getClickListener();
                    if (clickListener != null) {
                        clickListener.onDepthClick(callbackArg);
                    }
                }
                break;
            }
            // Id 2 belongs to the trade-status view's listener.
            case 2:
            {
                cn.galvizo.acg.act.quote.component.QuoteHeaderViewModel quoteInfo = mViewModel;
                if (quoteInfo != null) {
                    QuoteHeaderViewModel.HeaderClickListener clickListener = quoteInfo.getClickListener();
                    if (clickListener != null) {
                        clickListener.onStockClick(callbackArg);
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Same as setQuoteInfo, so both setters set bit 0x20 and notify property 284.
     */
    public void setViewModel(@Nullable cn.galvizo.acg.act.quote.component.QuoteHeaderViewModel value) {
        setQuoteInfo(value);
    }
}
