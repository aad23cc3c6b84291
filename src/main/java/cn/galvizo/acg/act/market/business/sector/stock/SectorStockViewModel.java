/*
 * Keeps the list for a sector's stock ranking screen. Row 0 is a pinned row for the received
 * goods, and the rows after it are fetched page by page with a protobuf sorted-list request. Each
 * public load method sets loadType, and that one field drives both halves of a load:
 * buildSortRequest turns it into a begin position and limit, and applyListResult, running on the
 * main thread, uses it to decide how parsed rows merge into items. loadGoods refreshes only the
 * pinned row. initFieldModels must fill fieldModels first, because buildFieldIds and every
 * GoodsListItem read that list.
 */
package cn.galvizo.acg.act.market.business.sector.stock;

import android.os.Bundle;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableInt;

import app.market.sort.ListMoreHelper;

import cn.galvizo.acg.act.market.listmore.FieldModel;
import cn.galvizo.acg.act.market.listmore.GoodsListItem;
import cn.galvizo.acg.act.market.listmore.RequestOption;
import cn.galvizo.acg.data.DataModule;
import cn.galvizo.acg.data.protocol.ProtocolIDs;
import cn.galvizo.acg.helper.access.AccessManager;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiException;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import nano.BaseResponse;
import nano.SortRequestBuilder;
import nano.SortedListRequest;
import nano.SortedListResponse;

public class SectorStockViewModel extends BaseViewModel {

	/**
	 * Selected sort tab index, set to 2 by initData.
	 */
	public ObservableInt sortTab;
	/**
	 * Field whose column initFieldModels moves to index 2; defaults to 85 unless the bundle has
	 * "rank_field".
	 */
	private int rankField;
	public SectorStockAdapter adapter;
	/**
	 * Row 0 holds the pinned current-goods row from insertCurrentGoods, so fetched rows start at
	 * index 1 and paging offsets subtract one.
	 */
	public ObservableArrayList<GoodsListItem> items;
	public Goods goodsReceive;
	/**
	 * Column order of this list is also the order of the first field ids sent in every request.
	 */
	private ArrayList<FieldModel> fieldModels;
	private ArrayList<String> fieldNames;

	public ArrayList<FieldModel> getFieldModels() {
		return fieldModels;
	}

	public ArrayList<String> getFieldNames() {
		return fieldNames;
	}

	public List<FieldModel> getFieldModelList() {
		return fieldModels;
	}

	/**
	 * Used only by before/after loads to size their request window.
	 */
	private int pageSize = 20;

	private int sortField = 85;
	/**
	 * buildRequestOption treats 1 as ascending and any other value, including this default 2, as
	 * descending.
	 */
	private int sortOrder = 2;

	public int getSortField() {
		return sortField;
	}

	public int getSortOrder() {
		return sortOrder;
	}


	/**
	 * Read twice per load, once when the request is built and again when the response is merged,
	 * so both steps see the mode of the latest call.
	 */
	private int loadType = LOAD_INIT;
	private int startPosition;
	private int limitSize = 20;


	/**
	 * LOAD_INIT means no load has run yet; loadBefore and loadAfter only start from this state.
	 */
	private final static int LOAD_INIT = -1;    // 初始
	private final static int LOAD_REFRESH = 0;  // 刷新
	private final static int LOAD_MORE = 1; // 加载更多
	private final static int LOAD_BEFORE = 2;   // 加载之前
	private final static int LOAD_AFTER = 3;    // 加载之后

	/**
	 * When both this and filterLocked are nonzero, shouldDeliver drops before/after results.
	 */
	private int hasCache;
	/**
	 * Row index supplied by the caller; it anchors the before/after request window.
	 */
	private int position;
	private int filterLocked;


	@Override
	public void initData() {
		// fieldModels must be built before the adapter and the pinned row, because GoodsListItem
		// takes the field list.
		rankField = 85;
		Bundle bundle = getBundle();
		if (bundle != null) {
			goodsReceive = bundle.getParcelable("goods");
			rankField = bundle.getInt("rank_field", rankField);
		}
		sortTab = new ObservableInt(2);
		fieldNames = new ArrayList<>();
		fieldModels = new ArrayList<>();
		initFieldModels();
		items = new ObservableArrayList<>();
		adapter = new SectorStockAdapter(items, DataModule.SCREEN_WIDTH / 3);
		insertCurrentGoods();
	}


	/** 加载前 **/
	public void loadBefore(Observer<ApiResult> observer) {
		// Runs once, from the initial state and only when no cache is flagged; after it, loadType
		// stays non-initial until resetLoadType.
		if (loadType == LOAD_INIT && hasCache == 0) {
			loadType = LOAD_BEFORE;
			loadList(observer);
		}
	}

