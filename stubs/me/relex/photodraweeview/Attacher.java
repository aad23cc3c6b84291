// Stand-in for PhotoDraweeView (me.relex.photodraweeview): Attacher, the zoom state of a PhotoDraweeView: pinch and
// double tap scale the image, a drag moves a zoomed image, a single tap goes to the OnViewTapListener.
package me.relex.photodraweeview;

import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

public class Attacher {

    private static final float MIN_SCALE = 1f;
    private static final float MID_SCALE = 1.75f;
    private static final float MAX_SCALE = 3f;

    private final PhotoDraweeView view;
    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private long zoomDuration = 200;
    private OnViewTapListener onViewTapListener;
    private ValueAnimator animator;

    Attacher(PhotoDraweeView photoView) {
        this.view = photoView;
        scaleDetector = new ScaleGestureDetector(view.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float target = clamp(getScale() * detector.getScaleFactor());
                float factor = target / getScale();
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                fitBounds();
                return true;
            }
        });
        gestureDetector = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (onViewTapListener != null) {
                    onViewTapListener.onViewTap(view, e.getX(), e.getY());
                    return true;
                }
                return false;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float scale = getScale();
                setScale(scale < MID_SCALE ? MID_SCALE : scale < MAX_SCALE ? MAX_SCALE : MIN_SCALE, e.getX(), e.getY(), true);
                return true;
            }

            // A fling does nothing in this stub, unlike the library, where a flung zoomed image
            // keeps sliding.
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (getScale() > MIN_SCALE) {
                    matrix.postTranslate(-distanceX, -distanceY);
                    fitBounds();
                    return true;
                }
                return false;
            }
        });
    }

    Matrix getMatrix() {
        return matrix;
    }

    boolean onTouchEvent(MotionEvent event) {
        boolean handled = scaleDetector.onTouchEvent(event);
        handled |= gestureDetector.onTouchEvent(event);
        return handled;
    }

    void setOnViewTapListener(OnViewTapListener listener) {
        this.onViewTapListener = listener;
    }

    void reset() {
        matrix.reset();
        view.invalidate();
    }

    public float getScale() {
        float[] values = new float[9];
        matrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    public void setZoomTransitionDuration(long duration) {
        this.zoomDuration = duration < 0 ? 200 : duration;
    }

    public void setScale(float scale, boolean animate) {
        setScale(scale, view.getWidth() / 2f, view.getHeight() / 2f, animate);
    }

    public void setScale(float scale, final float focalX, final float focalY, boolean animate) {
        final float target = clamp(scale);
        if (animator != null) {
            animator.cancel();
        }
        if (!animate) {
            applyScale(target, focalX, focalY);
            return;
        }
        animator = ValueAnimator.ofFloat(getScale(), target);
        animator.setDuration(zoomDuration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                applyScale((Float) animation.getAnimatedValue(), focalX, focalY);
            }
        });
        animator.start();
    }

    private void applyScale(float scale, float focalX, float focalY) {
        float factor = scale / getScale();
        matrix.postScale(factor, factor, focalX, focalY);
        fitBounds();
    }

    private float clamp(float scale) {
        return Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale));
    }

    /** Keeps the zoomed image over the whole view, so no gap opens at an edge. */
    private void fitBounds() {
        float[] values = new float[9];
        matrix.getValues(values);
        float scale = values[Matrix.MSCALE_X];
        float width = view.getWidth();
        float height = view.getHeight();
        // The limits come from the view's size, not the shown image's rectangle as in the library.
        float minX = width - width * scale;
        float minY = height - height * scale;
        values[Matrix.MTRANS_X] = Math.min(0, Math.max(minX, values[Matrix.MTRANS_X]));
        values[Matrix.MTRANS_Y] = Math.min(0, Math.max(minY, values[Matrix.MTRANS_Y]));
        matrix.setValues(values);
        view.invalidate();
    }
}
