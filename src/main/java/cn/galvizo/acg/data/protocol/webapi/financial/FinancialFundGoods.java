/*
 * Holds one fund's detail figures and can turn itself into a FundItemSimple that carries only its
 * identity fields.
 */
package cn.galvizo.acg.data.protocol.webapi.financial;

import cn.galvizo.acg.data.protocol.webapi.fund.FundItemSimple;
import cn.galvizo.acg.util.Util;

import java.io.Serializable;

public class FinancialFundGoods implements Serializable {

    public String fundId;
    public String fundCode;
    public String fundAbbr;
    public int fundType;
    public long fundCalDate;
    public double netAssetsValue;
    /**
     * Boxed Double return fields can be null when absent, unlike primitive fields such as
     * exUnitNVGR, which default to 0.
     */
    public Double w1Return;
    public Double w4Return;
    public Double w13Return;
    public Double w52Return;
    public Double ytdReturn;
    public Double unitNV;
    public Double dailyProfit;
    public Double latestWeeklyYield;

    public double exUnitNVGR;
    public long latestWeeklyYieldDate;
    public int period;
    public int type;

    /**
     * Copies type, code and abbreviation, the last into both fundAbbr and fundName, and converts
     * the string fundId through Util.parseInt with 0 as the default; no return figures are copied.
     */
    public FundItemSimple toFundItemSimple() {
        FundItemSimple fundItemSimple = new FundItemSimple();
        fundItemSimple.fundType = fundType;
        fundItemSimple.fundAbbr = fundItemSimple.fundName = fundAbbr;
        fundItemSimple.fundCode = fundCode;
        fundItemSimple.fundId = Util.parseInt(fundId, 0);
        return fundItemSimple;
    }
}
