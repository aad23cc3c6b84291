/*
 * Loads two kinds of market data for a view and publishes them into observable fields: connect
 * amounts (left and right totals with their inflows) and ranked goods lists grouped into
 * expandable sections, plus a header row of fixed goods. initData must run first, since it creates
 * headerList, items with three expanded placeholder groups, and the adapter that wraps items.
 * loadAmount and loadRank each send a protobuf request through requestWithTag, unwrap and parse
 * the base response, wait an optional delay, then apply results on the main thread and emit an
 * ApiResult with code 0. The amount request echoes back the trade date and time from the previous
 * response for each direction.
 */
package cn.galvizo.acg.act.market.business.hk.hgt;

import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;

import app.market.sort.ListMoreHelper;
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

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import nano.BaseResponse;
import nano.ConnectAmountRequest;
import nano.ConnectAmountResponse;
import nano.RankListRequest;
import nano.RankListResponse;
import nano.RankRequestBuilder;
import nano.SortedListRequest;
import nano.SortedListResponse;

public class HgtViewModel extends BaseViewModel {

    /**
     * Template names for the three ranked market lists, in request order. They also become the
     * section titles, and initData creates one placeholder group per name so titles match on the
     * first refresh.
     */
    public static final String[] MARKET_NAMES = {"沪股通", "港股通", "AH股"};
    /**
     * Field ids requested for every row; applyRankResponses pairs each requested field id with the
     * value at the same index.
     */
    private static final int[] FIELD_IDS = {0, 1, 6, 84, 85, 107};
    /**
     * Goods ids for the fourth request, whose results fill headerList instead of a section; its
     * page size is this array's length, three.
     */
    private static final int[] CUSTOM_GOODS_IDS = {2001007, 2001089, 5500001};

    // Data
    public ObservableField<HgtAdapter> adapter;
    /**
     * Left and right totals and inflows bound by the view; written only by handleAmountData.
     */
    public ObservableLong leftAmount = new ObservableLong();
    public ObservableLong rightAmount = new ObservableLong();

    public ObservableLong leftInFlow = new ObservableLong();
    public ObservableLong rightInFlow = new ObservableLong();
    public ObservableArrayList<Goods> headerList;
    public ObservableArrayList<ExpandableGoodsItem> items;

    // http
    private HttpRequest rankRequest;

    /**
     * Returns the standard delay while headerList is still empty, before any rank result has
     * landed, and zero afterwards. loadAmount and loadRank call it while building their chains, so
     * the delay is fixed when the load starts, not when the response arrives.
     */
    private long getRefreshDelay() {
        if (headerList.size() == 0) {
            return DataModule.G_DELAY_REQ_TIME;
        }
        return 0;
    }

    /**
     * Trade date and time last seen for each direction. They start at zero, are overwritten by
     * applyAmounts during parsing, and are sent back in the next amount request.
     */
    private int leftTradeDate = 0;
    private int leftTradeTime = 0;
    private int rightTradeDate = 0;
    private int rightTradeTime = 0;

    /**
     * Direction code 50 fills the left fields and code 5 the right; other codes are ignored, and a
     * null or empty array leaves data at its defaults. Inflow is the initial amount minus the
     * current amount: initial 520 and current 500 give an inflow of 20. If a direction appears
     * twice, the later entry wins.
     */
    private void applyAmounts(
        ConnectAmountResponse.ConnectAmount_Response.ExchangeConnectAmount[] amounts, HgtAmountData data) {
        if (amounts == null || amounts.length <= 0) {
            return;
        }
        for (ConnectAmountResponse.ConnectAmount_Response.ExchangeConnectAmount amount : amounts) {
            if (amount.getTradeDirection() == 50) {
                data.leftAmount = amount.getCurrentAmount();
                data.leftInFlow = amount.getInitAmount() - amount.getCurrentAmount();
                leftTradeDate = amount.getTradeDate();
                leftTradeTime = amount.getTradeTime();
            } else if (amount.getTradeDirection() == 5) {
                data.rightAmount = amount.getCurrentAmount();
                data.rightInFlow = amount.getInitAmount() - amount.getCurrentAmount();
                rightTradeDate = amount.getTradeDate();
                rightTradeTime = amount.getTradeTime();
            }
        }
    }

