/*
 * Web response whose detail holds the list of column favorite records.
 */
package cn.galvizo.acg.data.protocol.webapi.kankan;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

import java.util.List;

public class ColumnFavoriteListResponse extends WebResponse {
    public List<ColumnFavoriteItemModel> detail;
}
