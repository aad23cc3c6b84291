/*
 * Supplies the data for a market page of index quotes. It fills a header adapter of index goods,
 * first from a stored JSON cache and then from quote updates, and three bar charts from an up/down
 * statistic request. A template list request refreshes the selected index, and a paged rank list
 * is held in indexList. Page loads are driven by loadState: refresh, loadMore, startScrollLoad and
 * the delayed refresh from setPageArgs each set a state, then loadData builds a rank request from
 * it and merges the parsed rows into indexList on the main thread. The observer in loadData puts
 * loadState back to -1 on completion or error, so a new load (other than refresh, which cancels
 * and overrides) starts only once the previous one ends. initData must run first, since the other
 * methods use the fields it creates.
 */
package cn.galvizo.acg.act.market.business.ashare;

import android.os.Handler;
import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import app.market.sort.ListMoreHelper;

import cn.galvizo.acg.act.quote.ind.IndicatorConfig;
import cn.galvizo.acg.data.DataModule;
import cn.galvizo.acg.data.market.ResponseData;
import cn.galvizo.acg.data.protocol.ProtocolIDs;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.share.model.ExpandableGoodsItem;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.GoodsUtil;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.chart.HBarPercentChartView;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiException;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import nano.BaseResponse;
import nano.RankListRequest;
import nano.RankListResponse;
import nano.RankRequestBuilder;
import nano.SortedListRequest;
import nano.SortedListResponse;
import nano.TemplateListRequest;
import nano.TemplateListResponse;
import nano.UpdownStatisticRequest;
import nano.UpdownStatisticResponse;

import org.json.JSONArray;

/**
 * 沪深大盘
 */
public class HuShenIndexViewModel extends BaseViewModel {
    private static final int[] indexIds = new int[]{1, 1399001, 1399006};
    /**
     * Field ids requested when refreshing the quotes of the header goods and the selected index in
     * updateGoodsPrices.
     */
    private static final int[] codeFieldIds = new int[]{0, 1, 6, 84, 85};
    /**
     * Field ids asked for in every rank request; parseRankResponse maps returned values by the
     * fieldsId echoed in the reply, not by this array's order.
     */
    private static final int[] rankFieldIds = new int[]{1, 0, 84, 6, 85, 90, 95, 106, 8, 89, 107, -45, 98, 70, 1065, -56};
    /**
     * Index into templates that picks the template label and sort code used by buildRankRequest.
     */
    public ObservableInt templateIndex;
    /**
     * Rows shown by pageAdapter; applyList replaces, appends to or patches this list depending on
     * loadState.
     */
    public ObservableArrayList<ExpandableGoodsItem> indexList;
    /**
     * Header adapter whose goods are saved by saveCache and restored by loadCachedGoods.
     */
    public HuShenIndexAdapter indexAdapter;
    public HuShenPageAdapter pageAdapter;
    public List<ListMoreHelper.ListTab> templates;
    /**
     * Mirrors whether IndicatorConfig reports the "CPX" indicator available; refreshCpxFlag
     * re-reads it.
     */
    public ObservableBoolean cpxEnabled;
    // 指数涨跌数据
    public HBarPercentChartView.BarData2 riseChart = new HBarPercentChartView.BarData2();
    public HBarPercentChartView.BarData2 flatChart = new HBarPercentChartView.BarData2();
    public HBarPercentChartView.BarData2 fallChart = new HBarPercentChartView.BarData2();
    /**
     * Starts as Goods.GOODS_KE_CHUANG_50; it joins every price update and is replaced by a goods
     * with the same ID from the template list.
     */
    public ObservableField<Goods> selectedGoods;
    // page data
    private int startPos = 0;
    /**
     * Inclusive visible row range set by setPageArgs and used by scroll and delayed range loads;
     * refresh resets it to 0..30.
     */
    private int endPos = 30;
    // -1 idle, 0 refresh, 1 load more, 2 scroll load, 3 delayed range refresh
    private int loadState = -1;
    /**
     * buildRankRequest recomputes beginPos and pageSize for every request, and toLoadResult and
     * applyList read them when the reply arrives.
     */
    private int beginPos = 0;
    private int pageSize = 30;
    /**
     * Only mode 0 records visible ranges and allows scroll loads; in other modes shouldRequest
     * drops replies of states 2 and 3.
     */
    private int pageMode;
    /**
     * Sort direction passed to setSortOptions for the rank request.
     */
    public boolean ascending;

