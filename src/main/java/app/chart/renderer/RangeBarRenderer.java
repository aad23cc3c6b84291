/*
 * Draws each visible RangeEntry as a filled bar from low to high, one path per type with the type
 * as paint color. computeRange rebuilds the paths in value space and returns the lowest and
 * highest bound among the kept entries. draw maps each path to the screen through valueMatrix and
 * back through inverseMatrix.
 */
package app.chart.renderer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import app.chart.model.RangeEntry;

import java.util.HashMap;

public class RangeBarRenderer extends ChartRenderer<RangeEntry> {
    RectF tempRect = new RectF();
    public Paint paint;
    public HashMap<Integer, Path> paths = new HashMap<>();

    public RangeBarRenderer(Context context) {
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

        float minValue = Float.MAX_VALUE;
        float maxValue = -Float.MAX_VALUE;

        for (int i = viewport.getFirstIndex(); i <= viewport.getLastIndex(); i++) {
            RangeEntry entry = getEntry(i);
            // An entry is skipped when it is null, when a bound is NaN, or when it is hidden with
            // equal bounds; a hidden entry with distinct bounds still draws.
            if (entry == null || Float.valueOf(entry.high).isNaN() || Float.valueOf(entry.low).isNaN()
                    || !entry.visible && entry.low == entry.high) continue;

            float rh = viewport.negateY(entry.high); // 왜 rh? 차트가 거꾸로 그려지게 하는 자체변수 뒤집음
            float rl = viewport.negateY(entry.low);

            tempRect.left = viewport.getBarLeft(i);
            tempRect.top = rl;
            tempRect.right = viewport.getBarRight(i);
            tempRect.bottom = rh;

            // Rectangles of one type share a path and are drawn in one call.
            pathFor(entry.type).addRect(tempRect, Path.Direction.CCW);

            // Bounds may come in either order: (12, 7) and (5, 9) give {5, 12}; with nothing kept,
            // the sentinels MAX and -MAX are returned.
            maxValue = Math.max(maxValue, Math.max(entry.high, entry.low));
            minValue = Math.min(minValue, Math.min(entry.low, entry.high));
        }

        return new float[] {minValue, maxValue};
    }
}
