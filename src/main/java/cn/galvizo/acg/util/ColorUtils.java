package cn.galvizo.acg.util;

import android.graphics.Color;
import android.text.TextUtils;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.emstock.R;

/**
 * 行情颜色：上涨为主题的 c1 (红)，下跌为 c3 (绿)，平盘为 t1 (正文色)。
 */
public class ColorUtils {

    public static int getRedColor(ThemeColors theme) {
        return theme.c1Color;
    }

    public static int getGreenColor(ThemeColors theme) {
        return theme.c3Color;
    }

    public static int getNormalColor(ThemeColors theme) {
        return theme.t1Color;
    }

    private static int bySign(ThemeColors theme, double v) {
        // Above zero is a rise (red) and below zero a fall (green); exactly zero, or NaN, is flat.
        return v > 0 ? getRedColor(theme) : (v < 0 ? getGreenColor(theme) : getNormalColor(theme));
    }

    private static boolean isEmpty(String s) {
        // The placeholders "--" and "-" count as no value, like null or empty.
        return TextUtils.isEmpty(s) || "--".equals(s) || "-".equals(s);
    }

    // ------------------------------------------------ 按正负 (Plus or Minus)

    public static int getColorByPoM(ThemeColors theme, double value) {
        return bySign(theme, value);
    }

    public static int getColorByPoM(ThemeColors theme, long value) {
        return bySign(theme, value);
    }

    public static int getColorByPoM(ThemeColors theme, int value) {
        return bySign(theme, value);
    }

    public static int getColorByPoM(ThemeColors theme, Double value) {
        return value == null ? getNormalColor(theme) : bySign(theme, value);
    }

    public static int getColorByPoM(ThemeColors theme, String value) {
        if (isEmpty(value)) return getNormalColor(theme);
        String v = value.trim();
        // Any leading minus is a fall, so "-0.00" is green. Otherwise "%" and "+" are stripped, so
        // "+1.23%" parses as 1.23.
        if (v.startsWith("-")) return getGreenColor(theme);
        return bySign(theme, DataUtils.convertToDouble(v.replace("%", "").replace("+", "")));
    }

    public static int getColorByPoM(ThemeColors theme, Goods goods, int field) {
        // The conditional has type String, so this goes to the String overload; a null goods is
        // flat.
        return getColorByPoM(theme, goods == null ? null : goods.getValue(field));
    }

    /** reverse 时红绿对调 */
    public static int getColorByPoM(ThemeColors theme, Goods goods, int field, boolean reverse) {
        int color = getColorByPoM(theme, goods, field);
        if (!reverse) return color;
        // Only an exact match with red or green is swapped; flat stays flat.
        if (color == getRedColor(theme)) return getGreenColor(theme);
        if (color == getGreenColor(theme)) return getRedColor(theme);
        return color;
    }

    public static int getSubColorByPoM(ThemeColors theme, int value) {
        // Zero uses the secondary text colour t2 here, not t1.
        return value == 0 ? theme.t2Color : bySign(theme, value);
    }

    // ------------------------------------------------ 涨跌

    public static int getColorByZD(ThemeColors theme, double value) {
        return bySign(theme, value);
    }

    public static int getColorByZD(ThemeColors theme, long value) {
        return bySign(theme, value);
    }

    public static int getColorByZD(ThemeColors theme, int value) {
        return bySign(theme, value);
    }

    public static int getColorByZD(ThemeColors theme, Double value) {
        return getColorByPoM(theme, value);
    }

    public static int getColorByZD(ThemeColors theme, Float value) {
        return getColorByPoM(theme, value == null ? null : value.doubleValue());
    }

    public static int getColorByZD(ThemeColors theme, String value) {
        return getColorByPoM(theme, value);
    }

    public static int getColorByZD(ThemeColors theme, Goods goods, int field) {
        return getColorByPoM(theme, goods, field);
    }

