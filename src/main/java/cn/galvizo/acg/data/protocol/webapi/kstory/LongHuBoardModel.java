/*
 * One leaderboard record: a remark, three aggregate amounts, and the top buying and selling
 * departments as LongHuSaleDepModel lists.
 */
package cn.galvizo.acg.data.protocol.webapi.kstory;

import java.util.List;

/**
 * 龙虎榜新模型
 */

public class LongHuBoardModel {
    public String remark;
    public double orgAmount;
    public double saleDepAmount;
    public double rangerAmount;
    public List<LongHuSaleDepModel> buyTopList;
    public List<LongHuSaleDepModel> saleTopList;
}
