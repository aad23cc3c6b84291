package cn.galvizo.acg.helper.rxbus;

import cn.galvizo.acg.share.model.Goods;

/** 切换到标的 */
public class GoodsSelectEvent {
    public Goods goods;

    /**
     * Holds the Goods as passed, not a copy.
     */
    public GoodsSelectEvent(Goods goods) {
        this.goods = goods;
    }
}
