/*
 * Two static helpers for goods lookup. normalizeSearchText folds typed input to lowercase
 * half-width text with no spaces or hyphens. getSectorType buckets an exchange and category pair
 * into a numeric group code through an ordered chain of tests.
 */
package cn.galvizo.acg.helper.callback;

import cn.galvizo.acg.util.DataUtils;

public class GoodsTypeUtil {

    public static String normalizeSearchText(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        // Lowercasing first also turns full-width capitals into full-width small letters, which
        // the loop below then maps to ASCII. Example: "Ａ－１" becomes "a1".
        s = s.toLowerCase();
        s = s.replaceAll(" ", "");
        s = s.replaceAll("　", "");
        s = s.replaceAll("-", "");
        s = s.replaceAll("－", "");

        StringBuilder sb = new StringBuilder();
        char c;
        for (int i = 0; i < s.length(); i++) {
            c = s.charAt(i);
            // 65248 is the fixed gap between the full-width forms and ASCII, so 'ａ' (65345) maps
            // to 'a' (97) and '１' (65297) to '1' (49); other chars pass through unchanged.
            if (c >= 65345 && c <= 65370) {
                // 小写英文字符，全角转半角
                sb.append((char) (c - 65248));
            } else if (c >= 65296 && c <= 65305) {
                // 数字，全角转半角
                sb.append((char) (c - 65248));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }


    /**
     * 根据exchange和category得到一个大类
     */
    public static int getSectorType(int exchange, long category) {
        // Tests run in order and the first match wins, so a good that several checks would accept
        // lands in the earliest one. For example, exchange 0 with category bit 1, when not taken
        // by the A-share checks, gives 1600, and anything unmatched gives 8000.
        if (DataUtils.isSHAllA(exchange, category)) {
            //沪a
            return 1000;
        } else if (DataUtils.isSZAllA(exchange, category)) {
            if (DataUtils.isCategory(category, 1024L)) {
                return 1310;
            } else if (DataUtils.isCategory(category, 2048L)) {
                return 1320;
            } else {
                //深a
                return 1300;
            }
        } else if (exchange == 2) {
            return 1500;
        } else if (exchange == 0 && DataUtils.isCategory(category, 1L)) {
            return 1600;
        } else if (exchange == 1 && DataUtils.isCategory(category, 1L)) {
            return 1610;
        } else if (DataUtils.isHK_INDEX(exchange, category)) {
            return 1620;
        } else if (DataUtils.isGlobalIndex(exchange)) {
            return 1630;
        } else if (DataUtils.isB(exchange, category)) {
            if (DataUtils.isSH_B(exchange, category)) {
                return 2000;
            } else if (DataUtils.isSZ_B(exchange, category)) {
                return 2100;
            } else {
                return 2200;
            }
        } else if (DataUtils.isHK_STOCK(exchange, category)) {
            return 3000;

        } else if (DataUtils.isXSB(exchange, category)) {
            return 4000;
        } else if (DataUtils.isJJ(exchange, category)) {
            //基金
            return 5000;
        } else if (DataUtils.isZQ(exchange, category)) {
            return 6000;
        } else if (DataUtils.isZGG(exchange)) {
            return 7000;
        } else {
            return 8000;
        }
    }
}
