/*
 * Holds the state for a view that shows an index's intraday trend, a quote for the picked index, a
 * list of goods fetched for stockGoods and an advert config. initData creates the observable
 * fields and seeds goodsList, so it must run before any other method. selectIndex switches the
 * selection, clears the trend state and fires requestTrendLine and requestGoodsInfo, whose parsed
 * results go to the observers set through setTrendObserver and setGoodsObserver. tradeDate,
 * latestClose and lastTime are shared with SimpleFsChartView, which reads latestClose and advances
 * lastTime so the next trend request continues from the last drawn point. loadSortedGoodsList
 * refills pagerGoods, and loadGuessingConfig fills advertConfig.
 */
package cn.galvizo.acg.widget.chart;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import cn.galvizo.acg.data.protocol.ProtocolIDs;
import cn.galvizo.acg.data.protocol.webapi.guessconfig.GuessingConfigAdvertModel;
import cn.galvizo.acg.data.protocol.webapi.guessconfig.GuessingConfigResponse;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiException;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.alibaba.fastjson.JSONObject;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import nano.BaseResponse;
import nano.SortRequestBuilder;
import nano.SortedListRequest;
import nano.SortedListResponse;
import nano.TrendLineRequest;
import nano.TrendLineResponse;

public class QuoteStockPopViewModel extends BaseViewModel {
    // 个股相关
    public Goods stockGoods;
    // 当前指数分时状态
    public int tradeDate;
    /**
     * Close price from the last accepted trend response, already scaled by 1/10000. Reset to 0 on
     * index switch. SimpleFsChartView centres its price range on it.
     */
    public float latestClose;
    /**
     * Time of the newest trend point drawn, or 0 after a reset. It is sent as the request's
     * lastTime, and SimpleFsChartView writes it back after each batch.
     */
    public int lastTime;

    // 大盘列表
    public ObservableArrayList<Goods> goodsList;
    /**
     * Index into goodsList. currentGoods changes only through replaceCurrentGoods, so after
     * selectIndex it keeps the old goods until the goods-info response for the new selection
     * arrives.
     */
    public ObservableInt selectedIndex;
    public ObservableField<Goods> currentGoods;

    public ObservableField<GuessingConfigAdvertModel> advertConfig;
    /**
     * Refilled by updateGoodsList with the result of loadSortedGoodsList.
     */
    public ObservableArrayList<Goods> pagerGoods;
    public QuoteStockPopGoodsPagerAdapter pagerAdapter;

    /**
     * Forward targets for trend and goods results. While null, results and errors are silently
     * dropped.
     */
    private Observer<ApiResult> trendObserver;
    private Observer<Goods> goodsObserver;
    private QuoteStockPopPage.StockPopListener pageListener;
    /**
     * Field ids for the single-goods quote request. Values in the response are matched to ids
     * through the echoed requestParams.fieldsId, position by position.
     */
    private final int[] fieldIds = new int[]{
            0
            , 84
            , 85
            , 6
            , 8
    };

    @Override
    public void initData() {
        // Seeded with three index goods, so selectedIndex 0 and currentGoods are valid before any
        // network data.
        goodsList = new ObservableArrayList<>();
        goodsList.add(Goods.GOODS_SH_INDEX);
        goodsList.add(Goods.GOODS_SZ_INDEX);
        goodsList.add(Goods.GOODS_CHUANG_YE_INDEX);
        selectedIndex = new ObservableInt(0);
        currentGoods = new ObservableField<>(goodsList.get(0));

        pagerGoods = new ObservableArrayList<>();
        pagerAdapter = new QuoteStockPopGoodsPagerAdapter(pagerGoods, 6);
        advertConfig = new ObservableField<>();
    }

    public Goods getCurrentGoods() {
        // Reads goodsList at selectedIndex, so it can differ from the currentGoods field until
        // replaceCurrentGoods runs for the new selection.
        return goodsList.get(selectedIndex.get());
    }

    public String getGoodsName(int index) {
        // Returns an empty string when the list is null or the index is past the end.
        if (goodsList == null || index > goodsList.size() - 1) {
            //判空处理
            return "";
        } else {
            //根据位置返回股票名称
            return goodsList.get(index).getName();
        }
    }

    public String getGoodsCode(int index) {
        // The argument is compared with each goods' goodsId, not used as a position. Returns an
        // empty string when no goods in goodsList has that id.
        for (Goods goods : goodsList) {
            if (goods.getGoodsId() == index) {
                return goods.goodsCode.get();
            }
        }
        return "";
    }

