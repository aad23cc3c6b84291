/*
 * Lifecycle callback that ignores every event. Each of its six methods only checks that appId is
 * non-null, so it can be installed wherever a non-null callback is required.
 */
package com.syvonix.lib.applet.api.impl;

import com.syvonix.lib.applet.sdk.api.IAppletLifecycleCallback;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class EmptyLifecycleCallback implements IAppletLifecycleCallback {

    @Override
    public void onCreate(@NotNull String appId) {
        // Throws on a null appId, the same as every other method here. Otherwise the event is
        // dropped.
        Intrinsics.checkParameterIsNotNull(appId, "appId");
    }

    @Override
    public void onDestroy(@NotNull String appId) {
        Intrinsics.checkParameterIsNotNull(appId, "appId");
    }

    @Override
    public void onPause(@NotNull String appId) {
        Intrinsics.checkParameterIsNotNull(appId, "appId");
    }

    @Override
    public void onResume(@NotNull String appId) {
        Intrinsics.checkParameterIsNotNull(appId, "appId");
    }

    @Override
    public void onStart(@NotNull String appId) {
        Intrinsics.checkParameterIsNotNull(appId, "appId");
    }

    @Override
    public void onStop(@NotNull String appId) {
        Intrinsics.checkParameterIsNotNull(appId, "appId");
    }
}
