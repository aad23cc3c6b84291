/*
 * Binds strategy cards and forwards taps on their parts to a StrategyHomeListener. convert
 * delegates to the static bindCard, which sets the card's StrategyData, registers every click
 * handler through bindClicks and applies the bindings at once. Each handler passes the row's
 * adapter position and the strategy to one listener method. The five stock cards also pass the
 * stock pool bound to that card.
 */
package cn.galvizo.acg.act.value.strategy;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.data.protocol.webapi.strategy.StockPoolInfo;
import cn.galvizo.acg.data.protocol.webapi.strategy.StrategyData;
import cn.galvizo.acg.share.BaseDatabindingQuickAdapter;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemStrategyHomeCardBinding;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 策略列表适配器
 */
public class StrategyHomeAdapter extends BaseDatabindingQuickAdapter<StrategyData, BaseViewHolder> {

	/**
	 * Read only when a row is bound, so a listener set after rows are bound reaches them only once
	 * they are bound again.
	 */
	private StrategyHomeListener listener;

	public StrategyHomeAdapter(@Nullable List<StrategyData> data) {
		super(R.layout.item_strategy_home_card, data);
	}

	/**
	 * Static, with the listener passed in, so it works for any view holder whose row was inflated
	 * with this card's binding.
	 */
	public static void bindCard(BaseViewHolder helper, StrategyData item, StrategyHomeListener listener) {
		ItemStrategyHomeCardBinding binding = DataBindingUtil.getBinding(helper.itemView);
		binding.setStrategy(item);
		bindClicks(binding, helper, item, listener);
		binding.executePendingBindings();
	}

	private static void bindClicks(ItemStrategyHomeCardBinding binding, BaseViewHolder helper, StrategyData item, StrategyHomeListener listener) {
		// The position is read at tap time, not at bind time, so it stays correct after rows move.
		// It may be -1 (RecyclerView.NO_POSITION) if the row has left the adapter. Taps on
		// divider6 go to onVideoClick.
		Util.singleClick(binding.divider6, v -> {
			if (listener != null) {
				listener.onVideoClick(helper.getAdapterPosition(), item);
			}
		});

		Util.singleClick(binding.stockCard1.getRoot(), v -> {
			// A card with no stock pool bound ignores taps, and the same check repeats for cards
			// two to five.
			if (listener != null && binding.stockCard1.getStockPool() != null) {
				listener.onStockPoolClick(helper.getAdapterPosition(), item, binding.stockCard1.getStockPool());
			}
		});
		Util.singleClick(binding.stockCard2.getRoot(), v -> {
			if (listener != null && binding.stockCard2.getStockPool() != null) {
				listener.onStockPoolClick(helper.getAdapterPosition(), item, binding.stockCard2.getStockPool());
			}
		});
		Util.singleClick(binding.stockCard3.getRoot(), v -> {
			if (listener != null && binding.stockCard3.getStockPool() != null) {
				listener.onStockPoolClick(helper.getAdapterPosition(), item, binding.stockCard3.getStockPool());
			}
		});
		Util.singleClick(binding.stockCard4.getRoot(), v -> {
			if (listener != null && binding.stockCard4.getStockPool() != null) {
				listener.onStockPoolClick(helper.getAdapterPosition(), item, binding.stockCard4.getStockPool());
			}
		});
		Util.singleClick(binding.stockCard5.getRoot(), v -> {
			if (listener != null && binding.stockCard5.getStockPool() != null) {
				listener.onStockPoolClick(helper.getAdapterPosition(), item, binding.stockCard5.getStockPool());
			}
		});

		// The remaining views map as follows: divider1 to onBottomClick, topFrame to onLikeClick,
		// headerLayout to onCoverClick and bottomFrame to onCommentClick.
		Util.singleClick(binding.divider1, v -> {
			if (listener != null) {
				listener.onBottomClick(helper.getAdapterPosition(), item);
			}
		});

		Util.singleClick(binding.topFrame, v -> {
			if (listener != null) {
				listener.onLikeClick(helper.getAdapterPosition(), item);
			}
		});

		Util.singleClick(binding.headerLayout, v -> {
			if (listener != null) {
				listener.onCoverClick(helper.getAdapterPosition(), item);
			}
		});
		Util.singleClick(binding.bottomFrame, v -> {
			if (listener != null) {
				listener.onCommentClick(helper.getAdapterPosition(), item);
			}
		});

	}

	@Override
	protected void convert(BaseViewHolder helper, StrategyData item) {
		bindCard(helper, item, listener);
	}

	public void setListener(StrategyHomeListener listener) {
		this.listener = listener;
	}

	public interface StrategyHomeListener {
		void onCommentClick(int position, StrategyData strategy);

		void onVideoClick(int position, StrategyData strategy);

		void onLikeClick(int position, StrategyData strategy);

		void onCoverClick(int position, StrategyData strategy);

		void onStockPoolClick(int position, StrategyData strategy, StockPoolInfo stockPool);

		void onBottomClick(int position, StrategyData strategy);
	}
}
