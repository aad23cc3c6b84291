/*
 * Fetches one goods' daily-style candles together with MA and CPX indicator data in a single
 * protobuf request, and turns the reply into chart candles plus indicator lines. updateDateRange
 * decides which window to request by writing beginPosition and limitSize, and buildCandleRequest
 * reads those two fields. Call updateDateRange before loadCandles whenever the window should
 * change. loadCandles sends the request through the base class, parses the body with
 * parseCandleResponse and delivers an ApiResult on the main thread. That result has code 0 and
 * data {candles, maLines}, or code -1.
 */
package cn.galvizo.acg.act.learn.train;

import cn.galvizo.acg.act.quote.ind.IndicatorConfig;
import cn.galvizo.acg.act.quote.ind.IndicatorData;
import cn.galvizo.acg.data.protocol.ProtocolIDs;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.widget.chart.candle.TradeLayer;
import cn.galvizo.sky.libs.chart.layers.ColumnarAtom;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import nano.BaseResponse;
import nano.CandleStickRequest;
import nano.CandleStickResponse;
import nano.CandleStickWithIndexExResponse;
import nano.CandleStickWithIndexRequest;
import nano.IndexCalcExResponse;

/**
 * Candle chart view model
 */
public class CandleViewModel extends BaseViewModel {
    /**
     * Number of candles to request
     */
    public int candleCount = 60;
    /**
     * Starts as an empty Goods from initData; its goods id is what buildCandleRequest sends.
     */
    public Goods goods;
    public boolean enabled;

    /**
     * Keeps the server's order, one ColumnarAtom per stick. Prices arrive as integers scaled by
     * 10000, so a raw open of 123400 becomes 12.34f. Amount, volume, shares and the datetime are
     * copied unchanged.
     */
    private List<ColumnarAtom> convertCandleSticks(CandleStickResponse.CandleStick_Response.CandleStick[] candleSticks) {
        List<ColumnarAtom> candles = new ArrayList<>();
        for (int index = 0; index < candleSticks.length; index++) {
            CandleStickResponse.CandleStick_Response.CandleStick src = candleSticks[index];
            float open = src.getOpen() / 10000f;
            float high = src.getHigh() / 10000f;
            float close = src.getClose() / 10000f;
            float low = src.getLow() / 10000f;
            long amount = src.getAmount();
            long volume = src.getVolume();
            long shares = src.getShares();
            int time = src.getDatetime();

            ColumnarAtom candle = new ColumnarAtom(open, high, close, low, amount, volume, shares);
            candle.mTime = time;
            candles.add(candle);
        }
        return candles;
    }

    /**
     * Always returns two entries, MA first and CPX second. CPX carries no parameters.
     */
    private CandleStickWithIndexRequest.CandleStickWithIndex_Request.IndexInfo[] buildIndexInfos() {
        CandleStickWithIndexRequest.CandleStickWithIndex_Request.IndexInfo indMA = new CandleStickWithIndexRequest.CandleStickWithIndex_Request.IndexInfo();
        indMA.setIndexName("MA");

        // Slots 0 and 1 are the two MA periods, 30 and 60; -1 fills the remaining four of the six
        // parameter slots.
        int[] defaultParams = {30, 60, -1, -1, -1, -1};
        IndicatorConfig configs = IndicatorConfig.findByName("MA");

        // When no MA config is found, MA is still requested but with no parameter map, leaving the
        // periods to the server.
        if (configs != null) {
            HashMap<String, String> params = new HashMap<>();
            // Pairs the config's first six parameter names with the six defaults by position, so
            // paramNames needs at least six entries.
            for (int i = 0; i < 6; i++) {
                params.put(configs.paramNames[i], String.valueOf(defaultParams[i]));
            }
            indMA.indexParam = params;
        }

        CandleStickWithIndexRequest.CandleStickWithIndex_Request.IndexInfo indCPX = new CandleStickWithIndexRequest.CandleStickWithIndex_Request.IndexInfo();
        indCPX.setIndexName("CPX");

        CandleStickWithIndexRequest.CandleStickWithIndex_Request.IndexInfo[] infos = new CandleStickWithIndexRequest.CandleStickWithIndex_Request.IndexInfo[2];
        infos[0] = indMA;
        infos[1] = indCPX;
        return infos;
    }

