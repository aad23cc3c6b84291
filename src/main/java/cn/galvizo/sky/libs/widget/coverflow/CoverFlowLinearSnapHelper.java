/*
 * LinearSnapHelper whose snapping can be switched off: while disableSnap is true, the snap
 * distance is zero on both axes, so the view stays where scrolling stopped.
 */
package cn.galvizo.sky.libs.widget.coverflow;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class CoverFlowLinearSnapHelper extends LinearSnapHelper {

    /**
     * Toggled by CoverFlowHelper whenever the scroll state changes.
     */
    public boolean disableSnap = false;

    @Override
    public int[] calculateDistanceToFinalSnap(
            @NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        if (disableSnap) {
            return new int[]{0, 0};
        } else {
            return super.calculateDistanceToFinalSnap(layoutManager, targetView);
        }
    }

}
