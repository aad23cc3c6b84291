/*
 * Binds each GoodsItem to an item_multi_k row that holds a K-line chart container. The row layout
 * depends on the shared column count in MultiStockCache: with exactly one column the chart is
 * drawn large and the name, price, volume and turnover texts are shown, otherwise only the
 * amplitude text stays. The indicator, data limit, column scale and the cached K-line data for the
 * item's goods id are read from the same cache on every bind, so a change there takes effect the
 * next time rows are rebound.
 */
package cn.galvizo.acg.act.multistock.adapters;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.act.multistock.MultiStockCache;
import cn.galvizo.acg.act.multistock.kline.MultiKlineContainer;
import cn.galvizo.acg.act.multistock.list.GoodsItem;
import cn.galvizo.acg.share.BaseDatabindingQuickAdapter;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemMultiKBinding;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MultiKlineAdapter extends BaseDatabindingQuickAdapter<GoodsItem, BaseViewHolder> {
    public MultiKlineAdapter(@Nullable List<GoodsItem> data) {
        super(R.layout.item_multi_k, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsItem item) {
        ItemMultiKBinding binding = DataBindingUtil.getBinding(helper.itemView);
        boolean isSingleColumn = MultiStockCache.getColumnSize() == 1;
        if(isSingleColumn) {
            binding.klineContainer.setLarge(true);
            binding.priceText.setVisibility(View.VISIBLE);
            binding.volumeText.setVisibility(View.VISIBLE);
            // The arrow appears only for special-category items, and only in single-column mode,
            // because the multi-column branch always hides it.
            binding.arrowImage.setVisibility(item.isSpecialCategory() ? View.VISIBLE : View.GONE);
            binding.nameText.setVisibility(View.VISIBLE);
            binding.turnoverText.setVisibility(View.VISIBLE);
            binding.amplitudeText.setVisibility(View.GONE);


        } else {
            binding.klineContainer.setLarge(false);
            binding.priceText.setVisibility(View.GONE);
            binding.volumeText.setVisibility(View.GONE);
            binding.arrowImage.setVisibility(View.GONE);

            binding.nameText.setVisibility(View.GONE);
            binding.turnoverText.setVisibility(View.GONE);

            binding.amplitudeText.setVisibility(View.VISIBLE);
        }
        binding.klineContainer.setInd(MultiStockCache.getIndicatorName());
        binding.klineContainer.setPeriod(MultiStockCache.getDataLimit());
        binding.klineContainer.setScale(MultiStockCache.getColumnScale());

        // The data limit is used both as the container's period above and as the limit stored in
        // the result, so the two always match within one bind.
        MultiKlineContainer.KlineResult result = new MultiKlineContainer.KlineResult(
                item.goods.getGoodsId(),
                MultiStockCache.getDataLimit(),
                MultiStockCache.getKlineData(item.goods.getGoodsId()));
        binding.klineContainer.bindData(item.goods, result);
        binding.setStockItem(item);

        // Runs the pending bindings at once, so a recycled row shows this item's values before it
        // is drawn.
        binding.executePendingBindings();
    }
}
