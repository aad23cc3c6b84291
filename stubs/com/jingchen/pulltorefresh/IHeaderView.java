// Stand-in for the jingchen pull-to-refresh library (com.jingchen.pulltorefresh): IHeaderView, a custom refresh header
// told of each state of the pull.
package com.jingchen.pulltorefresh;

public interface IHeaderView {
    /** Pulled far enough: letting go starts a refresh. */
    void onStateReleaseToRefresh();

    /** Back to the start: pulling, not yet far enough. */
    void onStateInit();

    /** The refresh runs. */
    void onStateRefreshing();

    /** The pull moved: percent of the refresh distance (0..1), the header's offset and the refresh distance. */
    void onPullPercent(float percent, int y, int offset);

    /** The refresh ended, successfully or not. */
    void onStateFinish(boolean succeed);
}
