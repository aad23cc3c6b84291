/*
 * Hosts the strategy-selection list: a pull-to-refresh RecyclerView fed by
 * StrategyChosenViewModel's adapter, with a date bar that steps through the view model's schedule.
 * onPageCreate inflates the page, header, footer and empty-view bindings and creates the handler
 * and view model. It then configures the views, the listeners and the access-refresh subscription,
 * in that order. After a date change, a debounced loadVisibleItems asks the view model to refresh
 * quotes for the rows on screen; the same call follows a pull refresh, a scroll stop and an auto
 * refresh. Access permission decides whether cards are clickable and whether all stocks show, and
 * today's count is cached per user when the page pauses.
 */
package cn.galvizo.acg.act.value.chosen;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.PickerDialogs;

import cn.galvizo.acg.act.quote.QuoteHomeAct;
import cn.galvizo.acg.act.value.detail.StrategyDetailHomeAct;
import cn.galvizo.acg.data.config.DynamicConfig;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.webapi.strategy.ChosenStockItem;
import cn.galvizo.acg.data.protocol.webapi.strategy.ChosenStockStrategyItem;
import cn.galvizo.acg.data.protocol.webapi.strategy.StrategyGroupInfo;
import cn.galvizo.acg.helper.access.AccessManager;
import cn.galvizo.acg.helper.ad.AdSourceTracker;
import cn.galvizo.acg.helper.router.AppRouter;
import cn.galvizo.acg.helper.rxbus.AccessRefreshEvent;
import cn.galvizo.acg.helper.rxbus.RxBus;
import cn.galvizo.acg.share.ActionObserver;
import cn.galvizo.acg.share.NoopObserver;
import cn.galvizo.acg.share.SimpleObserver;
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
import cn.galvizo.emstock.databinding.HeaderStrategyChosenTipBinding;
import cn.galvizo.emstock.databinding.PageStrategyChosenBinding;
import cn.galvizo.sky.libs.act.EMActivity;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * 类描述：策略精选页面
 */
public class StrategyChosenPage extends BindingPageImpl {

    private PageStrategyChosenBinding binding;
    private HeaderStrategyChosenTipBinding headerBinding;
    private FooterStrategyChosenTipBinding footerBinding;
    private EmptyViewStrategyChosenBinding emptyBinding;

    private StrategyChosenViewModel viewModel;
    /**
     * Bound to the looper of the thread that runs onPageCreate; it is used only to delay
     * refreshRunnable.
     */
    private Handler handler;
    /**
     * Runs on every resume while it is set; nothing here clears it.
     */
    private Runnable pendingAction;

    /**
     * Kept as a single instance so that removeCallbacks can cancel a pending post.
     */
    private Runnable refreshRunnable = () -> onRefreshTimeout();

