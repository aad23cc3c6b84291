/*
 * Holds the state behind a strategy's chosen-stock screen: the selected trading date, the strategy
 * detail with its date schedule, a per-date cache of chosen stock lists, and the adapter that
 * shows them. requestChosenList posts the selected date to the ChosenList web API, caches every
 * response by its trade date, drops responses whose date is no longer selected, and then puts the
 * detail and stock rows on screen. selectDate shows a cached list at once, and refreshVisibleGoods
 * fetches quotes and short trend lines for visible rows, keeping the goods so later responses
 * reuse them. initData must run first, since it creates every observable field and map.
 */
package cn.galvizo.acg.act.value.chosen;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import cn.galvizo.acg.act.multistock.MultiStockCache;
import cn.galvizo.acg.act.multistock.cache.SortValueStore;
import cn.galvizo.acg.data.DataModule;
import cn.galvizo.acg.data.protocol.ProtocolIDs;
import cn.galvizo.acg.data.protocol.webapi.strategy.ChosenListResponse;
import cn.galvizo.acg.data.protocol.webapi.strategy.ChosenStockItem;
import cn.galvizo.acg.data.protocol.webapi.strategy.ChosenStockModel;
import cn.galvizo.acg.data.protocol.webapi.strategy.StrategyChosenStockModel;
import cn.galvizo.acg.helper.access.AccessManager;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.GoodsUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nano.TrendLineRequest;
import nano.TrendLineResponse;

