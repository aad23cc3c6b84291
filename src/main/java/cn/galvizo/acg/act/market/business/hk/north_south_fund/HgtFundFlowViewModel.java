/*
 * Requests four protobuf data sets for two trade directions, which are chosen by fundType: history
 * turnover, history amount, trend turnover and trend amount. Each pipeline unwraps and parses the
 * response on an IO thread, stores the arrays in the matching map keyed by the direction the
 * server returns, and hands an ApiResult to the caller's observer on the main thread. The code is
 * 0 only when exactly two direction blocks arrived, and -1 otherwise. initData must run before a
 * trend response is parsed, because those parsers write to observable fields created there.
 * setFundType must be called before a request to choose the directions.
 */
package cn.galvizo.acg.act.market.business.hk.north_south_fund;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;

import cn.galvizo.acg.data.protocol.ProtocolIDs;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiException;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import nano.BaseResponse;
import nano.ConnectAmountRequest;
import nano.ConnectTurnoverRequest;
import nano.HistoryAmountRequest;
import nano.HistoryAmountResponse;
import nano.HistoryTurnoverRequest;
import nano.HistoryTurnoverResponse;
import nano.TrendAmountRequest;
import nano.TrendAmountResponse;
import nano.TrendTurnoverRequest;
import nano.TrendTurnoverResponse;

public class HgtFundFlowViewModel extends BaseViewModel {

    public ObservableLong timestamp;
    public ObservableInt tradeDate; //交易日期
    public ObservableInt tradeTime; //交易时间
    public ObservableInt tradeStatus; //交易状态
    public ObservableField<String> turnoverStatus; //交易状态原因说明
    public ObservableField<String> amountStatus; //交易状态原因说明

    /**
     * Opening amounts of the first and second blocks of the last good trend-amount response, taken
     * by position rather than by direction.
     */
    public long initAmountFirst;
    public long initAmountSecond;

    public HGTFundFlowViewPagerAdapter pagerAdapter; //港股通资金走势 viewpager

    /**
     * 1 requests directions 50 and 51, and 2 requests 5 and 15. Any other value sends both blocks
     * with their direction left unset.
     */
    private int fundType = 1; //资金类型，决定请求的交易方向

    //港股通资金走势, key 为交易方向
    public Map<Integer, HistoryTurnoverResponse.HistoryTurnover_Response.ExchangeHistoryTurnover.DailyPoint[]> historyTurnoverMap;
    /**
     * Like the history turnover map above: each holds two arrays keyed by trade direction. A map
     * is cleared and refilled only on a good response, so after a failed one it keeps the previous
     * data.
     */
    public Map<Integer, HistoryAmountResponse.HistoryAmount_Response.ExchangeHistoryAmount.DailyPoint[]> historyAmountMap;
    public Map<Integer, TrendTurnoverResponse.TrendTurnover_Response.ExchangeTrendTurnover.TrendPoint[]> trendTurnoverMap;
    public Map<Integer, TrendAmountResponse.TrendAmount_Response.ExchangeTrendAmount.TrendPoint[]> trendAmountMap;

    public HgtFundFlowViewModel() {
        // Capacity 2 because each response carries exactly two direction blocks when it is
        // accepted.
        historyTurnoverMap = new HashMap<>(2);
        historyAmountMap = new HashMap<>(2);
        trendTurnoverMap = new HashMap<>(2);
        trendAmountMap = new HashMap<>(2);
    }

    public int getFundType() {
        return fundType;
    }

    public void setFundType(int fundType) {
        this.fundType = fundType;
    }

