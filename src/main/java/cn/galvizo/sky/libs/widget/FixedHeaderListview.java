/*
 * Turns a ListView into a table whose rows share one horizontal scroll position. Child 1 of each
 * row and the header container taken from a BaseListAdapter are all moved by the same offset.
 * Horizontal drags in onTouchEvent change that offset through scrollContentBy, and on release an
 * OverScroller fling is advanced by computeScroll, which snaps to a page boundary once no finger
 * is down. The offset is kept within 0..maxOffset, with maxOffset measured in onLayout, and it is
 * reapplied to rows bound during vertical scrolling. The class also runs a load-more footer and
 * its own timed long-press detection.
 */
package cn.galvizo.sky.libs.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.OverScroller;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import cn.galvizo.sky.libs.R;
import cn.galvizo.sky.libs.log.Logger;

/**
 * listview固定头部
 */
public class FixedHeaderListview extends ListView {


    /**
     * 用户的touch模式
     * 0 没有水平滑动
     * 1 水平滑动
     * 2 竖直滑动
     */
    private int touchMode = 0;


    /**
     * Raw screen coordinates of the last ACTION_DOWN. They are reset to 0 on ACTION_UP, and
     * computeScroll treats downRawX == 0 as no finger down before snapping to a page.
     */
    private float downRawX;
    private float downRawY;

    /**
     * Raw position at the last applied horizontal step. Each move scrolls by lastX minus the new
     * raw X, so a finger moving left 30 pixels raises the offset by 30.
     */
    private float lastX;
    private float lastY;
    private float rawX;
    private float rawY;
    /**
     * View-relative down position, used for the 20 pixel long-press slop check and to find the
     * pressed row.
     */
    private float downX;
    private float downY;

    /**
     * Current horizontal scroll of the header and rows, kept within 0..maxOffset and changed only
     * through setOffset so the edge callbacks fire.
     */
    private int offset = 0;

    private int minFlingVelocity;
    private int maxFlingVelocity;
    private VelocityTracker velocityTracker;
    private boolean intercepting = false;
    private int touchSlop;

    /**
     * 子类返回true时, 按下时不要求父容器停止拦截触摸事件
     *
     * @return the boolean
     */
    protected boolean canChildScroll() {
        return false;
    }


    /**
     * Child 1 of the adapter's row container. It stays null until a BaseListAdapter is set, and
     * while it is null, layout, scrolling and computeScroll all return early.
     */
    private ViewGroup headerContainer;

    /**
     * The Scroller.
     */
    private OverScroller scroller = null;

    /**
     * The Content width.
     */
    private int contentWidth = 0;
    /**
     * The Max offset.
     */
    private int maxOffset = 0;
    /**
     * The Header width.
     */
    private int headerWidth = 0;
    /**
     * The Viewport width.
     */
    private int viewportWidth = 0;

    /**
     * 左右位置移动的回调
     */
    private AlignSideCallback alignSideCallback;


    /**
     * The Scroll listener.
     */
    private OnScrollListener scrollListener = null;

    /**
     * Load-more flags: loading blocks repeat requests, hasMore false stops them, and requests are
     * made only when loadMoreEnabled is set.
     */
    private boolean loadMoreEnabled = false;
    private boolean hasMore = true;
    private boolean loading = false;

    private View footerView;

    private TextView footerText;

    private LoadMoreListener loadMoreListener;

    /**
     * The Last scroll state.
     */
    private int lastScrollState = 0;

    /**
     * When false, mostly horizontal drags that start inside the viewport width are handed back to
     * the parent.
     */
    private boolean fixedSideScrollEnabled = true;

    /**
     * Set fixd side enable scroll.
     *
     * @param value the value
     */
    public void setFixdSideEnableScroll(boolean value) {
        fixedSideScrollEnabled = value;
    }