    public static StrategyChosenPage newInstance() {
        Bundle bundle = new Bundle();
        StrategyChosenPage fragment = new StrategyChosenPage();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Fills the activityname value in the configured purchase link, then registers a source path
     * with AdSourceTracker and appends it to the URL. It records an event and routes to the
     * result. Any exception along the way is printed and swallowed, so the page simply does not
     * open.
     */
    public static void openStrategyWebPage(EMActivity activity, String pageId) {
        try {
            String url = DynamicConfig.getInstance().getLinks().BuyZyProCommonUrl.replace("activityname=", "activityname=策略精选");
            String eventId = AdSourceTracker.buildSourceKey(true, "client", "clxgjx");
            AdSourceTracker.uploadSourcePath(eventId, DateUtils.getTimestampFixed());
            url = AdSourceTracker.appendSourcePath(eventId, url);
            AnalysisUtil.addEventRecord(EventId.getInstance().Tactics_StrategyChosen_OpenZy, pageId, AnalysisUtil.getJsonString("url", url));
            AppRouter.openRoute(activity, url, pageId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onCalendarClick(View v) {
        AnalysisUtil.addEventRecord(EventId.getInstance().Tactics_StrategyChosen_ClickCalendar,
                getPageId(), null);

        // show datepicker
        List<Integer> schedule = viewModel.getSchedule();
        // Nothing opens when the view model has no schedule.
        if (Util.isEmpty(schedule)) return;

        int selectedIndex = viewModel.selectedDate.get();
        PickerDialogs.showOptionsPicker(getHostActivity(), schedule, selectedIndex, (date, viewTemp) -> onDatePicked(date, viewTemp));
    }

    private void onPreviousDayClick(View v) {
        AnalysisUtil.addEventRecord(EventId.getInstance().Tactics_StrategyChosen_ClickPrevoiusDay,
                getPageId(), null);

        // The previous button steps to schedule index+1. It stops when the selected date is not
        // found (-1) or is already the last entry.
        int index = viewModel.indexOfDate(viewModel.selectedDate.get(), viewModel.strategyDetail.get());
        if (index == -1 || index >= viewModel.strategyDetail.get().schedule.size() - 1) return;

        // loadByDate discards the selectDate result, so quotes for the visible rows are fetched by
        // the delayed scheduleRefresh instead.
        loadByDate(viewModel.strategyDetail.get().schedule.get(index + 1));
        binding.recyclerView.scrollToPosition(0);
        scheduleRefresh();
    }

    private void onNextDayClick(View v) {
        AnalysisUtil.addEventRecord(EventId.getInstance().Tactics_StrategyChosen_ClickNextDay,
                getPageId(), null);

        int index = viewModel.indexOfDate(viewModel.selectedDate.get(), viewModel.strategyDetail.get());
        // The next button steps to index-1, so index 0 and -1 both stop here.
        if (index <= 0) return;

        loadByDate(viewModel.strategyDetail.get().schedule.get(index - 1));
        binding.recyclerView.scrollToPosition(0);
        scheduleRefresh();
    }

    private void onEmptyViewClick(View v) {
        openStrategyWebPage(getHostActivity(), getPageId());
    }

    private void onEmptyButtonClick(View v) {
        openStrategyWebPage(getHostActivity(), getPageId());
    }

    /**
     * Debounces date changes: each call drops any pending refresh and posts a new one 800 ms
     * later, so rapid taps trigger a single loadVisibleItems. loadVisibleItems also cancels the
     * post, so a direct load makes the timer unnecessary.
     */
    private void scheduleRefresh() {
        handler.removeCallbacks(refreshRunnable);
        handler.postDelayed(refreshRunnable, 800);
    }

    private void refreshData() {
        // finishRefresh gets 1 on error and 0 on success to close the pull header. Only success
        // goes on to load visible quotes.
        viewModel.refresh(new SimpleObserver<Object>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                binding.refreshLayout.finishRefresh(1);
            }

            @Override
            public void onNext(Object o) {
                binding.refreshLayout.finishRefresh(0);
                loadVisibleItems();
            }
        });
    }

    private void loadByDate(int yyyyMMdd) {
        viewModel.selectDate(yyyyMMdd, new NoopObserver<>());
    }

    private void bindListeners() {
        binding.refreshLayout.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                refreshData();
            }

            // Left empty because initViews disables pull-up.
            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

            }
        });
        Util.singleClick(binding.contentLayout, v -> onCalendarClick(v));
        binding.rightLayout.setOnClickListener(v -> onPreviousDayClick(v));
        binding.leftLayout.setOnClickListener(v -> onNextDayClick(v));

        viewModel.adapter.setListener(new StrategyChosenAdapter.CardListener() {
            @Override
            public void onCardClick(ChosenStockItem item) {
                openStrategyWebPage(getHostActivity(), getPageId());
            }

            @Override
            public void onStockClick(ChosenStockItem item, Goods goods) {
                AnalysisUtil.addEventRecord(EventId.getInstance().Message_OptionStrategy_ClickStock,
                        getPageId(),
                        AnalysisUtil.getJsonString("goodsId", goods.getGoodsId()));

                // Builds parallel lists with one entry per adapter item, in order, so the quote
                // screen can page through every listed stock. Each entry holds the stock's goods,
                // the currently selected date, a tip with the strategy count and a pool id.
                List<Goods> goodsList = new ArrayList<>();
                List<Integer> dateList = new ArrayList<>();
                List<String> tipList = new ArrayList<>();
                List<Integer> stockPoolId = new ArrayList<>();

                int selectedId = 0;
                for (int i = 0; i < viewModel.adapter.getData().size(); i++) {
                    ChosenStockItem chosenItem = viewModel.adapter.getData().get(i);
                    goodsList.add(chosenItem.stock.localGoods);
                    dateList.add(viewModel.selectedDate.get());
                    tipList.add("入选" + chosenItem.strategyList.size() + "个策略");
                    // The pool id is 80034 if any of the item's strategies uses that pool, and 0
                    // otherwise.
                    int stockId=0;
                    for (ChosenStockStrategyItem s : chosenItem.strategyList) {
                        if (s.stockPoolId == 80034) {
                            stockId = 80034;
                        }
                    }
                    stockPoolId.add(stockId);
                    // selectedId is the position of the tapped goods: with items A, B and C and B
                    // tapped, it is 1. If no id matches, it stays 0.
                    if (chosenItem.stock.localGoods.getGoodsId() == goods.getGoodsId()) {
                        selectedId = i;
                    }
                }
                QuoteHomeAct.launchWithStrategyLists(getHostActivity(), goodsList, selectedId, dateList, tipList,stockPoolId);
            }

            @Override
            public void onStrategyClick(ChosenStockItem chosenItem, ChosenStockStrategyItem item) {
                AnalysisUtil.addEventRecord(EventId.getInstance().Tactics_StrategyChosen_ClickStrategyPool,
                        getPageId(),
                        AnalysisUtil.getJsonString("strategyId", item.strategyId, "poolId", item.stockPoolId));

                // 构造StrategyGroupInfo数据
                ArrayList<StrategyGroupInfo> lists = new ArrayList<>();
                // The detail screen gets a one-element group list for just this strategy, opened
                // at index 0 with the strategy's pool id.
                StrategyGroupInfo groupInfo = new StrategyGroupInfo();
                groupInfo.strategyId = item.strategyId;
                groupInfo.strategyName = item.strategyName;
                lists.add(groupInfo);
                StrategyDetailHomeAct.startWithPool(getHostActivity(), lists, 0, 0,item.stockPoolId);
            }
        });
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                viewModel.selectedIndex = newState;
                // Quotes load only once scrolling stops, not on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    loadVisibleItems();
                }
            }
        });

        Util.singleClick(emptyBinding.lockCard.getRoot(), v -> onEmptyViewClick(v));
        Util.singleClick(emptyBinding.lockCard.lockButton, v -> onEmptyButtonClick(v));
    }

    private void subscribeEvents() {
        // Bound to DESTROY, so the subscription ends with the fragment. On each access change, the
        // permission is re-read, the view model is reset and the data is reloaded.
        RxBus.getInstance().toObservable(AccessRefreshEvent.class)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new ActionObserver<AccessRefreshEvent>() {
                    @Override
                    public void handleValue(AccessRefreshEvent value) {
                        viewModel.setShowAllStocks(AccessManager.getInstance().hasPermission("celvejingxuan"));
                        viewModel.reset();
                        refreshData();
                    }
                });
    }

    private void loadVisibleItems() {
        // Cancels any pending debounced call, because this run replaces it.
        handler.removeCallbacks(refreshRunnable);

        // The cast holds because initViews installs a LinearLayoutManager.
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
        // These are RecyclerView positions, which include the header view added in initViews. When
        // nothing is laid out, they are RecyclerView.NO_POSITION (-1).
        int firstIndex = layoutManager.findFirstVisibleItemPosition();
        int lastIndex = layoutManager.findLastVisibleItemPosition();

        viewModel.refreshVisibleGoods(firstIndex, lastIndex, new NoopObserver<>());
    }

    private String getPageId() {
        return PageId.getInstance().Tactics_StrategyChosen;
    }

    private void initViews() {
        // config refreshLayout
        binding.refreshLayout.setPullUpEnable(false);
        binding.refreshLayout.setPullDownEnable(true);
        binding.refreshLayout.setCustomHeaderView(new InfoNewsPtrHeaderView(getHostActivity()));

        binding.coordinatorLayout.setRecyclerView(binding.recyclerView);

        // Only this line sets clickable, so a later permission change leaves header and strategy
        // clicks as they were. onPageResume and the access event update only showAllStocks.
        boolean clickable = AccessManager.getInstance().hasPermission("celvejingxuan");
        viewModel.adapter.setClickable(clickable);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        viewModel.adapter.setEmptyView(emptyBinding.getRoot());
        viewModel.adapter.addHeaderView(headerBinding.getRoot());
        viewModel.adapter.addFooterView(footerBinding.getRoot());
        // Header and footer are hidden while the empty view shows.
        viewModel.adapter.setHeaderFooterEmpty(false, false);
        // The layout manager, empty view, header and footer are set first; only then is the
        // adapter attached.
        viewModel.adapter.bindToRecyclerView(binding.recyclerView);
    }

    private void onRefreshTimeout() {
        loadVisibleItems();
    }

    private void onDatePicked(Date selectedDate, View view) {
        // The picked date is formatted with the day format and parsed as an int. Text that cannot
        // be parsed yields 0.
        loadByDate(Util.parseInt(DateUtils.formatInfoDate(selectedDate.getTime(), DateUtils.mFormatDay), 0));
        binding.recyclerView.scrollToPosition(0);
        scheduleRefresh();
    }

    @Override
    protected void onPageStay(long statisticsTime) {
        super.onPageStay(statisticsTime);
        AnalysisUtil.addPageRecord(statisticsTime, getPageId(), null);
    }

    public void setPendingAction(Runnable action) {
        this.pendingAction = action;
    }

    @Override
    protected void onInitData() {

    }

    @Override
    protected void onInitViews() {
        // Hands the view model to every layout so that their expressions read its state.
        binding.setChosenState(viewModel);
        headerBinding.setViewModel(viewModel);
        footerBinding.setChosenTip(viewModel);
        emptyBinding.setStrategy(viewModel);
    }

    @Override
    public List<String> getUploadData() {
        List<String> listData = new ArrayList<>();
        // The source key with the false flag is reported only while the full list is hidden.
        if (!viewModel.showAllStocks.get()) {
            listData.add(AdSourceTracker.buildSourceKey(false, "client", "clxgjx"));
        }
        return listData;
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        return Arrays.asList(viewModel);
    }

    @Override
    public void onAutoRefresh() {
        super.onAutoRefresh();

        // Auto refresh only re-fetches visible quotes and skips the call while the list is empty.
        if (Util.isNotEmpty(viewModel.adapter.getData())) {
            loadVisibleItems();
        }
    }

    @Override
    public void onPageCreate() {
        super.onPageCreate();

        // Order matters: the bindings and the view model must exist before initViews uses the
        // adapter and the empty view. The handler must exist before any listener can post.
        binding = (PageStrategyChosenBinding) inflateBinding(R.layout.page_strategy_chosen);
        headerBinding = HeaderStrategyChosenTipBinding.inflate(LayoutInflater.from(getHostActivity()));
        footerBinding = FooterStrategyChosenTipBinding.inflate(LayoutInflater.from(getHostActivity()));
        emptyBinding = EmptyViewStrategyChosenBinding.inflate(LayoutInflater.from(getHostActivity()));
        handler = new Handler();
        viewModel = new StrategyChosenViewModel();

        initViews();
        bindListeners();
        subscribeEvents();
    }

    @Override
    public void onPagePause() {
        super.onPagePause();

        // 保存今日入选数量
        if (AccessManager.getInstance().hasPermission("celvejingxuan")) {
            int todayCount = viewModel.getTodayStockCount();
            if (todayCount > 0) {
                String key = String.format("key_strategy_chosen_latest_count_%s", UserManager.getInstance().getUid());
                String data = Util.parseInt(DateUtils.formatInfoDate(DateUtils.getTimestampFixed(), DateUtils.mFormatDay), 0) + ":" + todayCount;
                Util.getDBHelper().putString(key, data);
            }
        }
    }

    @Override
    public void onPageResume() {
        super.onPageResume();

        boolean showAllInfo = AccessManager.getInstance().hasPermission("celvejingxuan");
        // Permission is re-read on every resume, so a change takes effect when the user returns to
        // the page.
        viewModel.setShowAllStocks(showAllInfo);

        refreshData();

        // autoRefreshing comes from the base class, and the check avoids starting a second poll.
        if (!autoRefreshing) {
            // 页面轮询自动刷新
            startDefaultAutoRefresh();
        }

        if (pendingAction != null) {
            pendingAction.run();
        }
    }

    public int getLatestCount() {
        // The live count wins; only a zero falls back to the cached value. The cached count is
        // used only if its day part equals today's day number: a value saved on an earlier day
        // leaves 0. A malformed value throws, is caught and also leaves 0.
        int historyCount = viewModel.getTodayStockCount();
        if (historyCount == 0) {
            String key = String.format("key_strategy_chosen_latest_count_%s", UserManager.getInstance().getUid());
            String data = Util.getDBHelper().getString(key, "");
            if (Util.isNotEmpty(data)) {
                try {
                    int today = Util.parseInt(DateUtils.formatInfoDate(DateUtils.getTimestampFixed(), DateUtils.mFormatDay), 0);
                    String[] items = data.split(":");
                    if (items[0].equals("" + today)) {
                        String value = items[1];
                        historyCount = Integer.parseInt(value);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return historyCount;
    }

}
