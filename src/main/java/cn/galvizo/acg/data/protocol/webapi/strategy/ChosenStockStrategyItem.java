/*
 * Names and ids of a strategy and one of its stock pools.
 */
package cn.galvizo.acg.data.protocol.webapi.strategy;

public class ChosenStockStrategyItem {


    public String strategyName;
    public int strategyId;
    public String stockPoolName;
    public int stockPoolId;

}
