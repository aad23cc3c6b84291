// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): HorizontalBarChartRenderer, draws bars sideways: x values run down the chart, bar lengths across it.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class HorizontalBarChartRenderer extends BarChartRenderer {

    public HorizontalBarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
        mValuePaint.setTextAlign(Paint.Align.LEFT);
    }

    /** In value space the first coordinate is the bar's value and the second its x. */
    @Override
    protected RectF barRect(BarEntry e, float barWidth) {
        float y = e.getY() * mAnimator.getPhaseY();
        return new RectF(Math.min(y, 0f), e.getX() + barWidth / 2f, Math.max(y, 0f), e.getX() - barWidth / 2f);
    }

    @Override
    public void drawValues(Canvas c) {
        BarData barData = mChart.getBarData();
        if (barData == null || !isDrawingValuesAllowed(mChart)) {
            return;
        }
        float offset = Utils.convertDpToPixel(5f);
        for (int i = 0; i < barData.getDataSetCount(); i++) {
            IBarDataSet set = barData.getDataSetByIndex(i);
            if (!set.isDrawValuesEnabled() || set.getEntryCount() == 0) {
                continue;
            }
            applyValueTextStyle(set);
            float halfTextHeight = Utils.calcTextHeight(mValuePaint, "10") / 2f;
            Transformer trans = mChart.getTransformer(set.getAxisDependency());
            // Every entry gets a value, even outside the content. MPAndroidChart skips values past
            // the view port's top or bottom.
            for (int j = 0; j < set.getEntryCount(); j++) {
                BarEntry e = set.getEntryForIndex(j);
                RectF r = barRect(e, barData.getBarWidth());
                trans.rectValueToPixel(r);
                String text = set.getValueFormatter().getFormattedValue(e.getY(), e, i, mViewPortHandler);
                float width = Utils.calcTextWidth(mValuePaint, text);
                float x = e.getY() >= 0 ? r.right + offset : r.left - offset - width;
                drawValue(c, text, x, r.centerY() + halfTextHeight, set.getValueTextColor(j));
            }
        }
    }
}
