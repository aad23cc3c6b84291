/*
 * Shows a fund's historical net value as a line chart over a period chosen from five tabs.
 * initView reads the fund and the data type from the arguments, restores the last saved period and
 * configures the chart. Tab clicks go through onPeriodSelected to selectPeriod: it cancels work in
 * the view model, blanks the chart, stores the period and requests again. requestData observes
 * chart data from FundJzViewModel, and each emission goes through submitData to updateChart.
 * updateChart builds a fresh dataset, sets the Y range and replaces the chart data. The X labels,
 * Y labels and highlight text read the JzPoint inside each entry and the view model's dataType.
 */
package cn.galvizo.acg.act.market.financial.fundcahrt;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import cn.galvizo.acg.data.protocol.webapi.fund.FundItemSimple;
import cn.galvizo.acg.fix3rd.FixedXAxisRenderer;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.TypefaceUtils;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ViewFundJzBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 基金-净值页
 */
public class JZPage extends BindingPageImpl {
	/**
	 * Set back to true on resume and on every period change, so the next updateChart animates once
	 * and then clears it.
	 */
	private boolean firstDraw = true;
	private Typeface typeface;

	private ViewFundJzBinding binding;
	private FundJzViewModel viewModel;

	public JZPage() {
		ResUtil.dip2px(4f);
	}

	private void savePeriod(int period) {
		// The period is kept in the view model and also saved under a key, which initView and
		// onPageResume read back with a default of 3.
		viewModel.selectedPeriod.set(period);
		Util.getDBHelper().putInt("key_lastselect_fund_jz_period", period);
	}

	// 区域切换时，重新设置基础信息并重新刷新图
	private void refreshChart() {
		// An empty dataset and a 0 to 1 range replace the old period's line. Clearing
		// selectedPoint stops the previous period's value from being shown while loading.
		LineData lineData = createEmptyData();
		binding.chart.setData(lineData);
		binding.chart.getAxisLeft().setAxisMaximum(1f);
		binding.chart.getAxisLeft().setAxisMinimum(0f);

		binding.chart.notifyDataSetChanged();
		binding.chart.invalidate();

		viewModel.selectedPoint.set(null);
	}

	private void onPeriodSelected(int period, String title, View view) {
		// Tapping the tab that is already selected does nothing, so no request is repeated.
		if (viewModel.selectedPeriod.get() == period) {
			return;
		}

		selectPeriod(period);
	}

	/**
	 * Gives the chart a LineData with one empty set, so code that reads getDataSets before data
	 * arrives finds an empty set.
	 */
	private LineData createEmptyData() {
		LineDataSet lineDataSet = new LineDataSet(null, "data");

		// 净值：线
		lineDataSet.setDrawIcons(false);
		lineDataSet.setDrawValues(false);

		final LineData result = new LineData(lineDataSet);
		result.setDrawValues(false);
		return result;
	}

	private void initChart() {
		typeface = TypefaceUtils.getTypeface(TypefaceUtils.PATH_HelveticaLTStd_Roman);

		final LineChart chart = binding.chart;
		chart.setNoDataText("");
		chart.setNoDataTextColor(ThemeUtil.getTheme().highlightColor);
		chart.animateX(1000);
		chart.setDrawBorders(false);
		chart.setScaleEnabled(false);
		chart.setDrawGridBackground(false);
		chart.setDoubleTapToZoomEnabled(false);
		chart.setDragXEnabled(true);
		chart.setDragYEnabled(false);
		chart.setHighlightPerTapEnabled(false);

		Description emptyDesc = null;
		chart.setDescription(emptyDesc);
		chart.getLegend().setEnabled(false);
		chart.setPadding(0, 0, 0, 0);
		chart.setExtraOffsets(0, 20, 0, 5);
		chart.setMinOffset(0f);

		// 现在数据的位置
		chart.setHighlightPerDragEnabled(true);
		chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener()
		{
			@Override
			public void onValueSelected(Entry e, Highlight highlight) {
				if (e.getData() != null) {
					viewModel.highlighted.set(true);
					JzPoint point = (JzPoint) e.getData();
					viewModel.selectedPoint.set(point);
				}
			}

			@Override
			public void onNothingSelected() {
				viewModel.highlighted.set(false);
				viewModel.selectedPoint.set(viewModel.defaultPoint);
			}
		});

