/*
 * Web response whose detail payload is a list of MonsterStock records.
 */
package cn.galvizo.acg.data.protocol.webapi.l2;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

import java.util.List;

public class MonsterStockListResponse extends WebResponse {
    public List<MonsterStock> detail;
}
