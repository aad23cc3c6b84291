/*
 * Shows the AH stock list page. It owns an AhListViewModel and reloads it on resume, on the
 * refresh bar button and on each sort header tap, and it opens a quote screen when a row is
 * tapped. sortField and sortType hold the current sort and are passed to every load; a header tap
 * changes them before reloading. The title bar holds a back view, a title, a refresh button and a
 * search button, and onBarMenuSelected handles their ids.
 */
package cn.galvizo.acg.act.market.business.hk.ah;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.market.sort.ListMoreHelper;

import cn.galvizo.acg.act.quote.QuoteHomeAct;
import cn.galvizo.acg.act.search.SearchAct;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.PageAhBinding;
import cn.galvizo.emstock.databinding.ViewRefreshBinding;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.device.HeaderStyler;
import cn.galvizo.sky.libs.http.ApiResult;

import com.alibaba.fastjson.JSONArray;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * AH股界面
 */

public class AhPage extends BindingPageImpl {
	private PageAhBinding binding;
	private ViewRefreshBinding refreshBinding;
	private AhListViewModel dataModel;
	/**
	 * The current sort direction, in HeaderStyler state values; it is also the starting state of
	 * the third header.
	 */
	private int sortType = 2;
	/**
	 * The current sort field id. It starts at 124, the same id that a tap on tv_third selects
	 * below.
	 */
	private int sortField = 124;


	@Override
	protected void onInitViews() {
		dataModel = new AhListViewModel();
		binding.setItem(dataModel);
	}

	@Override
	public List<BaseViewModel> getLifecycleHelpers() {
		List<BaseViewModel> helpers = new ArrayList<>();
		helpers.add(dataModel);
		return helpers;
	}

	@Override
	protected void onInitData() {
	}

	@Override
	public void onAutoRefresh() {
		super.onAutoRefresh();
		// The observer callbacks are empty; results reach the screen only through the bound
		// goodsItems list.
		dataModel.loadSortedList(new Observer<ApiResult>() {
			@Override
			public void onSubscribe(Disposable d) {

			}

			@Override
			public void onNext(ApiResult value) {

			}

			@Override
			public void onError(Throwable e) {
			}

			@Override
			public void onComplete() {

			}
		}, sortType, sortField);
	}

	@Override
	public void initView() {
		// The binding must exist before initList and initTabs, because both use its views.
		binding = (PageAhBinding) inflateBinding(R.layout.page_ah);
		initList();
		initTabs();
		setTitleBarId(R.id.view_bar);
		ListMoreHelper.showOnceTip(getPageActivity(), "keyHkAhHint");

	}

