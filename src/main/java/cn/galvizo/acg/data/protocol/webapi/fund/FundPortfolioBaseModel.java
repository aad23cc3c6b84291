/*
 * Summary fields of one fund portfolio: its id and name, its status and source type, its cost,
 * profit and market cap, and its yield over several periods. Money and rate figures are boxed so
 * they can be null; counts and flags are primitives that default to 0 or false.
 */
package cn.galvizo.acg.data.protocol.webapi.fund;

public class FundPortfolioBaseModel {
    public int concernNum;
    public long creationDate;
    public Double creationProfitRate;
    public Double currentCost;
    public int days;
    public int fromType;
    public String fromTypeName;
    public String fundPFID;
    public boolean isConcern;
    /**
     * creationDate is a primitive long that defaults to 0, but lastTradeTime is boxed, so only
     * this one can be null.
     */
    public Long lastTradeTime;
    public Double marketCap;
    public String name;
    public Double position;
    public Integer publicStatus;
    public String remark;
    public Double startAmount;
    public String startTime;
    public int status;
    public String tags;
    public Double totalCost;
    public Double totalProfit;
    public Double totalProfitRate;
    public Double yieldDay1;
    public Double yieldMonth1;
    public Double yieldThisYear;
    public Double yieldWeek1;
    public Double yieldYear1;
}
