package com.melrelix.authentication.utils;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * String checks and exception text of the authentication component.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /** Null, or a value whose text is empty or "null". */
    public static boolean isEmpty(Object value) {
        if (value == null) {
            return true;
        }
        String str = value.toString();
        // "NULL" and "Null" count too. A string of spaces does not; isEmpty1 covers that.
        return str.length() == 0 || "null".equalsIgnoreCase(str);
    }

    /** Null, or nothing but white space. */
    public static boolean isEmpty1(String str) {
        return str == null || str.trim().length() == 0;
    }

    /** An optional minus sign and digits only. */
    public static boolean isNum(String str) {
        // "-12" passes. "+1", "1.5" and "" fail. Length is not limited, so a value too big for int
        // or long still passes.
        return str != null && str.matches("-?\\d+");
    }

    /** The exception with its whole stack trace. */
    public static String getExceptionAll(Throwable e) {
        if (e == null) {
            // A null throwable gives "" rather than throwing.
            return "";
        }
        StringWriter writer = new StringWriter();
        e.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
