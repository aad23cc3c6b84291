/*
 * Paged reply listing department items with rating and buy-count fields, plus flush and end flags
 * describing the page.
 */
package cn.galvizo.acg.data.protocol.webapi;

import java.util.List;

public class DepartListResponse extends WebResponse {
    public Detail detail;

    public static class Detail {
        public List<DepartItem> list;
        public boolean flush;
        public boolean end;
    }

    public static class DepartItem {
        public String name;
        public String id;
        /**
         * Boxed, so unset values stay null rather than 0.
         */
        public Integer star;
        public Integer successRatio;
        public Integer changeRatio;
        public int followBuyCount;
        public int maxBuyCount;
        public int activeness;
    }
}
