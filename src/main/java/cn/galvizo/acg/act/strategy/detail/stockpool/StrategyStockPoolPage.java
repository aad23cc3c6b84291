/*
 * Shows the stock pools of one strategy as horizontal tabs above a sortable, horizontally
 * scrolling stock table, and routes taps to quote, browser, picker and holding-record screens.
 * onPageCreated builds the view model from the fragment arguments, then sets up the tabs, the sort
 * header and the list in that order. setStrategyInfo fills the tabs and picks a pool;
 * selectStockPool is the single path that switches pools, clearing the table and requesting both
 * the stock list and the pool detail. Sort taps, scroll-idle events and auto refresh all end in
 * refreshVisibleItems, which asks the view model to refresh only the rows on screen. The view
 * model is the shared state: the current pool, the stock rows, the permission flag and the scroll
 * and alignment state.
 */
package cn.galvizo.acg.act.strategy.detail.stockpool;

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

import cn.galvizo.acg.act.browser.BrowserAct;
import cn.galvizo.acg.act.market.listmore.FieldModel;
import cn.galvizo.acg.act.market.listmore.RequestOption;
import cn.galvizo.acg.act.market.listmore.SortDisplayOption;
import cn.galvizo.acg.act.quote.QuoteHomeAct;
import cn.galvizo.acg.act.strategy.detail.StrategyDetailPage;
import cn.galvizo.acg.act.strategy.detail.ccjl.StrategyCcjlAct;
import cn.galvizo.acg.data.RequestUrl;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.webapi.strategy.StockPoolInfo;
import cn.galvizo.acg.data.protocol.webapi.strategy.StrategyGroupInfo;
import cn.galvizo.acg.helper.ad.AdSourceTracker;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.share.model.Goods;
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
import cn.galvizo.sky.libs.widget.FixedHeaderListview;

import com.trello.rxlifecycle3.android.FragmentEvent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import daypicker.DayRangePicker;

import stocklist.StockItem;

import cn.galvizo.acg.helper.rxbus.PoolUpdateEvent;
import cn.galvizo.acg.helper.rxbus.RxBus;

import net.ApiResult;

import org.jetbrains.annotations.NotNull;

import sortheader.SortHeaderHelper;

import cn.galvizo.acg.helper.rx.DataObserver;
import cn.galvizo.acg.share.LoadState;
import cn.galvizo.acg.helper.rx.RxEventSubscriber;

import datepicker.DatePickerHelper;


/**
 * 策略详情-股票
 */


public class StrategyStockPoolPage extends BindingPageImpl implements View.OnClickListener {


    /**
     * Set once in onPageCreated; every init and click method reads it afterwards, so none of them
     * may run before that call.
     */
    private PageStrategyStockPoolBinding binding;
    private StockPoolViewModel viewModel;
    /**
     * Inflated once and reused as the list footer shown to users without permission; the same root
     * view is added and removed as the permission flag changes.
     */
    private FooterStockPoolBinding footerBinding;
    private EmptyLoadingStockPoolViewBinding emptyBinding;

    /**
     * Created in initPoolTabs and used by setStrategyInfo to scroll to a pending pool's tab, so
     * setStrategyInfo must come after onPageCreated.
     */
    private CenterLinearLayoutManager layoutManager;
    /**
     * Built in initSortHeaderView; initListView applies the theme colours to it again.
     */
    private SortHeaderHelper sortHeaderHelper;
    /**
     * Pool id to select the next time setStrategyInfo runs; null means no request, and
     * setStrategyInfo clears it after one use whether or not it matched a pool.
     */
    private Integer pendingPoolId;


