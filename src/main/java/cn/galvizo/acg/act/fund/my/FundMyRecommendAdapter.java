/*
 * Adapts recommended funds, each wrapped with an observable selected flag, to data-bound rows.
 * Rows expose checkbox and detail clicks to the page's child-click listener, and getSelectedItems
 * gathers the checked funds for adding to favorites.
 */
package cn.galvizo.acg.act.fund.my;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;

import cn.galvizo.acg.data.protocol.webapi.fund.FundListItem;
import cn.galvizo.acg.share.BaseDatabindingQuickAdapter;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemFundMyRecommendBinding;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FundMyRecommendAdapter extends BaseDatabindingQuickAdapter<FundMyRecommendAdapter.SelectableItem, BaseViewHolder> {

	public FundMyRecommendAdapter(@Nullable List<SelectableItem> data) {
		super(R.layout.item_fund_my_recommend, data);
	}

	@Override
	protected void convert(@NonNull BaseViewHolder helper, SelectableItem item) {
		ItemFundMyRecommendBinding binding = DataBindingUtil.getBinding(helper.itemView);
		binding.setItem(item);
		helper.addOnClickListener(R.id.checkbox);
		helper.addOnClickListener(R.id.text_detail);

		// The first three positions get rank badge drawables; later rows pass 0 instead of a
		// drawable id.
		int pos = helper.getAdapterPosition();
		if (pos == 0) {
			binding.setPosition(R.drawable.img_fund_my_hot_1);
		} else if (pos == 1) {
			binding.setPosition(R.drawable.img_fund_my_hot_2);
		} else if (pos == 2) {
			binding.setPosition(R.drawable.img_fund_my_hot_3);
		} else {
			binding.setPosition(0);
		}

		binding.executePendingBindings();
	}

	/**
	 * Returns the checked funds in adapter order, or an empty list, not null, when none are
	 * checked.
	 */
	public List<FundListItem> getSelectedItems() {
		List<FundListItem> list = new ArrayList<>();
		for (SelectableItem item : getData()) {
			if (item.selected.get()) {
				list.add(item.fundItem);
			}
		}

		return list;
	}

	public static class SelectableItem {
		public FundListItem fundItem;
		public ObservableBoolean selected;

		public SelectableItem(FundListItem item) {
			this.fundItem = item;
			// New items start checked, so after a load every recommendation is selected until the
			// user unchecks it.
			selected = new ObservableBoolean(true);
		}
	}
}
