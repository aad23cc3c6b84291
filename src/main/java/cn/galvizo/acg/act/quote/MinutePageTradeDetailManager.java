/*
 * Binds the order-book level panels, the trade tick list and the big-buy/big-sell lists of a
 * minute chart page to data held in TrendViewModel, using views from PageMinuteBinding. bindPage
 * must run first, because it stores the binding and layout views that most other methods
 * dereference. setGoods must come before any click or data method, because goods is read without a
 * null check. Data enters through handleOrderData, handleTickData, appendTradeRecords and
 * updateMatrixData, which write into viewModel lists and the level-one header rows. The class also
 * acts as the scroll, click and touch listener for its lists, and a Handler resets scrolled lists
 * to their resting end after 10 seconds unless a scrolling flag says the user is still moving
 * them.
 */
package cn.galvizo.acg.act.quote;

import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.data.DataModule;
import cn.galvizo.acg.data.RequestUrl;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.helper.access.AccessManager;
import cn.galvizo.acg.helper.BubbleTextBuilder;
import cn.galvizo.acg.helper.router.AppRouter;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.AppUtil;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.EMNestRecyclerView;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.EmptyViewMinuteDetailBinding;
import cn.galvizo.emstock.databinding.EmptyViewMinuteFiveLevBinding;
import cn.galvizo.emstock.databinding.EmptyViewMinuteTenLevBinding;
import cn.galvizo.emstock.databinding.EmptyViewMinuteThreeLevBinding;
import cn.galvizo.emstock.databinding.EmptyViewMinuteZlddBinding;
import cn.galvizo.emstock.databinding.PageMinuteBinding;
import cn.galvizo.sky.libs.act.EMActivity;
import cn.galvizo.sky.libs.http.ApiResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import nano.MatrixDataResponse;

public class MinutePageTradeDetailManager extends RecyclerView.OnScrollListener implements View.OnClickListener, View.OnTouchListener {
    /**
     * 量单位
     */
    private final String handUnit = "手";
    private final String handOrderUnit = "手/单";
    /**
     * Pixel distance on either axis that a touch may drift from its down point and still count as
     * a tap in onTouch. It is compared with raw event coordinates and is not scaled by density.
     */
    private final int touchSlop = 20;

    /**
     * Serves both as the per-side row count in handleOrderData, where a side with more than 10
     * entries has its last entry split off as a summary, and as the divisor for row heights in
     * updateLayoutSizes.
     */
    private final int levelRowLimit = 10;

    /**
     * Message codes for the delayed handler. Each code maps to one scroll-reset method, and
     * onScrollStateChanged removes any pending message of the same code before sending a new one,
     * so each list group has at most one reset waiting.
     */
    private final int msgScrollTrade = 1;
    private final int msgScrollLevels = 2;
    private final int msgScrollTicks = 3;
    /**
     * 买入价
     */
    private int buyPrice;
    /**
     * 买入量
     */
    private long buyVolume;
    /**
     * 卖出价
     */
    private int sellPrice;
    /**
     * 卖出量
     */
    private long sellVolume;
    /**
     * 上次买入价
     */
    private int lastBuyPrice;
    /**
     * 上次买入量
     */
    private long lastBuyVolume;
    /**
     * 上次卖出价
     */
    private int lastSellPrice;

    /**
     * Each last* price/volume pair holds what bindMatrixData last showed in a level-one header.
     * updateVolumeText raises the shown volume only when a new level-one price equals that
     * recorded price and carries a larger volume.
     */
    private long lastSellVolume;
    private BindingPageImpl page;
    /**
     * 五档布局
     */
    private LinearLayout fiveLevelLayout;
    private View tradeDetailView;
    private EMNestRecyclerView tradeRecyclerView;
    private TextView fiveLevelTab;
    private TextView tradeDetailTab;
    /**
     * Header rows for sell level 1 and buy level 1 in the matrix panel. They are created once by
     * initLevelViews and are null until then, so bindMatrixData skips its header part before that
     * point.
     */
    private LevelRowViews sellFirstLevel, buyFirstLevel;
    /**
     * 主动买，主动卖，合计文本
     */
    private TextView sellTotalView, buyTotalView;
    /**
     * Order slots filled by initLevelViews: eight rows per side with four text views each, giving
     * 32 slots per list. bindMatrixData writes individual order volumes into them.
     */
    private List<TextView> saleCountViews = new ArrayList<>();
    private List<TextView> buyCountViews = new ArrayList<>();
    private Goods goods = null;
    private TrendViewModel viewModel;

    /**
     * Set while either level list is not idle. While it is true, scrollSideListsToTop does
     * nothing, handleOrderData drops deep-mode updates and handleTickData drops big-order updates.
     */
    private boolean mainListScrolling = false;

    /**
     * True while the trade detail list is being dragged or is settling; it stops
     * scrollTradeListToBottom from moving the list under the user.
     */
    private boolean tradeListScrolling = false;

    /**
     * True while either big-order list is moving; it blocks scrollTickListsToTop.
     */
    private boolean tickListScrolling = false;

    /**
     * Tag of the last accepted order data, parsed to a long. subscribeDetailData passes it to
     * requestBuyingSelling, and resetData sets it back to 0.
     */
    private long lastTime = 0;
    private BubbleTextBuilder tipPopup;
    private DetailCallback callback;
    private PageMinuteBinding binding;
    private int touchDownX = 0, touchDownY = 0;
    private boolean isTapGesture = false;
    private String pageId = "";
    /**
     * Created without a Looper argument, so it binds to the looper of the thread that builds this
     * object. Each message goes to the matching scroll reset, and that method re-checks its own
     * scrolling flag and visibility before it moves anything.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == msgScrollTrade) {
                scrollTradeListToBottom();
            } else if (msg.what == msgScrollLevels) {
                scrollSideListsToTop();
            } else if (msg.what == msgScrollTicks) {
                scrollTickListsToTop();
            }
        }
    };
    /**
     * One-time guards for initLevelViews and initTickLists. Without them, repeated clicks would
     * append the same views to saleCountViews and buyCountViews again and attach extra scroll
     * listeners.
     */
    private boolean sideListsInited;
    private boolean zlddInited;

    /**
     * The page id is chosen once here from showAuction. reportLevel2Click logs with this cached
     * value, while getPageId re-reads the flag on every call.
     */
    public MinutePageTradeDetailManager(BindingPageImpl page, TrendViewModel trendViewModel) {
        this.page = page;
        this.viewModel = trendViewModel;
        pageId = viewModel.showAuction.get() ? PageId.getInstance().Goods_Landscape : PageId.getInstance().Goods_Portrait;
    }


