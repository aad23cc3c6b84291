/*
 * Renders one row per selected period of a single goods: a row whose period is -1 gets the
 * intraday layout (item type 0), and any other row gets the K-line layout (type 1). Rows draw only
 * from MultiPeriodCache and its settings. The page therefore fills the cache from its load
 * callbacks and then calls notifyDataSetChanged to redraw.
 */
package cn.galvizo.acg.act.quote.multiperiod.page;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.multistock.fs.MultiFsContainer;
import cn.galvizo.acg.act.multistock.kline.MultiKlineContainer;
import cn.galvizo.acg.act.quote.multiperiod.MultiPeriodCache;
import cn.galvizo.acg.share.BaseDatabindingMultiItemQuickAdapter;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemMultiPeriodFsBinding;
import cn.galvizo.emstock.databinding.ItemMultiPeriodKBinding;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MultiPeriodAdapter extends BaseDatabindingMultiItemQuickAdapter<MultiPeriodItem, BaseViewHolder> {

    public MultiPeriodAdapter(List<MultiPeriodItem> data) {
        super(data);
        // Type ids 0 and 1 must match MultiPeriodItem.getItemType, which returns 0 for period -1
        // and 1 for any other period.
        addItemType(0, R.layout.item_multi_period_fs);
        addItemType(1, R.layout.item_multi_period_k);
    }

    @Override
    protected void convert(@NonNull @NotNull BaseViewHolder helper, MultiPeriodItem item) {
        // The binding is fetched from the row view rather than inflated here. The casts below rely
        // on type 0 and type 1 rows carrying the matching binding classes.
        ViewDataBinding bd = DataBindingUtil.getBinding(helper.itemView);

        // Clicks on the close icon reach the page's item-child listener, which removes the row.
        helper.addOnClickListener(R.id.img_item_close);

        // Binds the period's display name into the row layout.
        bd.setVariable(192, MultiPeriodCache.getPeriodName(item.period));

        if (item.getItemType() == 0) {
            ItemMultiPeriodFsBinding binding = (ItemMultiPeriodFsBinding) bd;
            // A single-column layout draws the chart in its large form.
            binding.container.setLarge(MultiPeriodCache.getColumnSize() == 1);
            int goodsId = item.goods.getGoodsId();
            MultiFsContainer.MultiFsData data = new MultiFsContainer.MultiFsData(goodsId, MultiPeriodCache.getPeriodDataList(goodsId), MultiPeriodCache.getIndicatorDataList(goodsId));
            binding.container.updateData(item.goods, data);
        } else if (item.getItemType() == 1) {
            ItemMultiPeriodKBinding binding = (ItemMultiPeriodKBinding) bd;
            binding.container.setLarge(MultiPeriodCache.getColumnSize() == 1);
            binding.container.setPeriod(item.period);
            binding.container.setInd(MultiPeriodCache.getIndicatorName());
            binding.container.setScale(MultiPeriodCache.getScale());
            binding.container.setShowBs(MultiPeriodCache.isShowCpx());

            MultiKlineContainer.KlineResult result = new MultiKlineContainer.KlineResult(item.goods.getGoodsId(), item.period, MultiPeriodCache.getKLine(item.goods.getGoodsId(), item.period));
            binding.container.bindData(item.goods, result);
        }

        // Applies the variables now rather than on the next frame, so a recycled row does not
        // briefly show the previous row's values.
        bd.executePendingBindings();
    }
}