		chart.setData(createEmptyData());

		XAxis xAxis = chart.getXAxis();
		xAxis.setTypeface(typeface);
		xAxis.setDrawAxisLine(false);
		xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
		// Forces exactly two labels, one at each end of the axis.
		xAxis.setLabelCount(2, true);
		xAxis.setDrawGridLines(false);
		xAxis.setYOffset(ResUtil.getRDimensionDp(R.dimen.widget_dimen_12));
		// Only the minimum is fixed; the maximum follows the entry count of each period.
		xAxis.setAxisMinimum(0f);

		xAxis.setTextColor(ThemeUtil.getTheme().labelTextColor);
		xAxis.setTextSize(ResUtil.getRDimensionDp(R.dimen.font_size_ms));

		// 两个标签双双被切断的情况，会自动拉到内部展示。
		xAxis.setAvoidFirstLastClipping(true);

		xAxis.setValueFormatter(new IAxisValueFormatter()
		{
			@Override
			public String getFormattedValue(float value, AxisBase axis) {
				// Rounds the axis value to an entry index (3.4 → 3) and prints that entry's date.
				// It returns an empty string when there is no dataset or no entry.
				if (Util.isEmpty(binding.chart.getLineData().getDataSets())) {
					return "";
				}
				int index = Math.round(value);
				DataSet set = (LineDataSet) binding.chart.getLineData().getDataSets().get(0);
				if (Util.isNotEmpty(set.getValues())) {
					JzPoint point = (JzPoint) ((Entry) set.getValues().get(index)).getData();
					return DateUtils.formatInfoDate(point.time, "yyyy-MM-dd");
				}
				return "";
			}
		});

		YAxis yAxisLeft = chart.getAxisLeft();
		yAxisLeft.setTypeface(typeface);
		yAxisLeft.setAxisMaximum(1f);
		yAxisLeft.setAxisMinimum(0f);
		yAxisLeft.setDrawAxisLine(false);
		yAxisLeft.setLabelCount(5, true);
		yAxisLeft.setValueFormatter(new IAxisValueFormatter()
		{
			@Override
			public String getFormattedValue(float value, AxisBase axis) {
				// dataType picks the format. 0 formats the value as a unit net value. 2 scales it
				// by 100 first (0.0123 → 1.23). 1 formats it through formatRatio100Keep2. Any
				// other type gives an empty label.
				if (viewModel.dataType.get() == 0) {
					return DataUtils.formatFundUnitNV(DataUtils.convertToFloat(DataUtils.mDecimalFormat2.format(value)));
				} else if (viewModel.dataType.get() == 2) {
					return DataUtils.formatFundUnitNV(DataUtils.convertToFloat(DataUtils.mDecimalFormat2.format(value * 100)));
				} else if (viewModel.dataType.get() == 1) {
					return DataUtils.formatRatio100Keep2(DataUtils.convertToFloat(DataUtils.mDecimalFormat1.format(value)));
				}
				return "";
			}
		});
		yAxisLeft.setDrawGridLines(true);
		yAxisLeft.setGridColor(ThemeUtil.getTheme().gridColor);
		yAxisLeft.setTextColor(ThemeUtil.getTheme().labelTextColor);
		yAxisLeft.setGridLineWidth(Utils.convertPixelsToDp(1));
		yAxisLeft.setTextSize(ResUtil.getRDimensionDp(R.dimen.font_size_ms));

		YAxis yAxisRight = chart.getAxisRight();
		yAxisRight.setEnabled(false);

		FixedXAxisRenderer xAxisRenderer = new FixedXAxisRenderer(chart.getViewPortHandler(),
				xAxis, chart.getTransformer(YAxis.AxisDependency.LEFT));
		chart.setXAxisRenderer(xAxisRenderer);

