/*
 * A web response whose detail holds a single CompleteTaskModel rather than a list.
 */
package cn.galvizo.acg.data.protocol.webapi.points;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

public class CompleteTaskResponse extends WebResponse {
    public CompleteTaskModel detail;
}
