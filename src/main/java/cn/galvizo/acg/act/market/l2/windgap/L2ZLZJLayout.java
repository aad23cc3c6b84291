/*
 * A custom view that draws an intraday line chart of net inflow values, a text line with the
 * latest value, and a text line listing up to two goods with their values. initView inflates the
 * binding and then calls initChart. initChart sets up the chart once, attaches the tap, marker and
 * throttled click handlers, and shows the empty state by calling updateChart and updateLeaderText
 * with null. updateChart reuses the single lineDataSet and lineData pair made in initChart, so it
 * must not run before initChart.
 */
package cn.galvizo.acg.act.market.l2.windgap;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.act.market.l2.FundExtraTab;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.fix3rd.BarLineDragTouchListener;
import cn.galvizo.acg.fix3rd.BindingMarkerView;
import cn.galvizo.acg.fix3rd.CustomXAxisRenderer;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.TypefaceUtils;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.LayoutL2WindgapZljlBinding;
import cn.galvizo.sky.libs.act.EMActivity;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.jakewharton.rxbinding2.view.RxView;

import java.text.MessageFormat;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class L2ZLZJLayout extends FrameLayout {
    private LayoutL2WindgapZljlBinding binding;
    /**
     * Used only as the binding's model; its class is the one named here, not a view-model type.
     */
    private WindGapPageFragment viewModel;
    private Typeface typeface;
    private LineData lineData;
    /**
     * The only data set on the chart; updateChart clears and refills it in place rather than
     * replacing it.
     */
    private LineDataSet lineDataSet;
    private Context context;

    public L2ZLZJLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public L2ZLZJLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // Inflates straight into this frame, so the chart and text views become its children.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_l2_windgap_zljl, this, true);
        viewModel = new WindGapPageFragment();
        binding.setModel(viewModel);
        typeface = TypefaceUtils.getTypeface(TypefaceUtils.PATH_HelveticaLTStd_Roman);
        initChart();
    }

    private void initChart() {
        LineChart chart = binding.lineChart;
        chart.setDrawBorders(false);
        chart.setScaleEnabled(false);
        chart.setDrawGridBackground(false);
        // Only the first setup runs here; updateChart changes the axis range and the circles later
        // as data arrives.
        chart.setMaxVisibleValueCount(240);
        chart.setDoubleTapToZoomEnabled(false);
        chart.setDragXEnabled(true);
        chart.setDragYEnabled(false);
        chart.setHighlightPerTapEnabled(true);
        chart.setDescription(null);

        Legend l = chart.getLegend();
        l.setPosition(Legend.LegendPosition.ABOVE_CHART_RIGHT);
        l.setTextColor(ThemeUtil.getTheme().secondaryTextColor);
        l.setTextSize(ResUtil.getRDimensionDp(R.dimen.public_tip_font_size));
        l.setFormSize(4f);
        chart.setPadding(0, 0, 0, 0);
        chart.setExtraOffsets(0, 0, 0, 5);
        chart.setMinOffset(0);

        chart.setHighlightPerDragEnabled(true);
        lineDataSet = new LineDataSet(null, "净流入/出");
        lineDataSet.setDrawIcons(false);
        lineDataSet.setColor(ThemeUtil.getTheme().lineColor);
        lineDataSet.setDrawHorizontalHighlightIndicator(false);
        lineDataSet.setDrawVerticalHighlightIndicator(true);
        lineDataSet.setHighlightLineWidth(ResUtil.px2dip(1f));
        lineDataSet.setHighLightColor(ThemeUtil.getTheme().highlightColor);
        lineDataSet.setLineWidth(ResUtil.px2dip(3f));
        lineDataSet.setDrawCircles(false);
        lineData = new LineData(lineDataSet);
        lineData.setDrawValues(false);
        chart.setData(lineData);

        // The five labels match the five forced x-axis labels, indexed by the formatter below.
        final String[] times = new String[]{
                "09:30",
                "10:30",
                "11:30",
                "14:00",
                "15:00"};
        XAxis xAxis = chart.getXAxis();
        xAxis.setTypeface(typeface);
        xAxis.setDrawAxisLine(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setLabelCount(5, true);
        xAxis.setDrawGridLines(false);
        xAxis.setYOffset((float) 2);
        // The x range 0 to 239 gives one slot per index across the trading session.
        xAxis.setAxisMaximum(239);
        xAxis.setAxisMinimum(0);
        xAxis.setTextColor(ThemeUtil.getTheme().secondaryTextColor);
        xAxis.setTextSize(ResUtil.getRDimensionDp(R.dimen.public_tip_font_size));
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // With 5 forced labels over 0 to 239, the labels fall at 0, 59.75, 119.5, 179.25
                // and 239. Adding 1 and dividing by 60 gives 0, 1, 2, 3 and 4. For example,
                // (179.25 + 1) / 60 is about 3.0, which selects "14:00", and 239 maps to index 4,
                // "15:00".
                return times[(int) ((value + 1) / 60)];
            }
        });

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setTypeface(typeface);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setMaxWidth(60);
        leftAxis.setMinWidth(48);
        leftAxis.setLabelCount(5, true);
        // This wide preset range is shown while there is no data; updateChart resets it when
        // entries arrive and restores it when the data is empty.
        leftAxis.setAxisMaximum(20000000000000L);
        leftAxis.setAxisMinimum(-20000000000000L);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(ThemeUtil.getTheme().gridColor);
        leftAxis.setGridLineWidth(ResUtil.px2dip(1f));
        leftAxis.setTextColor(ThemeUtil.getTheme().secondaryTextColor);
        leftAxis.setTextSize(ResUtil.getRDimensionDp(R.dimen.public_tip_font_size));
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return DataUtils.formatJL((long) value, 0, 1);
            }
        });
        chart.getAxisRight().setEnabled(false);
        CustomXAxisRenderer xAxisRenderer = new CustomXAxisRenderer(chart.getViewPortHandler(), xAxis,
                chart.getTransformer(YAxis.AxisDependency.LEFT));
        chart.setXAxisRenderer(xAxisRenderer);

        chart.setOnTouchListener(new BarLineDragTouchListener(chart, chart.getViewPortHandler().getMatrixTouch(), (float) 3) {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // A tap while a value is highlighted only clears the highlight and consumes the
                // tap; otherwise the tap falls through to the default handling, which can
                // highlight a point.
                Highlight[] highlights = chart.getHighlighted();
                if (highlights != null && highlights.length > 0) {
                    chart.highlightValue(null);
                    return true;
                } else {
                    return super.onSingleTapUp(e);
                }
            }
        });

        BindingMarkerView markerView = new WindgapZljlMarkerView(context, R.layout.layout_l2_windgap_zljl_marker_view);
        markerView.setChartView(chart); // For bounds control
        chart.setDrawMarkers(true);
        chart.setMarker(markerView); // Set the marker to the chart
        // With null, the data stays empty, so the chart keeps the preset range and the text shows
        // "--".
        updateChart(null);
        updateLeaderText(null);

        // throttleFirst lets through only the first click in each 1000 ms window. The sorted list
        // opens only when the view's context is an EMActivity.
        RxView.clicks(binding.leaderText).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new SimpleObserver<Object>() {
            @Override
            public void onNext(Object o) {
                if (context instanceof EMActivity) {
                    FundExtraTab.openSortedList((EMActivity) context);
                    AnalysisUtil.addEventRecord(EventId.getInstance().Level2_WindGap_ClickEnterZLJM, PageId.getInstance().Level2_WindGap, null);
                }
            }
        });
    }

    private void updateChart(List<Entry> entries) {
        // null leaves the current entries as they are and only redraws and refreshes the text; an
        // empty list clears the chart.
        if (entries != null) {
            lineDataSet.clear();
            binding.lineChart.getAxisLeft().resetAxisMinimum();
            binding.lineChart.getAxisLeft().resetAxisMaximum();

            if (entries.size() > 1) {
                // The entries are appended straight into the set's value list, so
                // notifyDataSetChanged is needed to recompute its min and max.
                lineDataSet.getValues().addAll(entries);
                lineDataSet.notifyDataSetChanged();
                lineData.notifyDataChanged();
                lineDataSet.setDrawCircles(false);
            } else if (entries.size() > 0) {
                Entry entry = entries.get(0);
                lineDataSet.addEntry(entry);
                lineData.notifyDataChanged();
                // A single point gets a range from 50% to 150% of its value, with min and max
                // picked by Math so negative values also work. A value of 100 gives 50 to 150; a
                // value of -100 gives -150 to -50. Circles are drawn because one point makes no
                // line.
                float bigger = entry.getY() * 1.5f;
                float smaller = entry.getY() * 0.5f;
                binding.lineChart.getAxisLeft().setAxisMaximum(Math.max(bigger, smaller));
                binding.lineChart.getAxisLeft().setAxisMinimum(Math.min(bigger, smaller));
                lineDataSet.setDrawCircles(true);
                lineDataSet.setCircleRadius(1f);
            }
        }

        // An empty data object keeps its max and min at the opposite float extremes, which marks
        // that there is nothing to scale, so the preset wide range is put back.
        if (lineData.getYMax() == -Float.MAX_VALUE && lineData.getYMin() == Float.MAX_VALUE) {
            binding.lineChart.getAxisLeft().setAxisMaximum(20000000000000L);
            binding.lineChart.getAxisLeft().setAxisMinimum(-20000000000000L);
        }

        int NetInValue = ThemeUtil.getTheme().neutralColor;
        String NetInStr = "--";
        // The headline uses the last entry's value, formatted by DataUtils and coloured by
        // ColorUtils from that value; without entries it shows "--" in the neutral colour.
        if (lineDataSet.getEntryCount() > 0) {
            long value = (long) lineDataSet.getEntryForIndex(lineDataSet.getEntryCount() - 1).getY();
            NetInStr = DataUtils.formatJL(value, 0, 1);
            NetInValue = ColorUtils.getColorByPoM(ThemeUtil.getTheme(), value);
        }

        String text = MessageFormat.format("主力资金：净流入 <font color=\"{0}\">{1}</font>", ColorUtils.getRGBHexStringColor(NetInValue), NetInStr);
        binding.changeText.setText(Html.fromHtml(text));
        binding.lineChart.notifyDataSetChanged();
        binding.lineChart.invalidate();
        // Every update replays a one-second left-to-right draw animation.
        binding.lineChart.animateX(1000);
    }

    private void updateLeaderText(Goods[] goods) {
        // Both slots start empty, so null or fewer than two goods still give a well-formed line.
        String[] texts = new String[]{"", ""};
        if (goods != null) {
            for (int i = 0; i < goods.length; i++) {
                // Only the first two goods are shown; later elements are skipped.
                if (i >= 2) continue;
                // Field 95 of each goods supplies both the colour, as a long, and the formatted
                // amount.
                long value = DataUtils.convertToLong(goods[i].getValue(95));
                int color = ColorUtils.getColorByPoM(ThemeUtil.getTheme(), value);
                String rgbColor = ColorUtils.getRGBHexStringColor(color);
                String name = goods[i].goodsName.get();
                String jlrValue = DataUtils.formatJL(goods[i], 95);
                texts[i] = MessageFormat.format("{0}<font color=\"{1}\">{2}</font>", name, rgbColor, jlrValue);
            }
        }
        // The two entries are separated by a full-width space, and Html.fromHtml applies the font
        // colours.
        String text = MessageFormat.format("主力净买：{0}\u3000{1}", texts[0], texts[1]);
        binding.leaderText.setText(Html.fromHtml(text));
    }
}
