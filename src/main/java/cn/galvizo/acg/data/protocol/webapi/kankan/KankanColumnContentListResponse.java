/*
 * Web response whose detail field holds a list of column content items.
 */
package cn.galvizo.acg.data.protocol.webapi.kankan;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

import java.util.List;

public class KankanColumnContentListResponse extends WebResponse {
    public List<ColumnContentItemViewModel> detail;
}
