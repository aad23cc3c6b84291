/*
 * Response wrapper whose detail is a plain list of fund pack models, with no paging flags.
 */
package cn.galvizo.acg.data.protocol.webapi.fundpack;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

import java.util.List;

public class FundpackMyListResponse extends WebResponse {
    public List<FundpackModel> detail;
}
