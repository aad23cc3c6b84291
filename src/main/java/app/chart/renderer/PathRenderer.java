/*
 * Draws vertical range segments grouped by each entry's type, where the type also serves as the
 * paint color. computeRange rebuilds one path per type from all entries. setRect builds a matrix
 * that swaps the axes. draw maps each path to pixels and back inside a clip to rect.
 */
package app.chart.renderer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.Log;

import app.chart.Viewport;
import app.chart.model.RangeEntry;

import java.util.HashMap;

public class PathRenderer extends ChartRenderer<RangeEntry> {
    /**
     * Keys are used as ARGB colors in draw; paths for types no longer present are reset to empty
     * but stay in the map.
     */
    public HashMap<Integer, Path> paths = new HashMap<>();
    public Paint paint;
    private float[] offsets = new float[2];

    public PathRenderer(Context context) {
        super(context);
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    private Path getOrCreatePath(int which) {
        Path p = paths.get(which);
        if (p == null) {
            p = new Path();
            paths.put(which, p);
        }
        return p;
    }

    @Override
    public void setRect(RectF rect) {
        float[] yRange = minMaxOf(viewport);

        // Both bounds being zero is taken as a sign that the y range was never set, and is only
        // logged.
        if (yRange[0] == 0 && yRange[1] == 0) {
            Log.e("chart", PathRenderer.class.toString() + "method setMinMaxValue is not called\n");
        }

        RectF bounds = viewport.getRect(yRange[0], yRange[1]);

        // Value x spans -lag to -left, matching the negated extra used for each entry.
        bounds.left = -offsets[1];
        bounds.right = -offsets[0];

        valueMatrix.reset();
        // The three point pairs rotate the axes. Moving along value x runs down the right pixel
        // edge, and moving along value y runs from the right edge to the left. For example, with
        // setOffsets(0, 10), extra 10 maps to rect.top and extra 0 to rect.bottom.
        valueMatrix.setPolyToPoly(new float[] { bounds.left, bounds.top, bounds.right, bounds.top, bounds.right, bounds.bottom }, 0, new float[] { rect.right, rect.top,
                rect.right, rect.bottom, rect.left, rect.bottom }, 0, 3);
        inverseMatrix.reset();
        valueMatrix.invert(inverseMatrix);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.clipRect(rect);

        for (int color: paths.keySet()) {
            Path p = paths.get(color);
            p.transform(valueMatrix);
            paint.setColor(color);
            paint.setStrokeWidth(viewport.scaleY);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            canvas.drawPath(p, paint);
            p.transform(inverseMatrix);
        }

        canvas.restore();
    }

    @Override
    public float[] computeRange() {
        float max = -Float.MAX_VALUE;
        float min = Float.MAX_VALUE;

        for (Path path: paths.values()) {
            path.reset();
        }

        // Every entry is scanned here, not only the visible index range.
        for (int i = 0; i < entries.size(); ++i) {
            RangeEntry e = getEntry(i);
            if (e == null) continue;
            if (Float.valueOf(e.high).isNaN() || Float.valueOf(e.low).isNaN()) {
                continue;
            }

            float y1 = viewport.negateY(e.high);
            float y2 = viewport.negateY(e.low);

            Path path = getOrCreatePath(e.type);
            // Each entry becomes a line at x = -extra from high to low; an entry with a NaN end is
            // skipped above.
            path.moveTo(-e.extra, y1);
            path.lineTo(-e.extra, y2);

            max = Math.max(max, Math.max(e.low, e.high));
            min = Math.min(min, Math.min(e.high, e.low));
        }
        return new float[] { min, max };
    }

    public float[] mapPoint(float[] point) {
        // Applies the same x negation and negateY as computeRange, so a value point lands where
        // its entry is drawn.
        return Viewport.mapPoint(valueMatrix, -point[0], viewport.negateY(point[1]));
    }

    /**
     * 设置横轴范围，映射时左边界取 -lag，右边界取 -left
     */
    public void setOffsets(float left, float lag) {
        offsets[0] = left;
        offsets[1] = lag;
    }
}
