/*
 * Supplies the tab index for TabBarApi's index-based events as a Kotlin Function0, reading the
 * request JSON only when invoked.
 */
package com.syvonix.lib.applet.api.ui;

import com.syvonix.lib.applet.interfaces.ICallback;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

// Reads the "index" parameter, failing the callback when it is absent.
final class IndexGetter extends Lambda<Integer> implements Function0<Integer> {
    final JSONObject param;
    final ICallback callback;

    @Override
    @Nullable
    public final Integer invoke() {
        try {
            if (param.has("index")) {
                // getInt coerces numeric strings, so {"index": "2"} yields 2; a non-numeric value
                // throws JSONException, which is rethrown unchecked.
                return param.getInt("index");
            }
            callback.onFail();
            // Null tells the caller that the failure has already been reported, so it should not
            // answer the callback again.
            return null;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    IndexGetter(JSONObject param, ICallback callback) {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
        this.param = param;
        this.callback = callback;
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
