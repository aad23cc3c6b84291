/*
 * Web response listing search results; each item holds a stock name and id, a department id and
 * name, and an isStock flag.
 */
package cn.galvizo.acg.data.protocol.webapi.longhubang;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

import java.util.List;

public class LongHuSearchResponse extends WebResponse {

    public List<SearchResultItem> detail;

    public static class SearchResultItem {

        public String stockName;
        public int stockId;
        public boolean isStock;
        public String departId;
        public String departName;

    }
}
