/*
 * Holds the state of the sector category list and loads it through protobuf sorted-list requests.
 * Each load sets loadMode: 0 loads from the top, 1 appends the next page, 2 is auto-refresh and 3
 * is the scroll-idle refresh of the visible rows. The mode decides the request's range; the
 * response is parsed into GoodsListItem rows, which are merged into goodsList on the main thread
 * with an ApiResult code. loadIfNeeded and loadAroundPosition do nothing unless loadMode is -1, so
 * callers must call resetLoadMode when a load ends; loadMore, refresh and reload cancel the
 * requests under the view-model tag and start at once.
 */
package cn.galvizo.acg.act.market.business.sector.category;

import android.os.Bundle;
import android.widget.AbsListView;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableInt;

import app.market.sort.ListMoreHelper;

import cn.galvizo.acg.act.market.listmore.FieldKeyHelper;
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
import com.google.protobuf.nano.MessageNano;

import io.reactivex.Observable;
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
import nano.SortedListRequest;
import nano.SortedListResponse;

/**
 * 【市场】-【板块】-【二级页面】
 */
public class SectorCategoryViewModel extends BaseViewModel {
	/**
	 * setRankField also makes it the sort param in descending order, and initFields passes it to
	 * ListMoreHelper.moveFieldToIndex.
	 */
	public int rankField;
	/**
	 * Sent in every request; 7 when there is no bundle, otherwise the bundle's value.
	 */
	public long category;
	public ObservableArrayList<GoodsListItem> goodsList;
	public SectorCategoryAdapter adapter;
	public ObservableInt alignSide;
	private ArrayList<String> fieldNames;
	/**
	 * 表格字段fields
	 */
	private ArrayList<FieldModel> fields;

	/**
	 * 字段序号，对应排序字段
	 */
	private int sortParam;

	/**
	 * 排序状态：1为升序，默认为2
	 */
	private int sortOrder = 2;

	/**
	 * 加载模式：-1空闲，0刷新，1加载更多，2自动刷新可见区域，3滚动停止后刷新可见区域
	 */
	private int loadMode = -1;
	/**
	 * Start index of the latest request; buildResult uses it to put partial-refresh rows back at
	 * their places.
	 */
	private int beginPosition;

	/**
	 * 当前滚动状态
	 */
	private int scrollState = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;
	/**
	 * Rows requested: 20 for modes 0 and 1, the visible span for modes 2 and 3. buildResult
	 * compares the rows returned with it to decide on code 101.
	 */
	private int pageSize = 20;

	/**
	 * 横向滚动偏移
	 */
	private int horizontalOffset = 0;

	private int firstVisiblePosition;
	/**
	 * Starts at pageSize, so a partial refresh before any scroll asks for rows 0 to 20, that is 21
	 * rows.
	 */
	private int lastVisiblePosition = pageSize;

	public SectorCategoryViewModel(Bundle bundle) {
		super(bundle);
	}

	public void setRankField(int rankField) {
		this.rankField = rankField;
		this.sortOrder = 2;
		this.sortParam = rankField;
	}

	/**
	 * 组合字段id值
	 *
	 * @return
	 */
	private int[] buildFieldIds() {
		// Holds the table fields' params followed by seven fixed ids; for example, 12 fields give
		// a 19-entry array with the fixed ids at indexes 12 to 18.
		int[] fieldIds = new int[fields.size() + 7];
		for (int i = 0; i < fields.size(); ++i) {
			fieldIds[i] = fields.get(i).getParam();
		}

		//在表格字段之后追加固定字段
		fieldIds[fields.size()] = 1;
		fieldIds[fields.size() + 1] = 84;
		fieldIds[fields.size() + 2] = 106;
		fieldIds[fields.size() + 3] = 107;
		fieldIds[fields.size() + 4] = 1065;
		fieldIds[fields.size() + 5] = -1;
		fieldIds[fields.size() + 6] = -3;
		return fieldIds;
	}

