/*
 * Holds one stock's entry with stock type, long trade date, organization count, bought sum, two
 * ratios, two tags and a link.
 */
package cn.galvizo.acg.data.protocol.webapi.flowrecommend;

import cn.galvizo.acg.data.protocol.webapi.StockInfo;

public class LonghuJigou {
    public StockInfo stockInfo;
    public int stockType;
    public long tradeDate;

    public int organizationCount;
    public double boughtSum;
    public double hotNetSumRate;
    public double changeRatio;
    public String salesDepartmentTag;
    public String linkPlateTag;
    public String link;
}
