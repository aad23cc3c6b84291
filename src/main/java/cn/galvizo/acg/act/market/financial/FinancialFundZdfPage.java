/*
 * Shows a fund's cumulative return as three line series (the fund, hs300 and a category average)
 * on a chart with a value axis, a date axis and a period selector. initView reads the goods from
 * the arguments, restores the last period from the DB helper, then builds the chart and the click
 * handlers. onPageResume and period switches call onAutoRefresh, which loads the trend through the
 * view model and hands it to renderTrend. Touches on the line layer share touchDownPoint and
 * dragDirection to decide whether the gesture is horizontal, and drive the aim overlay through
 * startAim, updateAimInfo and stopAim.
 */
package cn.galvizo.acg.act.market.financial;

import android.graphics.Paint;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import cn.galvizo.acg.data.DataModule;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.webapi.financial.FinancialFundGoods;
import cn.galvizo.acg.data.protocol.webapi.financial.FinancialFundTrendResponse;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ViewFinancialFundZdfBinding;
import cn.galvizo.sky.libs.log.Logger;
import cn.galvizo.sky.libs.chart.ChartView;
import cn.galvizo.sky.libs.chart.layers.container.ChartLayer;
import cn.galvizo.sky.libs.chart.layers.container.PairLayer;
import cn.galvizo.sky.libs.chart.layers.entity.AxisLabelLayer2;
import cn.galvizo.sky.libs.chart.layers.entity.LineLayer;
import cn.galvizo.sky.libs.chart.layers.entity.TouchableAxisLayer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 基金涨跌幅Page
 */
public class FinancialFundZdfPage extends BindingPageImpl
{
	private ViewFinancialFundZdfBinding binding;//绑定类

	/**
	 * Set only in onPress, from the negated sign of the horizontal movement, so a finger moving
	 * right gives -1; while non-zero, presses move the aim.
	 */
	private int dragDirection = 0; // 0无 1向左 -1向右
	/**
	 * Raw screen coordinates from onDown; cleared once a direction is decided or on onMove, which
	 * stops further direction checks until the next onDown.
	 */
	private PointF touchDownPoint;

	private FinancialFundDailyYieldViewModel viewModel;

	private ChartView chartView = null;
	private TouchableAxisLayer valueAxis = null;
	private AxisLabelLayer2 dateAxis = null;
	private LineLayer lineChart;//图表
	/**
	 * Static, so it is shared by every instance: it starts at 240, renderTrend overwrites it with
	 * the loaded point count, and initChart uses it as the layer's max count, so a page built
	 * later starts with the last loaded size.
	 */
	private static int cachedSize = 240;

	/**
	 * Markers stay in the aim view's list; FundAimView draws them only while the aim is visible,
	 * so hiding is enough.
	 */
	private void stopAim()
	{
		binding.aimView.setAimVisible(false);

		binding.aimView.postInvalidate();
	}

	private void startAim(int index)
	{
		binding.aimView.setAimVisible(true);

		updateAimInfo(index);
	}

