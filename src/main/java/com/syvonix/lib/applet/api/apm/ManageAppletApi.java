/*
 * Serves two events that query the store server: the managed-applet list for the running applet
 * and the version list for a given appId. Both require a user id. Each builds a signed request
 * body carrying apiServer and userId extensions and posts it as JSON to a fixed path on the api
 * server. The OkHttp call is tracked in runningCalls from before it is enqueued until its callback
 * ends. Responses are parsed on OkHttp's callback thread and handed to the ICallback through
 * HANDLER. onDestroy cancels whatever calls are still tracked.
 */
package com.syvonix.lib.applet.api.apm;

import android.content.Context;

import com.syvonix.lib.applet.api.BaseApi;
import com.syvonix.lib.applet.client.FinAppConfig;
import com.syvonix.lib.applet.client.FinAppInfo;
import com.syvonix.lib.applet.client.FinAppTrace;
import com.syvonix.lib.applet.client.FinStoreConfig;
import com.syvonix.lib.applet.ext.HttpClientKt;
import com.syvonix.lib.applet.ext.JsonKt;
import com.syvonix.lib.applet.interfaces.ICallback;
import com.syvonix.lib.applet.main.AppletRuntime;
import com.syvonix.lib.applet.modules.common.CommonKt;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import com.syvonix.lib.applet.rest.model.AppletInfoReqExt;
import com.syvonix.lib.applet.rest.model.GetAppletVersionListReq;
import com.syvonix.lib.applet.rest.model.GetUserManageAppletListReq;
import com.syvonix.lib.applet.utils.HttpUtils2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Vector;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public final class ManageAppletApi extends BaseApi {

    public static final Companion Companion = new Companion();
    /**
     * A Vector because calls are added on the invoking thread and removed on OkHttp callback
     * threads.
     */
    private final Vector<Call> runningCalls = new Vector<>();

    public ManageAppletApi(@NotNull final Context context) {
        super(context);
    }

    @Override
    @NotNull
    public String[] apis() {
        return new String[]{"manageAppletGetList", "manageAppletGetVersions"};
    }

    @Override
    public void invoke(@NotNull final String event, @NotNull final JSONObject param,
                       @NotNull final ICallback callback) {
        switch (event) {
            case "manageAppletGetList":
                requestAppletList(param, callback);
                break;
            case "manageAppletGetVersions":
                requestAppletVersions(param, callback);
                break;
        }
    }

    /**
     * The target comes from param's appId; a missing key yields "" and is still sent. Only a
     * missing user id fails early.
     */
    private void requestAppletVersions(final JSONObject param, final ICallback callback) {
        FinAppTrace.d(ManageAppletApi.class.getSimpleName(),
                String.format("invoke event:%s, param:%s", "manageAppletGetVersions", param));
        FinStoreConfig finStoreConfig = AppletRuntime.INSTANCE.getFinAppInfo().getFinStoreConfig();
        final FinAppConfig finAppConfig = AppletRuntime.INSTANCE.getFinAppConfig();

        final String targetAppId = param.optString("appId");
        final String userId = finAppConfig.getUserId();

        if (userId == null || userId.length() == 0) {
            callback.onFail();
            return;
        }

        ArrayList<AppletInfoReqExt> ext = new ArrayList<>();
        final String apiServer = finStoreConfig.getApiServer();
        ext.add(new AppletInfoReqExt("apiServer", apiServer));
        ext.add(new AppletInfoReqExt("userId", userId));

        GetAppletVersionListReq body = new GetAppletVersionListReq(targetAppId, ext);
        // Runs before toJson below, so anything generateSign sets on body is serialised with it.
        body.generateSign(finStoreConfig.getSdkSecret(), finStoreConfig.getCryptType());

        // Plain concatenation with no separator added. For example, prefix "api/v1/" ends the URL
        // with "api/v1/runtime/manage/ver-list", so the server and prefix must carry their own
        // slashes.
        String requestUrl =
                finStoreConfig.getApiServer() + finStoreConfig.getApiPrefix() + "runtime/manage/ver-list";

        final Call call = HttpUtils2.newCall(HttpClientKt.addCommonHeaders(new Request.Builder().url(requestUrl),
                finStoreConfig.getSdkKey(), finStoreConfig.getFingerprint(), finStoreConfig.getCryptType())
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                        CommonKt.getGSon().toJson(body)))
                .build());

        // Tracked before enqueue so onDestroy can cancel it while the response is still pending.
        runningCalls.add(call);
        call.enqueue(new Callback() {

            @Override
            public void onFailure(@NotNull Call call, @NotNull IOException e) {
                // The failure callback is posted to HANDLER, and the call is untracked on the
                // network thread.
                HANDLER.post(new Runnable() {
                    @Override
                    public final void run() {
                        callback.onFail();
                    }
                });
                runningCalls.remove(call);
            }

            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) {
                final JSONObject result = new JSONObject();
                try {
                    ResponseBody body = response.body();
                    // The body is read once. A missing body becomes "", and new JSONObject("")
                    // throws, as does non-object or invalid JSON. The catch then leaves result
                    // empty, which later means onFail. The HTTP status is not checked, so a JSON
                    // error body still succeeds under "data".
                    String bodyString = body != null ? body.string() : null;
                    if (bodyString == null) bodyString = "";
                    result.put("data", new JSONObject(bodyString));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                HANDLER.post(new Runnable() {
                    @Override
                    public final void run() {
                        // result is empty only when parsing failed, since success always adds
                        // "data".
                        if (JsonKt.isJsonObjectEmpty(result)) {
                            callback.onFail();
                        } else {
                            callback.onSuccess(result);
                        }
                    }
                });

                runningCalls.remove(call);
            }
        });
    }

    /**
     * Uses the running applet's own appId from FinAppInfo; param is only logged.
     */
    private void requestAppletList(final JSONObject param, final ICallback callback) {
        FinAppTrace.d(ManageAppletApi.class.getSimpleName(),
                String.format("invoke event:%s, param:%s", "manageAppletGetList", param == null ? "" : param));

        FinAppInfo info = AppletRuntime.INSTANCE.getFinAppInfo();
        FinStoreConfig finStoreConfig = info.getFinStoreConfig();
        final FinAppConfig finAppConfig = AppletRuntime.INSTANCE.getFinAppConfig();

        final String appId = info.getAppId();

        // A missing applet id or user id fails before any request is built.
        if (appId == null || appId.length() == 0) {
            callback.onFail();
            return;
        }

        final String userId = finAppConfig.getUserId();
        if (userId == null || userId.length() == 0) {
            callback.onFail();
            return;
        }

        ArrayList<AppletInfoReqExt> ext = new ArrayList<>();
        ext.add(new AppletInfoReqExt("apiServer", finStoreConfig.getApiServer()));
        ext.add(new AppletInfoReqExt("userId", userId));
        GetUserManageAppletListReq body = new GetUserManageAppletListReq(appId, ext);
        body.generateSign(finStoreConfig.getSdkSecret(), finStoreConfig.getCryptType());

        String requestUrl =
                finStoreConfig.getApiServer() + finStoreConfig.getApiPrefix() + "runtime/manage/app-list";

        final Call call = HttpUtils2.newCall(HttpClientKt.addCommonHeaders(new Request.Builder().url(requestUrl),
                finStoreConfig.getSdkKey(), finStoreConfig.getFingerprint(), finStoreConfig.getCryptType())
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                        CommonKt.getGSon().toJson(body)))
                .build());

        runningCalls.add(call);
        call.enqueue(new Callback() {

            @Override
            public void onFailure(@NotNull Call call, @NotNull IOException e) {
                HANDLER.post(new Runnable() {
                    @Override
                    public final void run() {
                        callback.onFail();
                    }
                });
                runningCalls.remove(call);
            }

            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) {
                final JSONObject result = new JSONObject();
                try {
                    ResponseBody body = response.body();
                    String bodyString = body != null ? body.string() : null;
                    if (bodyString == null) bodyString = "";
                    result.put("data", new JSONObject(bodyString));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                HANDLER.post(new Runnable() {
                    @Override
                    public final void run() {
                        if (JsonKt.isJsonObjectEmpty(result)) {
                            callback.onFail();
                        } else {
                            callback.onSuccess(result);
                        }
                    }
                });

                runningCalls.remove(call);
            }
        });
    }

    /**
     * OkHttp reports a cancelled enqueued call through onFailure, so those callers still receive
     * onFail through HANDLER.
     */
    @Override
    public void onDestroy() {
        for (Call call : runningCalls) {
            call.cancel();
        }
        runningCalls.clear();
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
