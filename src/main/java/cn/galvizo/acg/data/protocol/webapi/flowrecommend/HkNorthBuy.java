/*
 * Holds a stock, an int trade date and a link.
 */
package cn.galvizo.acg.data.protocol.webapi.flowrecommend;

import cn.galvizo.acg.data.protocol.webapi.StockInfo;

public class HkNorthBuy {
    public StockInfo stockInfo;
    public int tradeDate;
    public String link;
}
