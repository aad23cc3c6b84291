/*
 * Web response whose detail is a StrategyChosenStockModel.
 */
package cn.galvizo.acg.data.protocol.webapi.strategy;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

public class ChosenListResponse extends WebResponse {
    public StrategyChosenStockModel detail;

}
