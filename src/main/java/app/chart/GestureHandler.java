/*
 * Turns touch events on a chart view into a horizontal offset with drag and fling, a pinch zoom
 * factor, and tap, double-tap and long-press callbacks to a Listener. Each event goes through a
 * GestureDetector and then through onTouch, where the mode field decides whether moves drag the
 * offset, pinch the scale or report a long-press position. Drags are bounded by the Viewport's
 * offsetX and pinches by its scale limits, so setViewport must run before touches arrive. The view
 * must call computeScroll each frame to keep a fling or spring-back moving.
 */
package app.chart;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

public class GestureHandler {
    Listener listener;
    public OverScroller scroller;
    private float startOffset;
    private boolean flinging;
    private float offset;
    private View view;
    private final int modeNone = 0;
    private final int modeScroll = 1;
    private final int modeLongPress = 2;
    private final int modeZoom = 3;
    /**
     * Holds one gesture at a time and is reset only on ACTION_UP: modeLongPress is a horizontal
     * one-finger drag, modeScroll a two-finger pinch, and modeZoom a long press whose later moves
     * are reported.
     */
    private int mode = modeNone;
    private boolean scrollable;
    private boolean scaleEnabled = true;
    private boolean longPressEnabled = true;
    private boolean doubleClickEnabled = true;
    private boolean clickEnabled = true;
    private int touchSlop;
    private float downX;
    private float downY;
    private float scale = 1;
    private float startSpan;
    private float zoomRatio;
    private VelocityTracker velocityTracker;
    private GestureDetector detector;
    /**
     * Callers check for two pointers first, since getX(1) needs a second one.
     */
    private float spanOf(MotionEvent event) {
        float x = event.getX(1) - event.getX(0);
        float y = event.getY(1) - event.getY(0);
        return (float) Math.sqrt(x * x + y * y);
    }
    private GestureDetector.OnDoubleTapListener doubleTapListener = new GestureDetector.OnDoubleTapListener() {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (!doubleClickEnabled) return false;
            listener.onDoubleTap2(e);
            return false;
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            return false;
        }
    };
    private Viewport viewport;
    private GestureDetector.OnGestureListener gestureListener = new GestureDetector.OnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {

        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (clickEnabled && listener != null) {
                listener.onSingleTap(e);
            }
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            if (!longPressEnabled) return;
            // The parent stops intercepting even if a drag or pinch is already active; only from
            // idle does the press switch to modeZoom and get reported.
            view.getParent().requestDisallowInterceptTouchEvent(true);
            if (mode != modeNone) return;

            mode = modeZoom;
            if (listener != null) {
                listener.onLongPressAt(e.getX(), e.getY());
            }
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }
    };

    public GestureHandler(View view) {
        this.view = view;
        init();
    }

    private void init() {
        // 각종 이벤트 설정
        ViewConfiguration vc = ViewConfiguration.get(view.getContext());
        touchSlop = vc.getScaledTouchSlop();

        // fling 설정
        scroller = new OverScroller(view.getContext());
        detector = new GestureDetector(view.getContext(), gestureListener);
        detector.setOnDoubleTapListener(doubleTapListener);
        velocityTracker = VelocityTracker.obtain();
    }

    /**
     * Feeds the scroller's x through setOffset, whose invalidate leads to the next call until the
     * fling or spring-back ends.
     */
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            setOffset(scroller.getCurrX());
        }
    }

    public void setOffset(int offset) {
        this.offset = offset;
        if (listener != null) {
            listener.onOffsetChanged(offset);
        }
        view.invalidate();
    }

    public float getOffset() {
        return offset;
    }

    public float getScale() {
        return scale;
    }

    // touch이벤트처리
    public boolean onTouch(MotionEvent event) {
        detector.onTouchEvent(event);
        if (scaleEnabled && mode == modeNone && event.getPointerCount() == 2) {
            mode = modeScroll;
            startSpan = spanOf(event);
            view.getParent().requestDisallowInterceptTouchEvent(true);
        }

        // getAction is not masked, so secondary-pointer down and up events match no case here.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }

                downX = event.getX();
                downY = event.getY();
                // Folds the offset into the down point so that a move's offset is startOffset
                // minus x: offset -200 and downX 300 give 100, and x 350 then gives -250.
                startOffset = downX + offset;
                break;
            case MotionEvent.ACTION_MOVE:
                velocityTracker.addMovement(event);

                if (mode == modeNone) {
                    float dx = Math.abs(downX - event.getX());
                    float dy = Math.abs(downY - event.getY());
                    // A drag needs scrolling enabled and a movement that is more horizontal than
                    // vertical and larger than the touch slop.
                    if (scrollable && dx > dy && dx > touchSlop) {
                        mode = modeLongPress;
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }

                if (mode == modeZoom) {
                    if (listener != null) {
                        listener.onLongPressAt(event.getX(), event.getY());
                    }
                }

                if (mode == modeLongPress) {
                    // With offsetX -800 the drag may range from -900 to 100, leaving 100 pixels of
                    // overscroll at each end.
                    int value = (int) (startOffset - event.getX());
                    value = Math.min(value, 100);
                    value = (int) Math.max(value, viewport.offsetX - 100); // 최대값 좌표 다음 100까지 움직일수 있게 한다.
                    setOffset(value);
                }

                if (mode == modeScroll && event.getPointerCount() == 2) {
                    // zoomRatio is relative to the pinch start; the listener sees the would-be
                    // scale, but scale and offset change only on release.
                    float span = spanOf(event);
                    zoomRatio = span / startSpan;
                    zoomRatio = clampScale(zoomRatio);

                    if (listener != null) {
                        listener.onScaleChanged(zoomRatio * scale);
                        viewport.setScrollX(zoomRatio * offset);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mode == modeLongPress) {
                    velocityTracker.computeCurrentVelocity(1000);
                    // Pixels per second; it is negated for the fling because the offset moves
                    // against the finger.
                    int velocityX = (int) velocityTracker.getXVelocity();

                    // fling 처리
                    if (offset > 0 || offset < viewport.offsetX) {
                        flinging = true;
                    }

                    // An overscrolled offset outside [offsetX, 0] springs back instead of
                    // flinging, and a fling may itself overshoot by 100 pixels. flinging only
                    // carries this choice and is cleared right after.
                    if (!flinging) {
                        scroller.fling((int) offset, 0, -velocityX, 0, (int) viewport.offsetX, 0, 0, 0, 100, 100);
                        view.invalidate();
                    } else {
                        scroller.springBack((int) offset, 0, (int) viewport.offsetX, 0, 0, 0);
                        view.invalidate();
                    }
                    flinging = false;
                }

                view.getParent().requestDisallowInterceptTouchEvent(false);

                if (mode == modeScroll) {
                    // Commits the pinch without a listener call or redraw: scale 1, offset -200
                    // and ratio 2 give scale 2 and offset -400.
                    scale = scale * zoomRatio;
                    offset = offset * zoomRatio;
                }

                velocityTracker.clear();
                downX = 0;
                downY = 0;
                mode = modeNone;

                if (listener != null) {
                    listener.onTouchEnd(event);
                }
                break;
        }

        // Returning true keeps the rest of the gesture coming to this handler.
        return true;
    }

    /**
     * r is relative to the current scale, so the absolute scale is clamped and then divided back:
     * scale 2, r 5 and maxScale 3.6 give 1.8.
     */
    public float clampScale(float r) {
        r = r * scale;
        r = Math.min(r, viewport.getMaxScale());
        r = Math.max(r, viewport.getMinScale());
        r = r / scale;
        return r;
    }

    public GestureHandler setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
        return this;
    }

    public void setScaleEnabled(boolean scaleEnabled) {
        this.scaleEnabled = scaleEnabled;
    }

    public void setLongPressEnabled(boolean longPressEnabled) {
        this.longPressEnabled = longPressEnabled;
    }

    public void setDoubleClickEnabled(boolean doubleClickEnabled) {
        this.doubleClickEnabled = doubleClickEnabled;
    }

    public void setClickEnabled(boolean clickEnabled) {
        this.clickEnabled = clickEnabled;
    }

    /** 0 when no finger gesture and no fling is running. */
    public int getScrollState() {
        return mode == modeNone && scroller.isFinished() ? 0 : 1;
    }

    /**
     * Moves, release and clampScale all read the viewport, so this must come before any touch; it
     * also takes the starting scale from the viewport's zoom.
     */
    public void setViewport(Viewport viewport) {
        this.viewport = viewport;
        scale = viewport.getZoom();
    }

    public void setOffsetRaw(float offset) {
        this.offset = offset;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    /**
     * onTouchEnd is optional and runs after each ACTION_UP once the state is reset.
     */
    public abstract static class Listener {
        protected abstract void onDoubleTap2(MotionEvent e);

        protected abstract void onLongPressAt(float x, float y);

        protected void onTouchEnd(MotionEvent event) {
        }

        protected abstract void onScaleChanged(float r);

        protected abstract void onOffsetChanged(int offset);

        protected abstract void onSingleTap(MotionEvent e);
    }
}
