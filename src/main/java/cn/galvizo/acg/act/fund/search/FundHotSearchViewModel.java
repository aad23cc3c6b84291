/*
 * Backs a fund search landing screen with two lists: hot funds, shown through hotAdapter, and
 * search history, shown through resultAdapter. initData must run first, because it creates the
 * observable fields and both adapters and fills hotFunds from the local cache under
 * "key_fund_hot_search". requestHotFunds posts to "Fund/Search/Hot" and replaces hotFunds on the
 * main thread. It then sets visibility from the new contents and writes the list back to the same
 * cache key. refreshHotFunds reloads history on an io thread and then notifies resultAdapter on
 * the main thread. clearSearchResults empties the shown history and the stored history.
 */
package cn.galvizo.acg.act.fund.search;

import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import cn.galvizo.acg.data.protocol.webapi.fund.FundHotSearchResponse;
import cn.galvizo.acg.data.protocol.webapi.fund.FundItemSimple;
import cn.galvizo.acg.helper.callback.FundSearchHistory;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class FundHotSearchViewModel extends BaseViewModel {
    /**
     * Holds View.VISIBLE or View.GONE. It starts visible and is recomputed after each hot-fund
     * response.
     */
    public ObservableInt visibility;
    // 热门推荐
    public ObservableArrayList<FundItemSimple> hotFunds;
    // 历史搜索
    public ObservableList<FundSearchItem> hotItems;
    public ObservableField<String> keyword;

    public FundHotSearchAdapter hotAdapter;
    public FundSearchResultAdapter resultAdapter;

    public boolean isRefreshing;

    public boolean isLoading;

    /**
     * Reads the list that saveHotFunds stores under the same key.
     */
    private List<FundItemSimple> loadCachedHotFunds() {
        return Util.getDBHelper().getList("key_fund_hot_search", FundItemSimple.class);
    }

    /**
     * The Integer argument is only the trigger value from refreshHotFunds and is ignored. Each
     * history fund becomes a type-2 row. When history is empty, hotItems is left as it was rather
     * than cleared.
     */
    private void fillHotItems(Integer data) throws Exception {
        FundItemSimple[] funds = FundSearchHistory.getHistory();
        if (Util.isNotEmpty(funds)) {
            hotItems.clear();
            for (FundItemSimple item : funds) {
                FundSearchItem fundSearchItem = new FundSearchItem(2, item);
                hotItems.add(fundSearchItem);
            }
        }
    }

    /**
     * Returns a fresh ApiResult built with 0 whatever the response holds. An empty or missing
     * detail clears hotFunds instead of keeping the old entries.
     */
    private ApiResult handleHotResponse(FundHotSearchResponse fundHotSearchResponse) throws Exception {
        ApiResult apiResult = new ApiResult(0);

        hotFunds.clear();
        if (Util.isNotEmpty(fundHotSearchResponse.detail)) {
            hotFunds.addAll(fundHotSearchResponse.detail);
        }

        // For example, a response with no detail leaves hotFunds empty, so the hot section becomes
        // GONE.
        visibility.set(Util.isNotEmpty(hotFunds) ? View.VISIBLE : View.GONE);

        // 缓存热门推荐
        saveHotFunds();

        return apiResult;
    }

    /**
     * The null check covers a call made before initData has created the list.
     */
    private void saveHotFunds() {
        if (hotFunds == null) {
            return;
        }
        Util.getDBHelper().putList("key_fund_hot_search", hotFunds);
    }

    public void refreshHotFunds() {
        // just(0) only starts the chain. fillHotItems runs on an io thread and the adapter is
        // notified on the main thread.
        Observable.just(0)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnNext(this::fillHotItems)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Integer>() {
                    @Override
                    public void onNext(Integer integer) {
                        // 刷新搜索结果列表
                        resultAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Clears the in-memory rows and refreshes the list first, then clears the stored history.
     */
    public void clearSearchResults(View v) {
        hotItems.clear();
        resultAdapter.notifyDataSetChanged();
        FundSearchHistory.clearHistory();
    }

    public void requestHotFunds(Observer<ApiResult> observer) {
        String tag = AppContextHolder.getTag();

        HttpRequest request = new HttpRequest<>();
        request.setProtocolId("Fund/Search/Hot");
        request.setContentType("application/json");
        // The hot list takes no parameters, so the body is empty.
        request.setJsonBody("");

        // map runs after observeOn(mainThread), so hotFunds and visibility change on the UI
        // thread. Errors from parsing or handling reach the observer's onError.
        requestWithTagThird(request, tag)
                .flatMap(httpRequest -> Util.parseWebResponse(httpRequest, FundHotSearchResponse.class))
                .observeOn(AndroidSchedulers.mainThread())
                .map(this::handleHotResponse)
                .subscribe(observer);
    }

    @Override
    public void initData() {
        visibility = new ObservableInt(View.VISIBLE);
        hotFunds = new ObservableArrayList<>();
        hotItems = new ObservableArrayList<>();
        keyword = new ObservableField<>("");

        // Each adapter holds the same list instance as the field, so changes to hotFunds or
        // hotItems feed the adapters directly.
        hotAdapter = new FundHotSearchAdapter(hotFunds);
        resultAdapter = new FundSearchResultAdapter(hotItems);

        List<FundItemSimple> cacheFunds = loadCachedHotFunds();
        hotFunds.addAll(cacheFunds);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
