/*
 * Wraps one pick-stock model as a list row; item type 2 makes L2StockSelAdapter draw it with the
 * fund layout.
 */
package cn.galvizo.acg.act.market.l2.stockselection;

import cn.galvizo.acg.data.protocol.webapi.l2.PickStockModel;

public class FundPickItem extends StockSelectionItem {

    public PickStockModel pickStock;

    public FundPickItem() {
    }

    public FundPickItem(PickStockModel pickStock) {
        this.pickStock = pickStock;
    }

    @Override
    public int getItemType() {
        return 2;
    }
}
