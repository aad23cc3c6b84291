/*
 * Lazy initializer for AppletNavigationApi's handler. It builds an AppletNavigateModuleHandler
 * from the activity and listener captured at construction, once per Lazy.
 */
package com.syvonix.lib.applet.api.apm;

import android.app.Activity;

import com.syvonix.lib.applet.api.ApiListener;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class NavigateHandlerFactory extends Lambda<AppletNavigateModuleHandler> implements Function0<AppletNavigateModuleHandler> {

    NavigateHandlerFactory(final Activity activity, final ApiListener apiListener) {
        super(0);
        this.$activity = activity;
        this.$apiListener = apiListener;
    }

    @Override
    @NotNull
    public final AppletNavigateModuleHandler invoke() {
        return new AppletNavigateModuleHandler(this.$activity, this.$apiListener);
    }

    /**
     * Captured at construction and used only when invoke runs.
     */
    final Activity $activity;
    final ApiListener $apiListener;
}
