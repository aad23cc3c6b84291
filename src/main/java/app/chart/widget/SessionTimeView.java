/*
 * Draws a row of time labels along the horizontal axis by splitting the bounds into equal slots,
 * one per label. The slot width is recomputed whenever the labels or the bounds change. Each label
 * is drawn inside its slot through DisplayUtils, with a flag value that alternates between even
 * and odd indexes.
 */
package app.chart.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import chart.util.DisplayUtils;
import app.chart.view.ChartComponent;

/**
 * @function 横轴 时间刻度
 */
public class SessionTimeView extends ChartComponent {

    private int textColor = Color.WHITE;

    /**
     * Stays 0 until setLabels or applyBounds runs, so earlier draws put every label at
     * bounds.left.
     */
    private float itemWidth;

    private String[] labels = new String[]{"9:30", "11:30 ", " 13:00", "15:00"};
    private int labelCount = 4;

    private final RectF bounds5 = new RectF();

    public SessionTimeView(Context context) {
        super(context);
        paint.setAntiAlias(true);
        paint.setColor(textColor);
        applyTextSize(paint, 12);
    }

    public void applyTextSize(Paint paint, float textSize) {
        paint.setTextSize(DisplayUtils.dpToPx(context, textSize));
    }

    public void setLabels(String[] labels) {
        this.labels = labels;
        this.labelCount = labels.length;
        // Uses the bounds held now, and applyBounds recomputes it later. A width of 400 with 4
        // labels gives 100 per slot.
        this.itemWidth = this.bounds.width() / this.labelCount;
    }

    @Override
    public void drawContent(Canvas canvas) {
        for (int i = 0; i < labelCount; i++) {
            bounds5.left = bounds.left + i * itemWidth;
            bounds5.top = bounds.top;
            bounds5.right = bounds5.left + itemWidth;
            bounds5.bottom = bounds.bottom;

            // Even indexes pass one drawText flag value and odd indexes another.
            DisplayUtils.drawText(canvas, labels[i], paint, bounds5, i % 2 == 0 ? 1048576 : 65536, true);
        }
    }

    @Override
    public void applyBounds(RectF bounds) {
        super.applyBounds(bounds);
        itemWidth = bounds.width() / labelCount;
    }

    public SessionTimeView setTextColor(int color) {
        this.textColor = color;
        paint.setColor(textColor);

        return this;
    }

    public void setTextSizeDp(float i) {
        paint.setTextSize(DisplayUtils.dpToPx(context, i));
    }
}
