/*
 * Shows the custom stock-pick list with pull-to-refresh and opens browser pages for adding a
 * strategy, opening permission or viewing more, recording an analytics event for each tap.
 * initView builds the bindings, view model and adapter wiring. bindPageData hands the view model's
 * states to the bindings. Each resume reloads the list. Item taps arrive from
 * StrategyCustomAdapter through one listener, and the strategy buttons all go through openByType,
 * whose case 0 opens StrategyCustomSelectPop, which calls back into openByType with the chosen
 * type.
 */
package cn.galvizo.acg.act.strategy.custom;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.browser.BrowserAct;
import cn.galvizo.acg.act.quote.QuoteHomeAct;
import cn.galvizo.acg.data.RequestUrl;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.webapi.l2.PickStockModel;
import cn.galvizo.acg.helper.ad.AdSourceTracker;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.InfoNewsPtrHeaderView;
import cn.galvizo.emstock.databinding.EmptyViewStrategyListBinding;
import cn.galvizo.emstock.databinding.HeaderStrategyCustomBinding;
import cn.galvizo.emstock.databinding.PageStrategyCustomBinding;

import com.jingchen.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;


import cn.galvizo.acg.helper.rx.DataObserver;
import cn.galvizo.acg.helper.rx.RequestObserver;

/**
 * 自定义选股池
 */
public class StrategyCustomPage extends BindingPageImpl {

	public static StrategyCustomPage newInstance() {

		Bundle args = new Bundle();

		StrategyCustomPage fragment = new StrategyCustomPage();
		fragment.setArguments(args);
		return fragment;
	}

	private PageStrategyCustomBinding binding;

	private EmptyViewStrategyListBinding emptyBinding;

	private HeaderStrategyCustomBinding headerBinding;

	private StrategyCustomViewModel viewModel;

	/**
	 * Optional hook run at the end of every onPageResume, after the reload has started. It is set
	 * by setResumeCallback.
	 */
	private Runnable resumeCallback;

	@Override
	public void initView() {
		super.initView();
		setPageMode(-2);
		binding = (PageStrategyCustomBinding) bindContentView(2131494132);
		emptyBinding = EmptyViewStrategyListBinding.inflate(LayoutInflater.from(getPageContext()));
		headerBinding = HeaderStrategyCustomBinding.inflate(LayoutInflater.from(getPageContext()));
		viewModel = new StrategyCustomViewModel();
		// The two extra bindings and the view model are created before initRecyclerView and
		// bindListeners, which both read them, so this order must be kept.
		initRecyclerView();
		bindListeners();
	}

