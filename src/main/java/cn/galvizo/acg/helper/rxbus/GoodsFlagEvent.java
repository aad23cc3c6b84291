package cn.galvizo.acg.helper.rxbus;

/** 标的的证券类型标签 */
public class GoodsFlagEvent {
    /**
     * Three booleans in a row are easy to swap; the order is gdr, kcbFlag, rong.
     */
    public GoodsFlagEvent(int goodsId, boolean gdr, boolean kcbFlag, boolean rong) {
        this.goodsId = goodsId;
        this.gdr = gdr;
        this.kcbFlag = kcbFlag;
        this.rong = rong;
    }

    private final int goodsId;
    private final boolean gdr;
    private final boolean kcbFlag;
    private final boolean rong;

    public int getGoodsId() {
        return goodsId;
    }

    public boolean isGdr() {
        return gdr;
    }

    public boolean isKcbFlag() {
        return kcbFlag;
    }

    public boolean isRong() {
        return rong;
    }
}
