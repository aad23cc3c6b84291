/*
 * List entry of type 2. It is drawn with the bottom layout, and MarketYDPage treats it as the end
 * of a stock group.
 */
package cn.galvizo.acg.act.strategyradar.marketmove;

public class MarketYDBottomItem extends MarketYDItem {
    @Override
    public int getItemType() {
        return 2;
    }
}
