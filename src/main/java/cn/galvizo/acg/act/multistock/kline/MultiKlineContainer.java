/*
 * Loads candlestick data for one goods item and period, turns it into a KlineSnapshot and hands it
 * to a replaceable observer. loadData sets the observer and starts loadKlines. loadKlines cancels
 * earlier requests under the same tag plus hash, fetches up to 200 candles with the CPX signal and
 * converts them off the main thread. It then either asks the server for the current indicator or
 * computes it locally. The snapshot reaches the observer on the main thread inside a KlineResult,
 * and the caller passes it back through bindData to the embedded MultiKlineView. Indicator,
 * period, scale and size settings live in that view, and this class only delegates to it.
 */
package cn.galvizo.acg.act.multistock.kline;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.act.multistock.response.ProtoResponseMapper;
import cn.galvizo.acg.act.quote.ind.IndicatorConfig;
import cn.galvizo.acg.act.quote.ind.IndicatorData;
import cn.galvizo.acg.data.UserSetting;
import cn.galvizo.acg.data.protocol.ProtocolIDs;
import cn.galvizo.acg.helper.trend.RequestBuilder;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.ind.Indicator;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.HttpExecutor;
import cn.galvizo.sky.libs.http.HttpRequest;
import cn.galvizo.sky.libs.chart.layers.ColumnarAtom;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import nano.CandleStickRequest.CandleStick_Request;
import nano.CandleStickResponse.CandleStick_Response;
import nano.CandleStickWithIndexExResponse.CandleStickWithIndexEx_Response;
import nano.CandleStickWithIndexRequest.CandleStickWithIndex_Request;
import nano.IndexCalcExResponse.IndexCalcEx_Response;
import nano.IndexCalcRequest.IndexCalc_Request;

public class MultiKlineContainer extends LinearLayout {

    /**
     * Request tag prefix; each load appends the caller's hash so resetRequests can cancel just
     * that caller's HTTP calls.
     */
    private String tag = getClass().getName();
    private MultiKlineView klineView;

    /**
     * The default receiver ignores results; loadData replaces it, and each load subscribes
     * whichever observer is set at that moment.
     */
    public SimpleObserver<KlineResult> observer = new SimpleObserver<KlineResult>() {
        @Override
        public void onNext(KlineResult next) {
        }
    };

    /**
     * Holds the subscriptions of running candle loads so resetRequests can dispose them;
     * currentDisposable is the most recently subscribed one.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private Disposable currentDisposable;

    public MultiKlineContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiKlineContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * 重置请求，清楚之前的请求，释放引用
     */
    private void resetRequests(int hash) {
        // Cancels HTTP calls under the same tag plus hash first, then disposes and drops every
        // subscription held in disposables.
        HttpExecutor.cancel(tag + hash);
        disposables.clear();
    }

    /**
     * Turns server indicator lines into IndicatorData, one per output line in the server's order;
     * the line shape value is stored in rowCount.
     */
    private List<IndicatorData> convertLines(IndexCalcEx_Response.outputline[] lines) {
        List<IndicatorData> indicatorDatas = new ArrayList<>();

        for (IndexCalcEx_Response.outputline line : lines) {
            IndicatorData indicatorData = new IndicatorData();
            indicatorData.title = line.getLineName();
            indicatorData.rowCount = line.getLineShape();
            for (int i = 0; i < line.lineData.length; i++) {
                long l = line.lineData[i];
                // Long.MIN_VALUE marks a point with no value and becomes NaN; other values carry
                // three fixed decimals, so 12345 becomes 12.345.
                if (l == Long.MIN_VALUE) {
                    indicatorData.values.add(Float.NaN);
                } else {
                    indicatorData.values.add((float) ((double) l / 1000d));
                }
            }
            indicatorDatas.add(indicatorData);
        }
        return indicatorDatas;
    }

    /**
     * Maps each server candle to a ColumnarAtom in the same order; prices arrive scaled by 10000,
     * so an open of 123400 becomes 12.34, while amount, volume and shares stay raw longs.
     */
    private List<ColumnarAtom> convertCandles(CandleStick_Response.CandleStick[] candles) {
        List<ColumnarAtom> columnarAtoms = new ArrayList<>();
        for (CandleStick_Response.CandleStick candle : candles) {
            float open = (float) candle.getOpen() / 10000;
            float high = (float) candle.getHigh() / 10000;
            float close = (float) candle.getClose() / 10000;
            float low = (float) candle.getLow() / 10000;
            long amount = candle.getAmount();
            long volume = candle.getVolume();
            long holding = candle.getShares();
            int datetime = candle.getDatetime();
            ColumnarAtom atom = new ColumnarAtom(open, high, close, low, amount, volume, holding);
            // mTime is what buildIndexRequest later reads as the indicator request's start
            // position.
            atom.mTime = datetime;
            columnarAtoms.add(atom);
        }
        return columnarAtoms;
    }

