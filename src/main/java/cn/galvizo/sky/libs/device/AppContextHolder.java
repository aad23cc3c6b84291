package cn.galvizo.sky.libs.device;

import java.security.SecureRandom;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Request tags and small string helpers shared by the view models. Every tag getter returns a new
 * tag, unique in this process, so each request can be cancelled on its own.
 */
public final class AppContextHolder {

    /**
     * Starts at 0, so the first tag is "REQ_1_" followed by the current millis.
     */
    private static final AtomicLong SEQUENCE = new AtomicLong();
    /**
     * Shared by all randomString calls.
     */
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String CHARS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

    private AppContextHolder() {
    }

    /**
     * 生成唯一请求标记
     */
    public static String newTag() {
        // The counter keeps tags distinct within the process even when two calls fall in the same
        // millisecond.
        return "REQ_" + SEQUENCE.incrementAndGet() + "_" + System.currentTimeMillis();
    }

    /**
     * Each of these returns a fresh newTag() whatever its name. Nothing is cached, so two calls
     * never return the same string.
     */
    public static String getRequestTag() { return newTag(); }
    public static String get() { return newTag(); }
    public static String getTag() { return newTag(); }
    public static String getContext() { return newTag(); }
    public static String generateTag() { return newTag(); }
    public static String getToken() { return newTag(); }
    public static String getInstance() { return newTag(); }
    public static String getDeviceId() { return newTag(); }
    public static String getHost() { return newTag(); }
    public static String newRequestTag() { return newTag(); }
    public static String generateRequestId() { return newTag(); }
    public static String createTag() { return newTag(); }
    public static String getDefault() { return newTag(); }
    public static String getUserAgent() { return newTag(); }
    public static String getRecordNo() { return newTag(); }
    public static String getKey() { return newTag(); }
    public static String getAuthorId() { return newTag(); }
    public static String getUid() { return newTag(); }
    public static String createRequestTag() { return newTag(); }
    public static String getUrl() { return newTag(); }
    public static String getMemberCode() { return newTag(); }
    public static String getDefaultTag() { return newTag(); }
    public static String getAppKey() { return newTag(); }
    public static String getAppId() { return newTag(); }
    public static String nextRequestId() { return newTag(); }
    public static String newRequestId() { return newTag(); }
    public static String getServerUrl() { return newTag(); }
    public static String getRequestKey() { return newTag(); }
    public static String getRequestId() { return newTag(); }
    public static String getPageTag() { return newTag(); }
    public static String getAppTag() { return newTag(); }
    public static String generateRequestTag() { return newTag(); }
    public static String getWebBaseUrl() { return newTag(); }
    public static String getUuid() { return newTag(); }
    public static String getUserName() { return newTag(); }
    public static String getUserId() { return newTag(); }
    public static String getThirdTag() { return newTag(); }
    public static String getTcId() { return newTag(); }
    public static String getDate() { return newTag(); }
    public static String getBaseUrl() { return newTag(); }
    public static String AppContext() { return newTag(); }

    /**
     * Joins the items' strings with sep; null gives an empty string.
     */
    public static String join(Object[] items, String sep) {
        // A null item is appended as "null", and a null sep is appended as the text "null".
        StringBuilder sb = new StringBuilder();
        if (items != null) {
            for (int i = 0; i < items.length; i++) {
                if (i > 0) {
                    sb.append(sep);
                }
                sb.append(items[i]);
            }
        }
        return sb.toString();
    }

    public static String join(Iterable<?> items, String sep) {
        StringBuilder sb = new StringBuilder();
        if (items != null) {
            boolean first = true;
            for (Object item : items) {
                if (!first) {
                    sb.append(sep);
                }
                first = false;
                sb.append(item);
            }
        }
        return sb.toString();
    }

    /**
     * Trims blanks, full-width spaces included; null stays null.
     */
    public static String trim(String s) {
        if (s == null) {
            return null;
        }
        // A string of only blanks gives "".
        int start = 0;
        int end = s.length();
        while (start < end && (Character.isWhitespace(s.charAt(start)) || s.charAt(start) == '\u3000')) {
            start++;
        }
        while (end > start && (Character.isWhitespace(s.charAt(end - 1)) || s.charAt(end - 1) == '\u3000')) {
            end--;
        }
        return s.substring(start, end);
    }

    public static String valueOrDefault(String value, String def) {
        // An empty string counts as missing, just like null.
        return value == null || value.length() == 0 ? def : value;
    }

    /**
     * Each character is drawn uniformly from the 62 in CHARS. Length 0 gives "", and a negative
     * length throws from the StringBuilder constructor.
     */
    public static String randomString(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return sb.toString();
    }

    /**
     * GB2312 code positions where each pinyin initial begins (level-1 hanzi, sorted by pinyin).
     */
    private static final int[] SPELL_BOUNDS = {45217, 45253, 45761, 46318, 46826, 47010, 47297, 47614, 48119,
            49062, 49324, 49896, 50371, 50614, 50622, 50906, 51387, 51446, 52218, 52698, 52980, 53689, 54481, 55290};
    /**
     * There is one fewer letter than bounds: letter k covers codes from SPELL_BOUNDS[k] up to, but
     * not including, SPELL_BOUNDS[k + 1], and the last bound closes the Z range.
     */
    private static final char[] SPELL_LETTERS = {'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'J', 'K', 'L', 'M', 'N', 'O',
            'P', 'Q', 'R', 'S', 'T', 'W', 'X', 'Y', 'Z'};

    /**
     * 拼音首字母: takes GBK bytes and returns the upper-case initial of each hanzi; ASCII letters and
     * digits are kept, other characters are dropped.
     */
    public static String getSpellCode(byte[] gbk) {
        StringBuilder sb = new StringBuilder();
        if (gbk == null) {
            return "";
        }
        for (int i = 0; i < gbk.length; i++) {
            int b = gbk[i] & 0xff;
            if (b < 0x80) {
                // Only bytes below 0x80 reach here, so only ASCII letters and digits are kept,
                // upper-cased.
                if (Character.isLetterOrDigit(b)) {
                    sb.append(Character.toUpperCase((char) b));
                }
            } else if (i + 1 < gbk.length) {
                // The ++i consumes the second byte. For example, bytes 0xB0 0xA1 give 176 * 256 +
                // 161 = 45217, the first bound, so 'A' is appended.
                int code = (b << 8) | (gbk[++i] & 0xff);
                for (int k = 0; k < SPELL_LETTERS.length; k++) {
                    // Codes outside every range (full-width symbols, hanzi past the last bound)
                    // append nothing.
                    if (code >= SPELL_BOUNDS[k] && code < SPELL_BOUNDS[k + 1]) {
                        sb.append(SPELL_LETTERS[k]);
                        break;
                    }
                }
            }
        }
        return sb.toString();
    }
}
