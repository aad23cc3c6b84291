/*
 * Web response whose detail holds one list of orders plus the server's flush and end flags.
 */
package cn.galvizo.acg.data.protocol.webapi.orderlist;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

import java.util.List;

public class OrdersListResponse extends WebResponse {

    public Detail detail;

    public static class Detail {
        public List<OrderInfo> list;
        public boolean flush;
        public boolean end;

    }
}
