package cn.galvizo.acg.act.market.financial.fundcahrt;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;

import cn.galvizo.acg.act.quote.BSMultiLevAdapter;
import cn.galvizo.acg.act.quote.GoodsInfo;
import cn.galvizo.acg.act.quote.IndicatorValue;
import cn.galvizo.acg.act.quote.MinuteZLDDAdapter;
import cn.galvizo.acg.act.quote.TickAdapter;
import cn.galvizo.acg.act.quote.TrendViewModel;
import cn.galvizo.acg.data.protocol.webapi.GangZiTrendResponse;
import cn.galvizo.acg.helper.rxbus.GoodsSuspendEvent;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.DataUtils;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import java.util.ArrayList;
import java.util.List;
import nano.BigOrderResponse.BigOrder_Response.OrderStatistics.OrderDetail;

/**
 * 基金分时页的数据：走势、盘口、逐笔和主力大单沿用个股分时的 TrendViewModel，这里给出基金分时页和其布局读取的名字。
 */
public class FundMinuteViewModel extends TrendViewModel {

	public ObservableField<Goods> goodsField, currentGoods;
	public ObservableField<GoodsSuspendEvent> minuteStatus;
	public ObservableBoolean hasData, levelsExpanded, loading, matrixShown, overlayVisible, progressVisible,
			switchVisible, tradeBtnsShown, tradeDetailVisible, vmatrixVisible, zjjlVisible, showTrade,
			announcementShown, transactionShown, transactionTipShown, hasLevel2, level2Mode, deepLevel,
			detailOpen, matrixOpen, zlddOpen, embedded, fullMode, focusState;
	public ObservableField<String> labelText, rightLabelText, statusText, subtitle, titleText,
			announcementTitle, transactionTitle, transactionReason, infoBarTitle;
	public ObservableFloat leftPercent;
	public ObservableInt selectedLevel, zIndex, infoBarState, transactionDirection;
	public String infoBarUrl;
	public int indicatorRequestIndex;
	public int mainPointCount = 240;
	public int auctionPointCount = 10;
	public float preClose;
	public List<String> minuteIndNames;

	// 卖盘（上）与买盘（下）及其第十档
	public ObservableArrayList<GoodsInfo> itemList, multiLevItems;
	public ObservableField<GoodsInfo> selectedItem, selectedTab, sellMoreLevels, buyMoreLevels;
	public BSMultiLevAdapter itemListAdapter, multiLevAdapter, upperLevelAdapter, lowerLevelAdapter;
	// 逐笔
	public ObservableArrayList<IndicatorValue> tickItems;
	// 主力大单：卖出（上）与买入（下）
	public ObservableArrayList<OrderDetail> orderDetails, bigOrders, zlddItemsOne, zlddItemsTwo;
	public MinuteZLDDAdapter orderDetailAdapter, bigOrderAdapter, upperZlddAdapter, lowerZlddAdapter;
	public ObservableField<String> zlddStatsOne, zlddStatsTwo;
	// 最新盘口快照；五档视图显示时拷入 displayBuyList / displaySellList
	public OrderBook orderBook;
	public ObservableArrayList<GoodsInfo> displayBuyList, displaySellList;

	public static class OrderBook {
		public final List<GoodsInfo> buyList = new ArrayList<>();
		public final List<GoodsInfo> sellList = new ArrayList<>();
		public final BaseObservable changeNotifier = new BaseObservable();
	}

