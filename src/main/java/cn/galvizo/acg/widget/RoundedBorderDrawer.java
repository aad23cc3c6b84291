/*
 * Draws a rectangle with separate corner radii onto a canvas, as a fill plus an optional border.
 * onSizeChanged builds the path from the current radii and stroke width, and draw reuses it. So
 * onSizeChanged must run before the first draw, and again after any radius or stroke-width change.
 * Setters return this for chaining.
 */
package cn.galvizo.acg.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.ColorInt;

public class RoundedBorderDrawer {
    private float topLeftRadius = 0f, topRightRadius = 0f, bottomLeftRadius = 0f, bottomRightRadius = 0f;
    private Paint strokePaint;
    private Paint fillPaint;
    private Path fillPath, strokePath;

    /**
     * Both paints start transparent and the stroke width stays at Paint's default of 0. Nothing
     * visible is drawn until colours, and a width for the border, are set.
     */
    public RoundedBorderDrawer() {
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(Color.TRANSPARENT);
        strokePaint.setStyle(Paint.Style.STROKE);

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(Color.TRANSPARENT);
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    /**
     * Traces clockwise from the top edge. Each corner is a quarter arc of an oval 2r across,
     * starting at -90, 0, 90 and 180 degrees. A radius of 0 collapses that arc to a point, giving
     * a square corner.
     */
    private Path createRoundRectPath(float left, float top, float right, float bottom) {
        Path path = new Path();
        path.moveTo(left + topLeftRadius, top);
        path.lineTo(right - topRightRadius, top);
        path.arcTo(new RectF(right - topRightRadius * 2, top, right, top + 2 * topRightRadius), -90f, 90f);
        path.lineTo(right, bottom - bottomRightRadius);
        path.arcTo(new RectF(right - bottomRightRadius * 2, bottom - bottomRightRadius * 2, right, bottom), 0f, 90f);
        path.lineTo(bottomLeftRadius, bottom);
        path.arcTo(new RectF(left, bottom - bottomLeftRadius * 2, left + bottomLeftRadius * 2, bottom), 90f, 90f);
        path.lineTo(left, topLeftRadius);
        path.arcTo(new RectF(left, top, left + topLeftRadius * 2, top + topLeftRadius * 2), 180f, 90f);
        path.close();

        return path;
    }

    public void draw(Canvas canvas) {
        canvas.drawPath(fillPath, fillPaint);

        // Skipped at width 0, where Paint would otherwise draw a one-pixel hairline.
        if (strokePaint.getStrokeWidth() > 0) {
            canvas.drawPath(strokePath, strokePaint);
        }
    }

    public void onSizeChanged(int width, int height) {
        strokePath = new Path();
        // Insets the path by half the stroke width so the whole border stays inside the bounds.
        // Example: width 100 with stroke 4 puts the path at 2 and 98.
        float offset = strokePaint.getStrokeWidth() / 2;
        strokePath = createRoundRectPath(offset, offset, width - offset, height - offset);

        // The fill uses an identical copy, so it lies under the centre of the border line.
        fillPath = new Path(strokePath);
    }

    public RoundedBorderDrawer setBottomLeftRadius(float radius) {
        this.bottomLeftRadius = radius;
        return this;
    }

    public RoundedBorderDrawer setBottomRightRadius(float radius) {
        this.bottomRightRadius = radius;
        return this;
    }

    public RoundedBorderDrawer setRadii(float tl, float tr, float bl, float br) {
        this.topLeftRadius = tl;
        this.topRightRadius = tr;
        this.bottomLeftRadius = bl;
        this.bottomRightRadius = br;
        return this;
    }

    public RoundedBorderDrawer setFillColor(@ColorInt int color) {
        fillPaint.setColor(color);
        return this;
    }

    public RoundedBorderDrawer setStrokeColor(@ColorInt int color) {
        strokePaint.setColor(color);
        return this;
    }

    public RoundedBorderDrawer setStrokeWidth(float strokeWidth) {
        strokePaint.setStrokeWidth(strokeWidth);
        return this;
    }

    public RoundedBorderDrawer setTopLeftRadius(float radius) {
        this.topLeftRadius = radius;
        return this;
    }

    public RoundedBorderDrawer setTopRightRadius(float radius) {
        this.topRightRadius = radius;
        return this;
    }

}