    public static int getColorByIndexValue(ThemeColors theme, int value) {
        return bySign(theme, value);
    }

    public static int getColorByIndexValue(ThemeColors theme, Integer value) {
        return value == null ? getNormalColor(theme) : bySign(theme, value);
    }

    // ------------------------------------------------ 与昨收比较

    public static int getColorByLastClose(ThemeColors theme, int price, int lastClose) {
        // A zero price or last close means no quote yet, shown flat.
        if (price == 0 || lastClose == 0) return getNormalColor(theme);
        return bySign(theme, price - lastClose);
    }

    public static int getColorByLastClose(ThemeColors theme, String price, String lastClose) {
        if (isEmpty(price) || isEmpty(lastClose)) return getNormalColor(theme);
        double p = DataUtils.convertToDouble(price), c = DataUtils.convertToDouble(lastClose);
        if (p == 0 || c == 0) return getNormalColor(theme);
        return bySign(theme, p - c);
    }

    /** 字段与昨收 (106) 比较 */
    public static int getColorByLastClose(ThemeColors theme, Goods goods, int field) {
        if (goods == null) return getNormalColor(theme);
        return getColorByLastClose(theme, goods.getValue(field), goods.getValue(106));
    }

    // ------------------------------------------------ 列表

    /** 沪深榜单右列背景 (drawable)：涨跌幅、涨速为涨跌的实色块 (其上白字)，其余无底 */
    public static int getZDColorForMarketGroupList(ThemeColors theme, Goods goods, int spanSize) {
        if (!isBoxedMarketGroupField(spanSize)) return 0;
        // The 涨速 list (89) is coloured by its own field; every other boxed list by the change in
        // 84.
        String v = goods == null ? null : goods.getValue(spanSize == 89 ? 89 : 84);
        double d = isEmpty(v) ? 0 : DataUtils.convertToDouble(v);
        // This is a drawable, not a colour; the 0 above means no background.
        return d > 0 ? theme.shapeBgC1Radius : (d < 0 ? theme.shapeBgC2Radius : theme.shapeBgB5Radius);
    }

    /** 沪深榜单右列文字色：色块上白字，净流按正负着色，其余为正文色 */
    public static int getColorForMarketGroupList(ThemeColors theme, int spanSize, Goods goods) {
        // Opaque white, to stand on the coloured block from getZDColorForMarketGroupList.
        if (isBoxedMarketGroupField(spanSize)) return 0xFFFFFFFF;
        if (spanSize == 95) return getColorByPoM(theme, goods, 95);
        return theme == null ? 0 : theme.t1Color;
    }

    private static boolean isBoxedMarketGroupField(int spanSize) {
        // Lists 8, 95, 90 and 98 have no box; every other spanSize is boxed.
        return spanSize != 8 && spanSize != 95 && spanSize != 90 && spanSize != 98;
    }

    /** 涨跌幅背景色：涨 c1，跌 c3，平 b2 */
    public static int getZDFBgColorB2_C1_C3(ThemeColors theme, Goods goods, int field) {
        String v = goods == null ? null : goods.getValue(field);
        double d = isEmpty(v) ? 0 : DataUtils.convertToDouble(v);
        return d > 0 ? theme.c1Color : (d < 0 ? theme.c3Color : theme.b2Color);
    }

    public static int getZDFBgColor_normal(ThemeColors theme, Goods goods, int field) {
        String v = goods == null ? null : goods.getValue(field);
        double d = isEmpty(v) ? 0 : DataUtils.convertToDouble(v);
        // the light tint of the rise/fall colour, behind text drawn in that colour (getColorByZD)
        int color = d > 0 ? theme.c1Color : (d < 0 ? theme.c3Color : theme.t3Color);
        // Alpha byte 0x1A is 26 of 255, about 10% opacity, over the colour's RGB.
        return (color & 0x00FFFFFF) | 0x1A000000;
    }

