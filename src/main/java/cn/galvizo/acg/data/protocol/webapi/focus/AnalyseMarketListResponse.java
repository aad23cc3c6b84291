/*
 * Wraps one page of market analysis items. detail carries the item list with flush and end flags,
 * and each item holds texts, links, strategy and live ids, a create time, click and like counts, a
 * like flag and ad info.
 */
package cn.galvizo.acg.data.protocol.webapi.focus;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;
import cn.galvizo.acg.data.protocol.webapi.ad.AdvertisementsInfo;

import java.util.List;

public class AnalyseMarketListResponse extends WebResponse {
    public Detail detail;

    public static class Detail {
        public boolean flush;
        public boolean end;
        public List<AnalyseMarketItem> list;
    }

    public static class AnalyseMarketItem {
        public long id;
        public String title;
        public String summary;
        public String strategyImg;
        public String detailUrl;
        public String liveUrl;
        public long liveId;
        public String strategyName;
        public long strategyId;
        public long createTime;
        public long clickNum;
        public long zanNum;
        public boolean isZan;
        /**
         * Reuses the shared advertisement type, so an item can carry ad data next to its own
         * content.
         */
        public AdvertisementsInfo adInfo;
    }
}
