/*
 * Response whose detail field carries a FundHomeV2Detail.
 */
package cn.galvizo.acg.data.protocol.webapi.fund;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

public class FundHomeV2Response extends WebResponse {

    public FundHomeV2Detail detail;
}
