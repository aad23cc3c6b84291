/*
 * Snapshot of capital holdings for one trade date, plus two point series, chiGuLiang and
 * jingMaiRu, made of GangZiTrendItemModel entries.
 */
package cn.galvizo.acg.data.protocol.webapi.kstory;

import java.util.List;

public class GangZiTrendModel {
    public double holdRatio;
    public double netBuyAmount;
    public double netBuySum;
    public int holdAmount;
    public long tradeDate;
    public double holdCost;
    public String capitalType;
    public List<GangZiTrendItemModel> chiGuLiang;
    public List<GangZiTrendItemModel> jingMaiRu;
}
