/*
 * Selects the service and login page addresses for one of four deployment environments and exposes
 * them through a single shared instance. setEnvironment must run before any address getter,
 * because every address field stays null until it derives them from the chosen base paths. The
 * names returned by getDEV, getTEST, getEMU and getPRO are the values it matches against.
 */
package com.melrelix.hbsecuritycomponent.authentication.xutils.Constants;

public class HttpConstants {
    private static class HttpConstantsHolder {
        private static final HttpConstants instance = new HttpConstants();
    }

    private HttpConstants() {

    }

    public static HttpConstants getInstance() {
        return HttpConstantsHolder.instance;
    }

    private String DEV = "development";
    private String TEST = "test";
    private String EMU = "emulate";

    public String getDEV() {
        return DEV;
    }

    public String getTEST() {
        return TEST;
    }

    public String getEMU() {
        return EMU;
    }

    public String getPRO() {
        return PRO;
    }

    private String PRO = "production";

    public String getEnvironment() {
        return environment;
    }

    /**
     * Null until setEnvironment runs. After that, getEnvironment returns whatever name was last
     * passed, even one that matched no branch.
     */
    private String environment;

    private String service_path; //主请求
    /**
     * Has no getter. It only serves as the base for the login, SMS login, password, register,
     * modify-password and statement page addresses.
     */
    private String service_path_login; //登录页
    private String handshakeService;
    private String refresh;
    private String authService;
    private String exitService;
    private String updateExtProperties;
    private String loginUrl;
    private String findPwdUrl;
    private String registerUrl;
    private String updateLoginPwdUrl;
    private String smsLoginUrl;
    private String PAGE_ACCOUNTS;

    public String getHandshakeService() {
        return handshakeService;
    }

    public String getRefresh() {
        return refresh;
    }

    public String getAuthService() {
        return authService;
    }

    public String getExitService() {
        return exitService;
    }

    public String getUpdateExtProperties() {
        return updateExtProperties;
    }

    public String getLoginUrl() {
        return loginUrl;
    }

    public String getFindPwdUrl() {
        return findPwdUrl;
    }

    public String getRegisterUrl() {
        return registerUrl;
    }

    public String getUpdateLoginPwdUrl() {
        return updateLoginPwdUrl;
    }

    public String getStatementUrl() {
        return statementUrl;
    }

    private String statementUrl;

    public String getPAGE_ACCOUNTS() {
        return PAGE_ACCOUNTS;
    }

    public String getService_path() {
        return service_path;
    }

    public String getSmsLoginUrl() {
        return smsLoginUrl;
    }

    /**
     * A null argument throws NullPointerException at the first equals call. Any string other than
     * the development, test or emulate names, including a misspelling, falls to the last branch
     * and selects the production addresses.
     */
    public void setEnvironment(String environment) {
        this.environment = environment;
        if (this.environment.equals(DEV)) {
            service_path = "http://passport.dev.company.example/aut/";
            service_path_login = "http://m.dev.company.example/";
            PAGE_ACCOUNTS = ".dev.company.example";
        } else if (this.environment.equals(TEST)) {
            service_path = "http://passport.test.company.example/ac/aut/";
            service_path_login = "https://m.test.company.example/";
            PAGE_ACCOUNTS = ".test.company.example";
        } else if (this.environment.equals(EMU)) {
            service_path = "https://passport-wwwtest.brokerage.example/ac/aut/";
            service_path_login = "https://m-wwwtest.brokerage.example/";
            PAGE_ACCOUNTS = ".brokerage.example";
        } else {
            service_path = "https://passport.brokerage.example/ac/aut/";
            service_path_login = "https://m.brokerage.example/";
            PAGE_ACCOUNTS = ".brokerage.example";
        }
        // Endpoint addresses are plain concatenations. With the test branch, for example, refresh
        // becomes the test service_path followed by "refresh". exitService uses the suffix "exit"
        // rather than its field name.
        handshakeService = service_path + "handshakeService";
        refresh = service_path + "refresh";
        authService = service_path + "authService";
        exitService = service_path + "exit";
        updateExtProperties = service_path + "updateTerminal";
        // Page addresses end with an open query parameter (deviceUUID= or referrer=), so callers
        // append the value directly. Calling setEnvironment again rebuilds all of them.
        loginUrl = service_path_login + "account/oauth/login/index.htm#/oauth/login?deviceUUID=";
        smsLoginUrl = service_path_login + "account/oauth/login/smsLogin.htm#/oauth/smsLogin?deviceUUID=";
        findPwdUrl = service_path_login + "account/oauth/login/pwd/find/index.htm#/oauth/smsCode/get?type=forgetPwd&deviceUUID=";
        registerUrl = service_path_login + "account/oauth/reg/index.htm#/oauth/register?deviceUUID=";
        updateLoginPwdUrl = service_path_login + "account/oauth/updateLoginPwd.htm#/oauth/modifyPwd?deviceUUID=";
        statementUrl = service_path_login + "sdk/sdk.html?referrer=";
    }

}
