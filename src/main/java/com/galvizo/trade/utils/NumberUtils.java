package com.galvizo.trade.utils;

import java.util.regex.Pattern;

/**
 * Number parsing for the trade pages: control ids, field indexes and values come in as text from
 * the page configuration and the server tables. A blank or malformed text gives 0 (-1 for
 * parseIntSafe), never an exception.
 */
public class NumberUtils {

    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    public static int parseInt(String value) {
        return parseOr(value, 0);
    }

    /** Whole number in the given radix (a colour part "ff" with 16); 0 for a text that does not parse. */
    public static int parseInt(String value, int radix) {
        try {
            return Integer.parseInt(value.trim(), radix);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static int parseOr(String value, int fallback) {
        if (value == null) {
            return fallback;
        }
        String text = value.trim();
        if (text.length() == 0) {
            return fallback;
        }
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            try {
                // "12.0" and similar decimal texts count by their whole part.
                return (int) Double.parseDouble(text);
            } catch (NumberFormatException e2) {
                return fallback;
            }
        }
    }

    public static int toInt(String value) {
        return parseOr(value, 0);
    }

    /** Control number of an action parameter or a page config id. */
    public static int parseId(String value) {
        return parseOr(value, 0);
    }

    /** Field index of a table column id. */
    public static int toIndex(String value) {
        return parseOr(value, 0);
    }

    /** Like parseInt, but -1 for a text that does not parse. */
    public static int parseIntSafe(String value) {
        return parseOr(value, -1);
    }

    public static double parseDouble(String value) {
        return toDouble(value, 0.0);
    }

    public static double toDouble(String value) {
        return toDouble(value, 0.0);
    }

    public static double toDouble(String value, double fallback) {
        if (value == null) {
            return fallback;
        }
        String text = value.trim().replace(",", "");
        if (text.length() == 0) {
            return fallback;
        }
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** A number that may be written with grouping commas or a decimal part. */
    public static double parseNumber(String value) {
        return toDouble(value, 0.0);
    }

    public static String formatNumber(int value) {
        return String.valueOf(value);
    }

    public static boolean isEmail(String value) {
        return value != null && EMAIL.matcher(value.trim()).matches();
    }

    public static int countDigits(String value) {
        int count = 0;
        if (value != null) {
            for (int i = 0; i < value.length(); i++) {
                if (Character.isDigit(value.charAt(i))) {
                    count++;
                }
            }
        }
        return count;
    }

    public static int digitCount(String value) {
        return countDigits(value);
    }
}