	/**
	 * 加载更多
	 */
	public void loadMore(Observer<ApiResult> observer) {
		cancelAll();
		loadType = LOAD_MORE;
		loadList(observer);
	}

	/**
	 * 刷新
	 */
	public void refresh(Observer<ApiResult> observer) {
		cancelAll();
		loadType = LOAD_REFRESH;
		// Clearing first and re-adding the pinned row shows only the current goods while the page
		// loads; applyListResult repeats the clear on success.
		items.clear();
		adapter.notifyDataSetChanged();
		insertCurrentGoods();
		loadList(observer);
	}

	/** 加载后 **/
	public void loadAfter(Observer<ApiResult> observer) {
		// Unlike loadBefore, this ignores hasCache.
		if (loadType == LOAD_INIT) {
			loadType = LOAD_AFTER;
			loadList(observer);
		}
	}

	/** 重新加载 **/
	public void reload(Observer<ApiResult> observer) {
		// Unlike refresh, the current rows stay visible until the response clears and rebuilds
		// them.
		cancelAll();
		loadType = LOAD_REFRESH;
		loadList(observer);
	}


	/**
	 * Replaces row 0 when the list is non-empty, so repeated calls never stack a second pinned
	 * row; item type 1 marks it as pinned.
	 */
	private void insertCurrentGoods() {
		GoodsListItem item = new GoodsListItem(goodsReceive, fieldModels);
		item.setItemType(1);
		if (items.size() <= 0) {
			items.add(0, item);
		} else {
			items.set(0, item);
		}
	}


	public RequestOption buildRequestOption() {
		RequestOption option = new RequestOption(11, 2,
				null, goodsReceive.getGoodsId(), null,
				new RequestOption.RequestSort(sortField, sortOrder == 1));
		return option;
	}

	private HttpRequest buildSortRequest() {
		// 处理分页逻辑
		if (loadType == LOAD_REFRESH) {
			// LOAD_INIT matches no branch and reuses the previous startPosition and limitSize.
			startPosition = 0;
			limitSize = 20;
		} else if (loadType == LOAD_MORE) {

			// 第一项是当前商品,不计入偏移
			startPosition = items.size() - 1;
			limitSize = 20;
		} else if (loadType == LOAD_BEFORE || loadType == LOAD_AFTER) {


			// Example: position 5 and pageSize 20 give startPosition 4 and limitSize 16; position
			// 0 gives 0 and 21.
			if (position > 0) {
				startPosition = position - 1;
			} else {
				startPosition = 0;
			}
			limitSize = pageSize - position + 1;

		}

		RequestOption option = this.buildRequestOption();
		SortedListRequest.SortedList_Request request = new SortRequestBuilder()
				.setBkId(option.count)
				.setFieldIds(buildFieldIds())
				.setSortOptions(option.sort.sortField, option.sort.ascending)
				.setBeginPosition(startPosition)
				.setLimitSize(limitSize)
				.create();
		HttpRequest httpRequest = new HttpRequest();
		httpRequest.setProtobufBody(request);
		httpRequest.applyConfig(ProtocolIDs.Normal.SORT_LIST);
		httpRequest.setContentType("application/x-protobuf-v3");
		return httpRequest;
	}

	private int[] buildFieldIds() {
		// Each column's param comes first, then five fixed ids; with 3 columns the array has 8
		// entries.
		int[] fieldIds = new int[fieldModels.size() + 5];
		for (int i = 0; i < fieldModels.size(); i++) {
			fieldIds[i] = fieldModels.get(i).getParam();
		}
		fieldIds[fieldModels.size()] = 1;
		fieldIds[fieldModels.size() + 1] = 84;
		fieldIds[fieldModels.size() + 2] = 106;
		fieldIds[fieldModels.size() + 3] = 107;
		fieldIds[fieldModels.size() + 4] = 1065;
		return fieldIds;
	}

	private long getRequestDelay() {
		// Adds DataModule.G_DELAY_REQ_TIME for before-loads or an empty list, otherwise no delay.
		return loadType == LOAD_BEFORE || items.size() == 0 ? DataModule.G_DELAY_REQ_TIME : 0;
	}

