/*
 * Loads a sortable, paged list of goods rows from a protobuf sorted-list endpoint and merges the
 * rows into an observable list bound to a GoodsListAdapter. initData reads a RequestOption from
 * the bundle and builds the column models; refresh, loadMore, sortBy, loadOnScroll and the delayed
 * range refresh each set requestFlag, and dispatchRequest then picks the system, sorted or custom
 * request builder by category. Each builder derives beginPosition and limitSize from requestFlag,
 * and subscribeRequest parses the reply, filters it, delays it and applies it on the main thread.
 * requestFlag is shared state: -1 means idle, and it must be reset after every request. initData
 * must run first, since it creates requestOption, fieldModels, items and adapter.
 */
package cn.galvizo.acg.act.market.listmore;

import android.os.Bundle;
import android.os.Handler;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableInt;

import cn.galvizo.acg.data.DataModule;
import cn.galvizo.acg.data.protocol.ProtocolIDs;
import cn.galvizo.acg.helper.access.AccessManager;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.sky.libs.log.Logger;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.ApiException;
import cn.galvizo.sky.libs.http.HttpRequest;
import cn.galvizo.sky.libs.device.AppContextHolder;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import nano.BaseResponse;
import nano.SortedListRequest;
import nano.SortedListResponse;

public class ListMoreViewModel extends BaseViewModel {
    /**
     * Display names of the columns, built in the same order as fieldModels after the permission
     * filter, so index i in both lists describes the same column.
     */
    private List<String> fieldNames;
    /**
     * Columns to request; their params lead the array from buildFieldIds, and each GoodsListItem
     * is built with this list.
     */
    private List<FieldModel> fieldModels;

    public GoodsListAdapter adapter;
    public ObservableArrayList<GoodsListItem> items;
    public ObservableInt displayMode;
    public RequestOption requestOption;
    public SortDisplayOption sortDisplayOption;

    /**
     * Keyed by goods id and filled only for rows where DataUtils.isHK is true; parseResponse
     * reuses a cached item as is instead of building a new one from the reply, until
     * clearGoodsCache empties it.
     */
    private ConcurrentHashMap<Integer, GoodsListItem> goodsCache;

    /**
     * Set by setPageRange; a nonzero value stops loadOnScroll and, together with a nonzero
     * filterFlag, makes shouldDeliver drop range refreshes.
     */
    private int loadFlag = 0;
    private int filterFlag = 0;
    /**
     * Inclusive bounds of the visible range used by range refreshes (flags 2 and 3); start 10 and
     * end 39 request 39 - 10 + 1 = 30 rows.
     */
    private int pageStart;
    private int pageEnd = 30;

    // -1 idle, 0 reload from the start, 1 append a page, 2/3 refresh the visible range
    private int requestFlag = -1;
    /**
     * Offset and row count of the latest request; handleGoodsList uses beginPosition to place
     * refreshed rows and limitSize to tell a full page from a short one.
     */
    private int beginPosition = 0;
    private int limitSize = 30;

    public ListMoreViewModel() {}

    /**
     * Column params come first, then six fixed ids, plus two more only for market 122; with 5
     * columns the array has 11 entries, or 13 for market 122.
     */
    private int[] buildFieldIds() {
        int[] fieldIds;
        if (requestOption.market == 122) {
            fieldIds = new int[fieldModels.size() + 8];
        } else {
            fieldIds = new int[fieldModels.size() + 6];
        }
        for (int i = 0; i < fieldModels.size(); i++) {
            fieldIds[i] = fieldModels.get(i).getParam();
        }
        fieldIds[fieldModels.size()] = 1;
        fieldIds[fieldModels.size() + 1] = 84;
        fieldIds[fieldModels.size() + 2] = 106;
        fieldIds[fieldModels.size() + 3] = 107;
        fieldIds[fieldModels.size() + 4] = 1065;
        fieldIds[fieldModels.size() + 5] = -56;
        if (requestOption.market == 122) {
            fieldIds[fieldModels.size() + 6] = -11;
            fieldIds[fieldModels.size() + 7] = -5;
        }
        return fieldIds;
    }

    /**
     * Runs while subscribeRequest builds the chain, so it sees requestFlag and items as they were
     * when the request was sent. No delay only when the flag is not 2 and rows are already shown;
     * a scroll refresh or an empty list waits DataModule.G_DELAY_REQ_TIME.
     */
    private long getRequestDelay() {
        if (requestFlag != 2 && items.size() != 0) {
            return 0;
        }
        return DataModule.G_DELAY_REQ_TIME;
    }

