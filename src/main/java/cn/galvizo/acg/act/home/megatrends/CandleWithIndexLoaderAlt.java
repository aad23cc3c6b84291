/*
 * Loads 100 candlesticks of the selected goods together with MA, CPX and two more named indicators
 * in a single protobuf request, and converts the reply into chart data. requestData tags a request
 * made by buildRequest and buildIndexInfos. It then sends it, and parseResponse decodes the reply
 * with the help of convertSticks and convertIndLines before the observer gets an ApiResult on the
 * main thread. The requestToken field gates everything: "0" allows a new request, and any other
 * value names the request in flight. setGoods and initData (or resetRequestToken) have to be
 * called before requestData.
 */
package cn.galvizo.acg.act.home.megatrends;

import cn.galvizo.acg.act.quote.ind.IndicatorConfig;
import cn.galvizo.acg.act.quote.ind.IndicatorData;
import cn.galvizo.acg.data.protocol.ProtocolIDs;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;
import cn.galvizo.sky.libs.chart.layers.ColumnarAtom;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nano.BaseResponse.Base_Response;
import nano.CandleStickRequest;
import nano.CandleStickResponse.CandleStick_Response.CandleStick;
import nano.CandleStickWithIndexExResponse.CandleStickWithIndexEx_Response;
import nano.CandleStickWithIndexExResponse.CandleStickWithIndexEx_Response.IndLine;
import nano.CandleStickWithIndexRequest.CandleStickWithIndex_Request;
import nano.CandleStickWithIndexRequest.CandleStickWithIndex_Request.IndexInfo;
import nano.IndexCalcExResponse.IndexCalcEx_Response;

/**
 * 大势研判
 */
public class CandleWithIndexLoaderAlt extends BaseViewModel {
    /**
     * Null until initData or resetRequestToken sets "0", and requestData calls equals on it. After
     * a request it holds that request's tag, which parseResponse compares with the reply's tag.
     */
    private String requestToken;
	/**
	 * Must be set through setGoods before requestData, since buildRequest reads its goods id.
	 */
	private Goods goods;

    /**
     * Requests 100 records starting at position 0 with period code 10000 and ex flag 0, together
     * with the indicator list. The token becomes the tag that parseResponse later checks.
     */
    private HttpRequest buildRequest(String requestToken) {
        CandleStickWithIndex_Request candleRequest = new CandleStickWithIndex_Request();

        CandleStickRequest.CandleStick_Request request = new CandleStickRequest.CandleStick_Request();
        request.setGoodsId(goods.getGoodsId());
        request.setDataPeriod(10000);
        request.setExFlag(0);
        request.setBeginPosition(0);
        request.setLimitSize(100);

        candleRequest.candleRequest = request;

        // These names double as the keys that parseResponse matches in the reply, so both places
        // must use identical strings.
        candleRequest.indexRequest = buildIndexInfos();


        HttpRequest httpRequest = new HttpRequest<>();
        httpRequest.setProtobufBody(candleRequest);
        httpRequest.applyConfig(ProtocolIDs.Normal.CANDLE_STICK_V3);
        httpRequest.setContentType("application/x-protobuf-v3");
        httpRequest.setTag(requestToken);
        return httpRequest;
    }

    /**
     * Makes one IndicatorData per output line, with its name and shape. Raw values carry three
     * implied decimals, so 2500 becomes 2.5.
     */
    private List<IndicatorData> convertIndLines(IndLine indLine) {
        List<IndicatorData> indicatorDatas = new ArrayList<>();
        for (IndexCalcEx_Response.outputline outputline : indLine.lineValue) {
            IndicatorData data = new IndicatorData();
            data.title = outputline.getLineName();
            data.rowCount = outputline.getLineShape();

            // Point order follows the server, so point i belongs to stick i.
            for (int i = 0; i < outputline.lineData.length; i++) {
                long value = outputline.lineData[i];
                float dotValue;
                // Long.MIN_VALUE marks a point without a value
                if (value != Long.MIN_VALUE) {
                    dotValue = (float) (value / 1000d);
                } else {
                    dotValue = Float.NaN;
                }
                data.values.add(dotValue);
            }
            indicatorDatas.add(data);
        }

        return indicatorDatas;
    }

    /**
     * Produces one ColumnarAtom per stick, keeping reply order. For example, a raw close of 98765
     * becomes 9.8765, while amount, volume and shares stay unscaled.
     */
    private List<ColumnarAtom> convertSticks(CandleStick[] candleSticks) {

        List<ColumnarAtom> dataList = new ArrayList<>();
        for (int i = 0; i < candleSticks.length; i++) {

            CandleStick kData = candleSticks[i];
            // prices arrive scaled by 10000
            float fopen = kData.getOpen() / 10000.0f;
            float fhigh = kData.getHigh() / 10000.0f;
            float fclose = kData.getClose() / 10000.0f;
            float flow = kData.getLow() / 10000.0f;

            long money = kData.getAmount();
            long volumn = kData.getVolume();
            long buy = kData.getShares();
            int time = kData.getDatetime();

            ColumnarAtom dayKData = new ColumnarAtom(fopen, fhigh, fclose, flow, money, volumn, buy);
            dayKData.mTime = time;
            dataList.add(dayKData);
        }
        return dataList;
    }