    /**
     * Drops the oldest entries from the front so that only the last 100 remain; for example, a
     * list of 130 has indices 0 to 29 cleared. It is used on the trade tick list, where live
     * records are appended at the end.
     */
    private void trimToLimit(List<IndicatorValue> list) {
        if (list.size() > 100) {
            list.subList(0, list.size() - 100).clear();
        }
    }

    /**
     * Keeps the first 100 entries of each big-order list and clears the tail, since handleTickData
     * inserts newer orders at index 0. For example, a list of 130 loses indices 100 to 129.
     */
    private void trimCachedLists() {
        if (viewModel.bigSellOrders.size() > 100) {
            viewModel.bigSellOrders.subList(100, viewModel.bigSellOrders.size()).clear();
        }
        if (viewModel.bigBuyOrders.size() > 100) {
            viewModel.bigBuyOrders.subList(100, viewModel.bigBuyOrders.size()).clear();
        }
    }

    /**
     * 请求买卖盘口档位数据
     */
    private void subscribeDetailData() {
        // Only onNext does any work, and it hands the result to handleOrderData only while deep
        // mode is on; errors are ignored. getLastTime supplies the tag of the previous accepted
        // response.
        viewModel.requestBuyingSelling(new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ApiResult apiResult) {
                if (viewModel.isDeepTen.get()) {
                    handleOrderData(apiResult);
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        }, getLastTime(), true);
    }

    /**
     * Asks the callback for older ticks only when the list already holds between 1 and 99 ticks.
     * For example, 60 ticks gives a need of 40, but the callback receives no count. A null or
     * empty list triggers nothing.
     */
    private void requestMoreHistory() {
        if (viewModel.tickList != null && viewModel.tickList.size() > 0) {// 保证初始逐笔数据获取
            if (viewModel.tickList.size() >= 100) {
                return;
            }
            int needLimit = 100 - viewModel.tickList.size();
            if (needLimit <= 0) {
                return;
            }
            if (callback != null) {
                callback.onLoadMoreHistory();
            }
        }
    }

    /**
     * When opening, the level tab is made visible first; switchLevelView does nothing if level
     * flow is already enabled. Next, enableLevelFlow is flipped and the view model recomputes
     * isDeepTen. Deep mode attaches this class as scroll listener on both level lists; otherwise
     * nested scrolling and scroll bars are turned off. Row heights are then recomputed because
     * enableLevelFlow changes the available height. The callback is told shown or hidden according
     * to the resulting isDeepTen, not according to open.
     */
    private void setDetailOpen(boolean open) {
        if (open) {
            switchLevelView(true);
        }
        viewModel.enableLevelFlow.set(open);
        viewModel.updateDeepLevel();
        if (viewModel.isDeepTen.get()) {// 监听滚动事件，处理档位数据请求
            binding.rvSellLevels.addOnScrollListener(this);
            binding.rvBuyLevels.addOnScrollListener(this);
        } else {//屏蔽滚动
            binding.rvSellLevels.setNestedScrollingEnabled(false);
            binding.rvBuyLevels.setNestedScrollingEnabled(false);
            binding.rvSellLevels.setVerticalScrollBarEnabled(false);
            binding.rvBuyLevels.setVerticalScrollBarEnabled(false);
        }
        updateLayoutSizes();
        if (callback != null) {
            if (viewModel.isDeepTen.get()) {
                callback.onDetailShown();
            } else {
                callback.onDetailHidden();
            }
        }
        // goods is dereferenced here without a check, so setGoods must have been called before any
        // open or close.
        AnalysisUtil.addEventRecord(EventId.getInstance().Goods_Martrix, getPageId(), AnalysisUtil.getJsonString("open", open, "goodsId", goods.getGoodsId()));
    }

    private void hideDetail() {
        setDetailOpen(false);
    }

    /**
     * Resets both level lists to position 0. This is skipped while the user scrolls them or while
     * the level panel is hidden behind the trade detail.
     */
    private void scrollSideListsToTop() {
        if (mainListScrolling) {
            return;
        }
        if (fiveLevelLayout.getVisibility() == View.GONE) {
            return;
        }
        binding.rvSellLevels.setSelection(0);
        binding.rvBuyLevels.setSelection(0);
    }

    /**
     * Jumps the trade detail list to its last, newest record, unless the list is being scrolled,
     * is hidden or is empty.
     */
    private void scrollTradeListToBottom() {
        if (tradeListScrolling) {
            return;
        }
        if (tradeDetailView.getVisibility() == View.GONE) {
            return;
        }
        if (tradeRecyclerView != null && tradeRecyclerView.getCount() > 0) {
            tradeRecyclerView.setSelection(tradeRecyclerView.getCount() - 1);
        }
    }

    /**
     * Resets both big-order lists to position 0, unless one of them is moving or the auxiliary
     * panel is not shown.
     */
    private void scrollTickListsToTop() {
        if (tickListScrolling) {
            return;
        }
        if (!viewModel.showAuxiliary.get()) {
            return;
        }
        binding.rvBigBuy.setSelection(0);
        binding.rvBigSell.setSelection(0);
    }

    /**
     * With ten-level access, opens the detail panel and builds the matrix header views the first
     * time. Without it, goes to the Level2 flow with button code 0.
     */
    private void toggleDetail() {
        if (viewModel.showTenLevel.get()) {
            setDetailOpen(true);
            initLevelViews();
            if (callback != null) {
                callback.onLevelTwoEntered();
            }
        } else {
            reportLevel2Click(0);
        }
    }

