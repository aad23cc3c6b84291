/*
 * Draws a grid of horizontal and vertical lines over the component's bounds, one line per entry in
 * each list. A list's size sets the spacing: its first line sits on one edge and its last on the
 * opposite edge, so n entries give n-1 equal gaps. Before each line is drawn, its entry restyles
 * the shared paint with its own color, stroke width and solid or dashed effect. Positions are
 * recomputed from the current bounds on every draw.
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
 * 网格线视图
 *
 */

public class GridLayer extends ChartComponent {


    /**
     * A null or empty list skips that direction when drawing.
     */
    private List<? extends GridLine> horizontalLines;
    private List<? extends GridLine> verticalLines;

    //复用对象，优化内存
    Path path = new Path();
    /**
     * 5 on, 5 off, applied only to entries whose style equals STYLE_DASH; any other style value
     * draws solid.
     */
    private final DashPathEffect dashEffect = new DashPathEffect(new float[]{5, 5, 5, 5}, 1);


    public GridLayer(Context context) {
        super(context);
        // A two-point open path draws nothing when filled, so the paint strokes it.
        paint.setStyle(Paint.Style.STROKE);
    }


    @Override
    public void drawContent(Canvas canvas) {

        if (!CollectionUtils.isEmpty(horizontalLines)) {
            int count = horizontalLines.size();
            // Row gap: a height of 200 with 5 lines gives 50, so lines fall at top, top+50, and so
            // on up to top+200.
            float height = bounds.height() / (count - 1);
            for (int i = 0; i < count; i++) {
                GridLine line = horizontalLines.get(i);
                paint.setColor(line.color);
                paint.setPathEffect(line.style == GridLine.STYLE_DASH ? dashEffect : null);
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
                GridLine line = verticalLines.get(i);
                paint.setColor(line.color);
                paint.setPathEffect(line.style == GridLine.STYLE_DASH ? dashEffect : null);
                paint.setStrokeWidth(line.width);

                // The last column uses a gap 0.2 smaller: a width of 300 with 4 lines gives a gap
                // of 100, and the last line lands at left+299.4 instead of left+300.
                float x = bounds.left + (i == count - 1 ? width - 0.2f : width) * i;
                path.reset();
                path.moveTo(x, bounds.top);
                path.lineTo(x, bounds.bottom);

                canvas.drawPath(path, paint);
            }
        }
    }

    public void setHorizontalLines(List<? extends GridLine> horizontalLines) {
        this.horizontalLines = horizontalLines;
    }

    public void setVerticalLines(List<? extends GridLine> verticalLines) {
        this.verticalLines = verticalLines;
    }

    /**
     * Fields are private but read directly by GridLayer.
     */
    public static class GridLine {
        public static final int STYLE_DASH = 2;

        private int style;
        private int color;
        private int width;

        public GridLine(int style, int color, int width) {
            this.style = style;
            this.color = color;
            this.width = width;
        }
    }

    /** A grid line given as width, color and style, the order the second K-line view writes. */
    public static class Line extends GridLine {
        public Line(int width, int color, int style) {
            super(style, color, width);
        }
    }
}
