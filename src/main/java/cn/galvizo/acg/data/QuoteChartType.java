/*
 * Integer codes for quote chart periods and special chart modes, where the sign and size of each
 * value keep the groups apart.
 */
package cn.galvizo.acg.data;

public interface QuoteChartType {

    public static final int TYPE_MINUTE = -1; //当日

    /**
     * Minute periods use their length in minutes as the code, so TYPE_15MINUTE is 15; the negative
     * TYPE_MINUTE (-1) stays distinct from TYPE_1MINUTE (1).
     */
    public static final int TYPE_1MINUTE = 1; //1分钟
    public static final int TYPE_5MINUTE = 5; //5分钟
    public static final int TYPE_15MINUTE = 15; //15分钟
    public static final int TYPE_30MINUTE = 30; //30分钟
    public static final int TYPE_60MINUTE = 60; //60分钟
    public static final int TYPE_120MINUTE = 120; //120分钟

    /**
     * Periods of a day or longer step by 10000, staying far above the largest minute code, 120.
     */
    public static final int TYPE_DAY = 10000; //日
    public static final int TYPE_WEEK = 20000; //周
    public static final int TYPE_MONTH = 30000; //月
    public static final int TYPE_3MONTH = 40000; //3月
    public static final int TYPE_6MONTH = 50000; //半年
    public static final int TYPE_YEAR = 60000; //年

    public static final int TYPE_K_STORY = -200;//初始化K线故事页

    public static final int TYPE_MINUTE_5Day = -5;//5日分时图

    public static final int TYPE_MORE = -100;//指标类型

    //可转债
    public static final int TYPE_DISCOUNT_RATE = -1000;//可转债->折价率
    public static final int TYPE_PREMIUM_RATE = -1001;//可转债->溢价率
    public static final int TYPE_NET_WORTH = -1002;//可转债->净值
    public static final int TYPE_PRE_TAX_INCOME_RATE = -1003;//可转债->税前收益率
    public static final int TYPE_CONVERSION_PREMIUM = -1004;//可转债->转股溢价率
    //ETF基金
    public static final int TYPE_BASIS = -2000;//ETF基金->基差
}
