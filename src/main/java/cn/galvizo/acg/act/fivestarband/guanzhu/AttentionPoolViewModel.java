/*
 * Backs an attention-pool screen: it fetches the pool's stocks, groups them by selection month and
 * fills a GuanZhuAdapter with the selected month's rows and their market fields. loadAttentionPool
 * and refresh both turn a PageData into a first page of up to 30 rows. When the sort field is the
 * local selection-time field (-40006), rows are sorted in memory and refreshed through GoodsUtil.
 * Otherwise a protobuf sorted-list request is made and its results are written back over the rows.
 * Afterwards, loadMore and reloadList fill further windows of the adapter in place. requestFlag,
 * loadMode and refreshMode gate these calls so that paging does not overlap.
 */
package cn.galvizo.acg.act.fivestarband.guanzhu;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import cn.galvizo.acg.act.market.listmore.FieldKeyHelper;
import cn.galvizo.acg.act.market.listmore.FieldModel;
import cn.galvizo.acg.act.market.listmore.RequestOption;
import cn.galvizo.acg.data.DataModule;
import cn.galvizo.acg.data.protocol.ProtocolIDs;
import cn.galvizo.acg.data.protocol.webapi.fivestarband.AttentionPoolResponse;
import cn.galvizo.acg.data.protocol.webapi.fivestarband.PoolStockInfo;
import cn.galvizo.acg.helper.access.AccessManager;
import cn.galvizo.acg.share.LoadState;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.GoodsUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiException;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;
import cn.galvizo.sky.libs.log.Logger;

import com.alibaba.fastjson.JSONObject;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import nano.BaseResponse;
import nano.SortedListRequest;
import nano.SortedListResponse;

public class AttentionPoolViewModel extends BaseViewModel {

    /**
     * Field ids sent with every request, built lazily by getFieldIds and then reused as is.
     */
    private int[] fieldIds;
    private List<FieldModel> fieldModels;
    private List<String> fieldNames;
    /**
     * Goods ids of the rows in the selected month, in list order; buildRequest pages through this
     * array for the remote sort path.
     */
    private int[] goodsIds;

    /**
     * Gates paging: loadMore only runs while this is 0, and results are filtered out when it and
     * refreshMode are both non-zero during a load-more.
     */
    public int loadMode = 0;
    private int refreshMode = 0;
    // 请求状态：-1 空闲，0 加载列表，2 加载更多
    private int requestFlag = -1;

    public GuanZhuAdapter adapter;
    public ObservableInt sortType; // 刷新数据状态
    public ObservableInt tabIndex;

    public int strategyId;
    public int poolId;

    /**
     * Selection time per row, keyed by buildKey(goodsId, "yy年M月" month); parseSortedResponse and
     * mergeSortedResponse read it back to restore each row's time.
     */
    public Map<String, Long> selectTimes;
    /**
     * Full, unfiltered pool from the last server load; refresh copies it, so month filtering never
     * shrinks it.
     */
    public List<GuanZhuItem> cachedItems;
    /**
     * Month labels in "yy年M月" form, newest first, rebuilt by updateMonthList.
     */
    public List<String> monthList;
    public ObservableField<String> selectedMonth;
    public RequestOption requestOption;

    /**
     * Carries a set of rows together with the selection-time map needed to rebuild them after a
     * sorted-list response.
     */
    public class PageData {
        public List<GuanZhuItem> items;
        public Map<String, Long> selectTimes;
    }

    /**
     * One window of rows from the sorted-list service; startPosition is the adapter index of its
     * first row, recovered from the request tag.
     */
    private class PageResult {
        public List<GuanZhuItem> items;
        public int startPosition;
    }

    private Observable<PageData> loadPageFromData(PageData pageData, String tag) {
        // An empty month turns into an error, so the subscriber's onError runs and applyPage is
        // never reached.
        if (pageData == null || Util.isEmpty(pageData.items)) {
            return Observable.error(new ApiException(-1, "no data"));
        }
        // Sorting by the local time field needs no server ordering, so rows are sorted locally;
        // any other field uses the server's sorted list.
        if (requestOption.sort.sortField == -40006) {
            return loadLocalPage(pageData, tag);
        }
        return loadGoodsBatch(pageData, tag);
    }

