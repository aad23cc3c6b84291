package cn.galvizo.acg.act.fund;

import androidx.annotation.ColorInt;

import app.account.api.FundHelper;

/**
 * Fund type codes (1 股票型, 2 混合型, 3 债券型, 5 货币型, 7 QDII) as the fund rows and menus read
 * them: name and colour from FundHelper, and whether the valuation band (估值带) applies.
 */
public final class FundTypeHelper {

    private FundTypeHelper() {
    }

    public static String getFundTypeName(int fundType) {
        return FundHelper.getFundTypeName(fundType);
    }

    @ColorInt
    public static int getFundTypeColor(int fundType) {
        return FundHelper.getFundTypeColor(fundType);
    }

    /**
     * Older names with the same results as getFundTypeName and getFundTypeColor.
     */
    public static String getTypeName(int fundType) {
        return getFundTypeName(fundType);
    }

    @ColorInt
    public static int getTypeColor(int fundType) {
        return getFundTypeColor(fundType);
    }

    /**
     * The valuation band rates a fund by the valuation of the stocks it holds, so it applies to
     * the stock (1) and mixed (2) types only.
     */
    public static boolean supportsValuation(int fundType) {
        // Every other code returns false, including 3, 5, 7 and unknown ones.
        return fundType == 1 || fundType == 2;
    }

    /**
     * Older name of supportsValuation.
     */
    public static boolean isSupportGuzhidai(int fundType) {
        return supportsValuation(fundType);
    }
}
