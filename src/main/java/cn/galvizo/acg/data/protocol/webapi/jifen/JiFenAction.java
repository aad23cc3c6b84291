/*
 * Holds one action: a string-to-string data map, event and page ids, and a long time.
 */
package cn.galvizo.acg.data.protocol.webapi.jifen;

import java.util.Map;

public class JiFenAction {
    public Map<String, String> data;
    public String eventId;
    public String pageId;
    public long time;
}
