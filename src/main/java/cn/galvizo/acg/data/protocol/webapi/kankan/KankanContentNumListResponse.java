/*
 * Web response whose public detail field carries a list of KankanContentNumModel entries.
 */
package cn.galvizo.acg.data.protocol.webapi.kankan;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

import java.util.List;

public class KankanContentNumListResponse extends WebResponse {

    public List<KankanContentNumModel> detail;
}
