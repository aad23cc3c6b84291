package chart.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Sizes and drawing of the charts: dp to pixels, text placed in a box by alignment flags, and
 * drawables drawn into a box.
 * <p>
 * Alignment flags: horizontal 0x100000 left, 0x1000 center, 0x10000 right (left when none);
 * vertical 0x1 text top on the box top, 0x10 text bottom on the box bottom, 0x100 center (center
 * when none). A box may have no height: then it is the line the text is placed against.
 */
public final class DisplayUtils {

    public static final int LEFT = 0x100000;
    public static final int H_CENTER = 0x1000;
    public static final int RIGHT = 0x10000;
    public static final int TOP = 0x1;
    public static final int BOTTOM = 0x10;
    public static final int V_CENTER = 0x100;

    private DisplayUtils() {
    }

    /**
     * dp times the screen density, rounded to the nearest pixel: 10 dp at density 2.75 is 27.5,
     * which gives 28.
     */
    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Same result as dpToPx, as are the next three.
     */
    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dipToPx(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dip2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dp(Context context, float dp) {
        return dpToPx(context, dp);
    }

    /**
     * Draws one line of text in the box by the flags. With keepInside, a text wider than the
     * room beside its anchor is moved back into the box's left and right edges.
     */
    public static void drawText(Canvas canvas, String text, Paint paint, RectF box, int flags, boolean keepInside) {
        if (text == null || canvas == null || paint == null || box == null) {
            return;
        }
        float width = paint.measureText(text);
        Paint.FontMetrics fm = paint.getFontMetrics();
        float x;
        // H_CENTER wins over RIGHT, and RIGHT over left; LEFT is the fallback and is never tested.
        if ((flags & H_CENTER) != 0) {
            x = box.centerX() - width / 2;
        } else if ((flags & RIGHT) != 0) {
            x = box.right - width;
        } else {
            x = box.left;
        }
        if (keepInside) {
            // Clamps x to the box: with left 0, right 100 and width 30, x 90 becomes 70. Text
            // wider than the box starts at the left edge.
            x = Math.max(box.left, Math.min(x, box.right - width));
        }
        float baseline;
        // TOP wins over BOTTOM; with neither, the text is centred.
        if ((flags & TOP) != 0) {
            // ascent is negative, so subtracting it puts the top of the glyphs on box.top.
            baseline = box.top - fm.ascent;
        } else if ((flags & BOTTOM) != 0) {
            baseline = box.bottom - fm.descent;
        } else {
            // Puts the middle of ascent and descent on the centre line: with ascent -30 and
            // descent 8, the baseline is centerY + 11.
            baseline = box.centerY() - (fm.ascent + fm.descent) / 2;
        }
        // x is always the left edge, so LEFT alignment is forced for the draw. The caller's
        // alignment is then restored on the shared paint.
        Paint.Align align = paint.getTextAlign();
        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(text, x, baseline, paint);
        paint.setTextAlign(align);
    }

    public static void drawTextInRect(Canvas canvas, String text, Paint paint, RectF box, int flags, boolean keepInside) {
        drawText(canvas, text, paint, box, flags, keepInside);
    }

    /** Draws the drawable at width x height, centered in the box. */
    public static void drawIcon(Context context, Canvas canvas, int resId, RectF box, float width, float height) {
        Drawable d = drawable(context, resId);
        if (d == null || canvas == null || box == null) {
            return;
        }
        // The drawable keeps its given size even when that is larger than the box, so it can spill
        // past the box.
        float left = box.centerX() - width / 2;
        float top = box.centerY() - height / 2;
        d.setBounds(Math.round(left), Math.round(top), Math.round(left + width), Math.round(top + height));
        d.draw(canvas);
    }

    /** A square icon of the given size. */
    public static void drawIcon(Context context, Canvas canvas, int resId, RectF box, float size) {
        drawIcon(context, canvas, resId, box, size, size);
    }

    public static void drawDrawable(Context context, Canvas canvas, int resId, RectF box, float width, float height) {
        drawIcon(context, canvas, resId, box, width, height);
    }

    /**
     * Like drawIcon; a value that names no drawable is taken as a color and drawn as a dot of
     * that size.
     */
    public static void drawImage(Context context, Canvas canvas, int resOrColor, RectF box, float width, float height) {
        // Only a value that names no drawable, including 0, falls through to the dot. A color
        // value that happens to be a valid resource id is drawn as that drawable.
        if (drawable(context, resOrColor) != null) {
            drawIcon(context, canvas, resOrColor, box, width, height);
            return;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(resOrColor);
        canvas.drawOval(new RectF(box.centerX() - width / 2, box.centerY() - height / 2,
                box.centerX() + width / 2, box.centerY() + height / 2), paint);
    }

    /**
     * Like drawIcon: the drawable, width by height, centred in the box (the marker and min/max label callers pass their
     * box's own size, or the arrow's).
     */
    public static void drawBackground(Context context, Canvas canvas, int resId, RectF box, float width, float height) {
        drawIcon(context, canvas, resId, box, width, height);
    }

    private static Drawable drawable(Context context, int resId) {
        // 0 is never a valid resource id.
        if (context == null || resId == 0) {
            return null;
        }
        try {
            return ContextCompat.getDrawable(context, resId);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }
}
