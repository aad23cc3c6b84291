/*
 * Tab strip whose layout is data-bound to a TabBarState; each tab is either a plain item or a
 * parent whose children open in a TabPopupMenu. Clicks arrive through tabClickListener, which
 * reports a plain tab directly, reselects a parent's remembered child, or opens the popup, whose
 * choice goes through selectItem. Programmatic selection goes through selectTabWithFallback. Each
 * path that changes the selection updates selectedIndex, selectedItem and the tab titles in the
 * shared state before notifying OnTabSelectedListener.
 */
package cn.galvizo.acg.widget.extendedtabbar;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ViewQuoteChartTabbarBinding;

/**
 * 指标栏
 */

public class ExtendedTabBar extends FrameLayout {
    protected TabBarState state;
    /**
     * Holds -1 until read from the view attribute; defaults to a third of the screen width.
     */
    private int maxIndicatorWidth = -1;
    /**
     * Minimum bottom margin handed to each popup menu; 4 dp unless set.
     */
    private int bottomMinMargin = ResUtil.dip2px(4);


    private ViewQuoteChartTabbarBinding binding;

    private OnTabSelectedListener tabSelectedListener;


    public ExtendedTabBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        //解析属性
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ExtendedTabBar);
        Point mPoint = new Point();
        // The context must be an Activity; any other context fails this cast.
        Activity activity = (Activity) context;
        activity.getWindowManager().getDefaultDisplay().getSize(mPoint);
        // Reads attribute index 0 of the ExtendedTabBar styleable; a screen width of 1080 gives a
        // default of 360 px.
        maxIndicatorWidth = ta.getDimensionPixelSize(0, mPoint.x / 3);
        ta.recycle();

        initBinding(context);
    }

    private void initBinding(Context context) {
        // Inflates the layout attached to this view; state is created after maxIndicatorWidth is
        // read, so the value can be copied into it.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_quote_chart_tabbar, this, true);
        state = new TabBarState();
        state.maxIndicatorWidth.set(maxIndicatorWidth);
        binding.setTabBarItem(tabClickListener);//绑定业务层
    }

    private OnTabClickListener tabClickListener = new OnTabClickListener() {

        @Override
        public void onTabClick(View v, int position) {
            // Ignores clicks made before any data is set.
            if (state == null || state.tabData == null || state.tabData.get() == null) {
                return;
            }
            // Captured before any change so the listener receives the previous item.
            TabData.TabItem beforeTabData = getCurTabItem();//保存当前选中的

            TabData data = state.tabData.get();

            boolean isParent = data.hasChildrenAt(position);


            // Clicking the already selected plain tab does nothing; a parent tab always proceeds
            // so its menu can reopen.
            if (!isParent && state.selectedIndex.get() == position) {
                //非母栏目，且不是第一次选中
                return;
            }
            boolean isShowPopupMenu = true;
            if (isParent) {
                if (state.selectedIndex.get() != position) {
                    //先检查，之前选择的是不是在这个菜单下
                    String oldTabItemValue = state.getTabTitle(position);
                    for (int i = 0; i < state.tabData.get().items[position].children.length; i++) {
                        TabData.TabItem child = state.tabData.get().items[position].children[i];
                        if (oldTabItemValue.equals(child.key)) {
                            //在子标题中找到了，直接选择它
                            selectItem(child, position, i);
                            isShowPopupMenu = false;
                            break;
                        }
                    }
                }

                // Reached for an already selected parent, or for one whose title matches none of
                // its children.
                if (isShowPopupMenu) {
                    //是可以展开子标题的
                    showPopupMenu(v, position);
                }

            } else {
                // A plain tab is selected only when a listener is set; otherwise the click changes
                // no state.
                if (tabSelectedListener != null) {
                    state.selectedIndex.set(position);
                    state.selectedItem = state.tabData.get().items[position];
                    //将其它打开过的重置了，让其回到最原始的
                    for (int i = 0; i < data.items.length; i++) {
                        TabData.TabItem root = data.items[i];
                        // Parent tabs that show a child key return to their own title; parents
                        // without a title keep what they show.
                        if (data.hasChildren(root) && Util.isNotEmpty(root.title)) {
                            state.setTabTitle(i, root.title);
                        }
                    }
                    // subPosition here is the tab position.
                    tabSelectedListener.onTabSelected(state.selectedItem, beforeTabData, position, true);
                }
            }

        }
    };

    private void clearPressedTab() {
        // -1 means no tab is drawn as pressed.
        state.pressedTab.set(-1);
    }

    private void selectItem(TabData.TabItem item, int position, int childPosition) {
        TabData.TabItem oldItem = getCurTabItem();

        state.selectedItem = item;
        state.selectedIndex.set(position);
        // The parent tab now shows the child's key, which onTabClick later uses to recognise the
        // child.
        state.setTabTitle(position, item.key);

        //重置其它打开过的
        for (int i = 0; i < state.tabData.get().items.length; i++) {
            // Only the other parents are reset; the chosen tab keeps the child key.
            if (i == position) {
                continue;
            }
            TabData.TabItem ti = state.tabData.get().items[i];
            if (state.tabData.get().hasChildren(ti) && Util.isNotEmpty(ti.title)) {
                state.setTabTitle(i, ti.title);
            }
        }
        if (tabSelectedListener != null) {
            // subPosition here is the child's index within its parent.
            tabSelectedListener.onTabSelected(item, oldItem, childPosition, true);
        }
    }


    public boolean selectTab(TabData.TabItem tabItem) {
        return selectTabWithFallback(tabItem, null, null);
    }

    /**
     * 获取当前选择的tab
     */
    public TabData.TabItem getCurTabItem() {
        return state.selectedItem;
    }

    public TabData getData() {
        if (state.tabData == null) {
            return null;
        }
        return state.tabData.get();
    }

    public OnTabSelectedListener getOnTabSelectedListener() {
        return tabSelectedListener;
    }

    /**
     * 带备选返回值，选择栏目，如果此项并不存在，则选取基线选择
     *
     * @return false表示未选择。
     */
    public boolean selectTabWithFallback(TabData.TabItem item, TabData.TabItem base1, TabData.TabItem base2) {
        TabData.TabItem oldItem = getCurTabItem();
        //先检查是不是已选的，如果是，则不再选择
        if (item.equals(state.selectedItem)) {
            return false;
        }


        if (state.tabData.get() == null) return false;


        TabData data = state.tabData.get();
        //选取新栏目
        int[] position = data.findPosition(item);

        //找不到，尝试附加选项
        if (position[0] == -1 && base1 != null) {
            position = data.findPosition(base1);
        }

        if (position[0] == -1 && base2 != null) {
            position = data.findPosition(base2);
        }

        // When none of the three is found, the selection is left unchanged.
        if (position[0] == -1) {
            return false;
        }

        state.selectedIndex.set(position[0]);
        // getTabItemByPath returns a child when position[1] is set, otherwise the root tab.
        state.selectedItem = data.getTabItemByPath(position);
        if (position[1] != -1) {
            // A child match makes its parent tab show the child key, as in selectItem, while other
            // parents' titles are left as they are.
            state.setTabTitle(position[0], state.selectedItem.key);
        }

        if (tabSelectedListener != null) {
            // Reported with isUserClick false and the tab index as subPosition.
            tabSelectedListener.onTabSelected(state.selectedItem, oldItem, position[0], false);
        }
        //自动选中
        return true;
    }

    @Override
    public boolean hasOnClickListeners() {
        return super.hasOnClickListeners();
    }

    public void setIndicatorFlags(boolean isScrollable, boolean isEqualWidth) {
        state.scrollable.set(isScrollable);
        state.equalWidth.set(isEqualWidth);
    }

    /**
     * 设置Tab的值，是一个自定义的参数
     */
    public void setTabValue(int index, int value) {
        state.setTabExtra(index, value);
    }

    protected void showPopupMenu(View tab, int position) {
        TabPopupMenu popupMenu = new TabPopupMenu(getContext());

        popupMenu.setBottomMinMargin(bottomMinMargin);
        // Expects the tab at position to have children; onTabClick calls this only for such tabs.
        popupMenu.setItems(state.tabData.get().getTabItem(position).children, tab);
        popupMenu.setOnItemClickListener(new TabPopupMenu.OnPopupItemClickListener() {

            @Override
            public void onItemClick(View view, TabData.TabItem item, int childPosition) {
                selectItem(item, position, childPosition);
            }

        });
        // Marks the tab as pressed while the menu is open; the dismiss listener clears the mark.
        state.pressedTab.set(position);
        popupMenu.show();

        //隐藏时，更新状态
        popupMenu.setOnDismissListener(() -> {
            clearPressedTab();

        });
    }

    public void setBottomMinMargin(int bottomMinMargin) {
        this.bottomMinMargin = bottomMinMargin;
    }

    public void setData(TabData data) {
        // For non-empty data, setTabData replaces state.selectedIndex with a new observable, so
        // the state is rebound afterwards for the layout to observe it.
        state.setTabData(data);
        binding.setChartTab(state);
        binding.notifyChange();

    }

    public void setIndicatorWithSameAsText(boolean indicatorWithSameAsText) {
        state.indicatorWithSameAsText.set(indicatorWithSameAsText);
    }

    public void setMaxIndicatorWidth(int maxIndicatorWidth) {
        this.maxIndicatorWidth = maxIndicatorWidth;
        state.maxIndicatorWidth.set(maxIndicatorWidth);
    }

    public void setOnTabSelectedListener(OnTabSelectedListener tabSelectedListener) {
        this.tabSelectedListener = tabSelectedListener;
    }

    public interface OnTabSelectedListener {
        /**
         * @param isUserClick 判断是主动选择，还是被动选择？
         */
        void onTabSelected(TabData.TabItem newItem, TabData.TabItem oldItem,
                           int subPosition, boolean isUserClick);
    }

    public interface OnTabClickListener {
        void onTabClick(View tab, int position);
    }

}
