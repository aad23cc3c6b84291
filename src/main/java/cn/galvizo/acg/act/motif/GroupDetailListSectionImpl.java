/*
 * Base row for GroupDetailAdapter; getGoods yields null unless a subclass overrides it.
 */
package cn.galvizo.acg.act.motif;

import cn.galvizo.acg.share.model.Goods;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public abstract class GroupDetailListSectionImpl extends Goods implements MultiItemEntity {

	public Goods getGoods() {
		return null;
	}
}
