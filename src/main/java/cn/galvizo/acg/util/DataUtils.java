package cn.galvizo.acg.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import cn.galvizo.acg.share.model.Goods;

/**
 * 行情数据的解析与格式化，以及按交易所(exchange)与类别(category)判断标的类型。
 * <p>
 * 数值约定：价格字段是放大 10000 倍的整数；涨跌幅、比率字段是放大 100 倍的百分数
 * (123 表示 1.23%)；成交额、资金以元为单位；成交量以股为单位。
 * <p>
 * 交易所：0 上海，1 深圳，2 新三板，3 人民币牌价，4 中金所，5x 港股，6 国际汇率，7 全球指数，
 * 8 国际商品期货，9x 美股。类别是位掩码，见 CATEGORY_* 常量。
 */
public class DataUtils {

    public static final String EMPTY = "--";

    public static final long CATEGORY_INDEX = 1L;
    public static final long CATEGORY_A = 2L;
    public static final long CATEGORY_B = 4L;
    public static final long CATEGORY_FUND = 8L;
    public static final long CATEGORY_KCB = 16L;
    public static final long CATEGORY_BOND = 32L;
    public static final long CATEGORY_ETF = 64L;
    public static final long CATEGORY_LOF = 128L;
    public static final long CATEGORY_FJ = 256L;
    public static final long CATEGORY_SZ_OTHER = 512L;
    public static final long CATEGORY_SH_OTHER = 1024L;
    public static final long CATEGORY_HG = 2048L;
    public static final long CATEGORY_ZZ = 4096L;
    public static final long CATEGORY_FJA = 8192L;
    public static final long CATEGORY_TSZL = 16384L;
    public static final long CATEGORY_HK_ZB = 32768L;
    public static final long CATEGORY_HLT = 65536L;
    public static final long CATEGORY_GZQH = 131072L;
    public static final long CATEGORY_GZQH_ND = 262144L;
    public static final long CATEGORY_FXJS = 524288L;
    public static final long CATEGORY_ZXB = 1048576L;
    public static final long CATEGORY_CYB = 2097152L;
    public static final long CATEGORY_BK = 4194304L;

    /**
     * Locale.US keeps "." as the decimal separator whatever the device locale.
     */
    private static final DecimalFormatSymbols SYMBOLS = DecimalFormatSymbols.getInstance(Locale.US);
    /**
     * DecimalFormat rounds HALF_EVEN: 0.125 gives "0.12", 0.375 gives "0.38".
     */
    public static final DecimalFormat mDecimalFormat = new DecimalFormat("0.00", SYMBOLS);
    public static final DecimalFormat mDecimalFormat1 = new DecimalFormat("0.0", SYMBOLS);
    /**
     * "#" digits are optional: 2.0 gives "2", 2.56 gives "2.6".
     */
    public static final DecimalFormat mDecimalFormat1_max = new DecimalFormat("0.#", SYMBOLS);
    public static final DecimalFormat mDecimalFormat2 = new DecimalFormat("0.00", SYMBOLS);
    public static final DecimalFormat mDecimalFormat2_max = new DecimalFormat("0.##", SYMBOLS);
    public static final DecimalFormat mDecimalFormat3 = new DecimalFormat("0.000", SYMBOLS);
    public static final DecimalFormat mDecimalFormat4 = new DecimalFormat("0.0000", SYMBOLS);
    /**
     * The % suffix multiplies by 100: 0.0123 gives "1.23%".
     */
    public static final DecimalFormat mZDFFormat = new DecimalFormat("0.00%", SYMBOLS);

    // ---------------------------------------------------------------- 转换

