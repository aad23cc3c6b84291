/*
 * Loads the analysis data, flattens it into adapter rows and keeps the state the screen binds to.
 * loadData parses the reply on the io scheduler and then runs buildItems on the main thread, which
 * rewrites items, the summary and blockList before the caller's observer gets an ApiResult. Each
 * block becomes a block row, at most five stock rows and an expand row, or all its stocks if it is
 * in expandedBlocks. toggleBlock then edits items in place, using blockList from the last load.
 */
package cn.galvizo.acg.act.market.l2.rt_sus_analyze;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import cn.galvizo.acg.data.protocol.webapi.l2.MaxRisedIndexEntity;
import cn.galvizo.acg.data.protocol.webapi.l2.RTSuspensionResponse;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;
import cn.galvizo.sky.libs.log.Logger;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class RTSuspensionViewModel extends BaseViewModel {

	public ObservableBoolean empty;

	public RTSuspensionAdapter adapter;

	public ArrayList<MultiItemEntity> items;

	public ObservableField<RTSuspensionSummary> summary;

	public Set<String> expandedBlocks;

	private MaxRisedIndexEntity.MaxRisedBlock[] blockList;

	@Override
	public void initData() {
		empty = new ObservableBoolean(false);
		items = new ArrayList<>();
		adapter = new RTSuspensionAdapter(items);
		summary = new ObservableField<>(new RTSuspensionSummary());
		expandedBlocks = new HashSet<>();
	}

	public void loadData(Observer<ApiResult> observer) {

		JSONObject obj = new JSONObject();

		HttpRequest request = new HttpRequest();
		request.setProtocolId("news/MaxRisedAnalyze/Index");
		request.setContentType("application/json");
		request.setJsonBody(obj.toJSONString());
		// buildItems mutates items and calls the adapter's notify methods, so it is switched to
		// the main thread only after parsing.
		requestWithTagThird(request, AppContextHolder.getRequestTag())
				.observeOn(Schedulers.io())
				.flatMap(result -> Util.parseWebResponse(result, RTSuspensionResponse.class))
				.observeOn(AndroidSchedulers.mainThread())
				.flatMap(resp -> buildItems(resp))
				.subscribe(observer);
	}

	/*
	 * 切换板块内股票展开和折叠状态
	 * */
	public void toggleBlock(RTSuspensionExpandItem item, int position) {

		// Returns without change for a null item, a blank block name, or a name not found in
		// blockList; otherwise it flips expanded and repaints the expand row.
		Logger.log("rt", "pos:", position);

		if (item == null || Util.isEmpty(item.blockName)) {
			return;
		}

		boolean expanded = item.expanded;

		MaxRisedIndexEntity.MaxRisedBlock blockEntity = null;

		for (MaxRisedIndexEntity.MaxRisedBlock block : blockList) {

			if (item.blockName.equals(block.blockName)) {
				blockEntity = block;
				break;
			}
		}

		if (blockEntity == null) {
			return;
		}

		item.expanded = !expanded;

		adapter.notifyItemChanged(position);

		// 展开->隐藏
		if (expanded) {
			expandedBlocks.remove(item.blockName);

			// 移除展开的股票项
			int p = position - item.hiddenCount;

			// Hidden stocks sit directly above an expanded row, so they start at position -
			// hiddenCount; for example, with the block at 0, stocks at 1 to 8 and the expand row
			// at 9, hiddenCount 3 removes index 6 three times, once for each of the stocks that
			// were at 6, 7 and 8.
			for (int i = 0; i < item.hiddenCount; i++) {
				items.remove(p);
			}

			adapter.notifyItemRangeRemoved(p, item.hiddenCount);

		} else { // 隐藏->展开

			expandedBlocks.add(item.blockName);

			// 展开内容展示
			for (int i = 0; i < item.hiddenCount; i++) {
				// Stocks are taken from the end of the array and each is inserted at the same
				// position: with eight stocks and hiddenCount 3, inserting 7, then 6, then 5
				// leaves 5, 6, 7 in order above the expand row.
				MaxRisedIndexEntity.MaxRisedStock stock = blockEntity.stockList[blockEntity.stockList.length - 1 - i];

				RTSuspensionStockItem stockItem = new RTSuspensionStockItem();
				stockItem.goods = new Goods(stock.stockId, stock.stockName, stock.stockCode, stock.exchange, stock.category);
				stockItem.ztTime = stock.ztTime;
				stockItem.bs = stock.bs;
				stockItem.isKb = stock.isKb;
				stockItem.isYzb = stock.isYzb;
				stockItem.reason = stock.reason;
				items.add(position, stockItem);
			}

			adapter.notifyItemRangeInserted(position, item.hiddenCount);
		}
	}

	/**
	 * Returns code -1 and leaves items untouched when the reply has no detail; otherwise it clears
	 * items, fills the summary and returns code 0.
	 */
	private Observable buildItems(RTSuspensionResponse resp) throws Exception {
		ApiResult apiResult = new ApiResult();
		apiResult.code = -1;

		MaxRisedIndexEntity detail = resp.detail;

		if (detail == null) {
			return Observable.just(apiResult);
		}

		items.clear();
		apiResult.code = 0;

		RTSuspensionSummary _summary = summary.get();
		_summary.limitUpCount = detail.ztb;
		_summary.breakLimitCount = detail.yzb;
		_summary.newHighCount = detail.xg;
		_summary.consecutiveLimitCount = detail.lb;
		_summary.limitUpDaysCount = detail.ztdk;
		_summary.setFblText(detail.fbl);

		this.blockList = detail.blockList;

		if (blockList != null) {

			final int COUNT = 5;

			for (MaxRisedIndexEntity.MaxRisedBlock block : blockList) {

				// 板块项
				RTSuspensionBlockItem blockItem = new RTSuspensionBlockItem();
				items.add(blockItem);
				blockItem.goods = new Goods(
						block.blockId, block.blockName, block.blockCode, block.exchange, block.category);
				blockItem.reason = block.reason;

				if (block.stockList != null) {

					blockItem.stockCount = block.stockList.length;

					// 股票展开/隐藏项
					RTSuspensionExpandItem expandItem = null;

					for (int i = 0; i < block.stockList.length; i++) {

						MaxRisedIndexEntity.MaxRisedStock stock = block.stockList[i];

						// 隐藏
						if (i == COUNT) {
							// Reaching index 5 means the block has more than five stocks;
							// hiddenCount is the rest, so 8 stocks give 3.
							expandItem = new RTSuspensionExpandItem();
							expandItem.blockId = block.blockId;
							expandItem.blockName = block.blockName;
							expandItem.hiddenCount = block.stockList.length - COUNT;

							// 如果该板块未点击过展开，则跳过后续item
							if (!expandedBlocks.contains(blockItem.goods.getName())) {
								// For a collapsed block, the expand row follows the first five
								// stocks and the loop stops; clearing expandItem stops the check
								// after the loop from adding the row twice.
								expandItem.expanded = false;
								items.add(expandItem);
								expandItem = null;
								break;
							}
						}

						RTSuspensionStockItem stockItem = new RTSuspensionStockItem();
						stockItem.goods = new Goods(stock.stockId, stock.stockName, stock.stockCode, stock.exchange, stock.category);
						stockItem.ztTime = stock.ztTime;
						stockItem.bs = stock.bs;
						stockItem.isKb = stock.isKb;
						stockItem.isYzb = stock.isYzb;
						stockItem.reason = stock.reason;
						items.add(stockItem);
					}

					// Only an expanded block gets here with an expand row, which is placed after
					// all of its stocks.
					if (expandItem != null) {
						expandItem.expanded = true;
						items.add(expandItem);
					}
				}
			}

			// Fields were changed on the existing summary object, so bindings learn of the change
			// only through this explicit notify.
			summary.notifyChange();


			adapter.notifyDataSetChanged();
		}

		return Observable.just(apiResult);
	}

	@Override
	public void onInitialized() {
		super.onInitialized();
	}
}
