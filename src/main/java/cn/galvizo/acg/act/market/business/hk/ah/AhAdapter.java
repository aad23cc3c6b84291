/*
 * Renders one row per stock in the AH list. Type-0 items are inflated through data binding, and
 * each row has its goods bound and reports taps on wv_layout to the adapter's child click
 * listener.
 */
package cn.galvizo.acg.act.market.business.hk.ah;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.share.model.ExpandableGoodsItem;
import cn.galvizo.emstock.R;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AhAdapter extends BaseMultiItemQuickAdapter<ExpandableGoodsItem, BaseViewHolder> {

	public AhAdapter(List<ExpandableGoodsItem> data) {
		super(data);
		addItemType(0, R.layout.item_stock_ah_list);
	}

	@Override
	protected BaseViewHolder createBaseViewHolder(View view) {
		return new BaseViewHolder(view);
	}

	@Override
	protected View getItemView(int layoutResId, ViewGroup parent) {
		// Inflating with DataBindingUtil attaches a binding to the root view, and convert later
		// fetches that binding from the convert view.
		ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
		return binding.getRoot();
	}


	@Override
	protected void convert(BaseViewHolder helper, ExpandableGoodsItem item) {
		ViewDataBinding binding = DataBindingUtil.getBinding(helper.getConvertView());
		int viewType = item.getItemType();
		switch (viewType) {
			case 0:
				binding.setVariable(71, item.getGoods());
				helper.addOnClickListener(R.id.wv_layout);
				break;
		}

		// Applies the binding immediately, so a reused row does not briefly show the previous
		// goods.
		binding.executePendingBindings();
	}
}
