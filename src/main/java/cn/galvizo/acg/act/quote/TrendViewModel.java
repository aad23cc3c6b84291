/*
 * Holds the shared state of a quote's minute page and fetches its data: trend points, server-side
 * and locally calculated minute indicators, money flow, order-book levels, tick-by-tick trades,
 * big orders, matrix data, a summary line and a buy ratio. Most request methods build a protobuf
 * request, send it with requestWithTag, unwrap a Base_Response and pass an ApiResult to the
 * caller's observer on the main thread. Each response's trade day is checked against tradeDate:
 * code -2 means older, -3 newer, 0 usable, and -1 a failure or nothing to apply. setGoods must run
 * after initData and before any request, because the builders read goods.get() and setGoods
 * creates the adapters and lists the results fill. Incremental requests resume from cursors kept
 * here, and resetState clears them so the next round loads from the start.
 */
package cn.galvizo.acg.act.quote;

import android.text.TextUtils;
import android.util.SparseArray;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;

import cn.galvizo.acg.R;
import cn.galvizo.acg.act.quote.ind.IndicatorConfig;
import cn.galvizo.acg.act.quote.ind.IndicatorData;
import cn.galvizo.acg.data.UserSetting;
import cn.galvizo.acg.data.protocol.ProtocolIDs.Normal;
import cn.galvizo.acg.data.protocol.webapi.GangZiTrendResponse;
import cn.galvizo.acg.helper.access.AccessManager;
import cn.galvizo.acg.helper.rxbus.GoodsSuspendEvent;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.GoodsUtil;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.l2ind2.minutehelper.CalcMinHelper;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiException;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nano.BargainDataRequest.BargainData_Request;
import nano.BargainDataResponse.BargainData_Response;
import nano.BargainDataResponse.BargainData_Response.TickByTick;
import nano.BaseResponse.Base_Response;
import nano.BigOrderRequest.BigOrder_Request;
import nano.BigOrderResponse.BigOrder_Response;
import nano.BigOrderResponse.BigOrder_Response.OrderStatistics.OrderDetail;
import nano.BuyingSellingLevel2Request.BuyingSellingLevel2_Request;
import nano.BuyingSellingLevel2Response.BuyingSellingLevel2_Response;
import nano.BuyingSellingLevel2Response.BuyingSellingLevel2_Response.BuyingSellingLevel2.MarketData;
import nano.MatrixDataRequest.MatrixData_Request;
import nano.MatrixDataResponse.MatrixData_Response;
import nano.TrendIndexRequest;
import nano.TrendIndexRequest.TrendIndex_Request;
import nano.TrendIndexResponse.TrendIndex_Response;
import nano.TrendIndexResponse.TrendIndex_Response.outputline;
import nano.TrendLineExtendRequest.TrendLineExtend_Request;
import nano.TrendLineExtendResponse.TrendLineExtend_Response;
import nano.TrendLineExtendResponse.TrendLineExtend_Response.AnnouncementDetail;
import nano.TrendLineRequest;
import nano.TrendLineResponse.TrendLine_Response;
import nano.TrendLineResponse.TrendLine_Response.TrendLine;
import nano.TrendLineResponse.TrendLine_Response.TrendLine.TrendPoint;
import nano.TrendLineWithTransactionResponse.TrendLineWithTransaction_Response;
import nano.TrendLineWithTransactionResponse.TrendLineWithTransaction_Response.TransactionDetail;

/**
 * 5档买卖 分时走势 共享数据ViewModel
 */
@SuppressWarnings("ALL")
public class TrendViewModel extends BaseViewModel {

	/*****************************************************************************************
	 * 1.公共变量、字段
	 *****************************************************************************************/
	// 走势: 目标证券信息
	public ObservableField<Goods> goods;
	// 走势: 最新行情标记
	public int minuteLastTime = 0;
	// 走势: 收盘价
	public float closePrice = 0;
	// 走势: 行情数据
	public List<TrendPoint> trendPoints;
	// 走势: 总点数
	public int maxPoints = 240;//每个周期的数据长度
	// 走势: 交易日标记
	public int tradeDate = 0;
	public ObservableBoolean isRefreshing;

	/**
	 * Depth choice of the previous order-book request; requestBuyingSelling compares against it to
	 * detect a switch between normal and deep levels.
	 */
	private boolean lastRequestFlag;
	public ObservableBoolean showTradeDetail;
	public ObservableBoolean showAuction;
	public ObservableBoolean showMinuteIndicator;
	public ObservableBoolean showLevel2;
	public ObservableBoolean showTenLevel;
	public ObservableBoolean enableLevelFlow;
	public ObservableBoolean showAuxiliary;
	/**
	 * Set only by updateDeepLevel: true when the goods supports deep levels, ten levels are shown
	 * and enableLevelFlow is on.
	 */
	public ObservableBoolean isDeepTen;
	public ObservableBoolean showDeepLevelEntry;
	public ObservableField<GoodsSuspendEvent> stockInfo;
	/****************************************************************************************/
	public ObservableBoolean levelTwoVisible;
	public ObservableBoolean bigOrderVisible;
	public ObservableBoolean zldVisible;
	/** Rows of the minute page that its layout shows or hides: quote rows, matrix, operate panel, detail. */
	public ObservableBoolean showQuoteTop, showQuoteMiddle, showQuoteBottom, showMatrix, showOperate, detailShown;
	/** Labels of the minute page: close and low price, big-order section title. */
	public ObservableField<String> closeText, lowText, bigOrderTitle;
	public ObservableInt tabIndex;
	/**
	 * Set in setGoods from DataUtils.isXSB; getLevelTitle uses it to pick the "买卖" title.
	 */
	private boolean isXsb; //是否是新三板
	/**
	 * Set by resetState and consumed by the next requestBuyingSelling call, which then sends time
	 * 0.
	 */
	private boolean firstLoad;
	// 资金流数据标记
	public int moneyFlowLastTime = 0;
	/**
	 * Starts with a placeholder and is overwritten by applySummary.
	 */
	public ObservableField<String> summaryText;
	/** Title of the latest announcement, set by the minute page. */
	public ObservableField<String> title = new ObservableField<>("");
	/** Where the minute indicator data starts; the page resets it to 0 when the indicator changes. */
	public int dataOffset = 0;
	/**
	 * Filled once in initData from IndicatorConfig.tabIndNames, filtered by permission.
	 */
	public List<String> indicatorNames;
	/**
	 * Set by applySummary from the outline response.
	 */
	public String targetUrl;
	/**
	 * Per indicator name, the lines accumulated by parseIndexLines; within each line, values and
	 * indexes grow in step and share positions.
	 */
	private Map<String, List<IndicatorData>> indexCache;
	/**
	 * Added to maxPoints for goods where DataUtils.isA holds, so with the defaults up to 240 + 10
	 * = 250 trend and indicator points are kept.
	 */
	public int extraPoints = 10;
	public ObservableField<String> priceText;
	public ObservableField<String> changeText;
	public ObservableField<String> amountText;
	/**
	 * Buy share in percent set by applyBuyRatio; starts at 50 until data arrives.
	 */
	public ObservableFloat buyRatio;


	/*****************************************************************************************
	 * 2.买卖五档 字段
	 *****************************************************************************************/
	public ObservableField<GoodsInfo> buyLevelSummary;
	public ObservableField<GoodsInfo> sellLevelSummary;

	/**
	 * Created in setGoods only when trade detail is shown, wrapping the level lists made in
	 * initData.
	 */
	public BSMultiLevAdapter buyAdapter;
	public BSMultiLevAdapter sellAdapter;

