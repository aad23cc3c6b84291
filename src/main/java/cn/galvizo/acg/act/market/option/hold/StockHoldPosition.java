/*
 * A held stock position that uses the given Goods as is and reports hold type 0.
 */
package cn.galvizo.acg.act.market.option.hold;

import cn.galvizo.acg.share.model.Goods;

public class StockHoldPosition extends HoldPosition {
    public StockHoldPosition(Goods goods) {
        super(goods);
    }

    @Override
    public int getHoldType() {
        return 0;
    }
}
