package com.galvizo.trade.utils;

import android.util.Base64;

/**
 * Base64 for keys, signatures and images of the trade pages; flags as android.util.Base64 takes
 * them (0 = DEFAULT, 2 = NO_WRAP).
 */
public final class Base64Utils {

    private Base64Utils() {
    }

    public static byte[] decode(String text, int flags) {
        // android.util.Base64 throws IllegalArgumentException on text that is not valid Base64.
        return Base64.decode(text, flags);
    }

    public static String encode(byte[] data, int flags) {
        // Same as encodeToString; with flags 0 the output is broken into lines, so pass 2 for a
        // single line.
        return Base64.encodeToString(data, flags);
    }

    public static String encodeToString(byte[] data, int flags) {
        return Base64.encodeToString(data, flags);
    }
}
