/*
 * Holds the list of fund strategies returned for the strategy index.
 */
package cn.galvizo.acg.data.protocol.webapi.fund;

import java.util.List;

public class FundStrategyIndexModel {

    public List<FundStrategyModel> strategyList;
}
