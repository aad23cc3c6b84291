/*
 * Builds and shows a vertical list of labelled rows in a PopupWindow placed above or below an
 * anchor view, and reports taps to a listener. The style setters only store values. buildContent
 * reads them when setItems is called, so row text colour, width, height, gravity and padding must
 * be set before setItems. The selection colour, backgrounds, placement and overlay colour are read
 * again on each showAt. setItems creates the PopupWindow, so dismiss and showAt need it to have
 * run first.
 */
package cn.galvizo.acg.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.annotation.ColorInt;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemListPopBinding;

import java.util.List;

public class PopupListMenu {
    /**
     * Applied to each generated row's label; the default centres the text.
     */
    private int gravity = Gravity.CENTER;
    private int paddingStart = 0;
    private int paddingEnd = 0;
    private int itemPadding = 0;
    @ColorInt
    private int textColor = 0;
    @ColorInt
    private int selectedTextColor = 0;
    /**
     * The theme's backgroundRes is applied when the popup opens above the anchor, and
     * backgroundAltRes (next line) when it opens below.
     */
    private int backgroundRes = ThemeUtil.getTheme().popupMenuBgRes;
    private int backgroundAltRes = ThemeUtil.getTheme().popupMenuBgAltRes;
    @ColorInt
    private int backgroundColor = 0;
    private int textSize = ThemeUtil.getTheme().I;
    private int itemWidth = 0;
    private int itemHeight = 0;
    private PopupWindow popupWindow;
    private ItemClickListener itemClickListener;
    private PopupWindow.OnDismissListener dismissListener;
    private List<ListItem> items;
    /**
     * Row drawn in selectedTextColor on the next show. -1 matches no row. Each tap updates it.
     */
    private int selectedIndex = -1;
    private Context context;
    private boolean dismissOnClick = true;     //默认在点击item后自动关闭窗口
    private boolean  showAbove = false; //是否往上方显示

    /**
     * Row padding, width and height default to dimension resources, and the text colour comes from
     * the theme. The context must be an Activity, because showAt casts it to read the display
     * size.
     */
    public PopupListMenu(Context context) {
        this.context = context;
        itemPadding = ResUtil.getRDimensionPixelSize(R.dimen.dimen_12_dip);
        textColor = ThemeUtil.getTheme().t;
        itemWidth = ResUtil.getRDimensionPixelSize(R.dimen.dimen_128_dip);
        itemHeight = ResUtil.getRDimensionPixelSize(R.dimen.dimen_56_dip);

    }


    /**
     * Stacks one row per item in a vertical LinearLayout and wraps it in a fresh PopupWindow,
     * replacing any earlier one. A non-null ListItem.view is added as given, so no styling reaches
     * it and its click listener is overwritten. An empty list yields an empty popup.
     */
    private void buildContent() {
        LinearLayout content = new LinearLayout(context);

        content.setBackgroundResource(backgroundRes);
        content.setOrientation(LinearLayout.VERTICAL);

        for (int i = 0; i < items.size(); i++) {
            ListItem item = items.get(i);
            View view = item.view;
            if (view == null) {
                ItemListPopBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_list_pop, null, false);
                binding.setText(item.label);
                // The divider is hidden on the last row only: with three items, dividers show
                // under rows 0 and 1.
                binding.setVisible(i != items.size() - 1);

                binding.setTextColor(textColor);
                binding.setTextSize(itemPadding);
                binding.bgView.getLayoutParams().width = itemWidth;
                binding.setBgColor(textSize);
                binding.label.getLayoutParams().height = itemHeight;
                binding.label.setGravity(gravity);
                binding.label.setPaddingRelative(paddingStart, binding.label.getPaddingTop(), paddingEnd, binding.label.getPaddingBottom());

                view = binding.getRoot();
            }
            content.addView(view);
            // Copy of i for the lambda. A child's position equals its item index, which showAt
            // relies on when recolouring.
            int index = i;
            view.setOnClickListener(v -> onItemClicked(index, v));
        }

