/*
 * Holds the data-bound state of a simulated trading account screen: the account detail, first
 * trade date, yield rate and a grouped list of positions given to SimulatePositionsAdapter. Each
 * public request method builds a protobuf HttpRequest for the default simulated account and sends
 * it through requestWithTagSecond. It then unwraps the BaseResponse envelope and parses the inner
 * payload. It switches to the main thread, where a wrap method writes the observable fields and
 * emits an ApiResult with code 0 or -1 to the caller's observer. initData creates every field and
 * must run before any other method.
 */
package cn.galvizo.acg.act.em.simulate.home;

import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import cn.galvizo.acg.act.em.simulate.positions.SimulatePositionsAdapter;
import cn.galvizo.acg.data.SimulateInfo;
import cn.galvizo.acg.data.protocol.ProtocolIDs;
import cn.galvizo.acg.data.protocol.simulate.SimulateQryInfo;
import cn.galvizo.acg.data.protocol.simulate.SimulateUtil;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.log.Logger;
import cn.galvizo.sky.libs.http.HttpRequest;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.ApiException;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import nano.BaseResponse;
import nano.FundAccountDetailsRequest;
import nano.FundAccountDetailsResponse;
import nano.HisYieldRequest;
import nano.HisYieldResponse;
import nano.SecuShareRequest;
import nano.SecuShareResponse;

public class SimulatePositionsViewModel extends BaseViewModel {
    /**
     * Holds header items, whose share is null, each followed by the positions in its group.
     */
    public ObservableArrayList<SimulateQryInfo> positionItems;
    public SimulatePositionsAdapter positionsAdapter;

    public ObservableField<FundAccountDetailsResponse.FundAccountDetails_Response.FundAccountDetail> accountDetail;
    public ObservableField<String> firstTradeDate;
    /**
     * Non-empty exmsg strings from the last non-empty positions response.
     */
    public List<String> exMessages;
    /**
     * Integer.MIN_VALUE marks "no rate": formatYieldRate shows "--" for it and getYieldColor uses
     * the neutral color.
     */
    public ObservableInt yieldRate;
    public ObservableBoolean hasAccountDetail;
    public ObservableField<String> title;

    @Override
    public void initData() {
        positionItems = new ObservableArrayList<>();
        positionsAdapter = new SimulatePositionsAdapter(positionItems);

        accountDetail = new ObservableField<>();
        firstTradeDate = new ObservableField<>();
        exMessages = new ArrayList<>();
        yieldRate = new ObservableInt(Integer.MIN_VALUE);
        hasAccountDetail = new ObservableBoolean(false);
        title = new ObservableField<>("");
    }

    /**
     * The caller passes a non-null array. An empty array only clears positionItems; exMessages and
     * SimulateInfo keep their earlier contents.
     */
    private void handlePositions(SecuShareResponse.SecuShare_Response.SecuShare[] secushares) {
        if (secushares.length > 0) {
            exMessages.clear();
            // Every share is recorded in SimulateInfo before grouping, whatever its money type.
            SimulateInfo.getInstance().addPosInfoArr(secushares);

            List<SimulateQryInfo> legal = new ArrayList<>();

            List<SimulateQryInfo> rmb = new ArrayList<>();
            List<SimulateQryInfo> dollar = new ArrayList<>();
            List<SimulateQryInfo> hongkong = new ArrayList<>();

            // Group the positions by money type; each non-empty group gets its own header item
            for (SecuShareResponse.SecuShare_Response.SecuShare secuShare : secushares) {
                // Money type 101 goes to the list named dollar as item type 10, 102 to hongkong as
                // type 12, and every other value to rmb as type 7.
                if (secuShare.getMoneytype() == 101) {
                    dollar.add(new SimulateQryInfo(10, secuShare));
                } else if (secuShare.getMoneytype() == 102) {
                    hongkong.add(new SimulateQryInfo(12, secuShare));
                } else {
                    rmb.add(new SimulateQryInfo(7, secuShare));
                }

                if (!TextUtils.isEmpty(secuShare.getExmsg())) {
                    exMessages.add(secuShare.getExmsg());
                }
            }

            // Sections always come out in the order rmb, dollar, hongkong, whatever the input
            // order. Shares with money types [102, 0, 101] become [13 header, share 0, 9 header,
            // share 101, 11 header, share 102].
            if (rmb.size() > 0) {
                legal.add(new SimulateQryInfo(13, null));
                legal.addAll(rmb);
            }
            if (dollar.size() > 0) {
                legal.add(new SimulateQryInfo(9, null));
                legal.addAll(dollar);
            }
            if (hongkong.size() > 0) {
                legal.add(new SimulateQryInfo(11, null));
                legal.addAll(hongkong);
            }
            // The full list is built first, so the bound list changes in one clear and one addAll.
            positionItems.clear();
            positionItems.addAll(legal);
        } else {
            Logger.log("SimulateTrade-Log", "requestAccountDetail OK But List.size() == 0");
            positionItems.clear();
        }
    }

