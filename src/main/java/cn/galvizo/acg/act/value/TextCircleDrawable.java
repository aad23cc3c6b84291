/*
 * Draws a filled circle in the theme accent color with text centered on it, such as a count badge.
 * Width and height passed in are only reported as the intrinsic size. Drawing uses the actual
 * bounds instead. Alpha and color filter apply to both the circle and the text paint.
 */
package cn.galvizo.acg.act.value;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;

public class TextCircleDrawable extends Drawable {
    private Paint fillPaint;
    private Paint textPaint;
    private String text;
    private int width, height;

    public TextCircleDrawable(String text, int width, int height) {
        this.text = text;
        this.width = width;
        this.height = height;

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setDither(true);
        fillPaint.setColor(ThemeUtil.getTheme().colorAccent);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setColor(ThemeUtil.getTheme().colorTextOnAccent);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(ResUtil.getRDimensionPixelSize(2131167632));
    }

    /**
     * The value is a pixel size and replaces the default text size set in the constructor.
     */
    public void setTextSize(int text) {
        textPaint.setTextSize(text);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect object = getBounds();
        // The radius is half the bounds width, so bounds taller than they are wide leave gaps, and
        // wider bounds overflow vertically.
        canvas.drawCircle(object.centerX(), object.centerY(), object.width() / 2, fillPaint);

        // offset from the vertical center to the text baseline
        float baseY = (textPaint.getFontMetrics().bottom - textPaint.getFontMetrics().top) / 2 - textPaint.getFontMetrics().bottom;
        // Example: font top -20 and bottom 5 give (5 + 20) / 2 - 5 = 7.5, so the baseline sits 7.5
        // px below center. One more pixel is then taken off.
        float top = baseY + object.centerY();
        top -= 1;
        canvas.drawText(text, object.centerX(), top, textPaint);
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public void setAlpha(int i) {
        fillPaint.setAlpha(i);
        textPaint.setAlpha(i);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        fillPaint.setColorFilter(colorFilter);
        textPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the area outside the circle is left transparent.
        return PixelFormat.TRANSLUCENT;
    }
}
