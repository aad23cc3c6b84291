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
import cn.galvizo.acg.helper.holder.GoodsSuspendEvent;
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
 * Base of PageMinuteBindingImpl: the views it maps and the variables it binds.
 */
public abstract class PageMinuteBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvCapitalFlow;

    @NonNull
    public final IncludeTradeDetailBtnBinding includeTradeDetailBtn;

    @NonNull
    public final ItemBsMultiLevHeaderBinding bsHeaderSell;

    @NonNull
    public final EMNestRecyclerView layoutRoot;

    @NonNull
    public final LinearLayout announcementContainer;

    @NonNull
    public final ProgressBar announcementView;

    @NonNull
    public final HBarPercentChartView chartAuction;

    @NonNull
    public final IncludeLayoutMinuteMatrixBinding includeMinuteMatrix;

    @NonNull
    public final ImageView ivZlddClose;

    @NonNull
    public final ImageView imgOrderDetailIcon;

    @NonNull
    public final ImageView imgExpand;

    @NonNull
    public final ImageView btnMore;

    @NonNull
    public final ImageView gangZiBar;

    @NonNull
    public final FrameLayout chartMain;

    @NonNull
    public final FrameLayout indHintAnchor;

    @NonNull
    public final LinearLayout transactionContainer;

    @NonNull
    public final LinearLayout llFiveLevel;

    @NonNull
    public final TextView tvCostPrice;

    @NonNull
    public final TextView tvMore;

    @NonNull
    public final TextView tvCloseDetail;

    @NonNull
    public final LinearLayout llTradeDetail;

    @NonNull
    public final LinearLayout layoutQuoteHeader;

    @NonNull
    public final LinearLayout layoutTabContent;

    @NonNull
    public final AimView aimView;

    @NonNull
    public final ChartView transactionDot;

    @NonNull
    public final ChartView transactionTipUp;

    @NonNull
    public final TextView tvMoreZldd;

    @NonNull
    public final RelativeLayout transactionTipDown;

    @NonNull
    public final RelativeLayout transactionBubble;

    @NonNull
    public final RelativeLayout btnCloseAnnouncement;

    @NonNull
    public final ItemBsMultiLevHeaderBinding bsHeaderBuy;

    @NonNull
    public final EMNestRecyclerView btnSwitchOrientation;

    @NonNull
    public final LinearLayout layoutSecondTab;

    @NonNull
    public final EMNestRecyclerView rvSellLevels;

    @NonNull
    public final RelativeLayout rvBuyLevels;

    @NonNull
    public final TextView tvQuoteValue;

    @NonNull
    public final TextView tvQuoteBadge;

    @NonNull
    public final TextView tvTabLeft;

    @NonNull
    public final TextView rvBigBuy;

    @NonNull
    public final TextView rvBigSell;

    @NonNull
    public final TextView rowLevelFive;

    @NonNull
    public final DigitalTextView rowLevelTen;

    @NonNull
    public final TextView rowTabZldd;

    @NonNull
    public final View popZlddTip;

    @NonNull
    public final View viewModel;

    @NonNull
    public final View rvTradeList;

    @NonNull
    public final EMNestRecyclerView sellSummary;

    @NonNull
    public final EMNestRecyclerView buySummary;

    protected PageMinuteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvCapitalFlow
        , IncludeTradeDetailBtnBinding includeTradeDetailBtn
        , ItemBsMultiLevHeaderBinding bsHeaderSell
        , EMNestRecyclerView layoutRoot
        , LinearLayout announcementContainer
        , ProgressBar announcementView
        , HBarPercentChartView chartAuction
        , IncludeLayoutMinuteMatrixBinding includeMinuteMatrix
        , ImageView ivZlddClose
        , ImageView imgOrderDetailIcon
        , ImageView imgExpand
        , ImageView btnMore
        , ImageView gangZiBar
        , FrameLayout chartMain
        , FrameLayout indHintAnchor
        , LinearLayout transactionContainer
        , LinearLayout llFiveLevel
        , TextView tvCostPrice
        , TextView tvMore
        , TextView tvCloseDetail
        , LinearLayout llTradeDetail
        , LinearLayout layoutQuoteHeader
        , LinearLayout layoutTabContent
        , AimView aimView
        , ChartView transactionDot
        , ChartView transactionTipUp
        , TextView tvMoreZldd
        , RelativeLayout transactionTipDown
        , RelativeLayout transactionBubble
        , RelativeLayout btnCloseAnnouncement
        , ItemBsMultiLevHeaderBinding bsHeaderBuy
        , EMNestRecyclerView btnSwitchOrientation
        , LinearLayout layoutSecondTab
        , EMNestRecyclerView rvSellLevels
        , RelativeLayout rvBuyLevels
        , TextView tvQuoteValue
        , TextView tvQuoteBadge
        , TextView tvTabLeft
        , TextView rvBigBuy
        , TextView rvBigSell
        , TextView rowLevelFive
        , DigitalTextView rowLevelTen
        , TextView rowTabZldd
        , View popZlddTip
        , View viewModel
        , View rvTradeList
        , EMNestRecyclerView sellSummary
        , EMNestRecyclerView buySummary) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCapitalFlow = tvCapitalFlow;
        this.includeTradeDetailBtn = includeTradeDetailBtn;
        this.bsHeaderSell = bsHeaderSell;
        this.layoutRoot = layoutRoot;
        this.announcementContainer = announcementContainer;
        this.announcementView = announcementView;
        this.chartAuction = chartAuction;
        this.includeMinuteMatrix = includeMinuteMatrix;
        this.ivZlddClose = ivZlddClose;
        this.imgOrderDetailIcon = imgOrderDetailIcon;
        this.imgExpand = imgExpand;
        this.btnMore = btnMore;
        this.gangZiBar = gangZiBar;
        this.chartMain = chartMain;
        this.indHintAnchor = indHintAnchor;
        this.transactionContainer = transactionContainer;
        this.llFiveLevel = llFiveLevel;
        this.tvCostPrice = tvCostPrice;
        this.tvMore = tvMore;
        this.tvCloseDetail = tvCloseDetail;
        this.llTradeDetail = llTradeDetail;
        this.layoutQuoteHeader = layoutQuoteHeader;
        this.layoutTabContent = layoutTabContent;
        this.aimView = aimView;
        this.transactionDot = transactionDot;
        this.transactionTipUp = transactionTipUp;
        this.tvMoreZldd = tvMoreZldd;
        this.transactionTipDown = transactionTipDown;
        this.transactionBubble = transactionBubble;
        this.btnCloseAnnouncement = btnCloseAnnouncement;
        this.bsHeaderBuy = bsHeaderBuy;
        this.btnSwitchOrientation = btnSwitchOrientation;
        this.layoutSecondTab = layoutSecondTab;
        this.rvSellLevels = rvSellLevels;
        this.rvBuyLevels = rvBuyLevels;
        this.tvQuoteValue = tvQuoteValue;
        this.tvQuoteBadge = tvQuoteBadge;
        this.tvTabLeft = tvTabLeft;
        this.rvBigBuy = rvBigBuy;
        this.rvBigSell = rvBigSell;
        this.rowLevelFive = rowLevelFive;
        this.rowLevelTen = rowLevelTen;
        this.rowTabZldd = rowTabZldd;
        this.popZlddTip = popZlddTip;
        this.viewModel = viewModel;
        this.rvTradeList = rvTradeList;
        this.sellSummary = sellSummary;
        this.buySummary = buySummary;
    }

    public abstract void setViewModel(@Nullable TrendViewModel viewModel);
}
