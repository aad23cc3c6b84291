/*
 * Wraps a favorite fund as a table row. The GoodsListItem base gets the fund's goods view and the
 * field models, while the raw fund stays reachable for opening details, and a checked flag starts
 * false.
 */
package cn.galvizo.acg.act.fund.my;

import cn.galvizo.acg.act.market.listmore.FieldModel;
import cn.galvizo.acg.act.market.listmore.GoodsListItem;
import cn.galvizo.acg.data.protocol.webapi.fund.FundListItem;
import cn.galvizo.acg.share.model.Goods;

import androidx.databinding.ObservableBoolean;

import java.util.List;

public class FundOptionItem extends GoodsListItem {

	public FundListItem fund;
	public final ObservableBoolean checked = new ObservableBoolean(false);

	public FundOptionItem(FundListItem fund, Goods goods, List<FieldModel> fieldModels) {
		super(goods, fieldModels);
		this.fund = fund;
	}

	public FundOptionItem(FundListItem fund, List<FieldModel> fieldModels) {
		// Derives the goods from the fund when the caller has none ready.
		this(fund, fund.toGoods(), fieldModels);
	}

	public FundListItem getFundItem() {
		return fund;
	}

	public ObservableBoolean getChecked() {
		return checked;
	}
}
