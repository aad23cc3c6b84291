/*
 * Response whose detail carries one FinancialFundGoods record.
 */
package cn.galvizo.acg.data.protocol.webapi.financial;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

public class FinancialFundDetailResponse extends WebResponse {

    public FinancialFundGoods detail;

}
