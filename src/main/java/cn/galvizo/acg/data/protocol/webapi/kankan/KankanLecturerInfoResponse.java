/*
 * Web response whose public detail field carries a single LecturerModel.
 */
package cn.galvizo.acg.data.protocol.webapi.kankan;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

public class KankanLecturerInfoResponse extends WebResponse {

    public LecturerModel detail;
}
