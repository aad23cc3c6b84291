/*
 * Drives a sortable market goods list: it builds the column set from the request option, sends a
 * protobuf sorted-list request, parses the reply into list items and merges them into the list the
 * adapter shows. dispatchRequest picks how the request is built from the option's category.
 * requestFlag holds the request kind: first page, next page, or a refresh of a row range.
 * sendRequest's chain reads that flag to work out the offsets, the delay, the filtering and the
 * merge. requestFlag goes back to idle (-1) only in onLoadFailed and reset. initData must run
 * first, because it creates the lists, the cache and the adapter the other methods use.
 */
package cn.galvizo.acg.act.market.land;

import android.os.Bundle;
import android.os.Handler;

import cn.galvizo.acg.act.market.listmore.FieldKeyHelper;
import cn.galvizo.acg.act.market.listmore.FieldModel;
import cn.galvizo.acg.act.market.listmore.GoodsListItem;
import cn.galvizo.acg.act.market.listmore.RequestOption;
import cn.galvizo.acg.data.DataModule;
import cn.galvizo.acg.data.protocol.ProtocolIDs;
import cn.galvizo.acg.helper.access.AccessManager;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.HttpRequest;
import cn.galvizo.sky.libs.http.ApiException;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.log.Logger;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import nano.BaseResponse;
import nano.SortedListRequest;
import nano.SortedListResponse;

/**
 * 列表更多界面
 */
public class LandListPresenter extends BaseViewModel {
    // page mode
    private static final int PAGE_MODE_LOAD = 0;

    // request flags
    private static final int REQUEST_START = 0;
    private static final int REQUEST_MORE = 1;
    /**
     * Kinds 2 and 3 both fetch the row range firstIndex..lastIndex again and overwrite those rows
     * in place; kind 2 also gets the startup delay in getRequestDelay.
     */
    private static final int REQUEST_FS_REFRESH = 2;
    private static final int REQUEST_PD_REFRESH = 3;

    // refresh flags
    private static final int REFRESH_NONE = 0;

    // page mode
    private int pageMode = PAGE_MODE_LOAD;

    /**
     * Set by callers; any value other than REFRESH_NONE, together with a page mode other than
     * load, makes shouldFilter drop range-refresh replies.
     */
    private int refreshFlag = REFRESH_NONE;

    /**
     * Inclusive row bounds for range refreshes, set through setPageMode; reset restores 0..30,
     * which is 31 rows.
     */
    private int firstIndex;

    private int lastIndex = 30;

    // request params
    private int requestFlag = -1; // 请求类型 -1：空闲 0：刷新 1：加载更多 2、3：刷新可见区域

    /**
     * Offset and count of the last request built; handleResult uses beginPosition to place
     * range-refresh rows and limitSize to detect a short last page.
     */
    private int beginPosition = 0;
    private int limitSize = 30;

    /**
     * Keyed by goods id and filled only for goods that DataUtils.isHK accepts, so parseResponse
     * can reuse those items instead of building new ones.
     */
    private ConcurrentHashMap<Integer, GoodsListItem> goodsCache;
    //规则集合
    private List<FieldModel> fieldModels;

    //字段名字
    private List<String> fieldNames;

    /**
     * Supplies market, category, paging, sort and extra payload for every request; dispatchRequest
     * sends nothing while it is null.
     */
    private RequestOption requestOption;

    /**
     * The same list instance is handed to the adapter in initData, so it is only ever changed in
     * place with clear, addAll and set, never replaced.
     */
    public List<GoodsListItem> goodsList;

    public LandGoodsAdapter adapter;

    /**
     * Assigned from outside; onLoadFailed calls it without a null check, so it must be set before
     * any request ends.
     */
    public LandTrendRefresher trendRefresher;

    public LandListPresenter(Bundle bundle) {
        super(bundle);
    }

