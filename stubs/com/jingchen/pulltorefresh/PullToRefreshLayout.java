// Stand-in for the jingchen pull-to-refresh library (com.jingchen.pulltorefresh): PullToRefreshLayout, wraps one
// Pullable content view; pulling it down past the header's height starts a refresh, pulling it up at its end starts a
// load-more, and the page ends either with finishRefresh/loadmoreFinish.
package com.jingchen.pulltorefresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

public class PullToRefreshLayout extends ViewGroup {

    public interface OnPullListener {
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        default void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        }
    }

    public static final int SUCCEED = 0;
    public static final int FAIL = 1;

    private static final int INIT = 0;
    private static final int RELEASE_TO_REFRESH = 1;
    private static final int REFRESHING = 2;
    private static final int RELEASE_TO_LOAD = 3;
    private static final int LOADING = 4;
    private static final int DONE = 5;

    private static final float RESISTANCE = 0.5f;
    private static final long FINISH_DELAY = 300;

    private int state = INIT;
    private OnPullListener onPullListener;
    private View headerView;
    private View footerView;
    private View contentView;
    private boolean pullDownEnable = true;
    private boolean pullUpEnable = true;
    private boolean moveForHorizontal = false;
    private boolean showRefreshResultState = true;
    private float pullDownY = 0;
    private float pullUpY = 0;
    private float downX;
    private float downY;
    private float lastY;
    private boolean dragging;
    private boolean pullingDown;
    private final int touchSlop;
    private ValueAnimator animator;

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnPullListener(OnPullListener listener) {
        this.onPullListener = listener;
    }

    public void setPullDownEnable(boolean enable) {
        this.pullDownEnable = enable;
    }

    public void setPullUpEnable(boolean enable) {
        this.pullUpEnable = enable;
    }

    /** When set, a drag that goes more sideways than up or down is left to the content. */
    public void setMoveForHorizontal(boolean moveForHorizontal) {
        this.moveForHorizontal = moveForHorizontal;
    }

    /** When false, finishRefresh ends without showing the succeeded/failed state on the header. */
    public void setShowRefreshSuccresState(boolean show) {
        this.showRefreshResultState = show;
    }

    /** Uses {@code header} as the refresh header; if it is an IHeaderView it is told the pull's states. */
    public void setCustomHeaderView(View header) {
        if (headerView != null) {
            removeView(headerView);
        }
        headerView = header;
        addView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        notifyHeader();
    }

    /** Uses {@code footer} as the load-more row under the content. */
    public void setCustomLoadmoreView(View footer) {
        if (footerView != null) {
            removeView(footerView);
        }
        footerView = footer;
        addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ensureViews();
    }

    private void ensureViews() {
        if (contentView == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != headerView && child != footerView) {
                    contentView = child;
                    if (child instanceof Pullable) {
                        break;
                    }
                }
            }
        }
        if (headerView == null) {
            headerView = plainLabel("下拉刷新");
            addView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (footerView == null) {
            footerView = plainLabel("上拉加载更多");
            addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private TextView plainLabel(String text) {
        TextView label = new TextView(getContext());
        label.setGravity(Gravity.CENTER);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        label.setPadding(pad, pad, pad, pad);
        label.setText(text);
        return label;
    }

    // ---------------------------------------------------------------- public actions

    /** Shows the header and starts a refresh as if the user had pulled. */
    public void autoRefresh() {
        ensureViews();
        if (state == REFRESHING || state == LOADING || !pullDownEnable) {
            return;
        }
        pullUpY = 0;
        changeState(REFRESHING);
        animateTo(true, refreshDistance(), null);
        if (onPullListener != null) {
            onPullListener.onRefresh(this);
        }
    }

    /** Ends a refresh: SUCCEED (0), FAIL (1) or any other value for an end without a verdict. */
    public void finishRefresh(int refreshResult) {
        if (showRefreshResultState && headerView instanceof IHeaderView && (refreshResult == SUCCEED || refreshResult == FAIL)) {
            ((IHeaderView) headerView).onStateFinish(refreshResult == SUCCEED);
        }
        if (state == REFRESHING || pullDownY > 0) {
            changeState(DONE);
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    animateTo(true, 0, new Runnable() {
                        @Override
                        public void run() {
                            changeState(INIT);
                        }
                    });
                }
            }, FINISH_DELAY);
        } else if (state == DONE || state == INIT) {
            changeState(INIT);
        }
    }

    /** Ends a load-more: SUCCEED (0), FAIL (1) or any other value. */
    public void loadmoreFinish(int refreshResult) {
        if (state == LOADING || pullUpY < 0) {
            changeState(DONE);
            animateTo(false, 0, new Runnable() {
                @Override
                public void run() {
                    changeState(INIT);
                }
            });
        }
    }

    // ---------------------------------------------------------------- state

    private void changeState(int to) {
        state = to;
        notifyHeader();
        if (footerView instanceof TextView) {
            ((TextView) footerView).setText(to == LOADING ? "加载中…"
                    : to == RELEASE_TO_LOAD ? "松开加载更多" : "上拉加载更多");
        }
    }

    private void notifyHeader() {
        if (headerView instanceof IHeaderView) {
            IHeaderView header = (IHeaderView) headerView;
            switch (state) {
                case INIT:
                    header.onStateInit();
                    break;
                case RELEASE_TO_REFRESH:
                    header.onStateReleaseToRefresh();
                    break;
                case REFRESHING:
                    header.onStateRefreshing();
                    break;
                default:
                    break;
            }
        } else if (headerView instanceof TextView) {
            ((TextView) headerView).setText(state == REFRESHING ? "刷新中…"
                    : state == RELEASE_TO_REFRESH ? "松开刷新" : "下拉刷新");
        }
    }

    private int refreshDistance() {
        int h = headerView == null ? 0 : headerView.getMeasuredHeight();
        return h > 0 ? h : (int) (60 * getResources().getDisplayMetrics().density);
    }

    private int loadDistance() {
        int h = footerView == null ? 0 : footerView.getMeasuredHeight();
        return h > 0 ? h : (int) (60 * getResources().getDisplayMetrics().density);
    }

    private void animateTo(final boolean down, float target, final Runnable end) {
        if (animator != null) {
            animator.cancel();
        }
        float from = down ? pullDownY : pullUpY;
        animator = ValueAnimator.ofFloat(from, target);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                if (down) {
                    pullDownY = value;
                } else {
                    pullUpY = value;
                }
                requestLayout();
                if (end != null && animation.getAnimatedFraction() >= 1f) {
                    end.run();
                }
            }
        });
        animator.start();
    }

    // ---------------------------------------------------------------- touch

    private boolean contentCanPullDown() {
        return !(contentView instanceof Pullable) || ((Pullable) contentView).canPullDown();
    }

    private boolean contentCanPullUp() {
        return contentView instanceof Pullable && ((Pullable) contentView).canPullUp();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                lastY = downY;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (state == REFRESHING || state == LOADING || state == DONE) {
                    break;
                }
                float dy = ev.getY() - downY;
                float dx = ev.getX() - downX;
                if (moveForHorizontal && Math.abs(dx) > Math.abs(dy)) {
                    break;
                }
                if (dy > touchSlop && pullDownEnable && contentCanPullDown()) {
                    dragging = true;
                    pullingDown = true;
                } else if (dy < -touchSlop && pullUpEnable && contentCanPullUp()) {
                    dragging = true;
                    pullingDown = false;
                }
                lastY = ev.getY();
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    return onInterceptTouchEvent(ev);
                }
                float delta = (ev.getY() - lastY) * RESISTANCE;
                lastY = ev.getY();
                if (pullingDown) {
                    pullDownY = Math.max(0, pullDownY + delta);
                    int distance = refreshDistance();
                    changeState(pullDownY >= distance ? RELEASE_TO_REFRESH : INIT);
                    if (headerView instanceof IHeaderView) {
                        ((IHeaderView) headerView).onPullPercent(Math.min(1f, pullDownY / distance), (int) pullDownY,
                                distance);
                    }
                } else {
                    pullUpY = Math.min(0, pullUpY + delta);
                    changeState(-pullUpY >= loadDistance() ? RELEASE_TO_LOAD : INIT);
                }
                requestLayout();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    return false;
                }
                dragging = false;
                release();
                return true;
            default:
                return true;
        }
    }

    private void release() {
        if (state == RELEASE_TO_REFRESH) {
            changeState(REFRESHING);
            animateTo(true, refreshDistance(), null);
            if (onPullListener != null) {
                onPullListener.onRefresh(this);
            }
        } else if (state == RELEASE_TO_LOAD) {
            changeState(LOADING);
            animateTo(false, -loadDistance(), null);
            if (onPullListener != null) {
                onPullListener.onLoadMore(this);
            }
        } else {
            animateTo(pullingDown, 0, null);
        }
    }

    // ---------------------------------------------------------------- layout

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ensureViews();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int maxChildHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == contentView) {
                LayoutParams lp = child.getLayoutParams();
                int heightSpec = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                        || (lp != null && lp.height == LayoutParams.WRAP_CONTENT)
                        ? getChildMeasureSpec(heightMeasureSpec, 0, LayoutParams.WRAP_CONTENT)
                        : MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
                maxChildHeight = Math.max(maxChildHeight, child.getMeasuredHeight());
            } else {
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            }
        }
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST
                    ? Math.min(height, maxChildHeight) : maxChildHeight;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int offset = (int) (pullDownY + pullUpY);
        int width = r - l;
        if (headerView != null) {
            headerView.layout(0, offset - headerView.getMeasuredHeight(), width, offset);
        }
        int contentBottom = offset;
        if (contentView != null) {
            contentView.layout(0, offset, width, offset + contentView.getMeasuredHeight());
            contentBottom = offset + contentView.getMeasuredHeight();
        }
        if (footerView != null) {
            footerView.layout(0, contentBottom, width, contentBottom + footerView.getMeasuredHeight());
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }
}
