/*
 * Web response whose detail carries the learning sections.
 */
package cn.galvizo.acg.data.protocol.webapi.fund;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

public class FundLearnResponse extends WebResponse {
    public FundLearnDetail detail;
}
