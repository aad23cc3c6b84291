/*
 * Holds a video item tied to a stock: image link, publish time, source id, duration and link.
 */
package cn.galvizo.acg.data.protocol.webapi.flowrecommend;

import cn.galvizo.acg.data.protocol.webapi.StockInfo;

public class Stock3Min {
    public StockInfo stockInfo;
    public String defaultImageLink;
    public long publishTime;
    public String videoSourceId;
    public long duration;
    public String link;
}
