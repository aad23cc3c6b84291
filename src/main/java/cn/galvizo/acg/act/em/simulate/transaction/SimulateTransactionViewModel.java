/*
 * Backs a simulated-trading order screen: it holds the selected goods, buy/sell mode, price type
 * and trading limits, and runs protobuf requests against the simulated account and the quote
 * service. Each query builds a request from the UserManager token and uid plus the default
 * SimulateInfo account, and sends it through the inherited requestWithTag or requestWithTagSecond.
 * It unwraps a Base_Response envelope whose result code must be 0 before the detail payload is
 * parsed, then delivers an ApiResult to the caller's Observer on the Android main thread.
 * queryOperableLimits fills the lot, step and quantity fields that calcMaxQuantity later reads,
 * and resetState restores them when the goods changes. Quote queries tag requests with the goods
 * id so that replies for a goods no longer selected are rejected.
 */
package cn.galvizo.acg.act.em.simulate.transaction;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import cn.galvizo.acg.R;
import cn.galvizo.acg.act.em.simulate.query.SimulateQueryListAdapter;
import cn.galvizo.acg.act.market.option.OptionGoodsManager;
import cn.galvizo.acg.act.market.option.OptionWatchlistManager;
import cn.galvizo.acg.act.quote.GoodsInfo;
import cn.galvizo.acg.act.search.SeachPageAdapter;
import cn.galvizo.acg.data.SimulateInfo;
import cn.galvizo.acg.data.protocol.ProtocolIDs;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.simulate.SimulateQryInfo;
import cn.galvizo.acg.helper.callback.GoodsSearchHistory;
import cn.galvizo.acg.helper.trend.NetworkMonitor;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.SearchGoodsUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiException;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import nano.BaseResponse;
import nano.BuyingSellingRequest;
import nano.BuyingSellingResponse;
import nano.EntrustRequest;
import nano.EntrustResponse;
import nano.FundAccountDetailsRequest;
import nano.FundAccountDetailsResponse;
import nano.OrderEntrustRequest;
import nano.OrderEntrustResponse;
import nano.StockOperableLimitsRequest;
import nano.StockOperableLimitsResponse;
import nano.ValueDataRequest;
import nano.ValueDataResponse;

/**
 * 下单交易VM
 */
public class SimulateTransactionViewModel extends BaseViewModel {

    /**
     * Server-side timestamp sent with the next value-data request; updated from each value-data
     * response and zeroed by resetState.
     */
    private long goodsTime = 0;
    public ObservableField<Goods> goods;
    public SimulateQueryListAdapter queryAdapter;
    public ObservableArrayList<SimulateQryInfo> queryList;
    /**
     * This default and the next two are the values resetState restores; queryOperableLimits
     * overwrites them from the server.
     */
    public float priceStep = 0.01f;
    public int boardLot = 100;
    public int unitLot = 1;
    /**
     * Filled only by parseOperableLimits; for goods where DataUtils.isHGAll holds it is already
     * multiplied by the unit lot.
     */
    public int maxBuyQuantity;
    public int occupyDays;
    public float commRate;
    public ObservableInt sellMode;
    /**
     * Sent unchanged as the pricetype of order and operable-limit requests.
     */
    public ObservableInt priceType;
    public ObservableBoolean isLoading;
    public ObservableField<String> keyword;
    public ObservableArrayList<Goods> searchResults;
    public SeachPageAdapter searchAdapter;
    public ObservableBoolean isHistoryData;
    public int secuAmount;
    public int todayEntrustAmount;
    public int todayBusiAmount;
    /**
     * Raw minimum and maximum prices from the operable-limits response, stored as received without
     * scaling.
     */
    public long minPrice;
    public long maxPrice;

    public static int NO_VALUE = -9999;


    /**
     * Creates every observable field and list, so it must run before any other method here, since
     * all of them dereference these fields. Both adapters wrap the same list instances kept in
     * fields, so clearing or filling searchResults and queryList is what refreshes them.
     */
    @Override
    public void initData() {
        goods = new ObservableField<>();
        queryList = new ObservableArrayList();
        sellMode = new ObservableInt(0);//0表示买，1表示卖
        priceType = new ObservableInt(0);
        isLoading = new ObservableBoolean(false);
        keyword = new ObservableField<>("");
        searchResults = new ObservableArrayList<>();
        searchAdapter = new SeachPageAdapter(searchResults, keyword);
        isHistoryData = new ObservableBoolean(false);
        queryAdapter = new SimulateQueryListAdapter(queryList);
    }

