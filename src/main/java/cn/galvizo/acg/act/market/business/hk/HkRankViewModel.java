/*
 * Loads the data for a market rank screen: one cached protobuf request asks for four ranked tabs
 * plus a fixed index header row, the reply is unpacked into Goods, and the results are pushed into
 * bound observable lists. loadRank chains these steps in order: the request, parsing, a fixed
 * delay, a switch to the main thread, and then refreshSections. refreshSections replaces the
 * sections and restores each section's expanded state by matching titles. initData must run before
 * loadRank, because refreshSections uses headerGoods, sections and adapter, and only initData
 * creates them.
 */
package cn.galvizo.acg.act.market.business.hk;

import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import app.market.sort.ListMoreHelper;

import cn.galvizo.acg.data.DataModule;
import cn.galvizo.acg.data.market.ResponseData;
import cn.galvizo.acg.data.protocol.ProtocolIDs;
import cn.galvizo.acg.share.model.ExpandableGoodsItem;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiException;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import nano.BaseResponse;
import nano.RankListRequest;
import nano.RankListResponse;
import nano.RankRequestBuilder;
import nano.SortedListRequest;
import nano.SortedListResponse;

public class HkRankViewModel extends BaseViewModel {

	/**
	 * Each title is sent as a template name and returned in the reply, where fillRankData and
	 * refreshSections use it to build and match sections; the order here also sets request slots 0
	 * to 3.
	 */
	public static final String[] TAB_TITLES = {"主板涨幅榜", "AH股", "沪股通", "深股通"};

	/**
	 * Built once by buildRankRequest and then reused for every later load, since the request body
	 * never changes.
	 */
	private HttpRequest netRequest;

	public ObservableArrayList<ExpandableGoodsItem> sections;  //股票列表数据
	public ObservableArrayList<Goods> headerGoods;
	public ObservableField<HKAdapter> adapter;  //股票列表适配器绑定

	/**
	 * Field ids requested for every template; the reply lists each goods' values in this same
	 * order.
	 */
	private static final int[] FIELD_IDS = {
			0,
			1,
			6,
			84,
			85,
			107,
	};

	/**
	 * Goods ids for the header row; the index template asks for exactly this many entries, so all
	 * of them come back.
	 */
	private static final int[] INDEX_GOODS_IDS = {
			5500001,
			5500020,
			5500021,
	};

	private HttpRequest buildRankRequest() {
		if (netRequest == null) {
			// One slot per tab plus one slot for the index header, so there are five requests with
			// the current four titles.
			RankListRequest.RankList_Request.Request[] rankRequests = new RankListRequest.RankList_Request.Request[TAB_TITLES.length + 1];

			//主板
			SortedListRequest.SortedList_Request.ClassTypeList.ClassType[] classType = ListMoreHelper.buildSingleClassType(5, 1L);
			// Each tab template asks for the first 8 goods of one class type, sorted on field 85.
			rankRequests[0] = new RankRequestBuilder()
					.setTemplateName(TAB_TITLES[0])
					.setClassType(classType)
					.setFieldsId(FIELD_IDS)
					.setSortOptions(85, false)
					.setBeginPositionAndSize(0, 8)
					.create();

			//AH股
			classType = ListMoreHelper.buildSingleClassType(5, 4L);
			rankRequests[1] = new RankRequestBuilder()
					.setTemplateName(TAB_TITLES[1])
					.setClassType(classType)
					.setFieldsId(FIELD_IDS)
					.setSortOptions(85, false)
					.setBeginPositionAndSize(0, 8)
					.create();

			//沪股通
			classType = ListMoreHelper.buildSingleClassType(0, 262144L);
			rankRequests[2] = new RankRequestBuilder()
					.setTemplateName(TAB_TITLES[2])
					.setClassType(classType)
					.setFieldsId(FIELD_IDS)
					.setSortOptions(85, false)
					.setBeginPositionAndSize(0, 8)
					.create();

			//深股通
			classType = ListMoreHelper.buildSingleClassType(1, 134217728L);
			rankRequests[3] = new RankRequestBuilder()
					.setTemplateName(TAB_TITLES[3])
					.setClassType(classType)
					.setFieldsId(FIELD_IDS)
					.setSortOptions(85, false)
					.setBeginPositionAndSize(0, 8)
					.create();

			//指数头部
			rankRequests[4] = new RankRequestBuilder()
					.setTemplateName("指数")
					.setCustomGoodsIds(INDEX_GOODS_IDS)
					.setFieldsId(FIELD_IDS)
					.setBeginPositionAndSize(0, INDEX_GOODS_IDS.length)
					.create();

			RankListRequest.RankList_Request rankRequest = new RankListRequest.RankList_Request();
			rankRequest.rankListRequest = rankRequests;

			netRequest = new HttpRequest();
			netRequest.applyConfig(ProtocolIDs.Normal.RANK_LIST);
			netRequest.setProtobufBody(rankRequest);
			netRequest.setContentType("application/x-protobuf-v3");
		}

		return netRequest;
	}

