/*
 * One fund pool of a strategy: its current flag and a page of its funds.
 */
package cn.galvizo.acg.data.protocol.webapi.fund;

public class FundStrategyPoolModel {

    public int id;
    public String name;
    public boolean current;
    public int fundAmount;

    // 基金列表
    public FundPageList fundList;
}
