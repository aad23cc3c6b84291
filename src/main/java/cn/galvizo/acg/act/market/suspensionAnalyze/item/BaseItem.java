/*
 * Base for list rows that act as multi-type adapter entities and sortable items; by default a row
 * has no goods and is not fixed.
 */
package cn.galvizo.acg.act.market.suspensionAnalyze.item;

import cn.galvizo.acg.helper.comparator.SortItem;
import cn.galvizo.acg.share.model.Goods;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public abstract class BaseItem implements MultiItemEntity, SortItem {

    @Override
    public Goods getGoods() {
        return null;
    }


    @Override
    public boolean isFixed() {
        return false;
    }
}