	/**
	 * 填充构建的列表
	 */
	private void fillRankData(RankListResponse.RankList_Response.Response[] rankResponse, ResponseData responseData) {
		List<Goods> list = null;
		SortedListResponse.SortedList_Response response = null;
		// Each template reply becomes a list of Goods and is then routed: the index template fills
		// the header list, and every other template becomes one section.
		for (RankListResponse.RankList_Response.Response r : rankResponse) {
			list = new ArrayList<>();
			response = r.templateRankResponse;
			for (SortedListResponse.SortedList_Response.ValueData t : response.valueList) {
				Goods g = new Goods(t.getGoodsId());
				g.setExchange(t.getExchange());
				g.setCategory(t.getCategory());
				for (int i = 0; i < response.requestParams.fieldsId.length; i++) {
					// Values are matched by position: the fieldsId echoed in the reply gives the
					// id, and fieldValue at the same index gives the value. For example, with
					// FIELD_IDS, fieldValue[2] is stored under id 6.
					g.setValue(response.requestParams.fieldsId[i], t.fieldValue[i]);
				}
				list.add(g);
			}
			String templateName = r.getTemplateName();
			// A reply with no template name ends the loop, so any replies after it in the array
			// are not added.
			if (TextUtils.isEmpty(templateName)) {
				break;
			} else if ("指数".equals(templateName)) {
				responseData.headerList.addAll(list);
			} else {
				// The sub-items are the goods rows (type 1) followed by one footer (type 3) that
				// carries the template name, so 8 goods give 9 sub-items under one type-0 section.
				List<ExpandableGoodsItem> firstLevel = new ArrayList<>();
				for (int i = 0; i < list.size(); i++) {
					ExpandableGoodsItem item = new ExpandableGoodsItem();
					item.setItemType(1);
					item.setGoods(list.get(i));
					firstLevel.add(item);
				}

				//底部
				ExpandableGoodsItem subFooterItem = new ExpandableGoodsItem();
				subFooterItem.setItemType(3);
				subFooterItem.setTitle(templateName);
				firstLevel.add(subFooterItem);

				//数组
				ExpandableGoodsItem item = new ExpandableGoodsItem();
				item.setItemType(0);
				item.setTitle(templateName);
				item.setSubItems(firstLevel);
				responseData.list.add(item);
			}
		}
	}

	/**
	 * 解析返回的响应数据，转化为列表数据
	 */
	private Observable parseRankResponse(HttpRequest response) throws Exception {
		ResponseData responseData = new ResponseData();
		byte[] b = response.getBody();
		try {
			// The body is a wrapper whose result code is checked before the inner rank reply is
			// parsed from its detail bytes.
			BaseResponse.Base_Response respond = BaseResponse.Base_Response.parseFrom(b);
			int result = respond.result.getCode();
			// Failures are returned as Observable.error instead of being thrown, so they reach the
			// observer's onError. A non-zero code gives ApiException -1, and a parse or fill
			// failure gives -200001.
			if (result != 0) {
				return Observable.error(new ApiException(-1, "ResponseError:" + result));
			}

			RankListResponse.RankList_Response rankResponse = RankListResponse.RankList_Response.parseFrom(respond.detail.getValue());

			fillRankData(rankResponse.rankListResponse, responseData);
		} catch (Exception e) {
			e.printStackTrace();

			return Observable.error(new ApiException(-200001, "DataFormatError:" + e.getMessage()));
		}

		return Observable.just(responseData);
	}

	/**
	 * 接收到对列表数据并应用于界面显示
	 */
	private Observable applyRankData(final ResponseData data) throws Exception {

		refreshSections(data);

		// Code 0 tells the observer that the lists have been refreshed.
		ApiResult result = new ApiResult();
		result.code = 0;
		return Observable.just(result);
	}

	/**
	 * 根据返回的列表数据刷新界面
	 *
	 * @param data 返回数据包装类
	 */
	private void refreshSections(ResponseData data) {
		headerGoods.clear();
		headerGoods.addAll(data.headerList);

		//如果已经展开，则标记下
		HashMap<String, Boolean> hasExpanded = new HashMap<>();
		for (int i = 0; i < sections.size(); i++) {
			ExpandableGoodsItem stockSection = sections.get(i);
			if (stockSection.getItemType() == 0 && stockSection.isExpanded()) {
				hasExpanded.put(stockSection.getTitle(), true);
			}
		}

		sections.clear();
		sections.addAll(data.list);

		//还原展开状态
		for (int i = 0; i < sections.size(); i++) {
			ExpandableGoodsItem stockSection = sections.get(i);
			if (stockSection.getItemType() == 0) {
				if (hasExpanded.get(stockSection.getTitle()) != null
						&& hasExpanded.get(stockSection.getTitle())) {
					// The adapter position is offset by its header count, because sections come
					// after any adapter headers.
					adapter.get().expand(i + adapter.get().getHeaderLayoutCount(), false);
				} else {
					adapter.get().collapse(i + adapter.get().getHeaderLayoutCount(), false);
				}

			}

		}

	}

	public void loadRank(Observer<ApiResult> observer) {
		String tag = AppContextHolder.getRequestTag();
		// Parsing happens before the delay. observeOn then runs applyRankData on the main thread,
		// because it changes lists that are bound to views.
		requestWithTag(buildRankRequest(), tag)
				.flatMap(x -> parseRankResponse(x))
				.delay(DataModule.G_DELAY_REQ_TIME, TimeUnit.MILLISECONDS)
				.observeOn(AndroidSchedulers.mainThread())
				.flatMap(x -> applyRankData((ResponseData) x))
				.subscribe(observer);
	}

	@Override
	public void initData() {
		// Creates one empty, expanded section per tab, so the screen has its sections before the
		// first reply and refreshSections keeps them expanded.
		headerGoods = new ObservableArrayList<>();
		sections = new ObservableArrayList<>();
		for (String tabTitle : TAB_TITLES) {
			ExpandableGoodsItem item = new ExpandableGoodsItem();
			item.setItemType(0);
			item.setTitle(tabTitle);
			item.setExpanded(true);
			item.setSubItems(new ArrayList<>());
			sections.add(item);
		}
		adapter = new ObservableField<>(new HKAdapter(sections));
	}


}
