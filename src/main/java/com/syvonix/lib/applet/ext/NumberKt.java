/*
 * Null-tolerant helpers on numbers: dp-to-pixel conversion through Anko's dip, comparisons that
 * define how null compares, defaults for null, and a prefix test on the decimal text.
 */
package com.syvonix.lib.applet.ext;

import android.content.Context;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NumberKt {
    public static final int toPixels(@NotNull Number $this$dp2pixels, @NotNull Context context) {
        return org.jetbrains.anko.DimensionsKt.dip(context, $this$dp2pixels.floatValue());
    }

    /**
     * Null gives false here, while isLessThanOrNull below treats null the other way, as true.
     */
    public static final boolean isGreaterThan(@Nullable Integer $this$isGreaterThan, int another) {
        return null != $this$isGreaterThan && $this$isGreaterThan.intValue() > another;
    }

    public static final boolean isLessThanOrNull(@Nullable Integer $this$isLessThanOrNull, int another) {
        return null == $this$isLessThanOrNull || $this$isLessThanOrNull < another;
    }

    @NotNull
    public static final <T extends Number> T orDefault(@Nullable T $this$orDefault, @NotNull T number) {
        return null == $this$orDefault ? number : $this$orDefault;
    }

    public static final <T extends Number> boolean containsString(@Nullable T $this$containsString, @NotNull T number) {
        // Compares decimal text, so containsString(123, 12) checks "123" against the prefix "12"
        // and returns true. A null receiver becomes the text "null".
        return StringsKt.startsWith(String.valueOf($this$containsString), number.toString(), false);
    }

    @NotNull
    public static final <T extends Number> T orZero(@Nullable T $this$orZero) {
        // The default is an Integer 0 whatever T is, which is why callers such as CrashReporter
        // read the result as an int.
        return orDefault($this$orZero, (T) Integer.valueOf(0));
    }
}