    /**
     * 打开Level2页面并记录点击
     */
    private void reportLevel2Click(int btn) {
        // btn is 0 from toggleDetail, 1 from the ZLDD tab and 2 from the more link, and it is
        // logged with a type. Type 1 means not logged in. Type 3 means the free gain for
        // deeplevel2 is not 1 and the user came from share. Both of these open LEVEL2_INFO; every
        // other case logs type 2 and opens LEVEL2_SHARE. In landscape the activity orientation is
        // switched first.
        if (viewModel.showAuction.get()) {
            EMActivity act = page.getEMActivity();
            if (act instanceof QuoteHomeAct) {
                ((QuoteHomeAct) act).switchOrientation();
            }
        }
        if (!UserManager.getInstance().isLoggedIn()) {//未登录
            AppRouter.openRoute(page.getEMActivity(), RequestUrl.LEVEL2_INFO, pageId);
            AnalysisUtil.addEventRecord(EventId.getInstance().Goods_ClickBtnsL2State, pageId, AnalysisUtil.getJsonString("goodsId", goods != null ? goods.getGoodsId() : 0,
                    "btn", btn,
                    "type", 1));
        } else if (AccessManager.getInstance().getFreeGained("deeplevel2") != 1 && UserManager.getInstance().isFromShare) {
            AppRouter.openRoute(page.getEMActivity(), RequestUrl.LEVEL2_INFO, pageId);
            AnalysisUtil.addEventRecord(EventId.getInstance().Goods_ClickBtnsL2State, pageId, AnalysisUtil.getJsonString("goodsId", goods != null ? goods.getGoodsId() : 0,
                    "btn", btn,
                    "type", 3));
        } else {
            AppRouter.openRoute(page.getEMActivity(), RequestUrl.LEVEL2_SHARE, pageId);
            AnalysisUtil.addEventRecord(EventId.getInstance().Goods_ClickBtnsL2State, pageId, AnalysisUtil.getJsonString("goodsId", goods != null ? goods.getGoodsId() : 0,
                    "btn", btn,
                    "type", 2));
        }
    }

    /**
     * type is 1 for buy and -1 for sell. The method fills three optional parts: the level-one
     * header row, with its price coloured against lastClose, plus volume and order count; the
     * individual order volume slots; and an average-volume-per-order text. Non-positive values
     * show as dashes.
     */
    private void bindMatrixData(int type, MatrixDataResponse.MatrixData_Response.MatrixData data, int lastClose, LevelRowViews itemViews, List<TextView> orderViews, TextView totalOrderView, boolean isSellLevel) {
        if (data == null) {
            return;
        }

        if (itemViews != null) {

            if (data.getPrice() <= 0) {
                itemViews.valueView.setText("--");
                itemViews.valueView.setTextColor(ThemeUtil.getTheme().t1Color);
            } else {
                itemViews.valueView.setText(DataUtils.formatPrice(String.valueOf(data.getPrice()), goods.exchange, goods.category));
                itemViews.valueView.setTextColor(ColorUtils.getColorByLastClose(ThemeUtil.getTheme(), data.getPrice(), lastClose));
            }
            // The volume merge keeps the larger figure at the same price. For example, a matrix
            // volume of 500 at price 1020, when updateVolumeText last saw 650 at 1020, displays
            // 650.
            long vol = data.getVolume();
            // 同价位时取较大的挂单量
            if (type == 1 && data.getPrice() == buyPrice) {
                vol = Math.max(vol, buyVolume);
            } else if (type == -1 && data.getPrice() == sellPrice) {
                vol = Math.max(vol, sellVolume);
            }

            // The buy side always records its last price and volume. The sell side records them
            // only when its price equals sellPrice. updateVolumeText compares new level-one data
            // against these values.
            if (type == 1) {
                lastBuyPrice = data.getPrice();
                lastBuyVolume = vol;
            } else if (type == -1 && data.getPrice() == sellPrice) {
                lastSellPrice = data.getPrice();
                lastSellVolume = vol;
            }

            // The dash test uses the raw matrix volume, but the number shown is the merged vol.
            if (data.getVolume() <= 0) {
                itemViews.extraView.setText("--");
            } else {
                itemViews.extraView.setText(DataUtils.formatVolumeForDetail(vol, goods.exchange, goods.category) + handUnit);
            }

            if (data.getTotalOrderNum() <= 0) {
                itemViews.changeView.setText("--");
            } else {
                itemViews.changeView.setText(String.valueOf(data.getTotalOrderNum()));
            }
        }

        if (orderViews != null && orderViews.size() > 0) {

            // All slots are blanked first, so a shorter volume list than last time leaves no stale
            // text behind.
            for (int i = 0; i < orderViews.size(); i++) {
                orderViews.get(i).setText("");
            }

            int valSize = 0;
            // When there are more volumes than slots, the last slot becomes an ellipsis and one
            // fewer value is drawn. For example, with 32 slots and 50 volumes, 31 values are drawn
            // and slot 31 shows the ellipsis.
            if (data.top50OrderVol.length <= orderViews.size()) {
                valSize = data.top50OrderVol.length;
            } else {
                valSize = orderViews.size() - 1;
                orderViews.get(orderViews.size() - 1).setText("...");
                orderViews.get(orderViews.size() - 1).setTextColor(ThemeUtil.getTheme().t1Color);
            }


            for (int i = 0; i < valSize; i++) {
                orderViews.get(i).setTextColor(isSellLevel ? ThemeUtil.getTheme().c3Color : ThemeUtil.getTheme().c1Color);
                // Only the first order volume is underlined, through HTML markup passed to
                // Html.fromHtml.
                if (i == 0) {
                    orderViews.get(i).setText(Html.fromHtml("<u>" + DataUtils.formatVolume(data.top50OrderVol[i], goods.exchange, goods.category) + "</u>"));
                } else {
                    orderViews.get(i).setText(DataUtils.formatVolume(data.top50OrderVol[i], goods.exchange, goods.category));
                }
            }
        }

        if (totalOrderView != null) {
            long count = data.getTotalOrderNum();
            long vol = data.getVolume();

            // The text is the volume converted by getVolumeValue, divided by the total order count
            // through formatDivider with the mDecimalFormat1_max format, followed by the per-order
            // unit.
            String volTxt = DataUtils.formatDivider(DataUtils.getVolumeValue(vol, goods.exchange, goods.category), count, DataUtils.mDecimalFormat1_max) + handOrderUnit;
            totalOrderView.setText(volTxt);
        }
    }

    /**
     * The latest level-one price and volume are always stored for the side, even when level flow
     * is off, so that bindMatrixData can merge with them later. With flow on, the header volume is
     * raised only for the same price with a larger volume. For example, if 400 at 1020 was last
     * shown, a new 450 at 1020 displays 450, while 380 leaves 400 in place.
     */
    private void updateVolumeText(int type, LevelRowViews itemViews, int price, long vol) {
        int lastPrice = 0;
        long lastVol = 0;
        if (type == -1) {
            sellPrice = price;
            sellVolume = vol;
            lastPrice = lastSellPrice;
            lastVol = lastSellVolume;
        } else if (type == 1) {
            buyPrice = price;
            buyVolume = vol;
            lastPrice = lastBuyPrice;
            lastVol = lastBuyVolume;
        }

        if (!viewModel.enableLevelFlow.get()) {
            return;
        }

        if (price > 0 && price == lastPrice && vol > lastVol) {
            itemViews.extraView.setText(DataUtils.formatVolumeForDetail(vol, goods.exchange, goods.category) + handUnit);
        }
    }

