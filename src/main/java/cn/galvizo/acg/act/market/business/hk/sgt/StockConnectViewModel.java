/*
 * Loads two kinds of market data for one screen and pushes them into data-binding observables.
 * loadConnectAmount sends a protobuf request for trade directions 51 and 15, parses the reply and
 * writes amount and inflow into the left and right ObservableLongs. It keeps the trade date and
 * time from each reply and sends them back with the next request. loadRankList sends one cached
 * rank-list request that holds four sub-requests, turns the reply into header goods and expandable
 * sections, and swaps them into items while keeping each section's expanded state. initData must
 * run before either load, because it creates the lists and the adapter those methods use.
 */
package cn.galvizo.acg.act.market.business.hk.sgt;

import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;

import cn.galvizo.acg.data.DataModule;
import cn.galvizo.acg.data.market.HgtAmountData;
import cn.galvizo.acg.data.market.ResponseData;
import cn.galvizo.acg.data.protocol.ProtocolIDs;
import cn.galvizo.acg.share.model.ExpandableGoodsItem;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiException;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;

import app.market.sort.ListMoreHelper;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import nano.BaseResponse.Base_Response;
import nano.ConnectAmountRequest.ConnectAmount_Request;
import nano.ConnectAmountRequest.ConnectAmount_Request.ExchangeTradeDirection;
import nano.ConnectAmountResponse.ConnectAmount_Response;
import nano.ConnectAmountResponse.ConnectAmount_Response.ExchangeConnectAmount;
import nano.RankListRequest.RankList_Request;
import nano.RankListResponse.RankList_Response;
import nano.RankListResponse.RankList_Response.Response;
import nano.RankRequestBuilder;
import nano.SortedListResponse.SortedList_Response;
import nano.SortedListResponse.SortedList_Response.ValueData;

public class StockConnectViewModel extends BaseViewModel {

    /**
     * Used in three roles: as the template name of the first three rank sub-requests, as the
     * initial section titles, and, through the titles echoed back in responses, as the keys that
     * refreshList uses to restore expanded state.
     */
    public static final String[] templateNames = {"深股通", "港股通", "AH股"};
    /**
     * Goods requested explicitly by the fourth rank sub-request; the array length also sets that
     * sub-request's page size, here 3.
     */
    private static final int[] indexGoodsIds = new int[]{1399001, 1399015, 5500001};

    /**
     * Created in initData around the same items list, so changes to items are what this adapter
     * displays.
     */
    public ObservableField<SgtAdapter> adapter;
    public ObservableArrayList<Goods> headerGoods;
    public ObservableArrayList<ExpandableGoodsItem> items;

    /**
     * Left values come from trade direction 51 and right values from direction 15; applyAmounts
     * writes them on the main thread.
     */
    public ObservableLong leftAmount = new ObservableLong();
    public ObservableLong rightAmount = new ObservableLong();
    public ObservableLong leftInFlow = new ObservableLong();
    public ObservableLong rightInFlow = new ObservableLong();


    /**
     * Field ids requested for every rank sub-request; buildRankItems pairs each value with its id
     * by position using the id array echoed in the response.
     */
    private static final int[] fieldIds = {0, 1, 6, 84, 85, 107};

    /**
     * Built lazily once by getRankListRequest and reused for every later rank load.
     */
    private HttpRequest rankRequest;

    /**
     * Reply cursor per direction: starts at 0, is overwritten by applyConnectAmounts, and is sent
     * in the next buildConnectAmountRequest.
     */
    private int leftTradeDate = 0;
    private int leftTradeTime = 0;
    private int rightTradeDate = 0;
    private int rightTradeTime = 0;

    /**
     * headerGoods stays empty until the first rank reply is applied, so only loads started before
     * that are delayed. The value is read when a load chain is built, not when data arrives.
     */
    private long getRequestDelay() {
        if (headerGoods.size() == 0) {
            return DataModule.G_DELAY_REQ_TIME;
        }
        return 0;
    }