	/**
	 * Created once in initData and kept across goods, so adapters built later always wrap these
	 * same instances.
	 */
	public ObservableArrayList<GoodsInfo> buyLevels;
	public ObservableArrayList<GoodsInfo> sellLevels;

	/****************************************************************************************/

	/*****************************************************************************************
	 * 3.逐笔数据 字段
	 *****************************************************************************************/
	public ObservableField<String> sellVolumeTitle;
	public ObservableField<String> buyVolumeTitle;
	public TickAdapter tickAdapter;
	/**
	 * Null until setGoods builds it; the bargain requests use index 0 as the newest tick time and
	 * the last index as the oldest.
	 */
	public ObservableArrayList<IndicatorValue> tickList;

	/**
	 * Cursor sent by requestMatrixData; moved only by a same-day matrix response and reset to 0 by
	 * resetState.
	 */
	private long matrixGoodsTime = 0;
	private int matrixClosePrice = 0;
	//逐笔成交 和 公告md5
	public TrendLineWithTransaction_Response.TransactionDetail transactionDetail;
	public TrendLineExtend_Response.AnnouncementDetail announcementDetail;


	public ObservableInt tradeStatus;

	/*****************************************************************************************
	 * 4.主力大单 字段
	 *****************************************************************************************/
	public MinuteZLDDAdapter bigSellAdapter;
	public MinuteZLDDAdapter bigBuyAdapter;

	/**
	 * getBigSellIndex reads the trade index of the entry at position 0 as the paging cursor for
	 * the sell side.
	 */
	public ObservableArrayList<BigOrder_Response.OrderStatistics.OrderDetail> bigSellOrders;
	public ObservableArrayList<BigOrder_Response.OrderStatistics.OrderDetail> bigBuyOrders;


	/****************************************************************************************/


	@Override
	public void initData() {
		// Creates every observable and list; setGoods and resetState rely on these existing, so
		// this must run first.
		isRefreshing = new ObservableBoolean(false);
		goods = new ObservableField<>();
		trendPoints = new ArrayList<>();

		sellLevels = new ObservableArrayList<>();
		buyLevels = new ObservableArrayList<>();

		showTradeDetail = new ObservableBoolean(false);
		showAuction = new ObservableBoolean(false);
		showMinuteIndicator = new ObservableBoolean(false);
		showLevel2 = new ObservableBoolean(false);
		showTenLevel = new ObservableBoolean(false);
		enableLevelFlow = new ObservableBoolean(false);
		showAuxiliary = new ObservableBoolean(false);
		isDeepTen = new ObservableBoolean(false);
		stockInfo = new ObservableField<>(new GoodsSuspendEvent());
		showDeepLevelEntry = new ObservableBoolean(false);

		priceText = new ObservableField<>();
		changeText = new ObservableField<>();
		amountText = new ObservableField<>();

		tradeStatus = new ObservableInt();
		bigOrderVisible = new ObservableBoolean();
		levelTwoVisible = new ObservableBoolean();
		zldVisible = new ObservableBoolean();
		showQuoteTop = new ObservableBoolean(true);
		showQuoteMiddle = new ObservableBoolean(true);
		showQuoteBottom = new ObservableBoolean(true);
		showMatrix = new ObservableBoolean();
		showOperate = new ObservableBoolean();
		detailShown = new ObservableBoolean();
		closeText = new ObservableField<>();
		lowText = new ObservableField<>();
		bigOrderTitle = new ObservableField<>();

		// Tab index starts at 1, not 0.
		tabIndex = new ObservableInt(1);

		summaryText = new ObservableField<>("北上港资，净买入--元    >");
		buyRatio = new ObservableFloat(50f);

		// The three names checked here are kept whenever they appear in tabIndNames; any other tab
		// indicator is kept only if the user has the permission code that
		// AccessManager.strategyCodes maps it to. Order follows tabIndNames.
		indicatorNames = new ArrayList<>();
		for (String s : IndicatorConfig.tabIndNames) {
			if ("成交量".equals(s) || "量比".equals(s) || "MACD".equals(s)) {
				indicatorNames.add(s);
			} else if (AccessManager.getInstance().hasPermission(AccessManager.strategyCodes.get(s))) {
				indicatorNames.add(s);
			}
		}

		indexCache = new HashMap<>();
	}

	/**
	 * Prefers a non-empty alias over the name; a null event gives an empty string.
	 */
	public static String getDisplayName(GoodsSuspendEvent infoByStock) {
		if (infoByStock != null) {
			return !Util.isEmpty(infoByStock.alias) ? infoByStock.alias : infoByStock.name;
		} else {
			return "";
		}
	}

	// 成交量文本，无成交时返回默认值
	public static String formatVolume(int volume, int exchange, long category) {
		// Zero or negative volume shows the default placeholder resource rather than a formatted
		// "0手".
		if (volume <= 0) {
			return ResUtil.getRString(R.string.value_default);
		}
		// DataUtils.getVolumeValue converts the raw volume for the exchange and category before
		// formatting and appending the unit.
		return DataUtils.mDecimalFormat2_max.format(DataUtils.getVolumeValue(volume, exchange, category)) + "手";
	}

	// 是否支持主力净流
	public static boolean isMainFlowSupported(Goods goods) {
		if (goods == null) {
			return false;
		}
		// Needs the "zljl" permission and goods that pass DataUtils.isA or DataUtils.isCNIndex or
		// have exchange code 2; null goods gives false.
		return AccessManager.getInstance().hasPermission("zljl") && (DataUtils.isA(goods.exchange, goods.category)
				|| DataUtils.isCNIndex(goods.exchange, goods.category) || goods.exchange == 2);
	}


	/**************************************************************************
	 * 一. 其他数据处理
	 **************************************************************************/
	private void appendTrendPoints(TrendLine.TrendPoint[] newPoints) {
		//1.如果当前的请求回来的数据大于0 （如果回来的数据长度为0）返回
		if (newPoints.length <= 0) {
			// An empty response changes nothing.
			return;
		}

		//2. 获取当前集合的长度
		int currLength = trendPoints.size();

		//3. 如果集合的长度大于每个周期的数据长度 返回
		int maxPoint = DataUtils.isA(goods.get().exchange, goods.get().category)
				? maxPoints + extraPoints
				: maxPoints;
		// The cap is maxPoints, plus extraPoints for isA goods. With 250 as the cap, a list of 251
		// takes nothing, while a list of exactly 250 still lets its last point be replaced below
		// but accepts no new ones.
		if (currLength > maxPoint)
			return;

		//4. 遍历
		for (int i = 0; i < newPoints.length; i++) {
			// Each response is expected to start at the last held minute: a list ending at time
			// 1130 with a response of 1130, 1131, 1132 has its 1130 point replaced by the fresh
			// one and gains 1131 and 1132.
			TrendPoint newPoint = newPoints[i];

			//4.1 已有数据时，第一个新点须与最后一点时间相同，用它替换最后一点
			if (currLength > 0 && i == 0) {
				// If the first new point's time differs from the last held time, the whole
				// response is dropped rather than spliced in.
				if (newPoint.getTime() != trendPoints.get(currLength - 1).getTime())
					return;

				// Remove then add keeps the size unchanged while swapping in the updated values
				// for that minute.
				trendPoints.remove(currLength - 1);
				trendPoints.add(newPoint);
			} else {
				//4.2 达到上限后不再添加
				if (trendPoints.size() >= maxPoint)
					return;
				//4.3 加入到走势集合
				trendPoints.add(newPoint);
			}
		}
	}

