/*
 * Holds a paged list of scored report entries, where detail carries the list together with flush
 * and end flags.
 */
package cn.galvizo.acg.data.protocol.webapi.fivestar;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

import java.util.List;

public class FiveStarHistoryYbResponse extends WebResponse {
    public Detail detail;

    public static class Detail {
        public boolean flush;
        public boolean end;
        public List<ReportIndexModel> list;
    }
}
