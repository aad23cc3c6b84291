/*
 * An intraday chance item: id, title, link and scoring fields, the block it concerns, and two
 * StockInfo lists, topStockList and stockList.
 */
package cn.galvizo.acg.data.protocol.webapi.l2;

import cn.galvizo.acg.data.protocol.webapi.StockInfo;

import java.util.List;

public class PzChance {
    public String id;
    public String title;
    public String url;
    public int score;
    public int lastDay;
    public int lastDegree;
    public long time;
    public int zhangTingAmount;
    public int lianBanAmount;
    public String dayBanAmount;
    public StockInfo block;
    public List<StockInfo> topStockList;
    public List<StockInfo> stockList;
}
