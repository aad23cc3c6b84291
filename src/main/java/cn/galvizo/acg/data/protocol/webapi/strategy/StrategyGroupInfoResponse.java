/*
 * Web response whose detail is one StrategyGroupInfo.
 */
package cn.galvizo.acg.data.protocol.webapi.strategy;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

public class StrategyGroupInfoResponse extends WebResponse {

    public StrategyGroupInfo detail;
}
