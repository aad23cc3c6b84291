/*
 * Response whose detail carries a single FeedbackMsg.
 */
package cn.galvizo.acg.data.protocol.webapi.feedback;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

public class FeedbackMsgResponse extends WebResponse {
    public FeedbackMsg detail;
}
