/*
 * Draws each visible RangeEntry as a vertical line through its slot's center from low to high, one
 * path per type with the type as stroke color. computeRange rebuilds the value-space paths and
 * returns the lowest and highest bound of the kept entries. draw strokes them through valueMatrix
 * with viewport.scaleY as the pixel width and maps them back.
 */
package app.chart.renderer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import app.chart.model.RangeEntry;

import java.util.HashMap;

public class VerticalLineRenderer extends ChartRenderer<RangeEntry> {
    RectF tempRect = new RectF();
    public Paint paint;
    public HashMap<Integer, Path> paths = new HashMap<>();

    public VerticalLineRenderer(Context context) {
        super(context);
        // Anti-aliasing is left off here, unlike the bar renderers.
        paint = new Paint();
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
            paint.setStrokeWidth(viewport.scaleY);
            paint.setColor(type);
            paint.setStyle(Paint.Style.STROKE);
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
            // Null entries and NaN bounds are left out of both the lines and the range; with none
            // left, the result is MAX and -MAX.
            if (entry == null || Float.valueOf(entry.high).isNaN() || Float.valueOf(entry.low).isNaN()) continue;

            float rh = viewport.negateY(entry.high); // 왜 rh? 차트가 거꾸로 그려지게 하는 자체변수 뒤집음
            float rl = viewport.negateY(entry.low);

            // Index 3 with scaleX 10 gives 35.
            float centerX = viewport.getCenterX(i);

            Path path = pathFor(entry.type);
            path.moveTo(centerX, rl);
            path.lineTo(centerX, rh);

            maxValue = Math.max(maxValue, Math.max(entry.low, entry.high));
            minValue = Math.min(minValue, Math.min(entry.high, entry.low));
        }

        return new float[] {minValue, maxValue};
    }

    /**
     * Empties the paths so nothing is drawn until the next computeRange.
     */
    @Override
    public void reset() {
        super.reset();
        for (Path path : paths.values()) {
            path.reset();
        }
    }
}
