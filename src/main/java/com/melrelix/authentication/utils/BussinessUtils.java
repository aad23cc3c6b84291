/*
 * Dispatches WebView bridge requests to authentication actions and reports the result back to the
 * page's JavaScript. goToTarget picks an action by the request's method name. Each branch fills a
 * shared Result and sets errorParameter or lets setCallbackParam build successParameter.
 * loadCallback then posts a script to the WebView that calls the named JavaScript function with
 * (error, success). One of the two is a quoted, escaped string and the other is a bare value.
 * These parameters are instance fields reset at the start of goToTarget, so one instance handles
 * one request at a time.
 */
package com.melrelix.authentication.utils;

import android.app.Activity;
import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;

import com.melrelix.authentication.Constants.CommonConstants;
import com.melrelix.authentication.Constants.HttpConstants;
import com.melrelix.authentication.beans.ErrorMessage;
import com.melrelix.authentication.beans.ReqBean;
import com.melrelix.authentication.beans.Result;
import com.melrelix.authentication.beans.ResultBean;
import com.melrelix.authentication.callbacks.HBCallBack;
import com.melrelix.authentication.commoninterface.HBAuthentication;

public class BussinessUtils {

    private String RefreshTicket = "RefreshTicket";
    private String AuthDevice = "AuthDevice";
    private String SaveTicket = "SaveTicket";
    private String SyncInfo = "SyncInfo";
    private String CloseWebView = "CloseWebView";
    /**
     * The reply envelope is created fresh for each goToTarget call; setCallbackParam fills it only
     * when there is no error.
     */
    ResultBean resultBean;
    CommonConstants commonConstants;
    /**
     * Error JSON or text for the current request. A non-empty value means failure and stops the
     * success payload from being built.
     */
    String errorParameter = null;
    String successParameter = null;

