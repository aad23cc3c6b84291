package cn.galvizo.acg.act.fund.list;

/**
 * One tab of a multi fund list: list type, type code, tab title, the parent page id and whether
 * the list holds funds. It goes through a Bundle as JSON, so it keeps a no-argument constructor
 * and public fields.
 */
public class FundListItem2 {
    public int listType;
    public String typeCode;
    public String title;
    public String parentPageId;
    public boolean ifFund;

    public FundListItem2() {
    }

    public FundListItem2(int listType, String typeCode, String title, String parentPageId, boolean ifFund) {
        this.listType = listType;
        this.typeCode = typeCode;
        this.title = title;
        this.parentPageId = parentPageId;
        this.ifFund = ifFund;
    }
}
