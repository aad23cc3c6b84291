/*
 * Backs a stock and fund search page: it holds the observable state the layout binds to, a
 * hot-list adapter and a results adapter, and runs two request pipelines. Every other member
 * relies on initData having run, since it creates all fields, lists and adapters and seeds the hot
 * list from a JSON cache stored under "cache_hot_search_list". loadHotStocks fetches hot ids from
 * the server, resolves them to Goods through the local database, rewrites that cache and then
 * replaces the hot list on the main thread. search runs a local stock search and, when funds are
 * included, either a fund history lookup or a remote fund search, appending fund hits after stock
 * hits; both stages drop results whose key no longer equals keyword, so only the latest text
 * reaches the list.
 */
package cn.galvizo.acg.act.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.RecyclerView;

import app.account.api.FundHelper;

import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.webapi.StockHotSearchResponse;
import cn.galvizo.acg.data.protocol.webapi.WebResponseResult;
import cn.galvizo.acg.data.protocol.webapi.fund.FundItemSimple;
import cn.galvizo.acg.data.protocol.webapi.fund.FundListItem;
import cn.galvizo.acg.data.protocol.webapi.fund.FundSearchResponse;
import cn.galvizo.acg.helper.callback.DbHelperHolder;
import cn.galvizo.acg.helper.callback.FundSearchHistory;
import cn.galvizo.acg.helper.callback.GoodsSearchHistory;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.GoodsUtil;
import cn.galvizo.acg.util.SearchGoodsUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.databinding.ItemSearchRecommendGridBinding;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class SearchViewModel extends BaseViewModel {
    /**
     * Holds View.VISIBLE or View.GONE for the hot list; it is visible only while the keyword is
     * empty and there are hot items.
     */
    public ObservableInt listVisibility;
    /**
     * True while the shown results are history entries rather than search hits.
     */
    public ObservableBoolean historyVisible;
    public ObservableArrayList<Goods> hotGoods;
    /**
     * Plain list shared with searchAdapter; every change needs an explicit notifyDataSetChanged.
     */
    public ArrayList<Goods> searchGoods;
    /**
     * Latest text passed to search, compared against each result's key to discard stale results.
     */
    public ObservableField<String> keyword;

    private OnGoodsSelectedListener listener;

    /**
     * When false, resolveFundResults skips the fund search entirely.
     */
    public boolean isContainFund;

    public void setListener(OnGoodsSelectedListener listener) {
        this.listener = listener;
    }


    public HotSearchAdapter hotAdapter;
    public SeachPageAdapter searchAdapter;
    /**
     * 0 means no target group; the value is copied into searchAdapter.
     */
    public long groupId = 0;

    public SearchViewModel(Bundle bundle) {
        super(bundle);
    }

    @Override
    public void initData() {
        Bundle bundle = getBundle();
        if (bundle != null && bundle.containsKey("KEY_ADD_TO_GROUPID")) {
            this.groupId = bundle.getLong("KEY_ADD_TO_GROUPID");
        }
        // Funds are included by default only when no target group was given; KEY_HIDE_FUND
        // overrides that either way, e.g. groupId 5 alone gives false, but groupId 5 with
        // KEY_HIDE_FUND false gives true.
        isContainFund = groupId == 0;

        if (bundle != null && bundle.containsKey("KEY_HIDE_FUND")) {
            isContainFund = !bundle.getBoolean("KEY_HIDE_FUND", false);
        }
        listVisibility = new ObservableInt(View.VISIBLE);
        historyVisible = new ObservableBoolean(false);
        hotGoods = new ObservableArrayList<>();
        searchGoods = new ArrayList<>();
        keyword = new ObservableField<>("");
        hotAdapter = new HotSearchAdapter(hotGoods);
        // The adapter receives searchGoods and keyword by reference, so later changes here are
        // what it displays.
        searchAdapter = new SeachPageAdapter(searchGoods, keyword);
        searchAdapter.groupId = groupId;
        hotGoods.addAll(loadCachedHotGoods());
    }

    /**
     * Returns an empty list when nothing is cached or the cache cannot be parsed; a parse error
     * partway through discards the items already read.
     */
    private ArrayList<Goods> loadCachedHotGoods() {
        String content = Util.getDBHelper().getString("cache_hot_search_list", "");

        if (TextUtils.isEmpty(content)) {
            return new ArrayList<>();
        }
        JSONArray jsonArray;
        try {
            jsonArray = new JSONArray(content);
            ArrayList<Goods> goodsList = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                goodsList.add(GoodsUtil.parseGoodsJson(jsonArray.getJSONObject(i)));
            }
            return goodsList;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the shared database helper holder that resolveHotGoods queries.
        DbHelperHolder.getInstance().reset();
    }

    public void loadHotStocks(Observer<StockHotSearchResponse> observer) {
        // Fetch and resolve run on the io scheduler, applyHotGoods and the error hook on the main
        // thread; doOnError only adjusts visibility, and the error still reaches the observer.
        fetchHotStocks(AppContextHolder.getTag())
                .flatMap(this::resolveHotGoods)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(this::applyHotGoods)
                .doOnError(this::onHotStocksError)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * A body with result code 0 is passed on; any other code becomes a HotSearchException carrying
     * the server's result.
     */
    private Observable<StockHotSearchResponse> fetchHotStocks(String tag) {
        HttpRequest request = new HttpRequest<>();
        request.setProtocolId("stock/search/hot");
        request.setJsonBody("");
        return requestWithTagThird(request, tag)
                .observeOn(Schedulers.io())
                .flatMap(httpResult -> {
                    StockHotSearchResponse wr = JSON.parseObject(httpResult.getBody(), StockHotSearchResponse.class);
                    if (wr.result.code == 0) {
                        return Observable.just(wr);
                    }
                    return Observable.error(new HotSearchException(wr.result));
                });
    }

    /**
     * Pairs the goods found in the local database (possibly null) with the raw response; the cache
     * is rewritten only for a non-empty list, so an empty answer leaves the previous cache in
     * place.
     */
    private Observable<Pair> resolveHotGoods(StockHotSearchResponse response) throws Exception {
        List<Integer> stockIds = new ArrayList<>();
        for (int i = 0; i < response.getDetail().size(); i++) {
            stockIds.add(response.getDetail().get(i).getId());
        }
        ArrayList<Goods> hotGoodsList = DbHelperHolder.getInstance().getHelper().queryGoodsByIds(stockIds);
        if (hotGoodsList != null && hotGoodsList.size() > 0) {
            cacheHotGoods(hotGoodsList);
        }
        return Observable.just(new Pair<>(hotGoodsList, response));
    }

    private void cacheHotGoods(ArrayList<Goods> hotGoods) {
        if (hotGoods == null || hotGoods.isEmpty()) {
            return;
        }
        JSONArray jsonArray = new JSONArray();
        for (Goods goods : hotGoods) {
            jsonArray.put(GoodsUtil.convertGoodsToJSON(goods));
        }
        Util.getDBHelper().putString("cache_hot_search_list", jsonArray.toString());
    }

    /**
     * A non-empty new list replaces the hot items; otherwise the current items stay, and the list
     * is hidden only if there are none. E.g. 10 cached items and an empty server answer leave the
     * 10 shown with visibility unchanged.
     */
    private Observable<StockHotSearchResponse> applyHotGoods(Pair pair) throws Exception {
        if (pair.first != null && ((ArrayList) pair.first).size() > 0) {
            listVisibility.set(Util.isEmpty(keyword.get()) ? View.VISIBLE : View.GONE);
            hotGoods.clear();
            hotGoods.addAll((Collection<? extends Goods>) pair.first);
        } else if (hotGoods.isEmpty()) {
            listVisibility.set(View.GONE);
        }
        return Observable.just((StockHotSearchResponse) pair.second);
    }

    /**
     * Keeps cached hot items visible after a failed request; the list is hidden only when nothing
     * is left to show.
     */
    private void onHotStocksError(Throwable throwable) throws Exception {
        if (hotGoods.isEmpty()) {
            listVisibility.set(View.GONE);
        }
    }

    /**
     * Visibility is decided from the new text before searching: empty text with hot items shows
     * the hot list, anything else hides it.
     */
    public void search(RecyclerView list, String text, Observer<SearchGoodsUtil.SearchResult> observer) {
        if (TextUtils.isEmpty(text) && hotGoods != null && hotGoods.size() > 0) {
            listVisibility.set(View.VISIBLE);
        } else {
            listVisibility.set(View.GONE);
        }
        keyword.set(text);

        searchStocks(text)
                .observeOn(AndroidSchedulers.mainThread())
                .filter(this::matchesKeyword)
                .doOnNext(result -> showResults(list, result))
                .observeOn(Schedulers.io())
                .flatMap(result -> resolveFundResults(text, result))
                .observeOn(AndroidSchedulers.mainThread())
                .filter(this::matchesCurrentKeyword)
                .doOnNext(this::appendResults)
                .subscribe(observer);
    }

    /**
     * Drops a stock result computed for text the user has since replaced.
     */
    private boolean matchesKeyword(SearchGoodsUtil.SearchResult result) throws Exception {
        return keyword.get().equals(result.key);
    }

    /**
     * Replaces, not appends, the shown results and scrolls back to the top.
     */
    private void showResults(RecyclerView list, SearchGoodsUtil.SearchResult result) throws Exception {
        historyVisible.set(result.isHistoryData);
        searchGoods.clear();
        if (Util.isNotEmpty(result.goodsList)) {
            searchGoods.addAll(result.goodsList);
        }
        searchAdapter.notifyDataSetChanged();
        list.scrollToPosition(0);
    }

    /**
     * Runs on the io scheduler. Fund history is requested when the stock stage showed history or
     * found nothing; when funds are excluded, an empty result is emitted, which appendResults then
     * ignores.
     */
    private ObservableSource<SearchGoodsUtil.SearchResult> resolveFundResults(String text, SearchGoodsUtil.SearchResult stockResult) throws Exception {
        if (isContainFund) {
            Observable<SearchGoodsUtil.SearchResult> observable;
            if (historyVisible.get() || Util.isEmpty(searchGoods)) {
                observable = searchFunds(text, true);
            } else {
                observable = searchFunds(text, false);
            }
            return observable;
        }
        return Observable.just(new SearchGoodsUtil.SearchResult(text, new ArrayList<Goods>(), false));
    }

    /**
     * Second staleness check, since the fund stage may finish after the keyword has changed.
     */
    private boolean matchesCurrentKeyword(SearchGoodsUtil.SearchResult result) throws Exception {
        return keyword.get().equals(result.key);
    }

    /**
     * Only a non-empty fund list is appended; otherwise historyVisible keeps the value set by the
     * stock stage.
     */
    private void appendResults(SearchGoodsUtil.SearchResult result) throws Exception {
        if (Util.isNotEmpty(result.goodsList)) {
            historyVisible.set(result.isHistoryData);
            searchGoods.addAll(result.goodsList);
            searchAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Observable.just takes an already computed value, so doSearch runs on the calling thread when
     * this method is called; subscribeOn only moves the emission to the computation scheduler.
     */
    private Observable<SearchGoodsUtil.SearchResult> searchStocks(String key) {
        return Observable.just(SearchGoodsUtil.doSearch(key))
                .subscribeOn(Schedulers.computation());
    }

    /**
     * History is returned only when the key is empty and isShowHistory is true; a non-empty key
     * with no stock hits still goes to the remote search. isHistoryData is true only when history
     * entries exist.
     */
    private Observable<SearchGoodsUtil.SearchResult> searchFunds(String key, final boolean isShowHistory) {
        if (Util.isEmpty(key) && isShowHistory) {
            List<Goods> goodsList = new ArrayList<>();
            FundItemSimple[] fundArray = FundSearchHistory.getHistory();
            if (Util.isNotEmpty(fundArray)) {
                for (FundItemSimple fundItemSimple : fundArray) {
                    goodsList.add(fundItemSimple.toGoods());
                }
            }
            return Observable.just(new SearchGoodsUtil.SearchResult(key, goodsList, Util.isNotEmpty(goodsList)));
        } else {

            // Posts {"keyword": key} as JSON; a missing or empty fund list in the response yields
            // an empty result rather than an error.
            HttpRequest request = new HttpRequest<>();
            request.setProtocolId("Fund/Search/Find");
            request.setContentType("application/json");
            JSONObject params = new JSONObject();
            params.put("keyword", key);
            request.setJsonBody(params.toJSONString());
            return requestWithTagThird(request, AppContextHolder.getTag())
                    .flatMap(httpResult -> {
                        return Util.parseWebResponse(httpResult, FundSearchResponse.class);
                    })
                    .map(response -> {
                        List<Goods> goodsList = new ArrayList<>();
                        if (Util.isNotEmpty(response.detail.fundList)) {
                            for (FundListItem fundListItem : response.detail.fundList) {
                                goodsList.add(fundListItem.toGoods());
                            }
                        }
                        return new SearchGoodsUtil.SearchResult(key, goodsList, false);
                    });
        }
    }

    /**
     * Keeps the goods FundHelper treats as fund goods, in input order; filterUnsupported keeps the
     * rest, so together they split the input.
     */
    public ArrayList<Goods> filterSupported(List<Goods> goods) {
        ArrayList<Goods> list = new ArrayList<>();
        for (Goods g : goods) {
            if (FundHelper.isFundGoods(g)) {
                list.add(g);
            }
        }
        return list;
    }

    public ArrayList<Goods> filterUnsupported(List<Goods> goods) {
        ArrayList<Goods> list = new ArrayList<>();
        for (Goods g : goods) {
            if (!FundHelper.isFundGoods(g)) {
                list.add(g);
            }
        }
        return list;
    }


    /**
     * Clears the shown results and both stock and fund histories, then records the clear-history
     * event for the search home page.
     */
    public void onClearHistoryClick(View v) {
        searchGoods.clear();
        searchAdapter.notifyDataSetChanged();
        historyVisible.set(false);
        GoodsSearchHistory.clearHistory();
        FundSearchHistory.clearHistory();
        AnalysisUtil.addEventRecord(EventId.getInstance().Search_ClearSerachHistory, PageId.getInstance().Search_Home, AnalysisUtil.getJsonString());
    }

    /**
     * Carries the server's result object so the observer of loadHotStocks can inspect the failure.
     */
    public static class HotSearchException extends Exception {
        public WebResponseResult webResponseResult;

        public HotSearchException(WebResponseResult webResponseResult) {
            this.webResponseResult = webResponseResult;
        }
    }

    /**
     * Wraps the hotGoods list by reference, so it shows whatever applyHotGoods or initData put
     * there.
     */
    public class HotSearchAdapter extends BaseAdapter {
        private ArrayList<Goods> items;

        public HotSearchAdapter(ArrayList<Goods> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public Object getItem(int i) {
            return items.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Ids are positions, not goods ids.
            return i;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            View convertView = view;
            if (convertView == null) {
                ItemSearchRecommendGridBinding binding = ItemSearchRecommendGridBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
                convertView = binding.getRoot();
            }

            // Retrieves the binding from both freshly inflated and recycled rows.
            ItemSearchRecommendGridBinding viewBinding = (ItemSearchRecommendGridBinding) DataBindingUtil.getBinding(convertView);

            // Ranks are 1-based and the first three get their own backgrounds, e.g. position 4
            // shows "5" with the normal colour and background.
            viewBinding.digitalText.setText(String.valueOf(position + 1));
            if (position == 0) {
                viewBinding.digitalText.setTextColor(ThemeUtil.getTheme().rankTopTextColor);
                viewBinding.digitalText.setBackgroundResource(ThemeUtil.getTheme().rankFirstBackground);
            } else if (position == 1) {
                viewBinding.digitalText.setTextColor(ThemeUtil.getTheme().rankTopTextColor);
                viewBinding.digitalText.setBackgroundResource(2131233091);
            } else if (position == 2) {
                viewBinding.digitalText.setTextColor(ThemeUtil.getTheme().rankTopTextColor);
                viewBinding.digitalText.setBackgroundResource(2131233092);
            } else {
                viewBinding.digitalText.setTextColor(ThemeUtil.getTheme().normalTextColor);
                viewBinding.digitalText.setBackgroundResource(ThemeUtil.getTheme().rankNormalBackground);

            }
            viewBinding.titleText.setText(items.get(position).goodsName.get());
            // Titles of the top three ranks are highlighted.
            if (position < 3) {
                viewBinding.titleText.setTextColor(ThemeUtil.getTheme().highlightTextColor);
            } else {
                viewBinding.titleText.setTextColor(ThemeUtil.getTheme().normalTextColor);
            }
            // Rebinds the click handler on every call so it captures the row's current position;
            // the listener receives the whole list along with the clicked item.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemClick(items.get(position), items, position);
                    }
                }
            });
            return convertView;

        }
    }

    /**
     * Set through setListener; without it, taps on hot items do nothing.
     */
    public interface OnGoodsSelectedListener {
        void onItemClick(Goods goods, ArrayList<Goods> goodsList, int position);
    }
}
