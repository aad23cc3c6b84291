/*
 * Binds each PickStockModel to a card view through data binding and turns taps on the card into
 * calls on a single OnItemActionListener. The card's selected state comes from hasPermission. The
 * three stock rows map to the first three entries of goodsList. Clicks go through
 * Util.singleClick, and every handler does nothing while no listener is set, so setListener may be
 * called after the list is shown.
 */
package cn.galvizo.acg.act.strategy.custom;

import cn.galvizo.emstock.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.data.protocol.webapi.l2.PickStockModel;
import cn.galvizo.acg.share.BaseDatabindingQuickAdapter;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.databinding.ItemStrategyCustomCardBinding;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class StrategyCustomAdapter extends BaseDatabindingQuickAdapter<PickStockModel, BaseViewHolder> {

	public StrategyCustomAdapter(@Nullable List<PickStockModel> data) {
		super(R.layout.layout_fund_home_manager_tabs, data);
	}

	@Override
	protected void convert(@NonNull BaseViewHolder helper, final PickStockModel item) {
		// getBinding returns the binding already attached to itemView rather than inflating a new
		// one, so the row view must have been created through data binding.
		ItemStrategyCustomCardBinding binding = DataBindingUtil.getBinding(helper.itemView);
		binding.setItem(item);
		binding.setSelected(item.hasPermission());

		Util.singleClick(binding.stockTop.getRoot(), v -> onGoods1Click(item, v));
		Util.singleClick(binding.stockMiddle.getRoot(), v -> onGoods2Click(item, v));
		Util.singleClick(binding.stockBottom.getRoot(), v -> onGoods3Click(item, v));
		Util.singleClick(binding.more, v -> onMoreClick(item, v));
		Util.singleClick(binding.footer, v -> onFooterClick(item, v));
		Util.singleClick(binding.openPermission, v -> onPermissionClick(item, v));

		// Applies the new item at once, so a recycled row does not briefly show the previous
		// item's data.
		binding.executePendingBindings();
	}

	/**
	 * Uses index 0 of goodsList. Like the other two row handlers, it needs at least that many
	 * entries, or get throws IndexOutOfBoundsException.
	 */
	private void onGoods1Click(PickStockModel item, View v) {
		if (listener != null) {
			listener.onGoodsClick(item, item.goodsList.get(0));
		}
	}

	private void onGoods2Click(PickStockModel item, View v) {
		if (listener != null) {
			listener.onGoodsClick(item, item.goodsList.get(1));
		}
	}

	private void onGoods3Click(PickStockModel item, View v) {
		if (listener != null) {
			listener.onGoodsClick(item, item.goodsList.get(2));
		}
	}

	private void onMoreClick(PickStockModel item, View v) {
		if (listener != null) {
			listener.onMore(item);
		}
	}

	private void onFooterClick(PickStockModel item, View v) {
		if (listener != null) {
			listener.onFooter(item);
		}
	}

	private void onPermissionClick(PickStockModel item, View v) {
		if (listener != null) {
			listener.onOpenPermission(item);
		}
	}


	public void setListener(OnItemActionListener listener) {
		this.listener = listener;
	}

	/**
	 * Null until setListener is called. It is read at click time, not when a row is bound.
	 */
	private OnItemActionListener listener;

	public interface OnItemActionListener {
		void onOpenPermission(PickStockModel item);

		void onMore(PickStockModel item);

		void onFooter(PickStockModel item);

		void onGoodsClick(PickStockModel item, Goods goods);
	}

}
