/*
 * Turns the JSON string a WebView returns into a user-agent string for a FinCallback. It reads
 * only the "userAgent" member, and onSuccess receives its text or null.
 */
package com.syvonix.lib.applet.api.impl;

import com.syvonix.lib.applet.interfaces.FinCallback;
import com.syvonix.lib.applet.modules.common.CommonKt;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.tencent.smtt.sdk.ValueCallback;

import org.jetbrains.annotations.Nullable;

final class UserAgentCallback<T> implements ValueCallback<String> {

    /**
     * Stored without a type check against T.
     */
    final FinCallback callback;

    @Override
    public final void onReceiveValue(@Nullable String value) {
        // Parsed with the shared Gson from CommonKt. The value has to be a JSON object.
        JsonObject jsonObject = CommonKt.getGSon().fromJson(value, JsonObject.class);
        FinCallback callback = this.callback;
        // Only the "userAgent" key is read. Any other fields in the JSON, such as "url", are
        // ignored.
        JsonElement jsonElement = jsonObject.get("userAgent");
        JsonPrimitive jsonPrimitive = null;
        if (jsonElement != null) {
            if (!(jsonElement.isJsonPrimitive())) {
                jsonElement = null;
            }
            if (jsonElement != null) {
                jsonPrimitive = jsonElement.getAsJsonPrimitive();
            }
        }
        // For example, {"userAgent":"ua"} yields "ua", while a missing or non-primitive
        // "userAgent" yields null.
        callback.onSuccess((jsonPrimitive != null) ? jsonPrimitive.getAsString() : null);
    }

    UserAgentCallback(FinCallback callback) {
        this.callback = callback;
    }
}
