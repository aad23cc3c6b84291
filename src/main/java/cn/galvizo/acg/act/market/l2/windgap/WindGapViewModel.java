/*
 * Loads the overview screen's data for one trade date: the trade calendar, the trend of three
 * indices and the attacking blocks. initData must run first, since it creates tradeDates and the
 * two observable lists that the adapters display. fetchTradeKalendar fills tradeDates, dropping
 * the newest date when the "deeplevel2" permission is absent. getTradeDate then supplies the date
 * each request is built with. loadAll zips the index trend and block attack requests, and
 * mergeResults writes their results into indexTrends and blockList on the main thread, reporting
 * 0, 1 or -1 as the ApiResult code.
 */
package cn.galvizo.acg.act.market.l2.windgap;

import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;

import cn.galvizo.acg.data.protocol.ProtocolIDs;
import cn.galvizo.acg.helper.access.AccessManager;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.sky.libs.http.ApiException;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;
import cn.galvizo.sky.libs.device.AppContextHolder;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import nano.BaseResponse.Base_Response;
import nano.BlockAttackRequest.BlockAttack_Request;
import nano.BlockAttackResponse.BlockAttack_Response;
import nano.IndexTrendRequest.IndexTrend_Request;
import nano.IndexTrendRequest.IndexTrend_Request.TrendParam;
import nano.IndexTrendResponse.IndexTrend_Response;
import nano.TradeKalendarRequest.TradeKalendar_Request;
import nano.TradeKalendarResponse.TradeKalendar_Response;

public class WindGapViewModel extends BaseViewModel
{
	// 风口概览:板块攻击+指数走势

	public List<Integer> tradeDates;
	/**
	 * Both adapters are created in initData over the same list instances that mergeResults later
	 * clears and refills.
	 */
	public SectorODAdapter sectorAdapter;
	public L2WindGapIndexAdapter indexAdapter;

	/**
	 * Refilled in mergeResults with the blocks in reversed order, or emptied when only the trends
	 * succeeded.
	 */
	public ObservableArrayList<WindgapBlock> blockList;
	/**
	 * Starts with one placeholder per index from initData and is replaced by the parsed trends
	 * after a successful load.
	 */
	public ObservableArrayList<WindgapSectorData> indexTrends;

	/**
	 * 0 means no date was chosen, and getTradeDate then falls back to the latest calendar date.
	 */
	public int tradeDate = 0;

	private HttpRequest buildBlockAttackRequest()
	{
		BlockAttack_Request req;
		req = new BlockAttack_Request();
		// The date is read when the request is built, so it reflects the calendar and tradeDate at
		// that moment.
		req.setTradeDate(getTradeDate());

		return HttpRequest.create(ProtocolIDs.Depth.BLOCK_ATTACK, req, "application/x-protobuf-v3");
	}

	private HttpRequest buildTradeKalendarRequest()
	{
		TradeKalendar_Request req = new TradeKalendar_Request();
		return HttpRequest.create(ProtocolIDs.Depth.TRADE_KALENDAR, req, "application/x-protobuf-v3");
	}

	private HttpRequest buildIndexTrendRequest()
	{
		// One parameter per index id, in indexIds order, all for the same date with trend time 0.
		TrendParam[] paramList = new TrendParam[indexIds.length];
		for (int i = 0; i < indexIds.length; i++)
		{
			TrendParam param = new TrendParam();
			param.setIndexId(indexIds[i]);
			param.setTradeDate(getTradeDate());
			param.setTrendTime(0);
			paramList[i] = param;
		}
		IndexTrend_Request req = new IndexTrend_Request();
		req.input = paramList;

		return HttpRequest.create(ProtocolIDs.Depth.INDEX_TREND, req, "application/x-protobuf-v3");
	}

