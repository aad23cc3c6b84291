/*
 * Binds PoolStockItem rows into a data-bound list: the constructor fixes the row layout, and
 * convert sets each item on the row's binding.
 */
package cn.galvizo.acg.act.fivestarband.home;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.share.BaseDatabindingQuickAdapter;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemFivestarbandMainZdgzstockBinding;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

// 重点关注股数据适配器
public class ZDGZAdapter extends BaseDatabindingQuickAdapter<PoolStockItem, BaseViewHolder> {
    public ZDGZAdapter(@Nullable List<PoolStockItem> data) {
        super(R.layout.item_fivestarband_main_zdgzstock, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PoolStockItem data) {
        ItemFivestarbandMainZdgzstockBinding binding = DataBindingUtil.getBinding(holder.itemView);
        binding.setItem(data);
        // Applies the new item immediately, so a recycled row does not show the previous stock for
        // a frame.
        binding.executePendingBindings();
    }
}
