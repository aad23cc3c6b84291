/*
 * Web response whose detail carries one OptionalIM.
 */
package cn.galvizo.acg.data.protocol.webapi.option;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

public class OptionalIMResponse extends WebResponse {

    public OptionalIM detail;

}