    /**
     * Matches each entry by trade direction; entries with any other direction are ignored, and a
     * null or empty array leaves hgtAmountData at its defaults. Example: init 500 and current 320
     * give amount 320 and inflow 180. If a direction appears twice, the later entry wins.
     */
    private void applyConnectAmounts(ExchangeConnectAmount[] amounts, HgtAmountData hgtAmountData) {
        if (amounts != null && amounts.length > 0) {
            for (ExchangeConnectAmount amount : amounts) {
                if (amount.getTradeDirection() == 51) {
                    hgtAmountData.leftAmount = amount.getCurrentAmount();
                    hgtAmountData.leftInFlow = amount.getInitAmount() - amount.getCurrentAmount();
                    // Stored on the view model rather than in hgtAmountData, so the cursor
                    // advances even though the parse step runs before the main-thread hop.
                    leftTradeDate = amount.getTradeDate();
                    leftTradeTime = amount.getTradeTime();

                } else if (amount.getTradeDirection() == 15) {
                    hgtAmountData.rightAmount = amount.getCurrentAmount();
                    hgtAmountData.rightInFlow = amount.getInitAmount() - amount.getCurrentAmount();
                    rightTradeDate = amount.getTradeDate();
                    rightTradeTime = amount.getTradeTime();
                }
            }
        }
    }


    /**
     * Always requests both directions in a fixed order, left at index 0 and right at index 1, each
     * carrying the last date and time seen for it, or 0 before any reply.
     */
    private HttpRequest buildConnectAmountRequest() {
        ConnectAmount_Request connectAmountRequest = new ConnectAmount_Request();
        ExchangeTradeDirection[] requestData = new ExchangeTradeDirection[2];
        ExchangeTradeDirection left = new ExchangeTradeDirection();
        left.setTradeDirection(51);
        left.setTradeDate(leftTradeDate);
        left.setTradeTime(leftTradeTime);
        requestData[0] = left;

        ExchangeTradeDirection right = new ExchangeTradeDirection();
        right.setTradeDirection(15);
        right.setTradeDate(rightTradeDate);
        right.setTradeTime(rightTradeTime);
        requestData[1] = right;
        connectAmountRequest.requestData = requestData;
        HttpRequest<Object> httpRequest = new HttpRequest<>();
        httpRequest.applyConfig(ProtocolIDs.Normal.HGT_AMOUNT);
        httpRequest.setProtobufBody(connectAmountRequest);
        httpRequest.setContentType("application/x-protobuf-v3");
        return httpRequest;
    }

    /**
     * The array has templateNames.length + 1 slots: indexes 0 to 2 hold the three template
     * sub-requests, and index 3 holds the index-goods sub-request. Every template sub-request asks
     * for the first 8 rows sorted on field 85.
     */
    private HttpRequest getRankListRequest() {
        if (rankRequest == null) {
            RankList_Request.Request[] rankListRequest = new RankList_Request.Request[templateNames.length + 1];

            RankList_Request.Request sha = new RankRequestBuilder()
                    .setTemplateName(templateNames[0])
                    .setClassType(ListMoreHelper.buildSingleClassType(1, 128 * 1024 * 1024))
                    .setFieldsId(fieldIds)
                    .setSortOptions(85, false)
                    .setBeginPositionAndSize(0, 8)
                    .create();
            rankListRequest[0] = sha;

            //港股通
            RankList_Request.Request hk = new RankRequestBuilder()
                    .setTemplateName(templateNames[1])
                    .setClassType(ListMoreHelper.buildSingleClassType(5, 16))
                    .setFieldsId(fieldIds)
                    .setSortOptions(85, false)
                    .setBeginPositionAndSize(0, 8)
                    .create();
            rankListRequest[1] = hk;

            //AH股
            RankList_Request.Request an = new RankRequestBuilder()
                    .setTemplateName(templateNames[2])
                    .setClassType(ListMoreHelper.buildSingleClassType(5, 4))
                    .setFieldsId(fieldIds)
                    .setSortOptions(85, false)
                    .setBeginPositionAndSize(0, 8)
                    .create();
            rankListRequest[2] = an;

            //指数

            RankList_Request.Request indexRank = new RankRequestBuilder()
                    .setTemplateName("指数")
                    .setCustomGoodsIds(indexGoodsIds)
                    .setFieldsId(fieldIds)
                    .setBeginPositionAndSize(0, indexGoodsIds.length)
                    .create();

            // Unlike the others, this sub-request has no class type or sort option; it fetches the
            // fixed goods list.
            rankListRequest[3] = indexRank;

            RankList_Request body = new RankList_Request();
            body.rankListRequest = rankListRequest;

            // Cached after the first build, so later calls reuse the same body without rebuilding
            // it.
            rankRequest = new HttpRequest<>();
            rankRequest.applyConfig(ProtocolIDs.Normal.RANK_LIST);
            rankRequest.setProtobufBody(body);
            rankRequest.setContentType("application/x-protobuf-v3");
        }
        return rankRequest;
    }

