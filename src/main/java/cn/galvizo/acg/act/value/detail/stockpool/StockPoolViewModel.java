/*
 * Holds the state behind a strategy stock-pool screen and loads the pool's stocks for it. A
 * strategy request returns the pool's goods with their selection times and comments. By default,
 * sorted on field -40006, the rows are ordered newest-first, a "today" marker row is inserted, and
 * quotes are filled for the first 30 rows. When another sort column is chosen, the server returns
 * a sorted page, and rows are replaced by position. goodsItems is shared with the adapter and
 * changed in place, then the adapter is notified on the main thread. requestState keeps load-more
 * from overlapping a refresh, and initData must run before any other call because it creates every
 * observable field.
 */
package cn.galvizo.acg.act.value.detail.stockpool;

import android.os.Bundle;
import android.util.SparseArray;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import cn.galvizo.acg.act.market.listmore.FieldKeyHelper;
import cn.galvizo.acg.act.market.listmore.FieldModel;
import cn.galvizo.acg.act.market.listmore.RequestOption;
import cn.galvizo.acg.act.value.detail.PoolNameAdater;
import cn.galvizo.acg.act.value.detail.StrategyStockPoolAdapter;
import cn.galvizo.acg.data.DataModule;
import cn.galvizo.acg.data.protocol.ProtocolIDs;
import cn.galvizo.acg.data.protocol.webapi.LongResponse;
import cn.galvizo.acg.data.protocol.webapi.strategy.NorthBoundPickExtendInfo;
import cn.galvizo.acg.data.protocol.webapi.strategy.StockPoolInfo;
import cn.galvizo.acg.data.protocol.webapi.strategy.StrategyGroupInfo;
import cn.galvizo.acg.helper.access.AccessManager;
import cn.galvizo.acg.share.LoadState;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.GoodsUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiException;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;
import cn.galvizo.sky.libs.log.Logger;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import nano.BaseResponse;
import nano.SortedListRequest;
import nano.SortedListResponse;
import nano.StrategyStockRequest;
import nano.StrategyStockResponse;

/**
 * 策略模块
 */
public class StockPoolViewModel extends BaseViewModel {

    /*
    * Field
    * */
    // 股票列表请求标记
    public int pageFlag = 0;
    /**
     * Read only by shouldApplyPage and shouldApplyList: a result is dropped only when both this
     * and pageFlag are nonzero and requestState is 2 or 3.
     */
    private int subFlag = 0;
    /**
     * -1 means idle. refreshGoods and refreshPool set 0, loadMoreGoods sets 2, and the observers
     * in refreshGoods and loadMoreGoods put it back to -1. The value 3 is only tested, in the two
     * filters.
     */
    private int requestState = -1;

    /**
     * Built in initData from fieldModels' names, in the same order, so index i names the column of
     * fieldModels.get(i).
     */
    private List<String> columnNames;
    private List<FieldModel> fieldModels;
    /**
     * Filled lazily by getFieldIds and then reused. A later change to fieldModels does not rebuild
     * it.
     */
    private int[] fieldIds;
    /**
     * Keyed by pool id. Holds the last count received, so fetchNewCount can show it at once while
     * a new request runs.
     */
    private SparseArray<Integer> newCountMap; // 后台最新消息条数


    /*
    *  public field
    * */

    public RequestOption requestOption;
    /**
     * Must be set by the caller before any fetch. Its id array, time map and comment map are
     * overwritten when a pool response with the same id is applied, and the sorted-page parser
     * reads those maps.
     */
    public StockPoolInfo stockPool;
    public ObservableField<StrategyGroupInfo> strategyGroup;
    public PoolNameAdater poolNameAdapter;
    /**
     * Starts at 3 when there are at most four columns, else 2. Once it is 3, setSelectedTab never
     * changes it.
     */
    public ObservableInt selectedTab; // 选项选中位置
    public ObservableInt newsCount; // 后台最新消息条数
    public ObservableBoolean isFilterVisible;
    public ObservableBoolean isSortVisible;
    public ObservableField<String> emptyHint;
    public ObservableField<NorthBoundPickExtendInfo> northBoundInfo;
    public ObservableField<String> nameTitle;
    public ObservableBoolean hasStockLabel; // 列表头是否用自定义的股票列名
    public ObservableField<String> stockLabel;
    public ObservableBoolean isFavorite;
    public ObservableInt pageState;
    public ObservableBoolean hasData;
    public ObservableBoolean isLoading;
    public ObservableBoolean isRefreshing;

    public StrategyStockPoolAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so it is only mutated (clear, addAll, set,
     * add, remove) and never reassigned. A row with null goods and position 1 is the today marker.
     */
    public List<StockPoolItem> goodsItems;

