/*
 * Web response whose detail holds a list of title-and-content items plus a long tradeDate. Both
 * nested types are plain public-field holders.
 */
package cn.galvizo.acg.data.protocol.webapi.jiepan;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

import java.util.List;

public class JiePanResponse extends WebResponse {

    public Detail detail;

    public static class Detail {
        public List<JiePanItem> list;
        public long tradeDate;
    }

    public static class JiePanItem {
        public String title;
        public String content;
    }
}
