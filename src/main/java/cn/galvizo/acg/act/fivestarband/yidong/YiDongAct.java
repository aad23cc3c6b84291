/*
 * Activity listing the stocks of one pool with a sortable header, pull-down refresh and periodic
 * auto refresh, all backed by a FiveStarBandViewModel. start passes strategy and pool ids as
 * string extras; initView creates the bindings and view model, reads the extras, then sets up the
 * list, sort header and listeners, in that order. onResume loads only while the list is empty, and
 * auto refresh reloads only while it has data. A row tap opens the quote page over the whole list,
 * with a selection date and pool id per stock.
 */
package cn.galvizo.acg.act.fivestarband.yidong;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.quote.QuoteHomeAct;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.webapi.fivestarband.PoolStockInfo;
import cn.galvizo.acg.share.NoopObserver;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.InfoNewsPtrHeaderView;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ActFivestarBandYidongBinding;
import cn.galvizo.emstock.databinding.EmptyViewSimpleBinding;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.device.HeaderStyler;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jingchen.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

//异动提醒
public class YiDongAct extends BindingActivityImpl {
	private ActFivestarBandYidongBinding binding;
	private EmptyViewSimpleBinding emptyBinding;
	private FiveStarBandViewModel viewModel;
	private String titleName;
	private String poolName;

	//========= TAB条 ===========
	private HeaderStyler headerStyler;

	/**
	 * Three sort columns; the second one is the default sort with direction 2, and every column
	 * click goes to onSortClick.
	 */
	private void setupSortBar() {
		headerStyler = new HeaderStyler();
		headerStyler.setBgColor(ThemeUtil.getTheme().v);
		headerStyler.setTextColor(ThemeUtil.getTheme().v);
		headerStyler.setSelectedTextColor(ThemeUtil.getTheme().a0);
		headerStyler.setSelectedBgColor(ThemeUtil.getTheme().a0);
		headerStyler.setNormalBgColor(ThemeUtil.getTheme().a0);

		headerStyler.setLeftText("");
		headerStyler.setRightText("");

		headerStyler.addSortColumn(binding.firstTextView, 7, "最新");
		headerStyler.addSortColumn(binding.thirdTextView, 7, "涨幅");
		headerStyler.addSortColumn(binding.secondTextView, 3, "入选时间");
		headerStyler.setDefaultSort(binding.secondTextView, 2);

		headerStyler.setOnSortClickListener((v, state) -> onSortClick(v, state));
	}

	/**
	 * One Goods per entry in list order, so an index here matches the adapter position; null or
	 * empty input gives an empty list.
	 */
	private ArrayList<Goods> toGoodsList(List<PoolStockInfo> infoItems) {
		if (Util.isEmpty(infoItems)) {
			return new ArrayList<>();
		}
		ArrayList<Goods> goodsList = new ArrayList<>();
		for (PoolStockInfo stockItem : infoItems) {
			goodsList.add(stockItem.stock.localGoods);
		}
		return goodsList;
	}

	@Override
	protected void onInitData() {

	}

	@Override
	protected void onInitViews() {

	}

	private String getPageId() {
		return PageId.getInstance().FiveStarBand_Yidong;
	}

	/**
	 * Returns the first index whose goods id matches; an empty list or no match gives 0, so the
	 * quote page then opens at the first stock.
	 */
	private int indexOfGoods(List<Goods> tempGoodsList, int goodsId) {
		if (Util.isEmpty(tempGoodsList)) {
			return 0;
		}
		int targetIndex = 0;
		for (int i = 0; i < tempGoodsList.size(); i++) {
			if (tempGoodsList.get(i).getGoodsId() == goodsId) {
				targetIndex = i;
				break;
			}
		}
		return targetIndex;
	}

