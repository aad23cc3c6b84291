package cn.galvizo.sky.libs.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.List;

/**
 * 条栏基类: holds the BarMenu of items and builds their views; a click on an item's view calls
 * the OnBarMenuSelectedListener with the item's position and the item.
 */
public abstract class Bar extends RelativeLayout {

    /**
     * 菜单选中回调
     */
    public interface OnBarMenuSelectedListener {
        void onBarMenuSelected(int pos, BarItem item);
    }

    private final BarMenu barMenu = new BarMenu();
    private OnBarMenuSelectedListener listener = null;
    private int itemTextSize = 16;
    /**
     * -1 means the text views keep their default colour.
     */
    private int itemTextColor = -1;
    private boolean itemSelectable = true;
    protected int currentIndex = 0;
    protected int selectedColor = 0xFFFF5A00;
    protected int normalColor = 0xFF333333;
    protected int dividerWidth = 1;
    protected int dividerColor = 0xFFDDDDDD;
    private boolean dividers = false;

    public Bar(Context context) {
        super(context);
    }

    public Bar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Bar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public BarMenu getBarMenu() {
        return barMenu;
    }

    public void setOnBarMenuSelectedListener(OnBarMenuSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Called by an item's view when it is clicked.
     */
    protected void onItemClicked(int pos, BarItem item) {
        if (listener != null) {
            listener.onBarMenuSelected(pos, item);
        }
    }

    /**
     * 创建并添加一个子项的视图
     */
    public abstract void addItem(BarItem item);

    public void addItems(List<BarItem> items) {
        // Only the menu changes; no views are built until reloadItems or rebuildItems runs.
        barMenu.addAll(items);
    }

    public void clearItems() {
        // Views already built stay in place; only the menu is emptied.
        barMenu.clear();
    }

    /**
     * 按菜单重建全部子项视图
     */
    public void reloadItems() {
        rebuildItems();
    }

    public void rebuildItems() {
        List<BarItem> items = barMenu.getItems();
        // Views are appended in menu order; this base class removes none, so a subclass clears old
        // views first, as ToolBar does.
        for (int i = 0; i < items.size(); i++) {
            addItem(items.get(i));
        }
    }

    public void refreshItems() {
        reloadItems();
    }

    public void refresh() {
        reloadItems();
    }

    public void setCurrentItem(int index) {
        // Only the index is stored here; built views show it when they are next built or through a
        // subclass override.
        this.currentIndex = index;
    }

    public int getCurrentItem() {
        return currentIndex;
    }

    public int getItemCount() {
        return barMenu.getItems().size();
    }

    public void setItemTextSize(int sizeDp) {
        this.itemTextSize = sizeDp;
    }

    public void setItemTextColor(int color) {
        this.itemTextColor = color;
    }

    public void setItemSelectable(boolean selectable) {
        this.itemSelectable = selectable;
    }

    public boolean isSelectionEnabled() {
        return itemSelectable;
    }

    public void setDividersEnabled(boolean enabled) {
        this.dividers = enabled;
    }

    public boolean hasDividers() {
        return dividers;
    }

    public void setContentPadding(int left, int top, int right, int bottom) {
        setPadding(left, top, right, bottom);
    }

    /** The centred regions sit in the room the content padding leaves (RelativeLayout centres them on the whole bar). */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Worked example: padding top 20 and bottom 8 give a shift of 6 px down, the centre of the
        // padded area.
        int shift = (getPaddingTop() - getPaddingBottom()) / 2;
        // A shift of 0 skips the loop, so balanced padding costs nothing.
        for (int i = 0; shift != 0 && i < getChildCount(); i++) {
            int[] rules = ((LayoutParams) getChildAt(i).getLayoutParams()).getRules();
            // A non-zero rule entry means that rule is set on the child.
            if (rules[CENTER_VERTICAL] != 0 || rules[CENTER_IN_PARENT] != 0) getChildAt(i).offsetTopAndBottom(shift);
        }
    }

    /**
     * The position is captured when the view is built, so it stays valid only until the menu
     * changes without a rebuild.
     */
    private void bindClick(View view, final int order, final BarItem item) {
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClicked(order, item);
            }
        });
    }

    protected TextView createTextView(TextItem item, int order, LinearLayout.LayoutParams params) {
        TextView view = new TextView(getContext());
        view.setLayoutParams(params);
        view.setGravity(Gravity.CENTER);
        view.setText(item.getText());
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, itemTextSize);
        // The item's own colour wins. When it is -1 the bar's colour is used, and when both are -1
        // the TextView keeps its default.
        int color = item.getTextColor() != -1 ? item.getTextColor() : itemTextColor;
        if (color != -1) {
            view.setTextColor(color);
        }
        bindClick(view, order, item);
        return view;
    }

    protected TextView createTextItemView(TextItem item, int order, LinearLayout.LayoutParams params) {
        TextView view = createTextView(item, order, params);
        item.setView(view);
        if (isSelectionEnabled()) {
            // With selection on, these colours override any text colour set in createTextView.
            view.setTextColor(order == currentIndex ? selectedColor : normalColor);
            view.setSelected(order == currentIndex);
        }
        return view;
    }

    protected ImageView createImageView(ImageItem item, int order, LinearLayout.LayoutParams params) {
        ImageView view = new ImageView(getContext());
        view.setLayoutParams(params);
        view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        if (item.getResId() != 0) {
            view.setImageResource(item.getResId());
        }
        bindClick(view, order, item);
        return view;
    }

    protected ImageView createImageItemView(ImageItem item, int order, LinearLayout.LayoutParams params) {
        ImageView view = createImageView(item, order, params);
        item.setView(view);
        if (isSelectionEnabled()) {
            view.setSelected(order == currentIndex);
        }
        return view;
    }

    /**
     * The item's own view (view2) is used; it is taken out of an old parent first.
     */
    protected View createItemView(ViewItem item, int order, LinearLayout.LayoutParams params) {
        View view = item.getView2();
        if (view == null) {
            view = new View(getContext());
        }
        // A view can have only one parent, and adding it while it is still attached elsewhere
        // throws IllegalStateException.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // The view keeps its own layout params when it has them.
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(params);
        }
        if (itemTextColor != -1) {
            // A new TextView supplies the theme's default text colour, so only texts still at that
            // default are recoloured.
            tintItemTexts(view, new TextView(getContext()).getCurrentTextColor());
        }
        bindClick(view, order, item);
        return view;
    }

    /**
     * The texts of an item's own view that carry no colour of their own (a TextView's default) take the bar's
     * item text colour, as the text items do; a view on a fill of its own and edit boxes keep theirs.
     */
    private void tintItemTexts(View view, int defaultColor) {
        // Returning here also stops the descent, so children under a view with a background keep
        // their colours.
        if (view.getBackground() != null || view instanceof EditText) {
            return;
        }
        if (view instanceof TextView) {
            if (((TextView) view).getCurrentTextColor() == defaultColor) {
                ((TextView) view).setTextColor(itemTextColor);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                tintItemTexts(((ViewGroup) view).getChildAt(i), defaultColor);
            }
        }
    }

    protected ViewSwitcher createSwitcher(SwitcherItem item, int order, LinearLayout.LayoutParams params) {
        ViewSwitcher view = new ViewSwitcher(getContext());
        view.setLayoutParams(params);
        bindClick(view, order, item);
        return view;
    }

    protected View createDivider(LinearLayout.LayoutParams params) {
        View view = new View(getContext());
        view.setLayoutParams(params);
        view.setBackgroundColor(dividerColor);
        return view;
    }
}
