/*
 * Draws a horizontal bar split into colored segments whose widths follow their values, with
 * slanted gaps between segments and optionally rounded outer ends. Segments come either from the
 * left, middle and right percentages, where whatever is left of 100 goes to the right color, or
 * from a list passed to setData, which from then on replaces the percentage mode. layoutSegments
 * computes each segment's fill Path whenever the size or data changes. onDraw only fills those
 * cached paths in order, so a change must go through a relayout before the next invalidate to
 * show.
 */
package cn.galvizo.acg.widget.chart;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;

import java.util.ArrayList;
import java.util.List;

public class HBarPercentChartView extends View {
    private List<BarData2> segments;
    private Paint paint;
    /**
     * Once setData has run this stays true, and rebuildSegments stops regenerating segments from
     * the percentages and colors, so the percent and color setters no longer change what is drawn.
     */
    private boolean dataSet = false;
    /**
     * Percent values are shares of 100; what leftPercent plus middlePercent leave below 100
     * becomes the right segment.
     */
    private float leftPercent = 50f;
    private float middlePercent = 0f;
    @ColorInt private int leftColor = ThemeUtil.getTheme().z;
    @ColorInt private int rightColor = ThemeUtil.getTheme().B;
    @ColorInt private int middleColor = ResUtil.getRColor(R.color.S1);
    /**
     * Horizontal gap in pixels between neighbouring segments, replaced by the dimension attribute
     * when the layout gives one.
     */
    private int dividerWidth = 10;
    /**
     * Angle in degrees of the divider edges against the baseline; 90 gives vertical edges and
     * smaller angles lean them more (see slantOffset).
     */
    private float slantAngle = 60f;
    /**
     * When true, the outer ends are half-circles whose diameter equals the view height.
     */
    private boolean rounded = true;


