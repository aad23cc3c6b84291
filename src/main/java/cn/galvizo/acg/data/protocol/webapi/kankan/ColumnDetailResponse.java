/*
 * Web response whose detail carries a single column view model.
 */
package cn.galvizo.acg.data.protocol.webapi.kankan;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

public class ColumnDetailResponse extends WebResponse {
    public ColumnItemViewModel detail;
}
