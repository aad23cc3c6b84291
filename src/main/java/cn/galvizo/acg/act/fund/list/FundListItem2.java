package cn.galvizo.acg.act.fund.list;

/**
 * One tab of a multi fund list: list type (a), type code (b), tab title (c), the parent page id
 * (d) and whether the list holds funds (e). It goes through a Bundle as JSON, so it keeps a
 * no-argument constructor and public fields.
 */
public class FundListItem2 {
    public int a;
    public String b;
    public String c;
    public String d;
    public boolean e;

    /**
     * The JSON parser rebuilds the tab from the Bundle through this constructor and then sets the
     * public fields.
     */
    public FundListItem2() {
    }

    public FundListItem2(int a, String b, String c, String d, boolean e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
