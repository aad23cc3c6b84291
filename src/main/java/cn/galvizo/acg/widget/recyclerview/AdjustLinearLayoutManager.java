package cn.galvizo.acg.widget.recyclerview;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 滚动到某一项时，让该项停在离起始边 scrollOffset 像素处。
 */
public class AdjustLinearLayoutManager extends LinearLayoutManager {

    private int scrollOffset;

    public AdjustLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public void setScrollOffset(int offset) {
        scrollOffset = offset;
    }

    @Override
    public void scrollToPosition(int position) {
        // Every jump lands scrollOffset px from the start edge, including plain scrollToPosition
        // calls.
        scrollToPositionWithOffset(position, scrollOffset);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                // snapPreference is ignored, so the item start always moves to boxStart +
                // scrollOffset. For example, view 500, box 0 and offset 120 give −380.
                return boxStart + scrollOffset - viewStart;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
