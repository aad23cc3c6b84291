/*
 * Response wrapper listing a portfolio's holdings, one hold model per entry.
 */
package cn.galvizo.acg.data.protocol.webapi.fund;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

import java.util.List;

public class FundPortfolioHoldResponse extends WebResponse {
    public List<FundPortfolioHoldModel> detail;
}
