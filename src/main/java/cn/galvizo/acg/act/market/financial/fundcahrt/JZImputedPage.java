/*
 * Shows a fund's estimated intraday net value as a line chart that is recentred on the view
 * model's base net value. initView reads the fund from the arguments, creates the FundJzViewModel
 * and configures the chart once. onPageResume requests data until a result has loaded. Each result
 * with code 0 makes buildEntries turn the view model's trend points into entries that carry a
 * JzPoint, then passes them through submitData to updateChart. updateChart refills the single
 * reused dataset and rescales the Y axis. The value-selection listener and the custom renderer
 * share the view model's selectedPoint, defaultPoint and highlighted fields.
 */
package cn.galvizo.acg.act.market.financial.fundcahrt;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.SparseArray;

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
import cn.galvizo.emstock.databinding.ViewFundJzImputedBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import cn.galvizo.sky.libs.http.ApiResult;

import nano.TrendLineResponse;

/**
 * 基金-净值页-估算页
 */
public class JZImputedPage extends BindingPageImpl {
	/**
	 * Set back to true on every resume, so the first updateChart afterwards runs a 500 ms X
	 * animation and then clears the flag.
	 */
	private boolean firstDraw = true;
	private Typeface typeface;

	private ViewFundJzImputedBinding binding;
	private FundJzViewModel viewModel;
	private LineDataSet lineDataSet;
	private LineData lineData;
	/**
	 * Becomes true once a result with code 0 arrives, which stops onPageResume from requesting
	 * again.
	 */
	private boolean dataLoaded;

	// 以基准净值为中心，上下对称设置Y轴范围
	private void adjustYAxis(LineData data) {
		// Worked example: base 1.00, yMin 0.98 and yMax 1.03 give diff 0.03. If spaceTop and
		// spaceBottom are both 10 (percent), the maximum is 0.003 + 0.03 + 1.00 = 1.033 and the
		// minimum is 1.00 - 0.033 = 0.967, so the base sits exactly in the middle.
		float baseValue = viewModel.baseNetValue;
		float yMin = data.getYMin(YAxis.AxisDependency.LEFT);
		float yMax = data.getYMax(YAxis.AxisDependency.LEFT);
		float diff = Math.max(Math.abs(yMin - baseValue), Math.abs(yMax - baseValue));
		// The negated test catches both zero, when every point equals the base value, and NaN.
		// Either case falls back to a band of width 1 around 0.
		if (!(diff > 0)) {
			diff = 1f;
			baseValue = 0;
		}

		binding.chart.getAxisLeft().setAxisMaximum(binding.chart.getAxisLeft().getSpaceTop() * diff / 100f + diff + baseValue);
		binding.chart.getAxisLeft().setAxisMinimum(baseValue - (diff + binding.chart.getAxisLeft().getSpaceBottom() * diff / 100f));
	}

	private void updateChart(SparseArray<List<Entry>> setDataArray) {
		if (setDataArray != null) {
			// The dataset created in initChart stays bound to lineData, so its entries are cleared
			// and refilled in place instead of replacing the chart data. Only a map holding
			// exactly one list, under key 0, is drawn.
			lineDataSet.clear();
			binding.chart.getAxisLeft().resetAxisMaximum();
			if (setDataArray.size() == 1) {
				for (int i = 0; i < setDataArray.get(0).size(); i++) {
					lineDataSet.addEntry(setDataArray.get(0).get(i));
				}
				// This recomputes lineData's min and max, so adjustYAxis reads the new range
				// rather than stale bounds.
				lineData.notifyDataChanged();
				adjustYAxis(lineData);
			}
		}
		// Keeps the view model's highlighted flag in step with whether the chart still shows a
		// highlight after the data change.
		viewModel.highlighted.set(binding.chart.valuesToHighlight());
		binding.chart.notifyDataSetChanged();
		binding.chart.invalidate();

		if (firstDraw) {
			firstDraw = false;
			binding.chart.animateX(500);
		}
	}

