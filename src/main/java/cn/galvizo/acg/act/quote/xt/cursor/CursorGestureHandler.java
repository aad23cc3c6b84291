package cn.galvizo.acg.act.quote.xt.cursor;

import app.chart.Viewport;

/**
 * Reports the K-line's visible window to its page as the user drags and zooms: the window after
 * each drag, the left edge being reached (the page then loads older bars), every bar fitting on
 * screen, and the zoom hitting its upper or lower limit.
 */
public class CursorGestureHandler {
    /** Zoomed in as far as it goes. */
    public static final int DIRECTION_UP = 1;
    /** Zoomed out as far as it goes. */
    public static final int DIRECTION_DOWN = -1;

    public interface Callback {
        void onRefresh();

        void onEdgeReached();

        void onPositionChanged(int firstVisible, int visibleCount, int itemCount);

        void onSideTouched(int side);

        void onDirectionChanged(int direction);
    }

    private final Viewport viewport;
    private Callback callback;
    /**
     * Starts at -1 so a first drag that lands on bar 0 still reports side 0.
     */
    private int lastFirst = -1;
    private int limit;
    private boolean fullShown;

    public CursorGestureHandler(Viewport viewport) {
        this.viewport = viewport;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void onDrag(int offset) {
        if (callback == null) {
            return;
        }
        int first = viewport.getFirstIndex();
        int count = viewport.getCount();
        // An empty chart reports 0 visible rather than last - first + 1.
        int visible = count == 0 ? 0 : viewport.getLastIndex() - first + 1;
        callback.onPositionChanged(first, visible, count);
        // Side 0 is the oldest bar; it is reported once each time the window arrives there.
        if (first == 0 && lastFirst != 0 && count > 0 && visible < count) {
            callback.onSideTouched(0);
        }
        lastFirst = first;
    }

    /** Called after the zoom changed. */
    public void update() {
        if (callback == null) {
            return;
        }
        callback.onRefresh();
        int count = viewport.getCount();
        boolean full = count > 0 && viewport.getLastIndex() - viewport.getFirstIndex() + 1 >= count;
        // Fires once when every bar first fits; it can fire again only after an update that shows
        // fewer than all.
        if (full && !fullShown) {
            callback.onEdgeReached();
        }
        fullShown = full;
        float zoom = viewport.getZoom();
        int newLimit = zoom >= viewport.getMaxScale() ? DIRECTION_UP : zoom <= viewport.getMinScale() ? DIRECTION_DOWN : 0;
        // Only entering a limit is reported; staying there repeats nothing and leaving it is
        // silent.
        if (newLimit != limit && newLimit != 0) {
            callback.onDirectionChanged(newLimit);
        }
        limit = newLimit;
    }

    public void reset() {
        // Forgets what was reported so the next drag or zoom can report side 0, the full view and
        // a limit again.
        lastFirst = -1;
        limit = 0;
        fullShown = false;
    }
}
