// Stand-in for the Aliyun one-tap login SDK (com.mobile.auth.gatewayauth, a carrier sign-in service that can not be had): PhoneNumberAuthHelper, signs in with the SIM's phone number through the carrier's gateway. There is no carrier
// gateway here: the environment check, the page preparation and every sign-in report failure (600008), so the app
// falls back to its other sign-in; no token is ever issued.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mobile.auth.gatewayauth.model.TokenRet;

import java.util.LinkedHashMap;
import java.util.Map;

public class PhoneNumberAuthHelper {

    public static final int SERVICE_TYPE_AUTH = 1;
    public static final int SERVICE_TYPE_LOGIN = 2;
    static final String CODE_NO_GATEWAY = "600008";
    static final String MSG_NO_GATEWAY = "no carrier gateway";

    public static class Reporter {
        private boolean loggerEnable;

        public void setLoggerEnable(boolean enable) {
            this.loggerEnable = enable;
        }

        public boolean isLoggerEnable() {
            return loggerEnable;
        }
    }

    private static PhoneNumberAuthHelper instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Reporter reporter = new Reporter();
    private final Map<String, AuthRegisterViewConfig> registeredViews = new LinkedHashMap<>();
    private TokenResultListener authListener;
    private AuthUIControlClickListener uiClickListener;
    private AuthUIConfig uiConfig;
    private String sdkInfo;

    private PhoneNumberAuthHelper() {
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.authListener = listener;
        return instance;
    }

    public Reporter getReporter() {
        return reporter;
    }

    public void setAuthSDKInfo(String info) {
        this.sdkInfo = info;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.authListener = listener;
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
        this.uiClickListener = listener;
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        this.uiConfig = config;
    }

    public void addAuthRegistViewConfig(String name, AuthRegisterViewConfig config) {
        registeredViews.put(name, config);
    }

    public void removeAuthRegisterViewConfig() {
        registeredViews.clear();
    }

    public void removeAuthRegisterXmlConfig() {
    }

    private static String failure() {
        return TokenRet.failure(CODE_NO_GATEWAY, MSG_NO_GATEWAY).toJsonString();
    }

    public void checkEnvAvailable(int serviceType) {
        final TokenResultListener listener = authListener;
        handler.post(() -> {
            if (listener != null) {
                listener.onTokenFailed(failure());
            }
        });
    }

    public void accelerateLoginPage(int timeout, final PreLoginResultListener listener) {
        handler.post(() -> {
            if (listener != null) {
                listener.onTokenFailed("", failure());
            }
        });
    }

    public void getLoginToken(Context context, int timeout) {
        final TokenResultListener listener = authListener;
        handler.post(() -> {
            if (listener != null) {
                listener.onTokenFailed(failure());
            }
        });
    }

    public void hideLoginLoading() {
    }

    /**
     * Does nothing here, unlike the SDK, which closes its sign-in page; this stub never opens one.
     */
    public void quitLoginPage() {
    }
}
