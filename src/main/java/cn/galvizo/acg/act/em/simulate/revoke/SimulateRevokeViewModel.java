/*
 * Loads the user's entrust orders for the default simulated account and turns them into a
 * sectioned list for the revoke screen. It can also send a cancel request for a single order. Both
 * requests send a protobuf body built from the current token, user id and the default account's id
 * and zone. Both check the response priority and then unwrap a Base_Response before anything is
 * delivered. initData must run first, because it creates revokeList and its adapter, and fillList
 * writes into that list.
 */
package cn.galvizo.acg.act.em.simulate.revoke;

import androidx.databinding.ObservableArrayList;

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
import nano.CancelEntrustRequest;
import nano.EntrustRequest;
import nano.EntrustResponse;

public class SimulateRevokeViewModel extends BaseViewModel {
    /**
     * Holds the rows that the adapter shows. fillList replaces the contents rather than the list
     * object, so the adapter's reference stays valid.
     */
    public ObservableArrayList<SimulateQryInfo> revokeList;
    public SimulateRevokeListAdapter adapter;

    /**
     * Builds the order undone rows, then done rows. Each entrust with status code 2 becomes a
     * type-4 row. If there are none, a single type-5 row with no entrust is added instead. If any
     * other entrusts exist, a type-6 row with no entrust comes first, followed by one type-2 row
     * for each. For example, statuses [2, 1, 2] give [4(a), 4(c), 6, 2(b)].
     */
    private void fillList(EntrustResponse.Entrust_Response.Entrust[] list) {
        // An empty array returns early and leaves the previous rows in place. It does not show the
        // type-5 row.
        if (list.length == 0) {
            return;
        }

        List<SimulateQryInfo> finalList = new ArrayList<>();

        List<SimulateQryInfo> undoneList = new ArrayList<>();
        for (EntrustResponse.Entrust_Response.Entrust entrust : list) {
            if (entrust.getStatuscode() == 2) {
                undoneList.add(new SimulateQryInfo(4, entrust));
            }
        }
        if (undoneList.size() > 0) {
            finalList.addAll(undoneList);
        } else {
            finalList.add(new SimulateQryInfo(5, null));
        }

        List<SimulateQryInfo> doneList = new ArrayList<>();
        for (EntrustResponse.Entrust_Response.Entrust entrust : list) {
            if (entrust.getStatuscode() != 2) {
                doneList.add(new SimulateQryInfo(2, entrust));
            }
        }
        if (doneList.size() > 0) {
            finalList.add(new SimulateQryInfo(6, null));
            finalList.addAll(doneList);
        }
        // The list is cleared only after finalList is complete, so observers see one clear and one
        // addAll.
        revokeList.clear();
        revokeList.addAll(finalList);
    }

    /**
     * Reports code 0 when an array was given and the list was refilled. A null array leaves the
     * rows untouched and reports -1.
     */
    private Observable buildResult(EntrustResponse.Entrust_Response.Entrust[] list) throws Exception {
        ApiResult result = new ApiResult();
        result.code = -1;

        if (list != null) {
            fillList(list);

            result.code = 0;
        }

        return Observable.just(result);
    }

