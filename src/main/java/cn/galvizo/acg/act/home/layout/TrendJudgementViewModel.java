/*
 * Fetches an index trend over protobuf and a list of market tags over JSON, then zips the two into
 * one ApiResult for a caller's observer on the main thread. The trend side turns a single
 * TrendData into a TrendJudgementData with a rebuilt goods, and the tag side also writes rise and
 * fall counts into four observable text fields while parsing. The zipped code is 0 when both
 * succeed, with the tags appended to the trend data, 1 when only the trend succeeds, and -1 when
 * the trend fails. initData must run first, because parsing writes into the fields it creates.
 */
package cn.galvizo.acg.act.home.layout;

import android.text.TextUtils;

import androidx.databinding.ObservableField;

import cn.galvizo.acg.data.protocol.ProtocolIDs;
import cn.galvizo.acg.data.protocol.webapi.home.EyeStareResponse;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiException;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.util.List;

import nano.BaseResponse;
import nano.IndexTrendRequest;
import nano.IndexTrendResponse;

public class TrendJudgementViewModel extends BaseViewModel {

    public Goods goods;

    public ObservableField<String> riseText, fallText, riseTopText, fallBottomText;

    @Override
    public void initData() {
        goods = Goods.GOODS_SH_INDEX;
        riseText = new ObservableField<>();
        fallText = new ObservableField<>();
        riseTopText = new ObservableField<>();
        fallBottomText = new ObservableField<>();
    }

    private HttpRequest buildTianYanRequest()
    {
        // The body is an empty JSON object, so the request carries no parameters.
        JSONObject obj = new JSONObject();

        HttpRequest<JSONObject> request = new HttpRequest<>();
        request.setProtocolId("SmartInvestment/Index/TianYan");
        request.setJsonBody(obj.toJSONString());
        request.setContentType("application/json");

        return request;
    }

    private HttpRequest buildTrendRequest()
    {
        IndexTrendRequest.IndexTrend_Request.TrendParam[] trendParams = new IndexTrendRequest.IndexTrend_Request.TrendParam[goods.getGoodsId()];
        IndexTrendRequest.IndexTrend_Request.TrendParam trendParam = new IndexTrendRequest.IndexTrend_Request.TrendParam();
        // One parameter is filled, asking for index id 1 with a trade date and trend time of 0.
        trendParam.setIndexId(1);
        //指定交易日
        trendParam.setTradeDate(0);
        //指定时间
        trendParam.setTrendTime(0);

        trendParams[0] = trendParam;

        IndexTrendRequest.IndexTrend_Request req = new IndexTrendRequest.IndexTrend_Request();
        req.input = trendParams;

        // Sent as protobuf under the INDEX_TREND protocol id; fetchIndexTrend expects a
        // Base_Response wrapping the trend payload in reply.
        return HttpRequest.create(ProtocolIDs.Depth.INDEX_TREND, req, "application/x-protobuf-v3");
    }

    private  Observable parseTianYanResponse(EyeStareResponse response) throws Exception
    {
        ApiResult outRes = new ApiResult();
        // Starts as a failure; the code turns 0 only when the tag list is non-empty, independent
        // of the market block.
        outRes.code = -1;

        if(null != response && null != response.detail)
        {
            // Market counts go into the text fields as strings whenever the block exists, even if
            // the result stays -1 for lack of tags; this runs on the main thread because
            // fetchTianYan switches threads before calling here.
            if(null != response.detail.market)
            {
                riseText.set(""+response.detail.market.rise);
                fallText.set(""+response.detail.market.fall);
                riseTopText.set(""+response.detail.market.riseTop);
                fallBottomText.set(""+response.detail.market.fallBottom);
            }

            List<EyeStareResponse.HqTag> lstHqTags = response.detail.hqTag;
            if(null != lstHqTags && lstHqTags.size() > 0)
            {
                outRes.code = 0;
                outRes.data = response.detail.hqTag;
            }
        }
        return Observable.just(outRes);
    }

    /**
     * Sends the JSON request tagged with the device id, parses the raw body with fastjson, then
     * moves to the main thread before parseTianYanResponse so the observable fields are set there.
     * A JSON parse failure reaches subscribers as an error, not as a -1 result.
     */
    private Observable<ApiResult> fetchTianYan()
    {
        String reqID = AppContextHolder.getDeviceId();

        return requestWithTagThird(buildTianYanRequest(), reqID).flatMap(new Function<HttpRequest, ObservableSource<EyeStareResponse>>() {
            @Override
            public ObservableSource<EyeStareResponse> apply(HttpRequest eyeStareResponseHttpRequest) throws Exception {
                byte[] body = eyeStareResponseHttpRequest.getBody();

                return Observable.just(JSON.parseObject(body, EyeStareResponse.class));
            }
        }).observeOn(AndroidSchedulers.mainThread()).flatMap(new Function<EyeStareResponse, ObservableSource<ApiResult>>() {
            @Override
            public ObservableSource<ApiResult> apply(EyeStareResponse eyeStareResponse) throws Exception {
                return parseTianYanResponse(eyeStareResponse);
            }
        });
    }

