package cn.galvizo.acg.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 榜单切换的下拉菜单：竖排的文字项，选中项用选中色；点选后关闭并回调。
 */
public class RankPopupMenu {

    public static class RankPopupItem {
        public final int id;
        public final String name;
        public final Object data;

        public RankPopupItem(int id, String name, Object data) {
            this.id = id;
            this.name = name;
            this.data = data;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, RankPopupItem item, int position);
    }

    private final Context context;
    private final PopupWindow popupWindow;
    private final LinearLayout container;
    private List<RankPopupItem> items = new ArrayList<>();
    private OnItemClickListener listener;
    /**
     * Compared with RankPopupItem.id, not the row index.
     */
    private int selectedPosition = -1;
    private int textSize;
    private int itemHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int itemWidth = ViewGroup.LayoutParams.MATCH_PARENT;
    private int textColor = Color.DKGRAY;
    private int selectedTextColor = Color.RED;
    private boolean dividerVisible = true;

    public RankPopupMenu(Context context) {
        this.context = context;
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(Color.WHITE);
        popupWindow = new PopupWindow(container, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
    }

    public void setItems(List<RankPopupItem> items) {
        this.items = items == null ? new ArrayList<>() : items;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Runs for every dismissal, including after an item click.
     */
    public void setOnDismissListener(PopupWindow.OnDismissListener l) {
        popupWindow.setOnDismissListener(l);
    }

    /** 选中项的 id (RankPopupItem.id)，-1 为无 */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public void setTextSize(int sizePx) {
        textSize = sizePx;
    }

    public void setItemHeight(int height) {
        itemHeight = height;
    }

    public void setItemWidth(int width) {
        itemWidth = width;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public void setSelectedTextColor(int color) {
        selectedTextColor = color;
    }

    public void setBackgroundColor(int color) {
        container.setBackgroundColor(color);
    }

    public void setDividerVisible(boolean visible) {
        dividerVisible = visible;
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    private void buildItems() {
        container.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            final RankPopupItem item = items.get(i);
            if (i > 0 && dividerVisible) {
                View divider = new View(context);
                // Fixed divider color; only its visibility is configurable.
                divider.setBackgroundColor(0x1f000000);
                container.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            TextView t = new TextView(context);
            t.setText(item.name);
            t.setGravity(Gravity.CENTER);
            if (textSize > 0) t.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            // Highlighting matches by id, while the callback below reports the row position.
            t.setTextColor(item.id == selectedPosition ? selectedTextColor : textColor);
            t.setOnClickListener(v -> {
                // The menu does not update selectedPosition itself; call setSelectedPosition
                // before the next show.
                popupWindow.dismiss();
                if (listener != null) listener.onItemClick(v, item, position);
            });
            container.addView(t, new LinearLayout.LayoutParams(itemWidth, itemHeight));
        }
    }

    /** 在锚点下方显示；width 大于 0 时为菜单宽度，offsetY 为下移，margin 为离屏幕右边的最小距离 */
    public void show(View anchor, int width, int offsetX, int offsetYAbove, int offsetY, int margin) {
        if (popupWindow.isShowing()) return;
        buildItems();
        if (width > 0) popupWindow.setWidth(width);
        int[] pos = new int[2];
        anchor.getLocationInWindow(pos);
        int screen = context.getResources().getDisplayMetrics().widthPixels;
        // Without an explicit width, this falls back to the container's last measured width.
        int w = width > 0 ? width : container.getMeasuredWidth();
        int x = pos[0] + offsetX;
        // Example: screen 1080, w 300, x 900, margin 20 gives x = 760.
        if (margin > 0 && x + w > screen) x = screen - w - margin;
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, x, pos[1] + anchor.getHeight() + offsetY);
    }
}
