/*
 * Wraps one page of items, with flush and end flags beside the list. Each item holds a title,
 * summary, link, long publish time, click and like counts, a like flag and ad info.
 */
package cn.galvizo.acg.data.protocol.webapi.focus;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;
import cn.galvizo.acg.data.protocol.webapi.ad.AdvertisementsInfo;

import java.util.List;

public class ReDuListResponse extends WebResponse {
    public Detail detail;

    public static class Detail {
        public boolean flush;
        public boolean end;
        public List<ReDuItem> list;
    }

    /**
     * Has the same like and ad fields as the market analysis item but no strategy or live fields.
     */
    public static class ReDuItem {
        public long id;
        public String title;
        public String summary;
        public String detailUrl;
        public long publishTime;
        public long clickNum;
        public long zanNum;
        public boolean isZan;
        public AdvertisementsInfo adInfo;
    }


}
