/*
 * Shows a fund's yield over a chosen period as a line chart with three series: the fund, the
 * same-category average and an index. initView builds the view model from the fund argument,
 * restores the stored period, configures the chart and wires five period buttons. onResume and
 * every period change call loadData, which subscribes through the view model and passes each
 * emitted SparseArray of entry lists to setChartData. The selected period lives in
 * viewModel.selectedPeriod and is also persisted under a preference key so it survives reopening
 * the page. Dragging across the chart highlights the fund line, and the JzPoint under the finger
 * is pushed into viewModel.selectedPoint for the bound layout.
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
import cn.galvizo.emstock.databinding.ViewFundYieldBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import picker.DialogUtil;
import cn.galvizo.acg.act.market.financial.fundcahrt.PeriodSelector;

/**
 * 单位收益
 */
public class YieldPage extends BindingPageImpl {
    /**
     * Period used when no period has been stored under the preference key yet.
     */
    private int defaultPeriod = 3;
    private Typeface typeface;
    private ViewFundYieldBinding binding;
    private FundJzViewModel viewModel;
    private float itemSpace = ResUtil.dip2px(4);

    /**
     * Set to true before each load so that setChartData plays its 500 ms x-animation only for the
     * first data set that arrives afterwards; setChartData clears it.
     */
    private boolean firstLoad = true;

    /**
     * Updates the observable field read by the bound layout and writes the preference value that
     * initView and onResume read back.
     */
    private void savePeriod(int period) {
        viewModel.selectedPeriod.set(period);
        Util.getDBHelper().putInt("key_lastselect_fund_yield_period", period);
    }

    /**
     * Blanks the chart while a new period loads: an empty data set plus the same 0 to 0.1 y range
     * that setupChart starts with, and the selected point is cleared.
     */
    private void resetChart() {
        binding.chart.setData(createEmptyLineData());
        binding.chart.getAxisLeft().setAxisMaximum(0.1f);
        binding.chart.getAxisLeft().setAxisMinimum(0.f);
        binding.chart.notifyDataSetChanged();
        binding.chart.invalidate();

        viewModel.selectedPoint.set(null);
    }

    /**
     * A click on the period that is already selected returns early, so no reload happens.
     */
    private void onPeriodSelected(int period, String name, View v) {
        if (viewModel.selectedPeriod.get() == period)
            return;
        // -100: 自定义区间，弹出选择框
        if (period == -100) {
            showPeriodPicker(v);
        } else {
            loadPeriod(period);
        }
    }

    /**
     * Rounds away from zero to two decimals so an axis bound never cuts into the data, e.g. 0.123
     * gives ceil(12.3)=13, so 0.13, and -0.123 gives floor(-12.3)=-13, so -0.13.
     */
    private float roundToHundredth(float value) {
        return (float) (value >= 0 ? Math.ceil(value * 100) : Math.floor(value * 100)) / 100;
    }

    /**
     * 创建空的数据
     */
    private LineData createEmptyLineData() {

        // One data set with no entries, so the x-axis formatter finds a data set but an empty
        // value list and returns an empty label.
        LineDataSet lineDataSet = new LineDataSet(null, "data");
        lineDataSet.setDrawIcons(false);
        lineDataSet.setDrawValues(false);

        LineData lineData = new LineData(lineDataSet);
        lineData.setDrawValues(false);
        return lineData;
    }