    public boolean hasGoodsAt(int pos) {
        return goodsList != null && pos < goodsList.size();
    }

    public void setGoodsObserver(Observer<Goods> o) {
        goodsObserver = o;
    }

    public void setPageListener(QuoteStockPopPage.StockPopListener l) {
        pageListener = l;
    }

    public void setStockGoods(Goods stockGoods) {
        this.stockGoods = stockGoods;
    }

    /**
     * Lists count as equal when they hold the same goods ids in the same order. Other fields are
     * ignored, so a list with refreshed quotes but identical ids is not applied.
     */
    private boolean isSameGoodsList(List<Goods> l1, List<Goods> l2) {
        if (l1 == l2) return true;
        if (l1 == null || l2 == null) return false;
        if (l1.size() != l2.size()) return false;

        int len = l1.size();
        for (int i = 0; i < len; i++) {
            if (l1.get(i).getGoodsId() != l2.get(i).getGoodsId()) {
                return false;
            }
        }
        return true;
    }

    public void setGoodsList(List<Goods> data) {
        if (isSameGoodsList(goodsList, data)) return;

        // Contents are replaced in place, so observers of goodsList see the change; selectedIndex
        // is kept as it was.
        goodsList.clear();
        for (Goods goods : data) {
            goodsList.add(goods);
        }
        if (Util.isNotEmpty(goodsList)) {
            // replaceCurrentGoods only acts when this first item has the same id as the goods now
            // at selectedIndex, for example when selectedIndex is 0 and the first id is unchanged.
            replaceCurrentGoods(goodsList.get(0));
        }
    }

    public void selectIndex(int index) {
        // Clamps into the list. With three goods, -1 becomes 0 and 5 becomes 2.
        if (index < 0) index = 0;
        if (index > goodsList.size() - 1) index = goodsList.size() - 1;
        //如果点击的 tab 就是当前tab 不做处理直接 return
        if (index == selectedIndex.get()) return;

        cancelRequestsByVmTag();

        selectedIndex.set(index);

        // With lastTime back at 0, SimpleFsChartView clears its points on the next trend data
        // instead of treating it as an increment.
        lastTime = 0;
        latestClose = 0;
        tradeDate = 0;

        //请求 指数 分时
        requestTrendLine();
        //请求指数的商品信息
        requestGoodsInfo();

        //pageListener 不为空 设置新的 商品
        if (pageListener!=null){
            // The listener gets the goods from goodsList at the new index, which may still be the
            // earlier cached object.
            pageListener.onGoodsPicked(getCurrentGoods());
        }
    }

    public void replaceCurrentGoods(Goods goods) {
        // Only a goods whose id matches the selected slot is accepted. A reply for a former
        // selection is ignored and cannot overwrite the slot.
        if (goods.getGoodsId() == getCurrentGoods().getGoodsId()) {
            goodsList.set(selectedIndex.get(), goods);
            currentGoods.set(goods);
        }
    }