    /**
     * Builds a fixed array of four indicator requests, and only MA carries parameters.
     */
    private IndexInfo[] buildIndexInfos() {
        IndexInfo[] indexInfos = new IndexInfo[4];
        IndexInfo maInfo = new IndexInfo();
        maInfo.setIndexName("MA");
        HashMap<String, String> map = new HashMap<>();
        // Slot 0 of the MA parameters gets "10" and each following one gets "-1". With two names,
        // for instance, the map is {first:"10", second:"-1"}.
        for (int i = 0; i < IndicatorConfig.maConfig.paramNames.length; i++) {
            String param = i == 0 ? "10" : "-1";
            map.put(IndicatorConfig.maConfig.paramNames[i], param);
        }
        maInfo.indexParam = map;
        indexInfos[0] = maInfo;

        indexInfos[1] = new IndexInfo();
        indexInfos[1].setIndexName("CPX");

        indexInfos[2] = new IndexInfo();
        indexInfos[2].setIndexName("情绪及仓位");

        indexInfos[3] = new IndexInfo();
        indexInfos[3].setIndexName("红蓝持股持币差");

        return indexInfos;
    }


    /**
     * The result stays at code -1 unless parsing gets all the way through. A foreign tag, a
     * non-zero server code, an empty stick array, a null indicator map or a decode error all leave
     * it there with no data.
     */
    private ApiResult parseResponse(HttpRequest httpRequest) {
        ApiResult result = new ApiResult();
        result.code = -1;

        if (httpRequest.getTag() == null || !httpRequest.getTag().equals(requestToken)) {
            return result;
        }

        byte[] data = httpRequest.getBody();

        try {
            Base_Response base_response = Base_Response.parseFrom(data);

            if (base_response.result.getCode() == 0) {
                // The real payload sits inside the envelope's detail and is decoded separately.
                CandleStickWithIndexEx_Response response = CandleStickWithIndexEx_Response.parseFrom(base_response.detail.getValue());


                CandleStick[] kLines = response.kLines;
                if (kLines.length <= 0) {
                    return result;
                }
                List<ColumnarAtom> sticks = convertSticks(kLines);

                if (sticks.size() <= 0) {
                    return result;
                }

                Map<String, IndLine> indexData = response.indexDatas;

                if (indexData == null) {
                    return result;
                }

                List<IndicatorData> maData = null, balanceData = null, sameBalanceData = null;

                // Each recognised key writes only its own variable, so the order of map entries is
                // irrelevant, and unrecognised keys are skipped.
                for (Map.Entry<String, IndLine> indLineEntry : indexData.entrySet()) {

                    if (indLineEntry.getKey().equals("CPX")) {

                        // the CPX line carries the buy/sell flag of each stick
                        IndLine indLine = indLineEntry.getValue();
                        long[] bsData = indLine.lineValue[0].lineData;
                        if (bsData != null) {
                            // Bounded by both lengths, so a shorter flag array leaves later sticks
                            // untouched. Dividing by 1000 truncates, so 3000 yields flag 3 and 999
                            // yields 0.
                            for (int i = 0; i < bsData.length && i < sticks.size(); i++) {
                                int bsFlag = (int) (bsData[i] / 1000);
                                sticks.get(i).mBSFlag = bsFlag;
                            }
                        }


                    } else if (indLineEntry.getKey().equals("MA")) {
                        IndLine maLine = indLineEntry.getValue();
                        maData = convertIndLines(maLine);
                    } else if (indLineEntry.getKey().equals("情绪及仓位")) {
                        IndLine balance = indLineEntry.getValue();
                        balanceData = convertIndLines(balance);

                    } else if (indLineEntry.getKey().equals("红蓝持股持币差")) {
                        IndLine balance = indLineEntry.getValue();
                        sameBalanceData = convertIndLines(balance);
                    }
                }


                // Consumers read this array by position: sticks, MA, 情绪及仓位, then 红蓝持股持币差. Any
                // indicator the reply lacked is null.
                result.data = new Object[]{sticks, maData, balanceData, sameBalanceData};
                result.code = 0;


            }
        } catch (InvalidProtocolBufferNanoException e) {
            // Decode errors are only logged, and the observer still gets code -1.
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Parsing happens when flatMap invokes this, on the reply's thread, and the finished result is
     * wrapped in a single-item Observable.
     */
    private Observable parseResponseAsync(final HttpRequest httpRequest) throws Exception {
        return Observable
                .just(parseResponse(httpRequest));

    }


    /**
     * Returns immediately with onComplete while a non-"0" token is held. Since a reply does not
     * reset the token, resetRequestToken must be called before each new request.
     */
    public void requestData(Observer<ApiResult> observer) {
        if (!requestToken.equals("0")) {
            observer.onComplete();
            return;
        }

        String requestToken = AppContextHolder.newRequestTag();
        // Set before sending, so only the reply carrying this tag is parsed.
        this.requestToken = requestToken;

        HttpRequest request = buildRequest(requestToken);
        // observeOn moves delivery to the Android main thread.
        requestWithTag(request, requestToken)
                .flatMap(this::parseResponseAsync)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void resetRequestToken() {
        // Lets requestData run again, and replies to the previous tag are then rejected.
        requestToken = "0";
    }

    @Override
    public void initData() {
        // Establishes the "0" token that requestData checks.
        requestToken = "0";
    }

	public void setGoods(Goods goods) {
		this.goods = goods;
	}
}
