/*
 * Response whose detail field carries a FundManagerDetail.
 */
package cn.galvizo.acg.data.protocol.webapi.fund;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

public class FundManagerDetailResponse extends WebResponse {
    public FundManagerDetail detail;
}