	private void buildEntries() {
		SparseArray<List<Entry>> results = new SparseArray<>(1);

		List<Entry> resultEntries = new ArrayList<>(viewModel.points.size());
		for (int i = 0; i < viewModel.points.size(); i++) {
			TrendLineResponse.TrendLine_Response.TrendLine.TrendPoint point = viewModel.points.get(i);
			// The raw price goes through Util.uint2long and is divided by 10000; a result of 12345
			// gives 1.2345.
			float y = Util.uint2long(point.getPrice()) / 10000f;
			Util.uint2long(point.getAverage());
			int time = point.getTime();
			point.getVolume();
			// The JzPoint keeps the price, its change against baseNetValue as computed by
			// calZDFPercent, and the time; the renderer and the selection listener read it back.
			JzPoint p = new JzPoint(y, DataUtils.calZDFPercent(y - viewModel.baseNetValue, viewModel.baseNetValue), (long) time);
			// The last point becomes both the default and the current selection, so
			// onNothingSelected falls back to the latest value.
			if (i == viewModel.points.size() - 1) {
				viewModel.defaultPoint = p;
				viewModel.selectedPoint.set(p);
			}

			// X is the point index, which matches the 0 to pointCount - 1 range fixed on the X
			// axis in initChart.
			resultEntries.add(new Entry(i, y, p));
		}

		results.put(0, resultEntries);

		submitData(results);
	}

