/*
 * Web response whose detail holds a single summary with one text and one url.
 */
package cn.galvizo.acg.data.protocol.webapi.fund;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

public class FundSimilarSummaryResponse extends WebResponse {
    public FundSimilarSummaryInfo detail;

    public static class FundSimilarSummaryInfo {
        public String text;
        public String url;
    }
}
