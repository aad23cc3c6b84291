/*
 * Draws gaps between rows of the recommended feed list in two sizes: a thin, inset line between
 * items of the same category, and a thicker full-width band before a header row or where the
 * category changes. getItemOffsets decides for each row, reserves space below it and records its
 * choice as a "NONE", "SMALL" or "MIDDLE" tag on the view. onDraw later reads those tags and
 * paints into the reserved space. Only the five-argument constructor creates the Paint that
 * drawing uses.
 */
package cn.galvizo.acg.act.flowrecommend;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.emstock.R;

import java.util.List;

public class FlowRecommendDivider extends RecyclerView.ItemDecoration {
    private static final int[] attrs = new int[]{
            android.R.attr.listDivider
    };

    /**
     * Heights are in pixels; these defaults hold until setHeights is called.
     */
    private int smallHeight = 1;
    private int middleHeight = 5;
    /**
     * Horizontal inset applied to both ends of small lines only, read once from a dimension
     * resource when the decoration is created.
     */
    private int smallInset = ResUtil.getRDimensionPixelSize(2131166710);
    private Paint paint;
    private int smallColor, middleColor;
    private Drawable divider;

    public FlowRecommendDivider(Context context) {
        final TypedArray ta = context.obtainStyledAttributes(attrs);
        divider = ta.getDrawable(0);
        ta.recycle();

        smallColor = Color.GRAY;
        middleColor = Color.GRAY;
    }

    public void setColors(int smallColor, int middleColor) {
        this.smallColor = smallColor;
        this.middleColor = middleColor;
        if (paint != null) paint.setColor(smallColor);
    }

    public void setHeights(int smallHeight, int middleHeight) {
        this.smallHeight = smallHeight;
        this.middleHeight = middleHeight;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        int pos = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter ada = parent.getAdapter();

        if (ada instanceof FlowRecommendAdapter) {
            FlowRecommendAdapter adapter = (FlowRecommendAdapter) ada;
            List<FlowRecommendItem> items = adapter.getData();
            // Positions past the data list belong to the adapter's trailing rows, such as the
            // load-more footer, and get no gap.
            if (pos >= items.size()) { //footer
                outRect.set(0, 0, 0, 0);
                view.setTag(R.id.divide, "NONE");
                return;
            }
            FlowRecommendItem item = adapter.getItem(pos);

            if (item == null) return;

            // The last data row, header rows and rows whose feed item has no category code get no
            // gap. Returning here also keeps pos + 1 below inside the data list.
            if (pos == items.size() - 1 || item.routeHeader != null
                    || item.getFeedItem() == null || item.getFeedItem().feedType == null
                    || item.getFeedItem().feedType.categoryCode == null) {
                outRect.set(0, 0, 0, 0);
                view.setTag(R.id.divide, "NONE");
                return;
            }

            FlowRecommendItem nextItem = adapter.getItem(pos + 1);
            if (nextItem == null) {
                outRect.set(0, 0, 0, 0);
                view.setTag(R.id.divide, "NONE");
                return;
            }
            // A row directly above a header gets the thick band, so each header starts a visibly
            // separate section.
            if (nextItem.routeHeader != null) {
                outRect.set(0, 0, 0, middleHeight);
                view.setTag(R.id.divide, "MIDDLE");
                return;
            }

            //根据分类决定是否需要大分割线
            if (nextItem.getFeedItem() != null && nextItem.getFeedItem().feedType != null
                    && nextItem.getFeedItem().feedType.categoryCode != null &&
                    !nextItem.getFeedItem().feedType.categoryCode.equals(item.getFeedItem().feedType.categoryCode)) {
                outRect.set(0, 0, 0, middleHeight);// 将分类的info 以大分割线分割
                view.setTag(R.id.divide, "MIDDLE");
            } else {
                outRect.set(0, 0, 0, smallHeight);
                view.setTag(R.id.divide, "SMALL");
            }
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);

        final int left = parent.getPaddingLeft();
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        // Each gap is painted from the child's bottom edge plus its bottom margin, inside the
        // space getItemOffsets reserved below that row, across the width between the parent's
        // paddings.
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            String flag = (String) child.getTag(R.id.divide);
            if ("NONE".equals(flag)) continue;

            int height = 0;
            int inset = 0;
            if ("MIDDLE".equals(flag)) {
                height = middleHeight;
                paint.setColor(middleColor);
            } else if ("SMALL".equals(flag)) {
                inset = smallInset;
                height = smallHeight;
                paint.setColor(smallColor);
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + height;
            if (paint != null) c.drawRect(left + inset, top, right - inset, bottom, paint);
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
    }

    /**
     * Creates the fill Paint before setColors, so the small colour is applied to it. With the
     * single-argument constructor, paint stays null.
     */
    public FlowRecommendDivider(Context context, int small_color, int small_height, int middle_color, int middle_height) {
        this(context);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        setColors(small_color, middle_color);
        setHeights(small_height, middle_height);
    }
}
