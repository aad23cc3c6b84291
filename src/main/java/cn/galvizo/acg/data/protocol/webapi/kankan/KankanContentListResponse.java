/*
 * Web response whose public detail field holds a list of ContentItemModel entries.
 */
package cn.galvizo.acg.data.protocol.webapi.kankan;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

import java.util.List;

public class KankanContentListResponse extends WebResponse {

    public List<ContentItemModel> detail;
}
