/*
 * Web response whose detail is a list of fund list items.
 */
package cn.galvizo.acg.data.protocol.webapi.fund;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

import java.util.List;

public class FundSimilarResponse extends WebResponse {
    public List<FundListItem> detail;
}