    /**
     * The window comes from the current beginPosition and limitSize, so the request reflects the
     * last updateDateRange call. Before any call it is 0 and candleCount.
     */
    private HttpRequest buildCandleRequest(String requestId) {
        CandleStickWithIndexRequest.CandleStickWithIndex_Request reqBody = new CandleStickWithIndexRequest.CandleStickWithIndex_Request();

        CandleStickRequest.CandleStick_Request reqCandle = new CandleStickRequest.CandleStick_Request();
        reqCandle.setGoodsId(goods.getGoodsId());
        reqCandle.setDataPeriod(10000);
        reqCandle.setExFlag(1);
        reqCandle.setLastVolume(0);
        reqCandle.setBeginPosition(beginPosition);
        reqCandle.setLimitSize(limitSize);
        reqBody.candleRequest = reqCandle;

        reqBody.indexRequest = buildIndexInfos();

        HttpRequest request = new HttpRequest();
        request.setProtobufBody(reqBody);
        request.applyConfig(ProtocolIDs.Normal.CANDLE_STICK_V3);
        request.setContentType("application/x-protobuf-v3");
        // The tag ties the response back to requestId, which loadCandles also passes to
        // requestWithTag.
        request.setTag(requestId);
        return request;
    }

    /**
     * Each output line becomes one IndicatorData whose values line up by index with the candles.
     * Long.MIN_VALUE marks a missing point and becomes NaN. Other values are scaled by 1000, not
     * the 10000 used for prices, so 12345 becomes 12.345f.
     */
    private List<IndicatorData> convertIndLines(CandleStickWithIndexExResponse.CandleStickWithIndexEx_Response.IndLine indLine) {
        List<IndicatorData> indLines = new ArrayList<>();
        for (IndexCalcExResponse.IndexCalcEx_Response.outputline lineValue : indLine.lineValue) {
            IndicatorData indValue = new IndicatorData();
            indValue.title = lineValue.getLineName();
            indValue.rowCount = lineValue.getLineShape();

            for (int j = 0; j < lineValue.lineData.length; j++) {
                float val = Float.NaN;
                if (lineValue.lineData[j] != Long.MIN_VALUE) {
                    val = (float) (lineValue.lineData[j] / 1000D);
                }
                indValue.values.add(val);
            }
            indLines.add(indValue);
        }
        return indLines;
    }

