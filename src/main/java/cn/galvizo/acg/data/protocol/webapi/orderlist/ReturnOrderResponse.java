/*
 * Web response whose detail is a single boolean flag.
 */
package cn.galvizo.acg.data.protocol.webapi.orderlist;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

public class ReturnOrderResponse extends WebResponse {


    /**
     * detail : true
     */

    public boolean detail;


}
