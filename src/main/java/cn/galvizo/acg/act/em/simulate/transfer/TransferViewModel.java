/*
 * Loads the simulated trading account's fund details and bank account details, and sends
 * bank-to-securities transfers, exposing the results as observable fields for data binding. Each
 * public method follows the same path. A private builder fills a protobuf request from the current
 * user's token and uid and the default account id, then sends it with requestWithTagSecond. The
 * response is unwrapped from a BaseResponse envelope and, for the two loaders, written into the
 * fields on the main thread. initData creates every field, and it must run before any response is
 * handled, because the handlers call set on them.
 */
package cn.galvizo.acg.act.em.simulate.transfer;

import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;

import cn.galvizo.acg.data.SimulateInfo;
import cn.galvizo.acg.data.protocol.ProtocolIDs;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiException;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import nano.BankAccountDetailsRequest;
import nano.BankAccountDetailsResponse;
import nano.BaseResponse;
import nano.FundAccountDetailsRequest;
import nano.FundAccountDetailsResponse;
import nano.TransferAccountsRequest;

public class TransferViewModel extends BaseViewModel {
    /**
     * Bank name and time are only overwritten by non-empty response values, so an empty value in a
     * later response leaves the earlier text in place.
     */
    public ObservableField<String> bankName;
    public ObservableField<String> bankTime;
    public ObservableBoolean transferFlag;//转账標誌位
    /**
     * Holds usable balance minus kept balance, not the raw usable figure.
     */
    public ObservableLong usableBalance;//可用余额
    public ObservableLong accountId;//账号id

    /**
     * 申请资金账号上下文
     */
    private HttpRequest buildFundAccountDetailRequest() {
        FundAccountDetailsRequest.FundAccountDetails_Request body = new FundAccountDetailsRequest.FundAccountDetails_Request();
        body.setToken(UserManager.getInstance().getToken());
        body.setUserid(UserManager.getInstance().getUid());
        // The default account is read each time a request is built, so each request targets
        // whichever account is default at that moment.
        body.setAccid(SimulateInfo.getInstance().getDefaultAccount().accId);
        body.setZoneid(100);
        body.setMoneytype(0);
        HttpRequest<FundAccountDetailsRequest.FundAccountDetails_Request> request = new HttpRequest();
        request.setProtobufBody(body);
        // The three builders differ mainly in body type, this protocol id and their last body
        // field.
        request.applyConfig(ProtocolIDs.Trade.SIMULATE_ACCOUNT_DETAIL);
        request.setContentType("application/x-protobuf-v3");
        return request;
    }
    /**
     * 申请银行账户详情
     */
    private HttpRequest buildBankAccountDetailRequest() {
        BankAccountDetailsRequest.BankAccountDetails_Request body = new BankAccountDetailsRequest.BankAccountDetails_Request();
        body.setToken(UserManager.getInstance().getToken());
        body.setUserid(UserManager.getInstance().getUid());
        body.setAccid(SimulateInfo.getInstance().getDefaultAccount().accId);
        body.setZoneid(100);
        body.setMoneytype(0);
        HttpRequest<BankAccountDetailsRequest.BankAccountDetails_Request> request = new HttpRequest();
        request.setProtobufBody(body);
        request.applyConfig(ProtocolIDs.Trade.SIMULATE_BANK_DETAIL);
        request.setContentType("application/x-protobuf-v3");
        return request;
    }

