/*
 * Loads the bank-account detail of the default simulated account into bindable fields and submits
 * a transfer of a given amount. Both calls build a protobuf request and send it through
 * requestWithTagSecond. Each rejects a non-zero response priority, parses the Base_Response
 * envelope and delivers one ApiResult on the main thread to the caller's observer. initData must
 * run before queryBankDetail, because updateBankDetail writes the fields that initData creates.
 */
package cn.galvizo.acg.act.em.simulate.transfer;

import android.text.TextUtils;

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
import io.reactivex.functions.Function;

import nano.BankAccountDetailsRequest;
import nano.BankAccountDetailsResponse;
import nano.BaseResponse;
import nano.TransferAccountsRequest;

public class SimulateTransferViewModel extends BaseViewModel {
    public ObservableField<String> bankName;
    public ObservableField<String> bankTime;
    public ObservableLong curMoney;
    public ObservableLong bankAccount;

    /**
     * Carries the logged-in token and user id, the default account id, and a fixed zone 100 and
     * money type 0.
     */
    private HttpRequest buildBankDetailRequest() {
        BankAccountDetailsRequest.BankAccountDetails_Request request = new BankAccountDetailsRequest.BankAccountDetails_Request();
        request.setToken(UserManager.getInstance().getToken());
        request.setUserid(UserManager.getInstance().getUid());
        request.setAccid(SimulateInfo.getInstance().getDefaultAccount().accId);
        request.setZoneid(100);
        request.setMoneytype(0);

        HttpRequest httpRequest = new HttpRequest<>();
        httpRequest.setProtobufBody(request);
        httpRequest.applyConfig(ProtocolIDs.Trade.SIMULATE_BANK_DETAIL);
        httpRequest.setContentType("application/x-protobuf-v3");

        return httpRequest;
    }

    /**
     * The amount is passed unchanged as addmoney; this method does no scaling.
     */
    private HttpRequest buildTransferRequest(long money) {
        TransferAccountsRequest.TransferAccounts_Request request = new TransferAccountsRequest.TransferAccounts_Request();
        request.setToken(UserManager.getInstance().getToken());
        request.setUserid(UserManager.getInstance().getUid());
        request.setAccid(SimulateInfo.getInstance().getDefaultAccount().accId);
        request.setZoneid(100);
        request.setAddmoney(money);
        request.setTransflag("Q");

        HttpRequest httpRequest = new HttpRequest<>();
        httpRequest.setProtobufBody(request);
        httpRequest.applyConfig(ProtocolIDs.Trade.SIMULATE_TRANSFER);
        httpRequest.setContentType("application/x-protobuf-v3");

        return httpRequest;
    }

    private Observable updateBankDetail(BankAccountDetailsResponse.BankAccountDetails_Response.BankAccountDetail detail) throws Exception {
        ApiResult apiResult = new ApiResult();
        // Stays at -1 unless a non-null detail has been copied.
        apiResult.code = -1;

        if (detail != null) {
            // Bank name and time are written only when non-empty, so earlier values are kept
            // otherwise; money and account are always overwritten.
            if (!TextUtils.isEmpty(detail.getBankname())) {
                bankName.set(detail.getBankname());
            }

            if (!TextUtils.isEmpty(detail.getBanktime())) {
                bankTime.set(detail.getBanktime());
            }

            curMoney.set((detail.getCurmoney()));
            bankAccount.set(detail.getBankaccount());

            apiResult.code = 0;
        }

        return Observable.just(apiResult);
    }

    public void queryBankDetail(Observer<ApiResult> observer) {
        String tag = AppContextHolder.getRequestTag();
        // Parsing happens before observeOn; updateBankDetail runs after it on the main thread,
        // where the bound fields are written.
        requestWithTagSecond(buildBankDetailRequest(), tag)
                .flatMap(response -> {
                    if (response.getPriority() != 0) {
                        return Observable.error(new ApiException(-1, "BusinessCodeError"));
                    }

                    byte[] bytes = response.getBody();

                    try {
                        BaseResponse.Base_Response base_response = BaseResponse.Base_Response.parseFrom(bytes);

                        int code = base_response.result.getCode();

                        if (code == 0) {
                            BankAccountDetailsResponse.BankAccountDetails_Response detail = BankAccountDetailsResponse.BankAccountDetails_Response.parseFrom(base_response.detail.getValue());

                            // Only the first responseInfo entry is used; an empty array throws
                            // here and becomes the DataFormatError below.
                            return Observable.just(detail.responseInfo[0]);
                        } else {
                            // A non-zero envelope code fails the chain with that code in the
                            // message, so code 5 gives "ResponseError:5".
                            return Observable.error(new ApiException(-1, "ResponseError:" + code));
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any exception in the try, including a parse failure, becomes
                        // ApiException -200001.
                        return Observable.error(new ApiException(-200001, "DataFormatError:" + e.getMessage()));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(detail -> updateBankDetail(detail))
                .subscribe(observer);
    }

    public void transferOut(long out, Observer<ApiResult> observer) {
        String tag = AppContextHolder.getRequestTag();
        requestWithTagSecond(buildTransferRequest(out), tag)
                .flatMap(response -> {
                    // Priority is checked before any parsing, so a non-zero value fails with
                    // BusinessCodeError.
                    if (response.getPriority() != 0) {
                        return Observable.error(new ApiException(-1, "BusinessCodeError"));
                    }

                    ApiResult apiResult = new ApiResult();
                    apiResult.code = -1;

                    byte[] bytes = response.getBody();

                    try {
                        BaseResponse.Base_Response base_response = BaseResponse.Base_Response.parseFrom(bytes);

                        int code = base_response.result.getCode();

                        // A zero code means success. Otherwise code stays -1 and the server's
                        // message is carried along, so business failures arrive through onNext,
                        // not onError.
                        if (code == 0) {
                            apiResult.code = 0;
                        } else {
                            apiResult.message = base_response.result.getMsg();
                        }

                        return Observable.just(apiResult);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Bodies that fail to parse, or that throw in any other way, reach onError
                        // as ApiException -200001.
                        return Observable.error(new ApiException(-200001, "DataFormatError:" + e.getMessage()));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void initData() {
        // These fields stay null until initData runs.
        bankName = new ObservableField<>();
        bankTime = new ObservableField<>();
        curMoney = new ObservableLong();
        bankAccount = new ObservableLong();
    }
}
