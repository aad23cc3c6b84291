package cn.galvizo.acg.helper.rxbus;

/** 标的停牌或复牌的变化 */
public class GoodsSuspendEvent {
    public int goodsId;
    public boolean visible;
    public boolean suspended;
    public String name;
    public String alias;
    public String reason;
    public String date;

    /**
     * Leaves every field at its default for the caller to fill: ints 0, booleans false, strings
     * null.
     */
    public GoodsSuspendEvent() {
    }

    public GoodsSuspendEvent(int goodsId, boolean visible, String name, String alias, String reason, String date) {
        this.goodsId = goodsId;
        this.visible = visible;
        this.suspended = visible;
        this.name = name;
        this.alias = alias;
        this.reason = reason;
        this.date = date;
    }
}
