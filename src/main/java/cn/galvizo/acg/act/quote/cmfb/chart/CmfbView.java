/*
 * Draws a bar chart with two dashed price markers on an Android View. setData turns three named
 * series into entries for two bar renderers inside a chart container and feeds the PV_J value
 * range to both renderers and to a y-axis label layer. onLayout places the axis on the left and
 * the chart in the middle, leaving a right strip for the price labels. Each onDraw fills the grid
 * area and draws the grid, chart and axis layers in that order. It then maps the average and
 * current prices through the stacked renderer to screen y values and draws dashed lines with
 * labels, moving the labels apart when they overlap. Prices are scaled by 1000 into axis units,
 * matching the axis formatter, which divides by 1000.
 */
package cn.galvizo.acg.act.quote.cmfb.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import app.chart.Viewport;
import app.chart.model.RangeEntry;
import app.chart.renderer.PathRenderer;
import chart.util.DisplayUtils;
import app.chart.view.ChartComponent;
import app.chart.view.ChartContainer;

import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.TypefaceUtils;
import cn.galvizo.acg.util.Util;

import cn.galvizo.sky.libs.log.Logger;

import app.chart.widget.GridLayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CmfbView extends View {
    private ChartContainer chartView;
    private AxisLabelLayer yAxis;
    private PathRenderer stackedBars;
    private PathRenderer baseBars;

    private List<ChartComponent> layers = new ArrayList<>();
    /**
     * Viewport shared with the chart container; setData changes its first index and initView sets
     * its y scale.
     */
    private Viewport chartConfig = new Viewport().setBarGap(10);

    private int strokeWidth;
    private int rightPadding;
    private int leftPadding;
    private int topPadding;
    private Paint paint = new Paint();
    private Path path = new Path();
    private GridLayer gridView;
    /**
     * Dash pattern for both price lines, set on the shared paint at the start of drawPriceLines.
     */
    DashPathEffect dashEffect = new DashPathEffect(new float[]{5, 5, 5, 5}, 1);
    /**
     * Set by the caller; neither setter requests a redraw, so a new value shows on the next
     * onDraw.
     */
    private double avePrice;
    private double currentPrice;
    private int textHeight;
    /**
     * Slot 0 holds the average-cost marker and slot 1 the current-price marker; drawPriceLines
     * resolves overlaps between exactly these two.
     */
    private PriceLine[] priceLines = new PriceLine[]{new PriceLine(), new PriceLine()};
    private RectF tmpRect = new RectF();

    public void setAvePrice(double avePrice) {
        this.avePrice = avePrice;
    }

    public void setCurrentPrice(double currentPrice) {
        this.currentPrice = currentPrice;
    }

    public CmfbView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CmfbView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * Rebuilds one marker each frame. The price is scaled by 1000 (12.34 becomes 12340), passed
     * through stackedBars.mapPoint, and the second coordinate of the result is used as y. The
     * label box spans the right padding strip and is centered on that y; textHeight / 2 is int
     * division, so a height of 25 gives a box from y−12 to y+12.
     */
    private void setPriceLine(int color, double value, String label, int index) {
        priceLines[index].color = color;
        priceLines[index].label = label;
        priceLines[index].value = value;
        float[] point = stackedBars.mapPoint(new float[]{(float) (value * 1000), 0});
        priceLines[index].y = point[1];
        priceLines[index].bounds.left = getMeasuredWidth() - rightPadding;
        priceLines[index].bounds.top = priceLines[index].y - textHeight / 2;
        priceLines[index].bounds.right = getMeasuredWidth();
        priceLines[index].bounds.bottom = priceLines[index].y + textHeight / 2;
    }

    /**
     * Lines run across the chart area from leftPadding to the start of the right strip; the labels
     * are then clamped, separated and drawn inside their boxes.
     */
    private void drawPriceLines(Canvas canvas) {
        paint.setPathEffect(dashEffect);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setTextSize(ResUtil.getRDimensionPixelSize(2131167632));
        for (PriceLine line : priceLines) {
            paint.setColor(line.color);
            paint.setStrokeWidth(strokeWidth);
            path.reset();
            path.moveTo(leftPadding, line.y);
            path.lineTo(getMeasuredWidth() - rightPadding, line.y);
            canvas.drawPath(path, paint);
        }
        // 纠正坐标
        for (int i = 0; i < priceLines.length; i++) {
            // A label is pulled back inside the view only if its line is on screen. With a 24px
            // box centered at y 5, the top of −7 shifts the box down by 7 to 0..24. A line that is
            // off screen keeps its box off screen.
            if (priceLines[i].y >= 0 && priceLines[i].y <= getMeasuredHeight()) {
                if (priceLines[i].bounds.top < 0) {
                    priceLines[i].bounds.offset(0, -priceLines[i].bounds.top);
                }
                if (priceLines[i].bounds.bottom > getMeasuredHeight()) {
                    priceLines[i].bounds.offset(0, getMeasuredHeight() - priceLines[i].bounds.bottom);
                }
            }
        }

        // 如果有重叠区域，则根据位置修正标签的位置
        tmpRect.set(priceLines[0].bounds);
        // intersect changes only tmpRect, so copying into it first keeps priceLines[0].bounds
        // intact.
        if (tmpRect.intersect(priceLines[1].bounds)) {
            int high, low;
            // The smaller y is higher on screen.
            if (priceLines[0].y < priceLines[1].y) {
                high = 0;
                low = 1;
            } else {
                high = 1;
                low = 0;
            }
            // If more than one text height of room remains below the higher box, the lower box
            // goes directly beneath it; otherwise the higher box goes directly above the lower
            // one. With height 300, textHeight 30 and boxes at 85..115 and 95..125, 300 − 115 =
            // 185 > 30, so the second box becomes 115..145.
            if (getMeasuredHeight() - priceLines[high].bounds.bottom > textHeight) {
                priceLines[low].bounds.bottom = priceLines[high].bounds.bottom + textHeight;
                priceLines[low].bounds.top = priceLines[high].bounds.bottom;
            } else {
                priceLines[high].bounds.top = priceLines[low].bounds.top - textHeight;
                priceLines[high].bounds.bottom = priceLines[low].bounds.top;
            }
        }
        int offset = DisplayUtils.dp2px(getContext(), 3);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(ResUtil.getRDimensionPixelSize(2131167632));
        for (PriceLine line : priceLines) {
            paint.setColor(line.color);
            // Shrinks each box by 3dp at the top and bottom. The boxes do not shrink further each
            // frame only because onDraw rebuilds them with setPriceLine before every call.
            line.bounds.top += offset;
            line.bounds.bottom -= offset;
            paint.setTypeface(TypefaceUtils.getTypeface(TypefaceUtils.PATH_HelveticaLTStd_Roman));
            // The value is written with two decimals, e.g. 12.3 as "12.30"; the label is then
            // drawn in the same box with the default typeface, a different text size and different
            // alignment flags.
            DisplayUtils.drawText(canvas, String.format("%.2f", line.value), paint, line.bounds, 1048577, false);

            paint.setTypeface(Typeface.DEFAULT);
            paint.setTextSize(ResUtil.getRDimensionPixelSize(2131167631));
            DisplayUtils.drawText(canvas, line.label, paint, line.bounds, 1048592, true);
        }
    }

    class PriceLine {
        int color;
        double value;
        String label;
        RectF bounds = new RectF();
        float y;
    }


    private void layoutChart() {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // The axis takes the left strip, narrowed by topPadding; the chart sits between
        // leftPadding and the right strip where the price labels go; the grid copies the chart's
        // bounds.
        yAxis.setBounds(0, 0, leftPadding - topPadding, height);
        chartView.setBounds(leftPadding, 0, width - rightPadding, height); // 加入右边留白的操作
        gridView.applyBounds(chartView.getBounds()); // 网格线的范围
    }

    /**
     * Min and max of the PV_J values from the last setData, passed to the axis and both renderers.
     */
    float[] valueRange = new float[2];

    public void setData(Map<String, double[]> data) {
        // Entries are cleared and the range reset before the null check, so null data empties the
        // chart; in that case the axis and renderers keep their previous range and the series
        // count is not updated.
        stackedBars.entries.clear();
        baseBars.entries.clear();
        chartConfig.setFirstIndex(100);
        valueRange[0] = Float.MAX_VALUE;
        valueRange[1] = Float.MIN_VALUE;
        if (data == null) {
            return;
        }
        final double[] pvSeries = data.get("PV_S");
        final double[] pvSeries2 = data.get("PV_B");
        final double[] pvSeries3 = data.get("PV_J");
        // All three series must be non-empty; PV_B and PV_J are read at PV_S's indices, so they
        // need at least as many elements.
        if (Util.isNotEmpty(pvSeries) && Util.isNotEmpty(pvSeries2) && Util.isNotEmpty(pvSeries3)) {
            // Walks the arrays from the last index down, so entries are added in reverse array
            // order.
            for (int i = pvSeries.length - 1; i >= 0; i--) {
                // The stacked entry gets PV_S+PV_B and PV_B with the PV_J value, so 30, 20 and
                // 12340 give (50, 20, 12340); the base entry gets PV_B and 0 with the same PV_J
                // value.
                stackedBars.entries.add(new RangeEntry(ThemeUtil.getTheme().B,(float) pvSeries[i] + (float) pvSeries2[i], (float) pvSeries2[i], (float) pvSeries3[i]));
                baseBars.entries.add(new RangeEntry(ThemeUtil.getTheme().z,(float) pvSeries2[i], 0, (float) pvSeries3[i]));
                valueRange[0] = Math.min(valueRange[0], (float) pvSeries3[i]);
                valueRange[1] = Math.max(valueRange[1], (float) pvSeries3[i]);
            }
        }
        Logger.log("cmfbm", String.format("data size:%s,%s,%s", stackedBars.entries.size(), valueRange[0], valueRange[1]));
        // Runs even when no entries were added, and then passes the untouched initial range.
        yAxis.setValues(valueRange);
        stackedBars.setOffsets(valueRange[0], valueRange[1]);
        baseBars.setOffsets(valueRange[0], valueRange[1]);
        chartView.updateSeriesCount();
    }

    /**
     * Builds the layer list in draw order: the grid, the chart container holding both renderers,
     * then the y-axis labels. It runs from the constructors, so overrides of getYXisRowsCount and
     * getTextHeight run before a subclass's own field initializers.
     */
    protected void initView() {
        chartView = new ChartContainer(getContext());
        chartConfig.setScaleY(DisplayUtils.dp2px(getContext(), 1));
        chartView.setViewport(chartConfig);
        strokeWidth = ResUtil.getRDimensionPixelSize(2131166542);
        List<GridLayer.GridLine> gridHorizontalConfig = new ArrayList<>();
        gridHorizontalConfig.add(new GridLayer.GridLine(1, ThemeUtil.getTheme().I, strokeWidth));
        gridHorizontalConfig.add(new GridLayer.GridLine(1, ThemeUtil.getTheme().I, strokeWidth));

        List<GridLayer.GridLine> gridVerticalConfig = new ArrayList<>();
        gridVerticalConfig.add(new GridLayer.GridLine(1, ThemeUtil.getTheme().I, strokeWidth));
        gridVerticalConfig.add(new GridLayer.GridLine(1, ThemeUtil.getTheme().I, strokeWidth));
        gridVerticalConfig.add(new GridLayer.GridLine(1, ThemeUtil.getTheme().I, strokeWidth));
        gridVerticalConfig.add(new GridLayer.GridLine(1, ThemeUtil.getTheme().I, strokeWidth));
        gridVerticalConfig.add(new GridLayer.GridLine(1, ThemeUtil.getTheme().I, strokeWidth));

        gridView = new GridLayer(getContext());
        gridView.setHorizontalLines(gridHorizontalConfig);
        gridView.setVerticalLines(gridVerticalConfig);

        layers.add(gridView);
        stackedBars = new PathRenderer(getContext()); // 成交分布的柱状图
        baseBars = new PathRenderer(getContext());
        chartView.addSeries(stackedBars);
        chartView.addSeries(baseBars);
        layers.add(chartView);
        yAxis = new AxisLabelLayer(getContext());
        // Every axis label gets the same theme color whatever its value.
        yAxis.setColorizer((value) -> { // 设置Y值轴的样式
            return ThemeUtil.getTheme().v;
        });
        // Axis values are stored ×1000, so 12340 is labeled "12.34".
        yAxis.setValueFormatter(value -> String.format("%.2f", value / 1000));
        yAxis.setStepCount(getYXisRowsCount()); // 设置Y轴网格个数
        layers.add(yAxis);

        rightPadding = ResUtil.getRDimensionPixelSize(2131166557);
        textHeight = getTextHeight();
        leftPadding = ResUtil.getRDimensionPixelSize(2131167332);
        topPadding = ResUtil.getRDimensionPixelSize(2131167431);
    }

    /**
     * Overridable step count for the axis, read once in initView.
     */
    protected int getYXisRowsCount() {
        return 9;
    }

    protected int getTextHeight() {
        return ResUtil.getRDimensionPixelSize(2131167099);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ThemeUtil.getTheme().backgroundFillColor);
        // The background covers only the grid bounds set in layoutChart, and it is drawn before
        // the layers so they paint over it.
        canvas.drawRect(gridView.getBounds(), paint); // 增加背景，目前底色处于数据显示的部分
        for (ChartComponent layer : layers) {
            layer.draw(canvas);
        }
        // The average cost is used as given, while the current price is first divided by 10000, so
        // 123400 is marked at 12.34. Both are mapped again every frame, so they follow the range
        // from the latest setData.
        setPriceLine(ResUtil.getRColor(2131100481), avePrice, "(平均成本)", 0);
        setPriceLine(ResUtil.getRColor(2131100459), currentPrice / 10000, "(当前股价)", 1);
        drawPriceLines(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Bounds are recomputed only when the view's size or position changed.
        if (changed) {
            layoutChart();
        }
    }

}
