/*
 * Fund management company record with id, name, abbreviation, a flag int, a fund count and two
 * nullable Double figures.
 */
package cn.galvizo.acg.data.protocol.webapi.fund;

public class FundCompany{

    public long id;
    public String name;
    public String abbr;
    public int flag; // 是否关注
    public int fundAmount;
    public Double activeEquityReturnRatioR1y;
    public Double assetScale;

}
