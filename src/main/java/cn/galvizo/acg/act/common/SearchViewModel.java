/*
 * Holds the state of a goods search screen: the keyword, the result list with its history flag,
 * and a related-goods grid, each kept in observable data that the two adapters share. initData
 * must run first, because it creates every observable field and both adapters that the other
 * methods write into. searchGoods stores the keyword, runs either a SearchGoodsUtil lookup or a
 * remote long-hu query, removes the goods that searchType does not support, and then fills
 * searchResults on the main thread. loadRelatedGoods fetches a ranked list for currentGoods,
 * regroups it by category and trims it into relatedGoods.
 */
package cn.galvizo.acg.act.common;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import cn.galvizo.acg.act.search.SeachPageAdapter;
import cn.galvizo.acg.data.protocol.ProtocolIDs;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.webapi.longhubang.LongHuSearchResponse;
import cn.galvizo.acg.helper.callback.GoodsSearchHistory;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.SearchGoodsUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import nano.SortRequestBuilder;
import nano.SortedListRequest;
import nano.SortedListResponse;

public class SearchViewModel extends BaseViewModel {

	/**
	 * 关键字
	 */
	public ObservableField<String> keyword;
	/**
	 * 搜索结果历史
	 */
	public ObservableArrayList<Goods> searchResults;
	/**
	 * 当前搜索结果是历史查询
	 */
	public ObservableBoolean isHistoryData;
	/**
	 * 事件类型
	 */
	public String searchType;
	public ObservableArrayList<Goods> relatedGoods;
	public SeachPageAdapter searchAdapter;

	public GoodsGridAdapter relatedAdapter;

	/**
	 * 当前股票
	 */
	public Goods currentGoods;


	/**
	 * Builds the index entries that are shown ahead of related goods. Exchange 0 adds
	 * GOODS_SH_INDEX and exchange 1 adds GOODS_SZ_INDEX, and the CYB and KCB checks can each add
	 * one more, so one goods item gives at most three entries.
	 */
	private List<Goods> getIndexGoods(Goods goods) {
		List<Goods> indexList = new ArrayList<>();

		if (goods.exchange == 0) {
			indexList.add(Goods.GOODS_SH_INDEX);
		}
		if (goods.exchange == 1) {
			indexList.add(Goods.GOODS_SZ_INDEX);
		}
		if (DataUtils.isCYB(goods.exchange, goods.category)) {
			indexList.add(Goods.GOODS_CHUANG_YE_INDEX);
		}
		if (DataUtils.isKCB(goods.exchange, goods.category)) {
			indexList.add(Goods.GOODS_KE_CHUANG_50);
		}

		return indexList;
	}

	/**
	 * 根据接口类型，把不支持的过滤掉
	 */
	private void filterByOpCode(SearchGoodsUtil.SearchResult result) throws Exception {
		// Each block applies to one searchType and removes, in place and through the iterator, the
		// goods that fail its check. Removing through the iterator avoids
		// ConcurrentModificationException. A searchType that matches no block, including null,
		// leaves the list unchanged.
		if ("op_code_cmfb".equals(searchType)) {
			Iterator<Goods> iterator = result.goodsList.iterator();
			while (iterator.hasNext()) {
				Goods goods = iterator.next();
				if (!DataUtils.isSupportCm(goods.exchange, goods.category)) {
					iterator.remove();
				}
			}
		}

		if ("op_code_guzhidai".equals(searchType)) {
			Iterator<Goods> iterator = result.goodsList.iterator();
			while (iterator.hasNext()) {
				Goods goods = iterator.next();
				if (!DataUtils.isSupportGuzhidai(goods.exchange, goods.category)) {
					iterator.remove();
				}
			}
		}

		if ("op_code_k_analysis_diejia".equals(searchType)
				|| "op_code_k_analysis".equals(searchType)) {
			Iterator<Goods> iterator = result.goodsList.iterator();
			while (iterator.hasNext()) {
				Goods goods = iterator.next();
				if (!DataUtils.isSupportKAnalysis(goods.exchange, goods.category)) {
					iterator.remove();
				}
			}
		}

		if ("op_code_longhu_stock".equals(searchType)) {
			Iterator<Goods> iterator = result.goodsList.iterator();
			while (iterator.hasNext()) {
				Goods goods = iterator.next();
				if (!DataUtils.isA(goods.exchange, goods.category)) {
					iterator.remove();
				}
			}
		}

		// Here a goods item stays if it passes either the A-share check or the HK stock check.
		// Only goods that fail both are removed.
		if ("op_code_fund_search_by_stock".equals(searchType)) {
			Iterator<Goods> iterator = result.goodsList.iterator();
			while (iterator.hasNext()) {
				Goods goods = iterator.next();
				if (!DataUtils.isA(goods.exchange, goods.category)
						&& !DataUtils.isHK_STOCK(goods.exchange, goods.category)) {
					iterator.remove();
				}
			}
		}
	}

