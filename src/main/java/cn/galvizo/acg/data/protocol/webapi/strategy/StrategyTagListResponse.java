/*
 * Web response whose detail is a list of StrategyTagModel entries.
 */
package cn.galvizo.acg.data.protocol.webapi.strategy;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

import java.util.List;

public class StrategyTagListResponse extends WebResponse {

    public List<StrategyTagModel> detail;
}
