/*
 * Backs a custom stock-pick list screen: loadStockList fetches pick groups from a web protocol,
 * parses them off the main thread and fills the adapter with the groups matching filterType, then
 * refreshGoodsInfo fetches quote fields for every stock shown. Quotes are cached in goodsMap by
 * goods id, and each later load copies cached data onto the new Goods objects before display.
 * initData must run first, because it creates the adapter, map and observable flags that the other
 * methods use.
 */
package cn.galvizo.acg.act.value.custom;

import androidx.databinding.ObservableBoolean;

import cn.galvizo.acg.data.protocol.webapi.l2.PickStockModel;
import cn.galvizo.acg.data.protocol.webapi.l2.StockSelectListResponse;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StrategyCustomViewModel extends BaseViewModel {

    /**
     * Quote field ids passed unchanged to GoodsUtil.updateGoodsInfo for every refresh.
     */
    private final int[] fieldIds = {84, 85, 107, 6};

    /**
     * Unfiltered groups from the last response, kept apart from the filtered copy in the adapter.
     */
    private List<PickStockModel> pickStockList;
    private Map<Integer, Goods> goodsMap;

    public StrategyCustomAdapter adapter;
    /**
     * Any value other than 0 makes refreshGoodsInfo return without fetching quotes.
     */
    public int selectMode;

    public ObservableBoolean isEmpty;
    public ObservableBoolean isLoading;
    /**
     * 0 shows every group; any other value keeps only the groups whose pickStockType equals it.
     */
    public int filterType;

    @Override
    public void initData() {
        selectMode = 0;
        goodsMap = new HashMap<>();
        adapter = new StrategyCustomAdapter(new ArrayList<>());
        isEmpty = new ObservableBoolean();
        isEmpty.set(false);
        isLoading = new ObservableBoolean();
        isLoading.set(true);
        filterType = 0;
    }

    public void loadStockList(Observer observer) {
        HttpRequest request = new HttpRequest();
        request.setProtocolId("business/CustomStock/GetCustomPickStockList");
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("size", 3);
        request.setJsonBody(jsonObject.toJSONString());
        isLoading.set(true);
        // Parsing runs on the io scheduler, and the adapter update switches back to the main
        // thread because it redraws views.
        sendRequest(request, AppContextHolder.get())
                .observeOn(Schedulers.io())
                .flatMap(response -> Util.parseWebResponse(response, StockSelectListResponse.class))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(response -> {
                    for (PickStockModel model : response.detail) {
                        // createGoodsList builds model.goodsList, which this loop and
                        // refreshGoodsInfo read; copying cached quotes onto matching ids shows the
                        // last known values until the refresh answers.
                        model.createGoodsList();
                        for (Goods goods : model.goodsList) {
                            Goods g = goodsMap.get(goods.getGoodsId());
                            if (g != null) {
                                goods.setData(g);
                            }
                        }
                    }
                    pickStockList = response.detail;
                    adapter.getData().clear();
                    // addAll copies the elements, so the adapter list never becomes the response
                    // list itself, even when filterByType hands that list back.
                    adapter.getData().addAll(filterByType(response.detail, filterType));
                    adapter.notifyDataSetChanged();
                })
                .doOnComplete(() -> {
                    isEmpty.set(true);
                    // refresh quotes of the goods just loaded
                    refreshGoodsInfo(new NoopObserver());
                    isLoading.set(false);
                })
                .doOnError(e -> {
                    isEmpty.set(true);
                    refreshGoodsInfo(new NoopObserver());
                    isLoading.set(false);
                })
                .subscribe(observer);
    }

    /**
     * A null list yields a new empty list, and type 0 returns the input list itself; for example,
     * types [1, 6, 1] filtered by 1 give the first and third models.
     */
    private List<PickStockModel> filterByType(List<PickStockModel> list, int type) {
        if (list == null) {
            return new ArrayList<>();
        }
        if (type == 0) {
            return list;
        }

        List<PickStockModel> result = new ArrayList<>();
        for (PickStockModel model : list) {
            if (model.pickStockType == type) {
                result.add(model);
            }
        }
        return result;
    }

    public void refreshGoodsInfo(Observer observer) {
        // When this returns early, the observer is never subscribed and gets no events.
        if (Util.isEmpty(adapter.getData()) || selectMode != 0) {
            return;
        }
        List<Goods> goodsList = new ArrayList<>();
        for (PickStockModel model : adapter.getData()) {
            for (int i = 0; i < model.goodsList.size(); i++) {
                goodsList.add(model.goodsList.get(i));
            }
        }
        if (Util.isNotEmpty(goodsList)) {
            // Each emitted batch overwrites cache entries by goods id, so the next loadStockList
            // starts from the newest quotes.
            GoodsUtil.updateGoodsInfo(this, goodsList, fieldIds, AppContextHolder.get())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(goods -> {
                        for (Goods g : goods) {
                            goodsMap.put(g.getGoodsId(), g);
                        }
                        adapter.notifyDataSetChanged();
                    })
                    .subscribe(observer);
        }
    }
}
