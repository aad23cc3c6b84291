/*
 * Fetches two data sets for the wind gap screen: an up/down statistics diagram and a short sorted
 * list of goods. Each public request method builds a protobuf HttpRequest and sends it with the
 * inherited requestWithTag, using the app token as tag. The Base_Response envelope is parsed on
 * the io scheduler, and the result reaches the observer on the main thread. A nonzero result code
 * or unreadable bytes turn into an ApiException instead of data. The sorted-list reply passes
 * through toGoodsArray, which stores each row's values under the field ids echoed back in the
 * response.
 */
package cn.galvizo.acg.act.market.l2.windgap;

import cn.galvizo.acg.data.protocol.ProtocolIDs;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.http.ApiException;
import cn.galvizo.sky.libs.http.HttpRequest;
import cn.galvizo.sky.libs.device.AppContextHolder;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import nano.BaseResponse.Base_Response;
import nano.SortedListRequest.SortedList_Request;
import nano.SortedListResponse.SortedList_Response;
import nano.UpdownStatisticRequest.UpdownStatistic_Request;
import nano.UpdownStatisticResponse.UpdownStatistic_Response;
import nano.UpdownStatisticResponse.UpdownStatistic_Response.Statistic_Diagram;

public class WindGapRepository extends BaseViewModel
{
	/**
	 * Field ids requested for each row of the sorted list. The sort field 85 is the last entry.
	 */
	private static final int[] fieldIds = {1, 0, 6, 84, 85};

	/**
	 * Maps sorted-list rows to Goods. A null response or a null or empty value list gives an empty
	 * array.
	 */
	private Goods[] toGoodsArray(SortedList_Response resp)
	{
		Goods[] goods = new Goods[0];

		if (resp == null || Util.isEmpty(resp.valueList))
		{
			return goods;
		}

		List<Goods> list = new ArrayList<>(resp.valueList.length);
		SortedList_Response.ValueData[] volist = resp.valueList;
		for (SortedList_Response.ValueData vo : volist)
		{
			Goods goodvo = new Goods(vo.getGoodsId());
			goodvo.setExchange(vo.getExchange());
			goodvo.setCategory(vo.getCategory());

			// Values are matched by position: fieldValue[i] is stored under the echoed
			// fieldsId[i], so each row must carry at least as many values as there are echoed ids.
			for (int i = 0; i < resp.requestParams.fieldsId.length; i++)
			{
				goodvo.setValue(resp.requestParams.fieldsId[i], vo.fieldValue[i]);
			}

			list.add(goodvo);
		}

		// Passing the zero-length array lets toArray allocate a Goods array of the list's size.
		return list.toArray(goods);
	}


	private HttpRequest buildSortedListRequest()
	{
		SortedList_Request req = new SortedList_Request();
		SortedList_Request.ClassTypeList csubj = new SortedList_Request.ClassTypeList();
		// The request is limited to the single exchange and category pair built by
		// buildClassTypes.
		SortedList_Request.ClassTypeList.ClassType[] cArray = buildClassTypes();
		csubj.exchangeCategory = cArray;
		req.setSystem(csubj);

		req.fieldsId = fieldIds;
		//排序参数
		SortedList_Request.SortOptions sortOption = new SortedList_Request.SortOptions();
		// Rows are ordered by field 85, descending.
		sortOption.setSortField(85);
		sortOption.setSortAsce(false);
		req.sortOption = sortOption;

		req.setBeginPosition(0);
		// Starting at position 0 with a limit of 2, at most the top two rows come back.
		req.setLimitSize(2);

		HttpRequest request = new HttpRequest();
		request.applyConfig(ProtocolIDs.Normal.SORT_LIST);
		request.setProtobufBody(req);
		request.setContentType("application/x-protobuf-v3");
		return request;
	}

	/**
	 * Builds a one-element filter with exchange 2 and category 7.
	 */
	private SortedList_Request.ClassTypeList.ClassType[] buildClassTypes()
	{
		SortedList_Request.ClassTypeList.ClassType[] cArray = new SortedList_Request.ClassTypeList.ClassType[1];
		SortedList_Request.ClassTypeList.ClassType c = new SortedList_Request.ClassTypeList.ClassType();
		c.setExchange(2);
		c.setCategory(7L);
		cArray[0] = c;
		return cArray;
	}

	/**
	 * Adapter for flatMap, so the converted array is emitted as a single item.
	 */
	private Observable toGoodsObservable(SortedList_Response resp) throws Exception
	{
		Goods[] gs = toGoodsArray(resp);
		return Observable.just(gs);
	}

	/**
	 * 涨跌统计
	 */
	public void requestUpdownStatistic(Observer<Statistic_Diagram[]> observer)
	{
		// The statistic request is sent with no fields set.
		UpdownStatistic_Request req = new UpdownStatistic_Request();
		HttpRequest request = new HttpRequest();
		request.applyConfig(ProtocolIDs.Depth.UPDOWN_STATISTIC);
		request.setContentType("application/x-protobuf-v3");
		request.setProtobufBody(req);
		// The observer receives only the diagram array taken from outputParam, not the whole
		// response.
		requestWithTag(request, AppContextHolder.getToken())
				.observeOn(Schedulers.io())
				.flatMap(r ->
				{
					try
					{
						Base_Response base = Base_Response.parseFrom(r.getBody());
						// 判断result
						if (base.result.getCode() == 0)
						{
							// Reached only for a zero result code. Other codes fall through to the
							// -1 error at the end of the lambda.
							UpdownStatistic_Response resp = UpdownStatistic_Response.parseFrom(base.detail.getValue());
							if (resp == null)
							{
								return Observable.error(new ApiException(-1, "rasisefall base response code " +
										"error"));
							}
							return Observable.just(resp);
						}
					} catch (InvalidProtocolBufferNanoException e)
					{
						e.printStackTrace();
						return Observable.error(new ApiException(-200001, "rasisefall " +
								"base response error"));
					}

					return Observable.error(new ApiException(-1, "rasisefall base response code error"));
				})
				.flatMap(resp -> Observable.just(resp.outputParam))
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(observer);
	}

	public void requestSortedList(Observer<Goods[]> observer)
	{
		String tag = AppContextHolder.getToken();
		// The app token serves as the request tag here, as in requestUpdownStatistic.
		requestWithTag(buildSortedListRequest(), tag)
				.observeOn(Schedulers.io())
				.flatMap(r ->
				{
					try
					{
						Base_Response base = Base_Response.parseFrom(r.getBody());
						// 判断result
						if (base.result.getCode() == 0)
						{
							SortedList_Response resp = SortedList_Response.parseFrom(base.detail.getValue());
							if (resp == null)
							{
								return Observable.error(new ApiException(-1, "raisefall bksort " +
										"base response code error"));
							}
							return Observable.just(resp);
						}
					} catch (InvalidProtocolBufferNanoException e)
					{
						e.printStackTrace();
						// Parse failures use -200001, kept apart from the -1 of a rejected result
						// code.
						return Observable.error(new ApiException(-200001, "raisefall layout" +
								" bksort base response error"));
					}

					return Observable.error(new ApiException(-1, "raisefall bksort base response code error"));
				})
				.flatMap(this::toGoodsObservable)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(observer);
	}

	@Override
	public void onInitialized()
	{
		super.onInitialized();
	}

	@Override
	public void initData()
	{

	}
}