    /**
     * Builds a new request on each call so that it carries the latest trade date and time: left
     * (50) goes at index 0 and right (5) at index 1.
     */
    private HttpRequest buildAmountRequest() {
        ConnectAmountRequest.ConnectAmount_Request req = new ConnectAmountRequest.ConnectAmount_Request();

        ConnectAmountRequest.ConnectAmount_Request.ExchangeTradeDirection[] dirs =
            new ConnectAmountRequest.ConnectAmount_Request.ExchangeTradeDirection[2];
        ConnectAmountRequest.ConnectAmount_Request.ExchangeTradeDirection left =
            new ConnectAmountRequest.ConnectAmount_Request.ExchangeTradeDirection();
        left.setTradeDirection(50);
        left.setTradeDate(leftTradeDate);
        left.setTradeTime(leftTradeTime);
        dirs[0] = left;
        ConnectAmountRequest.ConnectAmount_Request.ExchangeTradeDirection right =
            new ConnectAmountRequest.ConnectAmount_Request.ExchangeTradeDirection();
        right.setTradeDirection(5);
        right.setTradeDate(rightTradeDate);
        right.setTradeTime(rightTradeTime);
        dirs[1] = right;
        req.requestData = dirs;

        HttpRequest request = new HttpRequest<>();
        request.applyConfig(ProtocolIDs.Normal.HGT_AMOUNT);
        request.setProtobufBody(req);
        request.setContentType("application/x-protobuf-v3");
        return request;
    }

    /**
     * Built on the first call and cached in rankRequest, because the sub-requests never change.
     * The array holds MARKET_NAMES.length + 1 = 4 entries: three market lists of up to 8 rows
     * each, sorted by field 85 (one of FIELD_IDS), and the fixed goods list at index 3.
     */
    private HttpRequest buildRankRequest() {
        if (rankRequest == null) {
            RankListRequest.RankList_Request.Request[] requests =
                new RankListRequest.RankList_Request.Request[MARKET_NAMES.length + 1];

            RankRequestBuilder builder;
            SortedListRequest.SortedList_Request.ClassTypeList.ClassType[] classTypes;

            classTypes = ListMoreHelper.buildSingleClassType(0, 262144L);
            builder = new RankRequestBuilder();
            requests[0] = builder
                .setTemplateName(MARKET_NAMES[0])
                .setClassType(classTypes)
                .setFieldsId(FIELD_IDS)
                .setSortOptions(85, false)
                .setBeginPositionAndSize(0, 8)
                .create();

            classTypes = ListMoreHelper.buildSingleClassType(5, 8L);
            builder = new RankRequestBuilder();
            requests[1] = builder
                .setTemplateName(MARKET_NAMES[1])
                .setClassType(classTypes)
                .setFieldsId(FIELD_IDS)
                .setSortOptions(85, false)
                .setBeginPositionAndSize(0, 8)
                .create();

            classTypes = ListMoreHelper.buildSingleClassType(5, 4L);
            builder = new RankRequestBuilder();
            requests[2] = builder
                .setTemplateName(MARKET_NAMES[2])
                .setClassType(classTypes)
                .setFieldsId(FIELD_IDS)
                .setSortOptions(85, false)
                .setBeginPositionAndSize(0, 8)
                .create();

            // The fourth request fetches fixed goods by id instead of by class filter and sets no
            // sort. applyRankResponses matches its template name to send its rows to headerList.
            builder = new RankRequestBuilder();
            requests[3] = builder
                .setTemplateName("指数")
                .setCustomGoodsIds(CUSTOM_GOODS_IDS)
                .setFieldsId(FIELD_IDS)
                .setBeginPositionAndSize(0, CUSTOM_GOODS_IDS.length)
                .create();

            RankListRequest.RankList_Request req = new RankListRequest.RankList_Request();
            req.rankListRequest = requests;

            rankRequest = new HttpRequest<>();
            rankRequest.applyConfig(ProtocolIDs.Normal.RANK_LIST);
            rankRequest.setProtobufBody(req);
            rankRequest.setContentType("application/x-protobuf-v3");
        }
        return rankRequest;
    }

