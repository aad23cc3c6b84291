package cn.galvizo.acg.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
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
 * 文字列表的下拉菜单：选中项用选中色；点选后关闭并回调。
 */
public class ListPopup {

    public static class Item {
        public final int id;
        public final String text;
        public final Object tag;

        public Item(int id, String text, Object tag) {
            this.id = id;
            this.text = text;
            this.tag = tag;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, Item item, int position);
    }

    protected final Context context;
    protected final PopupWindow window;
    protected final LinearLayout container;
    protected int selectedIndex = -1;
    protected int textColor = Color.DKGRAY;
    protected int selectedTextColor = Color.RED;
    protected int textSizePx;
    protected int itemHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    protected int itemPadding;
    protected int dividerColor;
    private int gravity = Gravity.CENTER;
    private List<Item> items = new ArrayList<>();
    private OnItemClickListener listener;

    public ListPopup(Context context) {
        this.context = context;
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(Color.WHITE);
        // A focusable popup with a background drawable and outside-touchable set closes when
        // touched outside.
        window = new PopupWindow(container, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOutsideTouchable(true);
    }

    public void setItems(List<Item> items) {
        this.items = items == null ? new ArrayList<>() : items;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public ListPopup setSelectedIndex(int value) {
        selectedIndex = value;
        return this;
    }

    public ListPopup setTextColor(int value) {
        textColor = value;
        return this;
    }

    public ListPopup setSelectedTextColor(int value) {
        selectedTextColor = value;
        return this;
    }

    public ListPopup setItemHeight(int value) {
        itemHeight = value;
        return this;
    }

    public ListPopup setPopupWidth(int value) {
        window.setWidth(value);
        return this;
    }

    public ListPopup setGravity(int value) {
        gravity = value;
        return this;
    }

    public ListPopup setPopupBgColor(int value) {
        container.setBackgroundColor(value);
        return this;
    }

    public ListPopup setDividerColor(int value) {
        dividerColor = value;
        return this;
    }

    /**
     * Uses the item count at call time, so call it after setItems. Example: itemHeight 40, 3
     * items, value 200 gives 120. With WRAP_CONTENT (negative) the value is used as is. An empty
     * list counts as one row.
     */
    public ListPopup setMaxHeight(int value) {
        window.setHeight(Math.min(value, itemHeight > 0 ? itemHeight * Math.max(1, items.size()) : value));
        return this;
    }

    private void onClick(View v, int position) {
        if (listener != null) listener.onItemClick(v, items.get(position), position);
    }

    /**
     * Rebuilt on every show so new items, colors and gravity apply. A divider appears only between
     * rows and only when its color is non-zero.
     */
    private void build() {
        container.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            if (i > 0 && dividerColor != 0) {
                View divider = new View(context);
                divider.setBackgroundColor(dividerColor);
                container.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            TextView t = new TextView(context);
            t.setText(items.get(i).text);
            t.setGravity(gravity);
            t.setPadding(itemPadding, itemPadding, itemPadding, itemPadding);
            if (textSizePx > 0) t.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
            t.setTextColor(i == selectedIndex ? selectedTextColor : textColor);
            t.setOnClickListener(v -> {
                // Stored before dismissing so the next show highlights this row. The listener runs
                // after the popup is closed.
                selectedIndex = position;
                window.dismiss();
                onClick(v, position);
            });
            container.addView(t, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
        }
    }

    public boolean isShowing() {
        return window.isShowing();
    }

    public void dismiss() {
        window.dismiss();
    }

    /**
     * 在锚点下方显示；width 大于 0 时为宽度，offsetX、offsetY 为相对锚点左下角的偏移，
     * margin 为离屏幕右边的最小距离 (0 不限)。
     */
    public void show(View anchor, int width, int offsetX, int offsetY, int offsetYAbove, int margin) {
        // Calls while showing are ignored, so changes wait until the next show.
        if (window.isShowing()) return;
        build();
        if (width > 0) window.setWidth(width);
        int[] pos = new int[2];
        anchor.getLocationInWindow(pos);
        int screen = context.getResources().getDisplayMetrics().widthPixels;
        int x = pos[0] + offsetX;
        // Clamping only happens when both margin and width are positive. Example: screen 1080,
        // width 300, x 900, margin 20 gives x = 760.
        if (margin > 0 && width > 0 && x + width > screen) x = screen - width - margin;
        window.showAtLocation(anchor, Gravity.NO_GRAVITY, x, pos[1] + anchor.getHeight() + offsetY);
    }
}
