package cn.galvizo.acg.widget.extendedtabbar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.galvizo.acg.util.ResUtil;

/**
 * 标签的子菜单：在标签下方竖排列出它的子项，点选后关闭并回调；菜单底部离屏幕底部至少
 * bottomMinMargin，放不下时可滚动。
 */
public class TabPopupMenu {

    public interface OnPopupItemClickListener {
        void onItemClick(View view, TabData.TabItem item, int childPosition);
    }

    private final Context context;
    private final PopupWindow popupWindow;
    private final LinearLayout container;
    /**
     * Never null, because setItems replaces null with an empty array.
     */
    private TabData.TabItem[] items = new TabData.TabItem[0];
    private View anchor;
    private OnPopupItemClickListener listener;
    private int bottomMinMargin;

    public TabPopupMenu(Context context) {
        this.context = context;
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(Color.WHITE);
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(container);
        // The last argument makes the popup focusable, so the back key closes it.
        popupWindow = new PopupWindow(scrollView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
    }

    public void setBottomMinMargin(int bottomMinMargin) {
        this.bottomMinMargin = bottomMinMargin;
    }

    public void setItems(TabData.TabItem[] items, View anchor) {
        this.items = items == null ? new TabData.TabItem[0] : items;
        this.anchor = anchor;
    }

    public void setOnItemClickListener(OnPopupItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener l) {
        popupWindow.setOnDismissListener(l);
    }

    public void show() {
        // Does nothing without an anchor or while the menu is showing, so repeated taps don't
        // stack menus.
        if (anchor == null || popupWindow.isShowing()) return;
        // Rows are rebuilt on every show from the current items.
        container.removeAllViews();
        int padding = ResUtil.dip2px(12);
        for (int i = 0; i < items.length; i++) {
            final int position = i;
            final TabData.TabItem item = items[i];
            TextView t = new TextView(context);
            t.setText(item.title);
            t.setGravity(Gravity.CENTER);
            t.setTextColor(Color.DKGRAY);
            t.setPadding(padding, padding, padding, padding);
            t.setOnClickListener(v -> {
                // The menu is dismissed before the listener runs.
                popupWindow.dismiss();
                if (listener != null) listener.onItemClick(v, item, position);
            });
            container.addView(t, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        int[] pos = new int[2];
        anchor.getLocationInWindow(pos);
        // The menu top is the bottom edge of the anchor, in window coordinates.
        int top = pos[1] + anchor.getHeight();
        // Measured unconstrained to get the full height of all rows.
        container.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // The room from the menu top down, leaving bottomMinMargin free. For example, 1920 − 400 −
        // 100 = 1420 px.
        int room = context.getResources().getDisplayMetrics().heightPixels - top - bottomMinMargin;
        // The height is capped only when the rows overflow and room is positive, and the
        // ScrollView then scrolls. A height set here stays for later shows.
        if (room > 0 && container.getMeasuredHeight() > room) popupWindow.setHeight(room);
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, pos[0], top);
    }
}
