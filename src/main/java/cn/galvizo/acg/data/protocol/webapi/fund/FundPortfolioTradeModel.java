/*
 * One fund's entry in a portfolio trade: position change, position, a validity flag with its
 * message, and a remark.
 */
package cn.galvizo.acg.data.protocol.webapi.fund;

public class FundPortfolioTradeModel {
    public String fundCode;
    public String fundName;
    public Double changePosition;
    public Double position;
    public boolean isValid;
    public String unValidMsg;

    public FundItemSimple fundInfo;

    public String remark;
}
