/*
 * Backs a landscape goods list with paged, sortable rows fetched as protobuf over HTTP. initData
 * must run first: it builds the column list (fieldModels and names), the bound items list and the
 * adapter. Each loading entry point sets requestMode and calls dispatchRequest, which picks a
 * builder by requestOption.category. Every builder ends in sendRequest, whose chain parses the
 * response, drops stale window results, delays, then writes rows on the main thread. requestMode,
 * beginPosition and limitSize are shared between building the request and applying its result, so
 * a newer call overwrites what an older response will be applied with.
 */
package cn.galvizo.acg.act.market.land;

import android.os.Bundle;
import android.os.Handler;

import androidx.databinding.ObservableArrayList;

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
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiException;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;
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

public class LandListMoreViewModel extends BaseViewModel {

    /**
     * Page state set by setPageWindow; 0 allows loadInitial and scheduleInitialLoad, and any other
     * value makes shouldDeliverResult drop window results (modes 2 and 3) once columnCount is
     * non-zero.
     */
    private int loadStage;
    /**
     * First and last visible row of the window (inclusive); modes 2 and 3 request exactly this
     * range.
     */
    private int startPosition;
    private int windowEnd;
    /**
     * Range of the last built request; buildResultPage reads both, so they must describe the
     * request whose result is being applied.
     */
    private int beginPosition;
    private int limitSize;
    private int columnCount;
    /**
     * -1 is set by the constructor and onRequestFailed and is the only value that lets loadInitial
     * and scheduleInitialLoad start; 0 refresh, 1 load more, 2 first screen or tab switch, 3
     * delayed window load.
     */
    private int requestMode;
    private List<String> names;
    private List<FieldModel> fieldModels;
    public ObservableArrayList<GoodsListItem> items;
    public LandTabAdapter adapter;
    private RequestOption requestOption;

    public LandTrendRefresher callback;

    /**
     * Reuses row objects for goods that DataUtils.isHK accepts, keyed by goods id, so repeated
     * responses keep the same instance; emptied by clearCache.
     */
    private ConcurrentHashMap<Integer, GoodsListItem> goodsCache;

    public LandListMoreViewModel(Bundle bundle) {
        super(bundle);
        loadStage = 0;
        columnCount = 0;
        windowEnd = 30;
        requestMode = -1;
        beginPosition = 0;
        limitSize = 30;
    }