    /**
     * 银证转账
     */
    private HttpRequest buildTransferRequest(long addMoney) {
        TransferAccountsRequest.TransferAccounts_Request body = new TransferAccountsRequest.TransferAccounts_Request();
        body.setToken(UserManager.getInstance().getToken());
        body.setUserid(UserManager.getInstance().getUid());
        body.setAccid(SimulateInfo.getInstance().getDefaultAccount().accId);
        body.setZoneid(100);
        // The amount is sent unchanged; nothing here rejects zero or negative values, so callers
        // must check it first.
        body.setAddmoney(addMoney);
        body.setTransflag("Q");
        HttpRequest<TransferAccountsRequest.TransferAccounts_Request> request = new HttpRequest();
        request.setProtobufBody(body);
        request.applyConfig(ProtocolIDs.Trade.SIMULATE_TRANSFER);
        request.setContentType("application/x-protobuf-v3");
        return request;
    }
    /**
     * 处理资金账号上下文数据
     */
    private Observable handleFundAccountDetail(FundAccountDetailsResponse.FundAccountDetails_Response.FundAccountDetail responseInfo) throws Exception {
        ApiResult result = new ApiResult();
        result.code = -1;
        if(responseInfo != null){
            // The spendable amount is usable minus kept, e.g. 5000 usable and 1200 kept gives
            // 3800.
            usableBalance.set(responseInfo.getUsablebalances() - responseInfo.getKeepbalances());
            // The account id comes from the local default account, not from the response.
            accountId.set(SimulateInfo.getInstance().getDefaultAccount().accId);
            result.code = 0;
        }
        // Code 0 is emitted only when a detail was present; otherwise code -1 reaches the observer
        // as a normal item, not as an error.
        return  Observable.just(result);
    }
    /**
     * 处理银行账户数据
     */
    private Observable handleBankAccountDetail(BankAccountDetailsResponse.BankAccountDetails_Response.BankAccountDetail responseInfo) throws Exception {
        ApiResult result = new ApiResult();
        result.code = -1;
        if(responseInfo != null){
            if (!TextUtils.isEmpty(responseInfo.getBankname())) {
                bankName.set(responseInfo.getBankname());
            }

            if (!TextUtils.isEmpty(responseInfo.getBanktime())) {
                bankTime.set(responseInfo.getBanktime());
            }
            // Unlike the two text fields, the transfer flag is always overwritten.
            transferFlag.set(responseInfo.getTransflag());
            result.code = 0;
        }
        return  Observable.just(result);
    }
    /**
     * 请求资金账号上下文
     */
    public void loadFundAccountDetail(Observer<ApiResult> observer) {
        String tag =AppContextHolder.getDeviceId();
        // The request is tagged with the device id. The reply is decoded in two protobuf layers,
        // and the handler then runs on the main thread so the bound fields are set there.
        requestWithTagSecond(buildFundAccountDetailRequest(), tag)
                .flatMap(response -> {
                    // Only priority 0 is treated as a usable reply; any other value becomes an
                    // ApiException with message BusinessCodeError.
                    if (response.getPriority() == 0) {
                        byte[] data = response.getBody();
                        // 解析
                        try {
                            BaseResponse.Base_Response base_response = BaseResponse.Base_Response.parseFrom(data);
                            int code = base_response.result.getCode();
                            if (code == 0) {
                                // The payload is a second protobuf held in the envelope's detail
                                // field, and only its first responseInfo entry is used. An empty
                                // array throws inside the try and so reaches onError as
                                // DataFormatError -200001.
                                FundAccountDetailsResponse.FundAccountDetails_Response signResponse = FundAccountDetailsResponse.FundAccountDetails_Response.parseFrom(base_response.detail.getValue());
                                return Observable.just(signResponse.responseInfo[0]);
                            } else {
                                return Observable.error(new ApiException(-1, "ResponseError:" + code));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            return Observable.error(new ApiException(-200001, "DataFormatError:" + e.getMessage()));
                        }
                    } else {
                        return Observable.error(new ApiException(-1, "BusinessCodeError"));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(responseInfo -> handleFundAccountDetail(responseInfo))
                .subscribe(observer);
    }
    /**
     * 请求银行账户详情
     */
    public void loadBankAccountDetail(Observer<ApiResult> observer) {
        String tag =AppContextHolder.getDeviceId();
        requestWithTagSecond(buildBankAccountDetailRequest(), tag)
                .flatMap(response -> {
                    // Unpacks the reply exactly as loadFundAccountDetail does, so the same error
                    // codes reach the observer.
                    if (response.getPriority() == 0) {
                        byte[] data = response.getBody();
                        // 解析
                        try {
                            BaseResponse.Base_Response base_response = BaseResponse.Base_Response.parseFrom(data);
                            int code = base_response.result.getCode();
                            if (code == 0) {
                                BankAccountDetailsResponse.BankAccountDetails_Response signResponse = BankAccountDetailsResponse.BankAccountDetails_Response.parseFrom(base_response.detail.getValue());
                                // Only the first bank detail entry is used; an empty array is
                                // reported as DataFormatError.
                                return Observable.just(signResponse.responseInfo[0]);
                            } else {
                                return Observable.error(new ApiException(-1, "ResponseError:" + code));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            return Observable.error(new ApiException(-200001, "DataFormatError:" + e.getMessage()));
                        }
                    } else {
                        return Observable.error(new ApiException(-1, "BusinessCodeError"));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(responseInfo -> handleBankAccountDetail(responseInfo))
                .subscribe(observer);
    }

    /**
     * 银证转账
     */
    public void transfer(long addMoney,Observer<ApiResult> observer) {
        String tag =AppContextHolder.getDeviceId();
        // A failing server code is not an error here. It emits an ApiResult with code -1 and the
        // server's message, so observers must check code in onNext. Only a non-zero priority or an
        // unparsable body reach onError.
        requestWithTagSecond(buildTransferRequest(addMoney), tag)
                .flatMap(response -> {
                    if (response.getPriority() == 0) {
                        ApiResult apiResult = new ApiResult();
                        apiResult.code = -1;
                        byte[] data = response.getBody();
                        // 解析
                        try {
                            BaseResponse.Base_Response base_response = BaseResponse.Base_Response.parseFrom(data);
                            int code = base_response.result.getCode();
                            if (code == 0) {
                                apiResult.code = 0;
                            } else {
                                // The message is filled only on failure; on success it is left
                                // unset.
                                apiResult.message = base_response.result.getMsg();
                            }
                            return Observable.just(apiResult);
                        } catch (Exception e) {
                            e.printStackTrace();
                            return Observable.error(new ApiException(-200001, "DataFormatError:" + e.getMessage()));
                        }
                    } else {
                        return Observable.error(new ApiException(-1, "BusinessCodeError"));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
    @Override
    public void initData() {
        // Every observable field starts empty or zero here; the load handlers fill them later.
        bankName = new ObservableField<>();
        bankTime = new ObservableField<>();
        transferFlag = new ObservableBoolean();
        usableBalance = new ObservableLong();
        accountId = new ObservableLong();
    }

}
