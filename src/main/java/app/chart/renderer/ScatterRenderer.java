/*
 * Draws a stroked circle for each visible DataEntry, centered in its slot at its value and grouped
 * by type, which is also the stroke color. Unlike the bar renderers it rebuilds its paths in
 * screen coordinates on each draw, so computeRange only reports the lowest and highest non-NaN
 * value.
 */
package app.chart.renderer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import app.chart.Viewport;
import app.chart.model.DataEntry;

import java.util.HashMap;
import java.util.Map;

public class ScatterRenderer extends ChartRenderer<DataEntry> {
    private Map<Integer, Path> paths = new HashMap<>();
    private Paint paint = new Paint();

    public ScatterRenderer(Context context) {
        super(context);
    }

    private Path pathFor(int type) {
        Path path = paths.get(type);
        if(path == null) {
            path = new Path();
            paths.put(type, path);
        }
        return path;
    }

    @Override
    public void draw(Canvas canvas) {
        // Red is replaced per path below; only the stroke style and width persist.
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);

        for (Path path : paths.values()) {
            path.reset();
        }

        for (int i = viewport.getFirstIndex(); i <= viewport.getLastIndex(); i++) {
            // Every index up to getLastIndex must be present and non-null, since entries.get is
            // called directly.
            DataEntry entry = entries.get(i);

            float left = viewport.getBarLeft(i);
            float right = viewport.getBarRight(i);
            float[] point = Viewport.mapPoint(valueMatrix, (left + right) / 2f, viewport.negateY(entry.value));
            // The radius is added after mapping, in pixels: half the bar width times zoom, so
            // scaleX 10, barGap 4 and zoom 2 give 6.
            pathFor(entry.type).addCircle(point[0], point[1] , (right - left) / 2f * viewport.getZoom(), Path.Direction.CCW);
        }

        for (int color : paths.keySet()) {
            paint.setColor(color);
            canvas.drawPath(paths.get(color), paint);
        }
    }

    @Override
    public float[] computeRange() {
        float minValue = Float.MAX_VALUE;
        float maxValue = -Float.MAX_VALUE;

        for (int i = viewport.getFirstIndex(); i <= viewport.getLastIndex(); i++) {
            DataEntry entry = getEntry(i);
            if (entry == null || Float.valueOf(entry.value).isNaN()) continue;

            maxValue = Math.max(maxValue, entry.value);
            minValue = Math.min(minValue, entry.value);
        }

        return new float[] {minValue, maxValue};
    }
}
