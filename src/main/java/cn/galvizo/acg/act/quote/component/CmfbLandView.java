/*
 * Draws a landscape chart of holding-cost distribution from three value arrays, with a price axis
 * along the right edge and an optional horizontal price line. setData fills two path renderers
 * with range entries and scales prices by 1000, which the axis formatter divides back out when
 * printing labels. onLayout gives the chart the full view and the axis a right-hand strip. onDraw
 * paints the layer list in insertion order, then the price line over everything.
 */
package cn.galvizo.acg.act.quote.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.chart.Viewport;
import app.chart.model.RangeEntry;
import app.chart.renderer.PathRenderer;
import cn.galvizo.sky.libs.chart.SeriesStyle;
import chart.util.DisplayUtils;
import app.chart.view.ChartComponent;
import app.chart.view.ChartContainer;
import cn.galvizo.acg.R;
import cn.galvizo.acg.act.quote.cmfb.chart.AxisLabelLayer;
import cn.galvizo.acg.act.quote.xt.view.KLineView;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 持仓成本分布横屏图
 */
public class CmfbLandView extends View {

    private Paint fillPaint;
    private AxisLabelLayer priceAxis;

    private ChartContainer chart;
    private PathRenderer primarySeries;
    private PathRenderer secondarySeries;

    private int axisWidth;
    private int strokeWidth;
    private Paint priceLinePaint;
    /**
     * Holds a pixel y coordinate, not a price: setPriceLineValue maps the price to the screen, and
     * null means no line is drawn.
     */
    private Float priceLineValue;

    /**
     * Drawn in insertion order by onDraw, so the chart added first sits under the price axis added
     * after it.
     */
    private List<ChartComponent> layers = new ArrayList<>();

    private Viewport chartConfig = new Viewport().setBarGap(10f);