    /**
     * Turns each row into Goods, copying exchange, category and each requested field by index. If
     * a row has fewer values than requested fields, the index error is caught in parseRankResponse
     * and reported as a format error. The "指数" template goes to headerList. Any other template
     * becomes a type 0 parent whose sub items are one type 1 item per goods, followed by a type 3
     * item with the same title, so 8 goods give 9 sub items. An empty template name ends the loop,
     * and later responses are not applied.
     */
    private void applyRankResponses(RankListResponse.RankList_Response.Response[] responses, ResponseData data) {
        for (RankListResponse.RankList_Response.Response r : responses) {
            List<Goods> slist = new ArrayList<>();
            SortedListResponse.SortedList_Response e = r.templateRankResponse;
            for (SortedListResponse.SortedList_Response.ValueData v : e.valueList) {
                Goods goods = new Goods(v.getGoodsId());
                goods.setExchange(v.getExchange());
                goods.setCategory(v.getCategory());
                for (int i = 0; i < e.requestParams.fieldsId.length; i++) {
                    goods.setValue(e.requestParams.fieldsId[i], v.fieldValue[i]);
                }
                slist.add(goods);
            }
            String templateName = r.getTemplateName();

            if (TextUtils.isEmpty(templateName)) {
                return;
            }

            if (templateName.equals("指数")) {
                data.headerList.addAll(slist);
            } else {
                List<ExpandableGoodsItem> list = new ArrayList<>();
                for (int i = 0; i < slist.size(); i++) {
                    ExpandableGoodsItem tmp = new ExpandableGoodsItem();
                    tmp.setItemType(1);
                    tmp.setGoods(slist.get(i));
                    list.add(tmp);
                }

                ExpandableGoodsItem top = new ExpandableGoodsItem();
                top.setItemType(3);
                top.setTitle(templateName);
                list.add(top);

                ExpandableGoodsItem parent = new ExpandableGoodsItem();
                parent.setItemType(0);
                parent.setTitle(templateName);
                parent.setSubItems(list);
                data.list.add(parent);
            }
        }
    }

    /**
     * A non-zero result code becomes ApiException(-1) with the code in its message, and any
     * exception while parsing becomes ApiException(-200001). On success it emits one
     * HgtAmountData.
     */
    private Observable parseAmountResponse(HttpRequest request) throws Exception {
        HgtAmountData data = new HgtAmountData();
        byte[] body = request.getBody();
        try {
            BaseResponse.Base_Response rsp = BaseResponse.Base_Response.parseFrom(body);
            int code = rsp.result.getCode();
            if (code != 0) {
                return Observable.error(new ApiException(-1, "ResponseError:" + code));
            }
            ConnectAmountResponse.ConnectAmount_Response amountRsq =
                ConnectAmountResponse.ConnectAmount_Response.parseFrom(rsp.detail.getValue());
            applyAmounts(amountRsq.responseData, data);
        } catch (Exception e) {
            e.printStackTrace();
            return Observable.error(new ApiException(-200001, "DataFormatError:" + e.getMessage()));
        }
        return Observable.just(data);
    }

    /**
     * Runs on the main thread after observeOn. Each side is published only when its amount is
     * above zero, so if a response lacks a direction, that side keeps its previous values.
     */
    private Observable handleAmountData(HgtAmountData data) throws Exception {
        if (data.leftAmount > 0) {
            leftAmount.set(data.leftAmount);
            leftInFlow.set(data.leftInFlow);
        }
        if (data.rightAmount > 0) {
            rightAmount.set(data.rightAmount);
            rightInFlow.set(data.rightInFlow);
        }
        ApiResult result = new ApiResult();
        result.code = 0;
        return Observable.just(result);
    }

