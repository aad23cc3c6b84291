/*
 * Common base type for rows of both stock selection lists.
 */
package cn.galvizo.acg.act.market.l2.stockselection;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public abstract class StockSelectionItem implements MultiItemEntity {
}
