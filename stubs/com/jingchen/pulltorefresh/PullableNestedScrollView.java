// Stand-in for the jingchen pull-to-refresh library (com.jingchen.pulltorefresh): PullableNestedScrollView, a
// NestedScrollView that also reports when scrolling starts and stops and how far it scrolled.
package com.jingchen.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class PullableNestedScrollView extends NestedScrollView implements Pullable {

    public interface OnScrollListener {
        void onScrollStopped();

        void onScrollStarted();
    }

    public interface OnVerticalScrollChangedListener {
        void onVerticalScrollChanged(PullableNestedScrollView scrollView, int scrollX, int scrollY);
    }

    private static final long STOP_DELAY = 100;

    private PullInterceptor pullInterceptor;
    private OnScrollListener scrollListener;
    private OnVerticalScrollChangedListener verticalScrollChangedListener;
    private boolean scrolling;
    private final Runnable stopCheck = new Runnable() {
        @Override
        public void run() {
            scrolling = false;
            if (scrollListener != null) {
                scrollListener.onScrollStopped();
            }
        }
    };

    public PullableNestedScrollView(Context context) {
        super(context);
    }

    public PullableNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullableNestedScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setPullInterceptor(PullInterceptor pullInterceptor) {
        this.pullInterceptor = pullInterceptor;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.scrollListener = listener;
    }

    public void setOnVerticalScrollChangedListener(OnVerticalScrollChangedListener listener) {
        this.verticalScrollChangedListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (!scrolling) {
            scrolling = true;
            if (scrollListener != null) {
                scrollListener.onScrollStarted();
            }
        }
        removeCallbacks(stopCheck);
        postDelayed(stopCheck, STOP_DELAY);
        if (verticalScrollChangedListener != null && t != oldt) {
            verticalScrollChangedListener.onVerticalScrollChanged(this, l, t);
        }
    }

    @Override
    public boolean canPullDown() {
        if (pullInterceptor != null && !pullInterceptor.allowPull()) {
            return false;
        }
        return getScrollY() == 0;
    }

    @Override
    public boolean canPullUp() {
        return getChildCount() > 0 && getScrollY() >= getChildAt(0).getHeight() - getMeasuredHeight();
    }
}
