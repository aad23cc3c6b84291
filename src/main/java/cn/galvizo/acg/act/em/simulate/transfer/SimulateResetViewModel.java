/*
 * Resets the default simulated account and fetches its list of past resets, sending both as
 * protobuf requests through requestWithTagSecond. Each method parses the Base_Response envelope
 * and then the inner detail message, and emits one ApiResult to the caller's observer. A protobuf
 * parse failure yields a result with code -1 or 0 rather than an error. A successful reset also
 * clears the position info cached in SimulateInfo. initData builds the reset-record list and the
 * adapter that wraps it.
 */
package cn.galvizo.acg.act.em.simulate.transfer;

import androidx.databinding.ObservableArrayList;

import cn.galvizo.acg.data.SimulateInfo;
import cn.galvizo.acg.data.protocol.ProtocolIDs;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import nano.BaseResponse;
import nano.ResetAccountRequest;
import nano.ResetAccountResponse;
import nano.VTradeResetRequest;
import nano.VTradeResetResponse;

public class SimulateResetViewModel extends BaseViewModel {
    public SimulateResetRecordAdapter resetRecordAdapter;
    public ObservableArrayList<String> resetRecords;

    public void resetAccount(Observer observer) {
        ResetAccountRequest.ResetAccount_Request request = new ResetAccountRequest.ResetAccount_Request();
        request.setToken(UserManager.getInstance().getToken());
        request.setUserid(UserManager.getInstance().getUid());
        request.setAccid(SimulateInfo.getInstance().getDefaultAccount().accId);
        // Zone id is fixed at 100 here, whereas queryResetRecords takes it from the default
        // account.
        request.setZoneid(100);

        HttpRequest httpRequest = new HttpRequest<>();
        httpRequest.setProtobufBody(request);
        httpRequest.applyConfig(ProtocolIDs.Trade.SIMULATE_RESET_ACC);
        httpRequest.setContentType("application/x-protobuf-v3");

        String tag = AppContextHolder.getRequestTag();
        // Here observeOn comes before flatMap, so parsing and the clearing of SimulateInfo run on
        // the main thread.
        requestWithTagSecond(httpRequest, tag)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(response -> {
                    ApiResult apiResult = new ApiResult();
                    apiResult.code = -1;

                    byte[] bytes = response.getBody();

                    try {
                        BaseResponse.Base_Response base_response = BaseResponse.Base_Response.parseFrom(bytes);

                        int code = base_response.result.getCode();
                        if (code == 0) {
                            ResetAccountResponse.ResetAccount_Response detail = ResetAccountResponse.ResetAccount_Response.parseFrom(base_response.detail.getValue());
                            // Success needs both a zero result code and a reset count above 0. A
                            // count of 0 leaves code at -1 and the message unset, which is the
                            // same result a parse failure produces.
                            int count = detail.getResetCount();
                            if (count > 0) {
                                apiResult.code = 0;
                                // Cached positions are dropped only after the server reports at
                                // least one reset.
                                SimulateInfo.getInstance().clearPosInfoAll();
                            }
                        } else {
                            apiResult.code = -1;
                            // The server's message is carried in the result for the observer.
                            apiResult.message = base_response.result.getMsg();
                        }

                    } catch (InvalidProtocolBufferNanoException e) {
                        // Only protobuf parse errors are caught here, and the chain still emits
                        // the -1 result; any other exception thrown in the lambda reaches the
                        // observer's onError.
                        e.printStackTrace();
                    }
                    return Observable.just(apiResult);
                })
                .subscribe(observer);

    }

    public void queryResetRecords(Observer observer) {
        VTradeResetRequest.VTradeReset_Request request = new VTradeResetRequest.VTradeReset_Request();
        request.setToken(UserManager.getInstance().getToken());
        request.setUserid(UserManager.getInstance().getUid());
        request.setAccid(SimulateInfo.getInstance().getDefaultAccount().accId);
        request.setZoneid(SimulateInfo.getInstance().getDefaultAccount().zoneId);
        request.setPos(0);
        request.setReq(1000);

        HttpRequest httpRequest = new HttpRequest<>();
        httpRequest.setProtobufBody(request);
        httpRequest.applyConfig(ProtocolIDs.Trade.SIMULATE_RESET_RECODE);
        httpRequest.setContentType("application/x-protobuf-v3");

        String tag = AppContextHolder.getRequestTag();
        // Here observeOn follows flatMap, so parsing happens before the switch and only the
        // observer's callbacks run on the main thread.
        requestWithTagSecond(httpRequest, tag)
                .flatMap(response -> {
                    ApiResult apiResult = new ApiResult();
                    apiResult.code = -1;

                    byte[] bytes = response.getBody();

                    try {
                        BaseResponse.Base_Response base_response = BaseResponse.Base_Response.parseFrom(bytes);

                        int code = base_response.result.getCode();
                        if (code == 0) {
                            // Code is set to 0 before the inner detail is parsed, so if that parse
                            // fails the observer still gets code 0 with data left null.
                            apiResult.code = 0;
                            VTradeResetResponse.VTradeReset_Response detail = VTradeResetResponse.VTradeReset_Response.parseFrom(base_response.detail.getValue());

                            // A null or empty resetLog also yields code 0 with null data.
                            if (detail.resetLog != null && detail.resetLog.length > 0) {
                                List<String> list = new ArrayList<>();
                                for (int i = 0; i < detail.resetLog.length; i++) {
                                    // Each log entry becomes one display line made of its reset
                                    // index, a fixed label and its reset time formatted with
                                    // DateUtils.mFormatDayFull_1; the list keeps the order of
                                    // resetLog.
                                    list.add("第" + detail.resetLog[i].getResetIdx() + "次重置：" + DateUtils.formatInfoDate(detail.resetLog[i].getResetTime(), DateUtils.mFormatDayFull_1));
                                }

                                // The list reaches the observer in apiResult.data; resetRecords
                                // itself is not filled here.
                                apiResult.data = list;
                            }
                        }
                    } catch (InvalidProtocolBufferNanoException e) {
                        e.printStackTrace();
                    }

                    return Observable.just(apiResult);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void initData() {
        resetRecords = new ObservableArrayList<>();
        // The adapter is given the list created on the line above, so these two lines must keep
        // this order.
        resetRecordAdapter = new SimulateResetRecordAdapter(resetRecords);
    }
}