    /**
     * When errorParameter is empty, the error slot gets its raw value, such as null, and the
     * success value is escaped into a string literal. Otherwise the error is quoted and the
     * success slot gets successParameter unquoted. The callback text is inserted into the script
     * as given, and an empty callback sends nothing.
     */
    public static void loadCallback(final WebView mWebView, final String callback, final String errorParameter, final String successParameter) {
        HBECLog.i("loadCallback", callback);
        if (!StringUtils.isEmpty(callback)) {
            // Posting runs the script on the WebView's thread, so this method can be called from
            // network callbacks.
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    String loadCallbackJs = "";
                    if (StringUtils.isEmpty(errorParameter)) {
                        loadCallbackJs = "javascript:(function() { var callback = " + callback + ";callback(" + errorParameter + ",'" + escapeJsString(successParameter) + "');})()";
                    } else if (StringUtils.isEmpty(successParameter)) {
                        loadCallbackJs = "javascript:(function() { var callback = " + callback + ";callback('" + escapeJsString(errorParameter) + "'," + successParameter + ");})()";
                    }
                    HBECLog.e("loadCallback", loadCallbackJs);
                    mWebView.loadUrl(loadCallbackJs);
                }
            });
        }
    }

    private static String escapeJsString(String value) {
        if (value == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder(value.length() + 16);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '\\') {
                sb.append("\\\\");
            } else if (c == '\'') {
                sb.append("\\'");
            } else if (c == '"') {
                sb.append("\\\"");
            } else if (c < 0x20 || c == 0x2028 || c == 0x2029 || c == '%' || c == '<' || c == '>') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * The method name must exactly equal one of the five action names. An unknown name produces no
     * reply, and a null name throws NullPointerException at the first equals.
     */
    public void goToTarget(Context context, ReqBean bean, final WebView mWebView, final String callback) {
        // Clearing both fields keeps a previous request's error or payload out of this reply.
        errorParameter = null;
        successParameter = null;
        String reqString = bean.getMethod();
        HBECLog.i("goToTarget", "reqString:" + reqString);
        resultBean = new ResultBean();
        final Result result = new Result();
        final HBAuthentication hbAuthentication = HBAuthentication.getInstance(context);
        commonConstants = CommonConstants.getInstance(context);
        //刷新ticket

        if (reqString.equals(RefreshTicket)) {
            String old_Ticket = HBAuthentication.getInstance(context).getTicket();
            HBECLog.e("Ticket", "old__");
            // With a stored ticket, the reply is sent after the refresh completes. Without one, an
            // error reply is sent immediately.
            if (!StringUtils.isEmpty(old_Ticket)) {
                hbAuthentication.refresh(new HBCallBack() {
                    @Override
                    public void onSuccess(String date) {
                        result.setUserTicket(HBAuthentication.getInstance(context).getTicket());
                        HBECLog.e("Ticket", "new__");
                        // The cookie is updated before the reply, so the page sees the new ticket
                        // when its callback runs.
                        synsCookie(context, hbAuthentication);
                        setCallbackParam(result, mWebView, callback);
                    }

                    @Override
                    public void onFailure(String errorParameter) {
                        // The outer field must be qualified because the callback parameter has the
                        // same name.
                        BussinessUtils.this.errorParameter = errorParameter;
                        setCallbackParam(result, mWebView, callback);
                        HBECLog.e("Ticket", "old__" + "errorParameter");
                    }
                });
            } else {
                errorParameter = JsonUtils.toJson(new ErrorMessage(commonConstants.getAUTH_REFRESH_TICKET_ERROR(), "no ticket"));
                setCallbackParam(result, mWebView, callback);
            }
        }

        //获取uuid

        if (reqString.equals(AuthDevice)) {
            String uuid = hbAuthentication.getUUid();
            HBECLog.e("getUserInfo_AuthDevice", uuid);
            if (!StringUtils.isEmpty(uuid)) {
                result.setDeviceUUID(uuid);
                setCallbackParam(result, mWebView, callback);
            } else {
                errorParameter = JsonUtils.toJson(new ErrorMessage(commonConstants.getAUTH_DEVICE_ERROR(), "no authDevice"));
                setCallbackParam(result, mWebView, callback);
            }
        }
        //保存ticket

        if (reqString.equals(SaveTicket)) {
            HBECLog.i("goToTarget", bean.toString());
            if (!StringUtils.isEmpty(bean.getData().getUserTicket())) {
                // The reply at the end of this branch is sent once saveTicket returns. The ticket
                // or error set in these callbacks is included only if saveTicket calls them before
                // returning.
                hbAuthentication.saveTicket(bean.getData().getUserTicket(), new HBCallBack() {
                    @Override
                    public void onSuccess(String date) {
                        result.setUserTicket(hbAuthentication.getTicket());
                        synsCookie(context, hbAuthentication);
                    }

                    @Override
                    public void onFailure(String errorCode) {
                        ErrorMessage errorMessage = new ErrorMessage(commonConstants.getAUTH_SAVE_TICKET_ERROR(), commonConstants.getAUTH_SAVE_TICKET_ERROR_MSG());
                        BussinessUtils.this.errorParameter = JsonUtils.toJson(errorMessage);
                    }
                });
            } else {
                // Plain text here, unlike the ErrorMessage JSON used by the other branches.
                errorParameter = "no userTicket";
            }
            setCallbackParam(result, mWebView, callback);

        }
        //获取userInfo

        if (reqString.equals(SyncInfo)) {
            hbAuthentication.getUserInfo(new HBCallBack() {
                @Override
                public void onSuccess(String data) {
                    result.setUserInfo(data);
                    setCallbackParam(result, mWebView, callback);
                    HBECLog.e("SyncInfo", data);
                }

                @Override
                public void onFailure(String errorCode) {
                    ErrorMessage errorMessage = new ErrorMessage(commonConstants.getAUTH_DEVICE_ERROR(), "no userInfo");
                    BussinessUtils.this.errorParameter = JsonUtils.toJson(errorMessage);
                    setCallbackParam(result, mWebView, callback);
                }
            });
        }
        //关闭当前webView

        if (reqString.equals(CloseWebView)) {
            // The context is cast to Activity, so a non-Activity context throws
            // ClassCastException. This action sends no reply.
            hbAuthentication.closeWebView((Activity) context);
        }
    }

    /**
     * Success JSON is built only when no error is set. Otherwise successParameter stays null from
     * the reset, and the error is sent with a null success slot.
     */
    public void setCallbackParam(Result result, WebView mWebView, String callback) {

        if (StringUtils.isEmpty(errorParameter)) {
            resultBean.setResult(result);
            successParameter = JsonUtils.toJson(resultBean);
        }
        HBECLog.e("Bridge_BussinessUtils", successParameter + "??" + errorParameter);
        BussinessUtils.loadCallback(mWebView, callback, errorParameter, successParameter);
    }

    /**
     * Stores the user ticket, or the anonymous ticket when there is none, as a "ticket=" cookie on
     * the accounts page URL, then flushes the cookies. createInstance must run before
     * CookieSyncManager.getInstance() can be used.
     */
    public void synsCookie(Context context, HBAuthentication hbAuthentication) {
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        String ticket = "";
        if (!StringUtils.isEmpty(hbAuthentication.getTicket())) {
            ticket = hbAuthentication.getTicket();
        } else {
            ticket = hbAuthentication.getAnonymousTicket();
        }
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(HttpConstants.getInstance(context).getPAGE_ACCOUNTS(), "ticket=" + ticket);
        CookieSyncManager.getInstance().sync();
    }
}
