// Stand-in for the jingchen pull-to-refresh library (com.jingchen.pulltorefresh): PullableCoordinatorLayout, pullable
// when its app bar stands fully open and its list at the top.
package com.jingchen.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

public class PullableCoordinatorLayout extends CoordinatorLayout implements Pullable {

    private RecyclerView recyclerView;

    public PullableCoordinatorLayout(Context context) {
        super(context);
    }

    public PullableCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullableCoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public boolean canPullDown() {
        if (getChildCount() > 0) {
            View first = getChildAt(0);
            if (first.getTop() < 0) {
                return false;
            }
        }
        return recyclerView == null || !recyclerView.canScrollVertically(-1);
    }

    @Override
    public boolean canPullUp() {
        return recyclerView != null && !recyclerView.canScrollVertically(1);
    }
}
