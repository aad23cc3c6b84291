/*
 * Holds the state and network logic behind YingYeBuPage: a search-result adapter, a department
 * list adapter, and a cache of department pages for each tab. loadDeparts fills the current tab's
 * cache from the longhu/business/DepartList protocol using a server cursor, then redraws the list
 * from that cache. search and requestSearch query StockAndDepartSearch and put the results in the
 * search adapter. A non-empty searchKeyword blocks department loading, and responses for a stale
 * tab, cursor or keyword are dropped. initData must run before the other methods, since it creates
 * the adapters, flags and cache they use.
 */
package cn.galvizo.acg.act.market.suspensionAnalyze.longhulist;

import cn.galvizo.emstock.R;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import cn.galvizo.acg.data.DataModule;
import cn.galvizo.acg.data.protocol.webapi.LongResponse;
import cn.galvizo.acg.data.protocol.webapi.longhubang.LongHuSearchResponse;
import cn.galvizo.acg.data.protocol.webapi.longhubang.YingYeBuListResponse;
import cn.galvizo.acg.share.BaseDatabindingQuickAdapter;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.databinding.ItemLonghuSearchResultBinding;
import cn.galvizo.emstock.databinding.ItemLonghuYingyebuBinding;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseViewHolder;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * 龙虎榜-营业部
 */
public class YingYeBuViewModel extends BaseViewModel {
    /**
     * Insertion order fixes both the tab order and the departTabType code sent for each title; for
     * example, the third title maps to 2. tabTitles is taken from the same key set, so it lists
     * the titles in that order.
     */
    public final static LinkedHashMap<String, Integer> departTabTypes = new LinkedHashMap<>();
    public final static String[] tabTitles;
    static {
        departTabTypes.put("当日活跃", 0);
        departTabTypes.put("近30日活跃", 1);
        departTabTypes.put("国家队", 2);
        departTabTypes.put("敢死队", 3);
        departTabTypes.put("游资", 4);
        departTabTypes.put("全部", 5);

        tabTitles = departTabTypes.keySet().toArray(new String[0]);
    }

    //当前顶部搜索文字
    public ObservableField<String> searchText;

    //当前搜索关键词
    private String searchKeyword;
    //有搜索结果，处于搜索状态
    public ObservableBoolean searching;

    //搜索列表的适配器
    public SearchListAdapter searchAdapter;

    public interface ItemClickListener {
        void onDepartClick(YingYeBuListResponse.YingYeBuContent item, int pos);

        void onSearchItemClick(LongHuSearchResponse.SearchResultItem item, int pos);
    }

    public ObservableBoolean loading;
    //营业部列表的适配器
    public YingYeBuListAdapter departAdapter;

    /**
     * Paging state for one tab. viewState is the cursor the server returned last and stays empty
     * before the first answer; departs holds the loaded rows in display order; endReached records
     * that the server reported no further pages.
     */
    public static class DepartCache {
        public String viewState = "";
        public List<YingYeBuListResponse.YingYeBuContent> departs = new ArrayList<>();
        public boolean endReached = false;
    }

    /**
     * Keyed by tab title. initData adds an entry for every title, so lookups for any title in
     * departTabTypes find a cache.
     */
    private ConcurrentHashMap<String, DepartCache> tabCache;

    private ItemClickListener itemClickListener;
    public String currentTab;

    /**
     * Milliseconds of the data date; stays 0 until requestUpdateTime parses a value.
     */
    public long updateTime;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    @Override
    public void initData() {
        searchText = new ObservableField<>("");
        searchKeyword = "";
        // searching starts true, and loadCachedDeparts clears it the first time the department
        // list is shown.
        searching = new ObservableBoolean(true);
        searchAdapter = new SearchListAdapter(new ArrayList<>());

        loading = new ObservableBoolean(true);
        departAdapter = new YingYeBuListAdapter(new ArrayList<>());

        tabCache = new ConcurrentHashMap<>();
        for (Map.Entry<String, Integer> item : departTabTypes.entrySet()) {
            tabCache.put(item.getKey(), new DepartCache());
        }
    }