    /**
     * Same error mapping as parseAmountResponse; exceptions thrown while applying rows are caught
     * here too.
     */
    private Observable parseRankResponse(HttpRequest request) throws Exception {
        ResponseData data = new ResponseData();
        byte[] body = request.getBody();
        try {
            BaseResponse.Base_Response rsp = BaseResponse.Base_Response.parseFrom(body);
            int code = rsp.result.getCode();
            if (code != 0) {
                return Observable.error(new ApiException(-1, "ResponseError:" + code));
            }
            RankListResponse.RankList_Response rankRsq = RankListResponse.RankList_Response.parseFrom(rsp.detail.getValue());
            applyRankResponses(rankRsq.rankListResponse, data);
        } catch (Exception e) {
            e.printStackTrace();
            return Observable.error(new ApiException(-200001, "DataFormatError:" + e.getMessage()));
        }
        return Observable.just(data);
    }

    private Observable handleRankData(ResponseData data) throws Exception {
        refreshList(data);
        ApiResult result = new ApiResult();
        result.code = 0;
        return Observable.just(result);
    }

    /**
     * Replaces headerList and items in full while keeping open the groups that were open. Titles
     * of expanded type 0 items are recorded first; after the swap, each new parent is expanded or
     * collapsed by title, at its index in items plus the adapter's header layout count. On the
     * first refresh, the placeholder groups from initData are all expanded, so the three market
     * sections open.
     */
    private void refreshList(ResponseData data) {
        headerList.clear();
        headerList.addAll(data.headerList);

        Map<String, Boolean> expanded = new HashMap<>();
        for (int i = 0; i < items.size(); i++) {
            ExpandableGoodsItem tmp = items.get(i);
            if (tmp.getItemType() == 0 && tmp.isExpanded()) {
                expanded.put(tmp.getTitle(), true);
            }
        }

        items.clear();
        items.addAll(data.list);

        for (int i = 0; i < items.size(); i++) {
            ExpandableGoodsItem tmp = items.get(i);
            if (tmp.getItemType() == 0) {
                Boolean e = expanded.get(tmp.getTitle());
                if (e != null && e) {
                    adapter.get().expand(i + getAdapter().getHeaderLayoutCount(), false);
                } else {
                    adapter.get().collapse(i + getAdapter().getHeaderLayoutCount(), false);
                }
            }
        }
    }

    public HgtAdapter getAdapter() {
        return adapter.get();
    }

    /**
     * obr gets the result only after the delay and the main-thread apply; parse errors reach obr's
     * onError.
     */
    public void loadAmount(Observer<ApiResult> obr) {
        String tag = AppContextHolder.getTag();
        requestWithTag(buildAmountRequest(), tag)
            .flatMap(request -> parseAmountResponse(request))
            .delay(getRefreshDelay(), TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap(pair -> handleAmountData((HgtAmountData) pair))
            .subscribe(obr);
    }

    /**
     * Same chain as loadAmount, using the cached rank request.
     */
    public void loadRank(Observer<ApiResult> obr) {
        String tag = AppContextHolder.getTag();
        requestWithTag(buildRankRequest(), tag)
            .flatMap(request -> parseRankResponse(request))
            .delay(getRefreshDelay(), TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap(pair -> handleRankData((ResponseData) pair))
            .subscribe(obr);
    }

    /**
     * Must run before any load, because getRefreshDelay and refreshList read headerList and items,
     * and refreshList reaches the adapter through the adapter field.
     */
    @Override
    public void initData() {
        headerList = new ObservableArrayList<>();
        items = new ObservableArrayList<>();
        for (String title : MARKET_NAMES) {
            ExpandableGoodsItem item = new ExpandableGoodsItem();
            item.setItemType(0);
            item.setTitle(title);
            item.setExpanded(true);
            item.setSubItems(new ArrayList<>());
            items.add(item);
        }
        adapter = new ObservableField<>(new HgtAdapter(items));
    }
}