	// observable - 1
	private Observable applyTradeDates(List<Integer> list) throws Exception
	{
		ApiResult ret = new ApiResult();
		// A null or empty calendar yields code -1 and leaves tradeDates as it was.
		if (list != null && list.size() != 0)
		{
			ret.code = 0;

			// 非深度权限则砍掉最新交易时间
			if (!AccessManager.getInstance().hasPermission("deeplevel2"))
			{
				// The passed list itself is shortened: [d1, d2, d3] becomes [d1, d2], so
				// getTradeDate later picks d2. A one-date calendar becomes empty here but still
				// reports code 0.
				list.remove(list.size() - 1);
			}

			// Runs on the main thread after fetchTradeKalendar's observeOn and replaces the
			// previous calendar wholesale.
			tradeDates.clear();
			tradeDates.addAll(list);
		} else
		{
			ret.code = -1;
		}

		return Observable.just(ret);
	}

	/**
	 * Combines the trend result ret with the block result blockRet. The code is 0 when both
	 * succeeded and 1 when only the trends did. Otherwise it is -1, and neither list is touched.
	 */
	private ApiResult mergeResults(ApiResult ret, ApiResult blockRet) throws Exception
	{
		ApiResult result = new ApiResult();
		result.code = -1;
		if (ret.code == 0 && blockRet.code == 0)
		{
			result.code = 0;
			List<WindgapSectorData> trends = (List<WindgapSectorData>) ret.data;
			List<WindgapBlock> blocks = (List<WindgapBlock>) blockRet.data;
			for (int i = 0; i < trends.size(); i++)
			{
				WindgapSectorData data = trends.get(i);
				// Every trend entry receives the full block list, and only afterwards are the
				// blocks reversed for the page list.
				data.blockList.addAll(blocks);
			}
			indexTrends.clear();
			indexTrends.addAll(trends);
			Collections.reverse(blocks); // 倒序展示
			blockList.clear();
			blockList.addAll(blocks);
		} else if (ret.code == 0)
		{
			result.code = 1;
			List<WindgapSectorData> trends = (List<WindgapSectorData>) ret.data;
			indexTrends.clear();
			indexTrends.addAll(trends);
			// With no blocks, the page list is emptied so blocks from an earlier load are not
			// shown.
			blockList.clear();
		} else
		{
			result.code = -1;
		}

		return result;
	}

	public int getTradeDate()
	{
		// Example: with tradeDate 0 and dates [d1, d2], d2 is returned. A nonzero tradeDate is
		// returned as is. With no dates loaded, the result is 0. tradeDates must already exist,
		// which initData ensures.
		if (tradeDate == 0 && tradeDates.size() > 0)
		{
			return tradeDates.get(tradeDates.size() - 1);
		} else
		{
			return tradeDate;
		}
	}

	// observable - 2
	public Observable<ApiResult> fetchBlockAttack()
	{
		String token = AppContextHolder.getToken();
		return requestWithTag(buildBlockAttackRequest(), token)
				.flatMap(r ->
				{
					// Parsing runs on whichever thread requestWithTag emits on. Only the wrapping
					// step below moves to the main thread.
					byte[] body = r.getBody();
					try
					{
						Base_Response base = Base_Response.parseFrom(body);
						// 判断result
						int errno = base.result.getCode();
						if (errno == 0)
						{
							BlockAttack_Response resp = BlockAttack_Response.parseFrom(base.detail.getValue());

							List<WindgapBlock> blocks = toBlockList(resp.blocks);

							return Observable.just(blocks);
						} else
						{
							// A nonzero code becomes an ApiException error instead of an
							// ApiResult, so loadAll's zip ends in onError.
							return Observable.error(new ApiException(-1, "req err:" + errno));
						}
					} catch (InvalidProtocolBufferNanoException e)
					{
						e.printStackTrace();
						return Observable.error(new ApiException(-200001, "pb err:" + e.getMessage()));
					}
				})
				.observeOn(AndroidSchedulers.mainThread())
				.flatMap(blocks ->
				{
					// Success is reported as code 0 even when the block list is empty.
					ApiResult target = new ApiResult();
					target.code = 0;
					target.data = blocks;
					return Observable.just(target);
				});
	}

