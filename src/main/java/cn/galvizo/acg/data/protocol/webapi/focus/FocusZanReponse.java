/*
 * Wraps the result of a like call: a long like count, news and app ids, and a liked flag.
 */
package cn.galvizo.acg.data.protocol.webapi.focus;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

public class FocusZanReponse extends WebResponse {
    public ZanModel detail;

    public static class ZanModel {
        public long likes;
        public long newsId;
        public long appId;
        public boolean liked;
    }
}
