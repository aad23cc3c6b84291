/*
 * Sends logout and ticket-refresh requests as Volley JSON calls and turns each outcome into a
 * callback on an XutilCallBack. exitLogin and refresh first check the ticket and the network
 * state, then build a JSON body and fire the request; their listeners sort the reply by its "code"
 * field. When a refresh fails at the network level, refreshAgain replays goRefresh once per helper
 * instance, using the isRetried flag. Every failure goes through one of two sendErrorMessage
 * overloads, which report a JSON ErrorMessage to the callback and append the URL and message to a
 * file through FileUtils; successes go through sendSuccessMessage.
 */
package com.melrelix.hbsecuritycomponent.authentication.handshake.commoninterface;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.melrelix.hbsecuritycomponent.authentication.handshake.Utils.HSUtil;
import com.melrelix.hbsecuritycomponent.authentication.xutils.Constants.CommonConstants;
import com.melrelix.hbsecuritycomponent.authentication.xutils.Constants.HttpConstants;
import com.melrelix.authentication.beans.ErrorMessage;
import com.melrelix.hbsecuritycomponent.authentication.xutils.callbacks.XutilCallBack;
import com.melrelix.hbsecuritycomponent.authentication.xutils.net.HttpUtils;
import com.melrelix.hbsecuritycomponent.authentication.xutils.utils.AuthDataUtils;
import com.melrelix.authentication.utils.CommonUtils;
import com.melrelix.hbsecuritycomponent.authentication.xutils.utils.FileUtils;
import com.melrelix.authentication.utils.HBECLog;
import com.melrelix.authentication.utils.JsonUtils;
import com.melrelix.authentication.utils.StringUtils;
import com.melrelix.hbsecuritycomponent.component.AuthenticationHelper;
import com.melrelix.hbsecuritycomponent.component.HBUserAgent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 握手工具类
 */

public class HandShakeHelper {
    private static String TAG = "HBAuthentication >> HandShakeHelper";
    /**
     * Guards the single retry in refreshAgain; because getInstance builds a new helper each time,
     * a fresh object starts with its retry still available, while a reused object keeps the flag
     * set after its first retry.
     */
    private boolean isRetried = false;

    /**
     * Returns a new object on every call rather than a shared one, so per-instance state such as
     * isRetried is not shared between callers.
     */
    public static HandShakeHelper getInstance() {
        return new HandShakeHelper();
    }

