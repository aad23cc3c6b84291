package cn.galvizo.video.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Touch layer over the player: taps and drags become the listener's play, controls, volume,
 * brightness and seek calls. A drag keeps the kind it starts with: mostly sideways seeks, up or
 * down on the left half sets brightness, on the right half volume.
 */
public class VideoGestureControlView extends FrameLayout {

    private static final int NONE = 0, HORIZONTAL = 1, BRIGHTNESS = 2, VOLUME = 3;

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
                if (listener != null) listener.onSingleTap(e);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (listener != null) listener.onControlsToggle(e);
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
                } else if (scrollMode == BRIGHTNESS) {
                    listener.onBrightnessScroll(e1, e2, distanceX, distanceY);
                } else {
                    listener.onVolumeScroll(e1, e2, distanceX, distanceY);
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
            if (scrollMode == HORIZONTAL) {
                listener.onProgressEnd(event);
            }
            scrollMode = NONE;
            listener.onGestureEnd(event);
        }
        return handled || super.onTouchEvent(event);
    }

    public interface VideoGestureListener {
        void onDown(MotionEvent event);

        void onSingleTap(MotionEvent event);

        void onControlsToggle(MotionEvent event);

        void onVolumeScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

        void onBrightnessScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

        void onHorizontalScroll(MotionEvent e1, MotionEvent e2, float startX, float startY);

        void onProgressEnd(MotionEvent event);

        void onGestureEnd(MotionEvent event);
    }
}
