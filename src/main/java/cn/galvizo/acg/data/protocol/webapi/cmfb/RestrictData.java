/*
 * Holds a list of items, each with a close value, end date and numeric totalSharesRatio, beside
 * top-level strings that include a text totalSharesRatio.
 */
package cn.galvizo.acg.data.protocol.webapi.cmfb;

import java.util.List;

public class RestrictData {

    public List<ItemsBean> items;
    public String jjyl;
    public String totalSharesRatio;
    public String zjlnfx;

    public static class ItemsBean {
        public double closeValue;
        public long endDate;
        public int newShareL;
        public String shName;
        public double totalSharesRatio;
    }
}
