/*
 * Draws a bar chart of 30 daily net cross-border fund flows, with inflow and outflow bars in two
 * theme colors, plus a bubble tip explaining the flow direction. Each constructor inflates the
 * data-bound layout, creates the view model and styles the chart once. setHistoryData stores a map
 * of daily series arrays and calls updateChartData. That method rebuilds both bar sets from the
 * two series picked by the view model's current fund type. refreshChart arms a one-shot vertical
 * animation, which the next updateChartData uses and then clears.
 */
package cn.galvizo.acg.act.market.business.hk.north_south_fund;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.fix3rd.FixBarChart;
import cn.galvizo.acg.fix3rd.FlowLegendRenderer;
import cn.galvizo.acg.fix3rd.CustomXAxisRenderer;
import cn.galvizo.acg.fix3rd.CustomYAxisRenderer;
import cn.galvizo.acg.helper.BubbleTextBuilder;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.TypefaceUtils;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.LayoutHkHistoryFundJlFlowBinding;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import nano.HistoryTurnoverResponse.HistoryTurnover_Response.ExchangeHistoryTurnover.DailyPoint;

public class HistoryFundJLLayout extends HGTChartLayout {

    private LayoutHkHistoryFundJlFlowBinding binding;
    private TurnoverHistoryViewModel viewModel;
    private Typeface typeface;
    private BarDataSet positiveDataSet;
    private BarDataSet negativeDataSet;
    private BarData barData;
    /**
     * Holds either no labels or exactly two: the first and last trade dates. The x formatter shows
     * "--/--" whenever the size is not two.
     */
    private List<String> dateLabels = new ArrayList<>(2);
    /**
     * Starts true so the first data update animates, and is cleared after one animation.
     */
    private boolean needAnimate = true;

    public HistoryFundJLLayout(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Every constructor calls this. The binding must exist before setupChart runs, because
     * setupChart reads binding.chart.
     */
    private void initView(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_hk_history_fund_jl_flow, this, true);

        viewModel = new TurnoverHistoryViewModel();
        binding.setViewModel(viewModel);

        typeface = TypefaceUtils.getTypeface(TypefaceUtils.PATH_HelveticaLTStd_Roman);

        setupChart();
        bindClick();
    }

