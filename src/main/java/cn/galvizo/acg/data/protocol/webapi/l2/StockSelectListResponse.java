/*
 * Web response whose detail payload is a list of PickStockModel results.
 */
package cn.galvizo.acg.data.protocol.webapi.l2;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

import java.util.List;

public class StockSelectListResponse extends WebResponse {
    public List<PickStockModel> detail;
}
