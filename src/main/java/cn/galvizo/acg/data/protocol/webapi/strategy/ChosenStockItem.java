/*
 * Wraps one chosen stock, its trade date and its strategies, and slices that strategy list by
 * index.
 */
package cn.galvizo.acg.data.protocol.webapi.strategy;

import cn.galvizo.acg.data.protocol.webapi.StockInfo;
import cn.galvizo.acg.util.Util;

import java.util.ArrayList;
import java.util.List;

public class ChosenStockItem {

    public StockInfo stock;
    public long tradeDate;
    public List<ChosenStockStrategyItem> strategyList;		//所属的策略数据

    //所属策略主题+标签
    public List<ChosenStockStrategyItem> getStrategyItem(int startP, int endP) {
        // Builds a new list of entries from startP through endP inclusive, cut at the list end.
        // With five entries, (1, 3) gives indices 1 to 3 and (3, 10) gives indices 3 and 4.
        List<ChosenStockStrategyItem> list = new ArrayList<>();

        if (Util.isEmpty(strategyList)) {
            return list;
        }

        // A start past the last index gives an empty list.
        if (startP > strategyList.size() - 1) {
            return list;
        }

        for (int i = startP; i < strategyList.size(); i++) {
            if (i <= endP) {
                list.add(strategyList.get(i));
            } else {
                break;
            }
        }

        return list;

    }
}
