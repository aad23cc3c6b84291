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
    private boolean scrollEnabled = true;

    public VideoGestureControlView(Context context) {
        this(context, null);
    }

    public VideoGestureControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Every new touch clears the mode, so each drag picks its kind afresh.
                scrollMode = NONE;
                if (listener != null) listener.onDown(e);
                // Returning true on down keeps the rest of the gesture coming to this view.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (listener != null) listener.onSingleTap(e);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (listener != null) listener.onDoubleTap(e);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // With no start event there is no side or direction to decide from. Returning
                // false leaves the drag to the parent.
                if (listener == null || e1 == null || !scrollEnabled) return false;
                if (scrollMode == NONE) {
                    // Only the first scroll step decides the mode, and a tie counts as sideways.
                    // For example, on a view 1080 wide, an upright drag starting at x 400 (below
                    // 540) sets brightness.
                    if (Math.abs(distanceX) >= Math.abs(distanceY)) {
                        scrollMode = HORIZONTAL;
                    } else {
                        scrollMode = e1.getX() < getWidth() / 2f ? BRIGHTNESS : VOLUME;
                    }
                }
                if (scrollMode == HORIZONTAL) {
                    // A seek gets the start point rather than the step, so the listener measures
                    // from e1 to e2.
                    listener.onHorizontalScroll(e1, e2, e1.getX(), e1.getY());
                } else if (scrollMode == BRIGHTNESS) {
                    // distanceY is the previous position minus the current one, so it is positive
                    // while the finger moves up.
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

    /** With scroll gestures off, drags are left to the parent (a list the player sits in). */
    public void setEnableScrollGesture(boolean enabled) {
        scrollEnabled = enabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = detector.onTouchEvent(event);
        int action = event.getActionMasked();
        // Up and cancel both end the gesture. onProgressEnd is reported once, and only after a
        // seek drag.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && listener != null) {
            if (scrollMode == HORIZONTAL) {
                listener.onProgressEnd(event);
            }
            scrollMode = NONE;
            listener.onGestureEnd(event);
        }
        // Touches the detector did not take get FrameLayout's own handling.
        return handled || super.onTouchEvent(event);
    }

    public interface VideoGestureListener {
        default void onDown(MotionEvent event) {
        }

        default void onSingleTap(MotionEvent event) {
        }

        default void onControlsToggle(MotionEvent event) {
        }

        /** Toggles the controls unless the listener gives double taps another job. */
        default void onDoubleTap(MotionEvent event) {
            onControlsToggle(event);
        }

        default void onVolumeScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        }

        default void onBrightnessScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        }

        default void onHorizontalScroll(MotionEvent e1, MotionEvent e2, float startX, float startY) {
        }

        default void onProgressEnd(MotionEvent event) {
        }

        default void onGestureEnd(MotionEvent event) {
        }
    }
}
