/*
 * Static helpers for the simulated-trading screens. They turn fixed-point long amounts, prices and
 * rates into display strings, pick theme colors from a buy/sell flag, a sign or a deal status, and
 * map transaction-type codes to titles, button labels and dialog text. The only shared state is
 * the three static DecimalFormat instances. Colors are read from ThemeUtil.getTheme() on each
 * call, except where a ThemeColors argument is passed on to ColorUtils.
 */
package cn.galvizo.acg.data.protocol.simulate;

import android.text.TextUtils;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;

import java.text.DecimalFormat;

public class SimulateUtil {
    //币种标识：0：人民币；1：港元；2：美元；-1：全部。
    public static final int MONEY_ALL = -1;
    public static final int MONEY_RMB = 0;
    public static final int MONEY_HKD = 1;
    public static final int MONEY_USD = 2;
    /**
     * The values 101 and 102 lie outside the -1..2 range of currency flags, so they never collide
     * with a currency code.
     */
    public static final int MONEY_LOAN = 101;
    public static final int MONEY_REFUND = 102;

    //证券（或银行）委托状态值：1-撤单 2-未成交 3-部分成交 4-部分撤单。
    public static final int ENTRUST_STATUS_CODE_SUCC = 0;
    public static final int ENTRUST_STATUS_CODE_REVOKE = 1;
    public static final int ENTRUST_STATUS_CODE_NO_DEAL = 2;
    public static final int ENTRUST_STATUS_PART_DEAL = 3;
    public static final int ENTRUST_STATUS_PART_REVOKE = 4;

    //委托值类型：0 限价委托 1 定价委托 20 市价委托。
    public static final int ENTRUST_TYPE_LIMIT = 0;
    public static final int ENTRUST_TYPE_FIX = 1;
    /**
     * getSimulateTradeCheckDialogEntrustType compares against the literal values 20 and 1 that
     * these constants hold, and treats every other value as a limit order.
     */
    public static final int ENTRUST_TYPE_MARKET = 20;


    //委托状态：B.买入 S.卖出 W.撤单
    public static final String STOCK_TYPE_REVOKE = "W";
    /**
     * Only the B and S flags are tested by the helpers here; any other flag falls through to each
     * method's default branch.
     */
    public static final String STOCK_TYPE_BUY = "B";
    public static final String STOCK_TYPE_SELL = "S";
    public static final String STOCK_TYPE_R = "R";
    public static final String STOCK_TYPE_F = "F";
    public static final String STOCK_TYPE_C = "C";
    public static final String STOCK_TYPE_X = "X";
    public static final String STOCK_TYPE_Q = "Q";
    public static final String STOCK_TYPE_T = "T";
    public static final String STOCK_TYPE_P = "P";
    public static final String STOCK_TYPE_Y = "Y";
    public static final String STOCK_TYPE_A = "A";


    //银行状态
    public static final String BANK_TYPE_Q = "Q";
    public static final String BANK_TYPE_I = "I";
    public static final String BANK_TYPE_F = "F";
    public static final String BANK_TYPE_A = "A";



    public static final int QRY_DEAL_TYPE_ALL = 0;
    public static final int QRY_DEAL_TYPE_STOCK = 1;
    public static final int QRY_DEAL_TYPE_BANK = 10;
    public static final int QRY_DEAL_TYPE_BS = 3;

    /**
     * The item-type values are pairwise distinct, and the reset tag is negative so it cannot match
     * any real item type.
     */
    public static final int ITEM_TYPE_DEAL = 1;
    public static final int ITEM_TYPE_DEAL_SHENDU = 8;
    public static final int ITEM_TYPE_ENTRUST = 2;
    public static final int ITEM_TYPE_TRANSFER = 3;
    public static final int ITEM_TYPE_REVOKE = 4;
    public static final int ITEM_TYPE_REVOKE_EMPTY = 5;
    public static final int ITEM_TYPE_NOT_REVOKE_TITLE = 6;
    public static final int ITEM_TYPE_POSITIONS = 7;
    public static final int ITEM_TYPE_LOAN_TITLE = 9;
    public static final int ITEM_TYPE_LOAN = 10;
    public static final int ITEM_TYPE_REFUND_TITLE = 11;
    public static final int ITEM_TYPE_REFUND = 12;
    public static final int ITEM_TYPE_POSITIONS_TITLE = 13;
    public static final int ITEM_TYPE_RESET_TAG = -100;


