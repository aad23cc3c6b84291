/*
 * Draws an emoji image as a text span that takes up a square of the given size. getSize fixes the
 * advance width and records the vertical centre of the line's ascent and descent. getDrawable
 * loads the image once, from a resource id or an asset path, and scales it to the span height
 * while keeping its aspect ratio. It then centres the image horizontally and around that recorded
 * centre. draw places the bounds relative to the baseline.
 */
package cn.galvizo.acg.act.kankan;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class KankanEmojiSpan extends DynamicDrawableSpan {

    private Context context;
    private Drawable drawable;
    private String assetPath;
    private int drawableResId;

    /**
     * Drawn height and width; they start at size and are recomputed from the image's aspect ratio
     * once it loads.
     */
    private int height, width;

    /**
     * Vertical centre relative to the baseline, updated by each getSize call that receives font
     * metrics.
     */
    private int verticalCenter;
    private int size;

    public KankanEmojiSpan(Context context, String assetPath, int size) {
        super(ALIGN_BASELINE);
        this.context = context;
        this.assetPath = assetPath;
        this.size = size;
        height = size;
        width = size;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();
        // Bounds are relative to the baseline at (x, y), so the negative verticalCenter lifts the
        // image above it.
        canvas.translate(x, y);

        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public Drawable getDrawable() {
        // The drawable is created once and cached; later calls only reset its bounds.
        if (drawable == null) {
            try {
                if (drawableResId > 0) {
                    drawable = context.getResources().getDrawable(drawableResId);
                } else if (!TextUtils.isEmpty(assetPath)) {
                    drawable = Drawable.createFromStream(context.getAssets().open(assetPath), null);
                }
                height = size;
                // Keeps the aspect ratio at the fixed height, e.g. size 48 with a 64x32 image
                // gives a width of 96.
                width = height * drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight();
            } catch (Exception e) {
            }
        }
        // Centres the image in the size-wide box, e.g. size 48 and width 96 give left -24 and
        // right 72; a height of 48 with verticalCenter -15 spans -39 to 9.
        drawable.setBounds((size - width) / 2, verticalCenter - height / 2, (size + width) / 2, verticalCenter + height / 2);
        return drawable;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        if (fm != null) {
            // With zero-height metrics, e.g. a line holding only this span, the line is made
            // exactly size tall above the baseline.
            if (fm.bottom - fm.top == 0) {
                fm.ascent = -size;
                fm.descent = 0;
                fm.top = fm.ascent;
                fm.bottom = 0;
            }

            // Midpoint of ascent and descent, e.g. ascent -40 and descent 10 give -15.
            verticalCenter = (fm.ascent + fm.descent) / 2;
        }
        return size;
    }
}
