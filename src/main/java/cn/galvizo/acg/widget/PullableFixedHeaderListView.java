package cn.galvizo.acg.widget;

import android.content.Context;
import android.util.AttributeSet;

import cn.galvizo.sky.libs.widget.FixedHeaderListview;

/**
 * 固定表头、可横向滚动的列表，带上拉加载更多的状态设置。
 */
public class PullableFixedHeaderListView extends FixedHeaderListview {

    public PullableFixedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullableFixedHeaderListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** 左侧固定列：允许其随手势横滑，使各行与表头保持同步 */
    public void initFixedSide() {
        // Relies on the superclass's own behavior.
        setFixdSideEnableScroll(true);
    }

    public void setHasMore(boolean hasMore) {
        // No more data shows the end footer with its message visible, the same as
        // loadMoreEnd(false).
        if (hasMore) {
            showLoadingMore();
        } else {
            showNoMoreFooter(false);
        }
    }

    /** 本次加载完成，可继续加载 */
    public void loadMoreComplete() {
        showLoadingMore();
    }

    /**
     * Alias of loadMoreComplete.
     */
    public void onLoadMoreComplete() {
        loadMoreComplete();
    }

    /** 没有更多了；gone 时不显示 "已加载全部" */
    public void loadMoreEnd(boolean gone) {
        showNoMoreFooter(gone);
    }

    public void loadMoreFail() {
        showLoadFailedFooter();
    }

    /**
     * Alias of loadMoreFail.
     */
    public void onLoadMoreError() {
        loadMoreFail();
    }

    public void resetLoadMore() {
        showLoadingState();
    }

    public void resetHorizontalScroll() {
        resetOffset();
    }

    public void resetScrollPosition() {
        // Jumps to the first row and clears the horizontal offset.
        setSelection(0);
        resetOffset();
    }

    /**
     * Resets the footer state first, then the scroll position.
     */
    public void reset() {
        resetLoadMore();
        resetScrollPosition();
    }
}
