/*
 * One market movement entry: its time, the stock, a tags string and the text content.
 */
package cn.galvizo.acg.data.protocol.webapi.strategy;

import cn.galvizo.acg.data.protocol.webapi.StockInfo;

//大盘一动接口返回类
public class MarketYDOptionInfo {


    public long time;
    public StockInfo stock;
    public String tags;
    public String content;
}