    public CmfbLandView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        fillPaint = new Paint();
        initViews();
    }

    public CmfbLandView(Context context, AttributeSet attrs) {
        super(context, attrs);
        fillPaint = new Paint();
        initViews();
    }


    /**
     * Clamps the stored y into the chart's vertical bounds before drawing, so a price outside the
     * visible range still shows as a line at the top or bottom edge; the clamped value overwrites
     * the stored one.
     */
    private void drawPriceLine(Canvas canvas) {
        if (priceLineValue == null) return;

        if (priceLineValue < chart.getBounds().top) {
            priceLineValue = chart.getBounds().top;
        }

        if (priceLineValue > chart.getBounds().bottom) {
            priceLineValue = chart.getBounds().bottom;
        }

        // The line spans the whole view width, including the axis strip.
        canvas.drawLine(0, priceLineValue, getWidth(), priceLineValue, priceLinePaint);
    }

    private void initViews() {
        chart = new ChartContainer(getContext());

        chartConfig.setScaleY(DisplayUtils.dpToPx(getContext(), 1));
        chart.setModel(chartConfig);

        List<SeriesStyle> primaryStyle = new ArrayList<>();
        primaryStyle.add(new SeriesStyle(1, ThemeUtil.getTheme().I, strokeWidth));
        primaryStyle.add(new SeriesStyle(1, ThemeUtil.getTheme().I, strokeWidth));

        List<SeriesStyle> secondaryStyle = new ArrayList<>();
        secondaryStyle.add(new SeriesStyle(1, ThemeUtil.getTheme().I, strokeWidth));
        secondaryStyle.add(new SeriesStyle(1, ThemeUtil.getTheme().I, strokeWidth));
        secondaryStyle.add(new SeriesStyle(1, ThemeUtil.getTheme().I, strokeWidth));
        secondaryStyle.add(new SeriesStyle(1, ThemeUtil.getTheme().I, strokeWidth));
        secondaryStyle.add(new SeriesStyle(1, ThemeUtil.getTheme().I, strokeWidth));

        primarySeries = new PathRenderer(getContext());
        secondarySeries = new PathRenderer(getContext());

        chart.addSeries(primarySeries);
        chart.addSeries(secondarySeries);

        chart.setTopPadding(ResUtil.dip2px(KLineView.textMarginTop));
        chart.setBottomPadding(ResUtil.dip2px(KLineView.layerOffset));

        layers.add(chart);

        // The axis layer is added after the chart, so its labels are painted over the chart's
        // right side.
        priceAxis = new AxisLabelLayer(getContext()).setTextSize(ResUtil.getRDimensionPixelSize(R.dimen.chart_em_11px));
        priceAxis.setTopPadding(ResUtil.dip2px(KLineView.labelMarginTop));
        priceAxis.setBottomPadding(ResUtil.dip2px(KLineView.labelMarginTop));
        priceAxis.setColorizer(value -> ThemeUtil.getTheme().t);
        // Values arrive scaled by 1000, so 10500 is printed as "10.50".
        priceAxis.setValueFormatter(value -> String.format("%.2f", value / 1000));
        priceAxis.setStepCount(4);
        layers.add(priceAxis);

        axisWidth = ResUtil.getRDimensionPixelSize(R.dimen.a_124px);

        strokeWidth = ResUtil.getRDimensionPixelSize(R.dimen.line_strokeWidth0);

        priceLinePaint = new Paint();
        priceLinePaint.setColor(ThemeUtil.getTheme().chipPriceLineColor);
        priceLinePaint.setStyle(Paint.Style.FILL);
        priceLinePaint.setStrokeWidth(2f);
    }

    private void layoutCharts() {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // The axis takes the rightmost axisWidth pixels while the chart keeps the full width, so
        // the two overlap on that strip.
        priceAxis.setBounds(width - axisWidth, 0, width, height);
        chart.setBounds(0, 0, width, height);

    }

    /**
     * Multiplies the price by 1000 to match the series value scale and keeps only the y part of
     * the mapped point.
     */
    private void setPriceLineValue(Float priceLine) {
        if (priceLine == null) {
            priceLineValue = null;
            return;
        }
        priceLineValue = primarySeries.mapPoint(new float[]{priceLine * 1000, 0})[1];
    }

    /**
     * Clears both series before reading input, so a null map or any missing or empty array leaves
     * the chart empty rather than showing old data.
     */
    public void setData(Map<String, double[]> data, float[] priceRange, Float priceLine) {

        setPriceLineValue(priceLine);

        primarySeries.entries.clear();
        secondarySeries.entries.clear();

        // The count is fixed at 100 whatever the array length.
        chartConfig.setCount(100);

        if (data == null) return;

        double[] pvS = data.get("PV_S");
        double[] pvB = data.get("PV_B");
        double[] pvJ = data.get("PV_J");

        if (Util.isNotEmpty(pvS) &&
                Util.isNotEmpty(pvB) &&
                Util.isNotEmpty(pvJ)) {
            // Iterates from the last index down to 0, so entries are stored in reverse order. pvB
            // and pvJ are indexed by pvS's length, so they must be at least as long as pvS.
            for (int i = pvS.length - 1; i >= 0; i--) {
                // The primary range is stacked on the secondary one: with pvS 3 and pvB 5 it spans
                // 5 to 8, and the secondary series spans 0 to 5.
                primarySeries.entries.add(new RangeEntry(ThemeUtil.getTheme().B, (float) pvS[i] + (float) pvB[i], (float) pvB[i], (float) pvJ[i]));
                secondarySeries.entries.add(new RangeEntry(ThemeUtil.getTheme().z, (float) pvB[i], 0, (float) pvJ[i]));
            }
            // priceRange must hold at least two values. For example, {10.5, 12.0} becomes {10500,
            // 12000}, the same scale the axis formatter divides back out.
            float[] prices = new float[]{priceRange[0] * 1000, priceRange[1] * 1000};
            priceAxis.setValues(prices);
            primarySeries.setOffsets(prices[0], prices[1]);
            secondarySeries.setOffsets(prices[0], prices[1]);

            chart.updateSeriesCount();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(ThemeUtil.getTheme().m);

        for (ChartComponent layer : layers) {
            layer.draw(canvas);
        }

        drawPriceLine(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Bounds are only recomputed when the view's size or position changes.
        if (changed) {
            layoutCharts();
        }
    }
}