    /**
     * 五档和明细互相切换
     */
    private void switchLevelView(boolean showFiveLevel) {
        // Returns at once while level flow is enabled, so tab switching works only in collapsed
        // mode. Otherwise one panel is shown and the other hidden, the active tab is coloured c1
        // and the other t1, the shown list snaps to its resting end, and the tab text is logged.
        if (viewModel.enableLevelFlow.get()) {
            return;
        }
        String s = "";
        if (showFiveLevel) {
            fiveLevelLayout.setVisibility(View.VISIBLE);
            tradeDetailView.setVisibility(View.GONE);

            fiveLevelTab.setTextColor(ThemeUtil.getTheme().c1Color);
            tradeDetailTab.setTextColor(ThemeUtil.getTheme().t1Color);

            scrollSideListsToTop();
            s = fiveLevelTab.getText().toString();
        } else {
            fiveLevelLayout.setVisibility(View.GONE);
            tradeDetailView.setVisibility(View.VISIBLE);

            fiveLevelTab.setTextColor(ThemeUtil.getTheme().t1Color);
            tradeDetailTab.setTextColor(ThemeUtil.getTheme().c1Color);

            scrollTradeListToBottom();
            s = tradeDetailTab.getText().toString();
        }

        // 点击统计
        AnalysisUtil.addEventRecord(EventId.getInstance().Goods_SwitchFiveDetail, getPageId(), AnalysisUtil.getJsonString("goodsId", goods.getGoodsId(), "name", s));
    }

    /**
     * Built lazily on the first tip click in onClick and reused for later clicks.
     */
    private void initTipPopup() {
        tipPopup = new BubbleTextBuilder(page.getContext())
                .setTextFromString(ResUtil.getRString(R.string.tip_trend_zlidd))
                .setPadding(ResUtil.dip2px(17.0F))
                .setPopupMarginX(ResUtil.dip2px(30.0F))
                .setPopupMarginY(ResUtil.dip2px(30.0F));
    }

    /**
     * Unlike the pageId field, this re-reads showAuction on every call, so it follows orientation
     * changes made after construction.
     */
    private String getPageId() {
        return viewModel.showAuction.get() ? PageId.getInstance().Goods_Landscape : PageId.getInstance().Goods_Portrait;
    }

    /**
     * Inflated without a parent, so the root has no layout params until the adapter attaches it as
     * its empty view.
     */
    private View createEmptyDetailView() {
        EmptyViewMinuteDetailBinding binding = DataBindingUtil.inflate(LayoutInflater.from(page.getEMActivity()), R.layout.empty_view_minute_detail, null, false);
        return binding.getRoot();
    }

    /**
     * Chooses the empty layout by level depth: ten-level when showTenLevel is true; otherwise
     * three-level for goods where DataUtils.isXSB is true, and five-level for the rest. bLevelSell
     * is passed to the layout's selected variable.
     */
    private View createEmptyLevelView(boolean bLevelSell) {
        View root;
        if (viewModel.showTenLevel.get()) {
            EmptyViewMinuteTenLevBinding binding = DataBindingUtil.inflate(LayoutInflater.from(page.getEMActivity()), R.layout.empty_view_minute_ten_lev, null, false);
            binding.setSelected(bLevelSell);
            root = binding.getRoot();
        } else {
            if (DataUtils.isXSB(goods.exchange, goods.category)) {
                EmptyViewMinuteThreeLevBinding binding = DataBindingUtil.inflate(LayoutInflater.from(page.getEMActivity()), R.layout.empty_view_minute_three_lev, null, false);
                binding.setSelected(bLevelSell);
                root = binding.getRoot();
            } else {
                EmptyViewMinuteFiveLevBinding binding = DataBindingUtil.inflate(LayoutInflater.from(page.getEMActivity()), R.layout.empty_view_minute_five_lev, null, false);
                binding.setSelected(bLevelSell);
                root = binding.getRoot();
            }
        }
        return root;
    }

    private View createEmptyTickView(boolean bLevelSell) {
        EmptyViewMinuteZlddBinding binding = DataBindingUtil.inflate(LayoutInflater.from(page.getEMActivity()), R.layout.empty_view_minute_zldd, null, false);
        binding.setSelected(bLevelSell);
        return binding.getRoot();
    }

    // =====================Init

    private void initTabs() {
        // Wires the tab rows, the close text and both tab labels to onClick. The level title comes
        // from the view model, the level tab starts highlighted, and row heights are sized at the
        // end.
        binding.rowLevelFive.setOnClickListener(this);
        binding.rowLevelTen.setOnClickListener(this);
        binding.rowTabZldd.setOnClickListener(this);
        binding.tvCloseDetail.setOnClickListener(this);

        // *************五档盘口
        fiveLevelTab = (TextView) page.findView(R.id.tv_five_level);
        tradeDetailTab = (TextView) page.findView(R.id.tv_trade_detail);

        fiveLevelTab.setText(viewModel.getLevelTitle());
        fiveLevelTab.setTextColor(ThemeUtil.getTheme().c1Color);
        tradeDetailTab.setTextColor(ThemeUtil.getTheme().t1Color);

        fiveLevelTab.setOnClickListener(this);
        tradeDetailTab.setOnClickListener(this);
        binding.popZlddTip.setOnClickListener(this);
        binding.tvMoreZldd.setOnClickListener(this);

        updateLayoutSizes();
    }

    /**
     * Sets empty views on both level adapters, then applies the same deep/non-deep scroll setup as
     * setDetailOpen. Only portrait deep mode also installs this class through
     * setMyOnScrollListener. The method runs from initSideRecyclers and again on every resetData,
     * where the deep flag may have changed.
     */
    private void initSideLists() {
        viewModel.sellAdapter.setEmptyView(createEmptyLevelView(true));
        viewModel.buyAdapter.setEmptyView(createEmptyLevelView(false));
        if (viewModel.isDeepTen.get()) {// 监听滚动事件，处理档位数据请求
            binding.rvSellLevels.addOnScrollListener(this);
            binding.rvBuyLevels.addOnScrollListener(this);
        } else {//屏蔽滚动
            binding.rvSellLevels.setNestedScrollingEnabled(false);
            binding.rvBuyLevels.setNestedScrollingEnabled(false);
            binding.rvSellLevels.setVerticalScrollBarEnabled(false);
            binding.rvBuyLevels.setVerticalScrollBarEnabled(false);
        }
        if (!viewModel.showAuction.get() && viewModel.isDeepTen.get()) {
            binding.rvSellLevels.setMyOnScrollListener(this);
            binding.rvBuyLevels.setMyOnScrollListener(this);
        }
    }