    public HBarPercentChartView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HBarPercentChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            // Attributes are read by their index in the styleable array, and each falls back to
            // the field's current default.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HBarPercentChartView);
            leftPercent = a.getFloat(4, leftPercent);
            middlePercent = a.getFloat(6, middlePercent);
            leftColor = a.getColor(3, leftColor);
            middleColor = a.getColor(5, middleColor);
            rightColor = a.getColor(7, rightColor);
            slantAngle = a.getFloat(0, slantAngle);
            dividerWidth = a.getDimensionPixelSize(1, dividerWidth);
            rounded = a.getBoolean(2, rounded);
            a.recycle();
        }
        initialize(context);
    }

    private void initialize(Context context) {
        segments = new ArrayList<>();
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * Skips segments whose share is zero or below: left 60 and middle 0 give a 60 left segment and
     * a 40 right one, left 100 gives a single segment, and left plus middle above 100 adds no
     * right segment.
     */
    private void rebuildSegments() {
        if (dataSet) {
            return;
        }

        segments.clear();
        if (leftPercent > 0) {
            segments.add(new BarData2(leftPercent, leftColor));
        }
        if (middlePercent > 0) {
            segments.add(new BarData2(middlePercent, middleColor));
        }
        float remain = 100 - leftPercent - middlePercent;
        if (remain > 0) {
            segments.add(new BarData2(remain, rightColor));
        }
    }

    /**
     * A single segment becomes a full pill. Otherwise segments are placed left to right, with
     * currX advancing by each width plus dividerWidth; the first and last segments get the outer
     * ends and the rest are parallelograms.
     */
    private void layoutSegments(int w, int h) {
        rebuildSegments();
        if (segments.size() == 0) {
            return;
        }
        if (segments.size() == 1) {
            segments.get(0).path = buildBarPath(w, h);
            return;
        }
        float slantWidth = slantOffset(h);
        float weightSum = getWeightSum();
        float currX = 0;
        for (int ii = 0; ii < segments.size(); ii++) {
            BarData2 d = segments.get(ii);

            float currW = computeSegmentWidth(w, h, dividerWidth, ii, d.value, slantWidth, weightSum);
            if (ii == 0) {
                d.path = buildLeftPath(w, h, currW, slantWidth);
            } else if (ii == segments.size() - 1) {
                d.path = buildRightPath(w, h, currW, currX, slantWidth);
            } else {
                d.path = buildMiddlePath(w, h, currW, currX, slantWidth);
            }

            currX += currW + dividerWidth;
        }
    }

    /**
     * With two segments, and for the outer pair when there are three or more, widths come straight
     * from computeScaledWidth. Inner segments share what the two ends and the dividers leave, in
     * proportion to their values. Example: w 300, divider 10, values 40, 20, 40; each end is
     * 280*40/100 = 112, the middle gets 300 - 112 - 112 - 20 = 56, currX goes 0, 122, 188, and the
     * last segment spans 188 to 300.
     */
    private float computeSegmentWidth(int w, int h, int divider1, int ii, float value, float slantWidth, float weightSum) {
        if (segments.size() == 0) {
            return 0;
        }
        if (segments.size() == 1) {
            return w;
        }
        if (segments.size() == 2) {

            return computeScaledWidth(w, h, value, slantWidth, weightSum);
        }
        if (ii == 0 || ii == segments.size() - 1) {


            return computeScaledWidth(w, h, value, slantWidth, weightSum);
        }
        //drop left and right widths, then share the rest by weight
        float llWidth = computeScaledWidth(w, h, segments.get(0).value, slantWidth, weightSum);
        float rrWidth = computeScaledWidth(w, h, segments.get(segments.size() - 1).value, slantWidth, weightSum);
        float middleWidth = w - llWidth - rrWidth - getDividerCount() * divider1;
        float middleSum = 0;
        for (int jj = 1; jj < segments.size() - 1; jj++) {
            middleSum += segments.get(jj).value;
        }
        //compute percent
        return middleWidth * segments.get(ii).value / middleSum;
    }

    /**
     * Takes a proportional share of the width left after the dividers, raised to at least a
     * rounded end plus half a slant so tiny values stay visible; a value equal to the whole sum
     * takes the full width. Example: w 300, h 30, divider 10, values 50 and 50 at 60 degrees give
     * 290*50/100 = 145, above the minimum of 15 + 8.66.
     */
    private float computeScaledWidth(int w, int h, float value, float slantWidth, float weightSum) {
        if (value >= weightSum) {
            return w;
        }
        float width = (w - dividerWidth * getDividerCount()) * value / weightSum;
        float leastWidth = rounded ? h / 2f : 0;
        return Math.max(leastWidth + slantWidth / 2, width);
    }

    /**
     * The right edge slants so the top sits diff to the right of currW and the bottom diff to the
     * left. When rounded, the arc from 90 through 180 to 270 degrees closes the left end as a
     * half-circle.
     */
    private Path buildLeftPath(int w, int h, float currW, float slantWidth) {
        float diff = slantWidth / 2;
        Path p = new Path();
        p.moveTo(rounded ? h / 2f : 0, 0);
        //top
        p.lineTo(currW + diff, 0);

        //bottom
        p.lineTo(currW - diff, h);

        //left
        p.lineTo(rounded ? h / 2f : 0, h);
        if (rounded) {
            RectF f = new RectF(0, 0, h, h);
            p.arcTo(f, 90, 180);
        }
        p.close();
        return p;
    }

    /**
     * Both edges are offset by the same diff as the neighbours' edges, so every divider gap is a
     * strip of constant horizontal width dividerWidth.
     */
    private Path buildMiddlePath(int w, int h, float currW, float currX, float slantWidth) {
        float diff = slantWidth / 2;
        Path p = new Path();
        p.moveTo(currX + diff, 0);

        p.lineTo(currX + currW + diff, 0);

        p.lineTo(currX + currW - diff, h);

        p.lineTo(currX - diff, h);
        p.close();
        return p;
    }

    /**
     * Starts where the right end begins and traces the arc from -90 through 0 to 90 degrees, or a
     * straight right edge. It then draws the slanted left edge at currX, parallel to the previous
     * segment's right edge and dividerWidth further right.
     */
    private Path buildRightPath(int w, int h, float currW, float currX, float slantWidth) {
        float diff = slantWidth / 2;
        Path p = new Path();
        p.moveTo(rounded ? w - h / 2f : w, 0);
        if (rounded) {
            RectF f = new RectF(w - h, 0, w, h);
            p.arcTo(f, -90, 180);
        } else {
            p.lineTo(w, h);
        }


        p.lineTo(currX - diff, h);

        p.lineTo(currX + diff, 0);
        p.close();
        return p;
    }

    private Path buildBarPath(int w, int h) {
        Path p = new Path();
        p.moveTo(rounded ? h / 2f : 0, 0);
        p.lineTo(rounded ? w - h / 2f : w, 0);
        if (rounded) {
            RectF f1 = new RectF(w - h, 0, w, h);
            p.arcTo(f1, -90, 180);
        } else {
            p.lineTo(w, h);
        }
        p.lineTo(rounded ? h / 2f : 0, h);
        if (rounded) {
            RectF f = new RectF(0, 0, h, h);
            p.arcTo(f, 90, 180);
        }

        p.close();
        return p;
    }

    // horizontal shift of a slanted divider over the full bar height
    private float slantOffset(int h) {
        // For h 30 at 60 degrees this is 30 / 1.732, about 17.32. At 90 degrees it is nearly 0,
        // and it grows without bound as the angle nears 0.
        return (float) (h / Math.tan(slantAngle * Math.PI / 180));
    }

    private int getDividerCount() {
        return segments.size() - 1;
    }

    private float getWeightSum() {
        float sum = 0;
        for (int i = 0; i < segments.size(); i++) {
            sum += segments.get(i).value;
        }
        return sum;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Paths stay null until the first layout, for example for segments that a color setter
        // rebuilt before the view had a size, so those segments are not drawn.
        for (int i = 0; i < segments.size(); i++) {
            paint.setColor(segments.get(i).color);
            if (segments.get(i).path != null) {
                canvas.drawPath(segments.get(i).path, paint);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A zero-size pass would build degenerate paths, so layout waits for a real size.
        if (w == 0 || h == 0) {
            return;
        }
        layoutSegments(w, h);
    }

    /**
     * Null is ignored and keeps the current segments. Otherwise the view switches to data mode for
     * good and drops entries valued 0 or below. It keeps the passed BarData2 objects themselves,
     * and layout then writes into their path fields; with no size yet, layout waits for
     * onSizeChanged.
     */
    public void setData(List<BarData2> values) {
        if (values == null) {
            return;
        }
        dataSet = true;
        segments.clear();
        if (Util.isNotEmpty(values)) {
            for (BarData2 d : values) {
                if (d.getValue() > 0) {
                    segments.add(d);
                }
            }
        }

        if (getWidth() != 0 && getHeight() != 0) {
            layoutSegments(getWidth(), getHeight());
        }
        postInvalidate();
    }


    /**
     * Without a size only the list is rebuilt, and paths are made in onSizeChanged. In data mode
     * rebuildSegments returns early, so the new color does not show.
     */
    public void setLeftColor(int leftColor) {
        this.leftColor = leftColor;
        if (getWidth() != 0 && getHeight() != 0) {
            layoutSegments(getWidth(), getHeight());
        } else {
            rebuildSegments();
        }
        postInvalidate();
    }

    /**
     * The value is clamped to 0..100. Relayout and redraw happen only once the view has a width;
     * otherwise the next layoutSegments picks the value up.
     */
    public void setLeftPercent(float leftPercent) {
        this.leftPercent = Math.min(Math.max(leftPercent, 0.0f), 100.0f);
        if (getWidth() != 0 && getWidth() != 0) {
            layoutSegments(getWidth(), getHeight());
            postInvalidate();
        }
    }

    public void setMiddleColor(int middleColor) {
        this.middleColor = middleColor;
        if (getWidth() != 0 && getHeight() != 0) {
            layoutSegments(getWidth(), getHeight());
        } else {
            rebuildSegments();
        }
        postInvalidate();
    }

    public void setMiddlePercent(float middlePercent) {
        this.middlePercent = Math.min(Math.max(middlePercent, 0.0f), 100.0f);
        if (getWidth() != 0 && getWidth() != 0) {
            layoutSegments(getWidth(), getHeight());
            postInvalidate();
        }
    }

    public void setRightColor(int rightColor) {
        this.rightColor = rightColor;
        if (getWidth() != 0 && getHeight() != 0) {
            layoutSegments(getWidth(), getHeight());
        } else {
            rebuildSegments();
        }
        postInvalidate();
    }

    /**
     * Holds one segment: value is its weight against the other values, not necessarily a percent;
     * color is its fill; path is written by the chart's layout.
     */
    public static class BarData2 {
        @ColorInt private int color;
        private float value;
        private Path path;

        public BarData2() {
        }

        public BarData2(float v, int color) {
            this.value = v;
            this.color = color;
        }

        /**
         * A zero value means setData filters this entry out.
         */
        public void reset() {
            setValueAndColor(0f, 0);
        }

        public float getValue() {
            return value;
        }

        public void setColor(int color) {
            this.color = color;
        }

        public void setValueAndColor(float value, int color) {
            setValue(value);
            setColor(color);
        }

        public void setValue(float value) {
            this.value = value;
        }
    }
}