	// 解析走势指标数据
	private List<IndicatorData> parseIndexLines(TrendIndex_Response rep) {
		// Converts each output line into an IndicatorData, merges the result into indexCache under
		// the request's indicator name and returns the cached list, which can hold more points
		// than this response.
		List<IndicatorData> indList = new ArrayList<>();
		for (outputline line : rep.lineValue) {
			IndicatorData ind = new IndicatorData();
			ind.title = line.getLineName();
			ind.rowCount = line.getLineShape();
			for (int i = 0; i < line.lineData.length; i++) {
				// Empty entries stay NaN so each position still fills a slot and values stay
				// aligned with lineTime.
				float v = Float.NaN;
				if (!TextUtils.isEmpty(line.lineData[i])) {
					// 指标及资金净流
					if (line.lineData[i].contains(",")) {
						// 指标标注
						String[] vs = line.lineData[i].split(",");
						// A "value,label" entry also records its label; values are divided by
						// 1000, so "12500,B" gives 12.5 with label "B", and "3000" alone gives
						// 3.0. Labels are appended only for labelled entries, so their list is not
						// position-aligned with values.
						v = Float.parseFloat(vs[0]) / 1000f;
						ind.labels.add(vs[1]);
					} else {
						v = Float.parseFloat(line.lineData[i]) / 1000f;
					}
				}
				ind.values.add(v);
				// Positions past the end of lineTime get time 0.
				ind.indexes.add(i < rep.lineTime.length ? rep.lineTime[i] : 0);
			}
			indList.add(ind);
		}

		String indName = rep.inputParams.getIndexName();

		// 如果lastTime是0，清除该指标缓存
		if (rep.inputParams.getLastTime() == 0) {
			// A response to a request sent with lastTime 0 replaces that indicator's cache instead
			// of extending it.
			indexCache.remove(indName);
		}

		// 获取缓存集合
		if (!indexCache.containsKey(indName)) {
			indexCache.put(indName, new ArrayList<IndicatorData>());
		}
		List<IndicatorData> allIndexList = indexCache.get(indName);

		// With no parsed lines, the current cache, possibly empty, is returned and neither time
		// cursor moves.
		if (Util.isEmpty(indList)) {
			return allIndexList;
		}

		// 第一次添加进缓存
		if (allIndexList.size() <= 0) {
			// First data for this name: the parsed list itself becomes the cache.
			indexCache.put(indName, indList);
		} else {
			// The first line's last cached time stands for every line.
			List<Integer> li2 = allIndexList.get(0).indexes;
			int size2 = Util.lengthEx(li2);
			if (size2 > 0) {
				// 如果新数据的第一点早于缓存的最后一点, 直接返回缓存
				int tail = li2.get(size2 - 1);
				// A response that starts before the cached tail, e.g. first time 1000 against a
				// tail of 1030, is treated as stale: the cache and cursors stay as they are.
				if (indList.get(0).indexes.get(0) < tail) {
					return allIndexList;
				}
			}

			// Lines are merged by position j, so the response must list its lines in the cached
			// order and have at least as many. Per line, the cached last point is dropped and the
			// response's points are appended up to the cap, mirroring appendTrendPoints.
			for (int j = 0; j < allIndexList.size(); j++) {
				List<Float> list1 = allIndexList.get(j).values;
				List<Integer> list1i = allIndexList.get(j).indexes;
				List<Float> list2 = indList.get(j).values;
				List<Integer> list2i = indList.get(j).indexes;

				if (list2.size() > 0) {
					if (list1.size() > 0) {
						list1.remove(list1.size() - 1);
						list1i.remove(list1i.size() - 1);
					}

					for (int i = 0; i < list2.size(); i++) {
						int maxPoint = DataUtils.isA(goods.get().exchange, goods.get().category)
								? maxPoints + extraPoints
								: maxPoints;
						// Points past the cap are skipped without notice.
						if (list1.size() < maxPoint) {
							list1.add(list2.get(i));
							list1i.add(list2i.get(i));
						}
					}
				}
			}
		}

		// Money flow and all other indicators keep separate cursors, each set to the last time of
		// this response, so lineTime must be non-empty here.
		if (indName.equals("资金净流")) {
			moneyFlowLastTime = rep.lineTime[rep.lineTime.length - 1];
		} else {
			minuteLastTime = rep.lineTime[rep.lineTime.length - 1];
		}
		return indexCache.get(indName);
	}

	// 重置Cache数据
	private void resetState() {
		// Clears every cursor and cache tied to the current goods or trading day so the following
		// requests load from the start; tradeDate itself is left to the callers, which set it
		// around this call.
		minuteLastTime = 0;
		moneyFlowLastTime = 0;
		closePrice = 0;

		trendPoints.clear();
		indexCache.clear();

		firstLoad = true;

		// tickList exists only after setGoods built the trade-detail views.
		if (tickList != null) {
			tickList.clear();
		}

		matrixGoodsTime = 0;
		matrixClosePrice = 0;
	    // Dropping both details means the next trend-extend request carries no MD5s.
	    transactionDetail=null;
	    announcementDetail=null;
	}

	//create request
	private HttpRequest createBargainRequest(int index, int size) {
		// The tag records the starting index; parseBargainResponse treats a tag of "0" as the
		// initial load and passes the tag on in its result.
		BargainData_Request barReq = new BargainData_Request();
		barReq.setGoodsId(goods.get().getGoodsId());
		barReq.setLastTime(index);
		barReq.setLimitSize(size);
		HttpRequest httpReq = new HttpRequest();
		httpReq.setProtobufBody(barReq);
		httpReq.applyConfig(Normal.BARGAIN_DATA);
		httpReq.setContentType("application/x-protobuf-v3");
		httpReq.setTag(String.valueOf(index));
		return httpReq;
	}

	private HttpRequest createMoneyFlowRequest() {
		// Resumes from moneyFlowLastTime, so money flow pages independently of the other
		// indicators.
		TrendIndexRequest.TrendIndex_Request trendReq = new TrendIndexRequest.TrendIndex_Request();
		trendReq.setIndexName("资金净流");
		trendReq.setGoodsId(goods.get().getGoodsId());
		trendReq.setLastTime(moneyFlowLastTime);
		trendReq.setSamplePoints(0);
		// Data flag 1 is set only for isA goods; others leave the field at its default.
		if (DataUtils.isA(goods.get().exchange, goods.get().category)) {
			trendReq.setDataFlag(1);
		}

		HttpRequest httpReq = new HttpRequest();
		httpReq.setProtobufBody(trendReq);
		httpReq.applyConfig(Normal.TREND_INDEX);
		httpReq.setContentType("application/x-protobuf-v3");
		return httpReq;
	}

	private HttpRequest createTrendIndexRequest(String indName) {
		// Resumes from minuteLastTime, the cursor shared by every indicator except money flow.
		TrendIndex_Request trendReq = new TrendIndexRequest.TrendIndex_Request();
		trendReq.setIndexName(indName);
		trendReq.setGoodsId(goods.get().getGoodsId());
		trendReq.setLastTime(minuteLastTime);
		trendReq.setSamplePoints(0);
		if (DataUtils.isA(goods.get().exchange, goods.get().category)) {
			trendReq.setDataFlag(1);
		}

		HttpRequest httpReq = new HttpRequest();
		httpReq.setProtobufBody(trendReq);
		httpReq.applyConfig(Normal.TREND_INDEX);
		httpReq.setContentType("application/x-protobuf-v3");
		return httpReq;
	}
	/**************************************************************************
	 * 一. 其他数据处理
	 **************************************************************************/


