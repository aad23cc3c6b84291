/*
 * Draws an intraday net-flow line chart with three series (two per-exchange series and their sum)
 * inside an HGTChartLayout, using a data-binding layout and a TurnoverTrendViewModel. The
 * constructors build the chart once. setFundFlowDirection then picks the fund type, reloads the
 * trading session, and resizes the x axis to that session's minute count. setTrendData copies a
 * map of trend-point arrays into the view model and rebuilds every series from the two arrays
 * chosen by fund type. Highlighting starts off; tapping while a highlight is shown clears it and
 * turns highlighting off again through the view model's shared enabledFlag.
 */
package cn.galvizo.acg.act.market.business.hk.north_south_fund;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.fix3rd.AlignedLimitLine;
import cn.galvizo.acg.fix3rd.BindingMarkerView;
import cn.galvizo.acg.fix3rd.CustomXAxisRenderer;
import cn.galvizo.acg.fix3rd.CustomYAxisRenderer;
import cn.galvizo.acg.fix3rd.FixLineChart;
import cn.galvizo.acg.fix3rd.FlowLegendRenderer;
import cn.galvizo.acg.helper.BubbleTextBuilder;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.QuoteTradeUtil;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.TypefaceUtils;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.LayoutHkTodayFundJlFlowBinding;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.Map;

import nano.TrendTurnoverResponse;

public class TodayFundJLLayout extends HGTChartLayout {

    /**
     * Inflated in initView; every later method reaches the chart and the tip icon through it.
     */
    private LayoutHkTodayFundJlFlowBinding binding;
    /**
     * Holds fundType, the trend map and the flag that the touch listener and clearHighlight share.
     */
    private TurnoverTrendViewModel viewModel;

    /**
     * Wraps the three series below; they are cleared and refilled in place, so the chart keeps
     * this object for its whole life.
     */
    private LineData lineData;
    private LineDataSet northSeries;
    private LineDataSet southSeries;
    private LineDataSet totalSeries;

    /**
     * When true, the next data rebuild animates the x axis; refreshChart sets it back to true.
     */
    private boolean firstLoad = true;

    /**
     * Session times for the current fund type; read for the axis labels, the break limit line and
     * minuteCount.
     */
    private QuoteTradeUtil.TradeInfo tradeInfo;

    /**
     * Number of minute slots on the x axis, so x runs from 0 to maxVisibleCount - 1; it also caps
     * how many points are plotted, and setFundFlowDirection replaces it with
     * tradeInfo.minuteCount.
     */
    private int maxVisibleCount = 240;

    /**
     * Open, break and close labels, overwritten in place by loadTradeInfo; the x formatter and the
     * break limit line both read from it.
     */
    final String[] timeLabels = new String[]{
            "09:30", "11:30/13:00", "15:00"
    };

    public TodayFundJLLayout(Context context) {
        super(context);
        initView(context);
    }

    public TodayFundJLLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TodayFundJLLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private Typeface typeface;

    /**
     * Every constructor ends here, so the binding, view model and chart are ready before any
     * public method is called.
     */
    private void initView(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.layout_hk_today_fund_jl_flow, this, true);

        viewModel = new TurnoverTrendViewModel();
        binding.setModel(viewModel);

