/*
 * A held fund position whose Goods is built from a FundListItem, with its net value and yield
 * figures written into that Goods as strings.
 */
package cn.galvizo.acg.act.market.option.hold;

import cn.galvizo.acg.data.protocol.webapi.fund.FundListItem;
import cn.galvizo.acg.share.model.Goods;

public class FundHoldPosition extends HoldPosition {
    private FundListItem fundItem;

    public FundHoldPosition(FundListItem item) {
        this(item, item.toGoods());
    }

    public FundHoldPosition(FundListItem fundItem, Goods goods) {
        super(goods);
        this.fundItem = fundItem;
    }

    /**
     * HoldRepository uses type 1 to tell fund positions apart from stock ones (type 0) when
     * ordering and filtering its list.
     */
    @Override
    public int getHoldType() {
        return 1;
    }

    public FundListItem getFundItem() {
        return fundItem;
    }

    // 将基金净值与收益数据写入 Goods
    public void updateFundValue(double unitNv, double exUnitNv, double lastUnitNv, double lastExUnitNv, double yieldRate1, double yieldRate, long endDate) {
        Goods goods = getGoods();
        if (null != goods) {
            goods.setValue(-50001, "" + unitNv);
            goods.setValue(-50000, "" + exUnitNv);
            goods.setValue(-50019, "" + lastUnitNv);
            goods.setValue(-50018, "" + lastExUnitNv);
            goods.setValue(-50002, "" + yieldRate1);
            goods.setValue(-50005, "" + yieldRate);
            // These are scaled copies. unitNv 1.2345 becomes "12345" under key 6, and yieldRate1
            // 0.56 becomes "56" under key 85. Key 84 gets "1" for a zero or positive yield and
            // "-1" otherwise.
            goods.setValue(6, "" + Math.round(unitNv * 10000));
            goods.setValue(85, "" + Math.round(yieldRate1 * 100));
            goods.setValue(84, "" + (yieldRate1 >= 0 ? 1 : -1));
            goods.setValue(2, "" + endDate);
        }
    }
}
