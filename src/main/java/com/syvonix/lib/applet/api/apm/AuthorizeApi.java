/*
 * Answers the "authorize" event by reporting success at once. It does not read param and does not
 * prompt for anything.
 */
package com.syvonix.lib.applet.api.apm;

import android.app.Activity;

import com.syvonix.lib.applet.api.BaseApi;
import com.syvonix.lib.applet.interfaces.ICallback;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public final class AuthorizeApi extends BaseApi {

    public static final Companion Companion = new Companion();

    public AuthorizeApi(@NotNull final Activity activity) {
        super(activity);
    }

    @Override
    @NotNull
    public String[] apis() {
        return new String[]{"authorize"};
    }

    @Override
    public void invoke(@NotNull final String event, @NotNull final JSONObject param,
                       @NotNull final ICallback callback) {
        // Any other event name is ignored and the callback is not called.
        switch (event) {
            case "authorize":
                authorize(param, callback);
        }
    }

    private void authorize(final JSONObject param, final ICallback callback) {
        // Always succeeds, with a null result.
        callback.onSuccess(null);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
