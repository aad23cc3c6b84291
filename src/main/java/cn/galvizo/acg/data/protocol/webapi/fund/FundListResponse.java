/*
 * Response whose nested Detail holds a page of FundListItem rows with flush and end flags.
 */
package cn.galvizo.acg.data.protocol.webapi.fund;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

import java.util.List;

public class FundListResponse extends WebResponse {

    public Detail detail;

    public static class Detail {
        public boolean flush;
        public boolean end;
        public List<FundListItem> list;
    }
}
