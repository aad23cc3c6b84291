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
 * 圆角的选择列表：选中项用选中色；点选后关闭并回调。
 */
public class ListPickerPopup {

    public static class Item {
        public final String id;
        public final String name;

        public Item(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(View view, Item item, int position);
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
    protected int subTextSizePx;
    private List<Item> items = new ArrayList<>();
    private OnItemSelectedListener listener;

    public ListPickerPopup(Context context) {
        this.context = context;
        // The container is the popup's content view. Rows are rebuilt into it on every show.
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

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public ListPickerPopup setSelectedIndex(int value) {
        selectedIndex = value;
        return this;
    }

    public ListPickerPopup setTextColor(int value) {
        textColor = value;
        return this;
    }

    public ListPickerPopup setSelectedTextColor(int value) {
        selectedTextColor = value;
        return this;
    }

    public ListPickerPopup setTextSize(int value) {
        textSizePx = value;
        return this;
    }

    public ListPickerPopup setSubTextSize(int value) {
        subTextSizePx = value;
        return this;
    }

    public ListPickerPopup setDividerColor(int value) {
        dividerColor = value;
        return this;
    }

    public ListPickerPopup setBackgroundColor(int value) {
        background().setColor(value);
        return this;
    }

    public ListPickerPopup setCornerRadius(int value) {
        background().setCornerRadius(value);
        return this;
    }

    /**
     * On first use this swaps the constructor's plain color for a white GradientDrawable. Color
     * and corner radius then share one drawable, whichever setter runs first.
     */
    private GradientDrawable background() {
        if (!(container.getBackground() instanceof GradientDrawable)) {
            GradientDrawable d = new GradientDrawable();
            d.setColor(Color.WHITE);
            container.setBackground(d);
        }
        return (GradientDrawable) container.getBackground();
    }

    private void onClick(View v, int position) {
        // The item is read from the current list at click time by row index.
        if (listener != null) listener.onItemSelected(v, items.get(position), position);
    }

    /**
     * Styling fields are read here, so setters only take effect on the next show.
     */
    private void build() {
        container.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            // A 1px divider goes only between rows and only when a non-zero divider color is set.
            if (i > 0 && dividerColor != 0) {
                View divider = new View(context);
                divider.setBackgroundColor(dividerColor);
                container.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            TextView t = new TextView(context);
            t.setText(items.get(i).name);
            t.setGravity(Gravity.CENTER);
            t.setPadding(itemPadding, itemPadding, itemPadding, itemPadding);
            if (textSizePx > 0) t.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
            t.setTextColor(i == selectedIndex ? selectedTextColor : textColor);
            t.setOnClickListener(v -> {
                // The index is stored before dismissing so the next show highlights this row. The
                // listener runs after the popup is closed.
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
        // Calls while showing are ignored, so item or color changes wait until the next show.
        if (window.isShowing()) return;
        build();
        if (width > 0) window.setWidth(width);
        int[] pos = new int[2];
        anchor.getLocationInWindow(pos);
        int screen = context.getResources().getDisplayMetrics().widthPixels;
        int x = pos[0] + offsetX;
        // Clamping needs a known width, so it only happens when both margin and width are
        // positive. Example: screen 1080, width 300, x 900, margin 20 gives x = 760.
        if (margin > 0 && width > 0 && x + width > screen) x = screen - width - margin;
        // Coordinates are window-relative; y is the anchor's bottom edge plus offsetY.
        window.showAtLocation(anchor, Gravity.NO_GRAVITY, x, pos[1] + anchor.getHeight() + offsetY);
    }
}
