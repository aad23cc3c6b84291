/*
 * Builds, in computeRange, a filled area under a line of per-bar values in value space, and draws
 * it in draw. The path runs along the visible values, then closes down to a baseline taken from
 * the minimum of the key's range, or from the maximum when fromEnd is set. draw maps the path to
 * pixels and back, so the stored path stays in value space between frames.
 */
package cn.galvizo.acg.act.quote.xt.overlay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import app.chart.renderer.ChartRenderer;

public class AreaLinePainter extends ChartRenderer<Float> {
    public Path linePath = new Path();
    public Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    public int strokeWidth = 1;
    public float baseY = Float.MAX_VALUE;
    private boolean fromEnd;
    private RectF cachedRect;

    public AreaLinePainter(Context context) {
        super(context);
    }

    @Override
    public void setRect(RectF rect) {
        // Once computeRange has cached the first rect, every later rect passed in is replaced by
        // it.
        if (cachedRect == null) super.setRect(rect);
        else super.setRect(cachedRect);
    }

    @Override
    public float[] computeRange() {
        baseY = viewport.negateY(fromEnd?viewport.getMinMax(getKey())[1]:viewport.getMinMax(getKey())[0]);

        linePath.reset();
        float firstLeft = 0f;
        float lastRight = 0f;
        for (int i = viewport.getFirstIndex(); i <= viewport.getLastIndex(); i++) {
            float barLeft = viewport.getBarLeft(i);
            float barRight = viewport.getBarRight(i);
            float barCenter = (barLeft + barRight) / 2;

            // The first bar contributes its left edge, the last bar its right edge and every other
            // bar its center; a single visible bar contributes its right edge.
            int firstIndex = i == viewport.getFirstIndex() ? 1 : 0;
            int lastIndex = i == viewport.getLastIndex() ? 1 : 0;
            barLeft = firstIndex == 1 ? barLeft : barCenter;
            barRight = lastIndex == 1 ? barRight : barLeft;

            if (firstIndex == 1) {
                firstLeft = barLeft;
            }
            if (lastIndex == 1) {
                lastRight = barRight;
            }

            Float value = getEntry(i);
            // Missing values are skipped, so the line joins across the gap, while the closing
            // edges still use the full visible span.
            if (value == null || value.isNaN()) {
                continue;
            }

            float barCenterY = viewport.negateY(value);
            if (linePath.isEmpty()) {
                linePath.moveTo(barRight, barCenterY);
            } else {
                linePath.lineTo(barRight, barCenterY);
            }
        }
        linePath.lineTo(lastRight, baseY);
        linePath.lineTo(firstLeft, baseY);
        linePath.close();

        if (cachedRect == null) {
            cachedRect = new RectF(rect);
        }

        return null;
    }

    @Override
    public void draw(Canvas canvas) {
        linePath.transform(valueMatrix);

        linePaint.setShader(null);
        linePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        linePaint.setColor(color);
        linePaint.setStrokeWidth(strokeWidth);
        canvas.drawPath(linePath, linePaint);

        // The pixel mapping is undone so that the next draw or computeRange starts from value
        // coordinates.
        linePath.transform(inverseMatrix);
    }

    @Override
    public void reset() {
        super.reset();
        linePath.reset();
    }

    public void setFromEnd(boolean fromEnd) {
        this.fromEnd = fromEnd;
    }
}
