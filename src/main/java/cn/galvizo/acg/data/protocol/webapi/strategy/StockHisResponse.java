/*
 * Web response whose detail holds two separate StockHisModel lists, newList and list.
 */
package cn.galvizo.acg.data.protocol.webapi.strategy;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

import java.util.List;

public class StockHisResponse extends WebResponse {

    public Detail detail;

    public static class Detail{
        public List<StockHisModel> newList;
        public List<StockHisModel> list;
    }

}