    /**
     * Returns the index of the first header laid out in the scrolling row, which is 1 or 2, and
     * that value is what initTableHeader passes to bindFixedHeader. Index 0 always goes to the
     * fixed first column, and index 1 is pulled out into the separate latest-price header only
     * when its title is the literal "最新". For titles ["名称","最新","A","B"] the loop adds A and B and
     * returns 2; for ["名称","A","B"] the latest header is hidden, the loop adds A and B and 1 is
     * returned.
     */
    private int initSortHeaderView(SortDisplayOption sortOption, int currentSelectedTab) {
        int headerStartIndex;
        sortHeaderHelper = new SortHeaderHelper();
        sortHeaderHelper.setSelectedColor(ThemeUtil.getTheme().colorHighlight);
        sortHeaderHelper.setSelectedArrowColor(ThemeUtil.getTheme().colorHighlight);
        sortHeaderHelper.setNormalColor(ThemeUtil.getTheme().colorNormal);
        sortHeaderHelper.setNormalArrowColor(ThemeUtil.getTheme().colorNormal);
        sortHeaderHelper.setIdleArrowColor(ThemeUtil.getTheme().colorNormal);
        sortHeaderHelper.setAscendingSuffix("");
        sortHeaderHelper.setDescendingSuffix("");

        // Each header view stores its FieldModel under tag_data; the sort listener reads it back
        // to learn which field param to sort by.
        viewModel.firstColumnTitle.set(viewModel.getHeaderTitles().get(0));
        binding.tvFirstHeader.setTag(R.id.tag_data, viewModel.getHeaderFields().get(0));

        headerStartIndex = 1;
        if ("最新".equals(viewModel.getHeaderTitles().get(headerStartIndex))) {
            binding.tvLatestHeader.setVisibility(View.VISIBLE);
            binding.tvLatestHeader.setText(viewModel.getHeaderTitles().get(headerStartIndex));
            binding.tvLatestHeader.setTag(R.id.tag_data, viewModel.getHeaderFields().get(headerStartIndex));


            if (sortOption != null) {

                sortHeaderHelper.addHeader(binding.tvLatestHeader, sortOption.defaultState, viewModel.getHeaderTitles().get(headerStartIndex));
            } else {

                sortHeaderHelper.addHeader(binding.tvLatestHeader, 4, viewModel.getHeaderTitles().get(headerStartIndex));
            }
            // The saved sort state is applied to the latest header only when the selected index
            // passed in is 3.
            if (3 == currentSelectedTab) {
                sortHeaderHelper.setSortState(binding.tvLatestHeader, sortOption.sortState);
            }

            headerStartIndex = 2;
        } else {


            binding.tvLatestHeader.setVisibility(View.GONE);
        }


        LinearLayout layout = binding.layoutHeaderItems;
        // Every remaining title gets an inflated header cell in layoutHeaderItems; titles are
        // rendered through Html.fromHtml, so they may carry markup.
        for (int i = headerStartIndex, len = viewModel.getHeaderTitles().size(); i < len; i++) {
            IncludeListmoreHeaerOneitemBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(getHostActivity()), R.layout.include_listmore_heaer_oneitem, null, false);

            TextView header = itemBinding.tvHeader;
            header.setText(Html.fromHtml(viewModel.getHeaderTitles().get(i)));
            header.setTag(R.id.tag_data, viewModel.getHeaderFields().get(i));
            layout.addView(itemBinding.getRoot());


            // The column whose param is -40006 always starts in state 2, whatever sortOption says;
            // all other columns use the option's default state, or 4 when there is no option.
            if (viewModel.getHeaderFields().get(i).getParam() == -40006) {
                sortHeaderHelper.addHeader(header, 2, viewModel.getHeaderTitles().get(i));

            } else {
                if (sortOption != null) {
                    sortHeaderHelper.addHeader(header, sortOption.defaultState, viewModel.getHeaderTitles().get(i));
                } else {
                    sortHeaderHelper.addHeader(header, 4, viewModel.getHeaderTitles().get(i));
                }

            }

            // Restores the sort arrow only on the column whose index matches the one
            // initTableHeader found for the option's field.
            if (i == currentSelectedTab) {
                sortHeaderHelper.setSortState(header, sortOption.sortState);
            }
        }

        // One listener serves every sortable header. State 4 sets sortField to -99999 and leaves
        // the descending flag unchanged, state 2 sorts ascending on the tapped field, and any
        // other state sorts descending.
        sortHeaderHelper.setOnSortListener(new SortHeaderHelper.SortClickListener() {
            @Override
            public void onSortClick(TextView headerView, int sortOrder) {
                // Jumping back to the top first makes the visible range the first rows, so the
                // reload below starts from the top of the newly sorted list.
                binding.listView.setSelection(0);
                FieldModel data = (FieldModel) headerView.getTag(R.id.tag_data);

                if (viewModel.requestOption.sort == null)
                    viewModel.requestOption.sort = new RequestOption.RequestSort();

                if (sortOrder == 4) {
                    viewModel.requestOption.sort.sortField = (-99999);
                } else {
                    viewModel.requestOption.sort.sortField = data.getParam();
                    if (sortOrder == 2) {
                        viewModel.requestOption.sort.descending = false;
                    } else {
                        viewModel.requestOption.sort.descending = true;
                    }
                }
                // Passing true bypasses the idle-scroll check in refreshVisibleItems and calls
                // reloadRange instead of refreshRange.
                refreshVisibleItems(true);
            }
        });

