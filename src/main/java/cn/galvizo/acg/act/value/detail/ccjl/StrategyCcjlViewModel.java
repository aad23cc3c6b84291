/*
 * Loads one pool's exit records and keeps them twice. items holds server order: new records, a
 * type 1 separator, then older records. The adapter's data is rebuilt from items by refreshList
 * each time the sort changes. loadData raises loading, delays the response by
 * DataModule.G_DELAY_REQ_TIME ms, parses on the io scheduler, then fills items on the main thread;
 * loading drops on completion or error. initData must run first, because it creates the list, the
 * adapter and the flag.
 */
package cn.galvizo.acg.act.value.detail.ccjl;

import androidx.databinding.ObservableBoolean;

import cn.galvizo.acg.data.DataModule;
import cn.galvizo.acg.data.protocol.webapi.strategy.StockHisModel;
import cn.galvizo.acg.data.protocol.webapi.strategy.StockHisResponse;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.HttpRequest;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class StrategyCcjlViewModel extends BaseViewModel {

    /**
     * Never sorted in place: refreshList sorts a copy, so going back to sortType 4 restores server
     * order with the separator.
     */
    public List<StrategyCcjlAdapter.Item> items;
    public StrategyCcjlAdapter adapter;
    public ObservableBoolean loading;

    // 表头的排序状态：4--不排序 1--升序 其他--降序
    public int sortType;

    public int sortMode; // 排序字段：0--出池时间 1--入池时间 2--涨跌幅

    public int poolId;
    public String poolName;

    public void loadData(Observer observer) {
        HttpRequest request = new HttpRequest();
        request.setProtocolId("SmartInvestment/StrategyNews/StockHis");
        request.setJsonBody(Util.getJsonString("id", poolId));

        loading.set(true);

        String token = AppContextHolder.getRequestKey();
        sendRequest(request, token)
                .delay(DataModule.G_DELAY_REQ_TIME, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.io())
                .flatMap(httpResult -> Util.parseWebResponse(httpResult, StockHisResponse.class))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(response -> onDataLoaded(response))
                .doOnComplete(() -> onLoadComplete())
                .doOnError(error -> onLoadError(error))
                .subscribe(observer);
    }

    private void onDataLoaded(StockHisResponse response) throws Exception {
        items.clear();
        // The separator is added only after a non-empty newList; a newList of 2 and a list of 3
        // give 6 items: 2 stocks, the separator, then 3 stocks.
        if (Util.isNotEmpty(response.detail.newList)) {
            for (StockHisModel his : response.detail.newList) {
                StrategyCcjlAdapter.Item item = new StrategyCcjlAdapter.Item(his);
                items.add(item);
            }
            items.add(new StrategyCcjlAdapter.Item(1));
        }

        if (Util.isNotEmpty(response.detail.list)) {
            for (StockHisModel his : response.detail.list) {
                StrategyCcjlAdapter.Item item = new StrategyCcjlAdapter.Item(his);
                items.add(item);
            }
        }

        refreshList();
    }

    private void onLoadComplete() throws Exception {
        loading.set(false);
    }

    private void onLoadError(Throwable error) throws Exception {
        loading.set(false);
    }

    private int compareItems(boolean isVertical, StrategyCcjlAdapter.Item a, StrategyCcjlAdapter.Item b) {
        if (a == b) return 0;
        double valueA = getSortValue(a, sortMode);
        double valueB = getSortValue(b, sortMode);

        // Ascending when isVertical, otherwise the sign flips: changeRatio 1.5 against 3.0
        // compares as -1, which becomes 1 in descending order, so 3.0 comes first.
        return Double.compare(valueA, valueB) * (isVertical ? 1 : -1);
    }

    private double getSortValue(StrategyCcjlAdapter.Item item, int mode) {
        // Rows without a stock, such as the separator, sort as 0, though refreshList drops
        // separators before sorting.
        if (item == null || item.stockHis == null) return 0;
        switch (mode) {
            case 0:
                return item.stockHis.outTime;
            case 1:
                return item.stockHis.inTime;
            case 2:
                return item.stockHis.changeRatio;
        }

        return 0;
    }

    public void refreshList() {
        adapter.getData().clear();
        if (Util.isEmpty(items)) {
            adapter.notifyDataSetChanged();
            return;
        }

        // && binds tighter than ||, so this means sortType 4, or sortMode 0 with sortType 2;
        // sortType 2 with sortMode 1 still sorts.
        if ((sortType == 4 || sortMode == 0 && sortType == 2)) {
            // 不排序，或按出池时间且排序状态为2时，保留原顺序（含分隔项）
            adapter.getData().addAll(items);
            adapter.notifyDataSetChanged();
            return;
        }

        // 否则去掉分隔项（item type为1）后按排序字段排序

        // 构造非分割线列表：
        List<StrategyCcjlAdapter.Item> itemList = new ArrayList<>();
        for (StrategyCcjlAdapter.Item i : items) {
            if (i.getItemType() != 1) {
                itemList.add(i);
            }
        }

        // 根据当前选中的排序状态来排序构造好的非分割线列表
        boolean isVertical = sortType == 1;
        // Collections.sort is stable, so rows with equal values keep their server order.
        Collections.sort(itemList, (a, b) -> compareItems(isVertical, a, b));


        adapter.getData().addAll(itemList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initData() {
        adapter = new StrategyCcjlAdapter(new ArrayList<>());
        loading = new ObservableBoolean(true);
        // Starts at 4, so the first load shows server order.
        sortType = 4;
        items = new ArrayList<>();
    }
}