    //刷新间隔
    public static final int REFRESH_INTERNAL = 10;

    /**
     * These codes are the switch keys in the label helpers below; an unknown code keeps each
     * helper's buy-side default text.
     */
    public static final int TRANSACTIONS_TYPE_BUY = 0;
    public static final int TRANSACTIONS_TYPE_SELL = 1;
    public static final int TRANSACTIONS_TYPE_JC = 2;
    public static final int TRANSACTIONS_TYPE_BC = 3;

    /**
     * Groups thousands with commas and always shows two decimals; 1234.567 becomes "1,234.57".
     */
    private static final DecimalFormat WEST_DF = new DecimalFormat(",###,##0.00");
    /**
     * Same grouping with one decimal, used for market value.
     */
    private static final DecimalFormat MARKET_VALUE_DF = new DecimalFormat(",###,##0.0");
    /**
     * Integer pattern with comma grouping and no decimals.
     */
    private static final DecimalFormat COUNT_DF = new DecimalFormat(",###,##0");


    public static boolean isAAndETFLOF(Goods goods) {
        // True when any of the three DataUtils category checks matches the goods' exchange and
        // category; goods must not be null.
        return DataUtils.isA(goods.exchange, goods.category)
                || DataUtils.isLOFAndETFAll(goods.exchange, goods.category)
                || DataUtils.isTSZL(goods.exchange, goods.category);
    }

    /**
     * 格式化成西式金额
     */
    public static String formatAmount(long value) {
        // Amounts arrive scaled by 1000, so 1234567 becomes 1234.567 and is shown as "1,234.57".
        return WEST_DF.format(value / 1000.0);
    }

    /**
     * 格式化成西式金额
     */
    public static String formatPrice(long price) {
        // Prices arrive scaled by 10000, so 123456 becomes 12.3456 and is shown as "12.35".
        return WEST_DF.format(price / 10000.0);
    }

    /**
     * 格式化价格，isQQH 时返回「--」
     */
    public static String formatPrice(long price, boolean isQQH, int mPriceDec, long mPriceDenom) {
        // The isQQH flag short-circuits before any formatting; otherwise DataUtils applies the
        // given decimal count and denominator.
        return isQQH ? "--" : DataUtils.formatPrice(price, mPriceDec, mPriceDenom);
    }

    /**
     * 格式化成市值
     */
    public static String formatMarketValue(long value) {
        // Scaled by 1000 like formatAmount but shown with one decimal: 1234567 gives "1,234.6".
        return MARKET_VALUE_DF.format(value / 1000.0);
    }

    /**
     * 格式化成仓位
     */
    public static String formatCangWei(long value, long positionsAmount) {
        double rate = 0;
        if (positionsAmount != 0) {
            // The result works out to value*1000/positionsAmount; with value 250 and
            // positionsAmount 1000 it is 2500/1000.0*100 = 250, giving "250%".
            rate = value * 10L / (double) positionsAmount * 100;
        }
        // The cast truncates toward zero, and a zero positionsAmount leaves rate at 0, so the
        // result is "0%" instead of a division by zero.
        return "" + (long) rate + "%";
    }

    /**
     * 格式化成数量
     */
    public static String formatTransactionsCount(long count) {
        return COUNT_DF.format(count);
    }