    private Observable<PageResult> requestPage(int from, int screenCount) {
        String tag = AppContextHolder.createTag();
        // Pages through the goodsIds field, not through the rows passed around in the stream.
        HttpRequest request = buildRequest(goodsIds, from, screenCount);
        return requestWithTag(request, tag)
                .flatMap(r -> parseSortedResponse(r))
                .observeOn(AndroidSchedulers.mainThread());
    }

    private Observable<PageData> loadGoodsBatch(PageData pageData, String tag) {
        // Asks for all of the month's ids but only the first 30 positions, e.g. 45 ids give a
        // limit of 30 from position 0.
        int length = (pageData.items.size() > 30) ? 30 : pageData.items.size();
        int[] currentGoodsIds = new int[pageData.items.size()];
        for (int i = 0; i < pageData.items.size(); i++) {
            currentGoodsIds[i] = pageData.items.get(i).getGoods().getGoodsId();
        }
        HttpRequest request = buildRequest(currentGoodsIds, 0, length);
        return requestWithTag(request, tag)
                .flatMap(r -> mergeSortedResponse(pageData, r));
    }

    /**
     * Sorts the adapter rows first when refreshing, then sends the goods in [start, min(start +
     * stackSize, size)) to GoodsUtil to be updated. For example, start 20, stackSize 30 and 35
     * rows gives indexes 20 to 34.
     */
    private Observable<List<GuanZhuItem>> updateListGoods(boolean refresh, int start, int stackSize) {

        String tag = AppContextHolder.createTag();

        if (refresh) {
            sortList(adapter.getItems());
            adapter.notifyDataSetChanged();
        }

        List<Goods> goodsModels = new ArrayList<>();

        int screenSize = stackSize;
        if (stackSize + start > adapter.getItems().size()) {
            screenSize = adapter.getItems().size();
        } else {
            screenSize = stackSize + start;
        }

        for (int i = start; i < screenSize; i++) {
            if (adapter.getItems().get(i).getGoods() != null) {
                goodsModels.add(adapter.getItems().get(i).getGoods());
            }
        }

        return GoodsUtil.updateGoodsInfo(this, goodsModels, getFieldIds(), tag, adapter.getItems());
    }

    private Observable<PageData> loadLocalPage(PageData pageData, String tag) {
        return trackTimer(tag)
                .observeOn(Schedulers.io()).flatMap(integer -> updateGoodsInfo(pageData, tag, integer));
    }

    /**
     * Every param except -40006 is included because that field exists only on the client, and four
     * fixed ids are appended after them. Once built, the array is cached, so later changes to
     * fieldModels do not reach it.
     */
    private int[] getFieldIds() {
        if (Util.isEmpty(fieldIds)) {
            List<Integer> fieldIdList = new ArrayList<>();
            for (int i = 0; i < fieldModels.size(); i++) {
                if (fieldModels.get(i).getParam() != -40006) {
                    fieldIdList.add(fieldModels.get(i).getParam());
                }
            }
            fieldIdList.add(1);
            fieldIdList.add(84);
            fieldIdList.add(106);
            fieldIdList.add(107);

            fieldIds = new int[fieldIdList.size()];
            for (int i = 0; i < fieldIdList.size(); i++) {
                fieldIds[i] = fieldIdList.get(i);
            }
        }
        return fieldIds;
    }

    private void sortList(List<GuanZhuItem> list) {
        Collections.sort(list, new Comparator<GuanZhuItem>() {
            @Override
            public int compare(GuanZhuItem o1, GuanZhuItem o2) {
                return compareByTime(o1, o2);
            }
        });
    }