    /**
     * 初始化界面数据
     */
    @Override
    public void initData() {
        Bundle arg = getBundle();
        // Everything below runs only when the bundle carries a request option; otherwise the
        // lists, the cache and the adapter stay null.
        if (arg != null
                && arg.containsKey("key_request_option")) {
            fieldNames = new ArrayList<>();
            fieldModels = new ArrayList<FieldModel>();
            goodsList = new ArrayList<GoodsListItem>();
            goodsCache = new ConcurrentHashMap<>();
            requestOption = arg.getParcelable("key_request_option");
            // loadFieldModels reads requestOption and fills the lists just created, so it has to
            // come after them.
            loadFieldModels();
            // Row height is the screen height minus a dimension resource, divided by 7.
            adapter = new LandGoodsAdapter(goodsList,
                    (DataModule.SCREEN_HEIGHT - ResUtil.getRDimensionPixelSize(2131166656)) / 7,
                    2);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * 清空缓存
     */
    public void clearCache() {
        if (goodsCache != null) {
            goodsCache.clear();
        }
    }

    public void setRequestOption(RequestOption option) {
        this.requestOption = option;
    }

    /**
     * 加载规则集合
     */
    public void loadFieldModels() {
        // The sorted field keys depend on market, keyword and version; key "70" is dropped unless
        // the user holds the CPX authority.
        String[] fields = FieldKeyHelper.getSortedFieldKeys(requestOption.market,
                requestOption.keyword, requestOption.version);
        boolean checkStockScore = AccessManager.getInstance().hasPermission(
                AccessManager.authorityCodes.get("CPX"));
        fieldNames.clear();
        fieldModels.clear();
        // No scheduler is set on this chain, so subscribe runs synchronously and fieldModels is
        // filled before the insert below.
        Observable.fromArray(fields).filter(s -> {
            if (s.equals(String.valueOf(70)) && !checkStockScore) {
                return false;
            } else {
                return true;
            }
        }).toList().map(values -> {
            return FieldKeyHelper.toFieldModels(values);
        }).subscribe(models -> {
            appendModels(models);
        });
        // 分时预览
        fieldModels.add(2, new FieldModel(-60001, "分时预览"));
        // fieldNames mirrors fieldModels index for index, and it is built after the insert so the
        // preview column is included.
        for (int i = 0; i < fieldModels.size(); i++) {
            fieldNames.add(fieldModels.get(i).getName());
        }
        // Rows built against the previous column set are discarded.
        goodsList.clear();
    }

    private void appendModels(List list) throws Exception {
        fieldModels.addAll(list);
    }

    public void requestIfIdle() {
        // Starts only when no request is in flight and the page is in load mode, and marks the
        // request as kind 2.
        if (requestFlag == -1 && pageMode == PAGE_MODE_LOAD) {
            requestFlag = 2;
            if (dispatchRequest(new Observer() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(Object o) {
                    // The result is handled like an error: onLoadFailed returns the flag to idle
                    // and refreshes the trend lines.
                    onLoadFailed();
                }

                @Override
                public void onError(Throwable e) {
                    onLoadFailed();
                }

                @Override
                public void onComplete() {
                }
            }) < 0) {
                onLoadFailed();
            }
        }
    }

    /**
     * 刷新
     */
    public void requestRefresh(Observer observer) {
        cancelAll();
        requestFlag = 0;
        if (dispatchRequest(observer) < 0) {
            onLoadFailed();
        }
    }

    /**
     * 加载更多
     */
    public void requestMore(Observer observer) {
        cancelAll();
        requestFlag = 1;
        if (dispatchRequest(observer) < 0) {
            onLoadFailed();
        }
    }

    /**
     * 排序并请求
     */
    public void sortAndRequest(int fidx, int symbol, Observer observer) {
        cancelAll();

        // Kind 0 restarts at offset 0, so the re-sorted page replaces the old rows.
        requestFlag = 0;
        if (requestOption.sort == null) {
            requestOption.sort = new RequestOption.RequestSort();
        }
        // symbol 4 clears sorting through the -99999 value, for which the request builders attach
        // no sort option; symbol 2 sorts descending and any other value sorts ascending. Example:
        // fidx 5 with symbol 2 gives sortField 5 and ascending false.
        if (symbol == 4) {
            requestOption.sort.sortField = -99999;
        } else {
            requestOption.sort.sortField = fidx;
            if (symbol == 2) {
                requestOption.sort.ascending = false;
            } else {
                requestOption.sort.ascending = true;
            }
        }
        if (dispatchRequest(observer) < 0) {
            onLoadFailed();
        }
    }

    /**
     * 获取字段名
     */
    public List<String> getFieldNames() {
        return fieldNames;
    }

    /**
     * 获取字段模型
     */
    public List<FieldModel> getFieldModels() {
        return fieldModels;
    }

    /**
     * 重置参数
     */
    public void reset() {
        // Keeps requestOption but empties the columns, so they stay empty until loadFieldModels is
        // called again.
        disposeAll();

        requestFlag = -1;

        fieldNames.clear();
        fieldModels.clear();

        goodsList.clear();

        pageMode = PAGE_MODE_LOAD;
        refreshFlag = REFRESH_NONE;

        firstIndex = 0;
        lastIndex = 30;

        clearCache();
    }

    /**
     * Only load mode stores the new visible range and schedules a range refresh; any other mode
     * only records the mode, which shouldFilter then checks.
     */
    public void setPageMode(int pageMode, int firstIndex, int lastIndex) {
        this.pageMode = pageMode;
        if (pageMode == PAGE_MODE_LOAD) {
            this.firstIndex = firstIndex;
            this.lastIndex = lastIndex;
            scheduleRequest();
        }
    }

    public void setRefreshFlag(int refreshFlag) {
        this.refreshFlag = refreshFlag;
    }

    /**
     * 包含分类列表的请求
     */
    private void requestWithClassTypes(final Observer observer) {
        SortedListRequest.SortedList_Request request = new SortedListRequest.SortedList_Request();
        request.fieldsId = buildFieldIds();
        // -99999 means unsorted, so no sort option is attached.
        if (requestOption.sort.sortField != -99999) {
            SortedListRequest.SortedList_Request.SortOptions sChouma = new SortedListRequest.SortedList_Request.SortOptions();
            sChouma.setSortField(requestOption.sort.sortField);
            sChouma.setSortAsce(requestOption.sort.ascending);
            request.sortOption = sChouma;
        }

        // Offsets by kind: a start request begins at 0, a more request continues at the current
        // row count, and a range refresh covers firstIndex..lastIndex inclusive. Example: rows
        // 5..20 give begin 5 and limit 16; with 60 rows loaded, a more request begins at 60.
        if (requestFlag == REQUEST_START) {
            beginPosition = 0;
            limitSize = requestOption.pageSize;
        } else if (requestFlag == REQUEST_MORE) {
            beginPosition = goodsList.size();
            limitSize = requestOption.pageSize;
        } else if (requestFlag == REQUEST_FS_REFRESH || requestFlag == REQUEST_PD_REFRESH) {
            beginPosition = firstIndex;
            limitSize = lastIndex - firstIndex + 1;
        }
        request.setBeginPosition(beginPosition);
        request.setLimitSize(limitSize);

        SortedListRequest.SortedList_Request.ClassTypeList sc = null;
        try {
            // The class type list is read from the option's extraData; if it fails to parse, sc
            // stays null and nothing is sent, so the observer receives no callback.
            sc = SortedListRequest.SortedList_Request.ClassTypeList.parseFrom(requestOption.extraData);
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        }

        if (sc != null) {
            request.setSystem(sc);

            HttpRequest httpRequest = new HttpRequest<>();
            httpRequest.setProtobufBody(request);
            httpRequest.applyConfig(ProtocolIDs.Normal.SORT_LIST);
            httpRequest.setContentType("application/x-protobuf-v3");
            sendRequest(httpRequest, observer);
        }
    }

    /**
     * 包含代码列表的请求
     */
    private void requestWithGoodsList(final Observer observer) {
        // Sends an explicit list of goods ids, always from offset 0; dispatchRequest has set
        // pageSize to the number of ids, so all of them come back in one page.
        SortedListRequest.SortedList_Request request = new SortedListRequest.SortedList_Request();

        SortedListRequest.SortedList_Request.GoodsList fg = new SortedListRequest.SortedList_Request.GoodsList();
        fg.goodsId = requestOption.fieldIds;
        request.setCustom(fg);

        request.fieldsId = buildFieldIds();
        if (requestOption.sort.sortField != -99999) {
            SortedListRequest.SortedList_Request.SortOptions sChouma = new SortedListRequest.SortedList_Request.SortOptions();
            sChouma.setSortField(requestOption.sort.sortField);
            sChouma.setSortAsce(requestOption.sort.ascending);
            request.sortOption = sChouma;
        }

        beginPosition = 0;
        limitSize = requestOption.pageSize;
        request.setBeginPosition(0);
        request.setLimitSize(limitSize);

        HttpRequest httpRequest = new HttpRequest<>();
        httpRequest.setProtobufBody(request);
        httpRequest.applyConfig(ProtocolIDs.Normal.SORT_LIST);
        httpRequest.setContentType("application/x-protobuf-v3");
        sendRequest(httpRequest, observer);
    }

    private void requestDefault(final Observer observer) {
        // Uses the same offset rules as requestWithClassTypes, but passes requestOption.count
        // instead of a class type list.
        SortedListRequest.SortedList_Request request = new SortedListRequest.SortedList_Request();
        request.fieldsId = buildFieldIds();
        if (requestOption.sort.sortField != -99999) {
            SortedListRequest.SortedList_Request.SortOptions sChouma = new SortedListRequest.SortedList_Request.SortOptions();
            sChouma.setSortField(requestOption.sort.sortField);
            sChouma.setSortAsce(requestOption.sort.ascending);
            request.sortOption = sChouma;
        }

        if (requestFlag == REQUEST_START) {
            beginPosition = 0;
            limitSize = requestOption.pageSize;
        } else if (requestFlag == REQUEST_MORE) {
            beginPosition = goodsList.size();
            limitSize = requestOption.pageSize;
        } else if (requestFlag == REQUEST_FS_REFRESH || requestFlag == REQUEST_PD_REFRESH) {
            beginPosition = firstIndex;
            limitSize = lastIndex - firstIndex + 1;
        }
        request.setBeginPosition(beginPosition);
        request.setLimitSize(limitSize);
        request.setGoods(requestOption.count);

        HttpRequest httpRequest = new HttpRequest<>();
        httpRequest.setProtobufBody(request);
        httpRequest.applyConfig(ProtocolIDs.Normal.SORT_LIST);
        httpRequest.setContentType("application/x-protobuf-v3");
        sendRequest(httpRequest, observer);
    }

    /**
     * 构造字段ID
     */
    private int[] buildFieldIds() {
        int size;
        // Puts the column params first, then six fixed ids, plus two more for market 122. Example:
        // 10 columns in market 122 give 18 ids, with ids[10..17] fixed; in other markets they give
        // 16.
        if (requestOption.market == 122) {
            size = fieldModels.size() + 8;
        } else {
            size = fieldModels.size() + 6;
        }
        int[] ids = new int[size];
        for (int i = 0; i < fieldModels.size(); i++) {
            ids[i] = fieldModels.get(i).getParam();
        }
        ids[fieldModels.size()] = 1;
        ids[fieldModels.size() + 1] = 84;
        ids[fieldModels.size() + 2] = 106;
        ids[fieldModels.size() + 3] = 107;
        ids[fieldModels.size() + 4] = 1065;
        ids[fieldModels.size() + 5] = -56;
        if (requestOption.market == 122) {
            ids[fieldModels.size() + 6] = -11;
            ids[fieldModels.size() + 7] = -5;

        }
        return ids;
    }

    private void scheduleRequest() {
        if (requestFlag == -1) {
            // The Handler binds to the calling thread's Looper, so this must run on a Looper
            // thread. Idleness is checked now, but the flag is set when the runnable fires 200 ms
            // later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    requestFlag = REQUEST_PD_REFRESH;
                    if (dispatchRequest(new Observer() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Object o) {
                            onLoadFailed();
                        }

                        @Override
                        public void onError(Throwable e) {
                            onLoadFailed();
                        }

                        @Override
                        public void onComplete() {

                        }
                    }) < 0) {
                        onLoadFailed();
                    }
                }
            }, 200);
        }
    }

    /**
     * 结束请求并刷新分时
     */
    public void onLoadFailed() {
        // The internal observers call this for both results and errors, so it is the common end of
        // a request: the flag goes back to idle and the visible trend lines are requested.
        requestFlag = -1;
        trendRefresher.requestRefresh();
    }

    private long getRequestDelay() {
        // Evaluated once, when sendRequest builds its chain, so it sees the flag set before
        // dispatch; kind 2 or an empty list gets DataModule.G_DELAY_REQ_TIME, and every other case
        // gets no delay.
        if (requestFlag == REQUEST_FS_REFRESH || goodsList.size() == 0) {
            return DataModule.G_DELAY_REQ_TIME;
        }
        return 0;
    }

    private Observable<List<GoodsListItem>> parseResponse(HttpRequest httpRequest) throws Exception {
        byte[] body = httpRequest.getResponseBody();
        try {
            BaseResponse.Base_Response br = BaseResponse.Base_Response.parseFrom(body);
            int code = br.result.getCode();
            // A non-zero result code becomes ApiException(-1) with the code in its message; a body
            // that fails to parse becomes ApiException(-200001).
            if (code == 0) {
                SortedListResponse.SortedList_Response response = SortedListResponse.SortedList_Response.parseFrom(br.detail.getValue());
                int length = response.valueList.length;
                List<GoodsListItem> models = new ArrayList<>(length);
                for (int i = 0; i < length; i++) {
                    int goodsId = response.valueList[i].getGoodsId();
                    int exchange = response.valueList[i].getExchange();
                    long category = response.valueList[i].getCategory();
                    // A cached item is reused as it is, so its values do not change from this
                    // reply until the cache is cleared.
                    if (DataUtils.isHK(exchange, category)
                            && goodsCache.get(goodsId) != null) {
                        models.add(goodsCache.get(goodsId));
                    } else {
                        Goods goods = new Goods(goodsId, exchange, category);
                        // Values are paired by index with the field ids the server returns in
                        // requestParams.
                        for (int j = 0; j < response.requestParams.fieldsId.length; j++) {
                            goods.setValue(
                                    response.requestParams.fieldsId[j],
                                    response.valueList[i].fieldValue[j]);
                        }
                        GoodsListItem model = new GoodsListItem(goods, fieldModels);
                        if (DataUtils.isHK(exchange, category)) {
                            goodsCache.put(goodsId, model);
                        }
                        models.add(model);
                    }
                }
                return Observable.just(models);
            }
            String errMsg = "listmore req err:" + code;
            return Observable.error(new ApiException(-1, errMsg));
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
            return Observable.error(new ApiException(-200001, "listmore pb err:"
                    + e.getMessage()));
        }
    }

    private boolean shouldFilter(List list) throws Exception {
        boolean pass = true;
        // Returns true to keep the reply; a range-refresh reply is dropped when the page is not in
        // load mode and a refresh flag is set, so it cannot overwrite rows.
        if (pageMode != PAGE_MODE_LOAD
                && refreshFlag != REFRESH_NONE
                && (requestFlag == REQUEST_FS_REFRESH || requestFlag == REQUEST_PD_REFRESH)) {
            pass = false;
            Logger.log("filter return false ->mRequestFlag:" + requestFlag);
        }
        return pass;
    }

    private Observable<ApiResult> handleResult(List list) throws Exception {
        ApiResult apiResult = new ApiResult();
        if (list == null) {
            // data invalid
            apiResult.code = -1;
            return Observable.just(apiResult);
        }
        // An empty reply changes no rows.
        if (list.size() > 0) {
            if (requestFlag == REQUEST_START) {
                goodsList.clear();
                goodsList.addAll(list); // refresh
            } else if (requestFlag == REQUEST_MORE) {
                goodsList.addAll(list); // load more
            } else if (requestFlag == REQUEST_FS_REFRESH
                    || requestFlag == REQUEST_PD_REFRESH) {
                for (int i = 0; i < list.size(); i++) { // refresh
                    int index = beginPosition + i;
                    // Range-refresh rows past the current list length are ignored, not appended.
                    if (goodsList.size() > index) {
                        goodsList.set(index, (GoodsListItem) list.get(i));
                    }
                }
            }
        }
        // Range refreshes always report 0. For start and more requests, code 101 marks a page
        // shorter than requested: with a limit of 30, 12 rows give 101 and 30 rows give 0.
        if ((requestFlag == REQUEST_FS_REFRESH || requestFlag == REQUEST_PD_REFRESH)) {
            apiResult.code = 0;
        } else {
            if (list.size() < limitSize) {
                apiResult.code = 101;
            } else {
                apiResult.code = 0;
            }
        }

        // Runs on the main thread because of observeOn in sendRequest, as adapter notifications
        // must.
        adapter.notifyDataSetChanged();
        return Observable.just(apiResult);
    }

    private void sendRequest(HttpRequest httpRequest, Observer observer) {
        // Order matters: parse, drop filtered replies, delay, then switch to the main thread
        // before handleResult changes goodsList and notifies the adapter.
        requestWithTag(httpRequest, AppContextHolder.getHost())
                .flatMap(this::parseResponse)
                .filter(this::shouldFilter)
                .delay(getRequestDelay(), TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(this::handleResult)
                .subscribe(observer);
    }

    /**
     * 根据不同类型的市场请求不同的数据
     *
     * @param observer 观察者
     * @return 结果码
     */
    public int dispatchRequest(final Observer observer) {
        // Returns -1 when nothing can be sent, meaning no option, or category 3 without ids; the
        // callers then call onLoadFailed. Any category other than 1, 2 or 3 sends nothing yet
        // still returns 0.
        if (requestOption == null) {
            return -1;
        }
        // The builders read sort.sortField, so a default sort is created first.
        if (requestOption.sort == null) {
            requestOption.sort = new RequestOption.RequestSort();
        }
        switch (requestOption.category) {
            case 1:
                requestWithClassTypes(observer);
                break;
            case 2:
                requestDefault(observer);
                break;
            case 3:
                if (requestOption.fieldIds == null) {
                    return -1;
                }
                // Category 3 asks for exactly as many rows as there are goods ids.
                requestOption.setPageSize(requestOption.fieldIds.length);
                requestWithGoodsList(observer);
                break;
        }
        return 0;
    }
}
