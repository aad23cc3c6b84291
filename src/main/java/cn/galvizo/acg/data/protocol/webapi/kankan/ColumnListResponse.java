/*
 * Web response whose detail field carries a list of column view models.
 */
package cn.galvizo.acg.data.protocol.webapi.kankan;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

import java.util.List;

public class ColumnListResponse extends WebResponse {
    public List<ColumnItemViewModel> detail;
}
