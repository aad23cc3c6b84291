/*
 * Web response for a YingYeBu list: Detail holds flush and end flags and YingYeBuContent rows with
 * a department id, name and tags, buy and sale sums, and a top count.
 */
package cn.galvizo.acg.data.protocol.webapi.longhubang;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

import java.util.List;

public class YingYeBuListResponse extends WebResponse {

    public Detail detail;

    public static class Detail {

        public boolean flush;
        public boolean end;
        public List<YingYeBuContent> list;

    }

    public static class YingYeBuContent {
        public int buySecuCode;
        public double buySum;
        public double saleSum;
        public String departId;
        public String departName;
        public int topCount;
        public List<String> departTag;
    }
}
