/*
 * Response carrying one page of fund pack models, with the same end and flush flags as
 * FundPageList.
 */
package cn.galvizo.acg.data.protocol.webapi.fundpack;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

import java.util.List;

public class FundpackMarketListResponse extends WebResponse {
    public static class Detail {
        public List<FundpackModel> list;
        public boolean end;
        public boolean flush;
    }

    public Detail detail;
}
