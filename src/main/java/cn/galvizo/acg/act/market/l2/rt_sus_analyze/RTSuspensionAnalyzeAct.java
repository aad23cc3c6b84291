/*
 * Hosts the block-and-stock list built by RTSuspensionViewModel, wiring a pull-to-refresh layout,
 * an empty view and row taps to it. initView binds the layout and creates the view model before
 * the list setup, which reads its adapter and empty flag. Every resume and every pull runs
 * onAutoRefresh, which clears the empty flag and reloads, setting the flag again only if no items
 * remain. Stock and block taps open the quote page, and expand-row taps let the view model insert
 * or remove the hidden stocks.
 */
package cn.galvizo.acg.act.market.l2.rt_sus_analyze;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.galvizo.acg.act.quote.QuoteHomeAct;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.InfoNewsPtrHeaderView;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ActL2RtSuspensionAnalyzeBinding;
import cn.galvizo.emstock.databinding.InfoEmptyViewBinding;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.http.ApiResult;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jingchen.pulltorefresh.PullToRefreshLayout;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class RTSuspensionAnalyzeAct extends BindingActivityImpl {

	private RTSuspensionViewModel viewModel;

	private ActL2RtSuspensionAnalyzeBinding binding;

	private InfoEmptyViewBinding emptyBinding;

	/**
	 * Pull-down only: pull-up is disabled and the load-more callback is empty.
	 */
	private void initRefreshLayout() {
		binding.refreshLayout.setCustomHeaderView(new InfoNewsPtrHeaderView(this));
		binding.refreshLayout.setMoveForHorizontal(true);
		binding.refreshLayout.setPullUpEnable(false);
		binding.refreshLayout.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
			@Override
			public void onRefresh(PullToRefreshLayout pulllayout) {
				onAutoRefresh();

				// The spinner closes on a fixed 600 ms timer, whether or not the request has
				// finished.
				Observable.timer(600, TimeUnit.MILLISECONDS)
						  .observeOn(AndroidSchedulers.mainThread())
						  .subscribe(new SimpleObserver<Long>() {
							  @Override
							  public void onNext(Long aLong) {
								  binding.refreshLayout.finishRefresh(0);
							  }
						  });
			}

			@Override
			public void onLoadMore(PullToRefreshLayout pulllayout) {

			}
		});
	}

	private void initList() {

		binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

		// The empty view is inflated without a parent and handed to the adapter, which shows it
		// while the list has no rows.
		emptyBinding =
				DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.info_empty_view, null, false);

		emptyBinding.getRoot().setBackgroundColor(ThemeUtil.getTheme().backgroundColor);

		// Binding the ObservableBoolean itself, not its current value, lets the empty view follow
		// later changes that onAutoRefresh makes to viewModel.empty.
		emptyBinding.setVariable(241, viewModel.empty);
		viewModel.adapter.setEmptyView(emptyBinding.getRoot());

		viewModel.adapter.setEnableLoadMore(false);
		viewModel.adapter.addFooterView(ResUtil.createEmptyFooter(this, 0));

		viewModel.adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// Block and stock rows both implement RTSuspensionGoodsItem, so one branch opens
				// the quote page for either; a null goods or goods id 0 is ignored and records no
				// event.
				Object obj = adapter.getItem(position);
				if (obj instanceof RTSuspensionGoodsItem) {
					Goods goods = ((RTSuspensionGoodsItem) obj).getGoods();
					if (goods != null && goods.getGoodsId() != 0) {
						QuoteHomeAct.launchWithGoods(RTSuspensionAnalyzeAct.this, goods);
						AnalysisUtil.addEventRecord(
								EventId.getInstance().Goods_OpenGoods, PageId.getInstance().Level2_RTSuspensionAnalyze,
								AnalysisUtil.getJsonString("goodsId", goods.getGoodsId())
						);
					}
				} else if (obj instanceof RTSuspensionExpandItem) {
					RTSuspensionExpandItem item = (RTSuspensionExpandItem) obj;
					// The tapped adapter position is passed on so the view model can insert or
					// remove stock rows relative to this expand row.
					viewModel.toggleBlock(item, position);
				}
			}
		});
	}

	/**
	 * The empty flag is reset before each load; onNext and onError set it again only when items is
	 * still empty, so a failed reload keeps earlier rows on screen.
	 */
	@Override
	public void onAutoRefresh() {
		super.onAutoRefresh();

		viewModel.empty.set(false);

		viewModel.loadData(new Observer<ApiResult>() {
			@Override
			public void onSubscribe(Disposable d) {

			}

			@Override
			public void onNext(ApiResult result) {

				if (viewModel.items.size() == 0) {
					viewModel.empty.set(true);
				}
			}

			@Override
			public void onError(Throwable e) {
				if (viewModel.items.size() == 0) {
					viewModel.empty.set(true);
				}
			}

			@Override
			public void onComplete() {

			}
		});
	}


	@Override
	public void initView() {
		super.initView();

		binding = (ActL2RtSuspensionAnalyzeBinding) bindContentView(R.layout.act_l2_rt_suspension_analyze);
		// The view model must exist before initList, which reads its adapter and empty flag.
		viewModel = new RTSuspensionViewModel();

		initRefreshLayout();

		initList();

		setTitleBarId(R.id.quote_titlebar);
	}

	@Override
	protected void onInitData() {
	}

	@Override
	public boolean onConfigTitleBar(Bar titleBar, BarMenu menus) {

		// The back item gets id 0 and the title item gets id 1; onMenuItemSelected finishes the
		// screen on id 0.
		View barMenu = LayoutInflater.from(this).inflate(R.layout.menu_back, null);
		BarItem item1 = new ViewItem(0, barMenu);
		item1.setTag(TitleBar.Region2.LEFT);
		menus.add(item1);

		String title = "实时涨停分析";
		BarItem t1 = new TextItem(1, title);
		t1.setTag(TitleBar.Region2.CENTER);
		menus.add(t1);

		return true;
	}

	@Override
	public void onMenuItemSelected(BarItem item) {
		if (item.getResourceId() == 0) {
			finish();
		}
	}

	@Override protected void onPageStay(long duration) {
		super.onPageStay(duration);
		AnalysisUtil.addPageRecord(duration, PageId.getInstance().Level2_RTSuspensionAnalyze, null);
	}

	@Override
	protected void onInitViews() {
		binding.setViewModel(viewModel);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads on every resume, including the first one after creation.
		onAutoRefresh();
	}

	@Override
	public List<BaseViewModel> getLifecycleHelpers() {
		List<BaseViewModel> viewModels = new ArrayList<>();
		viewModels.add(viewModel);
		return viewModels;
	}
}
