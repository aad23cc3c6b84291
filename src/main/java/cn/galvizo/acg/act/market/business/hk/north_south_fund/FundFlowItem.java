/*
 * Holds the values of one row in public fields that callers read and write directly, adding no
 * behaviour to ExpandableGoodsItem.
 */
package cn.galvizo.acg.act.market.business.hk.north_south_fund;

import cn.galvizo.acg.share.model.ExpandableGoodsItem;

public class FundFlowItem extends ExpandableGoodsItem {

    public long timestamp;
    public String fundName;
    public String fundCode;
    public long netAmount;
    public long turnover;
    public int status;
    public int count;
    public int level;
    public int index;
    public int period;
}
