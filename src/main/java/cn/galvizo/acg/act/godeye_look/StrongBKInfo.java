/*
 * Plain data for one row of the strong-sector list: the sector goods, two sub goods opened from
 * the row's sub labels, the url a row tap opens, and the record id sent with each click event.
 */
package cn.galvizo.acg.act.godeye_look;

import cn.galvizo.acg.share.model.Goods;

public class StrongBKInfo {
    public Goods bkGoods; //板块

    public Goods firstSubGoods;  //板块第一个子指标
    public Goods secondSubGoods; //板块第二个子指标

    public String jumpUrl; //点击板块跳转连接

    public long recordId; //记录唯一ID
    public long updateTime;
    public String name;
    public String subtitle;
}
