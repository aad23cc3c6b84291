/*
 * Web response whose detail holds a strategy pool and a list of fund pick sections, the same
 * section type the pool also contains.
 */
package cn.galvizo.acg.data.protocol.webapi.fund;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

import java.util.List;

public class FundStrategySelResponse extends WebResponse {
    public PickModel detail;

    public static class PickModel {
        public StrategyPoolSection strategyPool;
        public List<FundPickSection> sectionList;
    }
}
