/*
 * Holds the state behind the strategy home page: the tag strip and strategy list adapters, the
 * current tag, a loading flag and two in-memory caches. Tags come from the server, are stored per
 * user id in the local store, and are read back on init so the strip can show before the network
 * answers. Strategy lists are fetched per tag, cached by tag, and kept out of the adapter if the
 * tag changed while the request was in flight. After each list load, pool stocks take cached goods
 * data, and a goods update with FIELDS refreshes that cache and redraws the list.
 */
package cn.galvizo.acg.act.value.strategy;

import androidx.databinding.ObservableBoolean;

import cn.galvizo.acg.data.protocol.webapi.strategy.StockPoolInfo;
import cn.galvizo.acg.data.protocol.webapi.strategy.StrategyData;
import cn.galvizo.acg.data.protocol.webapi.strategy.StrategyListResponse;
import cn.galvizo.acg.data.protocol.webapi.strategy.StrategyTagListResponse;
import cn.galvizo.acg.data.protocol.webapi.strategy.StrategyTagModel;
import cn.galvizo.acg.share.NoopObserver;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.GoodsUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.alibaba.fastjson.JSON;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class StrategyHomeViewModel extends BaseViewModel {
    /**
     * Field ids passed unchanged to every goods update request.
     */
    private final int[] FIELDS = {84, 85, 107, 6};
    public StrategyHomeCategoryAdapter categoryAdapter;
    /**
     * The tag whose list is shown; returning list requests are compared against it.
     * selectTag(null) sets it to null and empties the list.
     */
    public String currentTag;
    public ObservableBoolean loading;
    public StrategyHomeAdapter homeAdapter;
    /**
     * Keyed by goods id and filled by goods updates, then copied into freshly loaded lists.
     */
    private Map<Integer, Goods> goodsCache;
    /**
     * The last response per tag, stored even when that tag was no longer current on arrival.
     */
    private Map<String, StrategyListResponse> responseCache;

    private void cacheResponse(String tag, StrategyListResponse response) throws Exception {
        this.responseCache.put(tag, response);
    }

    private boolean isCurrentTag(String tag, StrategyListResponse response) throws Exception {
        return tag.equals(this.currentTag);
    }

    /**
     * Loading is cleared on error and on completion; requestStrategyList sets it back to true
     * before each request.
     */
    private void onStrategyListError(Throwable e) throws Exception {
        this.loading.set(false);
    }

    private void onStrategyListComplete() throws Exception {
        this.loading.set(false);
    }

    /**
     * Before the new list replaces the adapter data, each pool's first stock takes values from the
     * goods cache, so stocks already updated keep their data. A fresh goods update is then fired
     * for the new list.
     */
    private void onStrategyListLoaded(StrategyListResponse response) throws Exception {
        if (Util.isNotEmpty(response.detail.emappStrategyList)) {
            for (StrategyData strategy : response.detail.emappStrategyList) {
                if (!Util.isEmpty(strategy.stockPoolList)) {
                    for (StockPoolInfo stockPool : strategy.stockPoolList) {
                        if (Util.isNotEmpty(stockPool.stockList)) {
                            Goods stock = stockPool.stockList.get(0).localGoods;
                            Goods cache = this.goodsCache.get(stock.getGoodsId());
                            if (cache != null) {
                                stock.setData(cache);
                            }
                        }
                    }
                }
            }
        }
        this.homeAdapter.getData().clear();
        this.homeAdapter.getData().addAll(response.detail.emappStrategyList);
        this.homeAdapter.notifyDataSetChanged();
        requestGoodsUpdate(new NoopObserver<>());
    }

    /**
     * Rebuilds the strip from the server list, keeping the selection on the tag with the same
     * code. For example, with 'b' selected, [a,b,c] keeps b selected, while [a,c] falls back to a.
     * saveTags ignores an empty list, so the stored tags survive it.
     */
    private void onTagListLoaded(StrategyTagListResponse response) throws Exception {
        saveTags(response.detail);
        List<StrategyHomeCategoryAdapter.CategoryItem> items = new ArrayList<>();
        boolean selectedSet = false;
        StrategyHomeCategoryAdapter.CategoryItem current = this.categoryAdapter.getSelected();
        if (Util.isNotEmpty(response.detail)) {
            for (StrategyTagModel tag : response.detail) {
                boolean selected = current != null && tag.code.equals(current.tag.code);
                items.add(new StrategyHomeCategoryAdapter.CategoryItem(tag, selected));
                if (selected) {
                    selectedSet = true;
                }
            }
        }
        // Fall back to the first tag when the previous selection is gone
        if (!selectedSet && Util.isNotEmpty(items)) {
            items.get(0).selected.set(true);
        }
        this.categoryAdapter.getData().clear();
        this.categoryAdapter.getData().addAll(items);
        this.categoryAdapter.notifyDataSetChanged();
    }

    /**
     * A later goods entry with the same id overwrites the earlier one in the cache.
     */
    private void onGoodsUpdated(List goodsList) throws Exception {
        Iterator it = goodsList.iterator();
        while (it.hasNext()) {
            Goods goods = (Goods) it.next();
            this.goodsCache.put(goods.getGoodsId(), goods);
        }
        this.homeAdapter.notifyDataSetChanged();
    }

    /**
     * The strip starts from the tags stored for the current user, with the first one selected and
     * taken as the current tag. With nothing stored, the current tag stays null. loading starts
     * true, before any request is made.
     */
    @Override
    public void initData() {
        this.homeAdapter = new StrategyHomeAdapter(new ArrayList());
        this.responseCache = new HashMap();
        this.goodsCache = new HashMap();
        this.categoryAdapter = new StrategyHomeCategoryAdapter(loadCachedTags());
        if (Util.isNotEmpty(this.categoryAdapter.getData())) {
            this.currentTag = this.categoryAdapter.getData().get(0).tag.code;
        }
        this.loading = new ObservableBoolean(true);
    }

    /**
     * A request that needs no sending: it completes at once, with no value.
     */
    private Observable<Object> emptyResult(String tag) {
        return Observable.empty();
    }

    /**
     * Re-selecting the current non-null tag sends nothing and completes the observer at once. A
     * new tag shows its cached list right away, or an empty list when nothing is cached, and then
     * fetches fresh data.
     */
    public void selectTag(String tag, Observer observer) {
        if (tag != null && tag.equals(this.currentTag)) {
            emptyResult(AppContextHolder.getInstance()).subscribe(observer);
            return;
        }
        this.currentTag = tag;
        if (tag == null) {
            this.homeAdapter.getData().clear();
            this.homeAdapter.notifyDataSetChanged();
            emptyResult(AppContextHolder.getInstance()).subscribe(observer);
            return;
        }
        this.homeAdapter.getData().clear();
        // Show the cached list of this tag until the request returns
        if (this.responseCache.containsKey(tag)) {
            StrategyListResponse response = this.responseCache.get(tag);
            this.homeAdapter.getData().addAll(response.detail.emappStrategyList);
        }
        this.homeAdapter.notifyDataSetChanged();
        requestStrategyList(observer);
    }

    /**
     * Reads the JSON that saveTags wrote under a key holding the user id, so each user gets their
     * own tags. The first item is marked selected, and with nothing stored an empty list is
     * returned.
     */
    public List<StrategyHomeCategoryAdapter.CategoryItem> loadCachedTags() {
        String cachedTags = Util.getDBHelper().getString("strategy_home_tags_" + UserManager.getInstance().getUid(), "");
        if (Util.isEmpty(cachedTags)) {
            return new ArrayList<>();
        }
        List<StrategyTagModel> tagModels = JSON.parseArray(cachedTags, StrategyTagModel.class);
        List<StrategyHomeCategoryAdapter.CategoryItem> items = new ArrayList<>();
        if (Util.isNotEmpty(tagModels)) {
            for (int i = 0; i < tagModels.size(); i++) {
                items.add(new StrategyHomeCategoryAdapter.CategoryItem(tagModels.get(i), i == 0));
            }
        }
        return items;
    }

    public void requestStrategyList(Observer observer) {
        HttpRequest request = new HttpRequest();
        request.setProtocolId("SmartInvestment/Strategy/StrategyList");
        // The tag is captured so that responses for a tag no longer selected are dropped
        String tag = this.currentTag;
        request.setJsonBody(Util.getJsonString("tag", tag));
        this.loading.set(true);
        // The response is cached for its tag before the filter, so a list fetched for a tag the
        // user has left still fills that tag's cache. Only a still-current response reaches the
        // adapter and the observer's onNext.
        sendRequest(request, AppContextHolder.getInstance())
                .flatMap(result -> Util.parseWebResponse(result, StrategyListResponse.class))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(response -> cacheResponse(tag, response))
                .filter(response -> isCurrentTag(tag, response))
                .doOnNext(response -> onStrategyListLoaded(response))
                .doOnError(e -> onStrategyListError(e))
                .doOnComplete(() -> onStrategyListComplete())
                .subscribe(observer);
    }

    /**
     * Parsing runs on an io thread, and the strip rebuild and the observer run on the main thread.
     * Errors pass straight to the observer, leaving the strip as it was.
     */
    public void requestTags(Observer observer) {
        HttpRequest request = new HttpRequest();
        request.setProtocolId("SmartInvestment/Strategy/StrategyTagList");
        request.setJsonBody("");
        sendRequest(request, AppContextHolder.getInstance())
                .observeOn(Schedulers.io())
                .flatMap(result -> Util.parseWebResponse(result, StrategyTagListResponse.class))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(response -> onTagListLoaded(response))
                .subscribe(observer);
    }

    public void saveTags(List<StrategyTagModel> tags) {
        if (Util.isEmpty(tags)) {
            return;
        }
        String key = "strategy_home_tags_" + UserManager.getInstance().getUid();
        Util.getDBHelper().putString(key, JSON.toJSONString(tags));
    }

    /**
     * Collects the first stock of every pool in the shown list and asks for the FIELDS values. On
     * an empty list nothing is requested and the observer is never subscribed.
     */
    public void requestGoodsUpdate(Observer observer) {
        if (Util.isEmpty(this.homeAdapter.getData())) {
            return;
        }
        List<Goods> goodsList = new ArrayList<>();
        for (StrategyData strategy : this.homeAdapter.getData()) {
            if (!Util.isEmpty(strategy.stockPoolList)) {
                for (StockPoolInfo stockPool : strategy.stockPoolList) {
                    if (Util.isNotEmpty(stockPool.stockList)) {
                        Goods stock = stockPool.stockList.get(0).localGoods;
                        goodsList.add(stock);
                    }
                }
            }
        }
        GoodsUtil.updateGoodsInfo(this, goodsList, this.FIELDS, AppContextHolder.getInstance())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(list -> onGoodsUpdated(list))
                .subscribe(observer);
    }
}
