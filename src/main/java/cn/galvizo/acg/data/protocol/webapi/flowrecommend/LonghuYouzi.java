/*
 * Holds one stock's entry with trade date, bought sum, ranking count, change ratio, tags, link and
 * the list of buying departments.
 */
package cn.galvizo.acg.data.protocol.webapi.flowrecommend;

import cn.galvizo.acg.data.protocol.webapi.StockInfo;

import java.util.List;

public class LonghuYouzi {
    public StockInfo stockInfo;
    public int stockType;
    public long tradeDate;

    /**
     * winRate is a boxed Double, so it can be null when absent, unlike the primitive fields, which
     * default to zero.
     */
    public Double winRate;
    public double boughtSum;
    public int rankingNumberIn1Year;
    public List<LonghuDepartment> boughtSalesDepartments;
    public double changeRatio;
    public String salesDepartmentTag;
    public String linkPlateTag;
    public String link;
}