	/**************************************************************************
	 *二. 走势、日内指标、资金净流 的请求与解析
	 **************************************************************************/

	// 请求走势扩展数据
	public void requestTrendExtend(Observer observer) {
		// Fetches new trend points together with the tick-transaction and announcement details in
		// one call.
		TrendLineExtend_Request trendReq = new TrendLineExtend_Request();
		trendReq.requstParam = new TrendLineRequest.TrendLine_Request();
		trendReq.requstParam.setGoodsId(goods.get().getGoodsId());
		trendReq.requstParam.setHistoryDays(0);
		// The trend part resumes from the time of the last held point, or 0 when none is held.
		int lastTime = Util.isNotEmpty(trendPoints) ? trendPoints.get(trendPoints.size() - 1).getTime() : 0;
		trendReq.requstParam.setLastTime(lastTime);
		if (DataUtils.isA(goods.get().exchange, goods.get().category)) {
			trendReq.requstParam.setDataFlag(1);
		}

		trendReq.setIgnoreTransaction(false);
		// Held MD5s are sent only when present and non-empty.
		if (null != transactionDetail && !TextUtils.isEmpty(transactionDetail.getDataMd5()))
			trendReq.setTransactionMd5(transactionDetail.getDataMd5());
		trendReq.setIgnoreAnnouncement(false);
		if (null != announcementDetail && !TextUtils.isEmpty(announcementDetail.getDataMd5()))
			trendReq.setAnnouncementMd5(announcementDetail.getDataMd5());

		HttpRequest httpReq = new HttpRequest();

		httpReq.setProtobufBody(trendReq);
		httpReq.applyConfig(Normal.TREND_LINE_EXTEND);
		httpReq.setContentType("application/x-protobuf-v3");

		String tag = AppContextHolder.getRequestTag();
		requestWithTag(httpReq, tag)
				.flatMap(rep -> {
					// Decoding runs before the thread switch; only a wrapper code of 0 yields a
					// response, while another code or any exception becomes an ApiException with
					// code -1.
					byte[] data = rep.getResponseData();
					try {
						Base_Response baseRep = Base_Response.parseFrom(data);
						if (baseRep.result.getCode() == 0) {
							return Observable.just(TrendLineExtend_Response.parseFrom(baseRep.detail.getValue()));
						}
					} catch (Exception e) {
						return Observable.error(new ApiException(-1, e.toString()));
					}
					return Observable.error(new ApiException(-1, "pb decode error"));
				})// 这里转主线程，方法里涉及到操作集合
				.observeOn(AndroidSchedulers.mainThread())
				.flatMap(this::handleTrendExtend)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(observer);

	}

	// 请求日内指标数据
	public void requestIndicator(String indicatorName, Observer observer) {
		// Tab indicators come from the server; any other name is computed locally from
		// trendPoints, and with no points yet the observer gets an ApiResult of -1 at once and
		// nothing is requested.
		if (IndicatorConfig.isTabInd(indicatorName)) {
			requestTrendIndex(indicatorName, observer);
		} else {
			List<TrendPoint> point = trendPoints;
			if (Util.isEmpty(point)) {
				observer.onNext(new ApiResult(-1));
				return;
			}
			requestMinuteIndicator(indicatorName, observer);
		}
	}

	// 由走势数据本地计算指标
	public void requestMinuteIndicator(String indicatorName, Observer observer) {
		// Starts from a dummy item so the calculation runs on the computation scheduler and the
		// result reaches the observer on the main thread.
		Observable.just(0)
				.observeOn(Schedulers.computation())
				.map(integer -> {
					// Auction points are kept only for isA goods when
					// UserSetting.minute_switch_jhjj equals 1.
					return DataUtils.isA(goods.get().exchange, goods.get().category) && UserSetting.minute_switch_jhjj == 1;
				})
				.map(jhjj -> {
					List<TrendLine.TrendPoint> ps = new ArrayList<TrendLine.TrendPoint>();
					if (!jhjj) {
						// 未开启集合竞价显示时，过滤9:30前的集合竞价点
						int idx = 0;
						// Finds the first point with time at least 930; e.g. times 915, 925, 930,
						// 931 keep 930 and 931, and if every point is before 930 nothing is kept.
						for (; idx < trendPoints.size(); idx++) {
							TrendLine.TrendPoint p0 = trendPoints.get(idx);
							if (p0.getTime() >= 930) {
								break;
							}
						}
						if (idx < trendPoints.size()) {
							ps.addAll(trendPoints.subList(idx, trendPoints.size()));
						}
					} else {
						ps.addAll(trendPoints);
					}

					// An empty series, e.g. only auction points with the switch off, gives -1 with
					// no data.
					if (ps.size() == 0) {
						return new ApiResult(-1, null);
					}
					// 由走势数据和日内公式计算
					List<IndicatorData> rv = CalcMinHelper.calcMinuteInd(
							CalcMinHelper.convertL1TimeLineData(goods.get().getGoodsId(), ps, tradeDate, (int) (closePrice * 10000f)),
							AccessManager.strategyCodes.get(indicatorName), null);
					// The calculation above receives closePrice back at the scale of 10000 it was
					// divided by in handleTrendExtend, e.g. 10.5 becomes 105000, plus the strategy
					// code mapped to the indicator name.
					return new ApiResult(0, rv);
				})
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(observer);
	}

	// 请求日内指标数据
	public void requestTrendIndex(String indicatorName, Observer observer) {
		// Same decode path as requestTrendExtend; handleIndexResponse then runs on the main
		// thread, where indexCache and the cursors change.
		String tag = AppContextHolder.getRequestTag();
		requestWithTag(createTrendIndexRequest(indicatorName), tag)
				.flatMap(rep -> {
					byte[] data = rep.getResponseData();
					try {
						Base_Response baseRep = Base_Response.parseFrom(data);
						if (baseRep.result.getCode() == 0) {
							return Observable.just(TrendIndex_Response.parseFrom(baseRep.detail.getValue()));
						}
					} catch (Exception e) {
						return Observable.error(new ApiException(-1, e.toString()));
					}
					return Observable.error(new ApiException(-1, "pb decode error"));
				}).observeOn(AndroidSchedulers.mainThread())
				.flatMap(this::handleIndexResponse)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(observer);
	}

	/**
	 * An older response gives -2 and a newer one -3 without touching any state; an equal day, or
	 * tradeDate still 0, with lines gives 0 and the merged cache, and no lines leaves -1. A newer
	 * day here does not reset state.
	 */
	private Observable handleIndexResponse(TrendIndex_Response rep) throws Exception {
		ApiResult apiResult = new ApiResult();
		apiResult.code = -1;
		if (tradeDate > rep.getTradeDate()) {
			// 请求到的数据比当前的还老，抛弃该次请求数据
			apiResult.code = -2;
		} else {
			if (tradeDate != 0 && tradeDate < rep.getTradeDate()) {
				// 请求到的数据比当前的还新
				apiResult.code = -3;
			} else if (rep.lineValue.length > 0) {
				// 处理请求到的走势指标数据
				List<IndicatorData> indDatas = parseIndexLines(rep);
				apiResult.data = indDatas;
				apiResult.code = 0;
			}
		}
		return Observable.just(apiResult);
	}

