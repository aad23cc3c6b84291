/*
 * Fetches one sorted page of AH stocks and publishes it to a bound list. loadSortedList builds a
 * request covering two class types with the caller's sort field and direction, and parses the
 * wrapped protobuf reply into Goods. It then waits for getRefreshDelay and, on the main thread,
 * replaces goodsItems in saveItems; AhAdapter displays that list. initData must run first, since
 * getRefreshDelay and saveItems both use goodsItems.
 */
package cn.galvizo.acg.act.market.business.hk.ah;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import cn.galvizo.acg.data.DataModule;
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
import java.util.List;
import java.util.concurrent.TimeUnit;

import nano.BaseResponse;
import nano.SortRequestBuilder;
import nano.SortedListRequest;
import nano.SortedListResponse;

public class AhListViewModel extends BaseViewModel {

	/**
	 * Fields returned for each goods, in this order. AhPage reads 121, -5 and -11 from them when
	 * it opens a quote.
	 */
	private static final int[] SORT_FIELD_IDS = {
			0,
			6,
			84,
			85,
			124,
			121,
			-5,
			-11,
			-6,
			-7,
			-8,
			107,
	};

	public ObservableField<AhAdapter> adapter;  //股票列表适配器绑定
	public ObservableArrayList<ExpandableGoodsItem> goodsItems;  //股票列表数据

	@Override
	public void initData() {
		goodsItems = new ObservableArrayList<>();
		adapter = new ObservableField<>(new AhAdapter(goodsItems));
	}

	/**
	 * The delay applies only to the first load: with an empty list it waits
	 * DataModule.G_DELAY_REQ_TIME ms, and otherwise 0. The value is read when loadSortedList
	 * builds the chain, not when the reply arrives.
	 */
	private long getRefreshDelay() {
		long delay = 0;
		if (goodsItems.size() == 0) {
			delay = DataModule.G_DELAY_REQ_TIME;
		}
		return delay;
	}

	/**
	 * A new request is built on each call because the sort field and direction change with the
	 * header the user taps. fieldId is passed as the sort field and type as the second sort
	 * option.
	 */
	private HttpRequest buildSortRequest(int type, int fieldId) {
		SortedListRequest.SortedList_Request.ClassTypeList.ClassType classTypeSh = new SortedListRequest.SortedList_Request.ClassTypeList.ClassType();
		classTypeSh.setExchange(0);
		classTypeSh.setCategory(524288L);
		SortedListRequest.SortedList_Request.ClassTypeList.ClassType classTypeSz = new SortedListRequest.SortedList_Request.ClassTypeList.ClassType();
		classTypeSz.setExchange(1);
		classTypeSz.setCategory(268435456L);
		// Both class types go into one request, so a single list of up to 20 goods, ranked
		// together, covers both exchange 0 and exchange 1.
		SortedListRequest.SortedList_Request.ClassTypeList.ClassType[] classTypeList = new SortedListRequest.SortedList_Request.ClassTypeList.ClassType[]{
				classTypeSh,
				classTypeSz,
		};

		SortedListRequest.SortedList_Request request = new SortRequestBuilder()
				.setClassType(classTypeList)
				.setFieldIds(SORT_FIELD_IDS)
				.setSortOptions(fieldId, type)
				.setBeginPosition(0)
				.setLimitSize(20)
				.create();

		HttpRequest netRequest = new HttpRequest();
		netRequest.setProtobufBody(request);
		netRequest.applyConfig(ProtocolIDs.Normal.SORT_LIST);
		netRequest.setContentType("application/x-protobuf-v3");

		return netRequest;
	}

	/**
	 * 保存的股票列表
	 */
	private Observable saveItems(List<ExpandableGoodsItem> item) throws Exception {
		// Replaces the whole list, so each load shows only the newest page.
		goodsItems.clear();
		goodsItems.addAll(item);
		ApiResult result = new ApiResult();
		result.code = 0;
		return Observable.just(result);
	}


	/**
	 * 请求排序分页列表数据
	 */
	public void loadSortedList(Observer<ApiResult> callback, int type, int fieldId) {
		String tag = AppContextHolder.getRequestTag();
		requestWithTag(buildSortRequest(type, fieldId), tag)
				.flatMap(x -> {
					SortedListResponse.SortedList_Response response = null;
					List<ExpandableGoodsItem> items = new ArrayList<>();
					HttpRequest resp = x;
					byte[] b = resp.getBody();

					try {
						BaseResponse.Base_Response respond = BaseResponse.Base_Response.parseFrom(b);
						// A non-zero result code becomes ApiException -1, and any parse failure
						// becomes -200001; both are delivered to onError.
						int result = respond.result.getCode();
						if (result != 0) {
							return Observable.error(new ApiException(-1, "ResponseError:" + result));
						}

						response = SortedListResponse.SortedList_Response.parseFrom(respond.detail.getValue());
						for (int i = 0; i < response.valueList.length; i++) {
							Goods g = new Goods(response.valueList[i].getGoodsId());
							g.setExchange(response.valueList[i].getExchange());
							g.setCategory(response.valueList[i].getCategory());
							for (int j = 0; j < response.requestParams.fieldsId.length; j++) {
								// Each field value pairs with the echoed fieldsId at the same
								// index.
								g.setValue(response.requestParams.fieldsId[j], response.valueList[i].fieldValue[j]);
							}
							ExpandableGoodsItem item = new ExpandableGoodsItem();
							item.setGoods(g);
							items.add(item);
						}
					} catch (Exception e) {
						e.printStackTrace();
						return Observable.error(new ApiException(-200001, "DataFormatError:" + e.getMessage()));
					}
					return Observable.just(items);
				})
				.delay(getRefreshDelay(), TimeUnit.MILLISECONDS)
				.observeOn(AndroidSchedulers.mainThread())
				.flatMap(x -> saveItems((List) x))
				.subscribe(callback);
	}

}
