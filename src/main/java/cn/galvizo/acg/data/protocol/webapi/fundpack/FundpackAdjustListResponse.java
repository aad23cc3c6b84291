/*
 * Response wrapper listing funds with their current and target positions for an adjustment.
 */
package cn.galvizo.acg.data.protocol.webapi.fundpack;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

import java.util.List;

public class FundpackAdjustListResponse extends WebResponse {
    public List<AdjustFundModel> detail;
}
