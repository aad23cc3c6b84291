/*
 * Web response carrying one PickStockModel as its detail.
 */
package cn.galvizo.acg.data.protocol.webapi.l2;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

public class StockSelectDetailResponse extends WebResponse {
    public PickStockModel detail;
}
