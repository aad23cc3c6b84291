/*
 * One timing item: id, title, link and time, the related block, and two StockInfo lists,
 * topStockList and securities.
 */
package cn.galvizo.acg.data.protocol.webapi.l2;

import cn.galvizo.acg.data.protocol.webapi.StockInfo;

import java.util.List;

public class Timing {
    public int id;
    public String title;
    public String url;
    public long time;
    public StockInfo block;
    public List<StockInfo> topStockList;
    public List<StockInfo> securities;
}
