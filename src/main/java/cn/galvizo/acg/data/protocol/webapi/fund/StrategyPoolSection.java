/*
 * Holds fund pick sections with a route and a separate pay route.
 */
package cn.galvizo.acg.data.protocol.webapi.fund;

import java.util.List;

public class StrategyPoolSection {

    public List<FundPickSection> sectionList;
    public String route;
    public String payRoute;
}
