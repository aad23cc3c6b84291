/*
 * Web response carrying one commentary entry. Its strings default to empty text and type defaults
 * to 0, not null.
 */
package cn.galvizo.acg.data.protocol.webapi.stock;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

public class QuoteDianPingResponse extends WebResponse {

    public DianpingInfo detail;

    public static class DianpingInfo {
        public String id = "";
        public int type = 0;
        public String title = "";
        public String url = "";
        public long publishTime;


    }

}
