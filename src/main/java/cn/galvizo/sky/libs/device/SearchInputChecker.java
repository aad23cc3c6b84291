package cn.galvizo.sky.libs.device;

import java.util.regex.Pattern;

/**
 * Checks of search and form input.
 */
public final class SearchInputChecker {

    /**
     * A 1, then a digit from 3 to 9, then nine more digits: 11 digits in all.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern PINYIN = Pattern.compile("^[A-Za-z0-9]+$");

    private SearchInputChecker() {
    }

    /**
     * A mainland mobile number: 11 digits starting with 13 to 19.
     */
    public static boolean isMobileNumber(String s) {
        // Surrounding whitespace is trimmed before matching.
        return s != null && MOBILE.matcher(s.trim()).matches();
    }

    public static boolean isPhoneNumber(String s) {
        return isMobileNumber(s);
    }

    public static boolean isValid(String phone) {
        return isMobileNumber(phone);
    }

    /**
     * Letters or digits: the key is searched among the pinyin keys, which end with the stock's code (StockService).
     */
    public static boolean isPinyinQuery(String key) {
        // The key is not trimmed, so a key containing spaces fails. An empty key fails too, since
        // + needs at least one character.
        return key != null && PINYIN.matcher(key).matches();
    }

    public static boolean isNetUrl(String s) {
        if (s == null) {
            return false;
        }
        // The scheme check ignores case and surrounding whitespace; nothing after the scheme is
        // checked.
        String l = s.trim().toLowerCase();
        return l.startsWith("http://") || l.startsWith("https://");
    }

    public static boolean isUrl(String s) {
        return isNetUrl(s) || (s != null && s.trim().toLowerCase().startsWith("ftp://"));
    }
}
