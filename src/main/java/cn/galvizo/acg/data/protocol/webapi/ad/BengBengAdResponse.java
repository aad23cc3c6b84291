/*
 * Reply whose detail holds an interval value and a content link.
 */
package cn.galvizo.acg.data.protocol.webapi.ad;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

public class BengBengAdResponse extends WebResponse {
    public Detail detail;

    public static class Detail {
        public int interval;
        public String contentUrl;
    }
}
