/*
 * Response whose detail is a list of FundListItem entries from the fund package.
 */
package cn.galvizo.acg.data.protocol.webapi.financial;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;
import cn.galvizo.acg.data.protocol.webapi.fund.FundListItem;

import java.util.List;

public class HeavyFundResponse extends WebResponse {
    public List<FundListItem> detail;
}
