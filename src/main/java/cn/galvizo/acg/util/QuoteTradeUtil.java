/*
 * Loads per-exchange trading hours from an assets JSON and derives minute counts for intraday
 * charts. Times are then shifted into Beijing time (UTC+8) using each exchange's time zone, time
 * shift and daylight-saving rule, the rule coming from a second assets JSON. Both configs are
 * parsed lazily and cached in static fields; a failed parse leaves the field null and is retried
 * on the next call. getTradeInfoBeijing runs getTradeInfoLocal, then fixTimeZoneAndShift, then
 * fixDST, in that order. pos2min and min2pos convert between a chart index and an hhmm time for a
 * TradeInfo.
 */
package cn.galvizo.acg.util;

import android.text.TextUtils;

import cn.galvizo.sky.libs.device.FileUtils2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * Quote上使用的和交易时间相关的工具类; <br>
 */
public class QuoteTradeUtil {

    /**
     * Cached parse of the trading-time config; it stays null until a parse succeeds.
     */
    private static JSONObject tradeTimeConfig = null;
    private static JSONObject dstConfig = null;

    /** 一日内交易时间信息: 起,止,暂停起,暂停止; 起止: "开始时间/结束时间", 精确到分钟,非秒,格式为hhmm, 且为24小时制,即9:25为0925,下午6:00为1800; */
    public static class TradeInfo {
        public String describe; // 商品类型字符串;
        public int from;        // 某一天内交易开始时间(一天内),格式为hhmm,精确到分钟,且为24小时制,即9:25为0925,下午6:00为1800;
        public int to;          // 一天内交易结束时间(一天内),格式为hhmm,精确到分钟,且为24小时制,即9:25为0925,下午6:00为1800;
        /**
         * -1 means no pause. Without a pause, the pause fields stay -1 and firstHalfGap,
         * secondHalfGap and pauseGap stay 0.
         */
        public int pauseFrom = -1;
        public int pauseTo = -1;
        public int timeZone;
        public int timeShift;
        public String weekTrade;//周内交易日表示
        public String DST;//夏令时配置名
        public int totalGap = 0; // A. 全天中的总分钟数
        public int firstHalfGap = 0; // B. 上半场(一般位于开始), 格式为minute
        public int secondHalfGap = 0; // C. 下半场(一般位于结束), 格式为minute
        public int pauseGap = 0; // 暂停的分钟数, 无暂停时为0
        /**
         * Example: 0930 to 1500 with a pause from 1130 to 1300 gives totalGap 330, pauseGap 90 and
         * minuteCount 240.
         */
        public int minuteCount;  // 1分线数据总个数: totalGap - pauseGap
    }



    /**
     *
     * @desc:判断是否夏令时
     */
    private static int getDstType(String dst, int timeZone) {
        if (dstConfig == null) {
            String data = FileUtils2.readJsonStrFromAssets(Util.getApplicationContext(),
                    "config_daylight_saving_time.json");
            try {
                dstConfig = JSON.parseObject(data);
            } catch (Exception e) {

            }
        }
        // Returns -2 when the config cannot be loaded or the server day is 0; callers act only on
        // 1, so -2 behaves like 0.
        if (dstConfig == null) {
            return -2;
        }
        // A DST name missing from the config falls through to 0, meaning no daylight saving.
        if (dstConfig.containsKey(dst)) {
            JSONObject tJson = dstConfig.getJSONObject(dst);
            JSONObject winter = tJson.getJSONObject("Winter");
            JSONObject summer = tJson.getJSONObject("Summer");

            int serverDay = DateUtils.getServerDayFixed(DateUtils.getTimeZone(timeZone));
            if (serverDay == 0) {
                return -2;
            }

            // serverDay is a yyyyMMdd int, so 20240615 gives year 2024; these ints also compare in
            // date order.
            int year = serverDay / 10000;
            int summerForDate = getDate(year, summer.getIntValue("Month"),
                    summer.getIntValue("Week"), summer.getIntValue("Day"));
            int winterForDate = getDate(year, winter.getIntValue("Month"),
                    winter.getIntValue("Week"), winter.getIntValue("Day"));

            // Normally daylight saving starts before it ends within the year and is on in [summer,
            // winter). Otherwise the span crosses the new year, so it is on from the summer date
            // to year end and from January 1 until the winter date.
            if (winterForDate > summerForDate) {
                if (serverDay >= summerForDate && serverDay < winterForDate) {
                    return 1;
                }
            } else {
                // 夏令时时间跨年
                if (serverDay >= summerForDate || serverDay < winterForDate) {
                    return 1;
                }
            }


        }

        return 0;
    }

