package cn.galvizo.acg.act.globalsearch;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.ResUtil;

/**
 * Lines between the rows of the global search results: a thin line under each row, and a wide gap
 * above every category header but the first. Colors follow the theme (updateTheme).
 */
public class GlobalSearchResultDivider extends RecyclerView.ItemDecoration {
    /**
     * View type the adapter reports for category headers; only rows of this type get the wide gap
     * above them.
     */
    private static final int TYPE_HEADER = 100;

    private final Paint paint = new Paint();
    private final int lineHeight = 1;
    private final int gapHeight;
    private int lineColor;
    private int gapColor;

    public GlobalSearchResultDivider(Context context) {
        gapHeight = ResUtil.dip2px(8);
        updateTheme();
    }

    public void updateTheme() {
        lineColor = ThemeUtil.getTheme().dividerLineColor;
        gapColor = ThemeUtil.getTheme().dividerGapColor;
    }

    /**
     * A header gets the gap unless it is at adapter position 0. A view with no adapter position
     * (NO_POSITION, -1, as while it is being removed) never gets it.
     */
    private boolean hasGapAbove(RecyclerView parent, View view) {
        int pos = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        return pos > 0 && adapter != null && adapter.getItemViewType(pos) == TYPE_HEADER;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // The offsets reserve exactly the areas onDraw paints: gapHeight above a gapped header and
        // lineHeight (1 px) below every row.
        outRect.set(0, hasGapAbove(parent, view) ? gapHeight : 0, 0, lineHeight);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (hasGapAbove(parent, child)) {
                paint.setColor(gapColor);
                // The gap lives in the row's top offset, so it ends at child.getTop().
                c.drawRect(left, child.getTop() - gapHeight, right, child.getTop(), paint);
            }
            paint.setColor(lineColor);
            c.drawRect(left, child.getBottom(), right, child.getBottom() + lineHeight, paint);
        }
    }
}
