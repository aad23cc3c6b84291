/*
 * Exposes the navigation events to the applet bridge and dispatches each one to an
 * AppletNavigateModuleHandler. NavigateHandlerFactory creates that handler on first use. apis
 * lists the accepted names, invoke routes by name, and activity results go to the same handler.
 */
package com.syvonix.lib.applet.api.apm;

import android.app.Activity;
import android.content.Intent;

import com.syvonix.lib.applet.api.ApiListener;
import com.syvonix.lib.applet.api.BaseApi;
import com.syvonix.lib.applet.interfaces.ICallback;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public final class AppletNavigationApi extends BaseApi {

    /**
     * Lazy, so the handler and its Gson are not built until an event or activity result arrives.
     */
    private final Lazy navigateHandler;

    public AppletNavigationApi(@NotNull final Activity activity, @NotNull final ApiListener apiListener) {
        super(activity);
        this.navigateHandler = LazyKt.lazy(new NavigateHandlerFactory(activity, apiListener));
    }

    public static final Companion Companion = new Companion();

    @Override
    @NotNull
    public String[] apis() {
        return new String[]{"navigateToMiniProgram", "navigateBackMiniProgram", "goToMiniProgram", "close", "exitMiniProgram"};
    }

    @Override
    public void invoke(@NotNull final String event, @NotNull final JSONObject param,
                       @NotNull final ICallback callback) {
        // "close" and "exitMiniProgram" both close the applet. A name matching no case leaves the
        // callback uncalled.
        switch (event) {
            case "navigateToMiniProgram":
                getNavigateHandler().navigateToMiniProgram(param, callback);
                break;
            case "navigateBackMiniProgram":
                getNavigateHandler().navigateBack(param, callback);
                break;
            case "goToMiniProgram":
                getNavigateHandler().goToMiniProgram(param, callback);
                break;
            case "close":
            case "exitMiniProgram":
                getNavigateHandler().closeApp(callback);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @NotNull final Intent data,
                                 @NotNull final ICallback callback) {
        // Builds the handler here if no event has done so yet; it calls only onCancel, and only
        // for a non-OK result.
        getNavigateHandler().handleActivityResult(requestCode, resultCode, data, callback);
    }

    private AppletNavigateModuleHandler getNavigateHandler() {
        return (AppletNavigateModuleHandler) this.navigateHandler.getValue();
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
