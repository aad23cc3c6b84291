package com.galvizo.trade.widgets.table;

import android.widget.ScrollView;

/**
 * Scroll changes of an ObservableScrollView; tables that load more rows also hear when it reaches
 * the bottom.
 */
public interface ScrollViewListener {
    void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy);

    /**
     * Only onScrollChanged has to be implemented; reaching the bottom is ignored unless
     * overridden.
     */
    default void onScrollBottom(ScrollView scrollView) {
    }
}