	@Override
	public void initData() {
		super.initData();
		// goodsField and currentGoods are the base goods field itself, so setting any one of the
		// three is seen through all of them.
		goodsField = currentGoods = goods;
		minuteStatus = stockInfo;
		hasData = new ObservableBoolean();
		levelsExpanded = new ObservableBoolean();
		loading = new ObservableBoolean();
		// matrixShown and matrixOpen (below) are both showMatrix; toggling either changes the
		// other.
		matrixShown = showMatrix;
		overlayVisible = new ObservableBoolean();
		progressVisible = new ObservableBoolean();
		switchVisible = new ObservableBoolean();
		tradeBtnsShown = showOperate;
		tradeDetailVisible = showTradeDetail;
		vmatrixVisible = new ObservableBoolean();
		zjjlVisible = new ObservableBoolean();
		showTrade = new ObservableBoolean();
		announcementShown = new ObservableBoolean();
		transactionShown = new ObservableBoolean();
		transactionTipShown = new ObservableBoolean();
		hasLevel2 = showLevel2;
		level2Mode = showTenLevel;
		deepLevel = isDeepTen;
		detailOpen = detailShown;
		matrixOpen = showMatrix;
		zlddOpen = bigOrderVisible;
		embedded = new ObservableBoolean();
		// fullMode alone starts true; every other new flag here starts false.
		fullMode = new ObservableBoolean(true);
		focusState = new ObservableBoolean();
		labelText = new ObservableField<>();
		rightLabelText = new ObservableField<>();
		statusText = new ObservableField<>();
		subtitle = new ObservableField<>();
		titleText = new ObservableField<>();
		announcementTitle = new ObservableField<>();
		transactionTitle = new ObservableField<>();
		transactionReason = new ObservableField<>();
		infoBarTitle = new ObservableField<>();
		leftPercent = buyRatio;
		selectedLevel = tabIndex;
		zIndex = new ObservableInt();
		infoBarState = new ObservableInt();
		transactionDirection = new ObservableInt();
		minuteIndNames = indicatorNames;
		// itemList and displaySellList are sellLevels, and multiLevItems and displayBuyList are
		// buyLevels, so all four name lists the base already holds.
		itemList = sellLevels;
		multiLevItems = buyLevels;
		// One field under two names; bindGoods also makes it sellLevelSummary, so all three stay
		// in step.
		sellMoreLevels = selectedItem = new ObservableField<>();
		buyMoreLevels = selectedTab = new ObservableField<>();
		tickItems = new ObservableArrayList<>();
		// orderDetails and zlddItemsOne are one list, later also bigSellOrders; bigOrders below is
		// likewise zlddItemsTwo and bigBuyOrders.
		orderDetails = zlddItemsOne = new ObservableArrayList<>();
		bigOrders = zlddItemsTwo = new ObservableArrayList<>();
		zlddStatsOne = new ObservableField<>();
		zlddStatsTwo = new ObservableField<>();
		orderBook = new OrderBook();
		displayBuyList = buyLevels;
		displaySellList = sellLevels;
	}

	/**
	 * With null goods only setGoods runs, and the adapters made for the previous goods are kept.
	 */
	public void bindGoods(Goods goods) {
		setGoods(goods);
		if (goods == null) {
			return;
		}
		// setGoods makes the lists and adapters only for goods with a trade detail; the fund page
		// always shows them, so they are made here on the shared lists.
		sellLevelSummary = selectedItem;
		buyLevelSummary = selectedTab;
		// Each call makes new adapters over the same lists; anything holding an older adapter no
		// longer gets this goods' exchange and category.
		itemListAdapter = upperLevelAdapter = sellAdapter = new BSMultiLevAdapter(sellLevels);
		multiLevAdapter = lowerLevelAdapter = buyAdapter = new BSMultiLevAdapter(buyLevels);
		sellAdapter.exchange = buyAdapter.exchange = goods.exchange;
		sellAdapter.category = buyAdapter.category = goods.category;
		// Cleared before the new adapter wraps it, so ticks of the previous goods never show under
		// the new one.
		tickItems.clear();
		tickList = tickItems;
		tickAdapter = new TickAdapter(tickItems);
		tickAdapter.exchange = goods.exchange;
		tickAdapter.category = goods.category;
		bigSellOrders = orderDetails;
		bigBuyOrders = bigOrders;
		orderDetailAdapter = upperZlddAdapter = bigSellAdapter = new MinuteZLDDAdapter(orderDetails, true);
		bigOrderAdapter = lowerZlddAdapter = bigBuyAdapter = new MinuteZLDDAdapter(bigOrders, false);
		bigSellAdapter.exchange = bigBuyAdapter.exchange = goods.exchange;
		bigSellAdapter.category = bigBuyAdapter.category = goods.category;
	}

