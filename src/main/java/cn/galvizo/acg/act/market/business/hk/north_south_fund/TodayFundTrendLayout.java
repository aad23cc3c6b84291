/*
 * Shows an intraday fund-flow line chart with three series (total, Shanghai and Shenzhen) plus a
 * tip icon, all built once at construction. setFundFlowDirection picks the tab, reloads the
 * trading-session info, and resizes the x axis and its midday limit line to that session's minute
 * count. setTrendData stores a data snapshot in the view model, and updateData rebuilds every
 * entry from it. The x-axis formatter, the limit line and updateTradeInfo share the timeLabels
 * array and tradeInfo. refreshChart only arms an animation that the next setTrendData plays.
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

import cn.galvizo.acg.fix3rd.FixLineChart;
import cn.galvizo.acg.fix3rd.BindingMarkerView;
import cn.galvizo.acg.fix3rd.FlowLegendRenderer;
import cn.galvizo.acg.fix3rd.AlignedLimitLine;
import cn.galvizo.acg.fix3rd.CustomXAxisRenderer;
import cn.galvizo.acg.fix3rd.CustomYAxisRenderer;
import cn.galvizo.acg.helper.BubbleTextBuilder;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.QuoteTradeUtil;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.TypefaceUtils;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.LayoutHkTodayFundTrendFlowBinding;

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

import nano.TrendAmountResponse;

/**
 * 港股通当日 分时图
 */
public class TodayFundTrendLayout extends HGTChartLayout {

    private LayoutHkTodayFundTrendFlowBinding binding;
    private NorthSouthFundModel viewModel;

    // 下次刷新数据时是否播放动画
    private boolean animatePending = true;


    // 数据和显示相关

    private LineDataSet shanghaiSet, shenzhenSet, totalSet;
    /**
     * Holds the three data sets in the order total, Shanghai, Shenzhen; it is set on the chart
     * once and only refreshed after that.
     */
    private LineData lineData;


    // 通用属性

    private Typeface typeface;
    /**
     * Starts at 240 until setFundFlowDirection replaces it with tradeInfo.minuteCount; it bounds
     * the x axis, the entry loop, the label formatter and the animation ratio.
     */
    private int pointCount = 240;
    /**
     * Rewritten by updateTradeInfo, which also rewrites the shared timeLabels entries from its
     * from, pause and to times.
     */
    private QuoteTradeUtil.TradeInfo tradeInfo;
    // 时间标签
    final String[] timeLabels = new String[]{"09:30", "11:30/13:00", "15:00"};


    /**
     * Every constructor ends in initView, so the binding, model and chart exist however the view
     * is inflated.
     */
    public TodayFundTrendLayout(Context context) {
        super(context);
        initView(context);
    }

    public TodayFundTrendLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TodayFundTrendLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Removes the marker, lets the parent intercept touches again, resets the shared loading flag,
     * and turns off tap, drag and per-set highlighting; the chart data is never null here because
     * configureChart sets it.
     */
    private void clearHighlight() {
        // 清除highlight
        binding.chart.highlightValue(null);
        binding.chart.getParent().requestDisallowInterceptTouchEvent(false);
        viewModel.loading.set(false);
        binding.chart.setHighlightPerDragEnabled(false);
        binding.chart.setHighlightPerTapEnabled(false);
        for (ILineDataSet p : binding.chart.getLineData().getDataSets()) {
            p.setHighlightEnabled(false);
        }
    }

    private void initView(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_hk_today_fund_trend_flow, this, true);


        //  mViewModel 数据初始化部分
        viewModel = new NorthSouthFundModel();
        binding.setModel(viewModel);

        typeface = TypefaceUtils.getTypeface(TypefaceUtils.PATH_HelveticaLTStd_Roman);

        // Must run after the model is created, because updateTradeInfo reads viewModel.tabIndex
        // and the touch listener receives viewModel.loading.
        configureChart();

