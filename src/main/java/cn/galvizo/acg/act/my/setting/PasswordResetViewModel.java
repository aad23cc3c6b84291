/*
 * Drives a password reset in three steps: fetch an image verification code, request an SMS code
 * (optionally with that image code), then submit the new password. The apiContext field links the
 * last two steps: toSmsResult stores it from the SMS reply, and updatePassword requires it and
 * sends it. So a successful sendSmsCode has to come before updatePassword. Each request goes
 * through requestWithTagThird, is parsed into a typed response, mapped to an ApiResult and
 * delivered on the main thread. The SMS and update calls use onErrorReturn, so their observers get
 * onNext with the error's code and message instead of onError.
 */
package cn.galvizo.acg.act.my.setting;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import cn.galvizo.acg.data.protocol.webapi.BooleanResponse;
import cn.galvizo.acg.data.protocol.webapi.sms.SMSResponse;
import cn.galvizo.acg.data.protocol.webapi.sms.VerifyImgCodeResponse;
import cn.galvizo.acg.share.m.EmptyCheckKt;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiException;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PasswordResetViewModel extends BaseViewModel {

    //接口返回
    @Nullable
    private String apiContext = "";
    @NotNull
    private ObservableField<String> imageCode = new ObservableField<>("");
    @NotNull
    private ObservableField<String> password = new ObservableField<>("");
    @NotNull
    private ObservableField<String> confirmPassword = new ObservableField<>("");
    @NotNull
    private ObservableField<String> activeCode = new ObservableField<>("");
    @NotNull
    private ObservableInt smsCountdown = new ObservableInt(0);

    @NotNull
    private ObservableField<String> account = new ObservableField<>("");

    @Override
    public void initData() {

    }

    //获取图片验证码
    public final void fetchImageCode(@NotNull Observer<cn.galvizo.sky.libs.http.ApiResult> observer) {
        // Requests a new image code with an empty body. The VerifyImgCodeResponse detail becomes
        // the message of an ApiResult with code 0. This chain has no onErrorReturn, so failures
        // reach observer.onError.
        HttpRequest r = new HttpRequest();
        r.setProtocolId("user/auth/GetVerificationImage");
        r.setJsonBody("");
        requestWithTagThird(r, AppContextHolder.getTag())
                .flatMap(it -> parseVerifyImageResponse(it))
                .map(it -> toVerifyImageResult(it))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public final void updatePassword(@NotNull Observer<ApiResult> observer) {
        // apiContext, password, confirmPassword and activeCode must all be non-empty. Otherwise
        // the observer gets ApiResult(-1, "参数异常") at once and no request is sent. confirmPassword
        // is only checked for presence here and is not part of the body.
        if (!EmptyCheckKt.allNotEmpty(new String[]{getApiContext(), getPassword().get(), getConfirmPassword().get(), getActiveCode().get()})) {
            observer.onNext(new ApiResult(-1, "参数异常"));
            return;
        }
        HttpRequest r = new HttpRequest();
        r.setProtocolId("User/User/UpdatePassword");
        JSONObject json = new JSONObject();
        json.put("apiContext", getApiContext());
        json.put("activeCode", getActiveCode().get());
        json.put("password", getPassword().get());
        r.setJsonBody(json.toJSONString());
        requestWithTagThird(r, AppContextHolder.getTag())
                .flatMap(it -> parseBooleanResponse(it))
                .map(it -> toBooleanResult(it))
                .onErrorReturn(it -> toFetchErrorResult(it))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public final void sendSmsCode(@NotNull Observer<ApiResult> observer, @Nullable String imageKey, @Nullable String imageCode) {
        HttpRequest r = new HttpRequest();
        r.setProtocolId("User/User/SendSMSForUpdatingPassword");
        JSONObject json = new JSONObject();
        // imageKey and imageCode are added only when both are non-empty; otherwise the body is an
        // empty JSON object.
        if (EmptyCheckKt.allNotEmpty(new String[]{imageKey, imageCode})) {
            json.put("imageKey", imageKey);
            json.put("imageCode", imageCode);
        }
        r.setJsonBody(json.toJSONString());
        requestWithTagThird(r, AppContextHolder.getTag())
                .flatMap(it -> parseSmsResponse(it))
                .map(it -> toSmsResult(it))
                .onErrorReturn(it -> toSmsErrorResult(it))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private final ObservableSource<VerifyImgCodeResponse> parseVerifyImageResponse(HttpRequest it) {
        return Util.parseWebResponse(it, VerifyImgCodeResponse.class);
    }

    private final ApiResult toVerifyImageResult(VerifyImgCodeResponse it) {
        return new ApiResult(0, it.getDetail());
    }

    @NotNull
    public final ObservableField<String> getImageCode() {
        return this.imageCode;
    }


    @NotNull
    public final ObservableField<String> getPassword() {
        return this.password;
    }

    @NotNull
    public final ObservableField<String> getConfirmPassword() {
        return this.confirmPassword;
    }

    @NotNull
    public final ObservableField<String> getActiveCode() {
        return this.activeCode;
    }

    @NotNull
    public final ObservableInt getSmsCountdown() {
        return this.smsCountdown;
    }

    private final ObservableSource<BooleanResponse> parseBooleanResponse(HttpRequest it) {
        return Util.parseWebResponse(it, BooleanResponse.class);
    }

    /**
     * Ignores the reply's boolean value, so every parsed reply becomes code 0.
     */
    private final ApiResult toBooleanResult(BooleanResponse it) {
        return new ApiResult(0);
    }

    /**
     * Casts the throwable to ApiException and copies its code and message into the result.
     */
    private final ApiResult toFetchErrorResult(Throwable it) {
        return new ApiResult(((ApiException) it).getCode(), ((ApiException) it).getMsg());
    }


    private final ObservableSource<SMSResponse> parseSmsResponse(HttpRequest it) {
        return Util.parseWebResponse(it, SMSResponse.class);
    }

    /**
     * Stores the reply's apiContext for updatePassword, or null when the reply has no detail. It
     * then passes the server's own result code and message through, so a non-zero code still
     * arrives as onNext.
     */
    private final ApiResult toSmsResult(SMSResponse it) {
        SMSResponse.SMS detail = it.getDetail();
        this.setApiContext(detail == null ? null : detail.getApiContext());
        return new ApiResult(it.result.code, it.result.msg);
    }

    private final ApiResult toSmsErrorResult(Throwable it) {
        return new ApiResult(((ApiException) it).getCode(), ((ApiException) it).getMsg());
    }

    /**
     * Starts as an empty string, which updatePassword treats as missing until an SMS reply sets
     * it.
     */
    @Nullable
    public final String getApiContext() {
        return this.apiContext;
    }

    public final void setApiContext(@Nullable String apiContext) {
        this.apiContext = apiContext;
    }
}
