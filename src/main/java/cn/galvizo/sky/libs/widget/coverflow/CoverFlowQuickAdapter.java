/*
 * Base adapter that widens the outer margins of the first and last items so each can reach the
 * center of the cover flow; subclasses supply the item width. Margins are recomputed on every
 * bind.
 */
package cn.galvizo.sky.libs.widget.coverflow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public abstract class CoverFlowQuickAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    public CoverFlowQuickAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    /**
     * Returns the display width for an Activity context and 0 for any other context.
     */
    private int screenWidth(Context context) {
        if (context instanceof Activity) {
            Point point = new Point();
            WindowManager windowManager = ((Activity) context).getWindowManager();
            windowManager.getDefaultDisplay().getSize(point);
            return point.x;
        } else {
            return 0;
        }
    }

    private void applyMargins(View view, int left, int top, int right, int bottom) {
        // The item's layout params must be MarginLayoutParams; they are reassigned only when a
        // margin differs, which avoids a layout request on every bind.
        ViewGroup.MarginLayoutParams param = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (param.leftMargin != left
                || param.topMargin != top
                || param.rightMargin != right
                || param.bottomMargin != bottom) {
            param.setMargins(left, top, right, bottom);
            view.setLayoutParams(param);
        }
    }

    @Override
    protected void convert(K helper, T item) {
        int cardWidth = getItemWidth(helper);
        // Middle items get zero side margins, which clears margins left on a recycled view that
        // was last bound as the first or last item.
        int leftSpanMargin = 0;
        int rightSpanMargin = 0;

        // For example, a cover width of 1080 and a card width of 600 give a left margin of 540 -
        // 300 = 240.
        if (helper.getAdapterPosition() == 0) {
            // 代表是第一个item，设置一个 spanMargin，使得第一个item居中，不设置会偏右
            leftSpanMargin = getCoverWidth(helper.itemView.getContext()) / 2 - cardWidth / 2;
        }

        // Uses the RecyclerView's width directly, without the screen-width fallback in
        // getCoverWidth.
        if (helper.getAdapterPosition() == (getItemCount() - 1)) {
            // 代表是最后一个，设置一个 spanMargin使得最后一个 item 居中，不设置会偏左
            rightSpanMargin = getRecyclerView().getWidth() / 2 - cardWidth / 2;
        }

        applyMargins(helper.itemView, leftSpanMargin, 0, rightSpanMargin, 0);
    }

    protected abstract int getItemWidth(K helper);

    /**
     * Prefers the RecyclerView's measured width and falls back to the screen width when there is
     * no RecyclerView or its width is still 0.
     */
    protected int getCoverWidth(Context context) {
        if (getRecyclerView() == null) {
            return screenWidth(context);
        }
        return getRecyclerView().getWidth() > 0 ? getRecyclerView().getWidth() : screenWidth(context);
    }

}
