/*
 * Fetches one goods' candlesticks together with MA and CPX indicator lines in a single protobuf
 * request, and turns the reply into chart data for the home layout. load builds the request
 * through buildKLineRequest and buildIndexInfos, sends it with requestWithTag, passes the reply to
 * parseResponse through toObservable, and delivers an ApiResult on the main thread. requestId is
 * the shared state: "0" means idle, and any other value marks a request in flight and is matched
 * against the reply's tag. initData and setGoods must run before load. calculateIndicator is a
 * separate path that computes an indicator locally on the computation scheduler.
 */
package cn.galvizo.acg.act.home.layout;

import cn.galvizo.acg.act.quote.ind.IndicatorConfig;
import cn.galvizo.acg.act.quote.ind.IndicatorData;
import cn.galvizo.acg.data.protocol.ProtocolIDs;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.ind.Indicator;
import cn.galvizo.sky.libs.chart.layers.ColumnarAtom;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nano.BaseResponse;
import nano.CandleStickRequest;
import nano.CandleStickResponse;
import nano.CandleStickWithIndexExResponse;
import nano.CandleStickWithIndexRequest;
import nano.IndexCalcExResponse;

/**
 * 加载K线及指标相关数据
 */
public class KLineIndexLoader extends BaseViewModel {
    /**
     * Tag of the request in flight, or "0" when idle. initData and clearRequestId set it to "0",
     * and load replaces it with a new id; a reply is parsed only while its tag still equals this
     * value.
     */
    private String requestId;
    /**
     * Goods whose id goes into the candlestick request; it must be set before load, because
     * buildKLineRequest reads it without a check.
     */
    private Goods goods;

    /**
     * Wraps a candlestick sub-request and the indicator list from buildIndexInfos in one combined
     * body, sent as protobuf v3 under the CANDLE_STICK_V3 protocol config; the tag lets
     * parseResponse match the reply to requestId.
     */
    private HttpRequest buildKLineRequest(String tag) {
        CandleStickWithIndexRequest.CandleStickWithIndex_Request candleStickRequest = new CandleStickWithIndexRequest.CandleStickWithIndex_Request();

        CandleStickRequest.CandleStick_Request request = new CandleStickRequest.CandleStick_Request();
        request.setGoodsId(goods.getGoodsId());
        // Fixed query: period 10000, exFlag 0, starting at position 0 with a limit size of 200.
        request.setDataPeriod(10000);
        request.setExFlag(0);
        request.setBeginPosition(0);
        request.setLimitSize(200L);
        candleStickRequest.candleRequest = request;

        // The server computes the indicators in the same round trip as the sticks.
        candleStickRequest.indexRequest = buildIndexInfos();

        HttpRequest httpRequest = new HttpRequest<>();
        httpRequest.setProtobufBody(candleStickRequest);
        httpRequest.applyConfig(ProtocolIDs.Normal.CANDLE_STICK_V3);
        httpRequest.setContentType("application/x-protobuf-v3");
        httpRequest.setTag(tag);

        return httpRequest;
    }

    /**
     * 计算指标的请求参数
     */
    private CandleStickWithIndexRequest.CandleStickWithIndex_Request.IndexInfo[] buildIndexInfos() {
        CandleStickWithIndexRequest.CandleStickWithIndex_Request.IndexInfo[] infos = new CandleStickWithIndexRequest.CandleStickWithIndex_Request.IndexInfo[2];
        // 均线
        CandleStickWithIndexRequest.CandleStickWithIndex_Request.IndexInfo maIndex = new CandleStickWithIndexRequest.CandleStickWithIndex_Request.IndexInfo();
        maIndex.setIndexName("MA");
        HashMap<String, String> maIndexParam = new HashMap<>();
        for (int i = 0; i < IndicatorConfig.maConfig.paramNames.length; i++) {
            // Every MA parameter name gets a value: the first gets "10" and the rest get "-1", so
            // three names would give {name0: 10, name1: -1, name2: -1}.
            maIndexParam.put(IndicatorConfig.maConfig.paramNames[i], i == 0 ? "10" : "-1");
        }
        maIndex.indexParam = maIndexParam;
        infos[0] = maIndex;

        // 买卖点
        CandleStickWithIndexRequest.CandleStickWithIndex_Request.IndexInfo cpxIndex = new CandleStickWithIndexRequest.CandleStickWithIndex_Request.IndexInfo();
        cpxIndex.setIndexName("CPX");
        // CPX is sent with no parameters; parseResponse reads the per-stick flags from the first
        // line of its reply.
        infos[1] = cpxIndex;
        return infos;
    }

