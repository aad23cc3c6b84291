/*
 * Response to a create call; its detail carries only a fundPFID string.
 */
package cn.galvizo.acg.data.protocol.webapi.fundpack;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

public class FundpackCreateResponse extends WebResponse {
    public static class Detail {
        public String fundPFID;
    }

    public Detail detail;
}