	/**
	 * Keeps mainPointCount and the chart's max points equal, e.g. 240 for both by default.
	 */
	public void setMinuteCount(int minuteCount) {
		mainPointCount = minuteCount;
		setMaxPoints(minuteCount);
	}

	// 是否支持资金流向
	public static boolean supportsCapitalFlow(Goods goods) {
		return isMainFlowSupported(goods);
	}

	// 千档入口：有数据且支持深度盘口
	public boolean isLevelToggleVisible(Goods goods, boolean hasData) {
		// False whenever hasData is false; otherwise it depends on the current ten-level state.
		return hasData && isDeepLevelSupported(goods, showTenLevel.get());
	}

	public boolean needsExtraHeader(Goods goods, boolean hasLevel2) {
		// False for null goods even when hasLevel2 is true.
		return hasLevel2 && goods != null && DataUtils.isA(goods.exchange, goods.category);
	}

	public String getLevelTabTitle() {
		return level2Mode.get() ? "十档" : "五档";
	}

	public int getMatrixParam() {
		return getMatrixClosePrice();
	}

	/**
	 * The history request uses the last tick index; the big-order request below uses the first.
	 */
	public int getHistoryRequestId() {
		return getLastTickIndex();
	}

	public int getZlddRequestId() {
		return getFirstTickIndex();
	}

	public int getZlddCountOne() {
		return getBigSellIndex();
	}

	public int getZlddCountTwo() {
		return getBigBuyIndex();
	}

	public void loadOtherData() {
		requestStockInfo();
	}

	public void onDetailToggled() {
		updateDeepLevel();
	}

	/**
	 * preClose stays 0 until the next requestTrend delivers a value.
	 */
	public void resetMinuteData() {
		minuteLastTime = 0;
		moneyFlowLastTime = 0;
		preClose = 0;
		trendPoints.clear();
	}

	public void requestTrend(final Observer observer) {
		// 昨收随走势一起返回
		requestTrendExtend(new Observer<Object>() {
			@Override
			public void onSubscribe(Disposable d) {
				observer.onSubscribe(d);
			}

			@Override
			public void onNext(Object o) {
				// Set before the caller's onNext, so the caller already reads the new close.
				preClose = closePrice;
				observer.onNext(o);
			}

			@Override
			public void onError(Throwable e) {
				observer.onError(e);
			}

			@Override
			public void onComplete() {
				observer.onComplete();
			}
		});
	}

	public void observeMinuteSeries(String indicatorName, Observer observer) {
		requestMinuteIndicator(indicatorName, observer);
	}

	public void observeTradeHistory(Observer observer) {
		requestBargainHistory(observer);
	}

	public void observeTickTrades(Observer observer) {
		requestBigOrder(observer);
	}

	public void observeTradeDetail(Observer observer) {
		// observeZlddTrades makes this same request; the tick trades above come from the big-order
		// request instead.
		requestBargainLatest(observer);
	}

	public void observeCapitalFlow(Observer observer) {
		requestMoneyFlow(observer);
	}

	public void observeOrderBook(Observer observer) {
		// Uses the current deepLevel (isDeepTen), so toggling it changes the next request.
		requestBuyingSelling(observer, 0, deepLevel.get());
	}

	public void loadLevelData(Observer observer) {
		observeOrderBook(observer);
	}

	public void observeMatrix(Observer observer) {
		requestMatrixData(observer);
	}

	public void observeZlddTrades(Observer observer) {
		requestBargainLatest(observer);
	}

	public void requestGangZi(Observer<GangZiTrendResponse> observer) {
		requestGangZiOutline(observer);
	}
}