	private Observable<List<GoodsListItem>> parseSortResponse(HttpRequest httpRequest) throws Exception {
		byte[] bytes = httpRequest.getBody();
		try {
			BaseResponse.Base_Response response = BaseResponse.Base_Response.parseFrom(bytes);
			// Result code 0 means detail holds a SortedList_Response; any other code becomes
			// ApiException -1, and a bad protobuf becomes ApiException -200001.
			int errCode = response.result.getCode();
			if (errCode == 0) {
				SortedListResponse.SortedList_Response res = SortedListResponse.SortedList_Response.parseFrom(response.detail.getValue());

				return Observable.just(toGoodsList(res));
			} else {
				String errMsg = "req err:" + errCode;
				return Observable.error(new ApiException(-1, errMsg));
			}
		} catch (InvalidProtocolBufferNanoException e) {
			e.printStackTrace();
			String errorMsg = "pb err:" + e.getMessage();
			return Observable.error(new ApiException(-200001, errorMsg));
		}
	}

	private List<GoodsListItem> toGoodsList(SortedListResponse.SortedList_Response response) {
		int sz = response.valueList.length;
		List<GoodsListItem> list = new ArrayList<>(sz);
		Goods goods;
		for (int i = 0; i < sz; ++i) {
			goods = new Goods(response.valueList[i].getGoodsId());
			goods.setExchange(response.valueList[i].getExchange());
			goods.setCategory(response.valueList[i].getCategory());
			for (int j = 0; j < response.requestParams.fieldsId.length; ++j) {
				// Each fieldValue[j] is paired with fieldsId[j] from the echoed request parameters
				// by index.
				goods.setValue(response.requestParams.fieldsId[j], response.valueList[i].fieldValue[j]);
			}
			list.add(new GoodsListItem(goods, fieldModels));
		}
		return list;
	}

	private boolean shouldDeliver(List list) throws Exception {
		// Returning false filters the list out, so the observer gets no onNext for that load.
		if (hasCache != 0 && filterLocked != 0) {
			if (loadType == LOAD_BEFORE || loadType == LOAD_AFTER) {
				return false;
			}
		}
		return true;
	}

	private Observable processList(List list) throws Exception {
		return Observable.just(applyListResult(list));
	}

	public void setRankField(int rankField) {
		this.rankField = rankField;
		// Also resets sorting to this field in descending order; the column order from
		// initFieldModels is left as it is.
		sortOrder = 2;
		sortField = rankField;
	}

	private ApiResult applyListResult(List<GoodsListItem> list) {
		ApiResult result;

		result = new ApiResult();
		// A null or empty list yields code -1 and leaves items untouched.
		if (list == null || list.size() <= 0) {
			result.code = -1;
		} else {
			if (loadType == LOAD_REFRESH) {
				items.clear();
				insertCurrentGoods();
				items.addAll(list);
			} else if (loadType == LOAD_MORE) {
				items.addAll(list);
			} else if (loadType == LOAD_BEFORE || loadType == LOAD_AFTER) {

				for (int i = 0; i < list.size(); i++) {
					// The +1 skips the pinned row, e.g. startPosition 4 writes list[0] at index 5;
					// rows past the current end are dropped, so these loads never grow the list.
					int newPosition = startPosition + i + 1;
					if (newPosition < items.size()) {
						items.set(newPosition, list.get(i));
					}
				}
			}
			adapter.notifyDataSetChanged();

			// 判断结果
			if (loadType == LOAD_BEFORE || loadType == LOAD_AFTER) {
				result.code = 0;
			} else {
				// Code 101 means a refresh or more page came back short, e.g. 12 rows when
				// limitSize is 20.
				if (list.size() < limitSize) {
					result.code = 101;
				} else {
					result.code = 0;
				}
			}
		}
		return result;
	}


	/**
	 * Replaces the pinned row with the freshly loaded goods and always reports code 0.
	 */
	private Observable onGoodsLoaded(Goods goods) throws Exception {
		this.goodsReceive = goods;
		insertCurrentGoods();

		ApiResult result = new ApiResult();
		result.code = 0;
		return Observable.just(result);
	}

	public void loadList(Observer<ApiResult> observer) {
		String tag = AppContextHolder.generateTag();
		// The chain parses, filters, delays, then merges on the main thread, so items and the
		// adapter change only there; the delay is computed when loadList is called, not when the
		// response arrives.
		requestWithTag(buildSortRequest(), tag)
				.flatMap((Function<HttpRequest, ObservableSource<List<GoodsListItem>>>) httpRequest -> parseSortResponse(httpRequest))
				.filter(new Predicate<List<GoodsListItem>>() {
					@Override
					public boolean test(List<GoodsListItem> goodsList) throws Exception {
						return shouldDeliver(goodsList);
					}
				})
				.delay(getRequestDelay(), TimeUnit.MILLISECONDS)
				.observeOn(AndroidSchedulers.mainThread())
				.flatMap(new Function<List<GoodsListItem>, ObservableSource<ApiResult>>() {
					@Override
					public ObservableSource<ApiResult> apply(List<GoodsListItem> list) throws Exception {
						return processList(list);
					}
				})
				.subscribe(observer);
	}

