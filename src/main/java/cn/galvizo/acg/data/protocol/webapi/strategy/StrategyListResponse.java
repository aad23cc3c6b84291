/*
 * Web response whose detail wraps a list of StrategyData under emappStrategyList.
 */
package cn.galvizo.acg.data.protocol.webapi.strategy;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

import java.util.List;

public class StrategyListResponse extends WebResponse {

    public Detail detail;

    public static class Detail {
        public List<StrategyData> emappStrategyList;
    }

}
