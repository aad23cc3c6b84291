/*
 * Data holder for a featured fund manager: profile text, a top-returns label with its route, and
 * the manager's top funds.
 */
package cn.galvizo.acg.data.protocol.webapi.fund;

import java.util.List;

public class StarManager {

    public String code;
    public String name;
    public String avatar;
    public String summary;// 简介
    public String tipsTop;// 收益榜TOP
    public String tipsTopRoute;//收益榜TOP跳转路径
    public List<ManagerFundItemModel> topFunds;
}
