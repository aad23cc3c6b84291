/*
 * Wraps one quick-attack model as a list row; item type 1 makes L2StockSelAdapter draw it with the
 * jz layout and its position icon.
 */
package cn.galvizo.acg.act.market.l2.stockselection;

import cn.galvizo.acg.data.protocol.webapi.l2.QuickAttackViewModel;

public class QuickAttackItem extends StockSelectionItem {

    public QuickAttackViewModel quickAttack;

    public QuickAttackItem() {
    }

    public QuickAttackItem(QuickAttackViewModel quickAttack) {
        this.quickAttack = quickAttack;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
