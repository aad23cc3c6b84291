/*
 * Response wrapper carrying one fund strategy together with its pools.
 */
package cn.galvizo.acg.data.protocol.webapi.fund;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

public class FundStrategyDetailResponse extends WebResponse {

    public FundStrategyModel detail;

}
