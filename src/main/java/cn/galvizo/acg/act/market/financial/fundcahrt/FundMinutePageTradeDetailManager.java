/*
 * Drives the order-book side panel of a fund minute page: it wires click, touch and scroll
 * listeners onto a bound layout, switches between the level panel and the tick list, opens the
 * detailed level view and the big-order (zldd) lists, and writes incoming market data into the
 * view model's lists and into the first buy and sell row views. bindBinding must run before any
 * method that reads binding or the panel fields. initViewHolders, reached through onToggleDetail,
 * must run before fillTradeRow and updateVolumeText can write row views. Scroll state is tracked
 * per list: data refreshes and auto-scrolls check these flags, and a list left resting away from
 * its newest edge is moved back by a handler message ten seconds later. Level-2 rights decide
 * whether a detail button opens its view or routes to an info or share page.
 */
package cn.galvizo.acg.act.market.financial.fundcahrt;

import cn.galvizo.acg.act.quote.IndicatorValue;
import cn.galvizo.acg.act.quote.GoodsInfo;
import cn.galvizo.acg.act.quote.LevelRowViews;
import cn.galvizo.acg.helper.BubbleTextBuilder;

import config.AppConfig;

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

import cn.galvizo.acg.act.quote.QuoteHomeAct;
import cn.galvizo.acg.act.quote.TickDetailAty;
import cn.galvizo.acg.data.RequestUrl;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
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
import cn.galvizo.emstock.databinding.PageFundMinuteBinding;
import cn.galvizo.sky.libs.act.EMActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import cn.galvizo.sky.libs.http.ApiResult;

import cn.galvizo.acg.helper.router.AppRouter;
import cn.galvizo.acg.helper.access.AccessManager;

import nano.MatrixDataResponse;

import cn.galvizo.acg.widget.TipPopup;

/**
 * One instance serves as the click, touch and scroll listener for all of its own views, so every
 * callback dispatches on the view id or on the identity of the RecyclerView.
 */
public class FundMinutePageTradeDetailManager extends RecyclerView.OnScrollListener implements View.OnClickListener, View.OnTouchListener {

    private BindingPageImpl page;
    private PageFundMinuteBinding binding;
    private FundMinuteViewModel viewModel;
    private TradeDetailListener listener;
    private Goods goods = null;


    /**
     * Tag of the last accepted level response, sent as the cursor by loadTradeHistory; reset()
     * sets it back to 0.
     */
    private long lastTimestamp = 0;
    /**
     * True while either level list is not idle. It freezes deep-level updates in handleTradeData,
     * blocks handleZlddData and makes refreshTopPanel return early.
     */
    private boolean detailListScrolling = false;
    /**
     * Panel references are taken from the binding in bindBinding and are null before that.
     */
    private LinearLayout fiveLevelPanel = null;
    private boolean tickListScrolling = false;
    private View tickPanel = null;
    private EMNestRecyclerView tickList = null;
    private TextView fiveLevelTab = null;
    private TextView tickTab = null;

    /**
     * Coordinates of the ACTION_DOWN, used by onTouch to tell a tap from a drag.
     */
    private int touchDownX = 0;
    private int touchDownY = 0;
    private boolean isClickCandidate = false;

    /**
     * Guards initViewHolders so the per-order view lists are filled only once and never appended
     * to twice.
     */
    private boolean levelsInitialized = false;

    /**
     * Each list ends up with 32 views (8 rows of 4 cells) after initViewHolders; they show the
     * individual order volumes at the first level.
     */
    private List<TextView> sellCountViews = new ArrayList<>();
    private List<TextView> buyCountViews = new ArrayList<>();

    /**
     * sellPrice/buyPrice and their volumes hold the latest first-level values from
     * handleTradeData; the prev fields hold what fillTradeRow last displayed, so updateVolumeText
     * only raises a shown volume at an unchanged price.
     */
    private int sellPrice, buyPrice, prevSellPrice, prevBuyPrice;
    private long sellVolume, buyVolume, prevSellVolume, prevBuyVolume;
    private TextView sellSummaryView, buySummaryView;

    private LevelRowViews buyHolder, sellHolder;

    /**
     * Set on the first open so initZlddList attaches layout managers and empty views only once.
     */
    private boolean zlddAttached;
    private boolean zlddListScrolling = false;
    private String pageId = "";

    /**
     * Created lazily on the first share click, then reused.
     */
    private BubbleTextBuilder loadingDialog;

    /**
     * Callbacks to the host page for opening views and paging older data; the level callbacks
     * report whether the deep (ten-level) or five-level view is active.
     */
    public interface TradeDetailListener {
        void onDetailOpened();

        void onZlddOpened();

        void loadMoreHistory();

        void showFiveLevelView();
        void showTenLevelView();
    }

    /**
     * The binding is not available yet, so bindBinding must follow before the panel is used.
     */
    public FundMinutePageTradeDetailManager(BindingPageImpl page, FundMinuteViewModel viewModel) {
        this.page = page;
        this.viewModel = viewModel;

        this.pageId = PageId.getInstance().Financial_FundDetail;
    }

    /**
     * Keeps the first 100 entries of each zldd list. Newer orders are prepended by handleZlddData,
     * so the oldest entries at the tail are dropped; for example, 130 entries lose indices 100 to
     * 129.
     */
    private void trimCache() {
        if (viewModel.zlddItemsOne.size() > 100) {
            viewModel.zlddItemsOne.subList(100, viewModel.zlddItemsOne.size()).clear();
        }
        if (viewModel.zlddItemsTwo.size() > 100) {
            viewModel.zlddItemsTwo.subList(100, viewModel.zlddItemsTwo.size()).clear();
        }
    }
    /**
     * Requests level data with lastTimestamp as the cursor. The result is applied only if
     * deep-level mode is still on when it arrives, and errors are ignored.
     */
    private void loadTradeHistory() {
        viewModel.requestBuyingSelling(new Observer<ApiResult>(){

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApiResult result) {
                if (viewModel.deepLevel.get()){
                    handleTradeData(result);
                }

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        },getLastTimestamp(),true);
    }

