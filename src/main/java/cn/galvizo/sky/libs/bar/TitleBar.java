/*
 * Title bar that lays out entries in three horizontal strips (left, center and right) placed with
 * RelativeLayout rules, plus a 1px divider along the bottom. The constructors first clear the
 * strip references and then read the styled attributes, which also creates the strips, so the
 * strips exist before any entry is added. Each entry's tag picks its strip, and addItemAt builds
 * the matching view for the entry's subclass through the inherited create methods. reloadItems
 * empties all three strips and re-adds every menu entry in list order. Attaching to a window can
 * add the status-bar height and trigger that rebuild.
 */
package cn.galvizo.sky.libs.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import cn.galvizo.sky.libs.R;

import java.util.List;

/**
 * 自定义标题栏
 */
public class TitleBar extends Bar
{
    private LinearLayout leftLayout;
    private LinearLayout centerLayout;
    private LinearLayout rightLayout;
    private View divider;
    private final int noValue = -1;
    /**
     * Bar height in pixels from the layout_height attribute, or 0 if it is absent;
     * applyStatusBarInset adds the status-bar height to this value.
     */
    private int barHeight = 0;
    /**
     * Defaults to true, so the status-bar inset is applied unless the attribute turns it off.
     */
    private boolean translucent = true;
    private int titleTextColor = -1;
    /**
     * Title text size in dp: the pixel attribute divided by the display density, or 16 when the
     * attribute is not given.
     */
    private int titleTextSize = 16;
    /**
     * -1 marks that no divider color was given, and the divider then gets no background.
     */
    private int titleBottomColor = -1;

    // 初始化第一个左右(子Layout)view
    private void init()
    {
        // Resetting these references keeps the null checks in the clear methods valid until
        // initAttributes creates the strips.
        leftLayout = null;
        rightLayout = null;
        centerLayout = null;
        divider = null;
    }

    /**
     * 读取自定义属性，并创建左、右、中布局及底部分割线
     */
    private void initAttributes(Context context, AttributeSet attrs, int defStyle)
    {
        // defStyle is passed as the default style resource, with no default style attribute.
        TypedArray mTypedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SZTitlebar, 0, defStyle);

        translucent = mTypedArray.getBoolean(R.styleable.SZTitlebar_is_translucentBar, true);
        barHeight = mTypedArray.getDimensionPixelSize(R.styleable.SZTitlebar_android_layout_height, 0);
        titleTextColor = mTypedArray.getColor(R.styleable.SZTitlebar_title_txt_color, -1);
        titleBottomColor = mTypedArray.getColor(R.styleable.SZTitlebar_title_bottom_color, -1);

        // -1 marks an absent attribute and selects the fixed size of 16.
        int txtsize = mTypedArray.getDimensionPixelSize(R.styleable.SZTitlebar_title_txt_size, -1);

        mTypedArray.recycle();

        if (txtsize == -1)
        {
            titleTextSize = 16;
        }
        else
        {
            // Converts pixels to dp with rounding. For example, 48px at density 3.0 gives 16, and
            // 40px at density 2.75 gives 14.55, which rounds to 15.
            titleTextSize = Math.round(txtsize / getContext().getApplicationContext().getResources().getDisplayMetrics().density);
        }

        // The resolved size and color are passed to Bar before any entry is added.
        this.setItemTextSize(titleTextSize);
        this.setItemTextColor(titleTextColor);

        // Left strip: sized to its content, pinned to the parent's left edge, centered vertically,
        // with children placed side by side.
        RelativeLayout.LayoutParams leftParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        leftLayout = new LinearLayout(getContext());
        leftParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        leftParams.addRule(RelativeLayout.CENTER_VERTICAL);
        leftLayout.setLayoutParams(leftParams);
        leftLayout.setId(leftLayout.hashCode());
        leftLayout.setGravity(Gravity.CENTER);
        leftLayout.setOrientation(LinearLayout.HORIZONTAL);
        this.addView(leftLayout);

        // Mirror of the left strip, pinned to the right edge.
        RelativeLayout.LayoutParams rightParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rightLayout = new LinearLayout(getContext());
        rightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rightParams.addRule(RelativeLayout.CENTER_VERTICAL);
        rightLayout.setLayoutParams(rightParams);
        rightLayout.setId(rightLayout.hashCode());
        rightLayout.setGravity(Gravity.CENTER);
        rightLayout.setOrientation(LinearLayout.HORIZONTAL);
        this.addView(rightLayout);

