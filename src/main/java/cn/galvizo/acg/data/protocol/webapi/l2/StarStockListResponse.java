/*
 * Web response whose detail payload is a list of StarStock records.
 */
package cn.galvizo.acg.data.protocol.webapi.l2;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

import java.util.List;

public class StarStockListResponse extends WebResponse {
    public List<StarStock> detail;
}