        popupWindow = new PopupWindow(context);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchable(true);
        // Outside touch plus focus let a tap outside the popup, or the back key, close it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // dismissListener is read at dismissal time, so setting it after setItems still works. It
        // fires both for taps outside and for item taps with dismissOnClick.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            }
        });
        popupWindow.setContentView(content);
    }

    /**
     * Records the selection, passes the item from the current list to the listener, then closes
     * the popup if dismissOnClick is set. The dismiss listener therefore runs after the item
     * listener.
     */
    private void onItemClicked(int index, View view) {
        selectedIndex = index;

        if (itemClickListener != null) {
            itemClickListener.onItemClick(view, items.get(index), index);
        }
        if (dismissOnClick) {
            dismiss();
        }
    }

    /**
     * popupWindow is null until setItems has run.
     */
    public void dismiss() {
        popupWindow.dismiss();
    }

    public List<ListItem> getItems() {
        return items;
    }

    /**
     * Returns false, rather than failing, before setItems has run.
     */
    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    /**
     * Keeps the caller's list (getItems returns the same object) and rebuilds the popup at once.
     * Styling set later only appears after the next setItems.
     */
    public PopupListMenu setItems(List<ListItem> items) {
        this.items = items;

        buildContent();
        return this;
    }

    public PopupListMenu setShowAbove(boolean showAbove)
    {
        this.showAbove = showAbove;
        return this;
    }

    public PopupListMenu setDismissOnClick(boolean dismissOnClick) {
        this.dismissOnClick = dismissOnClick;
        return this;
    }

    public PopupListMenu setTextSize(int textSize) {
        this.textSize = textSize;
        return this;
    }

    public PopupListMenu setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
        return this;
    }

    public PopupListMenu setBackgroundAltRes(int backgroundAltRes) {
        this.backgroundAltRes = backgroundAltRes;
        return this;
    }

    public PopupListMenu setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
        return this;
    }

    public PopupListMenu setOnDismissListener(PopupWindow.OnDismissListener l) {
        this.dismissListener = l;
        return this;
    }

    public PopupListMenu setOnItemClickListener(ItemClickListener l) {
        this.itemClickListener = l;
        return this;
    }

    public PopupListMenu setSelectedIndex(int index) {
        this.selectedIndex = index;
        return this;
    }

    public PopupListMenu setTextColor(@ColorInt int color) {
        this.textColor = color;
        return this;
    }

    /**
     * Used only in showAt, and only when non-zero and different from textColor.
     */
    public PopupListMenu setSelectedTextColor(int color) {
        this.selectedTextColor = color;
        return this;
    }

    public PopupListMenu setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public PopupListMenu setPadding(int start, int end) {
        this.paddingStart = start;
        this.paddingEnd = end;
        return this;
    }

    public PopupListMenu setItemPadding(int padding) {
        this.itemPadding = padding;
        return this;
    }

    /**
     * A solid colour laid over the theme's background drawables on each show (0: none).
     */
    public PopupListMenu setBackgroundColor(@ColorInt int color) {
        this.backgroundColor = color;
        return this;
    }

    /**
     * Colour of the line under each generated row (its binding's bgColor, fed from textSize).
     */
    public PopupListMenu setDividerColor(@ColorInt int color) {
        this.textSize = color;
        return this;
    }

    public PopupListMenu setBackgroundRes(int bgres) {
        this.backgroundRes = bgres;
        return this;
    }

    /**
     * No offsets and no edge margin. A width of 0 or less keeps WRAP_CONTENT.
     */
    public void show(View anchor, int width) {
        showAt(anchor, width, 0, 0, 0, 0);
    }

    /**
     * offsetY moves a popup shown below the anchor, offsetYAbove one shown above, and margin (when
     * above 0) enables clamping to the right screen edge.
     */
    public void showAt(View anchor, int width, int offsetY, int offsetYAbove, int offsetX, int margin) {
        // A repeat call while the popup is open is ignored, so it won't reposition a visible
        // popup.
        if (popupWindow.isShowing()) {
            return;
        }

        int[] pos = new int[2];
        anchor.getLocationInWindow(pos);

        if (width > 0) {
            popupWindow.setWidth(width);
        }
        // Recolours only inflated rows: the selected index gets selectedTextColor and the rest
        // textColor. Custom views have no ItemListPopBinding and are skipped.
        if ((selectedTextColor != textColor) && (selectedTextColor != 0)) {
            if (popupWindow.getContentView() instanceof ViewGroup) {
                for (int i = 0; i < (((ViewGroup) popupWindow.getContentView()).getChildCount()); i++) {
                    ViewDataBinding binding = DataBindingUtil.getBinding(((ViewGroup) popupWindow.getContentView()).getChildAt(i));
                    if (binding instanceof ItemListPopBinding) {
                        ((ItemListPopBinding) binding).setTextColor(i == selectedIndex ? selectedTextColor : textColor);
                    }
                }
            }
        }

        int x = pos[0] + offsetX;

        // The UNSPECIFIED measure gives the content's natural size before it is attached. The
        // height below needs it, and so does the width when none is passed.
        popupWindow.getContentView().measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        Point point = new Point();
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        display.getSize(point);
        int cw = width > 0 ? width : popupWindow.getContentView().getMeasuredWidth();

        // Example: screen 1080, x 900, cw 300, margin 16 gives 1200 > 1080, so x = 1080 - 300 - 16
        // = 764.
        if (margin > 0 && (x + cw) > point.x)
            x = point.x - cw - margin;

        if(showAbove) //优先往上显示，空间不足时往下显示
        {
            // Top of a popup placed above the anchor. Example: anchor at y 100, content 300,
            // offset 0 gives -200, which is under the 5 dp limit, so it opens below instead with
            // backgroundAltRes.
            int arrowy = pos[1] - popupWindow.getContentView().getMeasuredHeight() - offsetYAbove;
            if((arrowy - ResUtil.dip2px(5.0f))<0 )
            {
                popupWindow.getContentView().setBackgroundDrawable(ThemeUtil.getDrawble(backgroundAltRes));
                int y = pos[1] + anchor.getMeasuredHeight() +offsetY;
                popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
            }
            else
            {
                popupWindow.getContentView().setBackgroundDrawable(ThemeUtil.getDrawble(backgroundRes));
                popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, x, arrowy);
            }

        }
        else
        {
            // Below-first case: if the content plus 5 dp would pass the screen's bottom, the popup
            // flips above the anchor with backgroundRes.
            int y = pos[1] + anchor.getMeasuredHeight() +offsetY;
            if ((y + popupWindow.getContentView().getMeasuredHeight()+ResUtil.dip2px(5.0f) ) > point.y)
            {
                popupWindow.getContentView().setBackgroundDrawable(ThemeUtil.getDrawble(backgroundRes));
                int arrowy = pos[1] - popupWindow.getContentView().getMeasuredHeight() - offsetYAbove;
                popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, x, arrowy);
            }
            else
            {
                popupWindow.getContentView().setBackgroundDrawable(ThemeUtil.getDrawble(backgroundAltRes));
                popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
            }
        }
        // A non-zero colour replaces whichever drawable was chosen above.
        if (backgroundColor != 0) {
            popupWindow.getContentView().setBackgroundColor(backgroundColor);
        }
    }

    public interface ItemClickListener {
        void onItemClick(View view, ListItem item, int index);
    }

    /**
     * type and tag are not read in this class; they reach the caller through ItemClickListener
     * with the tapped item.
     */
    public static class ListItem {
        public String label;
        public int type;
        public Object tag;
        public View view;

        public ListItem(int type, String label) {
            this.type = type;
            this.label = label;
        }

        public ListItem(int type, String label, Object tag) {
            this.type = type;
            this.label = label;
            this.tag = tag;
        }
    }
}
