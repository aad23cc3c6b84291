/*
 * Provides the applet API by forwarding each call to shared singletons. FinAppClient receives the
 * registered handlers and callbacks, and its finAppManager handles applet records, storage paths,
 * starting and searching. FinAppProcessPool and FinAppProcessClient reach applets that run in
 * their own processes. Calls aimed at a running applet go through runOnProcess with two lambdas:
 * one makes the IPC request, the other runs when no process matches. Their IPC outcomes are turned
 * into FinCallback onSuccess or onError codes. When finAppManager is null, the manager-backed
 * calls do nothing or return null, an empty list or false.
 */
package com.syvonix.lib.applet.api.impl

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import com.syvonix.lib.applet.anim.Anim
import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.client.FinAppTrace
import com.syvonix.lib.applet.db.entity.FinApplet
import com.syvonix.lib.applet.interfaces.FinCallback
import com.syvonix.lib.applet.ipc.BitmapCallback
import com.syvonix.lib.applet.ipc.FinAppProcessClient
import com.syvonix.lib.applet.ipc.FinAppProcessPool
import com.syvonix.lib.applet.ipc.IpcCallback
import com.syvonix.lib.applet.modules.callback.FinSimpleCallback
import com.syvonix.lib.applet.modules.common.broadcastPermission
import com.syvonix.lib.applet.modules.common.getGSon
import com.syvonix.lib.applet.modules.webview.WebViewCookieManager
import com.syvonix.lib.applet.sdk.api.IAppletApiManager
import com.syvonix.lib.applet.sdk.api.IAppletHandler
import com.syvonix.lib.applet.sdk.api.IAppletLifecycleCallback
import com.syvonix.lib.applet.sdk.model.ParsedAppletInfo
import com.syvonix.lib.applet.sdk.model.SearchAppletRequest
import com.syvonix.lib.applet.sdk.model.SearchAppletResponse
import com.syvonix.lib.applet.sdk.model.StartAppletDecryptRequest
import com.google.gson.JsonObject

/**
 * The only instance state is the lazily created cookie manager. Every setter writes into a
 * FinAppClient field, so a later call replaces the earlier value for every user of FinAppClient.
 */
class AppletApiManagerImpl : IAppletApiManager {

    /**
     * Built on first use only, which happens when a cookie is set or removed for an appId with no
     * process in the pool. It is read through the cookieManager getter below.
     */
    private val cookieManagerLazy by lazy {
        WebViewCookieManager()
    }

    /**
     * The handler is stored globally rather than on this instance. Calling again overwrites the
     * previous handler.
     */
    override fun setAppletHandler(appletHandler: IAppletHandler) {
        FinAppClient.appletHandler = appletHandler
    }

    override fun setAppletLifecycleCallback(appletLifecycleCallback: IAppletLifecycleCallback) {
        FinAppClient.appletLifecycleCallback = appletLifecycleCallback
    }

    override fun setAppletSessionCallback(appletSessionCallback: IAppletApiManager.AppletSessionCallback) {
        FinAppClient.appletSessionCallback = appletSessionCallback
    }

    override fun setAppletProcessCallHandler(appletProcessCallHandler: IAppletApiManager.AppletProcessCallHandler) {
        FinAppClient.appletProcessCallHandler = appletProcessCallHandler
    }

    override fun getAppletInfo(appId: String): FinAppInfo? {
        return FinAppClient.finAppManager?.getAppInfo(appId)
    }

    override fun getAppletSourcePath(context: Context, appId: String): String? {
        // A blank appId, meaning empty or whitespace only, returns null without asking the
        // manager. getAppletTempPath below applies the same guard.
        if (appId.isBlank()) return null
        return FinAppClient.finAppManager?.getAppletSourcePath(context, appId)
    }

    override fun getAppletTempPath(context: Context, appId: String): String? {
        if (appId.isBlank()) return null
        return FinAppClient.finAppManager?.getAppletTempPath(context, appId)
    }

    override fun getUsedApplet(appId: String): FinApplet? {
        return FinAppClient.finAppManager?.getUsedApplet(appId)
    }

    override fun getUsedApplets(): List<FinApplet> {
        // A null manager yields an empty list instead of null, so callers can iterate without a
        // check.
        return FinAppClient.finAppManager?.usedApplets ?: emptyList()
    }

