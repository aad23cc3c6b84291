/*
 * Binds a TrendViewModel and the shared theme colours to the views of the minute page, including
 * four included sub-bindings. Each observable the model exposes is registered under a local id
 * from 0 to 34. When one fires, onFieldChange routes it to a handler that sets that id's bit in
 * dirtyFlags and requests a rebind. executeBindings then snapshots and clears the bits, recomputes
 * only the sections whose masks match, and records branch choices in higher bits of its local
 * copies. It writes the results to the views and finally flushes the included bindings.
 * setViewModel sets bit 0x800000000 and invalidateAll sets bit 0x1000000000; every view-model
 * section mask contains both bits.
 */
package cn.galvizo.emstock.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import cn.galvizo.acg.act.quote.BSMultiLevAdapter;
import cn.galvizo.acg.act.quote.GoodsInfo;
import cn.galvizo.acg.act.quote.IndicatorValue;
import cn.galvizo.acg.act.quote.MinuteZLDDAdapter;
import cn.galvizo.acg.act.quote.TickAdapter;
import cn.galvizo.acg.act.quote.TrendViewModel;
import cn.galvizo.acg.data.UserSetting;
import cn.galvizo.acg.helper.rxbus.GoodsSuspendEvent;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.VisibilityUtils;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.AppUtil;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.acg.widget.EMNestRecyclerView;
import cn.galvizo.acg.widget.chart.HBarPercentChartView;
import cn.galvizo.emstock.BR;
import cn.galvizo.sky.libs.chart.AimView;
import cn.galvizo.sky.libs.chart.ChartView;

import nano.BigOrderResponse;

/**
 * 分时页面的数据绑定实现
 */
public class PageMinuteBindingImpl extends PageMinuteBinding {

    /**
     * Tells mapBindings which of the 73 binding slots are filled by included layouts and under
     * which parent slot each include sits, so the sub-bindings can be created in place of their
     * container tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    /**
     * Maps view resource ids to binding slots for views that have an id but no bound expression;
     * mapBindings puts them in slots 66 to 72 so the private constructor can cast them from the
     * same array as every other view.
     */
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;

    static {
        // 73 must equal the count passed to mapBindings in the public constructor; it is the
        // length of the bindings array the private constructor indexes into, up to slot 72.
        INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(73);
        // The view in slot 32 hosts include_trade_detail_btn, whose binding goes into slot 62; the
        // private constructor casts slot 62 to IncludeTradeDetailBtnBinding.
        INCLUDED_LAYOUTS.setIncludes(32,
                new String[]{"include_trade_detail_btn"},
                new int[]{62},
                new int[]{cn.galvizo.emstock.R.layout.include_trade_detail_btn});
        // Slot 34 hosts two item_bs_multi_lev_header includes, bound into slots 63 and 64; both
        // slots are cast to ItemBsMultiLevHeaderBinding in the private constructor.
        INCLUDED_LAYOUTS.setIncludes(34,
                new String[]{"item_bs_multi_lev_header", "item_bs_multi_lev_header"},
                new int[]{63, 64},
                new int[]{cn.galvizo.emstock.R.layout.item_bs_multi_lev_header, cn.galvizo.emstock.R.layout.item_bs_multi_lev_header});
        // Slot 41, the view later kept as zjjlLayout, hosts the minute matrix include, bound into
        // slot 65.
        INCLUDED_LAYOUTS.setIncludes(41,
                new String[]{"include_layout_minute_matrix"},
                new int[]{65},
                new int[]{cn.galvizo.emstock.R.layout.include_layout_minute_matrix});
        VIEW_ID_MAP = new SparseIntArray();
        // Each entry pairs one id with one slot; the constructor casts slots 66, 68 and 69 to
        // ChartView, 67 to FrameLayout, 70 to AimView, and 71 and 72 to LinearLayout.
        VIEW_ID_MAP.put(2131298048, 66);
        VIEW_ID_MAP.put(2131297439, 67);
        VIEW_ID_MAP.put(2131298047, 68);
        VIEW_ID_MAP.put(2131299375, 69);
        VIEW_ID_MAP.put(2131298046, 70);
        VIEW_ID_MAP.put(2131297819, 71);
        VIEW_ID_MAP.put(2131298521, 72);
    }

    // dirty bits, split over two words
    private long dirtyFlags = -1L;
    /**
     * No handler sets dirtyFlags2; inside executeBindings only branch markers chosen during the
     * pass are written to its local copy. Both words start at all ones, and the constructor's
     * invalidateAll resets them before the first pass.
     */
    private long dirtyFlags2 = -1L;

    // views
    @NonNull
    private final LinearLayout rootContainer;
    /**
     * Slot 11; its background is the up or down mark resource chosen from tradeStatus.
     */
    @NonNull
    private final View marginView;
    @NonNull
    private final TextView priceText;
    /**
     * Slot 15; shows viewModel.changeText and takes the theme's primary text colour.
     */
    @NonNull
    private final TextView changeText;
    @NonNull
    private final ImageView arrowIcon;
    @NonNull
    private final TextView highLabel;
    /**
     * Slot 21; shows viewModel.lowText, coloured with the up or down colour chosen from
     * tradeStatus rather than with the primary colour.
     */
    @NonNull
    private final TextView lowLabel;
    @NonNull
    private final TextView openLabel;
    /**
     * Slot 23; shows viewModel.closeText with the same up-or-down colour as lowLabel.
     */
    @NonNull
    private final TextView closeLabel;
    @NonNull
    private final TextView volumeLabel;
    @NonNull
    private final TextView amountLabel;
    @NonNull
    private final ImageView trendIcon;
    /**
     * Slot 29; its bottom margin comes from AppUtil.getMinutePageOprateBtnsBottom.
     */
    @NonNull
    private final LinearLayout bottomBar;
    @NonNull
    private final View separatorTop;
    /**
     * Slot 41, the host of the matrix include; it is shown exactly when showMatrix is true.
     */
    @NonNull
    private final RelativeLayout zjjlLayout;
    @NonNull
    private final View separatorMiddle;
    @NonNull
    private final TextView titleLeft;
    @NonNull
    private final TextView titleRight;
    /**
     * Slot 46; its visibility follows viewModel.showOperate.
     */
    @NonNull
    private final RelativeLayout oprateLayout;
    @NonNull
    private final View separatorBottom;
    @NonNull
    private final View indicatorView;
    /**
     * Slot 52; shows viewModel.title and is coloured with the theme's up colour.
     */
    @NonNull
    private final DigitalTextView digitalPrice;
    @NonNull
    private final View markerView;
    @NonNull
    private final View ruleView;
    /**
     * Slot 59; shows viewModel.summaryText.
     */
    @NonNull
    private final TextView rvCompanyDynamic;