public class StrategyChosenViewModel
        extends BaseViewModel {
    /**
     * Set true when a chosen-list request starts and set false again on its error or completion.
     */
    public ObservableBoolean loading;
    /**
     * Trading date as an integer; 0 means no date, and requests then omit the date field.
     */
    public ObservableInt selectedDate;
    public ObservableField<StrategyChosenStockModel> strategyDetail;
    /**
     * Rows are either only the first stock of the day or all of them, depending on showAllStocks.
     */
    public StrategyChosenAdapter adapter;
    //有权限的可以显示多支股票
    public ObservableBoolean showAllStocks;
    public int selectedIndex;
    /**
     * Keyed by goods id, filled by loadGoodsTrends and used by applyChosenResponse to copy fresh
     * quote data into items of later responses.
     */
    private Map<Integer, Goods> goodsMap;
    /**
     * Keyed by the trade date parsed as an int; filled by cacheChosenStock, read by getStockList
     * and emptied only by reset.
     */
    private Map<Integer, ChosenStockModel> chosenStockMap;
    /**
     * Field ids asked for in each quote update from refreshVisibleGoods.
     */
    private final int[] goodsFieldIds =
            new int[]{1, 0, 84, 85, 6, 106, 107};

    /**
     * Keeps the first four characters and appends two asterisks, e.g. "123456" gives "1234**"; a
     * code shorter than four characters gives the fixed "0000**".
     */
    public static String maskCode(String goodsCode) {
        if (Util.isEmpty(goodsCode)) {
            return "";
        }
        if (goodsCode.length() < 4) {
            return "0000**";
        } else {
            return goodsCode.substring(0, 4) + "**";
        }
    }

    @Override
    public void initData() {
        // Read once at init time; refresh and reset read the latest market day again.
        selectedDate = new ObservableInt(DataModule.G_LAST_MARKET_DAY);
        strategyDetail = new ObservableField<>();
        adapter = new StrategyChosenAdapter(new ArrayList<>());
        loading = new ObservableBoolean(true);
        goodsMap = new HashMap<>();
        chosenStockMap = new HashMap<>();
        // Without this permission only the first stock of each day is listed.
        showAllStocks = new ObservableBoolean(AccessManager.getInstance().hasPermission("celvejingxuan"));
    }

    /**
     * Jumps back to the latest market day unless the user sits on a non-first schedule date, then
     * always requests the list for the resulting date.
     */
    public void refresh(Observer observer) {
        int date = DataModule.G_LAST_MARKET_DAY;
        // A selected date at index 1 or later of the schedule is kept; otherwise, if it differs
        // from the latest market day, the selection is moved there.
        if (!isMiddleDate(selectedDate.get(), strategyDetail.get()) && selectedDate.get() != date) {
            if (strategyDetail.get() != null && indexOfDate(date, strategyDetail.get()) == -1) {
                if (strategyDetail.get().schedule == null) {
                    strategyDetail.get().schedule = new ArrayList<>();
                }
                // Inserting at index 0 makes the latest market day the head of the schedule, which
                // isMiddleDate treats as not a middle date.
                strategyDetail.get().schedule.add(0, date);
            }
            selectedDate.set(date);

            // Clearing rows keeps the previous date's stocks from showing while the new request
            // runs.
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
        requestChosenList(observer);
    }

    /**
     * Picking the current date again returns without subscribing the observer. A cached list is
     * shown at once; past cached dates only subscribe the observer to trackTimer, while today or
     * an uncached date sends a new request, so today's list is re-requested even when cached.
     */
    public void selectDate(int date, Observer observer) {
        if (selectedDate.get() == date) {
            return;
        }
        selectedDate.set(date);
        //先清空
        adapter.getData().clear();
        List<ChosenStockItem> cache = getStockList(date);
        if (Util.isNotEmpty(cache)) {
            if (!showAllStocks.get() && Util.isNotEmpty(cache)) {
                adapter.getData().add(cache.get(0));
            } else {
                adapter.getData().addAll(cache);
            }
        }
        adapter.notifyDataSetChanged();

        if (chosenStockMap.containsKey(date) && !isToday(date)) {
            trackTimer(AppContextHolder.getRequestTag()).subscribe(observer);
        } else {
            requestChosenList(observer);
        }
    }

    /**
     * Returns to the latest market day and drops the date cache and detail; goodsMap is kept so
     * cached quotes still apply.
     */
    public void reset() {
        selectedDate.set(DataModule.G_LAST_MARKET_DAY);
        chosenStockMap.clear();
        strategyDetail.set(null);
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
    }

    //设置是否显示多支股票
    public boolean setShowAllStocks(boolean show) {
        boolean changed = showAllStocks.get() != show;
        if (changed) {
            showAllStocks.set(show);
            adapter.setClickable(show);
        }
        return changed;
    }

    /**
     * Window example with 2 rows: first=5, last=6 gives a gap of 1, so last becomes 8, is clamped
     * to 1, and first is clamped to 1, so only row 1 is refreshed.
     */
    public void refreshVisibleGoods(int firstPosition, int lastPosition, Observer observer) {
        if (Util.isEmpty(adapter.getData())) {
            return;
        }
        //刷新界面上可见股票的报价和走势数据，至少取当前位置之后的三支
        firstPosition = Math.max(0, firstPosition);
        if (lastPosition - firstPosition < 3) {
            lastPosition = firstPosition + 3;
        }
        lastPosition = Math.min(lastPosition, adapter.getData().size() - 1);
        firstPosition = Math.min(firstPosition, lastPosition);
        List<Goods> showedGoodsList = new ArrayList<>();
        for (int k = firstPosition; k <= lastPosition; k++) {
            showedGoodsList.add(adapter.getData().get(k).stock.localGoods);
        }
        // Quotes are updated first, the trend requests then run off the main thread, and the
        // adapter observers are refreshed back on the main thread.
        GoodsUtil.updateGoodsInfo(this, showedGoodsList, goodsFieldIds, AppContextHolder.getRequestTag())
                .observeOn(Schedulers.io())
                .flatMap(this::loadGoodsTrends)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::onGoodsUpdated)
                .subscribe(observer);
    }

    /**
     * Linear search returning the first matching index; date 0, a null detail or an empty schedule
     * all give -1.
     */
    public int indexOfDate(int date, StrategyChosenStockModel detail) {
        if (date == 0 || detail == null || Util.isEmpty(detail.schedule)) {
            return -1;
        }
        for (int i = 0; i < detail.schedule.size(); i++) {
            int d = detail.schedule.get(i);
            if (date == d) {
                return i;
            }
        }
        return -1;
    }

    public List<ChosenStockItem> getStockList(int date) {
        ChosenStockModel model = chosenStockMap.get(date);
        return model == null ? null : model.stockList;
    }

    /**
     * Returns the detail's own schedule list rather than a copy, so changes by the caller change
     * strategyDetail; a new empty list is returned when there is none.
     */
    public List<Integer> getSchedule() {
        List<Integer> list = new ArrayList<>();
        return strategyDetail.get() == null || Util.isEmpty(strategyDetail.get().schedule) ? list : strategyDetail.get().schedule;
    }

    /**
     * Today is the fixed timestamp formatted with mFormatDay and parsed to an int (0 if
     * unparseable); with nothing cached for that date the count is 0.
     */
    public int getTodayStockCount() {
        int today = Util.parseInt(DateUtils.formatInfoDate(DateUtils.getTimestampFixed(), DateUtils.mFormatDay), 0);
        List<ChosenStockItem> stockList = getStockList(today);
        return stockList != null ? stockList.size() : 0;
    }

    //在调度表中且不是第一个日期
    public boolean isMiddleDate(int selectedDate, StrategyChosenStockModel currStock) {
        // A schedule of fewer than two dates has no middle date.
        if (selectedDate == 0 || currStock == null || currStock.schedule == null || currStock.schedule.size() < 2) {
            return false;
        }
        int index = indexOfDate(selectedDate, currStock);
        return index != -1 && index != 0;
    }

    //还有下一天
    public boolean hasNextDate(int selectedDate, StrategyChosenStockModel currStock) {
        // True when the date is found and is not the last entry of strategyDetail's schedule.
        int index = indexOfDate(selectedDate, currStock);
        return index != -1 && index != strategyDetail.get().schedule.size() - 1;
    }

    //是否可以全部显示
    public boolean canShowAll(int date, StrategyChosenStockModel strategyDetail) {
        // True only when the permission flag is set and the adapter already has rows; both
        // arguments are not read.
        if (showAllStocks.get() && Util.isNotEmpty(adapter.getData())) {
            return true;
        }
        return false;
    }

    public boolean isToday(int date) {
        String today = DateUtils.formatInfoDate(DateUtils.getTimestampFixed(), DateUtils.mFormatDay);
        // Date 0 never counts as today, even when the parsed today value is also 0.
        return date != 0 && date == Util.parseInt(today, 0);
    }

    /**
     * Fetches five sample points of one goods' trend line as protobuf, turns each point into a
     * SortValueStore of time, price, average, volume and amount, stores the list in
     * MultiStockCache on the main thread and emits true. Any error, including one while parsing,
     * becomes false, so one failing goods does not end the zip in loadGoodsTrends.
     */
    private Observable<Boolean> requestTrendLine(int goodsId, String tag) {
        TrendLineRequest.TrendLine_Request req
                = new TrendLineRequest.TrendLine_Request();
        req.setGoodsId(goodsId);
        //5个采样点
        req.setSamplePoints(5);
        HttpRequest httpRequest = new HttpRequest<TrendLineRequest.TrendLine_Request>();
        httpRequest.applyConfig(ProtocolIDs.Normal.TREND_LINE_FS_SIMPLE);
        httpRequest.setContentType("application/x-protobuf-v3");
        httpRequest.setProtobufBody(req);

        return requestWithTag(httpRequest, tag)
                .flatMap(resp ->
                        Util.parsePbResponse(resp, TrendLineResponse.TrendLine_Response.class))
                .map(resp -> {
                    List<TrendLineResponse.TrendLine_Response.TrendLine.TrendPoint> trendPoints =
                            Arrays.asList(resp.lastData.trendLines);
                    List<SortValueStore> valueStoreList = new ArrayList<>();
                    for (TrendLineResponse.TrendLine_Response.TrendLine.TrendPoint p : trendPoints) {
                        SortValueStore valueStore = new SortValueStore();
                        valueStore.setValue(SortValueStore.SortKey.TIME, p.getTime());
                        valueStore.setValue(SortValueStore.SortKey.PRICE, p.getPrice());
                        valueStore.setValue(SortValueStore.SortKey.AVG, p.getAverage());
                        valueStore.setValue(SortValueStore.SortKey.VOLUME, p.getVolume());
                        valueStore.setValue(SortValueStore.SortKey.AMOUNT, p.getAmount());
                        valueStoreList.add(valueStore);
                    }
                    return valueStoreList;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(list -> MultiStockCache.putFsList(goodsId, list))
                .map(t -> {
                    return true;
                })
                .onErrorReturn(t -> false);
    }

    /**
     * The selected date and the latest market day are captured before sending, so the response is
     * judged against the state at request time.
     */
    private void requestChosenList(Observer observer) {
        HttpRequest httpRequest = new HttpRequest<>();
        httpRequest.setProtocolId("SmartInvestment/Strategy/ChosenList");
        JSONObject object = new JSONObject();
        int firstLoadDate = DataModule.G_LAST_MARKET_DAY;
        int selected = selectedDate.get();
        if (selected != 0) {
            object.put("date", selected);
        }
        httpRequest.setJsonBody(object.toString());
        loading.set(true);
        requestWithTagThird(httpRequest, AppContextHolder.getRequestTag())
                .flatMap(r -> Util.parseWebResponse(r, ChosenListResponse.class))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(ChosenListResponse -> {
                    // Caching runs before the stale-response filter, so even a dropped response
                    // fills the date cache.
                    cacheChosenStock(ChosenListResponse);
                })
                .filter(ChosenListResponse -> isSelectedDate(selected, ChosenListResponse))
                .doOnNext(ChosenListResponse -> {
                    applyChosenResponse(firstLoadDate, ChosenListResponse);
                })
                .doOnError(e -> {
                    onLoadError(e);
                })
                .doOnComplete(() -> {
                    onLoadComplete();
                })
                .subscribe(observer);
    }

    /**
     * Precondition: detail must be non-null, as it is dereferenced without a check below. The
     * latest market day is prepended to the schedule when missing, cached goods replace quote data
     * in the items, one or all stocks are chosen, and selectedDate is set to the response's trade
     * date.
     */
    private void applyChosenResponse(
            int firstLoadDate,
            ChosenListResponse ChosenListResponse)
            throws Exception {
        //缓存已在前一个步骤实现
        if (firstLoadDate != 0
                && ChosenListResponse.detail != null
                && indexOfDate(firstLoadDate, ChosenListResponse.detail) == -1) {
            //将最近交易日添加到调度表
            if (ChosenListResponse.detail.schedule == null) {
                ChosenListResponse.detail.schedule = new ArrayList<>();
            }
            ChosenListResponse.detail.schedule.add(0, firstLoadDate);
        }
        strategyDetail.set(ChosenListResponse.detail);
        List<ChosenStockItem> stockItems = new ArrayList<>();
        //展示
        if (ChosenListResponse.detail.chosenStock != null) {
            //将缓存的报价数据替换掉
            for (ChosenStockItem item : ChosenListResponse.detail.chosenStock.stockList) {
                Goods goods = goodsMap.get(item.stock.id);
                if (goods != null) {
                    // Copies the cached goods into the item's localGoods so rows show quotes
                    // fetched earlier instead of the response's values.
                    item.stock.localGoods.setData(goods);
                }
            }
            //取当天的股票列表，如果当天有股票的话，默认显示第一支
            ChosenStockModel currStock = ChosenListResponse.detail.chosenStock;
            if (Util.isNotEmpty(currStock.stockList)) {
                if (!showAllStocks.get()) {
                    //只取第一支
                    stockItems.add(currStock.stockList.get(0));
                } else {
                    stockItems.addAll(currStock.stockList);
                }
            }
            // The selection follows the trade date actually returned, which may differ from the
            // date requested; it parses to 0 if the formatted date is not numeric.
            int date = Util.parseInt(DateUtils.formatInfoDate(currStock.tradeDate, DateUtils.mFormatDay), 0);
            selectedDate.set(date);
        }
        // Rows are replaced even when the response has no chosenStock, leaving the list empty.
        adapter.getData().clear();
        if (Util.isNotEmpty(stockItems)) {
            adapter.getData().addAll(stockItems);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * A later response for the same trade date overwrites the earlier entry; an unparseable date
     * is stored under key 0.
     */
    private void cacheChosenStock(ChosenListResponse ChosenListResponse)
            throws Exception {
        if (ChosenListResponse.detail.chosenStock != null) {
            String date = DateUtils
                    .formatInfoDate(ChosenListResponse.detail.chosenStock.tradeDate, DateUtils.mFormatDay);
            chosenStockMap.put(Util.parseInt(date, 0),
                    ChosenListResponse.detail.chosenStock);
        }
    }

    private boolean isSelectedDate(int selected, ChosenListResponse ChosenListResponse)
            throws Exception {
        // The request is stale when selectedDate changed since it was sent; the response argument
        // is not read.
        if (selected == selectedDate.get()) {
            return true;
        }
        //这个请求属于过期请求
        return false;
    }

    /**
     * Error and completion both clear the loading flag, so the indicator stops on either outcome.
     */
    private void onLoadError(Throwable throwable)
            throws Exception {
        loading.set(false);
    }

    private void onLoadComplete()
            throws Exception {
        loading.set(false);
    }

    /**
     * Each goods is recorded in goodsMap and gets its own trend request; zip emits true once every
     * request has emitted, and since each request turns errors into false, a failure does not
     * abort the others.
     */
    private ObservableSource<Boolean> loadGoodsTrends(List<Goods> goodsList)
            throws Exception {
        List<Observable<Boolean>> trendList = new ArrayList<>();
        for (Goods goods : goodsList) {
            goodsMap.put(goods.getGoodsId(), goods);
            //单独获取走势数据
            trendList.add(requestTrendLine(goods.getGoodsId(), AppContextHolder.getRequestTag()));
        }
        return Observable.zip(trendList, objects -> true);
    }

    /**
     * The success value is ignored; observers are refreshed whether or not every trend loaded.
     */
    private void onGoodsUpdated(Boolean success)
            throws Exception {
        adapter.refreshStockObservers();
    }
}
