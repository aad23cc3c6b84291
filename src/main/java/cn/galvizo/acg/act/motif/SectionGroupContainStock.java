/*
 * Holding row for the detail list that carries quantities and the Goods it holds, and maps to the
 * contains-record item type.
 */
package cn.galvizo.acg.act.motif;

import cn.galvizo.acg.share.model.Goods;

public class SectionGroupContainStock extends GroupDetailListSectionImpl {
	String statusCode;
	public int sortIndex;
	public int availableQuantity;
	public int holdQuantity;
	public Goods goods;

	@Override
	public Goods getGoods() {
		return goods;
	}

	@Override
	public int getItemType() {
		return GroupDetailAdapter.itemCode_contains_record;
	}
}
