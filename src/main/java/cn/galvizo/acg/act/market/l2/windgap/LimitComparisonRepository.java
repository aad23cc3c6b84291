/*
 * Requests the limit comparison lines for the current session and turns them into chart entries
 * keyed by line type. The request goes out through the inherited requestWithTag. The reply is
 * parsed on the io scheduler as a Base_Response whose detail holds a LimitComparison_Response. The
 * lines are then converted into point lists before reaching the observer on the main thread. A
 * nonzero result code or unreadable bytes become an ApiException error instead of data.
 */
package cn.galvizo.acg.act.market.l2.windgap;

import android.util.SparseArray;

import cn.galvizo.acg.data.protocol.ProtocolIDs;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.http.ApiException;
import cn.galvizo.sky.libs.http.HttpRequest;
import cn.galvizo.sky.libs.device.AppContextHolder;

import com.github.mikephil.charting.data.Entry;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import nano.BaseResponse.Base_Response;
import nano.LimitComparisonRequest.LimitComparison_Request;
import nano.LimitComparisonResponse.LimitComparison_Response;

public class LimitComparisonRepository extends BaseViewModel
{
	// 涨停跌停比较
	public static final int[] lineTypes = new int[]{1, 4, -1, -4};

	private static final int[] fieldIds = {1, 0, 6, 84, 85};

	/**
	 * 涨跌停比较
	 */
	public void requestLimitComparison(Observer<SparseArray<List<Entry>>> observer)
	{
		// Date and time are both sent as 0 instead of a specific moment.
		LimitComparison_Request req = new LimitComparison_Request();
		req.setTradeDate(0);
		req.setTradeTime(0);

		HttpRequest request = new HttpRequest();
		request.applyConfig(ProtocolIDs.Depth.LIMIT_COMPARISON);
		request.setContentType("application/x-protobuf-v3");
		request.setProtobufBody(req);
		// Switching to the io scheduler first keeps the protobuf parsing and the point conversion
		// off the main thread.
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
							// Only a zero result code reaches this parse. Any other code skips the
							// block and ends at the generic -1 error below.
							LimitComparison_Response resp = LimitComparison_Response.parseFrom(base.detail.getValue());
							if (resp == null)
							{
								return Observable.error(new ApiException(-1, "SuspensionCompare base response code " +
										"error"));
							}
							return Observable.just(resp);
						}
					} catch (InvalidProtocolBufferNanoException e)
					{
						e.printStackTrace();
						// Malformed bytes in either the envelope or the detail are reported with
						// the -200001 code, separate from the -1 used for a rejected result.
						return Observable.error(new ApiException(-200001, "SuspensionCompare " +
								"base response error"));
					}

					return Observable.error(new ApiException(-1, "SuspensionCompare base response code error"));
				})
				.flatMap(resp ->
				{
					SparseArray<List<Entry>> array = null;
					if (resp != null && resp.outputParam != null)
					{
						LimitComparison_Response.Comparison_Lines lines = resp.outputParam;
						LimitComparison_Response.Comparison_Lines.LinePoint[] lineData = lines.lineData;
						if (Util.isEmpty(lineData))
						{
							return Observable.just(array);
						}
						// 点的个数是否相同，不同时抛弃数据
						int len = lineData[0].line.length;
						boolean isOK = true;
						for (LimitComparison_Response.Comparison_Lines.LinePoint dt : lineData)
						{
							if (dt.line.length != len)
							{
								isOK = false;
								break;
							}
						}
						if (!isOK)
						{
							return Observable.just(array);
						}

						array = new SparseArray<>(4);
						// sort linetypes
						int[] linetypes = Arrays.copyOf(lineTypes, 4);
						Arrays.sort(linetypes);
						for (int x = 0; x < lineData.length; x++)
						{
							int lineType = lineData[x].getType();
							// A line whose type is absent from the sorted copy, such as 2, gets a
							// negative search result and is skipped.
							if (Arrays.binarySearch(linetypes, lineType) < 0)
							{
								continue;
							}
							List<Entry> data = new ArrayList<>(len);
							for (int i = 0; i < len; i++)
							{
								// x is the point's position from 0 to len - 1 and y is its
								// reported number, so every kept line shares the same x range.
								data.add(new Entry(i, lineData[x].line[i].getNumber()));
							}
							// A repeated line type replaces the list stored earlier for that type.
							array.put(lineType, data);
						}
					}

					return Observable.just(array);
				})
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
