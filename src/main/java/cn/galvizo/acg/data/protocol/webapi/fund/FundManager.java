/*
 * Fund manager record with a company id, nullable Double figures and a nested managerCompany
 * FundCompany.
 */
package cn.galvizo.acg.data.protocol.webapi.fund;

public class FundManager {

    public long id;
    public String name;
    public String avatar;
    public int flag;
    public long managerCompanyId;

    public Double activeEquityReturnRatioR1y;
    public Double assetScale;


    public FundCompany managerCompany; // 管理人信息
}
