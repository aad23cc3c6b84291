/*
 * Response wrapper carrying the strategy index, a list of strategy models.
 */
package cn.galvizo.acg.data.protocol.webapi.fund;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

public class FundStrategyIndexResponse extends WebResponse {
    public FundStrategyIndexModel detail;
}