    /**
     * 判断账户总资产是否超过大资金阈值
     */
    public void queryHasLargeFunds(Observer<ApiResult> observer) {
        // One request tag is shared by the whole chain.
        String tag = AppContextHolder.getRequestTag();
        // The first flatMap unwraps the HTTP reply into the first account detail, and the second
        // turns it into a yes/no ApiResult on the main thread.
        requestWithTagSecond(buildFundAccountRequest(), tag).flatMap(new Function<HttpRequest, Observable<FundAccountDetailsResponse.FundAccountDetails_Response.FundAccountDetail>>() {
            @Override
            public Observable<FundAccountDetailsResponse.FundAccountDetails_Response.FundAccountDetail> apply(HttpRequest request) throws Exception {
                // A nonzero value from getPriority is treated as a failed transport result before
                // the body is read.
                int code = request.getPriority();
                if (code != 0) {
                    return Observable.error(new ApiException(-1, "BusinessCodeError"));
                }
                byte[] body = request.getBody();
                try {
                    BaseResponse.Base_Response base_response = BaseResponse.Base_Response.parseFrom(body);
                    int resultCode = base_response.result.getCode();
                    FundAccountDetailsResponse.FundAccountDetails_Response fundResp;
                    if (resultCode == 0) {
                        fundResp = FundAccountDetailsResponse.FundAccountDetails_Response.parseFrom(base_response.detail.getValue());
                        // Only element 0 of responseInfo is used; an empty array throws inside the
                        // try and surfaces as a DataFormatError.
                        return Observable.just(fundResp.responseInfo[0]);
                    } else {
                        return Observable.error(new ApiException(-1, "ResponseError:" + resultCode));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any parse or envelope failure becomes an error with code -200001, so the
                    // observer's onError runs instead of onNext.
                    return Observable.error(new ApiException(-200001, "DataFormatError:" + e.getMessage()));
                }
            }
        }).observeOn(AndroidSchedulers.mainThread()).flatMap(new Function<FundAccountDetailsResponse.FundAccountDetails_Response.FundAccountDetail, Observable<ApiResult>>() {
            @Override
            public Observable<ApiResult> apply(FundAccountDetailsResponse.FundAccountDetails_Response.FundAccountDetail fundAccountDetails) throws Exception {
                ApiResult result = new ApiResult();
                result.code = -1;
                if (fundAccountDetails != null) {
                    // totalcpt is divided by 10000 and compared with 5,000,000; for example a
                    // totalcpt of 60,000,000,000 gives 6,000,000, so data is true. The value is
                    // exactly 5,000,000 at a totalcpt of 50,000,000,000, which gives false because
                    // the test is strictly greater.
                    double totalAmount = fundAccountDetails.getTotalcpt() * 1.0 / 10000;
                    result.data = totalAmount > 500 * 10000;
                    result.code = 0;
                }
                return Observable.just(result);
            }
        }).subscribe(observer);
    }

    /**
     * Unlike the other trade requests, this one fixes the zone id at 100 instead of reading it
     * from the default account, and sets money type 0.
     */
    private HttpRequest buildFundAccountRequest() {
        FundAccountDetailsRequest.FundAccountDetails_Request request = new FundAccountDetailsRequest.FundAccountDetails_Request();
        request.setToken(UserManager.getInstance().getToken());
        request.setUserid(UserManager.getInstance().getUid());
        request.setAccid(SimulateInfo.getInstance().getDefaultAccount().accId);
        request.setZoneid(100);
        request.setMoneytype(0);

        HttpRequest httpRequest = new HttpRequest();
        httpRequest.setProtobufBody(request);
        httpRequest.applyConfig(ProtocolIDs.Trade.SIMULATE_ACCOUNT_DETAIL);
        httpRequest.setContentType("application/x-protobuf-v3");

        return httpRequest;
    }

    /**
     * Requires a selected goods, since goods.get() is dereferenced without a check. The goods id
     * is stored as the HTTP tag so parseValueData can drop replies for a goods that is no longer
     * selected.
     */
    public void queryValueData(Observer<ApiResult> observer) {
        ValueDataRequest.ValueData_Request request = new ValueDataRequest.ValueData_Request();
        request.fieldsId = valueFieldIds;
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.applyConfig(ProtocolIDs.Normal.VALUE_DATA);
        httpRequest.setContentType("application/x-protobuf-v3");
        request.setGoodsId(goods.get().getGoodsId());
        request.setGoodsTime(goodsTime);
        httpRequest.setProtobufBody(request);
        httpRequest.setTag(String.valueOf(goods.get().getGoodsId()));

        // Parsing runs before observeOn, while applyValueData runs on the main thread because it
        // mutates the bound goods field.
        requestWithTag(httpRequest, AppContextHolder.getRequestTag())
                .flatMap(httpResponse -> parseValueData(httpResponse))
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(valueDataResponse -> applyValueData(valueDataResponse))
                .subscribe(observer);
    }

    private Observable<ValueDataResponse.ValueData_Response> parseValueData(HttpRequest httpResponse) throws Exception {
        // When a goods is selected and its id differs from the tag set at request time, the reply
        // is stale and becomes an error. With no goods selected the check is skipped and parsing
        // goes ahead.
        if (goods.get() != null && goods.get().getGoodsId() != Integer.valueOf(httpResponse.getTag()))
            return Observable.error(new ApiException(-1, "Invalid goodsId"));
        byte[] body = httpResponse.getBody();
        try {
            BaseResponse.Base_Response base_response = BaseResponse.Base_Response.parseFrom(body);
            int code = base_response.result.getCode();
            if (code == 0) {
                ValueDataResponse.ValueData_Response valueDataResponse = ValueDataResponse.ValueData_Response.parseFrom(base_response.detail.getValue());
                return Observable.just(valueDataResponse);
            } else {
                return Observable.error(new ApiException(-1, "ResponseError:" + code));
            }
        } catch (Exception e) {
            e.printStackTrace();
            return Observable.error(new ApiException(-200001, "DataFormatError:" + e.getMessage()));
        }

    }

    /**
     * Copies each requested field id's value from fieldValue into the selected goods. It uses the
     * field ids echoed in requestParams, not the local constant.
     */
    private Observable applyValueData(ValueDataResponse.ValueData_Response response) throws Exception {
        int[] fieldsId = response.requestParams.fieldsId;
        // Saved before the null check, so the next request carries this time even when no values
        // came back.
        goodsTime = response.getGoodsTime();
        ApiResult result = new ApiResult();
        if (response.fieldValue != null) {
            result.code = 0;
            for (int fieldId : fieldsId) {
                goods.get().setValue(fieldId, response.fieldValue.get(fieldId));
            }
            goods.set(goods.get());
            // set() with the same Goods instance does not fire a change in ObservableField, so
            // notifyChange is needed to refresh bindings after the in-place setValue calls.
            goods.notifyChange();
        } else {
            result.code = -1;
        }
        return Observable.just(result);
    }

    /**
     * The field ids requested by queryValueData; applyValueData writes each returned value back
     * into the goods by the same id.
     */
    private static final int[] valueFieldIds = new int[]{
            6,
            1030,
            1029,
            107
    };

    /**
     * Without a network, the observer's onError is called straight away and no request is made.
     * With no goods selected the method returns silently and the observer gets nothing.
     */
    public void submitOrder(Observer observer, String price, int quantity, boolean isExercise){
        if (!NetworkMonitor.isNetworkAvailable()) {
            observer.onError(new ApiException(-100002, "network error"));
            return;
        }

        if (goods.get() == null) {
            return;
        }

        OrderEntrustRequest.OrderEntrust_Request request = new OrderEntrustRequest.OrderEntrust_Request();
        request.setToken(UserManager.getInstance().getToken());
        request.setUserid(UserManager.getInstance().getUid());
        request.setAccid(SimulateInfo.getInstance().getDefaultAccount().accId);
        request.setZoneid(SimulateInfo.getInstance().getDefaultAccount().zoneId);
        // The side comes from sellMode: 1 sends "S", any other value sends "B".
        request.setBsflag(isSell() ? "S" : "B");
        request.setGoodsid(goods.get().getGoodsId());
        // The price text is scaled by 10000 and truncated to int, for example "12.34" becomes
        // 123400.
        int lPrice = (int) (DataUtils.convertToDouble(price) * 10000);
        request.setPrice(lPrice);
        request.setAmt(quantity);
        request.setPricetype(priceType.get());
        request.setCheck(isExercise);

        HttpRequest httpRequest = new HttpRequest();
        httpRequest.setProtobufBody(request);
        httpRequest.applyConfig(ProtocolIDs.Trade.SIMULATE_ORDER_ENTRUST);
        httpRequest.setContentType("application/x-protobuf-v3");

        // Server rejections are not errors here. The non-zero server code and its message go to
        // onNext, while a protobuf parse failure gives code -1 with a fixed message.
        requestWithTagSecond(httpRequest, AppContextHolder.getRequestTag()).flatMap(httpResponse -> {
            ApiResult result = new ApiResult();
            result.code = -1;
            byte[] body = httpResponse.getBody();
            try {
                BaseResponse.Base_Response base_response = BaseResponse.Base_Response.parseFrom(body);
                int code = base_response.result.getCode();
                OrderEntrustResponse.OrderEntrust_Response response;
                if (code == 0) {
                    response = OrderEntrustResponse.OrderEntrust_Response.parseFrom(base_response.detail.getValue());
                    result.code = 0;
                    // On success, data carries the entrust number returned by the server.
                    result.data = response.getEntrustNo();
                    result.message = base_response.result.getMsg();
                } else {
                    result.code = code;
                    result.message = base_response.result.getMsg();
                }
            } catch (InvalidProtocolBufferNanoException e) {
                result.code = -1;
                result.message = "InvalidProtocolBufferNanoException";
                e.printStackTrace();
            }
            return Observable.just(result);
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Requires a selected goods. The order price is scaled by 10000 and truncated as in
     * submitOrder, for example 9.875 becomes 98750.
     */
    public void queryOperableLimits(Observer observer, double orderPrice) {
        StockOperableLimitsRequest.StockOperableLimits_Request request = new StockOperableLimitsRequest.StockOperableLimits_Request();
        request.setToken(UserManager.getInstance().getToken());
        request.setUserid(UserManager.getInstance().getUid());
        request.setAccid(SimulateInfo.getInstance().getDefaultAccount().accId);
        request.setZoneid(SimulateInfo.getInstance().getDefaultAccount().zoneId);
        request.setBsflag(isSell() ? "S" : "B");
        request.setGoodsid(goods.get().getGoodsId());


        int price = (int) (orderPrice * 10000);
        request.setPrice(price);

        request.setPricetype(priceType.get());
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.setProtobufBody(request);
        httpRequest.applyConfig(ProtocolIDs.Trade.QUERY_STOCK_OPERABLE_LIMITS);
        httpRequest.setContentType("application/x-protobuf-v3");

        requestWithTagSecond(httpRequest, AppContextHolder.getRequestTag()).flatMap(httpResponse ->
                parseOperableLimits(httpResponse)
        ).observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 解析可委托限制（最大可委托量、价格阶位、交易单位、持仓及当日委托成交量、价格区间等）
     */
    private Observable parseOperableLimits(HttpRequest request) throws Exception {
        // Every outcome, including a parse exception, goes to onNext as an ApiResult; code stays
        // -1 unless the server code is 0 and the payload parses.
        ApiResult result = new ApiResult();
        result.code = -1;
        byte[] body = request.getBody();
        try {
            BaseResponse.Base_Response base_response = BaseResponse.Base_Response.parseFrom(body);
            int code = base_response.result.getCode();
            if (code == 0) {
                StockOperableLimitsResponse.StockOperableLimits_Response response = StockOperableLimitsResponse.StockOperableLimits_Response.parseFrom(base_response.detail.getValue());
                if (response != null) {
                    result.code = 0;
                    //isHGAll 的商品最大可委托量需乘以交易单位换算
                    if(DataUtils.isHGAll(goods.get().exchange, goods.get().category)){
                        // Example: maxamt 50 with unitlot 10 gives 500 for isHGAll goods, and 50
                        // for all others.
                        maxBuyQuantity = response.getMaxamt() * response.getUnitlot();
                    }else{
                        maxBuyQuantity = response.getMaxamt();
                    }
                    // pricelev is in thousandths, so 10 gives a step of 0.01.
                    priceStep = (response.getPricelev() * 1.0f) / 1000;
                    // boardLot is in the same units as maxBuyQuantity, for example boardlot 1 with
                    // unitlot 100 gives 100. calcMaxQuantity rounds to multiples of it.
                    boardLot = response.getBoardlot() * response.getUnitlot();
                    unitLot = response.getUnitlot();

                    // When the reverse-repo block is absent, occupyDays and commRate keep whatever
                    // values they held before.
                    if (response.reverserepo != null) {
                        occupyDays = response.reverserepo.getOccupydays();
                        // commRate is in millionths, so 25000 gives 0.025.
                        commRate = response.reverserepo.getCommrate() * 1.0f / 1000000;
                    }
                    secuAmount = response.getSecuamt();
                    todayEntrustAmount = response.getTodayentrustamt();
                    todayBusiAmount = response.getTodaybusiamt();
                    minPrice = response.getMinprice();
                    maxPrice = response.getMaxprice();
                    result.data = response;
                } else {
                    result.code = -1;
                }
            } else {
                result.code = -1;
                result.message = base_response.result.getMsg();
            }

            return Observable.just(result);
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
            return Observable.just(result);
        }
    }

    /**
     * With price 1, the stored maximum is returned as is. A zero price or board lot returns 0,
     * which also avoids dividing by zero. Any other price divides the maximum by the cost of one
     * lot and floors to whole lots with integer division. For example, maxBuyQuantity 10000, price
     * 3 and boardLot 100 give 10000 / 300 = 33 lots, returned as 3300.
     */
    public int calcMaxQuantity(int price) {
        if (price == 1) {
            return maxBuyQuantity;
        } else if (price == 0 || boardLot == 0) {
            return 0;
        } else {
            return maxBuyQuantity / (price * boardLot) * boardLot;
        }
    }

    /**
     * Requests five price levels per side. The goods id is stored as the tag so parseBuyingSelling
     * can reject replies for a different goods.
     */
    public void queryBuyingSelling(Observer observer) {
        if (goods.get() == null) return;
        BuyingSellingRequest.BuyingSelling_Request request = new BuyingSellingRequest.BuyingSelling_Request();
        request.setGoodsId(goods.get().getGoodsId());
        request.setGoodsTime(0L);
        request.setMarketBets(5);
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.setProtobufBody(request);
        httpRequest.applyConfig(ProtocolIDs.Normal.BUYING_SELLING);
        httpRequest.setContentType("application/x-protobuf-v3");
        httpRequest.setTag(String.valueOf(goods.get().getGoodsId()));

        requestWithTag(httpRequest, AppContextHolder.getRequestTag()).flatMap(httpResponse -> parseBuyingSelling(httpResponse))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * A stale goods id is an error. A non-zero server code or a parse failure instead gives code
     * -1 through onNext with null data.
     */
    private Observable parseBuyingSelling(HttpRequest request) throws Exception {
        if (goods.get() != null && goods.get().getGoodsId() != Integer.valueOf(request.getTag())) {
            return Observable.error(new ApiException(-1, "Invalid goodsId"));
        }

        ApiResult result = new ApiResult();
        result.code = -1;
        byte[] body = request.getBody();
        try {
            BaseResponse.Base_Response base_response = BaseResponse.Base_Response.parseFrom(body);
            int code = base_response.result.getCode();
            if (code == 0) {
                BuyingSellingResponse.BuyingSelling_Response buyingSellingResponse = BuyingSellingResponse.BuyingSelling_Response.parseFrom(base_response.detail.getValue());
                result.code = 0;
                BuyingSellingResponse.BuyingSelling_Response.BuyingAndSelling bs = buyingSellingResponse.outputParams;
                // The response's close price is passed on and stored as each quote item's decimals
                // value.
                ArrayList<GoodsInfo>[] lists = buildQuoteLists(bs, buyingSellingResponse.getClosePrice());
                result.data = lists;
            }

            return Observable.just(result);
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
            return Observable.just(result);
        }
    }

    /**
     * Index 0 holds the selling levels and index 1 the buying levels. A side with no entries
     * leaves its slot null, and a null bs returns null instead of an array.
     */
    private ArrayList<GoodsInfo>[] buildQuoteLists(BuyingSellingResponse.BuyingSelling_Response.BuyingAndSelling bs, int decimal) {
        if (bs == null) return null;
        ArrayList<GoodsInfo>[] lists = new ArrayList[2];
        if (Util.isNotEmpty(bs.selling)) {
            ArrayList<GoodsInfo> upList = new ArrayList();
            for (int i = 0; i < bs.selling.length; i++) {
                upList.add(buildQuoteItem(bs.selling[i], i, decimal, true));
            }
            lists[0] = upList;
        }

        if (Util.isNotEmpty(bs.buying)) {
            ArrayList<GoodsInfo> bottomList = new ArrayList();
            for (int i = 0; i < bs.buying.length; i++) {
                bottomList.add(buildQuoteItem(bs.buying[i], i, decimal, false));
            }
            lists[1] = bottomList;
        }
        return lists;
    }

    private GoodsInfo buildQuoteItem(BuyingSellingResponse.BuyingSelling_Response.BuyingAndSelling.MarketData marketData, int index, int decimal, boolean isSelling) {
        GoodsInfo item = new GoodsInfo();
        // The label is the localized sell or buy text followed by the 1-based level, so the second
        // selling entry gets the sell text plus "2".
        item.code = (isSelling ? ResUtil.getRString(R.string.simulate_transaction_sell_des) : ResUtil.getRString(R.string.simulate_transaction_buy_des)) + (index + 1);
        if (marketData != null) {
            // The level's price is stored in the category field and its volume in volume. A null
            // entry keeps only its label and decimals.
            item.category = marketData.getPrice();
            item.volume = marketData.getVolume();
        }
        item.decimals = decimal;
        return item;
    }

    /**
     * Returns false for a null goods, otherwise whether DataUtils classes it as KCB or CYB.
     */
    public boolean isKcbOrCyb(Goods goods){
        if(goods == null) return false;
        return DataUtils.isKCB(goods.exchange, goods.category) || DataUtils.isCYB(goods.exchange, goods.category);
    }

    public boolean isKcb(Goods goods){
        if(goods == null) return false;
        return DataUtils.isKCB(goods.exchange, goods.category);
    }

    /**
     * Restores the same lot, step and quantity defaults as the field initializers, then clears the
     * lists and goods. goodsTime is zeroed, so the next value-data request starts without a stored
     * timestamp.
     */
    public void resetState() {
        maxBuyQuantity = 0;
        priceStep = 0.01f;
        boardLot = 100;
        unitLot = 1;

        occupyDays = 0;
        commRate = 0f;
        secuAmount = 0;
        todayEntrustAmount = 0;
        todayBusiAmount = 0;

        queryList.clear();
        goods.set(null);
        searchResults.clear();
        goodsTime = 0;
    }

    /**
     * The search runs on the computation scheduler. Its result is applied on the main thread
     * because it writes bound fields and the adapter's list.
     */
    public void search(String text, Observer<SearchGoodsUtil.SearchResult> observer) {
        Observable.create(new ObservableOnSubscribe<SearchGoodsUtil.SearchResult>() {
            @Override
            public void subscribe(ObservableEmitter<SearchGoodsUtil.SearchResult> emitter) throws Exception {
                emitter.onNext(SearchGoodsUtil.doSearch(text));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(result -> applySearchResult(result))
                .subscribe(observer);
    }

    private Observable applySearchResult(SearchGoodsUtil.SearchResult result) throws Exception {
        // Keyword, history flag and list are all replaced from one result so the adapter sees a
        // consistent state.
        keyword.set(result.key);
        isHistoryData.set(result.isHistoryData);
        searchResults.clear();
        // The list is cleared before adding so results from an earlier search never stay mixed in.
        searchResults.addAll(result.goodsList);
        return Observable.just(result);
    }

    /**
     * 查询当日委托
     */
    public void queryEntrust(Observer observer, int goodsId) {
        // Asks for one goods' entrusts, with fixed filter values: zero dates, entrust number and
        // position, status 1 and sort type 1.
        EntrustRequest.Entrust_Request request = new EntrustRequest.Entrust_Request();
        request.setToken(UserManager.getInstance().getToken());
        request.setUserid(UserManager.getInstance().getUid());
        request.setAccid(SimulateInfo.getInstance().getDefaultAccount().accId);
        request.setZoneid(SimulateInfo.getInstance().getDefaultAccount().zoneId);
        request.setGoodsid(goodsId);
        request.setStartdate(0);
        request.setEnddate(0);
        request.setStatus(1);
        request.setEntrustNo(0L);
        request.setFilterDeal(0);
        request.setFilterBS(0);
        request.setPos(0);
        request.setReq(0);
        request.setSorttype(1);

        HttpRequest httpRequest = new HttpRequest();
        httpRequest.setProtobufBody(request);
        httpRequest.applyConfig(ProtocolIDs.Trade.QRY_ENTRUST);
        httpRequest.setContentType("application/x-protobuf-v3");

        // Code is 0 whenever the server code is 0, but data stays null when the entrust array is
        // empty. Parse failures leave code -1 and still reach onNext.
        requestWithTagSecond(httpRequest, AppContextHolder.getRequestTag()).flatMap(httpResponse -> {
            ApiResult result = new ApiResult();
            result.code = -1;
            byte[] body = httpResponse.getBody();
            try {
                BaseResponse.Base_Response base_response = BaseResponse.Base_Response.parseFrom(body);
                int code = base_response.result.getCode();
                EntrustResponse.Entrust_Response entrustResponse;
                if (code == 0) {
                    result.code = 0;
                    entrustResponse = EntrustResponse.Entrust_Response.parseFrom(base_response.detail.getValue());
                    if (entrustResponse.entrust != null && entrustResponse.entrust.length > 0) {
                        ArrayList<SimulateQryInfo> list = new ArrayList<>();
                        for (int i = 0; i < entrustResponse.entrust.length; i++) {
                            // Each entry is wrapped with type 2 so the query list adapter can
                            // handle it.
                            list.add(new SimulateQryInfo(2, entrustResponse.entrust[i]));
                        }
                        result.data = list;
                    }
                }
            } catch (InvalidProtocolBufferNanoException e) {
                e.printStackTrace();
            }
            return Observable.just(result);
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * The mode value 1 means sell; any other value counts as buy.
     */
    public boolean isSell() {
        return sellMode.get() == 1;
    }

    /**
     * Returns 0 when no goods is selected, or before initData has created the field.
     */
    public int getGoodsId2() {
        if (goods != null && goods.get() != null) {
            return goods.get().getGoodsId();
        } else {
            return 0;
        }
    }

    /**
     * Clears both the shown results and the stored history, then records the analytics event for
     * clearing search history on the transaction page.
     */
    public void clearSearchHistory() {
        searchResults.clear();
        isHistoryData.set(false);
        GoodsSearchHistory.clearHistory();
        AnalysisUtil.addEventRecord(EventId.getInstance().SimulateTradeSearch_ClearSerachHistory, PageId.getInstance().SimulateTrade_Transaction, AnalysisUtil.getJsonString());
    }

    /**
     * Only in buy mode, and only when the goods is not already in watchlist group 0, the selected
     * goods is added to that group. A goods must be selected, since its id is read without a null
     * check.
     */
    public void subscribeCurrentGoods() {
        if (isSell()) {
            return;
        }
        Goods goods = this.goods.get();
        boolean isContain = OptionGoodsManager.getInstance().indexOfGoods(0L, goods.getGoodsId()) >= 0;
        if (isContain) {
            return;
        }
        String tag = AppContextHolder.getRequestTag();
        ArrayList<Integer> ids = new ArrayList<>();
        ids.add(goods.getGoodsId());
        // Success and failure callbacks are empty, so the result of adding is not reported to the
        // screen.
        OptionWatchlistManager.addGoods(tag, 0L, goods, new OptionWatchlistManager.WatchlistCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFail() {
            }
        }, "");
    }

    /**
     * Returns false for null, otherwise the same KCB-or-CYB test as isKcbOrCyb.
     */
    public boolean isKcbOrCybGoods(Goods goods){
        if(goods == null) return false;
        return DataUtils.isKCB(goods.exchange, goods.category) || DataUtils.isCYB(goods.exchange, goods.category);
    }
}