    /**
     * 根据返回结果填充指标数据
     */
    private void fillIndexLines(KlineSnapshot snapshot, IndexCalcEx_Response indexRes, String ind) {
        // A missing response, or one with no lines, leaves the snapshot without an entry for this
        // indicator rather than storing an empty list.
        if (indexRes == null || indexRes.lineValue == null || indexRes.lineValue.length == 0) {
            return;
        }
        List<IndicatorData> indLines = convertLines(indexRes.lineValue);
        snapshot.indicatorLines.put(ind, indLines);
    }

    /**
     * Builds the indicator calculation request for the candle range the snapshot already holds; it
     * reads the last candle, so the snapshot must contain at least one.
     */
    private HttpRequest buildIndexRequest(int goodsId, int period, String ind, KlineSnapshot snapshot) {
        IndexCalc_Request indexRequest = new IndexCalc_Request();
        indexRequest.indexSource = new CandleStick_Request();
        indexRequest.indexSource.setGoodsId(goodsId);
        // 获取最新时间
        indexRequest.indexSource.setBeginPosition(snapshot.candles.get(snapshot.candles.size() - 1).mTime);
        // Asks for as many bars as the snapshot holds, so the indicator request covers the same
        // count of bars as the loaded candles.
        indexRequest.indexSource.setLimitSize(snapshot.candles.size());
        indexRequest.indexSource.setDataPeriod(period);
        // Sends 0 when UserSetting.forwardRighStatus is 1 and 1 for any other value.
        indexRequest.indexSource.setExFlag(UserSetting.forwardRighStatus == 1 ? 0 : 1);

        indexRequest.setIndexName(ind);
        // Parameters come from IndicatorConfig for this indicator name.
        indexRequest.indexParam = IndicatorConfig.getParamStrings(ind);
        HttpRequest request = new HttpRequest();
        request.applyConfig(ProtocolIDs.Normal.INDEX_CALC_V2);
        request.setProtobufBody(indexRequest);
        request.setContentType("application/x-protobuf-v3");
        return request;
    }

    /**
     * Builds the combined candle request: begin position 0, at most 200 bars, and one attached
     * index named CPX, whose data buildSnapshot turns into buy and sell flags.
     */
    private HttpRequest buildCandleRequest(int goodsId, int period) {
        CandleStickWithIndex_Request candleIndexRequest = new CandleStickWithIndex_Request();

        CandleStick_Request candleRequest = new CandleStick_Request();
        candleRequest.setGoodsId(goodsId);
        candleRequest.setDataPeriod(period);
        candleRequest.setBeginPosition(0);
        candleRequest.setLimitSize(200);
        candleRequest.setLastVolume(0);

        candleIndexRequest.candleRequest = candleRequest;

        CandleStickWithIndex_Request.IndexInfo cpxInfo = new CandleStickWithIndex_Request.IndexInfo();
        cpxInfo.setIndexName("CPX");
        CandleStickWithIndex_Request.IndexInfo[] array = new CandleStickWithIndex_Request.IndexInfo[1];
        array[0] = cpxInfo;
        candleIndexRequest.indexRequest = array;

        HttpRequest request = new HttpRequest();
        // Unlike buildIndexRequest, this sets only the protocol id instead of applying the whole
        // protocol config.
        request.setProtocolId(ProtocolIDs.Normal.CANDLE_STICK_V3.protocolId);
        request.setProtobufBody(candleIndexRequest);
        request.setContentType("application/x-protobuf-v3");
        return request;
    }

    private void initView(Context context) {
        // The chart view is the only child, and all chart settings are stored on it.
        klineView = new MultiKlineView(context);
        addView(klineView);
    }

