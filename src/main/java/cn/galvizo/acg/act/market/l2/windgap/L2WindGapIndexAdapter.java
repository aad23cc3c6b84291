/*
 * Binds each WindgapSectorData row to item_l2_windgap_index and makes the row's nested index
 * layout refresh on every bind, including when a row is recycled.
 */
package cn.galvizo.acg.act.market.l2.windgap;

import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.share.BaseDatabindingQuickAdapter;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemL2WindgapIndexBinding;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class L2WindGapIndexAdapter extends BaseDatabindingQuickAdapter<WindgapSectorData, BaseViewHolder> {
	public L2WindGapIndexAdapter(List<WindgapSectorData> data) {
		super(R.layout.item_l2_windgap_index, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, WindgapSectorData item) {

		ItemL2WindgapIndexBinding dataBinding = DataBindingUtil.getBinding(helper.getConvertView());
		dataBinding.setIndexData(item);

		// The nested layout takes the row's item through the binding (setData) on every bind.
		dataBinding.indexLayout.refresh();
		// Applies the pending setIndexData right away, so a recycled row doesn't show the previous
		// item's values until the next frame.
		dataBinding.executePendingBindings();
	}
}
