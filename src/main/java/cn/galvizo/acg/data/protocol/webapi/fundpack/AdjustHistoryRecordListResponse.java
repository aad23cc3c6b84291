/*
 * Paged history of portfolio adjustments: each TradeSection groups adjust records under one
 * tradeTime, and Detail adds the page index, page size, total pages and total count.
 */
package cn.galvizo.acg.data.protocol.webapi.fundpack;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

import java.util.List;

public class AdjustHistoryRecordListResponse extends WebResponse {
    public static class Detail {
        public static class TradeSection {
            public long tradeTime;

            public List<AdjustRecordModel> portfolioTradeInfos;
        }

        public List<TradeSection> list;

        public int pageIndex;
        public int pageSize;

        public int totalPage;
        public int totalCount;
    }

    public Detail detail;
}
