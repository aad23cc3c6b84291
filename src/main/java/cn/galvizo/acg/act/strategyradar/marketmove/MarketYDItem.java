/*
 * Common base type for the strategy radar list entries; subclasses only supply getItemType.
 */
package cn.galvizo.acg.act.strategyradar.marketmove;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public abstract class MarketYDItem implements MultiItemEntity {
}
