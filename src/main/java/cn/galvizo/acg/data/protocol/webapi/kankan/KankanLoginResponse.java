/*
 * Web response whose public detail field carries a single KankanUserModel.
 */
package cn.galvizo.acg.data.protocol.webapi.kankan;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

public class KankanLoginResponse extends WebResponse {

    public KankanUserModel detail;
}
