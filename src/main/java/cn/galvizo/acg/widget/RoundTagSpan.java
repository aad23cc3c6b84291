/*
 * Draws a span's text inside a rounded-rectangle tag, outlined or filled, with the text 5 px
 * smaller than the surrounding text. getSize measures the tag and stores its width in a field that
 * draw then uses, so draw relies on getSize having run first for the same text.
 */
package cn.galvizo.acg.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.LineHeightSpan;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

import chart.util.DisplayUtils;

public class RoundTagSpan extends ReplacementSpan implements LineHeightSpan {
    private int padding = 5;
    private int width;
    private int textColor;
    private int color;
    private int radius;
    private boolean filled;
    /**
     * A working copy of the incoming paint, so the caller's paint is never changed.
     */
    Paint paint = new Paint();

    public RoundTagSpan(int color, boolean filled, int textColor, int radius, int padding) {
        this.color = color;
        this.textColor = textColor;
        this.radius = radius;
        this.filled = filled;
        this.padding = padding;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        this.paint.set(paint);
        this.paint.setColor(color);
        this.paint.setStyle(filled ? Paint.Style.FILL_AND_STROKE : Paint.Style.STROKE);
        this.paint.setStrokeWidth(1.5f);
        this.paint.setAntiAlias(true);

        float radiusOffset = paint.getStrokeWidth();

        RectF roundRect = new RectF(
                x + radiusOffset + radius / 2,
                top + radiusOffset + radius / 2,
                x + width - radiusOffset - radius / 2,
                bottom - radiusOffset - radius / 2
        );
        roundRect.inset(1.0f, 1.0f);

        canvas.drawRoundRect(roundRect, radius, radius, this.paint);

        this.paint.setTextSize(paint.getTextSize() - 5);
        this.paint.setColor(textColor);
        this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.paint.setStrokeWidth(0f);
        // 4352: alignment flags for the text inside the rect
        DisplayUtils.drawText(canvas, text.subSequence(start, end).toString(), this.paint, roundRect, 4352, false);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        this.paint.set(paint);
        this.paint.setTextSize(paint.getTextSize() - 5);
        width = (int) (this.paint.measureText(text, start, end) + radius * 2 + padding * 2);
        return width + 10;
    }

    @Override
    public void chooseHeight(CharSequence text, int start, int end, int spanstartv, int lineHeight, Paint.FontMetricsInt fm) {
    }
}