        typeface = TypefaceUtils.getTypeface(TypefaceUtils.PATH_HelveticaLTStd_Roman);
        setupChart();
        bindClick();
    }

    /**
     * loadTradeInfo runs first because updateLimitLine, called further down, needs tradeInfo and
     * timeLabels.
     */
    private void setupChart() {
        loadTradeInfo();

        FixLineChart chart = binding.chart;
        chart.setDrawBorders(true);
        chart.setBorderWidth(ResUtil.px2dip(1.0f));
        chart.setBorderColor(ThemeUtil.getTheme().I);
        chart.setNoDataText("");

        // Only horizontal dragging is left on; the y range is driven by data, not by the user.
        chart.setScaleYEnabled(false);
        chart.setDrawGridBackground(false);

        chart.setMaxVisibleValueCount(maxVisibleCount);

        // disable other touch & zoom
        chart.setDoubleTapToZoomEnabled(false);
        chart.setDragXEnabled(true);
        chart.setDragYEnabled(false);

        // disable 描述
        chart.setDescription(null);

        // disable 图例
        chart.getLegend().setEnabled(false);

        chart.setPadding(0, 0, 0, 0);
        chart.setExtraOffsets(0, 5, 0, 5);
        chart.setMinOffset(0);


        // disable highlight
        chart.setHighlightPerDragEnabled(false);
        chart.setHighlightPerTapEnabled(false);
        //customized renderer
        chart.setRenderer(new HighlightCircleRenderer(chart, chart.getAnimator(), chart.getViewPortHandler()));


        totalSeries = new LineDataSet(null, "");
        totalSeries.setDrawIcons(false);
        totalSeries.setColor(ThemeUtil.getTheme().u);
        totalSeries.setLineWidth(ResUtil.px2dip(3.0f));
        totalSeries.setDrawCircles(false);

        // Each series starts with highlighting off and a vertical indicator only.
        setHighLighter(totalSeries);

        northSeries = new LineDataSet(null, "");
        northSeries.setDrawIcons(false);
        northSeries.setColor(ThemeUtil.getTheme().D);
        northSeries.setLineWidth(ResUtil.px2dip(3.0f));
        northSeries.setDrawCircles(false);

        setHighLighter(northSeries);

        southSeries = new LineDataSet(null, "");
        southSeries.setDrawIcons(false);
        southSeries.setColor(ResUtil.getRColor(R.color.color_moneyFlow_out));
        southSeries.setLineWidth(ResUtil.px2dip(3.0f));
        southSeries.setDrawCircles(false);

        setHighLighter(southSeries);


        // The view model and the three series must exist before this call because the chart takes
        // this same LineData object.
        lineData = new LineData(totalSeries, northSeries, southSeries);
        lineData.setDrawValues(false);
        chart.setData(lineData);

        XAxis xAxis = chart.getXAxis();
        xAxis.setDrawLimitLinesBehindData(true);

        updateLimitLine();

        xAxis.setTypeface(typeface);
        xAxis.setDrawAxisLine(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // With the count forced to 3, labels fall at 0, the middle and the axis maximum; for 240
        // slots those are x = 0, 119.5 and 239.
        xAxis.setLabelCount(3, true);
        xAxis.setDrawGridLines(false);
        xAxis.setGridColor(ThemeUtil.getTheme().I);
        xAxis.setGridLineWidth(ResUtil.px2dip(1.0f));
        xAxis.setYOffset(2);
        xAxis.setAxisMaximum(maxVisibleCount - 1);
        xAxis.setAxisMinimum(0);
        xAxis.setTextColor(ThemeUtil.getTheme().v);
        xAxis.setTextSize(ResUtil.getRDimensionDp(R.dimen.font_55));
        xAxis.setAvoidFirstLastClipping(true);

        xAxis.setValueFormatter(new IAxisValueFormatter() {

            @Override
            public String getFormattedValue(float value, AxisBase axis) {

                // each half of the trading day maps to one label slot
                int index = (int) ((value + 1) / (maxVisibleCount / 2));
                boolean notNegative = index >= 0;
                boolean inBounds = index < timeLabels.length;
                if (notNegative & inBounds) {
                    // The middle label is left blank because the break limit line already prints
                    // the same text at that point.
                    if (index == 1)
                        return "";
                    return timeLabels[index];
                }
                return "--";
            }
        });

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setTypeface(typeface);

        leftAxis.setSpaceBottom(5);
        leftAxis.setSpaceTop(5);
        leftAxis.setMaxWidth(60);
        leftAxis.setMinWidth(48);
        leftAxis.setXOffset(3);

        leftAxis.setLabelCount(5, true);
        // A placeholder range for when there is no data; updateChartData resets it so the axis
        // scales to real values.
        leftAxis.setAxisMaximum(20000000000000f);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(ThemeUtil.getTheme().I);
        leftAxis.setGridLineWidth(ResUtil.px2dip(1.0f));
        leftAxis.setTextColor(ThemeUtil.getTheme().v);
        leftAxis.setTextSize(ResUtil.getRDimensionDp(R.dimen.font_54));

        leftAxis.setValueFormatter(new IAxisValueFormatter() {

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Axis values are truncated to long before formatting.
                return DataUtils.formatJL((long) value, 0, 1L);
            }
        });


        chart.getAxisRight().setEnabled(false);

        chart.setXAxisRenderer(new CustomXAxisRenderer(chart.getViewPortHandler(), xAxis,
                chart.getTransformer(YAxis.AxisDependency.LEFT)));
        CustomYAxisRenderer leftRender = new CustomYAxisRenderer(chart.getViewPortHandler(), leftAxis,
                chart.getTransformer(YAxis.AxisDependency.LEFT));
        leftRender.alignFirstLastLabels = true;
        chart.setRendererLeftYAxis(leftRender);

        chart.setLegendRender(new FlowLegendRenderer(chart.getViewPortHandler(), chart.getLegend()));


        // The listener shares viewModel.enabledFlag, the same flag that clearHighlight sets to
        // false.
        chart.setOnTouchListener(new HighlightTouchListener(chart, chart.getViewPortHandler().getMatrixTouch(), 3f, viewModel.enabledFlag) {

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                Highlight[] highlights = chart.getHighlighted();
                // When a highlight is showing, the tap clears it and is consumed instead of being
                // passed to the default handling.
                if (highlights != null && highlights.length > 0) {
                    TodayFundJLLayout.this.clearHighlight();
                    return true;
                }

                return super.onSingleTapUp(e);
            }

        });


        chart.setDrawMarkers(true);

        BindingMarkerView mv = new FundChartMarkerView(this.getContext());
        mv.setChartView(chart);
        chart.setMarker(mv);
    }

    /**
     * Undoes every kind of highlight state: the selected value, the parent's touch interception,
     * the shared flag, and both chart-level and per-series highlight switches.
     */
    private void clearHighlight() {
        binding.chart.highlightValue(null);
        // Lets the parent intercept touch events again, so scrolling outside the chart works after
        // the highlight ends.
        binding.chart.getParent().requestDisallowInterceptTouchEvent(false);
        viewModel.enabledFlag.set(false);
        binding.chart.setHighlightPerDragEnabled(false);
        binding.chart.setHighlightPerTapEnabled(false);
        for (ILineDataSet d : binding.chart.getLineData().getDataSets()) {
            d.setHighlightEnabled(false);
        }

    }

    private void showTipDialog(View locationView) {
        // The context comes from the clicked view, but the bubble is anchored to binding.icon; the
        // message gets one character chosen by fundType (1 versus anything else).
        new BubbleTextBuilder(locationView.getContext())
                .setFillColor(ThemeUtil.getTheme().tipBubbleFillColor)
                .setTextSize(ResUtil.getRDimensionPixelSize(R.dimen.font_56))
                .setTextFromString(ResUtil.getRString(R.string.tip_fund_trend_today_flow
                        , viewModel.fundType.get() == 1 ? "北" : "南"
                ))
                .setPopupMarginX(ResUtil.dip2px(20.0f))
                .setPopupMarginY(ResUtil.dip2px(20.0f))
                .setLineSpacing(0, 1.3f)
                .setPadding(ResUtil.dip2px(14.0f))
                .showAt(binding.icon);
    }

    private void loadTradeInfo() {

        // Reads viewModel.fundType, so it must run after setFundType whenever the direction
        // changes.
        if (viewModel.fundType.get() == 1) {
            tradeInfo = QuoteTradeUtil.getTradeInfoLocal(0, 1L);
        } else {
            tradeInfo = QuoteTradeUtil.getTradeInfoLocal(5, 0x00000020L);
        }

        // Each session time has "00" appended before DateUtils.formatTimeH_M formats it; index 1
        // joins the break start and end with a slash.
        timeLabels[0] = DateUtils.formatTimeH_M(tradeInfo.from + "00");
        timeLabels[1] = DateUtils.formatTimeH_M(tradeInfo.pauseFrom + "00")
                + "/" + DateUtils.formatTimeH_M(tradeInfo.pauseTo + "00");
        timeLabels[2] = DateUtils.formatTimeH_M(tradeInfo.to + "00");
    }

    private void updateLimitLine() {
        XAxis x = binding.chart.getXAxis();

        // Clearing first keeps repeated calls from stacking break lines.
        x.removeAllLimitLines();

        // x is a zero-based minute index, so firstHalfGap - 1 is the last slot of the first
        // half-session.
        AlignedLimitLine ll2 = new AlignedLimitLine(tradeInfo.firstHalfGap - 1, timeLabels[1]);
        ll2.setLineColor(ThemeUtil.getTheme().I);
        ll2.setLineWidth(ResUtil.px2dip(1.f));
        ll2.setLabel(timeLabels[1]);
        ll2.setTextColor(ThemeUtil.getTheme().v);
        ll2.setTextSize(ResUtil.getRDimensionDp(R.dimen.font_55));
        ll2.setLabelAlignment(AlignedLimitLine.LimitLabelAlignment.CENTER_BOTTOM);
        ll2.setTypeface(typeface);

        x.addLimitLine(ll2);

    }

    private void bindClick() {

        Util.singleClick(binding.icon, v -> showTipDialog(v));


    }

    /**
     * Rebuilds all three series from the view model's map, then fixes the y range, refreshes the
     * chart and, on first load, animates.
     */
    private void updateChartData() {

        int pNorth = 0;
        int pSouth = 0;
        int count = 0;

        // Type 1 reads map keys 50 and 51 and type 2 reads keys 5 and 15; any other type leaves
        // both keys at 0, so key 0 is read for both.
        if (viewModel.fundType.get() == 1) {
            pNorth = 50;
            pSouth = 51;

        } else if (viewModel.fundType.get() == 2) {
            pNorth = 5;
            pSouth = 15;
        }

        TrendTurnoverResponse.TrendTurnover_Response.ExchangeTrendTurnover.TrendPoint[] valNorth = viewModel.trendTurnoverHistory.get(pNorth);
        TrendTurnoverResponse.TrendTurnover_Response.ExchangeTrendTurnover.TrendPoint[] valSouth = viewModel.trendTurnoverHistory.get(pSouth);

        // count stays 0 unless both arrays are non-empty; when lengths differ the shorter wins,
        // e.g. 120 and 118 points give 118.
        if (Util.isNotEmpty(valNorth) && Util.isNotEmpty(valSouth)) {
            count = Math.min(valNorth.length, valSouth.length);
        }

        northSeries.clear();
        southSeries.clear();
        totalSeries.clear();

        // Removes the fixed range so the axis scales to the new entries.
        binding.chart.getAxisLeft().resetAxisMinimum();
        binding.chart.getAxisLeft().resetAxisMaximum();

        // The loop also stops at maxVisibleCount, so points past the axis end are dropped.
        for (int i = 0; i < count && i < maxVisibleCount; i++) {

            final long north = valNorth[i].getNet();
            final long south = valSouth[i].getNet();

            northSeries.addEntry(
                    new Entry(i, north,
                            new FlowEntryData(0, "沪净买额",
                                    valNorth[i].getTime(),
                                    valNorth[i].getNet()))

            );

            southSeries.addEntry(
                    new Entry(i, south,
                            new FlowEntryData(1, "深净买额",
                                    valSouth[i].getTime(),
                                    valSouth[i].getNet()))
            );

            // The total is the sum of the two nets at the same index, e.g. 300 + (-120) = 180, and
            // it takes its time from the first array.
            totalSeries.addEntry(
                    new Entry(i, north + south,
                            new FlowEntryData(2, "总净买额",
                                    valNorth[i].getTime(),
                                    valNorth[i].getNet() + valSouth[i].getNet()))


            );

        }


        // A single entry draws no line segment, so a one-point series shows a radius-1 circle
        // instead; with more points the circles are switched off again, because the flag stays as
        // the previous rebuild left it.
        if (count > 1) {
            northSeries.setDrawCircles(false);
            southSeries.setDrawCircles(false);
            totalSeries.setDrawCircles(false);
        } else if (count > 0) {

            northSeries.setDrawCircles(true);
            southSeries.setDrawCircles(true);
            totalSeries.setDrawCircles(true);

            northSeries.setCircleRadius(1);
            southSeries.setCircleRadius(1);
            totalSeries.setCircleRadius(1);

        }


        // Recomputes the y min and max from the refilled series before the empty check reads them.
        lineData.notifyDataChanged();

        // With no entries the extremes stay at the ±Float.MAX_VALUE starting values, so the
        // placeholder range is restored.
        if (count == 0 || (lineData.getYMax() == -Float.MAX_VALUE && lineData.getYMin() == Float.MAX_VALUE)) {
            binding.chart.getAxisLeft().setAxisMaximum(20000000000000f);
            binding.chart.getAxisLeft().setAxisMinimum(0f);
        }

        binding.chart.notifyDataSetChanged();
        binding.chart.invalidate();
        if (firstLoad) {
            firstLoad = false;

            // Measures how much of the axis is filled, in thousandths: 60 of 240 entries gives
            // 250, so 350 ms; 120 gives 500, so 700 ms; 200 gives 833, so 1000 ms.
            int progress =
                    (int) (totalSeries.getEntryCount() * 1.f / maxVisibleCount * 1000);
            int duration = 700;
            if (progress < 350) {
                duration = 350;
            } else if (progress < 700) {
                duration = 700;
            } else {
                duration = 1000;
            }
            binding.chart.animateX(duration);
        }


    }

    private void setHighLighter(LineDataSet set) {
        set.setHighlightEnabled(false);
        set.setDrawHorizontalHighlightIndicator(false);
        set.setDrawVerticalHighlightIndicator(true);
        set.setHighLightColor(ThemeUtil.getTheme().z);
        // The highlight line width is taken from a font dimension resource, in pixels.
        set.setHighlightLineWidth(ResUtil.getRDimensionPixelSize(R.dimen.font_10));

    }


    @Override
    public void initChart() {
        // Clears any highlight after the view model init so that a reused layout starts with
        // highlighting off.
        viewModel.init();
        clearHighlight();
    }

    @Override
    public void refreshChart() {
        // Only re-arms the first-load animation; nothing is redrawn until setTrendData is called
        // again.
        firstLoad = true;
    }

    @Override
    public void setLeftAmounts(long dayTotal, long weekTotal, long monthTotal) {
        if (viewModel != null) {
            viewModel.dayTotal.set(dayTotal);
            viewModel.weekTotal.set(weekTotal);
            viewModel.monthTotal.set(monthTotal);
        }
    }


    /**
     * The incoming map's entries replace the view model's map, so arrays from an earlier call do
     * not remain.
     */
    public void setTrendData(String statusReason, Map<Integer, TrendTurnoverResponse.TrendTurnover_Response.ExchangeTrendTurnover.TrendPoint[]> trendTurnoverHistory) {

        viewModel.statusReason.set(statusReason);
        viewModel.trendTurnoverHistory.clear();
        viewModel.trendTurnoverHistory.putAll(trendTurnoverHistory);

        updateChartData();

    }

    @Override
    public void setFundFlowDirection(int type) {
        // The order matters: the fund type is set before loadTradeInfo reads it, and tradeInfo is
        // loaded before minuteCount, the limit line and the axis maximum are taken from it.
        viewModel.setFundType(type);

        loadTradeInfo();

        // Existing entries are not rebuilt here; the new slot count only caps points from the next
        // setTrendData call.
        maxVisibleCount = tradeInfo.minuteCount;

        updateLimitLine();

        binding.chart.setMaxVisibleValueCount(maxVisibleCount);
        binding.chart.getXAxis().setAxisMaximum(maxVisibleCount - 1);

        binding.chart.notifyDataSetChanged();
        binding.chart.postInvalidate();
    }
}
