/*
 * Supplies the authentication service and login page addresses for one of three environments. The
 * field initializers build every address from the development base paths. setEnvironment swaps the
 * base paths and rebuilds each derived address, so the getters reflect whichever environment was
 * set last. getInstance returns one shared instance and stores the latest context on it.
 */
package com.melrelix.authentication.Constants;

import android.content.Context;

/**
 * @ Name HttpConstants
 * @ Description 定义网络路径
 */
public class HttpConstants {
    private static HttpConstants httpConstants;
    private Context context;

    private String DEV = "development";//开发测试环境
    private String EMU = "emulate";//仿真环境
    private String PRO = "production";//生产环境

    /**
     * A label only; the addresses come from the base paths, which setEnvironment changes together
     * with it.
     */
    private String environment = DEV;

    //设备认证地址
    private String service_path = "http://passport.dev.broker.example/aut/";

    /**
     * Base for the web pages, while service_path is the base for service calls. Several pages end
     * at deviceUUID= so that a device id can be appended directly.
     */
    private String service_path_login = "https://m.dev.broker.example/";

    //握手
    private String handshakeService = service_path + "handshakeService";

    //刷新ticket
    private String refresh = service_path + "refresh";

    //认证
    private String authService = service_path + "authService";

    //退出登录
    private String exitService = service_path + "exit";

    //登录地址
    private String loginUrl = service_path_login + "account/oauth/login/index.htm#/oauth/login?deviceUUID=";

    //短信登录
    private String smsLoginUrl = service_path_login + "account/oauth/login/smsLogin.htm#/oauth/smsLogin?deviceUUID=";

    // 找回密码
    private String findPwdUrl = service_path_login + "account/oauth/login/pwd/find/index.htm#/oauth/smsCode/get?type=forgetPwd&deviceUUID=";

    //注册页面
    private String registerUrl = service_path_login + "account/oauth/reg/index.htm#/oauth/register?deviceUUID=";

    //更新登录密码地址
    private String updateLoginPwdUrl = service_path_login + "account/oauth/updateLoginPwd.htm#/oauth/modifyPwd";

    //更新扩展字段地址
    private String updateExtProperties = service_path + "updateTerminal";

    /**
     * Domain suffix for account pages; emulate and production share the same value.
     */
    private String PAGE_ACCOUNTS = ".dev.broker.example";

    /**
     * The context is overwritten on every call, so it holds the one passed most recently.
     */
    public static HttpConstants getInstance(Context context) {
        if (httpConstants == null) {
            httpConstants = new HttpConstants();
        }
        httpConstants.context = context;
        return httpConstants;
    }

    public String getAuthService() {
        return authService;
    }

    public String getDEV() {
        return DEV;
    }

    public String getEMU() {
        return EMU;
    }

    public String getEnvironment() {
        return environment;
    }

    public String getExitService() {
        return exitService;
    }

    public String getFindPwdUrl() {
        return findPwdUrl;
    }

    public String getHandshakeService() {
        return handshakeService;
    }

    public String getLoginUrl() {
        return loginUrl;
    }

    public String getPAGE_ACCOUNTS() {
        return PAGE_ACCOUNTS;
    }

    public String getPRO() {
        return PRO;
    }

    public String getRefresh() {
        return refresh;
    }

    public String getRegisterUrl() {
        return registerUrl;
    }

    public String getService_path() {
        return service_path;
    }

    public String getSmsLoginUrl() {
        return smsLoginUrl;
    }

    public String getUpdateExtProperties() {
        return updateExtProperties;
    }

    public String getUpdateLoginPwdUrl() {
        return updateLoginPwdUrl;
    }

    /**
     * Any value other than DEV or EMU selects the production paths but is stored as given, so
     * getEnvironment may return a string matching none of the three. A null argument throws
     * NullPointerException at equals.
     */
    public void setEnvironment(String environment) {
        this.environment = environment;
        if (environment.equals(DEV)) {
            service_path = "http://passport.dev.broker.example/aut/";
            service_path_login = "https://m.dev.broker.example/";
            PAGE_ACCOUNTS = ".dev.broker.example";
        } else if (this.environment.equals(EMU)) {
            service_path = "https://passport-wwwtest.trading.example/ac/aut/";
            service_path_login = "https://m-wwwtest.trading.example/";
            PAGE_ACCOUNTS = ".trading.example";
        } else {
            service_path = "https://passport.trading.example/ac/aut/";
            service_path_login = "https://m.trading.example/";
            PAGE_ACCOUNTS = ".trading.example";
        }

        // Each address was concatenated once when it was built, so every one must be rebuilt here.
        // Changing only the base paths would leave them pointing at the old environment. For
        // example, after setEnvironment(EMU), refresh is the emulate service path followed by
        // "refresh".
        handshakeService = service_path + "handshakeService";

        //刷新ticket
        refresh = service_path + "refresh";

        //认证
        authService = service_path + "authService";
        //退出登录
        exitService = service_path + "exit";
        //登录
        loginUrl = service_path_login + "account/oauth/login/index.htm#/oauth/login?deviceUUID=";

        //短信登录
        smsLoginUrl = service_path_login + "account/oauth/login/smsLogin.htm#/oauth/smsLogin?deviceUUID=";

        // 找回密码
        findPwdUrl = service_path_login + "account/oauth/login/pwd/find/index.htm#/oauth/smsCode/get?type=forgetPwd&deviceUUID=";

        //注册页面
        registerUrl = service_path_login + "account/oauth/reg/index.htm#/oauth/register?deviceUUID=";

        //更新登录密码
        updateLoginPwdUrl = service_path_login + "account/oauth/updateLoginPwd.htm#/oauth/modifyPwd";

        //更新扩展字段
        updateExtProperties = service_path + "updateTerminal";
    }
}