    @Override
    public void initData() {
        // Each title row starts expanded with empty sub-items. The first refreshList therefore
        // sees every section as expanded and expands all the new sections.
        headerGoods = new ObservableArrayList<>();
        items = new ObservableArrayList<>();
        for (String templateName : templateNames) {
            ExpandableGoodsItem spaceTitleData = new ExpandableGoodsItem();
            spaceTitleData.setItemType(0);
            spaceTitleData.setTitle(templateName);
            spaceTitleData.setExpanded(true);
            spaceTitleData.setSubItems(new ArrayList<>());
            items.add(spaceTitleData);
        }
        adapter = new ObservableField<>(new SgtAdapter(items));
    }

    /**
     * Item types used here: 0 is a section title, 1 is a goods row, and 3 is a header row. Each
     * sub-response is handled separately. A response titled "指数" fills headerList; any other
     * becomes one title item whose sub-items are its goods rows followed by a single type-3 row.
     * Example: a response with 8 values yields 9 sub-items.
     */
    private void buildRankItems(Response[] responseList, ResponseData hgtData) {
        for (Response response : responseList) {
            List<Goods> tempList = new ArrayList<>();
            SortedList_Response resp = response.templateRankResponse;
            for (ValueData valueData : resp.valueList) {
                Goods goods = new Goods(valueData.getGoodsId());
                goods.setExchange(valueData.getExchange());
                goods.setCategory(valueData.getCategory());

                // Assumes fieldValue has at least as many entries as the echoed fieldsId array,
                // because the index i is applied to both.
                for (int i = 0; i < resp.requestParams.fieldsId.length; i++) {
                    goods.setValue(resp.requestParams.fieldsId[i], valueData.fieldValue[i]);
                }

                tempList.add(goods);
            }
            String templateName = response.getTemplateName();
            // This return ends the whole method, not just this iteration, so responses after one
            // with an empty template name are not added to hgtData.
            if (TextUtils.isEmpty(templateName)) return;
            if (templateName.equals("指数")) {
                hgtData.headerList.addAll(tempList);
            } else {
                List<ExpandableGoodsItem> tables = new ArrayList<>();
                for (int i = 0; i < tempList.size(); i++) {
                    ExpandableGoodsItem spaceData = new ExpandableGoodsItem();
                    spaceData.setItemType(1);
                    spaceData.setGoods(tempList.get(i));
                    tables.add(spaceData);
                }

                //表头
                ExpandableGoodsItem spaceHeaderData = new ExpandableGoodsItem();
                spaceHeaderData.setItemType(3);
                spaceHeaderData.setTitle(templateName);
                tables.add(spaceHeaderData);

                ExpandableGoodsItem spaceTitleData = new ExpandableGoodsItem();
                spaceTitleData.setItemType(0);
                spaceTitleData.setTitle(templateName);
                spaceTitleData.setSubItems(tables);
                hgtData.list.add(spaceTitleData);
            }

        }
    }

    //views

    public SgtAdapter getAdapter() {
        return adapter.get();
    }

    //RequestData

    private Observable<HgtAmountData> parseConnectAmount(HttpRequest httpRequest) throws Exception {
        HgtAmountData hgtData = new HgtAmountData();
        byte[] buf = httpRequest.getBody();
        try {
            byte[] bodyBytes = buf;
            Base_Response bodyResponse = Base_Response.parseFrom(bodyBytes);
            int errorNumber = bodyResponse.result.getCode();
            if (errorNumber != 0) {
                return Observable.error(new ApiException(-1, "ResponseError:" + errorNumber));
            }
            bodyBytes = bodyResponse.detail.getValue();
            ConnectAmount_Response detailResponse = ConnectAmount_Response.parseFrom(bodyBytes);
            applyConnectAmounts(detailResponse.responseData, hgtData);
        } catch (Exception e) {
            e.printStackTrace();
            return Observable.error(new ApiException(-200001, "DataFormatError:" + e.getMessage()));
        }

        return Observable.just(hgtData);
    }

    /**
     * An amount of 0 or less leaves the previous left or right values in place, so a reply without
     * a direction does not blank the display. The ApiResult returned always has code 0.
     */
    private Observable<ApiResult> applyAmounts(HgtAmountData hgtAmountData) throws Exception {
        if (hgtAmountData.leftAmount > 0) {
            leftAmount.set(hgtAmountData.leftAmount);
            leftInFlow.set(hgtAmountData.leftInFlow);
        }
        if (hgtAmountData.rightAmount > 0) {
            rightAmount.set(hgtAmountData.rightAmount);
            rightInFlow.set(hgtAmountData.rightInFlow);
        }
        ApiResult apiResult = new ApiResult();
        apiResult.code = 0;
        return Observable.just(apiResult);
    }