    /**
     * Converts each stick into a ColumnarAtom in the same order, so atom i lines up with value i
     * of the CPX line. Prices arrive as integers scaled by 10000: an open of 123450 becomes
     * 12.345f. Amount, volume and shares are passed on unscaled.
     */
    private List<ColumnarAtom> parseCandleSticks(CandleStickResponse.CandleStick_Response.CandleStick[] sticks) {
        List<ColumnarAtom> atoms = new ArrayList<>();
        for (int i = 0; i < sticks.length; i++) {
            CandleStickResponse.CandleStick_Response.CandleStick candleStick = sticks[i];
            float open = candleStick.getOpen() / 10000.0F;
            float high = candleStick.getHigh() / 10000.0F;
            float close = candleStick.getClose() / 10000.0F;
            float low = candleStick.getLow() / 10000.0F;
            long amount = candleStick.getAmount();
            long volume = candleStick.getVolume();
            long shares = candleStick.getShares();
            int datetime = candleStick.getDatetime();
            ColumnarAtom atom = new ColumnarAtom(open, high, close, low, amount, volume, shares);
            atom.mTime = datetime;
            atoms.add(atom);
        }
        return atoms;
    }

    private List<IndicatorData> parseIndexLines(CandleStickWithIndexExResponse.CandleStickWithIndexEx_Response.IndLine indLine) {
        List<IndicatorData> indLineData = new ArrayList<>();
        for (IndexCalcExResponse.IndexCalcEx_Response.outputline outputline : indLine.lineValue) {
            IndicatorData IndLine = new IndicatorData();
            IndLine.title = outputline.getLineName();
            IndLine.rowCount = outputline.getLineShape();
            for (int j = 0; j < outputline.lineData.length; j++) {
                // Values are scaled by 1000, so 10500 becomes 10.5f; Long.MIN_VALUE marks a
                // missing point and becomes NaN instead of a huge negative number.
                float lineValue = outputline.lineData[j] == Long.MIN_VALUE ? Float.NaN : (float) (outputline.lineData[j] / 1000.0);
                IndLine.values.add(lineValue);
            }
            indLineData.add(IndLine);
        }
        return indLineData;
    }

