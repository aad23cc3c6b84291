/*
 * A strategy's stock pool. It holds the pool's stocks, goods packages and day counters, and two
 * Integer-keyed maps that attach comment text and selection times.
 */
package cn.galvizo.acg.data.protocol.webapi.strategy;

import cn.galvizo.acg.data.protocol.webapi.StockInfo;
import cn.galvizo.acg.share.model.Goods;

import java.util.HashMap;
import java.util.List;

public class StockPoolInfo {
    public int stockPoolId;
    public String stockPoolName;
    public List<StockInfo> stockList;
    public int strategyId;
    public int currentDay; // 距离开始日期
    public List<Integer> dayRangeList; //开始日期的提前日期
    public List<Goods> goodsList; //产品套餐列表

    /**
     * Ids of goods; their link to dayRangeList is set outside this class.
     */
    public int[] currRangeGoodsIdArr;
    public HashMap<Integer, String> commentMap;//放着每只股票的关联点评

    //放置每只股票入选时间
    public HashMap<Integer, Long> selTimeMap;
}