	/**
	 * index is a position in the whole series; a negative index keeps the current aim slot and
	 * only redraws the popup for it.
	 */
	private void updateAimInfo(int index) {
		if (index >= 0) {
			int aimIndex = index - lineChart.getStartIndex();
			// Converts to a slot relative to the first visible point; an index before that start
			// is passed as -1.
			binding.aimView.setAimPosition(null, aimIndex < 0 ? -1 : aimIndex);
		}

		// Reads the slot back from the aim view, so with a negative index the current aim position
		// is reused rather than moved.
		int aimIndex = binding.aimView.getAimScreenPos() + lineChart.getStartIndex();
		// Guards the series lookups below from a negative index.
		if (aimIndex < 0) return;

		// 获取搜索点坐标
		PointF point1 = lineChart.getPointPosition(0, aimIndex);
		PointF point2 = lineChart.getPointPosition(1, aimIndex);
		PointF point3 = lineChart.getPointPosition(2, aimIndex);
		// The fund point is the anchor handed to the aim view; the other two are only drawn as
		// markers.
		binding.aimView.setAimPointf(point1);
		// Cleared first so only the three markers for this index are drawn.
		binding.aimView.clearAims();
		binding.aimView.addAim(new FundAimView.AimMarker(point1.x, point1.y, ThemeUtil.getTheme().mainLineColor, ResUtil
				.getRDimensionPixelSize(2131167320)));
		binding.aimView.addAim(new FundAimView.AimMarker(point2.x, point2.y, ThemeUtil.getTheme().compareLineColor, ResUtil
				.getRDimensionPixelSize(2131167320)));
		binding.aimView.addAim(new FundAimView.AimMarker(point3.x, point3.y, ResUtil.getRColor(2131100479), ResUtil
				.getRDimensionPixelSize(2131167320)));
		// 准备搜索点数据
		LineLayer.DataPoint dot1 = lineChart.getDataPoint(0, aimIndex);
		LineLayer.DataPoint dot2 = lineChart.getDataPoint(1, aimIndex);
		LineLayer.DataPoint dot3 = lineChart.getDataPoint(2, aimIndex);
		// 渲染搜索弹框
		binding.aimInfo.dateText
				.setText(MessageFormat.format("{0} 累计收益",
						DateUtils.mFormatDayY_M_D_TRENDDATE.format(new Date((Long) dot1.tag))));
		// Values are fractions; times 10000 and truncated to int for formatZDF, e.g. 0.0123
		// becomes 123.
		binding.aimInfo.fundZdfText.setText(DataUtils.formatZDF((int) (dot1.value * 10000)));
		binding.aimInfo.indexZdfText.setText(DataUtils.formatZDF((int) (dot2.value * 10000)));
		binding.aimInfo.categoryZdfText.setText(DataUtils.formatZDF((int) (dot3.value * 10000)));
		binding.aimInfo.categoryText.setText(FinancialFundDetailViewModel.categoryLabel(viewModel.detail.get().fundType));
		// Uses the width from the popup's last measure pass to shift it left when needed.
		int width = binding.aimInfo.getRoot().getMeasuredWidth();
		// Points in the left half of the screen put the popup to their right by one gap; otherwise
		// it sits left of the point by the gap plus its own width, measured from the layer's left
		// edge. E.g. with a screen 1080 px wide, a point at x=300 and a layer left of 60, the
		// popup starts at 240 plus the gap.
		int coordX = (int) (point1.x <= DataModule.SCREEN_WIDTH / 2f ? point1.x - lineChart.getLayerLeft() + ResUtil
				.getRDimensionPixelSize(2131166599) : point1.x - lineChart.getLayerLeft() - ResUtil
				.getRDimensionPixelSize(2131166599) - width);
		binding.aimView.layoutChild(R.id.root, coordX, -1, -1, -1);

		binding.aimView.postInvalidate();
	};

	/**
	 * Hides the aim, stores the period in the view model and persists it for initView; it does not
	 * load data, so callers must refresh.
	 */
	private void setPeriod(int type) {
		stopAim();

		// 设置选中类型
		viewModel.trendType.set(type);
		// 记录所选周期
		Util.getDBHelper().putInt("key_lastselect_fundzdf_period",
				type);
		Logger.log("sky fund zdf checktype:", type);
	}

	/**
	 * A tap on the already selected period does nothing; otherwise the button label is logged with
	 * the event and the trend is reloaded.
	 */
	private void switchPeriod(int type, String label) {
		if (viewModel.trendType.get() == type) {
			return;
		}

		AnalysisUtil.addEventRecord(EventId.getInstance().Financial_SwitchLinePeriod,
				PageId.getInstance().Financial_FundDetail, AnalysisUtil.getJsonString("peroid", label));
		setPeriod(type);
		onAutoRefresh();
	}