		FundChartRenderer renderer = new FundChartRenderer(chart, chart.getAnimator(), chart.getViewPortHandler());
		renderer.setHighlightStyle(
				ResUtil.getRColor(R.color.color_white),
				ResUtil.getRDimensionPixelSize(R.dimen.widget_dimen_2),
				ResUtil.getRColor(2131100060),
				ResUtil.getRColor(2131100060)
		);
		renderer.setPointFormatter(new FundChartRenderer.PointFormatter()
		{
			@Override
			public String formatTime(JzPoint point) {
				return DateUtils.formatInfoDate(point.time, "yyyy-MM-dd");
			}

			@Override
			public String formatValue(JzPoint point) {
				// The highlight text uses the same dataType as the Y labels, via
				// FundJzViewModel.formatByType.
				return FundJzViewModel.formatByType(viewModel.dataType.get(), point);
			}
		});
		chart.setRenderer(renderer);

		chart.setOnTouchListener(new ChartTouchListener(chart, new ChartTouchListener.DragHighlightListener()
		{
			@Override
			public void onDisableHighlight() {
				if (chart.isHighlightPerDragEnabled()) {
					chart.setHighlightPerDragEnabled(false);
				}
			}

			@Override
			public void onEnableHighlight() {
				if (!chart.isHighlightPerDragEnabled()) {
					chart.setHighlightPerDragEnabled(true);
				}
			}
		}));
	}

	private void bindClickListeners() {
		// Each tab maps to a period from 1 to 5 through onPeriodSelected.
		binding.period1View.setOnClickListener(v -> JZPage.this.onPeriod1Click(v));
		binding.period2View.setOnClickListener(v -> JZPage.this.onPeriod2Click(v));
		binding.period3View.setOnClickListener(v -> JZPage.this.onPeriod3Click(v));
		binding.period4View.setOnClickListener(v -> JZPage.this.onPeriod4Click(v));
		binding.period5View.setOnClickListener(v -> JZPage.this.onPeriod5Click(v));
	}

	private void onPeriod1Click(View v) {
		onPeriodSelected(1, binding.period1View.getText().toString(), v);
	}

	private void onPeriod2Click(View v) {
		onPeriodSelected(2, binding.period2View.getText().toString(), v);
	}

	private void onPeriod3Click(View v) {
		onPeriodSelected(3, binding.period3View.getText().toString(), v);
	}

	private void onPeriod4Click(View v) {
		onPeriodSelected(4, binding.period3View.getText().toString(), v);
	}

	private void onPeriod5Click(View v) {
		onPeriodSelected(5, binding.period3View.getText().toString(), v);
	}

	// 生成新的Fragment
	public static JZPage newInstance(FundItemSimple fundItem, int type) {
		JZPage page = new JZPage();
		Bundle args = new Bundle();
		args.putParcelable("key_fund_goods", fundItem);
		args.putInt("key_type", type);
		page.setArguments(args);
		return page;
	}

	/**
	 * 更新线的数据
	 */
	private void submitData(SparseArray<List<Entry>> setDataArray) {
		if (Util.isEmpty(setDataArray)) {
			return;
		}

		updateChart(setDataArray);
	}

	private void selectPeriod(int type) {
		// Pending work in the view model is cancelled before the chart is cleared and a request
		// for the new period is made.
		viewModel.cancelAll();

		firstDraw = true;
		viewModel.loading.set(true);

		refreshChart();

		savePeriod(type);
		requestData();
	}

	private void adjustYAxis(LineData lineData) {
		float diff = 0;
		// The base is the lowest value, so diff equals yMax - yMin. For yMin 1.0 and yMax 1.5,
		// diff is 0.5; if both spacings are 10 (percent), the range is 0.95 to 1.55.
		float baseValue = lineData.getYMin(YAxis.AxisDependency.LEFT);

		float yMin = lineData.getYMin(YAxis.AxisDependency.LEFT);
		float yMax = lineData.getYMax(YAxis.AxisDependency.LEFT);
		diff = Math.max(Math.abs(yMin - baseValue), Math.abs(yMax - baseValue));

		// diff is zero for a flat line and fails the test for NaN too. Either case falls back to a
		// range around 0 of height 1 plus spacing.
		if (!(diff > 0)) {
			diff = 1f;
			baseValue = 0;
		}

		binding.chart.getAxisLeft().setAxisMaximum(binding.chart.getAxisLeft().getSpaceTop() * diff / 100f + diff + baseValue);
		binding.chart.getAxisLeft().setAxisMinimum(baseValue - diff * binding.chart.getAxisLeft().getSpaceBottom() / 100f);
	}

	private void updateChart(SparseArray<List<Entry>> setDataArray) {
		if (setDataArray != null) {
			// clear drops the old data, and a new dataset is styled here each time. This differs
			// from the empty one made by createEmptyData.
			binding.chart.clear();
			binding.chart.getAxisLeft().resetAxisMaximum();
			if (setDataArray.size() == 1) {
				LineDataSet lineDataSet = new LineDataSet(setDataArray.get(0), "data");

				// 净值：线
				lineDataSet.setColor(ResUtil.getRColor(R.color.color_ffbe0d));
				lineDataSet.setDrawHorizontalHighlightIndicator(true);
				lineDataSet.setDrawVerticalHighlightIndicator(true);
				lineDataSet.setHighlightLineWidth(ResUtil.getRDimensionDp(R.dimen.widget_dimen_1));
				lineDataSet.setHighLightColor(ThemeUtil.getTheme().highlightColor);
				lineDataSet.setLineWidth(ResUtil.px2dip(4f));
				lineDataSet.setDrawCircles(false);
				lineDataSet.setDrawIcons(false);
				lineDataSet.setDrawValues(false);

				LineData lineData = new LineData(lineDataSet);
				lineData.setValueTypeface(typeface);

				// The axis bounds are set from the new LineData, which already knows its min and
				// max, before the chart receives it.
				adjustYAxis(lineData);

				binding.chart.setData(lineData);
			}
		}

		// Keeps the view model's highlighted flag in step with whether the chart still shows a
		// highlight after the data is replaced.
		viewModel.highlighted.set(binding.chart.valuesToHighlight());

		binding.chart.notifyDataSetChanged();
		binding.chart.invalidate();

		if (firstDraw) {
			firstDraw = false;
			binding.chart.animateX(500);
		}
	}

	public void requestData() {
		// Each call registers a new observer. Every emission redraws the chart, and loading is
		// cleared on completion or error.
		viewModel.observeChartData(new Observer<SparseArray<List<Entry>>>()
		{
			@Override
			public void onSubscribe(Disposable d) {
			}

			@Override
			public void onNext(SparseArray<List<Entry>> value) {
				submitData(value);
			}

			@Override
			public void onError(Throwable e) {
				viewModel.loading.set(false);
			}

			@Override
			public void onComplete() {
				viewModel.loading.set(false);
			}
		});
	}

	@Override
	protected void onInitData() {
	}

	@Override
	protected void onInitViews() {
	}

	@Override
	public List<BaseViewModel> getLifecycleHelpers() {
		return null;
	}

	@Override
	public void initView() {
		super.initView();
		binding = (ViewFundJzBinding) inflateBinding(R.layout.view_fund_jz);
		viewModel = new FundJzViewModel();

		FundItemSimple fundItem = new FundItemSimple();
		Bundle args = getArguments();
		// key_type sets the dataType that drives the Y labels and the highlight text.
		if (args != null) {
			if (args.containsKey("key_fund_goods")) {
				fundItem = args.getParcelable("key_fund_goods");
			}
			if (args.containsKey("key_type")) {
				viewModel.dataType.set(args.getInt("key_type"));
			}
		}
		viewModel.setFundItem(fundItem);
		// Restores the saved period, defaulting to 3, and writes it back through savePeriod.
		savePeriod(Util.getDBHelper().getInt("key_lastselect_fund_jz_period", 3));

		binding.setFundData(viewModel);

		// initChart must run before bindClickListeners, because a click reaches refreshChart,
		// which uses the configured chart.
		initChart();
		bindClickListeners();
	}

	@Override
	public void onPageResume() {
		super.onPageResume();

		firstDraw = true;

		// 设置最后选择的标签
		int type = Util.getDBHelper().getInt("key_lastselect_fund_jz_period", 3);
		// Re-applies the saved period if it differs from the current one. Data is requested on
		// every resume either way.
		if (type != viewModel.selectedPeriod.get()) {
			savePeriod(type);
		}

		requestData();
	}
}