	public void loadIfNeeded(Observer observer) {
		// Auto-refresh runs only when idle and not scrolling, so it never cuts off a user-started
		// load.
		if (loadMode == -1 && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			loadMode = 2;
			requestData(observer);
		}
	}

	public void loadMore(Observer observer) {
		cancelRequestsByVmTag();
		loadMode = 1;
		requestData(observer);
	}

	public void refresh(Observer observer) {
		cancelRequestsByVmTag();
		loadMode = 0;
		// refresh empties the rows before requesting, while reload keeps the old rows until
		// buildResult replaces them.
		goodsList.clear();
		adapter.notifyDataSetChanged();
		requestData(observer);
	}

	public void loadAroundPosition(Observer observer) {
		if (loadMode == -1) {
			loadMode = 3;
			requestData(observer);
		}
	}

	public void reload(Observer observer) {
		cancelRequestsByVmTag();
		loadMode = 0;
		requestData(observer);
	}

	/**
	 * 根据分类选项和状态生成表格数据请求的Option
	 *
	 * @return 表格数据请求Option
	 */
	public RequestOption buildOption() {
		SortedListRequest.SortedList_Request.ClassTypeList system = new SortedListRequest.SortedList_Request.ClassTypeList();
		SortedListRequest.SortedList_Request.ClassTypeList.ClassType[] systems = new SortedListRequest.SortedList_Request.ClassTypeList.ClassType[1];
		SortedListRequest.SortedList_Request.ClassTypeList.ClassType systemType = new SortedListRequest.SortedList_Request.ClassTypeList.ClassType();
		systemType.setExchange(2);

		systemType.setCategory(category);
		systems[0] = systemType;
		system.exchangeCategory = systems;
		// The category filter is serialized here and parsed back in buildRequest.
		byte[] extra = MessageNano.toByteArray(system);

		// sortOrder 1 means ascending; any other value, including the default 2, is descending.
		RequestOption.RequestSort sort = new RequestOption.RequestSort(sortParam, sortOrder == 1);
		return new RequestOption(10, 1, extra, 0, null, sort);
	}

	public ArrayList<FieldModel> getFields() {
		return fields;
	}

	public ArrayList<String> getFieldNames() {
		return fieldNames;
	}

	public List<FieldModel> getFieldList() {
		return fields;
	}

	public int getRankField() {
		return rankField;
	}

	public int getSortParam() {
		return sortParam;
	}

	public int getSortOrder() {
		return sortOrder;
	}

	public void requestData(Observer observer) {
		String tcId = AppContextHolder.getTcId();
		requestWithTag(buildRequest(), tcId)
				.flatMap(new Function<HttpRequest, Observable<List<GoodsListItem>>>() {
					@Override
					public Observable<List<GoodsListItem>> apply(HttpRequest request) throws Exception {
						return parseResponse(request);
					}
				})
				.filter(new Predicate<List<GoodsListItem>>() {
					@Override
					public boolean test(List<GoodsListItem> items) throws Exception {
						//滑动过程中不刷新可见区域数据
						if (scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE && horizontalOffset != 0) {
							if (loadMode == 2 || loadMode == 3) {
								return false;
							}
						}

						return true;
					}
				})
				.delay(loadDelay(), TimeUnit.MILLISECONDS)
				.observeOn(AndroidSchedulers.mainThread())
				.flatMap(new Function<List<GoodsListItem>, Observable<ApiResult>>() {
					@Override
					public Observable<ApiResult> apply(List<GoodsListItem> items) throws Exception {
						return mapToResult(items);
					}
				})
				.subscribe(observer);
	}

	/**
	 * 根据当前的加载模式选定加载的延时时间
	 *
	 * @return
	 */
	private long loadDelay() {
		if (loadMode == 2 || goodsList.size() == 0) {
			return 500;
		} else {
			return 0;
		}
	}