	private void initChart() {
		chartView = binding.chartView;

		// value axis
		valueAxis = new TouchableAxisLayer();
		valueAxis.setDefaultColor(ThemeUtil.getTheme().axisTextColor);
		valueAxis.setLabelCount(5);
		valueAxis.setBorderWidth(0);
		// renderTrend passes the same symmetric range through this call; it starts at zero until
		// data arrives.
		valueAxis.onScrolled(0, 0);
		valueAxis.setAlign(Paint.Align.LEFT);
		valueAxis.setSampleText("99999.99");
		valueAxis.setTextSize(ResUtil.getRDimensionPixelSize(2131167631));
		valueAxis.setPadding(10, 5, 0, 5);
		valueAxis.setDrawCallback((grid, index) -> {

		});
		// Axis values use the same fraction-to-int conversion as the popup, e.g. 0.05 is shown
		// from 500.
		valueAxis.setValueFormatter(value -> {
			return DataUtils.formatZDF((int) (value * 10000));
		});

		// main body
		lineChart = new LineLayer();
		
		lineChart.setMaxCount(cachedSize);
		lineChart.setPadding(3, 20, 3, 20);
		lineChart.setBorderEnabled(true);
		lineChart.setBorderColor(ThemeUtil.getTheme().borderColor);
		lineChart.setBorderWidth(1);
		lineChart.setGridFlags(29);
		lineChart.setShowVerticalGrid(false);
		lineChart.setShowHorizontalGrid(true);
		lineChart.setRowCount(3);
		lineChart.setColumnCount(3);

		// Series indices 0, 1 and 2 must match the indices used by addPoint in renderTrend and by
		// the lookups in updateAimInfo.
		LineLayer.LineSeriesConfig config1 = new LineLayer.LineSeriesConfig("基金涨跌幅",
				new ArrayList<>(), 0, new LineLayer.LineStyle(ThemeUtil.getTheme().mainLineColor, 4));
		LineLayer.LineSeriesConfig config2 = new LineLayer.LineSeriesConfig("沪深300涨跌幅",
				new ArrayList<>(), 0, new LineLayer.LineStyle(ThemeUtil.getTheme().compareLineColor, 4));
		LineLayer.LineSeriesConfig config3 = new LineLayer.LineSeriesConfig("同类型平均",
				new ArrayList<>(), 0, new LineLayer.LineStyle(ResUtil.getRColor(2131100479), 4));
		lineChart.setSeries(0, config1);
		lineChart.setSeries(1, config2);
		lineChart.setSeries(2, config3);
		// Ending a drag hides any visible aim; drag start is left to the layer.
		lineChart.setDragListener(new ChartLayer.DragListener() {

			@Override
			public boolean onDragEnd(int index, MotionEvent e) {
				if (binding.aimView.isAimVisible()) {
					stopAim();
				}

				return true;
			}

			@Override
			public boolean onDragStart(int index, MotionEvent e) {
				return false;
			}

		});
		lineChart.setTouchListener(new ChartLayer.TouchListener() {

			@Override
			public boolean onDown(MotionEvent ev) {
				// Blocks the parent from taking the gesture until onPress knows its direction; raw
				// coordinates keep the delta independent of the view's own position.
				requestDisallowIntercept(true);

				touchDownPoint = new PointF(ev.getRawX(), ev.getRawY());

				return false;
			}

			@Override
			public boolean onMove(MotionEvent ev) {
				// Resets direction state and lets the parent intercept again.
				touchDownPoint = null;

				dragDirection = 0;
				requestDisallowIntercept(false);
				return false;
			}

			@Override
			public boolean onRelease(int index, MotionEvent e) {
				return false;
			}

			@Override
			public boolean onSwipe(int index, MotionEvent e) {
				// Only a valid index shows the aim, and then the swipe is consumed.
				if (index >= 0) {
					startAim(index);

					return true;
				}

				return false;
			}

			@Override
			public boolean onPress(int index, MotionEvent e) {
				// Decides direction once per gesture after 20 px of movement. E.g. deltaX=30,
				// deltaY=5 is horizontal and gives dragDirection -1 with the parent still blocked;
				// deltaX=10, deltaY=25 is vertical and hands the gesture back to the parent. Below
				// 20 px in both nothing changes.
				if (touchDownPoint != null && dragDirection == 0) {
					float deltaX = e.getRawX() - touchDownPoint.x;
					float deltaY = e.getRawY() - touchDownPoint.y;

					Logger.log("MP Drag", "touch move:" + e.getX() + "," + e
							.getY());

					if (Math.abs(deltaX) > Math.abs(deltaY) && Math.abs(deltaX) > 20) {
						touchDownPoint = null;
						dragDirection = -(int) (deltaX / Math.abs(deltaX));
					}

					if (Math.abs(deltaY) > Math.abs(deltaX) && Math.abs(deltaY) > 20) {
						dragDirection = 0;
						requestDisallowIntercept(false);
						touchDownPoint = null;
					}
				}

				// After a horizontal decision, presses move the visible aim to the pressed index.
				if (dragDirection != 0) {
					if (binding.aimView.isAimVisible()) {
						updateAimInfo(index);
					}
				}

				return false;
			}

		});

		// The value axis and the line layer are paired into one layer; the date axis is added
		// after it as a separate layer.
		PairLayer layer = new PairLayer();
		layer.setFirstLayer(valueAxis);
		layer.setSecondLayer(lineChart);
		layer.setMargin(1);
		chartView.addLayer(layer);

		// date axis
		dateAxis = new AxisLabelLayer2();
		dateAxis.setDefaultColor(ThemeUtil.getTheme().axisTextColor);
		dateAxis.setTextSize(ResUtil.getRDimensionPixelSize(2131167631));
		dateAxis.setPadding(10, 4, 10, 4);
		dateAxis.setHighlighted(false);
		dateAxis.setBorderWidth(1);
		dateAxis.setBorderColor(ThemeUtil.getTheme().borderColor);
		dateAxis.setHeight(ResUtil.dip2px(15.4f));
		chartView.addLayer(dateAxis);

		// 设置坐标点
		binding.aimView.setColor(getTheme().aimLineColor);
		binding.aimView.setStrokeWidth(ResUtil.getRDimensionPixelSize(2131166765));
		binding.aimView.setIsShowHLine(false);
		// Only the vertical aim line is drawn; the markers show the values.
		binding.aimView.setIsShowVLine(true);

		chartView.refresh();
	}

