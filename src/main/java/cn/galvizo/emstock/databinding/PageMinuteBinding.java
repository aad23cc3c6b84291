package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import cn.galvizo.acg.act.quote.TrendViewModel;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.acg.widget.EMNestRecyclerView;
import cn.galvizo.acg.widget.chart.HBarPercentChartView;
import cn.galvizo.sky.libs.chart.AimView;
import cn.galvizo.sky.libs.chart.ChartView;
import androidx.databinding.Bindable;

/**
 * Base of PageMinuteBindingImpl: the views it maps and the variables it binds.
 */
public abstract class PageMinuteBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvLevelTag;

    /**
     * includeTradeDetailBtn, includeMinuteMatrix and the two level headers hold bindings of
     * included layouts, not views.
     */
    @NonNull
    public final IncludeTradeDetailBtnBinding includeTradeDetailBtn;

    @NonNull
    public final ItemBsMultiLevHeaderBinding bsHeaderSell;

    @NonNull
    public final EMNestRecyclerView rvSellLevels;

    @NonNull
    public final LinearLayout layoutBsLevels;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final HBarPercentChartView hbarBsPercent;

    @NonNull
    public final IncludeLayoutMinuteMatrixBinding includeMinuteMatrix;

    @NonNull
    public final ImageView imgExpand;

    @NonNull
    public final ImageView imgMatrixIcon;

    @NonNull
    public final ImageView imgDeepLevel;

    @NonNull
    public final ImageView imgOrderDetailIcon;

    @NonNull
    public final ImageView imgBigOrderIcon;

    @NonNull
    public final FrameLayout layoutRoot;

    @NonNull
    public final FrameLayout layoutTabContent;

    @NonNull
    public final LinearLayout layoutSecondTab;

    @NonNull
    public final LinearLayout layoutFirstTab;

    @NonNull
    public final TextView tvQuoteValue;

    @NonNull
    public final TextView tvQuoteBadge;

    @NonNull
    public final TextView tvTabLeft;

    @NonNull
    public final LinearLayout layoutQuoteHeader;

    @NonNull
    public final LinearLayout announcementContainer;

    @NonNull
    public final LinearLayout layoutPriceDetail;

    @NonNull
    public final AimView aimView;

    @NonNull
    public final ChartView announcementView;

    @NonNull
    public final ChartView chartAuction;

    @NonNull
    public final TextView tvTabRight;

    @NonNull
    public final RelativeLayout layoutQuoteMiddle;

    @NonNull
    public final RelativeLayout layoutQuoteBottom;

    @NonNull
    public final RelativeLayout layoutQuoteTop;

    @NonNull
    public final ItemBsMultiLevHeaderBinding bsHeaderBuy;

    @NonNull
    public final EMNestRecyclerView rvBuyLevels;

    @NonNull
    public final LinearLayout gangZiBar;

    @NonNull
    public final EMNestRecyclerView rvTick;

    @NonNull
    public final RelativeLayout layoutTradeDetail;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvBtnBs3Level;

    @NonNull
    public final TextView tvBtnZJJL;

    @NonNull
    public final TextView tvSuspendInfo;

    @NonNull
    public final TextView tvBtnBs5Level;

    @NonNull
    public final TextView section_level2;

    @NonNull
    public final DigitalTextView tvBigOrderTitle;

    @NonNull
    public final TextView tvDeepLevel;

    @NonNull
    public final ChartView chartMain;

    @NonNull
    public final View viewDownMark;

    @NonNull
    public final View viewUpMark;

    @NonNull
    public final EMNestRecyclerView rvOrderDetails;

    @NonNull
    public final EMNestRecyclerView rvBigOrders;

    @NonNull
    public final TextView tvCapitalFlow;

    @NonNull
    public final View btnMore;

    @NonNull
    public final View indHintAnchor;

    @NonNull
    public final TextView tvCostPrice;

    @NonNull
    public final LinearLayout transactionContainer;

    @NonNull
    public final View transactionDot;

    @NonNull
    public final View transactionTipUp;

    @NonNull
    public final View transactionTipDown;

    @NonNull
    public final View transactionBubble;

    @NonNull
    public final TextView tvMore;

    @NonNull
    public final TextView btnCloseAnnouncement;

    @NonNull
    public final TextView btnSwitchOrientation;

    @NonNull
    public final EMNestRecyclerView rvBigBuy;

    @NonNull
    public final EMNestRecyclerView rvBigSell;
    /** The level summaries are the two level headers; the close button and the five-level and trade-detail panels are looked up by their ids. */
    public final ItemBsMultiLevHeaderBinding sellSummary;
    public final ItemBsMultiLevHeaderBinding buySummary;
    public final android.widget.ImageView ivZlddClose;

    @NonNull
    public final ImageView rowLevelFive;

    @NonNull
    public final ImageView rowLevelTen;

    @NonNull
    public final ImageView rowTabZldd;

    @NonNull
    public final TextView tvCloseDetail;

    @NonNull
    public final ImageView popZlddTip;

    @NonNull
    public final TextView tvMoreZldd;

    @NonNull
    public final LinearLayout llFiveLevel;

    @NonNull
    public final LinearLayout llTradeDetail;

    @NonNull
    public final EMNestRecyclerView rvTradeList;

    @Bindable
    protected TrendViewModel viewModel;

    /**
     * Parameter order is not field order: the third parameter is bsHeaderBuy and the thirty-first
     * is bsHeaderSell, and transactionContainer sits where gangZiBar is declared. Both headers
     * have the same type, so swapping them at a call site compiles and silently exchanges buy and
     * sell.
     */
    protected PageMinuteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvLevelTag
        , IncludeTradeDetailBtnBinding includeTradeDetailBtn
        , ItemBsMultiLevHeaderBinding bsHeaderBuy
        , EMNestRecyclerView rvSellLevels
        , LinearLayout layoutBsLevels
        , ProgressBar progressBar
        , HBarPercentChartView hbarBsPercent
        , IncludeLayoutMinuteMatrixBinding includeMinuteMatrix
        , ImageView imgExpand
        , ImageView imgMatrixIcon
        , ImageView imgDeepLevel
        , ImageView imgOrderDetailIcon
        , ImageView imgBigOrderIcon
        , FrameLayout layoutRoot
        , FrameLayout layoutTabContent
        , LinearLayout layoutSecondTab
        , LinearLayout layoutFirstTab
        , TextView tvQuoteValue
        , TextView tvQuoteBadge
        , TextView tvTabLeft
        , LinearLayout layoutQuoteHeader
        , LinearLayout announcementContainer
        , LinearLayout layoutPriceDetail
        , AimView aimView
        , ChartView announcementView
        , ChartView chartAuction
        , TextView tvTabRight
        , RelativeLayout layoutQuoteMiddle
        , RelativeLayout layoutQuoteBottom
        , RelativeLayout layoutQuoteTop
        , ItemBsMultiLevHeaderBinding bsHeaderSell
        , EMNestRecyclerView rvBuyLevels
        , LinearLayout transactionContainer
        , EMNestRecyclerView rvTick
        , RelativeLayout layoutTradeDetail
        , TextView tvTitle
        , TextView tvBtnBs3Level
        , TextView tvBtnZJJL
        , TextView tvSuspendInfo
        , TextView tvBtnBs5Level
        , TextView section_level2
        , DigitalTextView tvBigOrderTitle
        , TextView tvDeepLevel
        , ChartView chartMain
        , View viewDownMark
        , View viewUpMark
        , EMNestRecyclerView rvOrderDetails
        , EMNestRecyclerView rvBigOrders) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvLevelTag = tvLevelTag;
        this.includeTradeDetailBtn = includeTradeDetailBtn;
        this.bsHeaderSell = bsHeaderSell;
        this.rvSellLevels = rvSellLevels;
        this.layoutBsLevels = layoutBsLevels;
        this.progressBar = progressBar;
        this.hbarBsPercent = hbarBsPercent;
        this.includeMinuteMatrix = includeMinuteMatrix;
        this.imgExpand = imgExpand;
        this.imgMatrixIcon = imgMatrixIcon;
        this.imgDeepLevel = imgDeepLevel;
        this.imgOrderDetailIcon = imgOrderDetailIcon;
        this.imgBigOrderIcon = imgBigOrderIcon;
        this.layoutRoot = layoutRoot;
        this.layoutTabContent = layoutTabContent;
        this.layoutSecondTab = layoutSecondTab;
        this.layoutFirstTab = layoutFirstTab;
        this.tvQuoteValue = tvQuoteValue;
        this.tvQuoteBadge = tvQuoteBadge;
        this.tvTabLeft = tvTabLeft;
        this.layoutQuoteHeader = layoutQuoteHeader;
        this.announcementContainer = announcementContainer;
        this.layoutPriceDetail = layoutPriceDetail;
        this.aimView = aimView;
        this.announcementView = announcementView;
        this.chartAuction = chartAuction;
        this.tvTabRight = tvTabRight;
        this.layoutQuoteMiddle = layoutQuoteMiddle;
        this.layoutQuoteBottom = layoutQuoteBottom;
        this.layoutQuoteTop = layoutQuoteTop;
        this.bsHeaderBuy = bsHeaderBuy;
        this.rvBuyLevels = rvBuyLevels;
        // gangZiBar has no parameter of its own; it is the layoutFirstTab view.
        this.gangZiBar = layoutFirstTab;
        this.rvTick = rvTick;
        this.layoutTradeDetail = layoutTradeDetail;
        this.tvTitle = tvTitle;
        this.tvBtnBs3Level = tvBtnBs3Level;
        this.tvBtnZJJL = tvBtnZJJL;
        this.tvSuspendInfo = tvSuspendInfo;
        this.tvBtnBs5Level = tvBtnBs5Level;
        this.section_level2 = section_level2;
        this.tvBigOrderTitle = tvBigOrderTitle;
        this.tvDeepLevel = tvDeepLevel;
        this.chartMain = chartMain;
        this.viewDownMark = viewDownMark;
        this.viewUpMark = viewUpMark;
        this.rvOrderDetails = rvOrderDetails;
        this.rvBigOrders = rvBigOrders;
        // From here most fields are second names for views already stored, such as tvCapitalFlow
        // for section_level2, btnMore for layoutSecondTab, tvMore for tvBtnZJJL and
        // btnSwitchOrientation for tvTitle. Changing one changes the other.
        this.tvCapitalFlow = section_level2;
        this.btnMore = layoutSecondTab;
        this.indHintAnchor = tvLevelTag;
        this.tvCostPrice = tvQuoteBadge;
        this.transactionContainer = transactionContainer;
        // The transaction fields reuse views from the quote and price panels: transactionDot is
        // tvTabLeft, the two tips are the up and down marks, and transactionBubble is
        // layoutPriceDetail. They are typed View, so only View methods reach them without a cast.
        this.transactionDot = tvTabLeft;
        this.transactionTipUp = viewUpMark;
        this.transactionTipDown = viewDownMark;
        this.transactionBubble = layoutPriceDetail;
        this.tvMore = tvBtnZJJL;
        this.btnCloseAnnouncement = tvTabRight;
        this.btnSwitchOrientation = tvTitle;
        // rvBigBuy is rvBigOrders and rvBigSell is rvOrderDetails, so an adapter set through
        // either name replaces the other's.
        this.rvBigBuy = rvBigOrders;
        this.rvBigSell = rvOrderDetails;
        this.sellSummary = bsHeaderSell;
        this.buySummary = bsHeaderBuy;
        // findViewById searches the whole tree under _root and returns null when no view has this
        // id, so ivZlddClose can be null.
        this.ivZlddClose = _root.findViewById(cn.galvizo.emstock.R.id.iv_zldd_close);
        // rowLevelFive, rowLevelTen, rowTabZldd and popZlddTip are the icon views imgMatrixIcon
        // through imgBigOrderIcon, and tvCloseDetail is tvQuoteValue.
        this.rowLevelFive = imgMatrixIcon;
        this.rowLevelTen = imgDeepLevel;
        this.rowTabZldd = imgOrderDetailIcon;
        this.tvCloseDetail = tvQuoteValue;
        this.popZlddTip = imgBigOrderIcon;
        // tvMoreZldd is the same TextView as tvBtnBs5Level.
        this.tvMoreZldd = tvBtnBs5Level;
        // The result is cast to LinearLayout on assignment, so a view of another type under this
        // id throws ClassCastException.
        this.llFiveLevel = _root.findViewById(cn.galvizo.emstock.R.id.mLlFiveLevel);
        this.llTradeDetail = _root.findViewById(cn.galvizo.emstock.R.id.mLlTradeDetail);
        // rvTradeList is rvTick, the list passed in as a parameter.
        this.rvTradeList = rvTick;
    }

    public abstract void setViewModel(@Nullable TrendViewModel viewModel);
}