        bindClick();

    }


    // 配置chart
    private void configureChart() {

        // Runs first so tradeInfo and timeLabels are filled before updateLimitLine and the axis
        // formatter read them.
        updateTradeInfo();


        final FixLineChart chart = binding.chart;
        chart.setDrawBorders(true);
        chart.setBorderWidth(ResUtil.px2dip(1));
        chart.setBorderColor(ThemeUtil.getTheme().dividerColor);
        chart.setNoDataText("");
        chart.setScaleYEnabled(false);
        chart.setDrawGridBackground(false);

        chart.setMaxVisibleValueCount(pointCount);
        chart.setDoubleTapToZoomEnabled(false);
        chart.setDragXEnabled(true);
        chart.setDragYEnabled(false);

        chart.setDescription(null);
        chart.getLegend().setEnabled(false);
        chart.setPadding(0, 0, 0, 0);
        chart.setExtraOffsets(0, 5, 0, 5);
        chart.setMinOffset(0);
        chart.setHighlightPerDragEnabled(false);
        chart.setHighlightPerTapEnabled(false);
        chart.setRenderer(new HighlightCircleRenderer(chart, chart.getAnimator(), chart.getViewPortHandler()));


        // create a dataset and give it a type

        totalSet = new LineDataSet(null, "");
        totalSet.setDrawIcons(false);
        totalSet.setColor(ThemeUtil.getTheme().trendLineColor);
        totalSet.setLineWidth(ResUtil.px2dip(3));
        totalSet.setDrawCircles(false);
        // Each set starts with highlighting off and only a vertical indicator line.
        setHighLighter(totalSet);

        // create a dataset and give it a type
        shanghaiSet = new LineDataSet(null, "");
        shanghaiSet.setDrawIcons(false);
        shanghaiSet.setColor(ThemeUtil.getTheme().secondaryLineColor);
        shanghaiSet.setLineWidth(ResUtil.px2dip(3));
        shanghaiSet.setDrawCircles(false);
        setHighLighter(shanghaiSet);


        // create a dataset and give it a type
        shenzhenSet = new LineDataSet(null, "");
        shenzhenSet.setDrawIcons(false);
        shenzhenSet.setColor(ResUtil.getRColor(R.color.ztoption_front3));
        shenzhenSet.setLineWidth(ResUtil.px2dip(3));
        shenzhenSet.setDrawCircles(false);
        setHighLighter(shenzhenSet);


        // MPAndroidChart draws data sets in list order, so the total line is painted first and the
        // two exchange lines sit over it.
        lineData = new LineData(totalSet, shanghaiSet, shenzhenSet);
        lineData.setDrawValues(false);
        chart.setData(lineData);


        XAxis xAxis = chart.getXAxis();

        xAxis.setDrawLimitLinesBehindData(true);

        // Adds the midday divider, which carries the middle time label.
        updateLimitLine();

        xAxis.setTypeface(typeface);
        xAxis.setDrawAxisLine(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Forcing exactly 3 labels puts them at 0, the midpoint and pointCount - 1, which the
        // formatter maps to the three time labels.
        xAxis.setLabelCount(3, true);
        xAxis.setDrawGridLines(false);

        xAxis.setGridColor(ThemeUtil.getTheme().dividerColor);
        xAxis.setGridLineWidth(ResUtil.px2dip(1));
        xAxis.setYOffset(2);
        xAxis.setAxisMaximum(pointCount - 1);
        xAxis.setAxisMinimum(0);
        xAxis.setTextColor(ThemeUtil.getTheme().axisLabelColor);
        xAxis.setTextSize(ResUtil.getRDimensionDp(R.dimen.font_10));
        xAxis.setAvoidFirstLastClipping(true);

        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {

                // With 240 points the divisor is 120, so value 0 gives index 0, the midpoint 119.5
                // gives (120.5/120) = 1, and 239 gives 240/120 = 2.
                int index = (int) ((value + 1) / (pointCount / 2));

                boolean indexGe0 = index >= 0;
                boolean indexLt3 = index < timeLabels.length;
                if (indexGe0 & indexLt3) {
                    // The middle label is left blank because the limit line already draws it at
                    // the session break.
                    if (index == 1) {
                        return "";
                    }
                    return timeLabels[index];
                }

                // Any value outside the three slots is shown as "--".
                return "--";

            }
        });

        YAxis leftAxis;
        { // LEFT AXIS
            leftAxis = chart.getAxisLeft();
            leftAxis.setTypeface(typeface);

            leftAxis.setSpaceBottom(5);
            leftAxis.setSpaceTop(5);

            leftAxis.setMaxWidth(60);
            leftAxis.setMinWidth(48);
            leftAxis.setXOffset(3);
            leftAxis.setLabelCount(5, true);
            // Until data arrives, the axis is fixed at 0 to 2000000000 * 10000 = 2e13; updateData
            // resets and restores this range.
            leftAxis.setAxisMaximum(2000000000.0f * 10000);
            leftAxis.setAxisMinimum(0);
            leftAxis.setDrawAxisLine(false);
            leftAxis.setDrawGridLines(true);

            leftAxis.setGridColor(ThemeUtil.getTheme().dividerColor);
            leftAxis.setGridLineWidth(ResUtil.px2dip(1));
            leftAxis.setTextColor(ThemeUtil.getTheme().axisLabelColor);
            leftAxis.setTextSize(ResUtil.getRDimensionDp(R.dimen.font_9));
            leftAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    // Axis values are cut to long before formatting, so fractions are dropped.
                    return DataUtils.formatJL((long) value, 0, 1L);
                }
            });
        }


        chart.getAxisRight().setEnabled(false);
        // Both custom renderers use the left-axis transformer, since the right axis is disabled.
        chart.setXAxisRenderer(new CustomXAxisRenderer(chart.getViewPortHandler(), xAxis, chart.getTransformer(YAxis.AxisDependency.LEFT)));
        CustomYAxisRenderer pkViewModel = new CustomYAxisRenderer(chart.getViewPortHandler(), leftAxis, chart.getTransformer(YAxis.AxisDependency.LEFT));
        pkViewModel.alignFirstLastLabels = true;
        chart.setRendererLeftYAxis(pkViewModel);

        chart.setLegendRender(new FlowLegendRenderer(chart.getViewPortHandler(), chart.getLegend()));

        // A tap while a highlight is showing only clears it and consumes the event; any other tap
        // goes to the base listener.
        chart.setOnTouchListener(new HighlightTouchListener(chart, chart.getViewPortHandler().getMatrixTouch(), 3, viewModel.loading) {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                Highlight[] highlights = chart.getHighlighted();
                if (highlights != null && highlights.length > 0) {
                    clearHighlight();
                    return true;
                }
                return super.onSingleTapUp(e);
            }
        });

        chart.setDrawMarkers(true);
        // The marker view needs the chart reference to place itself over the highlighted entry.
        BindingMarkerView arsMarkerView = new FundChartMarkerView(this.getContext());
        arsMarkerView.setChartView(chart);
        chart.setMarker(arsMarkerView);


    }

    /**
     * Shows the real-time trend tip in a bubble anchored at the info icon.
     */
    private void showTip(View v) {
        BubbleTextBuilder helper = new BubbleTextBuilder(v.getContext());
        helper.setFillColor(ThemeUtil.getTheme().tipBackgroundColor).setTextSize(ResUtil.getRDimensionPixelSize(R.dimen.font_13)).setText(ResUtil.getRString(R.string.tip_hk_trend_real_time))
                .setPopupMarginX(ResUtil.dip2px(20)).setLineSpacing(0, 1.3f).setPadding(ResUtil.dip2px(14)).showAt(binding.icon);
    }


    /**
     * Tab 1 uses getTradeInfoLocal(0, 1); any other value, including 2, uses getTradeInfoLocal(5,
     * 32).
     */
    private void updateTradeInfo() {
        // tabIndex -> 1 沪股通（南向） 2 深股通（南向）

        if (viewModel.tabIndex.get() == 1) {
            tradeInfo = QuoteTradeUtil.getTradeInfoLocal(0, 1);// 沪股通
        } else {
            tradeInfo = QuoteTradeUtil.getTradeInfoLocal(5, 32);// 深股通
        }
        // The stored times get "00" appended before DateUtils.formatTimeH_M turns them into
        // labels.
        timeLabels[0] = DateUtils.formatTimeH_M(tradeInfo.from + "00");
        timeLabels[1] = DateUtils.formatTimeH_M(tradeInfo.pauseFrom + "00") + "/" + DateUtils.formatTimeH_M(tradeInfo.pauseTo + "00");
        timeLabels[2] = DateUtils.formatTimeH_M(tradeInfo.to + "00");

    }

    /**
     * Removes old limit lines first, so changing tabs never stacks more than one divider.
     */
    private void updateLimitLine() {

        XAxis xAxis = binding.chart.getXAxis();
        xAxis.removeAllLimitLines();

        // firstHalfGap - 1 is the zero-based index of the last point before the break, so the
        // divider sits at the end of the morning session.
        AlignedLimitLine hgtLimitLine = new AlignedLimitLine(tradeInfo.firstHalfGap - 1, timeLabels[1]);
        hgtLimitLine.setLineColor(ThemeUtil.getTheme().dividerColor);
        hgtLimitLine.setLineWidth(ResUtil.px2dip(1));
        hgtLimitLine.setLabel(timeLabels[1]);
        hgtLimitLine.setTextColor(ThemeUtil.getTheme().axisLabelColor);
        hgtLimitLine.setTextSize(ResUtil.getRDimensionDp(R.dimen.font_10));
        hgtLimitLine.setLabelAlignment(AlignedLimitLine.LimitLabelAlignment.CENTER_BOTTOM);
        hgtLimitLine.setTypeface(typeface);
        xAxis.addLimitLine(hgtLimitLine);


    }


    /**
     * The tip is shown through Util.singleClick rather than a plain click listener.
     */
    private void bindClick() {
        // 点击图标显示提示
        Util.singleClick(binding.icon, this::showTip);
    }


    /**
     * Rebuilds all three series from viewModel.trendPointsByType for the current tab; it does not
     * change the x range, which setFundFlowDirection controls.
     */
    private void updateData() {


        TrendAmountResponse.TrendAmount_Response.ExchangeTrendAmount.TrendPoint[] shPoints = null;
        TrendAmountResponse.TrendAmount_Response.ExchangeTrendAmount.TrendPoint[] szPoints = null;
        int shIndex = 0;
        int szIndex = 0;

        // Tab 1 reads keys 50 and 51, tab 2 reads 5 and 15, and any other tab falls back to key 0
        // for both.
        if (viewModel.tabIndex.get() == 1) {// 沪股通
            shIndex = 50;
            szIndex = 51;
        } else if (viewModel.tabIndex.get() == 2) {// 深股通
            shIndex = 5;
            szIndex = 15;
        }
        shPoints = viewModel.trendPointsByType.get(shIndex);
        szPoints = viewModel.trendPointsByType.get(szIndex);

        int shLen = 0;
        // Points are paired by index, so the shorter array sets the length; if either array is
        // empty, nothing is plotted.
        if (Util.isNotEmpty(shPoints) && Util.isNotEmpty(szPoints)) {
            shLen = Math.min(shPoints.length, szPoints.length);
        }
        // Old entries are cleared first, so a shorter new snapshot leaves no stale tail.
        shanghaiSet.clear();
        shenzhenSet.clear();
        totalSet.clear();

        // Resetting lets the y axis fit the new data instead of keeping the fixed 0 to 2e13 range.
        binding.chart.getAxisLeft().resetAxisMinimum();// 重置 重新设置最大最小值
        binding.chart.getAxisLeft().resetAxisMaximum();

        // Arrays longer than pointCount are cut to fit the x axis.
        for (int i = 0; i < shLen && i < pointCount; i++) {

            // Each plotted value is the stored start or end amount minus the point's amount.
            long sh = viewModel.startTime - shPoints[i].getAmount();
            long sz = viewModel.endTime - szPoints[i].getAmount();

            shanghaiSet.addEntry(new Entry(i, sh, new FlowEntryData(0, "沪港通", shPoints[i].getTime(), sh)));
            shenzhenSet.addEntry(new Entry(i, sz, new FlowEntryData(1, "深港通", szPoints[i].getTime(), sz)));
            // The total uses the Shanghai point's time and the sum of both computed values.
            totalSet.addEntry(new Entry(i, (sh + sz), new FlowEntryData(2, "总流向", shPoints[i].getTime(), sh + sz)));
        }

        // A single point draws no line segment, so only then are 1-unit circles turned on to keep
        // it visible.
        if (shLen > 1) {// 多个小点 而且只有一个时 显示圆形
            shanghaiSet.setDrawCircles(false);
            shenzhenSet.setDrawCircles(false);
            totalSet.setDrawCircles(false);
        } else if (shLen > 0) {
            shanghaiSet.setDrawCircles(true);
            shenzhenSet.setDrawCircles(true);
            totalSet.setDrawCircles(true);
            shanghaiSet.setCircleRadius(1);
            shenzhenSet.setCircleRadius(1);
            totalSet.setCircleRadius(1f);
        }


        // Recomputes the data's min and max, which the empty-range check below reads.
        lineData.notifyDataChanged();


        // ±Float.MAX_VALUE are the untouched min and max of data with no entries; in that case the
        // fixed default range is restored.
        if (shLen == 0
                || (lineData.getYMax() == -Float.MAX_VALUE && lineData.getYMin() == Float.MAX_VALUE)) {
            binding.chart.getAxisLeft().setAxisMaximum(2000000000.0f * 10000);
            binding.chart.getAxisLeft().setAxisMinimum(0);
        }

        binding.chart.notifyDataSetChanged();
        binding.chart.invalidate();

        // Plays once per arming: the initial true value or refreshChart.
        if (animatePending) {
            animatePending = false;
            int total = totalSet.getEntryCount();
            // The duration scales with how full the day is and snaps to 350, 700 or 1000 ms; for
            // example, 120 of 240 points gives 500, which becomes 700.
            float ratio = total * 1.0f / pointCount;
            int an = (int) (ratio * 1000);
            if (an < 350) {
                an = 350;
            } else if (an < 700) {
                an = 700;
            } else {
                an = 1000;
            }
            binding.chart.animateX(an);
        }

    }


    /**
     * Highlighting starts disabled; clearHighlight also turns it off again on every set.
     */
    private void setHighLighter(LineDataSet lineDataSet) {
        lineDataSet.setHighlightEnabled(false);
        lineDataSet.setDrawHorizontalHighlightIndicator(false);
        lineDataSet.setDrawVerticalHighlightIndicator(true);
        lineDataSet.setHighLightColor(ThemeUtil.getTheme().highlightLineColor);
        lineDataSet.setHighlightLineWidth(ResUtil.getRDimensionPixelSize(R.dimen.size_2));// 十字线
    }

    /**
     * Only sets the flag; the animation runs on the next updateData.
     */
    @Override
    public void refreshChart() {
        animatePending = true;
    }

    @Override
    public void setRightAmounts(long hk, long hgt, long time) {
        // This is the only public entry point that checks the model for null before writing.
        if (viewModel != null) {
            viewModel.northAmount.set(hk);
            viewModel.southAmount.set(hgt);
            viewModel.updateTime.set(time);
        }
    }

    /**
     * Starts the model, then drops any highlight left over from earlier use.
     */
    @Override
    public void initChart() {
        viewModel.onStart();
        clearHighlight();
    }

    /**
     * Copies the header values into the model, takes the two amounts used as offsets in
     * updateData, and redraws right away.
     */
    public void setTrendData(String title, long totalFlow, int sortType, int sortOrder, int dataSize,
                             long eTrendShanghaiStartTimeAmount, long eTrendShanghaiEndTimeAmount,
                             Map<Integer, TrendAmountResponse.TrendAmount_Response.ExchangeTrendAmount.TrendPoint[]> data) {
        viewModel.title.set(title);
        viewModel.totalAmount.set(totalFlow);
        viewModel.sortType.set(sortType);
        viewModel.sortOrder.set(sortOrder);
        viewModel.dataSize.set(dataSize);
        viewModel.startTime = eTrendShanghaiStartTimeAmount;
        viewModel.endTime = eTrendShanghaiEndTimeAmount;
        // The map is cleared before putAll, so keys missing from the new data do not survive.
        viewModel.trendPointsByType.clear();
        viewModel.trendPointsByType.putAll(data);
        updateData();
    }


    /**
     * Changes the tab, session labels, divider and x range, but leaves the current entries until
     * the next setTrendData.
     */
    @Override
    public void setFundFlowDirection(int direction) {
        viewModel.setTabIndex(direction);
        updateTradeInfo();
        // Must follow updateTradeInfo, since minuteCount comes from the newly loaded tradeInfo.
        pointCount = tradeInfo.minuteCount;
        updateLimitLine();
        binding.chart.setMaxVisibleValueCount(pointCount);
        binding.chart.getXAxis().setAxisMaximum(pointCount - 1);
        // The chart is told its data changed so the new axis maximum takes effect before the
        // redraw is posted.
        binding.chart.notifyDataSetChanged();
        binding.chart.postInvalidate();
    }
}