	/**
	 * Period codes 1 to 5 run from week to year; these are the values stored in trendType and
	 * persisted by setPeriod.
	 */
	private void bindClicks() {
		binding.periodWeek.setOnClickListener(v -> {
			onWeekClick(v);
		});
		binding.periodMonth.setOnClickListener(v -> {
			onMonthClick(v);
		});
		binding.periodQuarter.setOnClickListener(v -> {
			onQuarterClick(v);
		});
		binding.periodHalfYear.setOnClickListener(v -> {
			onHalfYearClick(v);
		});
		binding.periodYear.setOnClickListener(v -> {
			onYearClick(v);
		});
	};

	private void onWeekClick(View v) {
		switchPeriod(1, binding.periodWeek.getText().toString());
	}

	private void onMonthClick(View v) {
		switchPeriod(2, binding.periodMonth.getText().toString());
	}

	private void onQuarterClick(View v) {
		switchPeriod(3, binding.periodQuarter.getText().toString());
	}

	private void onHalfYearClick(View v) {
		switchPeriod(4, binding.periodHalfYear.getText().toString());
	}

	private void onYearClick(View v) {
		switchPeriod(5, binding.periodYear.getText().toString());
	}

	/**
	 * The goods are stored under the key that initView reads back.
	 */
	public static FinancialFundZdfPage newInstance(FinancialFundGoods goods) {
		FinancialFundZdfPage page = new FinancialFundZdfPage();
		Bundle bundle = new Bundle();
		bundle.putSerializable("key_fund_goods", goods);
		page.setArguments(bundle);
		return page;
	};

	/**
	 * A null detail list leaves the chart untouched; otherwise it is cleared and resized to the
	 * response's point count before refilling.
	 */
	private void renderTrend(FinancialFundTrendResponse res) {
		List<FinancialFundTrendResponse.TrendData> datas = res.detail;
		if (datas == null) return;

		int amount = datas.size();
		lineChart.clearData();
		dateAxis.clearLabels();
		cachedSize = amount;
		lineChart.setMaxCount(cachedSize);

		// The first point's fund and hs300 values are the baselines for the cumulative change.
		float originFundY = 0f;
		if (amount >= 1) {
			originFundY = res.detail.get(0).exUnitNV;
		}
		float originHs300Y = 0f;
		if (amount >= 1) {
			originHs300Y = res.detail.get(0).hs300;
		}

		// With no points the chart stays cleared, but it is still refreshed below.
		if (amount >= 1) {
			float fundZdf = 0f;
			float hs300zdf = 0f;
			float categoryZdf = 0f;
			for(int i=0;i<amount;i++)
			{
				float fundY = res.detail.get(i).exUnitNV;
				float hs300Y = res.detail.get(i).hs300;
				float yieldCategoryAvg = res.detail.get(i).yieldCategoryAvg;
				long fundT = res.detail.get(i).endDate;
				long hs300T = res.detail.get(i).endDate;
				long categoryT = res.detail.get(i).endDate;

				// Change from the first point, rounded to 4 decimals, e.g. a baseline of 1.25 and
				// a value of 1.30 give 0.04.
				float y1 = Math.round((fundY-originFundY)/originFundY*10000)/10000f;
				lineChart.addPoint(0, new LineLayer.DataPoint(y1, Long.valueOf(fundT)));
				fundZdf = y1;

				float y2 = Math.round((hs300Y-originHs300Y)/originHs300Y*10000)/10000f;
				lineChart.addPoint(1, new LineLayer.DataPoint(y2, Long.valueOf(hs300T)));
				hs300zdf = y2;

				// The category average arrives as a percentage, so dividing by 100 gives a
				// fraction, e.g. 2.5 becomes 0.025.
				float y3 = Math.round(yieldCategoryAvg/100*10000)/10000f;
				lineChart.addPoint(2, new LineLayer.DataPoint(y3, Long.valueOf(categoryT)));
				categoryZdf = y3;
			}

			// The last point of each series is stored in the view model scaled by 10000, e.g.
			// 0.0412 becomes 412.
			viewModel.tabIndex.set(Math.round(fundZdf * 10000));
			viewModel.selectedTab.set(Math.round(hs300zdf * 10000));
			viewModel.rangeIndex.set(Math.round(categoryZdf * 10000));

			String startStr = DateUtils.mFormatDayY_M_D_TRENDDATE.format
					(new Date(res.detail.get(0).endDate));
			String endStr = DateUtils.mFormatDayY_M_D_TRENDDATE.format(new
					Date(res.detail.get(amount - 1).endDate));
			dateAxis.addLabel(startStr);
			dateAxis.addLabel(endStr);

			// The range is symmetric around zero so zero stays centered: for a range of -0.05 to
			// 0.12, the bound is 0.12 * 1.3 = 0.156, and both axis and layer span 0.156 to -0.156.
			float[] yRange = lineChart.getValueRange();
			double yBound = Math.max(Math.abs(yRange[0]), Math.abs(yRange[1]));
			yBound *= 1.3;
			valueAxis.onScrolled((float) yBound, (float) -yBound);
			lineChart.setValueRange((float) yBound, (float) -yBound);
		}
		chartView.refresh();
		chartView.postInvalidate();
	}