    private void setupChart() {
        FixBarChart chart = binding.chart;
        chart.setDrawBorders(true);
        chart.setBorderWidth(ResUtil.px2dip(1));
        chart.setBorderColor(ThemeUtil.getTheme().I);
        chart.setNoDataText("暂无数据");
        chart.setScaleEnabled(false);
        chart.setDrawGridBackground(false);
        chart.setDoubleTapToZoomEnabled(false);
        chart.setDragXEnabled(false);
        chart.setDragYEnabled(false);
        chart.setHighlightPerTapEnabled(false);
        chart.setDescription(null);
        chart.getLegend().setEnabled(false);
        chart.setPadding(0, 0, 0, 0);
        chart.setExtraOffsets(0, 6, 0, 5);
        chart.setMinOffset(0);
        chart.setHighlightPerDragEnabled(false);
        chart.setDrawValueAboveBar(false);
        chart.setDrawMarkers(false);

        // The two sets share the x slots 0 to 29, and each non-padding day lands in just one of
        // them depending on its sign.
        ArrayList<BarEntry> values = new ArrayList<>();
        positiveDataSet = new BarDataSet(values, "");
        positiveDataSet.setColor(ThemeUtil.getTheme().z);
        positiveDataSet.setHighlightEnabled(false);

        ArrayList<BarEntry> values2 = new ArrayList<>();
        negativeDataSet = new BarDataSet(values2, "");
        negativeDataSet.setColor(ThemeUtil.getTheme().B);
        negativeDataSet.setHighlightEnabled(false);

        barData = new BarData(positiveDataSet, negativeDataSet);
        barData.setDrawValues(false);
        // Each bar is 0.65 of one x unit wide, which leaves a gap between neighbouring days.
        barData.setBarWidth(0.65f);
        chart.setData(barData);

        XAxis xAxis = chart.getXAxis();
        xAxis.setTypeface(typeface);
        xAxis.setDrawAxisLine(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // The range from -0.5 to 29.5 leaves half a slot at each edge, so the bars at 0 and 29 are
        // drawn in full.
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setAxisMaximum(29.5f);
        xAxis.setDrawGridLines(false);
        xAxis.setYOffset(2);
        xAxis.setLabelCount(2, true);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setTextColor(ThemeUtil.getTheme().v);
        xAxis.setTextSize(ResUtil.getRDimensionDp(R.dimen.sp_10));
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The cast truncates toward zero. If the two forced labels sit at the range ends,
                // -0.5 becomes 0 and 29.5 becomes 29, which map to the first and last date.
                int pos = (int) value;
                if (dateLabels.size() != 2) {
                    return "--/--";
                }
                if (pos == 0) {
                    return dateLabels.get(0);
                } else if (pos == 29) {
                    return dateLabels.get(1);
                }
                return "--/--";
            }
        });

        YAxis yAxis = chart.getAxisLeft();
        yAxis.setSpaceBottom(10);
        yAxis.setSpaceTop(10);
        yAxis.setTypeface(typeface);
        yAxis.setDrawAxisLine(false);
        yAxis.setMaxWidth(60f);
        yAxis.setMinWidth(48f);
        yAxis.setLabelCount(2, true);
        yAxis.setDrawZeroLine(true);
        yAxis.setZeroLineColor(ThemeUtil.getTheme().I);
        yAxis.setZeroLineWidth(ResUtil.px2dip(2));
        // The default span of plus or minus 2e13 is used while there is no data. updateChartData
        // clears it and restores it only when the data gives no usable range.
        yAxis.setAxisMaximum(20000000000000f);
        yAxis.setAxisMinimum(-20000000000000f);
        yAxis.setDrawGridLines(false);
        yAxis.setTextSize(ResUtil.getRDimensionDp(R.dimen.sp_9));
        yAxis.setTextColor(ThemeUtil.getTheme().v);
        yAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The cast to long drops any fraction before the amount is formatted.
                return DataUtils.formatJL((long) value, 0, 1L);
            }
        });

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);

        // Both custom renderers use the left-axis transformer, which matches the only enabled Y
        // axis.
        CustomXAxisRenderer xAxisRenderer = new CustomXAxisRenderer(chart.getViewPortHandler(), xAxis, chart.getTransformer(YAxis.AxisDependency.LEFT));
        chart.setXAxisRenderer(xAxisRenderer);

        CustomYAxisRenderer yAxisRenderer = new CustomYAxisRenderer(chart.getViewPortHandler(), yAxis, chart.getTransformer(YAxis.AxisDependency.LEFT));
        yAxisRenderer.drawZeroLine = true;
        yAxisRenderer.drawLabels = true;
        chart.setRendererLeftYAxis(yAxisRenderer);
        chart.setLegendRender(new FlowLegendRenderer(chart.getViewPortHandler(), chart.getLegend()));
    }

    private void showDirectionTip(View v) {
        // A fund type of 1 fills the label with "北", and any other value with "南". The bubble is
        // always anchored at binding.icon, whatever view was clicked.
        new BubbleTextBuilder(v.getContext())
                .setFillColor(ThemeUtil.getTheme().tipBubbleFillColor)
                .setTextSize(ResUtil.getRDimensionPixelSize(R.dimen.sp_11))
                .setTextFromString(ResUtil.getRString(R.string.fund_direction_label, viewModel.fundType.get() == 1 ? "北" : "南"))
                .setPopupMarginX(ResUtil.dip2px(20))
                .setPopupMarginY(ResUtil.dip2px(20))
                .setLineSpacing(0, 1.3f)
                .setPadding(ResUtil.dip2px(14))
                .showAt(binding.icon);
    }

    private void bindClick() {
        Util.singleClick(binding.icon, view -> showDirectionTip(view));
    }

    @Override
    public void initChart() {
        viewModel.init();
    }

    @Override
    public void setLeftAmounts(long north, long south, long total) {
        // Returns without effect if called before initView has created the view model.
        if (viewModel == null)
            return;

        viewModel.totalNorth.set(north);
        viewModel.totalSouth.set(south);
        viewModel.totalAmount.set(total);
    }

    /**
     * Replaces the whole history map and redraws at once.
     */
    public void setHistoryData(Map<Integer, DailyPoint[]> data) {
        viewModel.turnoverHistory = data;
        updateChartData();
    }

    public void updateChartData() {

        // the two series whose net flows are summed for the selected direction
        int key1 = 0, key2 = 0;
        if (viewModel.fundType.get() == 1) {
            key1 = 50;
            key2 = 51;
        } else if (viewModel.fundType.get() == 2) {
            key1 = 5;
            key2 = 15;
        }
        DailyPoint[] dailyPoints = viewModel.turnoverHistory.get(key1);
        DailyPoint[] dailyPoints2 = viewModel.turnoverHistory.get(key2);

        // The two arrays are paired by index, so only the shorter length is used. The count stays
        // 0 if either array is missing or empty.
        int count = 0;
        if (Util.isNotEmpty(dailyPoints) &&
                Util.isNotEmpty(dailyPoints2))
            count = Math.min(dailyPoints.length, dailyPoints2.length);

        positiveDataSet.clear();
        negativeDataSet.clear();
        // Clearing the fixed bounds lets the axis scale to the new data.
        binding.chart.getAxisLeft().resetAxisMinimum();
        binding.chart.getAxisLeft().resetAxisMaximum();
        dateLabels.clear();
        // Both dates are needed for the labels. With a count of 1, no labels are added and both
        // ends show "--/--".
        if (count >= 2) {
            dateLabels.add(DateUtils.formatInfoDate(dailyPoints[0].getTradeDate(), DateUtils.mFormatDay, DateUtils.mFormatDayY_M_D_TRENDDATE));
            dateLabels.add(DateUtils.formatInfoDate(dailyPoints[count - 1].getTradeDate(), DateUtils.mFormatDay, DateUtils.mFormatDayY_M_D_TRENDDATE));
        }
        // All 30 slots are always filled. For example, with a count of 20, slots 20 to 29 get
        // zero-height entries in the positive set.
        for (int i = 0; i < 30; i++) {
            if (i < count) {
                // The net flow is buy minus sell for each series, added together. For example, 500
                // − 300 plus 100 − 400 gives −100, which goes to the negative set.
                long buyAmount = dailyPoints[i].getBuyTurnover() - dailyPoints[i].getSellTurnover() + dailyPoints2[i].getBuyTurnover() - dailyPoints2[i].getSellTurnover();
                // A net of exactly zero counts as positive.
                if (buyAmount >= 0) {
                    positiveDataSet.addEntry(new BarEntry(i, buyAmount));
                } else {
                    negativeDataSet.addEntry(new BarEntry(i, buyAmount));
                }
            } else {
                positiveDataSet.addEntry(new BarEntry(i, 0f));
            }
        }

        // The data's y min and max are recomputed here, so the check below sees the new entries.
        barData.notifyDataChanged();

        // When the count is 0, every bar is zero, so the auto range would collapse. The sentinel
        // values are ChartData's starting min and max when no entries were counted. In either case
        // the fixed span is put back.
        if (count == 0 || (barData.getYMax() == -Float.MAX_VALUE && barData.getYMin() == Float.MAX_VALUE)) {
            binding.chart.getAxisLeft().setAxisMaximum(20000000000000f);
            binding.chart.getAxisLeft().setAxisMinimum(-20000000000000f);
        }
        binding.chart.notifyDataSetChanged();
        binding.chart.invalidate();
        // Animates once per arming: on the first update and after each refreshChart.
        if (needAnimate) {
            needAnimate = false;
            binding.chart.animateY(1000);
        }
    }

    @Override
    public void refreshChart() {
        // Only re-arms the animation; the redraw itself happens on the next updateChartData.
        needAnimate = true;
    }

    @Override
    public void setFundFlowDirection(int type) {
        // The chart keeps its bars until updateChartData runs again, which then reads the new fund
        // type.
        viewModel.setFundType(type);
    }

    /**
     * Like the other constructors, this runs initView after the superclass has finished its setup.
     */
    public HistoryFundJLLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HistoryFundJLLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
}
