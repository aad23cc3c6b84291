/*
 * Stacks the crop frame and the zoomable image in one relative layout and relays bitmaps and crop
 * requests to the zoom view. setType builds the children and must be called before setImageBitmap,
 * setImageDrawable or getClippedBitmap, since all three call into the zoom view. It keeps the last
 * bitmap passed in, so the caller can save the full image when no crop is wanted.
 */
package cn.galvizo.acg.helper.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RelativeLayout;

import cn.galvizo.acg.R;
import cn.galvizo.acg.data.DataModule;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.Util;

public class ClipImageLayout extends RelativeLayout {
    private Context context;
    private ClipZoomImageView zoomImageView;
    private ClipImageBorderView borderView;
    private Bitmap bitmap;

    /**
     * 头像外边距
     */
    private int horizontalPadding = 0;

    public ClipImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        horizontalPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                horizontalPadding, getResources().getDisplayMetrics());

    }

    public Bitmap getClippedBitmap() {
        return zoomImageView.clip();
    }

    /**
     * Returns the uncropped bitmap given to setImageBitmap, or null if none was set.
     */
    public Bitmap getImageBitmap() {
        return bitmap;
    }

    public void setHorizontalPadding(int mHorizontalPadding) {
        this.horizontalPadding = mHorizontalPadding;
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        zoomImageView.setImageBitmap(bitmap);
    }

    public void setImageDrawable(Drawable drawable) {
        zoomImageView.setImageDrawable(drawable);
    }

    /**
     * Type 0 gets a square window whose sides equal the screen width, plus the border overlay.
     * Other types clip to the area below the status and title bars; for example, a 1080x1920
     * screen with a 60 px status bar and a 144 px title bar gives 1080x1716.
     */
    public void setType(int type) {
        LayoutParams lp = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);

        int viewWidth = DataModule.SCREEN_WIDTH;
        int viewHeight = DataModule.SCREEN_HEIGHT - Util.getStatusBarHeight() - ResUtil.getRDimensionPixelSize(R.dimen.title_bar_height);

        if (type == 0) {
            viewWidth = DataModule.SCREEN_WIDTH;
            viewHeight = viewWidth;

            borderView = new ClipImageBorderView(context);
            borderView.setBorderSize(viewWidth, viewHeight);
            addView(borderView, lp);
        }

        // The zoom view is created only once, so a later call keeps the first clip size.
        if (zoomImageView == null) {

            zoomImageView = new ClipZoomImageView(context);
            zoomImageView.setClipSize(viewWidth, viewHeight);
            addView(zoomImageView, lp);
        }
    }

}
