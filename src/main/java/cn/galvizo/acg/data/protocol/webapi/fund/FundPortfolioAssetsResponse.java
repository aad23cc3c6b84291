/*
 * Response wrapper carrying a portfolio's asset breakdown and its held-fund count.
 */
package cn.galvizo.acg.data.protocol.webapi.fund;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

public class FundPortfolioAssetsResponse extends WebResponse {
    public FundPortfolioAssetsInfo detail;
}