	private void initList() {
		binding.recyclerView.setLayoutManager(new LinearLayoutManager(getPageActivity()));
		binding.recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
			@Override
			public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				switch (view.getId()) {
					case R.id.wv_layout: {
						// Skips taps that arrive when there are no goods to open yet.
						if (dataModel.goodsItems != null && dataModel.goodsItems.size() > 0) {

							AnalysisUtil.addEventRecord(EventId.getInstance().Goods_OpenGoods, PageId.getInstance().Market_HK_AH,
									AnalysisUtil.getJsonString("goodsId", dataModel.goodsItems.get(position).getGoods().getGoodsId()));
							JSONArray json = new JSONArray();
							// Each entry is a five-element array made of fields 121, -5 and -11 of
							// the goods followed by the constants 5 and 4L. The quote screen
							// therefore receives the whole list together with the tapped index.
							for (int i = 0; i < dataModel.goodsItems.size(); i++) {
								Goods g = dataModel.goodsItems.get(i).getGoods();
								JSONArray tmpJson = new JSONArray();
								tmpJson.add(g.getValue(121));
								tmpJson.add(g.getValue(-5));
								tmpJson.add(g.getValue(-11));
								tmpJson.add(5);
								tmpJson.add(4L);
								json.add(tmpJson);
							}
							Bundle bundle = new Bundle();
							bundle.putString("key_goodslist_json", json.toJSONString());
							bundle.putInt("key_list_index", position);
							Intent intent = new Intent(getContext(), QuoteHomeAct.class);
							intent.putExtras(bundle);
							getContext().startActivity(intent);
						}
						break;
					}
				}
			}
		});
	}

	private void initTabs() {
		final HeaderStyler styler = new HeaderStyler();
		styler.setNormalColor(ThemeUtil.getTheme().textColorNormal);
		styler.setNormalArrowColor(ThemeUtil.getTheme().textColorNormal);
		styler.setSelectedColor(ThemeUtil.getTheme().textColorHighlight);
		styler.setAscColor(ThemeUtil.getTheme().textColorHighlight);
		styler.setDescColor(ThemeUtil.getTheme().textColorHighlight);
		styler.setAscText("");
		styler.setDescText("");

		// Each header gets style value 3 and a label. Only textThird starts with a sort state,
		// which matches the default sortField 124.
		styler.addHeader(binding.textSecond, 3, ResUtil.getRString(R.string.price));
		styler.addHeader(binding.textFirst, 3, ResUtil.getRString(R.string.ah_discount));
		styler.addHeader(binding.textThird, 3, ResUtil.getRString(R.string.ul_code_u_up_down_ratio));
		styler.setSortState(binding.textThird, sortType);

		styler.setOnHeaderClickListener(new HeaderStyler.OnHeaderClickListener() {
			@Override
			public void onHeaderClick(TextView view, int currenttState) {
				// Maps the tapped header to a sort field id, stores the header's new state as the
				// sort direction, and then reloads with both.
				switch (view.getId()) {
					case R.id.tv_first: {
						sortField = 85;
						break;
					}
					case R.id.tv_second: {
						sortField = 6;
						break;
					}
					case R.id.tv_third: {
						sortField = 124;
						break;
					}
				}
				sortType = currenttState;
				AhPage.this.onAutoRefresh();
			}
		});
	}

	@Override
	public boolean canConfigureBar(Bar bar, BarMenu menu) {
		/*
		 * 创建和配置标题栏选项，分为左、中、右三个部分
		 */
		//用布局的自定义view
		View barLeft = LayoutInflater.from(getContext()).inflate(R.layout.view_stock_back, null);
		// Item ids 0, 2 and 3 are the ones onBarMenuSelected acts on; the title item with id 1 has
		// no action.
		BarItem itemLeft = new ViewItem(0, barLeft);
		itemLeft.setRegion(TitleBar.Region2.LEFT);
		menu.addItem(itemLeft);

		//TextView-TextItem，bar添加中间item
		BarItem itemMiddle = new TextItem(1, ResUtil.getRString(R.string.ah));
		itemMiddle.setRegion(TitleBar.Region2.CENTER);
		menu.addItem(itemMiddle);

		refreshBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
				R.layout.view_refresh, null, false);
		BarItem itemRefresh = new ViewItem(2, refreshBinding.getRoot());
		itemRefresh.setRegion(TitleBar.Region2.RIGHT);
		menu.addItem(itemRefresh);

		View barSearch = LayoutInflater.from(getContext()).inflate(R.layout.view_stock_search, null);
		BarItem itemSearch = new ViewItem(3, barSearch);
		itemSearch.setRegion(TitleBar.Region2.RIGHT);
		menu.addItem(itemSearch);

		return true;
	}

	@Override
	public void onBarMenuSelected(BarItem item) {
		switch (item.getItemId()) {
			case 0:
				closePage();
				break;
			case 2:
				AnalysisUtil.addEventRecord(EventId.getInstance().Market_HKRefresh, PageId.getInstance().Market_HK_AH, null);
				if (refreshBinding != null) {
					// The refresh icon spins only after the bar has been configured, because
					// refreshBinding is set in canConfigureBar.
					ListMoreHelper.rotateView(refreshBinding.ivRefresh);
				}
				onAutoRefresh();
				break;
			case 3:
				SearchAct.startSearch(PageId.getInstance().Main_StockQuotes, getPageActivity());
				break;
		}
	}

	@Override
	protected void onPageStay(long duration) {
		super.onPageStay(duration);
		// Records the time spent on the page under the AH page id.
		AnalysisUtil.addPageRecord(duration, PageId.getInstance().Market_HK_AH, null);
	}

	@Override
	public void onPageResume() {
		super.onPageResume();
		// Reloads on every resume, so returning to the page shows the newest data for the current
		// sort.
		onAutoRefresh();
	}
}
