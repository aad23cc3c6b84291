/*
 * Response whose detail wraps a list of FeedbackMsg items with flush and end flags, like
 * FeedbackListResponse.
 */
package cn.galvizo.acg.data.protocol.webapi.feedback;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

import java.util.List;

public class FeedbackMsgListResponse extends WebResponse {
    public Detail detail;

    public static class Detail{
        public boolean flush;
        public boolean end;
        public List<FeedbackMsg> list;
    }
}
