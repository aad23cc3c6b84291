/*
 * Hosts the strategy-chosen list for one day. The view model owns the adapter and the data, and
 * this page wires refresh, date navigation, scrolling and card clicks to it. Pull-to-refresh,
 * every page resume and every pool update event reload through refreshData. Changing the day or
 * letting scrolling stop ends in loadVisibleItems, which asks the view model to update only the
 * goods in the visible range. Date changes delay that step by 800 ms through a shared Handler
 * runnable. On pause the latest count is cached per user and day, so getLatestCount can still
 * answer when the view model reports zero.
 */
package cn.galvizo.acg.act.strategy.chosen;

import config.AppConfig;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.quote.QuoteHomeAct;
import cn.galvizo.acg.act.strategy.detail.StrategyDetailHomeAct;
import cn.galvizo.acg.data.config.DynamicConfig;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.webapi.strategy.ChosenStockItem;
import cn.galvizo.acg.data.protocol.webapi.strategy.ChosenStockStrategyItem;
import cn.galvizo.acg.data.protocol.webapi.strategy.StrategyGroupInfo;
import cn.galvizo.acg.helper.ad.AdSourceTracker;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.InfoNewsPtrHeaderView;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.EmptyViewStrategyChosenBinding;
import cn.galvizo.emstock.databinding.FooterStrategyChosenTipBinding;
import cn.galvizo.emstock.databinding.PageStrategyChosenBinding;
import cn.galvizo.sky.libs.act.EMActivity;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import cn.galvizo.acg.helper.rxbus.PoolUpdateEvent;
import cn.galvizo.acg.helper.rxbus.RxBus;

import cn.galvizo.acg.act.browser.BrowserAct;

import cn.galvizo.acg.helper.rx.DataObserver;
import cn.galvizo.acg.helper.rx.RequestObserver;
import cn.galvizo.acg.helper.rx.RxEventSubscriber;

import dialog.DatePickerHelper;

/**
 * 策略精选
 */
public class StrategyChosenPage extends BindingPageImpl {

    private PageStrategyChosenBinding binding;
    /**
     * Footer and empty view are inflated without a parent and handed to the adapter in
     * initRecyclerView. All three bindings share the one view model in bindViewModels.
     */
    private FooterStrategyChosenTipBinding footerBinding;
    private EmptyViewStrategyChosenBinding emptyBinding;

    /**
     * Created with the page, so it and its adapter exist before initView runs.
     */
    private StrategyChosenViewModel viewModel = new StrategyChosenViewModel();

    private Runnable resumeCallback;

    /**
     * Created in initView and used only to post and cancel refreshRunnable.
     */
    private Handler handler;
    /**
     * At most one pending post exists, because scheduleRefresh and loadVisibleItems both remove it
     * before acting.
     */
    private Runnable refreshRunnable = () -> refreshList();

