/*
 * One push log record of a stock hitting a strategy pool, with a joined display name.
 */
package cn.galvizo.acg.data.protocol.webapi.strategy;

import cn.galvizo.acg.data.protocol.webapi.StockInfo;
import cn.galvizo.acg.util.Util;

/**
 * 自选股命中策略推送记录中的item对象
 */

public class ZxgHitStrategyStockLogItemModel {

    public int stockPoolId;
    public long pushTime;
    public int strategyId;
    public String stockPoolName;
    public String strategyName;
    public StockInfo stock;

    /**
     * Joins the strategy name and pool name with a hyphen only when both are non-empty. A and B
     * give A-B, only B gives B, and neither gives an empty string.
     */
    public String getName() {
        StringBuilder sb = new StringBuilder();

        if (Util.isNotEmpty(strategyName)) {
            sb.append(strategyName);
        }

        if (Util.isNotEmpty(stockPoolName)) {
            if (Util.isNotEmpty(strategyName)) {
                sb.append("-");
            }
            sb.append(stockPoolName);
        }

        return sb.toString();
    }

}
