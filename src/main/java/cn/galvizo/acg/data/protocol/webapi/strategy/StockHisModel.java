/*
 * One history record of a stock: its in time, out time and change ratio.
 */
package cn.galvizo.acg.data.protocol.webapi.strategy;

import cn.galvizo.acg.data.protocol.webapi.StockInfo;

public class StockHisModel {
    public StockInfo stockInfo;
    public long inTime;
    public long outTime;
    public double changeRatio;
}
