/*
 * Shared helpers for the financing screens: number formatting with HALF_UP rounding, routing a
 * list item to the bank or fund detail screen, and mapping category and fund type codes.
 */
package cn.galvizo.acg.act.market.financial;

import android.text.TextUtils;

import cn.galvizo.acg.data.protocol.webapi.financial.FinancialListGoods;
import cn.galvizo.sky.libs.act.EMActivity;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class FinancialUtils {
    /** 最多两位小数的 DecimalFormat，四舍五入。 */
    public static final DecimalFormat twoDecimalFormat;

    /** 最多四位小数的 DecimalFormat，四舍五入。 */
    public static final DecimalFormat threeDecimalFormat;

    static {
        // "0.0#" keeps one to two fraction digits, e.g. 2 gives "2.0" and 3.14159 gives "3.14".
        twoDecimalFormat = new DecimalFormat("0.0#");
        twoDecimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        // "0.0###" keeps one to four fraction digits, e.g. 1.23456 gives "1.2346" and 0.5 gives
        // "0.5".
        threeDecimalFormat = new DecimalFormat("0.0###");
        threeDecimalFormat.setRoundingMode(RoundingMode.HALF_UP);
    }

    /**
     * 按给定模式格式化（四舍五入）；模式为空时直接返回数值字符串。
     */
    public static String formatWithPattern(double num, String pattern) {
        if (TextUtils.isEmpty(pattern)){
            return String.valueOf(num);
        }

        // A new DecimalFormat is built on each call so the pattern can differ per call, e.g. 1.25
        // with "0.0" rounds HALF_UP to "1.3".
        DecimalFormat decimalFormat = new DecimalFormat(pattern);
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        return decimalFormat.format(num);
    }

    /** 最多两位小数格式化，HALF_UP。 */
    public static String formatTwoDecimals(double num) {
        return twoDecimalFormat.format(num);
    }

    /** 允许 null，为 null 时返回 "--"。 */
    public static String formatNullableTwoDecimals(Double num) {
        if (num == null){
            return "--";
        }
        return formatTwoDecimals(num);
    }

    /** 最多四位小数格式化，HALF_UP。 */
    public static String formatThreeDecimals(double num) {
        return threeDecimalFormat.format(num);
    }

    /** 类型 1 打开银行理财详情，否则打开基金详情。 */
    public static void openDetail(EMActivity activity, FinancialListGoods goods) {
        if (goods.type == 1) {
            FinancialBankDetailAct.launch(activity, goods);
        } else {
            FinancialFundDetailAct.start(activity, goods);
        }
    }
    /**
     * 2 保持为 2，其余类别均归为 1。
     */
    public static int mapCategory(int bannerCategory) {
        // Example: 2 stays 2, while 0, 1 and 3 all become 1.
        return bannerCategory == 2 ? 2 : 1;
    }

    /**
     * 货币型（5）/ 理财型（6）走每周收益展示路径
     */
    public static boolean isWeeklyYieldType(int fundType) {
        return fundType == 5 || fundType == 6;
    }
}
