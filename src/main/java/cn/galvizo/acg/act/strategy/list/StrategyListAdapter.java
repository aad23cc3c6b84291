/*
 * Binds a list that mixes two card kinds: items whose data is a StrategyData fill the strategy
 * card layout, and items whose data is a PickStockModel fill the custom stock-pick card. The
 * layout comes from each item's itemType, but convert picks the binder from the runtime class of
 * item.data, so the two must agree or the binding cast fails. Every tappable region is wired
 * through Util.singleClick to a handler that checks for a registered listener and forwards the tap
 * to one of two listener interfaces. The owning page sets these listeners, so it decides what each
 * tap does.
 */
package cn.galvizo.acg.act.strategy.list;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.data.protocol.webapi.l2.PickStockModel;
import cn.galvizo.acg.data.protocol.webapi.strategy.StockPoolInfo;
import cn.galvizo.acg.data.protocol.webapi.strategy.StrategyData;
import cn.galvizo.acg.share.BaseDatabindingMultiItemQuickAdapter;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemStrategyCustomCardBinding;
import cn.galvizo.emstock.databinding.ItemStrategyListCardBinding;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class StrategyListAdapter extends BaseDatabindingMultiItemQuickAdapter<StrategyListAdapter.StrategyListItem, BaseViewHolder> {
	/**
	 * Read when a card is bound and captured in that card's click lambdas, so a listener set later
	 * only reaches cards bound after the change.
	 */
	private StrategyCardListener strategyListener;
	/**
	 * Read inside the handlers when a tap happens, so a listener set later also reaches custom
	 * cards that are already on screen.
	 */
	private PickStockListener pickStockListener;

	public StrategyListAdapter(@Nullable List<StrategyListItem> data) {
		super(data);
		// Type 0 inflates the strategy card and type 1 inflates the custom card. For example, new
		// StrategyListItem(1, pickStockModel) is drawn by bindCustomCard.
		addItemType(0, R.layout.item_strategy_list_card);
		addItemType(1, R.layout.item_strategy_custom_card);
	}

	public void setPickStockListener(PickStockListener pickStockListener) {
		this.pickStockListener = pickStockListener;
	}

	public void setStrategyListener(StrategyCardListener listener) {
		this.strategyListener = listener;
	}

	@Override
	protected void convert(@NonNull BaseViewHolder helper, StrategyListAdapter.StrategyListItem item) {
		// Data of any other class is not bound at all, so the view keeps whatever its layout or an
		// earlier binding left in it.
		if (item.data instanceof StrategyData) {
			StrategyData data = (StrategyData) item.data;
			bindStrategyCard(helper, data);
		} else if (item.data instanceof PickStockModel) {
			PickStockModel data = (PickStockModel) item.data;
			bindCustomCard(helper, data);
		}
	}

	private void bindStrategyCard(BaseViewHolder holder, StrategyData strategyData) {
		// getBinding returns the binding attached to itemView when the layout was inflated through
		// data binding. A null result would fail on setItem.
		ItemStrategyListCardBinding binding = DataBindingUtil.getBinding(holder.itemView);
		binding.setItem(strategyData);

		// Listeners are set again on every bind, so a recycled view reports the card it now shows
		// and not the one it showed before.
		bindClickListeners(binding, holder, strategyData, strategyListener);

		// Applies the new variables at once, so a recycled view does not draw a frame with the
		// previous item's values.
		binding.executePendingBindings();
	}

	/**
	 * Handlers receive the holder, not a fixed position, and call getAdapterPosition when the tap
	 * happens. The position passed on therefore reflects inserts or removals made after binding,
	 * and is RecyclerView.NO_POSITION if the item is gone.
	 */
	private void bindClickListeners(ItemStrategyListCardBinding binding, BaseViewHolder holder, StrategyData data, StrategyCardListener listener) {
		//更多
		Util.singleClick(binding.btnMore, (v) -> onMoreClickHandler(listener, holder, data, v));

		//选股结果
		Util.singleClick(binding.layoutPool3.getRoot(), (v) -> onPoolStockClick3(listener, binding, holder, data, v));
		Util.singleClick(binding.layoutPool4.getRoot(), (v) -> onPoolStockClick4(listener, binding, holder, data, v));
		Util.singleClick(binding.layoutPool5.getRoot(), (v) -> onPoolStockClick5(listener, binding, holder, data, v));

		//选股结果 点击
		Util.singleClick(binding.layoutPool1.getRoot(), (v) -> onPoolStockClick1(listener, binding, holder, data, v));
		Util.singleClick(binding.layoutPool2.getRoot(), (v) -> onPoolStockClick2(listener, binding, holder, data, v));

		//阶段直播
		Util.singleClick(binding.layoutLiveInfo, (v) -> onLiveInfoClickHandler(listener, holder, data, v));

		Util.singleClick(binding.layoutAnswerInfo, (v) -> onAnswerInfoClickHandler(listener, holder, data, v));

		Util.singleClick(binding.layoutItemMore, (v) -> onItemMoreClickHandler(listener, holder, data, v));

		Util.singleClick(binding.layoutTopTips, (v) -> onTopTipsClickHandler(listener, holder, data, v));
	}

	/**
	 * The pool slots read the StockPoolInfo that the included layout currently holds, not the pool
	 * list in data. A slot with no pool info ignores the tap.
	 */
	private static void onPoolStockClick1(StrategyCardListener listener, ItemStrategyListCardBinding binding, BaseViewHolder holder, StrategyData data, View v) {
		if (listener != null && binding.layoutPool1.getPoolInfo() != null) {
			listener.onPoolGoodsClick(holder.getAdapterPosition(), data, binding.layoutPool1.getPoolInfo());
		}
	}

	private static void onPoolStockClick2(StrategyCardListener listener, ItemStrategyListCardBinding binding, BaseViewHolder holder, StrategyData data, View v) {
		if (listener != null && binding.layoutPool2.getPoolInfo() != null) {
			listener.onPoolGoodsClick(holder.getAdapterPosition(), data, binding.layoutPool2.getPoolInfo());
		}
	}

	/**
	 * This handler and the forwarders below it only guard against a missing listener. They pass
	 * the position and card data on, and the page chooses the action.
	 */
	private static void onLiveInfoClickHandler(StrategyCardListener listener, BaseViewHolder holder, StrategyData data, View v) {
		if (listener != null) {
			listener.onLiveInfoClick(holder.getAdapterPosition(), data);
		}
	}

	private static void onAnswerInfoClickHandler(StrategyCardListener listener, BaseViewHolder holder, StrategyData data, View v) {
		if (listener != null) {
			listener.onAnswerInfoClick(holder.getAdapterPosition(), data);
		}
	}

	private static void onItemMoreClickHandler(StrategyCardListener listener, BaseViewHolder holder, StrategyData data, View v) {
		if (listener != null) {
			listener.onItemMoreClick(holder.getAdapterPosition(), data);
		}
	}

	private static void onTopTipsClickHandler(StrategyCardListener listener, BaseViewHolder holder, StrategyData data, View v) {
		if (listener != null) {
			listener.onTopTipsClick(holder.getAdapterPosition(), data);
		}
	}

	private static void onMoreClickHandler(StrategyCardListener listener, BaseViewHolder holder, StrategyData data, View v) {
		if (listener != null) {
			listener.onMoreClick(holder.getAdapterPosition(), data);
		}
	}

	private static void onPoolStockClick3(StrategyCardListener listener, ItemStrategyListCardBinding binding, BaseViewHolder holder, StrategyData data, View v) {
		if (listener != null && binding.layoutPool3.getPoolInfo() != null) {
			listener.onPoolGoodsClick(holder.getAdapterPosition(), data, binding.layoutPool3.getPoolInfo());
		}
	}

	private static void onPoolStockClick4(StrategyCardListener listener, ItemStrategyListCardBinding binding, BaseViewHolder holder, StrategyData data, View v) {
		if (listener != null && binding.layoutPool4.getPoolInfo() != null) {
			listener.onPoolGoodsClick(holder.getAdapterPosition(), data, binding.layoutPool4.getPoolInfo());
		}
	}

	private static void onPoolStockClick5(StrategyCardListener listener, ItemStrategyListCardBinding binding, BaseViewHolder holder, StrategyData data, View v) {
		if (listener != null && binding.layoutPool5.getPoolInfo() != null) {
			listener.onPoolGoodsClick(holder.getAdapterPosition(), data, binding.layoutPool5.getPoolInfo());
		}
	}

	/**
	 * hasPermission() is evaluated once per bind and stored as a binding variable. If the model's
	 * permission changes, the card shows the old state until it is rebound.
	 */
	protected void bindCustomCard(@NonNull BaseViewHolder helper, PickStockModel item) {
		ItemStrategyCustomCardBinding binding = DataBindingUtil.getBinding(helper.itemView);
		binding.setItem(item);
		binding.setHasPermission(item.hasPermission());

		// The three goods slots are tied to fixed indexes 0, 1 and 2 of goodsList.
		Util.singleClick(binding.layoutGoods1.getRoot(), (v) -> onCustomGoodsClick1(item, v));
		Util.singleClick(binding.layoutGoods2.getRoot(), (v) -> onCustomGoodsClick2(item, v));
		Util.singleClick(binding.layoutGoods3.getRoot(), (v) -> onCustomGoodsClick3(item, v));
		Util.singleClick(binding.btnMore, (v) -> onCustomMoreClick(item, v));
		Util.singleClick(binding.layoutFooter, (v) -> onCustomFooterClick(item, v));
		Util.singleClick(binding.layoutNoPermission, (v) -> onCustomNoPermissionClick(item, v));

		binding.executePendingBindings();
	}

	/**
	 * The listener check comes before the list access. When a listener is set, goodsList must hold
	 * at least as many entries as there are tappable slots, or get throws
	 * IndexOutOfBoundsException.
	 */
	private void onCustomGoodsClick1(PickStockModel m, View v) {
		if (pickStockListener != null) {
			pickStockListener.onGoodsClick(m, m.goodsList.get(0));
		}
	}

	private void onCustomGoodsClick2(PickStockModel m, View v) {
		if (pickStockListener != null) {
			pickStockListener.onGoodsClick(m, m.goodsList.get(1));
		}
	}

	private void onCustomGoodsClick3(PickStockModel m, View v) {
		if (pickStockListener != null) {
			pickStockListener.onGoodsClick(m, m.goodsList.get(2));
		}
	}

	private void onCustomMoreClick(PickStockModel m, View v) {
		if (pickStockListener != null) {
			pickStockListener.onMoreClick(m);
		}
	}

	private void onCustomFooterClick(PickStockModel m, View v) {
		if (pickStockListener != null) {
			pickStockListener.onFooterClick(m);
		}
	}

	private void onCustomNoPermissionClick(PickStockModel m, View v) {
		if (pickStockListener != null) {
			pickStockListener.onNoPermissionClick(m);
		}
	}

	/**
	 * Pairs a layout type with an untyped payload. getItemType returns the type, which picks the
	 * layout, and convert inspects the payload's class to bind it.
	 */
	public static class StrategyListItem implements MultiItemEntity {
		public StrategyListItem(int type, Object obj) {
			itemType = type;
			data = obj;
		}

		public int itemType;
		public Object data;


		@Override
		public int getItemType() {
			return itemType;
		}
	}

	/**
	 * Every callback receives the adapter position read at tap time together with the card's
	 * StrategyData.
	 */
	public interface StrategyCardListener {
		///顶部点击
		void onTopTipsClick(int position, StrategyData data);

		//更多点击
		void onMoreClick(int position, StrategyData data);

		void onAnswerInfoClick(int position, StrategyData data);

		void onItemMoreClick(int position, StrategyData data);

		//阶段直播
		void onLiveInfoClick(int position, StrategyData data);

		//点击池子票
		void onPoolGoodsClick(int position, StrategyData data, StockPoolInfo stockPoolInfo);
	}

	/**
	 * Callbacks for the custom card get the whole model; a goods tap also gets the tapped entry
	 * from its goodsList.
	 */
	public interface PickStockListener {
		void onGoodsClick(PickStockModel m, Goods goods);

		void onMoreClick(PickStockModel m);

		void onFooterClick(PickStockModel m);

		void onNoPermissionClick(PickStockModel m);
	}
}
