/*
 * Draws horizontal and vertical grid lines across the bounds from two lists of line entries, and
 * tolerates null entries inside those lists. Spacing comes from list size, so n entries give n-1
 * equal gaps from edge to edge, with the last column exactly on the right edge. Each non-null
 * entry sets the shared paint's color, stroke width and dash effect, and one Path is reset and
 * reused for every line.
 */
package app.chart.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import app.chart.view.ChartComponent;
import cn.galvizo.acg.util.CollectionUtils;

import java.util.List;

/**
 * 网格视图
 */
public class NullSafeGridView extends ChartComponent {

    /**
     * Either list may be null or empty, which skips that direction; single entries may be null
     * too.
     */
    private List<SafeGridLine> horizontalLines;
    private List<SafeGridLine> verticalLines;

    //复用对象，优化内存
    private Path path = new Path();
    private final DashPathEffect dashEffect = new DashPathEffect(new float[]{5, 5, 5, 5}, 1);


    public NullSafeGridView(Context context) {
        super(context);

        // Strokes, because a two-point path has no area to fill.
        paint.setStyle(Paint.Style.STROKE);

    }

    @Override
    protected void drawContent(Canvas canvas) {

        if (!CollectionUtils.isEmpty(horizontalLines)) {
            int count = horizontalLines.size();
            float height = bounds.height() / (count - 1);
            for (int i = 0; i < count; i++) {
                SafeGridLine line = horizontalLines.get(i);
                // A null entry draws nothing but keeps its slot: three entries with a null middle
                // still give two gaps and draw only the top and bottom lines.
                if (line == null) continue;
                paint.setColor(line.color);
                paint.setPathEffect(line.style == SafeGridLine.STYLE_DASH ? dashEffect : null);
                paint.setStrokeWidth(line.width);

                float y = bounds.top + i * height;
                path.reset();
                path.moveTo(bounds.left, y);
                path.lineTo(bounds.right, y);

                canvas.drawPath(path, paint);
            }
        }

        if (!CollectionUtils.isEmpty(verticalLines)) {
            int count = verticalLines.size();
            float width = bounds.width() / (count - 1);
            for (int i = 0; i < count; i++) {
                SafeGridLine line = verticalLines.get(i);
                if (line == null) continue;
                paint.setColor(line.color);
                paint.setPathEffect(line.style == SafeGridLine.STYLE_DASH ? dashEffect : null);
                paint.setStrokeWidth(line.width);

                // Plain i*width places the last of count lines exactly at bounds.right.
                float x = bounds.left + i * width;
                path.reset();
                path.moveTo(x, bounds.top);
                path.lineTo(x, bounds.bottom);

                canvas.drawPath(path, paint);
            }
        }
    }

    public void setHorizontalLines(List<SafeGridLine> horizontalLines) {
        this.horizontalLines = horizontalLines;
    }

    public void setVerticalLines(List<SafeGridLine> verticalLines) {
        this.verticalLines = verticalLines;
    }

    public static class SafeGridLine {
        public static final int STYLE_DASH = 2;

        /**
         * Public and read on every draw, so changes take effect at the next draw.
         */
        public int style;
        public int color;
        public int width;

        public SafeGridLine(int style, int color, int width) {
            this.style = style;
            this.color = color;
            this.width = width;
        }
    }

}