    /**
     * Starts at code -1 and only switches to 0 when the base code is 0, at least one candle
     * exists, and indexDatas is non-null. A protobuf parse failure is printed and also yields -1.
     * maLines stays null in the result when no MA entry is present.
     */
    private ApiResult parseCandleResponse(HttpRequest req) {
        ApiResult result = new ApiResult();
        result.code = -1;

        byte[] bodyBuf = req.getBody();

        try {
            BaseResponse.Base_Response baseResponse = BaseResponse.Base_Response.parseFrom(bodyBuf);
            if (baseResponse.result.getCode() == 0) {
                CandleStickWithIndexExResponse.CandleStickWithIndexEx_Response detail = CandleStickWithIndexExResponse.CandleStickWithIndexEx_Response.parseFrom(baseResponse.detail.getValue());

                List<ColumnarAtom> candles = null;
                CandleStickResponse.CandleStick_Response.CandleStick[] candleSticks = detail.kLines;
                // An empty kLines array leaves candles null, which skips all indicator handling
                // below.
                if (candleSticks.length > 0) {
                    candles = convertCandleSticks(candleSticks);
                }
                List<IndicatorData> maLines = null;
                if (candles != null && candles.size() > 0) {
                    Map<String, CandleStickWithIndexExResponse.CandleStickWithIndexEx_Response.IndLine> indices = detail.indexDatas;
                    if (indices != null) {
                        for (Map.Entry<String, CandleStickWithIndexExResponse.CandleStickWithIndexEx_Response.IndLine> entry : indices.entrySet()) {
                            if (entry.getKey().equals("CPX")) {
                                // Only the first output line of CPX is read; each value is divided
                                // by 1000 and truncated, e.g. 2000 gives flag 2 and 1999 gives 1.
                                long[] data = entry.getValue().lineValue[0].lineData;
                                if (data != null) {
                                    for (int j = 0; j < data.length; j++) {
                                        // CPX values beyond the number of candles are dropped, and
                                        // candles past the end of the CPX data keep their default
                                        // flag.
                                        if (j >= candles.size()) break;

                                        int val = (int) (data[j] / 1000);
                                        candles.get(j).mBSFlag = val;
                                    }
                                }
                            } else if (entry.getKey().equals("MA")) {
                                maLines = convertIndLines(entry.getValue());
                            }
                        }

                        // Index 0 is the candle list and index 1 the MA lines; consumers depend on
                        // this order.
                        result.data = new Object[]{candles, maLines};
                        result.code = 0;
                    }
                }
            }
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Wraps the synchronous parse so it can sit inside the flatMap of loadCandles; parsing happens
     * on whatever thread delivers the response.
     */
    private Observable toCandleObservable(HttpRequest request)throws Exception{
        return Observable.just(parseCandleResponse(request));
    }

    /**
     * Generates a fresh request id per call, so overlapping calls are tagged separately. Results
     * are always observed on the Android main thread.
     */
    public void loadCandles(Observer<ApiResult> to){
        String requestId = AppContextHolder.generateRequestId();
        requestWithTag(buildCandleRequest(requestId), requestId).flatMap(req ->{
            return toCandleObservable(req);
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(to);
    }

    /**
     * Start of the requested window, as a day-formatted integer; 0 means the latest candles.
     */
    private int beginPosition = 0;
    /**
     * Initialised from candleCount when the object is built, so later changes to candleCount only
     * take effect after updateDateRange runs. Negative values read backwards.
     */
    private int limitSize = candleCount;

    /**
     * Picks the window around a trade range; levels.direction is treated as a count of days, being
     * compared with candleCount and added to dates.
     */
    public void updateDateRange(TradeLayer.TradeLevels levels) {
        // no trade range: request the latest candles
        if (levels == null) {
            beginPosition = 0;
            limitSize = candleCount;
            return;
        }

        // Only long ranges get a positioned window; anything else falls back to the latest
        // candles.
        if (!levels.isLong) {
            beginPosition = 0;
            limitSize = candleCount;
            return;
        }

        // range longer than the window: read backwards from the start date
        if (levels.direction > candleCount) {
            beginPosition = levels.startTime;
            limitSize = -candleCount;
            return;
        }

        // Dates are parsed and compared in DateUtils.BEIJI_TIMEZONE so they agree with the
        // server's day numbers.
        TimeZone bj = DateUtils.BEIJI_TIMEZONE;
        Calendar calServer = Calendar.getInstance(bj);
        try {
            // pad both sides of the range equally so it sits in the middle of the window
            int marginDay = (candleCount - levels.direction) / 2;

            if (levels.endTime > levels.startTime) {
                // Example with candleCount 60 and direction 20: marginDay is 20, so the anchor is
                // the end date plus 20 days. When direction equals candleCount the margin is 0.
                calServer.setTime(DateUtils.mFormatDay.parse(String.valueOf(levels.endTime)));
                calServer.add(Calendar.DATE, marginDay);
            } else {
                // When the end is not after the start, the anchor is start plus direction plus
                // margin, which gives the same total span.
                calServer.setTime(DateUtils.mFormatDay.parse(String.valueOf(levels.startTime)));
                calServer.add(Calendar.DATE, levels.direction + marginDay);
            }

            // a window ending after today is anchored at the server's current day
            if (DateUtils.getServerDateFixed(bj).compareTo(calServer) <= 0) {
                // Requesting beyond the server's current day would run past the data, so the
                // window begins at today instead.
                beginPosition = DateUtils.getServerDayFixed(bj);
                limitSize = candleCount;
            } else {
                // Formats the anchor Calendar back into the day format and parses it to an int,
                // the same form that startTime uses.
                int x = DataUtils.convertToInt(DateUtils.formatInfoDate(calServer.getTimeInMillis(), DateUtils.mFormatDay));
                beginPosition = x;
                limitSize = candleCount;
            }
        } catch (ParseException e) {
            // On a parse failure the previous beginPosition and limitSize stay in place.
            e.printStackTrace();
        }

    }

    @Override
    public void onInitialized() {
        super.onInitialized();
    }

    @Override
    public void initData() {
        // Gives goods a non-null default so buildCandleRequest can read an id before the caller
        // supplies the real goods.
        goods = new Goods();
    }
}
