/*
 * Server reply whose detail is an array of alarm entries, each with an id, title, content link and
 * a start and expiry time.
 */
package cn.galvizo.acg.data.protocol.webapi;

public class AlarmlistResponse extends WebResponse {
    public AlarmInfo[] detail;

    public static class AlarmInfo {
        public String contentUrl;
        public long expireTime;
        public String id;
        public long startTime;
        public String title;

    }
}
