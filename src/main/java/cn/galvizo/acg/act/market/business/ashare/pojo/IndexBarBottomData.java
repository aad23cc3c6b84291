/*
 * Plain holder for two name prefixes and two text values, each value paired with a color int; the
 * constructor takes each value followed by its color, not in field order.
 */
package cn.galvizo.acg.act.market.business.ashare.pojo;

public class IndexBarBottomData {
    public String strPreName1;
    public String strPreName2;
    public String value1;
    public String value2;
    public int colorV1;
    public int colorV2;

    public IndexBarBottomData(String preName1, String preName2, String value1, int colorV1, String value2, int colorV2) {
        strPreName1 = preName1;
        strPreName2 = preName2;
        this.value1 = value1;
        this.value2 = value2;
        this.colorV1 = colorV1;
        this.colorV2 = colorV2;
    }
}
