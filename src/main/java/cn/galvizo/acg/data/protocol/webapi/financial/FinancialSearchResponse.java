/*
 * Response whose detail wraps a list of FinancialListGoods results with flush and end flags.
 */
package cn.galvizo.acg.data.protocol.webapi.financial;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

import java.util.List;

public class FinancialSearchResponse extends WebResponse {
    public Detail detail;

    public static class Detail {
        public boolean flush;
        public boolean end;
        public List<FinancialListGoods> list;
    }
}
