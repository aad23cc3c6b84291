/*
 * Holds one day's board statistics as display strings, filled by the view model's convertToData.
 */
package cn.galvizo.acg.act.market.suspensionAnalyze.dabanshenqi;

/**
 * 当日数据统计：封板数、触板数
 */
public class BoardStatistics {
    public String fbCount;
    public String cbCount;
    public String fbRate;
    public String crAvgRise;
    public String threeRiseAvg;
    public String zgAvgRise;
}
