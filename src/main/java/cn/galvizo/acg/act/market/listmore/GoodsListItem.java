/*
 * Wraps one Goods together with the field models used to render its row. It also reports a count
 * from goods value -54 unless that value's id part matches the ids last saved locally for this
 * goods.
 */
package cn.galvizo.acg.act.market.listmore;

import cn.galvizo.acg.helper.comparator.SortItem;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.Util;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class GoodsListItem implements MultiItemEntity, SortItem {


    private int itemType = 0;
    private Goods goods;

    /**
     * Many items may share this one list instance, because the view model passes its own
     * fieldModels to every item it builds.
     */
    private List<FieldModel> fieldModels;

    public GoodsListItem(Goods goods, List<FieldModel> fieldModels) {
        this.goods = goods;
        this.fieldModels = fieldModels;
    }

    @Override
    public Goods getGoods() {
        return goods;
    }

    public List<FieldModel> getFieldModels() {
        return fieldModels;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    // value is "count|ids"; returns 0 when the ids were already seen
    public int getDianpingFlag() {
        String dianPingIds = goods.getValue(-54);
        if (Util.isEmpty(dianPingIds)) return 0;
        String[] vals = dianPingIds.split("\\|");
        if (vals.length != 2) return 0;

        int num = DataUtils.convertToInt(vals[0]);

        String spKey = "key_quote_dianping_last_ids:" + goods.getGoodsId();
        String ids = Util.getDBHelper("DB_QUOTE_DIANPING:").getString(spKey, "");
        if (ids.equals(vals[1])) return 0;

        return num;
    }

    @Override
    public boolean isFixed() {
        return false;
    }
}
