/*
 * Stores the context and app id the database layer needs, and tears storage down. init must run
 * before anything calls getContext or getAppId, or those throw.
 */
package com.syvonix.lib.applet.a;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class AppEnvironment {
    @NotNull
    public static String appId;
    @NotNull
    public static Context context;

    @NotNull
    public static final AppEnvironment INSTANCE = new AppEnvironment();

    private AppEnvironment() {
    }

    @NotNull
    public final String getAppId() {
        String str = appId;
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appId");
        }
        return str;
    }

    public final void init(@NotNull Context context, @NotNull String appId) {
        AppEnvironment.context = context;
        AppEnvironment.appId = appId;
    }

    @NotNull
    public final Context getContext() {
        Context context = AppEnvironment.context;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
        }
        return context;
    }

    public final void shutdown() {
        // Releasing storage first drops this thread's cached insert statement before the database
        // it was compiled on is closed.
        LocalStorage.Companion.release();
        AppDatabaseHelper.Companion.closeDatabase();
    }
}