    override fun isUsedApplet(appId: String): Boolean {
        return FinAppClient.finAppManager?.isUsedApplet(appId) ?: false
    }

    override fun removeUsedApplet(appId: String) {
        FinAppClient.finAppManager?.removeUsedApplet(appId)
    }

    override fun removeAllUsedApplets() {
        // This is an alias for clearApplets, so it also finishes every running applet, not only
        // the stored records.
        clearApplets()
    }

    override fun clearApplets() {
        // Running applets are finished first, and then the manager's stored applets are cleared.
        // The finish step runs even when finAppManager is null.
        finishAllRunningApplets()
        FinAppClient.finAppManager?.clearApplets()
    }

    override fun finishAllRunningApplets() {
        FinAppProcessClient.finishAllRunningApplets()
    }

    override fun finishRunningApplet(appId: String) {
        FinAppProcessClient.finishRunningApplet(appId)
    }

    override fun closeApplet(appId: String) {
        // Does nothing when the pool holds no process for appId.
        FinAppProcessPool.getProcess(appId)?.let { FinAppProcessClient.closeApplet(it) }
    }

    override fun closeApplets() {
        // Closes each process the pool returns at the moment of the call.
        FinAppProcessPool.getProcesses().forEach {
            FinAppProcessClient.closeApplet(it)
        }
    }

    override fun getFinAppProcessId(appId: String): Int? {
        // Returns null when no process is registered for appId. setCookie and removeCookie use
        // that null to choose between the local and the broadcast path.
        return FinAppProcessPool.getProcess(appId)?.getProcessId()
    }

    override fun getCurrentAppletId(): String? {
        return FinAppProcessPool.getCurrentAppletId()
    }

    override fun startApplet(context: Context, appId: String) {
        FinAppClient.finAppManager?.startApp(context, appId)
    }

    override fun startApplet(context: Context, appId: String, startParams: Map<String, String>) {
        // The named argument passes startParams while the parameters it skips keep their defaults
        // in startApp.
        FinAppClient.finAppManager?.startApp(context, appId, startParams = startParams)
    }

    override fun startApplet(context: Context, appId: String, integer: Int?, params: FinAppInfo.StartParams?) {
        FinAppClient.finAppManager?.startApp(context, appId, integer, params)
    }

    override fun startApplet(
        context: Context,
        apiServer: String,
        appId: String,
        integer: Int?,
        params: FinAppInfo.StartParams?
    ) {
        // Unlike the other overloads, this one passes an explicit apiServer ahead of appId.
        FinAppClient.finAppManager?.startApp(context, apiServer, appId, integer, params)
    }

    override fun startApplet(context: Context, startAppletDecryptRequest: StartAppletDecryptRequest) {
        FinAppClient.finAppManager?.startApplet(context, startAppletDecryptRequest)
    }

    override fun searchApplet(
        searchAppletRequest: SearchAppletRequest,
        callback: FinCallback<SearchAppletResponse>
    ) {
        FinAppClient.finAppManager?.searchApplets(searchAppletRequest, callback)
    }

    override fun getCurrentWebViewUserAgent(callback: FinCallback<String>) {
        // The flow runs in order: take the current applet id, find its process, then ask that
        // process for its WebView info. Failure, a missing process and no current applet all
        // report code 0, and cancel reports -1.
        getCurrentAppletId()?.let { appId ->
            FinAppProcessClient.runOnProcess(appId, {
                FinAppProcessClient.getCurrentWebViewInfo(it, object : IpcCallback.Stub() {

                    override fun onFailure(code: Int, message: String?) {
                        FinAppTrace.d("getCurrentWebViewUserAgent:fail : ${it.getAppId()}")
                        callback.onError(0, "failed")
                    }

                    override fun onSuccess(result: String?) {
                        FinAppTrace.d("getCurrentWebViewUserAgent:success : ${it.getAppId()}")
                        // The reply is parsed as a JSON object and only the userAgent key is read.
                        // For example, {"userAgent":"A","url":"B"} yields "A". A missing key or a
                        // non-primitive value (object, array or JSON null) yields null, which is
                        // still passed to onSuccess.
                        val userAgent = getGSon().fromJson(result, JsonObject::class.java).get("userAgent")?.let { json ->
                            if (json.isJsonPrimitive) json else null
                        }?.asString
                        callback.onSuccess(userAgent)
                    }

                    override fun onCancel() {
                        FinAppTrace.d("getCurrentWebViewUserAgent:cancel : ${it.getAppId()}")
                        callback.onError(-1, "canceled")
                    }
                })
            }, {
                FinAppTrace.d("getCurrentWebViewUserAgent, no applet process matched! $appId")
                callback.onError(0, "no applet process")
            })
        } ?: kotlin.run {
            callback.onError(0, "no applet running")
        }
    }