    @Override
    public void initData() {
        // Without the "key_request_option" entry nothing is built, requestOption stays null and
        // dispatchRequest returns -1 for every call.
        Bundle b = getBundle();
        if (b != null && b.containsKey("key_request_option")) {
            goodsCache = new ConcurrentHashMap<>();
            requestOption = b.getParcelable("key_request_option");
            String[] keys = FieldKeyHelper.getSortedFieldKeys(requestOption.market, requestOption.keyword, requestOption.version);
            boolean authCPX = AccessManager.getInstance().hasPermission(AccessManager.authorityCodes.get("CPX"));
            names = new ArrayList<>();
            fieldModels = new ArrayList<>();

            // Drops the key equal to "70" unless the CPX authority is held. The chain has no
            // scheduler, so it runs synchronously and fieldModels is filled before the insert
            // position is read below.
            Observable
                    .fromArray(keys)
                    .filter(s -> !s.equals(String.valueOf(70)) || authCPX)
                    .toList()
                    .map(strings -> FieldKeyHelper.toFieldModels(strings))
                    .subscribe(this::appendFieldModels);

            // The extra column goes at index 1, or at index 2 when there are more than two models
            // and the second one's param is 6.
            int insertPos = 1;
            if (fieldModels.size() > 2 && 6 == fieldModels.get(1).getParam()) {
                insertPos = 2;
            }

            //市场0x7f时不插入分时预览列
            if (requestOption.market != 0x7f) {
                //列表插数据
                FieldModel fieldModel = new FieldModel(-60001, "分时预览");
                fieldModels.add(insertPos, fieldModel);
            }

            // names is filled after the insert so that names.get(i) always labels
            // fieldModels.get(i).
            for (int i = 0; i < fieldModels.size(); i++) {
                names.add(fieldModels.get(i).getName());
            }
            items = new ObservableArrayList<>();
            // The adapter receives the same insert position so it knows which column is the
            // inserted one.
            adapter = new LandTabAdapter(items, DataModule.SCREEN_HEIGHT / 7, insertPos);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }

    public void clearCache() {
        if (goodsCache != null) {
            goodsCache.clear();
        }
    }

    /**
     * 触发首次加载
     */
    public void loadInitial() {
        // Runs only while no load is pending and the page is in stage 0; the observer routes both
        // onNext and onError to onRequestFailed, which returns requestMode to -1.
        if (requestMode == -1 && loadStage == 0) {
            requestMode = 2;
            if (dispatchRequest(new Observer<Object>() {
                @Override
                public void onSubscribe(Disposable s) {

                }

                @Override
                public void onNext(Object o) {
                    onRequestFailed();
                }

                @Override
                public void onError(Throwable t) {
                    onRequestFailed();
                }

                @Override
                public void onComplete() {

                }
            }) < 0) {
                onRequestFailed();
            }
        }
    }

    /**
     * 下拉刷新
     */
    public void refresh(Observer observer) {
        // Mode 0 makes the builders request from position 0 with pageSize rows, and
        // buildResultPage replaces the whole list.
        cancelAll();
        requestMode = 0;
        if (dispatchRequest(observer) < 0) {
            onRequestFailed();
        }
    }

    /**
     * 加载更多
     */
    public void loadMore(Observer observer) {
        // Mode 1 requests pageSize rows starting at items.size(), and buildResultPage appends
        // them.
        cancelAll();
        requestMode = 1;
        if (dispatchRequest(observer) < 0) {
            onRequestFailed();
        }
    }

    /**
     * 排序并加载
     */
    public void sortBy(int index, int sortType, Observer observer) {
        // Sorting restarts at the top in refresh mode. sortType 4 stores the -99999 sentinel,
        // which makes every builder omit sortOption; 2 means descending and any other value
        // ascending.
        cancelAll();
        requestMode = 0;
        if (requestOption.sort == null) {
            requestOption.sort = new RequestOption.RequestSort();
        }
        if (sortType == 4) {//取消排序
            requestOption.sort.sortField = -99999;
        } else {
            requestOption.sort.sortField = index;
            if (sortType == 2) {//降序
                requestOption.sort.ascending = false;
            } else {
                requestOption.sort.ascending = true;
            }
        }
        if (dispatchRequest(observer) < 0) {
            onRequestFailed();
        }
    }

    public List<String> getNames() {
        return names;
    }

    public List<FieldModel> getFieldModels() {
        return fieldModels;
    }

    /**
     * Requested ids are the column params in column order, then six fixed ids, plus two more for
     * market 0x7a. Example: 5 columns give an array of 11 with the fixed ids at indices 5 to 10;
     * for market 0x7a the array has 13.
     */
    private int[] buildFieldIds() {
        int othersDataCount = 6;
        if (requestOption.market == 0x7a) {//该市场额外获取两个字段
            othersDataCount = 8;
        }
        int[] fids = new int[fieldModels.size() + othersDataCount];
        for (int i = 0; i < fieldModels.size(); i++) {
            fids[i] = fieldModels.get(i).getParam();
        }
        //追加需要额外获取的字段
        fids[fieldModels.size()] = 1;
        fids[fieldModels.size() + 1] = 84;
        fids[fieldModels.size() + 2] = 106;
        fids[fieldModels.size() + 3] = 107;
        fids[fieldModels.size() + 4] = 1065;
        fids[fieldModels.size() + 5] = -56;
        if (requestOption.market == 0x7a) {//该市场额外获取两个字段
            fids[fieldModels.size() + 6] = -11;
            fids[fieldModels.size() + 7] = -5;
        }
        return fids;
    }

    /**
     * 按请求类别发送请求，参数不全时返回-1
     */
    public int dispatchRequest(Observer observer) {
        if (requestOption == null) {
            return -1;
        }

        // The builders read sort.sortField without a null check, so an empty sort is created here
        // first.
        if (requestOption.sort == null) {
            requestOption.sort = new RequestOption.RequestSort();
        }
        switch (requestOption.category) {
            case 1://规则系统
                requestClassTypeList(observer);
                break;
            case 2:
                requestSortedList(observer);
                break;
            case 3://自定义商品列表
                // Category 3 needs fieldIds; its page size is set to their count so one request
                // covers the whole custom list. An unknown category sends nothing yet still
                // returns 0.
                if (requestOption.fieldIds == null) {
                    return -1;
                }
                requestOption.setPageSize(requestOption.fieldIds.length);
                requestGoodsList(observer);
                break;
            default:
                break;
        }
        return 0;
    }

    /**
     * 重置请求状态并通知刷新
     */
    public void onRequestFailed() {
        // Setting -1 reopens loadInitial and scheduleInitialLoad before the owner is asked to
        // refresh through callback.
        requestMode = -1;
        callback.requestRefresh();
    }

    /**
     * 设置有效窗口，并切换页面状态
     */
    public void setPageWindow(int stage, int start, int end) {
        // The stage is always stored, but only stage 0 records a new window and schedules a load.
        loadStage = stage;
        if (stage == 0) {
            startPosition = start;
            windowEnd = end;
            //触发首次加载
            scheduleInitialLoad();
        }
    }

    /**
     * 首屏请求或列表为空时延迟返回结果
     */
    private long getRequestDelay() {
        // Evaluated when sendRequest builds its chain, so it reflects the mode and list size at
        // send time, not when the response arrives.
        if (requestMode == 2 || items.size() == 0) {
            return DataModule.G_DELAY_REQ_TIME;
        } else {
            return 0;
        }
    }

    /**
     * 延时200毫秒后请求当前可见窗口的数据
     */
    private void scheduleInitialLoad() {
        // Skipped while another load is pending; after 200 ms the request goes out in mode 3 with
        // the window captured then.
        if (requestMode == -1) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    requestMode = 3;
                    if (dispatchRequest(new Observer<Object>() {
                        @Override
                        public void onSubscribe(Disposable s) {

                        }

                        @Override
                        public void onNext(Object o) {
                            onRequestFailed();
                        }

                        @Override
                        public void onError(Throwable t) {
                            onRequestFailed();
                        }

                        @Override
                        public void onComplete() {

                        }
                    }) < 0) {
                        onRequestFailed();
                    }
                }
            }, 200L);
        }
    }

    private void requestSortedList(Observer<Object> observer) {
        SortedListRequest.SortedList_Request request = new SortedListRequest.SortedList_Request();
        int[] fids = buildFieldIds();
        request.fieldsId = fids;
        if (requestOption.sort.sortField != -99999) {
            SortedListRequest.SortedList_Request.SortOptions sortOptions = new SortedListRequest.SortedList_Request.SortOptions();
            sortOptions.setSortField(requestOption.sort.sortField);
            sortOptions.setSortAsce(requestOption.sort.ascending);
            request.sortOption = sortOptions;
        }

        // Window modes fetch windowEnd - startPosition + 1 rows; for a window of 10 to 25 that is
        // 16 rows starting at 10.
        switch (requestMode) {
            case 0://下拉刷新
                beginPosition = 0;
                limitSize = requestOption.pageSize;
                break;
            case 1://加载更多
                beginPosition = items.size();
                limitSize = requestOption.pageSize;
                break;
            case 2://首屏or标签页切换
            case 3://延时触发
                beginPosition = startPosition;
                limitSize = windowEnd - startPosition + 1;
                break;
        }
        request.setBeginPosition(beginPosition);
        request.setLimitSize(limitSize);

        request.setGoods(requestOption.count);

        HttpRequest httpRequest = new HttpRequest();
        httpRequest.setProtobufBody(request);
        httpRequest.applyConfig(ProtocolIDs.Normal.SORT_LIST);
        httpRequest.setContentType("application/x-protobuf-v3");

        sendRequest(httpRequest, observer);
    }

    private void requestClassTypeList(Observer<Object> observer) {
        SortedListRequest.SortedList_Request request = new SortedListRequest.SortedList_Request();
        int[] fids = buildFieldIds();
        request.fieldsId = fids;
        if (requestOption.sort.sortField != -99999) {
            SortedListRequest.SortedList_Request.SortOptions sortOptions = new SortedListRequest.SortedList_Request.SortOptions();
            sortOptions.setSortField(requestOption.sort.sortField);
            sortOptions.setSortAsce(requestOption.sort.ascending);
            request.sortOption = sortOptions;
        }

        switch (requestMode) {
            case 0://下拉刷新
                beginPosition = 0;
                limitSize = requestOption.pageSize;
                break;
            case 1://加载更多
                beginPosition = items.size();
                limitSize = requestOption.pageSize;
                break;
            case 2://首屏or标签页切换
            case 3://延时触发
                beginPosition = startPosition;
                limitSize = windowEnd - startPosition + 1;
                break;
            default:
                break;
        }
        request.setBeginPosition(beginPosition);
        request.setLimitSize(limitSize);

        // A parse failure leaves system null and no request is sent, so the observer receives
        // nothing.
        SortedListRequest.SortedList_Request.ClassTypeList system = null;
        try {
            system = SortedListRequest.SortedList_Request.ClassTypeList.parseFrom(requestOption.extraData);
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        }
        if (system != null) {
            request.setSystem(system);
            HttpRequest httpRequest = new HttpRequest();
            httpRequest.setProtobufBody(request);
            httpRequest.applyConfig(ProtocolIDs.Normal.SORT_LIST);
            httpRequest.setContentType("application/x-protobuf-v3");

            sendRequest(httpRequest, observer);
        }
    }

    private void requestGoodsList(Observer<Object> observer) {
        SortedListRequest.SortedList_Request request = new SortedListRequest.SortedList_Request();

        SortedListRequest.SortedList_Request.GoodsList customList = new SortedListRequest.SortedList_Request.GoodsList();
        customList.goodsId = requestOption.fieldIds;
        request.setCustom(customList);

        int[] fids = buildFieldIds();
        request.fieldsId = fids;
        if (requestOption.sort.sortField != -99999) {
            SortedListRequest.SortedList_Request.SortOptions sortOptions = new SortedListRequest.SortedList_Request.SortOptions();
            sortOptions.setSortField(requestOption.sort.sortField);
            sortOptions.setSortAsce(requestOption.sort.ascending);
            request.sortOption = sortOptions;
        }
        // The custom list always starts at 0 with pageSize rows, whatever requestMode is.
        beginPosition = 0;
        limitSize = requestOption.pageSize;

        request.setBeginPosition(beginPosition);
        request.setLimitSize(limitSize);

        HttpRequest httpRequest = new HttpRequest();
        httpRequest.setProtobufBody(request);
        httpRequest.applyConfig(ProtocolIDs.Normal.SORT_LIST);
        httpRequest.setContentType("application/x-protobuf-v3");

        sendRequest(httpRequest, observer);
    }

    private void sendRequest(HttpRequest httpRequest, Observer<Object> observer) {
        // The order matters: shouldDeliverResult checks the mode at arrival, the delay comes next,
        // and only the last flatMap, on the main thread, touches items and the adapter.
        requestWithTag(httpRequest, AppContextHolder.get())
                .flatMap(httpResponse -> parseResponse(httpResponse))
                .filter(integerList -> shouldDeliverResult(integerList))
                .delay(getRequestDelay(), TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(integerList -> buildResultPage(integerList))
                .subscribe(observer);
    }

    /**
     * 解析排序列表响应，返回码非0或解析失败时发出错误；港股条目复用缓存
     */
    private Observable<List<GoodsListItem>> parseResponse(HttpRequest httpResponse) throws Exception {
        // A non-zero result code or any protobuf parse failure becomes an ApiException error and
        // reaches the observer's onError.
        byte[] in = httpResponse.getBody();
        try {
            BaseResponse.Base_Response data = BaseResponse.Base_Response.parseFrom(in);
            int code = data.result.getCode();
            if (code == 0) {//success
                SortedListResponse.SortedList_Response response = SortedListResponse.SortedList_Response.parseFrom(data.detail.getValue());
                List<GoodsListItem> goodsItems = new ArrayList<>(response.valueList.length);
                for (int i = 0; i < response.valueList.length; i++) {
                    int goodsID = response.valueList[i].getGoodsId();
                    int inner = response.valueList[i].getExchange();
                    long seat = response.valueList[i].getCategory();
                    if (DataUtils.isHK(inner, seat) && goodsCache.get(goodsID) != null) {
                        goodsItems.add(goodsCache.get(goodsID));
                    } else {
                        Goods g = new Goods(goodsID, inner, seat);
                        // fieldValue[j] belongs to the id at requestParams.fieldsId[j], so each
                        // value is stored under the id the server echoed back.
                        for (int j = 0; j < response.requestParams.fieldsId.length; j++) {
                            g.setValue(response.requestParams.fieldsId[j], response.valueList[i].fieldValue[j]);
                        }
                        GoodsListItem item = new GoodsListItem(g, fieldModels);
                        if (DataUtils.isHK(inner, seat)) {
                            goodsCache.put(goodsID, item);
                        }
                        goodsItems.add(item);
                    }
                }
                return Observable.just(goodsItems);
            }
            return Observable.error(new ApiException(-1, "listmore req err:" + code));
        } catch (InvalidProtocolBufferNanoException e1) {
            e1.printStackTrace();
            return Observable.error(new ApiException(-200001, "listmore pb err:" + e1.getMessage()));
        }
    }

    private boolean shouldDeliverResult(List integerList) throws Exception {
        // Results always pass while the page is in stage 0 or has no column count; otherwise
        // window results (modes 2 and 3) are dropped and other modes pass.
        if (loadStage == 0 || columnCount == 0) {
            return true;
        } else if (requestMode == 2 || requestMode == 3) {
            Logger.log("filter return false ->mRequestFlag:" + requestMode);
            return false;
        } else {
            return true;
        }
    }

    /**
     * 按请求模式写入列表数据并生成结果状态
     */
    private Observable<ApiResult> buildResultPage(List integerList) throws Exception {
        ApiResult apiResult = new ApiResult();
        List<GoodsListItem> data = (List<GoodsListItem>) integerList;
        if (data != null) {
            if (data.size() > 0) {
                // Window modes only overwrite rows already present. For example, with
                // beginPosition 10, five results and 12 rows, rows 10 and 11 are replaced and the
                // other three results are discarded.
                switch (requestMode) {
                    case 0://下拉刷新
                        items.clear();
                        items.addAll(data);
                        break;
                    case 1://加载更多
                        items.addAll(data);
                        break;
                    case 2://标签切换
                    case 3://停顿触发
                        //差量更新对应的items局部刷新
                        for (int i = 0; i < data.size(); i++) {
                            int position = beginPosition + i;
                            if (items.size() > position) {
                                items.set(position, data.get(i));
                            }
                        }
                        break;

                }
            }
            // Window loads always report 0. Otherwise, fewer rows than limitSize gives 101; for
            // example, 12 rows against a limit of 30. An empty page also gives 101 when the limit
            // is positive.
            if (requestMode == 2 || requestMode == 3) {
                apiResult.code = 0;
            } else if (data.size() >= limitSize) {
                apiResult.code = 0;
            } else {//小于pageSize，已加载完毕
                apiResult.code = 101;
            }
            //刷新界面
            adapter.notifyDataSetChanged();
        } else {
            // A null list reports -1 and leaves items and the adapter untouched.
            apiResult.code = -1;
        }
        return Observable.just(apiResult);
    }

    /**
     * Receives the filtered column models produced synchronously in initData.
     */
    private void appendFieldModels(List<FieldModel> stringKeys) throws Exception {
        fieldModels.addAll(stringKeys);
    }
}
