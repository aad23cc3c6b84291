/*
 * One dated entry holding three nullable Integer yield values.
 */
package cn.galvizo.acg.data.protocol.webapi.fund;

public class FundManagerYieldAchievement {
    public int date;
    public Integer yieldCategoryAvg;
    public Integer yieldHs300;
    public Integer yieldItSelf;
}
