/*
 * List row for the holdings list that extends GoodsListItem with an optional fund record.
 */
package cn.galvizo.acg.act.market.option;

import cn.galvizo.acg.act.market.listmore.FieldModel;
import cn.galvizo.acg.act.market.listmore.GoodsListItem;
import cn.galvizo.acg.data.protocol.webapi.fund.FundListItem;
import cn.galvizo.acg.share.model.Goods;

import java.util.List;

public class OptionHoldListItemModel extends GoodsListItem {
    /**
     * 0 for a plain goods row; the fund constructor sets it to 1 and keeps fundItem, which
     * otherwise stays null.
     */
    private int itemType2 = 0;
    public FundListItem fundItem;

    public int getItemType2() {
        return itemType2;
    }

    public OptionHoldListItemModel(Goods goods, List<FieldModel> models) {
        super(goods, models);
    }

    public OptionHoldListItemModel(FundListItem fundItem, Goods goods, List<FieldModel> models) {
        super(goods, models);
        this.fundItem = fundItem;
        itemType2 = 1;
    }

}