    /**
     * Asks for daily turnover history for both directions of the current fundType and stores the
     * result in historyTurnoverMap.
     */
    public void requestHistoryTurnover(Observer<ApiResult> observer) {
        // API请求参数
        ConnectTurnoverRequest.ConnectTurnover_Request.ExchangeTradeDirection[] connectTurnover = new ConnectTurnoverRequest.ConnectTurnover_Request.ExchangeTradeDirection[2];
        connectTurnover[0] = new ConnectTurnoverRequest.ConnectTurnover_Request.ExchangeTradeDirection();
        connectTurnover[1] = new ConnectTurnoverRequest.ConnectTurnover_Request.ExchangeTradeDirection();
        if (fundType == 1) {
            connectTurnover[0].setTradeDirection(50);
            connectTurnover[1].setTradeDirection(51);
        } else if (fundType == 2) {
            connectTurnover[0].setTradeDirection(5);
            connectTurnover[1].setTradeDirection(15);
        }
        // Trade date and trade time are sent as 0 for both blocks on every request.
        connectTurnover[0].setTradeDate(0);
        connectTurnover[1].setTradeDate(0);
        connectTurnover[0].setTradeTime(0);
        connectTurnover[1].setTradeTime(0);
        HistoryTurnoverRequest.HistoryTurnover_Request requestDto = new HistoryTurnoverRequest.HistoryTurnover_Request();
        requestDto.requestData = connectTurnover;

        HttpRequest httpRequest = new HttpRequest();
        httpRequest.applyConfig(ProtocolIDs.Normal.HGT_HISTORY_TURNOVER);
        httpRequest.setContentType("application/x-protobuf-v3");
        httpRequest.setProtobufBody(requestDto);

        // Parsing and map writes run on the IO scheduler. delay() hands results on from another
        // scheduler, which is why the final observeOn(mainThread) must come after it. By default
        // delay does not hold back errors, so a failed request reaches onError without the 300 ms
        // wait.
        requestWithTag(httpRequest, AppContextHolder.get())
                .observeOn(Schedulers.io())
                .flatMap(responseBase -> Util.parsePbResponse(responseBase, HistoryTurnoverResponse.HistoryTurnover_Response.class))
                .map(response -> parseHistoryTurnover(response))
                .delay(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Same request shape as the turnover history, but it unwraps the response inline instead of
     * through Util.parsePbResponse and stores into historyAmountMap.
     */
    public void requestHistoryAmount(Observer<ApiResult> observer) {
        // API请求参数
        ConnectAmountRequest.ConnectAmount_Request.ExchangeTradeDirection[] connectAmount = new ConnectAmountRequest.ConnectAmount_Request.ExchangeTradeDirection[2];
        connectAmount[0] = new ConnectAmountRequest.ConnectAmount_Request.ExchangeTradeDirection();
        connectAmount[1] = new ConnectAmountRequest.ConnectAmount_Request.ExchangeTradeDirection();
        if (fundType == 1) {
            connectAmount[0].setTradeDirection(50);
            connectAmount[1].setTradeDirection(51);
        } else if (fundType == 2) {
            connectAmount[0].setTradeDirection(5);
            connectAmount[1].setTradeDirection(15);
        }
        connectAmount[0].setTradeDate(0);
        connectAmount[1].setTradeDate(0);
        connectAmount[0].setTradeTime(0);
        connectAmount[1].setTradeTime(0);
        HistoryAmountRequest.HistoryAmount_Request requestDto = new HistoryAmountRequest.HistoryAmount_Request();
        requestDto.requestData = connectAmount;

        HttpRequest httpRequest = new HttpRequest();
        httpRequest.applyConfig(ProtocolIDs.Normal.HGT_AMOUNT_HISTORY_TREND);
        httpRequest.setContentType("application/x-protobuf-v3");
        httpRequest.setProtobufBody(requestDto);

        requestWithTag(httpRequest, AppContextHolder.get())
                .observeOn(Schedulers.io())
                .flatMap(responseBase -> {
                    try {
                        // The body is a Base_Response wrapper. Only result code 0 leads to parsing
                        // the wrapped detail bytes as the real response.
                        BaseResponse.Base_Response base_response = BaseResponse.Base_Response.parseFrom(responseBase.getBody());
                        if (base_response.result.getCode() == 0) {
                            HistoryAmountResponse.HistoryAmount_Response response = HistoryAmountResponse.HistoryAmount_Response.parseFrom(base_response.detail.getValue());
                            if (response != null)
                                return Observable.just(response);
                        }
                    } catch (InvalidProtocolBufferNanoException e) {
                        e.printStackTrace();
                        // Unreadable bytes become ApiException -200001. A non-zero result code
                        // falls through to -1 below. Either error skips the map step and goes to
                        // the observer's onError.
                        return Observable.error(new ApiException(-200001, "HGTTrendHistoryAmount flow base response error"));
                    }
                    return Observable.error(new ApiException(-1, "HGTTrendHistoryAmount flow base response code error"));
                })
                .map(response -> parseHistoryAmount(response))
                .delay(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Asks for intraday turnover trend points for both directions and stores them in
     * trendTurnoverMap. The status text goes to turnoverStatus.
     */
    public void requestTrendTurnover(Observer<ApiResult> observer) {
        // API请求参数
        ConnectTurnoverRequest.ConnectTurnover_Request.ExchangeTradeDirection[] connectTurnover = new ConnectTurnoverRequest.ConnectTurnover_Request.ExchangeTradeDirection[2];
        connectTurnover[0] = new ConnectTurnoverRequest.ConnectTurnover_Request.ExchangeTradeDirection();
        connectTurnover[1] = new ConnectTurnoverRequest.ConnectTurnover_Request.ExchangeTradeDirection();
        if (fundType == 1) {
            connectTurnover[0].setTradeDirection(50);
            connectTurnover[1].setTradeDirection(51);
        } else if (fundType == 2) {
            connectTurnover[0].setTradeDirection(5);
            connectTurnover[1].setTradeDirection(15);
        }
        connectTurnover[0].setTradeDate(0);
        connectTurnover[1].setTradeDate(0);
        connectTurnover[0].setTradeTime(0);
        connectTurnover[1].setTradeTime(0);
        TrendTurnoverRequest.TrendTurnover_Request requestDto = new TrendTurnoverRequest.TrendTurnover_Request();
        requestDto.requestData = connectTurnover;

        HttpRequest httpRequest = new HttpRequest();
        httpRequest.applyConfig(ProtocolIDs.Normal.HGT_TREND_TURNOVER);
        httpRequest.setContentType("application/x-protobuf-v3");
        httpRequest.setProtobufBody(requestDto);

        requestWithTag(httpRequest, AppContextHolder.get())
                .observeOn(Schedulers.io())
                .flatMap(responseBase -> Util.parsePbResponse(responseBase, TrendTurnoverResponse.TrendTurnover_Response.class))
                .map(response -> parseTrendTurnover(response))
                .delay(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Asks for intraday amount trend points for both directions and fills trendAmountMap, the
     * trade date, time and status fields, both opening amounts and amountStatus.
     */
    public void requestTrendAmount(Observer<ApiResult> observer) {
        // API请求参数
        ConnectAmountRequest.ConnectAmount_Request.ExchangeTradeDirection[] connectAmount = new ConnectAmountRequest.ConnectAmount_Request.ExchangeTradeDirection[2];
        connectAmount[0] = new ConnectAmountRequest.ConnectAmount_Request.ExchangeTradeDirection();
        connectAmount[1] = new ConnectAmountRequest.ConnectAmount_Request.ExchangeTradeDirection();
        if (fundType == 1) {
            connectAmount[0].setTradeDirection(50);
            connectAmount[1].setTradeDirection(51);
        } else if (fundType == 2) {
            connectAmount[0].setTradeDirection(5);
            connectAmount[1].setTradeDirection(15);
        }
        connectAmount[0].setTradeDate(0);
        connectAmount[1].setTradeDate(0);
        connectAmount[0].setTradeTime(0);
        connectAmount[1].setTradeTime(0);
        TrendAmountRequest.TrendAmount_Request requestDto = new TrendAmountRequest.TrendAmount_Request();
        requestDto.requestData = connectAmount;

        HttpRequest httpRequest = new HttpRequest();
        httpRequest.applyConfig(ProtocolIDs.Normal.HGT_AMOUNT_TREND);
        httpRequest.setContentType("application/x-protobuf-v3");
        httpRequest.setProtobufBody(requestDto);

        requestWithTag(httpRequest, AppContextHolder.get())
                .observeOn(Schedulers.io())
                .flatMap(responseBase -> {
                    try {
                        // Same unwrapping and error codes as in requestHistoryAmount: code 0
                        // parses the detail, a parse failure gives -200001, anything else gives
                        // -1.
                        BaseResponse.Base_Response base_response = BaseResponse.Base_Response.parseFrom(responseBase.getBody());
                        if (base_response.result.getCode() == 0) {
                            TrendAmountResponse.TrendAmount_Response response = TrendAmountResponse.TrendAmount_Response.parseFrom(base_response.detail.getValue());
                            if (response != null)
                                return Observable.just(response);
                        }
                    } catch (InvalidProtocolBufferNanoException e) {
                        e.printStackTrace();
                        return Observable.error(new ApiException(-200001, "HGTTrendAmount flow base response error"));
                    }
                    return Observable.error(new ApiException(-1, "HGTTrendAmount flow base response code error"));
                })
                .map(response -> parseTrendAmount(response))
                .delay(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    /**
     * Accepts the response only when exactly two blocks are present. One block, or none, returns
     * -1 and leaves historyTurnoverMap as it was. If both blocks report the same direction, the
     * second replaces the first and the map holds one key.
     */
    private ApiResult parseHistoryTurnover(HistoryTurnoverResponse.HistoryTurnover_Response response) throws Exception {
        ApiResult apiResult = new ApiResult(-1);
        HistoryTurnoverResponse.HistoryTurnover_Response.ExchangeHistoryTurnover[] exchangeHistoryTurnover = response.responseData;
        if (exchangeHistoryTurnover != null && exchangeHistoryTurnover.length == 2) {
            historyTurnoverMap.clear();
            historyTurnoverMap.put(exchangeHistoryTurnover[0].getTradeDirection(), exchangeHistoryTurnover[0].dailyLine);
            historyTurnoverMap.put(exchangeHistoryTurnover[1].getTradeDirection(), exchangeHistoryTurnover[1].dailyLine);
            apiResult.code = 0;
            return apiResult;
        }
        return apiResult;
    }

    /**
     * Same two-block rule as parseHistoryTurnover, applied to historyAmountMap.
     */
    private ApiResult parseHistoryAmount(HistoryAmountResponse.HistoryAmount_Response response) throws Exception {
        ApiResult apiResult = new ApiResult(-1);
        HistoryAmountResponse.HistoryAmount_Response.ExchangeHistoryAmount[] exchangeHistoryAmount = response.responseData;
        if (exchangeHistoryAmount != null && exchangeHistoryAmount.length == 2) {
            historyAmountMap.clear();
            historyAmountMap.put(exchangeHistoryAmount[0].getTradeDirection(), exchangeHistoryAmount[0].dailyLine);
            historyAmountMap.put(exchangeHistoryAmount[1].getTradeDirection(), exchangeHistoryAmount[1].dailyLine);
            apiResult.code = 0;
            return apiResult;
        }
        return apiResult;
    }

    /**
     * Runs on the IO thread and replaces trendTurnoverMap. turnoverStatus must already exist,
     * which means initData has run.
     */
    private ApiResult parseTrendTurnover(TrendTurnoverResponse.TrendTurnover_Response response) throws Exception {
        ApiResult apiResult = new ApiResult(-1);
        TrendTurnoverResponse.TrendTurnover_Response.ExchangeTrendTurnover[] exchangeTrendTurnover = response.responseData;
        if (exchangeTrendTurnover != null && exchangeTrendTurnover.length == 2) {
            trendTurnoverMap.clear();
            trendTurnoverMap.put(exchangeTrendTurnover[0].getTradeDirection(), exchangeTrendTurnover[0].trendLine);
            trendTurnoverMap.put(exchangeTrendTurnover[1].getTradeDirection(), exchangeTrendTurnover[1].trendLine);
            // The status text is taken from the first block only.
            turnoverStatus.set(exchangeTrendTurnover[0].getStatusReasons());

            apiResult.code = 0;
            return apiResult;
        }
        return apiResult;
    }

    private ApiResult parseTrendAmount(TrendAmountResponse.TrendAmount_Response response) throws Exception {
        ApiResult apiResult = new ApiResult(-1);
        TrendAmountResponse.TrendAmount_Response.ExchangeTrendAmount[] exchangeTrendAmount = response.responseData;
        if (exchangeTrendAmount != null && exchangeTrendAmount.length == 2) {
            // Date, time and status come from the first block only. The two opening amounts are
            // taken by array position, while the map below is keyed by direction.
            tradeDate.set(exchangeTrendAmount[0].getTradeDate());
            tradeTime.set(exchangeTrendAmount[0].getTradeTime());
            tradeStatus.set(exchangeTrendAmount[0].getTradeStatus());
            initAmountFirst = exchangeTrendAmount[0].getInitAmount();
            initAmountSecond = exchangeTrendAmount[1].getInitAmount();
            trendAmountMap.clear();
            trendAmountMap.put(exchangeTrendAmount[0].getTradeDirection(), exchangeTrendAmount[0].trendLine);
            trendAmountMap.put(exchangeTrendAmount[1].getTradeDirection(), exchangeTrendAmount[1].trendLine);
            amountStatus.set(exchangeTrendAmount[0].getStatusReasons());

            apiResult.code = 0;
            return apiResult;
        }
        return apiResult;
    }

    @Override
    public void initData() {
        pagerAdapter = new HGTFundFlowViewPagerAdapter();
        turnoverStatus = new ObservableField<>("");
        amountStatus = new ObservableField<>("");
        timestamp = new ObservableLong(0L);
        tradeDate = new ObservableInt(0);
        tradeTime = new ObservableInt(0);
        tradeStatus = new ObservableInt(0);
        initAmountFirst = 0L;
        initAmountSecond = 0L;
    }
}