    /**
     * The bundle may carry "strategyId", which initData reads to choose the field list.
     */
    public StockPoolViewModel(Bundle bundle) {
        super(bundle);
    }


    /*
    * public function
    * */

    @Override
    public void initData() {
        poolNameAdapter = new PoolNameAdater();
        pageState = new ObservableInt(LoadState.LOADING);
        hasData = new ObservableBoolean(false);
        newCountMap = new SparseArray<>();
        newsCount = new ObservableInt(0);
        isFavorite = new ObservableBoolean(false);
        nameTitle = new ObservableField<>("名称");
        hasStockLabel = new ObservableBoolean(false);
        stockLabel = new ObservableField<>();
        strategyGroup = new ObservableField<>();
        isLoading = new ObservableBoolean(false);
        isRefreshing = new ObservableBoolean(false);
        // Default sort is descending on -40006. That value routes every fetch into the
        // pool-and-quotes path instead of the server-sorted path.
        RequestOption.RequestSort requestSort = new RequestOption.RequestSort();
        requestSort.ascending = false;
        // -40006：股票池入选时间字段
        requestSort.sortField = -40006;
        // A missing bundle or key gives 0, which takes the 153 branch.
        int strategyId = this.getBundle() != null ? this.getBundle().getInt("strategyId", 0) : 0;
        int listField;
        // Only strategy 70037 uses field list 162. addTodayItem also skips the marker for that
        // strategy.
        if (strategyId != 70037) {
            listField = 153;
        } else {
            listField = 162;
        }
        requestOption = new RequestOption(listField, 3,
                null, 0, null, requestSort);
        String[] fieldKeys = FieldKeyHelper.getFieldKeys(listField);
        columnNames = new ArrayList<>(fieldKeys.length);
        fieldModels = new ArrayList<>(fieldKeys.length);
        // Checked once here, so a later permission change does not alter the columns until
        // initData runs again.
        boolean isCpxVip = AccessManager.getInstance().hasPermission(AccessManager.authorityCodes.get("CPX"));
        // The chain runs over an in-memory array with no scheduler, so it completes synchronously
        // and fieldModels is filled before the loop below reads it. Key "70" is kept only with the
        // permission.
        Observable.fromArray(fieldKeys).filter(key -> !key.equals(String.valueOf(70)) || isCpxVip).toList().map(keys -> FieldKeyHelper.toFieldModels(keys)).subscribe(models -> addFieldModels(models));
        for (int i = 0; i < fieldModels.size(); i++) {
            columnNames.add(fieldModels.get(i).getName());
        }
        goodsItems = new ArrayList<>();
        int num = 1;
        // Needs more than two columns. For example, columns [名称, 最新, 涨幅] give num 2, while [名称,
        // 涨幅, 换手] keep 1.
        if (columnNames.size() > 2 && "最新".equals(columnNames.get(1))) {
            num = 2;
        }
        // The adapter receives the very list this view model mutates, plus a quarter of
        // SCREEN_WIDTH and num.
        adapter = new StrategyStockPoolAdapter(goodsItems, DataModule.SCREEN_WIDTH / 4, num);

        if(columnNames.size() <= 4){
            selectedTab = new ObservableInt(3);
        }else {
            selectedTab = new ObservableInt(2);
        }

        isFilterVisible = new ObservableBoolean(true);
        isSortVisible = new ObservableBoolean(true);
        emptyHint = new ObservableField<>("");
        northBoundInfo = new ObservableField<>();
    }

    /**
     * Used as the subscribe consumer above, which is why it is declared to throw Exception.
     */
    private void addFieldModels(List<FieldModel> models) throws Exception {
        fieldModels.addAll(models);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Called from the terminal observer callbacks and when fetchGoodsRange returns a negative
     * value, so loadMoreGoods can start again.
     */
    public void resetRequestState() {
        requestState = -1;
    }

    public void setRequestFlag(int requestFlag) {
        pageFlag = requestFlag;
    }

    // 加载更多
    public void loadMoreGoods(int position, int size) {
        // A call while a refresh (0) or another load-more (2) is in flight, or while pageFlag is
        // set, does nothing.
        if (requestState == -1 && pageFlag == 0) {
            requestState = 2;
            // clearWhenZero false: under the default sort this refreshes quotes for the given
            // range only. Otherwise it requests that server-sorted page.
            int result = fetchGoodsRange(false, position, size, new Observer<ApiResult>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(ApiResult apiResult) {
                    // Resetting on onNext lets the next page be requested before onComplete
                    // arrives.
                    resetRequestState();
                }

                @Override
                public void onError(Throwable e) {
                    resetRequestState();
                }

                @Override
                public void onComplete() {
                    resetRequestState();
                }
            });
            // fetchGoodsRange returns -1 without subscribing when the list is empty, so no
            // callback would ever reset the state.
            if (result < 0) {
                resetRequestState();
            }
        }
    }

