/*
 * Requests the trading-time status of one goods id and emits one ApiResult, not an error, when
 * decoding or the base result code fails. On success, code is 0, state comes from
 * DateUtils.convertQuotationState using trade status, market date and market time, and data holds
 * the raw trade status. setGoodsId must run first; otherwise the id sent is 0.
 */
package cn.galvizo.acg.act.quote;

import cn.galvizo.acg.data.protocol.ProtocolIDs;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import nano.BaseResponse;
import nano.TimeStatusRequest;
import nano.TimeStatusResponse;

public class TimeStatusViewModel extends BaseViewModel {
    private int goodsId;

    public void requestTimeStatus(Observer<ApiResult> o) {
        TimeStatusRequest.TimeStatus_Request timeStatus_request = new TimeStatusRequest.TimeStatus_Request();
        timeStatus_request.setGoodsId(goodsId);

        HttpRequest hr = new HttpRequest();
        hr.setProtobufBody(timeStatus_request);
        hr.applyConfig(ProtocolIDs.Normal.TIME_STATUS);
        hr.setContentType("application/x-protobuf-v3");

        requestWithTag(hr, AppContextHolder.getRequestTag()).flatMap(response -> {
            ApiResult rst = new ApiResult();
            rst.code = -1;

            byte[] data = response.getBody();
            try {
                BaseResponse.Base_Response baseResponse = BaseResponse.Base_Response.parseFrom(data);
                // Any nonzero code falls through to the shared code -1 result.
                if (baseResponse.result.getCode() == 0) {
                    TimeStatusResponse.TimeStatus_Response timeStatus = TimeStatusResponse.TimeStatus_Response.parseFrom(baseResponse.detail.getValue());
                    rst.code = 0;
                    rst.state = DateUtils.convertQuotationState(timeStatus.getTradeStatus(), timeStatus.getMarketDate(), timeStatus.getMarketTime());
                    // The trade status int is boxed into data.
                    rst.data = timeStatus.getTradeStatus();
                    return Observable.just(rst);
                }
            } catch (InvalidProtocolBufferNanoException e) {
                // A parse failure is only logged, so the Observer still gets onNext with code -1.
                e.printStackTrace();
            }
            return Observable.just(rst);

        }).observeOn(AndroidSchedulers.mainThread()).subscribe(o);
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    @Override
    public void initData() {

    }
}
