/*
 * Response whose detail is one FeedbackTopicModel.
 */
package cn.galvizo.acg.data.protocol.webapi.feedback;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

public class FeedbackLastIdResponse extends WebResponse {
    public FeedbackTopicModel detail;
}
