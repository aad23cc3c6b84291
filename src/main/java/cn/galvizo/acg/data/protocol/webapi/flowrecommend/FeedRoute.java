/*
 * Holds where a feed entry leads: a link, a stock, a title and a subtitle.
 */
package cn.galvizo.acg.data.protocol.webapi.flowrecommend;

import cn.galvizo.acg.data.protocol.webapi.StockInfo;

public class FeedRoute {
    public String link;
    public StockInfo stockInfo;
    public String title;
    public String subTitle;
}
