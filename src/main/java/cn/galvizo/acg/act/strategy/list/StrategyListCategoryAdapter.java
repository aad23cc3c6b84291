/*
 * Renders strategy category entries from a single layout by handing each StrategyCategoryItem to
 * its data binding. Because selected is an ObservableBoolean, a layout that reads it updates when
 * the flag changes, without a notify call on the adapter.
 */
package cn.galvizo.acg.act.strategy.list;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;

import cn.galvizo.acg.data.protocol.webapi.strategy.StrategyTagModel;
import cn.galvizo.acg.share.BaseDatabindingQuickAdapter;
import cn.galvizo.emstock.databinding.ItemStrategyListCategoryBinding;

import com.chad.library.adapter.base.BaseViewHolder;

public class StrategyListCategoryAdapter extends BaseDatabindingQuickAdapter<StrategyListCategoryAdapter.StrategyCategoryItem, BaseViewHolder> {

	@Override
	protected void convert(@NonNull BaseViewHolder helper, StrategyCategoryItem item) {
		ItemStrategyListCategoryBinding binding = DataBindingUtil.getBinding(helper.itemView);
		binding.setItem(item);

		binding.executePendingBindings();
	}

	protected StrategyListCategoryAdapter() {
		// Passes no initial data, so items must be supplied later. The constructor is protected,
		// so it can only be called from this package or a subclass.
		super(0, null);
	}

	public static class StrategyCategoryItem {
		public StrategyTagModel tag;
		public ObservableBoolean selected;
	}
}
