/*
 * Response wrapper whose detail holds a full portfolio model: base info, yield items and risk
 * items.
 */
package cn.galvizo.acg.data.protocol.webapi.fund;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

public class FundPortfolioDetailResponse extends WebResponse {
    public FundPortfolioModel detail;
}
