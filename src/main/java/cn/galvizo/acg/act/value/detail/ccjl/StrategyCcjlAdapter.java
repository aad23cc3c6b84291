/*
 * Adapter for the exit-record list with two row types: type 0 binds one StockHisModel into
 * item_strategy_ccjl, and type 1 is a title row from item_strategy_ccjl_title with no data.
 */
package cn.galvizo.acg.act.value.detail.ccjl;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.data.protocol.webapi.strategy.StockHisModel;
import cn.galvizo.acg.share.BaseDatabindingMultiItemQuickAdapter;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemStrategyCcjlBinding;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

class StrategyCcjlAdapter extends BaseDatabindingMultiItemQuickAdapter<StrategyCcjlAdapter.Item, BaseViewHolder> {

    /**
     * The int constructor builds rows of other types, such as the type 1 title row, leaving
     * stockHis null.
     */
    public static class Item implements MultiItemEntity {
        public StockHisModel stockHis; // item_type为0时才有内容
        public int itemType;

        public Item(StockHisModel stockHis) {
            this.stockHis = stockHis;
            this.itemType = 0;
        }

        public Item(int itemType) {
            this.itemType = itemType;
        }

        @Override
        public int getItemType() {
            return itemType;
        }
    }

    public StrategyCcjlAdapter(List<Item> data) {
        super(data);
        addItemType(0, R.layout.item_strategy_ccjl);
        addItemType(1, R.layout.item_strategy_ccjl_title);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Item item) {
        // Title rows carry no data, so nothing is bound for them.
        if (item.getItemType() == 0) {
            ItemStrategyCcjlBinding binding = DataBindingUtil.getBinding(holder.itemView);
            binding.setStockHis(item.stockHis);
            // Applies the binding now instead of on the next frame, so a recycled row shows its
            // new stock at once.
            binding.executePendingBindings();
        }
    }
}