    /**
     * 注销
     *
     * @param context  上下文
     * @param ticket   身份凭证
     * @param callBack 注销回调
     */
    public void exitLogin(final Context context, String ticket, final XutilCallBack callBack) {
        try {
            // An empty ticket skips both the local clearing and the request, and the outer else
            // reports FAILED with FAILED_MSG.
            if (!StringUtils.isEmpty(ticket)) {
                //清除cookie
                HBUserAgent.getInstance().deletTicket(context);
                // The local ticket and cookie steps run before the network check, so they take
                // effect even when the device is offline and the server call is skipped.
                AuthenticationHelper.getInstance().synsCookie(context);
                if (CommonUtils.isNetworkAvailable(context)) {
                    JSONObject request = new JSONObject();
                    request.put("ticket", ticket);
                    HttpUtils.getInstance(context).jsonObject(HttpConstants.getInstance().getExitService(),
                            request,
                            new Response.Listener<JSONObject>() {
                                @Override
                                public void onResponse(JSONObject response) {
                                    HBECLog.i(TAG + " exitLogin_onResponse", "response: " + response);
                                    try {
                                        // Only a code of "200", case ignored, counts as success,
                                        // and the whole reply text goes to onSuccess; getString
                                        // throws JSONException when the reply has no "code", which
                                        // lands in the catch below.
                                        if ((response != null) && "200".equalsIgnoreCase(response.getString("code"))) {
                                            sendSuccessMessage(callBack, response.toString());
                                        } else {
                                            sendErrorMessage(context, callBack, CommonConstants.getInstance(context).getFAILED(), HttpConstants.getInstance().getExitService(),
                                                    response != null ? response.toString() : CommonConstants.getInstance(context).getNULL_VALUE());
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        sendErrorMessage(context, callBack, CommonConstants.getInstance(context).getFAILED(), HttpConstants.getInstance().getExitService(),
                                                StringUtils.getExceptionAll(e));
                                    }
                                }
                            }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    error.printStackTrace();
                                    // Transport failures of logout are reported at once and,
                                    // unlike refresh, are never retried.
                                    sendErrorMessage(context, callBack, CommonConstants.getInstance(context).getFAILED(), HttpConstants.getInstance().getExitService(),
                                            StringUtils.getExceptionAll(error));
                                }
                            });
                } else {
                    sendErrorMessage(context, callBack, CommonConstants.getInstance(context).getFAILED(), HttpConstants.getInstance().getExitService(),
                            CommonConstants.getInstance(context).getFAILED_MSG());
                }
            } else {
                sendErrorMessage(context, callBack, CommonConstants.getInstance(context).getFAILED(), HttpConstants.getInstance().getExitService(),
                        CommonConstants.getInstance(context).getFAILED_MSG());
            }
        } catch (Exception e) {
            // Catches failures while building the body or issuing the call, such as a
            // JSONException from put, and reports them against the exit service URL.
            sendErrorMessage(context, callBack, CommonConstants.getInstance(context).getFAILED(), HttpConstants.getInstance().getExitService(),
                    StringUtils.getExceptionAll(e));
        }
    }

    /**
     * 刷新凭证
     *
     * @param context  上下文
     * @param ticket   凭证
     * @param callBack 刷新回调
     */
    public void refresh(final Context context, String ticket, final XutilCallBack callBack) {
        try {
            if (StringUtils.isEmpty(ticket)) {
                // An empty ticket fails at once with AUTH_REFRESH_TICKET_ERROR and an empty URL,
                // before any request is built.
                sendErrorMessage(context, callBack, CommonConstants.getInstance(context).getAUTH_REFRESH_TICKET_ERROR(), "",
                        "refresh_ticket为空");
                return;
            }
            if (CommonUtils.isNetworkAvailable(context)) {
                try {
                    JSONObject request = new JSONObject();
                    request.put("ticket", ticket);
                    // The body carries the ticket, the app id and the uuid from AuthDataUtils;
                    // goRefresh keeps this same object, so a retry sends identical fields.
                    request.put("appId", CommonUtils.getHBAppid(context));
                    request.put("uuid", AuthDataUtils.getUUid(context));

                    goRefresh(context, callBack, request);
                } catch (Exception e) {
                    sendErrorMessage(context, callBack, CommonConstants.getInstance(context).getAUTH_REFRESH_TICKET_ERROR(), HttpConstants.getInstance().getRefresh(),
                            StringUtils.getExceptionAll(e));
                }

            } else {
                // Without a network, refresh reports the internet error code and message instead
                // of the generic refresh error.
                sendErrorMessage(context, callBack, CommonConstants.getInstance(context).getAUTH_INTERNET_ERROR(), HttpConstants.getInstance().getRefresh(),
                        CommonConstants.getInstance(context).getAUTH_INTERNET_ERROR_MSG());
            }
        } catch (Exception e) {
            sendErrorMessage(context, callBack, CommonConstants.getInstance(context).getAUTH_REFRESH_TICKET_ERROR(), HttpConstants.getInstance().getRefresh(),
                    StringUtils.getExceptionAll(e));
        }
    }

    /**
     * refresh
     *
     * @param context  上下文
     * @param callBack 刷新回调
     * @param json     json
     */
    private void goRefresh(final Context context, final XutilCallBack callBack, final JSONObject json) throws Exception {
        HBECLog.i(TAG + " refresh_request", "json: " + json);
        // The call is asynchronous: goRefresh returns once the request is handed to HttpUtils, and
        // the result reaches callBack only from one of the two listeners.
        HttpUtils.getInstance(context).jsonObject(HttpConstants.getInstance().getRefresh(),
                json,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            HBECLog.i(TAG + " refresh_onResponse", "response: " + response);
                            // Success needs both code "200" and a non-empty "ticket", and only the
                            // ticket string goes to onSuccess. For example, {"code":"200"} with no
                            // ticket makes getString throw, and the catch reports
                            // AUTH_REFRESH_TICKET_ERROR.
                            if ((response != null) && "200".equalsIgnoreCase(response.getString("code")) && !StringUtils.isEmpty(response.getString("ticket"))) {
                                sendSuccessMessage(callBack, response.getString("ticket"));//获取ticket成功
                            } else {
                                if ((response != null) && !StringUtils.isEmpty(response.getString("code"))) {
                                    // Code "801" also wipes the stored data through
                                    // AuthDataUtils.deleteAll before the error is reported; any
                                    // other non-empty code is passed on as the error code through
                                    // the String overload.
                                    if ("801".equalsIgnoreCase(response.getString("code"))) {
                                        //清除缓存（密文保存的）
                                        AuthDataUtils.deleteAll(context);
                                    }
                                    sendErrorMessage(context, callBack, response.getString("code"), HttpConstants.getInstance().getRefresh(),
                                            response.toString());
                                } else {
                                    // Reached when the reply is null or its code is empty; a null
                                    // reply is described with NULL_VALUE instead of its text.
                                    sendErrorMessage(context, callBack, CommonConstants.getInstance(context).getAUTH_REFRESH_TICKET_ERROR(),
                                            HttpConstants.getInstance().getRefresh(),
                                            response != null ? response.toString() : CommonConstants.getInstance(context).getNULL_VALUE());
                                }
                            }
                        } catch (Exception e) {
                            sendErrorMessage(context, callBack, CommonConstants.getInstance(context).getAUTH_REFRESH_TICKET_ERROR(),
                                    HttpConstants.getInstance().getRefresh(), StringUtils.getExceptionAll(e));
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Only transport-level errors reach this listener and can be retried; a
                        // reply carrying a bad code is reported once, without a retry.
                        refreshAgain(context, callBack, json, error);
                    }
                }
        );
    }

    /**
     * refresh再请求一次
     *
     * @param context  上下文
     * @param callBack 回调
     * @param json     json
     * @param error    错误
     */
    private void refreshAgain(final Context context, final XutilCallBack callBack, final JSONObject json,
                              VolleyError error) {
        // On the first failure the flag is set before resending, so a failure of the nested
        // attempt takes the else branch, which allows at most two attempts per instance; that
        // second failure reports the latest VolleyError.
        if (!isRetried) {
            isRetried = true;
            try {
                goRefresh(context, callBack, json);
            } catch (Exception e2) {
                sendErrorMessage(context, callBack, CommonConstants.getInstance(context).getAUTH_REFRESH_TICKET_ERROR(),
                        HttpConstants.getInstance().getRefresh(), StringUtils.getExceptionAll(e2));
            }
        } else {
            sendErrorMessage(context, callBack, CommonConstants.getInstance(context).getAUTH_REFRESH_TICKET_ERROR(),
                    HttpConstants.getInstance().getRefresh(), StringUtils.getExceptionAll(error));
        }
    }


    /**
     * 错误信息回调
     *
     * @param context      上下文
     * @param callBack     回调信息
     * @param errorMessage 错误码
     * @param URL          URL
     */
    private void sendErrorMessage(Context context, XutilCallBack callBack, String errorMessage, String URL, String message) {
        // Logs first, then reports to the callback if one was given, then appends the URL and
        // message to the local file if a context is present; a null callback or context just skips
        // that step.
        HBECLog.e(TAG + " sendErrorMessage_onFailure", message);
        if (callBack != null) {
            //应用层主动问题回调
            ErrorMessage data = new ErrorMessage();
            // The string code, which for refresh can be a server code such as "801", is turned
            // into a numeric code by HSUtil.getErrorCode.
            data.setErrorCode(HSUtil.getErrorCode(errorMessage));
            data.setErrorMessage(message);
            callBack.onFailure(JsonUtils.toJson(data));
        }
        if (context != null) {
            FileUtils.write_append(context, "APP:  " + "\u8bf7\u6c42url：" + URL + "\u62a5\u9519\u4fe1\u606f：" + message);
        }
    }

    /**
     * 错误信息回调
     *
     * @param context      上下文
     * @param callBack     回调信息
     * @param errorCodeMsg 错误信息
     * @param URL          URL
     */
    private void sendErrorMessage(Context context, XutilCallBack callBack, int errorCodeMsg, String URL, String message) {
        HBECLog.e(TAG + " sendErrorMessage_onFailure", message);
        if (callBack != null) {
            //应用层主动问题回调
            ErrorMessage data = new ErrorMessage();
            // Same steps as the String overload, but the numeric code goes into ErrorMessage
            // unchanged.
            data.setErrorCode(errorCodeMsg);
            data.setErrorMessage(message);
            callBack.onFailure(JsonUtils.toJson(data));
        }
        if (context != null) {
            FileUtils.write_append(context, "APP:  " + "\u8bf7\u6c42url：" + URL + "\u62a5\u9519\u4fe1\u606f：" + message);
        }
    }

    /**
     * 成功信息回调
     *
     * @param callBack 回调信息
     * @param msg      ticket或返回信息
     */
    private void sendSuccessMessage(XutilCallBack callBack, String msg) {
        // A null callback makes success silent, with nothing logged or written.
        if (callBack != null) {
            callBack.onSuccess(msg);
        }
    }
}
