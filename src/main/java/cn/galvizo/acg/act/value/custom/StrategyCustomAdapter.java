/*
 * Binds each PickStockModel to a strategy card and forwards the card's click areas to a
 * CardClickListener. convert sets the model and a selected state driven by hasPermission, sends
 * the three stock rows to onGoodsClick with goods at positions 0, 1 and 2, the left layout to
 * onMoreClick, the chart frame to onFooterClick and the right frame to onStrategyOpen. With no
 * listener set, every click is ignored.
 */
package cn.galvizo.acg.act.value.custom;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.data.protocol.webapi.l2.PickStockModel;
import cn.galvizo.acg.share.BaseDatabindingQuickAdapter;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemStrategyCustomCardBinding;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class StrategyCustomAdapter extends BaseDatabindingQuickAdapter<PickStockModel, BaseViewHolder> {
    private CardClickListener listener;

    public StrategyCustomAdapter(@Nullable List<PickStockModel> data) {
        super(R.layout.item_strategy_custom_card, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PickStockModel item) {
        // getBinding returns the binding already attached to the row view, so the row must have
        // been created through data binding.
        ItemStrategyCustomCardBinding binding =
                DataBindingUtil.getBinding(helper.itemView);
        binding.setStockModel(item);
        // The selected state shown on the card is whether the user has permission for this
        // strategy.
        binding.setSelected(item.hasPermission());
        Util.singleClick(binding.stockTop.getRoot(), v -> onFirstGoodsClick(item, v));
        Util.singleClick(binding.stockMiddle.getRoot(), v -> onSecondGoodsClick(item, v));
        Util.singleClick(binding.stockBottom.getRoot(), v -> onThirdGoodsClick(item, v));
        Util.singleClick(binding.leftLayout, v -> onMoreButtonClick(item, v));
        Util.singleClick(binding.chartFrame, v -> onFooterClick(item, v));
        Util.singleClick(binding.rightFrame, v -> onCardOpenClick(item, v));
        // Applies the new values at once so a recycled row does not briefly show the previous
        // item.
        binding.executePendingBindings();
    }

    public void setListener(CardClickListener listener) {
        this.listener = listener;
    }

    private void onCardOpenClick(PickStockModel item, View v) {
        if (listener != null) {
            listener.onStrategyOpen(item);
        }
    }

    private void onFooterClick(PickStockModel item, View v) {
        if (listener != null) {
            listener.onFooterClick(item);
        }
    }

    private void onMoreButtonClick(PickStockModel item, View v) {
        if (listener != null) {
            listener.onMoreClick(item);
        }
    }

    /**
     * goodsList must hold at least three entries here, or get throws IndexOutOfBoundsException;
     * the middle and top rows need two and one.
     */
    private void onThirdGoodsClick(PickStockModel item, View v) {
        if (listener != null) {
            listener.onGoodsClick(item, item.goodsList.get(2));
        }
    }

    private void onSecondGoodsClick(PickStockModel item, View v) {
        if (listener != null) {
            listener.onGoodsClick(item, item.goodsList.get(1));
        }
    }

    private void onFirstGoodsClick(PickStockModel item, View v) {
        if (listener != null) {
            listener.onGoodsClick(item, item.goodsList.get(0));
        }
    }

    /**
     * Implemented by the page to handle routing and event records for each card area.
     */
    public interface CardClickListener {
        void onStrategyOpen(PickStockModel item);

        void onMoreClick(PickStockModel item);

        void onFooterClick(PickStockModel item);

        void onGoodsClick(PickStockModel item, Goods goods);
    }
}
