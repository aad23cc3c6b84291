/*
 * Drives one-tap phone-number login through the gateway auth SDK, held by a single enum instance.
 * initAuthSdk must run first: it creates the PhoneNumberAuthHelper that the other methods
 * dereference, starts an environment check and registers the UI callback. The check result is
 * stored in the static envAvailable flag, which login reads to choose between the SDK auth page
 * and a fallback to LoginAct. When the auth page yields a token, loginWithToken exchanges it
 * through LoginManager. handleLoginResult then reports the outcome, opens the saved navRouterUrl
 * on success and closes the page. navRouterUrl is set by login and cleared on each fallback to
 * LoginAct.
 */
package cn.galvizo.acg.act.my.login.onekey;

import android.app.Activity;
import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;

import app.dialog.DialogHelper;

import cn.galvizo.acg.act.my.login.LoginAct;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.helper.LoginManager;
import cn.galvizo.acg.helper.router.AppRouter;
import cn.galvizo.acg.service.StockService;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.util.ActivityUtils;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.http.ApiException;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.log.Logger;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.PreLoginResultListener;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public enum OneKeyLoginManager {
    INSTANCE;
    /**
     * Starts true and is set true again on init and on any token success; only a failed
     * environment check or a token failure with a code other than 700000 sets it false, after
     * which login skips the SDK page.
     */
    public static ObservableBoolean envAvailable = new ObservableBoolean(true);

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    private PhoneNumberAuthHelper mPhoneNumberAuthHelper;
    private TokenResultListener mCheckListener;
    private TokenResultListener mTokenResultListener;
    private String navRouterUrl;
    private String token;
    /**
     * Generated once per enum instance and passed with every token login request.
     */
    private String rxTag = AppContextHolder.generateTag();

    /**
     * Asks the SDK to prefetch with the given timeout; the listener only logs the vendor or the
     * failure and changes no state.
     */
    public void accelerateLoginPage(int timeout) {
        mPhoneNumberAuthHelper.accelerateLoginPage(timeout, new PreLoginResultListener() {
            @Override
            public void onTokenSuccess(String vendor) {
                Logger.log("sky-onekeylogin", "预取号成功: " + vendor);
            }

            @Override
            public void onTokenFailed(String vendor, String ret) {
                Logger.log("sky-onekeylogin", "预取号失败：, " + ret);
            }
        });
    }

    public void dismissLoginPage() {
        mPhoneNumberAuthHelper.hideLoginLoading();
        if (mPhoneNumberAuthHelper != null) {
            try {
                // Quits the page, then strips the UI config and the auth listener so the next
                // login starts from a bare helper; any SDK exception is printed and swallowed.
                mPhoneNumberAuthHelper.quitLoginPage();
                OneKeyLoginUi.clearAuthConfig(mPhoneNumberAuthHelper);
                mPhoneNumberAuthHelper.setAuthListener(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void initAuthSdk(String AppName) {
        envAvailable.set(true);
        // 检测网络环境监听器
        mCheckListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                envAvailable.set(true);
                try {
                    Logger.log("sky-onekeylogin", "checkEnvAvailable：" + s);
                    // Code 600024 from the check starts a prefetch with timeout 4000; any other
                    // success code only leaves envAvailable true.
                    TokenRet checkRet = TokenRet.fromJson(s);
                    if ("600024".equals(checkRet.getCode())) {
                        accelerateLoginPage(4000);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTokenFailed(String s) {
                envAvailable.set(false);
                Logger.log("sky-onekeylogin", "checkEnvAvailable：" + s);
            }
        };
        // 一键登录实例
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(Util.getApplicationContext(), mCheckListener);
        mPhoneNumberAuthHelper.getReporter().setLoggerEnable(true);
        mPhoneNumberAuthHelper.setAuthSDKInfo(AppName);
        mPhoneNumberAuthHelper.checkEnvAvailable(PhoneNumberAuthHelper.SERVICE_TYPE_LOGIN);
        OneKeyLoginUi.setCallback(new OnekeyLoginCallbackImp());
    }

    public void login(int timeout, Activity activity, String from, String navRouterUrl, boolean isFullAppGrade) {
        this.navRouterUrl = navRouterUrl;
        // The UI is configured before envAvailable is read, so on the fallback path
        // dismissLoginPage tears down the config just set before LoginAct opens with from and
        // navRouterUrl.
        OneKeyLoginUi.setupAuthUi(activity, mPhoneNumberAuthHelper, navRouterUrl, isFullAppGrade);
        if (!OneKeyLoginManager.envAvailable.get()) {
            dismissLoginPage();
            LoginAct.start(activity, from, navRouterUrl);
            this.navRouterUrl = null;
            return;
        }
        // 授权页回调监听器
        mTokenResultListener = new TokenResultListener() {

            @Override
            public void onTokenSuccess(String s) {
                envAvailable.set(true);
                try {
                    TokenRet checkRet = TokenRet.fromJson(s);
                    // Code 600001 only logs and returns; 600000 carries the token, which is stored
                    // and sent to loginWithToken; any other code is ignored.
                    if ("600001".equals(checkRet.getCode())) {
                        Logger.log("sky-onekeylogin", "唤起授权页成功：" + s);
                        return;
                    }
                    if ("600000".equals(checkRet.getCode())) {
                        Logger.log("sky-onekeylogin", "获取token成功：" + checkRet.getCode());
                        token = checkRet.getToken();
                        loginWithToken(token);
                    }
                } catch (Exception e) {
                    mPhoneNumberAuthHelper.hideLoginLoading();
                    e.printStackTrace();
                }
            }

            @Override
            public void onTokenFailed(String s) {
                mPhoneNumberAuthHelper.hideLoginLoading();
                Logger.log("sky-onekeylogin", "获取token失败：" + s);
                try {
                    TokenRet checkRet = TokenRet.fromJson(s);
                    // 700000 is left out of the fallback; any other code marks the environment
                    // unavailable, shows a toast and opens LoginAct. dismissLoginPage runs on
                    // every failure, after the fallback.
                    if (!"700000".equals(checkRet.getCode())) {
                        envAvailable.set(false);
                        DialogHelper.showToast("一键登录失败,切换到其他登录方式");
                        LoginAct.start(activity, from, OneKeyLoginManager.this.navRouterUrl);
                        OneKeyLoginManager.this.navRouterUrl = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismissLoginPage();
            }
        };

        // The listener is installed before getLoginToken so the token results reach the listener
        // built for this call.
        mPhoneNumberAuthHelper.setAuthListener(mTokenResultListener);
        // 设置完UI界面后再加载
        mPhoneNumberAuthHelper.getLoginToken(Util.getApplicationContext(), timeout);
    }

    private void loginWithToken(String token) {
        // The relogin service is stopped and login data is cleared before the token request is
        // made.
        StockService.stopReLoginService();
        LoginManager.clearLoginData(true);
        LoginManager.requestLogin(token, null, null, 10, rxTag)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResult>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApiResult result) {
                        mPhoneNumberAuthHelper.hideLoginLoading();
                        handleLoginResult(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mPhoneNumberAuthHelper.hideLoginLoading();
                        // ApiException errors log their code and detail and show the mapped
                        // message only when it is non-empty; any other throwable shows a toast
                        // with the fixed -999. Both paths end in onLoginFailed.
                        if (e instanceof ApiException) {
                            ApiException ae = (ApiException) e;
                            LoginManager.logLoginResponse(ae.getCode(), ae.getErrorMessage(), ae.getDetail());
                            String msg = LoginManager.getLoginErrorMessage(ae.getErrorMessage());
                            if (Util.isNotEmpty(msg)) {
                                DialogHelper.showToast(msg);
                            }
                        } else {
                            LoginManager.logLoginMessage("《《登录失败》》" + "------" + e.getMessage());
                            DialogHelper.showToast("登录失败：" + -999);
                        }
                        LoginManager.onLoginFailed(true, true);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void handleLoginResult(ApiResult result) {
        // Code 0 is success: it shows a toast, marks the merge-account key false, opens
        // navRouterUrl on the top activity when both exist, then closes the page. On failure the
        // page stays open and the toast shows the message, or the numeric code when the message is
        // empty.
        if (result.code == 0) {
            DialogHelper.showToast("登录成功");
            LoginManager.onLoginSuccess(true);
            // The key embeds the current uid, so uid 42 gives key_is_need_merge_acc_42.
            Util.getDBHelper().putBoolean(String.format("key_is_need_merge_acc_%s", UserManager.getInstance().getUid()), false);
            //处理路由
            if (Util.isNotEmpty(navRouterUrl)) {
                Activity activity = ActivityUtils.getTopAct();
                if (activity != null) {
                    AppRouter.openRoute(activity, navRouterUrl, PageId.getInstance().Login_Home);
                }
            }
            dismissLoginPage();
        } else {
            LoginManager.onLoginFailed(true, true);
            if (!TextUtils.isEmpty(result.message)) {
                DialogHelper.showToast("登录失败：" + result.message);
            } else {
                DialogHelper.showToast("登录失败：" + result.code);
            }
        }
    }

    /**
     * States 1 and 2 both close the page and differ only in the log line; other states are
     * ignored, and onLogin does nothing here.
     */
    private static class OnekeyLoginCallbackImp implements OneKeyLoginUi.OneKeyLoginCallback {

        @Override
        public void onSwitch(int state) {
            if (state == 2) {
                Logger.log("sky-onekeylogin", "点击了授权页默认返回按钮");
                //调用接口自定义实现关闭授权页的功能
                getInstance().dismissLoginPage();
            } else if (state == 1) {
                Logger.log("sky-onekeylogin", "点击跳转普通登录");
                //调用接口自定义实现关闭授权页的功能
                getInstance().dismissLoginPage();
            }
        }

        @Override
        public void onLogin() {

        }
    }
}
