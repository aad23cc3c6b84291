/*
 * Fund pick section: a type code, title, summary, route, pay route and recommended funds.
 */
package cn.galvizo.acg.data.protocol.webapi.fund;

import java.util.List;

public class FundPickSection {

    public int type;
    public String route;
    public String title;
    public String summary;
    public List<RecommendFundModel> fundList;
    public String payRoute;
}