    /**
     * The idle check happens only when scheduling; after 200 ms the posted runnable sets
     * requestFlag to 3 without checking again. new Handler() binds to the calling thread's Looper,
     * so this must run on a thread that has one.
     */
    private void requestDelayed() {
        if (requestFlag == -1) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    requestFlag = 3;
                    // The results are ignored here because handleGoodsList has already updated
                    // items and the adapter; the observer only returns the flag to idle.
                    int result = dispatchRequest(new Observer() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Object o) {

                        }

                        @Override
                        public void onError(Throwable e) {
                            resetRequestFlag();
                        }

                        @Override
                        public void onComplete() {
                            resetRequestFlag();
                        }
                    });
                    // A negative result means nothing was sent, so no observer callback will reset
                    // the flag.
                    if (result < 0) {
                        resetRequestFlag();
                    }
                }
            }, 200);
        }
    }

    private void subscribeRequest(HttpRequest request, Observer observer) {
        // observeOn moves handleGoodsList onto the main thread, which it needs because it changes
        // the bound list and calls notifyDataSetChanged. A reply that shouldDeliver rejects never
        // reaches the merge step.
        requestWithTag(request, AppContextHolder.getDefault())
                .flatMap(new Function<HttpRequest, Observable<List<GoodsListItem>>>() {
                    @Override
                    public Observable<List<GoodsListItem>> apply(HttpRequest httpRequest) throws Exception {
                        return parseResponse(httpRequest);
                    }
                })
                .filter(new Predicate<List<GoodsListItem>>() {
                    @Override
                    public boolean test(List<GoodsListItem> goodsListItems) throws Exception {
                        return shouldDeliver(goodsListItems);
                    }
                })
                .delay(getRequestDelay(), TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<List<GoodsListItem>, Observable<ApiResult>>() {
                    @Override
                    public Observable<ApiResult> apply(List<GoodsListItem> goodsListItems) throws Exception {
                        return handleGoodsList(goodsListItems);
                    }
                })
                .subscribe(observer);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * A Base_Response wraps the payload; only result code 0 leads to parsing detail as a
     * SortedList_Response. A nonzero code becomes ApiException(-1), and a parse failure becomes
     * ApiException(-200001). Both reach the observer's onError.
     */
    private Observable<List<GoodsListItem>> parseResponse(HttpRequest httpRequest) throws Exception {
        byte[] body = httpRequest.getBody();
        try {
            BaseResponse.Base_Response resp = BaseResponse.Base_Response.parseFrom(body);
            if (resp.result.getCode() == 0) {
                SortedListResponse.SortedList_Response listResponse
                        = SortedListResponse.SortedList_Response.parseFrom(resp.detail.getValue());
                int size = listResponse.valueList.length;
                List<GoodsListItem> list = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    int goodsId = listResponse.valueList[i].getGoodsId();
                    int exchange = listResponse.valueList[i].getExchange();
                    long subtype = listResponse.valueList[i].getCategory();
                    if (DataUtils.isHK(exchange, subtype) && goodsCache.get(goodsId) != null) {
                        list.add(goodsCache.get(goodsId));
                    } else {
                        Goods goods = new Goods(goodsId, exchange, subtype);
                        // Values are paired by index: fieldValue[k] belongs to the field id
                        // requestParams.fieldsId[k] that the server echoes back.
                        for (int k = 0; k < listResponse.requestParams.fieldsId.length; k++) {
                            goods.setValue(listResponse.requestParams.fieldsId[k],
                                    listResponse.valueList[i].fieldValue[k]);
                        }
                        GoodsListItem item = new GoodsListItem(goods, fieldModels);
                        if (DataUtils.isHK(exchange, subtype)) {
                            goodsCache.put(goodsId, item);
                        }
                        list.add(item);
                    }
                }
                return Observable.just(list);
            } else {
                return Observable.error(new ApiException(-1, "listmore req err:" + resp.result.getCode()));
            }
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
            return Observable.error(new ApiException(-200001, "listmore pb err:" + e.getMessage()));
        }
    }

    /**
     * Only range refreshes (flags 2 and 3) are ever dropped, and only when both loadFlag and
     * filterFlag are nonzero; reloads and appends always pass.
     */
    private boolean shouldDeliver(List list) throws Exception {
        if (loadFlag != 0
                && filterFlag != 0
                && (requestFlag == 2
                || requestFlag == 3)) {
            Logger.log("filter return false ->mRequestFlag:" + requestFlag);
            return false;
        }
        return true;
    }

    /**
     * Result code 0 is returned for every range refresh and for a page of at least limitSize rows,
     * 101 for a shorter page, and -1 for null. An empty list leaves items and the adapter
     * untouched. With flag 0, the reply replaces all rows. With flag 1, it is appended.
     */
    private Observable<ApiResult> handleGoodsList(List<GoodsListItem> goodsListItems) throws Exception {
        ApiResult apiResult = new ApiResult();
        if (goodsListItems != null) {
            if (goodsListItems.size() > 0) {
                if (requestFlag == 0) {
                    items.clear();
                    items.addAll(goodsListItems);
                } else if (requestFlag == 1) {
                    items.addAll(goodsListItems);
                } else if (requestFlag == 2
                        || requestFlag == 3) {
                    // Rows are written in place from beginPosition; with beginPosition 10, 30
                    // returned rows and 35 items, positions 10 to 34 are replaced and the last 5
                    // returned rows are dropped because those positions do not exist.
                    for (int i = 0; i < goodsListItems.size(); i++) {
                        int index = beginPosition + i;
                        if (items.size() > index) {
                            items.set(index, goodsListItems.get(i));
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
            if (requestFlag == 2
                    || requestFlag == 3
                    || goodsListItems.size() >= limitSize) {
                apiResult.code = 0;
            } else {
                apiResult.code = 101;
            }
        } else {
            apiResult.code = -1;
        }
        return Observable.just(apiResult);
    }

    /**
     * The sort option is attached unless sortField holds -99999, the value sortBy stores for sort
     * type 4.
     */
    private void sendSortedRequest(Observer<ApiResult> observer) {
        SortedListRequest.SortedList_Request rb = new SortedListRequest.SortedList_Request();
        rb.fieldsId = buildFieldIds();
        if (requestOption.sort.sortField != -99999) {
            SortedListRequest.SortedList_Request.SortOptions sortOptions =
                    new SortedListRequest.SortedList_Request.SortOptions();
            sortOptions.setSortField(requestOption.sort.sortField);
            sortOptions.setSortAsce(requestOption.sort.ascending);
            rb.sortOption = sortOptions;
        }
        // An append starts at the current row count: with 60 rows loaded it asks for pageSize rows
        // from offset 60. If requestFlag is -1 here, the previous beginPosition and limitSize are
        // sent again.
        if (requestFlag == 0) {
            beginPosition = 0;
            limitSize = requestOption.pageSize;
        } else if (requestFlag == 1) {
            beginPosition = items.size();
            limitSize = requestOption.pageSize;
        } else if (requestFlag == 2
                || requestFlag == 3) {
            beginPosition = pageStart;
            limitSize = pageEnd - pageStart + 1;
        }
        rb.setBeginPosition(beginPosition);
        rb.setLimitSize(limitSize);
        // Only the sorted variant sends requestOption.count; the system and custom variants do not
        // set it.
        rb.setGoods(requestOption.count);
        HttpRequest httpRequest = new HttpRequest<>();
        httpRequest.setProtobufBody(rb);
        httpRequest.applyConfig(ProtocolIDs.Normal.SORT_LIST);
        httpRequest.setContentType("application/x-protobuf-v3");
        subscribeRequest(httpRequest, observer);
    }

    /**
     * Builds the same window as sendSortedRequest but scopes the query by a class-type list parsed
     * from requestOption.extraData.
     */
    private void sendSystemRequest(Observer<ApiResult> observer) {
        SortedListRequest.SortedList_Request rb = new SortedListRequest.SortedList_Request();
        rb.fieldsId = buildFieldIds();
        if (requestOption.sort.sortField != -99999) {
            SortedListRequest.SortedList_Request.SortOptions sortOptions =
                    new SortedListRequest.SortedList_Request.SortOptions();
            sortOptions.setSortField(requestOption.sort.sortField);
            sortOptions.setSortAsce(requestOption.sort.ascending);
            rb.sortOption = sortOptions;
        }
        if (requestFlag == 0) {
            beginPosition = 0;
            limitSize = requestOption.pageSize;
        } else if (requestFlag == 1) {
            beginPosition = items.size();
            limitSize = requestOption.pageSize;
        } else if (requestFlag == 2
                || requestFlag == 3) {
            beginPosition = pageStart;
            limitSize = pageEnd - pageStart + 1;
        }
        rb.setBeginPosition(beginPosition);
        rb.setLimitSize(limitSize);
        SortedListRequest.SortedList_Request.ClassTypeList category = null;
        try {
            category = SortedListRequest.SortedList_Request.ClassTypeList.parseFrom(requestOption.extraData);
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        }
        // If extraData fails to parse, no request is sent and the observer receives no callback.
        if (category != null) {
            rb.setSystem(category);
            HttpRequest httpRequest = new HttpRequest<>();
            httpRequest.setProtobufBody(rb);
            httpRequest.applyConfig(ProtocolIDs.Normal.SORT_LIST);
            httpRequest.setContentType("application/x-protobuf-v3");
            subscribeRequest(httpRequest, observer);
        }
    }

    /**
     * Requests an explicit list of goods ids taken from requestOption.fieldIds. It always starts
     * at 0 with pageSize rows, whatever requestFlag is, so the whole list arrives in one page.
     */
    private void sendCustomRequest(Observer<ApiResult> observer) {
        SortedListRequest.SortedList_Request rb = new SortedListRequest.SortedList_Request();

        SortedListRequest.SortedList_Request.GoodsList goodsList =
                new SortedListRequest.SortedList_Request.GoodsList();
        goodsList.goodsId = requestOption.fieldIds;
        rb.setCustom(goodsList);

        rb.fieldsId = buildFieldIds();

        if (requestOption.sort.sortField != -99999) {
            SortedListRequest.SortedList_Request.SortOptions sortOptions =
                    new SortedListRequest.SortedList_Request.SortOptions();
            sortOptions.setSortField(requestOption.sort.sortField);
            sortOptions.setSortAsce(requestOption.sort.ascending);
            rb.sortOption = sortOptions;
        }

        beginPosition = 0;
        limitSize = requestOption.pageSize;

        rb.setBeginPosition(beginPosition);
        rb.setLimitSize(limitSize);

        HttpRequest httpRequest = new HttpRequest<>();
        httpRequest.setProtobufBody(rb);
        httpRequest.applyConfig(ProtocolIDs.Normal.SORT_LIST);
        httpRequest.setContentType("application/x-protobuf-v3");
        subscribeRequest(httpRequest, observer);
    }

    /**
     * goodsCache exists only after initData found a request option, so it may still be null here.
     */
    public void clearGoodsCache() {
        if (goodsCache != null) {
            goodsCache.clear();
        }
    }

    /**
     * Runs only when idle and loadFlag is 0. It refreshes the pageStart to pageEnd window under
     * flag 2, which also gets the longer delay from getRequestDelay.
     */
    public void loadOnScroll() {
        if (requestFlag == -1
                && loadFlag == 0) {
            requestFlag = 2;
            int result = dispatchRequest(new Observer() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Object o) {

                }

                @Override
                public void onError(Throwable e) {
                    resetRequestFlag();
                }

                @Override
                public void onComplete() {
                    resetRequestFlag();
                }
            });
            if (result < 0) {
                resetRequestFlag();
            }
        }
    }

    /**
     * Flag 0 makes the reply replace every row. The caller's observer is passed through unchanged,
     * so on the normal path the flag stays 0 until something calls resetRequestFlag.
     */
    public void refresh(Observer observer) {
        cancelAll();
        requestFlag = 0;
        int result = dispatchRequest(observer);
        if (result < 0) {
            resetRequestFlag();
        }
    }

    /**
     * Flag 1 appends one more page starting at the current row count.
     */
    public void loadMore(Observer observer) {
        cancelAll();
        requestFlag = 1;
        int result = dispatchRequest(observer);
        if (result < 0) {
            resetRequestFlag();
        }
    }

    /**
     * Sort type 4 removes the sort, type 2 sorts descending, and any other type sorts ascending;
     * for example sortBy(5, 2, obs) reloads from row 0 sorted by field 5, descending.
     */
    public void sortBy(int sortField, int sortType, Observer observer) {
        cancelAll();
        requestFlag = 0;
        if (requestOption.sort == null) {
            requestOption.sort = new RequestOption.RequestSort();
        }
        if (sortType == 4) {
            requestOption.sort.sortField = -99999;
        } else {
            requestOption.sort.sortField = sortField;
            if (sortType == 2) {
                requestOption.sort.ascending = false;
            } else {
                requestOption.sort.ascending = true;
            }
        }
        int result = dispatchRequest(observer);
        if (result < 0) {
            resetRequestFlag();
        }
    }

    public List<String> getFieldNames() {
        return fieldNames;
    }

    public List<FieldModel> getFieldModels() {
        return fieldModels;
    }

    /**
     * Returns -1 when requestOption is null or when a custom list has no ids; otherwise it returns
     * 0, including for a category other than 1 to 3, where nothing is sent. A missing sort object
     * is created first, because every builder reads sort.sortField.
     */
    public int dispatchRequest(Observer observer) {
        if (requestOption == null) {
            return -1;
        }
        if (requestOption.sort == null) {
            requestOption.sort = new RequestOption.RequestSort();
        }
        switch (requestOption.category) {
            case 1:
                sendSystemRequest(observer);
                break;
            case 2:
                sendSortedRequest(observer);
                break;
            case 3:
                if (requestOption.fieldIds == null) {
                    return -1;
                }
                // The page size becomes the id count, so 12 ids give pageSize 12, and a 12-row
                // reply counts as a full page with code 0.
                requestOption.setPageSize(requestOption.fieldIds.length);
                sendCustomRequest(observer);
                break;
        }
        return 0;
    }

    public void resetRequestFlag() {
        requestFlag = -1;
    }

    /**
     * The flag is always stored, but the range is updated and the delayed refresh scheduled only
     * when the flag is 0.
     */
    public void setPageRange(int flag, int start, int end) {
        loadFlag = flag;
        if (flag == 0) {
            this.pageStart = start;
            this.pageEnd = end;
            requestDelayed();
        }
    }

    /**
     * Mode 3 is fixed once set: initData sets it when there are four columns or fewer, and after
     * that every call returns early.
     */
    public void setDisplayMode(int mode) {
        if (displayMode.get() == 3 || displayMode.get() == mode) {
            return;
        }
        displayMode.set(mode);
    }

    public void setFilterFlag(int flag) {
        filterFlag = flag;
    }

    /**
     * Nothing is built unless the bundle holds key_request_option; in that case requestOption
     * stays null and dispatchRequest returns -1.
     */
    @Override
    public void initData() {
        Bundle args = getBundle();
        if (args != null && args.containsKey("key_request_option")) {
            goodsCache = new ConcurrentHashMap<>();
            requestOption = args.getParcelable("key_request_option");
            String[] mFieldNamesArray = FieldKeyHelper
                    .getSortedFieldKeys(requestOption.market, requestOption.keyword, requestOption.version);
            fieldNames = new ArrayList<>(mFieldNamesArray.length);
            fieldModels = new ArrayList<>(mFieldNamesArray.length);
            fieldModels.addAll(FieldKeyHelper.toFieldModels(Arrays.asList(mFieldNamesArray)));
            /*权限控制*/
            if (!AccessManager.getInstance().hasPermission(AccessManager.authorityCodes.get("CPX"))) {
                // Columns whose param DataUtils.isCpxParam matches are removed before names are
                // collected, which keeps fieldNames and fieldModels aligned.
                Iterator<FieldModel> it = fieldModels.iterator();
                while (it.hasNext()) {
                    if (DataUtils.isCpxParam(it.next().getParam())) {
                        it.remove();
                    }
                }
            }

            for (int i = 0; i < fieldModels.size(); i++) {
                fieldNames.add(fieldModels.get(i).getName());
            }
            items = new ObservableArrayList<>();
            // Sort type 2 is chosen only when there are more than two columns and the second name
            // equals the given string; otherwise it is 1. The value is passed to the adapter.
            int sortType = fieldNames.size() > 2 && "\u6700\u65b0".equals(fieldNames.get(1)) ?
                    2 : 1;
            // Each column is given a quarter of the screen width, using DataModule.SCREEN_WIDTH.
            adapter = new GoodsListAdapter(items, DataModule.SCREEN_WIDTH / 4, sortType);
            // Four columns or fewer select mode 3, which setDisplayMode will not change; more
            // columns start in mode 2.
            if (fieldNames.size() <= 4) {
                displayMode = new ObservableInt(3);
            } else {
                displayMode = new ObservableInt(2);
            }
        }
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public ListMoreViewModel(Bundle bundle) {
        super(bundle);
    }
}