    /**
     * One-time lookup of the matrix panel views. The header rows get the default labels for sell 1
     * and buy 1.
     */
    private void initLevelViews() {
        if (sideListsInited) {
            return;
        }
        sideListsInited = true;

        View marketLayout = page.findView(R.id.ll_handicap_five_level_market);
        View saleHeader = marketLayout.findViewById(R.id.sale_header);
        TextView label = saleHeader.findViewById(R.id.label);
        label.setText("卖" + 1); // 默认卖1
        TextView amountLabel = saleHeader.findViewById(R.id.amount_label);
        TextView changeLabel = saleHeader.findViewById(R.id.khlabel);
        TextView percentLabel = saleHeader.findViewById(R.id.rise_fall_label);
        sellFirstLevel = new LevelRowViews(saleHeader, label, amountLabel, changeLabel, percentLabel);

        View buyHeader = marketLayout.findViewById(R.id.buy_header);
        label = buyHeader.findViewById(R.id.label);
        label.setText("买" + 1); // 默认买1
        amountLabel = buyHeader.findViewById(R.id.amount_label);
        changeLabel = buyHeader.findViewById(R.id.khlabel);
        percentLabel = buyHeader.findViewById(R.id.rise_fall_label);
        buyFirstLevel = new LevelRowViews(buyHeader, label, amountLabel, changeLabel, percentLabel);


        // Slot ids sale_count1 to sale_count8 are resolved by name through getResIdByStr, and four
        // views are appended per row in the order price, amount, change1, change2. Slot index i
        // therefore belongs to row i/4+1 and column i%4; for example, slot 13 is the tv_amount of
        // row 4.
        for (int i = 1; i <= 8; i++) {
            View countLayout = marketLayout.findViewById(ResUtil.getResIdByStr("id", "sale_count", i));
            TextView t1 = countLayout.findViewById(R.id.tv_price);
            TextView t2 = countLayout.findViewById(R.id.tv_amount);
            TextView t3 = countLayout.findViewById(R.id.tv_change1);
            TextView t4 = countLayout.findViewById(R.id.tv_change2);
            saleCountViews.add(t1);
            saleCountViews.add(t2);
            saleCountViews.add(t3);
            saleCountViews.add(t4);
        }

        for (int i = 1; i <= 8; i++) {
            View countLayout = marketLayout.findViewById(ResUtil.getResIdByStr("id", "buy_count", i));
            TextView t1 = countLayout.findViewById(R.id.tv_price);
            TextView t2 = countLayout.findViewById(R.id.tv_amount);
            TextView t3 = countLayout.findViewById(R.id.tv_change1);
            TextView t4 = countLayout.findViewById(R.id.tv_change2);
            buyCountViews.add(t1);
            buyCountViews.add(t2);
            buyCountViews.add(t3);
            buyCountViews.add(t4);
        }

        sellTotalView = marketLayout.findViewById(R.id.tv_txt_active_sell);
        buyTotalView = marketLayout.findViewById(R.id.tv_txt_active_buy);
    }

    /**
     * The sell list uses a reversed vertical layout manager, so its first item sits at the bottom,
     * next to the buy list, whose layout runs top down. The touch listeners enable tap-to-switch
     * in onTouch.
     */
    private void initSideRecyclers() {
        fiveLevelLayout.setVisibility(View.VISIBLE);
        fiveLevelLayout.setOnClickListener(this);
        binding.rvSellLevels.setLayoutManager(new LinearLayoutManager(page.getEMActivity(), LinearLayoutManager.VERTICAL, true));
        binding.rvSellLevels.setReverseLayout(true);
        binding.rvSellLevels.setOnTouchListener(this);
        binding.rvBuyLevels.setLayoutManager(new LinearLayoutManager(page.getEMActivity()));
        binding.rvBuyLevels.setOnTouchListener(this);
        initSideLists();
    }

    /**
     * The trade detail panel starts hidden because the level panel is the default. Scroll events
     * drive the return-to-bottom timer and the history request at position 0.
     */
    private void initTradeRecycler() {
        tradeDetailView.setVisibility(View.GONE);
        tradeDetailView.setOnClickListener(this);
        tradeRecyclerView.setLayoutManager(new LinearLayoutManager(page.getEMActivity()));
        tradeRecyclerView.addOnScrollListener(this);
        tradeRecyclerView.setOnTouchListener(this);
        if (!viewModel.showAuction.get()) {
            tradeRecyclerView.setMyOnScrollListener(this);
        }
        viewModel.tickAdapter.setEmptyView(createEmptyDetailView());
    }

    /**
     * Set up only when the ZLDD tab is first opened. The sell list is reversed like the level sell
     * list, and portrait mode also installs the custom scroll listener.
     */
    private void initTickLists() {
        if (zlddInited) {
            return;
        }
        zlddInited = true;

        binding.rvBigSell.setLayoutManager(new LinearLayoutManager(page.getEMActivity(), LinearLayoutManager.VERTICAL, true));
        binding.rvBigSell.setReverseLayout(true);
        binding.rvBigSell.addOnScrollListener(this);
        binding.ivZlddClose.setOnClickListener(this);
        viewModel.bigSellAdapter.setEmptyView(createEmptyTickView(true));

        binding.rvBigBuy.setLayoutManager(new LinearLayoutManager(page.getEMActivity()));
        binding.rvBigBuy.addOnScrollListener(this);
        viewModel.bigBuyAdapter.setEmptyView(createEmptyTickView(false));

        if (!viewModel.showAuction.get()) {
            binding.rvBigSell.setMyOnScrollListener(this);
            binding.rvBigBuy.setMyOnScrollListener(this);
        }
    }

    /** Requests the buy/sell level data again. */
    public void refresh() {
        subscribeDetailData();
    }

    /**
     * Empties the tick list and blanks the matrix totals and order slots; header rows and level
     * lists are left as they are. The null checks cover calls made before initLevelViews has run.
     */
    public void clearViews() {
        if (viewModel.tickList != null) {
            viewModel.tickList.clear();
        }
        if (sellTotalView != null) {
            sellTotalView.setText("");
        }
        if (buyTotalView != null) {
            buyTotalView.setText("");
        }
        if (saleCountViews != null) {
            for (int i = 0; i < saleCountViews.size(); i++) {
                saleCountViews.get(i).setText("");
            }
        }
        if (buyCountViews != null) {
            for (int i = 0; i < buyCountViews.size(); i++) {
                buyCountViews.get(i).setText("");
            }
        }
    }

