/*
 * Keeps a header container and child 1 of each child row of this LinearLayout scrolled to the same
 * horizontal position. onTouchEvent turns horizontal drags into clamped steps through
 * scrollContentBy and starts a Scroller fling on release. computeScroll then applies the fling
 * position to the header and the rows. scrollOffsetX tracks the shared position, bounded by
 * maxScrollX, and every path returns early while headerContainer is null.
 */
package cn.galvizo.sky.libs.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Scroller;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 水平滚动容器
 */
public class HScrollContain extends LinearLayout {

    /**
     * 用户的touch模式
     * 0 没有水平滑动
     * 1 水平滑动
     * 2 竖直滑动
     */
    private int touchMode = 0;



    /**
     * lastX is the raw X at the last applied step; each move scrolls by lastX minus the new raw X.
     */
    private float lastX;
    private float lastY;
    private float rawX;
    private float rawY;
    /**
     * Raw screen down point; the 20 pixel direction test measures from here.
     */
    private float downX;
    private float downY;


    private int minFlingVelocity;
    private int maxFlingVelocity;
    private VelocityTracker velocityTracker;
    private int touchSlop;



    private ViewGroup headerContainer;

    /**
     * scrollOffsetX accumulates every clamped step and is where a fling starts; it runs from 0 up
     * to maxScrollX.
     */
    private int scrollOffsetX;
    private int maxScrollX;


    private RecyclerView.OnScrollListener scrollListener = null;

    /**
     * The Scroller.
     */
    private Scroller scroller = null;

    /**
     * Instantiates a new H scroll contain.
     *
     * @param context      the context
     * @param attrs        the attrs
     * @param defStyleAttr the def style attr
     */
    public HScrollContain(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initScroller();
    }

    /**
     * Instantiates a new H scroll contain.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public HScrollContain(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScroller();
    }

    /**
     * Scroll content by.
     *
     * @param offsetX the offset x
     */
    private void scrollContentBy(int offsetX) {
        if (headerContainer == null){
            return;
        }
        int scrollX = headerContainer.getScrollX();
        // The step is clamped so the header scroll stays in 0..maxScrollX: at scrollX 10, a step
        // of -25 becomes -10.
        if (offsetX > 0) {
            if (offsetX + scrollX >= maxScrollX) {
                offsetX = maxScrollX - scrollX;
            }
        }
        if (offsetX < 0) {
            if (scrollX + offsetX <= 0) {
                offsetX = -scrollX;
            }
        }
        scrollOffsetX += offsetX;
        headerContainer.scrollBy(offsetX, 0);

        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View v = getChildAt(i);
            // Each child is cast to ViewGroup, and its child 1 is scrolled by the same step as the
            // header.
            View content = ((ViewGroup)v).getChildAt(1);
            if (content != null) {
                content.scrollBy(offsetX, 0);
            }
        }
        invalidate();

    }

    private void initScroller(){
        scroller = new Scroller(getContext());
        final ViewConfiguration vc = ViewConfiguration.get(getContext());
        touchSlop = vc.getScaledTouchSlop();
        minFlingVelocity = vc.getScaledMinimumFlingVelocity();
        maxFlingVelocity = vc.getScaledMaximumFlingVelocity();
    }

    /* (non-Javadoc)
     * @see android.view.View#computeScroll()
     */
    @Override
    public void computeScroll() {
        if (headerContainer == null){
            return;
        }
        if (scroller.computeScrollOffset()) {
            int x = scroller.getCurrX();

            // Fling positions outside 0..maxScrollX are skipped rather than clamped. Rows are
            // moved with scrollTo only when their scroll differs from x.
            if (x >= 0 && x <= maxScrollX) {
                scrollOffsetX = x;
                if (headerContainer != null) {
                    if (headerContainer.getScrollX() != x)
                        headerContainer.scrollTo(x, 0);
                }
                int count = getChildCount();
                for (int i = 0; i < count; i++) {
                    View v = getChildAt(i);
                    View content = ((ViewGroup)v).getChildAt(1);
                    if (content != null) {
                        if(content.getScrollX() != x)
                            content.scrollTo(x, 0);
                    }
                }
                invalidate();
            }
        }
    }

    /**
     * Gets head scroll x.
     *
     * @return the head scroll x
     */
    public int getHeadScrollX() {
        if (headerContainer == null){
            return 0;
        }
        return headerContainer.getScrollX();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // A new touch stops any fling, so the finger takes over from the current position.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }

                downX = ev.getRawX();
                downY = ev.getRawY();

                lastX = downX;
                lastY = downY;
            }
            break;

            case MotionEvent.ACTION_MOVE: {

                rawX = ev.getRawX();
                rawY = ev.getRawY();

                float deltaX = Math.abs(rawX - downX);
                float deltaY = Math.abs(rawY - downY);
                // Uses the same 20 pixel lock as the list: mode 1 scrolls and consumes moves, and
                // mode 2 ignores horizontal travel until release.
                if (deltaX > 20f) {
                    if (deltaX > deltaY) {
                        if (touchMode != 2) {
                            touchMode = 1;
                            int x = (int) (lastX - rawX);
                            scrollContentBy(x);

                            lastX = rawX;
                            lastY = rawY;
                        }
                    } else {
                        if (touchMode != 1) {
                            touchMode = 2;
                        }
                    }
                }

                if (touchMode == 1) {
                    return true;
                }
            }
            break;
            case MotionEvent.ACTION_UP:

                if (touchMode == 1) {
                    if (velocityTracker != null) {
                        // Velocity is computed per 1200 ms, so it reads 1.2 times pixels per
                        // second. A fling starts only when its size exceeds the minimum fling
                        // velocity less 30: with a minimum of 100, anything above 70 flings.
                        velocityTracker.computeCurrentVelocity(1200, maxFlingVelocity);
                        int vx = (int) (velocityTracker.getXVelocity());
                        velocityTracker.clear();

                        if (Math.abs(vx) > minFlingVelocity - 30) {
                            scroller.fling(scrollOffsetX, 0, -vx, 0, 0, maxScrollX, 0, 0);
                            invalidate();
                        }
                    }
                }

                // The mode resets on every up, so the next gesture picks its direction afresh.
                touchMode = 0;

                break;
            default:
                break;
        }

        return super.onTouchEvent(ev);
    }

}
