/*
 * Game data holding candle rows as lists of longs, a stock code and three indexes.
 */
package cn.galvizo.acg.data.protocol.webapi.kgame;

import java.util.List;

public class GameDetailModel {
    public List<List<Long>> stockCandle; // K线数据
    public int stockCode;
    public int startIndex;
    public int gameIndex;
    public int hintIndex;
}
