/*
 * Loads and refreshes one year's star-stock list for an L2StarAdapter. initData must run first,
 * because every other method uses the adapter it creates. loadStarList posts the year to the
 * StarStockList endpoint and turns each returned stock into a StarItem with a Goods. It replaces
 * the adapter's rows on the main thread, then requests quote fields for those goods off the main
 * thread and redraws. refreshGoods repeats only that quote request for the rows already present.
 */
package cn.galvizo.acg.act.market.l2.chance.star;

import cn.galvizo.acg.data.protocol.webapi.l2.StarStock;
import cn.galvizo.acg.data.protocol.webapi.l2.StarStockListResponse;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.GoodsUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class L2StarModel extends BaseViewModel {
    public L2StarAdapter adapter;

    public int year;

    // Quote field ids requested for each stock
    private final int[] goodsFields = new int[]{
            1, 0, 84, 85, 107, 6
    };

    /**
     * Mutates the adapter's own backing list, so it must run on the main thread. loadStarList
     * switches to the main thread before calling it.
     */
    private void replaceData(List<L2StarAdapter.StarItem> list) throws Exception {
        adapter.getData().clear();
        adapter.getData().addAll(list);
        adapter.notifyDataSetChanged();
    }

    private HttpRequest buildRequest() {
        // The JSON body carries only the year, for example {"year":<year>}.
        HttpRequest request = new HttpRequest<>();
        request.setProtocolId("news/AwesomeStock/StarStockList");

        JSONObject jsonBody = new JSONObject();
        jsonBody.put("year", year);

        request.setJsonBody(jsonBody.toJSONString());
        return request;
    }

    /**
     * Goods are collected in row order. The last argument is the current time in milliseconds as a
     * string, whereas refreshGoods passes a generated tag.
     */
    private Observable<List<Goods>> fetchGoodsInfo(List<L2StarAdapter.StarItem> list) throws Exception {

        List<Goods> goodsList = new ArrayList<>();
        for (L2StarAdapter.StarItem item : list) {
            goodsList.add(item.goods);
        }

        return GoodsUtil.updateGoodsInfo(this, goodsList,
                goodsFields, System.currentTimeMillis() + "");
    }

    /**
     * Redraws every row once the quote fetch emits.
     */
    private void onGoodsUpdated(List<Goods> list) throws Exception {
        adapter.notifyDataSetChanged();
    }

    public void loadStarList(Observer<List<Goods>> observer) {
        String tag = AppContextHolder.generateTag();

        // Thread hops in order: parse and build items on io, replace rows on main, fetch quotes on
        // io, redraw on main. An error at any step skips the later steps and goes to the observer.
        requestWithTagThird(buildRequest(), tag)

                .observeOn(Schedulers.io())
                .flatMap(response -> Util.parseWebResponse(response, StarStockListResponse.class))

                // 生成 goods
                .flatMap(response -> {
                    List<L2StarAdapter.StarItem> starItems = new ArrayList<>();

                    // One StarItem per returned stock, in response order. Each Goods is built from
                    // the stock's id, name and code.
                    for (StarStock stock : response.detail) {
                        L2StarAdapter.StarItem item = new L2StarAdapter.StarItem();

                        item.stock = stock;
                        item.goods = new Goods(stock.stockId, stock.stockName, stock.stockCode);
                        starItems.add(item);
                    }

                    return Observable.just(starItems);
                })

                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(list -> replaceData(list))

                .observeOn(Schedulers.io())
                .flatMap(this::fetchGoodsInfo)

                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(list -> onGoodsUpdated(list))
                .subscribe(observer);
    }

    public void refreshGoods(Observer<List<Goods>> observer) {
        // With no rows, the method returns without subscribing, so the observer receives no
        // callbacks.
        if (Util.isEmpty(adapter.getData())) {
            return;
        }

        List<Goods> list = new ArrayList<>();
        // The quote request covers the current rows in adapter order.
        for (L2StarAdapter.StarItem item : adapter.getData()) {
            list.add(item.goods);
        }

        String tag = AppContextHolder.generateTag();
        GoodsUtil.updateGoodsInfo(this, list, goodsFields, tag)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::onGoodsRefreshed)
                .subscribe(observer);

    }

    private void onGoodsRefreshed(List<Goods> goodsList) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initData() {
        // The adapter starts with an empty ArrayList, which replaceData later clears and refills
        // in place.
        adapter = new L2StarAdapter(new ArrayList<>());
    }
}
