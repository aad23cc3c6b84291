/*
 * Draws range bars as one filled path per type, where types 2 and 3 are painted with colorA and
 * colorB and get white diagonal hatching on top. computeRange rebuilds the value-space paths,
 * records the indices of types 2 and 3 in hatchIndices, and returns the lowest and highest bound.
 * draw paints the paths through valueMatrix, then hatches each recorded bar in screen coordinates.
 * draw reads entries at the recorded indices, so those entries must still exist when it runs.
 */
package app.chart.renderer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import app.chart.Viewport;
import app.chart.model.RangeEntry;
import chart.util.DisplayUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StripeRenderer extends ChartRenderer<RangeEntry> {
    RectF tempRect = new RectF();
    public Paint paint;
    public HashMap<Integer, Path> paths = new HashMap<>();
    private Path hatchPath = new Path();
    private List<Integer> hatchIndices = new ArrayList<>();
    private int colorA = 0xffeb333b;
    private int colorB = 0xffe871e9;

    public StripeRenderer(Context context) {
        super(context);
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    private Path pathFor(int type) {
        // Types 2 and 3 are keyed by the current colorA and colorB, so setColorA or setColorB
        // takes effect at the next computeRange; other types are used as colors directly.
        if (Float.compare(2, type) == 0) {
            type = colorA;
        } else if (Float.compare(3, type) == 0) {
            type = colorB;
        }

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

        paint.setColor(0xffffffff);
        paint.setStrokeWidth(3);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);

        // This is the hatch line spacing in pixels, taken from DisplayUtils.dpToPx for 3.
        int s = DisplayUtils.dpToPx(context, 3);
        for (int i = 0; i < hatchIndices.size(); i++) {
            int index = hatchIndices.get(i);
            RangeEntry entry = getEntry(index);
            // The bar's low-left and high-right corners on screen bound the hatch area and the
            // clip.
            float[] minPoint = Viewport.mapPoint(valueMatrix, viewport.getBarLeft(index), viewport.negateY(entry.low));
            float[] maxPoint = Viewport.mapPoint(valueMatrix, viewport.getBarRight(index), viewport.negateY(entry.high));

            // Lines start 10 pixels before minPoint's y and step by s until they pass maxPoint's y
            // plus 10; with 100 and 130 and s 6 they fall at 90, 96, up to 138. The do-while draws
            // one line even when the start is already past the end.
            float start = minPoint[1] - 10;
            hatchPath.reset();

            do {
                hatchPath.moveTo(minPoint[0] - 1, start);
                hatchPath.lineTo(maxPoint[0] + 1, start - 2.5f);
                // move start next position
                start += s;
            } while (!(start > (maxPoint[1] + 10)));

            // save and restore keep the clip from reaching later drawing.
            canvas.save();
            canvas.clipRect(minPoint[0], minPoint[1], maxPoint[0], maxPoint[1]);
            canvas.drawPath(hatchPath, paint);
            canvas.restore();
        }
    }

    @Override
    public float[] computeRange() {
        for (Path path : paths.values()) {
            path.reset();
        }
        // The list is cleared together with the paths, so only bars in the current visible range
        // are hatched.
        hatchIndices.clear();

        float minValue = Float.MAX_VALUE;
        float maxValue = -Float.MAX_VALUE;
        for (int i = viewport.getFirstIndex(); i <= viewport.getLastIndex(); i++) {
            RangeEntry entry = getEntry(i);
            if (entry == null || Float.valueOf(entry.high).isNaN() || Float.valueOf(entry.low).isNaN()) continue;

            if (Float.compare(2, entry.type) == 0 || Float.compare(3, entry.type) == 0) {
                hatchIndices.add(i);
            }

            float rh = viewport.negateY(entry.high); // 왜 rh? 차트가 거꾸로 그려지게 하는 자체변수 뒤집음
            float rl = viewport.negateY(entry.low);

            tempRect.left = viewport.getBarLeft(i);
            tempRect.top = rl;
            tempRect.right = viewport.getBarRight(i);
            tempRect.bottom = rh;

            pathFor(entry.type).addRect(tempRect, Path.Direction.CCW);

            maxValue = Math.max(maxValue, Math.max(entry.low, entry.high));
            minValue = Math.min(minValue, Math.min(entry.high, entry.low));
        }

        return new float[] {minValue, maxValue};
    }

    public void setColorA(int colorA) {
        this.colorA = colorA;
    }

    public void setColorB(int colorB) {
        this.colorB = colorB;
    }
}
