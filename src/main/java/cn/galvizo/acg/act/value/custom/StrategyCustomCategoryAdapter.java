/*
 * Binds a category item, a title with an observable selected flag, to its row through data
 * binding.
 */
package cn.galvizo.acg.act.value.custom;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;

import cn.galvizo.acg.share.BaseDatabindingQuickAdapter;
import cn.galvizo.emstock.databinding.ItemStrategyCustomCatogoryBinding;

import com.chad.library.adapter.base.BaseViewHolder;

public class StrategyCustomCategoryAdapter
        extends
        BaseDatabindingQuickAdapter<StrategyCustomCategoryAdapter.CategoryItem, BaseViewHolder> {
    /**
     * Protected, so only this package or subclasses can create it.
     */
    protected StrategyCustomCategoryAdapter() {
        super(0, null);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CategoryItem item) {
        ItemStrategyCustomCatogoryBinding binding =
                DataBindingUtil.getBinding(helper.itemView);
        binding.setCategory(item);
        binding.executePendingBindings();
    }

    public static class CategoryItem{
        public String title;
        /**
         * Observable, so a row updates when the flag flips without being bound again.
         */
        public ObservableBoolean selected;
    }
}
