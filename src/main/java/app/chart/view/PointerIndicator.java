/*
 * Draws a crosshair at the point held in values, where x is values[0] and y is values[1].
 * Depending on the bits in gravity2 it draws a horizontal line, a vertical line, or both. An axis
 * label box is centred vertically on y at one side edge, and a rounded bubble is centred on x
 * between bubbleTop and bubbleBottom and pushed back inside the horizontal limits. setValues pulls
 * y into axisRange, so axisRange must be filled first. All drawing shares one Paint, so each step
 * sets its own style, colour and size, and restores the stroke width it changed.
 */
package app.chart.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;

import chart.util.DisplayUtils;

/**
 * A component that draws pointer lines at a given coordinate,
 * together with an axis label and a text bubble.
 */
public class PointerIndicator extends ChartComponent {

    private RectF axisLabelRect = new RectF();
    private RectF bubbleRect = new RectF();
    private int bubbleMaxWidth;
    private int bubblePadding;

    private int axisLabelHeight;
    private int axisLabelWidth;
    private String axisText;
    private String bubbleText;
    /**
     * The vertical extent of the bubble, set from outside; drawBubble uses these as-is and only
     * computes its horizontal position.
     */
    public float bubbleTop;
    public float bubbleBottom;

    public int lineColor = Color.WHITE;
    /**
     * Passed to setStrokeWidth unchanged, so it is in pixels. The same holds for bubbleTextSize
     * and axisTextSize, unlike the dp-converted sizes set in initPaint.
     */
    public int lineWidth = 1;
    public int bubbleFillColor = Color.RED;
    public int bubbleStrokeColor = Color.RED;
    public int bubbleTextColor = Color.WHITE;
    public int bubbleTextSize = 11;
    public int axisFillColor = Color.WHITE;
    public int axisStrokeColor = Color.BLACK;
    public int axisTextColor = Color.BLACK;
    public int axisTextSize = 11;
    /**
     * Holds [min, max] and is used only to clamp values[1] in setValues.
     */
    public float[] axisRange = new float[2];
    private float[] values;
    private int strokeWidth;
    private int axisStrokeWidth;

    // bit 0x1: draw the horizontal line, bit 0x10: draw the vertical line
    private int gravity2 = 17;

    ///////////////////////////////////////////////////////////////////////////
    // public methods
    ///////////////////////////////////////////////////////////////////////////

    public PointerIndicator(Context context) {
        super(context);
        initPaint();
    }

    /**
     * These sizes are converted from dp once at construction, while axisStrokeWidth stays at 1 raw
     * pixel.
     */
    private void initPaint() {
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.STROKE);
        paint.setTextSize(DisplayUtils.dpToPx(context, 11));
        paint.setAntiAlias(true);

