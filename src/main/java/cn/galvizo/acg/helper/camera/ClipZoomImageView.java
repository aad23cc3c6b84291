package cn.galvizo.acg.helper.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Image that the user pinches and drags under a centred clip window of setClipSize; the image
 * always covers the window, and clip() returns the part of it inside the window.
 */
public class ClipZoomImageView extends ImageView {

    /**
     * Zoom limit as a multiple of minScale: the image grows to at most four times the scale that
     * just covers the window.
     */
    private static final float MAX_SCALE = 4f;

    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private int clipWidth;
    private int clipHeight;
    private float minScale = 1f;
    private float lastX;
    private float lastY;
    /**
     * Finger count of the previous event. A change resets lastX and lastY, so adding or lifting a
     * finger does not make the image jump.
     */
    private int lastPointerCount;

    public ClipZoomImageView(Context context) {
        super(context);
        // MATRIX, so that setImageMatrix alone places the image.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = currentScale();
                float factor = detector.getScaleFactor();
                // Keeps the total scale between minScale and four times minScale: at scale 2 with
                // minScale 1, factors run from 0.5 to 2.
                factor = Math.max(minScale / scale, Math.min(MAX_SCALE * minScale / scale, factor));
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
    }

    /**
     * The window is centred in the view. Setting it refits the image and drops any zoom or pan.
     */
    public void setClipSize(int width, int height) {
        this.clipWidth = width;
        this.clipHeight = height;
        fitToClip();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitToClip();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitToClip();
    }

    /** Scales the image to just cover the clip window, centred in the view. */
    private void fitToClip() {
        Drawable d = getDrawable();
        // Nothing to fit before layout or without a sized drawable; a later size change or new
        // drawable calls this again.
        if (d == null || getWidth() == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        float dw = d.getIntrinsicWidth();
        float dh = d.getIntrinsicHeight();
        // The larger ratio covers both sides: a 1000×500 image under a 300×300 window gets 0.6,
        // giving 600×300.
        minScale = Math.max(clipWidth / dw, clipHeight / dh);
        matrix.reset();
        matrix.postScale(minScale, minScale);
        // Centred in the view, and so also over the centred window.
        matrix.postTranslate((getWidth() - dw * minScale) / 2, (getHeight() - dh * minScale) / 2);
        setImageMatrix(matrix);
    }

    private float currentScale() {
        float[] values = new float[9];
        matrix.getValues(values);
        // The scale is always uniform, so the x scale stands for both axes.
        return values[Matrix.MSCALE_X];
    }

    private RectF clipRect() {
        float left = (getWidth() - clipWidth) / 2f;
        float top = (getHeight() - clipHeight) / 2f;
        return new RectF(left, top, left + clipWidth, top + clipHeight);
    }

    /** Keeps the image over the whole clip window. */
    private void applyMatrix() {
        Drawable d = getDrawable();
        if (d != null) {
            RectF image = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            matrix.mapRect(image);
            RectF clip = clipRect();
            // Pulls back whichever edge has moved inside the window. Since the scale never drops
            // below minScale, at most one edge per axis can be inside.
            float dx = image.left > clip.left ? clip.left - image.left : (image.right < clip.right ? clip.right - image.right : 0);
            float dy = image.top > clip.top ? clip.top - image.top : (image.bottom < clip.bottom ? clip.bottom - image.bottom : 0);
            matrix.postTranslate(dx, dy);
        }
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        float x = 0;
        float y = 0;
        int count = event.getPointerCount();
        for (int i = 0; i < count; i++) {
            x += event.getX(i);
            y += event.getY(i);
        }
        // Dragging follows the mean of the pointers, so a two-finger move pans as well.
        x /= count;
        y /= count;
        if (count != lastPointerCount) {
            lastX = x;
            lastY = y;
            lastPointerCount = count;
        }
        // No panning while a pinch is in progress; the scale focus moves the image then.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !scaleDetector.isInProgress()) {
            matrix.postTranslate(x - lastX, y - lastY);
            applyMatrix();
        }
        lastX = x;
        lastY = y;
        if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            // Reset so the first event of the next gesture re-bases the last point.
            lastPointerCount = 0;
        }
        return true;
    }

    /** The image inside the clip window, at the view's pixel size. */
    public Bitmap clip() {
        // Draws the whole view and then crops the window out of it.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        RectF clip = clipRect();
        // Bounds are kept inside the view: a window larger than the view is cut to the view.
        return Bitmap.createBitmap(bitmap, (int) Math.max(0, clip.left), (int) Math.max(0, clip.top),
                Math.min(clipWidth, getWidth()), Math.min(clipHeight, getHeight()));
    }
}