    public void requestGoodsInfo() {
        final String vmTag = AppContextHolder.getTag();
        HttpRequest httpRequest = buildSortRequest();
        requestWithTag(httpRequest, vmTag)
                .flatMap(httpResponse -> parseSortResult(httpResponse))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Goods>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Goods value) {
                        if (goodsObserver != null) goodsObserver.onNext(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (goodsObserver != null) {
                            goodsObserver.onError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (goodsObserver != null) {
                            goodsObserver.onComplete();
                        }
                    }
                });
    }

    /**
     * Unwraps the Base_Response envelope, then the SortedList_Response in its detail. A nonzero
     * result code or an empty valueList both give ApiException(-1), and a malformed buffer gives
     * ApiException(-200001). Only the first entry is read, matching the request's limit of 1.
     */
    private Observable parseSortResult(HttpRequest httpRequest) throws Exception {
        try {
            BaseResponse.Base_Response base_response = BaseResponse.Base_Response.parseFrom(httpRequest.getBody());
            int code = base_response.result.getCode();
            if (code == 0) {
                SortedListResponse.SortedList_Response response = SortedListResponse.SortedList_Response.parseFrom(base_response.detail.getValue());
                if (response.valueList == null || response.valueList.length <= 0) {
                    return Observable.error(new ApiException(-1, "Unknown Error: 无返回数据"));
                }

                SortedListResponse.SortedList_Response.ValueData data = response.valueList[0];
                Goods goods = new Goods(data.getGoodsId());
                goods.setExchange(data.getExchange());
                goods.setCategory(data.getCategory());
                if (data.fieldValue != null) {
                    for (int i = 0; i < data.fieldValue.length; i++) {
                        // fieldValue[i] is stored under the id at fieldsId[i] from the response,
                        // so the value order follows the server's echo.
                        goods.setValue(response.requestParams.fieldsId[i], data.fieldValue[i]);
                    }
                }
                // Field 1 is not among fieldIds, so it is filled from goodsList by id. It stays
                // empty when the id is not listed.
                goods.setValue(1, getGoodsCode(goods.getGoodsId()));
                // Updates the selected slot and currentGoods, if the id still matches, before the
                // goods is emitted to goodsObserver.
                replaceCurrentGoods(goods);
                return Observable.just(goods);
            } else {
                return Observable.error(new ApiException(-1, "ResponseError:" + code));
            }
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
            return Observable.error(new ApiException(-200001, "DataFormatError:" + e.getMessage()));
        }
    }

    /**
     * Builds a request for only the currently selected goods: position 0, limit 1, with the fields
     * in fieldIds.
     */
    private HttpRequest buildSortRequest() {
        SortRequestBuilder builder = new SortRequestBuilder();
        SortedListRequest.SortedList_Request request = builder
                .setFieldIds(fieldIds)
                .setGoodsIds(new int[]{getCurrentGoods().getGoodsId()})
                .setBeginPosition(0)
                .setLimitSize(1)
                .create();

        HttpRequest httpRequest = new HttpRequest<>();
        httpRequest.setProtobufBody(request);
        httpRequest.applyConfig(ProtocolIDs.Normal.SORT_LIST);
        httpRequest.setContentType("application/x-protobuf-v3");
        return httpRequest;
    }

    /**
     * Sends a JSON body with a fixed code under this protocol id. Parsing runs on the io
     * scheduler, and advertConfig is set on the main thread before o receives the response.
     */
    public void loadGuessingConfig(Observer o) {
        HttpRequest httpRequest = new HttpRequest<>();
        httpRequest.setProtocolId("activity/UserGuessing/GuessingConfig");
        JSONObject obj = new JSONObject();
        obj.put("code", "syjcgg");
        httpRequest.setJsonBody(obj.toJSONString());
        final String vmTag = AppContextHolder.getTag();
        requestWithTagThird(httpRequest, vmTag).observeOn(Schedulers.io())
                .flatMap(httpResponse -> Util.parseWebResponse(httpResponse, GuessingConfigResponse.class))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(response -> {
                    applyGuessingConfig(response);
                })
                .subscribe(o);
    }

    private void applyGuessingConfig(GuessingConfigResponse response) throws Exception {
        advertConfig.set(response.detail);
    }

    /**
     * When stockGoods is missing or DataUtils.isA rejects its exchange and category, no list is
     * requested. The observer is subscribed to trackTimer instead, and pagerGoods keeps its
     * contents.
     */
    public void loadSortedGoodsList(Observer observer) {
        if (stockGoods == null || !DataUtils.isA(stockGoods.exchange, stockGoods.category)) {
            trackTimer(AppContextHolder.getTag()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
            return;
        }

        SortedListRequest.SortedList_Request.GroupInfo groupInfo = new SortedListRequest.SortedList_Request.GroupInfo();
        groupInfo.setGoodsId(stockGoods.getGoodsId());
        groupInfo.setGroupType(23);
        SortRequestBuilder builder = new SortRequestBuilder();
        // Asks for up to 2000 goods in the group of stockGoods, sorted by field 85 with option 2,
        // from position 0.
        SortedListRequest.SortedList_Request request = builder.setGroupInfo(groupInfo)
                .setFieldIds(new int[]{
                        1
                        , 0
                        , 84
                        , 85
                        , 107
                        , 6
                })
                .setSortOptions(85, 2)
                .setBeginPosition(0)
                .setLimitSize(2000)
                .create();

        HttpRequest httpRequest = new HttpRequest<>();
        httpRequest.applyConfig(ProtocolIDs.Normal.SORT_LIST);
        httpRequest.setProtobufBody(request);
        httpRequest.setContentType("application/x-protobuf-v3");
        final String vmTag = AppContextHolder.getTag();
        requestWithTag(httpRequest, vmTag)
                .flatMap(httpResponse -> Util.parsePbResponse(httpResponse, SortedListResponse.SortedList_Response.class))
                .map(response -> {
                    int len = response.valueList.length;
                    List<Goods> data = new ArrayList<>();
                    for (int i = 0; i < len; i++) {
                        Goods goods = new Goods(response.valueList[i].getGoodsId());
                        goods.setExchange(response.valueList[i].getExchange());
                        goods.setCategory(response.valueList[i].getCategory());
                        // Each entry's fieldValue is read position by position against the echoed
                        // fieldsId, so every entry must carry as many values as fieldsId has ids.
                        for (int j = 0; j < response.requestParams.fieldsId.length; j++) {
                            goods.setValue(response.requestParams.fieldsId[j], response.valueList[i].fieldValue[j]);
                        }
                        data.add(goods);
                    }
                    return data;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(list -> updateGoodsList(list))
                .subscribe(observer);
    }

    private void updateGoodsList(List list) throws Exception {
        // Cleared first, so a null or empty result leaves the pager empty.
        pagerGoods.clear();
        if (Util.isNotEmpty(list)) {
            pagerGoods.addAll(list);
        }
    }

    public void requestTrendLine() {
        // The id is captured when the request is built, so handleTrendResponse can reject a reply
        // that arrives after the selection changed.
        final int id = getCurrentGoods().getGoodsId();
        TrendLineRequest.TrendLine_Request request = new TrendLineRequest.TrendLine_Request();
        request.setGoodsId(getCurrentGoods().getGoodsId());
        request.setHistoryDays(0);
        // When nonzero, SimpleFsChartView.setTrendData expects the first returned point to carry
        // this same time.
        request.setLastTime(lastTime);

        HttpRequest httpRequest = new HttpRequest<>();
        httpRequest.setProtobufBody(request);
        httpRequest.applyConfig(ProtocolIDs.Normal.TREND_LINE);
        httpRequest.setContentType("application/x-protobuf-v3");
        // Unwraps the envelope as in parseSortResult. A nonzero code or a malformed buffer becomes
        // an ApiException instead of a response.
        Observable<TrendLineResponse.TrendLine_Response> o = requestWithTag(httpRequest, AppContextHolder.getTag()).flatMap(httpResponse -> {
            byte[] resultBuffer = httpResponse.getBody();
            try {
                BaseResponse.Base_Response base_response = BaseResponse.Base_Response.parseFrom(resultBuffer);
                int code = base_response.result.getCode();
                if (code == 0) {
                    TrendLineResponse.TrendLine_Response res = TrendLineResponse.TrendLine_Response.parseFrom(base_response.detail.getValue());
                    return Observable.just(res);
                } else {
                    return Observable.error(new ApiException(-1, "请求失败：返回码 " + code));
                }
            } catch (InvalidProtocolBufferNanoException e) {
                e.printStackTrace();
                return Observable.error(new ApiException(-200001, "数据解析失败"));
            }
        });
        o.observeOn(AndroidSchedulers.mainThread())
                .flatMap(response -> handleTrendResponse(id, response))
                .subscribe(new Observer<ApiResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ApiResult value) {
                        if (trendObserver != null) trendObserver.onNext(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (trendObserver != null) {
                            trendObserver.onError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (trendObserver != null) {
                            trendObserver.onComplete();
                        }
                    }
                });
    }

    /**
     * Runs on the main thread. If the selected goods changed since the request, it emits an
     * ApiException, so trendObserver gets onError instead of stale points.
     */
    private Observable handleTrendResponse(final int id, final TrendLineResponse.TrendLine_Response response) throws Exception {
        if (getCurrentGoods().getGoodsId() != id) {
            return Observable.error(new ApiException(-1, "goods已被切换，当前返回数据不处理"));
        }

        ApiResult result = new ApiResult();
        // The raw close is read as unsigned and divided by 10000; for example 32105000 becomes
        // 3210.5.
        latestClose = (Util.uint2long(response.lastData.getClosePrice())) / 10000f;
        tradeDate = response.lastData.getTradeDate();

        result.code = 0;
        // Only the trend lines are passed on. The close and trade date stay in the fields above
        // for the chart to read.
        result.data = response.lastData.trendLines;
        return Observable.just(result);
    }

    public void setTrendObserver(Observer<ApiResult> observer) {
        trendObserver = observer;
    }

    public static String formatPercent(double ratio) {
        // Formats ratio with DataUtils.mDecimalFormat and appends a percent sign; the value is not
        // scaled here.
        return DataUtils.mDecimalFormat.format(ratio) + "%";
    }

}
