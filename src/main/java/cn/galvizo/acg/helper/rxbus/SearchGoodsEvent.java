package cn.galvizo.acg.helper.rxbus;

import cn.galvizo.acg.share.model.Goods;

/** 搜索页选中了标的，opCode 为发起的操作 */
public class SearchGoodsEvent {
    public String opCode;
    public Goods goods;

    /**
     * OpCodeEvent extends this class, so observers of this type also receive every OpCodeEvent.
     */
    public SearchGoodsEvent(String opCode, Goods goods) {
        this.opCode = opCode;
        this.goods = goods;
    }
}