    /**
     * 格式化交易金额，isCount 时按数量格式显示
     */
    public static String formatTransactionsAmount(double amount, boolean isCount) {
        // Unlike formatAmount, the amount is used unscaled, and isCount only chooses between the
        // integer pattern and the two-decimal pattern.
        if (isCount) {
            return COUNT_DF.format(amount);
        }
        return WEST_DF.format(amount);
    }

    /**
     * 格式化比例显示
     */
    public static String formatPlRate(int rate) {
        // The rate is in hundredths of a percent. Above 50000 (500%) it is capped as "5倍+", and
        // -10000 (-100%) or lower reads "无成本". Exactly 50000 still takes the numeric path, and
        // 1234 becomes 12.34 plus "%".
        if (rate > 50000) {
            return "5倍+";
        } else if (rate <= -10000) {
            return "无成本";
        } else {
            return DataUtils.mDecimalFormat2.format(rate / 100.0) + "%";
        }
    }

    /**
     * 格式化比例显示
     */
    public static String formatRate(int rate) {
        // Same hundredths-of-a-percent scaling as formatPlRate, but with no caps.
        return DataUtils.mDecimalFormat2.format(rate / 100.0) + "%";
    }

    /**
     * 格式化比例显示
     */
    public static String formatRate(float rate) {
        // Dividing by the double 100.0 promotes the float rate to double before formatting.
        return DataUtils.mDecimalFormat2.format(rate / 100.0) + "%";
    }

    /**
     * 根据不同买卖类型 返回不同的颜色
     */
    public static int getColorByFlag(String type) {
        //B：买入，用c1色；S：卖出，用卖出色；其他：用t1色
        if (STOCK_TYPE_BUY.equals(type)) {
            // The theme is fetched on every call, so a theme change shows up on the next lookup.
            return ThemeUtil.getTheme().c1Color;
        } else if (STOCK_TYPE_SELL.equals(type)) {
            return ThemeUtil.getTheme().sellColor;
        } else {
            return ThemeUtil.getTheme().t1Color;
        }
    }

    /**
     * 根据不同买卖类型 返回不同的颜色
     */
    public static int getColorByFlagOfDeal(ThemeColors themeColors, String type, int dealStatus) {
        //B：买入，用c1色；S：卖出，用卖出色；其他：用t1色
        //dealStatus大于0时用t3色
        if (dealStatus > 0) {
            // A positive dealStatus takes priority over the buy/sell flag, so even a buy or sell
            // row gets the t3 color.
            return ThemeUtil.getTheme().t3Color;
        } else if (STOCK_TYPE_BUY.equals(type)) {
            return ThemeUtil.getTheme().c1Color;
        } else if (STOCK_TYPE_SELL.equals(type)) {
            return ThemeUtil.getTheme().sellColor;
        } else {
            return ThemeUtil.getTheme().t1Color;
        }
    }

    /**
     * 根据不同委托类型  返回不同的标记
     */
    public static String getEntrustTag(String type) {
        // A null or empty type gives "". Only the exact text "市价委托" gives "市", and any other
        // non-empty text, limit orders included, gives "定".
        if (Util.isEmpty(type)) {
            return "";
        } else {
            if ("市价委托".equals(type)) {
                return "市";
            } else {
                return "定";
            }
        }
    }

    /**
     * 根据不同委托类型  返回委托价格
     */
    public static String getEntrustPrice(String type, long price, int mPriceDec, long mPriceDenom) {
        // For a market order, the order-type text itself stands in the price column; any other
        // type, null included, is formatted as a price.
        if ("市价委托".equals(type)) {
            return type;
        } else {
            return DataUtils.formatPrice(price, mPriceDec, mPriceDenom);
        }
    }

    /**
     * 根据成交状态  返回成交价格
     */
    public static String getDealPrice(int dealStatus, long price, int mPriceDec, long mPriceDenom) {
        // Only status 0 (ENTRUST_STATUS_CODE_SUCC) shows a price; statuses 1–4 show "--".
        if (dealStatus == 0) {
            return DataUtils.formatPrice(price, mPriceDec, mPriceDenom);
        } else {
            return "--";
        }
    }


