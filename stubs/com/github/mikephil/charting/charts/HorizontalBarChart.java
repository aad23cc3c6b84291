// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): HorizontalBarChart, a BarChart turned sideways: x values run up the left edge, bar values across.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.renderer.HorizontalBarChartRenderer;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

public class HorizontalBarChart extends BarChart {

    public HorizontalBarChart(Context context) {
        super(context);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mRenderer = new HorizontalBarChartRenderer(this, mAnimator, mViewPortHandler);
        mXAxisRenderer = new SidewaysXAxisRenderer(this);
        mAxisRendererLeft = new SidewaysYAxisRenderer(this, YAxis.AxisDependency.LEFT);
        mAxisRendererRight = new SidewaysYAxisRenderer(this, YAxis.AxisDependency.RIGHT);
    }

    /** The first value coordinate is the bar value (across), the second the x value (up). */
    @Override
    protected void prepareValuePxMatrix() {
        mRightAxisTransformer.prepareMatrixValuePx(mAxisRight.mAxisMinimum, mAxisRight.mAxisRange, mXAxis.mAxisRange,
                mXAxis.mAxisMinimum);
        mLeftAxisTransformer.prepareMatrixValuePx(mAxisLeft.mAxisMinimum, mAxisLeft.mAxisRange, mXAxis.mAxisRange,
                mXAxis.mAxisMinimum);
    }

    @Override
    protected void calculateOffsets() {
        super.calculateOffsets();
        float longest = 0;
        Paint paint = mXAxisRenderer.getPaintAxisLabels();
        paint.setTextSize(mXAxis.getTextSize());
        for (int i = 0; i < mXAxis.mEntryCount; i++) {
            longest = Math.max(longest, Utils.calcTextWidth(paint, mXAxis.getFormattedLabel(i)));
        }
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled() && longest > mViewPortHandler.offsetLeft()) {
            mViewPortHandler.restrainViewPort(longest + mXAxis.getXOffset(), mViewPortHandler.offsetTop(),
                    mViewPortHandler.offsetRight(), mViewPortHandler.offsetBottom());
            prepareOffsetMatrix();
            prepareValuePxMatrix();
        }
    }

    /** The x axis of a sideways chart: labels at the left of each x value. */
    private static final class SidewaysXAxisRenderer extends XAxisRenderer {
        SidewaysXAxisRenderer(HorizontalBarChart chart) {
            super(chart.getViewPortHandler(), chart.getXAxis(), chart.getTransformer(YAxis.AxisDependency.LEFT));
        }

        @Override
        public void computeAxis(float min, float max, boolean inverted) {
            computeAxisValues(min, max);
        }

        @Override
        protected void drawLabels(Canvas c, float pos, MPPointF anchor) {
            float[] positions = new float[mXAxis.mEntryCount * 2];
            for (int i = 0; i < positions.length; i += 2) {
                positions[i + 1] = mXAxis.mEntries[i / 2];
            }
            mTrans.pointValuesToPixel(positions);
            mAxisLabelPaint.setTextAlign(Paint.Align.RIGHT);
            float x = mViewPortHandler.contentLeft() - mXAxis.getXOffset();
            float half = Utils.calcTextHeight(mAxisLabelPaint, "A") / 2f;
            for (int i = 0; i < positions.length; i += 2) {
                float y = positions[i + 1];
                if (y >= mViewPortHandler.contentTop() && y <= mViewPortHandler.contentBottom()) {
                    c.drawText(mXAxis.getFormattedLabel(i / 2), x, y + half, mAxisLabelPaint);
                }
            }
        }

        /**
         * Draws no grid lines for the x values, unlike the library's horizontal bar chart, which
         * draws them when they are enabled.
         */
        @Override
        public void renderGridLines(Canvas c) {
        }

        @Override
        public void renderAxisLine(Canvas c) {
            if (mXAxis.isDrawAxisLineEnabled() && mXAxis.isEnabled()) {
                mAxisLinePaint.setColor(mXAxis.getAxisLineColor());
                mAxisLinePaint.setStrokeWidth(mXAxis.getAxisLineWidth());
                c.drawLine(mViewPortHandler.contentLeft(), mViewPortHandler.contentTop(),
                        mViewPortHandler.contentLeft(), mViewPortHandler.contentBottom(), mAxisLinePaint);
            }
        }
    }

    /** A y axis of a sideways chart: values run across, their labels under the content. */
    private static final class SidewaysYAxisRenderer extends YAxisRenderer {
        SidewaysYAxisRenderer(HorizontalBarChart chart, YAxis.AxisDependency dependency) {
            super(chart.getViewPortHandler(), chart.getAxis(dependency), chart.getTransformer(dependency));
        }

        @Override
        public void computeAxis(float min, float max, boolean inverted) {
            computeAxisValues(min, max);
        }

        @Override
        protected float[] getTransformedPositions() {
            float[] positions = new float[mYAxis.mEntryCount * 2];
            for (int i = 0; i < positions.length; i += 2) {
                positions[i] = mYAxis.mEntries[i / 2];
            }
            mTrans.pointValuesToPixel(positions);
            return positions;
        }

        @Override
        public void renderAxisLabels(Canvas c) {
            if (!mYAxis.isEnabled() || !mYAxis.isDrawLabelsEnabled()) {
                return;
            }
            float[] positions = getTransformedPositions();
            mAxisLabelPaint.setTextSize(mYAxis.getTextSize());
            mAxisLabelPaint.setColor(mYAxis.getTextColor());
            mAxisLabelPaint.setTextAlign(Paint.Align.CENTER);
            // Both left and right labels go under the content here; in the library the left axis
            // labels sit above it.
            float y = mViewPortHandler.contentBottom() + Utils.calcTextHeight(mAxisLabelPaint, "A") + mYAxis.getYOffset();
            for (int i = 0; i < mYAxis.mEntryCount; i++) {
                c.drawText(mYAxis.getFormattedLabel(i), positions[i * 2], y, mAxisLabelPaint);
            }
        }

        @Override
        public void renderGridLines(Canvas c) {
            if (!mYAxis.isEnabled() || !mYAxis.isDrawGridLinesEnabled()) {
                return;
            }
            float[] positions = getTransformedPositions();
            mGridPaint.setColor(mYAxis.getGridColor());
            mGridPaint.setStrokeWidth(mYAxis.getGridLineWidth());
            for (int i = 0; i < positions.length; i += 2) {
                c.drawLine(positions[i], mViewPortHandler.contentTop(), positions[i], mViewPortHandler.contentBottom(),
                        mGridPaint);
            }
        }

        @Override
        public void renderAxisLine(Canvas c) {
        }

        /**
         * Limit lines are never drawn here; the library draws them across the content at their
         * values.
         */
        @Override
        public void renderLimitLines(Canvas c) {
        }
    }
}
