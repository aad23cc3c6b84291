/*
 * Collects the key strings type and period together with the integer codes used for product type,
 * period buckets, fund categories, recent-return windows and trend ranges.
 */
package cn.galvizo.acg.data.protocol.webapi.financial;

public class FinancialParams {
    //2是基金,1是银行
    public static final String TYPE = "type";
    public static final String PERIOD = "period";

    //银行类型
    public static final int TYPE_BANK = 1;
    //基金类型
    public static final int TYPE_FUND = 2;
    //期限
    public static final int PERIOD_ALL = 0;
    /**
     * Period buckets run from 1 to 5, from under one month to over twelve months, with 0 reserved
     * for PERIOD_ALL.
     */
    public static final int PERIOD_LT_1_MONTH = 1;
    public static final int PERIOD_1_3_MONTH = 2;
    public static final int PERIOD_3_6_MONTH = 3;
    public static final int PERIOD_6_12_MONTH = 4;
    public static final int PERIOD_GT_12_MONTH = 5;

    //基金的分类
    public static final int FUND_TYPE_ALL = 0; //所有
    /**
     * Fund categories run from 1 to 8, and FUND_TYPE_ALL uses 0 for all categories.
     */
    public static final int FUND_TYPE_STOCK = 1; //股票型
    public static final int FUND_TYPE_MIX = 2;   //混合型
    public static final int FUND_TYPE_BOND = 3;  //债券型
    public static final int FUND_TYPE_INDEX = 4; //指数型
    public static final int FUND_TYPE_MONETARY = 5; //货币型
    public static final int FUND_TYPE_FINANCIAL = 6; //理财型
    public static final int FUND_TYPE_QDII = 7; //海外型（QDII）
    public static final int FUND_TYPE_ETF = 8; //ETF型

    //最近收益
    public static final int FUND_PERIOD_7DAY = 0;
    public static final int FUND_PERIOD_WEEK = 1;
    public static final int FUND_PERIOD_MONTH = 2;
    public static final int FUND_PERIOD_3MONTH = 3;
    public static final int FUND_PERIOD_YEAR = 4;
    public static final int FUND_PERIOD_THIS_YEAR = 5;
    /**
     * FUND_PERIOD_DAY shares 0 with FUND_PERIOD_7DAY, so a switch over these codes cannot list
     * both as case labels.
     */
    public static final int FUND_PERIOD_DAY = 0;

    /**
     * Trend ranges start at 1, unlike the recent-return codes, which start at 0.
     */
    public static final int FUND_TREND_TYPE_MONTH = 1;
    public static final int FUND_TREND_TYPE_3MONTH = 2;
    public static final int FUND_TREND_TYPE_YEAR = 3;
    public static final int FUND_TREND_TYPE_THIS_YEAR = 4;
    public static final int FUND_TREND_TYPE_ALL = 5;
}