    /**
     * The result arrives as an ApiResult from buildResult. Network, priority, server-code and
     * parse failures arrive as errors instead.
     */
    public void queryEntrusts(Observer subscriber) {
        EntrustRequest.Entrust_Request request = new EntrustRequest.Entrust_Request();
        request.setToken(UserManager.getInstance().getToken());
        request.setUserid(UserManager.getInstance().getUid());
        request.setAccid(SimulateInfo.getInstance().getDefaultAccount().accId);
        request.setZoneid(SimulateInfo.getInstance().getDefaultAccount().zoneId);
        request.setGoodsid(0);
        request.setStartdate(0);
        request.setEnddate(0);
        // These are fixed filters: status 1, offset 0, and at most 1000 records, with the id, date
        // and order-number filters set to 0.
        request.setStatus(1);
        request.setEntrustNo(0L);
        request.setFilterDeal(0);
        request.setFilterBS(0);
        request.setPos(0);
        request.setReq(1000);

        HttpRequest<EntrustRequest.Entrust_Request> httpRequest = new HttpRequest<>();
        httpRequest.setProtobufBody(request);
        httpRequest.applyConfig(ProtocolIDs.Trade.QRY_ENTRUST);
        httpRequest.setContentType("application/x-protobuf-v3");

        requestWithTagSecond(httpRequest, AppContextHolder.get())
                .flatMap(httpResponse -> {
                    int priority = httpResponse.getPriority();
                    // Any priority other than 0 ends the stream with a BusinessCodeError before
                    // the body is read.
                    switch (priority) {
                        case 0:
                            break;
                        default:
                            return Observable.error(new ApiException(-1, "BusinessCodeError"));
                    }

                    byte[] body = httpResponse.getBody();
                    BaseResponse.Base_Response baseResponse = null;
                    try {
                        baseResponse = BaseResponse.Base_Response.parseFrom(body);

                        if (baseResponse.result.getCode() == 0) {
                            // The entrust list is a second protobuf nested in the base response's
                            // detail bytes. It is parsed only when the server code is 0.
                            EntrustResponse.Entrust_Response info = EntrustResponse.Entrust_Response.parseFrom(baseResponse.detail.getValue());
                            return Observable.just(info.entrust);
                        } else {
                            return Observable.error(new ApiException(-1, "ResponseError:" + baseResponse.result.getCode()));
                        }

                    } catch (InvalidProtocolBufferNanoException e) {
                        e.printStackTrace();
                        // A parse failure of either message becomes an ApiException with code
                        // -200001.
                        return Observable.error(new ApiException(-200001, "DataFormatError:" + e.getMessage()));
                    }

                })
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(entrusts -> buildResult(entrusts))
                .subscribe(subscriber);
    }

    /**
     * Unlike the query, a server rejection or a parse failure does not end with an error. It
     * arrives as an ApiResult with code -1. Only the server rejection carries a message.
     */
    public void cancelEntrust(Observer observer, long entrustNo) {
        CancelEntrustRequest.CancelEntrust_Request request = new CancelEntrustRequest.CancelEntrust_Request();
        request.setToken(UserManager.getInstance().getToken());
        request.setUserid(UserManager.getInstance().getUid());
        request.setAccid(SimulateInfo.getInstance().getDefaultAccount().accId);
        request.setZoneid(SimulateInfo.getInstance().getDefaultAccount().zoneId);
        request.setEntrustNo(entrustNo);

        HttpRequest<CancelEntrustRequest.CancelEntrust_Request> httpRequest = new HttpRequest<>();
        httpRequest.setProtobufBody(request);
        httpRequest.applyConfig(ProtocolIDs.Trade.CANCEL_ENTRUST);
        httpRequest.setContentType("application/x-protobuf-v3");

        requestWithTagSecond(httpRequest, AppContextHolder.get())
                .flatMap(httpResponse -> {
                    int priority = httpResponse.getPriority();
                    switch (priority) {
                        case 0:
                            break;
                        default:
                            return Observable.error(new ApiException(-1, "BusinessCodeError"));
                    }

                    // Starts at -1, so the parse-failure path below reports a failure without a
                    // message.
                    ApiResult result = new ApiResult();
                    result.code = -1;
                    byte[] body = httpResponse.getBody();
                    BaseResponse.Base_Response baseResponse = null;
                    try {
                        baseResponse = BaseResponse.Base_Response.parseFrom(body);
                        if (baseResponse.result.getCode() == 0) {
                            result.code = 0;
                        } else {
                            result.code = -1;
                            result.message = baseResponse.result.getMsg();
                        }
                        return Observable.just(result);
                    } catch (InvalidProtocolBufferNanoException e) {
                        e.printStackTrace();
                        return Observable.just(result);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void initData() {
        // Creates the list and then the adapter that wraps it. Both must exist before
        // queryEntrusts delivers data.
        revokeList = new ObservableArrayList<>();
        adapter = new SimulateRevokeListAdapter(revokeList);

    }
}
