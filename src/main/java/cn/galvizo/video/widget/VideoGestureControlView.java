package cn.galvizo.video.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch layer over the video. A single tap toggles the controls, a double tap plays or pauses;
 * a drag picks its kind from its first move: sideways seeks, up or down on the left half sets
 * the brightness, on the right half the volume.
 */
public class VideoGestureControlView extends View {

    public interface VideoGestureListener {
        void onSingleTap(MotionEvent event);

        void onControlsToggle(MotionEvent event);

        void onVolumeScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

        void onBrightnessScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

        void onHorizontalScroll(MotionEvent e1, MotionEvent e2, float startX, float startY);

        void onProgressEnd(MotionEvent event);

        void onGestureEnd(MotionEvent event);

        void onDown(MotionEvent event);
    }

    private static final int NONE = 0, HORIZONTAL = 1, VOLUME = 2, BRIGHTNESS = 3;

    private VideoGestureListener listener;
    private final GestureDetector detector;
    private int scrollMode = NONE;

    public VideoGestureControlView(Context context) {
        this(context, null);
    }

    public VideoGestureControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                scrollMode = NONE;
                if (listener != null) listener.onDown(e);
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (listener != null) listener.onControlsToggle(e);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (listener != null) listener.onSingleTap(e);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (listener == null || e1 == null) return false;
                if (scrollMode == NONE) {
                    if (Math.abs(distanceX) >= Math.abs(distanceY)) {
                        scrollMode = HORIZONTAL;
                    } else {
                        scrollMode = e1.getX() < getWidth() / 2f ? BRIGHTNESS : VOLUME;
                    }
                }
                if (scrollMode == HORIZONTAL) {
                    listener.onHorizontalScroll(e1, e2, e1.getX(), e1.getY());
                } else if (scrollMode == VOLUME) {
                    listener.onVolumeScroll(e1, e2, distanceX, distanceY);
                } else {
                    listener.onBrightnessScroll(e1, e2, distanceX, distanceY);
                }
                return true;
            }
        });
    }

    public void setVideoGestureListener(VideoGestureListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = detector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && listener != null) {
            if (scrollMode == HORIZONTAL) listener.onProgressEnd(event);
            listener.onGestureEnd(event);
            scrollMode = NONE;
        }
        return handled || super.onTouchEvent(event);
    }
}
