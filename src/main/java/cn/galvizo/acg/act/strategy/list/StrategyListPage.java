/*
 * Shows one strategy group as a pull-to-refresh list. newInstance stores the group on the view
 * model, and initView later inflates the layout, sets up the recycler, the empty view and, for the
 * "local_custom" group only, a footer, then wires the listeners. Every resume, and every pull,
 * asks the view model for data and ends the refresh animation with a success or failure code. Taps
 * coming from the adapter become analytics events plus navigation: a browser for unauthorized
 * content, the strategy detail screen for authorized content, and the quote screen for stocks. The
 * page also reports source keys for cards the user cannot access.
 */
package cn.galvizo.acg.act.strategy.list;

import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.quote.QuoteHomeAct;
import cn.galvizo.acg.act.strategy.detail.StrategyDetailHomeAct;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.webapi.StockInfo;
import cn.galvizo.acg.data.protocol.webapi.l2.PickStockModel;
import cn.galvizo.acg.data.protocol.webapi.strategy.StockPoolInfo;
import cn.galvizo.acg.data.protocol.webapi.strategy.StrategyData;
import cn.galvizo.acg.data.protocol.webapi.strategy.StrategyGroupInfo;
import cn.galvizo.acg.helper.ad.AdSourceTracker;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.InfoNewsPtrHeaderView;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.EmptyViewStrategyListBinding;
import cn.galvizo.emstock.databinding.FooterStrategyCustomListTipBinding;
import cn.galvizo.emstock.databinding.PageStrategyListBinding;

import com.jingchen.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import cn.galvizo.acg.act.browser.BrowserAct;
import cn.galvizo.acg.helper.rx.RequestObserver;

public class StrategyListPage extends BindingPageImpl {


	private PageStrategyListBinding binding;
	private FooterStrategyCustomListTipBinding footerBinding;
	private EmptyViewStrategyListBinding emptyViewBinding;

	/**
	 * Created with the page and owning the adapter. The page reads adapter.getData() to build
	 * detail navigation and the pv list.
	 */
	private StrategyListViewModel viewModel = new StrategyListViewModel();
	/**
	 * Set when scrollToTop runs before the view exists, and consumed by the next onPageResume.
	 */
	private boolean scrollToTopPending = false;

	public static StrategyListPage newInstance(String group) {
		StrategyListPage page = new StrategyListPage();
		// Must be set before initView, because initViews reads the group to choose the empty-view
		// style and whether to add the footer.
		page.viewModel.group = group;
		return page;
	}

	@Override
	public List<BaseViewModel> getViewModels() {
		List<BaseViewModel> viewModels = new ArrayList<>();
		viewModels.add(viewModel);
		return viewModels;
	}

	@Override
	protected void onPageStay(long duration) {
		super.onPageStay(duration);
		AnalysisUtil.addPageRecord(duration, getPageId(), getPageParams());
	}

	@Override
	public void initView(){
		super.initView();
		setPageMode(-2);
		binding = (PageStrategyListBinding) setDataLayout(R.layout.page_strategy_list);
		setRecordEnabled(true);
		initViews();
		bindListeners();
	}

	@Override
	public void onPageResume() {
		super.onPageResume();

		// The flag is cleared whether or not it was set, so a deferred request scrolls once only.
		if (scrollToTopPending) {
			binding.recyclerView.scrollToPosition(0);
		}
		scrollToTopPending = false;

		// Data is requested again on every resume, so returning to the page reloads the list.
		refreshData();
		// Stay time is only recorded while the page is both not hidden and visible to the user.
		if(!pageHidden && getUserVisibleHint()){
			startPageRecord();
		}
	}

	@Override
	protected void onPageShown() {
	}

	@Override
	protected void initData() {
	}

