/*
 * Loads one stock pool's list for a strategy from a web protocol, shows it through a
 * YiDongAdapter, and then refreshes live goods fields for every listed stock. loadExceptionNotice
 * posts strategyId and poolId and parses the reply off the main thread. On the main thread it
 * copies cached goods into the new rows, replaces the adapter's data and re-sorts, and its
 * completion starts fetchGoodsInfo. Each goods update stores the rows' Goods in cachedGoods by id
 * and re-sorts, so a later reload starts from the last known values. requestState marks which
 * request is running and gates scheduleLoad, and every completion and error path resets it to -1.
 */
package cn.galvizo.acg.act.fivestarband.yidong;

import android.os.Handler;
import android.util.SparseArray;

import androidx.databinding.ObservableBoolean;

import cn.galvizo.acg.data.protocol.webapi.fivestarband.ExceptionNoticeResponse;
import cn.galvizo.acg.data.protocol.webapi.fivestarband.PoolStockInfo;
import cn.galvizo.acg.share.NoopObserver;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.GoodsUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FiveStarBandViewModel extends BaseViewModel {
    /**
     * Both ids go into the request body of loadExceptionNotice, so set them before calling it.
     */
    public int strategyId;
    public int poolId;

    /**
     * scheduleLoad does nothing unless this is 0; initData sets it to 0.
     */
    public int stage;

    public ObservableBoolean loading;
    /**
     * Goods from the latest quote update, keyed by goods id, used to seed the rows of a freshly
     * loaded list before their own quotes arrive.
     */
    private SparseArray<Goods> cachedGoods;

    /**
     * The last field and order passed to sortGoods, reapplied by applySort after each load and
     * each quote update.
     */
    private int sortField;
    private int sortOrder;

    /**
     * Field ids requested for each stock in fetchGoodsInfo; sortGoods reads a field by the same
     * kind of id through getValue.
     */
    private final int[] goodsFieldIds = {
            85,
            84,
            6,
            107
    };

    // -1 空闲，0 正在请求列表，2 刷新实时报价
    public int requestState = -1;
    /**
     * Its data list is the shared row store: loads replace its contents in place, quote updates
     * read it and sortGoods reorders it.
     */
    public YiDongAdapter adapter;

    @Override
    public void initData() {
        adapter = new YiDongAdapter(new ArrayList<>());
        stage = 0;
        loading = new ObservableBoolean(true);
        cachedGoods = new SparseArray<>();
        sortField = -40006;
        // sortOrder is left at 0, which sortGoods treats as descending, so the first applySort
        // orders by field 2 from high to low unless sortGoods was called first.
        sortField = 2;
    }


    /**
     * Collects each row's Goods in row order as references to the same objects the rows hold; a
     * null or empty input gives an empty list.
     */
    private List<Goods> toGoodsList(List<PoolStockInfo> detail) {
        List<Goods> tmp = new ArrayList<>();
        if (Util.isEmpty(detail)) {
            return tmp;
        }

        for (int i = 0; i < detail.size(); i++) {
            tmp.add(detail.get(i).stock.localGoods);
        }
        return tmp;
    }

    /**
     * Marks the quote refresh as running before fetchGoodsInfo, which resets the state itself when
     * there are no rows.
     */
    private void loadAfterDelay(Observer observer) {
        requestState = 2;
        fetchGoodsInfo(observer);
    }

    private void onExceptionNoticeLoaded(ExceptionNoticeResponse response) throws Exception {
        for (PoolStockInfo item : response.detail) {
            // With the null default, a stock not seen in an earlier quote update keeps the values
            // it came with.
            Goods g = cachedGoods.get(item.stock.localGoods.getGoodsId(), null);
            if (g != null) {
                item.stock.localGoods.setData(g);
            }
        }
        // The list is cleared and refilled rather than swapped, so the adapter keeps the same list
        // object that sortGoods and the quote update read.
        adapter.getData().clear();
        adapter.getData().addAll(response.detail);

        applySort();
    }


    private void onRequestComplete() throws Exception{
        resetRequestState();
        loading.set(false);
        //查询实时报价
        fetchGoodsInfo(new NoopObserver<Object>());
    }

    /**
     * Only clears the state and the loading flag; the adapter keeps whatever rows it had before.
     */
    private void onRequestError(Throwable t) throws Exception {
        resetRequestState();
        loading.set(false);
    }

    /**
     * The emitted list is not read. The Goods are taken from the adapter rows, which are the same
     * objects handed to GoodsUtil.updateGoodsInfo, and each is cached under its id, so a repeated
     * id keeps the later row's Goods.
     */
    private void onGoodsUpdated(List evt) throws Exception {
        for (PoolStockInfo item : adapter.getData()) {
            cachedGoods.put(item.stock.localGoods.getGoodsId(), item.stock.localGoods);
        }

        applySort();
    }

    private void onGoodsUpdateError(Throwable t) throws Exception {
        resetRequestState();
    }

    private void onGoodsUpdateComplete() throws Exception {
        resetRequestState();
    }

    /**
     * With no rows there is nothing to quote, so the state goes back to -1 and the observer is
     * never subscribed.
     */
    private void fetchGoodsInfo(Observer observer) {
        if (Util.isEmpty(adapter.getData())) {
            resetRequestState();
            return;
        }

        GoodsUtil.updateGoodsInfo(this, toGoodsList(adapter.getData()), goodsFieldIds, AppContextHolder.getInstance())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(evt -> onGoodsUpdated(evt))
                .doOnError(err -> onGoodsUpdateError(err))
                .doOnComplete(() -> onGoodsUpdateComplete())
                .subscribe(observer);
    }

    private void applySort() {
        sortGoods(sortField, sortOrder);
    }

    /**
     * Skips the call while any request is running or stage is not 0; otherwise it waits 200 ms and
     * then starts a quote refresh. The Handler binds to the calling thread's Looper, so call this
     * from a thread that has one, such as the main thread.
     */
    public void scheduleLoad(Observer observer) {
        if (requestState != -1 || stage != 0) return;
        Handler handler = new Handler();
        handler.postDelayed(() -> loadAfterDelay(observer), 200);
    }

    /**
     * Sets requestState to 0 and loading to true first, so scheduleLoad stays blocked until the
     * list request finishes or fails.
     */
    public void loadExceptionNotice(Observer observer) {
        requestState = 0;
        loading.set(true);
        HttpRequest req = new HttpRequest();
        req.setProtocolId("SmartInvestment/StrategyFiveStarBand/ExceptionNotice");

        JSONObject head = new JSONObject();
        head.put("strategyId", strategyId);
        head.put("poolId", poolId);

        req.setJsonBody(head.toJSONString());

        // Parsing runs on the io scheduler and every handler runs on the main thread, before the
        // caller's observer gets the same event.
        requestWithTagThird(req, AppContextHolder.getInstance())
                .observeOn(Schedulers.io())
                .flatMap(json -> Util.parseWebResponse(json, ExceptionNoticeResponse.class))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(evt -> onExceptionNoticeLoaded(evt))
                .doOnComplete(() -> onRequestComplete())
                .doOnError(e -> onRequestError(e))
                .subscribe(observer);
    }

    public void resetRequestState() {
        requestState = -1;
    }

    /**
     * Stores the chosen field and order even when there are no rows, so the next load uses them,
     * and ends by notifying the adapter on every path.
     */
    public void sortGoods(int fieldId, int sortOrder) {
        this.sortOrder = sortOrder;
        this.sortField = fieldId;
        if (Util.isEmpty(adapter.getData())) {
            adapter.notifyDataSetChanged();
            return;
        }

        // Order 1 is ascending; any other order value sorts descending.
        boolean quantity = sortOrder == 1; // 1 为升序
        // 按入选时间排序
        if (sortOrder == 4 || fieldId == -40006) {
            Collections.sort(adapter.getData(), (o1, o2) -> {
                if (o1.selectTime > o2.selectTime) {
                    return sortOrder == 1 ? 1 : -1;
                } else if(o1.selectTime == o2.selectTime) {
                    return 0;
                } else {
                    return sortOrder == 1 ? -1 : 1;
                }
            });
        } else {
            Collections.sort(adapter.getData(), (o1, o2) -> {
                String g1Value = o1.stock.localGoods.getValue(fieldId);
                String g2Value = o2.stock.localGoods.getValue(fieldId);
                // Missing values go to the front when ascending and to the back otherwise:
                // ascending, values "", "12" and "5" come out as "", "5", "12".
                if (Util.isEmpty(g1Value) && Util.isEmpty(g2Value)) {
                    return 0;
                } else if (Util.isEmpty(g1Value)) {
                    return quantity ? -1 : 1;
                } else if (Util.isEmpty(g2Value)) {
                    return quantity ? 1 : -1;
                }
                // Values are compared as whole numbers, so each non-empty value must be a decimal
                // integer string within long range, or Long.parseLong throws during the sort.
                long value1 = Long.parseLong(g1Value);
                long value2 = Long.parseLong(g2Value);
                if (value1 > value2) {
                    return quantity ? 1 : -1;
                } else if (value1 == value2) {
                    return 0;
                } else {
                    return quantity ? -1 : 1;
                }
            });
        }

        adapter.notifyDataSetChanged();
    }
}
