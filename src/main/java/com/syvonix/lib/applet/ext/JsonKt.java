/*
 * Converts a JSONArray into a List, and tests a JSONObject for emptiness by its key count.
 */
package com.syvonix.lib.applet.ext;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonKt {
    @Nullable
    public static final <T> List<T> list(@Nullable JSONArray $this$toList) {
        // A null array gives null, while an empty array gives an empty list.
        if (null == $this$toList) return null;

        List<T> list = new ArrayList<>();

        if ($this$toList.length() < 1) return list;

        int length = $this$toList.length();

        for (int index = 0; index < length; index++) {
            Object element;
            try {
                element = $this$toList.get(index);
            } catch (JSONException e) {
                // JSONException is checked; sneakyThrow rethrows it unchanged, without wrapping it
                // or declaring it here.
                throw sneakyThrow(e);
            }
            // Elements are cast to T unchecked, so a wrong T surfaces only where the caller reads
            // the element.
            if (null != element) list.add((T) element);
        }

        return list;
    }

    public static final boolean isJsonObjectEmpty(@NotNull JSONObject $this$isEmpty) {
        return $this$isEmpty.length() < 1;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original exception escapes as is. The RuntimeException
        // return type only lets callers write throw.
        throw (T) thrown;
    }
}
