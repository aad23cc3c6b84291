// Stand-in for the jingchen pull-to-refresh library (com.jingchen.pulltorefresh): PullableRecyclerView.
package com.jingchen.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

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
}
