/*
 * Handles applet-to-applet navigation: opening another applet in two ways, returning to the applet
 * that opened this one, and closing the current one. Each request first checks the JSON param and
 * runtime state read from AppletRuntime. It then passes an IpcServerApi action to
 * apiListener.callIpcServer, and that action reports through the ICallback. Closing and returning
 * both send the hosting activity's task to the back instead of finishing it. A Gson built lazily
 * on first use serialises start params and parses extraData.
 */
package com.syvonix.lib.applet.api.apm;

import android.app.Activity;
import android.content.Intent;
import android.os.RemoteException;
import android.text.TextUtils;

import com.syvonix.lib.applet.api.ApiListener;
import com.syvonix.lib.applet.client.FinAppInfo;
import com.syvonix.lib.applet.client.FinAppTrace;
import com.syvonix.lib.applet.ext.JsonKt;
import com.syvonix.lib.applet.interfaces.ICallback;
import com.syvonix.lib.applet.ipc.IpcServerApi;
import com.syvonix.lib.applet.main.AppletRuntime;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public final class AppletNavigateModuleHandler {

    public static final Companion Companion = new Companion();
    private final Activity activity;
    private final ApiListener apiListener;
    /**
     * Holds the Gson that GsonFactory builds on the first getGson call; later calls reuse it.
     */
    private final Lazy gsonDelegate;

    public AppletNavigateModuleHandler(@NotNull final Activity activity, @NotNull final ApiListener apiListener) {
        this.activity = activity;
        this.apiListener = apiListener;
        this.gsonDelegate = LazyKt.lazy(GsonFactory.instance);
    }

    /**
     * Only a non-OK result code produces a callback (onCancel). With RESULT_OK no callback method
     * is called here, and requestCode and data are not read.
     */
    public final void handleActivityResult(int requestCode, int resultCode, @Nullable final Intent data,
                                           @NotNull final ICallback callback) {
        if (resultCode != Activity.RESULT_OK) {
            callback.onCancel();
        }
    }

    public final void closeApp(@NotNull final ICallback callback) {
        FinAppTrace.e("invoke mini-close");
        // Passing true moves the task back even when this activity is not its root; the activity
        // itself stays alive.
        this.activity.moveTaskToBack(true);
        callback.onSuccess(null);
    }

    public final void navigateBack(@NotNull final JSONObject param, @NotNull final ICallback callback) {
        FinAppTrace.d("AppletNavigateModuleHandler",
                String.format("invoke event:%s, param:%s", "navigateBackMiniProgram", param));
        // An empty param fails before the recorded origin is looked at.
        if (JsonKt.isJsonObjectEmpty(param)) {
            callback.onFail();
            return;
        }
        // fromAppId names the applet recorded as the origin; a null, empty or whitespace-only id
        // leaves nothing to return to, so the request fails.
        String fromAppId = AppletRuntime.INSTANCE.getFinAppInfo().getFromAppId();
        if (fromAppId == null || StringsKt.isBlank(fromAppId)) {
            FinAppTrace.d("AppletNavigateModuleHandler", "navigateBackMiniProgram fromAppId is " + fromAppId);
            callback.onFail();
            return;
        }

        final Object extraData = param.opt("extraData");
        final String fromAppId1 = fromAppId;
        final ICallback callback1 = callback;
        apiListener.callIpcServer("navigateBackApp", new Function1() {
            @Nullable
            public Void execute(@NotNull final IpcServerApi receiver) {
                try {
                    AppletRuntime runtime = AppletRuntime.INSTANCE;
                    String currentAppId = runtime.getCurrentApplet().getAppId();
                    String extraDataJson;
                    // An absent extraData is sent as "{}". Any present value is sent as its
                    // toString text, so a JSONObject goes as its JSON and the number 5 as "5".
                    if (extraData == null || (extraDataJson = extraData.toString()) == null) {
                        extraDataJson = "{}";
                    }
                    receiver.navigateBackApp(currentAppId, extraDataJson, fromAppId1);
                    // Resets the recorded origin only after the IPC call returned without a
                    // RemoteException.
                    runtime.getFinAppInfo().setFromAppId(null);
                    callback1.onSuccess(null);
                    // Success is reported first, then the task moves to the back.
                    activity.moveTaskToBack(true);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    callback.onFail();
                }
                return null;
            }

            @Override
            public Object invoke(Object o) {
                return execute((IpcServerApi) o);
            }
        });

    }

    /**
     * Opens another applet, passing the info string on unchanged. It needs a non-empty appId that
     * differs from the running applet's id and a non-empty info; otherwise it calls onFail and
     * makes no IPC call.
     */
    public final void goToMiniProgram(@NotNull final JSONObject param, @NotNull final ICallback callback) {
        FinAppTrace.d("AppletNavigateModuleHandler",
                String.format("invoke event:%s, param:%s", "navigateToMiniProgram", param));
        if (JsonKt.isJsonObjectEmpty(param)) {
            callback.onFail();
            return;
        }
        String appId = param.optString("appId");
        if (appId.length() == 0) {
            callback.onFail();
            return;
        }
        String currentAppId = AppletRuntime.INSTANCE.getCurrentApplet().getAppId();
        // Navigating to the applet that is already running is rejected.
        if (appId.equals(currentAppId)) {
            callback.onFail();
            return;
        }
        final String info = param.optString("info");
        // optString returns "" for a missing key, and TextUtils.isEmpty treats "" and null alike.
        if (TextUtils.isEmpty(info)) {
            callback.onFail();
        } else {
            apiListener.callIpcServer("navigateToApp", new NavigateToAppAction(appId, info, callback));
        }
    }

    /**
     * Opens another applet with start params built from path, query and extraData, after the same
     * appId checks as goToMiniProgram.
     */
    public final void navigateToMiniProgram(@NotNull final JSONObject param, @NotNull final ICallback callback) {
        FinAppTrace.d("AppletNavigateModuleHandler",
                String.format("invoke event:%s, param:%s", "navigateToMiniProgram", param));
        if (JsonKt.isJsonObjectEmpty(param)) {
            callback.onFail();
            return;
        }
        final String appId = param.optString("appId");
        if (appId.length() == 0) {
            callback.onFail();
            return;
        }
        final String currentAppId = AppletRuntime.INSTANCE.getCurrentApplet().getAppId();
        if (appId.equals(currentAppId)) {
            callback.onFail();
            return;
        }
        final String pathWithQuery = param.optString("path");
        Map<String, String> map = new HashMap();
        // Splits the path at its first "?". For example, "pages/a?x=1&y=2" gives path "pages/a"
        // and query "x=1&y=2". Without a "?", the whole string is the path and no query key is
        // stored, so map.get("query") is null.
        map.put("path", StringsKt.substringBefore(pathWithQuery, "?", pathWithQuery));
        String queryStr = StringsKt.substringAfter(pathWithQuery, "?", "");
        if (queryStr.length() > 0) {
            map.put("query", queryStr);
        }
        JsonObject options = new JsonObject();
        options.add("appId", new JsonPrimitive(appId));
        Object extraData = param.opt("extraData");
        if (extraData != null) {
            // extraData goes through its toString text into a Gson JsonElement so it can sit
            // inside the Gson JsonObject options.
            options.add("extraData", getGson().fromJson(extraData.toString(), JsonElement.class));
        }
        String envVersion = param.optString("envVersion");
        // envVersion is read but not applied to the start params
        envVersion.length();
        final FinAppInfo.StartParams startParams = new FinAppInfo.StartParams((String) map.get("path"), (String) map.get("query"), null, options);
        final String str = currentAppId;
        final ICallback callback1 = callback;
        apiListener.callIpcServer("navigateToApp", new Function1() {
            @Nullable
            public Void execute(@NotNull final IpcServerApi receiver) {
                try {
                    String apiServer = AppletRuntime.INSTANCE.getFinAppInfo().getFinStoreConfig().getApiServer();
                    if (TextUtils.isEmpty(apiServer)) {
                        // With no api server configured, the plain navigateToApp call is used;
                        // otherwise the configured server is passed as the first argument.
                        // StartParams goes as JSON text either way.
                        receiver.navigateToApp(appId, getGson().toJson(startParams), str);
                    } else {
                        receiver.navigateToAppWithApiServer(apiServer, appId, getGson().toJson(startParams), str);
                    }
                    // Reached only when the IPC call returned normally.
                    callback1.onSuccess(null);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    callback.onFail();
                }
                return null;
            }

            @Override
            public Object invoke(Object o) {
                return execute((IpcServerApi) o);
            }
        });
    }

    private Gson getGson() {
        return (Gson) this.gsonDelegate.getValue();
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
