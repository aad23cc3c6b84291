/*
 * Wraps one page of these items, with flush and end flags beside the list.
 */
package cn.galvizo.acg.data.protocol.webapi.focus;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

import java.util.List;

public class LiveVipResponse extends WebResponse {
    public Detail detail;

    public static class Detail {
        public boolean flush;
        public boolean end;
        public List<LiveVipItem> list;
    }
}
