package com.galvizo.trade.widgets.table;

/**
 * Scroll changes of an ObservableHorizontalScrollView. Tables that keep their columns in step by
 * other means leave it empty.
 */
public interface HorizontalScrollViewListener {
    /**
     * The default does nothing; only tables that follow the scroll override it.
     */
    default void onScrollChanged(ObservableHorizontalScrollView scrollView, int x, int y, int oldx, int oldy) {
    }
}