    /**
     * An inner class, so convert can pass the current search text to each row's binding and
     * forward clicks to itemClickListener.
     */
    public class SearchListAdapter extends BaseDatabindingQuickAdapter<LongHuSearchResponse.SearchResultItem, BaseViewHolder> {
        public SearchListAdapter(@Nullable List<LongHuSearchResponse.SearchResultItem> data) {
            super(R.layout.item_longhu_search_result, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, LongHuSearchResponse.SearchResultItem item) {
            ItemLonghuSearchResultBinding binding = DataBindingUtil.getBinding(helper.itemView);
            binding.setVariable(185, item);
            binding.setKeyword(searchText.get());
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // The position is read at click time, so it reflects the row's current
                        // place in the adapter.
                        itemClickListener.onSearchItemClick(item, helper.getAdapterPosition());
                    }
                }
            });
            binding.executePendingBindings();
        }
    }

    public class YingYeBuListAdapter extends BaseDatabindingQuickAdapter<YingYeBuListResponse.YingYeBuContent, BaseViewHolder> {

        public YingYeBuListAdapter(List<YingYeBuListResponse.YingYeBuContent> dataList) {
            super(R.layout.item_longhu_yingyebu, dataList);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final YingYeBuListResponse.YingYeBuContent item) {
            ItemLonghuYingyebuBinding binding = DataBindingUtil.getBinding(helper.itemView);
            binding.setItem(item);
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onDepartClick(item, helper.getAdapterPosition());
                    }
                }
            });
            binding.executePendingBindings();
        }
    }

    public void selectTab(String title) {
        currentTab = title;
        // Sets the load-more footer to match the tab's cache before loading, so a tab already at
        // its end does not ask for more.
        departAdapter.setEnableLoadMore(true);
        if (tabCache.get(title).endReached) {
            departAdapter.loadMoreEnd();
        } else {
            departAdapter.loadMoreComplete();
        }
        loadDeparts(false);
    }

    public void search(String keyword, Observer<LongHuSearchResponse> observer) {
        searchKeyword = keyword;
        // An empty keyword leaves search mode and returns to the department list. The observer is
        // not used in that case.
        if (TextUtils.isEmpty(keyword)) {
            loadDeparts(false);
            return;
        }
        requestSearch(keyword, observer);
    }

    /**
     * 从缓存中读取营业部列表
     */
    private boolean loadCachedDeparts() {
        // While a keyword is active the department list is not shown. Otherwise the search state
        // is cleared and the adapter is refilled from the current tab's cache; the return value
        // says whether the cache had rows.
        if (!TextUtils.isEmpty(searchKeyword)) {
            return false;
        }
        searchText.set("");
        searching.set(false);
        departAdapter.getData().clear();
        List<YingYeBuListResponse.YingYeBuContent> cachedList = tabCache.get(currentTab).departs;
        if (Util.isNotEmpty(cachedList)) {
            departAdapter.getData().addAll(cachedList);
            departAdapter.notifyDataSetChanged();
            return true;
        }
        departAdapter.notifyDataSetChanged();
        return false;
    }

    /**
     * 加载营业部列表
     *
     * @param more 是否向下加载更多
     */
    public void loadDeparts(final boolean more) {
        if (Util.isNotEmpty(searchKeyword)) {
            return;
        }
        // A non-empty cache satisfies a first load without any request. A load-more call
        // redisplays the cache and still requests the next page.
        if(loadCachedDeparts() && !more){
            return;
        }
        if(!more){
            loading.set(true);
        }
        // Tab and cursor are captured now so that isResponseCurrent can drop the answer if either
        // changed while the request was in flight.
        final String tabTitle = currentTab;
        final String viewState = tabCache.get(tabTitle).viewState;
        HttpRequest request = new HttpRequest();
        request.setProtocolId("longhu/business/DepartList");
        JSONObject object = new JSONObject();
        // Without a cursor, direction 0 asks for the first page. With a cursor, direction is 2 for
        // load-more and 1 otherwise, and the cursor is sent along. Each page has 50 rows.
        if (Util.isEmpty(viewState)) {
            object.put("direction", 0);
        } else {
            object.put("direction", more ? 2 : 1);
            object.put("viewState", viewState);
        }
        object.put("departTabType", departTabTypes.get(tabTitle));
        object.put("pageSize", 50);
        request.setJsonBody(object.toJSONString());
        // Parsing runs on an io thread. Filtering, the cache update and the adapter calls then run
        // on the main thread in that order, so the cache is already updated when onNext sets the
        // footer state.
        requestWithTagThird(request, AppContextHolder.getRequestTag())
                .delay(DataModule.G_DELAY_REQ_TIME, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.io())
                .flatMap(body -> Util.parseWebResponse(body, YingYeBuListResponse.class))
                .observeOn(AndroidSchedulers.mainThread())
                .filter(response -> isResponseCurrent(tabTitle, viewState, response))
                .doOnNext(response -> applyDepartResponse(tabTitle, more, response))
                .subscribe(new Observer<YingYeBuListResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(YingYeBuListResponse response) {
                        if (response.detail.end) {
                            departAdapter.loadMoreEnd();
                        } else {
                            departAdapter.loadMoreComplete();
                        }
                        loading.set(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the footer shows its failed state and the loading flag is
                        // cleared.
                        departAdapter.loadMoreFail();
                        loading.set(false);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 请求更新时间
     */
    public void requestUpdateTime(Observer observer) {
        String tag = AppContextHolder.getRequestTag();
        HttpRequest request = new HttpRequest();
        request.setProtocolId("longhu/business/UpdateDate");

        // The parsed time is stored in doOnNext before the switch to the main thread, so the
        // observer's onNext already sees the new updateTime.
        requestWithTagThird(request, tag)
                .observeOn(Schedulers.io())
                .flatMap(body -> Util.parseWebResponse(body, LongResponse.class))
                .doOnNext(response -> parseUpdateTime(response))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private void parseUpdateTime(LongResponse response) throws Exception {
        try {
            // detail is turned into text and read as yyyyMMdd digits. A parse failure keeps the
            // previous updateTime, so the page's date text stays empty if none was ever set.
            updateTime = DateUtils.getFormat("yyyyMMdd").parse(response.detail + "").getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    private void applySearchResponse(String keyword, LongHuSearchResponse response) throws Exception {
        // Drops a response whose keyword no longer matches the latest search, for example an
        // answer for "ab" that arrives after "abc" was typed.
        if (!keyword.equals(searchKeyword)) {
            return;
        }
        searching.set(true);
        searchText.set(keyword);
        searchAdapter.getData().clear();
        List<LongHuSearchResponse.SearchResultItem> results = new ArrayList<>();
        if (Util.isNotEmpty(response.detail)) {
            for (LongHuSearchResponse.SearchResultItem item : response.detail) {
                results.add(item);
            }
        }
        searchAdapter.getData().addAll(results);
        searchAdapter.notifyDataSetChanged();
    }

    private void applyDepartResponse(String tabTitle, boolean more, YingYeBuListResponse response) throws Exception {
        DepartCache cache = tabCache.get(tabTitle);
        String responseViewState = response.result.viewState;
        // A null cursor keeps the old one, so the next page request still has a position.
        if (responseViewState != null) {
            cache.viewState = responseViewState;
        }
        cache.endReached = response.detail.end;
        // A flush answer replaces the cached rows. Otherwise a first load puts new rows at the top
        // and a load-more puts them at the bottom. The list is then redrawn from the cache.
        if (response.detail.flush) {
            cache.departs.clear();
        }
        if (more) {
            cache.departs.addAll(response.detail.list);
        } else {
            cache.departs.addAll(0, response.detail.list);
        }
        loadCachedDeparts();
    }

    private boolean isResponseCurrent(String tabTitle, String viewState, YingYeBuListResponse response) throws Exception {
        // A response counts only if its tab is still selected, the tab's cursor has not moved
        // since the request, and no search is active.
        if (tabTitle != currentTab) {
            return false;
        }
        DepartCache cache = tabCache.get(tabTitle);
        String currentViewState = cache.viewState;
        if (!viewState.equals(currentViewState)) {
            return false;
        }
        return !searching.get();
    }

    private void requestSearch(final String keyword, Observer<LongHuSearchResponse> observer) {
        HttpRequest request = new HttpRequest();
        request.setProtocolId("longhu/business/StockAndDepartSearch");
        JSONObject object = new JSONObject();
        // The keyword is sent in the content field. applySearchResponse runs on the main thread
        // before the caller's observer receives the response.
        object.put("content", keyword);
        request.setJsonBody(object.toJSONString());

        requestWithTagThird(request, AppContextHolder.getRequestTag())
                .observeOn(Schedulers.io())
                .flatMap(body -> Util.parseWebResponse(body, LongHuSearchResponse.class))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(response -> applySearchResponse(keyword, response))
                .subscribe(observer);
    }
}