	/**
	 * 交易日
	 */
	public void fetchTradeKalendar(Observer<ApiResult> observer)
	{
		String token = AppContextHolder.getToken();
		requestWithTag(buildTradeKalendarRequest(), token)
				.flatMap(r ->
				{
					byte[] body = r.getBody();
					try
					{
						Base_Response base = Base_Response.parseFrom(body);
						// 判断result
						int errno = base.result.getCode();
						if (errno == 0)
						{
							TradeKalendar_Response resp = TradeKalendar_Response.parseFrom(base.detail.getValue());

							// A missing or empty outputParam gives an empty list, which
							// applyTradeDates reports as code -1 instead of an error.
							List<Integer> tradeDates = new ArrayList<>();
							if (resp.outputParam != null && resp.outputParam.length > 0)
							{
								for (int i = 0; i < resp.outputParam.length; i++)
								{
									tradeDates.add(resp.outputParam[i]);
								}
							}
							return Observable.just(tradeDates);
						} else
						{
							return Observable.error(new ApiException(-1, "req err:" + errno));
						}
					} catch (InvalidProtocolBufferNanoException e)
					{
						e.printStackTrace();
						return Observable.error(new ApiException(-200001, "pb err:" + e.getMessage()));
					}
				})
				.observeOn(AndroidSchedulers.mainThread())
				.flatMap(l -> applyTradeDates(l))
				.subscribe(observer);
	}

	// observable - 3 index [3 -> 1]
	public Observable<ApiResult> fetchIndexTrend()
	{
		String token = AppContextHolder.getToken();
		return requestWithTag(buildIndexTrendRequest(), token)
				.flatMap(r ->
				{
					byte[] body = r.getBody();
					try
					{
						Base_Response base = Base_Response.parseFrom(body);
						// 判断result
						int errno = base.result.getCode();
						if (errno == 0)
						{
							IndexTrend_Response resp = IndexTrend_Response.parseFrom(base.detail.getValue());

							List<WindgapSectorData> trends = toIndexTrends(resp.outputParam);

							return Observable.just(trends);
						} else
						{
							return Observable.error(new ApiException(-1, "req err:" + errno));
						}
					} catch (InvalidProtocolBufferNanoException e)
					{
						e.printStackTrace();
						return Observable.error(new ApiException(-200001, "pb err:" + e.getMessage()));
					}
				})
				.observeOn(AndroidSchedulers.mainThread())
				.flatMap(list ->
				{
					ApiResult result = new ApiResult();
					// Exactly three trends are required, one per entry in indexIds. Any other
					// count, including an empty reply, gives code -1, and mergeResults then leaves
					// both lists unchanged.
					if (list == null || list.size() != 3)
					{
						result.code = -1;
					} else
					{
						result.code = 0;
						result.data = list;
					}
					return Observable.just(result);
				});
	}

	public void loadAll(Observer<ApiResult> observer)
	{
		String token = AppContextHolder.getToken();
		// Both requests are built now, so their trade date is fixed by this call. Loading before
		// the calendar arrives and with tradeDate unset sends date 0.
		final Observable trendObservable = fetchIndexTrend();
		final Observable attackObservable = fetchBlockAttack();

		// zip pairs the single result of each request. An error from either one goes to the
		// observer's onError, and mergeResults is not run.
		Observable.zip(trendObservable, attackObservable, (t1, t2) ->
				{
					return mergeResults((ApiResult) t1, (ApiResult) t2);
				}
		).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
	}