    override fun getCurrentWebViewURL(callback: FinCallback<String>) {
        // The id is kept in a local so the no-applet message can include it.
        val currentAppletId = getCurrentAppletId()
        currentAppletId?.let { appId ->
            FinAppProcessClient.runOnProcess(appId, {
                FinAppProcessClient.getCurrentWebViewInfo(it, object : IpcCallback.Stub() {

                    override fun onFailure(code: Int, message: String?) {
                        FinAppTrace.d("getCurrentWebViewURL:fail : ${it.getAppId()}")
                        callback.onError(0, "failed")
                    }

                    override fun onSuccess(result: String?) {
                        FinAppTrace.d("getCurrentWebViewURL:success : ${it.getAppId()}")
                        // Same parsing as the user agent, but reads the url key. For {"url":"B"}
                        // the callback receives "B".
                        val url = getGSon().fromJson(result, JsonObject::class.java).get("url")?.let { json ->
                            if (json.isJsonPrimitive) json else null
                        }?.asString
                        callback.onSuccess(url)
                    }

                    override fun onCancel() {
                        FinAppTrace.d("getCurrentWebViewURL:cancel : ${it.getAppId()}")
                        callback.onError(-1, "canceled")
                    }
                })
            }, {
                FinAppTrace.d("getCurrentWebViewURL, no applet process matched! $appId")
                callback.onError(0, "no applet process")
            })
        } ?: kotlin.run {
            callback.onError(0, "no applet running : $currentAppletId")
        }
    }

    override fun parseAppletInfoFromWXQrCode(
        qrCode: String,
        apiServer: String,
        callback: FinSimpleCallback<ParsedAppletInfo>
    ) {
        FinAppClient.finAppManager?.parseAppletInfoFromWXQrCode(qrCode, apiServer, callback)
    }

    override fun getAppletUserDataPath(context: Context, appId: String): String? {
        return FinAppClient.finAppManager?.getAppletUserDataPath(context, appId)
    }

    override fun callJS(appId: String, funcName: String?, funcParams: String?, webViewId: Int, callback: FinCallback<String>) {
        // Error codes differ from the WebView getters: failure is -1, cancel is -2 and a missing
        // process is 0. The IPC failure code and message are not passed on.
        FinAppProcessClient.runOnProcess(appId, {
            FinAppProcessClient.callJS(it, funcName, funcParams, webViewId, object : IpcCallback.Stub() {
                override fun onFailure(code: Int, message: String?) {
                    callback.onError(-1, "Call js function failed!")
                }

                override fun onSuccess(result: String?) {
                    // A null script result is delivered as an empty string, so onSuccess never
                    // receives null here.
                    callback.onSuccess(result ?: "")
                }

                override fun onCancel() {
                    callback.onError(-2, "canceled")
                }
            })
        }, {
            FinAppTrace.d("callJS, no applet process matched! $appId")
            callback.onError(0, "no applet process")
        })
    }

    override fun captureAppletPicture(appId: String, callback: FinCallback<Bitmap>) {
        FinAppProcessClient.runOnProcess(appId, {
            FinAppProcessClient.captureAppletPicture(it, object : BitmapCallback.Stub() {
                override fun onResult(bitmap: Bitmap?) {
                    // A null bitmap from the applet process is reported as error -1.
                    bitmap?.let {
                        callback.onSuccess(it)
                    } ?: callback.onError(-1, "Capture bitmap failed")
                }
            })
        }, {
            FinAppTrace.d("callJS, no applet process matched! $appId")
            callback.onError(0, "no applet process")
        })
    }