    /**
     * 根据昨收和当前价 返回不同的颜色
     */
    public static int getColorByLastClose(int lastClose, int currnetClose, boolean isQQH) {
        int color;
        // isQQH is checked first, so it overrides the price comparison.
        if (isQQH) {
            color = ThemeUtil.getTheme().t3Color;
        } else if (((lastClose - currnetClose) > 0)) {
            color = ThemeUtil.getTheme().c1Color;
        } else if (((lastClose - currnetClose) == 0)) {
            color = ThemeUtil.getTheme().t1Color;
        } else {
            color = ThemeUtil.getTheme().sellColor;
        }
        return color;
    }

    /**
     * 根据正负数以及是否是停牌 返回不同的颜色
     */
    public static int getColorByPoM(long value, boolean isQQH) {
        int color;
        if (isQQH) {
            color = ThemeUtil.getTheme().t3Color;
        } else if (value > 0) {
            color = ThemeUtil.getTheme().c1Color;
        } else if (value == 0) {
            color = ThemeUtil.getTheme().t1Color;
        } else {
            color = ThemeUtil.getTheme().sellColor;
        }
        return color;
    }

    /**
     * 根据正负数以及成交状态 返回不同的颜色
     */
    public static int getColorByPoMOfDeal(ThemeColors themeColors, long value, int dealStatus) {
        //dealStatus大于0时用t3色
        if (dealStatus > 0) {
            return ThemeUtil.getTheme().t3Color;
        } else {
            // Unlike the other color helpers, this branch uses the passed themeColors through
            // ColorUtils instead of the current ThemeUtil theme.
            return ColorUtils.getColorByPoM(themeColors, value);
        }
    }

    /**
     * 根据不同买卖类型 返回仓位浮动盈亏
     */
    public static String getQryTotalPLStr(String type, long unpl, String sUnpl) {
        //B：买入，返回「--」
        //S：卖出，返回金额
        if (STOCK_TYPE_BUY.equals(type)) {
            return "--";
        } else if (STOCK_TYPE_SELL.equals(type)) {
            return SimulateUtil.formatAmount(unpl);
        } else {
            // For flags other than B and S, the preformatted string is returned as given, with
            // null or empty turned into "".
            if (!TextUtils.isEmpty(sUnpl)) {
                return sUnpl;
            } else {
                return "";
            }
        }
    }

    /**
     * 根据不同买卖类型 返回仓位盈亏比例
     */
    public static String getQryUnplScaleStr(String type, long unpl, int unplScale) {
        //B：买入，返回「--」
        //S：卖出，返回百分比
        if (STOCK_TYPE_BUY.equals(type)) {
            return "--";
        } else if (STOCK_TYPE_SELL.equals(type)) {
            return SimulateUtil.formatPlRate(unplScale);
        } else {
            // For flags other than B and S, the amount is formatted instead of a percentage, and
            // unplScale is ignored.
            return SimulateUtil.formatAmount(unpl);
        }
    }

    /**
     * 根据不同买卖类型 返回撤单操作名称
     */
    public static String getRevokeOperateName(String type) {
        // The empty check comes first so that the equals calls below never run on null.
        if (TextUtils.isEmpty(type)) {
            return "";
        }
        if (type.equals(STOCK_TYPE_BUY)) {
            return "撤买入单";
        }
        if (type.equals(STOCK_TYPE_SELL)) {
            return "撤卖出单";
        }
        return "";
    }


    /**
     * 去掉千分位逗号后转换成长整数
     */
    public static long getLongValueOfDecimalFormat(String text) {
        if (Util.isEmpty(text)) {
            return 0L;
        }
        // Commas are stripped before parsing, and the cast truncates toward zero: "1,234.99"
        // becomes 1234. Null or empty text gives 0.
        return (long) DataUtils.convertToDouble(text.replace(",", ""));
    }

