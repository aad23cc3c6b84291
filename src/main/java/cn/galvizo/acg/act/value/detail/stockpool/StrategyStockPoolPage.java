/*
 * Shows one strategy's stock pools as a horizontal strip of pool names above a list of goods with
 * a fixed header row, sortable headers and a footer. The footer, shown while isFavorite is false,
 * leads to a purchase route. onPageCreate must run first: it builds the binding, footer, view
 * model and layout manager that every other method reads. applyStrategyInfo stores the
 * StrategyGroupInfo in StockPoolViewModel and picks a pool. selectStockPool then clears the rows
 * and calls loadStockList and requestPoolDetail. Scroll idle, auto refresh and header clicks go
 * through refreshVisibleRange to fetch the visible rows. Clicks on the time, filter and chuchi
 * views open pickers, a browser page or another activity.
 */
package cn.galvizo.acg.act.value.detail.stockpool;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.PickerDialogs;

import cn.galvizo.acg.act.browser.BrowserAct;
import cn.galvizo.acg.act.market.listmore.FieldModel;
import cn.galvizo.acg.act.market.listmore.RequestOption;
import cn.galvizo.acg.act.market.listmore.SortDisplayOption;
import cn.galvizo.acg.act.quote.QuoteHomeAct;
import cn.galvizo.acg.act.value.detail.StrategyDetailPage;
import cn.galvizo.acg.act.value.detail.ccjl.StrategyCcjlAct;
import cn.galvizo.acg.act.value.detail.StrategyPopupWindow;
import cn.galvizo.acg.data.RequestUrl;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.webapi.strategy.StockPoolInfo;
import cn.galvizo.acg.data.protocol.webapi.strategy.StrategyGroupInfo;
import cn.galvizo.acg.helper.ad.AdSourceTracker;
import cn.galvizo.acg.helper.router.AppRouter;
import cn.galvizo.acg.helper.rxbus.AccessRefreshEvent;
import cn.galvizo.acg.helper.rxbus.RxBus;
import cn.galvizo.acg.share.ActionObserver;
import cn.galvizo.acg.share.LoadState;
import cn.galvizo.acg.share.NoopObserver;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.CenterLinearLayoutManager;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.EmptyLoadingStockPoolViewBinding;
import cn.galvizo.emstock.databinding.FooterStockPoolBinding;
import cn.galvizo.emstock.databinding.IncludeListmoreHeaerOneitemBinding;
import cn.galvizo.emstock.databinding.PageStrategyStockPoolBinding;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.device.HeaderStyler;
import cn.galvizo.sky.libs.widget.FixedHeaderListview;

import com.trello.rxlifecycle3.android.FragmentEvent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Fragment page for the pool list; onClick dispatches on the id of the clicked view, and any id
 * other than the three it checks does nothing.
 */
