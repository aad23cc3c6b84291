package cn.galvizo.acg.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 日期与时间的格式化。时间一律按北京时间解释；"服务器时间" 是本地时间加上
 * 与服务器的时差 G_LOCAL_SERVER_TIME_GAP。
 * 整数日期为 yyyyMMdd，整数时刻为 HHmm (分钟) 或 HHmmss。
 */
public class DateUtils {

    public static final TimeZone BEIJI_TIMEZONE = TimeZone.getTimeZone("GMT+08:00");

    /** 服务器时间减本地时间，毫秒 */
    public static long G_LOCAL_SERVER_TIME_GAP = 0L;

    public static final SimpleDateFormat mFormatDay = getFormat("yyyyMMdd");
    public static final SimpleDateFormat mFormatDayY_M_D = getFormat("yyyy-MM-dd");
    public static final SimpleDateFormat mFormatDayY2_M_D = getFormat("yy-MM-dd");
    public static final SimpleDateFormat mFormatDayM_D = getFormat("MM-dd");
    public static final SimpleDateFormat mFormatDayM_D_Han = getFormat("MM月dd日");
    public static final SimpleDateFormat mFormatDayY_M_D_TRENDDATE = getFormat("yyyy/MM/dd");
    public static final SimpleDateFormat mFormatDotDay = getFormat("yyyy.MM.dd");
    public static final SimpleDateFormat mFormatDD = getFormat("dd");
    public static final SimpleDateFormat mFormatHM = getFormat("HH:mm");
    public static final SimpleDateFormat mFormatHHmmss = getFormat("HH:mm:ss");
    public static final SimpleDateFormat mFormatM_D_H_M = getFormat("MM-dd HH:mm");
    public static final SimpleDateFormat mFormatDayFull_1 = getFormat("yyyy-MM-dd HH:mm:ss");
    public static final SimpleDateFormat mFormatDayY_M_D_HH_mm = getFormat("yyyy-MM-dd HH:mm");
    public static final SimpleDateFormat mFormatDayY_M_D_HH_mm_E = getFormat("yyyy-MM-dd HH:mm E");
    public static final SimpleDateFormat FormatFull_yyyyMMddHHmm = getFormat("yyyyMMddHHmm");
    public static final SimpleDateFormat FormatInt = getFormat("yyyyMMddHHmmss");
    /**
     * Locale.US keeps day and month names in English for RFC 2822.
     */
    public static final SimpleDateFormat mFormatRFC2822 = newFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.US);

    private static SimpleDateFormat newFormat(String pattern, Locale locale) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, locale);
        // Every format uses Beijing time whatever the device zone is.
        f.setTimeZone(BEIJI_TIMEZONE);
        return f;
    }

    public static SimpleDateFormat getFormat(String pattern) {
        return newFormat(pattern, Locale.CHINA);
    }

    private static String format(SimpleDateFormat f, long millis) {
        // SimpleDateFormat keeps mutable state, and these static instances are shared, so every
        // use locks on the instance. Shared formats should only be used through format and parse.
        synchronized (f) {
            return f.format(new Date(millis));
        }
    }

    private static Date parse(SimpleDateFormat f, String s) throws ParseException {
        synchronized (f) {
            return f.parse(s);
        }
    }

    // ---------------------------------------------------------------- 当前时间

    public static long getTimestampFixed() {
        return System.currentTimeMillis() + G_LOCAL_SERVER_TIME_GAP;
    }

    /** 本地时刻换算为服务器时刻 */
    public static long getTimestampFixed(long localMillis) {
        return localMillis + G_LOCAL_SERVER_TIME_GAP;
    }

    /** 时区偏移(小时)，如 8 为 GMT+8 */
    public static TimeZone getTimeZone(int offsetHours) {
        // %+03d always prints a sign and two digits, so 8 gives "GMT+08:00" and -5 gives
        // "GMT-05:00".
        return TimeZone.getTimeZone(String.format(Locale.US, "GMT%+03d:00", offsetHours));
    }

    public static Calendar getServerDateFixed(TimeZone tz) {
        // A null zone falls back to Beijing time.
        Calendar c = Calendar.getInstance(tz == null ? BEIJI_TIMEZONE : tz);
        c.setTimeInMillis(getTimestampFixed());
        return c;
    }

    /** 服务器当天，yyyyMMdd */
    public static int getServerDayFixed(TimeZone tz) {
        Calendar c = getServerDateFixed(tz);
        // MONTH is zero-based, so 1 is added. March 5, 2024 gives 20240305.
        return c.get(Calendar.YEAR) * 10000 + (c.get(Calendar.MONTH) + 1) * 100 + c.get(Calendar.DAY_OF_MONTH);
    }

    /** 毫秒时间戳或 yyyyMMdd 日期的日历 */
    public static Calendar getCalendar(long value) {
        Calendar c = Calendar.getInstance(BEIJI_TIMEZONE);
        // Values from 1 to 99999999 are read as yyyyMMdd and everything else as milliseconds. A
        // real timestamp below 100000000 would be misread as a date.
        if (value > 0 && value < 100000000L) {
            // clear() zeroes the time fields, so a yyyyMMdd value means Beijing midnight rather
            // than the current time of day. For example, 20240102 gives year 2024, month index 0
            // and day 2.
            c.clear();
            c.set((int) (value / 10000), (int) (value / 100 % 100) - 1, (int) (value % 100));
        } else {
            c.setTimeInMillis(value);
        }
        return c;
    }

    public static int getWeekOfYear() {
        return getServerDateFixed(BEIJI_TIMEZONE).get(Calendar.WEEK_OF_YEAR);
    }

    /** 月份，如 "12月" */
    public static String getMonthOfDate(long millis) {
        return (getCalendar(millis).get(Calendar.MONTH) + 1) + "月";
    }

    /** A 股交易时段：周一至周五 9:30-11:30、13:00-15:00 (北京时间) */
    public static boolean isAGuTrading() {
        Calendar c = getServerDateFixed(BEIJI_TIMEZONE);
        int day = c.get(Calendar.DAY_OF_WEEK);
        if (day == Calendar.SATURDAY || day == Calendar.SUNDAY) {
            return false;
        }
        int hm = c.get(Calendar.HOUR_OF_DAY) * 100 + c.get(Calendar.MINUTE);
        // Both ends are inclusive, so 11:30 and 15:00 count as trading. Only weekends are
        // excluded.
        return (hm >= 930 && hm <= 1130) || (hm >= 1300 && hm <= 1500);
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        // Both calendars are in Beijing time, so days compare by Beijing midnight.
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean isToday(long millis) {
        return sameDay(getCalendar(millis), getServerDateFixed(BEIJI_TIMEZONE));
    }

    public static boolean isYestoday(long millis) {
        Calendar yesterday = getServerDateFixed(BEIJI_TIMEZONE);
        // add() rolls over year ends, so January 1 gives December 31 of the previous year.
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        return sameDay(getCalendar(millis), yesterday);
    }

    public static boolean isThisYear(long millis) {
        return getCalendar(millis).get(Calendar.YEAR) == getServerDateFixed(BEIJI_TIMEZONE).get(Calendar.YEAR);
    }

    public static long daysBetween(long fromMillis, long toMillis) {
        // This is elapsed time truncated toward zero, not calendar days. 36 hours gives 1, and the
        // result is negative when to is before from.
        return (toMillis - fromMillis) / (24L * 3600 * 1000);
    }

    // ---------------------------------------------------------------- 格式化

    public static String formatInfoDate(long millis, String pattern) {
        return format(getFormat(pattern), millis);
    }

    public static String formatInfoDate(long millis, SimpleDateFormat format) {
        return format(format, millis);
    }

    /** 把一个日期串由 srcPattern 换成 dstPattern；无法解析时原样返回 */
    public static String formatInfoDate(String date, String srcPattern, String dstPattern) {
        return formatInfoDate(date, getFormat(srcPattern), getFormat(dstPattern));
    }

    public static String formatInfoDate(String date, SimpleDateFormat src, SimpleDateFormat dst) {
        // Empty input gives "" and unparseable input is returned unchanged.
        if (TextUtils.isEmpty(date)) return "";
        try {
            return format(dst, parse(src, date).getTime());
        } catch (ParseException e) {
            return date;
        }
    }

    public static String formatInfoDate(int date, SimpleDateFormat src, SimpleDateFormat dst) {
        return formatInfoDate(String.valueOf(date), src, dst);
    }

    /** 毫秒时间戳或 yyyyMMdd 日期；为 0 时返回 empty */
    public static String formatInfoDate(long value, SimpleDateFormat format, String empty) {
        // Zero and negative values return the empty placeholder without formatting.
        if (value <= 0) return empty;
        return format(format, getCalendar(value).getTimeInMillis());
    }

    public static String formatInfoDate(int date, String srcPattern, String dstPattern) {
        return formatInfoDate(String.valueOf(date), srcPattern, dstPattern);
    }

    /** 字段值：8 位为 yyyyMMdd，10 位为秒，否则为毫秒 */
    public static String formatInfoDate(SimpleDateFormat format, String value) {
        if (TextUtils.isEmpty(value)) return "";
        long v = DataUtils.convertToLong(value);
        // An 8-character value is yyyyMMdd, a 10-character value is seconds and is scaled to
        // milliseconds.
        if (value.length() == 8) return format(format, getCalendar(v).getTimeInMillis());
        if (value.length() == 10) v *= 1000L;
        return format(format, v);
    }

    public static String convert(long millis, String pattern) {
        return formatInfoDate(millis, pattern);
    }

    public static String convert(String date, String srcPattern, String dstPattern) {
        return formatInfoDate(date, srcPattern, dstPattern);
    }

    public static Date convert2Date(String date, SimpleDateFormat format) {
        if (TextUtils.isEmpty(date)) return null;
        try {
            return parse(format, date);
        } catch (ParseException e) {
            return null;
        }
    }

    /** 解析日期串为毫秒；失败为 0 */
    public static long parseDate(String date, String pattern) {
        // Both an empty string and a parse failure give 0.
        Date d = convert2Date(date, getFormat(pattern));
        return d == null ? 0L : d.getTime();
    }

    /** 毫秒时间戳的 yyyyMMdd */
    public static int formatDateYYYYMMDD(long millis) {
        Calendar c = getCalendar(millis);
        return c.get(Calendar.YEAR) * 10000 + (c.get(Calendar.MONTH) + 1) * 100 + c.get(Calendar.DAY_OF_MONTH);
    }

    public static int formatDateYYYYMMDD(Long millis) {
        return millis == null ? 0 : formatDateYYYYMMDD(millis.longValue());
    }

    /** 20240102 与 "-" 为 "2024-01-02" */
    public static String formatDateYYYY_M_D(int date, String sep) {
        String s = String.valueOf(date);
        if (s.length() != 8) return s;
        return s.substring(0, 4) + sep + s.substring(4, 6) + sep + s.substring(6);
    }

    /** yyyyMMdd... 的月与日，如 "01-02" */
    public static String formatDateM_D(String date, String sep) {
        // Null gives "", a string shorter than 8 is returned as is, and a null sep means "-".
        if (date == null || date.length() < 8) return date == null ? "" : date;
        return date.substring(4, 6) + (sep == null ? "-" : sep) + date.substring(6, 8);
    }

    /** yyyyMMddHHmm 的 "MM-dd HH:mm" */
    public static String formatDateM_D_H_M(String date, String sep) {
        // Strings shorter than 12 fall back to month and day only.
        if (date == null || date.length() < 12) return formatDateM_D(date, sep);
        return formatDateM_D(date, sep) + " " + date.substring(8, 10) + ":" + date.substring(10, 12);
    }

    /** HHmmss (或 HHmm00) 为 "HH:mm" */
    public static String formatTimeH_M(String time) {
        if (TextUtils.isEmpty(time)) return "";
        // Input is always read as HHmmss and left-padded to six digits, so "93000" gives "09:30".
        // An HHmm value like "930" would read as 00:09.
        String t = time.length() < 6 ? "000000".substring(time.length()) + time : time;
        return t.substring(0, 2) + ":" + t.substring(2, 4);
    }

    public static String formatTimeH_M(int hhmmss) {
        return formatTimeH_M(String.valueOf(hhmmss));
    }

    public static String formatTimeH_M_S(String time) {
        if (TextUtils.isEmpty(time)) return "";
        String t = time.length() < 6 ? "000000".substring(time.length()) + time : time;
        return t.substring(0, 2) + ":" + t.substring(2, 4) + ":" + t.substring(4, 6);
    }

    /** HHmm 为 "HH:mm" */
    public static String formatTimeHH_MM(int hhmm) {
        // The hour wraps at 24, so 2430 gives "00:30".
        return String.format(Locale.US, "%02d:%02d", hhmm / 100 % 24, hhmm % 100);
    }

    /** 秒数为 "mm:ss" 或 "h:mm:ss" */
    public static String formatDuration(long seconds) {
        // 3725 gives "1:02:05" and 65 gives "01:05".
        long h = seconds / 3600, m = seconds % 3600 / 60, s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s) : String.format(Locale.US, "%02d:%02d", m, s);
    }

    /** 倒计时毫秒为 "HH:mm:ss" */
    public static String convertCountTimeByLong(long millis) {
        // Negative input gives "00:00:00". Hours do not wrap, so 90000000 ms gives "25:00:00".
        long total = Math.max(0, millis / 1000);
        return String.format(Locale.US, "%02d:%02d:%02d", total / 3600, total % 3600 / 60, total % 60);
    }

    /** 星期，如 prefix "周" 得 "周一" */
    public static String dateToWeek(String date, String pattern, String prefix) {
        Date d = convert2Date(date, getFormat(pattern));
        if (d == null) return "";
        Calendar c = getCalendar(d.getTime());
        String[] names = {"日", "一", "二", "三", "四", "五", "六"};
        // DAY_OF_WEEK is 1 for Sunday, so index 0 holds Sunday's name.
        return (prefix == null ? "" : prefix) + names[c.get(Calendar.DAY_OF_WEEK) - 1];
    }

    // ---------------------------------------------------------------- 交易时刻 (HHmm)

    /** 同一天内两个 HHmm 时刻间的分钟数，与先后次序无关（QuoteTradeUtil 两种次序都传） */
    public static int getTimeGapInOneDay(int from, int to) {
        int a = from / 100 * 60 + from % 100;
        int b = to / 100 * 60 + to % 100;
        // abs makes the order irrelevant. 1130 and 1300 give 90 either way.
        return Math.abs(b - a);
    }

    /** HHmm 时刻加若干分钟，结果仍为 HHmm */
    public static int timeAdd(int hhmm, int minutes) {
        // The second modulo keeps negative results in range. For example, timeAdd(15, -30) gives
        // -15, then 1425 minutes, which is 2345.
        int m = ((hhmm / 100 * 60 + hhmm % 100 + minutes) % (24 * 60) + 24 * 60) % (24 * 60);
        return m / 60 * 100 + m % 60;
    }

    /**
     * 行情状态：0 未开盘，1 交易中，2 午间休市，3 已收盘，4 停牌。
     * 交易状态为交易中而行情日期 (yyyyMMdd) 不是服务器当天时，按已收盘计。
     */
    public static int convertQuotationState(int tradeStatus, int marketDate, int marketTime) {
        // Any status outside 1-4 counts as not yet open.
        int state = tradeStatus >= 1 && tradeStatus <= 4 ? tradeStatus : 0;
        // A marketDate of 0 skips the date check, so the status stays trading.
        if (state == 1 && marketDate > 0 && marketDate != getServerDayFixed(BEIJI_TIMEZONE)) {
            state = 3;
        }
        return state;
    }
}
