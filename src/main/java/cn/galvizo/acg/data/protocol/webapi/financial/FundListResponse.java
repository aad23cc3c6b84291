/*
 * Response shaped like FinancialSearchResponse, whose detail also carries a sorttype code beside
 * the flush and end flags and the list.
 */
package cn.galvizo.acg.data.protocol.webapi.financial;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

import java.util.List;

public class FundListResponse extends WebResponse {
    public Detail detail;

    public static class Detail {
        public boolean flush;
        public boolean end;
        public int sorttype;
        public List<FinancialListGoods> list;
    }
}
