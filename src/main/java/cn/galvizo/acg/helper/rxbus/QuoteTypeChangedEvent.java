package cn.galvizo.acg.helper.rxbus;

/** 行情图的类型 (分时、K 线周期) 变化 */
public class QuoteTypeChangedEvent {
    public int type;

    /**
     * type is passed through unchecked; the poster decides its meaning.
     */
    public QuoteTypeChangedEvent(int type) {
        this.type = type;
    }
}