	/**
	 * Does nothing when the page has no view yet or the view has no parent.
	 */
	private void requestDisallowIntercept(boolean flag) {
		if (getView() != null) {
			ViewParent parent = getView().getParent();
			if (parent != null) {
				parent.requestDisallowInterceptTouchEvent(flag);
			}
		}
	};

	/**
	 * Before initView creates the view model this call is ignored; it does not reload the trend.
	 */
	public void setGoods(FinancialFundGoods goods) {
		if (viewModel != null) {
			viewModel.updateGoods(goods);
		}
	}
	/**
	 * The loading view is hidden on next, error or complete, and only onNext renders, so a failed
	 * load keeps the previous chart.
	 */
	@Override
	public void onAutoRefresh() {
		viewModel.loadTrend(new Observer<FinancialFundTrendResponse>() {
			@Override
			public void onSubscribe(Disposable d) {
				binding.loadingView.setVisibility(View.VISIBLE);
			}

			@Override
			public void onNext(FinancialFundTrendResponse value) {
				binding.loadingView.setVisibility(View.GONE);

				renderTrend(value);
			}

			@Override
			public void onError(Throwable e) {
				binding.loadingView.setVisibility(View.GONE);
			}

			@Override
			public void onComplete() {
				binding.loadingView.setVisibility(View.GONE);
			}
		});
	}

	@Override
	protected void onInitViews() {

	}

	@Override
	public List<BaseViewModel> getLifecycleHelpers() {
		return null;
	}

	@Override
	protected void onInitData() {
	}

	/**
	 * The binding must be inflated first, since setPeriod, initChart and bindClicks all use it.
	 * Without arguments an empty FinancialFundGoods is used, and the period defaults to 3 when
	 * nothing was saved.
	 */
	@Override
	public void initView() {
		super.initView();

		binding = (ViewFinancialFundZdfBinding) inflateBinding(R.layout.view_financial_fund_zdf);

		//实例化viewModel
		viewModel = new FinancialFundDailyYieldViewModel();
		FinancialFundGoods goods = new FinancialFundGoods();
		Bundle extras = getArguments();
		if (extras != null && extras.containsKey("key_fund_goods")) {
			goods = (FinancialFundGoods) extras
					.getSerializable("key_fund_goods");
		}
        
		viewModel.updateGoods(goods);

		setPeriod(Util.getDBHelper().getInt("key_lastselect_fundzdf_period",
				3));

		//绑定
		binding.setViewModel(viewModel);
		initChart();
		bindClicks();
	}

	/**
	 * Reloads the trend on every resume.
	 */
	@Override
	public void onPageResume() {
		super.onPageResume();

		onAutoRefresh();
	}

}