	// 解析扩展数据
	private Observable handleTrendExtend(TrendLineExtend_Response rep) throws Exception {
		// Among the handlers here, only this one moves tradeDate forward: on a newer day it
		// cancels pending requests, adopts the new date and clears every cursor, yet returns -3
		// and applies none of this response's points.
		ApiResult apiResult = new ApiResult();
		apiResult.code = -1;
		TrendLine_Response.TrendLine trendRep = rep.trendData.lastData;
		if (tradeDate > trendRep.getTradeDate()) {
			apiResult.code = -2;
		} else if (tradeDate != 0 && tradeDate < trendRep.getTradeDate()) {
			cancelAll();
			tradeDate = trendRep.getTradeDate();
			resetState();
			apiResult.code = -3;

		} else {
			// With tradeDate 0 or the same day, the date is adopted and the close price is read as
			// an unsigned integer and divided by 10000.
			tradeDate = trendRep.getTradeDate();
			closePrice = Util.uint2long(trendRep.getClosePrice()) / 10000f;

			appendTrendPoints(trendRep.trendLines);

			// 逐笔成交
			updateTransaction(rep.transactionData);

			// 公告
			updateAnnouncement(rep.announcementData);

			apiResult.code = 0;
		}
		return Observable.just(apiResult);

	}

	/**
	 * A null detail keeps the held one; otherwise it replaces the held one only when its publish
	 * day is not before tradeDate.
	 */
	private void updateTransaction(TransactionDetail data) {
		if (data == null) {
			return;
		}

		boolean isToday = isNotBeforeTradeDate(data.getPublishTime());
		if (isToday) {
			transactionDetail = data;
		}
	}

	/**
	 * Same rule as updateTransaction, applied to the announcement detail.
	 */
	private void updateAnnouncement(AnnouncementDetail data) {
		if (data == null) {
			return;
		}
		boolean isToday = isNotBeforeTradeDate(data.getPublishTime());
		if (isToday) {
			announcementDetail = data;
		}
	}

	// 请求资金净流数据
	public void requestMoneyFlow(Observer observer) {
		// Money flow uses the same TrendIndex response type as the indicators and is cached by
		// parseIndexLines under its own name.
		String tag = AppContextHolder.getRequestTag();
		requestWithTag(createMoneyFlowRequest(), tag)
				.flatMap(rep -> {
					byte[] data = rep.getResponseData();
					try {
						Base_Response baseRep = Base_Response.parseFrom(data);
						if (baseRep.result.getCode() == 0) {
							return Observable.just(TrendIndex_Response.parseFrom(baseRep.detail.getValue()));
						}
					} catch (Exception e) {
						// 解析失败时按下方的解码错误返回
					}
					return Observable.error(new ApiException(-1, "pb decode error"));
				}).observeOn(AndroidSchedulers.mainThread())
				.flatMap(this::handleMoneyFlowResponse)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(observer);
	}

	// 解析资金净流数据
	private Observable handleMoneyFlowResponse(TrendIndex_Response rep) throws Exception {
		// Same date rules as handleIndexResponse; parseIndexLines recognises the money-flow name
		// and moves moneyFlowLastTime instead of minuteLastTime.
		ApiResult apiResult = new ApiResult();
		apiResult.code = -1;
		if (tradeDate > rep.getTradeDate()) {
			apiResult.code = -2;
		} else if (tradeDate != 0 && tradeDate < rep.getTradeDate()) {
			apiResult.code = -3;
		} else if (rep.lineValue.length > 0) {
			List<IndicatorData> indDatas = parseIndexLines(rep);
			apiResult.data = indDatas;
			apiResult.code = 0;
		}
		return Observable.just(apiResult);
	}


	/**************************************************************************
	 *二. 走势、日内指标、资金净流 的请求与解析
	 **************************************************************************/

	/***************************************************************************
	 * 三. 买卖盘口
	 ***************************************************************************/
	public void requestBuyingSelling(Observer observer, long lastTime, boolean wantDeepTen) {
		// The first call after resetState sends time 0 whatever the caller passes.
		if (firstLoad) {
			lastTime = 0;
			firstLoad = false;
		}
		if (lastRequestFlag != wantDeepTen) {
			// 档位切换后重新全量请求
			lastTime = 0;
		}
		// Stored after the comparison so the next call can detect a depth switch.
		lastRequestFlag = wantDeepTen;
		BuyingSellingLevel2_Request reqPro = new BuyingSellingLevel2_Request();
		reqPro.setGoodsId(goods.get().getGoodsId());
		reqPro.setGoodsTime(lastTime);
		int wantDepth = !wantDeepTen ? 15 : 0;
		reqPro.setMarketBets(wantDepth);
		HttpRequest httpReq = new HttpRequest();
		httpReq.setProtobufBody(reqPro);
		httpReq.applyConfig(Normal.BUYING_SELLING_LEV2);
		httpReq.setContentType("application/x-protobuf-v3");
		// The tag carries the requested time so parseLevel2Response can tell whether the snapshot
		// changed.
		httpReq.setTag(String.valueOf(lastTime));

		String tag = AppContextHolder.getRequestTag();
		requestWithTag(httpReq, tag)
				.flatMap(this::parseLevel2Response)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(observer);

	}

	// 请求，解析买卖档数据
	private Observable parseLevel2Response(HttpRequest rep) throws Exception {
		ApiResult apiResult = new ApiResult();
		apiResult.code = -1;
		byte[] data = rep.getResponseData();
		try {
			Base_Response baseRep = Base_Response.parseFrom(data);
			if (baseRep.result.getCode() == 0) {
				BuyingSellingLevel2_Response level2Rep = BuyingSellingLevel2_Response.parseFrom(baseRep.detail.getValue());
				// The response's goods time is turned into a yyyymmdd day for the date check.
				int tradeDate = DateUtils.formatDateYYYYMMDD(level2Rep.getGoodsTime());
				if (this.tradeDate > tradeDate) {
					apiResult.code = -2;
				} else if (this.tradeDate != 0 && this.tradeDate < tradeDate) {
					apiResult.code = -3;
				} else {
					// A goods time equal to the requested one means no newer snapshot and gives
					// -1; otherwise the new time goes into the result tag alongside the built
					// level lists.
					if (level2Rep.getGoodsTime() == DataUtils.convertToLong(rep.getTag())) {
						apiResult.code = -1;
					} else {
						apiResult.code = 0;
						apiResult.tag = String.valueOf(level2Rep.getGoodsTime());

						apiResult.data = buildLevelLists(level2Rep.outputParams, level2Rep.getClosePrice());
					}
				}
			}
		} catch (InvalidProtocolBufferNanoException e) {
			// Protobuf decode errors are only logged and leave code -1.
			e.printStackTrace();
		}
		return Observable.just(apiResult);
	}

	// 构造卖五档、买五档数据
	@SuppressWarnings("unchecked")
	private ArrayList<GoodsInfo>[] buildLevelLists(BuyingSellingLevel2_Response.BuyingSellingLevel2 level2, int closePrice) {
		// Index 0 holds the sell side and index 1 the buy side; a side with no entries stays null
		// rather than empty, and a null level2 gives null instead of the array.
		if (level2 == null) {
			return null;
		}
		ArrayList<GoodsInfo>[] allLists = new ArrayList[2];
		if (Util.isNotEmpty(level2.selling)) {
			// 卖档
			ArrayList<GoodsInfo> sellItems = new ArrayList<>();
			allLists[0] = sellItems;
			for (int i = 0; i < level2.selling.length; i++) {
				sellItems.add(buildLevelItem(level2.selling[i], closePrice, true));
			}
		}
		if (Util.isNotEmpty(level2.buying)) {
			// 买档
			ArrayList<GoodsInfo> buyItems = new ArrayList<>();
			allLists[1] = buyItems;
			for (int i = 0; i < level2.buying.length; i++) {
				buyItems.add(buildLevelItem(level2.buying[i], closePrice, false));
			}
		}
		return allLists;
	}