    public FixedHeaderListview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both constructors share init, which adds the footer before any adapter is set.
        init(context);
    }

    public FixedHeaderListview(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Show loading state.
     */
    public void showLoadingState(){
        // Re-arms load-more by clearing loading and restoring hasMore, but keeps the footer
        // hidden.
        loading = false;
        hasMore = true;
        footerText.setText("加载中...");
        footerView.setClickable(false);
        footerView.setVisibility(View.INVISIBLE);
    }

    /**
     * Hide loading state, once the list has loaded.
     */
    public void hideLoadingState(){
        loading = false;
        footerView.setVisibility(View.INVISIBLE);
    }

    /**
     * Show load failed footer.
     */
    public void showLoadFailedFooter(){
        // Makes the footer clickable and leaves hasMore true, so a later idle scroll can request
        // again.
        footerView.setClickable(true);
        hasMore = true;
        loading = false;
        footerText.setText("加载失败,点击重新加载");
    }

    /**
     * Show no more footer.
     */
    public void showNoMoreFooter(boolean isHide){
        // hasMore false makes onScrollStateForLoadMore skip all requests until showLoadingState or
        // showLoadingMore sets it back.
        hasMore = false;
        loading = false;
        footerText.setText("已加载全部内容");
        footerView.setClickable(false);

        // Without isHide, the end text stays in whatever visibility the footer already had.
        if(isHide){
            footerView.setVisibility(View.INVISIBLE);
        }
    }

    public void showLoadingFooter(){
        footerView.setClickable(false);
        footerText.setText("正在加载...");
        loading = false;
    }

    /**
     * Called by onScrollStateForLoadMore just before it sets loading to true. Because this method
     * clears loading itself, that assignment must come afterwards.
     */
    public void showLoadingMore(){
        loading = false;
        hasMore = true;
        footerText.setText("加载中...");
        footerView.setClickable(false);
        if(loadMoreEnabled){
            footerView.setVisibility(View.VISIBLE);
        } else {
            footerView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        // The header container is looked up only for a BaseListAdapter; any other adapter leaves
        // the previous header container in place.
        if (adapter instanceof BaseListAdapter) {
            headerContainer = (ViewGroup) ((BaseListAdapter) adapter).getRowContainer().getChildAt(1);
        }
    }

    /**
     * Reset offset.
     */
    public void resetOffset(){
        // Steps back by the whole offset, which returns the header and rows to 0.
        int offsetX = -offset;
        scrollContentBy(offsetX);
    }

    /**
     * Scroll content by.
     *
     * @param offsetX the offset x
     */
    private void scrollContentBy(int offsetX) {
        if (headerContainer == null) {
            return;
        }
        // The step is clamped so the header scroll stays in 0..maxOffset. With maxOffset 500 and
        // scrollX 450, a step of 80 becomes 50; with scrollX 30, a step of -80 becomes -30.
        int scrollX = headerContainer.getScrollX();
        if (offsetX > 0) {
            if (offsetX + scrollX >= maxOffset) {
                offsetX = maxOffset - scrollX;
            }
        }
        if (offsetX < 0) {
            if (scrollX + offsetX <= 0) {
                offsetX = -scrollX;
            }
        }
        // The offset and its callbacks update first. The header and each attached row then scroll
        // by the same clamped step.
        setOffset(offset + offsetX);

        headerContainer.scrollBy(offsetX, 0);

        int count = getChildCount();
        // Only attached rows move here; rows bound later catch up through syncHeaderScroll from
        // the onScroll listener.
        for (int i = 0; i < count; i++) {
            View v = getChildAt(i);
            // Each row is cast to ViewGroup and its child 1 is treated as the scrollable part.
            View content = ((ViewGroup) v).getChildAt(1);
            if (content != null) {
                content.scrollBy(offsetX, 0);
            }
        }
    }

    /**
     * Sync header scroll.
     *
     * @param x the x
     */
    public void syncHeaderScroll(int x) {
        // Uses an absolute scrollTo, so recycled rows with a stale scroll are set straight to x;
        // rows already at x are left alone.
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View v = getChildAt(i);
            View content = ((ViewGroup) v).getChildAt(1);
            if (content != null) {
                if (content.getScrollX() != x)
                    content.scrollTo(x, 0);
            }
        }
    }

    /**
     * Snap to page.
     */
    private void snapToPage() {
        // The cast relies on ListView wrapping the adapter in a HeaderViewListAdapter, which the
        // footer added in init brings about.
        HeaderViewListAdapter la = (HeaderViewListAdapter) getAdapter();
        int pageWidth = 0;
        if (la != null) {
            ListAdapter bla = la.getWrappedAdapter();
            if (bla instanceof BaseListAdapter) {
                pageWidth = ((BaseListAdapter) bla).getPageWidth();
            }
        }

        // Nothing is snapped when there is no page width or when the offset already sits at either
        // edge.
        if (pageWidth == 0) {
            return;
        }

        if (offset == 0 || offset == maxOffset) {
            return;
        }
        int delta = 0;
        // Finds the first page boundary above the offset, then goes forward if at least half of
        // that page is passed, otherwise back. With pageWidth 300, offset 480 gives i 2 and is 180
        // past 300, so delta is +120 to reach 600. Offset 400 is only 100 past, so delta is -100
        // to reach 300.
        for (int i = 1; ; i++) {
            if (i * pageWidth > offset) {
                if (offset - (i - 1) * pageWidth >= pageWidth / 2) {
                    delta = i * pageWidth - offset;
                } else {
                    delta = -(offset - (i - 1) * pageWidth);
                }
                break;
            }
        }

        if (delta == 0){
            return;
        }
        // The snap runs as a 400 ms scroller animation that computeScroll applies; invalidate
        // starts the frame loop.
        scroller.startScroll(offset, 0, delta, 0, 400);
        invalidate();
    }

    /**
     * The caller's listener. It is invoked only from handleLongPress, because the platform's own
     * long click is replaced by a consuming no-op.
     */
    private OnItemLongClickListener longClickListener;


    private Handler handler;
    private Runnable longPressRunnable;

    /**
     * True from ACTION_DOWN until the finger moves 20 pixels, lifts, or is cancelled.
     */
    private boolean longPressPending = false;
    /**
     * Init.
     *
     * @param context the context
     */
    public void init(Context context) {
        footerView = LayoutInflater.from(context).inflate(R.layout.listview_footer, null);
        footerText = footerView.findViewById(R.id.more);
        // The footer is added as not selectable and starts hidden; the load-more methods set its
        // visibility later.
        addFooterView(footerView, null, false);
        footerView.setVisibility(View.INVISIBLE);
        footerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (footerText != null) {
                    if ("点击重试".equals(footerText.getText().toString())) {
                        onScrollStateForLoadMore(FixedHeaderListview.this, 0);
                    }
                }
                Logger.log("sky, fixed header footer click");
            }
        });

        scroller = new OverScroller(getContext());

        ViewConfiguration vc = ViewConfiguration.get(getContext());
        touchSlop = vc.getScaledTouchSlop();
        minFlingVelocity = vc.getScaledMinimumFlingVelocity();
        maxFlingVelocity = vc.getScaledMaximumFlingVelocity();

        // This takes the platform scroll listener slot, so outside listeners must use
        // setOnFixedScrollListener; they are called after this work.
        super.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Rows bound during vertical scrolling may carry an old scroll, so every onScroll
                // aligns them with the current offset.
                syncHeaderScroll(offset);
                if (scrollListener != null)
                    scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

                onScrollStateForLoadMore(view, scrollState);

                if (scrollListener != null)
                    scrollListener.onScrollStateChanged(view, scrollState);
            }
        });
        handler = new Handler();
        // One runnable instance is kept so that removeCallbacks can cancel the pending press.
        longPressRunnable = () -> handleLongPress();
    }

    private void handleLongPress() {
        // Finds the row under the down point and passes the listener that row's view, or a freshly
        // built one if it is off screen, together with its adapter id. The haptic pulse goes
        // through super because this class's performHapticFeedback refuses LONG_PRESS.
        handler.removeCallbacks(longPressRunnable);
        if(longClickListener != null){
            super.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
            int position = pointToPosition((int)downX, (int)downY);
            if(position >= 0 && position < getAdapter().getCount()) {
                View itemView = getChildViewAt(position);
                if(itemView != null) {
                    longClickListener.onItemLongClick(this, itemView, position, getAdapter().getItemId(position));
                }
            }
        }
    }

    /**
     * 长按反馈只由内部的长按处理触发
     */
    @Override
    public boolean performHapticFeedback(int feedbackConstant) {
        return feedbackConstant == HapticFeedbackConstants.LONG_PRESS ? false : super.performHapticFeedback(feedbackConstant);
    }

    /**
     * Gets child view at.
     *
     * @param position the position
     * @return the child view at
     */
    public View getChildViewAt(int position) {
        // Visible positions map to child indexes by subtracting the first visible position: with
        // first 10, position 12 is child 2. Outside that range, a new view is built from the
        // adapter with no convert view.
        int first = this.getFirstVisiblePosition();
        int last = getChildCount() + first - 1;

        if (position < first || position > last) {
            return getAdapter().getView(position, null, this);
        }

        return getChildAt(position - first);
    }

    private void setOffset(int x) {
        // Edge events depend on where the offset was. Leaving 0 or maxOffset fires only
        // onLeaveEdge, even if the offset lands on the other edge. Moving from inside the range
        // onto 0 or maxOffset fires onReachStart or onReachEnd.
        if (offset != x) {
            if (offset == 0 || offset == maxOffset) {
                offset = x;
                if (alignSideCallback != null) {
                    alignSideCallback.onLeaveEdge();
                }
            } else {
                offset = x;
                if (alignSideCallback != null) {

                    if (offset == 0){
                        alignSideCallback.onReachStart();
                    } else if (offset == maxOffset){
                        alignSideCallback.onReachEnd();
                    }
                }
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // No layout pass runs until setAdapter has found a header container.
        if (headerContainer == null) {
            return;
        }
        super.onLayout(changed, left, top, right, bottom);
        // Widths are recomputed on each layout. Header children of 200, 300 and 400 in a 400-wide
        // header give contentWidth 900 and maxOffset 500; viewportWidth is the list width left
        // after the header.
        if (getChildCount() > 0) {
            contentWidth = 0;
            headerWidth = headerContainer.getMeasuredWidth();
            viewportWidth = right - left - headerWidth;
            for (int i = 0; i < headerContainer.getChildCount(); i++) {
                View child = headerContainer.getChildAt(i);
                contentWidth += child.getMeasuredWidth();
            }
            maxOffset = contentWidth - headerWidth;
        }
    }

    /* (non-Javadoc)
     * @see android.widget.ListView#computeScroll()
     */
    @Override
    public void computeScroll() {
        if (headerContainer == null) {
            return;
        }
        // While a fling or snap runs, the pressed state is cleared. The scroller position is
        // clamped to 0..maxOffset and then applied to the offset, the header and the rows.
        if (scroller.computeScrollOffset()) {
            setPressed(false);

            int x = scroller.getCurrX();

            if (x < 0) {
                x = 0;
            } else if (x > maxOffset) {
                x = maxOffset;
            }

            setOffset(x);

            if (x >= 0 && x <= maxOffset) {
                if (headerContainer != null) {
                    if (headerContainer.getScrollX() != x)
                        headerContainer.scrollTo(x, 0);
                }

                syncHeaderScroll(x);
            }
            invalidate();
        }

        // Snapping happens only once the scroller has stopped and no finger is down. A finished
        // snap sits on a page boundary, where the computed delta is 0, so it starts no further
        // animation.
        if (scroller.isFinished()) {
            if (downRawX == 0){
                snapToPage();
            }

        }

        // Listeners hear 1 when a scroller animation starts and 0 when it ends; an unchanged state
        // is not reported again.
        int newScrollState = getInHorizontalScrolling();
        if (newScrollState != lastScrollState) {
            lastScrollState = newScrollState;
            if(horizontalScrollListener != null) {
                horizontalScrollListener.onHorizontalScroll(lastScrollState);
            }
        }
    }


    /**
     * @return 1 正在水平滚动, 0 没有
     */
    private int getInHorizontalScrolling() {
        boolean isInProgress = scroller != null && !scroller.isFinished();
        int newScrollState = 0;
        if(isInProgress){
            newScrollState = 1;
            Logger.log("sky", "getInHorizontalScrolling=", scroller.isFinished());
        }
        return newScrollState;
    }


    /**
     * Gets x last move.
     *
     * @return the x last move
     */
    public float getXLastMove() {
        return lastX;
    }

    /**
     * Gets y last move.
     *
     * @return the y last move
     */
    public float getYLastMove() {
        return lastY;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The tracker is obtained once, reused for every gesture, and cleared after each fling.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                downX = ev.getX();
                downY = ev.getY();

                // Each down reposts the long-press check with the platform timeout and stops any
                // running fling or snap.
                handler.removeCallbacks(longPressRunnable);
                handler.postDelayed(longPressRunnable, ViewConfiguration.getLongPressTimeout());
                longPressPending = true;
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }

                downRawX = ev.getRawX();
                downRawY = ev.getRawY();

                // Unless a subclass says a child can scroll, the parent is told not to intercept
                // from the first touch.
                if (!canChildScroll()) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                lastX = downRawX;
                lastY = downRawY;
            }
            break;

            case MotionEvent.ACTION_MOVE: {
                if(longPressPending && Math.abs(ev.getX() - downX) >= 20 || Math.abs(ev.getY() - downY) >=20 ){
                    longPressPending = false;
                    handler.removeCallbacks(longPressRunnable);
                }

                rawX = ev.getRawX();
                rawY = ev.getRawY();

                float deltaX = Math.abs(rawX - downRawX);
                float deltaY = Math.abs(rawY - downRawY);

                // With fixed-side scrolling off, a mostly horizontal drag that began inside
                // viewportWidth is given back to the parent and not handled here.
                if (!fixedSideScrollEnabled && deltaX > deltaY && downRawX > 0 && downRawX < viewportWidth) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return false;
                }

                // After 20 pixels of horizontal travel, the gesture locks its direction. A mostly
                // horizontal move sets mode 1 and scrolls; a mostly vertical one sets mode 2.
                // Neither mode changes to the other until the finger lifts, so dx 30 with dy 10
                // gives mode 1 for the rest of the gesture.
                if(deltaX > 20f) {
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

                // A horizontal gesture is consumed here, so ListView never receives it.
                if (touchMode == 1) {
                    return true;
                }
            }
            break;

            case MotionEvent.ACTION_UP:{
                handler.removeCallbacks(longPressRunnable);
                longPressPending = false;

                // Zeroing the down position is the signal that lets computeScroll snap to a page.
                downRawX = 0;
                downRawY = 0;

                if (touchMode == 1) {
                    // Velocity is in pixels per second, capped at the platform maximum. It is
                    // negated because dragging left raises the offset, and the fling is bounded to
                    // 0..maxOffset.
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    int vx = (int) (velocityTracker.getXVelocity());
                    velocityTracker.clear();

                    scroller.fling(offset, 0,  -vx, 0, 0, maxOffset, 0, 0, 0, 0);
                    invalidate();

                    touchMode = 0;
                    return true;
                } else {
                    touchMode = 0;
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
            break;


            case MotionEvent.ACTION_CANCEL: {
                handler.removeCallbacks(longPressRunnable);
                longPressPending = false;

                touchMode = 0;
                getParent().requestDisallowInterceptTouchEvent(false);
            }
            break;

            default:
                break;
        }

        return super.onTouchEvent(ev);
    }

    /**
     * True only once layout has found header content wider than the header itself.
     */
    public boolean canScrollHorizontally(){
        return this.maxOffset > 0;
    }

    /**
     * Sets align side callback.
     *
     * @param alignSideCallback the align side callback
     */
    public void setAlignSideCallback(AlignSideCallback alignSideCallback) {
        this.alignSideCallback = alignSideCallback;
    }


    /**
     * Set enable load more.
     *
     * @param isEnable the is enable
     */
    public void setEnableLoadMore(boolean isEnable){
        loadMoreEnabled = isEnable;
    }

    public void setLoadMoreLabelColor(@ColorInt int color){
        if (footerText != null) {
            footerText.setTextColor(color);
        }
    }

    private void onScrollStateForLoadMore(AbsListView listView, int scrollState) {
        // A request is made only when scrolling stops with the last item in view. That item is the
        // footer, since getCount includes it. Load-more must also be enabled, more data must
        // exist, a listener must be set, and no request may already be in flight.
        if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
            if (listView.getLastVisiblePosition() == listView.getCount() - 1) {
                if (!loadMoreEnabled) {
                    return;
                }
                if (hasMore && loadMoreListener != null && !loading) {
                    showLoadingMore();
                    loading = true;
                    loadMoreListener.onLoadMoreRequested();
                }
            }
        }
    }

    /**
     * The interface Align side callback.
     */
    public interface AlignSideCallback {
        void onReachEnd();

        void onLeaveEdge();

        void onReachStart();
    }

    public interface HorizontalScrollListener {
        void onHorizontalScroll(int state);
    }

    /**
     * Set on fixed scroll listener.
     *
     * @param l the l
     */
    public void setOnFixedScrollListener(OnScrollListener l) {
        scrollListener = l;
    }

    /**
     * Set on item long click listener.
     *
     * @param listener the listener
     */
    @Override
    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        // The platform gets a listener that only consumes the event, so item long clicks reach the
        // caller through the timed handleLongPress path alone.
        if (!isLongClickable()) {
            setLongClickable(true);
        }

        super.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                return true;
            }
        });
        longClickListener = listener;
    }

    public interface LoadMoreListener {
        void onLoadMoreRequested();
    }

    /**
     * Set on load more listener.
     *
     * @param loadMoreListener the load more listener
     */
    public void setOnLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    private HorizontalScrollListener horizontalScrollListener;

    public void setHorizontalScrollListener(HorizontalScrollListener listener) {
        this.horizontalScrollListener = listener;
    }

}
