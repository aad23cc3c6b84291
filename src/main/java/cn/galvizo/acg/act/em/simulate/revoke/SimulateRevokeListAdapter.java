/*
 * A list adapter for the cancel page. It maps row types to layouts: 4 for a revoke row, 5 for an
 * empty row, 6 for a not-revoke title and 2 for an order row. Item views are inflated through data
 * binding. Each row is filled from its binding, and the background view is hidden on the last row.
 */
package cn.galvizo.acg.act.em.simulate.revoke;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.simulate.SimulateQryInfo;
import cn.galvizo.acg.widget.pinnedheader.PinnedLoadMoreView;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemSimulateOrderBinding;
import cn.galvizo.emstock.databinding.ItemSimulateRevokeBinding;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 模拟撤单的页面adapter
 */

public class SimulateRevokeListAdapter extends BaseMultiItemQuickAdapter<SimulateQryInfo, BaseViewHolder> {

	public SimulateRevokeListAdapter(List<SimulateQryInfo> data) {
		super(data);
		addItemType(4, R.layout.item_simulate_revoke);
		addItemType(5, R.layout.item_simulate_empty);
		addItemType(6, R.layout.item_simulate_not_revoke_title);
		addItemType(2, R.layout.item_simulate_order);
		setLoadMoreView(new PinnedLoadMoreView());
	}

	@Override
	protected BaseViewHolder createBaseViewHolder(View view) {
		return new BaseViewHolder(view);
	}

	@Override
	protected void convert(BaseViewHolder baseViewHolder, SimulateQryInfo item) {
		ViewDataBinding itemBinding = DataBindingUtil.getBinding(baseViewHolder.getConvertView());
		if (item.getItemType() == 4) {
			itemBinding.setVariable(155, item.getData());
			if (baseViewHolder.getAdapterPosition() == getItemCount() - 1) {
				((ItemSimulateRevokeBinding) itemBinding).bgView.setVisibility(View.GONE);
			} else {
				((ItemSimulateRevokeBinding) itemBinding).bgView.setVisibility(View.VISIBLE);
			}
		} else if (item.getItemType() == 2) {
			itemBinding.setVariable(155, item.getData());
			if (baseViewHolder.getAdapterPosition() == getItemCount() - 1) {
				((ItemSimulateOrderBinding) itemBinding).backgroundView.setVisibility(View.GONE);
			} else {
				((ItemSimulateOrderBinding) itemBinding).backgroundView.setVisibility(View.VISIBLE);
			}
		}
		itemBinding.executePendingBindings();
	}

	@Override
	protected View getItemView(int layoutId, ViewGroup parent) {
		ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutId, parent, false);
		if (binding == null) {
			return super.getItemView(layoutId, parent);
		}
		View view = binding.getRoot();
		return view;
	}
}