	/**
	 * Formats the publish time with mFormatDay and compares the result, read as an integer, with
	 * tradeDate; a publish time of 0 counts as before the day.
	 */
	private boolean isNotBeforeTradeDate(long publishTime) {
		if (publishTime == 0)
			return false;

		boolean flag;

		String date = DateUtils.formatInfoDate(publishTime, DateUtils.mFormatDay);
		flag = DataUtils.convertToInt(date) >= tradeDate;

		return flag;
	}

	/*
	 * ************************************
	 * 构造 买卖五档 和 十档  数据
	 *  ***********************************
	 * */
	private GoodsInfo buildLevelItem(MarketData marketData, int closePrice, boolean sellDetails) {
		// GoodsInfo fields carry level data here: code is the localized buy or sell label plus the
		// level number, type the level, category the price, volume the volume and decimals the
		// close price. A null entry gives an empty item.
		GoodsInfo item = new GoodsInfo();
		if (marketData != null) {
			item.code = (sellDetails ? ResUtil.getRString(R.string.view_sell) : ResUtil.getRString(R.string.view_buy)) + marketData.getLevel();
			item.type = marketData.getLevel();
			item.category = marketData.getPrice();
			item.volume = marketData.getVolume();
			item.decimals = closePrice;
		}
		return item;
	}

	// 盘口档位标题
	public String getLevelTitle() {
		// The ten-level title takes precedence over the XSB check, and deep ten takes precedence
		// within it.
		if (showTenLevel.get()) {
			if (isDeepTen.get()) {
				return "多档";
			}
			return "十档";
		}
		if (isXsb) {
			return "买卖";
		}
		return "五档";
	}

	/***************************************************************************
	 * 三. 买卖盘口
	 ***************************************************************************/


	/**************************************************************************
	 * 四. 逐笔数据
	 **************************************************************************/
	//请求最新的数据
	public void requestBargainLatest(Observer observer) {
		// The newest held tick time is the cursor; 20 entries are asked for from it, and
		// parseBargainResponse skips the response's first entry for this latest page.
		int highIdx = getFirstTickIndex();
		// 尚无逐笔数据时不请求最新
		if (highIdx == 0) {
			return;
		}
		String tag = AppContextHolder.getRequestTag();
		requestWithTag(createBargainRequest(highIdx, 20), tag)
				.flatMap(this::parseBargainLatest)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(observer);
	}

	//查询历史
	public void requestBargainHistory(Observer observer) {
		String tag = AppContextHolder.getRequestTag();
		int lowIdx = getLastTickIndex();
		// 无数据时取20条，否则向前取20条
		int len = lowIdx == 0 ? 20 : -20;
		requestWithTag(createBargainRequest(lowIdx, len), tag)
				.flatMap(this::parseBargainHistory)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(observer);
	}

	//请求解析 最新的成交数据
	private Observable parseBargainLatest(HttpRequest rep) throws Exception {
		// 解析后 统一为 ApiResult
		ApiResult apiResult = parseBargainResponse(rep, true);
		return Observable.just(apiResult);
	}

	//请求解析 历史成交数据
	private Observable parseBargainHistory(HttpRequest rep) throws Exception {
		// 解析后 统一为 ApiResult
		ApiResult apiResult = parseBargainResponse(rep, false);
		return Observable.just(apiResult);
	}

	// 解析逐笔数据
	private ApiResult parseBargainResponse(HttpRequest rep, boolean reverse) {
		// reverse selects the latest-page ordering; the tag of the request decides whether the
		// initial-load ordering applies instead.
		ApiResult apiResult = new ApiResult();
		apiResult.code = -1;
		byte[] data = rep.getResponseData();
		try {
			Base_Response baseRep = Base_Response.parseFrom(data);
			if (baseRep.result.getCode() == 0) {
				// 逐笔的响应数据
				BargainData_Response bargainRep = BargainData_Response.parseFrom(baseRep.detail.getValue());
				int tradeDate = bargainRep.getLastDate();
				if (this.tradeDate > tradeDate) {
					apiResult.code = -2;
				} else if (this.tradeDate != 0 && this.tradeDate < tradeDate) {
					apiResult.code = -3;
				} else {
					apiResult.code = 0;
					// The starting index of the request is passed on in the result.
					apiResult.tag = rep.getTag();

					// 逐笔数据
					List<IndicatorValue> bargainDatas = new ArrayList<>();
					if (Util.isNotEmpty(bargainRep.outputParams)) {
						// 初始化逐笔（lastIdx == 0）
						if ("0".equals(rep.getTag())) {
							// Initial load: all entries are reversed, so a response a, b, c
							// becomes c, b, a.
							for (int i = bargainRep.outputParams.length - 1; i >= 0; i--) {
								bargainDatas.add(buildTickItem(bargainRep.outputParams[i], bargainRep.getClosePrice()));
							}
						}
						// 最新数据倒序加入，跳过第一条
						else if (reverse) {
							// Latest page: reversed while skipping index 0, so a, b, c gives c, b.
							for (int i = bargainRep.outputParams.length - 1; i >= 1; i--) {
								bargainDatas.add(buildTickItem(bargainRep.outputParams[i], bargainRep.getClosePrice()));
							}
						} else {
							// History page: kept in response order.
							for (int i = 0; i < bargainRep.outputParams.length; i++) {
								bargainDatas.add(buildTickItem(bargainRep.outputParams[i], bargainRep.getClosePrice()));
							}
						}
					}
					// An empty outputParams still gives code 0 with an empty list.
					apiResult.data = bargainDatas;
				}
			}
		} catch (InvalidProtocolBufferNanoException e) {
			e.printStackTrace();
		}
		return apiResult;
	}


	//构建逐笔成交的data
	private IndicatorValue buildTickItem(TickByTick tickItem, int closePrice) {
		// Null entries become null list items. Fields are reused: code holds the time, status the
		// price, timestamp the volume, minValue the trade direction and maxValue the close price;
		// the tick cursors read code.
		if (tickItem == null) {
			return null;
		}
		IndicatorValue item = new IndicatorValue();
		item.code = tickItem.getTime();
		item.status = tickItem.getPrice();
		item.timestamp = tickItem.getVolume();
		item.minValue = tickItem.getTradeDirection();
		item.maxValue = closePrice;

		return item;
	}
	// 获取逐笔最新的
	public int getFirstTickIndex() {
		// 0 when the list is missing or empty, which requestBargainLatest treats as having nothing
		// to refresh.
		if (tickList != null && tickList.size() > 0) {
			return tickList.get(0).code;
		}
		return 0;
	}

	// 获取逐笔最后的
	public int getLastTickIndex() {
		if (tickList != null && tickList.size() > 0) {
			return tickList.get(tickList.size() - 1).code;
		}
		return 0;
	}
	// 获取矩阵行情收盘价
	public int getMatrixClosePrice() {
		return matrixClosePrice;
	}
	/**************************************************************************
	 *四. 逐笔数据
	 **************************************************************************/