    override fun sendCustomEvent(appId: String, params: String) {
        FinAppProcessClient.runOnProcess(appId, {
            // Sends the onCustomEvent event to that one applet's process with 0 as the fourth
            // argument. Its outcomes are only logged, because this overload has no callback.
            FinAppProcessClient.sendEvent(it, "onCustomEvent", params, 0, object : IpcCallback.Stub() {
                override fun onFailure(code: Int, message: String?) {
                    FinAppTrace.d("sendCustomEvent:fail : ${it.getAppId()}")
                }

                override fun onSuccess(result: String?) {
                    FinAppTrace.d("sendCustomEvent:success : ${it.getAppId()}")
                }

                override fun onCancel() {
                    FinAppTrace.d("sendCustomEvent:cancel : ${it.getAppId()}")
                }
            })
        }, {
            FinAppTrace.d("sendCustomEvent, no applet process matched! $appId")
        })
    }

    /**
     * The callback is optional. Each outcome, including a missing process, is reported only when a
     * callback was given.
     */
    override fun callInAppletProcess(appId: String, name: String, params: String?, callback: FinCallback<String>?) {
        FinAppProcessClient.runOnProcess(appId, {
            FinAppProcessClient.callInAppletProcess(it, name, params, object : IpcCallback.Stub() {
                override fun onFailure(code: Int, message: String?) {
                    FinAppTrace.d("callInAppletProcess:fail : ${it.getAppId()}")
                    // Failure reports code 0, the same as a missing process, so the two cannot be
                    // told apart by code.
                    callback?.onError(0, "failure")
                }

                override fun onSuccess(result: String?) {
                    FinAppTrace.d("callInAppletProcess:success : ${it.getAppId()}")
                    callback?.onSuccess(result)
                }

                override fun onCancel() {
                    FinAppTrace.d("callInAppletProcess:cancel : ${it.getAppId()}")
                    callback?.onError(-1, "cancel")
                }
            })
        }, {
            FinAppTrace.d("callInAppletProcess, no applet process matched! $appId")
            callback?.onError(0, "no applet process")
        })
    }

    override fun setCookie(context: Context, appId: String, url: String, cookie: String) {
        // Without a running applet process the cookie is set here, otherwise the applet process is told by broadcast
        val appProcess = getFinAppProcessId(appId)
        if (appProcess == null) {
            cookieManager.setCookie(url, cookie)
        } else {
            // The action carries the appId as a suffix, so it targets receivers registered for
            // that applet's action. The extras repeat appId along with the url and cookie.
            Intent("ACTION_SERVICE_SUBSCRIBE_COOKIE_SET.$appId").apply {
                putExtra("appId", appId)
                putExtra("url", url)
                putExtra("cookie", cookie)
            }.also {
                // The broadcast is restricted to receivers holding the permission returned by
                // broadcastPermission(context).
                context.sendBroadcast(it, broadcastPermission(context))
            }
        }
    }

    override fun removeCookie(context: Context, appId: String, url: String) {
        // Mirrors setCookie. Locally it removes the cookie for the url; otherwise it broadcasts
        // the appId-suffixed remove action without a cookie extra.
        val appProcess = getFinAppProcessId(appId)
        if (appProcess == null) {
            cookieManager.removeCookie(url)
        } else {
            Intent("ACTION_SERVICE_SUBSCRIBE_COOKIE_REMOVE.$appId").apply {
                putExtra("appId", appId)
                putExtra("url", url)
            }.also {
                context.sendBroadcast(it, broadcastPermission(context))
            }
        }
    }

    override fun sendCustomEvent(context: Context, params: String) {
        // Unlike the appId overload, which reaches one process over IPC, this overload broadcasts
        // one action with no appId. It reaches every permitted receiver registered for that
        // action.
        Intent("ACTION_SERVICE_SUBSCRIBE_CALLBACK_HANDLER").apply {
            putExtra("event", "onCustomEvent")
            putExtra("params", params)
        }.also { intent ->
            context.sendBroadcast(intent, broadcastPermission(context))
        }
    }

    /**
     * The getter only returns the lazy delegate's value, so the WebViewCookieManager is still
     * created on first access.
     */
    private val cookieManager get() =
        cookieManagerLazy

    override fun setActivityTransitionAnim(anim: Anim) {
        // The fully qualified name calls the top-level function in the anim package. An
        // unqualified call would resolve to this member and recurse into itself.
        com.syvonix.lib.applet.anim.setActivityTransitionAnim(anim)
    }
}
