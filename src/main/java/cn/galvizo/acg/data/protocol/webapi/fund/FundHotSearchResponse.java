/*
 * Response whose detail is a plain list of FundItemSimple entries.
 */
package cn.galvizo.acg.data.protocol.webapi.fund;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

import java.util.List;

public class FundHotSearchResponse extends WebResponse {
    public List<FundItemSimple> detail;

}
