package cn.galvizo.acg.helper.rxbus;

import java.util.List;

/** 基金组合的关注、名称、标签或简介变化；为 null 的项未变 */
public class FundPackChangeEvent {
    private final String fundPfid;
    /**
     * Boxed so that null can mean unchanged, as distinct from false.
     */
    private final Boolean concerned;
    private final String name;
    private final List<String> tags;
    private final String remark;

    /**
     * Short form for follow or name changes; tags and remark stay null, meaning unchanged.
     */
    public FundPackChangeEvent(String fundPfid, Boolean concerned, String name) {
        this(fundPfid, concerned, name, null, null);
    }

    public FundPackChangeEvent(String fundPfid, Boolean concerned, String name, List<String> tags, String remark) {
        this.fundPfid = fundPfid;
        this.concerned = concerned;
        this.name = name;
        // Stored as passed, so later changes to the caller's list show here.
        this.tags = tags;
        this.remark = remark;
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

    public List<String> getTags() {
        return tags;
    }

    public String getRemark() {
        return remark;
    }
}
