/*
 * View model for a strategy's home page that holds the observable state the page binds to and
 * fills it from the Index protocol. initData seeds homeData with the strategy id from the bundle
 * and fills the lists with empty placeholder rows. requestIndex posts that id, drops responses
 * whose "detail" hash has not changed, and hands parsed ones to applyResponse on the main thread.
 * goodsCache makes both stock pools share one Goods object per stock id, so refreshGoods can
 * update quote fields in place and then notify the views. initData must run before requestIndex,
 * because requestIndex reads homeData.strategyId.
 */
package cn.galvizo.acg.act.fivestarband.home;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.webapi.fivestarband.FivestarBandHomeDataPackResponse;
import cn.galvizo.acg.data.protocol.webapi.fivestarband.HomeDataPackInfo;
import cn.galvizo.acg.data.protocol.webapi.fivestarband.JiePanFacade;
import cn.galvizo.acg.data.protocol.webapi.fivestarband.PoolStockInfo;
import cn.galvizo.acg.data.protocol.webapi.learn.DailyCourseInfo;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.GoodsUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.device.HashUtils;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;
import cn.galvizo.sky.libs.log.Logger;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class FiveStarBandHomeModel extends BaseViewModel {
	/**
	 * Goods per stock id: the first instance seen is kept and reused by later responses, so fields
	 * updated by refreshGoods stay on the object the rows hold; shown code only adds entries.
	 */
	private ConcurrentHashMap<Integer, Goods> goodsCache = new ConcurrentHashMap<>();
	/**
	 * Hash of the last "detail" object seen, compared and replaced by isDetailChanged.
	 */
	private String lastDetailSign = "";

	/**
	 * Decodes the raw body as UTF-8, hashes the text of its "detail" object and reports true
	 * (storing the new hash) only when it differs from the stored one; an exception here reaches
	 * the observer as an error through the filter step.
	 */
	private boolean isDetailChanged(HttpRequest resp) throws Exception {
		String json = new String(resp.getBody(), "utf-8");
		JSONObject obj = JSON.parseObject(json);
		JSONObject detail = obj.getJSONObject("detail");
		String sign = HashUtils.hash(detail.toJSONString());
		if (!lastDetailSign.equals(sign)) {
			lastDetailSign = sign;
			return true;
		}
		return false;
	}

	/**
	 * Copies a parsed response into the observable fields and lists; each list is replaced only
	 * when the response carries at least one entry, so empty sections keep their previous or
	 * placeholder rows.
	 */
	private void applyResponse(FivestarBandHomeDataPackResponse rsp) throws Exception {
		Logger.log("sky-fivestar", "enter res use");

		HomeDataPackInfo detail = rsp.detail;

		//策略不一致时忽略该响应
		if (detail.strategyId != homeData.strategyId) {
			return;
		}
		this.homeData = detail;
		observableHomeData.set(detail);

		//异动提醒
		List<PoolStockInfo> infoList = rsp.detail.exceptionNoticePool;

		if (Util.lengthEx(infoList) > 0) {
			List<PoolStockItem> items = new ArrayList<>(infoList.size());
			for (PoolStockInfo info : infoList) {
				PoolStockItem item = new PoolStockItem();
				item.comment = info.comment;
				item.selectTime = info.selectTime;
				// Reuse the cached Goods for this stock id so both pools and earlier rows point to
				// the same object.
				Goods g = goodsCache.get(info.stock.id);
				if (g == null) {
					g = info.stock.localGoods;
					goodsCache.put(info.stock.id, g);
				}
				item.goods.set(g);
				items.add(item);
			}
			// Build the full list first, then swap, so the observable list is never left half
			// filled.
			exceptionNotices.clear();
			exceptionNotices.addAll(items);
		}

		//揭盘
		JiePanFacade jiePanFacade = rsp.detail.jiePan;
		if (jiePanFacade != null) {
			observableJiePan.set(jiePanFacade);

			//最新评论
			int lengthEx = Util.lengthEx(jiePanFacade.freshComments);
			if (lengthEx > 0) {
				List<FreshCommentItem> items = new ArrayList<>(lengthEx);
				for (JiePanFacade.JiePanCommentItem info : jiePanFacade.freshComments) {
					FreshCommentItem item = new FreshCommentItem();
					item.commentTime = info.commentTime;
					item.content = info.content;
					items.add(item);
				}
				freshComments.clear();
				freshComments.addAll(items);
			}
		}

		//课程
		int lengthEx = Util.lengthEx(rsp.detail.courses);
		if (lengthEx > 0) {
			courses.clear();
			courses.addAll(rsp.detail.courses);
		}

		// Stored even when the attention pool itself is empty.
		this.attentionPoolId = detail.attentionPoolId;
		//自定关注池
		List<PoolStockInfo> infoList1 = detail.attentionPool;
		if (Util.lengthEx(infoList1) > 0) {
			//最多取10条数据
			List<PoolStockItem> items = new ArrayList<>(infoList1.size());
			// Takes at most 10 rows: with 15 entries only indices 0 to 9 become items, with 4
			// entries all 4 do.
			for (int i = 0; i < infoList1.size() && i < 10; i++) {
				PoolStockInfo info = infoList1.get(i);
				PoolStockItem item = new PoolStockItem();
				item.selectTime = info.selectTime;
				Goods g = goodsCache.get(info.stock.id);
				if (g == null) {
					g = info.stock.localGoods;
					goodsCache.put(info.stock.id, g);
				}
				item.goods.set(g);
				items.add(item);
			}

			attentionPoolItems.clear();
			attentionPoolItems.addAll(items);
		}
	}

	/**
	 * Gathers the Goods of both pools, skipping placeholder rows whose goods is unset, asks
	 * GoodsUtil to update fieldIds for them and refreshes the views when the update emits; the
	 * first notify redraws at once, before the update returns.
	 */
	public void refreshGoods() {
		adapter.notifyDataSetChanged();
		List<Goods> goodsList = new ArrayList<>();

		//获取异动池的Goods
		for (PoolStockItem item : exceptionNotices) {
			if (item.goods != null && item.goods.get() != null) {
				goodsList.add(item.goods.get());
			}
		}

		//获取自定义关注池的Goods
		for (PoolStockItem item : attentionPoolItems) {
			if (item.goods != null && item.goods.get() != null) {
				goodsList.add(item.goods.get());
			}
		}
		String nbtoken = AppContextHolder.getDeviceId();

		GoodsUtil.updateGoodsInfo(this, goodsList, fieldIds, nbtoken).subscribe(new SimpleObserver<List<Goods>>() {
			@Override
			public void onNext(List<Goods> goods) {
				// Exception rows are refreshed per item through their ObservableField; the
				// attention list is redrawn through its adapter.
				for (PoolStockItem item : exceptionNotices) {
					item.goods.notifyChange();
				}

				//刷新自定义关注列表
				adapter.notifyDataSetChanged();
			}
		});
	}

	/**
	 * Current page data; its strategyId is what requestIndex sends and what applyResponse matches
	 * responses against.
	 */
	public HomeDataPackInfo homeData;
	public ObservableField<HomeDataPackInfo> observableHomeData;
	public ObservableArrayList<PoolStockItem> exceptionNotices;
	public ObservableField<JiePanFacade> observableJiePan;
	public ObservableArrayList<FreshCommentItem> freshComments;
	public ObservableArrayList<DailyCourseInfo> courses;
	public ObservableArrayList<PoolStockItem> attentionPoolItems;
	public int attentionPoolId;
	/**
	 * Adapter over attentionPoolItems, so changes to that list show through notifyDataSetChanged.
	 */
	public ZDGZAdapter adapter;
	
	public FiveStarBandHomeModel(Bundle args) {
		super(args);
	}

	/**
	 * Without "key_strategy_id" in the bundle the strategy id stays at the HomeDataPackInfo
	 * default.
	 */
	@Override
	public void initData() {
		//默认空数据
		homeData = new HomeDataPackInfo();
		Bundle args = getBundle();
		if (args != null && args.containsKey("key_strategy_id")) {
			this.homeData.strategyId = args.getInt("key_strategy_id");
			this.homeData.strategyName = args.getString("key_strategy_name");
		}

		observableHomeData = new ObservableField<>(homeData);
		observableJiePan = new ObservableField<>();

		//默认占位数据
		exceptionNotices = new ObservableArrayList<>();
		freshComments = new ObservableArrayList<>();
		courses = new ObservableArrayList<>();
		attentionPoolItems = new ObservableArrayList<>();
		adapter = new ZDGZAdapter(attentionPoolItems);

		// Placeholder rows (3 notices, 4 comments, 9 attention items) let the page draw its layout
		// before data arrives; applyResponse replaces them.
		exceptionNotices.add(new PoolStockItem());
		exceptionNotices.add(new PoolStockItem());
		exceptionNotices.add(new PoolStockItem());

		freshComments.add(new FreshCommentItem());
		freshComments.add(new FreshCommentItem());
		freshComments.add(new FreshCommentItem());
		freshComments.add(new FreshCommentItem());

		attentionPoolItems.add(new PoolStockItem());
		attentionPoolItems.add(new PoolStockItem());
		attentionPoolItems.add(new PoolStockItem());
		attentionPoolItems.add(new PoolStockItem());
		attentionPoolItems.add(new PoolStockItem());
		attentionPoolItems.add(new PoolStockItem());
		attentionPoolItems.add(new PoolStockItem());
		attentionPoolItems.add(new PoolStockItem());
		attentionPoolItems.add(new PoolStockItem());
		adapter.notifyDataSetChanged();

		// A tap on R.id.tv_stock_comment_expand only expands and is ignored on an expanded item; a
		// tap on any other view toggles. The event type is 0 when expanding and 1 when collapsing.
		commentExpandListener = (v, item) -> {
			if (item != null) {
				if (v.getId() == R.id.tv_stock_comment_expand && item.expanded.get()) {
					return;
				}
				boolean flag = !item.expanded.get();
				item.expanded.set(flag);

				AnalysisUtil.addEventRecord(EventId.getInstance().FiveStarBand_Home_ClickYidong_CommentExpand,
						PageId.getInstance().FiveStarBand_Home,
						AnalysisUtil.getJsonString("type", flag ? 0 : 1));
			}
		};
	}

	/**
	 * The observer gets ApiResult(0) only for a response whose detail changed; unchanged responses
	 * are filtered out and produce no onNext.
	 */
	public void requestIndex(Observer<ApiResult> observer) {
		HttpRequest req = new HttpRequest<>();
		JSONObject json = new JSONObject();
		json.put("strategyId", this.homeData.strategyId);
		req.setJsonBody(json.toJSONString());
		req.setProtocolId("SmartInvestment/StrategyFiveStarBand/Index");

		requestWithTagThird(req, AppContextHolder.getDeviceId())
			.observeOn(AndroidSchedulers.mainThread())
			.filter(httpRequest -> isDetailChanged(httpRequest))
			.flatMap(httpRequest -> Util.parseWebResponse(httpRequest, FivestarBandHomeDataPackResponse.class))
			.doOnNext(rsp -> applyResponse(rsp))
			.map(parsed -> {
				return new ApiResult(0);
			})
			.subscribe(observer);
	}

	public CommentExpandListener commentExpandListener;

	public interface CommentExpandListener {
		void onCommentToggle(View v, PoolStockItem poolStockItem);
	}

	/**
	 * Quote field ids that refreshGoods asks GoodsUtil to update.
	 */
	private final int[] fieldIds = new int[]{6, 84, 85, -43};

}
