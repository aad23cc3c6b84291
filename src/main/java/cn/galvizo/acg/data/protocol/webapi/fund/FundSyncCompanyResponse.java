/*
 * Sync response whose detail holds an updateList of FundCompany together with remainSize, flush
 * and finalVersion values.
 */
package cn.galvizo.acg.data.protocol.webapi.fund;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

import java.util.List;

public class FundSyncCompanyResponse extends WebResponse {

    public Detail detail;

    public static class Detail {
        public long remainSize;
        public boolean flush;
        public List<FundCompany> updateList;
        public long finalVersion;
    }
}
