/*
 * Backs the phone verification screen: the mode string picks the title, the tip text and which
 * verification flags are on. Three request methods call the user/auth endpoints for a captcha
 * image, an SMS code and the SMS check. Each one serializes a JSON body and sends it through a
 * request helper. It then maps the raw response into an ApiResult whose code starts at -1 and
 * changes only when the response priority is 0 and the body parses. The work runs on an IO thread
 * and results arrive on the main thread. hint and loading stay null until initData runs.
 */
package cn.galvizo.acg.act.my.login;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import cn.galvizo.acg.R;
import cn.galvizo.acg.helper.trend.RequestBuilder;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;
import cn.galvizo.sky.libs.device.AppContextHolder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PhoneVerifyViewModel extends BaseViewModel {
    /**
     * Defaults to "2", which matches none of the special branches below, so getTitle falls back to
     * the login tip and both verify flags are false.
     */
    public String mode = "2";
    public ObservableField<String> hint;
    public ObservableBoolean loading;
    public String phoneNumber;

    /**
     * Static, so a caller can check a code without a view model instance; unlike the other two
     * requests it returns the Observable unsubscribed, leaving subscription to the caller.
     */
    @SuppressLint("CheckResult")
    public static Observable<ApiResult> verifySmsCode(String requestKey, String phoneNumber,
                                                      String verifyCode, boolean isAgree) {
        String body;
        JSONObject jb = new JSONObject();
        try {
            jb.put("serialnumber", requestKey);
            jb.put("phone", phoneNumber);
            jb.put("smsCode", verifyCode);
            // autoBind is sent as the inverse of isAgree, so isAgree true sends autoBind false.
            jb.put("autoBind", !isAgree);
        } catch (Exception e) {
        }
        body = jb.toJSONString();
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.setProtocolId("user/auth/CheckSmsCode");
        httpRequest.setJsonBody(body);
        return RequestBuilder.requestWeb(httpRequest, AppContextHolder.generateTag())
                .map(response -> {
                    ApiResult result = new ApiResult();
                    result.code = -1;
                    // Only priority 0 is parsed; any other priority returns the default code -1
                    // with a null message.
                    if (response.getPriority() == 0) {
                        JSONObject obj = null;
                        try {
                            obj = JSON.parseObject(new String(response.getBody(), "UTF-8"));
                            // code and msg come from the nested result object, not the top level;
                            // a parse error is printed and the -1 default is kept.
                            obj = obj.getJSONObject("result");
                            result.code = obj.getIntValue("code");
                            result.message = obj.getString("msg");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return result;
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Modes "1", "3" and "4" each get their own title, "1" from a string resource and "3" and "4"
     * as fixed text; any other mode, null included, gets the login tip resource.
     */
    public String getTitle() {
        if ("1".equals(mode)) {
            return ResUtil.getRString(R.string.tip_phone_verify_register);
        } else if ("3".equals(mode)) {
            return "根据证监会要求，所有证券交易行为要经过手机号验证";
        } else if ("4".equals(mode)) {
            return "验证成功后，保护您的账号权限安全";
        }
        return ResUtil.getRString(R.string.tip_phone_verify_login);
    }

    public String getTip() {
        return "3".equals(mode)? "请先验证手机号" : "请验证手机号";
    }

    /**
     * True for modes "3" and "4"; isStockVerifyRequired narrows this to "3" alone.
     */
    public boolean isVerifyRequired() {
        return "3".equals(mode) || "4".equals(mode);
    }

    public boolean isStockVerifyRequired() {
        return "3".equals(mode);
    }

    @SuppressLint({"CheckResult", "WrongConstant"})
    public void fetchVerificationImage(Observer<ApiResult> observer) {
        JSONObject jb = new JSONObject();
        try {
            HttpRequest httpRequest = new HttpRequest();
            httpRequest.setProtocolId("user/auth/GetVerificationImage");
            httpRequest.setJsonBody(jb.toJSONString());
            // Unlike verifySmsCode, this subscribes the supplied observer itself; the request body
            // is an empty JSON object.
            requestWithTagThird(httpRequest, AppContextHolder.generateTag())
                    .map(response -> {
                        ApiResult result = new ApiResult();
                        result.code = -1;
                        if (response.getPriority() == 0) {
                            JSONObject obj = null;
                            try {
                                obj = JSON.parseObject(new String(response.getBody(), "UTF-8"));
                                JSONObject detailJb = obj.getJSONObject("result");
                                // Fields are filled only when the nested code is 0, so any other
                                // server code comes back as -1 with the server's message dropped;
                                // the image payload is the top-level detail string, a sibling of
                                // result.
                                if (detailJb.getIntValue("code") == 0) {
                                    result.code = detailJb.getIntValue("code");
                                    result.message = detailJb.getString("msg");
                                    result.data = obj.getString("detail");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        return result;
                    }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @SuppressLint({"CheckResult", "WrongConstant"})
    public void sendSmsCode(String phone, String validCode, String serialnumber, Observer<ApiResult> observer) {
        JSONObject jb = new JSONObject();
        try {
            jb.put("phone", phone);
            // imageKey and imageCode are added only when non-empty, so a request can go out with
            // the phone alone.
            if (!TextUtils.isEmpty(serialnumber)) {
                jb.put("imageKey", serialnumber);
            }
            if (!TextUtils.isEmpty(validCode)) {
                jb.put("imageCode", validCode);
            }
            HttpRequest httpRequest = new HttpRequest();
            httpRequest.setProtocolId("user/auth/GetSmsCode");
            httpRequest.setJsonBody(jb.toJSONString());
            requestWithTagThird(httpRequest, AppContextHolder.generateTag())
                    .map(response -> {
                        ApiResult result = new ApiResult();
                        result.code = -1;
                        if (response.getPriority() == 0) {
                            JSONObject obj = null;
                            try {
                                obj = JSON.parseObject(new String(response.getBody(), "UTF-8"));
                                JSONObject subJb = obj.getJSONObject("result");
                                result.code = subJb.getIntValue("code");
                                result.message = subJb.getString("msg");
                                // Code 101 is the one case that copies the top-level detail into
                                // data; every other code, 0 included, leaves data null.
                                if (result.code == 101) {
                                    result.data = obj.getString("detail");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        return result;
                    }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initData() {
        // Both observables are created here with loading false and an empty hint, replacing any
        // earlier instances bound to views.
        loading = new ObservableBoolean(false);
        hint = new ObservableField<>("");
    }
}
