/*
 * Draws a crop-frame overlay. A centred window of the size passed to setBorderSize is left clear
 * and outlined in white one dp wide, while the area around it is dimmed with translucent black.
 * ClipImageLayout sets the size and stacks this view with the zoomable image; the view itself
 * handles no touches.
 */
package cn.galvizo.acg.helper.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import cn.galvizo.sky.libs.log.Logger;

public class ClipImageBorderView extends View {

    private Paint paint;

    /**
     * Starts at 1 pixel; the constructor replaces it with 1dp converted to pixels, for example 3
     * on a density-3 screen.
     */
    private int strokeWidth = 1;

    private int width;
    private int height;

    public ClipImageBorderView(Context context, AttributeSet attrs,
                               int defStyle) {
        super(context, attrs, defStyle);

        strokeWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                1, getResources().getDisplayMetrics());
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    public ClipImageBorderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClipImageBorderView(Context context) {
        this(context, null);
    }

    /**
     * This does not invalidate the view, so a size set after the view has been drawn shows only on
     * the next redraw; with the default 0x0, each side padding is half the view size and the
     * dimmed rectangles cover everything.
     */
    public void setBorderSize(int w, int h) {
        width = w;
        height = h;
        Logger.log("********************image Clip Image border width:" + width + ",height:" + height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The padding centres the window; for example, a 1080x1800 view with a 1080x1080 border
        // gives 0 horizontal and 360 vertical padding.
        int mHorizontalPadding = (getWidth() - width) / 2;
        int mVerticalPadding = (getHeight() - height) / 2;
        Logger.log("***************image width:" + getWidth() + ",height:" + getHeight());
        Logger.log("***************image mHorizontalPadding:" + mHorizontalPadding + ",mVerticalPadding:" + mVerticalPadding);
        // An alpha of 0xaa makes the black about two-thirds opaque, so the image stays visible
        // under the dimmed area.
        paint.setColor(0xaa000000);
        paint.setStyle(Style.FILL);
        //左边

        canvas.drawRect(0, 0, mHorizontalPadding, getHeight(), paint);
        //右边

        canvas.drawRect(getWidth() - mHorizontalPadding, 0, getWidth(), getHeight(), paint);
        //上边
        canvas.drawRect(mHorizontalPadding, 0, getWidth() - mHorizontalPadding, mVerticalPadding, paint);
        //下边
        canvas.drawRect(mHorizontalPadding, getHeight() - mVerticalPadding, getWidth()
                - mHorizontalPadding, getHeight(), paint);

        // The outline is drawn after the four fills so that it sits on top of their inner edges.
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Style.STROKE);
        canvas.drawRect(mHorizontalPadding, mVerticalPadding, getWidth()
                        - mHorizontalPadding, getHeight() - mVerticalPadding
                , paint);
    }

}