	/**
	 * Converts block details into WindgapBlock items. Null or empty input gives an empty list, and
	 * details without a block are skipped.
	 */
	public static List<WindgapBlock> toBlockList(BlockAttack_Response.detail[] details)
	{
		List<WindgapBlock> ret = new ArrayList<>();
		if (details == null || details.length <= 0)
		{
			return ret;
		}

		for (BlockAttack_Response.detail dt : details)
		{
			BlockAttack_Response.detail.groups bs = dt.block;
			if (bs == null)
			{
				continue;
			}
			Goods g = new Goods(bs.getId(), bs.getName());
			g.setExchange(bs.getExchange());
			g.setCategory(bs.getCategory());
			// Code, change and ratio are stored under field ids 1, 84 and 85, the last two as
			// strings. Each stock below uses the same ids.
			g.setValue(1, bs.getCode());
			g.setValue(84, "" + bs.getChange());
			g.setValue(85, "" + bs.getRatio());

			List<WindgapBlock.WindgapBlockStock> smallList = new ArrayList<>();
			BlockAttack_Response.detail.goods[] gs = dt.stocks;
			if (gs != null && gs.length > 0)
			{
				for (BlockAttack_Response.detail.goods ds : gs)
				{
					Goods gv = new Goods(ds.getId(), ds.getName());
					gv.setExchange(ds.getExchange());
					gv.setCategory(ds.getCategory());
					gv.setValue(1, ds.getCode());
					gv.setValue(84, "" + ds.getChange());
					gv.setValue(85, "" + ds.getRatio());

					// add to 2nd list
					WindgapBlock.WindgapBlockStock wss = new WindgapBlock.WindgapBlockStock();
					wss.goods = gv;
					// The stock's type becomes its rank within the block.
					wss.rank = ds.getType();
					smallList.add(wss);
				}
			}

			// 1st
			WindgapBlock wgb = new WindgapBlock();
			wgb.goods = g;
			// blockType takes the block's time value, and blockName takes its reason text.
			wgb.blockType = bs.getTime();
			wgb.blockName = bs.getReason();
			wgb.sortOrder = bs.getType();// field_type
			wgb.stocks = smallList;
			ret.add(wgb);
		}

		return ret;
	}

	/**
	 * Converts trend data into WindgapSectorData in reply order. Null or empty input gives an
	 * empty list.
	 */
	public static List<WindgapSectorData> toIndexTrends(IndexTrend_Response.TrendData[] datas)
	{
		List<WindgapSectorData> result = new ArrayList<>();
		if (datas == null || datas.length <= 0)
		{
			return result;
		}

		for (IndexTrend_Response.TrendData ds : datas)
		{
			WindgapSectorData wsd = new WindgapSectorData();
			wsd.tradeDate = ds.getDate();
			wsd.trendTime = ds.getTime();
			// goods
			if (ds.index != null)
			{
				Goods g = new Goods(ds.index.getId());
				g.setCategory(ds.index.getCategory());
				g.setExchange(ds.index.getExchange());
				if (!TextUtils.isEmpty(ds.index.getName()))
				{
					// The name is set only when non-empty, so an empty name leaves field 0 unset.
					g.setValue(0, ds.index.getName());
				}
				g.setValue(6, "" + ds.getPrice());
				g.setValue(106, "" + ds.getClose());
				// Field 84 holds price minus close: price 3050 and close 3000 give 50. Field 85 is
				// the ratio computed by DataUtils from the same pair.
				g.setValue(84, "" + (ds.getPrice() - ds.getClose()));
				g.setValue(85, "" + DataUtils.calculateChangeRatio(ds.getPrice(), ds.getClose()));

				wsd.goods = g;
			}

			if (ds.line != null && ds.line.length > 0)
			{
				// An empty line array leaves lineData at its default.
				wsd.lineData = ds.line;
			}

			// Entries are added even when index or line data is missing, so the count checked by
			// fetchIndexTrend equals the number of trend items received.
			result.add(wsd);
		}

		return result;
	}

	/**
	 * Paired by position with indexNames. Both hold three entries, the count fetchIndexTrend
	 * expects.
	 */
	private static final int[] indexIds = {1, 1399001, 1399006};

	private static final String[] indexNames = {
			"上证指数",
			"深成指数",
			"创业指数",
	};

	@Override
	public void initData()
	{
		// Must run before any fetch, since getTradeDate, applyTradeDates and mergeResults all use
		// these fields.
		tradeDates = new ArrayList<>();

		// 初始化板块
		blockList = new ObservableArrayList<>();
		sectorAdapter = new SectorODAdapter(blockList);

		// 初始化指数
		indexTrends = new ObservableArrayList<>();
		// One placeholder per index, named from indexNames at the same position, so the list is
		// filled before any data arrives.
		for (int i = 0; i < indexIds.length; i++)
		{
			WindgapSectorData indexData = new WindgapSectorData();
			indexData.goods = new Goods(indexIds[0], indexNames[i]);
			indexTrends.add(indexData);
		}
		indexAdapter = new L2WindGapIndexAdapter(indexTrends);
	}


}
