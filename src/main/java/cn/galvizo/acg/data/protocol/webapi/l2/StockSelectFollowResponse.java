/*
 * Web response whose detail payload is a list of FollowStockViewModel items.
 */
package cn.galvizo.acg.data.protocol.webapi.l2;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

import java.util.List;

public class StockSelectFollowResponse extends WebResponse {
    public List<FollowStockViewModel> detail;
}
