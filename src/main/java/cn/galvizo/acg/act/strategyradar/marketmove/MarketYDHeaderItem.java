/*
 * Group header entry of type 0 that carries a title. MarketYDPage treats it as the start of a
 * stock group.
 */
package cn.galvizo.acg.act.strategyradar.marketmove;

public class MarketYDHeaderItem extends MarketYDItem {
    public String title;

    public MarketYDHeaderItem(String title) {
        this.title = title;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
