/*
 * Response whose detail carries the FundListItem list returned after adding a favorite.
 */
package cn.galvizo.acg.data.protocol.webapi.fund;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

import java.util.List;

public class FundAddFavoriteResponse extends WebResponse {

    public List<FundListItem> detail;
}
