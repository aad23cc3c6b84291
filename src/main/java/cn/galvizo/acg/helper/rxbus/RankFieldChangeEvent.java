package cn.galvizo.acg.helper.rxbus;

/** 排行字段变化 */
public class RankFieldChangeEvent {
    public int rankField;

    public RankFieldChangeEvent(int rankField) {
        this.rankField = rankField;
    }
}
