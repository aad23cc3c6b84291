/*
 * Home list row wrapping one market analysis entry, reported as view type 0.
 */
package cn.galvizo.acg.act.home;

import cn.galvizo.acg.data.protocol.webapi.focus.AnalyseMarketListResponse;

public class MarketAnalyseItem extends HomeMultiItem {

    public AnalyseMarketListResponse.AnalyseMarketItem analyseItem;

    @Override
    public int getItemType() {
        return 0;
    }
}
