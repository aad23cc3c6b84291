/*
 * Shows CategoryItem rows by handing each item to the row's data binding and flushing it at once.
 * The adapter starts with no data. Because selected is an ObservableBoolean, changes to it can
 * reach bound views without a rebind.
 */
package cn.galvizo.acg.act.strategy.custom;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;

import cn.galvizo.acg.share.BaseDatabindingQuickAdapter;
import cn.galvizo.emstock.databinding.ItemStrategyCustomCatogoryBinding;

import com.chad.library.adapter.base.BaseViewHolder;

public class StrategyCustomCategoryAdapter extends BaseDatabindingQuickAdapter<StrategyCustomCategoryAdapter.CategoryItem, BaseViewHolder> {

	public static class CategoryItem {

		public String title;

		public ObservableBoolean selected;

	}

	protected StrategyCustomCategoryAdapter() {
		super(0, null);
	}

	@Override
	protected void convert(@NonNull BaseViewHolder helper, CategoryItem item) {
		ItemStrategyCustomCatogoryBinding binding = DataBindingUtil.getBinding(helper.itemView);
		binding.setItem(item);
		binding.executePendingBindings();
	}

}