    public void setGoods(Goods goods) {
        this.goods = goods;
    }

    public void setCallback(DetailCallback callback) {
        this.callback = callback;
    }

    /**
     * Trade direction 1 fills the buy side and 2 the sell side; null entries and other directions
     * are skipped. When several entries share a direction, the later entry overwrites the earlier
     * one on screen.
     */
    public void updateMatrixData(MatrixDataResponse.MatrixData_Response.MatrixData[] matrixDataRes, int lastClose) {
        if (matrixDataRes == null || matrixDataRes.length <= 0) {
            return;
        }
        for (int i = 0; i < matrixDataRes.length; i++) {
            MatrixDataResponse.MatrixData_Response.MatrixData data = matrixDataRes[i];
            if (data == null) {
                continue;
            }
            if (data.getTradeDirection() == 1) {
                bindMatrixData(1, data, lastClose, buyFirstLevel, buyCountViews, buyTotalView, false);
            } else if (data.getTradeDirection() == 2) {
                bindMatrixData(-1, data, lastClose, sellFirstLevel, saleCountViews, sellTotalView, true);
            }
        }
    }

    public long getLastTime() {
        return lastTime;
    }

    /**
     * The three init steps depend on the binding and the panel fields assigned just above, so this
     * order must be kept.
     */
    public void bindPage(PageMinuteBinding binding) {
        this.binding = binding;

        fiveLevelLayout = binding.llFiveLevel;
        tradeDetailView = binding.llTradeDetail;
        tradeRecyclerView = binding.rvTradeList;

        initTabs();
        initSideRecyclers();
        initTradeRecycler();
    }

    @Override
    public void onClick(View v) {
        // Routes by view id. Ten-level-gated actions (the ten-level row, the ZLDD tab and the more
        // link) fall back to reportLevel2Click when ten-level is unavailable. The close text hides
        // the detail if level flow is enabled and otherwise goes through toggleDetail.
        if (v.getId() == R.id.row_level_five) {
            hideDetail();
        } else if (v.getId() == R.id.row_level_ten) {
            toggleDetail();
        } else if (v.getId() == R.id.mLlFiveLevel || v.getId() == R.id.tv_five_level) {
            switchLevelView(true);
        } else if (v.getId() == R.id.tv_trade_detail || v.getId() == R.id.mLlTradeDetail) {
            switchLevelView(false);
        } else if (v.getId() == R.id.iv_zldd_close) {
            viewModel.showAuxiliary.set(false);
            AnalysisUtil.addEventRecord(EventId.getInstance().Goods_ZLDD, getPageId(), AnalysisUtil.getJsonString("open", false, "goodsId", goods.getGoodsId()));
        } else if (v.getId() == R.id.pop_zldd_tip) {
            // The popup is created on the first tap and reused afterwards.
            if (tipPopup == null) {
                initTipPopup();
            }
            tipPopup.showAt(v);
        } else if (v.getId() == R.id.row_tab_zldd) {
            if (viewModel.showTenLevel.get()) {
                initTickLists();
                viewModel.showAuxiliary.set(true);
                scrollTickListsToTop();
                if (callback != null) {
                    callback.onZlddOpened();
                }
                AnalysisUtil.addEventRecord(EventId.getInstance().Goods_ZLDD, getPageId(), AnalysisUtil.getJsonString("open", true, "goodsId", goods.getGoodsId()));
            } else {
                reportLevel2Click(1);
            }
        } else if (v.getId() == R.id.tv_more_zldd) {
            if (viewModel.showTenLevel.get()) {
                TickDetailAty.start(page.getEMActivity(), goods);
            } else {
                reportLevel2Click(2);
            }
        } else if (v.getId() == R.id.tv_close_detail) {
            if (viewModel.enableLevelFlow.get()) {
                hideDetail();
            } else {
                toggleDetail();
            }
        }
    }