    /**
     * 加载所有klines，包括各种指标
     */
    private void loadKlines(int goodsId, int period, int hash) {
        // Runs before the new request so older requests for this hash are cancelled first.
        resetRequests(hash);
        // The candle response is parsed on the computation scheduler, buildSnapshot may chain an
        // indicator request, and the snapshot is switched back to the main thread and tagged with
        // this goodsId and period.
        RequestBuilder.requestBusiness(buildCandleRequest(goodsId, period), tag + hash)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Stores the subscription in both currentDisposable and the composite so
                        // resetRequests can dispose it; a newer load overwrites currentDisposable.
                        currentDisposable = disposable;
                        disposables.add(currentDisposable);
                    }
                })
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Removes the finished subscription from the composite once the candle
                        // request completes or fails.
                        if (currentDisposable != null) {
                            disposables.remove(currentDisposable);
                        }
                    }
                })
                .observeOn(Schedulers.computation())
                .flatMap(new ProtoResponseMapper<>(CandleStickWithIndexEx_Response.class))
                .flatMap(apiResponse -> onCandleResponse(goodsId, period, apiResponse))
                .observeOn(AndroidSchedulers.mainThread())
                .map(o -> new KlineResult(goodsId, period, o))
                .subscribe(observer);
    }

    /**
     * The cast expects the payload set by the ProtoResponseMapper step for
     * CandleStickWithIndexEx_Response.
     */
    private ObservableSource<KlineSnapshot> onCandleResponse(int goodsId, int period, HttpRequest apiResponse) throws Exception {
        return buildSnapshot(goodsId, period, (CandleStickWithIndexEx_Response) apiResponse.getPayload());
    }

    /**
     * 请求附加指标
     */
    private Observable<KlineSnapshot> requestIndexLines(int goodsId, int period, String ind, KlineSnapshot snapshot) {
        // A fresh tag for each call, so this request is not keyed to tag plus hash, and
        // HttpExecutor.cancel in resetRequests does not target it.
        String tag = AppContextHolder.getUuid();
        return RequestBuilder.requestBusiness(buildIndexRequest(goodsId, period, ind, snapshot), tag)
                .observeOn(Schedulers.computation())
                .flatMap(new ProtoResponseMapper<>(IndexCalcEx_Response.class))
                .flatMap(apiResponse -> onIndexResponse(snapshot, ind, apiResponse))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Emits the same snapshot object, now also holding this indicator's lines when the response
     * had any.
     */
    private ObservableSource<KlineSnapshot> onIndexResponse(KlineSnapshot snapshot, String ind, HttpRequest apiResponse) throws Exception {
        fillIndexLines(snapshot, (IndexCalcEx_Response) apiResponse.getPayload(), ind);
        return Observable.just(snapshot);
    }

    /**
     * Converts the candles, copies buy and sell flags from CPX, always adds MA computed locally,
     * then adds the view's current indicator either from the server or locally.
     */
    private Observable<KlineSnapshot> buildSnapshot(int goodsId, int period,
                                                    CandleStickWithIndexEx_Response obj) {
        KlineSnapshot snapshot = new KlineSnapshot();
        snapshot.candles = convertCandles(obj.kLines);

        // With no candles the CPX step is skipped.
        if (snapshot.candles.size() > 0) {
            Map<String, CandleStickWithIndexEx_Response.IndLine> map = obj.indexDatas;
            if (map != null) {
                for (Map.Entry<String, CandleStickWithIndexEx_Response.IndLine> entry : map.entrySet()) {
                    if (entry.getKey().equals("CPX")) {
                        IndexCalcEx_Response.outputline[] lineValue = entry.getValue().lineValue;
                        // Only the first CPX output line is read; value i becomes the flag of
                        // candle i, and values past the candle count are ignored, so 210 values
                        // over 200 candles set flags on the first 200 only.
                        long[] cpxLines = lineValue[0].lineData;
                        if (cpxLines != null) {
                            for (int i = 0; i < cpxLines.length; i++) {
                                if (i < snapshot.candles.size()) {
                                    // 买卖点信号
                                    snapshot.candles.get(i).mBSFlag = (int) cpxLines[i];
                                }
                            }
                        }
                    }
                }
            }
        }

        // 优先计算本地的指标
        snapshot.indicatorLines.put("MA", Indicator.calcIndicator("MA", snapshot.candles).mIndLineData);

        // Indicators that IndicatorConfig lists as supported are computed by the server in a
        // second request; any other indicator is computed locally and the snapshot is emitted at
        // once.
        if (IndicatorConfig.isSupportedInd(getInd())) {
            return requestIndexLines(goodsId, period, getInd(), snapshot);
        } else {
            snapshot.indicatorLines.put(getInd(), Indicator.calcIndicator(getInd(), snapshot.candles).mIndLineData);
            return Observable.just(snapshot);
        }
    }

    public void loadData(SimpleObserver<KlineResult> observer, Goods goods, int hash, boolean visible) {
        // The observer is replaced even when no load starts, so the next load reports to it.
        this.observer = observer;
        // Nothing loads for a null goods item or when visible is false; the period is read from
        // the view at call time.
        if (goods != null && visible) {
            loadKlines(goods.getGoodsId(), getPeriod(), hash);
        }
    }

    /**
     * Indicator, period and scale are stored only in the inner view; these accessors and setters
     * pass straight through to it.
     */
    public String getInd() {
        return klineView.getInd();
    }

    public int getPeriod() {
        return klineView.getPeriod();
    }

    public float getScale() {
        return klineView.getScale();
    }

    public void setInd(String label) {
        klineView.setInd(label);
    }

    public void setLarge(boolean large) {
        klineView.setLarge(large);
    }

    public void setPeriod(int period) {
        klineView.setPeriod(period);
    }

    public void setScale(float scale) {
        klineView.setScale(scale);
    }

    public void setShowBs(boolean showBs) {
        klineView.setShowBs(showBs);
    }

    /**
     * Hands a finished result to the view for drawing; callers pass the KlineResult their observer
     * received.
     */
    public void bindData(Goods goods, KlineResult klineResult) {
        klineView.updateData(goods, klineResult);
    }

    /**
     * Result of one load, carrying the goods id and period it was requested with next to the
     * snapshot.
     */
    public static class KlineResult {
        public int goodsId;
        public int period;
        public KlineSnapshot snapshot;

        public KlineResult(int goodsId, int period, KlineSnapshot snapshot) {
            this.goodsId = goodsId;
            this.period = period;
            this.snapshot = snapshot;
        }
    }
}
