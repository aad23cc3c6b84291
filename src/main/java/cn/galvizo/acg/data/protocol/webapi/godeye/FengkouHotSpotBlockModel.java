/*
 * Holds one block entry: an integer colour type, a count and its StockInfo.
 */
package cn.galvizo.acg.data.protocol.webapi.godeye;

import cn.galvizo.acg.data.protocol.webapi.StockInfo;

public class FengkouHotSpotBlockModel {
    public int colorType;
    public int count;
    public StockInfo bk;
}
