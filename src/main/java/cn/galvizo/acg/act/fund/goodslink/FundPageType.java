package cn.galvizo.acg.act.fund.goodslink;

/**
 * The kind of goods whose linked funds LinkFundHomeAct shows (key_page_type), with the title part
 * it shows after the goods name. The type values are not given in the tree.
 */
public enum FundPageType {
    /**
     * The type value is matched by fromType; the title is the text shown after the goods name.
     */
    INDEX(0, "关联基金"),
    ETF(1, "关联ETF");

    public final int type;
    public final String title;

    FundPageType(int type, String title) {
        this.type = type;
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The page type of the value; an unknown value is INDEX.
     */
    public static FundPageType fromType(int type) {
        for (FundPageType t : values()) {
            if (t.type == type) {
                return t;
            }
        }
        // An unmatched value falls back to INDEX rather than null, so callers never get null.
        return INDEX;
    }
}
