package cn.galvizo.acg.helper.rxbus;

/** 行情头首次取得数据：标的与现价 */
public class GoodsRequestEvent {
    public int goodsId;
    public int price;

    /**
     * Public fields, set here and read directly by subscribers.
     */
    public GoodsRequestEvent(int goodsId, int price) {
        this.goodsId = goodsId;
        this.price = price;
    }
}