    /**
     * Asks the host for older trades only while the tick list is non-empty and holds fewer than
     * 100 rows. With 60 rows there is room for 40 and the listener is called; with an empty list
     * or 100 or more rows nothing happens.
     */
    private void loadMoreHistory() {
        if (viewModel.tickItems != null && viewModel.tickItems.size() > 0) {
            if (viewModel.tickItems.size() >= 100) return;

            int mount = 100 - viewModel.tickItems.size();
            if(mount<=0) return;
            if (listener != null)
                listener.loadMoreHistory();
        }
    }

    /**
     * switchPanel(true) runs before detailOpen is set, because switchPanel returns early once
     * detailOpen is true; the reverse order would leave the previous panel showing.
     */
    private void toggleTradeDetail(boolean open) {
        if (open) {
            switchPanel(true);
        }
        viewModel.detailOpen.set(open);

        viewModel.onDetailToggled();

        // In deep-level mode the level lists need scroll callbacks for paging and idle tracking;
        // otherwise they are fixed-height, with nested scrolling and scrollbars turned off.
        if (viewModel.deepLevel.get()) {
            binding.secondListView.addOnScrollListener(this);

            binding.listView.addOnScrollListener(this);
        } else {
            binding.secondListView.setNestedScrollingEnabled(false);
            binding.listView.setNestedScrollingEnabled(false);
            binding.secondListView.setVerticalScrollBarEnabled(false);
            binding.listView.setVerticalScrollBarEnabled(false);
        }

        // Row heights depend on the level mode, so they are recomputed on every toggle.
        updateLayout();

        if (listener != null) {
            if (viewModel.deepLevel.get()){
                listener.showTenLevelView();
            }else{
                listener.showFiveLevelView();
            }
        }

        // goods must already be set through setGoods, because the event reads goods.getGoodsId()
        // without a null check.
        AnalysisUtil.addEventRecord(EventId.getInstance().Goods_Martrix, getPortraitPageId(), AnalysisUtil.getJsonString("open", open, "goodsId", goods.getGoodsId()));
    }

    /**
     * Target of handler message 2, posted ten seconds after a level list comes to rest away from
     * its edge; it returns early while a level list is scrolling or the level panel is hidden.
     */
    private void refreshTopPanel() {
        if (detailListScrolling) return;

        int visibillity = fiveLevelPanel.getVisibility();
        if (visibillity != View.VISIBLE) return;
    }