	/**************************************************************************
	 * 五. 主力大单
	 **************************************************************************/
	public void requestBigOrder(Observer observer) {
		// Both sides are requested together and parsed into one BigOrderBundle.
		String tag = AppContextHolder.getRequestTag();
		requestWithTag(createBigOrderRequest(), tag)
				.flatMap(this::parseBigOrderResult)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(observer);
	}

	// 解析主力大单响应
	private Observable parseBigOrderResult(HttpRequest rep) throws Exception {
		ApiResult apiResult = parseBigOrderResponse(rep);
		return Observable.just(apiResult);
	}

	//构造请求对象方法
	private HttpRequest createBigOrderRequest() {
		// Each side pages from the trade index at the head of its held list: index 0 asks for 100
		// entries, any other index asks for -100 from it.
		BigOrder_Request bigOrderReq = new BigOrder_Request();
		bigOrderReq.setGoodsId(goods.get().getGoodsId());
		BigOrder_Request.RequestPage sellPage = new BigOrder_Request.RequestPage();
		BigOrder_Request.RequestPage buyPage = new BigOrder_Request.RequestPage();
		sellPage.setLastIndex(getBigSellIndex());
		sellPage.setLimitSize(getBigSellIndex() == 0 ? 100 : -100);
		buyPage.setLastIndex(getBigBuyIndex());
		buyPage.setLimitSize(getBigBuyIndex() == 0 ? 100 : -100);

		bigOrderReq.sellOrder = sellPage;
		bigOrderReq.buyOrder = buyPage;

		HttpRequest httpReq = new HttpRequest();
		httpReq.setProtobufBody(bigOrderReq);
		httpReq.applyConfig(Normal.BIG_ORDER);
		httpReq.setContentType("application/x-protobuf-v3");
		// Both indexes travel in the tag as "sell|buy", e.g. "0|0" on a first load, for
		// parseBigOrderResponse to read back.
		httpReq.setTag(getBigSellIndex() + "|" + getBigBuyIndex());
		return httpReq;
	}

	//解析主力大单数据
	private ApiResult parseBigOrderResponse(HttpRequest rep) {
		ApiResult apiResult = new ApiResult();
		apiResult.code = -1;
		byte[] data = rep.getResponseData();
		try {
			Base_Response baseRep = Base_Response.parseFrom(data);
			if (baseRep.result.getCode() == 0) {
				// 主力大单的响应数据
				BigOrder_Response bigOrderRep = BigOrder_Response.parseFrom(baseRep.detail.getValue());
				int tradeDate = bigOrderRep.getTradeDate();
				if (this.tradeDate > tradeDate) {
					apiResult.code = -2;
				} else if (this.tradeDate != 0 && this.tradeDate < tradeDate) {
					apiResult.code = -3;
				} else if (Util.isNotEmpty(rep.getTag())) {
					int lastSellIndex = 0;
					int lastBuyIndex = 0;
					String[] ars = rep.getTag().split("\\|");
					// A tag without exactly two parts leaves both indexes 0, so both sides are
					// handled as first pages.
					if (ars != null && ars.length == 2) {
						lastSellIndex = DataUtils.convertToInt(ars[0]);
						lastBuyIndex = DataUtils.convertToInt(ars[1]);
					}
					apiResult.code = 0;
					BigOrderBundle bigOrderBundle = new BigOrderBundle();
					bigOrderBundle.sellTradeIndex = lastSellIndex;
					bigOrderBundle.buyTradeIndex = lastBuyIndex;

					List<OrderDetail> sellItems = null;
					List<OrderDetail> buyItems = null;

					// 卖档
					if (Util.isNotEmpty(bigOrderRep.sellParam) && Util.isNotEmpty(bigOrderRep.sellParam.orderList)) {
						// The title uses the side's total volume converted for the goods' exchange
						// and category and truncated to an int.
						bigOrderBundle.sellTitle = String.format(ResUtil.getRString(R.string.sell_volume_title)
								, (int) DataUtils.getVolumeValue(bigOrderRep.sellParam.getTotalVolume(), goods.get().getExchange(), goods.get().getCategory()));
						// Arrays.asList is a view over the response array, so the reverse below
						// also reorders the array inside the response.
						sellItems = Arrays.asList(bigOrderRep.sellParam.orderList);
						//非首次请求时倒序
						if (lastSellIndex != 0) {
							// Pages after the first are reversed; a first page keeps response
							// order.
							Collections.reverse(sellItems);
						}
						bigOrderBundle.sellOrders = sellItems;
					}
					// 买档
					if (Util.isNotEmpty(bigOrderRep.buyParam) && Util.isNotEmpty(bigOrderRep.buyParam.orderList)) {
						bigOrderBundle.buyTitle = String.format(ResUtil.getRString(R.string.buy_volume_title)
								, (int) DataUtils.getVolumeValue(bigOrderRep.buyParam.getTotalVolume(), goods.get().getExchange(), goods.get().getCategory()));
						buyItems = Arrays.asList(bigOrderRep.buyParam.orderList);
						//同逻辑处理
						if (lastBuyIndex != 0) {
							Collections.reverse(buyItems);
						}
						bigOrderBundle.buyOrders = buyItems;
					}
					// A side with no orders leaves its title and list null in the bundle.
					apiResult.data = bigOrderBundle;
				}
			}
		} catch (InvalidProtocolBufferNanoException e) {
			e.printStackTrace();
		}
		return apiResult;
	}

	// 获取大单卖档最新的
	public int getBigSellIndex() {
		// 0 when the list is missing or empty, which makes the next request a first page for this
		// side.
		if (bigSellOrders != null && bigSellOrders.size() > 0) {
			return bigSellOrders.get(0).getTradeIndex();
		}
		return 0;
	}
	// 获取大单买档最新的
	public int getBigBuyIndex() {
		if (bigBuyOrders != null && bigBuyOrders.size() > 0) {
			return bigBuyOrders.get(0).getTradeIndex();
		}
		return 0;
	}

	/**************************************************************************
	 * 五. 主力大单
	 **************************************************************************/

	/**
	 * 请求matrix数据
	 */
	public void requestMatrixData(Observer observer) {
		// Resumes from matrixGoodsTime, which is 0 after resetState.
		MatrixData_Request matrixReq = new MatrixData_Request();
		matrixReq.setGoodsId(goods.get().getGoodsId());
		matrixReq.setGoodsTime(matrixGoodsTime);

		HttpRequest httpReq = new HttpRequest();
		httpReq.setProtobufBody(matrixReq);
		httpReq.applyConfig(Normal.MATRIXDATA);
		httpReq.setContentType("application/x-protobuf-v3");

		String tag = AppContextHolder.getRequestTag();
		requestWithTag(httpReq, tag)
				.flatMap(this::parseMatrixResponse)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(observer);
	}

