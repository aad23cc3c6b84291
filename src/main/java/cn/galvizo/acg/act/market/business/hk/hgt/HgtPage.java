/*
 * Screen listing goods in expandable groups, with a header of fund summaries and two fund entries
 * above the list. initView builds the list, click routing and header binding, and onInitViews then
 * creates the view model, attaches the header and binds the page. Clicks on a row's child views
 * and on the pinned group header both pass through the same ids as HgtAdapter, either opening a
 * group's full list, a quote screen or toggling a group. onAutoRefresh reloads both data sets on
 * every resume and on the title bar refresh button.
 */
package cn.galvizo.acg.act.market.business.hk.hgt;

import cn.galvizo.emstock.R;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.market.sort.GoodsClickListener;
import app.market.sort.ListMoreHelper;

import cn.galvizo.acg.act.market.business.hk.ah.AhPage;
import cn.galvizo.acg.act.market.business.hk.north_south_fund.HGTFundHomeAct;
import cn.galvizo.acg.act.market.listmore.ListMoreHomeAct;
import cn.galvizo.acg.act.market.listmore.RequestOption;
import cn.galvizo.acg.act.market.listmore.SortDisplayOption;
import cn.galvizo.acg.act.quote.QuoteHomeAct;
import cn.galvizo.acg.act.search.SearchAct;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.share.model.ExpandableGoodsItem;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.ActivityShell;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.GoodsUtil;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.emstock.databinding.HeaderHgtBinding;
import cn.galvizo.emstock.databinding.PageHgtBinding;
import cn.galvizo.emstock.databinding.ViewRefreshBinding;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.http.ApiResult;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration;
import com.oushangfeng.pinnedsectionitemdecoration.callback.OnHeaderClickAdapter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class HgtPage extends BindingPageImpl implements View.OnClickListener {

	private PageHgtBinding pageBinding;
	private HeaderHgtBinding headerBinding;
	private PinnedHeaderItemDecoration headerDecoration;
	private HgtViewModel model;
	private ViewRefreshBinding vRefreshBinding;

	@Override
	public void initView() {
		pageBinding = (PageHgtBinding) inflateBinding(R.layout.page_hgt);
		// initList must run before onInitViews, which sets an offset on the decoration built here.
		initList();
		initHeader();
		setTitleBarId(2131298494);
		ListMoreHelper.showOnceTip(getPageActivity(), "keyHkHgtSgtHint");
	}

	private void initHeader() {
		// Inflated without a parent; onInitViews later adds its root as the adapter's header view.
		headerBinding = DataBindingUtil.inflate(getPageActivity().getLayoutInflater(), R.layout.header_hgt, null, false);
		headerBinding.firstFundEntry.setOnClickListener(this);
		headerBinding.secondFundEntry.setOnClickListener(this);
	}

	private void initList() {
		pageBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getPageActivity()));
		pageBinding.recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
			@Override
			public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view,
					int position) {
				// position is a data index into the adapter's list, matching the ids registered in
				// HgtAdapter.convert.
				ExpandableGoodsItem item = (ExpandableGoodsItem) adapter.getData().get(position);
				switch (view.getId()) {
					// The footer and the header title both open the group's full list.
					case 2131297885:
					case 2131297339:
						openGroup(item.getTitle());
						break;
					case 2131297888:
						AnalysisUtil.addEventRecord(EventId.getInstance().Goods_OpenGoods,
								PageId.getInstance().Market_HK_HGT,
								AnalysisUtil.getJsonString("goodsId",item.getGoods().getGoodsId()));
						QuoteHomeAct.launchAtIndex(getContext(),
								GoodsUtil.getGoodsList(model.items, position), GoodsUtil.getGoodsPos(model.items, position));
						break;
					case 2131298283:
						// The event logs the state after the toggle, while setItemExpanded gets
						// the current state and reverses it itself.
						AnalysisUtil.addEventRecord(EventId.getInstance().Market_SwitchGroupStatus,
								PageId.getInstance().Market_HK_HGT,
								AnalysisUtil.getJsonString("expand",!item.isExpanded(),"name",item.getTitle()));
						((HgtAdapter) adapter).setItemExpanded(position, item.isExpanded());
						break;
				}
			}
		});

		OnHeaderClickAdapter itemClickAdapter = new OnHeaderClickAdapter() {
			@Override
			public void onHeaderClick(View headerView, int id, int position) {
				// The pinned header drawn by the decoration is a copy, so its clicks are routed
				// here rather than through the touch listener.
				HgtAdapter adapter = model.getAdapter();
				ExpandableGoodsItem item = adapter.getData().get(position);
				switch (id) {
					case 2131297339:
						openGroup(item.getTitle());
						break;
					case 2131298283:
						AnalysisUtil.addEventRecord(EventId.getInstance().Market_SwitchGroupStatus,
								PageId.getInstance().Market_HK_HGT,
								AnalysisUtil.getJsonString("expand",!item.isExpanded(),"name",item.getTitle()));
						adapter.setItemExpanded(position, item.isExpanded());
						break;
				}
			}
		};
		// setClickIds uses the same two ids the adapter registers on group headers, so clicks on
		// the pinned copy reach onHeaderClick.
		headerDecoration = new PinnedHeaderItemDecoration.Builder(0)
				.setDividerId(0)
				.enableDivider(false)
				.setClickIds(2131297339, 2131298283)
				.disableHeaderClick(false)
				.setHeaderClickListener(itemClickAdapter)
				.create();
		pageBinding.recyclerView.addItemDecoration(headerDecoration);
	}

	/**
	 * Only the first two group titles open the list screen with their own request body; the third
	 * opens the AH page and returns. A title matching none still opens the list screen, with an
	 * empty title and an empty request body.
	 */
	private void openGroup(String title) {
		RequestOption option;
		String topTitle = "";
		boolean showRed = false;
		byte[] option_data = new byte[0];
		if (title.equals(HgtViewModel.MARKET_NAMES[0])) {
			topTitle = HgtViewModel.MARKET_NAMES[0];
			int ColumnCode = 0;
			long GoodsFilter = 0x40000;
			option_data = ListMoreHelper.buildRequestBody(ColumnCode, GoodsFilter);
		} else if (title.equals(HgtViewModel.MARKET_NAMES[1])) {
			topTitle = HgtViewModel.MARKET_NAMES[1];
			int ColumnCode = 5;
			long GoodsFilter = 0x8;

			option_data = ListMoreHelper.buildRequestBody(ColumnCode, GoodsFilter);
			showRed = true;
		} else if (title.equals(HgtViewModel.MARKET_NAMES[2])) { //AH比较
			ActivityShell.start(getPageActivity(),AhPage.class,null);
			return;
		}

		// Every group list starts sorted descending on field 85, which is also the field given to
		// the display option.
		RequestOption.RequestSort sort = new RequestOption.RequestSort();
		sort.ascending = false;
		sort.sortField = 85;

		option = new RequestOption(20, 1, option_data, 0, null, sort);
		SortDisplayOption sortDisplayOption = new SortDisplayOption(85, 2, 3);

		if (showRed) {
			option.pageSize = 20;
		}
		ListMoreHomeAct.start(getPageActivity(), topTitle, option, sortDisplayOption, showRed,true);
	}

	@Override
	public boolean canConfigureBar(Bar bar, BarMenu menus) {
		//配置title左侧按钮
		BarItem first = new ViewItem(
				0,
				LayoutInflater.from(getContext()).inflate(2131494173, null));
		first.setTag(TitleBar.Region2.LEFT);
		menus.add(first);
		//中间文字
		BarItem second = new TextItem(1,
				ResUtil.getRString(R.string.hgt_subject));
		second.setTag(TitleBar.Region2.CENTER);
		menus.add(second);
		//右侧刷新按钮
		vRefreshBinding = DataBindingUtil.inflate(
				LayoutInflater.from(getContext()),
				R.layout.view_refresh,
				null, false);
		BarItem viewitem = new ViewItem(2, vRefreshBinding.getRoot());

		viewitem.setTag(TitleBar.Region2.RIGHT);
		menus.add(viewitem);
		//右侧搜索按钮
		View customView = LayoutInflater.from(getContext()).inflate(R.layout.view_search, null);
		BarItem customItem = new ViewItem(3, customView);

		customItem.setTag(TitleBar.Region2.RIGHT);
		menus.add(customItem);
		return true;
	}

	@Override
	public void onBarMenuSelected(BarItem item) {
		switch (item.getResourceId()) {
			case 0:
				goBack();
				break;
			case 2:
				AnalysisUtil.addEventRecord(EventId.getInstance().Market_HKRefresh,
						PageId.getInstance().Market_HK_HGT,null);
				// Null until the bar has been configured.
				if (vRefreshBinding != null) {
					ListMoreHelper.rotateView(vRefreshBinding.ivRefresh);
				}
				onAutoRefresh();
				break;
			case 3:
				SearchAct.startSearch(PageId.getInstance().Main_StockQuotes, getPageActivity());
				break;
		}
	}

	@Override
	protected void onPageStay(long durationMills) {
		super.onPageStay(durationMills);

		AnalysisUtil.addPageRecord(durationMills,PageId.getInstance().Market_HK_HGT,null);
	}

	@Override
	protected void onInitViews() {
		// The model is created here, after initView has built headerBinding and headerDecoration,
		// which this method uses.
		model = new HgtViewModel();

		headerBinding.setGoodsList(model.headerList);

		// The setter names differ from the model fields; each header variable gets the model field
		// passed here.
		headerBinding.setUpVolume(model.leftAmount);
		headerBinding.setTotalVolume(model.rightAmount);
		headerBinding.setDownVolume(model.leftInFlow);
		headerBinding.setTotalAmount(model.rightInFlow);

		headerBinding.setViewModel(new GoodsClickListener() {
			@Override
			public void onGoodsClick(View view, Goods goods) {
				// A header slot with no goods does nothing.
				if (goods == null) {
					return;
				}
				AnalysisUtil.addEventRecord(EventId.getInstance().Goods_OpenGoods,
						PageId.getInstance().Market_HK_HGT,
						AnalysisUtil.getJsonString("goodsId",goods.getGoodsId()));
				QuoteHomeAct.launchAtIndex(getContext(),
						GoodsUtil.getGoodsIdList(model.headerList), GoodsUtil.getGoodsPos(model.headerList, goods));
			}
		});

		model.getAdapter().addHeaderView(headerBinding.getRoot());
		// Runs after addHeaderView so the decoration's positions skip the header row and match the
		// data indexes used in onHeaderClick.
		headerDecoration.setDataPositionOffset(model.getAdapter().getHeaderLayoutCount());

		pageBinding.setViewModel(model);
	}

	@Override
	protected void onInitData() {
	}

	@Override
	public List<BaseViewModel> getLifecycleHelpers() {
		// Holds only the model, which is null until onInitViews has run.
		List<BaseViewModel> list = new ArrayList<>();
		list.add(model);
		return list;
	}

	@Override
	public void applyTheme() {
		super.applyTheme();
		// Rebinds every header value so theme-dependent values are read again.
		headerBinding.invalidateAll();
	}

	@Override
	public void onAutoRefresh() {
		super.onAutoRefresh();
		// Both observers ignore every callback, so this page does nothing itself with the results
		// or errors of these loads.
		model.loadRank(new Observer<ApiResult>() {
			@Override
			public void onSubscribe(Disposable d) {}
			@Override
			public void onError(Throwable e) {}
			@Override
			public void onNext(ApiResult apiResult) {}
			@Override
			public void onComplete() {}
		});
		model.loadAmount(new Observer<ApiResult>() {
			@Override
			public void onSubscribe(Disposable d) {}
			@Override
			public void onError(Throwable e) {}
			@Override
			public void onNext(ApiResult apiResult) {}
			@Override
			public void onComplete() {}
		});
	}

	@Override
	public void onClick(View v) {
		// The two fund entries send index 0 or 1 to the fund screen, and the same value is logged
		// as the type.
		if (v.getId() == 2131297895 || v.getId() == 2131297913) {
			HGTFundHomeAct.start(getPageActivity(), v.getId() == 2131297895 ? 0 : 1);
			AnalysisUtil.addEventRecord(EventId.getInstance().Market_HK_HGT_ClickFund,
					PageId.getInstance().Market_HK_HGT,
					AnalysisUtil.getJsonString("type",v.getId() == 2131297895 ? "0":"1"));
		}
	}

	@Override
	public void onPageResume() {
		super.onPageResume();
		// Data is reloaded on every resume, not only the first.
		onAutoRefresh();
	}

}
