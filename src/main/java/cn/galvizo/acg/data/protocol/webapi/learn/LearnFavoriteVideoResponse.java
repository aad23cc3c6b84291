/*
 * Web response for favorite videos: detail carries the video history models together with end and
 * flush flags from the server.
 */
package cn.galvizo.acg.data.protocol.webapi.learn;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

import java.util.List;

public class LearnFavoriteVideoResponse extends WebResponse {
    public Detail detail;

    public static class Detail {
        public boolean end;

        public boolean flush;

        public List<VideoHistoryModel> list;
    }
}
