/*
 * Draws a bar at each visible index whose value is non-zero, every bar spanning the whole range
 * stored in the viewport for this renderer's key. computeRange rebuilds the rectangles in value
 * space under the renderer's color. draw maps them to the screen through valueMatrix, paints them,
 * and maps them back through inverseMatrix so they stay in value space.
 */
package app.chart.renderer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.HashMap;

public class BaselineBarRenderer extends ChartRenderer<Float> {
    public Paint paint;
    public HashMap<Integer, Path> paths = new HashMap<>();
    RectF tempRect = new RectF();

    public BaselineBarRenderer(Context context) {
        super(context);
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    private Path pathFor(int type) {
        Path path = paths.get(type);
        if (path == null) {
            path = new Path();
            paths.put(type, path);
        }
        return path;
    }

    @Override
    public void draw(Canvas canvas) {
        for (int type : paths.keySet()) {
            Path path = paths.get(type);
            path.transform(valueMatrix);

            paint.setColor(type);
            // FILL_AND_STROKE widens each bar by half of scaleY pixels on every side.
            paint.setStrokeWidth(viewport.scaleY);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            canvas.drawPath(path, paint);

            path.transform(inverseMatrix);
        }
    }

    @Override
    public float[] computeRange() {
        for (Path path : paths.values()) {
            path.reset();
        }

        // The stored array itself is returned, so changes made by the caller reach the viewport.
        float[] minMax = viewport.getMinMax(getKey());
        for (int i = viewport.getFirstIndex(); i <= viewport.getLastIndex(); i++) {
            Float value = getEntry(i);
            // Null, NaN and zero values leave a gap.
            if (value == null || value.isNaN() || Float.compare(value, 0) == 0) continue;

            // 가상적으로 위로 뒤집히는 특성을 가진다.
            float rh = viewport.negateY(minMax[0]);
            float rl = viewport.negateY(minMax[1]);

            tempRect.left = viewport.getBarLeft(i);
            tempRect.top = rl;
            tempRect.right = viewport.getBarRight(i);
            tempRect.bottom = rh;

            pathFor(color).addRect(tempRect, Path.Direction.CCW);
        }

        return minMax;
    }
}
