/*
 * Horizontal, scrollable bar: a HorizontalScrollView wraps a row made of a left arrow, an items
 * row and a right arrow. Items come from the menu held by Bar, are built as text or image views
 * with optional dividers, and are placed only in the items row. Selecting an index scrolls that
 * item toward the viewport centre and, when selection is enabled, recolours the old and new items.
 * currentIndex, the colours and the divider width are shared state kept by Bar.
 */
package cn.galvizo.sky.libs.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

/**
 * 导航栏
 */
public class NavigateBar extends Bar {

    public NavigateBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Builds the view tree after the super constructor so the items row exists before any item
        // is added.
        initViews();
    }

    public NavigateBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private LinearLayout container = null;
    private LinearLayout itemsLayout = null;
    private HorizontalScrollView scrollView = null;
    private ImageView leftArrow = null;
    private ImageView rightArrow = null;
    private int itemSpace = 0;

    private void addDivider() {
        // Dividers use Bar's dividerWidth and fill the row's full height.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dividerWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        View barDiv = createDivider(lp);
        itemsLayout.addView(barDiv);
    }

    /**
     * 初始化视图
     */
    private void initViews() {

        RelativeLayout.LayoutParams containerPara = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        container = new LinearLayout(getContext());
        container.setOrientation(LinearLayout.HORIZONTAL);
        container.setLayoutParams(containerPara);

        // 左右箭头
        LinearLayout.LayoutParams leftPara = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        leftArrow = new ImageView(getContext());
        leftArrow.setLayoutParams(leftPara);

        LinearLayout.LayoutParams rightPara = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        rightArrow = new ImageView(getContext());
        rightArrow.setLayoutParams(rightPara);

        LinearLayout.LayoutParams itemLayoutPara = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Weight 1 lets the items row take the width that the two arrows leave.
        itemLayoutPara.weight = 1.0f;

        itemsLayout = new LinearLayout(getContext());
        itemsLayout.setOrientation(LinearLayout.HORIZONTAL);
        itemsLayout.setLayoutParams(itemLayoutPara);

        container.addView(leftArrow);
        container.addView(itemsLayout);
        container.addView(rightArrow);

        scrollView = new HorizontalScrollView(getContext());
        RelativeLayout.LayoutParams scrollViewPara = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        scrollView.setLayoutParams(scrollViewPara);
        // Scrolling happens only by code or touch, with no visible scroll bar.
        scrollView.setHorizontalScrollBarEnabled(false);
        scrollView.addView(container);

        addView(scrollView);
    }

    /**
     * 呈现选中的项
     *
     * @param position 0开始
     */
    private void selectItem(int position) {
        // Re-selecting the current index does nothing. currentIndex must already be a valid menu
        // index, since its item is looked up as the old one.
        if (this.currentIndex == position)
            return;
        // 原始
        BarItem oldItem = getBarMenu().get(currentIndex);
        int newX = 0;
        // 现在
        BarItem newItem = getBarMenu().get(position);
        View oldView = oldItem.getView();
        View newView = newItem.getView();
        // 计算宽度，并滚动
        newX = newView.getLeft() + newView.getMeasuredWidth() / 2 - (scrollView.getScrollX() + scrollView.getMeasuredWidth() / 2);
        // Scrolls by the gap between the item's centre and the viewport centre. Example: left 400
        // and width 100 give a centre of 450; scrollX 0 and a viewport of 300 give 150, so it
        // scrolls 300 right.
        scrollView.smoothScrollBy(newX, 0);
        // 设置颜色
        if (isSelectionEnabled()) {
            // 设置颜色
            if (oldView instanceof TextView) {
                TextView textView = (TextView) oldView;
                textView.setTextColor(normalColor);
            }
            // Colours and selected state change only when selection is enabled; only TextViews get
            // a text colour, while every view gets its selected state.
            oldView.setSelected(false);
            // 设置颜色
            if (newView instanceof TextView) {
                TextView textView = (TextView) newView;
                textView.setTextColor(selectedColor);
            }
            newView.setSelected(true);
        }
        // Updated even when selection is disabled, so later calls compare against the new index.
        currentIndex = position;
    }

    /**
     * 添加子项
     */
    @Override
    public void addItem(BarItem menuItem) {
        // Uses the child count as the index; with dividers present, that count includes the
        // divider views.
        addItemView(menuItem, itemsLayout.getChildCount());
    }

    @Override
    public void rebuildItems() {

        // 清空容器
        itemsLayout.removeAllViews();
        itemsLayout.removeAllViewsInLayout();

        // 项目
        List<BarItem> items = getBarMenu().getItems();

        // 添加每个项目
        if (hasDividers()) {
            // Dividers go only between items; for example, three items give item, divider, item,
            // divider, item.
            for (int i = 0; i < items.size(); i++) {
                addItemView(items.get(i), i);
                if (i != items.size() - 1) {
                    addDivider();
                }
            }
        } else {
            for (int i = 0; i < items.size(); i++) {
                addItemView(items.get(i), i);
            }
        }
    }

    /**
     * 添加一个子项
     *
     * @param menuItem
     */
    public void addItemView(final BarItem menuItem, int index) {
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Half of itemSpace on each side gives a gap of itemSpace between neighbours; for example,
        // 20 gives 10 per side. Indexes at or past getItemCount get no margin.
        if (index < getItemCount()) {
            p.leftMargin = p.rightMargin = itemSpace / 2;
        }
        // A BarItem that is neither text nor image adds no view.
        if (menuItem instanceof TextItem) {
            // 添加文字视图
            TextItem ti = (TextItem) menuItem;
            itemsLayout.addView(createTextItemView(ti, index, p));

        } else if (menuItem instanceof ImageItem) {
            // 添加图片视图
            ImageItem ii = (ImageItem) menuItem;
            itemsLayout.addView(createImageItemView(ii, index, p));
        }
    }

    /**
     * 设置当前显示项
     *
     * @param currentIndex
     */
    @Override
    public void setCurrentItem(int currentIndex) {
        // 现在
        int newPos = currentIndex;
        if (this.currentIndex == newPos)
            return;

        selectItem(newPos);
    }

    public void setItemSpace(int itemSpace) {
        // Only views created after this call use the new spacing; existing margins keep their old
        // value.
        this.itemSpace = itemSpace;
    }
}
