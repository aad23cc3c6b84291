package cn.galvizo.acg.helper.rxbus;

import cn.galvizo.acg.share.model.Goods;

/** 搜索选中了标的，带操作码与可选的 tag；按 SearchGoodsEvent 送给观察者 */
public class OpCodeEvent extends SearchGoodsEvent {
    public int type;
    public String tag;

    /**
     * tag is not set here and stays null until setTag is called.
     */
    public OpCodeEvent(String opCode, int type, Goods goods) {
        super(opCode, goods);
        this.type = type;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