	/**
	 * 组合表格数据请求，根据加载模式设定请求范围
	 *
	 * @return 表格数据请求
	 */
	private HttpRequest buildRequest() {
		RequestOption option = buildOption();
		SortedListRequest.SortedList_Request request = new SortedListRequest.SortedList_Request();
		request.fieldsId = buildFieldIds();

		// When the sort field equals -99999, the request carries no sort options.
		if (option.sort.sortField != -99999) {
			SortedListRequest.SortedList_Request.SortOptions sort = new SortedListRequest.SortedList_Request.SortOptions();
			sort.setSortField(option.sort.sortField);
			sort.setSortAsce(option.sort.ascending);
			request.sortOption = sort;
		}

		// For example, mode 1 with 60 rows asks for 20 rows from 60; mode 3 with rows 40 to 52
		// visible asks for 13 rows from 40.
		if (loadMode == 0) {
			beginPosition = 0;
			pageSize = 20;
		}

		if (loadMode == 1) {
			beginPosition = goodsList.size();
			pageSize = 20;
		}

		if (loadMode == 2 || loadMode == 3) {
			beginPosition = firstVisiblePosition;
			pageSize = lastVisiblePosition - firstVisiblePosition + 1;
		}

		request.setBeginPosition(beginPosition);
		request.setLimitSize(pageSize);

		SortedListRequest.SortedList_Request.ClassTypeList system = null;
		try {
			// If the category bytes fail to parse, the request is sent without the category
			// filter.
			system = SortedListRequest.SortedList_Request.ClassTypeList.parseFrom(option.extraData);
		} catch (InvalidProtocolBufferNanoException e) {
			e.printStackTrace();
		}
		if (system != null) {
			request.setSystem(system);
		}

		HttpRequest httpRequest = new HttpRequest<>();
		httpRequest.setProtobufBody(request);
		httpRequest.applyConfig(ProtocolIDs.Normal.SORT_LIST);
		httpRequest.setContentType("application/x-protobuf-v3");
		return httpRequest;
	}

	private List<GoodsListItem> parseGoods(SortedListResponse.SortedList_Response response) {
		int size = response.valueList.length;
		List<GoodsListItem> items = new ArrayList<GoodsListItem>(size);
		for (int i = 0; i < size; ++i) {
			Goods g = new Goods(response.valueList[i].getGoodsId());
			g.setExchange(response.valueList[i].getExchange());
			g.setCategory(response.valueList[i].getCategory());

			//利用返回请求对象中的字段id填充字段值

			for (int j = 0; j < response.requestParams.fieldsId.length; ++j) {
				int fieldId = response.requestParams.fieldsId[j];
				g.setValue(fieldId, response.valueList[i].fieldValue[j]);
			}

			items.add(new GoodsListItem(g, fields));
		}

		return items;
	}

	private Observable<List<GoodsListItem>> parseResponse(HttpRequest httpRequest) throws Exception {
		byte[] data = httpRequest.getBody();
		try {
			//解析头信息
			BaseResponse.Base_Response baseResp = BaseResponse.Base_Response.parseFrom(data);
			// A nonzero result code becomes an ApiException with code -1, and a parse failure one
			// with -200001; both reach the observer's onError.
			int reckon = baseResp.result.getCode();
			if (reckon == 0) {
				SortedListResponse.SortedList_Response response = SortedListResponse.SortedList_Response.parseFrom(
						baseResp.detail.getValue()
				);
				return Observable.just(parseGoods(response));
			} else {
				ApiException exception = new ApiException(-1, "req err:" + reckon);
				return Observable.error(exception);
			}
		} catch (InvalidProtocolBufferNanoException e) {
			e.printStackTrace();
			ApiException exception = new ApiException(-200001, "pb err:" + e.getMessage());
			return Observable.error(exception);
		}
	}