    /**
     * Uses the default account's accId with zone 100 and money type 0.
     */
    private HttpRequest buildAccountDetailRequest() {
        FundAccountDetailsRequest.FundAccountDetails_Request request = new FundAccountDetailsRequest.FundAccountDetails_Request();
        request.setToken(UserManager.getInstance().getToken());
        request.setUserid(UserManager.getInstance().getUid());
        // getDefaultAccount() is dereferenced directly, so a default account must exist before any
        // request is built.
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
     * Asks for history from start date 499 with pos 0 and req 500, and passes the goods id of
     * GOODS_CHUANG_YE_INDEX as the only index code.
     */
    private HttpRequest buildHisYieldRequest() {
        HisYieldRequest.HisYield_Request request = new HisYieldRequest.HisYield_Request();
        request.setToken(UserManager.getInstance().getToken());
        request.setUserid(UserManager.getInstance().getUid());
        request.setAccid(SimulateInfo.getInstance().getDefaultAccount().accId);
        request.setZoneid(100);
        request.setStartdate(499);
        request.setPos(0);
        request.setReq(500);
        request.indexcode = new int[]{Goods.GOODS_CHUANG_YE_INDEX.getGoodsId()};

        HttpRequest httpRequest = new HttpRequest();
        httpRequest.setProtobufBody(request);
        httpRequest.applyConfig(ProtocolIDs.Trade.SIMULATE_HIS_YIELD);
        httpRequest.setContentType("application/x-protobuf-v3");
        return httpRequest;
    }

    private HttpRequest buildPositionsRequest() {
        SecuShareRequest.SecuShare_Request request = new SecuShareRequest.SecuShare_Request();
        request.setToken(UserManager.getInstance().getToken());
        request.setUserid(UserManager.getInstance().getUid());
        request.setAccid(SimulateInfo.getInstance().getDefaultAccount().accId);
        // Unlike the other two requests, the zone comes from the default account rather than the
        // fixed 100.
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
     * Runs on the main thread after observeOn. A non-null detail fills accountDetail, sets
     * hasAccountDetail and yields code 0. A null detail only logs and yields -1, leaving earlier
     * values in place.
     */
    private Observable wrapAccountDetail(FundAccountDetailsResponse.FundAccountDetails_Response.FundAccountDetail detail) throws Exception {
        ApiResult result = new ApiResult();
        result.code = -1;

        if (detail != null) {
            accountDetail.set(detail);
            hasAccountDetail.set(true);
            result.code = 0;
        } else {
            Logger.log("SimulateTrade-Log", "requestAccountDetail Err: response fundAccountDetail == null");
        }
        return Observable.just(result);
    }

    /**
     * A non-null response is carried as result.data and its first date is formatted into
     * firstTradeDate; yieldRate is not changed here.
     */
    private Observable wrapHisYield(HisYieldResponse.HisYield_Response response) throws Exception {
        ApiResult result = new ApiResult();
        result.code = -1;
        if (response != null) {
            result.data = response;

            firstTradeDate.set(SimulateUtil.formatFistTradeDate(response.getFirstdate()));
            result.code = 0;
        }
        return Observable.just(result);
    }

    /**
     * A null array yields code -1 and leaves positionItems unchanged; a non-null one, even empty,
     * goes through handlePositions.
     */
    private Observable wrapPositions(SecuShareResponse.SecuShare_Response.SecuShare[] secushares) throws Exception {
        ApiResult result = new ApiResult();
        result.code = -1;
        if (secushares != null) {
            handlePositions(secushares);
            result.code = 0;
        } else {
            Logger.log("SimulateTrade-Log", "requestAccountDetail Err: response fundPositions == null");
        }
        return Observable.just(result);
    }

    /**
     * Puts a blank detail in place whose totalcpt is 2000000000L, and clears the date and rate.
     * hasAccountDetail and positionItems are left unchanged.
     */
    public void resetAccountDetail() {
        accountDetail.set(new FundAccountDetailsResponse.FundAccountDetails_Response.FundAccountDetail());
        accountDetail.get().setTotalcpt(2000000000L);
        firstTradeDate.set("");
        yieldRate.set(Integer.MIN_VALUE);
    }

    /**
     * Wraps SimulateUtil.formatRate's text in "( " and " )". An arrow is added: ↑ for a positive
     * rate, ↓ for a negative one, none for zero.
     */
    public String formatYieldRate(int yieldRate) {
        if (yieldRate == Integer.MIN_VALUE) {
            return "--";
        }
        return "( " + SimulateUtil.formatRate(yieldRate) + (yieldRate > 0 ? "↑" : (yieldRate < 0 ? "↓" : "")) + " )";
    }

    /**
     * Below the MIN_VALUE check, the color comes from ColorUtils.getColorByPoM for the rate's
     * value.
     */
    public int getYieldColor(ThemeColors colors, int yieldRate) {
        if (yieldRate == Integer.MIN_VALUE) {
            return colors.neutralTextColor;
        }
        return ColorUtils.getColorByPoM(colors, yieldRate);
    }

    /**
     * Emits only on success or error: a non-zero getPriority() or a non-zero envelope code becomes
     * ApiException(-1, ...), and a parse failure becomes -200001.
     */
    public void requestAccountDetail(Observer<ApiResult> observer) {
        String tag = AppContextHolder.getTag();
        requestWithTagSecond(buildAccountDetailRequest(), tag)
                .flatMap((Function<HttpRequest, ObservableSource<FundAccountDetailsResponse.FundAccountDetails_Response.FundAccountDetail>>) r -> {
                    if (r.getPriority() != 0) {
                        return Observable.error(new ApiException(-1, "BusinessCodeError"));
                    }
                    BaseResponse.Base_Response base_response;
                    byte[] body = r.getBody();
                    try {
                        base_response = BaseResponse.Base_Response.parseFrom(body);
                        int respCode = base_response.result.getCode();

                        if (respCode == 0) {
                            FundAccountDetailsResponse.FundAccountDetails_Response accountDetailResp = FundAccountDetailsResponse.FundAccountDetails_Response.parseFrom(base_response.detail.getValue());
                            // Only the first entry of responseInfo is used; an empty array throws
                            // inside the try and ends at the DataFormatError below.
                            return Observable.just(accountDetailResp.responseInfo[0]);
                        } else {
                            return Observable.error(new ApiException(-1, "ResponseError:" + respCode));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Reached only after the catch, when parsing or reading the payload threw.
                    return Observable.error(new ApiException(-200001, "DataFormatError"));
                })
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(accountDetail -> wrapAccountDetail(accountDetail))
                .subscribe(observer);
    }

    /**
     * Same envelope handling as requestAccountDetail, but the parse-failure error carries the
     * exception message and the whole HisYield_Response is passed on.
     */
    public void requestHisYield(Observer<ApiResult> observer) {
        String tag = AppContextHolder.getTag();
        requestWithTagSecond(buildHisYieldRequest(), tag)
                .flatMap((Function<HttpRequest, ObservableSource<HisYieldResponse.HisYield_Response>>) httpRequest -> {
                    if (httpRequest.getPriority() != 0) {
                        return Observable.error(new ApiException(-1, "BusinessCodeError"));
                    }
                    BaseResponse.Base_Response base_response;
                    byte[] body = httpRequest.getBody();
                    try {
                        base_response = BaseResponse.Base_Response.parseFrom(body);
                        int respCode = base_response.result.getCode();

                        if (respCode == 0) {
                            HisYieldResponse.HisYield_Response hisYieldResp = HisYieldResponse.HisYield_Response.parseFrom(base_response.detail.getValue());
                            return Observable.just(hisYieldResp);
                        } else {
                            return Observable.error(new ApiException(-1, "ResponseError:" + respCode));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        return Observable.error(new ApiException(-200001, "DataFormatError:" + e.getMessage()));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(response -> wrapHisYield(response))
                .subscribe(observer);

    }

    /**
     * Only InvalidProtocolBufferNanoException is caught here. Other exceptions thrown inside the
     * flatMap function reach the observer's onError as RxJava delivers them, not as -200001.
     */
    public void requestPositions(Observer observer) {
        String tag = AppContextHolder.getTag();
        requestWithTagSecond(buildPositionsRequest(), tag)
                .flatMap((Function<HttpRequest, ObservableSource<SecuShareResponse.SecuShare_Response.SecuShare[]>>) httpRequest -> {
                    if (httpRequest.getPriority() != 0) {
                        return Observable.error(new ApiException(-1, "BusinessCodeError"));
                    }
                    BaseResponse.Base_Response base_response;
                    byte[] body = httpRequest.getBody();
                    try {
                        base_response = BaseResponse.Base_Response.parseFrom(body);

                        int respCode = base_response.result.getCode();
                        if (respCode == 0) {
                            SecuShareResponse.SecuShare_Response positions = SecuShareResponse.SecuShare_Response.parseFrom(base_response.detail.getValue());
                            // secushare may be empty; wrapPositions then still reports code 0 and
                            // handlePositions clears the list.
                            return Observable.just(positions.secushare);
                        } else {
                            return Observable.error(new ApiException(-1, "ResponseError:" + base_response.result.getCode()));
                        }
                    } catch (InvalidProtocolBufferNanoException e) {
                        e.printStackTrace();
                    }
                    return Observable.error(new ApiException(-200001, "DataFormatError"));
                })
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(secushares -> wrapPositions(secushares))
                .subscribe(observer);
    }
}