    /**
     * 根据日期返回不同的格式时间字串
     */
    public static String formatDate(long date) {
        // Today's timestamps show only the time of day; any other day shows a date.
        if (DateUtils.isToday(date)) { //当天 显示时间
            return DateUtils.formatInfoDate(date, DateUtils.mFormatHHmmss);
        } else { //显示日期
            return DateUtils.formatInfoDate(date, DateUtils.mFormatDayY2_M_D);
        }
    }

    /**
     * 格式化首次交易日字串
     *
     * @param date 如 20180830
     * @return 2018.08.30
     */
    public static String formatFistTradeDate(int date) {
        String dateStr = String.valueOf(date);
        // String.valueOf never yields an empty string, so the length check decides: 20180830 gives
        // "2018.08.30", while a 7-digit value such as 2018083 gives "".
        if (TextUtils.isEmpty(dateStr)) {
            return "";
        }
        if (dateStr.length() != 8) {
            return "";
        }
        return dateStr.substring(0, 4) + "." + dateStr.substring(4, 6) + "." + dateStr.substring(6, 8);
    }


    //格式化日期格式
    public static String formatGCDate(int date) {
        String dateStr = String.valueOf(date);
        if (TextUtils.isEmpty(dateStr)) {
            return "";
        }
        if (dateStr.length() != 8) {
            return "";
        }
        // The year is dropped: 20180830 gives "08月30日".
        return dateStr.substring(4, 6) + "月"
                + dateStr.substring(6, 8) + "日";

    }

    //格式化利率
    public static String formatGCRate(long rate) {
        // The rate is scaled by 10000 in float: 12345 becomes 1.2345 before mDecimalFormat3
        // formats it and "%" is appended.
        return DataUtils.mDecimalFormat3.format(rate / 10000.f) + "%";
    }

    /**
     * 根据是否为买卖类型 返回不同的买卖类型名称
     */
    public static String getTransactionTypeName(int type, boolean isBorrow) {
        String typeStr = "买入";
        // The borrow flag overrides the type code entirely.
        if (isBorrow) {
            typeStr = "借出";
        } else {
            switch (type) {
                case TRANSACTIONS_TYPE_BUY:
                    typeStr = "买入";
                    break;
                case TRANSACTIONS_TYPE_BC:
                    typeStr = "补仓";
                    break;
                case TRANSACTIONS_TYPE_JC:
                    typeStr = "加仓";
                    break;
                case TRANSACTIONS_TYPE_SELL:
                    typeStr = "卖出";
                    break;
                default:
                    break;
            }
        }
        return typeStr;
    }


    /**
     * 根据是否为买卖类型 返回不同的买卖交易确认对话框标题
     */
    public static String getSimulateTradeCheckDialogTitle(int type, boolean isBorrow) {
        // Reuses the activity title, so SELL gives "模拟卖出确认" and borrowing gives "模拟借出确认".
        String typeStr = getSimulateTradeActTitle(type, isBorrow);
        return typeStr + "确认";
    }

    /**
     * 根据是否为买卖类型 返回不同的买卖类型提交按钮名称
     */
    public static String getSubmitBtnName(int type, boolean isBorrow) {
        // The labels put a space between the two characters for button display; borrowing returns
        // "借 出" before the switch.
        String btnName = "买 入";
        if (isBorrow) {
            return "借 出";
        } else {
            switch (type) {
                case TRANSACTIONS_TYPE_BUY:
                    btnName = "买 入";
                    break;
                case TRANSACTIONS_TYPE_BC:
                    btnName = "补 仓";
                    break;
                case TRANSACTIONS_TYPE_JC:
                    btnName = "加 仓";
                    break;
                case TRANSACTIONS_TYPE_SELL:
                    btnName = "卖 出";
                    break;
                default:
                    break;
            }
        }
        return btnName;
    }