    /**
     * @desc: 根据年、月、第几周(-1为最后一周)和星期几计算日期, 格式为yyyyMMdd
     */
    public static int getDate(int year, int month, int week, int day) {
        // Shifts the config's weekday by one to match Calendar, where SUNDAY is 1, so a config Day
        // of 0 maps to Sunday.
        day = day + 1;
        Calendar cal = new GregorianCalendar();
        // Monday-first weeks with minimal days 1 make week 1 the week that contains the 1st of the
        // month.
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        cal.setMinimalDaysInFirstWeek(1);
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month - 1);

        Date d;
        // Moves to the last day of the month, then steps back 0 to 6 days to the target weekday.
        // If the month ends on Wednesday (4) and the target is Sunday (1), diff is -3. If the
        // target is Friday (6), diff 2 becomes -5, the previous Friday.
        if (week == -1) {
            //last  week
            cal.set(Calendar.DAY_OF_MONTH, 1);
            cal.add(Calendar.MONTH, 1);
            cal.add(Calendar.DAY_OF_MONTH, -1);
            int diff = day - cal.get(Calendar.DAY_OF_WEEK);
            if (diff > 0) {
                diff = -(7 - diff);

            }
            cal.add(Calendar.DAY_OF_MONTH, diff);
            d = cal.getTime();
        } else {
            cal.set(Calendar.WEEK_OF_MONTH, week);
            cal.set(Calendar.DAY_OF_WEEK, day);
            d = cal.getTime();

        }

