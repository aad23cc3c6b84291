/*
 * Linear layout manager whose smoothScrollToPosition brings the target item to the centre of the
 * list instead of the nearest edge. It also scrolls at a slower speed per pixel than
 * LinearSmoothScroller's default.
 */
package cn.galvizo.acg.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class CenterLinearLayoutManager extends LinearLayoutManager {

    public CenterLinearLayoutManager(Context context) {
        super(context);
    }


    public CenterLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public CenterLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A new scroller is made for each call, so every scroll request gets its own target.
        RecyclerView.SmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    private static class CenterSmoothScroller extends LinearSmoothScroller {
        CenterSmoothScroller(Context context) {
            super(context);
        }

        /**
         * Example: box 0..1000, view 1200..1400: box centre 500, view centre 1300, dt -800, so the
         * view moves 800 px toward the start. snapPreference is ignored.
         */
        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            //让目标view的中心对齐RecyclerView的中心
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
        }

        /**
         * 每个像素滚动所用的时间(毫秒)
         */
        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // Three times LinearSmoothScroller's default of 25f/densityDpi. At 480 dpi that is
            // about 0.156 ms per pixel, roughly 156 ms for 1000 px.
            return 75f / displayMetrics.densityDpi;
        }
    }
}