	// 初始化盘口数据
	public void setGoods(Goods goods) {
		// A null goods is ignored and the previous state stays.
		if (goods == null)
			return;

		this.goods.set(goods);
		isXsb = DataUtils.isXSB(this.goods.get().exchange, this.goods.get().category);
		// resetState runs and tradeDate goes back to 0, so the next responses of any day are
		// accepted and the next requests start from scratch.
		resetState();
		tradeDate = 0;

		showTradeDetail.set(DataUtils.isShowTradDetail(goods.exchange, goods.category));
		// Any minute indicator type other than 2 shows the minute indicator.
		showMinuteIndicator.set(GoodsUtil.getMinuteIndType(goods.exchange, goods.category) != 2);
		updateLevelFlags();

		// Adapters, tick list and big-order lists are rebuilt only when trade detail is shown;
		// otherwise the earlier objects, or null, remain.
		if (showTradeDetail.get()) {
			buyLevelSummary = new ObservableField<>();
			sellLevelSummary = new ObservableField<>();
			buyAdapter = new BSMultiLevAdapter(buyLevels);
			sellAdapter = new BSMultiLevAdapter(sellLevels);
			buyAdapter.exchange = sellAdapter.exchange = goods.exchange;
			buyAdapter.category = sellAdapter.category = goods.category;

			tickList = new ObservableArrayList<>();



			tickAdapter = new TickAdapter(tickList);
			tickAdapter.exchange = goods.exchange;
			tickAdapter.category = goods.category;
			// Volume titles start with the default placeholder in place of a volume.
			sellVolumeTitle = new ObservableField<>(String.format(ResUtil.getRString(R.string.sell_volume_title), ResUtil.getRString(R.string.value_default)));
			buyVolumeTitle = new ObservableField<>(String.format(ResUtil.getRString(R.string.buy_volume_title), ResUtil.getRString(R.string.value_default)));

			bigSellOrders = new ObservableArrayList<>();
			bigBuyOrders = new ObservableArrayList<>();

			bigSellAdapter = new MinuteZLDDAdapter(bigSellOrders, true);
			bigBuyAdapter = new MinuteZLDDAdapter(bigBuyOrders, false);
			bigSellAdapter.exchange = bigBuyAdapter.exchange = goods.exchange;
			bigSellAdapter.category = bigBuyAdapter.category = goods.category;
		}
	}

	/**
	 * 解析matrix数据
	 */
	private Observable parseMatrixResponse(HttpRequest rep) throws Exception {
		ApiResult apiRet = new ApiResult();
		apiRet.code = -1;
		byte[] data = rep.getResponseData();
		try {
			Base_Response baseRep = Base_Response.parseFrom(data);
			// A non-zero wrapper code returns -1 at once.
			if (baseRep.result.getCode() != 0) {
				return Observable.just(apiRet);
			}
			MatrixData_Response matrixRep = MatrixData_Response.parseFrom(baseRep.detail.getValue());
			int tradeDate = DateUtils.formatDateYYYYMMDD(matrixRep.getGoodsTime());
			if (this.tradeDate > tradeDate) {
				// 请求到的数据比当前的还老，抛弃
				apiRet.code = -2;
			} else if (this.tradeDate != 0 && this.tradeDate < tradeDate) {
				// 请求到的数据比当前的还新，抛弃
				apiRet.code = -3;
			} else {
				// Only a same-day response moves the cursor and close price; its goodsMatrix
				// becomes the result data.
				matrixClosePrice = matrixRep.getClosePrice();
				matrixGoodsTime = matrixRep.getGoodsTime();
				apiRet.code = 0;
				apiRet.data = matrixRep.goodsMatrix;
			}
		} catch (InvalidProtocolBufferNanoException e) {
			e.printStackTrace();
		}
		return Observable.just(apiRet);
	}

	/**
	 * 请求港资走势概要
	 */
	public void requestGangZiOutline(Observer<GangZiTrendResponse> observer) {
		// Sends the goods id as JSON under "stockId" via requestWithTagThird, parses on the io
		// scheduler and applies the summary on the main thread before the observer sees the
		// response.
		if (goods == null || goods.get() == null)
			return;

		HttpRequest httpReq = new HttpRequest();
		httpReq.setProtocolId("Stock/GangZiTrend/Outline");
		httpReq.setJsonBody(Util.getJsonString("stockId", goods.get().getGoodsId()));
		String tag = AppContextHolder.getRequestTag();
		requestWithTagThird(httpReq, tag)
				.observeOn(Schedulers.io())
				.flatMap(rep -> Util.parseWebResponse(rep, GangZiTrendResponse.class))
				.observeOn(AndroidSchedulers.mainThread())
				.doOnNext(this::applySummary)
				.subscribe(observer);
	}

	/**
	 * Overwrites the summary text and target URL with the response detail.
	 */
	private void applySummary(GangZiTrendResponse rsp) throws Exception {
		summaryText.set(rsp.detail.summary);
		targetUrl = rsp.detail.targetUrl;
	}

	/**
	 * Level-2 and ten levels need the "deeplevel2" permission and isA goods; the deep-level entry
	 * needs only the permission. isDeepTen is then recomputed from the new flags.
	 */
	public void updateLevelFlags() {
		if (goods == null || goods.get() == null)
			return;

		boolean levelTwoPermission = AccessManager.getInstance().hasPermission("deeplevel2");
		showLevel2.set(levelTwoPermission && DataUtils.isA(goods.get().exchange, goods.get().category));
		showTenLevel.set(levelTwoPermission && showLevel2.get());
		showDeepLevelEntry.set(levelTwoPermission);
		updateDeepLevel();
	}

	public void updateDeepLevel() {
		// isDeepTen is a snapshot, so this must run again whenever showTenLevel or enableLevelFlow
		// changes.
		isDeepTen.set(isDeepLevelSupported(goods.get(), showTenLevel.get()) && enableLevelFlow.get());
	}

	public boolean isDeepLevelSupported(Goods goods, boolean showTenLevel){

		// Null goods gives false.
		return goods !=null && DataUtils.isSZAllA(goods.exchange, goods.category) && showTenLevel;

	}

	/**
	 * 请求内外盘，更新买入占比
	 */
	public void requestStockInfo() {
		// Only isA goods are queried.
		if (goods == null || goods.get() == null
				|| !DataUtils.isA(goods.get().exchange, goods.get().category)) {
			//非A股
			return;
		}
		String tag = AppContextHolder.getRequestTag();

		// Only these two fields are requested; applyBuyRatio reads them as buy and sell totals.
		int[] fields = new int[]{158, 159};

		int StockCode = goods.get().getGoodsId();
		GoodsUtil.requestGoodsInfo(this, new int[]{StockCode}, fields, tag)
				.observeOn(AndroidSchedulers.mainThread())
				.doOnNext(this::applyBuyRatio)
				.subscribe(new SimpleObserver<SparseArray<Goods>>() {
					@Override
					public void onNext(SparseArray<Goods> array) {
					}
				});
	}
	private void applyBuyRatio(SparseArray<Goods> goods) throws Exception {

		// Looks the current goods up by its id in the returned array; a missing entry leaves the
		// ratio unchanged.
		Goods g = goods.get(this.goods.get().getGoodsId());
		if (g != null) {
			Double totalBuy = DataUtils.convertToDouble(g.getValue(158));
			Double totalSell = DataUtils.convertToDouble(g.getValue(159));
			// Buy total as a percentage of buy plus sell, e.g. 300 and 100 give 75.
			buyRatio.set((float) (totalBuy / (totalBuy + totalSell) * 100));
		}
	}

	/**
	 * Result of parseBigOrderResponse: the trade indexes the request started from and, per side, a
	 * title and orders; a side absent from the response keeps null fields.
	 */
	public class BigOrderBundle {
		public int sellTradeIndex;
		public int buyTradeIndex;
		public String sellTitle;
		public String buyTitle;
		public List<BigOrder_Response.OrderStatistics.OrderDetail> sellOrders;
		public List<BigOrder_Response.OrderStatistics.OrderDetail> buyOrders;

	}

	/**
	 * Changes the cap used by appendTrendPoints and parseIndexLines from their next call on;
	 * points already held are not trimmed.
	 */
	public void setMaxPoints(int maxPoints){
		this.maxPoints = maxPoints;
	}
}