	private void bindListeners() {
		// 点击事件
		Util.singleClick(binding.diejiaButton, this::onDiejiaClick);
		Util.singleClick(binding.quickButton, this::onQuickClick);
		Util.singleClick(binding.conditionButton, this::onConditionClick);
		Util.singleClick(binding.zhanfaButton, this::onZhanfaClick);
		// 列表点击事件
		viewModel.adapter.setListener(new StrategyCustomAdapter.OnItemActionListener() {
			@Override
			public void onOpenPermission(PickStockModel item) {
				// Without a permission route there is nothing to open, so the tap is ignored and
				// no event is recorded.
				if (Util.isEmpty(item.noPermissionRouter)) {
					return;
				}
				// The source key is built with true here, while getAdIds builds it with false for
				// the same client and zdyxg values. The key is uploaded with a timestamp and then
				// appended to the route before the browser opens.
				String adId = AdSourceTracker.buildSourceKey(true, "client", "zdyxg");
				AdSourceTracker.uploadSourcePath(adId, DateUtils.getTimestampFixed());
				String tacticsUrl = AdSourceTracker.appendSourcePath(adId, item.noPermissionRouter);
				BrowserAct.startWithPageId(getPageContext(), tacticsUrl, getPageId());
				AnalysisUtil.addEventRecord(
						EventId.getInstance().Tactics_CustomSelect_ClickOpenZy,
						getPageId(),
						AnalysisUtil.getJsonString(
								"id", item.id,
								"url", item.noPermissionRouter));
			}

			@Override
			public void onMore(PickStockModel item) {
				BrowserAct.startWithPageId(getPageContext(), item.link, getPageId());
				AnalysisUtil.addEventRecord(
						EventId.getInstance().Tactics_CustomSelect_ClickMore,
						getPageId(),
						AnalysisUtil.getJsonString(
								"id", item.id,
								"name", item.name,
								"url", item.link));
			}

			@Override
			public void onFooter(PickStockModel item) {
				BrowserAct.startWithPageId(getPageContext(), item.link, getPageId());
				AnalysisUtil.addEventRecord(
						EventId.getInstance().Tactics_CustomSelect_ClickFooter,
						getPageId(),
						AnalysisUtil.getJsonString(
								"id", item.id,
								"name", item.name,
								"url", item.link));
			}

			@Override
			public void onGoodsClick(PickStockModel item, Goods goods) {
				QuoteHomeAct.start(getPageContext(), item.goodsList, goods);
				AnalysisUtil.addEventRecord(
						EventId.getInstance().Tactics_CustomSelect_ClickGoods,
						getPageId(),
						AnalysisUtil.getJsonString(
								"id", item.id,
								"name", item.name,
								"goodsId", goods.getGoodsId()));
			}
		});
		binding.pullToRefresh.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
			@Override
			public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
				// A pull reloads the same list as a resume does. loadData ends the refresh
				// indicator on both success and error.
				loadData();
			}
		});
		binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				viewModel.scrollState = newState;
			}
		});
	}

	private void initRecyclerView() {
		binding.scrollHelper.setRecyclerView(binding.recyclerView);
		binding.pullToRefresh.setPullDownEnable(true);
		binding.pullToRefresh.setCustomHeaderView(new InfoNewsPtrHeaderView(getPageContext()));
		binding.recyclerView.setLayoutManager(new LinearLayoutManager(getPageContext()));
		viewModel.adapter.setEmptyView(emptyBinding.getRoot());
		viewModel.adapter.addHeaderView(headerBinding.getRoot());
		viewModel.adapter.bindToRecyclerView(binding.recyclerView);
	}

	@Override
	protected void bindPageData() {
		binding.setViewModel(viewModel);
		// The empty view has its own binding, so the view model's empty and load states must be
		// set on it separately from the page binding.
		emptyBinding.setEmptyState(viewModel.emptyState);
		emptyBinding.setLoadState(viewModel.loadState);
	}

	@Override
	protected void initData() {
	}

	@Override
	public void onPageVisible() {
		super.onPageVisible();
		viewModel.requestUpdates(new DataObserver<>());
	}

	@Override
	public void onPageResume() {
		super.onPageResume();
		// The list reloads on every resume, not only the first. Page timing starts only while the
		// page is both not hidden and marked visible to the user.
		loadData();
		if (!pageHidden && getUserVisibleHint()) {
			startPageRecord();
		}
		if (resumeCallback != null) {
			resumeCallback.run();
		}
	}

	private void loadData() {
		viewModel.requestList(new RequestObserver() {
			@Override
			public void onError(Throwable e) {
				super.onError(e);
				// Both outcomes end the pull-to-refresh state, so the header does not stay in
				// refreshing mode. The error path also keeps the base observer's handling by
				// calling super first.
				binding.pullToRefresh.finishRefresh(1);
			}

			@Override
			public void onNext(Object o) {
				binding.pullToRefresh.finishRefresh(0);
			}
		});
	}

	@Override
	protected void onPageDuration(long duration) {
		super.onPageDuration(duration);
		AnalysisUtil.addPageRecord(duration, getPageId(), getPageExtra());
	}

	@Override
	public String getPageId() {
		return PageId.getInstance().Tactics_CustomSelect_Home;
	}

	@Override
	public List<BaseViewModel> getViewModels() {
		return Arrays.asList(viewModel);
	}

	@Override
	public List<String> getAdIds() {
		// Returns at most one key. For example, with items [has permission, no permission, no
		// permission], the loop adds the false-flagged zdyxg key at the second item and stops.
		// With data present but every item permitted, it returns an empty list rather than the
		// base result. Only empty data falls back to super.
		if (Util.isNotEmpty(viewModel.adapter.getData())) {
			List<String> list = new ArrayList<>();
			for (PickStockModel d : viewModel.adapter.getData()) {
				if (!d.hasPermission()) {
					list.add(AdSourceTracker.buildSourceKey(false, "client", "zdyxg"));
					break;
				}
			}
			return list;
		}
		return super.getAdIds();
	}

	/**
	 * The three buttons pass 6, 5 and 1, the same values that StrategyCustomSelectPop sends back.
	 */
	private void onDiejiaClick(View view) {
		openByType(6);
	}

	private void onQuickClick(View view) {
		openByType(5);
	}

	private void onConditionClick(View view) {
		openByType(1);
	}

	private void onZhanfaClick(View view) {
		BrowserAct.startWithPageId(getPageContext(), RequestUrl.STOCK_SEL_ZHANFA, getPageId());
		// Logged as type 3. The add-custom event types differ from openByType's case values: 6
		// logs 0, 5 logs 1 and 1 logs 2.
		AnalysisUtil.addEventRecord(
				EventId.getInstance().Tactics_CustomSelect_ClickAddCustom,
				getPageId(),
				AnalysisUtil.getJsonString(
						"url", RequestUrl.STOCK_SEL_ZHANFA,
						"type", 3));
	}

	/**
	 * Receives the type picked in StrategyCustomSelectPop and routes it through the same switch as
	 * the buttons.
	 */
	private void onSelectPopResult(int type) {
		openByType(type);
	}

	private void openByType(int type) {
		switch (type) {
			case 1:
				BrowserAct.startWithPageId(getPageContext(), RequestUrl.STOCK_SEL_CONDITION_STREATEGY, getPageId());
				AnalysisUtil.addEventRecord(
						EventId.getInstance().Tactics_CustomSelect_ClickAddCustom,
						getPageId(),
						AnalysisUtil.getJsonString(
								"url", RequestUrl.STOCK_SEL_CONDITION_STREATEGY,
								"type", 2));
				break;
			case 5:
				BrowserAct.startWithPageId(getPageContext(), RequestUrl.STOCK_SEL_QUICK_STREATEGY, getPageId());
				AnalysisUtil.addEventRecord(
						EventId.getInstance().Tactics_CustomSelect_ClickAddCustom,
						getPageId(),
						AnalysisUtil.getJsonString(
								"url", RequestUrl.STOCK_SEL_QUICK_STREATEGY,
								"type", 1));
				break;
			case 6:
				BrowserAct.startWithPageId(getPageContext(), RequestUrl.STOCK_SEL_DIEJIA_STREATEGY, getPageId());
				AnalysisUtil.addEventRecord(
						EventId.getInstance().Tactics_CustomSelect_ClickAddCustom,
						getPageId(),
						AnalysisUtil.getJsonString(
								"url", RequestUrl.STOCK_SEL_DIEJIA_STREATEGY,
								"type", 0));
				break;
			// Case 0 opens the chooser instead of a page, and its choice comes back through
			// onSelectPopResult to one of the cases above. Any other value does nothing.
			case 0:
				// 点击选择
				new StrategyCustomSelectPop(getPageContext(), this::onSelectPopResult).showPopupWindow();
				break;
			default:
				break;
		}
	}

	public void setResumeCallback(Runnable resumeCallback) {
		this.resumeCallback = resumeCallback;
	}

}
