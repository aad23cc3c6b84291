/*
 * Formats quote values for a market chart: the crosshair time label, focus volume, amount and
 * price text, and the dividend or share-change tip popup. Order-book rows are built by reading
 * fixed field keys off a Goods through one shared row helper. It also classifies chart type codes
 * and finds pages in a list by exact class. A static SparseArray of strings lives here; callers
 * either clear it or receive the same live instance to fill and read.
 */
package cn.galvizo.acg.util;

import android.util.SparseArray;

import cn.galvizo.acg.act.quote.GoodsInfo;
import cn.galvizo.acg.act.quote.ind.IndicatorConfig;
import cn.galvizo.acg.data.QuoteRightFlag;
import cn.galvizo.acg.data.UserSetting;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.sky.libs.chart.layers.FhspData;
import cn.galvizo.sky.libs.chart.layers.HisSharesData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuoteUtil {
    public static final String COLOR_FORMAT = "<font color=\"%s\">%s</font>";
    /**
     * Lives for the process lifetime unless cleared, and getStock3minCache hands out this same
     * instance rather than a copy.
     */
    private static SparseArray<String> stock3minCache = new SparseArray<String>();//走势图数据的缓存

    public static void clearStock3minCache() {
        stock3minCache.clear();
    }

    /**
     * Builds one order-book row. categoryType and volume are Goods field keys, not values. Each
     * looked-up string is parsed with a default of 0, so a missing or non-numeric field yields 0
     * instead of an exception.
     */
    private static GoodsInfo crateBSMultiLevInfo(Goods goods, int decimals, String code, int categoryType,
                                                   int volume) {
        GoodsInfo info = new GoodsInfo();
        info.decimals = decimals;
        info.code = code;
        info.category = Util.parseInt(goods.getValue(categoryType), 0);
        info.volume = Util.parseLong(goods.getValue(volume), 0);
        return info;
    }

    /**
     * 获取在十字线的时候显示的时间，最下面那一栏
     *
     * @param klineType 分时，日线，周线月线等
     * @param isKlineIndUi 为 false 时，日线和周线的时间后附加星期
     */
    public static String formatCrossKlineTime(Goods goods, int klineType, boolean isKlineIndUi) {
        if (goods == null) {
            return "--";
        }

        if (isMinutePeriod(klineType)) {
            return DateUtils.convert(goods.getValue(-70001), "yyMMddHHmm", "MM/dd HH:mm");
        }

        if (!isKlineIndUi && (klineType == 10000 || klineType == -200)) {
            Calendar calendar = Calendar.getInstance(DateUtils.BEIJI_TIMEZONE);
            int date = Util.parseInt(goods.getValue(-70001), 0);
            // The yyyyMMdd integer is split by arithmetic: /10000 gives the year, %10000/100 gives
            // the month minus one because Calendar months start at 0, and %100 gives the day. Only
            // the date fields are set, which is all DAY_OF_WEEK needs.
            calendar.set(date / 10000, date % 10000 / 100 - 1, date % 100);
            int dayofWeek = calendar.get(Calendar.DAY_OF_WEEK);
            // The map is rebuilt on every call and maps Calendar's day constants to Chinese
            // weekday names.
            Map<Integer, String> weekMap = new HashMap<>();
            weekMap.put(Calendar.MONDAY, "星期一");
            weekMap.put(Calendar.TUESDAY, "星期二");
            weekMap.put(Calendar.WEDNESDAY, "星期三");
            weekMap.put(Calendar.THURSDAY, "星期四");
            weekMap.put(Calendar.FRIDAY, "星期五");
            weekMap.put(Calendar.SATURDAY, "星期六");
            weekMap.put(Calendar.SUNDAY, "星期日");

            return DateUtils.convert(goods.getValue(-70001), "yyyyMMdd", "yyyy-MM-dd") + " " + weekMap.get(dayofWeek);
        }

        // Every other case shows only yyyy-MM-dd, including 10000 and -200 when isKlineIndUi is
        // true.
        return DateUtils.convert(goods.getValue(-70001), "yyyyMMdd", "yyyy-MM-dd");
    }

    /**
     * NaN returns an empty string so the focus label stays blank. Otherwise the float is cast to
     * long, truncating toward zero (1234.9f becomes 1234), before volume formatting.
     */
    public static String formatFocusVolume(float value, int decimal, long unifyVolume) {
        if (Float.isNaN(value)) {
            return "";
        }
        return DataUtils.formatVolume((long) value, decimal, unifyVolume);
    }


    /**
     * Follows the same NaN rule and the same truncating cast as formatFocusVolume, then applies
     * amount formatting.
     */
    public static String formatFocusAmount(float value) {
        if (Float.isNaN(value)) {
            return "";
        }
        return DataUtils.formatAmount((long) value);
    }

    /**
     * NaN gives an empty string; the price keeps its fraction and is passed on as a float.
     */
    public static String formatFocusPrice(float value, int decimal, long preClose, boolean hide) {
        if (Float.isNaN(value)) {
            return "";
        }
        return DataUtils.formatPriceFocus(value, decimal, preClose, hide);
    }


    /**
     * Reads the decimal count from key 106, then builds buy levels in order. Level n uses key
     * 199+n for the category and 209+n for the volume. isSimple yields five rows, otherwise ten.
     */
    public static List<GoodsInfo> getBuyData(Goods goods, boolean isSimple) {
        List<GoodsInfo> datas = new ArrayList<>();
        int decimal = Util.parseInt(goods.getValue(106), 0);

        //委托最简数据
        datas.add(crateBSMultiLevInfo(goods, decimal, "买1", 200, 210));
        datas.add(crateBSMultiLevInfo(goods, decimal, "买2", 201, 211));
        datas.add(crateBSMultiLevInfo(goods, decimal, "买3", 202, 212));
        datas.add(crateBSMultiLevInfo(goods, decimal, "买4", 203, 213));
        datas.add(crateBSMultiLevInfo(goods, decimal, "买5", 204, 214));
        if (!isSimple) {
            datas.add(crateBSMultiLevInfo(goods, decimal, "买6", 205, 215));
            datas.add(crateBSMultiLevInfo(goods, decimal, "买7", 206, 216));
            datas.add(crateBSMultiLevInfo(goods, decimal, "买8", 207, 217));
            datas.add(crateBSMultiLevInfo(goods, decimal, "买9", 208, 218));
            datas.add(crateBSMultiLevInfo(goods, decimal, "买10", 209, 219));
        }
        return datas;
    }
    /**
     * Returns the position of the first page whose runtime class equals pageClass exactly;
     * subclasses do not match. A null argument or no match also gives 0, which looks like a match
     * at position 0, so use isPageListContains to tell them apart.
     */
    public static int getPageIndex(Class<? extends BindingPageImpl> pageClass, List<BindingPageImpl> pageList) {
        int index = 0;
        if (pageList != null && pageClass != null) {
            for (int i = 0; i < pageList.size(); i++) {
                if (pageClass.equals(pageList.get(i).getClass())) {
                    index = i;
                    break;
                }
            }

        }
        return index;
    }

    /**
     * Mirrors getBuyData for the sell side. Level n reads key 299+n for the category and 309+n for
     * the volume, with five rows when isSimple is set and ten otherwise.
     */
    public static List<GoodsInfo> getSellData(Goods goods, boolean isSimple) {
        List<GoodsInfo> datas = new ArrayList<>();
        int decimal = Util.parseInt(goods.getValue(106), 0);
        datas.add(crateBSMultiLevInfo(goods, decimal, "卖1", 300, 310));
        datas.add(crateBSMultiLevInfo(goods, decimal, "卖2", 301, 311));
        datas.add(crateBSMultiLevInfo(goods, decimal, "卖3", 302, 312));
        datas.add(crateBSMultiLevInfo(goods, decimal, "卖4", 303, 313));
        datas.add(crateBSMultiLevInfo(goods, decimal, "卖5", 304, 314));
        if (!isSimple) {
            datas.add(crateBSMultiLevInfo(goods, decimal, "卖6", 305, 315));
            datas.add(crateBSMultiLevInfo(goods, decimal, "卖7", 306, 316));
            datas.add(crateBSMultiLevInfo(goods, decimal, "卖8", 307, 317));
            datas.add(crateBSMultiLevInfo(goods, decimal, "卖9", 308, 318));
            datas.add(crateBSMultiLevInfo(goods, decimal, "卖10", 309, 319));
        }
        return datas;
    }

    /**
     * Returns the live cache, so changes made by one caller are seen by every other user.
     */
    public static SparseArray<String> getStock3minCache() {
        return stock3minCache;
    }

    /**
     * Builds the popup body. The dividend part starts with the per-ten-shares prefix and appends
     * only positive amounts, each divided by one million. The cash dividend is divided as a
     * double, so 1500000 shows as 1.5. A newline is added only when both inputs are present, and
     * two nulls give an empty string.
     */
    public static String getTipsContent(FhspData fhsp, HisSharesData shares) {
        String msg = "";

        if (fhsp != null) {
            msg += "每十股";
            if (fhsp.volumeIn > 0) {
                msg += " 红利" + ((double) fhsp.volumeIn) / 1E06 + "元";
            }
            if (fhsp.volumeOut > 0) {
                msg += " 送" + (fhsp.volumeOut) / 1000000 + "股";
            }
            if (fhsp.amountIn > 0) {
                msg += " 转" + (fhsp.amountIn) / 1000000 + "股";
            }
            if (fhsp.amountOut > 0) {
                msg += " 配" + (fhsp.amountOut) / 1000000 + "股";
            }
            if (shares != null) {
                msg += "\n";
            }
        }
        // A zero share change adds nothing. A negative change is negated so the formatted count is
        // positive and the wording says decrease instead.
        if (shares != null) {
            if (shares.sharesCount > 0) {
                msg += "流通股本增加" + DataUtils.formatCapital(shares.sharesCount) + "股";
            } else if (shares.sharesCount < 0) {
                msg += "流通股本减少" + DataUtils.formatCapital(-shares.sharesCount) + "股";
            }
        }
        return msg;

    }

    /**
     * Prefers the dividend record's date, so shares must be non-null whenever fhsp is null.
     */
    public static String getTipsDate(FhspData fhsp, HisSharesData shares) {
        if (fhsp != null) {
            return "【" + DateUtils.formatInfoDate(fhsp.type, DateUtils.mFormatDay, DateUtils.mFormatDayY2_M_D) + "】";
        } else {
            return "【" + DateUtils.formatInfoDate(shares.sharesType, DateUtils.mFormatDay, DateUtils.mFormatDayY2_M_D) + "】";
        }
    }

    public static String getTipsTitle(FhspData fhsp) {
        if (fhsp != null) {
            // Status 1 selects the first right flag; every other value selects the second.
            int falgIndex = UserSetting.forwardRighStatus == 1 ? 0 : 1;
            return QuoteRightFlag.RIGHT_FLAGS[falgIndex];
        } else {
            return "流通股本变动";
        }
    }

    /**
     * Uses the same exact class match as getPageIndex; null inputs return false.
     */
    public static boolean isPageListContains(Class<? extends BindingPageImpl> pageClass, List<BindingPageImpl> pageList) {
        if (pageList != null && pageClass != null) {
            for (int i = 0; i < pageList.size(); i++) {
                if (pageClass.equals(pageList.get(i).getClass())) {
                    return true;
                }
            }
        }
        return false;
    }

    // 周期值不小于 5 时，该指标不支持
    public static boolean nonsupportInd(String goods, int period, long goodsId) {
        if (IndicatorConfig.isSupportedInd(goods) && period >= 5) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Accepts the six minute periods from isMinutePeriod plus -200 and 10000 to 60000 in steps of
     * 10000.
     */
    public static boolean isKlineType(int type) {
        switch (type) {
            case 30:
            case 15:
            case 120:
            case 60:
            case 5:
            case 1:
            case -200:
            case 10000:
            case 20000:
            case 30000:
            case 40000:
            case 50000:
            case 60000:
                return true;
            default:
                return false;
        }
    }

    public static boolean isMinutePeriod(int type) {
        return type == 120 || type == 60 || type == 30 ||
                type == 15 || type == 5 || type == 1;
    }

    /**
     * True only for the five codes -1000 through -1004.
     */
    public static boolean isRateType(int type) {
        return type == -1000 || type == -1001 || type == -1002 || type == -1003 || type == -1004;
    }
}
