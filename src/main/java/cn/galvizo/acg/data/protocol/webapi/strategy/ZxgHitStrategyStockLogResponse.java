/*
 * Web response whose detail is one ZxgHitStrategyStockLogModel, a date with its logs.
 */
package cn.galvizo.acg.data.protocol.webapi.strategy;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

/**
 * 自选股命中策略推送记录接口返回对象
 */
public class ZxgHitStrategyStockLogResponse extends WebResponse {

    public ZxgHitStrategyStockLogModel detail;
}
