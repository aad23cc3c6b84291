/*
 * Wraps a ChosenStockModel with summary text, a schedule and a tip.
 */
package cn.galvizo.acg.data.protocol.webapi.strategy;

import java.util.List;

public class StrategyChosenStockModel {
    public ChosenStockModel chosenStock;
    public String summary;
    public List<Integer> schedule;//剩余时间
    public String noChosenTips;//未选出股票的文案提示
}
