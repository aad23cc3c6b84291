/*
 * Response whose detail is a plain list of FundListItem rows.
 */
package cn.galvizo.acg.data.protocol.webapi.fund;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

import java.util.List;

public class FundSearchListResponse extends WebResponse {
    public List<FundListItem> detail;

}
