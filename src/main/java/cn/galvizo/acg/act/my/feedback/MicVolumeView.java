/*
 * Draws the microphone bitmap revealed from the bottom up in proportion to the input level.
 * setVolumeDb maps 40 to 80 dB onto 0 to 100 percent. updateRects then crops the same fraction off
 * the top of both the source bitmap and the destination. onDraw stretches the cropped part to the
 * view's bounds. Under wrap_content the view sizes itself to the bitmap.
 */
package cn.galvizo.acg.act.my.feedback;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import cn.galvizo.emstock.R;

public class MicVolumeView extends View {
    private Bitmap bitmap;
    private Rect srcRect;
    private Rect dstRect;

    public MicVolumeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.bg_image_microphone);
        srcRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        dstRect = new Rect();
    }

    private void updateRects() {
        // The top offset is 95% of the height times (100 - percent) / 100, so even at 0% a 5%
        // strip stays visible. For example, a height of 200 at 50% gives 95*200*50/10000 = 95.
        srcRect.top = 95 * bitmap.getHeight() * (100 - volumePercent) / 10000;
        dstRect.top = 95 * getMeasuredHeight() * (100 - volumePercent) / 10000;
        dstRect.right = getMeasuredWidth();
        dstRect.bottom = getMeasuredHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawBitmap(bitmap, srcRect, dstRect, null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An AT_MOST spec is replaced by the bitmap's own size, exactly, regardless of the
        // parent's limit.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(
                    bitmap.getWidth(), MeasureSpec.EXACTLY);
        }
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                    bitmap.getHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The destination rect depends on the measured size, so it is recomputed whenever the size
        // changes.
        updateRects();
    }

    private final int MAX_DB = 80;
    private final int MIN_DB = 40;
    private final int VOLUME_STEP = 5;

    private int volumePercent = 0;

    public void setVolumeDb(int value) {
        value = value < MIN_DB ? MIN_DB : value;
        value = value > MAX_DB ? MAX_DB : value;
        // Input is clamped to 40..80 dB first. For example, 60 dB gives (60-40)*100/40 = 50%, and
        // 30 dB gives 0%.
        volumePercent = (value - MIN_DB) * 100/ (MAX_DB - MIN_DB);
        updateRects();
        // postInvalidate allows this method to be called from a thread other than the UI thread.
        this.postInvalidate();
    }
}
