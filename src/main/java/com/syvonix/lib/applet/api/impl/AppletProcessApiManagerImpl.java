/*
 * Forwards applet-process API calls to the activity that FinAppProcessClient reports as current.
 * When there is no such activity, most calls do nothing or return null, but the two WebView
 * getters call onError(0, "no applet"). WebView results arrive as JSON and are unpacked by
 * CurrentUrlCallback or UserAgentCallback. Main-process results come back through
 * MainProcessCallback.
 */
package com.syvonix.lib.applet.api.impl;

import android.content.Intent;

import com.syvonix.lib.applet.client.FinAppInfo;
import com.syvonix.lib.applet.client.FinAppProcessClient;
import com.syvonix.lib.applet.interfaces.FinCallback;
import com.syvonix.lib.applet.main.FinAppHomeActivity;
import com.syvonix.lib.applet.modules.common.CommonKt;
import com.syvonix.lib.applet.sdk.api.IAppletProcessApiManager;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AppletProcessApiManagerImpl implements IAppletProcessApiManager {

    private final FinAppHomeActivity currentHomeActivity() {
        // The cast of a null activity yields null, which every caller below checks. A non-null
        // activity that is not a FinAppHomeActivity would throw ClassCastException here.
        return (FinAppHomeActivity) FinAppProcessClient.INSTANCE.getAppletProcessActivity();
    }

    @Override
    public void callInMainProcess(@NotNull String name, @Nullable String params, @Nullable FinCallback<String> callback) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        FinAppHomeActivity activity = currentHomeActivity();
        if (activity != null) {
            // MainProcessCallback adapts the IPC callback to FinCallback. A null callback is
            // allowed, and the results are then dropped.
            activity.callInMainProcess(name, params, new MainProcessCallback(callback));
        }
    }

    @Nullable
    @Override
    public FinAppInfo getAppletInfo() {
        FinAppHomeActivity activity = currentHomeActivity();
        // Null when no applet activity is current.
        return activity != null ? activity.getMFinAppInfo() : null;
    }

    @Nullable
    @Override
    public String getCurrentAppletId() {
        FinAppHomeActivity activity = currentHomeActivity();
        return activity != null ? activity.getAppId() : null;
    }

    @Override
    public void getCurrentWebViewURL(@NotNull FinCallback<String> callback) {
        Intrinsics.checkParameterIsNotNull(callback, "callback");

        FinAppHomeActivity activity = currentHomeActivity();
        if (activity != null) {
            // The URL arrives asynchronously as JSON. CurrentUrlCallback extracts its "url" field.
            activity.getCurrentWebViewURL(new CurrentUrlCallback<String>(callback));
        } else {
            // Without an activity the caller is still answered, synchronously, with code 0.
            callback.onError(0, "no applet");
        }
    }

    @Override
    public void getCurrentWebViewUserAgent(@NotNull FinCallback<String> callback) {
        Intrinsics.checkParameterIsNotNull(callback, "callback");

        FinAppHomeActivity activity = currentHomeActivity();
        if (activity != null) {
            // The request goes through getCurrentWebViewURL, but UserAgentCallback reads the
            // "userAgent" field of the returned JSON.
            activity.getCurrentWebViewURL(new UserAgentCallback<String>(callback));
        } else {
            callback.onError(0, "no applet");
        }
    }

    @Override
    public void sendCustomEvent(@NotNull String params) {
        Intrinsics.checkParameterIsNotNull(params, "params");

        // The event travels as a broadcast carrying "event"=onCustomEvent and the raw params
        // string.
        Intent intent = new Intent("ACTION_SERVICE_SUBSCRIBE_CALLBACK_HANDLER");
        intent.putExtra("event", "onCustomEvent");
        intent.putExtra("params", params);
        FinAppHomeActivity activity = currentHomeActivity();
        if (activity != null) {
            // The broadcast is restricted to receivers holding the permission that CommonKt
            // derives from the activity. Nothing is sent without an activity.
            activity.sendBroadcast(intent, CommonKt.broadcastPermission(activity));
        }
    }

    @Override
    public void setMainProcessCallHandler(@NotNull IAppletProcessApiManager.MainProcessCallHandler mainProcessCallHandler) {
        Intrinsics.checkParameterIsNotNull(mainProcessCallHandler, "mainProcessCallHandler");

        // The handler is stored on the process-wide FinAppProcessClient singleton, not on this
        // instance.
        FinAppProcessClient.INSTANCE.setMainProcessCallHandler$finapplet_release(mainProcessCallHandler);
    }
}
