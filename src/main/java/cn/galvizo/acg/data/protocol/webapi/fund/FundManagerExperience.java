/*
 * One employment span with a company id and name, bounded by the beginDate and endDate ints.
 */
package cn.galvizo.acg.data.protocol.webapi.fund;

public class FundManagerExperience {
    public int beginDate;
    public int companyId;
    public String companyName;
    public int endDate;
    public int id;
}
