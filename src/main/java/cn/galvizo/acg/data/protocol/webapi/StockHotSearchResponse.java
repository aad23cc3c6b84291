package cn.galvizo.acg.data.protocol.webapi;

import java.util.List;

/**
 * 热搜股票：detail 为按热度排列的股票。
 */
public class StockHotSearchResponse extends WebResponse {

    /**
     * Null until assigned. The getter returns this same list, not a copy.
     */
    public List<HotStock> detail;

    public List<HotStock> getDetail() {
        return detail;
    }

    /**
     * One ranked stock; its place in the list is its rank.
     */
    public static class HotStock {
        public int id;
        public String name;
        public String code;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }
    }
}