    /**
     * 解析返回报文，并计算出ApiResult中的result数据结构
     * 数据结构：Object[]{x,y}
     * x=List(ColumnarAtom)  K线和买卖点的原始数据
     * y=List(IndicatorData) 计算出来的均线指标数据(可能为null)
     */
    private ApiResult parseResponse(HttpRequest req) {
        ApiResult apiResult = new ApiResult();
        // Starts as a failure. Only the fully parsed path below sets code to 0, so every early
        // return and the parse-error catch leave -1.
        apiResult.code = -1;

        // A reply whose tag no longer matches requestId, for example after clearRequestId has
        // reset it to "0", is ignored and yields -1.
        if (req.getTag() != null && req.getTag().equals(requestId)) {
            byte[] resp = req.getBody();
            BaseResponse.Base_Response baseResp = null;
            try {
                baseResp = BaseResponse.Base_Response.parseFrom(resp);
                if (baseResp.result.getCode() == 0) { // 操作成功
                    // The payload sits in the detail bytes of the base response and needs a second
                    // parse.
                    CandleStickWithIndexExResponse.CandleStickWithIndexEx_Response response = CandleStickWithIndexExResponse.CandleStickWithIndexEx_Response.parseFrom(baseResp.detail.getValue());

                    // K线数据
                    CandleStickResponse.CandleStick_Response.CandleStick[] sticks = response.kLines;
                    // An empty stick array, or an absent indicator map below, also ends with -1
                    // rather than partial data.
                    if (sticks.length <= 0) return apiResult;

                    List<ColumnarAtom> atoms = parseCandleSticks(sticks);
                    if (atoms.size() <= 0) return apiResult;

                    //根据返回的指标数据，把B/S点信息更新到ColumnarAtom中
                    Map<String, CandleStickWithIndexExResponse.CandleStickWithIndexEx_Response.IndLine> indexDatas = response.indexDatas;
                    if (indexDatas == null) return apiResult;

                    List<IndicatorData> rets = null;  // 返回的指标数据
                    for (Map.Entry<String, CandleStickWithIndexExResponse.CandleStickWithIndexEx_Response.IndLine> entry : indexDatas.entrySet()) {
                        if (entry.getKey().equals("CPX")) {
                            // 买卖点
                            long[] data = entry.getValue().lineValue[0].lineData;
                            if (data != null) {
                                for (int i = 0; i < data.length; i++) {
                                    if (i >= atoms.size()) break;
                                    // Flags are scaled by 1000 and truncated by integer division:
                                    // 1000 gives 1, -1000 gives -1, and 1500 gives 1. Values
                                    // beyond the last atom are dropped by the break above.
                                    atoms.get(i).mBSFlag = (int) (data[i] / 1000L);
                                }
                            }
                        } else if (entry.getKey().equals("MA")) {
                            // 均线
                            rets = parseIndexLines(entry.getValue());
                        }
                    }

                    // Layout described above: index 0 holds the atoms with their flags filled in,
                    // and index 1 holds the MA lines or null.
                    apiResult.data = new Object[]{atoms, rets};
                    apiResult.code = 0;
                }
            } catch (InvalidProtocolBufferNanoException e) {
                // A malformed body is logged and falls through to the -1 result.
                e.printStackTrace();
            }
        }

        return apiResult;
    }

    /**
     * Lets parseResponse run inside flatMap; it emits exactly one ApiResult, whether or not
     * parsing succeeded.
     */
    private Observable toObservable(HttpRequest req) throws Exception {
        ApiResult apiResult = parseResponse(req);
        return Observable.just(apiResult);
    }

    /**
     * 指标计算
     *
     * @param indName  指标名
     * @param datas    参与计算的原始数据
     * @param observer 计算结果处理
     */
    public void calculateIndicator(String indName, List<ColumnarAtom> datas, Observer<ApiResult> observer) {
        // Unlike load, this sends nothing over the network. Each item from trackTimer only
        // triggers the work, which is switched to the computation scheduler before flatMap runs.
        trackTimer(AppContextHolder.nextRequestId())
                // 指标计算的Observable需要分发到计算线程中执行
                .observeOn(Schedulers.computation())
                .flatMap(new Function() {
                    @Override
                    public ObservableSource apply(Object o) throws Exception {
                        ApiResult ret = new ApiResult();
                        ret.code = 0;
                        // On success, code is 0 and data is the indicator's line data list; an
                        // exception thrown here reaches observer.onError.
                        ret.data = Indicator.calcIndicator(indName, datas).mIndLineData;
                        return Observable.just(ret);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())   // 计算结果返回到主线程使用
                .subscribe(observer);
    }

    public void load(Observer<ApiResult> observer) {
        // 已有请求在进行中
        if (!requestId.equals("0")) {
            observer.onComplete();
            return;
        }

        String reqId = AppContextHolder.nextRequestId();
        // The slot stays taken after the reply arrives; only clearRequestId or initData frees it
        // for the next load.
        requestId = reqId;

        HttpRequest req = buildKLineRequest(reqId);
        // The reply is parsed on whatever thread requestWithTag emits on, and only the finished
        // ApiResult is moved to the main thread.
        requestWithTag(req, reqId)
                .flatMap(new Function<HttpRequest, Observable<ApiResult>>() {
                    @Override
                    public Observable<ApiResult> apply(HttpRequest req) throws Exception {
                        return toObservable(req);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())   // 结果返回到主线程使用
                .subscribe(observer);
    }

    public void clearRequestId() {
        // Frees the slot that load checks. Any reply still in flight then parses to -1, because
        // its tag no longer matches.
        requestId = "0";
    }

    public void setGoods(Goods goods) {
        this.goods = goods;
    }

    @Override
    public void initData() {
        // Marks the loader idle so the first load can proceed.
        this.requestId = "0";
    }
}
