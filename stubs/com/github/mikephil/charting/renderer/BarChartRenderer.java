// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): BarChartRenderer, draws bar data sets: bars from zero to each value, values and highlighted bars.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class BarChartRenderer extends DataRenderer {

    protected BarDataProvider mChart;
    protected Paint mShadowPaint;

    public BarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        this.mChart = chart;
        mHighlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mHighlightPaint.setStyle(Paint.Style.FILL);
        mHighlightPaint.setColor(Color.rgb(0, 0, 0));
        mHighlightPaint.setAlpha(120);
        mShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mShadowPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Empty in this stub. MPAndroidChart allocates one bar buffer per data set here.
     */
    @Override
    public void initBuffers() {
    }

    /** The bar of an entry in value space. */
    protected RectF barRect(BarEntry e, float barWidth) {
        float y = e.getY() * mAnimator.getPhaseY();
        return new RectF(e.getX() - barWidth / 2f, Math.max(y, 0f), e.getX() + barWidth / 2f, Math.min(y, 0f));
    }

    @Override
    public void drawData(Canvas c) {
        BarData barData = mChart.getBarData();
        if (barData == null) {
            return;
        }
        // No bar shadows are drawn, even though mShadowPaint is set up. MPAndroidChart draws a
        // shadow behind each bar when the chart enables it.
        for (IBarDataSet set : barData.getDataSets()) {
            if (!set.isVisible() || set.getEntryCount() == 0) {
                continue;
            }
            Transformer trans = mChart.getTransformer(set.getAxisDependency());
            for (int j = 0; j < set.getEntryCount(); j++) {
                RectF r = barRect(set.getEntryForIndex(j), barData.getBarWidth());
                trans.rectValueToPixel(r);
                mRenderPaint.setColor(set.getColor(j));
                c.drawRect(r, mRenderPaint);
            }
        }
    }

    @Override
    public void drawValues(Canvas c) {
        BarData barData = mChart.getBarData();
        if (barData == null || !isDrawingValuesAllowed(mChart)) {
            return;
        }
        boolean above = mChart.isDrawValueAboveBarEnabled();
        float offset = Utils.convertDpToPixel(4.5f);
        for (int i = 0; i < barData.getDataSetCount(); i++) {
            IBarDataSet set = barData.getDataSetByIndex(i);
            if (!set.isDrawValuesEnabled() || set.getEntryCount() == 0) {
                continue;
            }
            applyValueTextStyle(set);
            float textHeight = Utils.calcTextHeight(mValuePaint, "8");
            Transformer trans = mChart.getTransformer(set.getAxisDependency());
            // Values are drawn for every entry, with no view port bounds check and no flip for an
            // inverted axis. MPAndroidChart does both.
            for (int j = 0; j < set.getEntryCount(); j++) {
                BarEntry e = set.getEntryForIndex(j);
                RectF r = barRect(e, barData.getBarWidth());
                trans.rectValueToPixel(r);
                boolean negative = e.getY() < 0;
                float y;
                if (!negative) {
                    y = above ? r.top - offset : r.top + offset + textHeight;
                } else {
                    y = above ? r.bottom + offset + textHeight : r.bottom - offset;
                }
                String text = set.getValueFormatter().getFormattedValue(e.getY(), e, i, mViewPortHandler);
                drawValue(c, text, r.centerX(), y, set.getValueTextColor(j));
            }
        }
    }

    protected void drawValue(Canvas c, String valueText, float x, float y, int color) {
        mValuePaint.setColor(color);
        c.drawText(valueText, x, y, mValuePaint);
    }

    @Override
    public void drawExtras(Canvas c) {
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        BarData barData = mChart.getBarData();
        if (barData == null || indices == null) {
            return;
        }
        for (Highlight high : indices) {
            IBarDataSet set = barData.getDataSetByIndex(high.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled()) {
                continue;
            }
            BarEntry e = set.getEntryForXValue(high.getX(), high.getY());
            if (e == null) {
                continue;
            }
            RectF r = barRect(e, barData.getBarWidth());
            mChart.getTransformer(set.getAxisDependency()).rectValueToPixel(r);
            mHighlightPaint.setColor(set.getHighLightColor());
            mHighlightPaint.setAlpha(set.getHighLightAlpha());
            high.setDraw(r.centerX(), r.top);
            c.drawRect(r, mHighlightPaint);
        }
    }
}
