/*
 * Exposes app and device values and a request router to JavaScript in a WebView, and seeds the
 * WebView cookie store with a ticket when it is built. The constructor stores the identifiers,
 * gets the shared HBAuthentication for the Activity, then calls initData, which copies the UUID
 * and writes a ticket cookie for the accounts page URL. Methods marked @JavascriptInterface can be
 * called from page script once this object is added to the WebView. callRouter parses a JSON
 * request and passes it to BussinessUtils together with the WebView and the name of the script
 * callback.
 */
package com.melrelix.authentication.commoninterface;

import android.app.Activity;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.melrelix.authentication.Constants.HttpConstants;
import com.melrelix.authentication.beans.ReqBean;
import com.melrelix.authentication.utils.BussinessUtils;
import com.melrelix.authentication.utils.HBECLog;
import com.melrelix.authentication.utils.JsonUtils;
import com.melrelix.authentication.utils.StringUtils;

public class Bridge {

    public String appId;
    public String appVersion;
    public String deviceUUID;
    public String systemVersion;
    private Activity context;
    private HBAuthentication hbAuthentication;
    private WebView mWebView;

    /**
     * hbAuthentication must be assigned before initData runs, because initData reads the UUID and
     * both tickets from it.
     */
    public Bridge(Activity context, WebView webView, String appId, String appVersion, String systemVersion) {
        this.mWebView = webView;
        this.context = context;
        this.appId = appId;
        this.appVersion = appVersion;
        this.systemVersion = systemVersion;
        this.hbAuthentication = HBAuthentication.getInstance(context);
        initData();
    }

    /**
     * The user ticket takes priority; the anonymous ticket is used only when the user ticket is
     * empty, and when both are empty no cookie is written. The logs report only whether a cookie
     * is present, never its value.
     */
    private void initData() {
        setDeviceUUID(this.hbAuthentication.getUUid());
        HBECLog.i("Bridge_initData", "deviceUUID:" + this.deviceUUID);
        HBECLog.i("Bridge_initData", "appId:" + this.appId);
        HBECLog.i("Bridge_initData", "cookie:" + (StringUtils.isEmpty(this.hbAuthentication.getTicket()) ? "empty" : "present"));
        // createInstance must run before CookieSyncManager.getInstance().sync() below, since
        // getInstance fails if no instance has been created.
        CookieSyncManager.createInstance(this.context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        String cookie = this.hbAuthentication.getTicket();
        if (!StringUtils.isEmpty(cookie)) {
            // The cookie is bound to the accounts page URL from HttpConstants, so it is sent only
            // with requests that match that URL.
            cookieManager.setCookie(HttpConstants.getInstance(this.context).getPAGE_ACCOUNTS(), "ticket=" + cookie);
            CookieSyncManager.getInstance().sync();
            HBECLog.i("Bridge_initData", "cookie:" + (StringUtils.isEmpty(cookieManager.getCookie(HttpConstants.getInstance(this.context).getPAGE_ACCOUNTS())) ? "empty" : "present"));
            // Returning here keeps the anonymous ticket from overwriting a user ticket cookie.
            return;
        }
        // No user ticket: fall back to the anonymous ticket
        String cookie2 = this.hbAuthentication.getAnonymousTicket();
        if (!StringUtils.isEmpty(cookie2)) {
            cookieManager.setCookie(HttpConstants.getInstance(this.context).getPAGE_ACCOUNTS(), "ticket=" + cookie2);
            CookieSyncManager.getInstance().sync();
            HBECLog.i("Bridge_initData", "cookie:" + (StringUtils.isEmpty(cookieManager.getCookie(HttpConstants.getInstance(this.context).getPAGE_ACCOUNTS())) ? "empty" : "present"));
        }
    }

    /**
     * Finishes the Activity passed at construction; if that Activity was null, nothing happens.
     */
    @JavascriptInterface
    public void CloseWebView() {
        HBECLog.e("CloseWebView", "" + this.context);
        Activity activity = this.context;
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * appId() and getAppId() return the same field, so a page may use either name; the version
     * pairs work the same way.
     */
    @JavascriptInterface
    public String appId() {
        return this.appId;
    }

    @JavascriptInterface
    public String appVersion() {
        return this.appVersion;
    }

    /**
     * reqBeanStr is JSON for a ReqBean, and callBack is passed unchanged to goToTarget along with
     * the WebView. If fromJson yields null, the request is dropped and the page gets no reply.
     */
    @JavascriptInterface
    public void callRouter(String reqBeanStr, String callBack) {
        ReqBean reqBean = JsonUtils.fromJson(reqBeanStr, ReqBean.class);
        HBECLog.e("Bridge_callRouter", reqBeanStr + ";;" + callBack);
        if (reqBean != null) {
            new BussinessUtils().goToTarget(this.context, reqBean, this.mWebView, callBack);
        }
    }

    /**
     * Reads the UUID from HBAuthentication on every call instead of using the deviceUUID field set
     * in initData, so it follows later changes there.
     */
    @JavascriptInterface
    public String deviceUUID() {
        HBECLog.e("deviceUUID", this.hbAuthentication.getUUid());
        return this.hbAuthentication.getUUid();
    }

    @JavascriptInterface
    public String getAppId() {
        return this.appId;
    }

    @JavascriptInterface
    public String getAppVersion() {
        return this.appVersion;
    }

    @JavascriptInterface
    public String getDeviceUUID() {
        HBECLog.e("getDeviceUUID", this.hbAuthentication.getUUid());
        return this.hbAuthentication.getUUid();
    }

    @JavascriptInterface
    public String getSystemVersion() {
        return this.systemVersion;
    }

    /**
     * These setters change only the fields; a cookie already written in initData stays as it was.
     */
    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    /**
     * deviceUUID() and getDeviceUUID() never read this field, so setting it does not change what
     * the page receives.
     */
    public void setDeviceUUID(String deviceUUID) {
        this.deviceUUID = deviceUUID;
    }

    public void setSystemVersion(String systemVersion) {
        this.systemVersion = systemVersion;
    }

    @JavascriptInterface
    public String systemVersion() {
        return this.systemVersion;
    }
}