    /**
     * Same envelope handling and error codes as parseConnectAmount, applied to a rank-list
     * payload.
     */
    private Observable<ResponseData> parseRankList(HttpRequest httpRequest) throws Exception {
        ResponseData hgtData = new ResponseData();
        byte[] buf = httpRequest.getBody();
        try {
            byte[] bodyBytes = buf;
            Base_Response bodyResponse = Base_Response.parseFrom(bodyBytes);
            int errorNumber = bodyResponse.result.getCode();
            if (errorNumber != 0) {
                return Observable.error(new ApiException(-1, "ResponseError:" + errorNumber));
            }
            bodyBytes = bodyResponse.detail.getValue();
            RankList_Response detailResponse = RankList_Response.parseFrom(bodyBytes);
            buildRankItems(detailResponse.rankListResponse, hgtData);
        } catch (Exception e) {
            e.printStackTrace();
            return Observable.error(new ApiException(-200001, "DataFormatError:" + e.getMessage()));
        }

        return Observable.just(hgtData);
    }

    private Observable<ApiResult> applyRankList(ResponseData hgtData) throws Exception {
        refreshList(hgtData);
        ApiResult apiResult = new ApiResult();
        apiResult.code = 0;
        return Observable.just(apiResult);
    }

    /**
     * Must run on the main thread, since it mutates the bound lists; applyRankList is reached only
     * after observeOn(mainThread).
     */
    private void refreshList(ResponseData hgtData) {
        headerGoods.clear();
        headerGoods.addAll(hgtData.headerList);

        //保存本次展开的item
        HashMap<String, Boolean> expandedList = new HashMap<>();
        // Records titles of type-0 rows that are currently expanded, so the state survives items
        // being replaced by new objects.
        for (int i = 0; i < items.size(); i++) {
            ExpandableGoodsItem data = items.get(i);
            if (data.getItemType() == 0) {
                if (data.isExpanded()) {
                    expandedList.put(data.getTitle(), true);
                }
            }
        }
        items.clear();
        items.addAll(hgtData.list);

        //上次展开项，更新后自动展开
        for (int i = 0; i < items.size(); i++) {
            ExpandableGoodsItem data = items.get(i);
            if (data.getItemType() == 0) {
                Boolean b = expandedList.get(data.getTitle());
                if (b != null && b) {
                    adapter.get().expand(getAdapter().getHeaderLayoutCount() + i, false);
                } else {
                    adapter.get().collapse(getAdapter().getHeaderLayoutCount() + i, false);
                }
            }
        }
    }

    /**
     * Order of stages: network reply, then parse, then delay, then main thread, then write
     * observables. The observer receives either code 0 or the ApiException from parsing. With this
     * delay overload, RxJava passes errors on without waiting.
     */
    public void loadConnectAmount(Observer<ApiResult> observer) {
        String tag = AppContextHolder.getRequestTag();
        requestWithTag(buildConnectAmountRequest(), tag)
                .flatMap(new Function<HttpRequest, Observable<HgtAmountData>>() {
                    @Override
                    public Observable<HgtAmountData> apply(HttpRequest httpRequest) throws Exception {
                        return parseConnectAmount(httpRequest);
                    }
                })
                .delay(getRequestDelay(), TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<HgtAmountData, Observable<ApiResult>>() {
                    @Override
                    public Observable<ApiResult> apply(HgtAmountData hgtData) throws Exception {
                        return applyAmounts(hgtData);
                    }
                })
                .subscribe(observer);
    }

    /**
     * Same pipeline shape as loadConnectAmount, ending in refreshList. The request object is
     * shared across calls because getRankListRequest caches it.
     */
    public void loadRankList(Observer<ApiResult> observer) {
        String tag = AppContextHolder.getRequestTag();
        requestWithTag(getRankListRequest(), tag)
                .flatMap(new Function<HttpRequest, Observable<ResponseData>>() {
                    @Override
                    public Observable<ResponseData> apply(HttpRequest httpRequest) throws Exception {
                        return parseRankList(httpRequest);
                    }
                })
                .delay(getRequestDelay(), TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<ResponseData, Observable<ApiResult>>() {
                    @Override
                    public Observable<ApiResult> apply(ResponseData hgtData) throws Exception {
                        return applyRankList(hgtData);
                    }
                })
                .subscribe(observer);
    }
}
