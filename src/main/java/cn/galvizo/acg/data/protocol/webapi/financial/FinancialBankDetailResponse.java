/*
 * Response whose detail carries one FinancialBankGoods record.
 */
package cn.galvizo.acg.data.protocol.webapi.financial;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

public class FinancialBankDetailResponse extends WebResponse {
    public FinancialBankGoods detail;
}
