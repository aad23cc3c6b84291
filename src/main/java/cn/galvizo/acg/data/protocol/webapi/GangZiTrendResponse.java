/*
 * Reply whose detail holds one summary text and a target link.
 */
package cn.galvizo.acg.data.protocol.webapi;

public class GangZiTrendResponse extends WebResponse {
    public Detail detail;

    public static class Detail {
        public String summary;
        public String targetUrl;
    }
}
