/*
 * Plain holder of quota used and net inflow amounts, as longs, for a left and a right side.
 */
package cn.galvizo.acg.data.market;

public class HgtAmountData {
    // 左侧沪港通已使用额度
    public long leftAmount;
    // 左侧沪港通净流入资金
    public long leftInFlow;
    // 右侧沪港通已使用额度
    public long rightAmount;
    // 右侧沪港通净流入资金
    public long rightInFlow;
}