    public static int getZDFBgResId(ThemeColors theme, Goods goods, int field) {
        return getZDFBgResId(theme, goods, field, false);
    }

    /** 涨跌幅背景图：涨跌色的浅底，其上是同色的字 (getColorByPoM)；suspended 时停牌标的用平盘背景 */
    public static int getZDFBgResId(ThemeColors theme, Goods goods, int field, boolean suspended) {
        String v = goods == null ? null : goods.getValue(field);
        // isEmpty(v) is true when goods is null, so goods.isSuspension() only runs on a non-null
        // goods.
        double d = isEmpty(v) || (suspended && goods.isSuspension()) ? 0 : DataUtils.convertToDouble(v);
        return d > 0 ? R.drawable.shape_bg_c1_10_radius : (d < 0 ? R.drawable.shape_bg_c3_10_radius : R.drawable.shape_bg_t1_10_radius);
    }

    /** 成交方向：1 买入红，2 卖出绿 */
    public static int getTradeDirectionColor(int direction) {
        ThemeColors theme = ThemeUtil.getTheme();
        // Any direction other than 1 or 2 is flat.
        return direction == 1 ? getRedColor(theme) : (direction == 2 ? getGreenColor(theme) : getNormalColor(theme));
    }

    // ------------------------------------------------ 颜色值

    /** 涨跌平 -1/0/1 取行情颜色；颜色资源 id 解析为颜色值；已是颜色值的原样返回 */
    public static int getZDPColor(int color) {
        // -1, 0 and 1 are always read as a sign, so the colour ints 0 (transparent) and 1 never
        // come back as themselves.
        if (color >= -1 && color <= 1) {
            return bySign(ThemeUtil.getTheme(), color);
        }
        // Ints shaped like an app resource id (package byte 0x7f, non-zero type byte) are resolved
        // through ResUtil; if that throws, the int is returned as a colour.
        if ((color >>> 24) == 0x7f && ((color >> 16) & 0xff) != 0 && (color & 0xffff) < 0x4000) {
            try {
                return ResUtil.getRColor(color);
            } catch (Exception ignored) {
            }
        }
        return color;
    }

    /** 指标值按正负取行情颜色 */
    public static int getZDPColor(float value) {
        return bySign(ThemeUtil.getTheme(), value);
    }

    /** 指标颜色标签：数值按正负取行情颜色，其余按颜色串解析 */
    public static int getZDPColor(String color) {
        // Only plain decimals match, so "-1" or "+0.5" picks a quote colour; a hex colour made
        // only of digits must keep its "#".
        if (!isEmpty(color) && color.matches("[-+]?\\d+(\\.\\d+)?")) {
            return bySign(ThemeUtil.getTheme(), DataUtils.convertToDouble(color));
        }
        return parseColor(color);
    }

    /** alphaPercent (0-100) 的透明度加到颜色上 */
    public static int formatColor(int alphaPercent, int color) {
        // For example, 50 gives round(127.5) = 128, alpha 0x80; percents out of range clamp to 0
        // or 255.
        int alpha = Math.max(0, Math.min(255, Math.round(alphaPercent * 255 / 100f)));
        return (color & 0x00ffffff) | (alpha << 24);
    }

    public static int parseColor(String color) {
        if (TextUtils.isEmpty(color)) return Color.TRANSPARENT;
        try {
            // A missing "#" is added, so "FF0000" works; unknown strings fall back to transparent.
            return Color.parseColor(color.startsWith("#") ? color : "#" + color);
        } catch (IllegalArgumentException e) {
            return Color.TRANSPARENT;
        }
    }

    public static String getRGBHexStringColor(int color) {
        // Alpha is dropped: 0x80112233 gives "#112233".
        return String.format("#%06X", color & 0xffffff);
    }

    public static String getRGBHexStringColorByZD(ThemeColors theme, String value) {
        return getRGBHexStringColor(getColorByZD(theme, value));
    }
}
