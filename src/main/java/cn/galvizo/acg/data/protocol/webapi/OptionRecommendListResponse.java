/*
 * Reply listing recommendation items, each tied to a stock through stockInfo, with type, text,
 * order and insert time.
 */
package cn.galvizo.acg.data.protocol.webapi;

import java.util.List;

public class OptionRecommendListResponse extends WebResponse {
    public List<RecommendItem> detail;
    public static class RecommendItem {
        public String secocude;
        public String recommend_info;
        public String recommend_type;
        public long insert_time; // 秒
        public int seq;
        public StockInfo stockInfo;
    }
}