    /**
     * 根据是否为买卖类型 返回不同的模拟交易标题
     */
    public static String getSimulateTradeActTitle(int type, boolean isBorrow) {
        // Borrowing returns early; an unknown type code keeps "模拟买入".
        String typeStr = "模拟买入";
        if (isBorrow) {
            return "模拟借出";
        } else {
            switch (type) {
                case TRANSACTIONS_TYPE_BUY:
                    typeStr = "模拟买入";
                    break;
                case TRANSACTIONS_TYPE_BC:
                    typeStr = "模拟补仓";
                    break;
                case TRANSACTIONS_TYPE_JC:
                    typeStr = "模拟加仓";
                    break;
                case TRANSACTIONS_TYPE_SELL:
                    typeStr = "模拟卖出";
                    break;
                default:
                    break;
            }
        }
        return typeStr;
    }

    /**
     * 根据是否为买卖类型 返回不同的买卖类型确认交易的按钮名称
     */
    public static String getSimulateTradeCheckDialogBtnName(int type, boolean isBorrow) {
        // Mirrors getSubmitBtnName with the "确认" prefix: the borrow flag wins, and unknown codes
        // fall back to "确认买入".
        if (isBorrow) {
            return "确认借出";
        } else {
            String typeStr = "确认买入";
            switch (type) {
                case TRANSACTIONS_TYPE_BUY:
                    typeStr = "确认买入";
                    break;
                case TRANSACTIONS_TYPE_BC:
                    typeStr = "确认补仓";
                    break;
                case TRANSACTIONS_TYPE_JC:
                    typeStr = "确认加仓";
                    break;
                case TRANSACTIONS_TYPE_SELL:
                    typeStr = "确认卖出";
                    break;
                default:
                    break;
            }

            return typeStr;
        }
    }


    /**
     * 根据是否为买卖类型 以及委托类型返回不同的买卖类型确认交易的委托类型名称
     */
    public static String getSimulateTradeCheckDialogEntrustType(int type, int entrustType) {
        String typeStr = "市价委托";
        // Add-position and cover types share the buy wording. An entrustType of 20 means market
        // and 1 means fixed price, and any other value, including ENTRUST_TYPE_LIMIT 0, reads as
        // limit. An unknown type code leaves "市价委托" whatever entrustType is.
        switch (type) {
            case TRANSACTIONS_TYPE_BC:
            case TRANSACTIONS_TYPE_JC:
            case TRANSACTIONS_TYPE_BUY:
                typeStr = entrustType == 20 ? "市价买入" : (entrustType == 1) ? "定价买入" : "限价买入";
                break;
            case TRANSACTIONS_TYPE_SELL:
                typeStr = entrustType == 20 ? "市价卖出" : (entrustType == 1) ? "定价卖出" : "限价卖出";
                break;
            default:
                break;
        }
        return typeStr;
    }

    public static String getYlText(int day, long fdyl) {
        String before = "";
        // A day above 1 reads "上日", exactly 1 reads "昨日", and 0 or a negative day reads "今日".
        if (day > 1) {
            before = "上日";
        } else if (day == 1) {
            before = "昨日";
        } else {
            before = "今日";
        }
        // Zero counts as profit, so fdyl 0 gives a "盈利" label.
        if (fdyl >= 0) {
            return before + "盈利";
        } else {
            return before + "亏损";
        }
    }

    public static String getPositionsBuyText(int dealType, long direction, long free) {
        if (dealType == SimulateUtil.TRANSACTIONS_TYPE_BUY) {
            return "买入";
        } else {
            // Any dealType other than TRANSACTIONS_TYPE_BUY, SELL included, goes to this
            // comparison: direction 500 with free 300 gives "加仓", and 200 with free 300 gives
            // "补仓".
            return direction >= free ? "加仓" : "补仓";
        }
    }


}
