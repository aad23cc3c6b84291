/*
 * Web response whose public detail field carries a list of MessageItemModel entries.
 */
package cn.galvizo.acg.data.protocol.webapi.kankan;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

import java.util.List;

public class KankanMessageListResponse extends WebResponse {

    public List<MessageItemModel> detail;
}
