/*
 * Wraps one page of the recommendation stream: a list of feed items and a contextInfo string
 * returned alongside it.
 */
package cn.galvizo.acg.data.protocol.webapi.flowrecommend;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

import java.util.List;

public class FlowRecommendResponse extends WebResponse {

    public Detail detail;

    public static class Detail {
        public String contextInfo;
        public List<FeedItem> streamList;
    }
}
