package cn.galvizo.acg.helper.rxbus;

/** 基金组合的关注或名称变化；为 null 的项未变 */
public class FundPackChangeEvent {
    private final String fundPfid;
    private final Boolean concerned;
    private final String name;

    public FundPackChangeEvent(String fundPfid, Boolean concerned, String name) {
        this.fundPfid = fundPfid;
        this.concerned = concerned;
        this.name = name;
    }

    public String getFundPfid() {
        return fundPfid;
    }

    public Boolean getConcerned() {
        return concerned;
    }

    public String getName() {
        return name;
    }
}