	private ApiResult buildResult(List<GoodsListItem> data) {
		ApiResult result = new ApiResult();
		if (data != null) {
			if (data.size() > 0) {
				// An empty result leaves goodsList unchanged, even on a reload. Mode 0 replaces
				// all rows and mode 1 appends. Modes 2 and 3 overwrite rows in place from
				// beginPosition and skip any past the end: begin 40 with 13 rows on a 45-row list
				// updates only rows 40 to 44.
				if (loadMode == 0) {
					goodsList.clear();
					goodsList.addAll(data);
				} else if (loadMode == 1) {
					goodsList.addAll(data);
				} else if (loadMode == 2 || loadMode == 3) {
					for (int i = 0; i < data.size(); ++i) {
						int position = beginPosition + i;
						if (position < goodsList.size()) {
							goodsList.set(position, data.get(i));
						}
					}
				}

				adapter.notifyDataSetChanged();
			}

			//如果是加载局部，则不判断无更多
			if (loadMode == 2 || loadMode == 3) {
				result.code = 0;
			} else {
				if (data.size() < pageSize) {
					result.code = 101;
				} else {
					result.code = 0;
				}
			}
		} else {
			result.code = -1;
		}
		return result;
	}

	private Observable mapToResult(List<GoodsListItem> data) throws Exception {
		return Observable.just(buildResult(data));
	}

	/**
	 * 将加载模式还原为空闲
	 */
	public void resetLoadMode() {
		loadMode = -1;
	}

	public void initFields() {
		// Both lists are cleared in place, so the references returned by getFields and
		// getFieldNames stay valid.
		fieldNames.clear();
		fields.clear();
		String[] stringArray = FieldKeyHelper.getFieldKeys(10);
		fields.addAll(FieldKeyHelper.toFieldModels(Arrays.asList(stringArray)));
		ListMoreHelper.moveFieldToIndex(fields, rankField, 1);

		//如果没有CPX权限则将CPX相关字段移除。
		if (!AccessManager.getInstance().hasPermission(AccessManager.authorityCodes.get("CPX"))) {
			Iterator<FieldModel> iterator = fields.iterator();
			while (iterator.hasNext()) {
				FieldModel field = iterator.next();
				if (DataUtils.isCpxParam(field.getParam())) {
					iterator.remove();
				}
			}
		}

		//提取字段名
		for (int i = 0; i < fields.size(); ++i) {
			fieldNames.add(fields.get(i).getName());
		}
	}

	public void setScrollState(int scrollState) {
		this.scrollState = scrollState;
	}

	public void setSortParam(int sortParam) {
		this.sortParam = sortParam;
	}

	@Override
	public void initData() {
		// These defaults hold when there is no bundle. With a bundle, a missing category reads as
		// 0 and a missing rank_field keeps 85.
		rankField = 85;
		sortParam = 85;
		category = 7L;

		if (getBundle() != null) {
			category = getBundle().getLong("category");
			rankField = getBundle().getInt("rank_field", rankField);
			sortParam = rankField;
		}

		alignSide = new ObservableInt(2);

		fieldNames = new ArrayList<>();
		fields = new ArrayList<>();
		initFields();

		goodsList = new ObservableArrayList<>();
		// goodsList goes to the adapter by reference, so every change made here reaches it; the
		// width given is a third of the screen width.
		adapter = new SectorCategoryAdapter(goodsList, DataModule.SCREEN_WIDTH / 3);
	}

	public void setSortOrder(int sortOrder) {
		this.sortOrder = sortOrder;
	}

	public void setLastVisiblePosition(int lastVisiblePosition) {
		this.lastVisiblePosition = lastVisiblePosition;
	}

	public void setFirstVisiblePosition(int firstVisiblePosition) {
		this.firstVisiblePosition = firstVisiblePosition;
	}

	public void setAlignSide(int alignSide) {
		if (this.alignSide.get() != alignSide) {
			this.alignSide.set(alignSide);
		}
	}

	public void setHorizontalOffset(int horizontalOffset) {
		this.horizontalOffset = horizontalOffset;
	}
}
