/*
 * Adapter for pool stock rows that remembers each row's expanded state in a map keyed by stock id
 * and selection time, so the state survives view recycling. convert rebinds that state and
 * attaches three click targets: the top divider expands only when collapsed, the left layout
 * expands, and the expand layout collapses. Each of these actions records an event with poolId,
 * the stock id and type 0 for expand or 1 for collapse.
 */
package cn.galvizo.acg.act.fivestarband.yidong;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.webapi.fivestarband.PoolStockInfo;
import cn.galvizo.acg.share.BaseDatabindingQuickAdapter;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemFivestarBandYidongBinding;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YiDongAdapter extends BaseDatabindingQuickAdapter<PoolStockInfo, BaseViewHolder> {

	/**
	 * Rows never toggled count as collapsed; shown code only sets entries and never removes them.
	 */
	private Map<String, Boolean> expandStates = new HashMap<>();

	public YiDongAdapter(@Nullable List<PoolStockInfo> data) {
		super(R.layout.item_fivestar_band_yidong, data);
	}

	/**
	 * E.g. stock id 600 and selectTime 1000 give "600_1000"; two rows with the same stock and time
	 * share one state.
	 */
	private String keyOf(PoolStockInfo poolStockInfo) {
		return poolStockInfo.stock.id + "_" + poolStockInfo.selectTime;
	}

	/**
	 * A missing key means collapsed.
	 */
	private boolean isExpanded(PoolStockInfo data) {
		Boolean isExpanded = expandStates.get(keyOf(data));
		return isExpanded == null ? false : isExpanded.booleanValue();
	}

	/**
	 * Does nothing if the row is already expanded, so a repeated tap records no event.
	 */
	private void onItemClick(ItemFivestarBandYidongBinding binding, PoolStockInfo data, View view) {
		if (binding.isExpanded()) {
			return;
		}

		String key = keyOf(data);
		expandStates.put(key, true);
		binding.setExpanded(true);

		AnalysisUtil.addEventRecord(EventId.getInstance().FiveStarBand_Yidong_ClickListItem,
			PageId.getInstance().FiveStarBand_Yidong,
			AnalysisUtil.getJsonString("id", poolId,
				"goodsId", data.stock.id,
				"type", 0));
	}

	/**
	 * Unlike onItemClick it does not check the current state, so it stores and records an expand
	 * even on an already expanded row.
	 */
	private void expand(PoolStockInfo data, ItemFivestarBandYidongBinding binding, View v) {
		String key = data.stock.id + "_" + data.selectTime;
		expandStates.put(key, true);
		binding.setExpanded(true);

		AnalysisUtil.addEventRecord(EventId.getInstance().FiveStarBand_Yidong_ClickListItem,
				PageId.getInstance().FiveStarBand_Yidong,
				AnalysisUtil.getJsonString("id", poolId,
						"goodsId", data.stock.id,
						"type", 0));
	}

	/**
	 * Stores false rather than removing the key; isExpanded reads both as collapsed.
	 */
	private void collapse(PoolStockInfo data, ItemFivestarBandYidongBinding binding, View view) {
		String key = data.stock.id + "_" + data.selectTime;
		expandStates.put(key, false);
		binding.setExpanded(false);

		AnalysisUtil.addEventRecord(EventId.getInstance().FiveStarBand_Yidong_ClickListItem,
				PageId.getInstance().FiveStarBand_Yidong,
				AnalysisUtil.getJsonString("id", poolId,
						"goodsId", data.stock.id,
						"type", 1));
	}

	@Override
	protected void convert(@NonNull BaseViewHolder helper, PoolStockInfo item) {
		// Expanded state is reapplied from the map on every bind, since the same holder is reused
		// for other rows; the click listeners are attached again each time so they capture the
		// current item and binding.
		ItemFivestarBandYidongBinding binding = DataBindingUtil.getBinding(helper.itemView);
		binding.setPoolStockInfo(item);
		binding.setExpanded(isExpanded(item));

		//点击：未展开时展开
		Util.singleClick(binding.dividerTop, (v) -> onItemClick(binding, item, v));

		//点击：代表展开
		Util.singleClick(binding.layoutLeft, (v) -> expand(item, binding, v));

		//点击：代表折叠
		Util.singleClick(binding.layoutExpand, (v) -> collapse(item, binding, v));

		// Applies the new variables at once, so a recycled row does not briefly show the previous
		// item's expanded state.
		binding.executePendingBindings();
	}

	/**
	 * Sent only as the "id" value in this adapter's analytics events.
	 */
	private int poolId;

	public void setPoolId(int poolId) {
		this.poolId = poolId;
	}
}
