/*
 * Supplies the lists shown before a search: hot-search goods, typed keyword history, and goods and
 * funds from search history. fetchHotSearch requests the hot list, maps the returned ids to Goods
 * from the local database, caches them as JSON and updates hotSearchGoods on the main thread.
 * initData preloads that cache, so a list can show before the request returns. The adapters are
 * built over the observable lists, and the load and clear methods refresh them after changing the
 * lists or the stored histories.
 */
package cn.galvizo.acg.act.globalsearch;

import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import app.account.api.FundHelper;

import cn.galvizo.acg.data.protocol.webapi.StockHotSearchResponse;
import cn.galvizo.acg.data.protocol.webapi.WebResponseResult;
import cn.galvizo.acg.data.protocol.webapi.fund.FundItemSimple;
import cn.galvizo.acg.helper.callback.DbHelperHolder;
import cn.galvizo.acg.helper.callback.FundSearchHistory;
import cn.galvizo.acg.helper.callback.GoodsSearchHistory;
import cn.galvizo.acg.share.model.Goods;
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

import java.util.Arrays;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class GlobalSearchSuggestModel extends BaseViewModel {

    /**
     * VISIBLE while hot-search goods exist and GONE once a fetch or failure leaves the list empty;
     * it starts as VISIBLE.
     */
    public ObservableInt emptyVisibility;

    public ObservableArrayList<Goods> hotSearchGoods;
    public ObservableList<String> historyKeywords;
    public ObservableList<Goods> defaultGoods;

    public HotSearchAdapter hotSearchAdapter;
    public GlobalInputHisotryAdapter historyAdapter;
    public GlobalSeachDefaultAdapter defaultAdapter;

    /**
     * Sends an empty JSON body to the hot-search protocol. The response is parsed on the io
     * scheduler, and a non-zero result code becomes a HotSearchException error.
     */
    private Observable<StockHotSearchResponse> requestHotSearch(String cityName) {
        HttpRequest<String> request = new HttpRequest<>();
        request.setProtocolId("stock/search/hot");
        request.setJsonBody("");
        return requestWithTagThird(request, cityName)
                .observeOn(Schedulers.io())
                .flatMap(response -> {
                    StockHotSearchResponse resp = JSON.parseObject(response.getBody(), StockHotSearchResponse.class);
                    if (resp.result.code == 0) {
                        return Observable.just(resp);
                    } else {
                        return Observable.error(new HotSearchException(resp.result));
                    }
                });
    }

    /**
     * A missing or unparsable cache yields an empty list, never null. One bad entry throws out the
     * whole cache rather than skipping just that entry.
     */
    private ArrayList<Goods> loadCachedHotSearch() {
        String str = Util.getDBHelper().getString("cache_hot_search_list", "");
        if (TextUtils.isEmpty(str)) {
            return new ArrayList<>();
        } else {
            try {
                JSONArray array = new JSONArray(str);
                ArrayList<Goods> goodsList = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    goodsList.add(GoodsUtil.parseGoodsJson(array.getJSONObject(i)));
                }
                return goodsList;
            } catch (JSONException e) {
                e.printStackTrace();
                return new ArrayList<>();
            }
        }
    }

    /**
     * Collects the detail ids in response order and loads the matching Goods from the database.
     * Only a non-empty result is cached, so an empty or null answer leaves the previous cache in
     * place.
     */
    private Observable<Pair<ArrayList<Goods>, StockHotSearchResponse>> parseHotResponse(StockHotSearchResponse response) throws Exception {
        List<Integer> goodId = new ArrayList<>();
        for (int i = 0; i < response.getDetail().size(); i++) {
            goodId.add(response.getDetail().get(i).getId());
        }
        ArrayList<Goods> goods = DbHelperHolder.getInstance().getHelper().queryGoodsByIds(goodId);

        if (goods != null && goods.size() > 0) {
            cacheHotSearchList(goods);
        }
        return Observable.just(new Pair<>(goods, response));
    }

    /**
     * A non-empty result replaces the displayed list. An empty or null one keeps whatever is
     * already shown and hides the section only when nothing is shown at all. The raw response is
     * always passed on to the caller's observer.
     */
    private Observable<StockHotSearchResponse> applyHotSearchPair(Pair<ArrayList<Goods>, StockHotSearchResponse> pair) throws Exception {
        if (pair.first != null && pair.first.size() > 0) {
            emptyVisibility.set(View.VISIBLE);
            hotSearchGoods.clear();
            hotSearchGoods.addAll(pair.first);

        } else {
            if (hotSearchGoods.isEmpty()) {
                emptyVisibility.set(View.GONE);
            }
        }
        return Observable.just(pair.second);
    }

    /**
     * Failure follows the same rule: goods already shown stay visible. doOnError does not consume
     * the error, so the observer's onError still runs.
     */
    private void onHotSearchError(Throwable error) throws Exception {
        if (hotSearchGoods.isEmpty()) {
            emptyVisibility.set(View.GONE);
        }
    }

    /**
     * Stores the goods as a JSON array under the key loadCachedHotSearch reads, using the
     * GoodsUtil converter that matches its parser.
     */
    private void cacheHotSearchList(ArrayList<Goods> goodsList) {
        if (goodsList == null || goodsList.isEmpty()) {
            return;
        }

        JSONArray jsonArray = new JSONArray();
        for (Goods goods : goodsList) {
            jsonArray.put(GoodsUtil.convertGoodsToJSON(goods));
        }

        Util.getDBHelper().putString("cache_hot_search_list", jsonArray.toString());
    }

    /**
     * Returns a new list of the goods FundHelper treats as funds, leaving the input unchanged.
     * selectNonMatchingGoods returns the rest, so together the two split the input.
     */
    public ArrayList<Goods> selectMatchingGoods(List<Goods> goodsList) {
        ArrayList<Goods> matchingGoods = new ArrayList<>();
        for (Goods goods : goodsList) {
            if (FundHelper.isFundGoods(goods)) {
                matchingGoods.add(goods);
            }
        }
        return matchingGoods;
    }

    public ArrayList<Goods> selectNonMatchingGoods(List<Goods> goodsList) {
        ArrayList<Goods> matchingGoods = new ArrayList<>();
        for (Goods goods : goodsList) {
            if (!FundHelper.isFundGoods(goods)) {
                matchingGoods.add(goods);
            }
        }
        return matchingGoods;
    }

    @Override
    public void initData() {
        emptyVisibility = new ObservableInt(View.VISIBLE);
        hotSearchGoods = new ObservableArrayList<>();
        historyKeywords = new ObservableArrayList<>();
        defaultGoods = new ObservableArrayList<>();

        hotSearchAdapter = new HotSearchAdapter(hotSearchGoods);
        historyAdapter = new GlobalInputHisotryAdapter(historyKeywords);
        defaultAdapter = new GlobalSeachDefaultAdapter(defaultGoods);
        defaultAdapter.searchGroupId = 0L;

        // Seeds the hot list from the cache so the grid has content before fetchHotSearch returns.
        hotSearchGoods.addAll(loadCachedHotSearch());
    }

    /**
     * Takes a View so it can act as a click handler. It clears both in-memory lists, refreshes
     * their adapters and wipes all three stored histories.
     */
    public void clearHistory(View v) {
        historyKeywords.clear();
        historyAdapter.notifyDataSetChanged();

        defaultGoods.clear();
        defaultAdapter.notifyDataSetChanged();

        FundSearchHistory.clearHistory();
        GoodsSearchHistory.clearHistory();
        SearchHistoryStore.clearKeywords();
    }

    /**
     * Goods history ids are resolved through the database, and fund history entries are converted
     * with toGoods. The combined list shows goods first, then funds.
     */
    public void loadSearchHistoryGoods() {
        ArrayList<Goods> list = DbHelperHolder.getInstance().getHelper().queryGoodsByIds(Arrays.asList(GoodsSearchHistory.getHistory()));

        List<Goods> fund_list = new ArrayList<>();
        // add fund history
        FundItemSimple[] funds = FundSearchHistory.getHistory();
        if (Util.isNotEmpty(funds)) {
            for (FundItemSimple fund : funds) {
                fund_list.add(fund.toGoods());
            }
        }
        defaultGoods.clear();

        defaultGoods.addAll(list);
        defaultGoods.addAll(fund_list);

        defaultAdapter.notifyDataSetChanged();
    }

    public void loadHistory() {
        List<String> keywords = SearchHistoryStore.loadKeywords();

        historyKeywords.clear();
        // Replaces the in-memory keywords with the stored ones instead of merging them.
        historyKeywords.addAll(keywords);

        historyAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Subscription starts on the main thread. The response parse and the database lookup run on
     * io, and the stream switches back to the main thread before applyHotSearchPair touches the
     * observable list the adapter reads.
     */
    public void fetchHotSearch(Observer<StockHotSearchResponse> observer) {
        requestHotSearch(AppContextHolder.getTag())
                .flatMap(response -> parseHotResponse(response))
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(pair -> applyHotSearchPair(pair))
                .doOnError((Throwable throwable) -> {
                    onHotSearchError(throwable);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * Carries the server's result block so an observer can read why the hot-search request was
     * rejected.
     */
    public static class HotSearchException extends Exception {

        public WebResponseResult webResponseResult;

        public HotSearchException(WebResponseResult webResponseResult) {
            this.webResponseResult = webResponseResult;
        }

    }
}
