// Stand-in for the jingchen pull-to-refresh library (com.jingchen.pulltorefresh): PullableRecyclerView.
package com.jingchen.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class PullableRecyclerView extends RecyclerView implements Pullable {

    private PullInterceptor pullInterceptor;

    public PullableRecyclerView(Context context) {
        super(context);
    }

    public PullableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullableRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setPullInterceptor(PullInterceptor pullInterceptor) {
        this.pullInterceptor = pullInterceptor;
    }

    @Override
    public boolean canPullDown() {
        if (pullInterceptor != null && !pullInterceptor.allowPull()) {
            return false;
        }
        return !canScrollVertically(-1);
    }

    @Override
    public boolean canPullUp() {
        if (pullInterceptor != null && !pullInterceptor.allowPull()) {
            return false;
        }
        return getAdapter() != null && getAdapter().getItemCount() > 0 && !canScrollVertically(1);
    }

    /** Adapter position of the first row on screen, or NO_POSITION. */
    public int getFirstVisibleItemPosition() {
        LayoutManager manager = getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
        }
        if (manager instanceof StaggeredGridLayoutManager) {
            int min = NO_POSITION;
            for (int p : ((StaggeredGridLayoutManager) manager).findFirstVisibleItemPositions(null)) {
                min = min == NO_POSITION || (p != NO_POSITION && p < min) ? p : min;
            }
            return min;
        }
        return getChildCount() == 0 ? NO_POSITION : getChildAdapterPosition(getChildAt(0));
    }

    /** Adapter position of the last row on screen, or NO_POSITION. */
    public int getLastVisibleItemPosition() {
        LayoutManager manager = getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        }
        if (manager instanceof StaggeredGridLayoutManager) {
            int max = NO_POSITION;
            for (int p : ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null)) {
                max = Math.max(max, p);
            }
            return max;
        }
        return getChildCount() == 0 ? NO_POSITION : getChildAdapterPosition(getChildAt(getChildCount() - 1));
    }

    public int getFirstVisiblePosition() {
        return getFirstVisibleItemPosition();
    }

    public int getLastVisiblePosition() {
        return getLastVisibleItemPosition();
    }
}