    /**
     * Walks the inflated root once to fill a 73-entry array of views and included bindings. The
     * private constructor then casts each slot to its field.
     */
    public PageMinuteBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                 @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 73, INCLUDED_LAYOUTS, VIEW_ID_MAP));
    }

    /**
     * Local id 32, registered to viewModel.sellLevelSummary; bit 0x100000000 lies above bit 31 and
     * so needs a long literal. Only BR._all marks the bit. Any other property id returns false,
     * and no rebind is requested.
     */
    private boolean onQuoteItemChanged(ObservableField<GoodsInfo> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x100000000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 34, registered to viewModel.sellLevels; bit 0x400000000 makes the next pass rebind
     * rvSellLevels' data.
     */
    private boolean onQuoteItemsChanged(ObservableArrayList<GoodsInfo> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x400000000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 18, registered to viewModel.buyRatio; bit 0x40000.
     */
    private boolean onLeftPercentChanged(ObservableFloat field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x40000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 30, registered to viewModel.bigSellOrders; bit 0x40000000.
     */
    private boolean onOrderDetailsChanged(
            ObservableArrayList<BigOrderResponse.BigOrder_Response.OrderStatistics.OrderDetail> field,
            int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x40000000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 25, registered to viewModel.title; bit 0x2000000.
     */
    private boolean onSubtitleChanged(ObservableField<String> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2000000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 29, registered to viewModel.goods. Bit 0x20000000 reruns the BS3 button visibility,
     * the header scale and decimal places, and the ZJJL section visibility.
     */
    private boolean onGoodsChanged(ObservableField<Goods> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x20000000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 14, registered to viewModel.showQuoteTop; bit 0x4000.
     */
    private boolean onZoomFlagChanged(ObservableBoolean field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 11, registered to viewModel.showTenLevel; bit 0x800.
     */
    private boolean onMaSwitchChanged(ObservableBoolean field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 6, registered to viewModel.enableLevelFlow. Besides the expand icon, bit 0x40 feeds the
     * bottom margins and the BS5 button.
     */
    private boolean onExpandFlagChanged(ObservableBoolean field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 33, registered to viewModel.showQuoteMiddle; bit 0x200000000.
     */
    private boolean onLandscapeFlagChanged(ObservableBoolean field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x200000000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 24, registered to viewModel.detailShown; bit 0x1000000 feeds only the two
     * bottom-margin calculations.
     */
    private boolean onDetailFlagChanged(ObservableBoolean field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1000000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 8, registered to viewModel.showDeepLevelEntry; bit 0x100.
     */
    private boolean onTrendFlagChanged(ObservableBoolean field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 19, registered to viewModel.showMatrix; bit 0x80000 toggles zjjlLayout against the
     * trade button and the top separator.
     */
    private boolean onSplitFlagChanged(ObservableBoolean field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x80000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 12, registered to viewModel.isDeepTen; bit 0x1000.
     */
    private boolean onPriceFlagChanged(ObservableBoolean field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 4, registered to viewModel.showTradeDetail; bit 0x10.
     */
    private boolean onCheckedFlagChanged(ObservableBoolean field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 0, registered to viewModel.showQuoteBottom; it owns the lowest bit, 1.
     */
    private boolean onVisibleFlagChanged(ObservableBoolean field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 20, registered to viewModel.showOperate; bit 0x100000.
     */
    private boolean onAlertFlagChanged(ObservableBoolean field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x100000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 27, registered to viewModel.tabIndex; bit 0x8000000 reruns both the tab
     * visibilities and the bottom margins.
     */
    private boolean onTabIndexChanged(ObservableInt field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8000000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 10, registered to viewModel.buyLevelSummary; bit 0x400 pushes a new quote into
     * bsHeaderBuy.
     */
    private boolean onSelectedItemChanged(ObservableField<GoodsInfo> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 17, registered to viewModel.buyLevels; bit 0x20000 rebinds rvBuyLevels' data.
     */
    private boolean onItemListChanged(ObservableArrayList<GoodsInfo> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x20000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 15, registered to viewModel.bigBuyOrders; bit 0x8000.
     */
    private boolean onBigOrderListChanged(
            ObservableArrayList<BigOrderResponse.BigOrder_Response.OrderStatistics.OrderDetail> field,
            int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 16, registered to viewModel.bigOrderTitle; bit 0x10000.
     */
    private boolean onTitleChanged(ObservableField<String> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 2, registered to viewModel.isRefreshing; bit 4.
     */
    private boolean onAnimFlagChanged(ObservableBoolean field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 31, registered to viewModel.stockInfo; bit 0x80000000.
     */
    private boolean onZjjlInfoChanged(ObservableField<GoodsSuspendEvent> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x80000000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 23, registered to viewModel.tickList; bit 0x800000 rebinds rvTick's data.
     */
    private boolean onBsLevelsChanged(ObservableArrayList<IndicatorValue> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x800000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 22, registered to viewModel.summaryText; bit 0x400000.
     */
    private boolean onFooterTextChanged(ObservableField<String> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x400000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 26, the included trade-detail button binding; bit 0x4000000. No mask in
     * executeBindings tests this bit, so setting it only leads to a pass whose last step flushes
     * the included bindings.
     */
    private boolean onTradeBtnChanged(IncludeTradeDetailBtnBinding binding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4000000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 21, an item_bs_multi_lev_header binding; bit 0x200000. No mask in executeBindings
     * tests this bit; it only leads to a pass that ends by flushing the included bindings.
     */
    private boolean onBsHeaderChanged(ItemBsMultiLevHeaderBinding binding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x200000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 3, the included minute matrix binding; bit 8. No mask in executeBindings tests it,
     * so only the final flush of included bindings follows.
     */
    private boolean onMatrixChanged(IncludeLayoutMinuteMatrixBinding binding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 5, an item_bs_multi_lev_header binding; bit 0x20. Like the other include bits, it
     * is outside every mask and leads only to the final flush.
     */
    private boolean onBsHeaderSecondChanged(ItemBsMultiLevHeaderBinding binding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 28, registered to the static ThemeUtil.themeColors rather than to the view model.
     * Bit 0x10000000 reruns the theme section, and also the trend colours and the expand icon,
     * whose masks include it.
     */
    private boolean onThemeChanged(ObservableField<ThemeColors> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10000000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 9, registered to viewModel.changeText; bit 0x200.
     */
    private boolean onTextCodeChanged(ObservableField<String> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 7, registered to viewModel.closeText; bit 0x80.
     */
    private boolean onTextLabelChanged(ObservableField<String> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 13, registered to viewModel.lowText; bit 0x2000.
     */
    private boolean onTextHintChanged(ObservableField<String> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 1, registered to viewModel.tradeStatus; bit 2.
     */
    private boolean onIndexChanged(ObservableInt field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Every view-model section mask includes the bit set here, so the next pass rereads and
     * re-registers each observable of the new model. The theme section does not rerun, because its
     * mask holds only the theme and invalidate-all bits.
     */
    @Override
    public void setViewModel(@Nullable TrendViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x800000000L;
        }
        // binding variable id of the view model
        notifyPropertyChanged(284);
        // Schedules executeBindings instead of running it inline, so the new model is applied on
        // the next binding pass.
        super.requestRebind();
    }

    /**
     * Works in two phases. First it reads view-model and theme values into locals, adding branch
     * bits to its local flag copies. Then it writes to views, each write gated by the mask of the
     * section that computed its value, so placeholders from skipped sections are not written.
     */
    @Override
    protected void executeBindings() {
        // These locals shadow the fields; every branch bit added during the pass goes only into
        // them and is dropped when the method returns.
        long dirtyFlags;
        long dirtyFlags2;
        // Taking and clearing both words under the lock means a change that arrives mid-pass sets
        // fresh bits in the fields and triggers another pass rather than being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
            dirtyFlags2 = this.dirtyFlags2;
            this.dirtyFlags2 = 0L;
        }
        // The model is read once; every later null check uses this local, so a concurrent
        // setViewModel cannot switch models halfway through the pass.
        TrendViewModel viewModel = this.viewModel;
        // Stays null; it is the fallback for expandDrawable when the expand bits are clear, and in
        // that case imgExpand is not written.
        Drawable defaultExpandIcon = null;
        int trendUpFlag;
        boolean deepLevelSupported;
        boolean zjLineSupported;
        boolean expanded;
        ObservableArrayList<BigOrderResponse.BigOrder_Response.OrderStatistics.OrderDetail> orderDetails;
        int quoteBottomVisibility;
        int downMarkVisibility;
        int quoteTopVisibility;
        int upMarkVisibility;
        int tradeDetailVisibility;
        int thousandLevelBtnVisibility;
        ObservableArrayList<BigOrderResponse.BigOrder_Response.OrderStatistics.OrderDetail> bigOrderList;
        String bigOrderTitle;
        ObservableArrayList<GoodsInfo> buyLevels;
        ObservableArrayList<IndicatorValue> tickList;
        boolean tabContentVisible;
        boolean secondTabVisible;
        int minutePageZJJLBottom;
        String suspendText;
        int suspendVisibility;
        boolean firstTabVisible;
        float leftPercent;
        String companyDynamic;
        boolean loading;
        String lowText;
        int minutePageOprateBtnsBottom;
        String subtitle;
        int quoteMiddleVisibility;
        String closeText;
        GoodsInfo buyLevelSummary;
        int operateVisibility;
        ObservableArrayList<GoodsInfo> sellLevels;
        MinuteZLDDAdapter bigOrderAdapter;
        TickAdapter tickAdapter;
        MinuteZLDDAdapter orderDetailAdapter;
        int matrixVisibility;
        String thousandLevelText;
        GoodsInfo sellLevelSummary;
        BSMultiLevAdapter sellLevelAdapter;
        BSMultiLevAdapter buyLevelAdapter;
        ObservableBoolean expandedField;
        int tradeBtnVisibility;
        int thousandLevelVisibility;
        long category;
        int exchange;
        int deepLevelVisibility;
        String changeValue;
        // This mask has every field bit up to 36 except bits 3, 5, 21 and 26, the included
        // bindings. Only view-model and theme changes enter this phase.
        if ((0x1ffbdfffd7L & dirtyFlags) != 0L) {
            // Adapters are picked up only when the model was swapped or everything was
            // invalidated; a single list change keeps the adapter already attached.
            if ((dirtyFlags & 0x1800000000L) != 0L && viewModel != null) {
                orderDetailAdapter = viewModel.bigSellAdapter;
                bigOrderAdapter = viewModel.bigBuyAdapter;
                tickAdapter = viewModel.tickAdapter;
                sellLevelAdapter = viewModel.sellAdapter;
                buyLevelAdapter = viewModel.buyAdapter;
            } else {
                orderDetailAdapter = null;
                bigOrderAdapter = null;
                tickAdapter = null;
                sellLevelAdapter = null;
                buyLevelAdapter = null;
            }
            // Each section below first reads its observable, re-registers it under its local id,
            // then derives a view value. The same mask later gates the view write.
            long quoteBottomDirty = dirtyFlags & 0x1800000001L;
            if (quoteBottomDirty != 0L) {
                ObservableBoolean showQuoteBottomField;
                if (viewModel != null) {
                    showQuoteBottomField = viewModel.showQuoteBottom;
                } else {
                    showQuoteBottomField = null;
                }
                // updateRegistration moves the listener for id 0 to the current model's field, or
                // drops it when the model is null, so later changes reach onVisibleFlagChanged.
                updateRegistration(0, showQuoteBottomField);
                int quoteBottomShown;
                // A null field counts as false, so a missing model hides the bottom quote block.
                if (showQuoteBottomField != null ? showQuoteBottomField.get() : false) {
                    quoteBottomShown = 1;
                } else {
                    quoteBottomShown = 0;
                }
                if (quoteBottomDirty != 0L) {
                    // Bit 48 marks the shown branch and bit 47 the hidden one. Such derived bits
                    // sit above bit 36, so they never overlap field bits, and they live only in
                    // the local copy.
                    dirtyFlags |= quoteBottomShown != 0 ? 281474976710656L : 140737488355328L;
                }
                // INVISIBLE rather than GONE keeps the block's space in the layout when it is
                // hidden.
                if (quoteBottomShown == 0) {
                    quoteBottomVisibility = View.INVISIBLE;
                } else {
                    quoteBottomVisibility = View.VISIBLE;
                }
            } else {
                // 0 equals View.VISIBLE but serves only as a placeholder here; layoutQuoteBottom
                // is written under the same mask, which is clear in this case.
                quoteBottomVisibility = 0;
            }
            // The mask includes the theme bit 28. A theme change with an unchanged tradeStatus
            // still re-picks the up or down colours below.
            if ((dirtyFlags & 0x1810000002L) != 0L) {
                ObservableInt priceTrendField;
                if (viewModel != null) {
                    priceTrendField = viewModel.tradeStatus;
                } else {
                    priceTrendField = null;
                }
                updateRegistration(1, priceTrendField);
                int priceTrend;
                if (priceTrendField != null) {
                    priceTrend = priceTrendField.get();
                } else {
                    // A missing field gives 0, which is neither 1 nor -1, so both trend marks end
                    // up hidden.
                    priceTrend = 0;
                }
                // This narrower mask leaves out the theme bit; mark visibility depends only on
                // tradeStatus, the model and invalidation.
                long trendDirty = dirtyFlags & 0x1800000002L;
                if (trendDirty != 0L) {
                    int trendDown;
                    // Only exactly -1 counts as down. For example, tradeStatus -1 sets trendDown
                    // to 1 and makes viewDownMark VISIBLE, while 0 or 1 leaves it INVISIBLE.
                    if (priceTrend == -1) {
                        trendDown = 1;
                    } else {
                        trendDown = 0;
                    }
                    if (trendDirty != 0L) {
                        dirtyFlags |= trendDown != 0 ? 4503599627370496L : 2251799813685248L;
                    }
                    if (trendDown != 0) {
                        downMarkVisibility = View.VISIBLE;
                    } else {
                        downMarkVisibility = View.INVISIBLE;
                    }
                } else {
                    downMarkVisibility = 0;
                }
                // Only exactly 1 counts as up. Any other value, including 0, later takes the down
                // background, mark and colour.
                if (priceTrend == 1) {
                    trendUpFlag = 1;
                } else {
                    trendUpFlag = 0;
                }
                // Requests theme resources for the second theme read below. Up needs bit 62 of
                // dirtyFlags plus bits 0 and 6 of dirtyFlags2; down needs bits 61 and 63 plus bit
                // 5 of dirtyFlags2.
                if ((dirtyFlags & 0x1810000002L) != 0L) {
                    if (trendUpFlag != 0) {
                        dirtyFlags |= 0x4000000000000000L;
                        dirtyFlags2 = 0x40L | (1L | dirtyFlags2);
                    } else {
                        dirtyFlags = dirtyFlags | 0x2000000000000000L | 0x8000000000000000L;
                        dirtyFlags2 |= 0x20L;
                    }
                }
                long trendDirtyUpdated = dirtyFlags & 0x1800000002L;
                if (trendDirtyUpdated != 0L) {
                    // Records the up branch as bit 12 of dirtyFlags2 and the down branch as bit
                    // 11.
                    dirtyFlags2 |= trendUpFlag != 0 ? 4096L : 2048L;
                }
                // Worked cases: tradeStatus 1 shows viewUpMark and hides viewDownMark; 0 hides
                // both; -1 hides viewUpMark and shows viewDownMark.
                if (trendDirtyUpdated != 0L && trendUpFlag == 0) {
                    upMarkVisibility = View.INVISIBLE;
                } else {
                    upMarkVisibility = View.VISIBLE;
                }
            } else {
                trendUpFlag = 0;
                upMarkVisibility = 0;
                downMarkVisibility = 0;
            }
            // isRefreshing drives progressBar; a null model or field reads as not loading.
            if ((dirtyFlags & 0x1800000004L) != 0L) {
                ObservableBoolean loadingField;
                if (viewModel != null) {
                    loadingField = viewModel.isRefreshing;
                } else {
                    loadingField = null;
                }
                updateRegistration(2, loadingField);
                if (loadingField != null) {
                    loading = loadingField.get();
                } else {
                    loading = false;
                }
            } else {
                loading = false;
            }
            // showTradeDetail false gives GONE for layoutTradeDetail, so the panel takes no space;
            // bits 56 and 55 record the branch.
            long tradeDetailDirty = dirtyFlags & 0x1800000010L;
            if (tradeDetailDirty != 0L) {
                ObservableBoolean showTradeDetailField;
                if (viewModel != null) {
                    showTradeDetailField = viewModel.showTradeDetail;
                } else {
                    showTradeDetailField = null;
                }
                updateRegistration(4, showTradeDetailField);
                boolean tradeDetailShown;
                if (showTradeDetailField != null) {
                    tradeDetailShown = showTradeDetailField.get();
                } else {
                    tradeDetailShown = false;
                }
                if (tradeDetailDirty != 0L) {
                    dirtyFlags |= tradeDetailShown ? 72057594037927936L : 36028797018963968L;
                }
                if (!tradeDetailShown) {
                    tradeDetailVisibility = View.GONE;
                } else {
                    tradeDetailVisibility = View.VISIBLE;
                }
            } else {
                tradeDetailVisibility = 0;
            }
            // The mask also covers tabIndex and detailShown, because the bottom margins computed
            // later need the expanded value read here.
            if ((dirtyFlags & 0x1819000040L) != 0L) {
                if (viewModel != null) {
                    expandedField = viewModel.enableLevelFlow;
                } else {
                    expandedField = null;
                }
                updateRegistration(6, expandedField);
                if (expandedField != null) {
                    expanded = expandedField.get();
                } else {
                    expanded = false;
                }
                // The icon choice is recorded only for enableLevelFlow, theme, model or full
                // changes: bit 4 of dirtyFlags2 asks for the expanded icon, bit 3 for the
                // collapsed one.
                if ((dirtyFlags & 0x1810000040L) != 0L) {
                    if (expanded) {
                        dirtyFlags2 |= 0x10L;
                    } else {
                        dirtyFlags2 |= 8L;
                    }
                }
            } else {
                // When this section is skipped, expanded defaults to false. The deep-level section
                // may read enableLevelFlow again later when it needs the real value.
                expandedField = null;
                expanded = false;
            }
            // closeText feeds closeLabel; a null model leaves the label text null.
            if ((dirtyFlags & 0x1800000080L) != 0L) {
                ObservableField<String> closeTextField;
                if (viewModel != null) {
                    closeTextField = viewModel.closeText;
                } else {
                    closeTextField = null;
                }
                updateRegistration(7, closeTextField);
                if (closeTextField != null) {
                    closeText = closeTextField.get();
                } else {
                    closeText = null;
                }
            } else {
                closeText = null;
            }
            // The mask includes bit 6 as well as bit 8, since the BS5 button depends on both
            // showDeepLevelEntry and enableLevelFlow. Bit 46 marks a supported entry and later
            // triggers a second read of enableLevelFlow.
            long deepLevelDirty = dirtyFlags & 0x1800000140L;
            if (deepLevelDirty != 0L) {
                ObservableBoolean deepLevelField;
                if (viewModel != null) {
                    deepLevelField = viewModel.showDeepLevelEntry;
                } else {
                    deepLevelField = null;
                }
                updateRegistration(8, deepLevelField);
                if (deepLevelField != null) {
                    deepLevelSupported = deepLevelField.get();
                } else {
                    deepLevelSupported = false;
                }
                if (deepLevelDirty != 0L) {
                    if (deepLevelSupported) {
                        dirtyFlags |= 0x400000000000L;
                    } else {
                        dirtyFlags |= 0x200000000000L;
                    }
                }
                // Bits 50 and 49 record the branch for the entry views, which depend on bit 8
                // alone.
                if ((dirtyFlags & 0x1800000100L) != 0L) {
                    dirtyFlags |= deepLevelSupported ? 1125899906842624L : 562949953421312L;
                }
                // When showDeepLevelEntry is false, imgDeepLevel and tvDeepLevel become GONE. If
                // only bit 6 brought the pass here, they keep VISIBLE, but they are not written
                // then.
                if ((dirtyFlags & 0x1800000100L) != 0L && !deepLevelSupported) {
                    deepLevelVisibility = View.GONE;
                } else {
                    deepLevelVisibility = View.VISIBLE;
                }
            } else {
                deepLevelSupported = false;
                deepLevelVisibility = 0;
            }
            if ((dirtyFlags & 0x1800000200L) != 0L) {
                ObservableField<String> changeValueField;
                if (viewModel != null) {
                    changeValueField = viewModel.changeText;
                } else {
                    changeValueField = null;
                }
                updateRegistration(9, changeValueField);
                if (changeValueField != null) {
                    changeValue = changeValueField.get();
                } else {
                    changeValue = null;
                }
            } else {
                changeValue = null;
            }
            // buyLevelSummary becomes bsHeaderBuy's quote; a null model passes null.
            if ((dirtyFlags & 0x1800000400L) != 0L) {
                ObservableField<GoodsInfo> buyLevelSummaryField;
                if (viewModel != null) {
                    buyLevelSummaryField = viewModel.buyLevelSummary;
                } else {
                    buyLevelSummaryField = null;
                }
                updateRegistration(10, buyLevelSummaryField);
                if (buyLevelSummaryField != null) {
                    buyLevelSummary = buyLevelSummaryField.get();
                } else {
                    buyLevelSummary = null;
                }
            } else {
                buyLevelSummary = null;
            }
            // This section covers both showTenLevel and goods, because the BS3 button's visibility
            // needs both; the goods-only parts are gated more narrowly inside.
            if ((dirtyFlags & 0x1820000800L) != 0L) {
                ObservableBoolean thousandLevelPermissionField;
                ObservableField<Goods> goodsField;
                if (viewModel != null) {
                    thousandLevelPermissionField = viewModel.showTenLevel;
                    goodsField = viewModel.goods;
                } else {
                    goodsField = null;
                    thousandLevelPermissionField = null;
                }
                updateRegistration(11, thousandLevelPermissionField);
                // goods is registered under id 29, so replacing the Goods value fires
                // onGoodsChanged.
                updateRegistration(29, goodsField);
                // A missing permission field counts as false.
                boolean thousandLevelPermission = thousandLevelPermissionField != null ? thousandLevelPermissionField.get() : false;
                Goods goods;
                if (goodsField != null) {
                    goods = goodsField.get();
                } else {
                    goods = null;
                }
                // This mask leaves out showTenLevel; ZJJL support, category and exchange depend
                // only on goods, the model and invalidation.
                long goodsOnlyDirty = dirtyFlags & 0x1820000000L;
                if (goodsOnlyDirty != 0L) {
                    // Bit 44 is set only when the goods are supported, and it later gates reading
                    // the user's ZJJL switch; bit 43 marks the unsupported case.
                    zjLineSupported = TrendViewModel.isMainFlowSupported(goods);
                    if (goodsOnlyDirty != 0L) {
                        if (zjLineSupported) {
                            dirtyFlags |= 0x100000000000L;
                        } else {
                            dirtyFlags |= 0x80000000000L;
                        }
                    }
                    // With no Goods value, category and exchange fall back to 0 for the headers'
                    // setScale and setDecimalPlaces.
                    if (goods != null) {
                        category = goods.getCategory();
                        exchange = goods.getExchange();
                    } else {
                        category = 0L;
                        exchange = 0;
                    }
                } else {
                    zjLineSupported = false;
                    category = 0L;
                    exchange = 0;
                }
                boolean thousandLevelBtnShown;
                if (viewModel != null) {
                    // The model decides from the goods and the showTenLevel permission; without a
                    // model the BS3 button is hidden.
                    thousandLevelBtnShown = viewModel.isDeepLevelSupported(goods, thousandLevelPermission);
                } else {
                    thousandLevelBtnShown = false;
                }
                if ((dirtyFlags & 0x1820000800L) != 0L) {
                    // Bits 10 and 9 of dirtyFlags2 record whether the BS3 button is shown.
                    dirtyFlags2 |= thousandLevelBtnShown ? 1024L : 512L;
                }
                if (thousandLevelBtnShown) {
                    thousandLevelBtnVisibility = View.VISIBLE;
                } else {
                    thousandLevelBtnVisibility = View.GONE;
                }
            } else {
                thousandLevelBtnVisibility = 0;
                zjLineSupported = false;
                category = 0L;
                exchange = 0;
            }
            // isDeepTen controls both multi-level headers and the BS3 button's label.
            long thousandLevelDirty = dirtyFlags & 0x1800001000L;
            if (thousandLevelDirty != 0L) {
                ObservableBoolean showThousandLevelField;
                if (viewModel != null) {
                    showThousandLevelField = viewModel.isDeepTen;
                } else {
                    showThousandLevelField = null;
                }
                updateRegistration(12, showThousandLevelField);
                boolean thousandLevelShown;
                if (showThousandLevelField != null) {
                    thousandLevelShown = showThousandLevelField.get();
                } else {
                    thousandLevelShown = false;
                }
                // Shown sets bit 42 and bit 8 of dirtyFlags2; hidden sets bit 41 and bit 7 of
                // dirtyFlags2.
                if (thousandLevelDirty != 0L) {
                    long extraFlags;
                    if (thousandLevelShown) {
                        dirtyFlags |= 0x40000000000L;
                        extraFlags = 256L;
                    } else {
                        dirtyFlags |= 0x20000000000L;
                        extraFlags = 128L;
                    }
                    dirtyFlags2 |= extraFlags;
                }
                if (thousandLevelShown) {
                    thousandLevelVisibility = View.VISIBLE;
                } else {
                    thousandLevelVisibility = View.GONE;
                }
                // One of two fixed labels is picked by the same flag that shows the headers, so
                // the button text always matches the headers' state.
                thousandLevelText = thousandLevelShown ? "\u6536\u8d77\u5343\u6863" : "\u67e5\u770b\u5343\u6863";
            } else {
                thousandLevelText = null;
                thousandLevelVisibility = 0;
            }
            // lowText feeds lowLabel; a null model leaves it null.
            if ((dirtyFlags & 0x1800002000L) != 0L) {
                ObservableField<String> lowTextField;
                if (viewModel != null) {
                    lowTextField = viewModel.lowText;
                } else {
                    lowTextField = null;
                }
                updateRegistration(13, lowTextField);
                if (lowTextField != null) {
                    lowText = lowTextField.get();
                } else {
                    lowText = null;
                }
            } else {
                lowText = null;
            }
            // Like the bottom block, the top quote block uses INVISIBLE when hidden and keeps its
            // space; bits 40 and 39 record the branch.
            long quoteTopDirty = dirtyFlags & 0x1800004000L;
            if (quoteTopDirty != 0L) {
                ObservableBoolean showQuoteTopField;
                if (viewModel != null) {
                    showQuoteTopField = viewModel.showQuoteTop;
                } else {
                    showQuoteTopField = null;
                }
                updateRegistration(14, showQuoteTopField);
                int quoteTopShown;
                if (showQuoteTopField != null ? showQuoteTopField.get() : false) {
                    quoteTopShown = 1;
                } else {
                    quoteTopShown = 0;
                }
                if (quoteTopDirty != 0L) {
                    dirtyFlags |= quoteTopShown != 0 ? 1099511627776L : 549755813888L;
                }
                if (quoteTopShown == 0) {
                    quoteTopVisibility = View.INVISIBLE;
                } else {
                    quoteTopVisibility = View.VISIBLE;
                }
            } else {
                quoteTopVisibility = 0;
            }
            // The list itself is handed to rvBigOrders. Registering it under id 15 means adding or
            // removing orders fires onBigOrderListChanged.
            if ((dirtyFlags & 0x1800008000L) != 0L) {
                if (viewModel != null) {
                    bigOrderList = viewModel.bigBuyOrders;
                } else {
                    bigOrderList = null;
                }
                updateRegistration(15, bigOrderList);
            } else {
                bigOrderList = null;
            }
            // bigOrderTitle feeds tvBigOrderTitle's text.
            if ((dirtyFlags & 0x1800010000L) != 0L) {
                ObservableField<String> bigOrderTitleField;
                if (viewModel != null) {
                    bigOrderTitleField = viewModel.bigOrderTitle;
                } else {
                    bigOrderTitleField = null;
                }
                updateRegistration(16, bigOrderTitleField);
                if (bigOrderTitleField != null) {
                    bigOrderTitle = bigOrderTitleField.get();
                } else {
                    bigOrderTitle = null;
                }
            } else {
                bigOrderTitle = null;
            }
            if ((dirtyFlags & 0x1800020000L) != 0L) {
                if (viewModel != null) {
                    buyLevels = viewModel.buyLevels;
                } else {
                    buyLevels = null;
                }
                updateRegistration(17, buyLevels);
            } else {
                buyLevels = null;
            }
            // buyRatio becomes hbarBsPercent's left percent; a null model or field gives 0.0.
            if ((dirtyFlags & 0x1800040000L) != 0L) {
                ObservableFloat leftPercentField;
                if (viewModel != null) {
                    leftPercentField = viewModel.buyRatio;
                } else {
                    leftPercentField = null;
                }
                updateRegistration(18, leftPercentField);
                if (leftPercentField != null) {
                    leftPercent = leftPercentField.get();
                } else {
                    leftPercent = 0.0F;
                }
            } else {
                leftPercent = 0.0F;
            }
            // showMatrix chooses between the matrix area and the trade button, so the two never
            // show together.
            long matrixDirty = dirtyFlags & 0x1800080000L;
            if (matrixDirty != 0L) {
                ObservableBoolean showMatrixField;
                if (viewModel != null) {
                    showMatrixField = viewModel.showMatrix;
                } else {
                    showMatrixField = null;
                }
                updateRegistration(19, showMatrixField);
                boolean matrixShown;
                if (showMatrixField != null) {
                    matrixShown = showMatrixField.get();
                } else {
                    matrixShown = false;
                }
                // Shown sets bits 54 and 60, hidden sets bits 53 and 59, both into the local copy
                // in one assignment.
                if (matrixDirty != 0L) {
                    long updatedFlags;
                    long extraFlags;
                    if (matrixShown) {
                        updatedFlags = dirtyFlags | 0x40000000000000L;
                        extraFlags = 1152921504606846976L;
                    } else {
                        updatedFlags = dirtyFlags | 0x20000000000000L;
                        extraFlags = 576460752303423488L;
                    }
                    dirtyFlags = updatedFlags | extraFlags;
                }
                if (matrixShown) {
                    matrixVisibility = View.VISIBLE;
                } else {
                    matrixVisibility = View.GONE;
                }
                // The trade button and the top separator take the inverse of the matrix:
                // showMatrix true hides them with GONE and shows zjjlLayout.
                if (matrixShown) {
                    tradeBtnVisibility = View.GONE;
                } else {
                    tradeBtnVisibility = View.VISIBLE;
                }
            } else {
                tradeBtnVisibility = 0;
                matrixVisibility = 0;
            }
            // showOperate false gives GONE for oprateLayout; bits 58 and 57 record the branch.
            long operateDirty = dirtyFlags & 0x1800100000L;
            if (operateDirty != 0L) {
                ObservableBoolean showOperateField;
                if (viewModel != null) {
                    showOperateField = viewModel.showOperate;
                } else {
                    showOperateField = null;
                }
                updateRegistration(20, showOperateField);
                boolean operateShown;
                if (showOperateField != null) {
                    operateShown = showOperateField.get();
                } else {
                    operateShown = false;
                }
                if (operateDirty != 0L) {
                    dirtyFlags |= operateShown ? 288230376151711744L : 144115188075855872L;
                }
                if (!operateShown) {
                    operateVisibility = View.GONE;
                } else {
                    operateVisibility = View.VISIBLE;
                }
            } else {
                operateVisibility = 0;
            }
            // summaryText is shown in rvCompanyDynamic.
            if ((dirtyFlags & 0x1800400000L) != 0L) {
                ObservableField<String> companyDynamicField;
                if (viewModel != null) {
                    companyDynamicField = viewModel.summaryText;
                } else {
                    companyDynamicField = null;
                }
                updateRegistration(22, companyDynamicField);
                if (companyDynamicField != null) {
                    companyDynamic = companyDynamicField.get();
                } else {
                    companyDynamic = null;
                }
            } else {
                companyDynamic = null;
            }
            // tickList is bound to rvTick; list changes fire id 23.
            if ((dirtyFlags & 0x1800800000L) != 0L) {
                if (viewModel != null) {
                    tickList = viewModel.tickList;
                } else {
                    tickList = null;
                }
                updateRegistration(23, tickList);
            } else {
                tickList = null;
            }
            // Shared by the tab visibilities and both bottom margins; it includes enableLevelFlow
            // and detailShown because the margins take them as arguments.
            if ((dirtyFlags & 0x1809000040L) != 0L) {
                ObservableInt tabIndexField;
                ObservableBoolean detailShownField;
                if (viewModel != null) {
                    detailShownField = viewModel.detailShown;
                    tabIndexField = viewModel.tabIndex;
                } else {
                    detailShownField = null;
                    tabIndexField = null;
                }
                updateRegistration(24, detailShownField);
                updateRegistration(27, tabIndexField);
                boolean detailShown;
                if (detailShownField != null) {
                    detailShown = detailShownField.get();
                } else {
                    detailShown = false;
                }
                int tabIndex;
                if (tabIndexField != null) {
                    tabIndex = tabIndexField.get();
                } else {
                    tabIndex = 0;
                }
                // Tab flags follow tabIndex only. For example 0 hides all three layouts, 1 shows
                // the content and first tab, 2 shows the content and second tab, and 3 shows just
                // the content layout.
                if ((dirtyFlags & 0x1808000000L) != 0L) {
                    secondTabVisible = tabIndex == 2;
                    tabContentVisible = tabIndex > 0;
                    firstTabVisible = tabIndex == 1;
                } else {
                    firstTabVisible = false;
                    tabContentVisible = false;
                    secondTabVisible = false;
                }
                // Both margins are computed by AppUtil from the same three inputs: the expanded
                // flag read above, detailShown and tabIndex.
                minutePageZJJLBottom = AppUtil.getMinutePageZJJLBottom(expanded, detailShown, tabIndex);
                minutePageOprateBtnsBottom = AppUtil.getMinutePageOprateBtnsBottom(expanded, detailShown, tabIndex);
            } else {
                minutePageOprateBtnsBottom = 0;
                firstTabVisible = false;
                tabContentVisible = false;
                secondTabVisible = false;
                minutePageZJJLBottom = 0;
            }
            // viewModel.title is shown in digitalPrice.
            if ((dirtyFlags & 0x1802000000L) != 0L) {
                ObservableField<String> subtitleField;
                if (viewModel != null) {
                    subtitleField = viewModel.title;
                } else {
                    subtitleField = null;
                }
                updateRegistration(25, subtitleField);
                if (subtitleField != null) {
                    subtitle = subtitleField.get();
                } else {
                    subtitle = null;
                }
            } else {
                subtitle = null;
            }
            // bigSellOrders is bound to rvOrderDetails; list changes fire id 30.
            if ((dirtyFlags & 0x1840000000L) != 0L) {
                if (viewModel != null) {
                    orderDetails = viewModel.bigSellOrders;
                } else {
                    orderDetails = null;
                }
                updateRegistration(30, orderDetails);
            } else {
                orderDetails = null;
            }
            // stockInfo carries a GoodsSuspendEvent whose visible flag and display name drive
            // tvSuspendInfo.
            long suspendDirty = dirtyFlags & 0x1880000000L;
            if (suspendDirty != 0L) {
                ObservableField<GoodsSuspendEvent> suspendEventField;
                if (viewModel != null) {
                    suspendEventField = viewModel.stockInfo;
                } else {
                    suspendEventField = null;
                }
                updateRegistration(31, suspendEventField);
                GoodsSuspendEvent suspendEvent;
                if (suspendEventField != null) {
                    suspendEvent = suspendEventField.get();
                } else {
                    suspendEvent = null;
                }
                boolean suspendShown;
                if (suspendEvent != null) {
                    // A null event counts as not visible, so tvSuspendInfo is GONE; bits 2 and 1
                    // of dirtyFlags2 record the branch.
                    suspendShown = suspendEvent.visible;
                } else {
                    suspendShown = false;
                }
                if (suspendDirty != 0L) {
                    dirtyFlags2 |= suspendShown ? 4L : 2L;
                }
                // The display name is computed whether or not the event is null or visible; the
                // text is written together with the visibility.
                suspendText = TrendViewModel.getDisplayName(suspendEvent);
                if (!suspendShown) {
                    suspendVisibility = View.GONE;
                } else {
                    suspendVisibility = View.VISIBLE;
                }
            } else {
                suspendText = null;
                suspendVisibility = 0;
            }
            // sellLevelSummary becomes bsHeaderSell's quote.
            if ((dirtyFlags & 0x1900000000L) != 0L) {
                ObservableField<GoodsInfo> sellLevelSummaryField;
                if (viewModel != null) {
                    sellLevelSummaryField = viewModel.sellLevelSummary;
                } else {
                    sellLevelSummaryField = null;
                }
                updateRegistration(32, sellLevelSummaryField);
                if (sellLevelSummaryField != null) {
                    sellLevelSummary = sellLevelSummaryField.get();
                } else {
                    sellLevelSummary = null;
                }
            } else {
                sellLevelSummary = null;
            }
            // showQuoteMiddle is handled like the top and bottom blocks, with bits 38 and 37 as
            // branch markers.
            long quoteMiddleDirty = dirtyFlags & 0x1a00000000L;
            if (quoteMiddleDirty != 0L) {
                ObservableBoolean showQuoteMiddleField;
                if (viewModel != null) {
                    showQuoteMiddleField = viewModel.showQuoteMiddle;
                } else {
                    showQuoteMiddleField = null;
                }
                updateRegistration(33, showQuoteMiddleField);
                int quoteMiddleShown;
                if (showQuoteMiddleField != null ? showQuoteMiddleField.get() : false) {
                    quoteMiddleShown = 1;
                } else {
                    quoteMiddleShown = 0;
                }
                if (quoteMiddleDirty != 0L) {
                    dirtyFlags |= quoteMiddleShown != 0 ? 274877906944L : 137438953472L;
                }
                if (quoteMiddleShown == 0) {
                    // Unlike the top and bottom blocks, the middle block uses GONE, so its space
                    // collapses when hidden.
                    quoteMiddleVisibility = View.GONE;
                } else {
                    quoteMiddleVisibility = View.VISIBLE;
                }
            } else {
                quoteMiddleVisibility = 0;
            }
            // sellLevels is bound to rvSellLevels; list changes fire id 34.
            if ((dirtyFlags & 0x1c00000000L) != 0L) {
                if (viewModel != null) {
                    sellLevels = viewModel.sellLevels;
                } else {
                    sellLevels = null;
                }
                updateRegistration(34, sellLevels);
            } else {
                sellLevels = null;
            }
        } else {
            // No view-model or theme bit is set, so every section was skipped; these placeholders
            // satisfy definite assignment, and every write that uses them is gated off.
            sellLevels = null;
            thousandLevelText = null;
            sellLevelSummary = null;
            buyLevelAdapter = null;
            sellLevelAdapter = null;
            tickAdapter = null;
            bigOrderAdapter = null;
            orderDetailAdapter = null;
            expandedField = null;
            buyLevelSummary = null;
            companyDynamic = null;
            subtitle = null;
            closeText = null;
            lowText = null;
            changeValue = null;
            suspendText = null;
            bigOrderTitle = null;
            bigOrderList = null;
            buyLevels = null;
            tickList = null;
            orderDetails = null;
            tradeBtnVisibility = 0;
            category = 0L;
            exchange = 0;
            thousandLevelVisibility = 0;
            matrixVisibility = 0;
            quoteMiddleVisibility = 0;
            trendUpFlag = 0;
            deepLevelSupported = false;
            operateVisibility = 0;
            minutePageOprateBtnsBottom = 0;
            loading = false;
            leftPercent = 0.0F;
            firstTabVisible = false;
            deepLevelVisibility = 0;
            zjLineSupported = false;
            expanded = false;
            thousandLevelBtnVisibility = 0;
            suspendVisibility = 0;
            upMarkVisibility = 0;
            tradeDetailVisibility = 0;
            quoteBottomVisibility = 0;
            downMarkVisibility = 0;
            quoteTopVisibility = 0;
            tabContentVisible = false;
            secondTabVisible = false;
            minutePageZJJLBottom = 0;
        }
        // The theme section runs only on a theme change or full invalidation; swapping the model
        // alone leaves theme colours as they are.
        long themeDirty = dirtyFlags & 0x1010000000L;
        int highlightBgColor;
        int markColor;
        int zjjlTextColor;
        Drawable levelSwitchBgDrawable;
        Drawable orderDetailIconDrawable;
        Drawable bigOrderIconDrawable;
        Drawable arrowDrawable;
        int formatColor;
        int accentTextColor;
        int primaryTextColor;
        int sectionBgRes;
        int tabBgRes;
        int separatorColor;
        Drawable tagBgDrawable;
        int dividerColor;
        Drawable deepLevelIconDrawable;
        Drawable matrixIconDrawable;
        int titleTextColor;
        Drawable tradeDetailBgDrawable;
        int downColor;
        int upColor;
        int upBgRes;
        ThemeColors theme;
        int secondaryTextColor;
        int cardBgRes;
        if (themeDirty != 0L) {
            // The theme observable is a static field shared by all bindings. Registering it under
            // id 28 every time keeps one listener slot for it, whichever of the three reads runs.
            ObservableField<ThemeColors> themeField = ThemeUtil.themeColors;
            updateRegistration(28, themeField);
            if (themeField != null) {
                theme = themeField.get();
            } else {
                theme = null;
            }
            int tagBgRes;
            int deepLevelIconRes;
            int matrixIconRes;
            int tradeDetailBgRes;
            int levelSwitchBgRes;
            int bigOrderIconRes;
            int orderDetailIconRes;
            int arrowIconRes;
            int accentColor;
            // Copies every theme value the views need into locals, so the write phase never
            // touches the theme object.
            if (theme != null) {
                arrowIconRes = theme.arrowIconRes;
                zjjlTextColor = theme.zjjlTextColor;
                dividerColor = theme.dividerColor;
                cardBgRes = theme.cardBgRes;
                tagBgRes = theme.tagBgRes;
                separatorColor = theme.separatorColor;
                deepLevelIconRes = theme.deepLevelIconRes;
                matrixIconRes = theme.matrixIconRes;
                tradeDetailBgRes = theme.tradeDetailBgRes;
                levelSwitchBgRes = theme.levelSwitchBgRes;
                accentColor = theme.accentColor;
                tabBgRes = theme.tabBgRes;
                sectionBgRes = theme.sectionBgRes;
                primaryTextColor = theme.primaryTextColor;
                titleTextColor = theme.titleTextColor;
                bigOrderIconRes = theme.bigOrderIconRes;
                upColor = theme.upColor;
                orderDetailIconRes = theme.orderDetailIconRes;
                highlightBgColor = theme.highlightBgColor;
                secondaryTextColor = theme.secondaryTextColor;
                markColor = theme.markColor;
                accentTextColor = theme.accentTextColor;
                upBgRes = theme.upBgRes;
                downColor = theme.downColor;
            } else {
                arrowIconRes = 0;
                accentColor = 0;
                downColor = 0;
                zjjlTextColor = 0;
                dividerColor = 0;
                tagBgRes = 0;
                cardBgRes = 0;
                deepLevelIconRes = 0;
                matrixIconRes = 0;
                tradeDetailBgRes = 0;
                levelSwitchBgRes = 0;
                separatorColor = 0;
                tabBgRes = 0;
                sectionBgRes = 0;
                primaryTextColor = 0;
                titleTextColor = 0;
                bigOrderIconRes = 0;
                upColor = 0;
                orderDetailIconRes = 0;
                highlightBgColor = 0;
                secondaryTextColor = 0;
                markColor = 0;
                accentTextColor = 0;
                upBgRes = 0;
            }
            // Resource ids are turned into drawables through ThemeUtil.getDrawble before any view
            // is touched.
            arrowDrawable = ThemeUtil.getDrawble(arrowIconRes);
            tagBgDrawable = ThemeUtil.getDrawble(tagBgRes);
            deepLevelIconDrawable = ThemeUtil.getDrawble(deepLevelIconRes);
            matrixIconDrawable = ThemeUtil.getDrawble(matrixIconRes);
            tradeDetailBgDrawable = ThemeUtil.getDrawble(tradeDetailBgRes);
            levelSwitchBgDrawable = ThemeUtil.getDrawble(levelSwitchBgRes);
            // formatColor is derived from the accent colour and becomes the background of both the
            // BS3 and BS5 buttons.
            formatColor = ColorUtils.formatColor(30, accentColor);
            bigOrderIconDrawable = ThemeUtil.getDrawble(bigOrderIconRes);
            orderDetailIconDrawable = ThemeUtil.getDrawble(orderDetailIconRes);
        } else {
            matrixIconDrawable = null;
            tradeDetailBgDrawable = null;
            tagBgDrawable = null;
            orderDetailIconDrawable = null;
            arrowDrawable = null;
            deepLevelIconDrawable = null;
            bigOrderIconDrawable = null;
            theme = null;
            levelSwitchBgDrawable = null;
            accentTextColor = 0;
            primaryTextColor = 0;
            titleTextColor = 0;
            cardBgRes = 0;
            secondaryTextColor = 0;
            tabBgRes = 0;
            sectionBgRes = 0;
            downColor = 0;
            dividerColor = 0;
            separatorColor = 0;
            upColor = 0;
            zjjlTextColor = 0;
            highlightBgColor = 0;
            formatColor = 0;
            markColor = 0;
            upBgRes = 0;
        }
        boolean deepLevelSwitchShown;
        // Bit 46 is set when the deep-level entry is supported. enableLevelFlow is read again here
        // because the first read runs only when its own mask matched; if only showDeepLevelEntry
        // changed, expanded would still hold the false default.
        if ((dirtyFlags & 0x400000000000L) != 0L) {
            if (viewModel != null) {
                expandedField = viewModel.enableLevelFlow;
            }
            updateRegistration(6, expandedField);
            if (expandedField != null) {
                expanded = expandedField.get();
            }
            if ((dirtyFlags & 0x1810000040L) != 0L) {
                if (expanded) {
                    dirtyFlags2 |= 0x10L;
                } else {
                    dirtyFlags2 |= 8L;
                }
            }
            // The BS5 switch is shown only while the level flow is not enabled.
            deepLevelSwitchShown = !expanded;
        } else {
            deepLevelSwitchShown = false;
        }
        int zjLineSwitchOn;
        // Bit 44 means the goods support ZJJL. Only then is UserSetting.minute_switch_zjLine read,
        // and only the value 1 counts as on. That setting is a plain static field with no
        // registration, so changing it alone does not start a pass.
        if ((dirtyFlags & 0x100000000000L) != 0L) {
            int minute_switch_zjLine = UserSetting.minute_switch_zjLine;
            zjLineSwitchOn = 1;
            if (minute_switch_zjLine != 1) {
                zjLineSwitchOn = 0;
            }
        } else {
            zjLineSwitchOn = 0;
        }
        int downBgRes;
        int upMarkRes;
        int downMarkRes;
        // Skips the second theme read unless the trend section asked for up or down resources
        // through bits 61 to 63 or bits 0, 5 and 6 of dirtyFlags2.
        if ((dirtyFlags & 0xe000000000000000L) == 0L && (dirtyFlags2 & 0x61L) == 0L) {
            downBgRes = 0;
            upMarkRes = 0;
            downMarkRes = 0;
        } else {
            // Reads the theme again under the same id 28, because the first theme section runs
            // only on theme or full changes, while a tradeStatus change also needs theme
            // resources.
            ObservableField<ThemeColors> themeField = ThemeUtil.themeColors;
            updateRegistration(28, themeField);
            if (themeField != null) {
                theme = themeField.get();
            }
            // The down background comes from the theme only when bit 5 of dirtyFlags2 asked for
            // it; otherwise it is 0.
            if ((dirtyFlags2 & 0x20L) != 0L && theme != null) {
                downBgRes = theme.downBgRes;
            } else {
                downBgRes = 0;
            }
            if ((dirtyFlags & 0x4000000000000000L) != 0L && theme != null) {
                upMarkRes = theme.upMarkRes;
            } else {
                upMarkRes = 0;
            }
            // upColor is overwritten only when bit 0 of dirtyFlags2 is set; otherwise it keeps the
            // value from the theme section, or 0.
            if ((dirtyFlags2 & 1L) != 0L && theme != null) {
                upColor = theme.upColor;
            }
            if ((dirtyFlags & 0x2000000000000000L) != 0L && theme != null) {
                downMarkRes = theme.downMarkRes;
            } else {
                downMarkRes = 0;
            }
            // upBgRes and downColor are refreshed the same way, each only when its request bit is
            // set.
            if ((dirtyFlags2 & 0x40L) != 0L && theme != null) {
                upBgRes = theme.upBgRes;
            }
            if ((dirtyFlags & 0x8000000000000000L) != 0L && theme != null) {
                downColor = theme.downColor;
            }
        }
        long goodsDirty = dirtyFlags & 0x1820000000L;
        int zjjlVisibility;
        if (goodsDirty != 0L) {
            // Worked case: goods supported and the switch at 1 gives VISIBLE for section_level2;
            // unsupported goods force GONE whatever the switch says.
            if (!zjLineSupported) {
                zjLineSwitchOn = 0;
            }
            if (goodsDirty != 0L) {
                // Bits 16 and 15 of dirtyFlags2 record the ZJJL branch.
                dirtyFlags2 |= zjLineSwitchOn != 0 ? 65536L : 32768L;
            }
            zjjlVisibility = zjLineSwitchOn != 0 ? View.VISIBLE : View.GONE;
        } else {
            zjjlVisibility = 0;
        }
        long deepLevelDirty = dirtyFlags & 0x1800000140L;
        int deepLevelBtnVisibility;
        if (deepLevelDirty != 0L) {
            // Worked case: showDeepLevelEntry true with enableLevelFlow false shows tvBtnBs5Level;
            // if either is the other way, the button is GONE.
            if (!deepLevelSupported) {
                deepLevelSwitchShown = false;
            }
            if (deepLevelDirty != 0L) {
                // Bits 14 and 13 of dirtyFlags2 record the BS5 branch.
                dirtyFlags2 |= deepLevelSwitchShown ? 16384L : 8192L;
            }
            deepLevelBtnVisibility = deepLevelSwitchShown ? View.VISIBLE : View.GONE;
        } else {
            deepLevelBtnVisibility = 0;
        }
        long trendDirty = dirtyFlags & 0x1810000002L;
        int priceDetailBgRes;
        int markBgRes;
        int trendTextColor;
        if (trendDirty != 0L) {
            // Up takes the up background, mark and text colour; every other status takes the down
            // ones. For example, tradeStatus 1 uses upBgRes, upMarkRes and upColor, while 0 uses
            // downBgRes, downMarkRes and downColor.
            priceDetailBgRes = trendUpFlag != 0 ? upBgRes : downBgRes;
            markBgRes = trendUpFlag == 0 ? downMarkRes : upMarkRes;
            trendTextColor = trendUpFlag != 0 ? upColor : downColor;
        } else {
            priceDetailBgRes = 0;
            markBgRes = 0;
            trendTextColor = 0;
        }
        Drawable expandedDrawable;
        Drawable collapsedDrawable;
        // Bits 4 and 3 of dirtyFlags2 come from the enableLevelFlow branch. Only the requested
        // icon is loaded; the other stays null.
        if ((dirtyFlags2 & 0x18L) != 0L) {
            ObservableField<ThemeColors> themeField = ThemeUtil.themeColors;
            updateRegistration(28, themeField);
            // If the static field were null, the theme read earlier in this pass is used instead.
            ThemeColors currentTheme = themeField != null ? themeField.get() : theme;
            expandedDrawable = (dirtyFlags2 & 0x10L) != 0L ? ThemeUtil.getDrawble(currentTheme != null ? currentTheme.expandedIconRes : 0) : null;
            collapsedDrawable = (dirtyFlags2 & 8L) != 0L ? ThemeUtil.getDrawble(currentTheme != null ? currentTheme.collapsedIconRes : 0) : null;
        } else {
            collapsedDrawable = null;
            expandedDrawable = null;
        }
        long expandDirty = dirtyFlags & 0x1810000040L;
        // When the expand bits are set, enableLevelFlow true picks the expanded icon and false the
        // collapsed one; otherwise the null default is chosen and not applied.
        Drawable expandDrawable = expandDirty != 0L ? expanded ? expandedDrawable : collapsedDrawable : defaultExpandIcon;
        // Every theme-driven colour, background and icon is rewritten at once, so a theme switch
        // recolours the whole page in one pass.
        if (themeDirty != 0L) {
            ViewBindingAdapter.setBackground(tvLevelTag, tagBgDrawable);
            tvLevelTag.setTextColor(accentTextColor);
            // The two multi-level headers are tinted oppositely: bsHeaderSell with the up colour,
            // bsHeaderBuy (set further down) with the down colour.
            bsHeaderSell.setTintColor(upColor);
            // The percent bar uses the up colour on its left and the down colour on its right;
            // buyRatio later sets the left share.
            hbarBsPercent.setLeftColor(upColor);
            hbarBsPercent.setRightColor(downColor);
            ImageViewBindingAdapter.setImageDrawable(imgMatrixIcon, matrixIconDrawable);
            ImageViewBindingAdapter.setImageDrawable(imgDeepLevel, deepLevelIconDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.imgOrderDetailIcon, orderDetailIconDrawable);
            ImageViewBindingAdapter.setImageDrawable(imgBigOrderIcon, bigOrderIconDrawable);
            this.tvQuoteValue.setTextColor(upColor);
            // The badge background is built from a plain colour through Converters.
            ViewBindingAdapter.setBackground(this.tvQuoteBadge, Converters.convertColorToDrawable(highlightBgColor));
            this.tvQuoteBadge.setTextColor(upColor);
            this.tvTabLeft.setBackgroundResource(tabBgRes);
            this.tvTabLeft.setTextColor(upColor);
            // The quote header always takes the up background here; layoutPriceDetail's background
            // instead follows tradeStatus below.
            this.layoutQuoteHeader.setBackgroundResource(upBgRes);
            this.priceText.setTextColor(primaryTextColor);
            this.changeText.setTextColor(primaryTextColor);
            ImageViewBindingAdapter.setImageDrawable(arrowIcon, arrowDrawable);
            highLabel.setTextColor(primaryTextColor);
            openLabel.setTextColor(primaryTextColor);
            volumeLabel.setTextColor(primaryTextColor);
            amountLabel.setTextColor(primaryTextColor);
            // arrowIcon and trendIcon show the same drawable.
            ImageViewBindingAdapter.setImageDrawable(trendIcon, arrowDrawable);
            ViewBindingAdapter.setBackground(separatorTop, Converters.convertColorToDrawable(separatorColor));
            zjjlLayout.setBackgroundResource(sectionBgRes);
            ViewBindingAdapter.setBackground(separatorMiddle, Converters.convertColorToDrawable(dividerColor));
            titleLeft.setTextColor(secondaryTextColor);
            titleRight.setTextColor(secondaryTextColor);
            oprateLayout.setBackgroundResource(sectionBgRes);
            ViewBindingAdapter.setBackground(separatorBottom, Converters.convertColorToDrawable(dividerColor));
            indicatorView.setBackgroundResource(cardBgRes);
            digitalPrice.setTextColor(upColor);
            markerView.setBackgroundResource(cardBgRes);
            ViewBindingAdapter.setBackground(ruleView, Converters.convertColorToDrawable(dividerColor));
            tvTabRight.setBackgroundResource(tabBgRes);
            tvTabRight.setTextColor(upColor);
            bsHeaderBuy.setTintColor(downColor);
            ViewBindingAdapter.setBackground(layoutTradeDetail, tradeDetailBgDrawable);
            tvTitle.setTextColor(titleTextColor);
            // Both level buttons share formatColor as background and the accent text colour.
            ViewBindingAdapter.setBackground(tvBtnBs3Level, Converters.convertColorToDrawable(formatColor));
            tvBtnBs3Level.setTextColor(accentTextColor);
            tvBtnZJJL.setTextColor(upColor);
            tvSuspendInfo.setTextColor(primaryTextColor);
            ViewBindingAdapter.setBackground(tvBtnBs5Level, Converters.convertColorToDrawable(formatColor));
            tvBtnBs5Level.setTextColor(accentTextColor);
            section_level2.setTextColor(zjjlTextColor);
            tvBigOrderTitle.setTextColor(downColor);
            ViewBindingAdapter.setBackground(tvDeepLevel, levelSwitchBgDrawable);
            // viewDownMark's background is the down colour, while viewUpMark uses the separate
            // mark colour.
            ViewBindingAdapter.setBackground(viewDownMark, Converters.convertColorToDrawable(downColor));
            ViewBindingAdapter.setBackground(viewUpMark, Converters.convertColorToDrawable(markColor));
        }
        // The trade button's root, the top separator and zjjlLayout are written together, so they
        // switch in one pass.
        if ((dirtyFlags & 0x1800080000L) != 0L) {
            this.includeTradeDetailBtn.getRoot().setVisibility(tradeBtnVisibility);
            separatorTop.setVisibility(tradeBtnVisibility);
            zjjlLayout.setVisibility(matrixVisibility);
        }
        // Both headers share one visibility, and the BS3 label changes with it.
        if ((dirtyFlags & 0x1800001000L) != 0L) {
            bsHeaderSell.getRoot().setVisibility(thousandLevelVisibility);
            bsHeaderBuy.getRoot().setVisibility(thousandLevelVisibility);
            TextViewBindingAdapter.setText(tvBtnBs3Level, thousandLevelText);
        }
        // Both headers receive the same category and exchange; section_level2's visibility is
        // written with them because all derive from goods.
        if (goodsDirty != 0L) {
            bsHeaderSell.setScale(category);
            bsHeaderSell.setDecimalPlaces(exchange);
            bsHeaderBuy.setScale(category);
            bsHeaderBuy.setDecimalPlaces(exchange);
            section_level2.setVisibility(zjjlVisibility);
        }
        if ((dirtyFlags & 0x1900000000L) != 0L) {
            bsHeaderSell.setQuote(sellLevelSummary);
        }
        // Adapters are attached only on a model swap or full invalidation, before the list data
        // bindings below in the same pass.
        if ((dirtyFlags & 0x1800000000L) != 0L) {
            VisibilityUtils.bindRecyclerAdapter(rvSellLevels, sellLevelAdapter);
            VisibilityUtils.bindRecyclerAdapter(rvBuyLevels, buyLevelAdapter);
            VisibilityUtils.bindRecyclerAdapter(rvTick, tickAdapter);
            VisibilityUtils.bindRecyclerAdapter(rvOrderDetails, orderDetailAdapter);
            VisibilityUtils.bindRecyclerAdapter(rvBigOrders, bigOrderAdapter);
        }
        // Each list section writes only when its own list, the model or full invalidation is
        // dirty, so other changes do not rebind unrelated RecyclerViews.
        if ((dirtyFlags & 0x1c00000000L) != 0L) {
            VisibilityUtils.bindRecyclerData(rvSellLevels, sellLevels);
        }
        // progressBar's visibility follows isRefreshing through VisibilityUtils.
        if ((dirtyFlags & 0x1800000004L) != 0L) {
            VisibilityUtils.setVisible(progressBar, loading);
        }
        if ((dirtyFlags & 0x1800040000L) != 0L) {
            hbarBsPercent.setLeftPercent(leftPercent);
        }
        // The expand icon is written for enableLevelFlow, theme, model or full changes.
        if (expandDirty != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.imgExpand, expandDrawable);
        }
        // The entry views follow showDeepLevelEntry alone; the BS5 button, which also depends on
        // enableLevelFlow, is written further down.
        if ((dirtyFlags & 0x1800000100L) != 0L) {
            imgDeepLevel.setVisibility(deepLevelVisibility);
            tvDeepLevel.setVisibility(deepLevelVisibility);
        }
        // The tab layouts are written only when tabIndex, the model or full invalidation is dirty;
        // detailShown changes alone leave them untouched.
        if ((dirtyFlags & 0x1808000000L) != 0L) {
            VisibilityUtils.setVisible(this.layoutTabContent, tabContentVisible);
            VisibilityUtils.setVisible(this.layoutSecondTab, secondTabVisible);
            VisibilityUtils.setVisible(this.layoutFirstTab, firstTabVisible);
        }
        // The up-or-down choice is applied to the price-detail background, the mark view and the
        // low and close labels together.
        if (trendDirty != 0L) {
            this.layoutPriceDetail.setBackgroundResource(priceDetailBgRes);
            marginView.setBackgroundResource(markBgRes);
            lowLabel.setTextColor(trendTextColor);
            closeLabel.setTextColor(trendTextColor);
        }
        if ((dirtyFlags & 0x1800000200L) != 0L) {
            TextViewBindingAdapter.setText(this.changeText, changeValue);
            TextViewBindingAdapter.setText(amountLabel, changeValue);
        }
        if ((dirtyFlags & 0x1800002000L) != 0L) {
            TextViewBindingAdapter.setText(lowLabel, lowText);
        }
        if ((dirtyFlags & 0x1800000080L) != 0L) {
            TextViewBindingAdapter.setText(closeLabel, closeText);
        }
        // Both margins are written when tabIndex, detailShown, enableLevelFlow, the model or full
        // invalidation is dirty.
        if ((dirtyFlags & 0x1809000040L) != 0L) {
            VisibilityUtils.setMarginBottom(bottomBar, minutePageOprateBtnsBottom);
            VisibilityUtils.setMarginBottom(section_level2, minutePageZJJLBottom);
        }
        if ((dirtyFlags & 0x1800100000L) != 0L) {
            oprateLayout.setVisibility(operateVisibility);
        }
        if ((dirtyFlags & 0x1802000000L) != 0L) {
            TextViewBindingAdapter.setText(digitalPrice, subtitle);
        }
        if ((dirtyFlags & 0x1800400000L) != 0L) {
            TextViewBindingAdapter.setText(rvCompanyDynamic, companyDynamic);
        }
        // The three quote blocks are each written under their own masks, so toggling one does not
        // rewrite the others.
        if ((dirtyFlags & 0x1a00000000L) != 0L) {
            layoutQuoteMiddle.setVisibility(quoteMiddleVisibility);
        }
        if ((dirtyFlags & 0x1800000001L) != 0L) {
            layoutQuoteBottom.setVisibility(quoteBottomVisibility);
        }
        if ((dirtyFlags & 0x1800004000L) != 0L) {
            layoutQuoteTop.setVisibility(quoteTopVisibility);
        }
        if ((dirtyFlags & 0x1800000400L) != 0L) {
            bsHeaderBuy.setQuote(buyLevelSummary);
        }
        if ((dirtyFlags & 0x1800020000L) != 0L) {
            VisibilityUtils.bindRecyclerData(rvBuyLevels, buyLevels);
        }
        if ((dirtyFlags & 0x1800800000L) != 0L) {
            VisibilityUtils.bindRecyclerData(rvTick, tickList);
        }
        if ((dirtyFlags & 0x1800000010L) != 0L) {
            layoutTradeDetail.setVisibility(tradeDetailVisibility);
        }
        // The BS3 button visibility needs both showTenLevel and goods, matching the mask of the
        // section that computed it.
        if ((dirtyFlags & 0x1820000800L) != 0L) {
            tvBtnBs3Level.setVisibility(thousandLevelBtnVisibility);
        }
        // Text and visibility of the suspend info are written together from the same event.
        if ((dirtyFlags & 0x1880000000L) != 0L) {
            TextViewBindingAdapter.setText(tvSuspendInfo, suspendText);
            tvSuspendInfo.setVisibility(suspendVisibility);
        }
        // Uses the wider deep-level mask, so a change to enableLevelFlow alone also updates the
        // BS5 button.
        if (deepLevelDirty != 0L) {
            tvBtnBs5Level.setVisibility(deepLevelBtnVisibility);
        }
        if ((dirtyFlags & 0x1800010000L) != 0L) {
            TextViewBindingAdapter.setText(tvBigOrderTitle, bigOrderTitle);
        }
        // Both marks are written together, so their visibilities cannot disagree for one
        // tradeStatus.
        if ((dirtyFlags & 0x1800000002L) != 0L) {
            viewDownMark.setVisibility(downMarkVisibility);
            viewUpMark.setVisibility(upMarkVisibility);
        }
        if ((dirtyFlags & 0x1840000000L) != 0L) {
            VisibilityUtils.bindRecyclerData(rvOrderDetails, orderDetails);
        }
        if ((dirtyFlags & 0x1800008000L) != 0L) {
            VisibilityUtils.bindRecyclerData(rvBigOrders, bigOrderList);
        }
        // Runs the pending bindings of the four included bindings after this layout's writes, so
        // values pushed into them in this pass, such as quotes, scale and tint, take effect now.
        ViewDataBinding.executeBindingsOn(this.includeTradeDetailBtn);
        ViewDataBinding.executeBindingsOn(bsHeaderBuy);
        ViewDataBinding.executeBindingsOn(bsHeaderSell);
        ViewDataBinding.executeBindingsOn(this.includeMinuteMatrix);
    }

    /**
     * Reports pending work if either dirty word is non-zero or any included binding still has
     * pending bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Both words are read under the same lock the handlers use to set bits.
            if (dirtyFlags != 0L || dirtyFlags2 != 0L) {
                return true;
            }
        }
        if (includeTradeDetailBtn.hasPendingBindings()) {
            return true;
        }
        if (bsHeaderBuy.hasPendingBindings()) {
            return true;
        }
        if (bsHeaderSell.hasPendingBindings()) {
            return true;
        }
        if (includeMinuteMatrix.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Requests a full rebind of this layout and of its four included bindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 36 alone is enough, because every view-model mask and the theme mask include it.
            // dirtyFlags2 is cleared because it never holds field bits.
            dirtyFlags = 0x1000000000L;
            dirtyFlags2 = 0L;
        }
        // Each included binding is invalidated on its own, since this layout's bits do not cover
        // their internal variables.
        includeTradeDetailBtn.invalidateAll();
        bsHeaderBuy.invalidateAll();
        bsHeaderSell.invalidateAll();
        includeMinuteMatrix.invalidateAll();
        requestRebind();
    }

    /**
     * Maps each local field id to its handler; the handler's result decides whether a rebind is
     * requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 34 match the updateRegistration calls in executeBindings and the 35 local
        // fields passed to the superclass constructor; the casts rely on that pairing.
        switch (localFieldId) {
            case 0:
                return onVisibleFlagChanged((ObservableBoolean) object, fieldId);
            case 1:
                return onIndexChanged((ObservableInt) object, fieldId);
            case 2:
                return onAnimFlagChanged((ObservableBoolean) object, fieldId);
            case 3:
                return onMatrixChanged((IncludeLayoutMinuteMatrixBinding) object, fieldId);
            case 4:
                return onCheckedFlagChanged((ObservableBoolean) object, fieldId);
            case 5:
                return onBsHeaderSecondChanged((ItemBsMultiLevHeaderBinding) object, fieldId);
            case 6:
                return onExpandFlagChanged((ObservableBoolean) object, fieldId);
            case 7:
                return onTextLabelChanged((ObservableField<String>) object, fieldId);
            case 8:
                return onTrendFlagChanged((ObservableBoolean) object, fieldId);
            case 9:
                return onTextCodeChanged((ObservableField<String>) object, fieldId);
            case 10:
                return onSelectedItemChanged((ObservableField<GoodsInfo>) object, fieldId);
            case 11:
                return onMaSwitchChanged((ObservableBoolean) object, fieldId);
            case 12:
                return onPriceFlagChanged((ObservableBoolean) object, fieldId);
            case 13:
                return onTextHintChanged((ObservableField<String>) object, fieldId);
            case 14:
                return onZoomFlagChanged((ObservableBoolean) object, fieldId);
            case 15:
                return onBigOrderListChanged((ObservableArrayList<BigOrderResponse.BigOrder_Response.OrderStatistics.OrderDetail>) object, fieldId);
            case 16:
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 17:
                return onItemListChanged((ObservableArrayList<GoodsInfo>) object, fieldId);
            case 18:
                return onLeftPercentChanged((ObservableFloat) object, fieldId);
            case 19:
                return onSplitFlagChanged((ObservableBoolean) object, fieldId);
            case 20:
                return onAlertFlagChanged((ObservableBoolean) object, fieldId);
            case 21:
                return onBsHeaderChanged((ItemBsMultiLevHeaderBinding) object, fieldId);
            case 22:
                return onFooterTextChanged((ObservableField<String>) object, fieldId);
            case 23:
                return onBsLevelsChanged((ObservableArrayList<IndicatorValue>) object, fieldId);
            case 24:
                return onDetailFlagChanged((ObservableBoolean) object, fieldId);
            case 25:
                return onSubtitleChanged((ObservableField<String>) object, fieldId);
            case 26:
                return onTradeBtnChanged((IncludeTradeDetailBtnBinding) object, fieldId);
            case 27:
                return onTabIndexChanged((ObservableInt) object, fieldId);
            case 28:
                return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
            case 29:
                return onGoodsChanged((ObservableField<Goods>) object, fieldId);
            case 30:
                return onOrderDetailsChanged((ObservableArrayList<BigOrderResponse.BigOrder_Response.OrderStatistics.OrderDetail>) object, fieldId);
            case 31:
                return onZjjlInfoChanged((ObservableField<GoodsSuspendEvent>) object, fieldId);
            case 32:
                return onQuoteItemChanged((ObservableField<GoodsInfo>) object, fieldId);
            case 33:
                return onLandscapeFlagChanged((ObservableBoolean) object, fieldId);
            case 34:
                return onQuoteItemsChanged((ObservableArrayList<GoodsInfo>) object, fieldId);
            // An id outside 0 to 34 causes no dirty bit and no rebind.
            default:
                return false;
        }
    }

    /**
     * Passes the owner on to all four included bindings, so LiveData inside them follows the same
     * lifecycle as this layout.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeTradeDetailBtn.setLifecycleOwner(lifecycleOwner);
        bsHeaderBuy.setLifecycleOwner(lifecycleOwner);
        bsHeaderSell.setLifecycleOwner(lifecycleOwner);
        includeMinuteMatrix.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Accepts only the view model's variable id; any other id returns false, telling the caller
     * this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean result;
        if (284 == variableId) {
            setViewModel((TrendViewModel) variable);
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    /**
     * Casts each slot of the mapped array to its field, registers the included bindings, clears
     * view tags and starts the first full bind.
     */
    private PageMinuteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 35 is the number of local field ids, matching the cases 0 to 34 in onFieldChange.
        super(bindingComponent, root, 35, (TextView) bindings[6], (IncludeTradeDetailBtnBinding) bindings[62],
                (ItemBsMultiLevHeaderBinding) bindings[64], (EMNestRecyclerView) bindings[37], (LinearLayout) bindings[34],
                (ProgressBar) bindings[1], (HBarPercentChartView) bindings[36], (IncludeLayoutMinuteMatrixBinding) bindings[65],
                (ImageView) bindings[31], (ImageView) bindings[45], (ImageView) bindings[28], (ImageView) bindings[55], (ImageView) bindings[51],
                (FrameLayout) bindings[67], (FrameLayout) bindings[56], (LinearLayout) bindings[60], (LinearLayout) bindings[58],
                (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[4], (LinearLayout) bindings[13], (LinearLayout) bindings[71],
                (LinearLayout) bindings[19], (AimView) bindings[70], (ChartView) bindings[68], (ChartView) bindings[66], (TextView) bindings[5],
                (RelativeLayout) bindings[12], (RelativeLayout) bindings[17], (RelativeLayout) bindings[10],
                (ItemBsMultiLevHeaderBinding) bindings[63], (EMNestRecyclerView) bindings[35], (LinearLayout) bindings[72],
                (EMNestRecyclerView) bindings[39], (RelativeLayout) bindings[32], (TextView) bindings[2], (TextView) bindings[38],
                (TextView) bindings[61], (TextView) bindings[9], (TextView) bindings[40], (TextView) bindings[3], (DigitalTextView) bindings[50],
                (TextView) bindings[30], (ChartView) bindings[69], (View) bindings[27], (View) bindings[18], (EMNestRecyclerView) bindings[54],
                (EMNestRecyclerView) bindings[48]);
        // Clearing each tag removes the binding marker the layout used to locate the view, once
        // the view has been captured.
        tvLevelTag.setTag(null);
        // setContainedBinding links an included binding to this one so they work together as
        // parent and child.
        setContainedBinding(includeTradeDetailBtn);
        setContainedBinding(bsHeaderSell);
        rvSellLevels.setTag(null);
        layoutBsLevels.setTag(null);
        progressBar.setTag(null);
        hbarBsPercent.setTag(null);
        setContainedBinding(includeMinuteMatrix);
        imgExpand.setTag(null);
        imgMatrixIcon.setTag(null);
        imgDeepLevel.setTag(null);
        imgOrderDetailIcon.setTag(null);
        imgBigOrderIcon.setTag(null);
        layoutTabContent.setTag(null);
        layoutSecondTab.setTag(null);
        layoutFirstTab.setTag(null);
        tvQuoteValue.setTag(null);
        tvQuoteBadge.setTag(null);
        tvTabLeft.setTag(null);
        layoutQuoteHeader.setTag(null);
        layoutPriceDetail.setTag(null);
        // Slot 0 is the layout root.
        rootContainer = (LinearLayout) bindings[0];
        rootContainer.setTag(null);
        marginView = (View) bindings[11];
        marginView.setTag(null);
        priceText = (TextView) bindings[14];
        priceText.setTag(null);
        changeText = (TextView) bindings[15];
        changeText.setTag(null);
        arrowIcon = (ImageView) bindings[16];
        arrowIcon.setTag(null);
        highLabel = (TextView) bindings[20];
        highLabel.setTag(null);
        lowLabel = (TextView) bindings[21];
        lowLabel.setTag(null);
        openLabel = (TextView) bindings[22];
        openLabel.setTag(null);
        closeLabel = (TextView) bindings[23];
        closeLabel.setTag(null);
        volumeLabel = (TextView) bindings[24];
        volumeLabel.setTag(null);
        amountLabel = (TextView) bindings[25];
        amountLabel.setTag(null);
        trendIcon = (ImageView) bindings[26];
        trendIcon.setTag(null);
        bottomBar = (LinearLayout) bindings[29];
        bottomBar.setTag(null);
        separatorTop = (View) bindings[33];
        separatorTop.setTag(null);
        zjjlLayout = (RelativeLayout) bindings[41];
        zjjlLayout.setTag(null);
        separatorMiddle = (View) bindings[42];
        separatorMiddle.setTag(null);
        titleLeft = (TextView) bindings[43];
        titleLeft.setTag(null);
        titleRight = (TextView) bindings[44];
        titleRight.setTag(null);
        oprateLayout = (RelativeLayout) bindings[46];
        oprateLayout.setTag(null);
        separatorBottom = (View) bindings[47];
        separatorBottom.setTag(null);
        indicatorView = (View) bindings[49];
        indicatorView.setTag(null);
        digitalPrice = (DigitalTextView) bindings[52];
        digitalPrice.setTag(null);
        markerView = (View) bindings[53];
        markerView.setTag(null);
        ruleView = (View) bindings[57];
        ruleView.setTag(null);
        rvCompanyDynamic = (TextView) bindings[59];
        rvCompanyDynamic.setTag(null);
        tvTabRight.setTag(null);
        layoutQuoteMiddle.setTag(null);
        layoutQuoteBottom.setTag(null);
        layoutQuoteTop.setTag(null);
        setContainedBinding(bsHeaderBuy);
        rvBuyLevels.setTag(null);
        rvTick.setTag(null);
        layoutTradeDetail.setTag(null);
        tvTitle.setTag(null);
        tvBtnBs3Level.setTag(null);
        tvBtnZJJL.setTag(null);
        tvSuspendInfo.setTag(null);
        tvBtnBs5Level.setTag(null);
        section_level2.setTag(null);
        tvBigOrderTitle.setTag(null);
        tvDeepLevel.setTag(null);
        viewDownMark.setTag(null);
        viewUpMark.setTag(null);
        rvOrderDetails.setTag(null);
        rvBigOrders.setTag(null);
        // Tags the root with this binding so the binding can later be found from the view.
        setRootTag(root);
        // Resets the dirty words to the single invalidate-all bit and schedules the first pass,
        // which fills every view from the model and theme.
        invalidateAll();
    }
}
