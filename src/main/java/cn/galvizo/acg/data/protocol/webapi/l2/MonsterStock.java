/*
 * Flat record of one leading stock: rank, streak counts, identity fields, a comment and a detail
 * link, plus an attached Goods object.
 */
package cn.galvizo.acg.data.protocol.webapi.l2;

import cn.galvizo.acg.share.model.Goods;

// 牌面领涨
public class MonsterStock {
    public long updateTime;
    public int year;
    public int rank;
    public int maxIncrease;
    public String blocks;
    public String dayBanAmount;
    public int lianBanAmount;
    public int stockId;
    public String stockName;
    public String stockCode;
    public int isHot;
    public String comment;
    public Goods goods;
    public String detailUrl;
}
