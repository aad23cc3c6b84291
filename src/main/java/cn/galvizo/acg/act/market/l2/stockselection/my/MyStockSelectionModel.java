/*
 * Holds the data for the saved-selections list. loadList fetches the selections, parses them on
 * the io scheduler and publishes them into selectionList on the main thread. While parsing it
 * flattens every selection's goods into goodsList, reusing quoted Goods objects cached by id.
 * refreshGoods fetches quote fields for goodsList and caches the results in goodsById. The next
 * parse reuses those objects and then empties the cache.
 */
package cn.galvizo.acg.act.market.l2.stockselection.my;

import android.util.SparseArray;

import androidx.databinding.ObservableInt;

import cn.galvizo.acg.data.protocol.webapi.l2.PickStockModel;
import cn.galvizo.acg.data.protocol.webapi.l2.StockSelectListResponse;
import cn.galvizo.acg.share.LoadState;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.GoodsUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.http.ApiException;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;
import cn.galvizo.sky.libs.device.AppContextHolder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MyStockSelectionModel extends BaseViewModel {

    // 个股的行情字段
    private final int[] fieldIds = new int[]{6, 85};

    /**
     * Flat list of the goods of all loaded selections; refreshGoods quotes this list.
     */
    private List<Goods> goodsList;
    /**
     * Quote cache keyed by goods id, filled by cacheGoods and consumed and cleared by the next
     * successful parse.
     */
    private SparseArray<Goods> goodsById;

    public ArrayList<PickStockModel> selectionList;
    public L2MyStockSelectionAdapter adapter;
    public ObservableInt loadingState;
    // 是否需要实现刷新
    public boolean needReload = true;


    private HttpRequest buildListRequest() {
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.setProtocolId("business/CustomStock/GetPickStock");
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("type", 1);
        jsonObject.put("size", 3);
        httpRequest.setJsonBody(jsonObject.toJSONString());
        return httpRequest;
    }

    /**
     * Runs on the io scheduler and modifies goodsList and goodsById there.
     */
    private Observable parseListResponse(HttpRequest httpRequest) throws Exception {
        StockSelectListResponse resp = JSON.parseObject(httpRequest.getBody(), StockSelectListResponse.class);
        if (resp.result.code == 0) {
            if (Util.isNotEmpty(resp.detail)) {
                goodsList.clear();
                for (int i = 0; i < resp.detail.size(); i++) {
                    resp.detail.get(i).createGoodsList();
                    resp.detail.get(i).resetTitleListOfSystem();
                    resp.detail.get(i).resetNameOfSystem();
                    if (Util.isNotEmpty(resp.detail.get(i).goodsList)) {
                        for (int j = 0; j < resp.detail.get(i).goodsList.size(); j++) {
                            // 用已缓存的行情替换
                            Goods goods = goodsById.get(resp.detail.get(i).goodsList.get(j).getGoodsId());
                            if (goods != null) {
                                resp.detail.get(i).goodsList.set(j, goods);
                            }
                        }
                        goodsList.addAll(resp.detail.get(i).goodsList);
                    }
                }
                // Cleared after each successful parse, so only quotes from refreshes since the
                // last load are reused.
                goodsById.clear();
            } else {
                goodsList.clear();
                goodsById.clear();
            }
            return Observable.just(resp.detail);
        } else {
            return Observable.error(new ApiException(-1, "parseWebResponse error"));
        }
    }

    /**
     * Runs on the main thread and refills the same list instance the adapter holds.
     */
    private Observable updateList(List resp) throws Exception {
        selectionList.clear();
        selectionList.addAll(resp);
        adapter.notifyDataSetChanged();
        return Observable.just(new ApiResult());
    }

    /**
     * A later goods with the same id overwrites an earlier entry.
     */
    private void cacheGoods(List<Goods> goods) throws Exception {
        for (Goods good : goods) {
            goodsById.put(good.getGoodsId(), good);
        }
        adapter.notifyDataSetChanged();
    }


    @Override
    public void initData() {
        goodsList = new ArrayList<>();
        selectionList = new ArrayList<>();
        adapter = new L2MyStockSelectionAdapter(selectionList);
        loadingState = new ObservableInt(LoadState.IDLE);
        goodsById = new SparseArray<>();
    }

    public void loadList(Observer<ApiResult> observer) {
        loadingState.set(LoadState.LOADING);
        String tag = AppContextHolder.getRequestTag();
        requestWithTagThird(buildListRequest(), tag)
                .observeOn(Schedulers.io())
                .flatMap(this::parseListResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(t -> updateList((List) t))
                .subscribe(observer);
    }

    /**
     * Returns without notifying the observer when there are no goods; cacheGoods runs on the main
     * thread before the observer receives the list.
     */
    public void refreshGoods(Observer<List<Goods>> observer) {
        if (Util.isEmpty(goodsList)) {
            return;
        }
        String tag = AppContextHolder.getRequestTag();

        GoodsUtil.updateGoodsInfo(this, goodsList, fieldIds, tag)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(t -> cacheGoods(t))
                .subscribe(observer);
    }
}