    /**
     * Sends the protobuf request and unwraps Base_Response: a nonzero header code or unparseable
     * bytes become errors, while a wrong number of TrendData entries becomes an empty
     * TrendJudgementData that the second step reports as code -1.
     */
    private Observable<ApiResult> fetchIndexTrend()
    {
        String reqID = AppContextHolder.getDeviceId();
        return requestWithTag(buildTrendRequest(), reqID).flatMap(new Function<HttpRequest, Observable<TrendJudgementData>>() {
            @Override
            public Observable<TrendJudgementData> apply(HttpRequest httpRequest) throws Exception {
                byte[] data = httpRequest.getBody();

                try
                {
                    BaseResponse.Base_Response base_response = BaseResponse.Base_Response.parseFrom(data);
                    //返回的包头码
                    int resultCode = base_response.result.getCode();

                    if(0 == resultCode)
                    {
                        // The inner payload is decoded from the detail bytes only after the header
                        // code is 0.
                        IndexTrendResponse.IndexTrend_Response rspContent = IndexTrendResponse.IndexTrend_Response.parseFrom(base_response.detail.getValue());

                        IndexTrendResponse.IndexTrend_Response.TrendData[] trendDatas = rspContent.outputParam;

                        // Exactly one TrendData is accepted; zero or several entries yield a
                        // result with null lines.
                        if(trendDatas.length == 1)
                        {
                            IndexTrendResponse.IndexTrend_Response.TrendData trendData = trendDatas[0];

                            TrendJudgementData outData = new TrendJudgementData();
                            outData.lines = trendData.line;

                            // The goods is filled only when the index header is present; it stores
                            // the name when non-empty, then the price, close, their difference and
                            // the change ratio under numeric keys, so price 3050 and close 3000
                            // give a difference of 50.
                            if(null != trendData.index)
                            {
                                Goods goods = new Goods(trendData.index.getId());
                                goods.setCategory(trendData.index.getCategory());
                                goods.setExchange(trendData.index.getExchange());
                                if(!TextUtils.isEmpty(trendData.index.getName()))
                                {
                                    goods.setValue(0, trendData.index.getName());
                                }
                                goods.setValue(6, trendData.getPrice()+"");
                                goods.setValue(106, trendData.getClose() +"");
                                goods.setValue(84, (trendData.getPrice() - trendData.getClose())+"");
                                goods.setValue(85, DataUtils.calculateChangeRatio(trendData.getPrice(), trendData.getClose())+"");
                                outData.goods = goods;
                            }

                            return Observable.just(outData);
                        }
                        else
                        {
                            return Observable.just(new TrendJudgementData());
                        }
                    }
                    else
                    {
                        return Observable.error(new ApiException(-1, "req err:"+resultCode));
                    }
                }
                catch (InvalidProtocolBufferNanoException e)
                {
                    e.printStackTrace();
                    // Malformed protobuf surfaces through onError as an ApiException with code
                    // -200001, after the stack trace is printed.
                    return Observable.error(new ApiException(-200001, "pb err:"+e.getMessage()));
                }
            }
        }).observeOn(AndroidSchedulers.mainThread()).flatMap(new Function<TrendJudgementData, ObservableSource<ApiResult> >() {
            @Override
            public ObservableSource<ApiResult> apply(TrendJudgementData trendJudgementData) throws Exception {
                ApiResult outRes = new ApiResult();
                // Null lines, as left by the empty result above, mark failure; any non-null array,
                // even an empty one, counts as success.
                if(null == trendJudgementData.lines)
                {
                    outRes.code = -1;
                }
                else
                {
                    outRes.code = 0;
                    outRes.data = trendJudgementData;
                }

                return Observable.just(outRes);
            }
        });
    }

    /**
     * zip waits for one item from each request before combining them; if either request signals an
     * error, the observer receives that error instead. The observer is called on the main thread.
     */
    public void subscribeTrend(Observer<ApiResult> observerTrend)
    {
        AppContextHolder.getDeviceId();
        Observable.zip(fetchIndexTrend(), fetchTianYan(), new BiFunction<ApiResult, ApiResult, ApiResult>() {
            @Override
            public ApiResult apply(ApiResult trendResult, ApiResult tianYanResult) throws Exception {
                ApiResult outResult = new ApiResult();
                outResult.code = -1;   //indexTrend错误码
                // The trend result decides success: without it the code stays -1 even if tags
                // arrived.
                if(trendResult.code == 0)
                {
                    if(tianYanResult.code == 0)
                    {
                        outResult.code = 0;
                        TrendJudgementData trendJudgementData = (TrendJudgementData) trendResult.data;
                        List<EyeStareResponse.HqTag> lstHqTags = (List<EyeStareResponse.HqTag>) tianYanResult.data;
                        // Tags are appended to the list that the TrendJudgementData constructor
                        // creates.
                        trendJudgementData.hqTags.addAll(lstHqTags);

                        outResult.data = trendJudgementData;
                    }
                    else
                    {
                        //仅返回成功的内容
                        outResult.code = 1;
                        // Code 1 carries trend data without tags, whether the tag request failed
                        // or returned none.
                        outResult.data = trendResult.data;
                    }
                }

                return outResult;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(observerTrend);

    }

}
