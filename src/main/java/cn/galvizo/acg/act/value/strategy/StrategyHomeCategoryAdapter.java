/*
 * Shows strategy tag chips, each wrapping a tag with an observable selected flag, and lets callers
 * find the item that is marked selected.
 */
package cn.galvizo.acg.act.value.strategy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;

import cn.galvizo.acg.data.protocol.webapi.strategy.StrategyTagModel;
import cn.galvizo.acg.share.BaseDatabindingQuickAdapter;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemStrategyHomeCategoryBinding;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 策略分类标签
 */
public class StrategyHomeCategoryAdapter extends BaseDatabindingQuickAdapter<StrategyHomeCategoryAdapter.CategoryItem, BaseViewHolder> {

	public StrategyHomeCategoryAdapter(@Nullable List<CategoryItem> data) {
		super(R.layout.item_strategy_home_category, data);
	}

	@Override
	protected void convert(@NonNull BaseViewHolder helper, CategoryItem item) {
		ItemStrategyHomeCategoryBinding binding = DataBindingUtil.getBinding(helper.itemView);
		binding.setItem(item);
		binding.executePendingBindings();
	}

	/**
	 * Scans in list order and returns the first selected item, or null when none is selected. This
	 * adapter does not limit selection to a single item.
	 */
	public CategoryItem getSelected() {
		for (CategoryItem item : getData()) {
			if (item.selected.get()) {
				return item;
			}
		}
		return null;
	}

	public static class CategoryItem {
		public StrategyTagModel tag;
		/**
		 * An ObservableBoolean, which a data-bound layout can watch for changes without the row
		 * being bound again.
		 */
		public ObservableBoolean selected;

		public CategoryItem(StrategyTagModel tag, boolean selected) {
			this.tag = tag;
			this.selected = new ObservableBoolean(selected);
		}
	}
}