	/**
	 * 设置更新搜索结果
	 */
	private Observable applySearchResult(SearchGoodsUtil.SearchResult result) throws Exception {
		// The whole list is replaced, so each search shows only its latest matches. The same
		// result is passed on so the caller's observer still receives it.
		isHistoryData.set(result.isHistoryData);
		this.searchResults.clear();
		this.searchResults.addAll(result.goodsList);
		return Observable.just(result);
	}

	/**
	 * 更新相关推荐数据
	 */
	private void updateRelatedGoods(List list) throws Exception {
		// Index entries are put first only when the fetched list is not empty, so an empty fetch
		// clears the grid instead of showing indexes alone. Goods are then added until the list
		// holds nine. For example, with two index entries and twenty fetched goods, seven goods
		// are added, for nine in total. currentGoods is non-null here, because loadRelatedGoods
		// returns early when it is null.
		List<Goods> goodsList = new ArrayList<>();

		List<Goods> indexList = getIndexGoods(currentGoods);
		if (Util.isNotEmpty(indexList)
				&& Util.isNotEmpty(list)) {
			goodsList.addAll(indexList);
		}

		for (Goods goods : (List<Goods>) list) {
			// For the overlay k-analysis type, unsupported goods are skipped and do not count
			// toward the nine.
			if ("op_code_k_analysis_diejia".equals(searchType)
					&& !DataUtils.isSupportKAnalysis(goods.exchange, goods.category)) {
				continue;
			}

			if (goodsList.size() >= 9) {
				break;
			}
			goodsList.add(goods);
		}
		relatedGoods.clear();
		if (Util.isNotEmpty(goodsList)) {
			relatedGoods.addAll(goodsList);
		}
	}

	/**
	 * 验证当前搜索结果是否和搜索词一致
	 */
	private boolean isSameKeyword(String s, LongHuSearchResponse response) throws Exception {
		// The check compares with the keyword at the moment the reply arrives, so a reply for an
		// older keyword is dropped once the user has typed something else. The response itself is
		// not inspected.
		return s.equals(keyword.get());
	}

	/**
	 * 执行搜索
	 */
	private Observable<SearchGoodsUtil.SearchResult> doSearch(String key) {
		Observable<SearchGoodsUtil.SearchResult> searchObservable;
		// Only the long-hu type goes through an HTTP request. Every other type uses
		// SearchGoodsUtil.
		if ("op_code_longhubang".equals(searchType)) {
			// 带营业部搜索
			searchObservable = searchLongHu(key);
		} else {
			// SearchGoodsUtil.doSearch runs at once on the caller's thread while the Observable is
			// built, so the later subscribeOn does not move this lookup off that thread.
			searchObservable = Observable.just(SearchGoodsUtil.doSearch(key));
		}
		return searchObservable;
	}

	/**
	 * 查询龙虎，可以搜索股票以及营业部
	 */
	private Observable<SearchGoodsUtil.SearchResult> searchLongHu(String key) {
		HttpRequest httpRequest = new HttpRequest();
		httpRequest.setProtocolId("longhu/business/StockAndDepartSearch");
		JSONObject jData = new JSONObject();
		jData.put("content", key);
		httpRequest.setJsonBody(jData.toJSONString());
		// The response is parsed on the io scheduler, and the keyword check runs on the main
		// thread, where keyword is set. A stock item becomes a Goods built from its stock id and
		// name. A department item becomes a Goods with id 0 that carries the department name and
		// id, plus an extra value under a fixed key. Results from this path are never flagged as
		// history.
		return requestWithTagThird(httpRequest, AppContextHolder.getTag())
				.observeOn(Schedulers.io())
				.flatMap(resp -> Util.parseWebResponse(resp, LongHuSearchResponse.class))
				.observeOn(AndroidSchedulers.mainThread())
				.filter(response -> isSameKeyword(key, response))
				.map(response -> {
					List<Goods> list = new ArrayList<>();
					if (Util.isNotEmpty(response.detail)) {
						for (LongHuSearchResponse.SearchResultItem item : response.detail) {
							Goods goods;
							if (item.isStock) {
								goods = new Goods(item.stockId, item.stockName);
							} else {
								goods = new Goods(0, item.departName, item.departId);
								goods.setValue(-80001, "1");
							}
							list.add(goods);
						}
					}
					return new SearchGoodsUtil.SearchResult(key, list, false);
				});
	}

	/**
	 * 搜索商品
	 */
	public void searchGoods(String s, Observer<SearchGoodsUtil.SearchResult> observer) {
		// The keyword is set before the search so the long-hu filter compares later replies with
		// this call's text. For the plain search, filterByOpCode runs on the computation
		// scheduler. On the long-hu path it runs on the main thread, because that chain has
		// already switched there. applySearchResult always runs on the main thread.
		keyword.set(s);
		doSearch(s)
				.subscribeOn(Schedulers.computation())
				.doOnNext(result -> {
					filterByOpCode(result);
				})
				.observeOn(AndroidSchedulers.mainThread())
				.flatMap(result -> {
					return applySearchResult(result);
				})
				.subscribe(observer);
	}

