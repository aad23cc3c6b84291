/*
 * Draws a two-series line chart from the northCapital trend in a detail observable that the host
 * shares through setDetail. The chart style is set once at creation. Each resume redraws the chart
 * and subscribes to the observable, so every later change redraws it again; each pause
 * unsubscribes. On each redraw, value1 becomes a filled line on the left axis and value2 a dashed
 * line on the right axis with percent labels, and the x labels show trade dates. Both y ranges are
 * computed by hand from the data, with padding taken from the axis space settings.
 */
package cn.galvizo.acg.act.quote.component.klinestory.fundflow;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import cn.galvizo.acg.data.protocol.webapi.kstory.GangZiTrendItemModel;
import cn.galvizo.acg.data.protocol.webapi.kstory.GangZiTrendModel;
import cn.galvizo.acg.data.protocol.webapi.kstory.KStoryDetailPackModel;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.TypefaceUtils;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.PageQuoteKsBszjBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 本十字解读 - 北上资金页面
 */
public class QuoteKsBszjPage extends BindingPageImpl {
    private PageQuoteKsBszjBinding binding;

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        // viewModel is set by a field initializer, so it is already non-null by the time the page
        // object exists.
        return Arrays.asList(viewModel);
    }

    /**
     * Its detail field is null until setDetail runs, and resume, pause and updateChart dereference
     * it without a check, so setDetail must be called before the page resumes.
     */
    private KStoryDetailViewModel viewModel = new KStoryDetailViewModel();

    @Override
    public void onPageCreate() {
        super.onPageCreate();
        setBgColor(-2);

        // The chart is configured once here; updateChart only supplies data, formatters and axis
        // ranges.
        binding = (PageQuoteKsBszjBinding) inflateBinding(R.layout.page_quote_ks_bszj);
        initChart();
        initExtras();
    }

    private Observable.OnPropertyChangedCallback pageCallback;

    @Override
    protected void onInitViews() {
        binding.setFundFlowData(viewModel);
    }

    @Override
    protected void onInitData() {
        // Every property change on detail leads to a full chart rebuild through onDataChanged.
        pageCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                onDataChanged();
            }
        };
    }

    @Override
    public void onPageResume() {
        super.onPageResume();
        // Draws the current value right away, because the callback only reports changes made after
        // it is added.
        onDataChanged();
        // Removing before adding keeps exactly one registration when the page resumes more than
        // once.
        viewModel.detail.removeOnPropertyChangedCallback(pageCallback);
        viewModel.detail.addOnPropertyChangedCallback(pageCallback);
    }

    @Override
    public void onPagePause() {
        super.onPagePause();
        // Unsubscribing while paused stops redraws of a page that is not visible.
        viewModel.detail.removeOnPropertyChangedCallback(pageCallback);
    }

    /**
     * Stores the caller's observable rather than copying its value, so later sets on it reach this
     * page through pageCallback. Returns this for chaining.
     */
    public QuoteKsBszjPage setDetail(ObservableField<KStoryDetailPackModel> detail) {
        viewModel.detail = detail;
        return this;
    }

    private void initExtras() {

    }

    private void initChart() {
        setupChart();
    }

    private void setupChart() {
        LineChart chart = binding.lineChart;
        // The chart is static: there is no highlighting, dragging or zooming.
        chart.setTouchEnabled(false);
        chart.setPinchZoom(false);

        chart.setNoDataText("暂无数据");
        chart.setNoDataTextColor(ResUtil.getRColor(R.color.cFF0A0B0F));

        //x轴
        chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        chart.getXAxis().setDrawLabels(true);
        chart.getXAxis().setDrawAxisLine(true);
        chart.getXAxis().setAvoidFirstLastClipping(true);
        // Forces exactly two x labels at the ends of the range, which the first and last label
        // handling in XAxisLabelRenderer then pulls inward.
        chart.getXAxis().setLabelCount(2, true);
        chart.getXAxis().setDrawGridLines(false); // 没有竖直网格线
        chart.getXAxis().setAxisLineColor(ThemeUtil.getTheme().I);
        chart.getXAxis().setTextColor(ThemeUtil.getTheme().v);
        chart.getXAxis().setTextSize(ResUtil.getRDimensionDp(R.dimen.t4_dp));
        // The transformer passed in is the left-axis one, which the x renderer uses to convert x
        // values to pixels.
        chart.setXAxisRenderer(new XAxisLabelRenderer(chart.getViewPortHandler(), chart.getXAxis(), chart.getTransformer(YAxis.AxisDependency.LEFT)));

        // 左侧y轴
        chart.getAxisLeft().setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        // The left renderer installed below reduces these grid lines to one center line.
        chart.getAxisLeft().setDrawGridLines(true); // 水平网格线
        chart.getAxisLeft().setGridColor(ThemeUtil.getTheme().I);
        chart.setRendererLeftYAxis(new LeftYAxisGridRenderer(chart.getViewPortHandler(), chart.getAxisLeft(), chart.getTransformer(YAxis.AxisDependency.LEFT)));
        chart.getAxisLeft().setDrawAxisLine(false); // 没有axis竖线
        chart.getAxisLeft().setDrawZeroLine(false);
        // Forced to three labels, so with the ranges set in setLeftAxisRange they fall at min,
        // center and max.
        chart.getAxisLeft().setLabelCount(3, true);
        chart.getAxisLeft().setTextColor(ThemeUtil.getTheme().v);
        chart.getAxisLeft().setTextSize(ResUtil.getRDimensionDp(R.dimen.t4_dp));

        // 右侧y轴
        chart.getAxisRight().setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        chart.getAxisRight().setDrawGridLines(false); // 没有绘制网格线
        chart.getAxisRight().setDrawAxisLine(false);
        chart.getAxisRight().setDrawZeroLine(false);
        chart.getAxisRight().setDrawLimitLinesBehindData(true);
        chart.getAxisRight().setLabelCount(3, true);
        chart.getAxisRight().setTextColor(ThemeUtil.getTheme().v);
        chart.getAxisRight().setTextSize(ResUtil.getRDimensionDp(R.dimen.t4_dp));

        // 不使用描述
        chart.getDescription().setEnabled(false);

        chart.getLegend().setEnabled(false);
    }

    /**
     * Rebuilds both data sets, the formatters and the axis ranges on every call; nothing from the
     * previous data is reused.
     */
    private void updateChart() {
        // A null package clears the chart, which then shows the no-data text.
        if (viewModel.detail.get() == null) {
            binding.lineChart.clear();
        } else {
            GangZiTrendModel model = viewModel.detail.get().northCapital;
            // A missing or empty trend returns without clearing, so whatever chart was drawn
            // before stays visible.
            if (model == null || Util.isEmpty(model.chiGuLiang)) return;
            LineChart chart = binding.lineChart;

            List<Entry> values1 = new ArrayList<>();
            List<Entry> values2 = new ArrayList<>();

            float min1 = 0;
            float max1 = 0;
            float min2 = 0;
            float max2 = 0;

            for (int i = 0; i < model.chiGuLiang.size(); i++) {
                GangZiTrendItemModel item = model.chiGuLiang.get(i);

                // Each x value is the item's list index, and the item travels with the entry as
                // its data, so the x formatter can map an index back to its trade date.
                values1.add(new Entry(i, (float) item.value1, item));
                values2.add(new Entry(i, (float) item.value2, item));

                if (i == 0) {
                    min1 = max1 = (float) item.value1;
                    min2 = max2 = (float) item.value2;
                } else {
                    max1 = (float) Math.max(item.value1, max1);
                    min1 = (float) Math.min(item.value1, min1);
                    max2 = (float) Math.max(item.value2, max2);
                    min2 = (float) Math.min(item.value2, min2);
                }
            }

            LineDataSet set1;
            LineDataSet set2;

            set1 = new LineDataSet(values1, "");
            set1.setDrawCircles(false);
            set1.setDrawFilled(true);
            // The fill comes from a theme drawable, so the area under the left-axis line follows
            // the current theme.
            set1.setFillDrawable(ResUtil.getRDrawable(ThemeUtil.getTheme().bszjLineFillRes));
            set1.setColor(ThemeUtil.getTheme().D);
            set1.setDrawValues(false);
            set1.setLineWidth(1f);
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);

            set2 = new LineDataSet(values2, "");
            // Dash and gap lengths are pixel sizes taken from dimension resources; the phase is 0.
            set2.enableDashedLine(ResUtil.getRDimensionPixelSize(R.dimen.dp12), ResUtil.getRDimensionPixelSize(R.dimen.dp8), 0);
            set2.setColor(ResUtil.getRColor(2131100472));
            set2.setDrawCircles(false);
            set2.setDrawValues(false);
            set2.setLineWidth(1f);
            set2.setAxisDependency(YAxis.AxisDependency.RIGHT);

            // Right-axis labels show the value with a one-decimal pattern and a percent sign
            // appended.
            chart.getAxisRight().setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    return DataUtils.formatDecimal(Float.valueOf(value), "0.0") + "%";
                }
            });

            chart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    // Rounding maps a label position back to a list index. With two forced labels
                    // and an x range of 0 to size-1, these are the first and last items.
                    int index = Math.round(value);
                    return DateUtils.formatInfoDate(model.chiGuLiang.get(index).tradeDate, "yyyy-MM-dd");
                }
            });

            // 设置Y轴上下留白
            chart.getAxisLeft().setSpaceTop(20);
            // These percentages are read back by setLeftAxisRange and setRightAxisRange, so they
            // must be set before those calls below. They work as padding, not as library
            // auto-spacing, because explicit bounds are set.
            chart.getAxisLeft().setSpaceBottom(80);

            chart.getAxisRight().setSpaceTop(50);
            chart.getAxisRight().setSpaceBottom(50);

            // create a data object with the data sets
            LineData data = new LineData(set1, set2);
            data.setValueTypeface(TypefaceUtils.getTypeface(TypefaceUtils.PATH_HelveticaLTStd_Roman));
            data.setValueTextSize(ResUtil.getRDimensionDp(R.dimen.t4_dp));
            data.setValueTextColor(ThemeUtil.getTheme().v);

            // Bounds are computed from the data sets' own minimum and maximum before setData; the
            // explicit limits then replace the chart's automatic range.
            setLeftAxisRange(data);
            setRightAxisRange(data);

            // set data
            chart.setData(data);
            chart.animateX(500);
        }
    }

    /**
     * Because average is read as yMin, delta is the data span yMax minus yMin. The range starts at
     * yMin, grows upward by spaceTop percent of the span and downward by spaceBottom percent. For
     * example, yMin 100 and yMax 200 give delta 100, max 200 + 20 = 220 and min 100 - 80 = 20.
     */
    private void setLeftAxisRange(LineData data) {
        YAxis.AxisDependency yAxis = YAxis.AxisDependency.LEFT;
        float yMin = data.getYMin(yAxis);
        float yMax = data.getYMax(yAxis);
        float average = data.getYMin(yAxis);

        float delta = Math.max(Math.abs(average - yMin), Math.abs(yMax - yMin));
        // The negated comparison also treats a NaN delta like a zero span. A flat series then gets
        // delta 1 from 0, and the padding makes the range -0.8 to 1.2.
        if (!(delta > 0)) {
            delta = 1;
            yMin = 0;
        }

        float max = yMin + delta;

        max = max + delta * binding.lineChart.getAxisLeft().getSpaceTop() / 100;

        float min = yMin;

        min = min - delta * binding.lineChart.getAxisLeft().getSpaceBottom() / 100;

        binding.lineChart.getAxisLeft().setAxisMaximum(max);
        binding.lineChart.getAxisLeft().setAxisMinimum(min);
    }

    /**
     * Centers the range on the midpoint of the data, then pads each side by a percentage of the
     * full span (2 × delta). For example, yMin 2 and yMax 6 give average 4 and delta 2; with 50
     * and 50, max = 6 + 2 = 8 and min = 2 - 2 = 0.
     */
    private void setRightAxisRange(LineData data) {
        YAxis.AxisDependency yAxis = YAxis.AxisDependency.RIGHT;
        float yMin = data.getYMin(yAxis);
        float yMax = data.getYMax(yAxis);
        float average = (yMin + yMax) * 0.5f;

        float delta = Math.max(Math.abs(yMin - average), Math.abs(yMax - average));
        // A flat or NaN span becomes delta 1 around 0, which gives the range -2 to 2 with the
        // 50/50 spacing.
        if (!(delta > 0)) {
            delta = 1;
            average = 0;
        }

        float max = average + delta;

        max = max + (delta * 2) * binding.lineChart.getAxisRight().getSpaceTop() / 100;

        float min = average - delta;

        min = min - (delta * 2) * binding.lineChart.getAxisRight().getSpaceBottom() / 100;

        binding.lineChart.getAxisRight().setAxisMaximum(max);
        binding.lineChart.getAxisRight().setAxisMinimum(min);
    }


    /**
     * The one entry point for redraws, shared by the resume path and the property callback.
     */
    private void onDataChanged() {
        // 更新chart
        updateChart();
    }
}