    /**
     * Message codes: 1 scrolls the tick list to its newest row, 2 refreshes the level panel, and 3
     * scrolls the zldd lists to the top. onScrollStateChanged removes any pending message of a
     * code before posting it again, so each code has at most one pending message. The no-argument
     * Handler binds to the looper of the constructing thread.
     */
    private final Handler scrollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                scrollTickToBottom();
            } else if (msg.what == 2) {
                refreshTopPanel();
            } else if (msg.what == 3) {
                scrollZlddToTop();
            }
        }
    };

    /**
     * Skipped while the user is dragging the tick list or the tick panel is gone. Otherwise it
     * selects the last row so the newest trade is visible.
     */
    private void scrollTickToBottom() {
        if (tickListScrolling) return;

        if (tickPanel.getVisibility() == View.GONE) return;

        if (tickList != null) {
            if (tickList.getCount() > 0) tickList.setSelection(tickList.getCount() - 1);
        }
    }

    /**
     * Position 0 is where handleZlddData prepends the newest orders; nothing moves while the user
     * is scrolling or the zldd view is closed.
     */
    private void scrollZlddToTop() {
        if (zlddListScrolling) return;

        if (!viewModel.zlddOpen.get()) return;

        binding.nestedListOne.setSelection(0);
        binding.nestedListTwo.setSelection(0);
    }

    /**
     * btn only tags the analytics event: callers pass 0 for the detail toggle, 1 for zldd and 2
     * for tick detail.
     */
    private void onLevelButtonClicked(int btn) {
        // When the panel is embedded in QuoteHomeAct, the orientation is switched before the route
        // opens.
        if (viewModel.embedded.get()) {
            EMActivity act = page.getHostActivity();
            if (act instanceof QuoteHomeAct) {
                ((QuoteHomeAct) act).switchOrientation();
            }
        }

        boolean isL2 = UserManager.getInstance().hasLevel2();
        if (!isL2) { // 没有 L2 权限, 显示 L2 介绍
            AppRouter.openRoute(page.getHostActivity(), RequestUrl.LEVEL2_INFO, pageId);
            AnalysisUtil.addEventRecord(EventId.getInstance().Goods_ClickBtnsL2State, pageId, AnalysisUtil.getJsonString("goodsId", goods != null ? goods.getGoodsId() : 0, "btn", btn, "type", 1));
        } else {
            // Users with level-2 rights go to the share route when the free-gain config is 1 or
            // they did not come from a share (event type 2); only shared users without that config
            // get the info page (type 3). Users without level-2 rights always get the info page
            // (type 1).
            int config = AccessManager.getInstance().getFreeGained("deeplevel2");
            if (config == 1 || !UserManager.getInstance().isFromShare) {
                AppRouter.openRoute(page.getHostActivity(), RequestUrl.LEVEL2_SHARE, pageId);
                AnalysisUtil.addEventRecord(EventId.getInstance().Goods_ClickBtnsL2State, pageId, AnalysisUtil.getJsonString("goodsId", goods != null ? goods.getGoodsId() : 0, "btn", btn, "type", 2));
            } else {
                AppRouter.openRoute(page.getHostActivity(), RequestUrl.LEVEL2_INFO, pageId);
                AnalysisUtil.addEventRecord(EventId.getInstance().Goods_ClickBtnsL2State, pageId, AnalysisUtil.getJsonString("goodsId", goods != null ? goods.getGoodsId() : 0, "btn", btn, "type", 3));
            }
        }
    }

    /**
     * Removes from the front so the newest 100 trades remain, because older trades are prepended
     * and new ones appended; 130 rows lose indices 0 to 29.
     */
    private void trimTradeList(List<IndicatorValue> tradeList) {
        int MAX_TICK_NUM = 100;
        if (tradeList.size() > MAX_TICK_NUM) {
            tradeList.subList(0, tradeList.size() - MAX_TICK_NUM).clear();
        }
    }

    /**
     * Blanks the tick list, the summary lines and the per-order cells. The first-row holders keep
     * their text, and the null checks cover the time before initViewHolders has run.
     */
    public void clearData() {
        if (viewModel.tickItems != null) viewModel.tickItems.clear();

        if (sellSummaryView != null) sellSummaryView.setText("");

        if (buySummaryView != null) {
            buySummaryView.setText("");
        }

        if (sellCountViews != null) {
            for (int i = 0; i < sellCountViews.size(); i++) {
                sellCountViews.get(i).setText("");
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

    public void setListener(TradeDetailListener listener) {
        this.listener = listener;
    }

    /**
     * Direction 1 fills the buy row, direction 2 fills the sell row, and any other direction is
     * skipped. Every item overwrites the same first row, so the last item of each direction wins.
     */
    public void updateTrades(nano.MatrixDataResponse.MatrixData_Response.MatrixData[] trade, int lastClose) {
        if (trade == null || trade.length <= 0) return;

        for (int i = 0; i < trade.length; i++) {
            nano.MatrixDataResponse.MatrixData_Response.MatrixData item = trade[i];
            if (item == null) continue;

            if (item.getTradeDirection() == 1) {
                // The sell side passes -1 and inversed = true so its order cells use the sell
                // colour.
                fillTradeRow(1, item, lastClose, buyHolder, buyCountViews, buySummaryView, false);
            } else if (item.getTradeDirection() == 2) {
                fillTradeRow(-1, item, lastClose, sellHolder, sellCountViews, sellSummaryView, true);
            }
        }
    }

    /**
     * Before initViewHolders runs, holder is null, countViews is empty and summaryView is null, so
     * nothing is written. After that the method fills the price, volume and order count of the
     * row, the per-order volume cells and the average summary line.
     */
    private void fillTradeRow(int direct, nano.MatrixDataResponse.MatrixData_Response.MatrixData item, int lastClose, LevelRowViews holder, List<TextView> countViews, TextView summaryView, boolean inversed) {
        if (item == null) return;
        if (holder != null) {
            // A non-positive price shows "--" in the hint colour; otherwise the price is formatted
            // for the goods' exchange and category and coloured against lastClose.
            if (item.getPrice() <= 0) {
                holder.valueView.setText("--");
                holder.valueView.setTextColor(ThemeUtil.getTheme().textColorHint);
            } else {
                holder.valueView.setText(DataUtils.formatPrice(String.valueOf(item.getPrice()), goods.exchange, goods.category));
                holder.valueView.setTextColor(ColorUtils.getColorByLastClose(ThemeUtil.getTheme(), item.getPrice(), lastClose));
            }

            // When the price matches the latest level price from handleTradeData, the larger of
            // the two volumes is shown. For example, an item of 500 at price 1234 while buyVolume
            // is 800 at 1234 shows 800.
            long volume = item.getVolume();
            if (direct == 1 && item.getPrice() == buyPrice) {
                volume = Math.max(volume, buyVolume);
            } else if (direct == -1 && item.getPrice() == sellPrice) {
                volume = Math.max(volume, sellVolume);
            }

            // Records what was displayed so updateVolumeText can compare. The buy side records
            // every time; the sell side records only when the price matches sellPrice.
            if (direct == 1) {
                prevBuyPrice = item.getPrice();
                prevBuyVolume = volume;
            } else if (direct == -1 && item.getPrice() == sellPrice) {
                prevSellPrice = item.getPrice();
                prevSellVolume = volume;
            }

            // The "--" check uses the item's own volume, not the merged one.
            if (item.getVolume() <= 0) {
                holder.extraView.setText("--");
            } else {
                holder.extraView.setText(DataUtils.formatVolumeForDetail(volume, goods.exchange, goods.category) + "手");
            }

            if (item.getTotalOrderNum() <= 0)
                holder.changeView.setText("--");
            else
                holder.changeView.setText(String.valueOf(item.getTotalOrderNum()));
        }

        // All cells are blanked first so values from an earlier, longer order list do not remain.
        if (countViews != null && countViews.size() > 0) {
            for (int j = 0; j < countViews.size(); j++) {
                countViews.get(j).setText("");
            }

            // If every order volume fits, all are shown. Otherwise the last cell shows "..." in
            // the hint colour and one fewer volume is written: with 32 cells and 50 volumes, 31
            // are shown; with 20 volumes, 20 are shown and 12 cells stay blank.
            int loop = 0;
            if (item.top50OrderVol.length <= countViews.size()) {
                loop = item.top50OrderVol.length;
            } else {
                loop = countViews.size() - 1;
                countViews.get(countViews.size() - 1).setText("...");
                countViews.get(countViews.size() - 1).setTextColor(ThemeUtil.getTheme().textColorHint);
            }
            for (int j = 0; j < loop; j++) {
                countViews.get(j).setTextColor(
                        inversed ? ThemeUtil.getTheme().textColorSell : ThemeUtil.getTheme().textColorPrimary);
                // Only the first order volume is underlined, through an HTML span.
                if (j == 0) {
                    countViews.get(j).setText(Html.fromHtml("<u>" + DataUtils.formatVolume(item.top50OrderVol[j], goods.exchange, goods.category) + "</u>"));
                } else {
                    countViews.get(j).setText(DataUtils.formatVolume(item.top50OrderVol[j], goods.exchange, goods.category));
                }
            }
        }

        // Converts the item's volume into display units and formats it against the total order
        // count, with a per-order unit suffix.
        if (summaryView != null) {
            summaryView.setText(DataUtils.formatDivider(DataUtils.getVolumeValue(item.getVolume(), goods.exchange, goods.category), item.getTotalOrderNum(), DataUtils.mDecimalFormat1_max) + "手/单");
        }
    }

    /**
     * The latest price and volume are stored even while the detail view is closed, so the next
     * fillTradeRow can merge them. The row is written only when the detail is open, the price
     * equals the last displayed price and the volume grew: shown 1234/500 then 1234/800 shows 800;
     * 1234/300 or 1235/900 leaves the row unchanged.
     */
    private void updateVolumeText(int direct, LevelRowViews holder, int price, long volume) {
        int preVolumePrice = 0;
        long preVolume = 0;
        if (direct == -1) {
            sellPrice = price;
            sellVolume = volume;

            preVolumePrice = prevSellPrice;
            preVolume = prevSellVolume;
        } else if (direct == 1) {
            buyPrice = price;
            buyVolume = volume;

            preVolumePrice = prevBuyPrice;
            preVolume = prevBuyVolume;
        }

        if (!viewModel.detailOpen.get()) return;

        if (price > 0 && price == preVolumePrice && volume > preVolume) {
            holder.extraView.setText(DataUtils.formatVolumeForDetail(volume, goods.exchange, goods.category) + "手");
        }
    }

    /**
     * A no-op while the detail view is open, so the panel choice is frozen then. Otherwise it
     * shows exactly one of the two panels, highlights the matching tab and logs that tab's text.
     */
    private void switchPanel(boolean showFiveLevel) {
        if (viewModel.detailOpen.get()) return;

        String name = "";
        if (showFiveLevel) {
            fiveLevelPanel.setVisibility(View.VISIBLE);
            tickPanel.setVisibility(View.GONE);

            fiveLevelTab.setTextColor(ThemeUtil.getTheme().textColorPrimary);
            tickTab.setTextColor(ThemeUtil.getTheme().textColorHint);

            refreshTopPanel();

            name = fiveLevelTab.getText().toString();
        } else {
            fiveLevelPanel.setVisibility(View.GONE);
            tickPanel.setVisibility(View.VISIBLE);

            fiveLevelTab.setTextColor(ThemeUtil.getTheme().textColorHint);
            tickTab.setTextColor(ThemeUtil.getTheme().textColorPrimary);

            // Opening the tick panel jumps to the newest trade.
            scrollTickToBottom();

            name = tickTab.getText().toString();
        }

        AnalysisUtil.addEventRecord(EventId.getInstance().Goods_SwitchFiveDetail, getPortraitPageId(), AnalysisUtil.getJsonString("goodsId", goods.getGoodsId(), "name", name));
    }

    private void createLoadingDialog() {
        loadingDialog = new BubbleTextBuilder(page.getContext())
                .setTextFromString(ResUtil.getRString(R.string.acg_common_loading))
                .setTextSize(ResUtil.dip2px(17))
                .setPopupMarginX(ResUtil.dip2px(30))
                .setPopupMarginY(ResUtil.dip2px(30));
    }

    /**
     * Dispatches on the view id: the close and toggle ids open or close the detail, the tab ids
     * call switchPanel, and the level-2 gated ids open their view or fall back to
     * onLevelButtonClicked.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close_panel) { // 关闭详情按钮
            closeTradeDetail();
        } else if (v.getId() == R.id.rl_zldd) {// 显示或关闭详情按钮
            onToggleDetail();
        } else if (v.getId() == R.id.five_day_tab || v.getId() == R.id.tv_trade_detail) { // 切换

            switchPanel(false);
        } else if (v.getId() == R.id.tv_five_tab || v.getId() == R.id.tv_five_level) {
            switchPanel(true);
        } else if (v.getId() == R.id.tv_close) {
            // This id toggles, closing the detail when it is open and opening it otherwise.
            if (viewModel.detailOpen.get()) {
                closeTradeDetail();
            } else {
                onToggleDetail();
            }
        } else if (v.getId() == R.id.tv_tick_detail) {
            if (viewModel.hasLevel2.get()) {
                TickDetailAty.start(page.getHostActivity(), goods);
            } else {
                onLevelButtonClicked(2);
            }
        } else if (v.getId() == R.id.zldd_detail_2_five) {
            // initZlddList must run before the lists are shown so their layout managers exist; the
            // flag is set before scrollZlddToTop because that method returns early while zldd is
            // closed.
            if (viewModel.hasLevel2.get()) {
                initZlddList();
                viewModel.zlddOpen.set(true);
                scrollZlddToTop();
                if (listener != null) listener.onZlddOpened();
                AnalysisUtil.addEventRecord(EventId.getInstance().Goods_ZLDD, getPortraitPageId(), AnalysisUtil.getJsonString("open", true, "goodsId", goods.getGoodsId()));
            } else {
                onLevelButtonClicked(1);
            }
        } else if (v.getId() == R.id.zldd_detail_2_tick) {
            viewModel.zlddOpen.set(false);
            AnalysisUtil.addEventRecord(EventId.getInstance().Goods_ZLDD, getPortraitPageId(), AnalysisUtil.getJsonString("open", false, "goodsId", goods.getGoodsId()));
        } else if (v.getId() == R.id.zldd_share) {
            if (loadingDialog == null) createLoadingDialog();
            loadingDialog.showAt(v);
        }
    }

    /**
     * The detail view is gated on level-2 rights. The row holders are built after
     * toggleTradeDetail, and the listener is told last so data it triggers finds the views ready.
     */
    private void onToggleDetail() {
        if (viewModel.hasLevel2.get()) { // 有 L2 或者是十档
            toggleTradeDetail(true);

            initViewHolders();

            if (listener != null) {
                listener.onDetailOpened();
            }
        } else {
            onLevelButtonClicked(0);
        }
    }

    private void closeTradeDetail() {
        toggleTradeDetail(false);
    }

    public long getLastTimestamp() {
        return lastTimestamp;
    }

    private View createTickEmptyView() {
        EmptyViewMinuteDetailBinding b = DataBindingUtil.inflate(LayoutInflater.from(page.getHostActivity()), R.layout.empty_view_minute_detail, null, false);
        return b.getRoot();
    }

    /**
     * Picks the empty layout for the current level mode: ten levels with level-2 rights, three
     * levels when DataUtils.isXSB accepts the goods' exchange and category, and five levels
     * otherwise. upper is passed to setSelected and is true for the upper adapter.
     */
    private View createLevelEmptyView(boolean upper) {
        if (viewModel.hasLevel2.get()) {
            EmptyViewMinuteTenLevBinding b = DataBindingUtil.inflate(LayoutInflater.from(page.getHostActivity()), R.layout.empty_view_minute_ten_lev, null, false);
            b.setSelected(upper);
            return b.getRoot();
        } else if (DataUtils.isXSB(goods.exchange, goods.category)) {
            EmptyViewMinuteThreeLevBinding b = DataBindingUtil.inflate(LayoutInflater.from(page.getHostActivity()), R.layout.empty_view_minute_three_lev, null, false);
            b.setSelected(upper);
            return b.getRoot();
        }

        EmptyViewMinuteFiveLevBinding b = DataBindingUtil.inflate(LayoutInflater.from(page.getHostActivity()), R.layout.empty_view_minute_five_lev, null, false);
        b.setSelected(upper);
        return b.getRoot();
    }

    private View createZlddEmptyView(boolean upper) {
        EmptyViewMinuteZlddBinding b = DataBindingUtil.inflate(LayoutInflater.from(page.getHostActivity()), R.layout.empty_view_minute_zldd, null, false);
        b.setSelected(upper);
        return b.getRoot();
    }

    /**
     * The tab views come from page.findView rather than the binding. The level tab starts
     * highlighted with the view model's title. updateLayout is called last and reads binding, so
     * binding must already be assigned.
     */
    private void bindClickListeners() {
        binding.iconTwo.setOnClickListener(this);
        binding.iconThree.setOnClickListener(this);
        binding.textEleven.setOnClickListener(this);
        binding.iconFour.setOnClickListener(this);

        fiveLevelTab = (TextView) page.findView(R.id.tv_five_level);
        tickTab = (TextView) page.findView(R.id.tv_trade_detail);
        fiveLevelTab.setText(viewModel.getLevelTabTitle());
        fiveLevelTab.setTextColor(ThemeUtil.getTheme().textColorPrimary);
        tickTab.setTextColor(ThemeUtil.getTheme().textColorHint);
        fiveLevelTab.setOnClickListener(this);
        tickTab.setOnClickListener(this);

        binding.textNine.setOnClickListener(this);

        binding.textSix.setOnClickListener(this);

        updateLayout();
    }

    /**
     * Called again from reset() because the empty layout depends on the level mode, which can
     * change between goods.
     */
    private void setupEmptyViews() {
        viewModel.upperLevelAdapter.setEmptyView(createLevelEmptyView(true));
        viewModel.lowerLevelAdapter.setEmptyView(createLevelEmptyView(false));

        if (viewModel.deepLevel.get()) {
            binding.secondListView.addOnScrollListener(this);

            binding.listView.addOnScrollListener(this);
        } else {
            binding.secondListView.setNestedScrollingEnabled(false);
            binding.listView.setNestedScrollingEnabled(false);
            binding.secondListView.setVerticalScrollBarEnabled(false);
            binding.listView.setVerticalScrollBarEnabled(false);
        }
        if (!viewModel.embedded.get()) {
            if (viewModel.deepLevel.get()) {
            } else {
            }
        }
    }

    /**
     * Runs once. It builds the holders for the first sell and buy rows, then adds 8 rows of 4
     * cells per side in row order, so index j maps to row j/4+1 and cell j%4+1; for example, j = 5
     * is the second cell of the second row. Row ids are looked up by name prefix plus index.
     */
    private void initViewHolders() {
        if (levelsInitialized) return;
        levelsInitialized = true;
        View fiveLevContainer = page.findView(R.id.five_lev_container);

        // sells
        View sellRoot = fiveLevContainer.findViewById(R.id.includ_sale);
        TextView sellTitle = sellRoot.findViewById(R.id.tv_left1);
        sellTitle.setText("卖1");
        TextView sellPrice = sellRoot.findViewById(R.id.price1);
        TextView sellVolume = sellRoot.findViewById(R.id.volume1);
        TextView sellOrderSum = sellRoot.findViewById(R.id.tv_order_sum1);
        sellHolder = new LevelRowViews(sellRoot, sellTitle, sellPrice, sellVolume, sellOrderSum);

        // buys
        View buyRoot = fiveLevContainer.findViewById(R.id.includ_buy);
        TextView buyTitle = buyRoot.findViewById(R.id.tv_left1);
        buyTitle.setText("买1");
        TextView buyPrice = buyRoot.findViewById(R.id.price1);
        TextView buyVolume = buyRoot.findViewById(R.id.volume1);
        TextView buyOrderSum = buyRoot.findViewById(R.id.tv_order_sum1);
        buyHolder = new LevelRowViews(buyRoot, buyTitle, buyPrice, buyVolume, buyOrderSum);

        for (int i = 1; i <= 8; i++) {
            View root = fiveLevContainer.findViewById(ResUtil.getResIdByStr("id", "sale_count", i));
            TextView priceText = root.findViewById(R.id.data1);
            TextView durationText = root.findViewById(R.id.data2);
            TextView volumeText = root.findViewById(R.id.data3);
            TextView orderSumText = root.findViewById(R.id.data4);
            sellCountViews.add(priceText);
            sellCountViews.add(durationText);
            sellCountViews.add(volumeText);
            sellCountViews.add(orderSumText);
        }

        for (int i = 1; i <= 8; i++) {
            View root = fiveLevContainer.findViewById(ResUtil.getResIdByStr("id", "buy_count", i));
            TextView priceText = root.findViewById(R.id.data1);
            TextView durationText = root.findViewById(R.id.data2);
            TextView volumeText = root.findViewById(R.id.data3);
            TextView orderSumText = root.findViewById(R.id.data4);
            buyCountViews.add(priceText);
            buyCountViews.add(durationText);
            buyCountViews.add(volumeText);
            buyCountViews.add(orderSumText);
        }
        sellSummaryView = (TextView) fiveLevContainer.findViewById(R.id.tv_sale_average_num);
        buySummaryView = (TextView) fiveLevContainer.findViewById(R.id.tv_buy_average_num);
    }

    /**
     * The sell list is laid out reversed so its rows stack upward from the buy list below it. Both
     * lists get the touch listener so a tap can switch panels.
     */
    private void initFiveLevelList() {
        fiveLevelPanel.setVisibility(View.VISIBLE);
        fiveLevelPanel.setOnClickListener(this);

        binding.secondListView.setLayoutManager(new LinearLayoutManager(page.getHostActivity(), RecyclerView.VERTICAL, true));
        binding.secondListView.setOnTouchListener(this);

        binding.listView.setLayoutManager(new LinearLayoutManager(page.getHostActivity()));
        binding.listView.setOnTouchListener(this);

        setupEmptyViews();
    }

    /**
     * The tick panel starts hidden. The scroll listener tracks idle state and paging, and the
     * extra nested scroll listener is attached only when the panel is not embedded.
     */
    private void initTickList() {
        tickPanel.setVisibility(View.GONE);
        tickPanel.setOnClickListener(this);
        tickList.setLayoutManager(new LinearLayoutManager(page.getHostActivity()));
        tickList.addOnScrollListener(this);
        tickList.setOnTouchListener(this);


        if (!viewModel.embedded.get()) {
            tickList.setMyOnScrollListener(this);
        }

        viewModel.tickAdapter.setEmptyView(createTickEmptyView());
    }

    /**
     * Both zldd lists report scroll state so auto-scroll to top can resume after the user stops.
     * They get the extra nested scroll listener only when the panel is not embedded.
     */
    private void initZlddList() {
        if (zlddAttached) return;
        zlddAttached = true;

        binding.nestedListTwo.setLayoutManager(new LinearLayoutManager(page.getHostActivity(), RecyclerView.VERTICAL, true));
        binding.nestedListTwo.setReverseLayout(true);
        binding.nestedListTwo.addOnScrollListener(this);
        binding.iconFive.setOnClickListener(this);
        viewModel.upperZlddAdapter.setEmptyView(createZlddEmptyView(true));
        binding.nestedListOne.setLayoutManager(new LinearLayoutManager(page.getHostActivity()));
        binding.nestedListOne.addOnScrollListener(this);
        viewModel.lowerZlddAdapter.setEmptyView(createZlddEmptyView(false));

        if (!viewModel.embedded.get()) {
            binding.nestedListTwo.setMyOnScrollListener(this);
            binding.nestedListOne.setMyOnScrollListener(this);
        }
    }

    /**
     * Each list type has its own busy flag. When a list comes to rest away from its newest edge, a
     * delayed message returns it there after 10 seconds. The casts assume every listened list is
     * an EMNestRecyclerView.
     */
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        if (recyclerView == null) return;

        if (recyclerView == this.tickList) {
            EMNestRecyclerView nest = (EMNestRecyclerView) recyclerView;
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                tickListScrolling = false;

                if (!nest.isAtBottom()) {
                    scrollHandler.removeMessages(1);
                    scrollHandler.sendEmptyMessageDelayed(1, 10000L);
                }

                // Reaching the first tick row pages in older trades through loadMoreHistory.
                if (nest.getFirstVisiblePosition() == 0) loadMoreHistory();
            } else {
                tickListScrolling = true;
            }
        } else if (recyclerView == this.binding.secondListView || recyclerView == binding.listView) {
            EMNestRecyclerView nest = (EMNestRecyclerView) recyclerView;
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                detailListScrolling = false;

                if (recyclerView == this.binding.secondListView && !nest.isAtBottom()
                        || recyclerView == binding.listView && !nest.isAtTop()) {
                    scrollHandler.removeMessages(2);
                    scrollHandler.sendEmptyMessageDelayed(2, 10000L);
                }

                // Reaching the last row of a level list requests level data again.
                if (nest.getLastVisiblePosition() == nest.getCount() - 1) loadTradeHistory();
            } else {

                detailListScrolling = true;
            }
        } else if (recyclerView == this.binding.nestedListOne || recyclerView == this.binding.nestedListTwo) {
            EMNestRecyclerView nest = (EMNestRecyclerView) recyclerView;
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                zlddListScrolling = false;

                if (recyclerView == this.binding.nestedListOne && !nest.isAtBottom()
                        || recyclerView == this.binding.nestedListTwo && !nest.isAtTop()) {
                    scrollHandler.removeMessages(3);
                    scrollHandler.sendEmptyMessageDelayed(3, 10000L);
                }
            } else {

                zlddListScrolling = true;
            }
        }
    }

    /**
     * Tap detection for the panels. Moving 20 px or more on either axis cancels the tap. On
     * release, a tap on the level area shows ticks and a tap on the content panel shows levels. It
     * returns false so the list still receives the events for scrolling.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchDownX = (int) event.getX();
            touchDownY = (int) event.getY();
            isClickCandidate = true;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float offX = Math.abs(event.getX() - touchDownX);
            float offY = Math.abs(event.getY() - touchDownY);
            if (offX >= 20 || offY >= 20) {
                isClickCandidate = false;
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (isClickCandidate) {
                float offX = Math.abs(event.getX() - touchDownX);
                float offY = Math.abs(event.getY() - touchDownY);
                if (offX < 20 || offY < 20) {
                    if (v.getId() == R.id.rl_five_detail || v.getId() == R.id.five_level_list) {
                        switchPanel(false);
                    } else if (v.getId() == R.id.contentPanel) {
                        switchPanel(true);
                    }
                }
            }

            touchDownX = 0;
            touchDownY = 0;
            isClickCandidate = false;
        }

        return false;
    }

    /**
     * Analytics events in this class use this portrait page id, except onLevelButtonClicked, which
     * uses pageId.
     */
    public String getPortraitPageId() {
        return PageId.getInstance().Goods_Portrait;
    }

    /**
     * The panel fields are assigned before bindClickListeners and the init methods, which read
     * them through updateLayout, initFiveLevelList and initTickList.
     */
    public void bindBinding(PageFundMinuteBinding binding) {
        this.binding = binding;

        fiveLevelPanel = binding.contentLayout;
        tickPanel = binding.linearSix;
        tickList = binding.nestedList;

        bindClickListeners();

        initFiveLevelList();
        initTickList();
    }

    /**
     * height is one dimension minus another, and rowHeight is height minus a third. For example,
     * with height 846 and rowHeight 684, a deep level-2 view without the extra header gets 684/22
     * = 31 px rows, a non-deep level-2 view gets 684/20 = 34 px, and no level-2 gets 68 px.
     * verticalRowHeight uses integer division, giving 846/20 = 42.
     */
    public void updateLayout() {
        if (viewModel == null) return;

        int height = ResUtil.getRDimensionPixelSize(R.dimen.emstock_dimens_990px) - ResUtil.getRDimensionPixelSize(R.dimen.emstock_dimens_144px);
        float rowHeight = (float) height - (float) ResUtil.getRDimensionPixelSize(R.dimen.emstock_dimens_162px);
        int horizontalRowHeight; // 五档/十档高度
        if (viewModel.hasLevel2.get()) {
            float adjHeight = viewModel.needsExtraHeader(viewModel.currentGoods.get(), viewModel.hasLevel2.get()) ? rowHeight - ResUtil.getRDimensionPixelSize(R.dimen.emstock_dimens_68px) : rowHeight;
            horizontalRowHeight = Math.round(adjHeight / (viewModel.deepLevel.get() ? 22 : 20));
        } else {
            horizontalRowHeight = Math.round(rowHeight / (10));
        }

        int verticalRowHeight = Math.round(height / (20));
        { // 五档/十档
            viewModel.upperLevelAdapter.tenLevel = viewModel.hasLevel2.get();
            viewModel.upperLevelAdapter.itemHeight = horizontalRowHeight;

            viewModel.lowerLevelAdapter.tenLevel = viewModel.hasLevel2.get();
            viewModel.lowerLevelAdapter.itemHeight = horizontalRowHeight;

            // Tick rows split the same rowHeight by 10, less the extra dimension when level-2 is
            // on: (684 - 68) / 10 rounds to 62.
            viewModel.tickAdapter.itemHeight = Math.round((rowHeight - (viewModel.hasLevel2.get() ? ResUtil.getRDimension(R.dimen.emstock_dimens_68px) : 0)) / 10);

            viewModel.upperLevelAdapter.notifyDataSetChanged();
            viewModel.lowerLevelAdapter.notifyDataSetChanged();
            viewModel.tickAdapter.notifyDataSetChanged();

            // Both list headers are set to one row height so they line up with the rows.
            View sellHeaderView = binding.secondMultiLevHeader.getRoot();
            ViewGroup.LayoutParams sellParams = sellHeaderView.getLayoutParams();
            sellParams.height = horizontalRowHeight;
            sellHeaderView.setLayoutParams(sellParams);

            View buyHeaderView = binding.multiLevHeader.getRoot();
            ViewGroup.LayoutParams buyParams = buyHeaderView.getLayoutParams();
            buyParams.height = horizontalRowHeight;
            buyHeaderView.setLayoutParams(buyParams);
        }

        { // 主力大单
            if (viewModel.upperZlddAdapter != null) viewModel.upperZlddAdapter.itemHeight = verticalRowHeight;
            if (viewModel.lowerZlddAdapter != null) viewModel.lowerZlddAdapter.itemHeight = verticalRowHeight;

        }
    }

    /**
     * Clears the cursor and both level lists so the next request starts fresh, and rebuilds the
     * empty views for a possibly changed level mode.
     */
    public void reset() {
        fiveLevelTab.setText(viewModel.getLevelTabTitle());

        updateLayout();

        lastTimestamp = 0;
        viewModel.sellLevels.clear();
        viewModel.buyLevels.clear();
        setupEmptyViews();
    }

    /**
     * True only when both zldd lists sit at their top and neither is being scrolled.
     */
    public boolean isAtListTop() {
        return binding.nestedListTwo.isAtTop() && binding.nestedListOne.isAtTop() && !zlddListScrolling;
    }

    /**
     * Responses with a non-zero code or null data are ignored. data must be an ArrayList pair,
     * sells at index 0 and buys at index 1.
     */
    public void handleTradeData(ApiResult response) {
        if (response.code != 0) return;
        if (response.data == null) return;

        ArrayList[] tickPair = (ArrayList[]) response.data;
        if (tickPair == null || tickPair.length != 2) return;

        // 获取时间戳以备下次刷新
        if (viewModel.deepLevel.get()) {
            // While a level list is being scrolled, the deep-level update is skipped entirely,
            // including the timestamp.
            if (!detailListScrolling) {
                lastTimestamp = DataUtils.convertToLong(response.tag);

                viewModel.sellLevels.clear();
                if (Util.isNotEmpty(tickPair[0])) {
                    // More than 10 entries means the last one is a summary row. For example, 11
                    // sell entries put 10 into sellLevels, and the 11th, with its type plus a
                    // level suffix as code, goes into sellMoreLevels.
                    if (tickPair[0].size() > 10) {
                        viewModel.sellLevels.addAll(tickPair[0].subList(0, tickPair[0].size() - 1));
                        GoodsInfo tickItem = (GoodsInfo) tickPair[0].get(tickPair[0].size() - 1);
                        if (tickItem != null) {
                            tickItem.code = tickItem.type + "档";
                        }
                        viewModel.sellMoreLevels.set(tickItem);
                    } else {
                        viewModel.sellLevels.addAll(tickPair[0]);
                        viewModel.sellMoreLevels.set(null);
                    }
                } else {
                    viewModel.sellMoreLevels.set(null);
                }
                viewModel.buyLevels.clear();
                if (Util.isNotEmpty(tickPair[1])) {
                    if (tickPair[1].size() > 10) {
                        viewModel.buyLevels.addAll(tickPair[1].subList(0, tickPair[1].size() - 1));
                        GoodsInfo tickItem = (GoodsInfo) tickPair[1].get(tickPair[1].size() - 1);
                        if (tickItem != null) {
                            tickItem.code = tickItem.type + "档";
                        }
                        viewModel.buyMoreLevels.set(tickItem);
                    } else {
                        viewModel.buyLevels.addAll(tickPair[1]);
                        viewModel.buyMoreLevels.set(null);
                    }
                } else {
                    viewModel.buyMoreLevels.set(null);
                }
            }
        } else {
            // Without deep levels both sides are replaced wholesale, with no scrolling check.
            viewModel.sellLevels.clear();
            viewModel.sellLevels.addAll(tickPair[0]);
            viewModel.buyLevels.clear();
            viewModel.buyLevels.addAll(tickPair[1]);
            lastTimestamp = DataUtils.convertToLong(response.tag);
        }

        // Runs even when the deep update was skipped. The first entry's category and volume fields
        // are passed as the price and volume.
        if (Util.isNotEmpty(tickPair[0])) {
            updateVolumeText(-1, sellHolder, ((GoodsInfo) tickPair[0].get(0)).category, ((GoodsInfo) tickPair[0].get(0)).volume);
        }
        if (Util.isNotEmpty(tickPair[1])) {
            updateVolumeText(1, buyHolder, ((GoodsInfo) tickPair[1].get(0)).category, ((GoodsInfo) tickPair[1].get(0)).volume);
        }
    }

    /**
     * Older trades are prepended and the list selects index tradeList.size(): after 20 older rows,
     * index 20 is the row that was first before. Newer trades follow the tail only when the tick
     * panel is hidden, nothing is visible, or the last row was visible. Only then is the list
     * trimmed to 100 and scrolled; otherwise rows are appended without moving the view.
     */
    public void addTrades(List<IndicatorValue> tradeList, boolean older) {
        if (older) {
            viewModel.tickItems.addAll(0, tradeList);
            tickList.setSelection(tradeList.size());
        } else {

            boolean isSelectLast = tickPanel.getVisibility() == View.GONE || tickList.getLastVisiblePosition() == -1 || tickList.getLastVisiblePosition() == tickList.getCount() - 1;
            viewModel.tickItems.addAll(tradeList);
            if (isSelectLast) trimTradeList(viewModel.tickItems);
            if (isSelectLast) scrollTickToBottom();
        }
    }

    /**
     * Ignored unless zldd is open and the level lists are idle.
     */
    public void handleZlddData(ApiResult result) {
        if (!viewModel.zlddOpen.get() || detailListScrolling) return;

        if (result.code != 0) return;
        if (result.data == null) return;
        FundMinuteViewModel.BigOrderBundle dataBundle = (FundMinuteViewModel.BigOrderBundle) result.data;

        // The cache is trimmed afterwards only if either list showed its first row or was empty,
        // so a user reading older orders keeps them.
        boolean selectLast = binding.nestedListTwo.getFirstVisiblePosition() == -1 || binding.nestedListTwo.getFirstVisiblePosition() == 0;
        selectLast = selectLast || (binding.nestedListOne.getFirstVisiblePosition() == -1 || binding.nestedListOne.getFirstVisiblePosition() == 0);

        if (Util.isNotEmpty(dataBundle.sellTitle)) {
            viewModel.zlddStatsOne.set(dataBundle.sellTitle);
        }
        if (Util.isNotEmpty(dataBundle.sellOrders)) {
            // Index 0 replaces the list; an index equal to the current count prepends newer
            // orders; any other index is dropped. For example, with 40 held and index 40 carrying
            // 5 orders, the list grows to 45, while index 37 is discarded.
            if (dataBundle.sellTradeIndex == 0) {
                viewModel.zlddItemsOne.clear();
                viewModel.zlddItemsOne.addAll(dataBundle.sellOrders);
            } else if (dataBundle.sellTradeIndex == viewModel.getZlddCountOne()) {
                viewModel.zlddItemsOne.addAll(0, dataBundle.sellOrders);
            }
        }
        if (Util.isNotEmpty(dataBundle.buyTitle)) {
            viewModel.zlddStatsTwo.set(dataBundle.buyTitle);
        }
        if (Util.isNotEmpty(dataBundle.buyOrders)) {
            if (dataBundle.buyTradeIndex == 0) {
                viewModel.zlddItemsTwo.clear();
                viewModel.zlddItemsTwo.addAll(dataBundle.buyOrders);
            } else if (dataBundle.buyTradeIndex == viewModel.getZlddCountTwo()) {
                viewModel.zlddItemsTwo.addAll(0, dataBundle.buyOrders);
            }
        }


        if (selectLast) trimCache();
    }

}