	private void bindListeners() {
		binding.refreshLayout.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
			@Override
			public void onRefresh(PullToRefreshLayout refreshLayout) {
				refreshData();
			}
		});

		binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				// Stores the RecyclerView scroll state (idle, dragging or settling) on the view
				// model.
				viewModel.scrollState = newState;
			}
		});

		viewModel.adapter.setStrategyListener(new StrategyListAdapter.StrategyCardListener() {
			@Override
			public void onTopTipsClick(int position, StrategyData data) {
				String url = data.noAuthDirectUrl;
				// Builds a source key from the strategy id, uploads it with a timestamp, and
				// appends it to the target url. The analytics event then logs the url with the key
				// appended.
				String eventUrl = AdSourceTracker.buildSourceKey(true, "xgcl", data.strategyId);
				AdSourceTracker.uploadSourcePath(eventUrl, DateUtils.getTimestampFixed());
				url = AdSourceTracker.appendSourcePath(eventUrl, url);

				BrowserAct.startWithPageId(getPageContext(), url, getPageId());
				//策略组顶部策略点击
				AnalysisUtil.addEventRecord(
						EventId.getInstance().Tactics_StrategyGroup_ClickItemTopTips, getPageId(),
						AnalysisUtil.getJsonString("strategyId", data.strategyId, "url", url));
			}

			@Override
			public void onMoreClick(int position, StrategyData data) {
				//策略组点击更多按钮
				AnalysisUtil.addEventRecord(EventId.getInstance().Tactics_StrategyGroup_ClickMoreBtn, getPageId(),
						AnalysisUtil.getJsonString("strategyId", data.strategyId,
								"type", data.authed ? 1 : 0));

				StrategyListPage.this.openStrategyDetail(data, 0);
			}

			@Override
			public void onAnswerInfoClick(int position, StrategyData data) {
				AnalysisUtil.addEventRecord(EventId.getInstance().Tactics_StrategyGroup_ClickAnswerInfo, getPageId(),
						AnalysisUtil.getJsonString("strategyId", data.strategyId,
								"type", data.authed ? 1 : 0,
								"url", data.answerUrl));

				// Unauthorized users go straight to answerUrl in the browser. Authorized users
				// open the detail screen with type 2, or type 3 for strategy ids 70022 and 70033.
				if (!data.authed) {
					//直接打开url
					BrowserAct.startWithPageId(getPageContext(), data.answerUrl, getPageId());
				} else {
					int type = 2;
					if (data.strategyId == 70022 || data.strategyId == 70033) {
						type = 3;
					}
					StrategyListPage.this.openStrategyDetail(data, type);
				}
			}


			@Override
			public void onItemMoreClick(int position, StrategyData data) {
				AnalysisUtil.addEventRecord(EventId.getInstance().Tactics_StrategyGroup_ClickItemMoreBtn, getPageId(),
						AnalysisUtil.getJsonString("strategyId", data.strategyId,
								"type", data.authed ? 1 : 0));

				StrategyListPage.this.openStrategyDetail(data, 0);
			}

			@Override
			public void onLiveInfoClick(int position, StrategyData data) {
				//阶段直播

				AnalysisUtil.addEventRecord(EventId.getInstance().Tactics_StrategyGroup_ClickLiveInfo, getPageId(),
						AnalysisUtil.getJsonString("strategyId", data.strategyId,
								"type", data.authed ? 1 : 0,
								"url", data.liveRoomUrl,
								"liveRoomId", data.liveRoomId));

				// The same branching as the answer tap, with lower types. For example, an
				// authorized tap on strategy 70033 opens the detail screen with type 2 here and
				// type 3 from the answer tap.
				if (!data.authed) {
					//直接打开url
					BrowserAct.startWithPageId(getPageContext(), data.liveRoomUrl, getPageId());
				} else {
					int type = 1;
					if (data.strategyId == 70022 || data.strategyId == 70033) {
						type = 2;
					}
					StrategyListPage.this.openStrategyDetail(data, type);
				}
			}

			@Override
			public void onPoolGoodsClick(int itemPosition, StrategyData data, StockPoolInfo info) {
				// A tap on an empty pool does nothing. Otherwise the first stock of the tapped
				// pool becomes the stock to show.
				if (Util.isNotEmpty(info.stockList)) {
					Goods singleGoods = info.stockList.get(0).localGoods;

					List<Goods> goodsList = new ArrayList<>();
					List<String> poolNames = new ArrayList<>();
					List<Integer> dates = new ArrayList<>();
					List<Integer> poolIds = new ArrayList<>();

					// Builds four parallel lists from at most the first five pools, the same
					// number as the card's pool slots. Pools without stocks are skipped, so index
					// i refers to the same pool in every list. For example, pools [A empty, B, C]
					// give lists for B and C only.
					for (int i = 0; i < data.stockPoolList.size(); i++) {
						if (i >= 5) {
							break;
						}
						StockPoolInfo poolItem = data.stockPoolList.get(i);

						if (Util.isNotEmpty(poolItem.stockList)) {
							StockInfo stockInfo = poolItem.stockList.get(0);
							goodsList.add(stockInfo.localGoods);
							poolNames.add(poolItem.stockPoolName);
							poolIds.add(poolItem.stockPoolId);
							// The date is the first time of the pool's first stock, formatted as a
							// YYYYMMDD integer, or 0 when that stock has no times.
							if (Util.isNotEmpty(poolItem.stockList) && Util.isNotEmpty(stockInfo.times)) {
								dates.add(DateUtils.formatDateYYYYMMDD(stockInfo.times.get(0)));
							} else {
								dates.add(0);
							}
						}
					}
					QuoteHomeAct.startWithPools(getPageContext(), goodsList, singleGoods, dates, poolNames, poolIds);

					AnalysisUtil.addEventRecord(EventId.getInstance().Tactics_StrategyGroup_ClickGoods, getPageId(),
							AnalysisUtil.getJsonString("strategyId", data.strategyId,
									"type", data.authed ? 1 : 0,
									"goodsId", singleGoods.getGoodsId(),
									"poolId", info.stockPoolId));
				}
			}
		});

		viewModel.adapter.setPickStockListener(new StrategyListAdapter.PickStockListener() {
			@Override
			public void onGoodsClick(PickStockModel m, Goods goods) {
				// Passes the whole goodsList so the quote screen receives every stock of the
				// custom list along with the tapped one.
				QuoteHomeAct.start(getPageContext(), m.goodsList, goods);
				AnalysisUtil.addEventRecord(EventId.getInstance().Tactics_CustomSelect_ClickGoods, getPageId(),
						AnalysisUtil.getJsonString("id", m.id,
								"name", m.name,
								"goodsId", goods.getGoodsId()));
			}

			@Override
			public void onMoreClick(PickStockModel m) {
				BrowserAct.startWithPageId(getPageContext(), m.link, getPageId());
				AnalysisUtil.addEventRecord(EventId.getInstance().Tactics_CustomSelect_ClickMore, getPageId(),
						AnalysisUtil.getJsonString("id", m.id,
								"name", m.name,
								"url", m.link));
			}


			@Override
			public void onFooterClick(PickStockModel m) {
				BrowserAct.startWithPageId(getPageContext(), m.link, getPageId());
				AnalysisUtil.addEventRecord(EventId.getInstance().Tactics_CustomSelect_ClickFooter, getPageId(),
						AnalysisUtil.getJsonString("id", m.id,
								"name", m.name,
								"url", m.link));
			}

			@Override
			public void onNoPermissionClick(PickStockModel m) {
				// Without a router, nothing is opened and no event is recorded.
				if (Util.isEmpty(m.noPermissionRouter)) {
					return;
				}

				String url = m.noPermissionRouter;
				// The same source-tracking sequence as the top tips tap, but with a fixed key. The
				// event afterwards logs the router without the appended key.
				String eventUrl = AdSourceTracker.buildSourceKey(true, "client", "zdyxg");
				AdSourceTracker.uploadSourcePath(eventUrl, DateUtils.getTimestampFixed());
				url = AdSourceTracker.appendSourcePath(eventUrl, url);

				BrowserAct.startWithPageId(getPageContext(), url, getPageId());
				AnalysisUtil.addEventRecord(EventId.getInstance().Tactics_CustomSelect_ClickOpenZy, getPageId(),
						AnalysisUtil.getJsonString("id", m.id,
								"url", m.noPermissionRouter));
			}
		});
	}

	private void initViews() {
		binding.refreshLayout.setPullDownEnable(true);
		binding.refreshLayout.setCustomHeaderView(new InfoNewsPtrHeaderView(getPageContext()));

		binding.recyclerView.setLayoutManager(new LinearLayoutManager(getPageContext()));
		// The empty view reads the view model's emptyState and emptyData objects directly, rather
		// than copies taken here.
		emptyViewBinding = EmptyViewStrategyListBinding.inflate(LayoutInflater.from(getPageContext()));
		emptyViewBinding.setEmptyState(viewModel.emptyState);
		emptyViewBinding.setEmptyData(viewModel.emptyData);
		emptyViewBinding.setIsCustom("local_custom".equals(viewModel.group));

		viewModel.adapter.setEmptyView(emptyViewBinding.getRoot());
		viewModel.adapter.bindToRecyclerView(binding.recyclerView);

		// Only the "local_custom" group gets the footer tip, matching the custom flag given to the
		// empty view above.
		if ("local_custom".equals(viewModel.group)) {
			footerBinding = FooterStrategyCustomListTipBinding.inflate(LayoutInflater.from(getPageContext()));

			viewModel.adapter.addFooterView(footerBinding.getRoot());
		}
	}

	private void refreshData() {
		viewModel.requestData(new RequestObserver() {
			@Override
			public void onError(Throwable e) {
				super.onError(e);
				// The error path passes 1 and the success path passes 0 to finishRefresh. onNext
				// ignores the emitted object and only ends the refresh.
				binding.refreshLayout.finishRefresh(1);
			}

			@Override
			public void onNext(Object object) {
				binding.refreshLayout.finishRefresh(0);
			}
		});
	}

	/**
	 * Collects every StrategyData card, in adapter order, as group info, and skips custom cards.
	 * pos therefore indexes groupInfoList, not the adapter. For example, items [custom, S1, S2]
	 * with S2 tapped give [S1, S2] and pos 1. If ids repeat, the last match wins; with no match,
	 * pos stays 0.
	 */
	private void openStrategyDetail(StrategyData data, int type) {
		int pos = 0;
		ArrayList<StrategyGroupInfo> groupInfoList = new ArrayList<>();
		for (StrategyListAdapter.StrategyListItem entity : viewModel.adapter.getData()) {
			if (entity.data instanceof StrategyData) {
				StrategyData item = (StrategyData) entity.data;
				groupInfoList.add(item.toStrategyGroupInfo());

				if (item.strategyId == data.strategyId) {
					pos = groupInfoList.size() - 1;
				}
			}
		}

		StrategyDetailHomeAct.start(getPageContext(), groupInfoList, pos, type);
	}

	public void scrollToTop() {
		try {
			// Before initView has built the binding, the scroll is deferred to the next
			// onPageResume.
			if (binding != null && binding.recyclerView != null) {
				binding.recyclerView.scrollToPosition(0);
			} else {
				scrollToTopPending = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public List<String> getPvList() {
		// Adds one key for each unauthorized strategy card. The first custom card without
		// permission adds a single fixed key and stops the loop, so strategy cards after it are
		// not collected. For example, [S1 unauthorized, C without permission, S2 unauthorized]
		// gives keys for S1 and the client.
		List<String> pvList = new ArrayList<>();

		if (Util.isNotEmpty(viewModel.adapter.getData())) {
			for (StrategyListAdapter.StrategyListItem item : viewModel.adapter.getData()) {
				// 处理未授权时，收集的pv
				if (item.data instanceof StrategyData && !((StrategyData) item.data).authed) {
					String pv = AdSourceTracker.buildSourceKey(false, "xgcl", ((StrategyData) item.data).strategyId);
					pvList.add(pv);
				} else if (item.data instanceof PickStockModel && !(((PickStockModel) item.data).hasPermission())) {
					String other = AdSourceTracker.buildSourceKey(false, "client", "zdyxg");
					pvList.add(other);
					break;
				}
			}
		}
		return pvList;
	}

	@Override
	public void onPageDestroy() {
		super.onPageDestroy();
	}

	@Override
	public void onPageRefresh() {
		super.onPageRefresh();
		// An external refresh goes through viewModel.refresh(), not refreshData(), so no
		// RequestObserver ends the pull animation on this path.
		viewModel.refresh();
	}

	//统计
	@Override
	public String getPageId() {
		// Used as the page id for every analytics event and browser launch on this page.
		return PageId.getInstance().Tactics_StrategyGroup;
	}
}
