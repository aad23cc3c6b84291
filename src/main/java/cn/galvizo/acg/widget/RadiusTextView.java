/*
 * Draws a text view over a RoundedBorderDrawer. The constructor copies colours, stroke width and
 * corner radii from the RadiusTextView styled attributes into the helper. onSizeChanged passes
 * each new size to it, and onDraw lets it paint before the text. The two colour setters update the
 * helper and then ask for a redraw.
 */
package cn.galvizo.acg.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import cn.galvizo.emstock.R;

public class RadiusTextView extends AppCompatTextView {

    private RoundedBorderDrawer radiusHelper = new RoundedBorderDrawer();

    public RadiusTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadiusTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RadiusTextView);
        radiusHelper.setStrokeWidth(a.getDimension(5, 0f));
        radiusHelper.setFillColor(a.getColor(3, 0));
        radiusHelper.setStrokeColor(a.getColor(4, 0));
        radiusHelper.setTopLeftRadius(a.getDimensionPixelSize(6, 0));
        radiusHelper.setTopRightRadius(a.getDimensionPixelSize(7, 0));
        radiusHelper.setBottomLeftRadius(a.getDimensionPixelSize(0, 0));
        radiusHelper.setBottomRightRadius(a.getDimensionPixelSize(1, 0));
        // A positive value at index 2 replaces all four corner radii set just above with one
        // value; zero, or no value, keeps the per-corner ones.
        int radius = a.getDimensionPixelSize(2, 0);
        if (radius > 0) {
            radiusHelper.setRadii(radius, radius, radius, radius);
        }
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Painting before super.onDraw puts the helper's output underneath the text, so the text
        // stays visible on top of it.
        radiusHelper.draw(canvas);
        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        radiusHelper.onSizeChanged(w, h);
    }

    public void setSolidColor(@ColorInt int colorId) {
        radiusHelper.setFillColor(colorId);
        // postInvalidate may be called off the UI thread; without a redraw request the new colour
        // would show only on the next unrelated draw.
        postInvalidate();
    }

    public void setStrokeColor(@ColorInt int colorId) {
        radiusHelper.setStrokeColor(colorId);
        postInvalidate();
    }
}
