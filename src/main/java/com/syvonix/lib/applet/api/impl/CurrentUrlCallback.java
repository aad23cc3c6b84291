/*
 * Turns the JSON string a WebView returns for the current page into a plain URL for a FinCallback.
 * It reads only the "url" member and passes its text to onSuccess, or null.
 */
package com.syvonix.lib.applet.api.impl;

import com.syvonix.lib.applet.interfaces.FinCallback;
import com.syvonix.lib.applet.modules.common.CommonKt;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.tencent.smtt.sdk.ValueCallback;

import org.jetbrains.annotations.Nullable;

final class CurrentUrlCallback<T> implements ValueCallback<String> {

    /**
     * Receives the result; it is held raw and is not type-checked against T.
     */
    final FinCallback callback;

    @Override
    public final void onReceiveValue(@Nullable String value) {
        // Parses with the shared Gson instance from CommonKt. The value must be a JSON object.
        JsonObject jsonObject = CommonKt.getGSon().fromJson(value, JsonObject.class);
        FinCallback callback = this.callback;
        JsonElement jsonElement = jsonObject.get("url");
        JsonPrimitive jsonPrimitive = null;
        if (jsonElement != null) {
            // Non-primitive values, such as an object or an array under "url", are treated as
            // absent.
            if (!(jsonElement.isJsonPrimitive())) {
                jsonElement = null;
            }
            if (jsonElement != null) {
                jsonPrimitive = jsonElement.getAsJsonPrimitive();
            }
        }

        // For example, {"url":"a"} yields "a", while {"url":{}} or {} yields null. onSuccess is
        // called in every case that parses.
        callback.onSuccess((jsonPrimitive != null) ? jsonPrimitive.getAsString() : null);
    }

    CurrentUrlCallback(FinCallback callback) {
        this.callback = callback;
    }
}
