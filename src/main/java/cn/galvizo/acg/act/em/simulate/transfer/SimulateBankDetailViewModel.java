/*
 * Loads the bank-account detail of the default simulated account and publishes its money figures
 * and names through bindable fields. initData must run first, because it creates the observable
 * fields that updateBankDetail writes. queryBankDetail sends the request from
 * buildBankDetailRequest through requestWithTagSecond. It turns the response envelope into one
 * detail record or an ApiException, then switches to the main thread to copy that record into the
 * fields and emit one ApiResult to the caller's observer.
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

public class SimulateBankDetailViewModel extends BaseViewModel {
    public ObservableLong curMoney;
    public ObservableLong usedMoney;
    public ObservableLong maxMoney;
    public ObservableLong bankAccount;
    public ObservableField<String> moneyName;
    public ObservableField<String> bankName;

    private HttpRequest buildBankDetailRequest() {
        // Token and user id come from the logged-in user, and the account id comes from the
        // default simulated account; zone id and money type are fixed at 100 and 0 here.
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

    private Observable updateBankDetail(BankAccountDetailsResponse.BankAccountDetails_Response.BankAccountDetail detail) throws Exception {
        ApiResult apiResult = new ApiResult();
        // Starts at -1 and becomes 0 only after a non-null detail has been copied into the fields.
        apiResult.code = -1;

        if (detail != null) {
            curMoney.set((detail.getCurmoney()));
            usedMoney.set(detail.getUsedmoney());
            maxMoney.set(detail.getMaxmoney());
            bankAccount.set(detail.getBankaccount());

            // Names are written only when non-empty, so an empty name from the server leaves the
            // previously shown name in place.
            if (!TextUtils.isEmpty(detail.getMoneyname())) {
                moneyName.set(detail.getMoneyname());
            }

            if (!TextUtils.isEmpty(detail.getBankname())) {
                bankName.set(detail.getBankname());
            }

            apiResult.code = 0;
        }

        return Observable.just(apiResult);
    }

    public void queryBankDetail(Observer<ApiResult> observer) {
        String tag = AppContextHolder.getRequestTag();
        // Parsing happens before the observeOn step; updateBankDetail, which writes the bound
        // fields, runs after it on the main thread.
        requestWithTagSecond(buildBankDetailRequest(), tag)
                .flatMap(response -> {
                    // A non-zero priority on the raw response fails the chain before the body is
                    // parsed.
                    if (response.getPriority() != 0) {
                        return Observable.error(new ApiException(-1, "BusinessCodeError"));
                    }

                    byte[] bytes = response.getBody();

                    try {
                        BaseResponse.Base_Response base_response = BaseResponse.Base_Response.parseFrom(bytes);

                        int code = base_response.result.getCode();

                        if (code == 0) {
                            BankAccountDetailsResponse.BankAccountDetails_Response detail = BankAccountDetailsResponse.BankAccountDetails_Response.parseFrom(base_response.detail.getValue());

                            // Only the first entry of responseInfo is used; an empty array throws
                            // inside the try and becomes the DataFormatError below.
                            return Observable.just(detail.responseInfo[0]);
                        } else {
                            return Observable.error(new ApiException(-1, "ResponseError:" + code));
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        // Parse failures and any other exception in this block become an
                        // ApiException with code -200001, delivered to the observer's onError.
                        return Observable.error(new ApiException(-200001, "DataFormatError:" + e.getMessage()));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(detail -> updateBankDetail(detail))
                .subscribe(observer);
    }

    @Override
    public void initData() {
        // The fields are created here rather than at declaration, so they stay null until initData
        // runs.
        curMoney = new ObservableLong();
        usedMoney = new ObservableLong();
        maxMoney = new ObservableLong();
        bankAccount = new ObservableLong();
        moneyName = new ObservableField<>();
        bankName = new ObservableField<>();


    }
}