    /**
     * Wraps the ids as a custom goods list, with the shared field ids and a sort option unless the
     * sort field is -99999. The limit is clipped to the ids left, e.g. 45 ids, from 30 and count
     * 30 give a limit of 15.
     */
    private HttpRequest buildRequest(int[] goodsIds, int from, int screenCount) {
        SortedListRequest.SortedList_Request protoReq = new SortedListRequest.SortedList_Request();

        SortedListRequest.SortedList_Request.GoodsList gl = new SortedListRequest.SortedList_Request.GoodsList();
        gl.goodsId = goodsIds;

        protoReq.setCustom(gl);

        protoReq.fieldsId = getFieldIds();
        if (requestOption.sort.sortField != -99999) {
            SortedListRequest.SortedList_Request.SortOptions so = new SortedListRequest.SortedList_Request.SortOptions();
            so.setSortField(requestOption.sort.sortField);
            so.setSortAsce(requestOption.sort.ascending);
            protoReq.sortOption = so;
        }

        protoReq.setBeginPosition(from);
        if (from + screenCount > goodsIds.length) {
            protoReq.setLimitSize(goodsIds.length - from);
        } else {
            protoReq.setLimitSize(screenCount);
        }

        HttpRequest request = new HttpRequest();
        request.setProtobufBody(protoReq);
        request.applyConfig(ProtocolIDs.Normal.SORT_LIST);
        request.setContentType("application/x-protobuf-v3");

        // The begin position travels as the request tag, so parseSortedResponse knows at which
        // adapter index to place the returned rows.
        request.setTag(String.valueOf(from));

        return request;
    }

