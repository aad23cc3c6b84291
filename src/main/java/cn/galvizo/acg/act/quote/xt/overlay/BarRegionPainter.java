/*
 * Fills vertical bands over runs of consecutive nonzero entries in the visible range. Each run
 * spans, in pixels, from the left edge of its first bar to the right edge of its last bar. A band
 * is added for the clip rect and one for each segment rect, each 2 px short at top and bottom.
 * Drawing needs setClipRect and a non-empty setSegments first.
 */
package cn.galvizo.acg.act.quote.xt.overlay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import app.chart.Viewport;
import app.chart.renderer.ChartRenderer;

import java.util.ArrayList;
import java.util.List;

public class BarRegionPainter extends ChartRenderer<Float> {
    public Path barPath = new Path();
    public Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    public int strokeWidth = 1;
    private RectF clipRect;
    private List<RectF> segments = new ArrayList<>();

    public BarRegionPainter(Context context) {
        super(context);
        barPaint.setStyle(Paint.Style.FILL);
    }
    @Override
    public float[] computeRange() {
        return new float[] {0f, 1f};
    }

    private void addBar(float left, int index) {
        float barRight = viewport.getBarRight(index);
        float barRightValue = Viewport.mapPoint(valueMatrix, barRight, 0f)[0];
        if (!clipRect.isEmpty()) {
            barPath.addRect(left, clipRect.top + 2, barRightValue, clipRect.bottom - 2, Path.Direction.CCW);
        }
        for (RectF segment : segments) {
            if (!segment.isEmpty()) {
                barPath.addRect(left, segment.top + 2, barRightValue, segment.bottom - 2, Path.Direction.CCW);
            }
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (clipRect == null || segments.size() == 0) return;

        barPaint.setColor(color);
        barPaint.setStrokeWidth(strokeWidth);

        barPath.reset();
        // Float.MAX_VALUE marks that no run is open; otherwise this holds the pixel left edge of
        // the open run.
        float currentLeft = Float.MAX_VALUE;
        for (int i = viewport.getFirstIndex(); i <= viewport.getLastIndex(); i++) {
            // A visible index outside entries ends draw before anything is painted.
            if (i < 0 || i > entries.size() - 1) return;
            // A zero closes the open run at the previous bar: for visible values 0, 1, 1, 0, 1,
            // bands cover bars 1 to 2 and bar 4, and the last band is closed at the final visible
            // index.
            if (entries.get(i).equals(0f)) {
                if (currentLeft == Float.MAX_VALUE) continue;
                addBar(currentLeft, i - 1);
                currentLeft = Float.MAX_VALUE;
                continue;
            }

            if (currentLeft == Float.MAX_VALUE) {
                float barLeft = viewport.getBarLeft(i);
                float barLeftValue = Viewport.mapPoint(valueMatrix, barLeft, 0f)[0];
                currentLeft = barLeftValue;
            }

            if (i != viewport.getLastIndex()) {
                continue;
            }

            addBar(currentLeft, i);
            currentLeft = Float.MAX_VALUE;
        }

        canvas.drawPath(barPath, barPaint);
    }

    @Override
    public void reset() {
        super.reset();
        barPath.reset();
    }

    public void setSegments(List<RectF> segments) {
        this.segments.clear();
        this.segments.addAll(segments);
    }

    public void setClipRect(RectF rect) {
        // The painter keeps its own copy of the rect.
        clipRect = new RectF(rect);
    }
}
