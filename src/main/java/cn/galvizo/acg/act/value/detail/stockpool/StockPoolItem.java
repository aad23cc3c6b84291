/*
 * Holds one goods row for a stock pool list, adding a position and a time value to the inherited
 * goods and field models, both fixed at construction.
 */
package cn.galvizo.acg.act.value.detail.stockpool;

import cn.galvizo.acg.act.market.listmore.FieldModel;
import cn.galvizo.acg.act.market.listmore.GoodsListItem;
import cn.galvizo.acg.share.model.Goods;

import java.util.List;

public class StockPoolItem extends GoodsListItem {
	public int position = 0;
	public long time;


	public StockPoolItem(Goods goods, List<FieldModel> fieldModels, int position, long time) {
		super(goods, fieldModels);
		this.position = position;
		this.time = time;
	}



	public int getPosition() {
		return position;
	}
}