    /**
     * Called once from initView, after binding is set; zoom is off and only horizontal dragging is
     * allowed.
     */
    private void setupChart() {
        typeface = TypefaceUtils.getTypeface(TypefaceUtils.PATH_HelveticaLTStd_Roman);

        LineChart chart = binding.chart;

        chart.setNoDataText("");//没有数据提示
        chart.setNoDataTextColor(ThemeUtil.getTheme().highlightColor);
        chart.animateX(1000);
        chart.setDrawBorders(false);
        chart.setScaleEnabled(false);
        chart.setDrawGridBackground(false);
        chart.setDoubleTapToZoomEnabled(false);
        chart.setDragXEnabled(true);
        chart.setDragYEnabled(false);
        // Taps do not highlight; highlighting comes from dragging, which ChartTouchListener
        // switches on and off below.
        chart.setHighlightPerTapEnabled(false);

        chart.setDescription(null);
        chart.getLegend().setEnabled(false);
        chart.setPadding(0, 0, 0, 0);
        chart.setExtraOffsets(0, 20.f, 0, 5.f);
        chart.setMinOffset(0.f);

        chart.setHighlightPerDragEnabled(true);
        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onNothingSelected() {
                viewModel.highlighted.set(false);
                // With nothing under the finger, the view model's default point is shown instead.
                viewModel.selectedPoint.set(viewModel.defaultPoint);
            }

            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // The entry payload is expected to be a JzPoint; entries without a payload leave
                // the current selection unchanged.
                if (e.getData() != null) {
                    viewModel.highlighted.set(true);
                    JzPoint point = (JzPoint) e.getData();
                    viewModel.selectedPoint.set(point);
                }
            }
        });
        // add an empty data object
        chart.setData(createEmptyLineData());

        XAxis xAxis = chart.getXAxis();
        xAxis.setTypeface(typeface);
        xAxis.setDrawAxisLine(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Forces exactly two labels, at the two ends of the visible x range.
        xAxis.setLabelCount(2, true);
        xAxis.setDrawGridLines(false);
        xAxis.setYOffset(ResUtil.getRDimensionDp(R.dimen.chart_y_offset_5));
        xAxis.setAxisMinimum(0f);
        xAxis.setTextColor(ThemeUtil.getTheme().textColor);
        xAxis.setTextSize(ResUtil.getRDimensionDp(R.dimen.font_x_size_1));
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Maps an x value to the nearest entry of the first data set and clamps it into
                // [0, size-1], e.g. value 7.6 with 5 entries rounds to 8 and is clamped to index
                // 4; that point's time is printed as a date.
                if (Util.isEmpty(binding.chart.getLineData().getDataSets()))
                    return "";
                int index = Math.round(value);
                List<ILineDataSet> list = binding.chart.getLineData().getDataSets();
                LineDataSet dataSet = (LineDataSet) list.get(0);
                if (Util.isNotEmpty(dataSet.getValues())) {
                    int i = index > dataSet.getValues().size() - 1 ? dataSet.getValues().size() - 1 : index;
                    i = i >= 0 ? i : 0;
                    Entry entry = dataSet.getValues().get(i);
                    JzPoint point = (JzPoint) entry.getData();
                    return DateUtils.formatInfoDate(point.time, "yyyy-MM-dd");
                } else {
                    return "";
                }
            }
        });

        YAxis yAxis = chart.getAxisLeft();
        // These percentages are read back in updateAxisRange to widen the data extremes by 10
        // percent.
        yAxis.setSpaceBottom(10.f);//留白
        yAxis.setSpaceTop(10.f);//留白
        yAxis.setTypeface(typeface);
        yAxis.setAxisMaximum(0.1f);
        yAxis.setAxisMinimum(0f);
        yAxis.setDrawAxisLine(false);
        // Five evenly forced labels give four intervals; updateAxisRange picks bounds in ratios of
        // 0:4, 1:3, 2:2 or 3:1 parts so that zero always falls on a grid line.
        yAxis.setLabelCount(5, true);

        yAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return DataUtils.formatFloat2Percent(value);
            }
        });
        yAxis.setDrawGridLines(true);
        yAxis.setGridColor(ThemeUtil.getTheme().gridColor);
        yAxis.setGridLineWidth(Utils.convertPixelsToDp(1));
        yAxis.setTextColor(ThemeUtil.getTheme().textColor);
        yAxis.setTextSize(ResUtil.getRDimensionDp(R.dimen.font_x_size_1));

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);

        // Replaces the library's x-axis renderer and uses the left axis transformer, the same one
        // the y values are plotted against.
        chart.setXAxisRenderer(new FixedXAxisRenderer(chart.getViewPortHandler(), xAxis, chart.getTransformer(YAxis.AxisDependency.LEFT)));

        // The custom renderer draws the highlight using these colours and sizes, and gets its time
        // and value text from the JzPoint through the formatter set below.
        FundChartRenderer renderer = new FundChartRenderer(chart, chart.getAnimator(), chart.getViewPortHandler());
        renderer.setHighlightStyle(ResUtil.getRColor(R.color.f_chart_fill_color),
                ResUtil.getRDimensionPixelSize(R.dimen.font_bottom_2),
                ResUtil.getRColor(R.color.f_cross_line),
                ResUtil.getRColor(R.color.f_jz_cross_circle));
        renderer.setPointFormatter(new FundChartRenderer.PointFormatter() {
            @Override
            public String formatTime(JzPoint point) {
                return DateUtils.formatInfoDate(point.time, "yyyy-MM-dd");
            }

            @Override
            public String formatValue(JzPoint point) {
                return DataUtils.formatFloat2Percent(point.price);
            }
        });
        chart.setRenderer(renderer);

        // ChartTouchListener decides during a gesture whether drag highlighting applies; the
        // checks avoid setting a flag that already has the requested value.
        chart.setOnTouchListener(new ChartTouchListener(chart, new ChartTouchListener.DragHighlightListener() {
            @Override
            public void onDisableHighlight() {
                if (chart.isHighlightPerDragEnabled())
                    chart.setHighlightPerDragEnabled(false);
            }

            @Override
            public void onEnableHighlight() {
                if (!chart.isHighlightPerDragEnabled())
                    chart.setHighlightPerDragEnabled(true);
            }
        }));
    }

    /**
     * Buttons one to five map to period codes 1 to 5.
     */
    private void bindPeriodClicks() {
        binding.period1Button.setOnClickListener(v -> onPeriod1Click(v));
        binding.period2Button.setOnClickListener(v -> onPeriod2Click(v));
        binding.period3Button.setOnClickListener(v -> onPeriod3Click(v));
        binding.period4Button.setOnClickListener(v -> onPeriod4Click(v));
        binding.period5Button.setOnClickListener(v -> onPeriod5Click(v));
    }

    private void onPeriod1Click(View v) {
        onPeriodSelected(1, binding.period1Button.getText().toString(), v);
    }

    private void onPeriod2Click(View v) {
        onPeriodSelected(2, binding.period2Button.getText().toString(), v);
    }

    private void onPeriod3Click(View v) {
        onPeriodSelected(3, binding.period3Button.getText().toString(), v);
    }

    private void onPeriod4Click(View v) {
        onPeriodSelected(4, binding.period3Button.getText().toString(), v);
    }

    private void onPeriod5Click(View v) {
        onPeriodSelected(5, binding.period3Button.getText().toString(), v);
    }

    /**
     * The fund is stored under the argument key that initView reads back.
     */
    public static YieldPage newInstance(FundItemSimple fundItem) {
        YieldPage page = new YieldPage();
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_fund_goods", fundItem);
        page.setArguments(bundle);
        return page;
    }

    /**
     * No disposable is kept here; in-flight work is stopped through viewModel.cancelAll in
     * loadPeriod. The loading flag is cleared on error or completion, not on each emission.
     */
    public void loadData() {
        viewModel.subscribeData(new Observer<SparseArray<List<Entry>>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SparseArray<List<Entry>> value) {
                onDataReceived(value);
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

    /**
     * An empty array leaves the chart as it is.
     */
    private void onDataReceived(SparseArray<List<Entry>> array) {
        if (Util.isEmpty(array))
            return;
        setChartData(array);
    }

    /**
     * Pending loads are cancelled first, the chart is blanked, and the new period is saved before
     * loadData, so selectedPeriod already holds the new value when the subscription starts.
     */
    private void loadPeriod(int period) {
        viewModel.cancelAll();
        firstLoad = true;
        viewModel.loading.set(true);
        resetChart();
        savePeriod(period);
        loadData();
    }

    private void updateAxisRange(LineData data) {
        // Extremes are scaled by the space percentages, e.g. 0.05 with 10 percent becomes 0.055; a
        // negative minimum moves further below zero.
        float yMin = data.getYMin(YAxis.AxisDependency.LEFT) * (1 + binding.chart.getAxisLeft().getSpaceBottom() / 100);
        float yMax = data.getYMax(YAxis.AxisDependency.LEFT) * (1 + binding.chart.getAxisLeft().getSpaceTop() / 100);
        float max = 0;
        float min = 0;
        // All values are at or above zero: the axis runs from 0 to the rounded maximum, e.g. 0.055
        // gives 0 to 0.06.
        if (yMin >= 0) {
            min = 0;
            max = roundToHundredth(yMax);
        } else if (yMax <= 0) {
            min = roundToHundredth(yMin);
            max = 0;
        } else {
            // Positive side clearly larger: e.g. yMin=-0.02, yMax=0.09 gives ratio 4.5, rounded to
            // 5; the unit becomes max(0.02, 0.03)=0.03, so the axis is -0.03 to 0.09 with labels
            // at -0.03, 0, 0.03, 0.06 and 0.09.
            if (Math.round(Math.abs(yMax) / Math.abs(yMin)) >= 2) {
                max = roundToHundredth(Math.max(Math.abs(yMin), Math.abs(yMax / 3)));
                min = -1f * max;
                max = max * 3;
            } else if (Math.round(Math.abs(yMin) / Math.abs(yMax)) >= 2) {
                min = roundToHundredth(Math.max(Math.abs(yMin / 3), Math.abs(yMax)));
                max = min;
                min = -3 * min;
            } else {
                // Sides of similar size: e.g. yMin=-0.04, yMax=0.05 gives both ratios rounded to
                // 1; the unit becomes max(0.02, 0.025), rounded to 0.03, so the axis is -0.06 to
                // 0.06 with zero in the middle.
                max = roundToHundredth(Math.max(Math.abs(yMin / 2), Math.abs(yMax / 2)));
                min = -max;
                max = 2 * max;
                min = 2 * min;
            }
        }

        binding.chart.getAxisLeft().setAxisMaximum(max);
        binding.chart.getAxisLeft().setAxisMinimum(min);
    }


    /**
     * 设置图表数据
     */
    private void setChartData(SparseArray<List<Entry>> array) {
        if (array != null) {
            // Old data and the previous fixed maximum are dropped before the new range is set.
            binding.chart.clear();
            binding.chart.getAxisLeft().resetAxisMaximum();

            LineDataSet singleSet, sectorSet, indexSet;
            // Only an array with exactly three series builds a chart, and the series are looked up
            // by keys 0, 1 and 2, not by position; any other size leaves the chart cleared.
            if (array.size() == 3) {
                singleSet = new LineDataSet(array.get(0), "本基金");
                singleSet.setColor(ResUtil.getRColor(R.color.color_fund_single_line));
                // Only the fund line can be highlighted; the other two disable highlighting, so
                // drag highlights and selectedPoint always come from the fund's entries.
                singleSet.setDrawHorizontalHighlightIndicator(true);
                singleSet.setDrawVerticalHighlightIndicator(true);
                singleSet.setHighlightLineWidth(ResUtil.getRDimensionDp(R.dimen.font_bottom));
                singleSet.setHighLightColor(ThemeUtil.getTheme().highlightColor);
                singleSet.setLineWidth(ResUtil.px2dip(4));
                singleSet.setDrawCircles(false);
                singleSet.setDrawIcons(false);
                singleSet.setDrawValues(false);
                singleSet.setDrawHighlightIndicators(true);

                sectorSet = new LineDataSet(array.get(1), "同类平均");
                sectorSet.setColor(ResUtil.getRColor(R.color.color_fund_sector_line));
                sectorSet.setHighlightEnabled(false);
                sectorSet.setLineWidth(ResUtil.px2dip(2));
                sectorSet.setDrawCircles(false);
                sectorSet.setDrawIcons(false);
                sectorSet.setDrawValues(false);

                indexSet = new LineDataSet(array.get(2), "沪深300");
                indexSet.setColor(ResUtil.getRColor(R.color.color_fund_index_line));
                indexSet.setHighlightEnabled(false);
                indexSet.setLineWidth(ResUtil.px2dip(3));
                indexSet.setDrawCircles(false);
                indexSet.setDrawIcons(false);
                indexSet.setDrawValues(false);

                LineData data = new LineData(singleSet, sectorSet, indexSet);
                data.setValueTypeface(typeface);
                // The y range is fixed from the combined data of all three lines before the data
                // is attached.
                updateAxisRange(data);

                //数据源设置
                binding.chart.setData(data);

            }
        }
        // Keeps the highlighted flag in step with whether any highlight is still active after the
        // data was replaced.
        viewModel.highlighted.set(binding.chart.valuesToHighlight());
        binding.chart.notifyDataSetChanged();
        binding.chart.invalidate();

        //第一次时，播放动画
        if (firstLoad) {
            firstLoad = false;
            binding.chart.animateX(500);
        }
    }

    /**
     * The picker's result goes straight to loadPeriod without the same-period check in
     * onPeriodSelected.
     */
    protected void showPeriodPicker(View v) {
        DialogUtil.showPeriodSelector(getActivity(), viewModel.periods, new PeriodSelector.OnPeriodSelectedListener() {
            @Override
            public void onPeriodSelected(int period) {
                loadPeriod(period);
            }
        });
    }

    /**
     * When the argument is missing, an empty FundItemSimple is used. The stored period is only
     * written back when it differs from the view model's current value.
     */
    @Override
    public void initView() {
        super.initView();
        binding = (ViewFundYieldBinding) inflateBinding(R.layout.view_fund_yield);

        viewModel = new FundJzViewModel();
        FundItemSimple fundItem = new FundItemSimple();
        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey("key_fund_goods")) {
            fundItem = arguments.getParcelable("key_fund_goods");
        }
        viewModel.setFundItem(fundItem);
        int period = Util.getDBHelper().getInt("key_lastselect_fund_yield_period", defaultPeriod);
        if (period != viewModel.selectedPeriod.get()) {
            savePeriod(period);
        }
        binding.setViewModel(viewModel);
        setupChart();
        bindPeriodClicks();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Re-reads the stored period and starts a load with the animation re-armed; unlike loadPeriod,
     * it neither cancels pending work nor blanks the chart first.
     */
    @Override
    public void onResume() {
        super.onResume();
        firstLoad = true;
        int period = Util.getDBHelper().getInt("key_lastselect_fund_yield_period", defaultPeriod);
        savePeriod(period);
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected void onInitViews() {
    }

    @Override
    protected void onInitData() {
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        return null;
    }
}