	///==Goods LOAD


	private HttpRequest buildGoodsRequest() {
		// Asks for this one goods id with limit 1 and the same field ids as the list, so the
		// pinned row has the same columns.
		int[] arr = new int[]{goodsReceive.getGoodsId()};

		SortedListRequest.SortedList_Request request = new SortRequestBuilder()
				.setGoodsIds(arr)
				.setFieldIds(buildFieldIds())
				.setBeginPosition(0)
				.setLimitSize(1)
				.create();
		HttpRequest httpRequest = new HttpRequest();
		httpRequest.setProtobufBody(request);
		httpRequest.applyConfig(ProtocolIDs.Normal.SORT_LIST);
		httpRequest.setContentType("application/x-protobuf-v3");
		return httpRequest;
	}

	public void loadGoods(Observer<ApiResult> observer) {
		String tag = AppContextHolder.generateTag();
		requestWithTag(buildGoodsRequest(), tag)
				.flatMap(new Function<HttpRequest, ObservableSource<Goods>>() {
					@Override
					public ObservableSource<Goods> apply(HttpRequest httpRequest) throws Exception {
						byte[] bytes = httpRequest.getBody();
						try {
							BaseResponse.Base_Response response = BaseResponse.Base_Response.parseFrom(bytes);
							int errCode = response.result.getCode();
							if (errCode == 0) {
								SortedListResponse.SortedList_Response res = SortedListResponse.SortedList_Response.parseFrom(response.detail.getValue());

								// Only the first value is read. A response with an empty valueList
								// throws here, outside the InvalidProtocolBufferNanoException catch.
								Goods goods = new Goods(res.valueList[0].getGoodsId());
								goods.setExchange(res.valueList[0].getExchange());
								goods.setCategory(res.valueList[0].getCategory());
								for (int j = 0; j < res.requestParams.fieldsId.length; ++j) {
									goods.setValue(res.requestParams.fieldsId[j], res.valueList[0].fieldValue[j]);
								}

								return Observable.just(goods);
							} else {
								String errMsg = "req err:" + errCode;
								return Observable.error(new ApiException(-1, errMsg));
							}
						} catch (InvalidProtocolBufferNanoException e) {
							e.printStackTrace();
							String errorMsg = "pb err:" + e.getMessage();
							return Observable.error(new ApiException(-200001, errorMsg));
						}
					}
				})
				.observeOn(AndroidSchedulers.mainThread())
				.flatMap(new Function<Goods, ObservableSource<ApiResult>>() {
					@Override
					public ObservableSource<ApiResult> apply(Goods goods) throws Exception {
						return onGoodsLoaded(goods);
					}
				})
				.subscribe(observer);
	}

	/**
	 * Rebuilds both lists from scratch. It loads keys for 11, moves the rankField column to index
	 * 2, then removes CPX params when the permission is missing. fieldNames is filled last, so
	 * each name's index matches its model's index.
	 */
	public void initFieldModels() {
		fieldNames.clear();
		fieldModels.clear();
		String[] modelsFields = cn.galvizo.acg.act.market.listmore.FieldKeyHelper.getFieldKeys(11);
		fieldModels.addAll(cn.galvizo.acg.act.market.listmore.FieldKeyHelper.toFieldModels(Arrays.asList(modelsFields)));

		ListMoreHelper.moveFieldToIndex(fieldModels, rankField, 2);

		if (!AccessManager.getInstance().hasPermission(AccessManager.authorityCodes.get("CPX"))) {
			Iterator<FieldModel> iterator = fieldModels.iterator();
			while (iterator.hasNext()) {
				FieldModel fieldModel = iterator.next();
				int param = fieldModel.getParam();
				if (DataUtils.isCpxParam(param)) {
					iterator.remove();
				}
			}
		}

		for (int i = 0; i < fieldModels.size(); i++) {
			fieldNames.add(fieldModels.get(i).getName());
		}
	}

	public void resetLoadType() {
		// Lets loadBefore and loadAfter run again.
		loadType = LOAD_INIT;
	}

	public void setHasCache(int hasCache) {
		this.hasCache = hasCache;
	}

	public void setSortFieldId(int fieldId) {
		// Stored only; the new sort takes effect on the next request.
		sortField = fieldId;
	}

	public void setSortOrderValue(int sortOrder) {
		this.sortOrder = sortOrder;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public void setTabIndex(int position) {
		if(sortTab.get() != position) {
			sortTab.set(position);
		}
	}

	public void setFilterLocked(int filterLocked) {
		this.filterLocked = filterLocked;
	}

	public SectorStockViewModel(Bundle bundle) {
		super(bundle);
	}
}