    @Override
    public void initData() {
        // Built from the cache so index rows can show before any network reply.
        indexAdapter = new HuShenIndexAdapter(loadCachedGoods());
        indexList = new ObservableArrayList<>();
        // A copy, so changes to templates leave ListMoreHelper.sortItems itself unchanged.
        templates = new ArrayList<>(ListMoreHelper.sortItems);
        templateIndex = new ObservableInt(0);
        // pageAdapter shares this same list instance, so applyList changes show once
        // notifyDataSetChanged is called.
        pageAdapter = new HuShenPageAdapter(indexList);
        cpxEnabled = new ObservableBoolean(IndicatorConfig.checkIndAvailable("CPX"));
        selectedGoods = new ObservableField<>(Goods.GOODS_KE_CHUANG_50);
    }

    /**
     * Read once when subscribeRequest assembles its chain, so it reflects loadState and list size
     * at request time. Example: a refresh while indexList is empty waits
     * DataModule.G_DELAY_REQ_TIME, and a refresh with rows waits 0.
     */
    private long getDelayMillis() {
        // delay only for scroll loads or while the list is still empty
        if (loadState != 2 && indexList.size() != 0) {
            return 0;
        } else {
            return DataModule.G_DELAY_REQ_TIME;
        }
    }

    /**
     * Posts a range refresh 200 ms later through a Handler on the calling thread, which needs a
     * Looper. The idle check happens when posting, not when the runnable fires.
     */
    private void scheduleRefresh() {
        if (loadState != -1) return;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // State 3 makes buildRankRequest ask for rows startPos..endPos and makes applyList
                // overwrite them in place.
                loadState = 3;
                loadData();
            }
        }, 200);
    }

    /**
     * Returns without a request when the adapter is missing or has no goods; otherwise the header
     * goods plus selectedGoods are updated and the UI is told before the observer runs.
     */
    public void updateGoodsPrices(Observer observer) {
        if (indexAdapter == null || Util.isEmpty(indexAdapter.getGoods())) return;
        // A copy, so adding the selected goods does not change the adapter's own list.
        List<Goods> goodsList = new ArrayList<>(indexAdapter.getGoods());
        goodsList.add(selectedGoods.get());
        GoodsUtil.updateGoodsInfo(this, goodsList, codeFieldIds, AppContextHolder.getRequestTag())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::onGoodsUpdated)
                .subscribe(observer);
    }

    /**
     * Runs on the main thread ahead of the caller's observer, making the header bindings and the
     * selected index re-read their goods.
     */
    private void onGoodsUpdated(List<Goods> goods) throws Exception {
        // update index price
        indexAdapter.refreshBindings();
        // update selected index
        selectedGoods.notifyChange();
    }

    /**
     * Reads the header goods JSON array stored under "hushen_index_page_cache", falling back to a
     * built-in default array. An empty value gives an empty list, and a parse error stops at the
     * bad entry and keeps the goods parsed before it.
     */
    private List<Goods> loadCachedGoods() {
        String cacheVal = Util.getDBHelper().getString("hushen_index_page_cache",
                "[{\"id\":1,\"name\":\"\u4e0a\u8bc1\u6307\u6570\",\"code\":\"000001\",\"exchange\":0,\"category\":1},{\"id\":1399001,\"name\":\"\u6df1\u8bc1\u6210\u6307\",\"code\":\"399001\",\"exchange\":1,\"category\":1},{\"id\":1399006,\"name\":\"\u521b\u4e1a\u677f\u6307\",\"code\":\"399006\",\"exchange\":1,\"category\":1},{\"id\":688,\"name\":\"\u79d1\u521b50\",\"code\":\"000688\",\"exchange\":0,\"category\":1},{\"id\":16,\"name\":\"\u4e0a\u8bc150\",\"code\":\"000016\",\"exchange\":0,\"category\":1},{\"id\":300,\"name\":\"\u6caa\u6df1300\",\"code\":\"000300\",\"exchange\":0,\"category\":1}]");
        List<Goods> goodsList = new ArrayList<>();
        if (Util.isNotEmpty(cacheVal)) {
            try {
                JSONArray array = new JSONArray(cacheVal);
                // Same per-item JSON format that saveCache writes with
                // GoodsUtil.convertGoodsToJSON.
                for (int i = 0; i < array.length(); i++) {
                    goodsList.add(GoodsUtil.parseGoodsJson(array.getJSONObject(i)));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return goodsList;
    }

    public void refreshCpxFlag() {
        cpxEnabled.set(IndicatorConfig.checkIndAvailable("CPX"));
    }

    /**
     * Fetches the up/down statistic for a fixed template name and hands the observer, on the main
     * thread, an ApiResult with code 0 after the charts are filled.
     */
    public void requestUpdownStatistic(Observer<ApiResult> observer) {
        UpdownStatisticRequest.UpdownStatistic_Request requestMessage = new UpdownStatisticRequest.UpdownStatistic_Request();
        requestMessage.setTemplateName("emoney_line_up");
        HttpRequest request1 = new HttpRequest();
        request1.applyConfig(ProtocolIDs.Depth.UPDOWN_STATISTIC);
        request1.setContentType("application/x-protobuf-v3");
        request1.setProtobufBody(requestMessage);
        String tag = AppContextHolder.getRequestTag();
        requestWithTag(request1, tag)
                .observeOn(Schedulers.io())
                .flatMap(httpResponse -> {
                    try {
                        BaseResponse.Base_Response response = BaseResponse.Base_Response.parseFrom(httpResponse.getBody());
                        if (response.result.getCode() == 0) {
                            UpdownStatisticResponse.UpdownStatistic_Response updownResponse = UpdownStatisticResponse.UpdownStatistic_Response.parseFrom(response.detail.getValue());
                            if (updownResponse != null) {
                                return Observable.just(updownResponse);
                            }
                        }
                    } catch (com.google.protobuf.nano.InvalidProtocolBufferNanoException e) {
                        e.printStackTrace();
                        return Observable.error(new ApiException(-200001, "rasisefall kcb base response error"));
                    }
                    return Observable.error(new ApiException(-1, "rasisefall kcb base response code error"));
                })
                .map(res -> res.outputParam)
                .map(this::convertStatistic)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * When Util.lengthEx reports no entries the charts keep their previous values; otherwise all
     * three are reset first. The name matching the first literal fills riseChart in the theme rise
     * color, the second fills fallChart in the fall color, and any other name goes to flatChart
     * with a fixed color resource. The result code is always 0.
     */
    private ApiResult convertStatistic(UpdownStatisticResponse.UpdownStatistic_Response.Statistic_Diagram[] statistic_diagrams) throws Exception {
        ApiResult result = new ApiResult(0);
        int len = Util.lengthEx(statistic_diagrams);

        if (len > 0) {
            resetCharts();
            for (int i = 0; i < len; i++) {
                if ("上涨".equals(statistic_diagrams[i].getName())) {
                    //上涨。
                    riseChart.setValueAndColor(statistic_diagrams[i].getValue(), ThemeUtil.getTheme().riseColor);
                } else if ("下跌".equals(statistic_diagrams[i].getName())) {
                    //下跌。
                    fallChart.setValueAndColor(statistic_diagrams[i].getValue(), ThemeUtil.getTheme().fallColor);
                } else {
                    //平盘。
                    flatChart.setValueAndColor(statistic_diagrams[i].getValue(), ResUtil.getRColor(2131100480));
                }
            }
        }
        return result;
    }

    private void resetCharts() {
        riseChart.reset();
        fallChart.reset();
        flatChart.reset();
    }

    /**
     * Requests a fixed template list and reads only the first response in it; an empty reply
     * yields an empty list. Each value row becomes a Goods with ID, exchange and category, and
     * updateSelectedGoods runs on the main thread before the observer.
     */
    public void requestTopList(Observer<List<Goods>> observer) {
        String tag = AppContextHolder.getRequestTag();
        requestWithTag(buildTemplateRequest(), tag)
                .flatMap(httpResponse -> Util.parsePbResponse(httpResponse, TemplateListResponse.TemplateList_Response.class))
                .map(res -> {
                    List<Goods> tops = new ArrayList<>();
                    if (Util.isNotEmpty(res.rankListResponse)) {
                        TemplateListResponse.TemplateList_Response.Response responseResponse = res.rankListResponse[0];
                        for (SortedListResponse.SortedList_Response.ValueData valueData : responseResponse.templateRankResponse.valueList) {
                            Goods goods = new Goods(valueData.getGoodsId(), valueData.getExchange(), valueData.getCategory());
                            // Values pair with fieldsId by position, so each row's fieldValue must
                            // be at least as long as fieldsId.
                            for (int i = 0; i < responseResponse.templateRankResponse.requestParams.fieldsId.length; i++) {
                                goods.setValue(responseResponse.templateRankResponse.requestParams.fieldsId[i], valueData.fieldValue[i]);
                            }
                            tops.add(goods);
                        }
                    }
                    return tops;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::updateSelectedGoods)
                .subscribe(observer);
    }

    /**
     * Mode 0 stores the visible range and schedules a delayed range refresh; other modes keep the
     * old range and schedule nothing.
     */
    public void setPageArgs(int pageMode, int startPos, int endPos) {
        this.pageMode = pageMode;
        if (pageMode == 0) {
            this.startPos = startPos;
            this.endPos = endPos;
            scheduleRefresh();
        }
    }

    /**
     * Any list entry with the selected goods ID replaces selectedGoods and fires a change; with
     * several matches the last one stays. selectedGoods must hold a non-null goods.
     */
    private void updateSelectedGoods(List<Goods> goodsList) throws Exception {
        if (Util.isNotEmpty(goodsList)) { // update index price
            for (Goods goods : goodsList) {
                if (goods.getGoodsId() == selectedGoods.get().getGoodsId()) {
                    selectedGoods.set(goods);
                    selectedGoods.notifyChange();
                }
            }
        }
    }

    /**
     * Stores the header goods so the next loadCachedGoods starts from them; a missing or empty
     * adapter leaves the stored cache as it was.
     */
    public void saveCache() {
        if (indexAdapter != null && Util.isNotEmpty(indexAdapter.getGoods())) {
            JSONArray array = new JSONArray();
            for (int i = 0; i < indexAdapter.getGoods().size(); i++) {
                array.put(GoodsUtil.convertGoodsToJSON(indexAdapter.getGoods().get(i)));
            }
            Util.getDBHelper().putString("hushen_index_page_cache", array.toString());
        }
    }

    private HttpRequest buildTemplateRequest() {
        TemplateListRequest.TemplateList_Request requestMessage = new TemplateListRequest.TemplateList_Request();
        requestMessage.setTemplateName("大盘指数V0");
        HttpRequest request1 = new HttpRequest();
        request1.applyConfig(ProtocolIDs.Normal.GLOBAL_LIST);
        request1.setProtobufBody(requestMessage);
        request1.setContentType("application/x-protobuf-v3");
        return request1;
    }

    /**
     * Worked cases: refresh gives beginPos 0 and size 30. Load more with 45 rows gives beginPos 45
     * and size 30. A range load for startPos 10 and endPos 39 gives beginPos 10 and size 30. State
     * -1 keeps the previous values.
     */
    private HttpRequest buildRankRequest() {
        if (loadState == 0) {
            beginPos = 0;
            pageSize = 30;
        } else if (loadState == 1) {
            // A list of 0 or 1 rows restarts at position 0 instead of appending after it.
            beginPos = indexList.size() > 1 ? indexList.size() : 0;
            pageSize = 30;
        } else if (loadState == 2 || loadState == 3) {
            beginPos = startPos;
            // The +1 counts endPos as included in the range.
            pageSize = endPos - startPos + 1;
        }
        RankListRequest.RankList_Request.Request[] requests = new RankListRequest.RankList_Request.Request[1];
        RankRequestBuilder rankBuilder = new RankRequestBuilder();
        SortedListRequest.SortedList_Request.ClassTypeList.ClassType[] classTypes = ListMoreHelper.getDefaultClassTypes();
        // templateIndex must point inside templates; the label names the template and the code is
        // its sort field.
        RankListRequest.RankList_Request.Request rankRequest = rankBuilder.setTemplateName(templates.get(templateIndex.get()).label)
                .setClassType(classTypes)
                .setFieldsId(rankFieldIds)
                .setSortOptions(templates.get(templateIndex.get()).code, ascending)
                .setBeginPositionAndSize(beginPos, pageSize)
                .create();
        requests[0] = rankRequest;
        RankListRequest.RankList_Request requestMessage = new RankListRequest.RankList_Request();
        requestMessage.rankListRequest = requests;
        HttpRequest request = new HttpRequest();
        request.applyConfig(ProtocolIDs.Normal.RANK_LIST);
        request.setProtobufBody(requestMessage);
        request.setContentType("application/x-protobuf-v3");
        return request;
    }

    /**
     * Runs one rank load. onNext marks loading done and ends paging on code 101, and onError marks
     * the load failed. Both the error and the completion paths return loadState to idle, including
     * when shouldRequest dropped the reply and only completion arrives.
     */
    private void loadData() {
        subscribeRequest(new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ApiResult result) {
                pageAdapter.loadMoreComplete();
                if (result.code == 101) {
                    pageAdapter.loadMoreEnd();
                }
            }

            @Override
            public void onError(Throwable e) {
                pageAdapter.loadMoreFail();
                resetLoadState();
            }

            @Override
            public void onComplete() {
                resetLoadState();
            }
        });
    }

    /**
     * Starts only when idle and in mode 0, and unlike loadMore it does not cancel other requests.
     */
    public void startScrollLoad() {
        if (loadState == -1 && pageMode == 0) {
            loadState = 2;
            loadData();
        }
    }

    /**
     * Cancels outstanding requests whatever the state, resets the range to 0..30 and reloads from
     * the first row, so applyList replaces indexList.
     */
    public void refresh() {
        cancelAll();
        loadState = 0;
        startPos = 0;
        endPos = 30;
        loadData();
    }

    /**
     * Only when idle: cancels other requests and asks for the page after the current rows.
     */
    public void loadMore() {
        if (loadState == -1) {
            cancelAll();
            loadState = 1;
            loadData();
        }
    }

    /**
     * Marks the page idle so loadMore, startScrollLoad and scheduleRefresh can start a new load.
     */
    public void resetLoadState() {
        this.loadState = -1;
    }

    /**
     * The request is built now from the current state; the reply is parsed, filtered, delayed,
     * then merged into indexList and turned into an ApiResult on the main thread.
     */
    private void subscribeRequest(Observer<ApiResult> observer) {
        String tag = AppContextHolder.getRequestTag();
        requestWithTag(buildRankRequest(), tag)
                .flatMap(this::parseRankResponse)
                .filter(this::shouldRequest)
                .delay(getDelayMillis(), TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(this::toLoadResult)
                .subscribe(observer);
    }

    /**
     * Reads loadState when the reply arrives; outside mode 0 replies of states 2 and 3 are
     * dropped, so range patches apply only in mode 0.
     */
    private boolean shouldRequest(ResponseData responseData) throws Exception {
        if (pageMode == 0) {
            return true;
        } else return loadState != 2 && loadState != 3;
    }

    /**
     * A missing or non-zero result code gives a "request fail" error, and any exception while
     * decoding gives "decode error". Each value row becomes a Goods wrapped as an expanded item of
     * type 1; responses with an empty template name add no rows.
     */
    private Observable<ResponseData> parseRankResponse(HttpRequest httpResponse) throws Exception {
        ResponseData data = new ResponseData();
        byte[] buffer = httpResponse.getBody();
        try {
            BaseResponse.Base_Response response = BaseResponse.Base_Response.parseFrom(buffer);
            if (response.result != null && response.result.getCode() == 0) {
                RankListResponse.RankList_Response rankListResponse = RankListResponse.RankList_Response.parseFrom(response.detail.getValue());
                // Shadows the field, so the shown list stays untouched until applyList runs on the
                // main thread.
                ObservableArrayList<ExpandableGoodsItem> indexList = new ObservableArrayList<>();
                if (rankListResponse.rankListResponse != null) {
                    for (RankListResponse.RankList_Response.Response responseResponse : rankListResponse.rankListResponse) {
                        SortedListResponse.SortedList_Response rankResponse = responseResponse.templateRankResponse;
                        SortedListResponse.SortedList_Response.ValueData[] valueDataArray = rankResponse.valueList;
                        ArrayList<Goods> goodsList = new ArrayList<>();
                        if (valueDataArray != null) {
                            for (SortedListResponse.SortedList_Response.ValueData valueData : valueDataArray) {
                                Goods goods = new Goods(valueData.getGoodsId());
                                goods.setExchange(valueData.getExchange());
                                goods.setCategory(valueData.getCategory());
                                if (valueData.fieldValue != null) {
                                    for (int j = 0; j < valueData.fieldValue.length; j++) {
                                        // If fieldsId is shorter than fieldValue, the index error
                                        // is caught below and the reply fails as "decode error".
                                        goods.setValue(rankResponse.requestParams.fieldsId[j], valueData.fieldValue[j]);
                                    }
                                }
                                goodsList.add(goods);
                            }
                        }
                        String templateName = responseResponse.getTemplateName();
                        if (!TextUtils.isEmpty(templateName)) {
                            ArrayList<ExpandableGoodsItem> expandableGoodsItems = new ArrayList<>();
                            for (Goods goods : goodsList) {
                                ExpandableGoodsItem expandableGoodsItem = new ExpandableGoodsItem();
                                expandableGoodsItem.setItemType(1);
                                // The value stored as span size is the field id chosen by
                                // getSortField, for example 84 for the first sort name.
                                expandableGoodsItem.setSpanSize(getSortField(templateName));
                                expandableGoodsItem.setGoods(goods);
                                expandableGoodsItem.setExpanded(true);
                                expandableGoodsItems.add(expandableGoodsItem);
                            }
                            indexList.addAll(expandableGoodsItems);
                        }
                    }
                }
                data.list = indexList;
            } else {
                return Observable.error(new Throwable("request fail"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            return Observable.error(new Throwable("decode error"));
        }
        return Observable.just(data);
    }

    // field id shown for the given sort template
    private int getSortField(String templateName) {
        // Checks the first seven ListMoreHelper.sortNames in order; any other name falls back to
        // 84, the same as the first.
        if (templateName.equals(ListMoreHelper.sortNames[0])) {
            return 84;
        } else if (templateName.equals(ListMoreHelper.sortNames[1])) {
            return 89;
        } else if (templateName.equals(ListMoreHelper.sortNames[2])) {
            return 95;
        } else if (templateName.equals(ListMoreHelper.sortNames[3])) {
            return 90;
        } else if (templateName.equals(ListMoreHelper.sortNames[4])) {
            return 8;
        } else if (templateName.equals(ListMoreHelper.sortNames[5])) {
            return 98;
        } else if (templateName.equals(ListMoreHelper.sortNames[6])) {
            return 70;
        }
        return 84;
    }

    /**
     * Runs on the main thread and compares against pageSize from the request that produced this
     * reply. Example: pageSize 30 with 12 rows gives code 101, so paging ends; 30 rows gives 0.
     */
    private Observable<ApiResult> toLoadResult(ResponseData responseData) throws Exception {
        ApiResult result = new ApiResult();
        result.code = 0;
        // Merges before the size check; list is non-null here because parseRankResponse sets it on
        // every successful reply.
        handleData(responseData);
        // 101: fewer items than requested, no more pages
        if (responseData.list.size() < pageSize) {
            result.code = 101;
        } else {
            result.code = 0;
        }
        return Observable.just(result);
    }

    private void handleData(ResponseData data) {
        if (data == null) return;
        applyList(data.list);
    }

    /**
     * State 0 replaces the list, state 1 appends, and states 2 and 3 overwrite positions
     * beginPos+i that already exist. Example: beginPos 10, 30 rows and 25 current rows replace
     * positions 10..24 and drop the other 15. In the idle state rows are ignored, but the adapter
     * is still notified.
     */
    private void applyList(ArrayList<ExpandableGoodsItem> list) {
        if (list == null) return;
        if (loadState == 0) {
            indexList.clear();
            indexList.addAll(list);
        } else if (loadState == 1) {
            indexList.addAll(list);
        } else if (loadState == 2 || loadState == 3) {
            for (int i = 0; i < list.size(); i++) {
                int index = beginPos + i;
                if (indexList.size() > index) {
                    indexList.set(index, list.get(i));
                }
            }
        }
        pageAdapter.notifyDataSetChanged();
    }

    /**
     * True only when both lists are non-null and hold the same goods IDs in the same order; two
     * empty lists count as the same, and fields other than the ID are not compared.
     */
    public boolean isSameGoods(List<Goods> src, List<Goods> target) {
        if (src == null || target == null) return false;
        if (src.size() != target.size()) return false;
        for (int i = 0; i < src.size(); i++) {
            if (src.get(i).getGoodsId() != target.get(i).getGoodsId()) return false;
        }
        return true;
    }
}
