/*
 * Adds a row kind to a goods list item, 0 for a goods row and 1 for a date row in GuanZhuAdapter,
 * along with a time value.
 */
package cn.galvizo.acg.act.fivestarband.guanzhu;

import cn.galvizo.acg.act.market.listmore.FieldModel;
import cn.galvizo.acg.act.market.listmore.GoodsListItem;
import cn.galvizo.acg.share.model.Goods;

import java.util.List;

public class GuanZhuItem extends GoodsListItem {
    public int rowType = 0;
    public long time;

    public GuanZhuItem(Goods goods2, List<FieldModel> mFieldModels, int rowType, long time) {
        super(goods2, mFieldModels);
        this.rowType = rowType;
        this.time = time;
    }
}