	/**
	 * 清除历史
	 */
	public void clearHistory() {
		// Clears both the visible list and the stored history, resets the flag, and then records
		// an analytics event.
		searchResults.clear();
		isHistoryData.set(false);

		GoodsSearchHistory.clearHistory();

		//打点
		AnalysisUtil.addEventRecord(EventId.getInstance().SimulateTradeSearch_ClearSerachHistory, PageId.getInstance().SimulateTrade_Transaction, AnalysisUtil.getJsonString());
	}

	/**
	 * 加载相关推荐
	 */
	public void loadRelatedGoods(Observer observer) {
		// When there is no current goods, or its exchange is neither 0 nor 1, no request is sent
		// and relatedGoods stays unchanged. The observer is subscribed to trackTimer instead, on
		// the main thread.
		if (currentGoods == null
				|| (currentGoods.exchange != 0
				&& currentGoods.exchange != 1)) {
			// 如果不是上证/深圳
			trackTimer(AppContextHolder.getTag())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(observer);
			return;
		}
		// 获取上证或深证相关性数据
		SortedListRequest.SortedList_Request.GroupInfo groupInfo = new SortedListRequest.SortedList_Request.GroupInfo();
		groupInfo.setGoodsId(currentGoods.getGoodsId());
		groupInfo.setGroupType(23);

		int[] fields = new int[]{1, 0};
		// The request asks for up to 2000 ranked rows, starting at position 0, for the group built
		// from currentGoods.
		SortedListRequest.SortedList_Request sortRequest = new SortRequestBuilder()
				.setGroupInfo(groupInfo)
				.setFieldIds(fields)
				.setSortOptions(85, 2)
				.setBeginPosition(0)
				.setLimitSize(2000)
				.create();

		HttpRequest httpRequest = new HttpRequest();
		httpRequest.applyConfig(ProtocolIDs.Normal.SORT_LIST);
		httpRequest.setProtobufBody(sortRequest);
		httpRequest.setContentType("application/x-protobuf-v3");
		requestWithTag(httpRequest, AppContextHolder.getTag())
				.flatMap(resp -> Util.parsePbResponse(resp, SortedListResponse.SortedList_Response.class))
				.map(response -> {
					// Each row's values are paired by index with the echoed
					// requestParams.fieldsId, so fieldValue[i] is stored under fieldsId[i]. Each
					// row must have at least as many values as there are ids.
					int len = response.valueList.length;
					List<Goods> goodsList = new ArrayList<>();
					for (int j = 0; j < len; j++) {
						Goods goods = new Goods(response.valueList[j].getGoodsId());
						goods.setExchange(response.valueList[j].getExchange());
						goods.setCategory(response.valueList[j].getCategory());

						for (int i = 0; i < response.requestParams.fieldsId.length; i++) {
							goods.setValue(response.requestParams.fieldsId[i], response.valueList[j].fieldValue[i]);
						}

						goodsList.add(goods);
					}
					return goodsList;
				})
				.map(goodsList -> {
					List<Goods> testList = new ArrayList<>();
					List<Goods> finance = new ArrayList<>();
					List<Goods> other = new ArrayList<>();

					// Rows are regrouped, keeping their order within each group. Rows that pass
					// the 2L, 4L or 16L category check come first, then rows that pass only the 1L
					// check, and rows that pass none are dropped. For example, rows A (1L only), B
					// (2L), C (none) and D (4L) become B, D, A.
					for (int i = 0; i < goodsList.size(); i++) {
						Goods goods = goodsList.get(i);
						if (DataUtils.isCategory(goods.getCategory(), 2L)
								|| DataUtils.isCategory(goods.getCategory(), 4L)
								|| DataUtils.isCategory(goods.getCategory(), 16L)) {
							finance.add(goods);
						} else if (DataUtils.isCategory(goods.getCategory(), 1L)) {
							other.add(goods);
						}
					}
					if (Util.isNotEmpty(finance)) {
						testList.addAll(finance);
					}
					if (Util.isNotEmpty(other)) {
						testList.addAll(other);
					}

					return testList;
				})
				.observeOn(AndroidSchedulers.mainThread())

				.doOnNext(goodsList -> {
					// updateRelatedGoods changes the shared observable list, so it runs after the
					// switch to the main thread.
					updateRelatedGoods(goodsList);
				})
				.subscribe(observer);
	}

	@Override
	public void initData() {
		// Every observable field and both adapters are created here, so this must run before any
		// other method. The adapters receive these same list instances, not copies.
		keyword = new ObservableField<>("");

		searchResults = new ObservableArrayList<>();
		searchAdapter = new SeachPageAdapter(searchResults, keyword);
		isHistoryData = new ObservableBoolean(false);
		//相关推荐
		relatedGoods = new ObservableArrayList<>();
		relatedAdapter = new GoodsGridAdapter(relatedGoods);
	}
}
