/*
 * Loads fund lists for one list type and keeps the rows in a FundListAdapter that this view model
 * owns. loadList sends type 7 to the smart-capital request, whose result replaces the list in one
 * batch with load-more ended. Every other type goes to the paged Fund/List request, which stores
 * the server's viewState cursor and sends it back next time. Responses are parsed on the io
 * scheduler and applied to the adapter on the main thread, and loading is cleared on completion or
 * error. Sorting by yield or NAV reorders type 7 in memory and otherwise clears the list and
 * requests it again. initData must run first, because setListType, setSelectedMode and every load
 * use adapter.
 */
package cn.galvizo.acg.act.fund.list;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import cn.galvizo.acg.data.protocol.webapi.fund.FundListItem;
import cn.galvizo.acg.data.protocol.webapi.fund.FundListResponse;
import cn.galvizo.acg.data.protocol.webapi.fund.FundSearchListResponse;
import cn.galvizo.acg.helper.access.AccessManager;
import cn.galvizo.acg.share.NoopObserver;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FundListViewModel extends BaseViewModel {
    /**
     * List variant: 7 selects the smart-capital request and local sorting, and 2 adds
     * TaurusAwardCoYears to the request. setListType also uses it to pick the adapter sort index
     * and sortField.
     */
    private int listType;

    public ObservableBoolean loading;
    public ObservableInt themeColor;
    public ObservableField<String> yieldLabel;
    /**
     * A nonzero value turns on rank display in the adapter, both when initData builds it and
     * through setSelectedMode.
     */
    private int selectedMode;

    //与 sortKey 相同时按单位净值排序
    public String sortField;
    public FundListAdapter adapter;

    /**
     * Paging cursor from the last Fund/List response. It is sent back on the next request when it
     * is not empty.
     */
    public String viewState;

    public String typeCode;

    //排序字段名
    public String sortKey;
    /**
     * Sort direction. It is sent as sortType 1 when true and 2 when false, and it is the sign
     * multiplier in the local comparators.
     */
    public boolean ascending;
    public String defaultSortKey;
    public ObservableBoolean showEmptyTip;
    public ObservableBoolean showFeatureTip;

    /**
     * Sent only for list type 2; initData sets it to 3.
     */
    public int awardCoYears;

   /**
    * Requests the smart-capital list, filtered by typeCode only when that is not empty. Results go
    * through onSearchResult, which replaces the adapter data instead of paging.
    */
   public void loadSmartCapital(Observer observer) {
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.setProtocolId("Fund/List/SmartCapital");
        JSONObject obj = new JSONObject();

        if(Util.isNotEmpty(typeCode)){
            obj.put("type", typeCode);
        }

        httpRequest.setJsonBody(obj.toJSONString());
        // Set before subscribing so the UI shows loading; onSearchComplete and onSearchError reset
        // it.
        loading.set(true);
        requestWithTagThird(httpRequest, AppContextHolder.get())
                .observeOn(Schedulers.io())
                .flatMap(resp -> Util.parseWebResponse(resp, FundSearchListResponse.class))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(resp -> onSearchResult(resp))
                .doOnComplete(() -> onSearchComplete())
                .doOnError(e -> onSearchError(e))
                .subscribe(observer);
   }

    /**
     * Type 7 ignores isLoadMore, because its request takes no paging parameters.
     */
    public void loadList(Observer observer, boolean isLoadMore) {
        if (getListType() == 7)
            loadSmartCapital(observer);
        else
            requestList(observer, isLoadMore);
    }

    //获取列表
    public void requestList(Observer observer, boolean isLoadMore) {
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.setProtocolId("Fund/List");
        JSONObject obj = new JSONObject();
        obj.put("listType", listType);
        if(Util.isNotEmpty(typeCode)){
            obj.put("typeCode", typeCode);
        }
        JSONArray sortArr = new JSONArray();
        JSONObject sortObj = new JSONObject();
        sortObj.put("sortKey", sortKey);
        // One sort entry: the current sortKey, with 1 for ascending and 2 for descending.
        sortObj.put("sortType", ascending ? 1 : 2);
        sortArr.add(sortObj);
        obj.put("sorts", sortArr);
        if (listType == 2)
            obj.put("TaurusAwardCoYears", awardCoYears);
        if (Util.isNotEmpty(viewState)) {
            obj.put("viewState", viewState);
        }
        // Direction 2 asks for the next page. Otherwise 0 is sent when the adapter is empty (first
        // load) and 1 when it already has rows (refresh). Sort changes clear the adapter first, so
        // they always send 0.
        if (isLoadMore) {
            obj.put("direction", 2);
        } else {
            obj.put("direction", Util.isEmpty(adapter.getData()) ? 0 : 1);
        }
        httpRequest.setJsonBody(obj.toJSONString());
        loading.set(true);
        // Parsing runs on io; adapter updates are moved back to the main thread because they
        // notify the RecyclerView.
        requestWithTagThird(httpRequest, AppContextHolder.get())
                .observeOn(Schedulers.io())
                .flatMap(resp -> Util.parseWebResponse(resp, FundListResponse.class))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(resp -> onListResult(isLoadMore, resp))
                .doOnComplete(() -> onListComplete())
                .doOnError(e -> onListError(isLoadMore, e))
                .subscribe(observer);
    }

    /**
     * Replaces the whole list, then applies the current sort. With no sort key it only redraws; a
     * key equal to sortField sorts by NAV, and any other key sorts by yield, using the adapter's
     * current list type as the field. When reached through loadList the list type is 7, so both
     * sorts run locally and start no new request.
     */
    private void onSearchResult(FundSearchListResponse resp) throws Exception {
        adapter.loadMoreEnd();
        adapter.getData().clear();
        adapter.getData().addAll(resp.detail);
        if (Util.isEmpty(sortKey)) {
            adapter.notifyDataSetChanged();
        } else if (sortKey.equals(sortField)) { //按净值
            sortByNav(sortKey);
        } else { //按收益率
            sortByYield(adapter.getListType(), sortKey);
        }
    }

    /**
     * Keeps the server cursor so the following request continues from this point.
     */
    private void onListResult(boolean isLoadMore, FundListResponse resp) throws Exception {
        this.viewState = resp.result.viewState;
        // When flush is set, existing rows are dropped before the new batch is added.
        if (resp.detail.flush)
            adapter.getData().clear();
        // Load-more pages are appended at the end; refreshes insert at index 0, so the new rows
        // sit above the ones already shown.
        if (isLoadMore)
            adapter.getData().addAll(resp.detail.list);
        else
            adapter.getData().addAll(0, resp.detail.list);
        // When end is set, further load-more is stopped; otherwise the footer is reset so the next
        // page can be requested.
        if (resp.detail.end) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
        adapter.notifyDataSetChanged();
    }

    private void onSearchComplete() throws Exception {
        loading.set(false);
        adapter.loadMoreEnd();
    }

    private void onListComplete() throws Exception {
        loading.set(false);
    }

    private void onSearchError(Throwable throwable) throws Exception {
        loading.set(false);
        adapter.loadMoreEnd();
    }

    /**
     * Only a failed load-more marks the footer as failed; a failed refresh just clears loading and
     * keeps the rows already shown.
     */
    private void onListError(boolean isLoadMore, Throwable throwable) throws Exception {
        loading.set(false);
        if (isLoadMore) {
            adapter.loadMoreFail();
        }
    }

    public int getSelectedMode() {
        return selectedMode;
    }

    /**
     * Label for a yield sort key. Unknown keys, null included, fall back to the one-month label,
     * which matches initData's yieldLabel.
     */
    public String getYieldName(String sortKey) {
        if ("YieldDay1".equals(sortKey)) {
            return "昨日涨幅";
        } else if ("YieldThisYear".equals(sortKey)) {
            return "今年以来";
        } else if ("YieldMonth1".equals(sortKey)) {
            return "近1月涨幅";
        } else if ("YieldYear1".equals(sortKey)) {
            return "近1年涨幅";
        } else if ("YieldYear3".equals(sortKey)) {
            return "近3年涨幅";
        } else {
            return "近1月涨幅";
        }
    }

    public int getListType() {
        return listType;
    }

    /**
     * Reverse of getYieldKey for the five known keys. Unknown names map to -50004, so
     * getYieldKey(getYieldCode("Foo")) gives "YieldMonth1".
     */
    public int getYieldCode(String name) {
        if ("YieldDay1".equals(name)) {
            return -50002;
        } else if ("YieldThisYear".equals(name)) {
            return -50003;
        } else if ("YieldMonth1".equals(name)) {
            return -50004;
        } else if ("YieldYear1".equals(name)) {
            return -50005;
        } else if ("YieldYear3".equals(name)) {
            return -50006;
        } else {
            return -50004;
        }
    }

    /**
     * Uses adapter, so this must be called after initData.
     */
    public void setSelectedMode(int selectedMode) {
        this.selectedMode = selectedMode;
        adapter.setShowRank(selectedMode != 0);
    }

    /**
     * Type 7 leaves sortField unchanged, and after initData that value is "UnitNAV";
     * onSearchResult compares sortKey against it to choose a NAV sort.
     */
    public void setListType(int listType) {
        this.listType = listType;
        if (listType == 2) {
            adapter.setSortIndex(-50022);
            sortField = "TaurusTimes";
        } else if (listType == 1) {
            adapter.setSortIndex(-50006);
            sortField = "YieldYear3";
        } else if (listType == 7) {
            adapter.setSortIndex(-50020);
        }
    }

    /**
     * Shows the feature tip when the user lacks the permission tied to list type 7, 1 or 2; any
     * other type hides it.
     */
    public void refreshFeatureTip() {
        if(listType == 7){
            showFeatureTip.set(!AccessManager.getInstance().hasPermission("fund_smartmoney"));
        }else if(listType == 1){
            showFeatureTip.set(!AccessManager.getInstance().hasPermission("fund_long_running"));
        }else if(listType == 2){
            showFeatureTip.set(!AccessManager.getInstance().hasPermission("fund_golden_bull"));
        }else{
            showFeatureTip.set(false);
        }
    }

    // 按收益率排序：聪明钱列表本地排序，其它列表重新请求
    public void sortByYield(int field, String sortKey) {
        // Stored first so that a re-request sends the new key.
        this.sortKey = sortKey;
        if (getListType() == 7) {
            // Sorts a copy of the rows, then swaps the copy into the adapter's list.
            List<FundListItem> list = new ArrayList<>(adapter.getData());
            Collections.sort(list, new Comparator<FundListItem>() {
                @Override
                public int compare(FundListItem a, FundListItem b) {
                    if (a == b) return 0;
                    final String ka = a.toGoods().getValue(field);
                    final String kb = b.toGoods().getValue(field);
                    // Missing values sort first when ascending and last when descending.
                    // Unparsable strings count as 0, so "abc" ties with "0".
                    if (ka == kb) return 0;
                    if (ka == null) return ascending ? -1 : 1;
                    if (kb == null) return ascending ? 1 : -1;
                    final Double va = Util.parseDouble(ka, 0D);
                    final Double vb = Util.parseDouble(kb, 0D);
                    // Example, ascending: "1.5" against "-2" gives 1, so the second item comes
                    // first; descending flips the sign.
                    return (ascending ? 1 : -1) * va.compareTo(vb);
                }
            });
            adapter.getData().clear();
            adapter.getData().addAll(list);
            adapter.setListType(field);
            adapter.notifyDataSetChanged();
        } else {
            // Clearing before loadList makes requestList send direction 0, so the server returns a
            // fresh first page in the new order.
            adapter.getData().clear();
            adapter.setListType(field);
            adapter.notifyDataSetChanged();
            // Rows reach the adapter through doOnNext, so this observer only completes the
            // subscription.
            loadList(new NoopObserver<>(), false);
        }
    }

    // 按单位净值排序：聪明钱列表本地排序，其它列表重新请求
    public void sortByNav(String sortKey) {
        this.sortKey = sortKey;
        if (getListType() == 7) {
            List<FundListItem> list = new ArrayList<>(adapter.getData());
            Collections.sort(list, new Comparator<FundListItem>() {
                @Override
                public int compare(FundListItem a, FundListItem b) {
                    if (a == b) return 0;
                    if (a != null && b != null && a.navRto == b.navRto) return 0;
                    // Unlike the yield sort, a missing navRto sorts last when ascending and first
                    // when descending.
                    if (a == null || a.navRto == null) return ascending ? 1 : -1;
                    if (b == null || b.navRto == null) return ascending ? -1 : 1;
                    final Double ka = a.navRto;
                    final Double kb = b.navRto;
                    return (ascending ? 1 : -1) * ka.compareTo(kb);
                }
            });
            adapter.getData().clear();
            adapter.getData().addAll(list);
            adapter.notifyDataSetChanged();
        } else {
            // As in sortByYield, the empty adapter makes the follow-up request send direction 0.
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            loadList(new NoopObserver<>(), false);
        }
    }

    @Override
    public void initData() {
        sortField = "UnitNAV";
        // Starts with an empty list. -50004 equals getYieldCode of the default key "YieldMonth1",
        // and rank display follows selectedMode.
        adapter = new FundListAdapter(new ArrayList<>(), -50001, -50004, selectedMode != 0);
        sortKey = "YieldMonth1";
        defaultSortKey = "YieldMonth1";
        // Starts true, so the page shows loading before the first response arrives.
        loading = new ObservableBoolean(true);
        themeColor = new ObservableInt(ThemeUtil.getTheme().themeColor);
        yieldLabel = new ObservableField<>("近1月涨幅");
        showEmptyTip = new ObservableBoolean(false);
        showFeatureTip = new ObservableBoolean(false);
        awardCoYears = 3;
    }

    /**
     * Unknown codes return an empty string rather than a default, unlike getYieldCode.
     */
    public String getYieldKey(int name) {
        switch (name) {
            case -50002:
                return "YieldDay1";
            case -50003:
                return "YieldThisYear";
            case -50004:
                return "YieldMonth1";
            case -50005:
                return "YieldYear1";
            case -50006:
                return "YieldYear3";
        }
        return "";
    }
}