    /**
     * Returns -1 without subscribing when the adapter is empty; callers use this to reset
     * requestFlag themselves, because the observer would never fire.
     */
    private int requestList(boolean refresh, int start, int end, Observer<ApiResult> observer) {
        if (Util.isEmpty(adapter.getItems())) {
            return -1;
        }

        // end is inclusive, so start 30 and end 59 ask for 30 rows. The special call (0, 0) on a
        // non-empty list means the first page of at most 30 rows.
        int screenCount = end - start + 1;
        if (adapter.getItems().size() > 0 && start == 0 && end == 0) {
            screenCount = adapter.getItems().size() > 30 ? 30 : adapter.getItems().size();
        }

        if (requestOption.sort.sortField == -40006) {
            // Local path: the rows are already in the adapter, so after GoodsUtil updates their
            // goods only a redraw is needed.
            Observable<ApiResult> api = updateListGoods(refresh, start, screenCount)
                    .filter(goodsModels -> shouldLoad(goodsModels))
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Function<List<GuanZhuItem>, ObservableSource<ApiResult>>() {

                        @Override
                        public ObservableSource<ApiResult> apply(List<GuanZhuItem> goodsModels) throws Exception {
                            adapter.notifyDataSetChanged();
                            return Observable.just(new ApiResult());
                        }
                    });
            api.subscribe(observer);
        } else {
            Observable<ApiResult> api = requestPage(start, screenCount)
                    .filter(pageResult -> shouldLoadPage(pageResult))
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Function<PageResult, ObservableSource<ApiResult>>() {

                        @Override
                        public ObservableSource<ApiResult> apply(PageResult pageResult) throws Exception {
                            // Rows are replaced in place at startPosition + i; rows past the
                            // current list size are dropped rather than appended.
                            if (Util.isNotEmpty(adapter.getItems()) && pageResult != null && Util.isNotEmpty(pageResult.items)) {
                                for (int i = 0; i < pageResult.items.size(); i++) {
                                    if (pageResult.startPosition + i < adapter.getItems().size()) {
                                        adapter.getItems().set(pageResult.startPosition + i, pageResult.items.get(i));
                                    }
                                }
                                adapter.notifyDataSetChanged();
                            }
                            return Observable.just(new ApiResult());
                        }
                    });
            api.subscribe(observer);
        }

        return 0;
    }

    /**
     * Formats as yyyyMMddHHmmss and reads it as a number, so a larger key is always a later time;
     * this key is stored in field -40006.
     */
    private long toTimeKey(long selectTime) {
        String time = DateUtils.convert(selectTime, "yyyyMMddHHmmss");
        return Long.parseLong(time);
    }

    private String formatMonth(long selectTime) {
        return DateUtils.convert(selectTime, "yy年M月");
    }

    /**
     * Must build the same key that parseSortedResponse builds from goodsId and selectedMonth,
     * which is why both use the "yy年M月" form.
     */
    private String poolKey(PoolStockInfo info) {
        return buildKey(info.stock.id, formatMonth(info.selectTime));
    }

    /**
     * Resets the selection first, so an empty pool leaves no months and an empty selectedMonth,
     * and removeOtherMonths then keeps every row.
     */
    private void updateMonthList(List<GuanZhuItem> items) {
        monthList.clear();
        selectedMonth.set("");
        if (!Util.isNotEmpty(items)) {
            return;
        }
        // Orders yyyyMM numbers descending so the newest month comes first; equal values return 0,
        // so the set drops duplicate months.
        TreeSet<Long> monthSelectTime = new TreeSet<>(new Comparator<Long>() {
            @Override
            public int compare(Long o1, Long o2) {
                if (o1.longValue() == o2.longValue()) {
                    return 0;
                }
                return o1.longValue() > o2.longValue() ? (-1) : 1;
            }
        });
        long lastTime = 0;
        for (GuanZhuItem item : items) {
            long month = Long.parseLong(DateUtils.convert(item.time, "yyyyMM"));
            // Skips a month equal to the previous row's; the set would also drop it, so order of
            // items does not matter for the result.
            if (month != lastTime) {
                monthSelectTime.add(month);
                lastTime = month;
            }
        }
        monthList.clear();
        for (Long time : monthSelectTime) {
            monthList.add(DateUtils.convert("" + time, "yyyyMM", "yy年M月"));
        }

        if (Util.isNotEmpty(monthList)) {
            // Defaults the selection to the newest month.
            selectedMonth.set(monthList.get(0));
        }
    }

    private PageData createPageData(Integer ignored) throws Exception {
        PageData pageData = new PageData();
        // Copies the cached list so the month filter in prepareLocalData does not remove rows from
        // cachedItems; selectTimes is shared, not copied.
        pageData.items = new ArrayList<>(cachedItems);
        pageData.selectTimes = selectTimes;
        return pageData;
    }

    private void prepareLocalData(PageData pageData) throws Exception {
        removeOtherMonths(pageData.items, selectedMonth.get());
        goodsIds = new int[pageData.items.size()];
        for (int i = 0; i < pageData.items.size(); i++) {
            goodsIds[i] = pageData.items.get(i).getGoods().getGoodsId();
        }

        // Clears the visible list before the page loads, so the old month's rows don't stay
        // visible while the request runs.
        adapter.getItems().clear();
        adapter.notifyDataSetChanged();
    }

    private ObservableSource<PageData> loadPageFlat(String tag, PageData p) throws Exception {
        return loadPageFromData(p, tag);
    }

    /**
     * Replaces the adapter contents with the loaded page and emits one ApiResult so the
     * subscriber's onNext runs.
     */
    private Observable applyPage(PageData p) throws Exception {
        adapter.getItems().clear();
        if (p != null) {
            adapter.getItems().addAll(p.items);
        }
        adapter.notifyDataSetChanged();
        return Observable.just(new ApiResult());
    }

    /**
     * Same month filtering and id collection as prepareLocalData, but it leaves the adapter
     * contents in place until applyPageResult replaces them.
     */
    private void prepareGoodsIds(PageData pageData) throws Exception {
        removeOtherMonths(pageData.items, selectedMonth.get());
        goodsIds = new int[pageData.items.size()];
        for (int i = 0; i < pageData.items.size(); i++) {
            goodsIds[i] = pageData.items.get(i).getGoods().getGoodsId();
        }
    }

    private ObservableSource<PageData> loadPageAsync(String tag, PageData p) throws Exception {
        return loadPageFromData(p, tag);
    }

    private Observable applyPageResult(PageData p) throws Exception {
        adapter.getItems().clear();
        if (p != null) {
            adapter.getItems().addAll(p.items);
        }
        adapter.notifyDataSetChanged();
        return Observable.just(new ApiResult());
    }

    /**
     * Writes each stock's time key into field -40006 so that rows can be sorted by that field and
     * read it like any server field. A response with no detail yields a PageData whose items are
     * null, which loadPageFromData treats as no data.
     */
    private ObservableSource<PageData> toPageData(AttentionPoolResponse response) throws Exception {
        PageData pageData = new PageData();
        if (Util.isNotEmpty(response.detail)) {
            pageData.items = new ArrayList<>();
            pageData.selectTimes = new HashMap<>();
            for (int i = 0; i < response.detail.size(); i++) {
                PoolStockInfo info = response.detail.get(i);
                info.stock.localGoods.setValue(-40006, String.valueOf(toTimeKey(info.selectTime)));
                pageData.items.add(new GuanZhuItem(info.stock.localGoods, fieldModels, 0, info.selectTime));
                pageData.selectTimes.put(poolKey(info), info.selectTime);
            }
        }
        return Observable.just(pageData);
    }

    /**
     * Runs on the main thread because it changes monthList and selectedMonth, which the UI
     * observes.
     */
    private void cacheResponse(PageData pageData) throws Exception {
        updateMonthList(pageData.items);
        cachedItems.clear();
        cachedItems.addAll(pageData.items);
        // Replaces the map rather than merging it, so keys from an earlier load do not carry over.
        selectTimes = pageData.selectTimes;
    }

    private Observable parseSortedResponse(HttpRequest httpRequest) throws Exception {
        byte[] bytes = httpRequest.getBody();

        try {
            BaseResponse.Base_Response baseResponse = BaseResponse.Base_Response.parseFrom(bytes);
            int code = baseResponse.result.getCode();
            if (code != 0) {
                return Observable.error(new ApiException(-1, "listmore req err:" + code));
            }
            SortedListResponse.SortedList_Response response = SortedListResponse.SortedList_Response.parseFrom(baseResponse.detail.getValue());
            List<GuanZhuItem> models = new ArrayList<>();
            if (Util.isNotEmpty(response.valueList)) {
                for (SortedListResponse.SortedList_Response.ValueData vd : response.valueList) {
                    Goods goods = new Goods(vd.getGoodsId());
                    goods.setExchange(vd.getExchange());
                    goods.setCategory(vd.getCategory());
                    // Values are matched by position: fieldValue[i] belongs to fieldsId[i] as
                    // echoed back in requestParams.
                    for (int i = 0; i < response.requestParams.fieldsId.length; i++) {
                        goods.setValue(response.requestParams.fieldsId[i], vd.fieldValue[i]);
                    }
                    // Each returned row gets back its selection time and time key, which the
                    // sorted-list response does not carry.
                    long selectTime = selectTimes.get(buildKey(goods.getGoodsId(), selectedMonth.get()));
                    goods.setValue(-40006, String.valueOf(toTimeKey(selectTime)));
                    models.add(new GuanZhuItem(goods, fieldModels, 0, selectTime));
                }
            }

            PageResult pageResult = new PageResult();
            pageResult.items = models;
            pageResult.startPosition = DataUtils.convertToInt(httpRequest.getTag());
            return Observable.just(pageResult);
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
            return Observable.error(new ApiException(-200001, "listmore pb err:" + e.getMessage()));
        }
    }

    /**
     * Overwrites pageData.items by index with the rows in response order, so the page takes the
     * server's sort; response rows beyond the item count are ignored.
     */
    private Observable mergeSortedResponse(PageData pageData, HttpRequest httpRequest) throws Exception {
        byte[] bytes = httpRequest.getBody();

        try {
            BaseResponse.Base_Response baseResponse = BaseResponse.Base_Response.parseFrom(bytes);
            int code = baseResponse.result.getCode();
            if (code != 0) {
                return Observable.error(new ApiException(-1, "listmore req err:" + code));
            }
            SortedListResponse.SortedList_Response response = SortedListResponse.SortedList_Response.parseFrom(baseResponse.detail.getValue());
            if (Util.isNotEmpty(response.valueList)) {
                for (int i = 0; i < response.valueList.length; i++) {
                    Goods goods = new Goods(response.valueList[i].getGoodsId());
                    goods.setExchange(response.valueList[i].getExchange());
                    goods.setCategory(response.valueList[i].getCategory());
                    for (int j = 0; j < response.requestParams.fieldsId.length; j++) {
                        goods.setValue(response.requestParams.fieldsId[j], response.valueList[i].fieldValue[j]);
                    }
                    long selectTime = pageData.selectTimes.get(buildKey(goods.getGoodsId(), selectedMonth.get()));
                    goods.setValue(-40006, String.valueOf(toTimeKey(selectTime)));
                    if (i < pageData.items.size()) {
                        pageData.items.set(i, new GuanZhuItem(goods, fieldModels, 0, selectTime));
                    }
                }
            }
            return Observable.just(pageData);
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
            return Observable.error(new ApiException(-200001, "listmore pb err:" + e.getMessage()));
        }
    }

    /**
     * Called after trackTimer emits. It sorts the whole month by time, then sends only the goods
     * of the first 30 rows to GoodsUtil.
     */
    private Observable updateGoodsInfo(PageData pageData, String tag, Integer n) throws Exception {
        sortList(pageData.items);
        int length = (pageData.items.size() > 30) ? 30 : pageData.items.size();
        List<Goods> goodsModels = new ArrayList<>();
        for (int i = 0; i < length; i++) {
            if (pageData.items.get(i).getGoods() != null) {
                goodsModels.add(pageData.items.get(i).getGoods());
            }
        }
        return GoodsUtil.updateGoodsInfo(this, goodsModels, getFieldIds(), tag, pageData);
    }

    /**
     * Larger time is later. With ascending false (the default), times 9 and 5 give -1, so 9 comes
     * first.
     */
    private int compareByTime(GuanZhuItem g1, GuanZhuItem g2) {
        if (g1.time == g2.time) {
            return 0;
        }

        if (g1.time > g2.time) {
            return requestOption.sort.ascending ? 1 : -1;
        } else {
            return requestOption.sort.ascending ? -1 : 1;
        }
    }

    /**
     * Drops the update only when both modes are non-zero and a load-more (flag 2 or 3) is in
     * progress. The chain then completes empty, and onComplete still resets requestFlag.
     */
    private boolean shouldLoad(List goodsModels) throws Exception {
        if (loadMode != 0 && refreshMode != 0
                && (requestFlag == 2 || requestFlag == 3)) {
            Logger.log("filter return false ->requestFlag:" + requestFlag);
            return false;
        }

        return true;
    }

    private boolean shouldLoadPage(PageResult p) throws Exception {
        if (loadMode != 0 && refreshMode != 0
                && (requestFlag == 2 || requestFlag == 3)) {
            Logger.log("filter return false ->requestFlag:" + requestFlag);
            return false;
        }

        return true;
    }

    public void resetRequestFlag() {
        requestFlag = -1;
    }

    public void setLoadMode(int mode) {
        loadMode = mode;
    }

    /**
     * Starts only when no other request is running and loadMode is 0. The size argument is passed
     * to requestList as the inclusive end index. Every terminal callback clears the flag so the
     * next page can start.
     */
    public void loadMore(int start, int size) {
        if (requestFlag == -1 && loadMode == 0) {
            requestFlag = 2;
            int type = requestList(false, start, size, new Observer<ApiResult>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(ApiResult data) {
                    resetRequestFlag();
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
            if (type < 0) {
                resetRequestFlag();
            }
        }
    }

    /**
     * Reloads a month from cachedItems without asking the server for the pool again. It sets the
     * month first, because prepareLocalData filters by selectedMonth. The steps that touch the
     * adapter run on the main thread, and the page load runs on io.
     */
    public void refresh(String s, Observer<ApiResult> observer) {
        selectedMonth.set(s);
        sortType.set(LoadState.LOADING);

        requestFlag = 0;
        String tag = AppContextHolder.createTag();
        trackTimer(tag)
                .map(integer -> createPageData(integer))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(p -> prepareLocalData(p))
                .observeOn(Schedulers.io())
                .flatMap(p -> loadPageFlat(tag, p))
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(p -> applyPage(p))
                .subscribe(observer);
    }

    /**
     * Cancels pending requests first, then re-requests the window with refresh set, so on the
     * local sort path the adapter rows are sorted again before their goods are updated.
     */
    public void reloadList(int start, int size) {
        cancelAll();

        requestFlag = 0;
        int type = requestList(true, start, size, new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ApiResult data) {
                resetRequestFlag();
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
        if (type < 0) {
            resetRequestFlag();
        }
    }

    public void setTabIndex(int to) {
        if (tabIndex.get() != to) {
            tabIndex.set(to);
        }
    }

    /**
     * Only rows of type 0 are filtered; an empty month string keeps the whole list.
     */
    public void removeOtherMonths(List<GuanZhuItem> list, String selectedMonth) {
        if (Util.isEmpty(list) || Util.isEmpty(selectedMonth)) {
            return;
        }
        Iterator<GuanZhuItem> iterator = list.iterator();
        while (iterator.hasNext()) {
            GuanZhuItem item = iterator.next();
            if (item.rowType == 0 && !selectedMonth.equals(formatMonth(item.time))) {
                iterator.remove();
            }
        }
    }

    public void setRefreshMode(int mode) {
        refreshMode = mode;
    }

    public List<FieldModel> getFieldModels() {
        return fieldModels;
    }

    public List<String> getFieldNames() {
        return fieldNames;
    }

    /**
     * Key format goodsId-month, e.g. 600 and "yy年M月" month text give "600-" followed by that text.
     */
    public String buildKey(int goodsId, String time) {
        return goodsId + "-" + time;
    }

    @Override
    public void initData() {
        sortType = new ObservableInt(LoadState.IDLE);

        RequestOption.RequestSort sort = new RequestOption.RequestSort();
        // Default order is newest first on the local time field, so the first load takes the local
        // sort path.
        sort.ascending = false;
        sort.sortField = -40006;

        requestOption = new RequestOption(156,
                3,
                null,
                0,
                null,
                sort);

        tabIndex = new ObservableInt(2);

        fieldModels = FieldKeyHelper.getFieldModels(156);
        boolean hasCpxPermission = AccessManager.getInstance().hasPermission(AccessManager.authorityCodes.get("CPX"));
        fieldNames = new ArrayList<>();
        // Parameters that count as CPX are hidden without that permission, so fieldNames can be
        // shorter than fieldModels.
        for (FieldModel f : fieldModels) {
            if (!hasCpxPermission && DataUtils.isCpxParam(f.getParam())) {
                continue;
            }
            fieldNames.add(f.getName());
        }

        selectTimes = new HashMap<>();

        adapter = new GuanZhuAdapter(new ArrayList<>(), DataModule.SCREEN_WIDTH / 4);

        cachedItems = new ArrayList<>();
        monthList = new ArrayList<>();
        selectedMonth = new ObservableField<>("");
    }

    /**
     * Full load: fetch the pool, cache it and build the month list, keep the newest month, then
     * fill the first page. requestFlag is set to 0 but not reset here, so the caller's observer
     * must call resetRequestFlag.
     */
    public void loadAttentionPool(Observer<ApiResult> observer) {
        sortType.set(LoadState.LOADING);
        requestFlag = 0;
        String tag = AppContextHolder.createTag();
        requestAttentionPool(tag)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(p -> prepareGoodsIds(p))
                .observeOn(Schedulers.io())
                .flatMap(p -> loadPageAsync(tag, p))
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(p -> applyPageResult(p))
                .subscribe(observer);
    }

    public Observable<PageData> requestAttentionPool(String tag) {
        HttpRequest httpRequest = new HttpRequest();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("strategyId", strategyId);
        jsonObject.put("poolId", poolId);
        httpRequest.setJsonBody(jsonObject.toJSONString());
        httpRequest.setProtocolId("SmartInvestment/StrategyFiveStarBand/AttentionPool");
        // The response is parsed and converted off the main thread, then cached on the main thread
        // before any subscriber sees the PageData.
        return requestWithTagThird(httpRequest, tag)
                .flatMap(p -> Util.parseWebResponse(p, AttentionPoolResponse.class))
                .flatMap(p -> toPageData(p))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(p -> cacheResponse(p));
    }
}
