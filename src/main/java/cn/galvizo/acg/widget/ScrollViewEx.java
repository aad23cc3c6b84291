/*
 * Extends ScrollView with two touch modes chosen by setIsPullDownBackAction. In pull-back mode,
 * moves at the top or bottom edge drag the single child by a third of the finger movement. The
 * child's original bounds are recorded, and on release it animates back. Otherwise each touch
 * reports the scroll position to the listener. After release, a Handler polls every 10 ms until
 * the position stops changing, so fling movement is reported as well.
 */
package cn.galvizo.acg.widget;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

public class ScrollViewEx extends ScrollView {
    private OnScrollListener scrollListener;
    private boolean pullDownBackEnabled = false;
    private float lastTouchY = 0;

    /**
     * The child's layout before a pull. Non-empty means a pull is in progress; animateBack empties
     * it.
     */
    private Rect originalBounds = new Rect();
    /**
     * Set after inflation when a child exists; pull mode relies on it being set.
     */
    private View contentView = null;
    private int lastScrollY;

    /**
     * Each message reads scrollY. While it differs from the last value, another message is sent 10
     * ms later. The listener gets every value, including the final settled one.
     */
    private Handler scrollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int scrollY = getScrollY();

            if (lastScrollY != scrollY) {
                lastScrollY = scrollY;
                scrollHandler.sendMessageDelayed(scrollHandler.obtainMessage(), 10);
            }
            if (null != scrollListener) {
                scrollListener.onScrollChanged(scrollY);
            }
        }
    };


    public ScrollViewEx(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollViewEx(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public boolean hasPullOffset() {
        return !originalBounds.isEmpty();
    }

    public boolean isAtScrollEdge() {
        // Maximum scroll is child height minus view height. For example, a 1500 child and a 600
        // view give 900, so scrollY 0 or 900 counts as an edge.
        int offset = contentView.getMeasuredHeight() - getHeight();
        int scrollY = getScrollY();
        return scrollY == 0 || scrollY == offset;
    }

    public void animateBack() {
        // The animation runs from the dragged top to the recorded top while the child is laid back
        // at once. Clearing the bounds ends the pull.
        TranslateAnimation ta = new TranslateAnimation(0, 0, contentView.getTop(), originalBounds.top);
        ta.setDuration(200);
        contentView.startAnimation(ta);
        contentView.layout(originalBounds.left, originalBounds.top, originalBounds.right, originalBounds.bottom);
        originalBounds.setEmpty();
    }

    @Override
    protected void onFinishInflate() {
        if (getChildCount() > 0) {
            contentView = getChildAt(0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (pullDownBackEnabled) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastTouchY = ev.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float currentY = ev.getY();
                    // The cast comes before the integer division. A 30 px downward move gives -10
                    // and shifts the child down 10 px; steps under 3 px give 0.
                    int offset = (int) (lastTouchY - currentY) / 3;
                    lastTouchY = currentY;
                    if (isAtScrollEdge()) {
                        // The first move at an edge only records the bounds; shifting starts from
                        // the next move.
                        if (originalBounds.isEmpty()) {
                            originalBounds.set(contentView.getLeft(), contentView.getTop(), contentView.getRight(), contentView.getBottom());
                        } else {
                            int top = contentView.getTop() - offset;
                            contentView.layout(contentView.getLeft(), top, contentView.getRight(), contentView.getBottom() - offset);
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (hasPullOffset()) {
                        animateBack();
                    }
                    break;
                default:
                    break;
            }
        } else {
            if (null != scrollListener) {
                // In normal mode the listener gets the position on every touch event.
                lastScrollY = getScrollY();
                scrollListener.onScrollChanged(lastScrollY);
            }
            if (ev.getAction() == MotionEvent.ACTION_UP) {
                // After release, polling starts 5 ms later to follow any fling.
                scrollHandler.sendMessageDelayed(scrollHandler.obtainMessage(), 5);
            }
        }
        // The base ScrollView handles the event in both modes.
        return super.onTouchEvent(ev);
    }

    public void setIsPullDownBackAction(boolean is) {
        pullDownBackEnabled = is;
    }

    public void setOnScrollListener(OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public static interface OnScrollListener {
        void onScrollChanged(int y);
    }
}