	private void reloadData() {
		requestData();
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
		chart.setMaxVisibleValueCount(viewModel.pointCount);
		chart.setDoubleTapToZoomEnabled(false);
		chart.setDragXEnabled(true);
		chart.setDragYEnabled(false);
		// Highlighting follows drags, not taps; the ChartTouchListener set below switches drag
		// highlighting off and on.
		chart.setHighlightPerTapEnabled(false);

		Description emptyDesc = null;
		chart.setDescription(emptyDesc);
		chart.getLegend().setEnabled(false);
		chart.setPadding(0, 0, 0, 0);
		chart.setExtraOffsets(0, 20, 0, 5);
		chart.setMinOffset(0f);

		// 현재 데이터的位置
		chart.setHighlightPerDragEnabled(true);
		chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener()
		{
			@Override
			public void onValueSelected(Entry e, Highlight highlight) {
				// Entries without a JzPoint are ignored, which leaves the previous selection in
				// place.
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

		// The dataset starts empty and is kept for the page's lifetime; updateChart only swaps its
		// entries.
		lineDataSet = new LineDataSet(null, "data");

		// 看盘：分时
		lineDataSet.setColor(ResUtil.getRColor(R.color.color_ffbe0d));

		lineDataSet.setDrawHorizontalHighlightIndicator(true);
		lineDataSet.setDrawVerticalHighlightIndicator(true);
		lineDataSet.setHighlightLineWidth(ResUtil.getRDimensionDp(R.dimen.widget_dimen_1));
		lineDataSet.setHighLightColor(ThemeUtil.getTheme().highlightColor);
		lineDataSet.setLineWidth(ResUtil.px2dip(4f));
		lineDataSet.setDrawCircles(false);
		lineDataSet.setDrawIcons(false);

		lineData = new LineData(lineDataSet);
		lineData.setDrawValues(false);
		chart.setData(lineData);

		// With setLabelCount(2, true), exactly two labels are drawn, one at each end of the axis.
		final String[] xAxisLabels = new String[]{"09:30", "15:00"};
		XAxis xAxis = chart.getXAxis();
		xAxis.setTypeface(typeface);
		xAxis.setDrawAxisLine(false);
		xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
		xAxis.setLabelCount(xAxisLabels.length, true); // 2개의 Label이 그려지도록 한다. 그럼 양쪽에 1개씩 출력될 것이다.
		xAxis.setDrawGridLines(false);
		xAxis.setYOffset(ResUtil.getRDimensionDp(R.dimen.widget_dimen_12));
		// The X range is fixed to the full session length, so a partial day's line covers only
		// part of the width.
		xAxis.setAxisMaximum(viewModel.pointCount - 1);
		xAxis.setAxisMinimum(0f);

		xAxis.setTextColor(ThemeUtil.getTheme().labelTextColor);
		xAxis.setTextSize(ResUtil.getRDimensionDp(R.dimen.font_size_ms));

		// 두 개의 보기가 잘린 경우 자동으로 내부로 끌어와서 보여준다.
		xAxis.setAvoidFirstLastClipping(true);
		xAxis.setValueFormatter(new IAxisValueFormatter()
		{
			@Override
			public String getFormattedValue(float value, AxisBase axis) {
				// Maps an axis value to a label slot. If pointCount were 242, the divisor is 242 /
				// 1 = 242: value 0 gives (0 + 1) / 242 → index 0, "09:30", and value 241 gives 242
				// / 242 → index 1, "15:00".
				int index = (int) ((value + 1) / ((float) viewModel.pointCount / (xAxisLabels.length - 1)));
				return xAxisLabels[index];
			}
		});

		YAxis yAxisLeft = chart.getAxisLeft();
		yAxisLeft.setTypeface(typeface);
		// A placeholder 0 to 1 range holds until adjustYAxis sets the real bounds.
		yAxisLeft.setAxisMaximum(1f);
		yAxisLeft.setAxisMinimum(0f);
		yAxisLeft.setDrawAxisLine(false);
		yAxisLeft.setLabelCount(5, true);
		yAxisLeft.setValueFormatter(new IAxisValueFormatter()
		{
			@Override
			public String getFormattedValue(float value, AxisBase axis) {
				// Labels show the percentage change from baseNetValue instead of the raw net
				// value.
				return DataUtils.formatFloat2Percent(DataUtils.calZDFPercent(value - viewModel.baseNetValue, viewModel.baseNetValue));
			}
		});
		yAxisLeft.setDrawGridLines(true);
		yAxisLeft.setGridColor(ThemeUtil.getTheme().gridColor);
		yAxisLeft.setGridLineWidth(Utils.convertPixelsToDp(1));
		yAxisLeft.setTextColor(ThemeUtil.getTheme().labelTextColor);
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
				ResUtil.getRColor(2131100077)
		);

		renderer.setPointFormatter(new FundChartRenderer.PointFormatter()
		{
			@Override
			public String formatTime(JzPoint point) {
				// Two zeros are appended to the point's time before it is formatted as hours and
				// minutes.
				return DateUtils.formatTimeH_M(point.time + "00");
			}

			@Override
			public String formatValue(JzPoint point) {
				return DataUtils.formatFloat2Percent(DataUtils.calZDFPercent(point.price - viewModel.baseNetValue, viewModel.baseNetValue));
			}
		});
		chart.setRenderer(renderer);

		// The checks stop the callbacks from setting the flag again when it already has the wanted
		// value.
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

	// 生成新的Fragment
	public static JZImputedPage newInstance(FundItemSimple fundItem) {
		// The fund is stored under the key that initView reads back.
		JZImputedPage page = new JZImputedPage();
		Bundle args = new Bundle();
		args.putParcelable("key_fund_goods", fundItem);
		page.setArguments(args);
		return page;
	}

	/**
	 * 更新线的数据
	 */
	private void submitData(SparseArray<List<Entry>> setDataArray) {
		// Empty maps are dropped, so the chart keeps what it already shows.
		if (Util.isEmpty(setDataArray)) {
			return;
		}

		updateChart(setDataArray);
	}

	private void subscribeData() {
		viewModel.subscribeResult(new Observer<ApiResult>()
		{
			@Override
			public void onSubscribe(Disposable d) {
			}

			@Override
			public void onNext(ApiResult result) {
				// Code 0 builds the chart and -2 is ignored. Code -3 calls reloadData, which
				// subscribes a fresh observer through requestData.
				switch (result.code) {
					case 0:
						dataLoaded = true;
						buildEntries();
						break;
					case -2:
						break;
					case -3:
						reloadData();
						break;
				}
			}

			@Override
			public void onError(Throwable e) {
			}

			@Override
			public void onComplete() {
			}
		});
	}

	public void requestData() {
		subscribeData();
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
		// The order matters: initChart reads viewModel.pointCount and the listeners use viewModel,
		// so both must exist before it runs.
		binding = (ViewFundJzImputedBinding) inflateBinding(R.layout.view_fund_jz_imputed);
		viewModel = new FundJzViewModel();

		// An empty FundItemSimple is used when the arguments hold no fund.
		FundItemSimple fundItem = new FundItemSimple();
		Bundle args = getArguments();
		if (args != null && args.containsKey("key_fund_goods")) {
			fundItem = args.getParcelable("key_fund_goods");
		}

		viewModel.setFundItem(fundItem);

		binding.setFundData(viewModel);

		initChart();
	}

	@Override
	public void onPagePause() {
		super.onPagePause();
	}

	@Override
	public void onPageResume() {
		super.onPageResume();

		// The next update animates again; data is requested only while the page is visible and
		// nothing has loaded yet.
		firstDraw = true;
		if (isPageVisible() && !dataLoaded) {
			requestData();
		}
	}
}