    public static StrategyChosenPage newInstance() {
        Bundle args = new Bundle();
        StrategyChosenPage fragment = new StrategyChosenPage();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initView() {
        super.initView();
        setTitleMode(-2);
        binding = (PageStrategyChosenBinding) setBindingLayout(R.layout.page_strategy_chosen);
        footerBinding = FooterStrategyChosenTipBinding.inflate(LayoutInflater.from(getEmActivity()));
        emptyBinding = EmptyViewStrategyChosenBinding.inflate(LayoutInflater.from(getEmActivity()));
        // Order matters: initRecyclerView needs the footer and empty bindings, and bindListeners
        // registers clicks on the empty view, so those are inflated first.
        handler = new Handler();
        initRecyclerView();
        bindListeners();
        subscribeEvents();
    }

    private void initRecyclerView() {
        binding.pullToRefresh.setPullDownEnable(true);
        InfoNewsPtrHeaderView headView = new InfoNewsPtrHeaderView(getEmActivity());
        binding.pullToRefresh.setCustomHeaderView(headView);

        // The "celvejingxuan" flag decides whether cards react to goods and strategy clicks. Here
        // it is set on the adapter directly; later reads pass it through the view model.
        boolean newEditable = AppConfig.getInstance().isEnabled("celvejingxuan");
        viewModel.adapter.setEditable(newEditable);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getEmActivity()));
        viewModel.adapter.setEmptyView(emptyBinding.getRoot());
        viewModel.adapter.addFooterView(footerBinding.getRoot());
        // Keeps header and footer hidden while the empty view is shown, so the tip footer does not
        // sit under an empty list.
        viewModel.adapter.setHeaderFooterEmpty(false, false);
        // Also sets this adapter on the RecyclerView.
        viewModel.adapter.bindToRecyclerView(binding.recyclerView);
    }

    private void refreshList() {
        loadVisibleItems();
    }

    /**
     * Cancels any delayed refresh first, so a scheduled call does not repeat this load. The cast
     * relies on the LinearLayoutManager set in initRecyclerView. Positions are -1 when nothing is
     * visible and are passed on unchanged.
     */
    private void loadVisibleItems() {
        handler.removeCallbacks(refreshRunnable);
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
        int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
        int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
        viewModel.updateVisibleGoods(firstVisiblePosition, lastVisiblePosition, new DataObserver<Object>());
    }

    private void onDateSelected(Date date, View view) {
        // The date is formatted with mFormatDay and parsed into an int day key, falling back to 0
        // if the text is not a number.
        int day = Util.parseInt(DateUtils.formatInfoDate(date.getTime(), DateUtils.mFormatDay), 0);
        loadDay(day);
        binding.recyclerView.scrollToPosition(0);
        // The list is reloaded and scrolled to the top. The visible-range update waits for
        // scheduleRefresh instead of running now.
        scheduleRefresh();
    }

    private void onCalendarClick(View view) {
        AnalysisUtil.addEventRecord(EventId.getInstance().Tactics_StrategyChosen_ClickCalendar, getPageId(), null);

        // Returns without a picker when the view model has no dates. The current day value is
        // passed as the picker's selection.
        List dates = viewModel.getDateList();
        if (Util.isEmpty(dates)) {
            return;
        }
        int index = viewModel.currentDate.get();
        DatePickerHelper.show(getEmActivity(), dates, index, this::onDateSelected);
    }

    private void onPreviousDayClick(View view) {
        AnalysisUtil.addEventRecord(EventId.getInstance().Tactics_StrategyChosen_ClickPrevoiusDay, getPageId(), null);

        // Moving to the previous day increments the index into schedule, so later entries are
        // earlier days. With five entries and the current day at index 3, entry 4 is loaded. At
        // index 4, or when the day is not found (-1), nothing happens.
        int offset = viewModel.indexOfDate(viewModel.currentDate.get(), viewModel.scheduleInfo.get());
        if (offset == -1 || offset >= viewModel.scheduleInfo.get().schedule.size() - 1) {
            return;
        }
        offset++;
        loadDay(viewModel.scheduleInfo.get().schedule.get(offset));
        binding.recyclerView.scrollToPosition(0);
        scheduleRefresh();
    }

    private void onNextDayClick(View view) {
        AnalysisUtil.addEventRecord(EventId.getInstance().Tactics_StrategyChosen_ClickNextDay, getPageId(), null);
        // Moving to the next day decrements the index. offset <= 0 covers both the newest entry
        // (0) and a day missing from schedule (-1). From index 2, schedule entry 1 is loaded.
        int offset = viewModel.indexOfDate(viewModel.currentDate.get(), viewModel.scheduleInfo.get());
        if (offset <= 0) {
            return;
        }
        offset--;
        loadDay(viewModel.scheduleInfo.get().schedule.get(offset));
        binding.recyclerView.scrollToPosition(0);
        scheduleRefresh();
    }

    private void scheduleRefresh() {
        // Removing first means rapid date taps leave only the last post, so one visible-range load
        // runs 800 ms after the last change.
        handler.removeCallbacks(refreshRunnable);
        handler.postDelayed(refreshRunnable, 200 + 600);
    }

    private void onOpenZyClick(View view) {
        openZyPage(getEmActivity(), getPageId());
    }

    private void onOpenZyButtonClick(View v) {
        openZyPage(getEmActivity(), getPageId());
    }

    /**
     * Builds the link from the configured BuyZyProCommonUrl. Every "activityname=" gets "策略精选"
     * appended after it. The source path for the "clxgjx" channel key is uploaded with the current
     * timestamp and appended to the link, and the final link is recorded and opened. Any
     * exception, such as a null configured URL, is printed and no page opens.
     */
    public static void openZyPage(EMActivity activity, String refererPage) {
        try {
            String key = "activityname=";
            String cmb = DynamicConfig.getInstance().getLinks().BuyZyProCommonUrl;
            String cmbNew = cmb.replace(key, key + "策略精选");
            String adChannel = AdSourceTracker.buildSourceKey(true, "client", "clxgjx");
            AdSourceTracker.uploadSourcePath(adChannel, DateUtils.getTimestampFixed());
            cmb = AdSourceTracker.appendSourcePath(adChannel, cmbNew);

            String json = AnalysisUtil.getJsonString("url", cmb);
            AnalysisUtil.addEventRecord(EventId.getInstance().Tactics_StrategyChosen_OpenZy, refererPage, json);

            BrowserAct.startWithPageId(activity, cmb, refererPage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * finishRefresh gets 1 on error and 0 on success; only success goes on to load the visible
     * goods.
     */
    private void refreshData() {
        viewModel.refresh(new RequestObserver<Object>() {

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                binding.pullToRefresh.finishRefresh(1);
            }

            @Override
            public void onNext(Object list) {
                binding.pullToRefresh.finishRefresh(0);
                loadVisibleItems();
            }
        });
    }

    private void loadDay(int days) {
        viewModel.loadDate(days, new DataObserver<Object>());
    }

    private void bindListeners() {
        binding.pullToRefresh.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout layout) {
                refreshData();
            }
        });

        Util.singleClick(binding.calendarButton, this::onCalendarClick);
        binding.previousDayButton.setOnClickListener(this::onPreviousDayClick);
        binding.nextDayButton.setOnClickListener(this::onNextDayClick);
        viewModel.adapter.setListener(new StrategyChosenAdapter.ChosenCardListener() {
            @Override
            public void onGoodsClick(ChosenStockItem item, Goods goods) {
                // Builds parallel lists over every card in the adapter: goods, the current day for
                // each, a label and an extra id. index ends at the last card whose goods id equals
                // the clicked one, or stays 0 if none matches.
                AnalysisUtil.addEventRecord(EventId.getInstance().Message_OptionStrategy_ClickStock, getPageId(),
                        AnalysisUtil.getJsonString("goodsId", goods.getGoodsId()));
                List<Goods> goodsList = new ArrayList<>();
                List<Integer> sceneType = new ArrayList<>();
                List<String> sceneTypeParams = new ArrayList<>();
                List<Integer> etfGoodsId = new ArrayList<>();
                int index = 0;
                for (int start = 0; start < viewModel.adapter.getData().size(); start++) {
                    ChosenStockItem stockItem = viewModel.adapter.getData().get(start);
                    goodsList.add(stockItem.stock.localGoods);
                    sceneType.add(viewModel.currentDate.get());
                    // The label caps the strategy count. VIP users see "5+" above 5, and others
                    // see "3+" above 3. Seven strategies give "入选5+个策略" for a VIP, while two give
                    // "入选2个策略" for anyone.
                    String count = "" + stockItem.strategyList.size();
                    if (UserManager.getInstance().isVip()) {
                        if (stockItem.strategyList.size() > 5) {
                            count = "5+";
                        }
                    } else {
                        if (stockItem.strategyList.size() > 3) {
                            count = "3+";
                        }
                    }

                    String sceneTypeParam = "入选" + count + "个策略";
                    sceneTypeParams.add(sceneTypeParam);

                    // Stores 80034 when any strategy of the card has that pool id, otherwise 0.
                    int etfId = 0;
                    for (ChosenStockStrategyItem strategyItem : stockItem.strategyList) {
                        if (strategyItem.stockPoolId == 80034) {
                            etfId = 80034;
                        }
                    }
                    etfGoodsId.add(etfId);

                    if (stockItem.stock.localGoods.getGoodsId() == goods.getGoodsId()) {
                        index = start;
                    }
                }
                QuoteHomeAct.open(getEmActivity(), goodsList, index, sceneType, sceneTypeParams, etfGoodsId);
            }

            @Override
            public void onStrategyClick(ChosenStockItem item, ChosenStockStrategyItem strategyItem) {
                String json = AnalysisUtil.getJsonString("strategyId", strategyItem.strategyId,
                        "poolId", strategyItem.stockPoolId);
                AnalysisUtil.addEventRecord(EventId.getInstance().Tactics_StrategyChosen_ClickStrategyPool, getPageId(), json);

                // The detail page gets a one-entry group list built from the clicked strategy,
                // opened at position 0 together with its stock pool id.
                ArrayList<StrategyGroupInfo> items = new ArrayList<>();
                StrategyGroupInfo groupItem = new StrategyGroupInfo();
                groupItem.strategyId = strategyItem.strategyId;
                groupItem.strategyName = strategyItem.strategyName;
                items.add(groupItem);
                StrategyDetailHomeAct.startWithPool(getEmActivity(), items, 0, 0, strategyItem.stockPoolId);
            }

            @Override
            public void onCardClick(ChosenStockItem item) {
                openZyPage(getEmActivity(), getPageId());
            }
        });
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The view model keeps the latest scroll state. Visible goods are reloaded only
                // once scrolling settles to idle, not on every scroll step.
                viewModel.scrollState = newState;
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    loadVisibleItems();
                }
            }
        });

        Util.singleClick(emptyBinding.openZyLayout.getRoot(), this::onOpenZyClick);
        Util.singleClick(emptyBinding.openZyLayout.openZyButton, this::onOpenZyButtonClick);
    }

    private void subscribeEvents() {
        // Unsubscribed when the fragment is destroyed. On each pool update, the editable flag is
        // re-read, the view model is reset and the list is refreshed.
        RxBus.getInstance().toObservable(PoolUpdateEvent.class)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new RxEventSubscriber<PoolUpdateEvent>() {
                    @Override
                    public void onEvent(PoolUpdateEvent data) {
                        boolean newEditable = AppConfig.getInstance().isEnabled("celvejingxuan");
                        viewModel.setEditable(newEditable);
                        viewModel.reset();
                        refreshData();
                    }
                });
    }

    /**
     * Falls back to the per-user cache written by onPagePause when the view model reports 0. The
     * stored value has the form day:count and is used only when its day equals today's day key. A
     * malformed value is printed and 0 is returned.
     */
    public int getLatestCount() {
        int count = viewModel.getLatestCount();
        if (count == 0) {
            String key = String.format("key_strategy_chosen_latest_count_%s", UserManager.getInstance().getUid());
            String cacheValue = Util.getDBHelper().getString(key, "");
            if (Util.isNotEmpty(cacheValue)) {
                try {
                    int today = Util.parseInt(DateUtils.formatInfoDate(DateUtils.getTimestampFixed(), DateUtils.mFormatDay), 0);
                    String[] valueParts = cacheValue.split(":");
                    if (valueParts[0].equals(today + "")) {
                        count = Integer.parseInt(valueParts[1]);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return count;
    }

    @Override
    protected void recordPageTime(long durTime) {
        super.recordPageTime(durTime);
        // Also records the page duration with this page's id and params, on top of the base
        // handling.
        AnalysisUtil.addPageRecord(durTime, getPageId(), getPageParams());
    }

    /**
     * Run at the end of every onPageResume, after the refresh has been started.
     */
    public void setResumeCallback(Runnable resumeCallback) {
        this.resumeCallback = resumeCallback;
    }

    @Override
    protected void bindViewModels() {
        binding.setViewModel(viewModel);
        footerBinding.setViewModel(viewModel);
        emptyBinding.setViewModel(viewModel);
    }

    @Override
    public List<BaseViewModel> getViewModels() {
        // Reports the single view model to the base page.
        return Arrays.asList(new BaseViewModel[]{viewModel});
    }

    /**
     * Requests the channel ad code only while the view model reports no permission; otherwise the
     * list is empty.
     */
    @Override
    public List<String> getAdCodes() {
        List<String> params = new ArrayList<>();
        if (!viewModel.hasPermission.get()) {
            params.add(AdSourceTracker.buildSourceKey(false, "client", "clxgjx"));
        }
        return params;
    }

    @Override
    public String getPageId() {
        return PageId.getInstance().Tactics_StrategyChosen;
    }

    @Override
    public void onPageShow() {
        super.onPageShow();
        // Reloads visible goods only when the list already has cards; an empty list waits for
        // refreshData.
        if (Util.isNotEmpty(viewModel.adapter.getData())) {
            loadVisibleItems();
        }
    }

    @Override
    public void onPageResume() {
        super.onPageResume();
        // Every resume re-reads the flag and reloads the whole list. onFirstShow runs only while
        // hasShown is false.
        boolean newEditable = AppConfig.getInstance().isEnabled("celvejingxuan");
        viewModel.setEditable(newEditable);
        refreshData();
        if (!hasShown) {
            onFirstShow();
        }
        if (resumeCallback != null) {
            resumeCallback.run();
        }
    }

    @Override
    public void onPagePause() {
        super.onPagePause();
        // Caches only when the flag is on and the count is positive. The value is stored under a
        // per-user key as today's day key, a colon and the count, which getLatestCount reads back.
        if (AppConfig.getInstance().isEnabled("celvejingxuan")) {
            int count = viewModel.getLatestCount();
            if (count > 0) {
                String key = String.format("key_strategy_chosen_latest_count_%s", UserManager.getInstance().getUid());
                String today = Util.parseInt(DateUtils.formatInfoDate(DateUtils.getTimestampFixed(), DateUtils.mFormatDay), 0) + ":" + count;
                Util.getDBHelper().putString(key, today);
            }
        }
    }
}
