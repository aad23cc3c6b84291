/*
 * Draws one text label in the bounds, optionally over a rounded background fill and followed by an
 * icon. The text styling lives in public fields and is applied to the shared paint on every draw,
 * so setters take effect at the next draw.
 */
package app.chart.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import chart.util.DisplayUtils;
import app.chart.view.ChartComponent;
import cn.galvizo.acg.util.FontUtils;

/**
 * 描述一个文本控件
 *
 */

public class TextLabelView extends ChartComponent {
    public int textColor = Color.BLACK;
    /**
     * Given to the paint as is, with no dp conversion.
     */
    public int textSize = 20;
    public int gravity3 = 0;
    public int drawFlags = 1048576;

    public String text = "";
    public boolean wrap = false;

    /**
     * 图标
     */
    private int iconRes = -1;
    private int iconGap = 5;
    private int iconSize = 20;
    private RectF iconBounds = new RectF();
    /** A background of 0 is none; otherwise it fills the bounds with this corner radius. */
    private int backgroundColor = 0;
    private float cornerRadius = 0;

    public TextLabelView(Context context) {
        super(context);
    }

    public void setDrawFlags(int drawFlags) {
        this.drawFlags = drawFlags;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    @Override
    protected void drawContent(Canvas canvas) {
        // Drawn first so the text lands on top of it.
        if (backgroundColor != 0) {
            paint.setColor(backgroundColor);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
        }
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        paint.setAntiAlias(true);
        // Color and style are set again on every draw because the background step uses the same
        // paint.
        paint.setStyle(Paint.Style.FILL);

        DisplayUtils.drawText(canvas, text, paint, bounds, drawFlags, wrap);

        // Only positive resource ids draw an icon, so the default -1 draws none.
        if (iconRes > 0) {
            // The icon starts iconGap past the text's measured width, counted from bounds.left,
            // and spans the full bounds height.
            float iconLeft = bounds.left + FontUtils.getTextWidth(text, paint) + iconGap;
            iconBounds.set(iconLeft, bounds.top, iconLeft + iconSize, bounds.bottom);
            DisplayUtils.drawIcon(context, canvas, iconRes, iconBounds, iconSize);
        }

    }

    public void setGravity2(int gravity2) {
        this.gravity3 = gravity2;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
    }
}
