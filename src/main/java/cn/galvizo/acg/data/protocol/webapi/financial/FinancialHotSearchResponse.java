/*
 * Response whose detail is a flat list of FinancialListGoods entries.
 */
package cn.galvizo.acg.data.protocol.webapi.financial;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

import java.util.List;

public class FinancialHotSearchResponse extends WebResponse {
    public List<FinancialListGoods> detail;
}