    // 设置底部选项
    public void setSelectedTab(int tabType) {

        // Returning early for the current value also leaves the locked value 3 untouched.
        if(selectedTab.get() == 3 || selectedTab.get() == tabType){
            return;
        }
        selectedTab.set(tabType);
    }

    public void setSubFlag(int subFlag) {
        this.subFlag = subFlag;
    }

    public void refreshFavorite() {
        if (stockPool == null) {
            return;
        }
        // The permission key has the form strategy:<strategyId>:<stockPoolId>. The result also
        // decides which day count buildStrategyRequest sends.
        isFavorite.set(AccessManager.getInstance().hasPermission("strategy:" + stockPool.strategyId + ":" + stockPool.stockPoolId));
    }


    public void refreshGoods(int position, int size) {
        // Runs before the new request so that pending work does not land after this refresh.
        cancelAll();
        // Marks a refresh in flight, so loadMoreGoods is refused until the observer resets the
        // state.
        requestState = 0;
        // clearWhenZero true: under the default sort the whole pool is re-requested and the list
        // rebuilt. Otherwise the given range is re-sorted by the server.
        int result = fetchGoodsRange(true, position, size, new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApiResult apiResult) {
                resetRequestState();
            }

            @Override
            public void onError(Throwable e) {
                resetRequestState();
            }

            @Override
            public void onComplete() {
                resetRequestState();
            }
        });
        if (result < 0) {
            resetRequestState();
        }

    }

    public List<String> getColumnNames() {
        return columnNames;
    }

    public List<FieldModel> getFieldModels() {
        return fieldModels;
    }
    /*
    *   private function
    * */

    private int compareLong(long l1, long l2) {
        // The order is reversed so larger times sort first. For example, comparing 200 with 100
        // returns -1, so 200 comes before 100.
        if (l1 == l2) {
            return 0;
        } else if (l1 > l2) {
            return -1;                      // 逆序
        } else {
            return 1;
        }
    }

    private void sortGoods(List<StockPoolItem> goods) {
        // Collections.sort is stable, so items with equal times keep the order the server sent
        // them in.
        Collections.sort(goods, (o1, o2) -> {
            return compareItems(o1, o2);
        });
    }


    private Goods toGoods(StrategyStockResponse.StrategyStock_Response.StrategyStock_Detail.stock st) {
        if (st == null) {
            return null;
        }
        Goods goods = new Goods(st.getId(), st.getName(), st.getCode(), st.getExchange(), st.getCategory());
        return goods;
    }

    /**
     * Expects a list already sorted newest-first. It puts one marker after the last row dated
     * today. For example, dates [today, today, earlier] get the marker at index 2, and a list with
     * no row dated today is left unchanged.
     */
    private void addTodayItem(List<StockPoolItem> goodsItems) {
        if (Util.isEmpty(goodsItems)) {
            return;
        }
        if(strategyGroup.get() == null){
            return;
        }
        if(strategyGroup.get().strategyId == 70037){
            return;
        }
        // Today becomes an integer built with the day format and is compared with each item's
        // formatDateYYYYMMDD value. Both must produce the same digits for a match.
        int today = DataUtils.convertToInt(DateUtils.formatInfoDate(DateUtils.getTimestampFixed(), DateUtils.mFormatDay));
        for (int i = 0; i < goodsItems.size(); i++) {
            int itemTime = DateUtils.formatDateYYYYMMDD(goodsItems.get(i).time);
            if (today == itemTime) {
                // 已经是最后一项
                if (i == goodsItems.size() - 1) {
                    // Every remaining row is today, so the marker goes at the end.
                    goodsItems.add(new StockPoolItem(null, fieldModels, 1, 0));
                    return;
                } else {
                    int nextItemTime = DateUtils.formatDateYYYYMMDD(goodsItems.get(i + 1).time);
                    // 下一项不是今天，在其后插入今日标记
                    if (today != nextItemTime) {
                        goodsItems.add(i + 1, new StockPoolItem(null, fieldModels, 1, 0));
                        return;
                    }
                }
            }
        }
    }

    /**
     * Returns -1 without requesting anything when the list is empty, else 0. The observer is
     * notified only on the paths that subscribe.
     */
    private int fetchGoodsRange(boolean clearWhenZero, int position, int size, Observer<ApiResult> observer) {
        if (Util.isEmpty(goodsItems)) {
            return -1;
        }

        int from = position;
        int max = 0;
        // 首次加载时，max是30或者成分股总个数
        if (goodsItems.size() > 0 && position == 0 && size == 0) {
            max = goodsItems.size() > 30 ? 30 : goodsItems.size();
        } else {// 分页属性right position+1
            max = size - from + 1;
        }
        int _max = max;
        if (requestOption.sort.sortField == -40006) {
            if (clearWhenZero) {
                refreshPoolGoods(observer);
            } else {
                // Quotes are updated for the existing rows, and a result dropped by the filter
                // neither notifies the adapter nor reaches the observer.
                loadGoodsInfo(from, max)
                        .filter(items -> shouldApplyList(items))
                        .observeOn(AndroidSchedulers.mainThread())
                        .flatMap(new Function<List<StockPoolItem>, ObservableSource<ApiResult>>() {
                            @Override
                            public ObservableSource<ApiResult> apply(List<StockPoolItem> stockPoolItems) throws Exception {
                                adapter.notifyDataSetChanged();
                                return Observable.just(new ApiResult());
                            }
                        })
                        .subscribe(observer);
            }

        } else {
            // The marker is removed before the server-sorted request so that list indices line up
            // with the server's begin position used as startIndex.
            removeTodayItem();
            adapter.notifyDataSetChanged();
            fetchSortedGoods(from, _max).filter(item -> shouldApplyPage(item)).observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Function<GoodsPage, ObservableSource<ApiResult>>() {
                        @Override
                        public ObservableSource<ApiResult> apply(GoodsPage goodsPage) throws Exception {
                            if (Util.isNotEmpty(goodsItems)) {
                                if (goodsPage != null) {
                                    if (Util.isNotEmpty(goodsPage.items)) {
                                        for (int i = 0; i < goodsPage.items.size(); i++) {
                                            // Server rows past the current list size are dropped.
                                            // This path never grows the list.
                                            if (goodsPage.startIndex + i < goodsItems.size()) {
                                                goodsItems.set(goodsPage.startIndex + i, goodsPage.items.get(i));
                                            }
                                        }
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            }
                            return Observable.just(new ApiResult());
                        }
                    })
                    .subscribe(observer);
        }
        return 0;
    }

    private Observable<GoodsPage> fetchSortedGoods(int from, int max) {
        String tag = AppContextHolder.generateTag();
        // The request tag is the begin position, which parseSortedGoods turns into startIndex. The
        // generated tag only groups the request.
        return requestWithTag(buildSortedRequest(stockPool.currRangeGoodsIdArr, from, max), tag)
                .flatMap(new Function<HttpRequest, Observable<GoodsPage>>() {
                    @Override
                    public Observable<GoodsPage> apply(HttpRequest request) throws Exception {
                        return parseSortedGoods(request);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Identical to shouldApplyList. Results pass unless both flags are nonzero and a load-more (2)
     * or state 3 is current.
     */
    private boolean shouldApplyPage(GoodsPage goodsPage) throws Exception {
        if ((pageFlag != 0) && (subFlag != 0)) {
            if (requestState == 2 || requestState == 3) {
                Logger.log("filter return false ->mRequestFlag:" + requestState);
                return false;
            }
        }
        return true;
    }

    private boolean shouldApplyList(List<StockPoolItem> list) throws Exception {
        if ((pageFlag != 0) && (subFlag != 0)) {
            if (requestState == 2 || requestState == 3) {
                Logger.log("filter return false ->mRequestFlag:" + requestState);
                return false;
            }
        }
        return true;
    }

    private Observable<PoolData> loadGoodsForPool(PoolData poolData, String tag) {
        // Waits for trackTimer's emission, then prepares quotes on the io scheduler. The emitted
        // value is passed through but prepareGoodsInfo does not read it.
        return trackTimer(tag).observeOn(Schedulers.io()).flatMap(new Function<Integer, Observable<PoolData>>() {
            @Override
            public Observable<PoolData> apply(Integer aLong) throws Exception {
                return prepareGoodsInfo(poolData, tag, aLong);
            }
        });
    }

    private int compareItems(StockPoolItem g1, StockPoolItem g2) {
        long value1 = g1.time;
        long value2 = g2.time;
        return compareLong(value1, value2);
    }


    /**
     * Asks for one strategy entry: pool id, the group's strategy id, and a day count. A favorite,
     * or an empty day range, sends currentDay. Otherwise the largest non-null day is sent, so [5,
     * null, 20, 10] sends 20. The tag is the pool id, which parsePoolResponse reads back.
     */
    private HttpRequest buildStrategyRequest() {
        HttpRequest request = new HttpRequest();
        request.applyConfig(ProtocolIDs.Advisor.STRATEGY_GROUP_POOL);
        StrategyStockRequest.StrategyStock_Request strategyStock_request = new StrategyStockRequest.StrategyStock_Request();
        strategyStock_request.setToken(UserManager.getInstance().getToken());
        strategyStock_request.setUid(UserManager.getInstance().getUid());
        StrategyStockRequest.StrategyStock_Request.StrategyStock_Default[] strategyStock_defaults = new StrategyStockRequest.StrategyStock_Request.StrategyStock_Default[1];
        StrategyStockRequest.StrategyStock_Request.StrategyStock_Default strategyStock_default = new StrategyStockRequest.StrategyStock_Request.StrategyStock_Default();
        if (isFavorite.get() || Util.isEmpty(stockPool.dayRangeList)) {
            strategyStock_default.setDays(stockPool.currentDay);
        } else {
            int max = 0;
            for (Integer day : stockPool.dayRangeList) {
                if (day != null && day > max) {
                    max = day;
                }
            }
            strategyStock_default.setDays(max);
        }
        strategyStock_default.setSid(stockPool.stockPoolId);
        strategyStock_default.setGid(strategyGroup.get().strategyId);
        strategyStock_defaults[0] = strategyStock_default;
        strategyStock_request.strategy = strategyStock_defaults;
        request.setProtobufBody(strategyStock_request);
        request.setTag(String.valueOf(stockPool.stockPoolId));
        return request;
    }

    /**
     * Removes only the first marker found. addTodayItem inserts at most one.
     */
    private void removeTodayItem() {
        if (Util.isEmpty(goodsItems)) {
            return;
        }
        for (int i = 0; i < goodsItems.size(); i++) {
            if (goodsItems.get(i).position == 1) {
                goodsItems.remove(i);
                break;
            }
        }
    }

    private Observable<PoolData> fetchStrategyPool(String tag) {
        // Errors out before building the request, because buildStrategyRequest dereferences both.
        if (strategyGroup == null || stockPool == null) {
            return Observable.error(new ApiException(-1, "no data"));
        }
        return requestWithTagSecond(buildStrategyRequest(), tag).observeOn(Schedulers.io())
                .flatMap(new Function<HttpRequest, Observable<PoolData>>() {
                    @Override
                    public Observable<PoolData> apply(HttpRequest request) throws Exception {
                        return parsePoolResponse(request);
                    }
                });

    }

    private Observable<PoolData> resolvePoolGoods(PoolData poolData, String tag) {
        // An empty pool ends the chain with "no data", so the apply step never runs and the old
        // rows stay.
        if (poolData == null || Util.isEmpty(poolData.goodsIds) || Util.isEmpty(poolData.items)) {
            return Observable.error(new ApiException(-1, "no data"));
        }
        // The default sort fills quotes locally for the first 30 rows. Any other sort asks the
        // server to sort the first 30 ids.
        if (requestOption.sort.sortField == -40006) {
            return loadGoodsForPool(poolData, tag);
        } else {
            return loadCachedGoods(poolData, tag);
        }
    }

    // 有排序的情况，按排序请求前30只股票
    private Observable<PoolData> loadCachedGoods(PoolData poolData, String tag) {
        int[] currRangeGoodsIdArr = poolData.goodsIds;
        // For example, 45 ids request 30, and 12 ids request 12.
        int size = currRangeGoodsIdArr.length >= 30 ? 30 : currRangeGoodsIdArr.length;
        return requestWithTag(buildSortedRequest(currRangeGoodsIdArr, 0, size), tag)
                .flatMap(new Function<HttpRequest, Observable<PoolData>>() {
                    @Override
                    public Observable<PoolData> apply(HttpRequest request) throws Exception {
                        return mergeSortedGoods(poolData, request);
                    }
                });
    }

    /**
     * Empty or null gives "". Names shorter than three characters give the fixed "000***". Longer
     * names keep their first three characters, so "abcdef" gives "abc***".
     */
    public static String maskName(String str) {
        if (Util.isEmpty(str)) {
            return "";
        }
        if (str.length() < 3) {
            return "000***";
        } else {
            return str.substring(0, 3) + "***";
        }
    }

    /**
     * Full reload for the default sort: pool request, then sort, marker and quotes, then the list
     * is replaced on the main thread.
     */
    private void refreshPoolGoods(Observer<ApiResult> observer) {
        String tag = AppContextHolder.generateTag();
        fetchStrategyPool(tag).observeOn(Schedulers.io())
                .flatMap(new Function<PoolData, Observable<PoolData>>() {
                    @Override
                    public Observable<PoolData> apply(PoolData poolData) throws Exception {
                        return loadGoodsForPool(poolData, tag);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(poolData -> applyPoolGoods(poolData)).subscribe(observer);
    }

    private Observable applyPoolGoods(PoolData poolData) throws Exception {
        // The pool-id check drops a response for a pool the screen has since moved away from,
        // keeping the old rows. The adapter is notified either way.
        if (poolData != null && stockPool != null && stockPool.stockPoolId == poolData.poolId) {
            stockPool.currRangeGoodsIdArr = poolData.goodsIds;
            stockPool.selTimeMap = poolData.selTimeMap;
            stockPool.commentMap = poolData.commentMap;
            goodsItems.clear();
            goodsItems.addAll(poolData.items);
        }
        adapter.notifyDataSetChanged();
        return Observable.just(new ApiResult());
    }

    /**
     * Unwraps Base_Response. A zero code means detail holds a StrategyStock_Response, of which
     * only outputParam[0] is used. Each stock's time is its first times entry, or 0. Field -40006
     * stores the time, or "time,comment", so time 123 with comment "x" gives "123,x". A nonzero
     * code or a parse failure yields -200001, and an empty goods list yields -1.
     */
    private Observable parsePoolResponse(HttpRequest request) throws Exception {
        try {
            BaseResponse.Base_Response response = BaseResponse.Base_Response.parseFrom(request.getBody());
            if (response.result.getCode() == 0) {
                StrategyStockResponse.StrategyStock_Response strategyStock_response = StrategyStockResponse.StrategyStock_Response.parseFrom(response.detail.getValue());
                if (Util.isNotEmpty(strategyStock_response.outputParam) && Util.isNotEmpty(strategyStock_response.outputParam[0].goods)) {
                    StrategyStockResponse.StrategyStock_Response.StrategyStock_Detail.stock[] stocks = strategyStock_response.outputParam[0].goods;
                    int[] goodIds = new int[stocks.length];
                    List<StockPoolItem> items = new ArrayList<>(stocks.length);
                    HashMap<Integer, Long> selTimeMap = new HashMap<>();
                    HashMap<Integer, String> comgoodment = new HashMap<>();
                    long time = 0;
                    for (int i = 0; i < stocks.length; i++) {
                        goodIds[i] = stocks[i].getId();
                        Goods good = toGoods(stocks[i]);
                        if (Util.isNotEmpty(stocks[i].times)) {
                            time = stocks[i].times[0];
                        } else {
                            time = 0;
                        }
                        selTimeMap.put(stocks[i].getId(), time);
                        String comment = stocks[i].getComment();
                        comgoodment.put(stocks[i].getId(), comment);
                        good.setValue(-40006, Util.isEmpty(comment) ? String.valueOf(time) : time + "," + comment);
                        StockPoolItem stockPoolItem = new StockPoolItem(good, fieldModels, 0, time);
                        items.add(stockPoolItem);
                    }
                    PoolData poolData = new PoolData();
                    // The pool id comes back from the tag set in buildStrategyRequest, and
                    // applyPoolGoods and applyPoolRefresh match it.
                    poolData.poolId = DataUtils.convertToInt(request.getTag());
                    poolData.goodsIds = goodIds;
                    poolData.items = items;
                    poolData.selTimeMap = selTimeMap;
                    poolData.commentMap = comgoodment;
                    return Observable.just(poolData);
                } else {
                    return Observable.error(new ApiException(-1, "no data"));
                }
            }
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        }
        return Observable.error(new ApiException(-200001, "PreselectionPool_Response error"));
    }

    /**
     * Field values are matched to requestParams.fieldsId by index. Selection time and comment are
     * looked up in stockPool's maps by goods id and re-encoded into -40006 as the parser does for
     * pool rows.
     */
    private Observable parseSortedGoods(HttpRequest request) throws Exception {
        byte[] bytes = request.getBody();
        try {
            BaseResponse.Base_Response response = BaseResponse.Base_Response.parseFrom(bytes);
            int code = response.result.getCode();
            if (code == 0) { // 直接解析
                SortedListResponse.SortedList_Response sort_response = SortedListResponse.SortedList_Response.parseFrom(response.detail.getValue());
                List<StockPoolItem> items = new ArrayList<>();
                if (Util.isNotEmpty(sort_response.valueList)) {
                    for (SortedListResponse.SortedList_Response.ValueData value : sort_response.valueList) {
                        Goods goods = new Goods(value.getGoodsId());
                        goods.setExchange(value.getExchange());
                        goods.setCategory(value.getCategory());
                        for (int i = 0; i < sort_response.requestParams.fieldsId.length; i++) {
                            goods.setValue(sort_response.requestParams.fieldsId[i], value.fieldValue[i]);
                        }
                        long time = stockPool.selTimeMap.get(goods.getGoodsId());
                        String comment = stockPool.commentMap.get(goods.getGoodsId());

                        goods.setValue(-40006, Util.isEmpty(comment) ? String.valueOf(time) : time + "," + comment);
                        items.add(new StockPoolItem(goods, fieldModels, 0, time));
                    }
                }
                GoodsPage page = new GoodsPage();
                page.items = items;
                // The tag holds the begin position set in buildSortedRequest, so fetchGoodsRange
                // writes the page back starting at that index.
                page.startIndex = DataUtils.convertToInt(request.getTag());
                return Observable.just(page);
            } else {
                return Observable.error(new ApiException(-1, "listmore req err:" + code));
            }
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
            return Observable.error(new ApiException(-200001, "listmore pb err:" + e.getMessage()));
        }
    }

    // 有排序的情况，用排序结果替换本地数据
    private Observable mergeSortedGoods(PoolData poolData, HttpRequest request) throws Exception {
        byte[] bytes = request.getBody();
        try {
            BaseResponse.Base_Response response = BaseResponse.Base_Response.parseFrom(bytes);
            int code = response.result.getCode();
            if (code == 0) { // 直接解析
                SortedListResponse.SortedList_Response sort_response = SortedListResponse.SortedList_Response.parseFrom(response.detail.getValue());
                if (Util.isNotEmpty(sort_response.valueList)) {
                    for (int i = 0; i < sort_response.valueList.length; i++) {
                        Goods goods = new Goods(sort_response.valueList[i].getGoodsId());
                        goods.setExchange(sort_response.valueList[i].getExchange());
                        goods.setCategory(sort_response.valueList[i].getCategory());
                        for (int j = 0; j < sort_response.requestParams.fieldsId.length; j++) {
                            goods.setValue(sort_response.requestParams.fieldsId[j], sort_response.valueList[i].fieldValue[j]);
                        }
                        long time = poolData.selTimeMap.get(goods.getGoodsId());
                        String comment = poolData.commentMap.get(goods.getGoodsId());

                        goods.setValue(-40006, Util.isEmpty(comment) ? String.valueOf(time) : time + "," + comment);
                        if (i < poolData.items.size()) {
                            poolData.items.set(i, (new StockPoolItem(goods, fieldModels, 0, time)));
                        }

                    }
                }
                return Observable.just(poolData);
            } else {
                return Observable.error(new ApiException(-1, "listmore req err:" + code));
            }
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
            return Observable.error(new ApiException(-200001, "listmore pb err:" + e.getMessage()));
        }
    }


    /**
     * Requests the given ids with the current field ids, omitting the sort option when sortField
     * is -99999. The limit is clamped at the list end, so 45 ids with from 30 and max 30 give
     * limit 15.
     */
    private HttpRequest buildSortedRequest(int[] goodsIds, int from, int max) {
        SortedListRequest.SortedList_Request req = new SortedListRequest.SortedList_Request();
        SortedListRequest.SortedList_Request.GoodsList list = new SortedListRequest.SortedList_Request.GoodsList();
        list.goodsId = goodsIds;
        req.setCustom(list);
        req.fieldsId = getFieldIds();
        if (requestOption.sort.sortField != -99999) {
            SortedListRequest.SortedList_Request.SortOptions sortOptions = new SortedListRequest.SortedList_Request.SortOptions();
            sortOptions.setSortField(requestOption.sort.sortField);
            sortOptions.setSortAsce(requestOption.sort.ascending);
            req.sortOption = sortOptions;
        }
        req.setBeginPosition(from);
        int to = from + max;
        // 需要特判，到股票列表尾部了
        if (to > goodsIds.length) {
            req.setLimitSize(goodsIds.length - from);
        } else {
            req.setLimitSize(max);
        }
        HttpRequest request = new HttpRequest();
        request.setProtobufBody(req);
        request.applyConfig(ProtocolIDs.Normal.SORT_LIST);
        request.setContentType("application/x-protobuf-v3");
        // The begin position travels as the tag so the parsed page knows where its rows belong.
        request.setTag(String.valueOf(from));
        return request;
    }

    /**
     * Sends every column's param except -40006, which is filled from the pool data, and then five
     * fixed ids. The result is cached in fieldIds.
     */
    private int[] getFieldIds() {
        if (Util.isEmpty(fieldIds)) {
            List<Integer> fieldIdList = new ArrayList<>();
            for (int i = 0; i < fieldModels.size(); i++) {
                if (fieldModels.get(i).getParam() != -40006) {
                    fieldIdList.add(fieldModels.get(i).getParam());
                }
            }
            fieldIdList.add(1);
            fieldIdList.add(84);
            fieldIdList.add(106);
            fieldIdList.add(107);
            fieldIdList.add(-56);


            fieldIds = new int[fieldIdList.size()];
            for (int i = 0; i < fieldIdList.size(); i++) {
                fieldIds[i] = fieldIdList.get(i);
            }
        }
        return fieldIds;
    }

    private Observable<List<StockPoolItem>> loadGoodsInfo(int from, int max) {
        String tag = AppContextHolder.generateTag();
        List<Goods> goods = new ArrayList<>();
        // The end is clamped to the list size. Null-goods rows, such as the marker, are skipped.
        int size = (from + max) > goodsItems.size() ? goodsItems.size() : from + max;
        for (int i = from; i < size; i++) {
            if (goodsItems.get(i).getGoods() != null) {
                goods.add(goodsItems.get(i).getGoods());
            }
        }
        return GoodsUtil.updateGoodsInfo(this, goods, getFieldIds(), tag, goodsItems);
    }

    /**
     * Sorts newest-first and inserts the marker before taking the first min(30, ids) rows. The
     * marker may be among them and is skipped by the null check.
     */
    private Observable<PoolData> prepareGoodsInfo(PoolData poolData, String tag, Integer aLong) throws Exception {
        sortGoods(poolData.items);
        addTodayItem(poolData.items);
        int size = poolData.goodsIds.length > 30 ? 30 : poolData.goodsIds.length;
        List<Goods> goods = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            if (poolData.items.get(i).getGoods() != null) {
                goods.add(poolData.items.get(i).getGoods());
            }
        }
        return GoodsUtil.updateGoodsInfo(this, goods, getFieldIds(), tag, poolData);
    }




    /*
    *  inner data
    * */

    public class PoolData {
        public int poolId;
        public int[] goodsIds;
        public List<StockPoolItem> items;
        public HashMap<Integer, Long> selTimeMap;
        public HashMap<Integer, String> commentMap;
    }

    /**
     * One server-sorted page. startIndex is the list index of items.get(0).
     */
    private class GoodsPage {
        public List<StockPoolItem> items;
        public int startIndex;
    }


    /**
     * Shows any cached count at once, then requests a fresh one. Each response is cached under its
     * id before the filter, so a reply for a pool the screen has left still updates the cache but
     * not newsCount.
     */
    public void fetchNewCount(int id, Observer observer) {
        if (newCountMap.get(id) != null) {
            newsCount.set(newCountMap.get(id));
        }
        HttpRequest request = new HttpRequest();
        request.setProtocolId("SmartInvestment/StrategyNews/GetNewCount");
        request.setJsonBody(Util.getJsonString("id", id));
        requestWithTagThird(request, AppContextHolder.generateTag())
                .observeOn(Schedulers.io())
                .flatMap(httpResponse -> Util.parseWebResponse(httpResponse, LongResponse.class))
                .observeOn(AndroidSchedulers.mainThread())//更新界面必须主线程
                .doOnNext(response -> cacheNewCount(id, response))
                .filter(response -> isSamePool(id, response))
                .doOnNext(response -> updateNewsCount(response))
                .subscribe(observer);
    }

    private boolean isSamePool(int id, LongResponse response) throws Exception {
        return stockPool != null && stockPool.stockPoolId == id;
    }

    private void cacheNewCount(int id, LongResponse response) throws Exception {
        // The long count is cast to int, as in updateNewsCount.
        newCountMap.put(id, (int) response.detail);
    }

    private void updateNewsCount(LongResponse response) throws Exception {
        newsCount.set((int) response.detail);
    }

    /**
     * Full reload that picks the quote path from the current sort. requestState is set to 0 here,
     * and only the given observer's callbacks follow.
     */
    public void refreshPool(Observer<ApiResult> observer) {
        pageState.set(LoadState.LOADING);
        requestState = 0;
        String tag = AppContextHolder.generateTag();
        fetchStrategyPool(tag).observeOn(Schedulers.io())
                .flatMap(new Function<PoolData, Observable<PoolData>>() {
                    @Override
                    public Observable<PoolData> apply(PoolData poolData) throws Exception {
                        return resolvePoolGoods(poolData, tag);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(poolData -> applyPoolRefresh(poolData)).subscribe(observer);
    }
    private Observable applyPoolRefresh(PoolData poolData) throws Exception {
        // The list is cleared before the id check, so a mismatched pool leaves the screen empty,
        // unlike applyPoolGoods, which keeps the old rows.
        goodsItems.clear();
        if (poolData != null && stockPool != null && stockPool.stockPoolId == poolData.poolId) {
            stockPool.currRangeGoodsIdArr = poolData.goodsIds;
            stockPool.selTimeMap = poolData.selTimeMap;
            stockPool.commentMap = poolData.commentMap;
            goodsItems.addAll(poolData.items);
        }
        adapter.notifyDataSetChanged();
        return Observable.just(new ApiResult());
    }


}
