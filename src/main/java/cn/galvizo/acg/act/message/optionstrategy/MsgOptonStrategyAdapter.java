/*
 * Binds each row of up to three strategy-hit log entries to one item layout, and forwards the
 * row's strategy and stock taps to a single listener set from outside.
 */
package cn.galvizo.acg.act.message.optionstrategy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.data.protocol.webapi.strategy.ZxgHitStrategyStockLogItemModel;
import cn.galvizo.acg.share.BaseDatabindingQuickAdapter;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemMsgOptionStrategyBinding;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MsgOptonStrategyAdapter extends BaseDatabindingQuickAdapter<List<ZxgHitStrategyStockLogItemModel>, BaseViewHolder> {

    public MsgOptonStrategyAdapter(@Nullable List<List<ZxgHitStrategyStockLogItemModel>> data) {
        super(R.layout.item_msg_option_strategy, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, List<ZxgHitStrategyStockLogItemModel> item) {
        // The item view must already carry a data binding for this layout. Each bind installs a
        // fresh forwarder that reads listener at tap time, so a listener set or replaced later
        // still gets taps, and taps are ignored while it is null.
        ItemMsgOptionStrategyBinding binding = DataBindingUtil.getBinding(helper.itemView);
        binding.setStocks(item);
        binding.setItem(new ItemClickListener() {

            @Override
            public void onStrategyClick(ZxgHitStrategyStockLogItemModel item) {
                if (listener != null) {
                    listener.onStrategyClick(item);
                }
            }

            @Override
            public void onStockClick(ZxgHitStrategyStockLogItemModel item) {
                if (listener != null) {
                    listener.onStockClick(item);
                }
            }
        });
        // Applies the bindings now so a recycled view shows its new row at once instead of briefly
        // showing the previous one.
        binding.executePendingBindings();
    }

    private ItemClickListener listener;

    public void setItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The item passed in is the single log entry tapped within the row, not the whole row.
     */
    public interface ItemClickListener {
        void onStrategyClick(ZxgHitStrategyStockLogItemModel item);

        void onStockClick(ZxgHitStrategyStockLogItemModel item);
    }
}
