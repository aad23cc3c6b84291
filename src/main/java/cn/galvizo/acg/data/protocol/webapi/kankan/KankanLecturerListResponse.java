/*
 * Web response whose public detail field carries a list of LecturerModel entries.
 */
package cn.galvizo.acg.data.protocol.webapi.kankan;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

import java.util.List;

public class KankanLecturerListResponse extends WebResponse {

    public List<LecturerModel> detail;
}