public class StrategyStockPoolPage extends BindingPageImpl
        implements View.OnClickListener {

    /**
     * Created in onPageCreate and null before it, so every other method depends on that call
     * having run.
     */
    private PageStrategyStockPoolBinding binding;

    /**
     * Built from the fragment arguments in onPageCreate; holds the shared state: strategyGroup,
     * stockPool, goodsItems, isFavorite and the two adapters.
     */
    private StockPoolViewModel viewModel;
    /**
     * Attached to the list only while isFavorite is false; callers remove it before adding it so
     * that it is never attached twice.
     */
    private FooterStockPoolBinding footerBinding;
    private EmptyLoadingStockPoolViewBinding emptyBinding;
    /**
     * Created in setupSortTabs, which runs from initSortOptions before initListView reads it.
     */
    private HeaderStyler sortHeader;
    /**
     * Kept so that applyStrategyInfo can smooth-scroll the pool strip to a pool chosen by id.
     */
    private CenterLinearLayoutManager layoutManager;
    /**
     * Pool id to select on the next applyStrategyInfo; null means no request, and it is cleared
     * after one search whether or not a pool matched.
     */
    private Integer pendingPoolId;

    /**
     * Stores the id under the "strategyId" key; the view model receives these arguments in
     * onPageCreate.
     */
    public static StrategyStockPoolPage newInstance(int strategyId) {
        Bundle args = new Bundle();
        args.putInt("strategyId", strategyId);
        StrategyStockPoolPage fragment = new StrategyStockPoolPage();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onInitData() {
    }

    /**
     * Connects the layout to the view model, so binding and viewModel must already exist.
     */
    @Override
    protected void onInitViews() {
        binding.setStockPool(viewModel);
    }

    /**
     * Returns this so it can be chained after newInstance; the id is used and cleared by the next
     * applyStrategyInfo.
     */
    public StrategyStockPoolPage withPendingPoolId(int stockPoolId) {
        this.pendingPoolId = stockPoolId;
        return this;
    }

    /**
     * A null argument leaves the page unchanged. For strategy 70033 the filter is hidden and
     * sorting is shown only when there are two or more pools. For example, 70033 with one pool
     * gives isSortVisible false, and any other id shows both.
     */
    public void applyStrategyInfo(StrategyGroupInfo strategyGroupInfo) {
        if (strategyGroupInfo == null) {
            return;
        }

        viewModel.strategyGroup.set(strategyGroupInfo);
        viewModel.isFilterVisible.set(strategyGroupInfo.strategyId != 70033);
        viewModel.isSortVisible.set(
                strategyGroupInfo.strategyId != 70033 || (Util.isNotEmpty(strategyGroupInfo.stockPoolList)
                        && strategyGroupInfo.stockPoolList.size() > 1));
        // The warning text is used only for 70033 with riskContorl set; otherwise the hint is
        // emptied so a warning from an earlier call does not stay on screen.
        if (strategyGroupInfo.strategyId == 70033
                && strategyGroupInfo.northBoundPickExtendInfo != null
                && strategyGroupInfo.northBoundPickExtendInfo.riskContorl) {
            viewModel.emptyHint.set(strategyGroupInfo.northBoundPickExtendInfo.warning);
        } else {
            viewModel.emptyHint.set("");
        }

        // Extra info is kept only for 70033; other strategies get null.
        viewModel.northBoundInfo.set(
                strategyGroupInfo.strategyId == 70033
                        ? strategyGroupInfo.northBoundPickExtendInfo
                        : null);
        // hasData is set true only for strategy 70022 and false for all others.
        viewModel.hasData.set(strategyGroupInfo.strategyId == 70022);
        viewModel.refreshFavorite();

        boolean hasSelectedPool = false;

        // The pool list replaces the strip adapter's data first, so the positions searched below
        // match the adapter positions.
        if (Util.isNotEmpty(viewModel.strategyGroup.get().stockPoolList)) {
            viewModel.poolNameAdapter.setNewData(viewModel.strategyGroup.get().stockPoolList);
            if (pendingPoolId != null && Util.isNotEmpty(viewModel.strategyGroup.get().stockPoolList)) {
                for (int i = 0; i < viewModel.strategyGroup.get().stockPoolList.size(); i++) {
                    StockPoolInfo info = viewModel.strategyGroup.get().stockPoolList.get(i);
                    // On a match, the strip is moved to that position and redrawn, and the pool is
                    // loaded; the loop stops at the first match.
                    if (pendingPoolId == info.stockPoolId) {
                        viewModel.poolNameAdapter.setSelectedPosition(i);
                        viewModel.poolNameAdapter.notifyDataSetChanged();
                        layoutManager.smoothScrollToPosition(binding.stockRecycler, new RecyclerView.State(), i);
                        selectStockPool(info);
                        hasSelectedPool = true;
                        break;
                    }
                }
                // Cleared even when no pool matched, so a later update never retries the same id.
                pendingPoolId = null;
            }

            // Falls back to the first pool only when nothing is selected yet, so a repeat call
            // keeps the pool the user chose.
            if (!hasSelectedPool && viewModel.stockPool == null) {
                selectStockPool(viewModel.strategyGroup.get().stockPoolList.get(0));
            }
        }

        refreshDayRangeLabel();
        // Posted so that the left and right scroll checks run after the strip has laid out its new
        // items.
        binding.stockRecycler.post(this::updateScrollState);
    }

    /**
     * The view model is the only helper returned.
     */
    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        List<BaseViewModel> helpers = new ArrayList<>(1);
        helpers.add(viewModel);
        return helpers;
    }

    /**
     * Passes false, so nothing is fetched while the view model's pageFlag is nonzero.
     */
    @Override
    public void onAutoRefresh() {
        refreshVisibleRange(false);
    }

    /**
     * The order matters: the view model must exist before the callback and the init methods, and
     * initSortOptions must run before initListView, which reads sortHeader.
     */
    @Override
    public void onPageCreate() {
        super.onPageCreate();
        binding = (PageStrategyStockPoolBinding) inflateBinding(R.layout.page_strategy_stock_pool);
        footerBinding = FooterStockPoolBinding.inflate(LayoutInflater.from(getEMActivity()));
        viewModel = new StockPoolViewModel(getArguments());
        // When isFavorite changes, the adapter's expanded state follows it and the footer is shown
        // only for the false case. Removing before adding keeps at most one footer in the list.
        viewModel.isFavorite.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                viewModel.adapter.setExpanded(viewModel.isFavorite.get());

                if (!viewModel.isFavorite.get()) {
                    binding.headerListView.removeFooterView(footerBinding.getRoot());
                    binding.headerListView.addFooterView(footerBinding.getRoot());
                } else {
                    binding.headerListView.removeFooterView(footerBinding.getRoot());
                }

                viewModel.adapter.notifyDataSetChanged();
            }
        });

        initHorizontalList();
        initSortOptions();
        initListView();
    }

    /**
     * Sets up the horizontal pool-name strip; a tap on an item goes to onPoolSelected with the
     * adapter position.
     */
    private void initHorizontalList() {
        layoutManager = new CenterLinearLayoutManager(
                getContext(),
                LinearLayoutManager.HORIZONTAL,
                false);

        binding.stockRecycler.setLayoutManager(layoutManager);
        binding.stockRecycler.setAdapter(viewModel.poolNameAdapter);
        viewModel.poolNameAdapter.setOnItemClickListener(this::onPoolSelected);

        binding.stockRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull @NotNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // isLoading is true while the strip can still scroll left (direction -1), and
                // isRefreshing is true while it can scroll right (direction 1).
                viewModel.isLoading.set(binding.stockRecycler.canScrollHorizontally(-1));
                viewModel.isRefreshing.set(binding.stockRecycler.canScrollHorizontally(1));
            }
        });
    }

    /**
     * Selects the pool first, so the logged poolId is that of the pool just chosen.
     */
    private void onPoolSelected(int position) {
        selectStockPool(viewModel.strategyGroup.get().stockPoolList.get(position));
        AnalysisUtil.addEventRecord(
                EventId.getInstance().Tactics_StrategyGroup_DetailHome_PoolList_ClicPool,
                getPageId(),
                AnalysisUtil.getJsonString(
                        "strategyId", viewModel.strategyGroup.get().strategyId,
                        "poolId", viewModel.stockPool.stockPoolId));
    }

    /**
     * Same checks as the strip's scroll listener, for moments when no scroll event fires, such as
     * after new data or on resume.
     */
    private void updateScrollState() {
        viewModel.isLoading.set(binding.stockRecycler.canScrollHorizontally(-1));
        viewModel.isRefreshing.set(binding.stockRecycler.canScrollHorizontally(1));
    }

    /**
     * Looks for the column whose param equals the option's field; currentSortIndex stays -1 when
     * none matches, and then no column reaches the display-state branch that uses it.
     */
    private void initSortOptions() {
        SortDisplayOption option = new SortDisplayOption(-40006, 2, 3);
        int currentSortIndex = -1;
        for (int i = 0; i < viewModel.getFieldModels().size(); i++) {
            if (option.field == viewModel.getFieldModels().get(i).getParam()) {
                currentSortIndex = i;
                break;
            }
        }
        // The value returned is the number of leading columns put in the fixed row, 1 or 2, and
        // this is what attachHeader receives.
        int sortPosition = setupSortTabs(option, currentSortIndex);
        // 注册Header点击
        viewModel.adapter.attachHeader((ViewGroup) findViewById(R.id.header_list_view), sortPosition);
        // These three layouts send their clicks to onClick.
        binding.tabLayout.setOnClickListener(this);
        binding.listLayout.setOnClickListener(this);
        binding.rootLayout.setOnClickListener(this);
    }

    /**
     * A tap on the footer goes to the purchase route, the same route a row tap takes while
     * isFavorite is false.
     */
    private void onFooterClicked(View v) {
        openBuyPage();
    }

    private void initListView() {
        // Applies the current theme's header colors again; sortHeader is already set by
        // initSortOptions at this point.
        if (sortHeader != null) {
            sortHeader.setNormalTextColor(ThemeUtil.getTheme().headerTextColor);
            sortHeader.setSelectedTextColor(ThemeUtil.getTheme().headerTextColor);
            sortHeader.setNormalArrowColor(ThemeUtil.getTheme().headerArrowColor);
            sortHeader.setUpArrowColor(ThemeUtil.getTheme().headerArrowColor);
            sortHeader.setDownArrowColor(ThemeUtil.getTheme().headerArrowColor);
        }

        binding.headerListView.setSelector(ThemeUtil.getDrawble(ThemeUtil.getTheme().listSelectorDrawable));
        // 设置固定列能否操作
        binding.headerListView.setFixdSideEnableScroll(false);
        binding.headerListView.setDivider(new ColorDrawable(ThemeUtil.getTheme().dividerColor));
        binding.headerListView.setDividerHeight(1);

        binding.headerListView.setAdapter(viewModel.adapter);
        // The footer is attached here only while isFavorite is false; the isFavorite callback
        // keeps it in step after that.
        if (!viewModel.isFavorite.get()) {
            binding.headerListView.removeFooterView(footerBinding.getRoot());
            binding.headerListView.addFooterView(footerBinding.getRoot());
        }

        // The scroll state is handed to the view model on every change. Only the idle state
        // triggers a non-reset fetch of the rows on screen.
        binding.headerListView.setOnFixedScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                viewModel.setRequestFlag(scrollState);
                if (scrollState == SCROLL_STATE_IDLE) {
                    refreshVisibleRange(false);
                }
            }

            @Override
            public void onScroll(
                    AbsListView view,
                    int firstVisibleItem,
                    int visibleItemCount,
                    int totalItemCount) {
                // Do nothing
            }
        });
        // Paging is off; row data is fetched through refreshVisibleRange for the visible window.
        binding.headerListView.setEnableLoadMore(false);
        // Tab index 1 is selected at the end edge, 2 at the start edge and 0 anywhere between.
        binding.headerListView.setAlignSideCallback(new FixedHeaderListview.AlignSideCallback() {
            @Override
            public void onReachEnd() {
                viewModel.setSelectedTab(1);
            }

            @Override
            public void onLeaveEdge() {
                viewModel.setSelectedTab(0);
            }

            @Override
            public void onReachStart() {
                viewModel.setSelectedTab(2);
            }
        });

        // The horizontal offset x goes straight to the view model's setSubFlag.
        binding.headerListView.setHorizontalScrollListener(
                new FixedHeaderListview.HorizontalScrollListener() {
                    @Override
                    public void onHorizontalScroll(int x) {
                        viewModel.setSubFlag(x);
                    }
                });

        // While isFavorite is false, any row tap opens the purchase route. Otherwise out-of-range
        // positions, rows without goods and goods with exchange 12 are ignored.
        binding.headerListView.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(
                            AdapterView<?> adapterView,
                            View view,
                            int i,
                            long l) {

                        if (!viewModel.isFavorite.get()) {
                            openBuyPage();
                            return;
                        }

                        if (i < 0 || i >= viewModel.adapter.getCount()) {
                            return;
                        }

                        if (viewModel.goodsItems.get(i).getGoods() == null) {
                            return;
                        }

                        if (viewModel.goodsItems.get(i).getGoods().getExchange() == 12) {
                            return;
                        }

                        // Only rows with position 0 make up the goods list. For each of them, the
                        // select time from the pool's selTimeMap is turned into a yyyyMMdd
                        // integer. Pool id and name default to the current pool.
                        ArrayList<Goods> goodsList = buildGoodsList(viewModel.goodsItems);
                        List<Integer> times = new ArrayList<>();
                        List<Integer> poolIds = new ArrayList<>();
                        List<String> poolNames = new ArrayList<>();
                        for (Goods goods : goodsList) {
                            long selectMills = viewModel.stockPool.selTimeMap.get(goods.getGoodsId());
                            times.add(DateUtils.formatDateYYYYMMDD(selectMills));

                            // For strategy 70037 the pool name is the second comma field of the
                            // goods' -40006 value, so "a,b" gives "b". A missing name, or a name
                            // with no matching pool, falls back to the current pool.
                            if (viewModel.strategyGroup.get().strategyId == 70037) {
                                String poolText = goods.getValue(-40006);
                                String poolName = Util.isNotEmpty(poolText) && poolText.split(",").length > 1
                                        ? poolText.split(",")[1]
                                        : null;
                                Integer poolId = findStockPoolIdByName(poolName);
                                poolIds.add(poolId != null ? poolId : viewModel.stockPool.stockPoolId);
                                poolNames.add(poolName != null ? poolName : viewModel.stockPool.stockPoolName);
                            } else {
                                poolIds.add(viewModel.stockPool.stockPoolId);
                                poolNames.add(viewModel.stockPool.stockPoolName);
                            }
                        }
                        // The index passed is the tapped goods' position in the filtered list;
                        // findGoodsIndex gives 0 when it is not found. This can differ from the
                        // row position i.
                        QuoteHomeAct.launchWithStrategyLists(
                                getContext(),
                                goodsList,
                                findGoodsIndex(goodsList, viewModel.goodsItems.get(i).getGoods().getGoodsId()),
                                times,
                                poolNames,
                                poolIds);

                        // The event records i, the raw row position, rather than the index in the
                        // filtered list.
                        AnalysisUtil.addEventRecord(
                                EventId.getInstance().Tactics_StrategyGroup_DetailHome_PoolList_ClickItem,
                                getPageId(),
                                AnalysisUtil.getJsonString(
                                        "strategyId", viewModel.strategyGroup.get().strategyId,
                                        "poolId", viewModel.stockPool.stockPoolId,
                                        "peroid", viewModel.stockPool.currentDay,
                                        "goodsId", viewModel.goodsItems.get(i).getGoods().getGoodsId(),
                                        "index", i));
                    }
                });

        // empty view
        emptyBinding = DataBindingUtil
                .inflate(LayoutInflater.from(getEMActivity()), R.layout.empty_loading_stock_pool_view, null, false);
        // The empty view shares the page's view model, shows a fixed "暂无数据" message and replaces
        // the list while the adapter has no rows.
        emptyBinding.setStockPool(viewModel);
        emptyBinding.messageView.setText("暂无数据");
        binding.headerListView.setEmptyView(emptyBinding.getRoot());
        footerBinding.listContainer.setOnClickListener(this::onFooterClicked);
    }

    /**
     * Stay time is recorded only once a pool is selected, since the record needs the pool's id and
     * period.
     */
    @Override
    protected void onPageStay(long duration) {
        super.onPageStay(duration);
        if (viewModel.stockPool != null) {
            AnalysisUtil.addPageRecord(
                    duration,
                    getPageId(),
                    AnalysisUtil.getJsonString(
                            "strategyId", viewModel.strategyGroup.get().strategyId,
                            "poolId", viewModel.stockPool.stockPoolId,
                            "peroid", viewModel.stockPool.currentDay));
        }
    }

    /**
     * For tv_select_time, strategy 70037 gets a date picker and all other strategies get the
     * day-range popup.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_select_time) {
            if (viewModel.strategyGroup != null && viewModel.strategyGroup.get().strategyId == 70037) {
                showDatePicker();
            } else {
                showDayRangePicker();
            }
        } else if (v.getId() == R.id.tv_filter) {
            // The filter needs both a group and a pool. A missing filterRouterUrl falls back to
            // RequestUrl.STRATEGY_DETAIL_FILTER.
            if (viewModel.strategyGroup == null || viewModel.stockPool == null) {
                return;
            }
            String url = viewModel.strategyGroup.get().filterRouterUrl;
            if (!Util.isNotEmpty(url)) {
                url = RequestUrl.STRATEGY_DETAIL_FILTER;
            }
            // The four placeholders are appended in order and then replaced. A base of "X" becomes
            // "X?token=T&strategyName=N&strategyId=5&strategyDays=20", taking the name, id and
            // days from the current pool.
            String[] urlParams = new String[]{
                    "?token={token}",
                    "&strategyName={strategyName}",
                    "&strategyId={strategyId}",
                    "&strategyDays={strategyDays}"
            };
            for (String param : urlParams) {
                url += param;
            }
            String token = UserManager.getInstance().getToken();
            url = url.replace("{token}", token);
            url = url.replace("{strategyName}", viewModel.stockPool.stockPoolName);
            url = url.replace("{strategyId}", "" + viewModel.stockPool.stockPoolId);
            url = url.replace("{strategyDays}", "" + viewModel.stockPool.currentDay);

            BrowserAct.startWithPageId(getEMActivity(), url, getPageId());

            AnalysisUtil.addEventRecord(
                    EventId.getInstance().Tactics_StrategyGroup_DetailHome_PoolList_ClickFilter,
                    getPageId(),
                    AnalysisUtil.getJsonString(
                            "strategyId", viewModel.strategyGroup.get().strategyId,
                            "poolId", viewModel.stockPool.stockPoolId,
                            "peroid", viewModel.stockPool.currentDay));
        } else if (v.getId() == R.id.tv_chuchi) {
            // Builds parallel name and id arrays from the pool list. selected is the index of the
            // current pool and stays 0 if none matches; the event logs the id at that index.
            if (viewModel.strategyGroup != null
                    && Util.isNotEmpty(viewModel.strategyGroup.get().stockPoolList)) {
                String[] namr = new String[viewModel.strategyGroup.get().stockPoolList.size()];
                String[] id = new String[viewModel.strategyGroup.get().stockPoolList.size()];
                int selected = 0;
                for (int i = 0; i < viewModel.strategyGroup.get().stockPoolList.size(); i++) {
                    StockPoolInfo info = viewModel.strategyGroup.get().stockPoolList.get(i);
                    namr[i] = info.stockPoolName;
                    id[i] = "" + info.stockPoolId;
                    if (info.stockPoolId == viewModel.stockPool.stockPoolId) {
                        selected = i;
                    }
                }

                StrategyCcjlAct.start(getEMActivity(), namr, id, selected);

                AnalysisUtil.addEventRecord(
                        EventId.getInstance().Tactics_StrategyGroup_PoolDetail_ClickChuchiBtn,
                        getPageId(),
                        AnalysisUtil.getJsonString("poolId", id[selected]));
            }
        }
    }

    @Override
    public void onPageStart() {
        super.onPageStart();
    }

    @Override
    public void onPageStop() {
        super.onPageStop();
    }

    /**
     * Rows are reloaded only when the list is empty, but pool detail is requested on every resume.
     * Auto refresh starts only if it is not running and the page is visible to the user.
     */
    @Override
    public void onPageResume() {
        super.onPageResume();

        viewModel.refreshFavorite();

        if (Util.isEmpty(viewModel.goodsItems)) {
            loadStockList();
        }
        requestPoolDetail();

        if (!autoRefreshing && getUserVisibleHint()) {
            startDefaultAutoRefresh();
        }

        // Each resume subscribes again; bindUntilEvent ends the subscription at PAUSE, so only one
        // is active at a time. Each event refreshes isFavorite.
        RxBus.getDefault()
                .toObservable(AccessRefreshEvent.class)
                .compose(bindUntilEvent(FragmentEvent.PAUSE))
                .subscribe(
                        new ActionObserver<AccessRefreshEvent>() {
                            @Override
                            public void handleValue(AccessRefreshEvent value) {
                                viewModel.refreshFavorite();
                            }
                        });

        // Brings the strip's edge flags up to date, because scroll events do not fire on resume.
        viewModel.isLoading.set(binding.stockRecycler.canScrollHorizontally(-1));
        viewModel.isRefreshing.set(binding.stockRecycler.canScrollHorizontally(1));
    }

    /**
     * Returns null for a null or empty list. Otherwise it keeps the goods of rows whose position
     * is 0, in list order.
     */
    private ArrayList<Goods> buildGoodsList(List<StockPoolItem> list) {
        if (list == null || list.size() <= 0) {
            return null;
        }

        ArrayList<Goods> goodsList = new ArrayList<>();
        for (StockPoolItem item : list) {
            if (item.position == 0) {
                goodsList.add(item.getGoods());
            }
        }

        return goodsList;
    }

    /**
     * Returns the first index with a matching goods id. An empty list or no match gives 0, so the
     * first goods is opened.
     */
    private int findGoodsIndex(ArrayList<Goods> goodsList, int goodsId) {
        if (Util.isEmpty(goodsList)) {
            return 0;
        }

        int index = 0;
        for (int i = 0; i < goodsList.size(); i++) {
            if (goodsList.get(i).getGoodsId() == goodsId) {
                index = i;
                break;
            }
        }

        return index;
    }

    protected void onPageCreate(Bundle savedInstanceState) {
    }

    /**
     * The page id used by every analytics record on this page.
     */
    private String getPageId() {
        return PageId.getInstance().Tactics_StrategyGroup_DetailHome_PoolList;
    }

    /**
     * Returns null when the name or the pool list is empty, or when no pool has that exact name.
     * Otherwise it returns the id of the first pool whose name matches.
     */
    private Integer findStockPoolIdByName(String stockPoolName) {
        if (!Util.isNotEmpty(stockPoolName) || !Util.isNotEmpty(viewModel.strategyGroup.get().stockPoolList)) {
            return null;
        }

        for (StockPoolInfo info : viewModel.strategyGroup.get().stockPoolList) {
            if (stockPoolName.equals(info.stockPoolName)) {
                return info.stockPoolId;
            }
        }

        return null;
    }

    /**
     * Does nothing without a noAuthDirectUrl. Otherwise it logs the click, uploads a timestamp
     * under a source key built from "xgcl" and the strategy id, appends the source path to the URL
     * and opens it through AppRouter.
     */
    private void openBuyPage() {
        if (viewModel.strategyGroup == null || !Util.isNotEmpty(viewModel.strategyGroup.get().noAuthDirectUrl)) {
            return;
        }

        AnalysisUtil.addEventRecord(
                EventId.getInstance().Tactics_StrategyGroup_DetailHome_PoolList_ClickBuy,
                getPageId(),
                AnalysisUtil.getJsonString(
                        "strategyId", viewModel.strategyGroup.get().strategyId,
                        "poolId", viewModel.stockPool.stockPoolId,
                        "url", viewModel.strategyGroup.get().noAuthDirectUrl));
        String cacheKey = AdSourceTracker.buildSourceKey(true, "xgcl", viewModel.strategyGroup.get().strategyId);
        AdSourceTracker.uploadSourcePath(cacheKey, DateUtils.getTimestampFixed());
        String finalUrl = AdSourceTracker.appendSourcePath(cacheKey, viewModel.strategyGroup.get().noAuthDirectUrl);
        AppRouter.openRoute(getEMActivity(), finalUrl, getPageId());
    }

    /**
     * Nothing is requested until a pool is selected. The result goes to a NoopObserver, so this
     * method handles no response itself.
     */
    private void requestPoolDetail() {
        if (viewModel.stockPool == null) {
            return;
        }
        viewModel.fetchNewCount(viewModel.stockPool.stockPoolId, new NoopObserver<>());
    }

    /**
     * Every callback resets the request state. Only error and completion set the page to IDLE and
     * show the empty/loading view, and only while goodsItems is still empty.
     */
    private void loadStockList() {
        viewModel.refreshPool(
                new Observer<ApiResult>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Do nothing
                    }

                    @Override
                    public void onNext(@NonNull ApiResult data) {
                        viewModel.resetRequestState();
                    }

                    @Override
                    public void onError(Throwable e) {
                        viewModel.resetRequestState();
                        viewModel.pageState.set(LoadState.IDLE);
                        binding.emptyLoadingView.getRoot().setVisibility(Util.isEmpty(viewModel.goodsItems) ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onComplete() {
                        viewModel.resetRequestState();
                        viewModel.pageState.set(LoadState.IDLE);
                        binding.emptyLoadingView.getRoot().setVisibility(Util.isEmpty(viewModel.goodsItems) ? View.VISIBLE : View.GONE);
                    }
                });
    }

    /**
     * Stores the pool and publishes its id in StrategyDetailPage.selectedStockPoolId, skipped when
     * info is null. The old rows are cleared and redrawn before the load, so the previous pool's
     * rows never show under the new selection.
     */
    private void selectStockPool(StockPoolInfo info) {
        viewModel.stockPool = info;
        if (info != null) {
            StrategyDetailPage.selectedStockPoolId = info.stockPoolId;
        }
        viewModel.refreshFavorite();
        refreshDayRangeLabel();
        viewModel.goodsItems.clear();
        viewModel.adapter.notifyDataSetChanged();
        loadStockList();
        requestPoolDetail();
    }

    /**
     * Needs a pool with a non-empty dayRangeList; the picker starts at the current day value and
     * reports the pick to onDateSelected.
     */
    private void showDatePicker() {
        if (viewModel.stockPool == null || Util.isEmpty(viewModel.stockPool.dayRangeList)) {
            return;
        }

        PickerDialogs.showOptionsPicker(
                getEMActivity(),
                viewModel.stockPool.dayRangeList,
                viewModel.stockPool.currentDay,
                this::onDateSelected);
    }

    /**
     * currentDay becomes the picked date as a yyyyMMdd number, or 0 if parsing fails. The label is
     * not redrawn here; this path is reached only for 70037, where refreshDayRangeLabel hides it.
     */
    private void onDateSelected(Date date, View view) {
        viewModel.stockPool.currentDay =
                Util.parseInt(
                        DateUtils.formatInfoDate(date.getTime(), "yyyyMMdd"),
                        0);
        viewModel.goodsItems.clear();
        viewModel.adapter.notifyDataSetChanged();
        loadStockList();
    }

    /**
     * Needs a pool with a non-empty dayRangeList. A choice sets currentDay to the list entry at
     * that position, then redraws the label, clears and reloads the rows and logs the new period.
     */
    private void showDayRangePicker() {
        if (viewModel.stockPool == null || Util.isEmpty(viewModel.stockPool.dayRangeList)) {
            return;
        }

        StrategyPopupWindow popup = new StrategyPopupWindow(getEMActivity());
        popup.show(viewModel.stockPool.dayRangeList, viewModel.stockPool.currentDay);
        popup.setListener(
                new StrategyPopupWindow.OnItemSelectListener() {
                    @Override
                    public void onItemSelected(int position) {
                        viewModel.stockPool.currentDay =
                                viewModel.stockPool.dayRangeList.get(position);
                        refreshDayRangeLabel();
                        viewModel.goodsItems.clear();
                        viewModel.adapter.notifyDataSetChanged();
                        loadStockList();
                        AnalysisUtil.addEventRecord(
                                EventId.getInstance().Tactics_StrategyGroup_DetailHome_PoolList_ClicRange,
                                getPageId(),
                                AnalysisUtil.getJsonString(
                                        "strategyId", viewModel.strategyGroup.get().strategyId,
                                        "poolId", viewModel.stockPool.stockPoolId,
                                        "peroid", viewModel.stockPool.currentDay));
                    }

                    @Override
                    public void onDismiss() {
                        // Do nothing
                    }
                });
        popup.showAt(binding.addImage);
    }

    /**
     * A non-reset call does nothing while pageFlag is nonzero; a reset always fetches. Positions
     * are shifted by the header count and clamped at 0. For example, first visible 0 with one
     * header gives -1, which is clamped to 0.
     */
    private void refreshVisibleRange(boolean reset) {
        if (!reset && viewModel.pageFlag != 0) {
            return;
        }
        int begin = binding.headerListView.getFirstVisiblePosition()
                - binding.headerListView.getHeaderViewsCount();
        int end = binding.headerListView.getLastVisiblePosition()
                - binding.headerListView.getHeaderViewsCount();
        if (begin < 0) {
            begin = 0;
        }
        if (end < 0) {
            end = 0;
        }
        // A reset calls refreshGoods, used after a sort change; otherwise loadMoreGoods is called
        // for the same range.
        if (reset) {
            viewModel.refreshGoods(begin, end);
        } else {
            viewModel.loadMoreGoods(begin, end);
        }
    }

    /**
     * For 70037 the range button and count text are hidden and the title is left as it is.
     */
    private void refreshDayRangeLabel() {
        if (viewModel.strategyGroup.get() != null
                && viewModel.strategyGroup.get().strategyId == 70037) {
            binding.addImage.setVisibility(View.GONE);
            binding.countText.setVisibility(View.GONE);
            return;
        }
        // A day range of 1 uses the first title string, and any other value is formatted into the
        // second; 5 gives the second string with 5. The button stays INVISIBLE when isFavorite is
        // false, so it keeps its space.
        if (viewModel.stockPool != null && Util.isNotEmpty(viewModel.stockPool.dayRangeList)) {
            binding.addImage.setVisibility(View.VISIBLE);
            viewModel.nameTitle.set(
                    viewModel.stockPool.currentDay == 1
                            ? ResUtil.getRString(R.string.act_value_strategy_stockpool_name)
                            : String.format(
                            ResUtil.getRString(R.string.act_value_strategy_stockpool_name2),
                            viewModel.stockPool.currentDay));
            binding.addImage.setVisibility(viewModel.isFavorite.get() ? View.VISIBLE : View.INVISIBLE);
        } else {
            // Without ranges, the title falls back to "名称"; the button ends up INVISIBLE because
            // the last call wins.
            binding.addImage.setVisibility(View.VISIBLE);
            viewModel.nameTitle.set("名称");
            binding.addImage.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The first column fills nameTitle. The second column moves to actionText only when it is
     * named "最新", which makes prioritySortSize 2. Every later column is inflated into bottomLayout
     * and tagged with its FieldModel for the click handler.
     */
    private int setupSortTabs(SortDisplayOption option, int sortPosition) {
        sortHeader = new HeaderStyler();

        sortHeader.setNormalTextColor(ThemeUtil.getTheme().headerTextColor);
        sortHeader.setSelectedTextColor(ThemeUtil.getTheme().headerTextColor);
        sortHeader.setNormalArrowColor(ThemeUtil.getTheme().headerArrowColor);
        sortHeader.setUpArrowColor(ThemeUtil.getTheme().headerArrowColor);
        sortHeader.setDownArrowColor(ThemeUtil.getTheme().headerArrowColor);

        sortHeader.setAscendingLabel("");
        sortHeader.setDescendingLabel("");
        int prioritySortSize = 1;

        // list1
        // 第一项显示名称是固定的
        viewModel.nameTitle.set(viewModel.getColumnNames().get(0));
        binding.countText.setTag(R.id.flag_listmore_column, viewModel.getFieldModels().get(0));

        String secondName = viewModel.getColumnNames().get(1);
        if ("最新".equals(secondName)) {
            prioritySortSize += 1;
            // 需要显示
            binding.actionText.setVisibility(View.VISIBLE);
            binding.actionText.setText(secondName);
            binding.actionText.setTag(R.id.flag_listmore_column, viewModel.getFieldModels().get(1));
            if (option != null) {
                sortHeader.addHeader(
                        binding.actionText,
                        option.style,
                        secondName);
            } else {
                sortHeader.addHeader(
                        binding.actionText,
                        4,
                        secondName);
            }
            // The fixed second column shows the option's display state only when sortPosition is
            // 3.
            if (sortPosition == 3) {
                sortHeader.setSortState(binding.actionText, option.displayType);
            }
        } else {
            binding.actionText.setVisibility(View.GONE);
        }

        // list2
        LinearLayout container2 = binding.bottomLayout;
        int size = viewModel.getColumnNames().size();
        for (int i = prioritySortSize; i < size; i++) {
            IncludeListmoreHeaerOneitemBinding dataBinding =
                    DataBindingUtil.inflate(LayoutInflater.from(getEMActivity()),
                            R.layout.include_listmore_heaer_oneitem, null, false);
            TextView textView = dataBinding.autoShrinkTextView;
            String headerName = viewModel.getColumnNames().get(i);
            // 补充html支持
            textView.setText(Html.fromHtml(headerName));
            textView.setTag(R.id.flag_listmore_column, viewModel.getFieldModels().get(i));
            container2.addView(dataBinding.getRoot());
            // A column with param -40006 always uses style 2. Other columns use the option's
            // style, or 4 when there is no option.
            if (viewModel.getFieldModels().get(i).getParam() == -40006) {
                sortHeader.addHeader(
                        textView,
                        2,
                        headerName);
            } else {
                if (option != null) {
                    sortHeader.addHeader(
                            textView,
                            option.style,
                            headerName);
                } else {
                    sortHeader.addHeader(
                            textView,
                            4,
                            headerName);
                }
            }
            // Shows the option's sort state on the column whose index equals sortPosition.
            if (i == sortPosition) {
                // 回显
                sortHeader.setSortState(textView, option.displayType);
            }
        }

        // Jumps the list to the top and creates the sort object on first use. Mode 4 sets
        // sortField to -99999, mode 2 sorts the column's param descending, and any other mode
        // sorts it ascending. Then it forces a fetch with reset true, which ignores pageFlag.
        sortHeader.setOnHeaderClickListener(
                new HeaderStyler.OnHeaderClickListener() {
                    @Override
                    public void onHeaderClick(TextView v, int sortMode) {
                        binding.headerListView.setSelection(0);
                        FieldModel model = (FieldModel) v.getTag(R.id.flag_listmore_column);
                        if (viewModel.requestOption.sort == null) {
                            viewModel.requestOption.sort = new RequestOption.RequestSort();
                        }
                        if (sortMode == 4) {
                            viewModel.requestOption.sort.sortField = -99999;
                        } else {
                            viewModel.requestOption.sort.sortField = model.getParam();
                            if (sortMode == 2) {
                                viewModel.requestOption.sort.ascending = false;
                            } else {
                                viewModel.requestOption.sort.ascending = true;
                            }
                        }
                        refreshVisibleRange(true);
                    }
                });
        // Returns how many leading columns sit outside bottomLayout, which is not the sort
        // position passed in.
        return prioritySortSize;
    }
}