        return DataUtils.convertToInt(DATE_FORMAT.format(d));
    }

    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyyMMdd");


    /**
     * 按北京时区进行获取商品的分时开始时间结束时间信息
     */
    public static TradeInfo getTradeInfoBeijing(int goodsType, long category) {
        // Times are first moved by the zone and shift, then by one hour when daylight saving
        // applies.
        TradeInfo info = getTradeInfoLocal(goodsType, category);
        //注意，要把商品的时区和时移修复为北京时区
        fixTimeZoneAndShift(info);
        // Daylight saving is judged on the server day in the exchange's own time zone.
        int dstType = getDstType(info.DST, info.timeZone);
        //注意，要把夏令时修复为北京时区
        fixDST(dstType, info);
        return info;
    }

    // 按当地时区进行获取商品的分时开始时间结束时间信息
    public static TradeInfo getTradeInfoLocal(int goodsType, long category) {
        if (tradeTimeConfig == null) {
            String data = FileUtils2.readJsonStrFromAssets(Util.getApplicationContext(),
                    "config_exchange_tradetime.json");
            try {
                tradeTimeConfig = JSON.parseObject(data);
            } catch (Exception e) {
            }
        }
        if (tradeTimeConfig == null) {
            return null;
        }

        JSONObject tData = null;
        String typeKey = "ExchangeId_" + goodsType;

        // Starts from the default entry. An exchange entry replaces it only when it has no
        // Category or its Category matches; "0x10L" is stripped to "10" and parsed as hex, giving
        // 16.
        tData = tradeTimeConfig.getJSONObject("ExchangeId_Default");
        if (tradeTimeConfig.containsKey(typeKey)) {
            JSONObject tjson = tradeTimeConfig.getJSONObject(typeKey);
            if (tjson.containsKey("Category")) {
                String v = tjson.getString("Category");
                long category2 = Long.parseLong(v.replace("0x", "").replace("L", ""), 16);
                if (DataUtils.isCategory(category, category2)) {
                    tData = tjson;
                }
            } else {
                tData = tjson;
            }
        }

        TradeInfo info = new TradeInfo();
        info.describe = tData.getString("Description");
        info.weekTrade = tData.getString("WeekTrade");
        // A missing TimeZone or TimeShift leaves 0.
        if (tData.containsKey("TimeZone")) {
            info.timeZone = DataUtils.convertToInt(tData.getString("TimeZone"));
        }
        if (tData.containsKey("TimeShift")) {
            info.timeShift = DataUtils.convertToInt(tData.getString("TimeShift"));
        }

        JSONObject tradingSessions = tData.getJSONObject("TradingSessions");
        info.from = DataUtils.convertToInt(tradingSessions.getString("From"));
        info.to = DataUtils.convertToInt(tradingSessions.getString("To"));
        if (tradingSessions.containsKey("PauseFrom")) {
            info.pauseFrom = DataUtils.convertToInt(tradingSessions.getString("PauseFrom"));
        }
        if (tradingSessions.containsKey("PauseTo")) {
            info.pauseTo = DataUtils.convertToInt(tradingSessions.getString("PauseTo"));
        }

        // 计算总分钟数
        info.totalGap = DateUtils.getTimeGapInOneDay(info.from, info.to);

        // 计算上下半场分钟数
        if (info.pauseFrom != -1 && info.pauseTo != -1) {
            info.pauseGap = DateUtils.getTimeGapInOneDay(info.pauseFrom, info.pauseTo);
            info.firstHalfGap = DateUtils.getTimeGapInOneDay(info.from, info.pauseFrom);
            info.secondHalfGap = DateUtils.getTimeGapInOneDay(info.pauseTo, info.to);
        }

        // 计算有数据的总分钟线数
        info.minuteCount = info.totalGap - info.pauseGap;

        if (tData.containsKey("DST")) {
            info.DST = tData.getString("DST");
        }

        return info;
    }

    /**
     * 修复日期范围 Step1: 从本地时区和时移转换为北京时间;
     */
    private static void fixTimeZoneAndShift(TradeInfo info) {
        // Minutes to add to reach UTC+8, with timeZone and timeShift in minutes. For example,
        // timeZone -300 gives 480 + 300 = 780, so 0930 is moved by 780 minutes.
        int min = 8 * 60 - (info.timeZone + info.timeShift);
        // An exchange already on Beijing time is left untouched.
        if (min == 0) {
            return;
        }

        //修复开始结束时间
        info.from = DateUtils.timeAdd(info.from, min);
        info.to = DateUtils.timeAdd(info.to, min);

        //修复中间停盘时间
        if (info.pauseFrom != -1 && info.pauseTo != -1) {
            info.pauseFrom = DateUtils.timeAdd(info.pauseFrom, min);
            info.pauseTo = DateUtils.timeAdd(info.pauseTo, min);
        }
    }

    /**
     * description: 调整指定时间为北京时间并返回时间
     */
    public static String fixTimeToBeijing(String time, String srcFormat, String dstFormat, int timeZone, int timeShift, String DST) {
        // An empty string or "0" means no time and yields "".
        if (TextUtils.isEmpty(time) || time.equals("0")) {
            return "";
        }
        // 调整为北京时间
        SimpleDateFormat srcSdf = new SimpleDateFormat(srcFormat);
        SimpleDateFormat dstSdf = new SimpleDateFormat(dstFormat);
        TimeZone tz = DateUtils.getTimeZone(timeZone);
        srcSdf.setTimeZone(tz);
        dstSdf.setTimeZone(DateUtils.BEIJI_TIMEZONE);

        // The zone difference comes from parsing in tz and formatting in the Beijing zone, so only
        // timeShift, plus one hour under daylight saving, is applied explicitly.
        int min = -timeShift;
        try {
            Date dt = new Date(srcSdf.parse(time).getTime());
            if (!TextUtils.isEmpty(DST) && getDstType(DST, timeZone) == 1) {//夏令时 需要修复转换时区时间
                min -= 60;
            }
            // 如果不用调整时间直接返回
            if (min == 0) {
                // With no extra minutes, the time is only reformatted across zones.
                return dstSdf.format(dt);
            }

            Calendar ca = Calendar.getInstance();
            ca.setTimeZone(tz);
            ca.setTime(dt);
            ca.add(Calendar.MINUTE, min);
            dt = ca.getTime();
            return dstSdf.format(dt);
        } catch (ParseException e) {
        }
        // A parse failure also yields "".
        return "";
    }

    /**
     * description: 调整指定时间为北京时间并返回时间
     */
    public static String fixTimeToBeijing(String time, boolean short_time, String dstFormat, TradeInfo t) {
        if (TextUtils.isEmpty(time) || time.equals("0")) {
            return "";
        }
        // 调整为北京时间

        String srcFormat = (short_time) ? "yyMMddHHmm" : "yyyyMMddHHmm";
        // The long form receives only yyyyMMdd, so the trade start is appended as four hhmm
        // digits: "20240615" with from 930 becomes "202406150930".
        if (!short_time) {
            DecimalFormat df = new DecimalFormat("0000");
            time = time + df.format(t.from);
        }

        return fixTimeToBeijing(time, srcFormat, dstFormat, t.timeZone, t.timeShift, t.DST);
    }

    /**
     * description: 将指定时间转换为北京时间
     */
    public static String fixTimeZoneShiftDST(String time, int timeZone, int timeShift, String DST) {
        // Same offset as fixTimeZoneAndShift, less one hour under daylight saving, applied to a
        // single hhmm string; the input is returned unchanged when the offset is 0.
        int min = 8 * 60 - (timeZone + timeShift);
        if (!TextUtils.isEmpty(DST) && getDstType(DST, timeZone) == 1) {//夏令时 需要修复转换时区时间
            min -= 60;
        }
        if (min != 0) {
            return "" + DateUtils.timeAdd(DataUtils.convertToInt(time), min);
        }
        return time;
    }

    /**
     * 修复日期范围 Step2: 处理夏令时, 将起止时间提前一小时;
     */
    private static void fixDST(int dstType, TradeInfo info) {

        // Only type 1 shifts times back an hour; 0 and -2 leave them as they are.
        switch (dstType) {
            case 1:
                //修复开始结束时间
                info.from = DateUtils.timeAdd(info.from, -60);
                info.to = DateUtils.timeAdd(info.to, -60);
                //修复中间停盘时间
                if (info.pauseFrom != -1 && info.pauseTo != -1) {
                    info.pauseFrom = DateUtils.timeAdd(info.pauseFrom, -60);
                    info.pauseTo = DateUtils.timeAdd(info.pauseTo, -60);
                }
                break;
            default:

                break;
        }
    }


    /**
     * 解析pos为时间(分钟);返回-1表示失败;
     */
    public static int pos2min(TradeInfo info, int pos) {
        if (info == null) {
            return -1;
        }
        // Valid positions run from 0 to minuteCount - 1.
        if (pos < 0 || pos > info.minuteCount - 1) {
            return -1;
        }

        // 计算pos对应的原始时间
        int m = 0; // 有暂停且pos位于暂停之后时, 需加上暂停的分钟数;
        if (info.pauseGap > 0) {
            // s is the number of first-half minutes; a position at or past s lands after the
            // pause. With 0930 to 1500 and a pause from 1130 to 1300, pos 0 gives 0931, pos 119
            // gives 1130 and pos 120 gives 1301.
            int s = DateUtils.getTimeGapInOneDay(info.pauseFrom, info.from);
            if (pos > (s - 1)) {
                m = info.pauseGap;
            }
        }

        return DateUtils.timeAdd(info.from, pos + 1/*pos从0开始*/ + m);
    }

    /**
     * 计算时间(分钟)对应的pos;返回-1表示失败;
     */
    public static int min2pos(TradeInfo info, int min) {
        if (info == null) {
            return -1;
        }

        // Times outside the session clamp to the first or last index.
        if (min >= info.to) {
            return info.minuteCount - 1;
        } else if (min <= info.from) {
            return 0;
        }

        // 计算有效数据个数(不算暂停);
        int span = DateUtils.getTimeGapInOneDay(min, info.from);
        // Past the pause, the pause minutes are removed; inside the pause, the value clamps to the
        // end of the first half. With the session above, 1030 gives pos 59, 1200 gives 119 and
        // 1400 gives 179, matching pos2min.
        if (info.pauseGap > 0) {
            if (min > info.pauseTo) {
                span -= info.pauseGap;
            } else if (min > info.pauseFrom) {
                span = DateUtils.getTimeGapInOneDay(info.pauseFrom, info.from);
            }
        }

        // pos从0开始;
        return span > 0 ? (span - 1) : 0;
    }

}
