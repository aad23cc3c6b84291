// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): LineChartRenderer, draws line data sets: lines, fill, circles, values and highlight lines.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class LineChartRenderer extends DataRenderer {

    protected LineDataProvider mChart;
    protected Paint mCirclePaintInner;

    public LineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mCirclePaintInner = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePaintInner.setStyle(Paint.Style.FILL);
        mCirclePaintInner.setColor(Color.WHITE);
    }

    @Override
    public void initBuffers() {
    }

    /** Number of entries to draw while the chart animates along x. */
    private int visibleCount(ILineDataSet set) {
        return (int) Math.ceil(set.getEntryCount() * mAnimator.getPhaseX());
    }

    @Override
    public void drawData(Canvas c) {
        LineData lineData = mChart.getLineData();
        if (lineData == null) {
            return;
        }
        for (ILineDataSet set : lineData.getDataSets()) {
            if (set.isVisible() && set.getEntryCount() > 0) {
                drawDataSet(c, set);
            }
        }
    }

    protected void drawDataSet(Canvas c, ILineDataSet dataSet) {
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        int count = visibleCount(dataSet);
        if (count < 1) {
            return;
        }
        float phaseY = mAnimator.getPhaseY();
        Path path = new Path();
        // Always straight segments. The set's cubic, stepped and horizontal bezier modes are
        // ignored.
        for (int i = 0; i < count; i++) {
            Entry e = dataSet.getEntryForIndex(i);
            if (i == 0) {
                path.moveTo(e.getX(), e.getY() * phaseY);
            } else {
                path.lineTo(e.getX(), e.getY() * phaseY);
            }
        }
        if (dataSet.isDrawFilledEnabled() && count > 1) {
            Path fill = new Path(path);
            // Always fills down to the axis minimum and ignores the set's fill formatter.
            // MPAndroidChart's default formatter fills to zero for a set that crosses zero.
            float fillMin = mChart.getAxis(dataSet.getAxisDependency()).getAxisMinimum();
            fill.lineTo(dataSet.getEntryForIndex(count - 1).getX(), fillMin);
            fill.lineTo(dataSet.getEntryForIndex(0).getX(), fillMin);
            fill.close();
            trans.pathValueToPixel(fill);
            Drawable drawable = dataSet.getFillDrawable();
            int save = c.save();
            c.clipPath(fill);
            if (drawable != null) {
                drawable.setBounds((int) mViewPortHandler.contentLeft(), (int) mViewPortHandler.contentTop(),
                        (int) mViewPortHandler.contentRight(), (int) mViewPortHandler.contentBottom());
                drawable.draw(c);
            } else {
                int color = (dataSet.getFillAlpha() << 24) | (dataSet.getFillColor() & 0xffffff);
                c.drawColor(color);
            }
            c.restoreToCount(save);
        }
        trans.pathValueToPixel(path);
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setStrokeWidth(dataSet.getLineWidth());
        mRenderPaint.setPathEffect(dataSet.getDashPathEffect());
        mRenderPaint.setColor(dataSet.getColor());
        c.drawPath(path, mRenderPaint);
        mRenderPaint.setPathEffect(null);
        if (dataSet.isDrawCirclesEnabled()) {
            mRenderPaint.setStyle(Paint.Style.FILL);
            float[] pts = new float[2];
            for (int i = 0; i < count; i++) {
                Entry e = dataSet.getEntryForIndex(i);
                pts[0] = e.getX();
                pts[1] = e.getY() * phaseY;
                trans.pointValuesToPixel(pts);
                if (!mViewPortHandler.isInBounds(pts[0], pts[1])) {
                    continue;
                }
                mRenderPaint.setColor(dataSet.getCircleColor(i));
                c.drawCircle(pts[0], pts[1], dataSet.getCircleRadius(), mRenderPaint);
            }
        }
    }

    @Override
    public void drawValues(Canvas c) {
        LineData lineData = mChart.getLineData();
        if (lineData == null || !isDrawingValuesAllowed(mChart)) {
            return;
        }
        for (int i = 0; i < lineData.getDataSetCount(); i++) {
            ILineDataSet set = lineData.getDataSetByIndex(i);
            if (!set.isDrawValuesEnabled() || set.getEntryCount() == 0) {
                continue;
            }
            applyValueTextStyle(set);
            Transformer trans = mChart.getTransformer(set.getAxisDependency());
            IValueFormatter formatter = set.getValueFormatter();
            int valOffset = (int) (set.getCircleRadius() * 1.75f);
            if (!set.isDrawCirclesEnabled()) {
                valOffset = valOffset / 2;
            }
            float[] pts = new float[2];
            for (int j = 0; j < visibleCount(set); j++) {
                Entry e = set.getEntryForIndex(j);
                pts[0] = e.getX();
                pts[1] = e.getY() * mAnimator.getPhaseY();
                trans.pointValuesToPixel(pts);
                if (!mViewPortHandler.isInBounds(pts[0], pts[1])) {
                    continue;
                }
                drawValue(c, formatter, e.getY(), e, i, pts[0], pts[1] - valOffset, set.getValueTextColor(j));
            }
        }
    }

    /**
     * Empty here because circles are drawn with the line, without holes. MPAndroidChart draws them
     * in this method, with a hole when enabled.
     */
    @Override
    public void drawExtras(Canvas c) {
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        LineData lineData = mChart.getLineData();
        if (lineData == null || indices == null) {
            return;
        }
        for (Highlight high : indices) {
            ILineDataSet set = lineData.getDataSetByIndex(high.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled()) {
                continue;
            }
            Entry e = set.getEntryForXValue(high.getX(), high.getY());
            if (e == null) {
                continue;
            }
            MPPointD pix = mChart.getTransformer(set.getAxisDependency()).getPixelForValues(e.getX(),
                    e.getY() * mAnimator.getPhaseY());
            high.setDraw((float) pix.x, (float) pix.y);
            mHighlightPaint.setColor(set.getHighLightColor());
            mHighlightPaint.setStrokeWidth(set.getHighlightLineWidth());
            // The set's highlight dash effect is ignored, so highlight lines are always solid.
            mHighlightPaint.setPathEffect(null);
            if (set.isVerticalHighlightIndicatorEnabled()) {
                c.drawLine((float) pix.x, mViewPortHandler.contentTop(), (float) pix.x, mViewPortHandler.contentBottom(),
                        mHighlightPaint);
            }
            if (set.isHorizontalHighlightIndicatorEnabled()) {
                c.drawLine(mViewPortHandler.contentLeft(), (float) pix.y, mViewPortHandler.contentRight(), (float) pix.y,
                        mHighlightPaint);
            }
        }
    }
}
