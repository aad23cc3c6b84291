/*
 * Binds each GoodsItem to an item_multi_fs row that holds an intraday chart container. With one
 * column in MultiStockCache the chart is large and the code and price texts are shown; otherwise
 * they are hidden. Chart data comes from the cache's fs and K-line lists for the goods id, which
 * MultiFsFrag's observer fills after each load. A row bound before its data arrives shows whatever
 * the cache holds, and it is bound again when that observer calls notifyDataSetChanged.
 */
package cn.galvizo.acg.act.multistock.adapters;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.act.multistock.MultiStockCache;
import cn.galvizo.acg.act.multistock.fs.MultiFsContainer;
import cn.galvizo.acg.act.multistock.list.GoodsItem;
import cn.galvizo.acg.share.BaseDatabindingQuickAdapter;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemMultiFsBinding;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MultifsAdapter extends BaseDatabindingQuickAdapter<GoodsItem, BaseViewHolder> {
    public MultifsAdapter(@Nullable List<GoodsItem> data) {
        super(R.layout.item_multi_fs, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsItem item) {
        ItemMultiFsBinding binding = DataBindingUtil.getBinding(helper.itemView);
        boolean isSingleColumn = MultiStockCache.getColumnSize() == 1;
        if (isSingleColumn) {
            binding.fsContainer.setLarge(true);
            binding.codeText.setVisibility(View.VISIBLE);
            binding.priceText.setVisibility(View.VISIBLE);
            // The arrow is shown only for special-category items, and only in single-column mode.
            binding.arrowImage.setVisibility(item.isSpecialCategory() ? View.VISIBLE : View.GONE);
        } else {
            binding.fsContainer.setLarge(false);
            binding.codeText.setVisibility(View.GONE);
            binding.priceText.setVisibility(View.GONE);
            binding.arrowImage.setVisibility(View.GONE);
        }
        int goodsId = item.goods.getGoodsId();
        MultiFsContainer.MultiFsData result = new MultiFsContainer.MultiFsData(goodsId,
                MultiStockCache.getFsList(goodsId),MultiStockCache.getKlineList(goodsId));
        binding.fsContainer.updateData(item.goods, result);
        binding.setStockItem(item);

        binding.executePendingBindings();
    }
}
