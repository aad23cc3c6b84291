/*
 * Fills rectangles over runs of bars whose entries mark an active range, all in a single color.
 * computeRange scans the visible indexes. It opens a run where high is 1 and closes it where high
 * is 0 or at the last visible index. draw fills the resulting value-space path.
 */
package app.chart.renderer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import kotlin.ranges.RangesKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 区间Renderer
 */
public final class RangeRenderer extends ChartRenderer<RangeValue> {

    @NotNull
    private Path path;
    @NotNull
    private Paint paint;

    public RangeRenderer(@NotNull Context context) {
        super(context);
        this.path = new Path();
        this.paint = new Paint();
    }

    @Override
    public void draw(@Nullable Canvas canvas) {
        path.transform(valueMatrix);
        paint.setShader(null);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(color);
        canvas.drawPath(path, paint);
        path.transform(inverseMatrix);
    }

    @Override
    @NotNull
    public float[] computeRange() {
        float[] yRange = new float[]{Float.MAX_VALUE, -Float.MAX_VALUE};
        path.reset();

        int firstIndex = viewport.getFirstIndex();
        int lastIndex = viewport.getLastIndex();
        if (firstIndex <= lastIndex) {
            // 当前区间的起始下标，-1 表示不在区间内
            int startFlag = -1;

            while (true) {
                int next = firstIndex + 1;
                RangeValue rangeValue = getEntry(firstIndex);
                if (rangeValue != null) {
                    // A run starts at the first high of exactly 1.0 while no run is open; further
                    // 1.0 values inside a run are ignored.
                    if (rangeValue.getHigh() == 1.0F && startFlag == -1) {
                        startFlag = firstIndex;
                    }
                    // At the last visible index the right edge is the next bar's left, so the last
                    // bar is included. A run closed by a 0 entry ends at that entry's left edge.
                    // For example, highs 0, 1, 1, 0 at indexes 5 to 8 give a rectangle from bar
                    // 6's left to bar 8's left.
                    if ((rangeValue.getHigh() == 0.0F || firstIndex == viewport.getLastIndex()) && startFlag != -1) {
                        RangeValue startValue = getEntry(startFlag);
                        // The rectangle's height comes only from the run's starting entry.
                        path.addRect(viewport.getBarLeft(startFlag), viewport.negateY(startValue.getHigh()),
                                viewport.getBarLeft(firstIndex == viewport.getLastIndex() ? next : firstIndex),
                                viewport.negateY(startValue.getLow()), Path.Direction.CCW);
                        startFlag = -1;
                    }
                    // color is overwritten by each non-null entry, so the whole path is drawn in
                    // the color of the last non-null visible entry.
                    color = rangeValue.getColor();
                    yRange[0] = RangesKt.coerceAtMost(yRange[0], rangeValue.getLow());
                    yRange[1] = RangesKt.coerceAtLeast(yRange[1], rangeValue.getHigh());
                }
                if (firstIndex == lastIndex) {
                    break;
                }
                firstIndex = next;
            }
        }
        // With no non-null entry the range stays {Float.MAX_VALUE, -Float.MAX_VALUE}.
        return yRange;
    }
}
