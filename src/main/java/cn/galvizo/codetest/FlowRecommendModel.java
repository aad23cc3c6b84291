/*
 * Posts a fixed JSON list of stock ids to the feeds-stream protocol and parses the reply with
 * fastjson into FlowRecommendResponse. It logs the response detail and then emits an ApiResult(0)
 * to the caller's observer. initData does nothing.
 */
package cn.galvizo.codetest;

import cn.galvizo.acg.data.protocol.webapi.flowrecommend.FlowRecommendResponse;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;
import cn.galvizo.sky.libs.log.Logger;

import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;

public class FlowRecommendModel extends BaseViewModel {

    public void fetchFlowRecommend(Observer<ApiResult> observer) {
        HttpRequest request = new HttpRequest();
        request.setProtocolId("Recommendation/Recommendation/GetFeedsStream");
        request.setContentType("application/json");
        request.setJsonBody("{\"stockIdList\":[1002714,1002612,160696,1000783,1002121,1002046,603225,160696,1300347,1002612,1002239,601128,603755,1300863,1000717,600782]}");
        requestWithTagThird(request, AppContextHolder.AppContext())
                .observeOn(Schedulers.io())
                .flatMap(webResponse -> Util.parseWebResponseByFastJson(webResponse, FlowRecommendResponse.class))
                .map(flowRecommendResponse -> {
                    // The parsed response is only logged; the observer receives a new ApiResult(0)
                    // for each parsed response, never the response itself.
                    ApiResult apiResult = new ApiResult(0);
                    Logger.log("sky-flowrecommend", flowRecommendResponse.detail.toString());
                    return apiResult;
                }).subscribe(observer);
    }

    @Override
    public void initData() {

    }
}
