/*
 * Sync response whose detail holds an updateList of FundManager together with remainSize, flush
 * and finalVersion values.
 */
package cn.galvizo.acg.data.protocol.webapi.fund;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

import java.util.List;

public class FundSyncManagerResponse extends WebResponse {

    public Detail detail;

    public static class Detail {
        public long remainSize;
        public boolean flush;
        public List<FundManager> updateList;
        public long finalVersion;
    }
}
