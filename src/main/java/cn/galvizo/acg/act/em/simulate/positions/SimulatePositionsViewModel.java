/*
 * Loads the default simulated account's fund summary and its list of held positions over protobuf
 * HTTP, and exposes them as data-binding fields and an adapter list. Each query builds a request
 * from the logged-in user's token and id plus the default simulated account, then sends it through
 * requestWithTag. It unwraps a Base_Response envelope whose inner detail bytes hold the business
 * message, and switches to the main thread before writing to bound state. Failures at each layer
 * reach the caller's Observer as ApiException errors, while parsed data is wrapped in an ApiResult
 * and emitted. initData has to run before either query, since it creates the list, field and
 * adapter that the apply steps write into.
 */
package cn.galvizo.acg.act.em.simulate.positions;

import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import cn.galvizo.acg.data.SimulateInfo;
import cn.galvizo.acg.data.protocol.ProtocolIDs;
import cn.galvizo.acg.data.protocol.simulate.SimulateQryInfo;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiException;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import nano.BaseResponse;
import nano.FundAccountDetailsRequest;
import nano.FundAccountDetailsResponse;
import nano.SecuShareRequest;
import nano.SecuShareResponse;

/**
 * desc   : 持仓列表
 */
public class SimulatePositionsViewModel extends BaseViewModel {

    /**
     * Rows for positionsAdapter in display order: a header row for each non-empty group, followed
     * by that group's position rows. updatePositions refills it in place.
     */
    public ObservableArrayList<SimulateQryInfo> items;
    /**
     * Holds the first responseInfo entry from the latest successful queryAccountDetail. It is set
     * on the main thread.
     */
    public ObservableField<FundAccountDetailsResponse.FundAccountDetails_Response.FundAccountDetail> accountDetail;
    public SimulatePositionsAdapter positionsAdapter;
    /**
     * Non-empty exmsg texts from the latest non-empty positions response, in response order and
     * drawn from every group.
     */
    public List<String> exMessages;

    @Override
    public void initData() {
        items = new ObservableArrayList<>();
        // The adapter is given this same items instance, so later updates clear and refill the
        // list rather than replacing it.
        positionsAdapter = new SimulatePositionsAdapter(items);

        accountDetail = new ObservableField<>();
        exMessages = new ArrayList<>();
    }

