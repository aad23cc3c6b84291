package cn.galvizo.acg.helper.rxbus;

/** 板块排行选中的字段 */
public class FieldSelectedEvent {
    /**
     * A public field with no getter; receivers read it directly.
     */
    public int rank;

    public FieldSelectedEvent(int rank) {
        this.rank = rank;
    }
}