        bubblePadding = DisplayUtils.dpToPx(context, 16);
        bubbleMaxWidth = DisplayUtils.dpToPx(context, 60);
        strokeWidth = DisplayUtils.dpToPx(context, 1);
        axisLabelHeight = DisplayUtils.dpToPx(context, 13);
        axisLabelWidth = DisplayUtils.dpToPx(context, 40);
        axisStrokeWidth = 1;
    }

    private void drawBubble(Canvas canvas) {
        if (!TextUtils.isEmpty(bubbleText)) {
            // measureText uses the paint's current text size, which drawAxisLabel has just set to
            // axisTextSize. For example, with 50 px of text, strokeWidth 2 and 6 dp equal to 12
            // px, the width is 50 + 8 + 12 = 70.
            float bubbleWidth = paint.measureText(bubbleText) + strokeWidth * 4 + DisplayUtils.dpToPx(context, 6);
            float l = values[0] - bubbleWidth / 2;
            float r = l + bubbleWidth;
            // With width 70, x 20 gives l = -15, which is moved to 0..70. x 290 with bounds.right
            // 300 gives r 325, which becomes 230..300.
            if (l < 0) {
                l = 0;
                r = bubbleWidth;
            }
            if (r > bounds.right) {
                r = bounds.right;
                l = bounds.right - bubbleWidth;
            }
            bubbleRect.set(l, bubbleTop, r, bubbleBottom);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setColor(bubbleFillColor);
            canvas.drawRoundRect(bubbleRect, DisplayUtils.dpToPx(context, 3), DisplayUtils.dpToPx(context, 3), paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(bubbleStrokeColor);
            // The fill pass uses the paint's existing stroke width, and the outline pass uses
            // strokeWidth; the old width is restored before the text is drawn.
            float strokeWidthOrigin = paint.getStrokeWidth();
            paint.setStrokeWidth(strokeWidth);
            canvas.drawRoundRect(bubbleRect, DisplayUtils.dpToPx(context, 3), DisplayUtils.dpToPx(context, 3), paint);
            paint.setColor(bubbleTextColor);
            paint.setStrokeWidth(strokeWidthOrigin);
            paint.setTextSize(bubbleTextSize);
            DisplayUtils.drawText(canvas, bubbleText, paint, bubbleRect, 4352, false);
        }
    }

    public RectF getBubbleRect() {
        return bubbleRect;
    }

    public void setValues(float[] values) {
        // The caller's array is stored and changed in place. With axisRange {100, 400}, y 450
        // becomes 400 and y 50 becomes 100; x is left unchanged.
        this.values = values;
        if (this.values != null) {
            this.values[1] = Math.min(this.values[1], axisRange[1]);
            this.values[1] = Math.max(this.values[1], axisRange[0]);
        }
    }

    public void setAxisText(String axisText) {
        this.axisText = axisText;
    }

    public void setBubbleText(String bubbleText) {
        this.bubbleText = bubbleText;
    }

    public PointerIndicator setTypeface(Typeface typeface) {
        this.paint.setTypeface(typeface);
        return this;
    }

    ///////////////////////////////////////////////////////////////////////////
    // impl of ChartComponent
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void drawContent(Canvas canvas) {
        if (values == null) {
            return;
        }
        // This compares x with half the width, not with the centre coordinate, so the two only
        // agree when bounds.left is 0.
        boolean drawLabelAtRight = values[0] > bounds.width() / 2;
        paint.setColor(lineColor);
        float oldWidth = paint.getStrokeWidth();
        paint.setStrokeWidth(lineWidth);
        // The default gravity2 of 17 is 0x10 | 0x1, so both lines are drawn.
        if ((gravity2 & 1) > 0) {
            canvas.drawLine(bounds.left, values[1], bounds.right, values[1], paint);
        }
        if ((gravity2 & 0x10) > 0) {
            canvas.drawLine(values[0], bounds.top, values[0], bounds.bottom, paint);
        }
        paint.setStrokeWidth(oldWidth);
        drawAxisLabel(canvas, drawLabelAtRight);
        drawBubble(canvas);
    }

    public void drawAxisLabel(Canvas canvas, boolean drawLabelAtRight) {
        if (!TextUtils.isEmpty(axisText)) {
            if (drawLabelAtRight) {
                // When the pointer is in the right half, the box starts at the left edge, so it
                // does not cover the pointer. It is centred on y: y 200 with height 26 gives
                // 187..213.
                axisLabelRect.set(bounds.left, values[1] - axisLabelHeight / 2, axisLabelWidth, values[1] + axisLabelHeight / 2);
            } else {
                axisLabelRect.set(bounds.right - axisLabelWidth, values[1] - axisLabelHeight / 2, bounds.right, values[1] + axisLabelHeight / 2);
            }
            // The box is filled first and then outlined, so the outline stays visible above the
            // fill.
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(axisFillColor);
            canvas.drawRect(axisLabelRect, paint);
            paint.setStyle(Paint.Style.STROKE);
            float oldWidth = paint.getStrokeWidth();
            paint.setStrokeWidth(axisStrokeWidth);
            paint.setColor(axisStrokeColor);
            canvas.drawRect(axisLabelRect, paint);
            paint.setStrokeWidth(oldWidth);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setTextSize(axisTextSize);
            paint.setColor(axisTextColor);
            DisplayUtils.drawText(canvas, axisText, paint, axisLabelRect, 4352, true);
        }
    }

}