	/**
	 * Ids arrive as strings (start appends ""), so they are parsed back; a missing or non-numeric
	 * extra throws, is printed, and leaves the assignments after it undone, e.g. a bad "id" leaves
	 * poolId unset.
	 */
	private void readIntentExtras() {
		try {
			Intent intent = getIntent();
			titleName = intent.getStringExtra("name");
			poolName = intent.getStringExtra("pool_name");
			viewModel.strategyId = Integer.parseInt(intent.getStringExtra("id"));
			viewModel.poolId = Integer.parseInt(intent.getStringExtra("pool_id"));
			viewModel.adapter.setPoolId(viewModel.strategyId);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Only pull-down refresh is enabled; the empty view follows viewModel.loading.
	 */
	private void initViews() {
		binding.pullToRefreshLayout.setCustomHeaderView(new InfoNewsPtrHeaderView(this));
		binding.pullToRefreshLayout.setPullUpEnable(false);
		binding.pullToRefreshLayout.setPullDownEnable(true);

		binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
		//设置Adapter
		viewModel.adapter.bindToRecyclerView(binding.recyclerView);
		emptyBinding.setLoading(viewModel.loading);
		viewModel.adapter.setEmptyView(emptyBinding.getRoot());

		setupSortBar();
	}

	/**
	 * First column sorts by 6, third by 85, and anything else, here the selection-time column, by
	 * -40006; e.g. tapping secondTextView calls sortGoods(-40006, dir).
	 */
	private void onSortClick(TextView colBtn, int dir) {
		int sortField = -40006;
		if (colBtn.getId() == binding.firstTextView.getId()) {
			sortField = 6;
		} else if (colBtn.getId() == binding.thirdTextView.getId()) {
			sortField = 85;
		}
		viewModel.sortGoods(sortField, dir);
	}

	/**
	 * The bounds check drops stale positions. Stocks with exchange 12 open nothing and record no
	 * event.
	 */
	private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		if (position < 0 || position >= viewModel.adapter.getData().size()) {
			return;
		}
		Goods g = viewModel.adapter.getItem(position).stock.localGoods;
		if (g.getExchange() == 12) {
			//交易所为12时不跳转
		} else {
			List<PoolStockInfo> stockItems = viewModel.adapter.getData();
			ArrayList<Goods> tempGoodsList = toGoodsList(stockItems);
			//每只股票的入选日期与池子id
			List<Integer> selectedDateList = new ArrayList<>();
			List<Integer> poolIdList = new ArrayList<>();
			for (PoolStockInfo item : viewModel.adapter.getData()) {
				// Each selectTime becomes its yyyyMMdd digits as an int; poolIdList gets one copy
				// of poolId per row, so all three lists stay parallel by position.
				String ymdValue = DateUtils.convert(item.selectTime, "yyyyMMdd");
				int v = Integer.parseInt(ymdValue);
				selectedDateList.add(v);
				poolIdList.add(viewModel.poolId);
			}
			QuoteHomeAct.launchWithStrategy(this, tempGoodsList, indexOfGoods(tempGoodsList, g.getGoodsId()), selectedDateList, poolName, poolIdList);

			AnalysisUtil.addEventRecord(
					EventId.getInstance().FiveStarBand_Yidong_ClickListItem,
					getPageId(),
					AnalysisUtil.getJsonString("id", viewModel.strategyId, "goodsId", g.getGoodsId()));
		}
	}

	/**
	 * Ids are put as strings, which readIntentExtras parses back.
	 */
	public static void start(Context context,
							 int strategyId,
							 String title, int poolId, String poolName) {
		Intent intent = new Intent(context, YiDongAct.class);
		intent.putExtra("name", title);
		//池子的名称
		intent.putExtra("pool_name", poolName);
		intent.putExtra("id", strategyId + "");
		intent.putExtra("pool_id", poolId + "");
		context.startActivity(intent);
	}

	/**
	 * viewModel must exist before readIntentExtras writes into it, and the extras must be read
	 * before the title bar and list are set up.
	 */
	@Override
	public void initView() {
		super.initView();

		binding = bindContentView(R.layout.act_fivestar_band_yidong);
		emptyBinding = EmptyViewSimpleBinding.inflate(LayoutInflater.from(this));
		viewModel = new FiveStarBandViewModel();

		readIntentExtras();
		setTitleBarId(R.id.title_bar);

		initViews();
		bindListeners();
	}

	/**
	 * Ends the pull-to-refresh with 0 on onNext and 1 on onError.
	 */
	private void loadData() {
		viewModel.loadExceptionNotice(new SimpleObserver() {
			@Override
			public void onError(Throwable e) {
				super.onError(e);
				binding.pullToRefreshLayout.finishRefresh(1);
			}

			@Override
			public void onNext(Object o) {
				binding.pullToRefreshLayout.finishRefresh(0);
			}
		});
	}

	private void bindListeners() {
		binding.pullToRefreshLayout.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
			@Override
			public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
				loadData();
			}

			@Override
			public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
			}
		});

		binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				// Latest scroll state is kept on the view model.
				viewModel.stage = newState;
			}

			@Override
			public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
			}
		});

		viewModel.adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
	}

	/**
	 * Item 0 is the custom left view, which onMenuItemSelected treats as finishing the page; item
	 * 1 is the centred title built from the "name" extra.
	 */
	@Override
	public boolean onConfigTitleBar(Bar bar, BarMenu config) {
		View custom = LayoutInflater.from(this).inflate(R.layout.menu_toolbar_title_with_share, null);
		BarItem barItem = new ViewItem(0, custom);
		barItem.setTag(TitleBar.Region2.LEFT);
		config.add(barItem);

		barItem = new TextItem(1, titleName + "-异动提示");
		barItem.setTag(TitleBar.Region2.CENTER);
		config.add(barItem);
		return true;
	}

	/**
	 * Only id 0 is handled; other ids are ignored.
	 */
	@Override
	public void onMenuItemSelected(BarItem bar) {
		switch (bar.getResourceId()) {
			case 0:
				finish();
				break;
			default:
				break;
		}
	}

	/**
	 * Records the stay time together with the strategy id.
	 */
	@Override
	protected void onPageStay(long stayTime) {
		super.onPageStay(stayTime);
		AnalysisUtil.addPageRecord(
				stayTime,
				getPageId(),
				AnalysisUtil.getJsonString("id", viewModel.strategyId));
	}

	/**
	 * The first load happens here only while the list is empty; the autoRefreshing check keeps the
	 * auto refresh from being started twice.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (Util.isEmpty(viewModel.adapter.getData())) {
			loadData();
		}

		if (!autoRefreshing) {
			startDefaultAutoRefresh();
		}
	}

	/**
	 * While the list is empty nothing is scheduled; loading then depends on onResume or a
	 * pull-down.
	 */
	@Override
	public void onAutoRefresh() {
		super.onAutoRefresh();

		if (Util.isNotEmpty(viewModel.adapter.getData())) {
			//自动刷新
			viewModel.scheduleLoad(new NoopObserver<>());
		}
	}

	/**
	 * Returns the single view model as the page's lifecycle helper.
	 */
	@Override
	public List<BaseViewModel> getLifecycleHelpers() {
		List<BaseViewModel> list = new ArrayList<>();
		list.add(viewModel);
		return list;
	}
}