        // The center strip is centered both ways in the parent, with no rule tying it to the side
        // strips.
        RelativeLayout.LayoutParams centerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        centerLayout = new LinearLayout(getContext());
        centerLayout.setId(centerLayout.hashCode());
        centerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        centerLayout.setLayoutParams(centerParams);
        centerLayout.setGravity(Gravity.CENTER);
        centerLayout.setOrientation(LinearLayout.HORIZONTAL);
        this.addView(centerLayout);

        // 底部分割线，高度 1px
        RelativeLayout.LayoutParams dividerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        divider = new View(getContext());
        // -1 is treated as no color, which leaves the divider without a background.
        if (titleBottomColor != -1)
        {
            divider.setBackgroundColor(titleBottomColor);
        }
        divider.setLayoutParams(dividerParams);
        // A rule added after setLayoutParams still applies, because the divider holds this same
        // params object.
        dividerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // Added last, so it draws above the strips where they meet the bottom edge.
        this.addView(divider);

        this.setItemSelectable(false);
    }

    private void clearLeft()
    {
        if (leftLayout != null)
        {
            leftLayout.removeAllViews();
            leftLayout.removeAllViewsInLayout();
        }
    }

    private void clearRight()
    {
        if (rightLayout != null)
        {
            rightLayout.removeAllViews();
            rightLayout.removeAllViewsInLayout();
        }
    }

    private void clearCenter()
    {
        if (centerLayout != null)
        {
            centerLayout.removeAllViews();
            centerLayout.removeAllViewsInLayout();
        }
    }

    /**
     * Used by reloadItems to empty every strip before rebuilding.
     */
    private void clearLayouts()
    {
        clearLeft();
        clearCenter();
        clearRight();
    }

    /**
     * Builds a TextView for the entry and adds it to the strip named by region. A null region
     * leaves the view unattached, but it is still returned.
     */
    private TextView addTextItem(Region2 region, TextItem item, int order)
    {

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView view = this.createTextView(item, order, params);

        if (region == Region2.LEFT)
        {
            leftLayout.addView(view);
        }
        else if (region == Region2.RIGHT)
        {
            rightLayout.addView(view);
        }
        else if (region == Region2.CENTER)
        {
            centerLayout.addView(view);
        }

        return view;
    }

    private View addViewItem(Region2 region, ViewItem item, int order)
    {

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        View view = this.createItemView(item, order, params);

        if (region == Region2.LEFT)
        {
            leftLayout.addView(view);
        }
        else if (region == Region2.RIGHT)
        {
            rightLayout.addView(view);
        }
        else if (region == Region2.CENTER)
        {
            centerLayout.addView(view);
        }

        return view;
    }

    /**
     * Every child view is built with the same params object and the switcher's order, and children
     * of any other type are skipped. The filled switcher is then placed in its strip like any
     * other entry.
     */
    private ViewSwitcher addSwitcherItem(Region2 region, SwitcherItem item, int order)
    {

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        ViewSwitcher view = this.createSwitcher(item, order, params);

        List<BarItem> list = item.getChildren();

        for (int i = 0; i < list.size(); i++)
        {
            BarItem barItem = list.get(i);
            if (barItem instanceof TextItem)
            {
                view.addView(this.createTextView((TextItem) barItem, order, params));
            }
            else if (barItem instanceof ImageItem)
            {
                view.addView(this.createImageView((ImageItem) barItem, order, params));

            }
            else if (barItem instanceof ViewItem)
            {
                view.addView(this.createItemView((ViewItem) barItem, order, params));
            }

        }

        if (region == Region2.LEFT)
        {
            leftLayout.addView(view);
        }
        else if (region == Region2.RIGHT)
        {
            rightLayout.addView(view);
        }
        else if (region == Region2.CENTER)
        {
            centerLayout.addView(view);
        }

        return view;
    }

    /**
     * Same placement as addTextItem, with the view built as an ImageView.
     */
    private ImageView addImageItem(Region2 region, ImageItem item, int order)
    {

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        ImageView view = this.createImageView(item, order, params);

        if (region == Region2.LEFT)
        {
            leftLayout.addView(view);
        }
        else if (region == Region2.RIGHT)
        {
            rightLayout.addView(view);
        }
        else if (region == Region2.CENTER)
        {
            centerLayout.addView(view);
        }

        return view;
    }

    /**
     * Constructor used for layout inflation. init must run before initAttributes, which creates
     * the strips.
     */
    public TitleBar(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.init();
        this.initAttributes(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        this.init();
        this.initAttributes(context, attrs, defStyle);
    }

    @Override
    public void addItem(BarItem item)
    {
        // Appends after all current strip children. With 2 left, 1 center and 0 right, the index
        // is 3.
        addItemAt(item, leftLayout.getChildCount() + rightLayout.getChildCount() + centerLayout.getChildCount());
    }

    // 在指定位置添加
    public void addItemAt(BarItem item, int index)
    {

        // Dispatches on subclass, so EdgeTextItem takes the TextItem branch and a type that
        // matches none of the four is ignored. The tag must be a Region2 or null, otherwise the
        // cast throws. The index reaches the create methods as order, while each strip still
        // appends the view at its end.
        if (item instanceof TextItem)
        {
            TextItem textItem = (TextItem) item;
            TextView v = this.addTextItem((Region2) textItem.getTag(), textItem, index);
            // Storing the view back lets TextItem.getView return it.
            textItem.setView(v);

        }
        else if (item instanceof ImageItem)
        {

            ImageItem imageItem = (ImageItem) item;
            this.addImageItem((Region2) imageItem.getTag(), imageItem, index);

        }
        else if (item instanceof ViewItem)
        {
            ViewItem vItem = (ViewItem) item;
            this.addViewItem((Region2) vItem.getTag(), vItem, index);
        }
        else if (item instanceof SwitcherItem)
        {
            SwitcherItem sItem = (SwitcherItem) item;
            ViewSwitcher v = this.addSwitcherItem((Region2) sItem.getTag(), sItem, index);
            sItem.setSwitcher(v);
        }

    }

    @Override
    public void reloadItems()
    {
        // Rebuilding drops every view currently in the strips, and each entry gets its menu
        // position as its order.
        clearLayouts();
        BarMenu menu = getBarMenu();
        List<BarItem> list = menu.getItems();
        for (int i = 0; i < list.size(); i++)
        {
            BarItem item = list.get(i);
            this.addItemAt(item, i);
        }
    }

    public void setTitle_bottom_color(int color)
    {
        // Before the divider exists, the color is not stored either.
        if (divider != null)
        {
            titleBottomColor = color;
            divider.setBackgroundColor(color);
        }
    }

    public void setTitle_txt_color(int color)
    {
        // Unlike the divider color, this is stored whether or not the strips exist, and
        // refreshItems is called afterwards.
        titleTextColor = color;
        this.setItemTextColor(color);
        this.refreshItems();
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // The inset is applied on every attach, so every attach also rebuilds all entries.
        this.applyStatusBarInset();
    }

    // Status Bar Translucent
    public void applyStatusBarInset()
    {
        // Runs only when translucent is set and on KitKat or later; otherwise the height and
        // padding stay as laid out.
        if (translucent)
        {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            {
                // Looks up the platform's status_bar_height dimension by name. A result of 0 means
                // it was not found, and the inset stays 0.
                int resourceId = getContext().getApplicationContext().getResources().getIdentifier("status_bar_height", "dimen", "android");

                int statusH = 0;

                if (resourceId > 0)
                {
                    statusH = getContext().getApplicationContext().getResources().getDimensionPixelSize(resourceId);
                }

                android.view.ViewGroup.LayoutParams lParams = this.getLayoutParams();

                // For example, a barHeight of 144px and a status bar of 72px give 216px. The bar
                // grows by the status height while the top padding pushes the entries below it.
                lParams.height = barHeight + statusH;

                this.setContentPadding(0, statusH, 0, 0);

                this.reloadItems();
            }
        }

    }

    /**
     * 默认的显示区域标记
     */
    public static enum Region2
    {
        /**
         * Values read from an entry's tag to choose its strip.
         */
        LEFT, RIGHT, CENTER
    }

}
