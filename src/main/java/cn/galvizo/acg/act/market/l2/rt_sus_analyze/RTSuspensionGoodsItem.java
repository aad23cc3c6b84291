/*
 * Common accessor for rows that carry a Goods, so tap handling can treat them alike.
 */
package cn.galvizo.acg.act.market.l2.rt_sus_analyze;

import cn.galvizo.acg.share.model.Goods;

public interface RTSuspensionGoodsItem {

    Goods getGoods();
}
