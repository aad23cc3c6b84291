/*
 * One navigation entry with icon url, title, route and an integer tips value.
 */
package cn.galvizo.acg.data.protocol.webapi.fund;

public class StrategySelNavigateItem {
    public String iconUrl;
    public String title;
    public String route;
    public int tips;
}
