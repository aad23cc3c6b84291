/*
 * Forwards the applet's "invokeNativeViewTask" call to the activity's current page, handing over
 * the whole parameter object as a JSON string along with the callback.
 */
package com.syvonix.lib.applet.api.camera;

import com.syvonix.lib.applet.api.BaseApi;
import com.syvonix.lib.applet.container.PageView;
import com.syvonix.lib.applet.interfaces.ICallback;
import com.syvonix.lib.applet.main.FinAppHomeActivity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public final class InvokeNativeViewApi extends BaseApi {

    private static final String EVENT_INVOKE_NATIVE_VIEW_TASK = "invokeNativeViewTask";

    @NotNull
    private final FinAppHomeActivity activity;

    public InvokeNativeViewApi(@NotNull FinAppHomeActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @NotNull
    @Override
    public String[] apis() {
        return new String[]{
                EVENT_INVOKE_NATIVE_VIEW_TASK
        };
    }

    @Override
    public void invoke(@Nullable String event, @NotNull JSONObject param, @Nullable ICallback callback) {
        PageView pageView = activity.getCurrentPage();
        // With no current page the call is dropped and the callback is never invoked.
        if (pageView != null) {
            pageView.invokeNativeViewTask(param.toString(), callback);
        }
    }
}
