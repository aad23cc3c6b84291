/*
 * Holds one row of an expandable, multi-type list for the adapter library: a title, a main and a
 * second goods entry, and the item type and span size the row reports.
 */
package cn.galvizo.acg.share.model;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ExpandableGoodsItem extends AbstractExpandableItem<ExpandableGoodsItem> implements MultiItemEntity {


    /**
     * Starts at 84 until setSpanSize replaces it.
     */
    private int spanSize = 84;
    private Goods goods;
    private Goods subGoods;
    private String title;
    private int itemType;

    public Goods getGoods() {
        return goods;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns what setItemType stored, or 0 if it was never set; MultiItemEntity uses this value
     * to pick the row layout.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public Goods getSubGoods() {
        return subGoods;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }

    public void setGoods(Goods goods) {
        this.goods = goods;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setSubGoods(Goods subGoods) {
        this.subGoods = subGoods;
    }


    /**
     * Every item reports level 0, so all rows sit at the top level of the expandable hierarchy.
     */
    @Override
    public int getLevel() {
        return 0;
    }
}