    public static int convertToInt(String s) {
        if (TextUtils.isEmpty(s)) return 0;
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            // Decimal or out-of-range input goes through double and is truncated: "12.7" gives 12,
            // "3000000000" saturates to Integer.MAX_VALUE, and unparsable input gives 0.
            return (int) convertToDouble(s);
        }
    }

    public static long convertToLong(String s) {
        if (TextUtils.isEmpty(s)) return 0L;
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            // Decimal input is truncated through double: "12.7" gives 12; unparsable input gives
            // 0.
            return (long) convertToDouble(s);
        }
    }

    public static float convertToFloat(String s) {
        return (float) convertToDouble(s);
    }

    public static double convertToDouble(String s) {
        if (TextUtils.isEmpty(s)) return 0d;
        try {
            // Grouping commas are removed: "1,234.5" gives 1234.5. "--" and other non-numbers give
            // 0, so they look like a real zero to callers.
            return Double.parseDouble(s.trim().replace(",", ""));
        } catch (NumberFormatException e) {
            return 0d;
        }
    }

    public static String trimEx(String s) {
        return s == null ? "" : s.trim();
    }

    public static double fixHalfUp(double value, int scale) {
        // BigDecimal cannot hold NaN or infinity, so those are returned unchanged.
        if (Double.isNaN(value) || Double.isInfinite(value)) return value;
        // Double.toString gives the shortest decimal form, so 2.675 rounds to 2.68; new
        // BigDecimal(2.675) would see 2.67499… and give 2.67.
        return new BigDecimal(Double.toString(value)).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    /** 比较版本号，如 "8.10.1" 与 "8.9"；前者大返回正数 */
    public static int compareVersion(String v1, String v2) {
        String[] a = v1 == null ? new String[0] : v1.split("\\.");
        String[] b = v2 == null ? new String[0] : v2.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            // Non-digits are stripped per segment, and missing segments count as 0: "8.10.1"
            // against "8.9" compares 10 with 9 and returns 1; "1.0" equals "1".
            int x = i < a.length ? convertToInt(a[i].replaceAll("\\D", "")) : 0;
            int y = i < b.length ? convertToInt(b[i].replaceAll("\\D", "")) : 0;
            if (x != y) return x > y ? 1 : -1;
        }
        return 0;
    }

    /** 字段值；无值时为 "--" */
    public static String getValue(Goods goods, int field) {
        String v = goods == null ? null : goods.getValue(field);
        // Only null becomes "--"; an empty string is returned as is.
        return v == null ? EMPTY : v;
    }

    public static boolean isValueEmpty(Goods goods, int field) {
        return goods == null || TextUtils.isEmpty(goods.getValue(field));
    }

    public static boolean isValueEmptyOrZero(Goods goods, int field) {
        // A placeholder such as "--" parses to 0, so it counts as empty here too.
        return isValueEmpty(goods, field) || convertToDouble(goods.getValue(field)) == 0d;
    }

    private static boolean isEmptyValue(String s) {
        return TextUtils.isEmpty(s) || EMPTY.equals(s) || "-".equals(s);
    }

    // ---------------------------------------------------------------- 通用格式

    public static String formatDecimal(double value, String pattern) {
        return new DecimalFormat(pattern, SYMBOLS).format(value);
    }

    public static String formatDecimal(double value, DecimalFormat format) {
        return format.format(value);
    }

    public static String formatDecimal(Number value, String pattern) {
        return value == null ? EMPTY : formatDecimal(value.doubleValue(), pattern);
    }

    public static String formatValue(String value) {
        return isEmptyValue(value) ? EMPTY : value;
    }

    public static String formatValueDecimal(Double value, String pattern) {
        return formatValueDecimal(value, pattern, EMPTY);
    }

    public static String formatValueDecimal(Double value, String pattern, String empty) {
        return value == null || value.isNaN() ? empty : formatDecimal(value, pattern);
    }

    public static String formatValueNonnegative(int value) {
        return value < 0 ? EMPTY : String.valueOf(value);
    }

    public static String formatValueMoreThan10000(int value) {
        // 12345 gives "1.2万" and 10000 gives "1万"; the bound is on the absolute value, so
        // negatives get 万 too.
        return Math.abs(value) >= 10000 ? mDecimalFormat1_max.format(value / 10000d) + "万" : String.valueOf(value);
    }

    public static String formatValueDivide10000(String value) {
        // "123456" gives "12.35".
        return isEmptyValue(value) ? EMPTY : mDecimalFormat2.format(convertToDouble(value) / 10000d);
    }

    public static String formatValueDivide10000(Goods goods, int field) {
        return formatValueDivide10000(getValue(goods, field));
    }

    public static String formatDivide10000Keep2(Goods goods, int field) {
        return formatValueDivide10000(getValue(goods, field));
    }

    public static String formatRatioDivide10000Keep2(Goods goods, int field) {
        String v = getValue(goods, field);
        // Divided by 10000 and shown as a percent: "12345" gives "1.23%".
        return isEmptyValue(v) ? EMPTY : mDecimalFormat2.format(convertToDouble(v) / 10000d) + "%";
    }

    /** 放大 100 倍的百分数，如 "123" 为 "1.23%" */
    public static String formatValueRatio(String value) {
        return isEmptyValue(value) ? EMPTY : mDecimalFormat2.format(convertToDouble(value) / 100d) + "%";
    }

    public static String formatValueRatio(Goods goods, int field) {
        return formatValueRatio(getValue(goods, field));
    }

    public static String formatRatio100Keep2(double ratio) {
        // ratio is a fraction: 0.0123 gives "1.23%".
        return mDecimalFormat2.format(ratio * 100d) + "%";
    }

    public static String formatRatio100Keep2(Double ratio) {
        return ratio == null ? EMPTY : mDecimalFormat2.format(ratio * 100d) + "%";
    }

    public static String formatRatio10E6Keep2(int value) {
        // 12345 gives "1.23%".
        return mDecimalFormat2.format(value / 10000d) + "%";
    }

    public static String formatFloat2Percent(double ratio) {
        return mDecimalFormat2.format(ratio * 100d) + "%";
    }

    public static String formatFloat2Percent(Double ratio) {
        return ratio == null ? EMPTY : formatFloat2Percent(ratio.doubleValue());
    }

    public static String formatFloat2Percent(Float ratio) {
        return ratio == null ? EMPTY : formatFloat2Percent(ratio.doubleValue());
    }

    /** 带单位(万、亿)的数值 */
    public static String formatUnit(double value, DecimalFormat format) {
        double abs = Math.abs(value);
        // Thresholds use the absolute value, so losses and outflows get units too: -25000 gives
        // "-2.50万", and 1.5e12 gives "1.50万亿" with two places.
        if (abs >= 1e12) return format.format(value / 1e12) + "万亿";
        if (abs >= 1e8) return format.format(value / 1e8) + "亿";
        if (abs >= 1e4) return format.format(value / 1e4) + "万";
        return format.format(value);
    }

    public static String formateValueOfUnit(Goods goods, int field, String unit) {
        String v = getValue(goods, field);
        return isEmptyValue(v) ? EMPTY : formatUnit(convertToDouble(v), mDecimalFormat2) + (unit == null ? "" : unit);
    }

    public static String formatDivider(double value, long count, DecimalFormat format) {
        // A zero count shows "--" instead of dividing by zero.
        return count == 0 ? EMPTY : format.format(value / count);
    }

    // ---------------------------------------------------------------- 价格

    /** 价格小数位：基金、债券、港股为 3 位，其它 2 位 */
    public static int getPriceDecimal(int exchange, long category) {
        // The result depends only on the instrument, not on the field. Repo (HG) also gets 3
        // places.
        if (isHK(exchange) || isJJ(exchange, category) || isZQ(exchange, category) || isCategory(category, CATEGORY_HG)) {
            return 3;
        }
        return 2;
    }

    private static DecimalFormat decimalFormat(int decimal) {
        // decimal 3 builds "0.000"; zero or negative gives an integer pattern. A new instance is
        // made on every call.
        if (decimal <= 0) return new DecimalFormat("0", SYMBOLS);
        StringBuilder sb = new StringBuilder("0.");
        for (int i = 0; i < decimal; i++) sb.append('0');
        return new DecimalFormat(sb.toString(), SYMBOLS);
    }

    public static String formatPrice(long price, int exchange, long category) {
        // price is scaled by 10000: 125600 gives "12.56", or "12.560" with 3 places.
        return decimalFormat(getPriceDecimal(exchange, category)).format(price / 10000d);
    }

    /** A price already in yuan (chart values, typed prices, chip costs), unlike the scaled long and String forms. */
    public static String formatPrice(double price, int exchange, long category) {
        return decimalFormat(getPriceDecimal(exchange, category)).format(price);
    }

    public static String formatPrice(String price, int exchange, long category) {
        return isEmptyValue(price) ? EMPTY : decimalFormat(getPriceDecimal(exchange, category)).format(convertToDouble(price) / 10000d);
    }

    /** 价格按给定小数位与放大倍数格式化 */
    public static String formatPrice(long price, int decimal, int denom) {
        // denom 0 means the value is not scaled and is formatted as is.
        return decimalFormat(decimal).format(denom == 0 ? price : price / (double) denom);
    }

    public static String formatPrice(String price, int decimal, int denom) {
        return isEmptyValue(price) ? EMPTY : decimalFormat(decimal).format(denom == 0 ? convertToDouble(price) : convertToDouble(price) / denom);
    }

    public static String formatPrice(Goods goods, int field) {
        return goods == null ? EMPTY : formatPrice(goods.getValue(field), goods.exchange, goods.category);
    }

    /** 焦点与坐标轴上的数值：图表传入商品的 exchange、category，按该商品的价格小数位显示 */
    public static String formatPriceFocus(float value, int exchange, long category, boolean inYAxis) {
        if (Float.isNaN(value)) return EMPTY;
        return decimalFormat(getPriceDecimal(exchange, category)).format(value);
    }

    /** 涨跌：现价减昨收，相对 0 的符号 */
    public static int getPriceRiseFall(Goods goods) {
        if (goods == null) return 0;
        // A missing field 84 parses to 0, so it reads as flat.
        double zd = convertToDouble(goods.getValue(84));
        return zd > 0 ? 1 : (zd < 0 ? -1 : 0);
    }

    public static String formatZDAndZDF(Goods goods) {
        if (goods == null) return EMPTY;
        // 84 is formatted as a price and 85 as a scaled percent.
        return formatPrice(goods, 84) + "  " + formatZDF(goods, 85);
    }

    // ---------------------------------------------------------------- 涨跌幅

    public static String formatZDF(int zdf) {
        // zdf is scaled by 100: 123 gives "1.23%", -50 gives "-0.50%".
        return mDecimalFormat2.format(zdf / 100d) + "%";
    }

    public static String formatZDF(int zdf, DecimalFormat format) {
        return format.format(zdf / 100d) + "%";
    }

    public static String formatZDF(Integer zdf) {
        return zdf == null ? EMPTY : formatZDF(zdf.intValue());
    }

    public static String formatZDF(String zdf) {
        return isEmptyValue(zdf) ? EMPTY : mDecimalFormat2.format(convertToDouble(zdf) / 100d) + "%";
    }

    public static String formatZDF(Goods goods, int field) {
        return formatZDF(getValue(goods, field));
    }

    public static String formatZDFWithSign(Goods goods, int field) {
        String v = getValue(goods, field);
        if (isEmptyValue(v)) return EMPTY;
        double d = convertToDouble(v);
        // Only positives get "+"; negatives carry their own "-", and zero gets no sign.
        return (d > 0 ? "+" : "") + mDecimalFormat2.format(d / 100d) + "%";
    }

    public static String formatZDFWithoutPercent(Goods goods, int field) {
        String v = getValue(goods, field);
        return isEmptyValue(v) ? EMPTY : mDecimalFormat2.format(convertToDouble(v) / 100d);
    }

    /** 涨跌幅(放大 100 倍的百分数)，由现价与昨收算出 */
    public static int calculateChangeRatio(long price, long preClose) {
        if (preClose == 0) return 0;
        // The result is scaled by 100, as formatZDF expects: price 110000 with preClose 100000
        // gives 1000, shown as "10.00%". A zero preClose gives 0.
        return (int) Math.round((price - preClose) * 10000d / preClose);
    }

    /** 涨跌额相对基准的比例（0.01 即 1%，其调用者以 formatFloat2Percent 写成百分数） */
    public static float calZDFPercent(float change, float base) {
        // A zero base gives 0 rather than infinity or NaN.
        return base == 0f ? 0f : change / base;
    }

    public static String formatSumRate(int rate) {
        return formatZDF(rate);
    }

    public static String formatSumAndRate(long sum, int rate) {
        // For example, 25000 and 150 give "2.50万(1.50%)".
        return formatUnit(sum, mDecimalFormat2) + "(" + formatSumRate(rate) + ")";
    }

    // ---------------------------------------------------------------- 量与额

    public static String formatAmount(long amount) {
        return formatUnit(amount, mDecimalFormat2);
    }

    public static String formatAmount(Goods goods, int field) {
        String v = getValue(goods, field);
        return isEmptyValue(v) ? EMPTY : formatUnit(convertToDouble(v), mDecimalFormat2);
    }

    public static String formatKStoryAmount(double amount) {
        return formatUnit(amount, mDecimalFormat2);
    }

    public static String formatCapital(long capital) {
        return formatUnit(capital, mDecimalFormat2);
    }

    public static String formatCapital(Double capital) {
        return capital == null ? EMPTY : formatUnit(capital, mDecimalFormat2);
    }

    public static String formatCapital(Goods goods, int field) {
        return formatAmount(goods, field);
    }

    /** 成交量换算：沪深 A 股等以手(100 股)计，港股、美股等以股计 */
    public static double getVolumeValue(long volume, int exchange, long category) {
        // Index volume is kept as given, like HK and US.
        if (isHK(exchange) || GoodsUtil.isUS(exchange) || isCategory(category, CATEGORY_INDEX)) {
            return volume;
        }
        // Shares become lots of 100: 12345600 gives 123456, formatted as "12.35万".
        return volume / 100d;
    }

    public static String formatVolume(long volume, int exchange, long category) {
        return formatUnit(getVolumeValue(volume, exchange, category), mDecimalFormat2_max);
    }

    public static String formatVolume(String volume, int exchange, long category) {
        return isEmptyValue(volume) ? EMPTY : formatVolume(convertToLong(volume), exchange, category);
    }

    public static String formatVolume(Goods goods, int field) {
        return goods == null ? EMPTY : formatVolume(goods.getValue(field), goods.exchange, goods.category);
    }

    public static String formatVolumeForDetail(long volume, int exchange, long category) {
        return formatUnit(getVolumeValue(volume, exchange, category), mDecimalFormat1_max);
    }

    /** 净流入，正数带 "+" */
    public static String formatJL(long value, int exchange, long category) {
        // Zero and negatives get no "+"; exchange and category do not change the output.
        return (value > 0 ? "+" : "") + formatUnit(value, mDecimalFormat2);
    }

    public static String formatJL(long value, int exchange, int category) {
        return formatJL(value, exchange, (long) category);
    }

    public static String formatJL(long value, boolean sign) {
        return (sign && value > 0 ? "+" : "") + formatUnit(value, mDecimalFormat2);
    }

    public static String formatJL(Goods goods, int field) {
        String v = getValue(goods, field);
        return isEmptyValue(v) ? EMPTY : formatJL(convertToLong(v), true);
    }

    // ---------------------------------------------------------------- 指标

    /** 量比：放大 100 倍 */
    public static String formatLB(String value) {
        return isEmptyValue(value) ? EMPTY : mDecimalFormat2.format(convertToDouble(value) / 100d);
    }

    /** 市盈率：放大 100 倍，负数为亏损 */
    public static String formatSYL(String value) {
        if (isEmptyValue(value)) return EMPTY;
        double v = convertToDouble(value);
        // Zero shows "0.00"; only negatives show "亏损".
        return v < 0 ? "亏损" : mDecimalFormat2.format(v / 100d);
    }

    public static String formatSYL(Goods goods, int field) {
        return formatSYL(getValue(goods, field));
    }

    /** 市净率：放大 100 倍 */
    public static String formatSJL(String value) {
        return isEmptyValue(value) ? EMPTY : mDecimalFormat2.format(convertToDouble(value) / 100d);
    }

    public static String formatSJL(Goods goods, int field) {
        return formatSJL(getValue(goods, field));
    }

    public static String formatAB(Goods goods, int field) {
        return formatValueRatio(goods, field);
    }

    public static String formatCpx(Goods goods, int field) {
        return formatValue(getValue(goods, field));
    }

    public static String formatYearForward(Goods goods, int field) {
        return formatValueRatio(goods, field);
    }

    /** 字段值为 yyyyMMdd 时显示为 yyyy-MM-dd */
    public static String formatDateY_M_D(Goods goods, int field) {
        String v = getValue(goods, field);
        // Values that are not exactly 8 characters are shown as they are, or as "--".
        if (isEmptyValue(v) || v.length() != 8) return formatValue(v);
        return v.substring(0, 4) + "-" + v.substring(4, 6) + "-" + v.substring(6);
    }

    public static String formatFundsAvailableDate(Goods goods, int field) {
        return formatDateY_M_D(goods, field);
    }

    /** 报告期，字段 1032 为 yyyyMMdd */
    public static String formatReportQuarter(Goods goods) {
        String v = getValue(goods, 1032);
        // Fewer than 6 characters gives an empty label rather than "--".
        if (isEmptyValue(v) || v.length() < 6) return "";
        int month = convertToInt(v.substring(4, 6));
        // Months 1-3 give 一, 4-6 give 二, 7-9 give 三, and anything else gives 四, including the 0
        // from a non-number.
        String q = month <= 3 ? "一" : month <= 6 ? "二" : month <= 9 ? "三" : "四";
        return "(" + v.substring(0, 4) + "年" + q + "季度)";
    }

    /** 连板天数，字段 -56 */
    public static String formatLimitsDays(Goods goods) {
        int days = convertToInt(getValue(goods, -56));
        // One day or none shows nothing.
        return days > 1 ? days + "连板" : "";
    }

    public static String formatLabelContent(Object block) {
        return block == null ? "" : block.toString();
    }

    public static String formatJiePanItemTitle(String title) {
        // Turns the two characters backslash and n into a real line break.
        return title == null ? "" : title.replace("\\n", "\n");
    }

    /** 按字段格式化（同各处对该字段所用的格式）：价格、涨跌幅、金额、成交量、市盈率、市净率、比率，量比按两位小数，其余原样 */
    public static String getFormatData(Goods goods, int field) {
        if (goods == null) return EMPTY;
        switch (field) {
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 35: case 49: case 61: case 63: case 80:
            case 84: case 104: case 105:
            case 106: case 118: case 119: case 134: case 135: case 142:
                return formatPrice(goods, field);
            case 85: case 86: case 87: case 90: case 98: case 116: case 130: case 131: case 138: case 139:
                return formatZDF(goods, field);
            case 8: case 53: case 54: case 160:
                return formatAmount(goods, field);
            case 7: case 9: case 10: case 81: case 82: case 161:
                return formatVolume(goods, field);
            case 15: case 27:
                return formatSYL(goods, field);
            case 93:
                return formatSJL(goods, field);
            case 19: case 109:
                return formatValueRatio(goods, field);
            case 94:
                return formatLB(goods.getValue(field));
            case -40006: // 入选日期: "pick time in ms[,comment]"
                String picked = goods.getValue(field);
                // Only the part before the first comma is the time, and it must parse above 0. A
                // 14-digit stamp passes too, because it parses as a large long.
                if (isEmptyValue(picked) || convertToLong(picked.split(",")[0]) <= 0) return EMPTY;
                // the five-star attention pool writes its pick time as yyyyMMddHHmmss
                if (picked.matches("\\d{14}")) return picked.substring(4, 6) + "-" + picked.substring(6, 8);
                // Only values that are not 14 digits reach here. The 14-digit check must stay
                // first, or such a stamp would be read as milliseconds.
                return DateUtils.formatInfoDate(convertToLong(picked.split(",")[0]), "MM-dd");
            default:
                return formatValue(goods.getValue(field));
        }
    }

    public static String formatGoodsName(String name) {
        return isEmptyValue(name) ? EMPTY : name;
    }

    public static String getHushenListTitleRight(String title) {
        // Titles naming an amount or funds get 金额; all others get 涨跌幅.
        return title != null && (title.contains("额") || title.contains("资金")) ? "金额" : "涨跌幅";
    }

    /** 沪深榜单右列：spanSize 是该榜单的字段 id (84 涨幅榜: 涨跌幅 85, 89 涨速, 95 净流, 90 换手, 8 金额, 98 振幅, 70 BS点) */
    public static String getStrForMarketGroupList(int spanSize, Goods goods) {
        if (spanSize == 8 || spanSize == 95) return formatAmount(goods, spanSize);
        if (spanSize == 89 || spanSize == 90 || spanSize == 98) return formatZDF(goods, spanSize);
        // Every other spanSize, 84 and 70 included, shows the signed change ratio of field 85.
        return formatZDFWithSign(goods, 85);
    }

    // ---------------------------------------------------------------- 基金

    public static String formatFundRatio(Double ratio) {
        // ratio is already a percent, not scaled: 1.5 gives "+1.50%".
        return ratio == null ? EMPTY : (ratio > 0 ? "+" : "") + mDecimalFormat2.format(ratio) + "%";
    }

    public static String formatFundUnitNV(double nv) {
        return mDecimalFormat4.format(nv);
    }

    public static String formatFundUnitNV(Double nv) {
        return nv == null ? EMPTY : mDecimalFormat4.format(nv);
    }

    public static String formatFundUnitNV(Goods goods, int field, long denom) {
        String v = getValue(goods, field);
        // A zero denom is treated as 1.
        return isEmptyValue(v) ? EMPTY : mDecimalFormat4.format(convertToDouble(v) / (denom == 0 ? 1 : denom));
    }

    public static String formatFundAmount(Double amount) {
        return amount == null ? EMPTY : formatUnit(amount, mDecimalFormat2);
    }

    public static String formatFundAmount(Long amount) {
        return amount == null ? EMPTY : formatUnit(amount, mDecimalFormat2);
    }

    public static String formatFundSize(Goods goods, int field) {
        return formatAmount(goods, field);
    }

    public static String formatFundBs(Goods goods, int field) {
        return formatValueRatio(goods, field);
    }

    /** 隐藏基金名中间部分，如 "易方达蓝筹" 为 "易方**筹" */
    public static String formatFundNameOfStar(String name) {
        if (name == null || name.length() <= 2) return name;
        // Keeps up to two leading characters but never the last one. A 3-character name "ABC"
        // comes back unmasked; "ABCDEF" gives "AB***F".
        StringBuilder sb = new StringBuilder(name.substring(0, Math.min(2, name.length() - 1)));
        for (int i = sb.length(); i < name.length() - 1; i++) sb.append('*');
        return sb.append(name.charAt(name.length() - 1)).toString();
    }

    public static String formatFundCodeOfStar(String code) {
        if (code == null || code.length() <= 4) return code;
        // Always exactly two stars: "110011" gives "11**11". Codes of 4 or fewer characters are
        // returned unmasked.
        return code.substring(0, 2) + "**" + code.substring(code.length() - 2);
    }

    // ---------------------------------------------------------------- 类型判断

    public static boolean isCategory(long category, long flag) {
        // True if any bit of flag is set, so a combined mask means "any of these".
        return (category & flag) != 0;
    }

    public static boolean isCpxParam(String param) {
        return param != null && param.toUpperCase(Locale.US).startsWith("CPX");
    }

    public static boolean isCpxParam(int field) {
        return field == 70;
    }

    public static boolean isSH(int exchange) {
        return exchange == 0;
    }

    public static boolean isSZ(int exchange) {
        return exchange == 1;
    }

    public static boolean isHK(int exchange) {
        return GoodsUtil.isHK(exchange);
    }

    public static boolean isHK(Integer exchange) {
        return exchange != null && isHK(exchange.intValue());
    }

    public static boolean isHK(int exchange, long category) {
        return isHK(exchange);
    }

    public static boolean isHK_INDEX(int exchange, long category) {
        return isHK(exchange) && isCategory(category, CATEGORY_INDEX);
    }

    public static boolean isHK_STOCK(int exchange, long category) {
        return isHK(exchange) && !isCategory(category, CATEGORY_INDEX);
    }

    public static boolean isHKZB(int exchange, long category) {
        return isHK(exchange) && isCategory(category, CATEGORY_HK_ZB);
    }

    public static boolean isA(int exchange, long category) {
        // Any of the A, KCB, ZXB or CYB bits counts as A.
        return (exchange == 0 || exchange == 1) && isCategory(category, CATEGORY_A | CATEGORY_KCB | CATEGORY_ZXB | CATEGORY_CYB);
    }

    public static boolean isB(int exchange, long category) {
        return (exchange == 0 || exchange == 1) && isCategory(category, CATEGORY_B);
    }

    public static boolean isSH_B(int exchange, long category) {
        return exchange == 0 && isCategory(category, CATEGORY_B);
    }

    public static boolean isSZ_B(int exchange, long category) {
        return exchange == 1 && isCategory(category, CATEGORY_B);
    }

    public static boolean isSB(int exchange, long category) {
        return exchange == 2;
    }

    public static boolean isXSB(int exchange, long category) {
        return exchange == 2;
    }

    public static boolean isSHAllA(int exchange, long category) {
        return exchange == 0 && isA(exchange, category);
    }

    public static boolean isSZAllA(int exchange, long category) {
        return exchange == 1 && isA(exchange, category);
    }

    public static boolean isKCB(int exchange, long category) {
        return exchange == 0 && isCategory(category, CATEGORY_KCB);
    }

    public static boolean isZXB(int exchange, long category) {
        return exchange == 1 && isCategory(category, CATEGORY_ZXB);
    }

    public static boolean isCYB(int exchange, long category) {
        return exchange == 1 && isCategory(category, CATEGORY_CYB);
    }

    public static boolean isCNIndex(int exchange, long category) {
        return GoodsUtil.isCnGoods(exchange) && isCategory(category, CATEGORY_INDEX);
    }

    public static boolean isJJ(int exchange, long category) {
        return GoodsUtil.isCnGoods(exchange) && isCategory(category, CATEGORY_FUND | CATEGORY_ETF | CATEGORY_LOF | CATEGORY_FJ | CATEGORY_FJA);
    }

    public static boolean isETFAll(int exchange, long category) {
        return GoodsUtil.isCnGoods(exchange) && isCategory(category, CATEGORY_ETF);
    }

    public static boolean isLOFAll(int exchange, long category) {
        return GoodsUtil.isCnGoods(exchange) && isCategory(category, CATEGORY_LOF);
    }

    public static boolean isLOFAndETFAll(int exchange, long category) {
        return isETFAll(exchange, category) || isLOFAll(exchange, category);
    }

    public static boolean isFJA(int exchange, long category) {
        return GoodsUtil.isCnGoods(exchange) && isCategory(category, CATEGORY_FJA);
    }

    public static boolean isFJJJAB(int exchange, long category) {
        return GoodsUtil.isCnGoods(exchange) && isCategory(category, CATEGORY_FJ | CATEGORY_FJA);
    }

    public static boolean isZQ(int exchange, long category) {
        return GoodsUtil.isCnGoods(exchange) && isCategory(category, CATEGORY_BOND | CATEGORY_ZZ);
    }

    public static boolean isZZAll(int exchange, long category) {
        return GoodsUtil.isCnGoods(exchange) && isCategory(category, CATEGORY_ZZ);
    }

    /** 板块指数 */
    public static boolean isBK(int exchange, long category) {
        // Exchange is not checked; the BK bit alone decides.
        return isCategory(category, CATEGORY_BK);
    }

    /** 沪市 B 股的筹码：以美元计价，按沪市处理 */
    public static boolean isSH_B_CM(int exchange) {
        return exchange == 0;
    }

    public static boolean isSHHG(int exchange, long category) {
        return exchange == 0 && isCategory(category, CATEGORY_HG);
    }

    public static boolean isHGAll(int exchange, long category) {
        return GoodsUtil.isCnGoods(exchange) && isCategory(category, CATEGORY_HG);
    }

    public static boolean isTSZL(int exchange, long category) {
        return GoodsUtil.isCnGoods(exchange) && isCategory(category, CATEGORY_TSZL);
    }

    public static boolean isFXJS(int exchange, long category) {
        return GoodsUtil.isCnGoods(exchange) && isCategory(category, CATEGORY_FXJS);
    }

    public static boolean isHLT(int exchange, long category) {
        return exchange == 0 && isCategory(category, CATEGORY_HLT);
    }

    public static boolean isGZQH(int exchange, long category) {
        return exchange == 4 && isCategory(category, CATEGORY_GZQH);
    }

    public static boolean isGZQH_ND(int exchange, long category) {
        return exchange == 4 && isCategory(category, CATEGORY_GZQH_ND);
    }

    public static boolean isRMB_PJ(int exchange) {
        return exchange == 3;
    }

    public static boolean isGJHL(int exchange) {
        return exchange == 6;
    }

    public static boolean isGlobalIndex(int exchange) {
        return exchange == 7;
    }

    public static boolean isGJSPQH(int exchange) {
        return exchange == 8;
    }

    /** 中概股：美股市场中的 98 */
    public static boolean isZGG(int exchange) {
        return exchange == 98;
    }

    public static boolean isForeignQuote(int exchange, long category) {
        return isForeignQuote(exchange);
    }

    public static boolean isForeignQuote(int exchange) {
        return isRMB_PJ(exchange) || isGJHL(exchange) || isGlobalIndex(exchange) || isGJSPQH(exchange);
    }

    public static boolean isHGT(int exchange, long category) {
        return exchange == 0 && isA(exchange, category);
    }

    public static boolean isSGT(int exchange, long category) {
        return exchange == 1 && isA(exchange, category);
    }

    public static boolean isHSGT(int exchange, long category) {
        return isHGT(exchange, category) || isSGT(exchange, category);
    }

    public static boolean isAH(int exchange, long category) {
        return isA(exchange, category) || isHK_STOCK(exchange, category);
    }

    /** 有盘口(买卖五档)：个股、基金、债券，指数与外盘没有 */
    public static boolean isShowPanKou(int exchange, long category) {
        // Only the index category and foreign exchanges are excluded; everything else shows the
        // order book.
        return !isCategory(category, CATEGORY_INDEX) && !isForeignQuote(exchange);
    }

    public static boolean isShowTradDetail(int exchange, long category) {
        return isShowPanKou(exchange, category);
    }

    public static boolean isShowMarketTime(int exchange, long category) {
        return !GoodsUtil.isCnGoods(exchange);
    }

    public static boolean isSupportCm(int exchange, long category) {
        return isA(exchange, category) || isB(exchange, category);
    }

    public static boolean isSupportGuzhidai(int exchange, long category) {
        return isA(exchange, category);
    }

    public static boolean isSupportKAnalysis(int exchange, long category) {
        return isA(exchange, category) || isCNIndex(exchange, category);
    }

    public static boolean isSupportKFocusFs(int exchange, long category) {
        return GoodsUtil.isCnGoods(exchange);
    }

    public static boolean isSupportMultiPeriod(int exchange, long category) {
        return GoodsUtil.isCnGoods(exchange) || isHK(exchange);
    }

    /**
     * 行情页类型，行情头、图表页签、底栏、字段表按它选：1 个股 (A/B/新三板/港股)，2 指数，3 板块，4 分级基金，5 ETF，
     * 6 LOF 及其它基金，7 债券，8 可转债，9 回购，10 全球指数，11 中概股，12 股指期货，13 外汇，14 国际期货，15 其它 (美股等)
     */
    public static int getQuoteType(int exchange, long category) {
        // Order matters here. Exchange-only types come first, so their category bits are never
        // looked at. Index comes before BK and HK, so an HK index is 2.
        if (isGlobalIndex(exchange)) return 10;
        if (isGJSPQH(exchange)) return 14;
        if (isRMB_PJ(exchange) || isGJHL(exchange)) return 13;
        if (isZGG(exchange)) return 11;
        if (isGZQH(exchange, category) || isGZQH_ND(exchange, category)) return 12;
        if (isCategory(category, CATEGORY_INDEX)) return 2;
        if (isBK(exchange, category)) return 3;
        if (isHK(exchange)) return 1;
        // FJ must come before ETF and JJ, because the JJ mask includes the FJ bits. Likewise ZZ
        // comes before ZQ, whose mask includes ZZ.
        if (isFJJJAB(exchange, category)) return 4;
        if (isETFAll(exchange, category)) return 5;
        if (isJJ(exchange, category)) return 6;
        if (isZZAll(exchange, category)) return 8;
        if (isZQ(exchange, category)) return 7;
        if (isHGAll(exchange, category)) return 9;
        // Exchange 2 counts as a stock here whatever its category; anything left unmatched falls
        // to 15.
        if (isA(exchange, category) || isB(exchange, category) || isXSB(exchange, category) || isTSZL(exchange, category)) return 1;
        return 15;
    }

    /** 搜索结果里标的类型的标签 */
    public static String getGoodsType(int exchange, long category) {
        switch (getQuoteType(exchange, category)) {
            case 1:
                // HK is checked before B and B before 三板; everything else in type 1 is A股.
                return isHK(exchange) ? "港股" : isB(exchange, category) ? "B股" : isXSB(exchange, category) ? "三板" : "A股";
            case 2:
            case 10:
                return "指数";
            case 3:
                return "板块";
            case 4:
            case 5:
            case 6:
                return "基金";
            case 7:
            case 8:
            case 9:
                return "债券";
            case 12:
            case 14:
                return "期货";
            case 13:
                return "外汇";
            case 11:
            case 15:
                // Types 11 and 15 get 美股 only when GoodsUtil.isUS accepts the exchange; otherwise
                // there is no label.
                return GoodsUtil.isUS(exchange) ? "美股" : "";
            default:
                return "";
        }
    }
}