    /**
     * Failure mapping: a non-zero HTTP status gives -1 BusinessCodeError, and a non-zero envelope
     * code gives -1 ResponseError plus that code. Any exception while parsing or reading the
     * response gives -200001 DataFormatError.
     */
    public void queryAccountDetail(Observer<ApiResult> observer) {
        String tag = AppContextHolder.getTag();
        HttpRequest httpRequest = createAccountDetailRequest();

        requestWithTag(httpRequest, tag)
                .flatMap(httpResponse -> {
                    if (httpResponse.getStatusCode() == 0) {
                        byte[] responseData = httpResponse.getBody();

                        try {
                            BaseResponse.Base_Response base_response = BaseResponse.Base_Response.parseFrom(responseData);
                            int code = base_response.result.getCode();
                            if (code == 0) {
                                // Only responseInfo[0] is passed on. An empty array throws inside
                                // the try, and the catch on Exception turns that into
                                // DataFormatError.
                                FundAccountDetailsResponse.FundAccountDetails_Response business_response = FundAccountDetailsResponse.FundAccountDetails_Response.parseFrom(base_response.detail.getValue());
                                return Observable.just(business_response.responseInfo[0]);
                            } else {
                                return Observable.error(new ApiException(-1, "ResponseError:" + code));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            return Observable.error(new ApiException(-200001, "DataFormatError:" + e.getMessage()));
                        }
                    }

                    return Observable.error(new ApiException(-1, "BusinessCodeError"));
                })
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(accountInfo -> applyAccountDetail(accountInfo))
                .subscribe(observer);
    }

    /**
     * Zone id 100 and money type 0 are fixed here, whereas the positions request takes its zone
     * from the default account.
     */
    private HttpRequest createAccountDetailRequest() {
        FundAccountDetailsRequest.FundAccountDetails_Request request = new FundAccountDetailsRequest.FundAccountDetails_Request();
        request.setToken(UserManager.getInstance().getToken());
        request.setUserid(UserManager.getInstance().getUserId());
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
     * Stores a non-null detail and reports code 0. A null detail reports -1. Either way one
     * ApiResult is emitted, so the observer gets onNext rather than onError.
     */
    private Observable applyAccountDetail(FundAccountDetailsResponse.FundAccountDetails_Response.FundAccountDetail fundAccountDetail) throws Exception {
        ApiResult result = new ApiResult();
        result.code = -1;

        if (fundAccountDetail != null) {
            accountDetail.set(fundAccountDetail);
            result.code = 0;
        }

        return Observable.just(result);
    }

    /**
     * Uses the same envelope handling as queryAccountDetail, but only
     * InvalidProtocolBufferNanoException becomes DataFormatError. The whole secushare array is
     * emitted.
     */
    public void queryPositions(Observer observer) {
        String tag = AppContextHolder.getTag();
        HttpRequest httpRequest = createPositionsRequest();

        requestWithTag(httpRequest, tag)
                .flatMap(httpResponse -> {
                    if (httpResponse.getStatusCode() == 0) {
                        byte[] responseData = httpResponse.getBody();

                        try {
                            BaseResponse.Base_Response base_response = BaseResponse.Base_Response.parseFrom(responseData);
                            if (base_response.result.getCode() == 0) {
                                SecuShareResponse.SecuShare_Response business_response = SecuShareResponse.SecuShare_Response.parseFrom(base_response.detail.getValue());
                                return Observable.just(business_response.secushare);
                            } else {
                                return Observable.error(new ApiException(-1, "ResponseError:" + base_response.result.getCode()));
                            }
                        } catch (InvalidProtocolBufferNanoException e) {
                            e.printStackTrace();
                            return Observable.error(new ApiException(-200001, "DataFormatError:" + e.getMessage()));
                        }
                    }

                    return Observable.error(new ApiException(-1, "BusinessCodeError"));
                })
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(shareList -> applyPositions(shareList))
                .subscribe(observer);
    }

    /**
     * Always asks from pos 0 with req 500 and simple 10. Account and zone both come from the
     * default simulated account.
     */
    private HttpRequest createPositionsRequest() {
        SecuShareRequest.SecuShare_Request request = new SecuShareRequest.SecuShare_Request();
        request.setToken(UserManager.getInstance().getToken());
        request.setUserid(UserManager.getInstance().getUserId());
        request.setAccid(SimulateInfo.getInstance().getDefaultAccount().accId);
        request.setZoneid(SimulateInfo.getInstance().getDefaultAccount().zoneId);
        request.setReq(500);
        request.setPos(0);
        request.setSimple(10);

        HttpRequest httpRequest = new HttpRequest();
        httpRequest.applyConfig(ProtocolIDs.Trade.SIMULATE_POSITIONS);
        httpRequest.setProtobufBody(request);
        httpRequest.setContentType("application/x-protobuf-v3");
        return httpRequest;
    }

    /**
     * A null array leaves items untouched and yields code -1. Any non-null array, even an empty
     * one, yields code 0.
     */
    private Observable applyPositions(SecuShareResponse.SecuShare_Response.SecuShare[] secushares) throws Exception {
        ApiResult result = new ApiResult();
        result.code = -1;

        if (secushares != null) {
            updatePositions(secushares);
            result.code = 0;
        }

        return Observable.just(result);
    }

    /**
     * Rebuilds items from one response. Money type 101 becomes a type-10 row, 102 a type-12 row,
     * and anything else a type-7 row, keeping response order within each group. Groups are laid
     * out type-7 first, then 101, then 102, under headers 13, 9 and 11. Example: money types [101,
     * 5, 5] give header 13, two type-7 rows, header 9, one type-10 row.
     */
    private void updatePositions(SecuShareResponse.SecuShare_Response.SecuShare[] secushares) {
        if (secushares.length > 0) {
            // Messages are reset only when rows arrived. The empty branch below clears items but
            // leaves exMessages as they were.
            exMessages.clear();

            // The raw array is also handed to the shared SimulateInfo singleton before the rows
            // are built.
            SimulateInfo.getInstance().addPosInfoArr(secushares);

            List<SimulateQryInfo> sy101Items = new ArrayList<>();
            List<SimulateQryInfo> sy102Items = new ArrayList<>();
            List<SimulateQryInfo> gpItems = new ArrayList<>();
            List<SimulateQryInfo> refreshItems = new ArrayList<>();

            for (SecuShareResponse.SecuShare_Response.SecuShare secushare : secushares) {
                if (secushare.getMoneytype() == 101) {
                    sy101Items.add(new SimulateQryInfo(10, secushare));
                } else if (secushare.getMoneytype() == 102) {
                    sy102Items.add(new SimulateQryInfo(12, secushare));
                } else {
                    gpItems.add(new SimulateQryInfo(7, secushare));
                }

                // Messages are collected from shares of every money type, not just one group.
                if (!TextUtils.isEmpty(secushare.getExmsg())) {
                    exMessages.add(secushare.getExmsg());
                }
            }

            // 每组非空时先插入组头，再加入该组数据
            if (gpItems.size() > 0) {
                refreshItems.add(new SimulateQryInfo(13, null));
                refreshItems.addAll(gpItems);
            }

            if (sy101Items.size() > 0) {
                refreshItems.add(new SimulateQryInfo(9, null));
                refreshItems.addAll(sy101Items);
            }

            if (sy102Items.size() > 0) {
                refreshItems.add(new SimulateQryInfo(11, null));
                refreshItems.addAll(sy102Items);
            }

            // Runs on the main thread because of the earlier observeOn, so bound listeners see the
            // clear and the refill there.
            items.clear();
            items.addAll(refreshItems);

        } else {
            items.clear();
        }
    }
}
