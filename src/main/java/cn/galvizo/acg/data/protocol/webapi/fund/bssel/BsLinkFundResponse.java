/*
 * Response wrapper carrying an index quote with its linked funds.
 */
package cn.galvizo.acg.data.protocol.webapi.fund.bssel;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

public class BsLinkFundResponse extends WebResponse {
    public BsLinkFundModel detail;
}
