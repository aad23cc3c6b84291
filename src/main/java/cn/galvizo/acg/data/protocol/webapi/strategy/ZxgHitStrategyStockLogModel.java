/*
 * One date's group of ZxgHitStrategyStockLogItemModel push logs.
 */
package cn.galvizo.acg.data.protocol.webapi.strategy;

import java.util.List;

/**
 * 自选股命中策略推送记录中的detail - list對象
 */

public class ZxgHitStrategyStockLogModel {


    public long date;
    public List<ZxgHitStrategyStockLogItemModel> pushLogs;

}
