/*
 * Response wrapper carrying the latest portfolio trade group and its entries.
 */
package cn.galvizo.acg.data.protocol.webapi.fund;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

public class FundPortfolioLatestTradeResponse extends WebResponse {
    public FundPortfolioLatestTradeModel detail;
}
