/*
 * Shrinks each laid-out item in proportion to its distance from the RecyclerView's horizontal
 * center, snaps items to the center, and reports page changes when scrolling stops. attach must
 * run first, since every other method reads the stored RecyclerView. An adapter must be set before
 * any scale or position pass runs. Scaling reruns on every scroll callback and once more in a pass
 * posted during attach.
 */
package cn.galvizo.sky.libs.widget.coverflow;

import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class CoverFlowHelper {

    private RecyclerView recyclerView;
    private CoverFlowLinearSnapHelper snapHelper;

    private float scaleFactor = 0.7f;
    private int currentPos = 0;

    private CoverFlow.OnPageChangeListener listener;

    public CoverFlowHelper() {
        snapHelper = new CoverFlowLinearSnapHelper();
    }

    /**
     * An item counts as centered when its center lies within half its width of the RecyclerView's
     * center. For example, a view 1000 wide with a child 400 wide at x 320 gives a child center of
     * 520 and a delta of 20, which is below 200. Returns null when no laid-out child qualifies.
     */
    private Pair<Integer, View> findCenteredItem() {
        for (int i = 0; i < recyclerView.getAdapter().getItemCount(); i++) {
            View child = recyclerView.getLayoutManager().findViewByPosition(i);
            if (child == null) {
                continue;
            }
            float delta = Math.abs(child.getX() + child.getWidth() / 2 - recyclerView.getWidth() / 2);
            if (delta < child.getWidth() / 2) {
                return new Pair<>(i, child);
            }
        }

        return null;
    }

    /**
     * Uses the same test as findCenteredItem but falls back to position 0 when nothing is
     * centered.
     */
    private int getCenteredPosition() {
        for (int i = 0; i < recyclerView.getAdapter().getItemCount(); i++) {
            View child = recyclerView.getLayoutManager().findViewByPosition(i);
            if (child == null) continue;

            float delta = Math.abs(child.getX() + child.getWidth() / 2 - recyclerView.getWidth() / 2);
            if (delta < child.getWidth() / 2) {
                return i;
            }
        }

        return 0;
    }

    private void scheduleScaleUpdate() {
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                updateScale();
            }
        });
    }

    public void attach(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // At either end of the list, snapping is switched off so an edge item stays
                    // where it stopped; any non-idle state turns snapping back on.
                    snapHelper.disableSnap = !recyclerView.canScrollHorizontally(-1)
                            || !recyclerView.canScrollHorizontally(1);

                    int position = getCenteredPosition();
                    // The listener receives the old and new positions before currentPos is
                    // updated, and only when they differ.
                    if (currentPos != position) {
                        if (listener != null) {
                            listener.onPageSelected(currentPos, position);
                        }
                        currentPos = position;
                    }
                } else {
                    snapHelper.disableSnap = false;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                updateScale();
            }
        });

        scheduleScaleUpdate();
        snapHelper.attachToRecyclerView(recyclerView);
    }

    public int getCurrentPosition() {
        return getCenteredPosition();
    }

    public float getScaleFactor() {
        return scaleFactor;
    }

    public void updateScale() {
        // Scale is 1 + (scaleFactor - 1) * d, where d is the distance to center in child widths,
        // kept at least 0.0001. With factor 0.7 and width 400, a delta of 200 gives d 0.5 and
        // scale 0.85, a delta of 400 gives exactly 0.7, and farther items keep shrinking.
        float scaleDownFactor = scaleFactor - 1;

        for (int i = 0; i < recyclerView.getAdapter().getItemCount(); i++) {
            View child = recyclerView.getLayoutManager().findViewByPosition(i);
            if (child == null) {
                continue;
            }

            double distEntireViewToCenter =
                    Math.abs(child.getX() + child.getWidth() / 2 - recyclerView.getWidth() / 2);

            double partialDistToCenterCompareToEntireView = distEntireViewToCenter * 1.0d / child.getWidth();
            float distance = (float) Math.max(partialDistToCenterCompareToEntireView, 0.0001);

            child.setScaleX(1 + scaleDownFactor * distance);
            child.setScaleY(1 + scaleDownFactor * distance);
        }
    }

    public void scrollToPos(int position) {
        Pair<Integer, View> centered = findCenteredItem();
        int currentPos = centered.first;
        View child = centered.second;

        if (position == currentPos) {
            return;
        }

        // Assumes every item has the centered child's width; moving from position 2 to 5 at width
        // 400 scrolls 1200 px to the right.
        int scrollBy = child.getWidth() * Math.abs(position - currentPos);
        if (position > currentPos) {
            recyclerView.smoothScrollBy(scrollBy, 0);
        } else {
            recyclerView.smoothScrollBy(-scrollBy, 0);
        }
    }

    public void setListener(CoverFlow.OnPageChangeListener listener) {
        this.listener = listener;
    }

    public void setScaleFactor(float scaleFactor) {
        this.scaleFactor = scaleFactor;
    }
}
