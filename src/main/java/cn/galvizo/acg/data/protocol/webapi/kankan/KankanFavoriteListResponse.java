/*
 * Web response whose public detail field carries a list of FavoriteItemModel entries.
 */
package cn.galvizo.acg.data.protocol.webapi.kankan;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

import java.util.List;

public class KankanFavoriteListResponse extends WebResponse {

    public List<FavoriteItemModel> detail;
}
