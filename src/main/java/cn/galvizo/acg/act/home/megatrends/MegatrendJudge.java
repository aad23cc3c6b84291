/*
 * Shows a market-trend judgement screen made of a gauge, a title with tips text, a list header
 * holding a chart and one news item, and a list fed by the view model's adapter. initView creates
 * the binding and the view model, then sets up pull-to-refresh, the gauge, the list header and the
 * RecyclerView, in that order. Data comes from viewModel.loadDaShi, which is called on every
 * resume and on each pull. Its observer calls refreshData, which copies the loaded model into the
 * gauge and the text views. onAutoRefresh reloads the header chart and the view model's goods, and
 * tapping the news title or summary opens the news route and logs an event.
 */
package cn.galvizo.acg.act.home.megatrends;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.webapi.megatrends.DaShiModel;
import cn.galvizo.acg.helper.router.AppRouter;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.TypefaceUtils;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.InfoNewsPtrHeaderView;
import cn.galvizo.acg.widget.PanelboardPercentView;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ActMegatrendJudgeBinding;
import cn.galvizo.emstock.databinding.HeaderMegatrendjudgeChartandnewsBinding;
import cn.galvizo.sky.libs.act.EMActivity;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.http.ApiResult;

import com.jingchen.pulltorefresh.PullToRefreshLayout;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MegatrendJudge extends BindingActivityImpl {

	private ActMegatrendJudgeBinding binding;
	private DaShiJudgeViewModel viewModel;
	private HeaderMegatrendjudgeChartandnewsBinding headerBinding;

	/**
	 * Gives the gauge its starting value in initPanelboard, where it is still 0. refreshData
	 * overwrites it later.
	 */
	private int percent = 0;
	/**
	 * The gauge callback reads this at draw time, so any change shows on the next redraw.
	 */
	private int score = 0;

	/**
	 * The header is inflated without a parent because the adapter attaches it as a list header.
	 * refreshData and onAutoRefresh use headerBinding, so this must run before either of them, and
	 * it needs viewModel to exist already.
	 */
	private void initHeader() {
		headerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.header_megatrendjudge_chartandnews, null, false);
		headerBinding.setViewModel(viewModel);
		viewModel.judgeAdapter.addHeaderView(headerBinding.getRoot());

		headerBinding.tvNewsTitle.setOnClickListener(v -> onHeaderTitleClick(v));
		headerBinding.tvNewsSummary.setOnClickListener(v -> onHeaderSummaryClick(v));

	}

	/**
	 * The percent set here is still 0, so the gauge starts empty until refreshData supplies a
	 * score. The text callbacks are queried on each draw rather than copied once.
	 */
	private void initPanelboard() {
		binding.panelboardView.setScaleLineWidth(ResUtil.dip2px(4.0f));
		binding.panelboardView.setPercent(percent);
		binding.panelboardView.setBottomOpenAngle(110.0f);
		binding.panelboardView.setDividerAngle(11);
		binding.panelboardView.setScaleLineCount(10);
		binding.panelboardView.setBgColor(ColorUtils.formatColor(30, ResUtil.getRColor(2131100008)));
		binding.panelboardView.setFgColor(ResUtil.getRColor(2131100008));
		binding.panelboardView.setOffsetBottom_bottomLabel(30);
		binding.panelboardView.setOffsetTop_percent(-5);
		binding.panelboardView.setDrawingCallback(new PanelboardPercentView.DrawingCallback() {
			@Override
			public void stylePercentText(Paint paint) {
				paint.setColor(ThemeUtil.getTheme().x);
				paint.setTypeface(Typeface.DEFAULT);
				paint.setFakeBoldText(false);
				paint.setTextSize(ResUtil.getRDimensionPixelSize(2131167634));
			}

			@Override
			public void styleBottomLabel(Paint paint) {
				paint.setColor(ThemeUtil.getTheme().x);
				paint.setTypeface(TypefaceUtils.getTypeface(TypefaceUtils.PATH_HelveticaLTStd_Roman));
				paint.setFakeBoldText(true);
				paint.setTextSize(ResUtil.getRDimensionPixelSize(2131167627));
			}

			@Override
			public String getPercentText() {
				// Reads the score field lazily: after refreshData sets score to 73, the next
				// redraw shows "73" followed by the fixed suffix.
				return score + "分";
			}

			@Override
			public String getBottomLabel() {
				return "情绪";
			}
		});
		binding.panelboardView.refresh();
	}

	/**
	 * Only pull-down is enabled. A pull runs onAutoRefresh and reloads the judgement data through
	 * the same refreshData path that onResume uses.
	 */
	private void initPullRefresh() {
		InfoNewsPtrHeaderView header = new InfoNewsPtrHeaderView(this, true);
		binding.ptrLayout.setCustomHeaderView(header);
		binding.ptrLayout.setPullUpEnable(false);
		binding.ptrLayout.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
			@Override
			public void onRefresh(PullToRefreshLayout parent) {
				MegatrendJudge.this.onAutoRefresh();
				viewModel.loadDaShi(new SimpleObserver() {
					@Override
					public void onNext(Object o) {
						refreshData();
					}
				});
				// The refresh header is closed on the main thread after a fixed 600 ms, whether or
				// not loadDaShi has finished or failed.
				Observable.timer(600, TimeUnit.MILLISECONDS)
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(new SimpleObserver<Long>() {
							@Override
							public void onNext(Long o) {
								binding.ptrLayout.finishRefresh(0);
							}
						});
			}

			@Override
			public void onLoadMore(PullToRefreshLayout parent) {
			}
		});
	}

	private void initRecyclerView() {
		binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
		viewModel.judgeAdapter.bindToRecyclerView(binding.recyclerView);
	}

	private void onHeaderTitleClick(View view) {
		openNews();
	}

	private void onHeaderSummaryClick(View view) {
		openNews();
	}

	/**
	 * Launches the screen with an empty extras bundle, going through EMActivity.startIntentSafely.
	 */
	public static void start(EMActivity context) {
		Bundle bundle = new Bundle();

		Intent intent = new Intent(context, MegatrendJudge.class);
		intent.putExtras(bundle);
		context.startIntentSafely(intent);
	}

	/**
	 * Returns silently while no model has loaded, so taps before the first load do nothing. The
	 * click event is only logged after the route is opened.
	 */
	private void openNews() {
		DaShiModel model = viewModel.daShiModel;
		if (model == null) {
			return;
		}

		AppRouter.openRoute(this, model.news.url, null);
		AnalysisUtil.addEventRecord(EventId.getInstance().MegaTrend_JudgeHome_ClickNews, PageId.getInstance().MegaTrend_JudgeHome, null);
	}

	/**
	 * Does nothing until a model is loaded. Both fields divide the model's cw by 1000 and round,
	 * so a cw of 73400 yields 73. The gauge is set from score and redrawn with invalidateView.
	 */
	private void refreshData() {
		DaShiModel model = viewModel.daShiModel;
		if (model == null) {
			return;
		}
		percent = Math.round(model.jztz.cw / 1000);

		score = Math.round(model.wjbd.cw / 1000);
		binding.panelboardView.setPercent(score);
		binding.panelboardView.invalidateView();

		binding.tvTitle.setText(model.wjbd.title);
		// tips2 is put on its own line only when it is non-empty, so when only tips1 is present no
		// trailing newline is added.
		String tips2 = Util.isNotEmpty(model.wjbd.tips2) ? "\n" + model.wjbd.tips2 : "";
		binding.tvTips.setText(String.format("%s%s", model.wjbd.tips1, tips2));

		// headerBinding is always set here, because initView, which calls initHeader, runs before
		// the first onResume.
		headerBinding.tvNewsTitle.setText(model.news.title);
		headerBinding.tvNewsSummary.setText(model.news.summary);
	}

	@Override
	public void onAutoRefresh() {
		super.onAutoRefresh();
		headerBinding.chart.loadData();
		viewModel.refreshGoods(new Observer<ApiResult>() {
			@Override
			public void onSubscribe(Disposable d) {

			}

			@Override
			public void onNext(ApiResult o) {

			}

			@Override
			public void onError(Throwable e) {

			}

			@Override
			public void onComplete() {

			}
		});
	}

	@Override
	protected void onInitData() {

	}

	@Override
	public void initView() {
		super.initView();
		setBgColor(-2);

		binding = (ActMegatrendJudgeBinding) bindContentView(R.layout.act_megatrend_judge);

		viewModel = new DaShiJudgeViewModel();

		initPullRefresh();
		initPanelboard();
		initHeader();
		initRecyclerView();

		setUseThemeBackground(false);
		setTitleBarId(R.id.title_bar);
	}

	public void onPageReady() {
	}

	@Override
	public boolean onConfigTitleBar(Bar bar, BarMenu menu) {
		View titleView = LayoutInflater.from(this)
				.inflate(2131494173, null);
		BarItem item = new ViewItem(0, titleView);
		item.setTag(TitleBar.Region2.LEFT);
		menu.add(item);

		item = new TextItem(1, "大势判断");
		item.setTag(TitleBar.Region2.CENTER);
		menu.add(item);

		return true;
	}

	@Override
	public void onMenuItemSelected(BarItem item) {
		// Only the item with id 0, the left custom view, closes the screen.
		if (item.getResourceId() == 0) {
			finish();
		}
	}

	@Override
	protected void onPageStay(long timeOfStay) {
		super.onPageStay(timeOfStay);
		AnalysisUtil.addPageRecord(timeOfStay, PageId.getInstance().MegaTrend_JudgeHome, null);
	}

	@Override
	protected void onInitViews() {
		binding.setViewModel(viewModel);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();

		if (!autoRefreshing) {
			startDefaultAutoRefresh();
		}

		viewModel.loadDaShi(new SimpleObserver() {
			@Override
			public void onNext(Object o) {
				refreshData();
			}
		});

		viewModel.judgeAdapter.notifyDataSetChanged();
	}

	@Override
	public List<BaseViewModel> getLifecycleHelpers() {
		List<BaseViewModel> list = new ArrayList<>();
		list.add(viewModel);
		return list;
	}


}
