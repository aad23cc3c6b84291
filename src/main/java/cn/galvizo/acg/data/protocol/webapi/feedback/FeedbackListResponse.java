/*
 * Response whose detail wraps a list of feedback topics together with flush and end flags.
 */
package cn.galvizo.acg.data.protocol.webapi.feedback;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

import java.util.List;

public class FeedbackListResponse extends WebResponse {
    public Detail detail;

    public static class Detail{
        public boolean flush;
        public boolean end;
        public List<FeedbackTopicModel> list;
    }
}
