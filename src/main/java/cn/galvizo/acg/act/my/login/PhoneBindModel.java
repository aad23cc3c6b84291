/*
 * View model with request helpers for the phone login flow: fetching an image challenge,
 * requesting a login SMS code, and binding through LoginManager. The first two build a JSON body,
 * send it, and map the raw response to an ApiResult on an io thread before delivering it on the
 * main thread. A result keeps code -1 unless the HTTP status is 0 and the inner result code is one
 * that is accepted. The observable fields stay null until initData runs.
 */
package cn.galvizo.acg.act.my.login;

import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import cn.galvizo.acg.helper.LoginManager;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PhoneBindModel extends BaseViewModel {
    /**
     * Pairs an account type number with its id, for the accounts list.
     */
    public static class AccountItem {
        public AccountItem(int accountType, String account){
            this.type = accountType;
            this.accountId = account;
        }
        public int type;
        public String accountId;
    }

    /**
     * Holds the current step as a string; it starts at "1" after initData.
     */
    public ObservableField<String> stepState;
    public ObservableArrayList<AccountItem> accounts;

    /**
     * 获取图片验证码
     */
    public void getVerificationImage(Observer<ApiResult> observer) {
        // The body stays an empty JSON object, so this request carries no parameters.
        JSONObject jsonObject = new JSONObject();
        try {
            HttpRequest request = new HttpRequest();
            request.setProtocolId("user/auth/GetVerificationImage");
            request.setJsonBody(jsonObject.toJSONString());

            requestWithTagThird(request, AppContextHolder.getContext()).map(response -> {
                ApiResult result = new ApiResult();
                // -1 marks failure. It stays unless both the status and the inner code are 0, and
                // a parse error also leaves it in place.
                result.code = -1;
                if (response.getStatusCode() == 0) {
                    try {
                        String content = new String(response.getBody(), "UTF-8");

                        JSONObject jsonObject1 = JSON.parseObject(content);
                        JSONObject jsonObject2 = jsonObject1.getJSONObject("result");
                        if (jsonObject2.getIntValue("code") == 0) {
                            result.code = jsonObject2.getIntValue("code");
                            result.message = jsonObject2.getString("msg");
                            // detail is kept as a raw JSON string; callers parse its key and image
                            // themselves.
                            result.data = jsonObject1.getString("detail");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return result;
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取登陆验证码
     */
    public void getLoginSmsCode(String phoneNumber, String imageCode, String imageKey, Observer<ApiResult> observer) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("accType", 2);
            // 手机号
            jsonObject.put("accId", phoneNumber);

            // The image key and code are added only when present. A first request carries just the
            // account fields, while a retry after a 101 carries all four.
            if (!TextUtils.isEmpty(imageKey))
                jsonObject.put("imageKey", imageKey);

            if (!TextUtils.isEmpty(imageCode))
                jsonObject.put("imageCode", imageCode);

            HttpRequest request = new HttpRequest();
            request.setProtocolId("user/auth/getloginsmscode");
            request.setJsonBody(jsonObject.toJSONString());

            requestWithTagThird(request, AppContextHolder.getContext()).map(response -> {
                ApiResult result = new ApiResult();
                result.code = -1;
                if (response.getStatusCode() == 0) {
                    try {
                        String content = new String(response.getBody(), "UTF-8");

                        JSONObject jsonObject1 = JSON.parseObject(content);
                        JSONObject jsonObject2 = jsonObject1.getJSONObject("result");
                        // Only 0 and 101 are copied; for 101 the detail JSON with the image
                        // challenge goes into data, and any other code leaves -1.
                        if (jsonObject2.getIntValue("code") == 0) {
                            result.code = jsonObject2.getIntValue("code");
                            result.message = jsonObject2.getString("msg");
                        } else if (jsonObject2.getIntValue("code") == 101) {
                            result.code = jsonObject2.getIntValue("code");
                            result.data = jsonObject1.getString("detail");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return result;
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only moves delivery to the main thread; the thread the request itself runs on is left to
     * LoginManager.requestLogin.
     */
    public void bindPhoneRequest(String accountId, String verificationCode, String accountType, int mode, Observer<ApiResult> observer) {
        LoginManager.requestLogin(accountId, verificationCode, accountType, mode, AppContextHolder.getContext())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void initData() {
        // Must run before stepState or accounts are read, since both stay null until then.
        stepState = new ObservableField<>("1");
        accounts = new ObservableArrayList<>();
    }
}