        return headerStartIndex;
    }

    private void initTableHeader() {
        // fieldId is -40006 here; the loop finds the header index with that param, and
        // sortDisplayField stays -1 when no header matches, so no column gets a restored sort
        // state.
        SortDisplayOption sortDisplayOption = new SortDisplayOption(-40006, 2, 3);
        int sortDisplayField = -1;
        for (int i = 0; i < viewModel.getHeaderFields().size(); i++) {
            if (sortDisplayOption.fieldId == viewModel.getHeaderFields().get(i).getParam()) {
                sortDisplayField = i;
                break;
            }
        }
        int currentSelectedTab = initSortHeaderView(sortDisplayOption, sortDisplayField);
        // The adapter receives the left fixed-column container and the first scrolling header
        // index from initSortHeaderView, not the found sort index.
        viewModel.stockAdapter.bindFixedHeader((ViewGroup) findView(R.id.layout_left), currentSelectedTab);

        binding.btnSj.setOnClickListener(this);
        binding.tvSpDate.setOnClickListener(this);
        binding.btnCcjl.setOnClickListener(this);
    }

    /**
     * Needs viewModel, footerBinding and the sort helper already built, which onPageCreated
     * guarantees by calling it last.
     */
    private void initListView() {
        if (sortHeaderHelper != null) {
            sortHeaderHelper.setSelectedColor(ThemeUtil.getTheme().colorHighlight);
            sortHeaderHelper.setSelectedArrowColor(ThemeUtil.getTheme().colorHighlight);
            sortHeaderHelper.setNormalColor(ThemeUtil.getTheme().colorNormal);
            sortHeaderHelper.setNormalArrowColor(ThemeUtil.getTheme().colorNormal);
            sortHeaderHelper.setIdleArrowColor(ThemeUtil.getTheme().colorNormal);
        }

        binding.listView.setSelector(ThemeUtil.getDrawble(ThemeUtil.getTheme().listSelector));
        binding.listView.setFixdSideEnableScroll(false);
        binding.listView.setDivider(new ColorDrawable(ThemeUtil.getTheme().colorDivider));
        binding.listView.setDividerHeight(1);
        binding.listView.setAdapter(viewModel.stockAdapter);

        // Removing before adding keeps at most one copy of the footer, because the permission
        // callback in onPageCreated may already have added it.
        if (!viewModel.hasPermission.get()) {
            binding.listView.removeFooterView(footerBinding.getRoot());
            binding.listView.addFooterView(footerBinding.getRoot());
        }

        binding.listView.setOnFixedScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                viewModel.setScrollState(scrollState);

                // Visible rows are refreshed only when scrolling stops, so fling frames never
                // trigger requests.
                if (scrollState == SCROLL_STATE_IDLE)
                    refreshVisibleItems(false);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        //禁用加载更多
        binding.listView.setEnableLoadMore(false);

        // Left, right and centre alignment map to 1, 0 and 2 in the view model.
        binding.listView.setAlignSideCallback(new FixedHeaderListview.AlignSideCallback() {
            @Override
            public void onAlignLeft() {
                viewModel.setAlignSide(1);
            }

            @Override
            public void onAlignRight() {
                viewModel.setAlignSide(0);
            }

            @Override
            public void onAlignCenter() {
                viewModel.setAlignSide(2);
            }

        });
        binding.listView.setHorizontalScrollListener(new FixedHeaderListview.HorizontalScrollListener() {
            @Override
            public void onHorizontalScroll(int distance) {
                viewModel.setHorizontalOffset(distance);
            }
        });
        binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                // Without permission, any row tap opens the purchase page instead of a quote.
                if (!viewModel.hasPermission.get()) {
                    openBuyUrl();
                    return;
                }

                // The position is checked against the adapter count before stockItems is indexed.
                if (position < 0 || position >= viewModel.stockAdapter.getCount()) {
                    return;
                }
                if (viewModel.stockItems.get(position).getGoods() == null) {
                    return;
                }


                if (viewModel.stockItems.get(position).getGoods().getExchange() == 12) {
                    return;
                }

                {{
                    // collectGoods keeps only rows with itemType 0, so the goods list can be
                    // shorter than stockItems; the three lists built below follow its order, one
                    // entry per goods, so QuoteHomeAct receives aligned lists.
                    ArrayList<Goods> goods = collectGoods(viewModel.stockItems);
                    List<Integer> pickDateList = new ArrayList<Integer>();
                    List<Integer> pickPoolIdList = new ArrayList<Integer>();
                    List<String> pickPoolNameList = new ArrayList<String>();
                    for (Goods gds : goods) {
                        // Each goods' pick date comes from the current pool's selTimeMap keyed by
                        // goods id and is converted to a yyyyMMdd integer.
                        pickDateList.add(DateUtils.formatDateYYYYMMDD(viewModel.currentPool.selTimeMap.get(gds.getGoodsId())));
                        // For strategy 70037 the pool is read per stock from the value of field
                        // -40006: the text after the first comma is taken as the pool name and
                        // resolved to an id; for "x,PoolB" the name is PoolB. A missing value, no
                        // comma, or an unknown name falls back to the current pool.
                        if (viewModel.strategyInfo.get().strategyId == 70037) {
                            String value = gds.getValue(-40006);
                            Integer pickPoolId = null;
                            String pickPooName = null;
                            if (Util.isNotEmpty(value)) {
                                String[] arr = value.split(",");
                                if (arr.length > 1) {
                                    pickPooName = arr[1];
                                    pickPoolId = findStockPoolId(pickPooName);
                                }
                            }
                            if (pickPoolId == null) {
                                pickPoolId = viewModel.currentPool.stockPoolId;
                            }
                            if (pickPooName == null) {
                                pickPooName = viewModel.currentPool.stockPoolName;
                            }
                            pickPoolIdList.add(pickPoolId);
                            pickPoolNameList.add(pickPooName);
                        } else {
                            pickPoolIdList.add(viewModel.currentPool.stockPoolId);
                            pickPoolNameList.add(viewModel.currentPool.stockPoolName);
                        }
                    }

                    // The start index is found by goods id in the filtered list rather than by the
                    // tapped position, because filtering can shift indices.
                    QuoteHomeAct.start(getContext(), goods, indexOfGoods(goods, viewModel.stockItems.get(position).getGoods().getGoodsId()), pickDateList, pickPoolNameList, pickPoolIdList);
                    AnalysisUtil.addEventRecord(EventId.getInstance().Tactics_StrategyGroup_DetailHome_PoolList_ClickItem, getPageId()
                            , AnalysisUtil.getJsonString("strategyId", viewModel.strategyInfo.get().strategyId, "poolId", viewModel.currentPool.stockPoolId
                                    , "peroid", viewModel.currentPool.currentDay, "goodsId", viewModel.stockItems.get(position).getGoods().getGoodsId(), "index", position));
                }}

            }
        });
        //配置下提示信息.
        emptyBinding = DataBindingUtil.inflate(LayoutInflater.from(getHostActivity()), R.layout.empty_loading_stock_pool_view, null, false);
        emptyBinding.setViewModel(viewModel);
        emptyBinding.tvEmpty.setText("暂无数据");
        // The empty view is bound to the same view model, so its loading text follows the view
        // model's state.
        binding.listView.setEmptyView(emptyBinding.getRoot());
        footerBinding.btnBuy.setOnClickListener(view -> onBuyButtonClick(view));
    }

    private void initPoolTabs() {
        layoutManager = new CenterLinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        binding.rvPools.setLayoutManager(layoutManager);
        binding.rvPools.setAdapter(viewModel.poolAdapter);
        viewModel.poolAdapter.setOnItemSelectListener(position -> onPoolTabSelected(position));
        // After each scroll the two flags record whether the tab strip can still move left (-1) or
        // right (1).
        binding.rvPools.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull @NotNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                viewModel.canScrollLeft.set(binding.rvPools.canScrollHorizontally(-1));
                viewModel.canScrollRight.set(binding.rvPools.canScrollHorizontally(1));
            }
        });
    }

    /**
     * Returns the first index whose goods id matches; an empty or null list, or no match, returns
     * 0, so the quote page then opens on the first stock.
     */
    private int indexOfGoods(ArrayList<Goods> goods, int goodsId) {
        if (Util.isEmpty(goods)) {
            return 0;
        }
        for (int i = 0; i < goods.size(); i++) {
            if (goods.get(i).getGoodsId() == goodsId) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Returns null for a null or empty list, and otherwise a new list of the goods of rows whose
     * itemType is 0, in row order.
     */
    private ArrayList<Goods> collectGoods(List<StockItem> items) {
        if (items == null || items.size() <= 0) {
            return null;
        }
        ArrayList<Goods> ret = new ArrayList<Goods>();
        for (StockItem it : items) {
            if (it.itemType == 0) {
                ret.add(it.getGoods());
            }
        }
        return ret;
    }

    /**
     * Matches by exact pool name against the strategy's pool list and returns the first match's
     * id, or null when the name is empty, the list is empty, or nothing matches.
     */
    private Integer findStockPoolId(String stockPoolName) {
        if (Util.isNotEmpty(stockPoolName) && Util.isNotEmpty(viewModel.strategyInfo.get().stockPoolList)) {
            for (StockPoolInfo info : viewModel.strategyInfo.get().stockPoolList) {
                if (stockPoolName.equals(info.stockPoolName)) {
                    return info.stockPoolId;
                }
            }
        }
        return null;
    }

    /**
     * pos indexes the strategy's pool list directly, so the tab adapter must hold that same list
     * in the same order, as setStrategyInfo arranges.
     */
    private void onPoolTabSelected(int pos) {
        selectStockPool(viewModel.strategyInfo.get().stockPoolList.get(pos));
        AnalysisUtil.addEventRecord(EventId.getInstance().Tactics_StrategyGroup_DetailHome_PoolList_ClicPool, getPageId()
                , AnalysisUtil.getJsonString("strategyId", viewModel.strategyInfo.get().strategyId, "poolId", viewModel.currentPool.stockPoolId));
    }

    private void onBuyButtonClick(View view) {
        openBuyUrl();
    }

    private void updateScrollState() {
        viewModel.canScrollLeft.set(binding.rvPools.canScrollHorizontally(-1));
        viewModel.canScrollRight.set(binding.rvPools.canScrollHorizontally(1));
    }

    /**
     * The picked date becomes the pool's currentDay as a yyyyMMdd integer, or 0 if the formatted
     * text does not parse; the table is then cleared and reloaded for that day.
     */
    private void onDateSelected(Date date, View view) {
        viewModel.currentPool.currentDay = Util.parseInt(DateUtils.formatInfoDate(date.getTime(), "yyyyMMdd"), 0);
        viewModel.stockItems.clear();
        viewModel.stockAdapter.notifyDataSetChanged();
        loadStockList();
    }

    /**
     * The strategy id travels in the arguments Bundle, which onPageCreated hands to the
     * StockPoolViewModel constructor.
     */
    public static StrategyStockPoolPage newInstance(int strategyId) {
        Bundle bundle = new Bundle();
        bundle.putInt("strategyId", strategyId);
        StrategyStockPoolPage page = new StrategyStockPoolPage();
        page.setArguments(bundle);
        return page;
    }

    private void openBuyUrl() {
        // Does nothing unless the strategy has a non-empty noAuthDirectUrl.
        if (viewModel.strategyInfo == null || !Util.isNotEmpty(viewModel.strategyInfo.get().noAuthDirectUrl)) {
            return;
        }
        AnalysisUtil.addEventRecord(EventId.getInstance().Tactics_StrategyGroup_DetailHome_PoolList_ClickBuy, getPageId(), AnalysisUtil.getJsonString("strategyId", viewModel.strategyInfo.get().strategyId, "poolId", viewModel.currentPool.stockPoolId, "url", viewModel.strategyInfo.get().noAuthDirectUrl));
        // The source key is uploaded with a timestamp and then appended to the URL, so the opened
        // page carries the same source path that was reported.
        String key = AdSourceTracker.buildSourceKey(true, "xgcl", viewModel.strategyInfo.get().strategyId);
        AdSourceTracker.uploadSourcePath(key, DateUtils.getTimestampFixed());
        String url = AdSourceTracker.appendSourcePath(key, viewModel.strategyInfo.get().noAuthDirectUrl);
        BrowserAct.startWithPageId(getHostActivity(), url, getPageId());
    }

    private void loadPoolDetail() {
        if (viewModel.currentPool != null) {
            // Needs a current pool; the empty DataObserver means this page reacts to the result
            // only through whatever the view model updates.
            viewModel.requestPoolInfo(viewModel.currentPool.stockPoolId, new DataObserver<>());
        }
    }


    /**
     * The three callbacks all call finishLoading; only error and completion also mark the load as
     * DONE and show the empty layout when no rows arrived.
     */
    private void loadStockList() {
        viewModel.requestStockList(new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ApiResult value) {
                viewModel.finishLoading();
            }

            @Override
            public void onError(Throwable e) {
                viewModel.finishLoading();
                viewModel.loadState.set(LoadState.DONE);
                binding.layoutEmpty.getRoot().setVisibility(Util.isEmpty(viewModel.stockItems) ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onComplete() {
                viewModel.finishLoading();
                viewModel.loadState.set(LoadState.DONE);
                binding.layoutEmpty.getRoot().setVisibility(Util.isEmpty(viewModel.stockItems) ? View.VISIBLE : View.GONE);
            }
        });
    }


    /**
     * The only place that switches pools. The id is also written to the static
     * StrategyDetailPage.defaultPoolId, so other code reading that field sees this choice.
     */
    private void selectStockPool(StockPoolInfo stockPool) {
        viewModel.currentPool = stockPool;
        if (viewModel.currentPool != null) {
            StrategyDetailPage.defaultPoolId = viewModel.currentPool.stockPoolId;
        }

        viewModel.refreshStatus();
        updateDateView();
        // Rows are cleared and the adapter notified before loading, so the old pool's stocks never
        // show under the new pool's header.
        viewModel.stockItems.clear();
        viewModel.stockAdapter.notifyDataSetChanged();
        loadStockList();
        loadPoolDetail();
    }

    /**
     * Used for strategy 70037, where currentDay holds a yyyyMMdd date; returns early if there is
     * no pool or no day range list.
     */
    private void showDatePicker() {
        if (viewModel.currentPool == null || Util.isEmpty(viewModel.currentPool.dayRangeList)) {
            return;
        }
        DatePickerHelper.show(getHostActivity(), viewModel.currentPool.dayRangeList, viewModel.currentPool.currentDay, ((date, view) -> onDateSelected(date, view)));
    }

    /**
     * Used for the other strategies, where currentDay holds a value taken from dayRangeList rather
     * than a date.
     */
    private void showDayRangePicker() {
        if (viewModel.currentPool == null || Util.isEmpty(viewModel.currentPool.dayRangeList)) {
            return;
        }
        DayRangePicker picker = new DayRangePicker(getHostActivity());
        picker.setData(viewModel.currentPool.dayRangeList, viewModel.currentPool.currentDay);
        picker.setListener(new DayRangePicker.DayRangeListener() {
            @Override
            public void onSelected(int day) {
                // The picker reports an index, not a value: with dayRangeList [1, 5, 20], choosing
                // index 1 sets currentDay to 5, and updateDateView then shows the past-days title
                // for 5.
                viewModel.currentPool.currentDay = viewModel.currentPool.dayRangeList.get(day);
                updateDateView();
                viewModel.stockItems.clear();
                viewModel.stockAdapter.notifyDataSetChanged();
                loadStockList();
                AnalysisUtil.addEventRecord(EventId.getInstance().Tactics_StrategyGroup_DetailHome_PoolList_ClicRange, getPageId()
                        , AnalysisUtil.getJsonString("strategyId", viewModel.strategyInfo.get().strategyId
                                , "poolId", viewModel.currentPool.stockPoolId, "peroid", viewModel.currentPool.currentDay));
            }

            @Override
            public void onDismiss() {

            }
        });
        picker.show(binding.layoutDate);
    }

    /**
     * isFromLoadMore true forces a reload of the visible range; false refreshes only when the list
     * is idle (scrollState 0), so scroll-time calls are ignored.
     */
    private void refreshVisibleItems(boolean isFromLoadMore) {
        if (!isFromLoadMore) {
            if (viewModel.scrollState != 0) {
                return;
            }
        }
        // List positions include header views, so the header count is subtracted to get adapter
        // positions; with one header and the first row at position 0, startPos becomes -1 and is
        // clamped to 0.
        int startPos = binding.listView.getFirstVisiblePosition() - binding.listView.getHeaderViewsCount();
        int endPos = binding.listView.getLastVisiblePosition() - binding.listView.getHeaderViewsCount();
        if (startPos < 0) {
            startPos = 0;
        }
        if (endPos < 0) {
            endPos = 0;
        }
        if (isFromLoadMore) {
            viewModel.reloadRange(startPos, endPos);
        } else {
            viewModel.refreshRange(startPos, endPos);
        }
    }


    /**
     * Strategy 70037 hides the date row and the first header column entirely.
     */
    private void updateDateView() {
        if (viewModel.strategyInfo.get() != null && viewModel.strategyInfo.get().strategyId == 70037) {
            binding.layoutDate.setVisibility(View.GONE);

            binding.tvFirstHeader.setVisibility(View.GONE);
            return;
        }
        // With no pool or no day ranges, the first column is titled "名称" and the date row ends
        // INVISIBLE, keeping its space in the layout.
        if (viewModel.currentPool == null || !Util.isNotEmpty(viewModel.currentPool.dayRangeList)) {
            binding.layoutDate.setVisibility(View.VISIBLE);

            viewModel.firstColumnTitle.set("名称");
            binding.layoutDate.setVisibility(View.INVISIBLE);
            return;
        }
        binding.layoutDate.setVisibility(View.VISIBLE);

        // currentDay 1 shows the today string; any other value, such as 5, is formatted into the
        // past-days string.
        viewModel.firstColumnTitle.set(viewModel.currentPool.currentDay == 1 ? ResUtil.getRString(R.string.str_today) : String.format(ResUtil.getRString(R.string.str_past_days), viewModel.currentPool.currentDay));
        // Users without permission keep the row's space but cannot see or tap the date control.
        binding.layoutDate.setVisibility(viewModel.hasPermission.get() ? View.VISIBLE : View.INVISIBLE);

    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onPageStay(long usetime) {
        super.onPageStay(usetime);
        // Stay time is reported only once a pool is selected, since getPageParams returns null
        // without one.
        if (viewModel.currentPool != null)
            AnalysisUtil.addPageRecord(usetime, getPageId(), getPageParams());
    }

    @Override
    protected void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    /**
     * Must be called before setStrategyInfo to take effect; returns this so it can be chained
     * after newInstance.
     */
    public StrategyStockPoolPage setPendingPoolId(int stockPoolId) {
        this.pendingPoolId = stockPoolId;
        return this;
    }

    /**
     * A null strategy is ignored and leaves the current state as it is.
     */
    public void setStrategyInfo(StrategyGroupInfo strategy) {
        if (strategy == null) {
            return;
        }

        viewModel.strategyInfo.set(strategy);
        // Strategy 70033 clears notNorthBound and is the only one that gets northBoundInfo and a
        // possible risk warning.
        viewModel.notNorthBound.set(strategy.strategyId != 70033);
        // Pool tabs are hidden only for strategy 70033 when it has at most one pool; every other
        // strategy shows them.
        viewModel.showPoolTabs.set(!(strategy.strategyId == 70033 && (!Util.isNotEmpty(strategy.stockPoolList) || strategy.stockPoolList.size() <= 1)));

        if (strategy.strategyId == 70033 && strategy.northBoundPickExtendInfo != null && strategy.northBoundPickExtendInfo.riskContorl) {
            viewModel.riskWarning.set(strategy.northBoundPickExtendInfo.warning); //风险提示
        } else {
            viewModel.riskWarning.set("");
        }

        viewModel.northBoundInfo.set(strategy.strategyId == 70033 ? strategy.northBoundPickExtendInfo : null);
        viewModel.isSpecialStrategy.set(strategy.strategyId == 70022);
        viewModel.refreshStatus();


        // Selection order: a pending pool id that matches a pool wins; otherwise the first pool is
        // selected only if no pool is current yet, so a repeated call keeps the user's current
        // pool.
        boolean selected = false;
        if (Util.isNotEmpty(viewModel.strategyInfo.get().stockPoolList)) {
            viewModel.poolAdapter.setNewData(viewModel.strategyInfo.get().stockPoolList);
            // The inner empty check repeats the outer one; the loop compares the boxed pending id
            // with each pool's id and stops at the first match.
            if (pendingPoolId != null && Util.isNotEmpty(viewModel.strategyInfo.get().stockPoolList)) {
                for (int i = 0; i < viewModel.strategyInfo.get().stockPoolList.size(); i++) {
                    StockPoolInfo info = viewModel.strategyInfo.get().stockPoolList.get(i);
                    if (pendingPoolId == info.stockPoolId) {
                        selected = true;
                        viewModel.poolAdapter.setSelectedIndex(i);
                        viewModel.poolAdapter.notifyDataSetChanged();

                        // Brings the selected tab on screen; a fresh RecyclerView.State is passed
                        // because the layout manager's method requires one.
                        layoutManager.smoothScrollToPosition(binding.rvPools, new RecyclerView.State(), i);
                        selectStockPool(info);
                        break;
                    }
                }
            }
            // Cleared after one pass so a later setStrategyInfo call does not force the same pool
            // again.
            pendingPoolId = null;
            if (!selected && viewModel.currentPool == null) {
                selectStockPool(viewModel.strategyInfo.get().stockPoolList.get(0));
            }
        }
        updateDateView();

        // Posted so the scroll flags are measured after the tab strip has laid out its new items.
        binding.rvPools.post(() -> updateScrollState());
    }


    // ======================== 页面回调接口 =====================================

    /*页面ID*/
    @Override
    public String getPageId() {

        return PageId.getInstance().Tactics_StrategyGroup_DetailHome_PoolList;
    }


    @Override
    protected void onPageInit(Bundle savedInstanceState) {
        super.onPageInit(savedInstanceState);

    }

    /*页面埋点参数回调*/
    @Override
    public String getPageParams() {
        // Returns null until a pool is selected; otherwise strategy id, pool id and the current
        // day value.
        return viewModel.currentPool == null ? null : AnalysisUtil.getJsonString("strategyId", viewModel.strategyInfo.get().strategyId, "poolId", viewModel.currentPool.stockPoolId, "peroid", viewModel.currentPool.currentDay);
    }

    /*返回本fragment 所有使用的viewModel*/
    @Override
    public List<BaseViewModel> getViewModels() {
        List<BaseViewModel> list = new ArrayList<>(1);
        list.add(viewModel);
        return list;
    }

    /**
     * Order matters: the binding, footer and view model must exist before the three init calls,
     * and the tabs are set up before the table header and list.
     */
    @Override
    public void onPageCreated() {
        super.onPageCreated();
        binding = (PageStrategyStockPoolBinding) bindLayout(R.layout.page_strategy_stock_pool);
        footerBinding = FooterStockPoolBinding.inflate(LayoutInflater.from(getHostActivity()));


        // The view model reads the strategy id that newInstance stored in the arguments.
        viewModel = new StockPoolViewModel(getArguments());
        // Whenever the permission flag changes, the adapter is told, and the buy footer is shown
        // without permission and removed with it.
        viewModel.hasPermission.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                //刷新列表
                viewModel.stockAdapter.setHasPermission(viewModel.hasPermission.get());

                // Remove then add keeps a single footer instance even if the flag reports the same
                // value twice.
                if (!viewModel.hasPermission.get()) {
                    binding.listView.removeFooterView(footerBinding.getRoot());
                    binding.listView.addFooterView(footerBinding.getRoot());
                } else {
                    binding.listView.removeFooterView(footerBinding.getRoot());
                }
                viewModel.stockAdapter.notifyDataSetChanged();
            }
        });
        initPoolTabs();
        initTableHeader();
        initListView();
    }

    @Override
    public void onClick(View v) {
        // The date control opens a calendar for strategy 70037 and the day range picker for all
        // others, matching how currentDay is stored for each.
        if (v.getId() == R.id.tv_sp_date) {
            if (viewModel.strategyInfo != null && viewModel.strategyInfo.get().strategyId == 70037) {
                showDatePicker();
            } else {
                showDayRangePicker();
            }
        } else if (v.getId() == R.id.btn_sj) {
            if (viewModel.strategyInfo == null || viewModel.currentPool == null) {
                return;
            }
            // The strategy's own filter URL is used when present; otherwise the default
            // STRATEGY_DETAIL_FILTER address.
            String baseUrl = viewModel.strategyInfo.get().filterRouterUrl;
            if (!Util.isNotEmpty(baseUrl)) {
                baseUrl = RequestUrl.STRATEGY_DETAIL_FILTER;
            }
            // The placeholders are filled with the user token, the current pool's name and id, and
            // currentDay as plain text.
            String url = (baseUrl + "?token={token}&strategyName={strategyName}&strategyId={strategyId}&strategyDays={strategyDays}")
                    .replace("{token}", UserManager.getInstance().getToken())
                    .replace("{strategyName}", viewModel.currentPool.stockPoolName)
                    .replace("{strategyId}", viewModel.currentPool.stockPoolId + "")
                    .replace("{strategyDays}", viewModel.currentPool.currentDay + "");
            BrowserAct.startWithPageId(getHostActivity(), url, getPageId());
            AnalysisUtil.addEventRecord(EventId.getInstance().Tactics_StrategyGroup_DetailHome_PoolList_ClickFilter, getPageId()
                    , AnalysisUtil.getJsonString("strategyId", viewModel.strategyInfo.get().strategyId, "poolId", viewModel.currentPool.stockPoolId, "peroid", viewModel.currentPool.currentDay));
        } else if (v.getId() == R.id.btn_ccjl) {
            if (viewModel.strategyInfo == null || !Util.isNotEmpty(viewModel.strategyInfo.get().stockPoolList)) {
                return;
            }
            // Names and ids are parallel arrays in pool-list order; index points at the current
            // pool and stays 0 if no id matches.
            String[] names = new String[viewModel.strategyInfo.get().stockPoolList.size()];
            String[] Ids = new String[viewModel.strategyInfo.get().stockPoolList.size()];
            int index = 0;
            for (int i = 0; i < viewModel.strategyInfo.get().stockPoolList.size(); i++) {
                StockPoolInfo info = viewModel.strategyInfo.get().stockPoolList.get(i);
                names[i] = info.stockPoolName;
                Ids[i] = info.stockPoolId + "";
                if (info.stockPoolId == viewModel.currentPool.stockPoolId) {
                    index = i;
                }
            }
            StrategyCcjlAct.start(getHostActivity(), names, Ids, index);
            AnalysisUtil.addEventRecord(EventId.getInstance().Tactics_StrategyGroup_PoolDetail_ClickChuchiBtn, getPageId(), AnalysisUtil.getJsonString("poolId", Ids[index]));
        }
    }


    @Override
    public void onPagePause() {
        super.onPagePause();
    }

    @Override
    public void onPageDestroy() {
        super.onPageDestroy();
    }

    /**
     * Each resume refreshes status, loads rows only if none are held, always reloads the pool
     * detail, and subscribes to PoolUpdateEvent.
     */
    @Override
    public void onPageResume() {
        super.onPageResume();

        viewModel.refreshStatus();

        // A non-empty table is kept across pause and resume instead of being refetched.
        if (Util.isEmpty(viewModel.stockItems)) {
            loadStockList();
        }
        loadPoolDetail();

        // The show event is reported at most once, and only while the page is visible to the user.
        if (!hasReportedShow && getUserVisibleHint()) {
            reportPageShow();
        }


        // bindUntilEvent(PAUSE) ends the subscription on pause, so each resume holds exactly one
        // live subscription.
        RxBus
                .getInstance()
                .toObservable(PoolUpdateEvent.class)
                .compose(bindUntilEvent(FragmentEvent.PAUSE))
                .subscribe(new RxEventSubscriber<PoolUpdateEvent>() {
                    @Override
                    public void onEvent(PoolUpdateEvent obj) {
                        viewModel.refreshStatus();

                    }
                });

        // 刷新可滑动状态
        viewModel.canScrollLeft.set(binding.rvPools.canScrollHorizontally(-1));
        viewModel.canScrollRight.set(binding.rvPools.canScrollHorizontally(1));

    }

    /**
     * Goes through the idle check, so auto refresh does nothing while the list is scrolling.
     */
    @Override
    public void onAutoRefresh() {
        refreshVisibleItems(false);
    }

}
