/*
 * Item decoration for a grid list that pads the outer columns on the left and right and leaves a
 * bottom gap under every row except the last. In onDraw it paints a divider strip beneath each
 * visible child in the theme's divider colour. Row and column tests rely on the layout manager's
 * span count.
 */
package cn.galvizo.acg.act.my;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.R;

public class UserBottomItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * The constructor sets the same x2 dimension again; this value is the divider's thickness in
     * pixels.
     */
    private int dividerHeight = ResUtil.getRDimensionPixelSize(R.dimen.x2);
    private Paint dividerPaint;

    public UserBottomItemDecoration() {
        this.dividerHeight = ResUtil.getRDimensionPixelSize(R.dimen.x2);
        this.dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.dividerPaint.setColor(ThemeUtil.getTheme().dividerColor);
        this.dividerPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Rows are counted by rounding up: 7 items over 4 spans give 2 rows, and position 5 sits in
     * row 5/4 + 1 = 2, so it is the last row.
     */
    private boolean isLastRow(@NonNull RecyclerView parent, int pos, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            int rowCount = childCount % spanCount != 0 ? childCount / spanCount + 1 : childCount / spanCount;
            //如果是最后一行，则不需要留出底部间距
            return rowCount == pos / spanCount + 1;
        }
        // For any layout manager other than GridLayoutManager, no item counts as last, so all
        // items get the bottom gap.
        return false;
    }

    /**
     * Returns -1 when the layout manager is neither grid type.
     */
    private int getSpanCount(@NonNull RecyclerView parent) {
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Uses the layout position, not the adapter position, so offsets follow where the item is
        // currently laid out.
        int itemPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        int spanCount = getSpanCount(parent);
        int childCount = parent.getAdapter().getItemCount();
        // With 4 spans, positions 0 and 4 are first-column items and 3 and 7 are end-column items;
        // a one-span grid marks each item as both.
        boolean isFirstColumn = itemPosition % spanCount == 0;
        boolean isEndColumn = (itemPosition + 1) % spanCount == 0;
        boolean isBottomLine = isLastRow(parent, itemPosition, spanCount, childCount);

        if (isFirstColumn) {
            outRect.left = ResUtil.getRDimensionPixelSize(R.dimen.x23);
        }
        if (isEndColumn) {
            outRect.right = ResUtil.getRDimensionPixelSize(R.dimen.x23);
        }
        // Leaving the last row without a bottom gap keeps extra space from appearing below the
        // grid.
        if(!isBottomLine){
            outRect.bottom = ResUtil.getRDimensionPixelSize(R.dimen.y62);
        }

    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        drawDividers(c, parent);
    }

    /**
     * Only attached children are visited, so dividers are drawn just for items on screen,
     * including the last row.
     */
    private void drawDividers(Canvas c, RecyclerView parent) {
        int childCount = parent.getChildCount();
        View child;
        RecyclerView.LayoutParams params;
        int left;
        int right;
        int top;
        int bottom;

        for (int i = 0; i < childCount; i++) {
            child = parent.getChildAt(i);
            params = (RecyclerView.LayoutParams) child.getLayoutParams();
            left = child.getLeft();
            right = child.getRight();
            // The strip starts at the child's bottom edge plus its bottom margin and spans the
            // child's width for dividerHeight pixels.
            top = child.getBottom() + params.bottomMargin;//分割线在两个ITem中间
            bottom = top + dividerHeight;
            if (dividerPaint != null) {
                c.drawRect(left, top, right, bottom, dividerPaint);
            }
        }

    }

}
