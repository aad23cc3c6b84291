/*
 * Base class for a held position. number and price are kept in public fields and mirrored into the
 * attached Goods; when the Goods is null, only the fields change.
 */
package cn.galvizo.acg.act.market.option.hold;

import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.DataUtils;

public abstract class HoldPosition {
    public double number = 0;
    public double price = 0;
    protected Goods goods;

    public HoldPosition(Goods goods) {
        this.goods = goods;
    }

    public Goods getGoods() {
        return goods;
    }

    public int getGoodsId() {
        if (null != goods) {
            return goods.getGoodsId();
        } else {
            return -1;
        }
    }

    public abstract int getHoldType();

    public void setPosition(double number, double price) {
        this.number = number;
        this.price = price;

        if (null != goods) {
            // Price is stored scaled by 10000 and rounded, so 12.5 becomes "125000"; number is
            // formatted with DataUtils.mDecimalFormat1_max.
            goods.setValue(-80002, "" + Math.round(this.price * 10000));
            goods.setValue(-80005, DataUtils.mDecimalFormat1_max.format(this.number));
        }
    }

    /**
     * Re-applies the same two values; HoldRepository calls this before handing positions out.
     */
    public void refreshGoods() {
        if (null != goods) {
            goods.setValue(-80002, "" + Math.round(this.price * 10000));
            goods.setValue(-80005, DataUtils.mDecimalFormat1_max.format(this.number));
        }
    }
}