    /**
     * Each list group keeps its own scrolling flag: any non-idle state sets it, and idle clears
     * it. When a list comes to rest away from its resting end, a reset message is re-armed for 10
     * seconds and replaces any pending one, so the timer restarts after every scroll.
     */
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (recyclerView == null) {
            return;
        }
        if (recyclerView == tradeRecyclerView) {
            EMNestRecyclerView rv = (EMNestRecyclerView) recyclerView;
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                tradeListScrolling = false;

                if (!rv.isAtBottom()) {// 滚动到底部的，不启动timer
                    handler.removeMessages(msgScrollTrade);
                    // 10秒后滚动到底部
                    handler.sendEmptyMessageDelayed(msgScrollTrade, 10 * 1000);
                }
                // Coming to rest at the top of the trade list asks for older records, subject to
                // the 100-record cap in requestMoreHistory.
                if (rv.getFirstVisiblePosition() == 0) {//请求更多逐笔数据
                    requestMoreHistory();
                }
            } else {
                tradeListScrolling = true;
            }
        } else if (recyclerView == binding.rvSellLevels || recyclerView == binding.rvBuyLevels) {// 五档和五档盘口滚动事件回调
            EMNestRecyclerView rv = (EMNestRecyclerView) recyclerView;
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                mainListScrolling = false;

                // The sell list counts as displaced when it is not at the bottom, and the buy list
                // when it is not at the top. This matches the reversed layout of the sell list.
                if (recyclerView == binding.rvSellLevels && !rv.isAtBottom() ||
                        recyclerView == binding.rvBuyLevels && !rv.isAtTop()) {
                    handler.removeMessages(msgScrollLevels);
                    // 10秒后复位
                    handler.sendEmptyMessageDelayed(msgScrollLevels, 10 * 1000);
                }
                // 滚动到最后一项时请求档位数据
                if (rv.getLastVisiblePosition() == rv.getCount() - 1) {
                    subscribeDetailData();
                }
            } else {
                mainListScrolling = true;
            }

        } else if (recyclerView == binding.rvBigBuy || recyclerView == binding.rvBigSell) {// 大卖大买滚动事件回调
            // The same timer rule applies to the big-order lists. Here the buy list must be at the
            // bottom and the sell list at the top to skip the reset.
            EMNestRecyclerView rv = (EMNestRecyclerView) recyclerView;
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                tickListScrolling = false;

                if (recyclerView == binding.rvBigBuy && !rv.isAtBottom() ||
                        recyclerView == binding.rvBigSell && !rv.isAtTop()) {
                    handler.removeMessages(msgScrollTicks);
                    // 10秒后复位
                    handler.sendEmptyMessageDelayed(msgScrollTicks, 10 * 1000);
                }
            } else {
                tickListScrolling = true;
            }
        }
    }

    /**
     * 点击切换五档和逐笔明细
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // A gesture counts as a tap when no move drifted 20 px or more on either axis. On up, a
        // tap on a view with id rv_five_level_sale or hsv_five_level_sale shows trade detail, and
        // a tap on mRvTradeList shows the levels. The method returns false, so the list still gets
        // the event and scrolls normally.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchDownX = (int) (event.getX());
            touchDownY = (int) (event.getY());
            isTapGesture = true;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (Math.abs(event.getX() - touchDownX) >= touchSlop || Math.abs(event.getY() - touchDownY) >= touchSlop) {
                isTapGesture = false;
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (isTapGesture && (Math.abs(event.getX() - touchDownX) < touchSlop || Math.abs(event.getY() - touchDownY) < touchSlop)) {
                if (v.getId() == R.id.rv_five_level_sale || v.getId() == R.id.hsv_five_level_sale) {
                    switchLevelView(false);
                } else if (v.getId() == R.id.mRvTradeList) {
                    switchLevelView(true);
                }
            }
            // Resetting on up means the next gesture starts without leftover coordinates.
            touchDownX = touchDownY = 0;
            isTapGesture = false;
        }
        return false;
    }


    /**
     * 更新adapter和item布局高度
     */
    public void updateLayoutSizes() {
        // Available height is the chart height in portrait, reduced by y120 when tabIndex is above
        // 0, or the screen width less y116 and y114 in landscape; y22 is always subtracted as
        // well. Collapsed mode subtracts a further y156 for level rows.
        if (viewModel == null) {
            return;
        }

        int totalHeight;
        int offset;

        if (viewModel.showAuction.get()) {
            totalHeight = DataModule.SCREEN_WIDTH - ResUtil.getRDimensionPixelSize(R.dimen.y116);
            offset = ResUtil.getRDimensionPixelSize(R.dimen.y114);
        } else {
            totalHeight = AppUtil.getQuotePortChartHeight();
            offset = viewModel.tabIndex.get() > 0 ? ResUtil.getRDimensionPixelSize(R.dimen.y120) : 0;
        }

        offset += ResUtil.getRDimensionPixelSize(R.dimen.y22);
        int maxLevelHeight = totalHeight - offset;
        float levelsHeight;

        //根据当前盘口类型计算尺寸
        if (viewModel.enableLevelFlow.get()) {
            levelsHeight = maxLevelHeight;
        } else {
            levelsHeight = maxLevelHeight - ResUtil.getRDimensionPixelSize(R.dimen.y156);
        }


        int orderHeight, orderHeightForsale = 0, tickItemHeight;

        // Ten-level mode subtracts y150 when the view model supports deep levels for these goods,
        // then divides by 22 in deep mode or by 20 otherwise; five-level mode divides by 10. For
        // example, with maxLevelHeight 880 in collapsed mode and y156 at 156, five-level rows are
        // 724/10, rounded to 72.
        if (viewModel.showTenLevel.get()) {
            float tenLevelHeight = viewModel.isDeepLevelSupported(viewModel.goods.get(), viewModel.showTenLevel.get())
                    ? levelsHeight - ResUtil.getRDimensionPixelSize(R.dimen.y150) : levelsHeight;
            orderHeight = Math.round(tenLevelHeight / (viewModel.isDeepTen.get() ? 22.0f : levelRowLimit * 2));
        } else {
            orderHeight = Math.round(levelsHeight / levelRowLimit);
        }

        // maxLevelHeight / 20 is integer division, so 890 gives 44 before the rounding step.
        tickItemHeight = Math.round(maxLevelHeight / 20);

        viewModel.sellAdapter.tenLevel = (viewModel.showTenLevel.get());
        viewModel.sellAdapter.itemHeight = orderHeight;

        viewModel.buyAdapter.tenLevel = (viewModel.showTenLevel.get());
        viewModel.buyAdapter.itemHeight = orderHeight;

        // The trade tick rows always divide by 10, subtracting y150 whenever ten-level is shown,
        // whatever the deep-level support.
        orderHeightForsale = Math.round((levelsHeight - (viewModel.showTenLevel.get() ? ResUtil.getRDimension(R.dimen.y150) : 0)) / levelRowLimit);
        viewModel.tickAdapter.itemHeight = orderHeightForsale;

        viewModel.sellAdapter.notifyDataSetChanged();
        viewModel.buyAdapter.notifyDataSetChanged();
        viewModel.tickAdapter.notifyDataSetChanged();

        View root = binding.sellSummary.getRoot();
        ViewGroup.LayoutParams params = root.getLayoutParams();
        params.height = orderHeight;
        root.setLayoutParams(params);

        root = binding.buySummary.getRoot();
        params = root.getLayoutParams();
        params.height = orderHeight;
        root.setLayoutParams(params);

        if ((viewModel.bigSellAdapter != null)) {
            viewModel.bigSellAdapter.itemHeight = tickItemHeight;
        }
        if ((viewModel.bigBuyAdapter != null)) {
            viewModel.bigBuyAdapter.itemHeight = tickItemHeight;
        }
    }

    // =====================Status Updating
    public void resetData() {
        // Refreshes the title and heights, and zeroes lastTime so the next subscribeDetailData
        // sends 0. It empties both level lists and re-runs the scroll setup for the current deep
        // flag.
        fiveLevelTab.setText(viewModel.getLevelTitle());
        updateLayoutSizes();
        lastTime = 0;

        viewModel.sellLevels.clear();
        viewModel.buyLevels.clear();
        initSideLists();
    }

    /**
     * True only when both level lists rest at the top and no level scroll is in progress.
     */
    public boolean isSideListsIdle() {
        return binding.rvSellLevels.isAtTop() && binding.rvBuyLevels.isAtTop() && !mainListScrolling;
    }

    /**
     * Same test for the two big-order lists, using the tick scrolling flag.
     */
    public boolean isTickListsIdle() {
        return binding.rvBigSell.isAtTop() && binding.rvBigBuy.isAtTop() && !tickListScrolling;
    }

    // =====================Data Updating

    public void handleOrderData(ApiResult orderData) {
        // Expects data to be an array of two lists, sell at index 0 and buy at index 1. A non-zero
        // code, null data or a different length is ignored.
        if (orderData.code != 0 || orderData.data == null) {
            return;
        }
        // 两个数组，分别为卖盘和买盘档位
        ArrayList<GoodsInfo>[] any = (ArrayList<GoodsInfo>[]) orderData.data;
        if (any == null || any.length != 2) {
            return;
        }
        // In deep mode, updates arriving while the level lists scroll are dropped, lastTime
        // included, so the next request reuses the older tag. A side with more than 10 entries
        // shows all but the last as rows, and the last becomes a summary whose code is its type
        // plus the level suffix; for example, 11 sell entries give 10 rows and one summary. The
        // sell side's summary goes into buyLevelSummary and the buy side's into sellLevelSummary.
        if (viewModel.isDeepTen.get()) {
            if (!mainListScrolling) {
                lastTime = DataUtils.convertToLong(orderData.tag);
                // 卖盘明细数据
                viewModel.sellLevels.clear();
                if (Util.isNotEmpty(any[0])) {
                    if (any[0].size() > levelRowLimit) {
                        viewModel.sellLevels.addAll(any[0].subList(0, any[0].size() - 1));
                        GoodsInfo level10 = any[0].get(any[0].size() - 1);
                        if (level10 != null) {
                            level10.code = level10.type + "档";
                        }
                        viewModel.buyLevelSummary.set(level10);
                    } else {
                        viewModel.sellLevels.addAll(any[0]);
                        viewModel.buyLevelSummary.set(null);
                    }
                } else {
                    viewModel.buyLevelSummary.set(null);
                }
                // 买盘盘口数据
                viewModel.buyLevels.clear();
                if (Util.isNotEmpty(any[1])) {
                    if (any[1].size() > levelRowLimit) {
                        viewModel.buyLevels.addAll(any[1].subList(0, any[1].size() - 1));
                        GoodsInfo level10 = any[1].get(any[1].size() - 1);
                        if (level10 != null) {
                            level10.code = level10.type + "档";
                        }
                        viewModel.sellLevelSummary.set(level10);
                    } else {
                        viewModel.buyLevels.addAll(any[1]);
                        viewModel.sellLevelSummary.set(null);
                    }
                } else {
                    viewModel.sellLevelSummary.set(null);
                }
            }
        } else {
            // Outside deep mode both sides are replaced whole, with no summary split, and lastTime
            // is updated whether or not a list is scrolling.
            viewModel.sellLevels.clear();
            viewModel.sellLevels.addAll(any[0]);

            viewModel.buyLevels.clear();
            viewModel.buyLevels.addAll(any[1]);
            lastTime = DataUtils.convertToLong(orderData.tag);
        }
        // 更新数据刷新UI之后
        if (Util.isNotEmpty(any[0])) {
            // Level one of each side feeds updateVolumeText, using the entry's category field as
            // the price. This also runs when the deep update above was dropped.
            updateVolumeText(-1, sellFirstLevel, any[0].get(0).category, any[0].get(0).volume);
        }
        if (Util.isNotEmpty(any[1])) {
            updateVolumeText(1, buyFirstLevel, any[1].get(0).category, any[1].get(0).volume);
        }
    }

    public void appendTradeRecords(List<IndicatorValue> data, boolean bHistory) {
        // History is prepended and the list jumps to index data.size(), where the previously first
        // record now sits. For example, 20 older ticks move the old first row to index 20, so the
        // rows on screen stay put.
        if (bHistory) {
            viewModel.tickList.addAll(0, data);
            tradeRecyclerView.setSelection(data.size());
        } else {
            // Live records are appended. When the panel is hidden, nothing is visible, or the last
            // row is visible, the list is trimmed to its last 100 and follows the newest record.
            // Otherwise the user is reading older rows, and nothing is trimmed or moved.
            boolean canKeepLast = (tradeDetailView.getVisibility() == View.GONE || tradeRecyclerView.getLastVisiblePosition() == -1 || tradeRecyclerView.getLastVisiblePosition() == tradeRecyclerView.getCount() - 1);
            viewModel.tickList.addAll(data);
            if (canKeepLast) {
                trimToLimit(viewModel.tickList);
            }
            if (canKeepLast) {
                scrollTradeListToBottom();
            }
        }
    }

    public void handleTickData(ApiResult result) {
        // Dropped when the auxiliary panel is hidden, while the level lists scroll, or on a failed
        // or empty result.
        if (!viewModel.showAuxiliary.get() || mainListScrolling || result.code != 0 || result.data == null) {
            return;
        }

        TrendViewModel.BigOrderBundle any = (TrendViewModel.BigOrderBundle) result.data;

        /*- 列表在顶部时裁剪缓存 -*/
        boolean canKeepLast = binding.rvBigSell.getFirstVisiblePosition() == -1
                || binding.rvBigSell.getFirstVisiblePosition() == 0
                || binding.rvBigBuy.getFirstVisiblePosition() == -1
                || binding.rvBigBuy.getFirstVisiblePosition() == 0;

        if (Util.isNotEmpty(any.sellTitle)) {//大卖标题
            viewModel.sellVolumeTitle.set(any.sellTitle);
        }
        if (Util.isNotEmpty(any.sellOrders)) {
            // A trade index of 0 replaces the whole list. An index equal to the view model's
            // current big-sell index inserts the new orders at the front. Any other index is
            // ignored; the buy side below follows the same rule.
            if (any.sellTradeIndex == 0) {
                viewModel.bigSellOrders.clear();
                viewModel.bigSellOrders.addAll(any.sellOrders);
            } else if (any.sellTradeIndex == viewModel.getBigSellIndex()) {
                viewModel.bigSellOrders.addAll(0, any.sellOrders);
            }
        }

        if (Util.isNotEmpty(any.buyTitle)) {//大买标题
            viewModel.buyVolumeTitle.set(any.buyTitle);
        }

        if (Util.isNotEmpty(any.buyOrders)) {
            if (any.buyTradeIndex == 0) {
                viewModel.bigBuyOrders.clear();
                viewModel.bigBuyOrders.addAll(any.buyOrders);
            } else if (any.buyTradeIndex == viewModel.getBigBuyIndex()) {
                viewModel.bigBuyOrders.addAll(0, any.buyOrders);
            }
        }

        // Trimming happens only when one of the lists is empty or at its first position, so a user
        // reading further down keeps the tail rows.
        if (canKeepLast) {
            trimCachedLists();
        }
    }


    /**
     * Hooks to the hosting page. onLevelTwoEntered fires after toggleDetail opens the panel, and
     * onLoadMoreHistory comes from requestMoreHistory. setDetailOpen calls onDetailShown or
     * onDetailHidden according to deep mode, and onZlddOpened fires when the ZLDD tab opens.
     */
    public interface DetailCallback {
        void onLevelTwoEntered();

        void onLoadMoreHistory();

        void onDetailHidden();

        void onDetailShown();

        void onZlddOpened();
    }
}
