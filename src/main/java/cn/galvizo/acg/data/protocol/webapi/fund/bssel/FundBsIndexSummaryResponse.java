/*
 * Response whose detail is one summary: display text, a button label and a url string.
 */
package cn.galvizo.acg.data.protocol.webapi.fund.bssel;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

public class FundBsIndexSummaryResponse extends WebResponse {

    public static class SummaryModel {
        public String text;
        public String btnText;
        public String url;
    }

    public SummaryModel detail;
}
