/*
 * Data holder pairing a goods item with its block list, trend time, trade date and returned trend
 * lines.
 */
package cn.galvizo.acg.act.market.l2.windgap;

import cn.galvizo.acg.share.model.Goods;

import java.util.ArrayList;
import java.util.List;

import nano.IndexTrendResponse;

public class WindgapSectorData {

    public Goods goods;
    public List<WindgapBlock> blockList = new ArrayList<>();

    public int trendTime;
    public int tradeDate;
    public IndexTrendResponse.IndexTrend_Response.TrendData.LineData[] lineData;
}
