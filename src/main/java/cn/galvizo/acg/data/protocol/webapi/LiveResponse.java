/*
 * Paged reply of live-room entries, with flush and end flags for the page.
 */
package cn.galvizo.acg.data.protocol.webapi;

import java.util.List;

public class LiveResponse extends WebResponse{
    public Detail detail;
    public static class Detail {
        public List<LiveDetail> list;
        public boolean flush;
        public boolean end;
    }
}
