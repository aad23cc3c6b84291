// Stand-in for the jingchen pull-to-refresh library (com.jingchen.pulltorefresh): PullableScrollView, a ScrollView
// that also reports its vertical scrolling.
package com.jingchen.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class PullableScrollView extends ScrollView implements Pullable {

    public interface OnVerticalScrollChangedListener {
        void onVerticalScrollChanged(PullableScrollView scrollView, int scrollX, int scrollY);
    }

    private OnVerticalScrollChangedListener verticalScrollChangedListener;

    public PullableScrollView(Context context) {
        super(context);
    }

    public PullableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnVerticalScrollChangedListener(OnVerticalScrollChangedListener listener) {
        this.verticalScrollChangedListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (verticalScrollChangedListener != null && t != oldt) {
            verticalScrollChangedListener.onVerticalScrollChanged(this, l, t);
        }
    }

    @Override
    public boolean canPullDown() {
        return getScrollY() == 0;
    }

    @Override
    public boolean canPullUp() {
        return getChildCount() > 0 && getScrollY() >= getChildAt(0).getHeight() - getMeasuredHeight();
    }
}
