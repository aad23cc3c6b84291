/*
 * Holds the data behind the stock picking page and the requests that fill it. requestFollowStocks
 * fills followStocks and restarts goodsList with their goods; requestPickStocks then fills
 * fundPickItems, appends their goods to goodsList and clears goodsCache; refreshGoodsInfo updates
 * goodsList through GoodsUtil and stores the returned goods in goodsCache before redrawing all
 * three adapters. Parsing runs on the io scheduler and list changes on the main thread, and cached
 * goods are swapped into newly parsed responses.
 */
package cn.galvizo.acg.act.market.l2.stockselection;

import android.util.SparseArray;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import cn.galvizo.acg.data.protocol.webapi.l2.FollowStockViewModel;
import cn.galvizo.acg.data.protocol.webapi.l2.StockSelectFollowResponse;
import cn.galvizo.acg.data.protocol.webapi.l2.StockSelectListResponse;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.GoodsUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class StockSelectionViewModel extends BaseViewModel {

    /**
     * Lists observed by the three adapters; only initData assigns them, and later updates change
     * their contents in place.
     */
    public ObservableList<FollowStockViewModel> followStocks;
    public ObservableList<MultiItemEntity> quickAttackItems;
    public ObservableList<MultiItemEntity> fundPickItems;

    public FollowStockAdapter followAdapter;
    public L2StockSelAdapter fundPickAdapter;
    public L2StockSelAdapter quickAttackAdapter;

    /**
     * Goods keyed by goods id, filled by cacheGoods from the latest refresh and emptied at the end
     * of each pick request.
     */
    private SparseArray<Goods> goodsCache;
    /**
     * Goods whose fields refreshGoodsInfo updates: followed goods first, then pick goods appended
     * after them.
     */
    private List<Goods> goodsList;

    /**
     * Field ids passed to GoodsUtil.updateGoodsInfo on each refresh.
     */
    private final int[] goodsFields = {6, 85, 2};

    // 处于关闭状态的荐股序号，-1 表示全部开放
    public int selectedIndex = -1;

    /**
     * Creates the lists and wires each adapter to its list; the adapters must exist before any
     * request or cacheGoods runs, since both call notifyDataSetChanged on them.
     */
    @Override
    public void initData() {

        followStocks = new ObservableArrayList<>();

        fundPickItems = new ObservableArrayList<>();
        quickAttackItems = new ObservableArrayList<>();

        quickAttackAdapter = new L2StockSelAdapter(quickAttackItems);
        fundPickAdapter = new L2StockSelAdapter(fundPickItems);

        goodsCache = new SparseArray<>();
        goodsList = new ArrayList<>();
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
    }

    private HttpRequest buildPickStockRequest() {
        HttpRequest request = new HttpRequest<>();
        request.setProtocolId("business/CustomStock/GetPickStock");

        JSONObject jObj = new JSONObject();
        jObj.put("type", 2);
        jObj.put("size", 3);
        jObj.put("trade_date", 0);

        request.setJsonBody(jObj.toJSONString());
        return request;
    }

    /**
     * Turns the GetPickStock body into FundPickItem rows; a non-zero result code or an empty
     * detail list gives an empty list, which requestPickStocks treats as nothing to replace.
     */
    private Observable parsePickStockResponse(HttpRequest response) throws Exception {
        StockSelectListResponse webR = JSON.parseObject(response.getBody(), StockSelectListResponse.class);

        List<MultiItemEntity> items = new ArrayList<>();

        if (webR.result.code == 0 && Util.isNotEmpty(webR.detail)) {
            for (int i = 0; i < webR.detail.size(); i++) {

                webR.detail.get(i).resetTitleListOfSystem();
                webR.detail.get(i).createGoodsList();
                // Only the pick at selectedIndex is marked closed: with selectedIndex 2 the third
                // pick is closed, and -1 closes none.
                if (i == selectedIndex) {
                    webR.detail.get(i).isClose = true;
                } else {
                    webR.detail.get(i).isClose = false;
                }

                // A cached goods with the same id replaces the parsed one, so fields fetched
                // earlier stay on screen until the next refresh; ids not in the cache keep the
                // parsed goods.
                if (Util.isNotEmpty(webR.detail.get(i).goodsList) && Util.isNotEmpty(goodsCache)) {
                    // 使用缓存中的 goods
                    for (int j = 0; j < webR.detail.get(i).goodsList.size(); j++) {
                        Goods goods = goodsCache.get(webR.detail.get(i).goodsList.get(j).getGoodsId());
                        if (goods != null) {
                            webR.detail.get(i).goodsList.set(j, goods);
                        }
                    }
                }

                FundPickItem item = new FundPickItem(webR.detail.get(i));
                items.add(item);
            }
        }

        return Observable.just(items);
    }

    /**
     * Stores each refreshed goods by id, then redraws all three adapters so rows pick up the new
     * fields.
     */
    private void cacheGoods(List<Goods> goods) throws Exception {
        // 更新 goods 缓存
        for (Goods g : goods) {
            goodsCache.put(g.getGoodsId(), g);
        }

        followAdapter.notifyDataSetChanged();
        quickAttackAdapter.notifyDataSetChanged();
        fundPickAdapter.notifyDataSetChanged();
    }

    /**
     * Asks MyFollowStocks for the top followed ids from FollowStockCache. On the io scheduler
     * cached goods replace the parsed ones; on the main thread followStocks is replaced only when
     * the response has entries, so an empty response keeps the previous grid.
     */
    public void requestFollowStocks(Observer<ApiResult> observer) {
        String requestTag = AppContextHolder.newRequestTag();

        HttpRequest request = new HttpRequest<>();
        request.setProtocolId("SmartInvestment/Level2/MyFollowStocks");

        JSONObject jObj = new JSONObject();
        jObj.put("stockIdList", FollowStockCache.getInstance().getTopGoodsIds());

        request.setJsonBody(jObj.toJSONString());

        requestWithTagThird(request, requestTag)
                .observeOn(Schedulers.io())
                .flatMap(r -> Util.parseWebResponse(r, StockSelectFollowResponse.class))
                .flatMap(new Function<StockSelectFollowResponse, Observable<StockSelectFollowResponse>>() {
                    @Override
                    public Observable<StockSelectFollowResponse> apply(StockSelectFollowResponse response) throws Exception {

                        if (response != null && Util.isNotEmpty(response.detail)) {
                            for (FollowStockViewModel model : response.detail) {
                                Goods goods = goodsCache.get(model.stock.localGoods.getGoodsId());

                                if (goods != null) {
                                    // 使用缓存中的 goods
                                    model.stock.localGoods = goods;
                                }
                            }
                        }

                        return Observable.just(response);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<StockSelectFollowResponse, Observable<ApiResult>>() {
                    @Override
                    public Observable<ApiResult> apply(StockSelectFollowResponse response) throws Exception {
                        if (response != null && Util.isNotEmpty(response.detail)) {
                            followStocks.clear();
                            followStocks.addAll(response.detail);
                            followAdapter.notifyDataSetChanged();
                        }

                        // goodsList is restarted from followStocks here and only appended to by
                        // requestPickStocks, so running the follow request first keeps goodsList
                        // free of repeated goods.
                        goodsList.clear();

                        if (Util.isNotEmpty(followStocks)) {
                            for (FollowStockViewModel viewModel : followStocks) {
                                goodsList.add(viewModel.stock.localGoods);
                            }
                        }

                        return Observable.just(new ApiResult());
                    }
                })
                .subscribe(observer);
    }

    /**
     * Runs after the follow request in the page's flow because it appends to goodsList rather than
     * rebuilding it; at the end it clears goodsCache, so the next refresh refills it from scratch.
     */
    public void requestPickStocks(Observer<ApiResult> observer) {
        String requestTag = AppContextHolder.newRequestTag();

        requestWithTagThird(buildPickStockRequest(), requestTag)
                .observeOn(Schedulers.io())
                .flatMap(response -> parsePickStockResponse(response))
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<List<MultiItemEntity>, Observable<ApiResult>>() {
                    @Override
                    public Observable<ApiResult> apply(List<MultiItemEntity> items) throws Exception {
                        // An empty result leaves the previous fund picks in place, and their goods
                        // are still appended to goodsList.
                        if (Util.isNotEmpty(items)) {
                            fundPickItems.clear();
                            fundPickItems.addAll(items);
                            fundPickAdapter.notifyDataSetChanged();
                        }
                        if (Util.isNotEmpty(fundPickItems)) {

                            for (MultiItemEntity item : fundPickItems) {
                                FundPickItem pickItem = (FundPickItem) item;
                                if (Util.isNotEmpty(pickItem.pickStock.goodsList)) {
                                    goodsList.addAll(pickItem.pickStock.goodsList);
                                }
                            }

                        }
                        // 清空 goods 缓存
                        goodsCache.clear();

                        return Observable.just(new ApiResult());
                    }
                })
                .subscribe(observer);
    }

    /**
     * With an empty goodsList it returns before subscribing, so the observer gets no callback.
     * Otherwise it updates the listed fields for every goods and, on the main thread, caches the
     * results and redraws the adapters before the observer sees them.
     */
    public void refreshGoodsInfo(Observer<List<Goods>> observer) {
        if (Util.isEmpty(goodsList)) {
            return;
        }

        String requestTag = AppContextHolder.newRequestTag();

        GoodsUtil.updateGoodsInfo(this, goodsList, goodsFields, requestTag)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::cacheGoods)
                .subscribe(observer);
    }

}
