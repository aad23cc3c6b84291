/*
 * Response wrapper carrying the date-aligned NAV series for a portfolio yield chart.
 */
package cn.galvizo.acg.data.protocol.webapi.fund;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

public class FundPortfolioYieldChartsResponse extends WebResponse {
    public FundPortfolioYieldChartsModel detail;
}
