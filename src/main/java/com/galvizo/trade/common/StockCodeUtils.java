/*
 * Classifies integer security codes by cutting off low digits with integer division and comparing
 * the prefix that remains. getPriceUnit combines the special, warrant and bond tests to choose a
 * unit of 1, 10 or 100. getMarketCode instead works on a zero-padded decimal string and returns 2
 * or 3. All methods are static and keep no state.
 */
package com.galvizo.trade.common;

/**
 * 股票代码相关通用工具。
 */
public class StockCodeUtils
{
    /**
     * Dividing by 10000 drops the last four digits, for example 580123 gives 58, which matches.
     */
    public static boolean isSpecialCode(int code)
    {
        int highCode = code / 10000;

        return highCode == 58 || highCode == 103;
    }

    /**
     * Takes the digits above the millions, so 4000123 gives 4; every code below 1000000 gives 0.
     */
    public static boolean isSeries4Code(long code)
    {
        long seriesCode = code / 1000000;

        return seriesCode == 4;
    }

    /**
     * Any code from 9001 to 199999 matches at once. Larger codes are then tested on the digits
     * left after dividing by 10000 and by 1000, for example 1360123 / 1000 = 1360.
     */
    public static boolean isBondCode(int code)
    {
        if (code > 9000 && code < 200000) {
            return true;
        }

        int codeHigh = code / 10000;
        if (codeHigh == 12 || codeHigh == 11 || codeHigh == 20 || codeHigh == 111 || codeHigh == 112 || codeHigh == 110 || codeHigh == 108
                || codeHigh == 113) {
            return true;
        }

        int codeHigh2 = code / 1000;
        if (codeHigh2 == 1360 || codeHigh2 == 1362 || codeHigh2 == 1365 || codeHigh2 == 1395) {
            return true;
        }

        return false;
    }

    public static boolean isSeries35Code(long code)
    {
        long seriesCode = code / 1000000;

        return seriesCode == 3 || seriesCode == 5;
    }

    /**
     * Tests successively finer prefixes. Codes from 1100000 to 1199999 that no earlier test
     * matched are accepted only when their decimal text starts with 1127 or 1128, so 1127005
     * matches and 1129005 does not.
     */
    public static boolean isWarrantCode(int code)
    {
        int highCode = code / 10000;

        if (highCode == 101) {
            return true;
        }

        int highCode2 = code / 1000;

        if (highCode2 == 1101 || highCode2 == 1100 || highCode == 111 || highCode2 == 1125 || highCode2 == 1126) {
            return true;
        }

        int highCode3 = code / 100;

        if (highCode3 == 11318 || highCode3 == 11319) {
            return true;
        }

        if (code / 100000 == 11) {
            return ("" + code).startsWith("1127") || ("" + code).startsWith("1128");
        }

        return false;
    }

    /**
     * 根据股票代码获取对应的价格单位
     */
    public static int getPriceUnit(int code)
    {
        // Codes that no test matches get 100, for example 600000. Matching codes get 1 unless they
        // are bonds from 1100000 to 1139999, which get 10. For example, 1130500 gives 10, and
        // 128000, a bond through the first range test, gives 1.
        if (isSpecialCode(code) || isWarrantCode(code) || isBondCode(code) || isBondCode(code)) {
            // 可转债和债券单位为10～1
            if (!isBondCode(code) || code < 1100000 || code >= 1140000) {
                return 1;
            }

            return 10;
        }

        return 100;
    }

    /**
     * 获取市场编码，返回 2 或 3
     */
    public static int getMarketCode(int code)
    {
        // Left-pads to six digits, so 1 becomes "000001"; longer codes are left unpadded here.
        String marketCode = String.valueOf(code);

        if (marketCode != null) {
            int len = marketCode.length();
            if (len < 6) {
                for (int i = 0; i < 6 - len; i++) {
                    marketCode = "0" + marketCode;
                }
            }
        }

        if (code > 1000000) {
            // For example, 1600000 becomes "600000" before the prefix tests.
            marketCode = marketCode.substring(marketCode.length() - 6); // 取后6位
        }

        // Market defaults to 3 and becomes 2 when any prefix in the list matches.
        int Market = 3;
        if (marketCode.startsWith("600")
                || marketCode.startsWith("601")
                || marketCode.startsWith("603")
                || marketCode.startsWith("00")
                || marketCode.startsWith("300")
                || marketCode.startsWith("200")
                || marketCode.startsWith("01")
                || marketCode.startsWith("12")
                || marketCode.startsWith("1300")
                || marketCode.startsWith("1260")
                || marketCode.startsWith("110")
                || marketCode.startsWith("113")
                || marketCode.startsWith("4000")
                || marketCode.startsWith("4300")
                || marketCode.startsWith("938946")
                || marketCode.startsWith("939988")
                || marketCode.startsWith("732")
                || marketCode.startsWith("68")
                || marketCode.startsWith("30")
                || marketCode.startsWith("40")
                || marketCode.startsWith("43")
                || marketCode.startsWith("83")) {
            Market = 2;
        }
        // This override runs after the list on purpose: "123456" first matches "12" and becomes 2,
        // then is set back to 3 here.
        if (marketCode.startsWith("121") || marketCode.startsWith("123") || marketCode.startsWith("124") || marketCode.startsWith("125")
                || marketCode.startsWith("127") || marketCode.startsWith("128")) {
            Market = 3;
        }
        else if (marketCode.startsWith("010")) {
            Market = 2;
        }

        return Market;
    }
}
