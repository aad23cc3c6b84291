/*
 * Shows the user's enabled focus-page tabs as a four-column grid where tapping a tab posts a
 * selection event and closes the screen, and an edit button toggles a mode in which tabs can be
 * dragged to reorder. On leaving edit mode the tab order is compared by hash with the order at
 * load; if it changed, the new order is stored and a config-change event is posted. The view model
 * must exist before the list is set up, because every list step goes through its adapter, and it
 * is bound to the layout afterwards.
 */
package cn.galvizo.acg.act.focus.tabset;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.helper.rxbus.TabSelectEvent;
import cn.galvizo.acg.helper.rxbus.RxBus;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ActFocusTabCustomSetBinding;
import cn.galvizo.sky.libs.act.EMActivity;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.device.HashUtils;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.log.Logger;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;

import java.util.List;

public class TabFocusCunstomSetAct extends BindingActivityImpl {

    private ActFocusTabCustomSetBinding binding;
    private TabFocusCustomSetViewModel mTabViewModel;
    private ItemTouchHelper mItemTouchHelper;
    private int mSelectedIdx = 0;

    /**
     * Builds a plain view as tall as the system status bar, using the platform "status_bar_height"
     * dimension, filled with the given color to paint behind a translucent status bar.
     */
    private static View createStatusBarView(Activity activity, int color) {
        // 绘制一个和状态栏一样高的矩形
        Resources res = activity.getResources();
        int resourceId = res.getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = res.getDimensionPixelSize(resourceId);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, statusBarHeight);
        View statusBarView = new View(activity);
        statusBarView.setLayoutParams(lp);
        statusBarView.setBackgroundColor(color);
        return statusBarView;
    }

    private String getPageName() {
        return PageId.getInstance().Focus_EditTab;
    }

    /**
     * On KitKat and later, makes the status bar translucent, lays a theme-colored bar over the
     * decor view, and makes the content root fit system windows so the page is padded below the
     * bar. It reads the content frame's first child, so it must run after bindContentView.
     */
    private void setupTransparentStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            View statusBarView = createStatusBarView(this, ThemeUtil.getTheme().statusBarColor);
            ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
            decorView.addView(statusBarView);
            // 内容根布局
            ViewGroup contentView = (ViewGroup) findViewById(android.R.id.content);
            ViewGroup rootView = (ViewGroup) contentView.getChildAt(0);
            rootView.setFitsSystemWindows(true);
            rootView.setClipToPadding(true);
        }
    }

    /**
     * Wires the drag helper, the drag listener, tab clicks and the edit button, all through the
     * view model's adapter.
     */
    private void setupRecyclerView() {
        // 列表
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(manager);
        final ItemDragAndSwipeCallback itemDrag = new ItemDragAndSwipeCallback(mTabViewModel.adapter);
        itemDrag.setDragMoveFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);  //该4个方向可以拖动
        mItemTouchHelper = new ItemTouchHelper(itemDrag);
        mItemTouchHelper.attachToRecyclerView(binding.recyclerView);
        // Applies the starting edit mode, which is false after load, so dragging begins disabled.
        refreshDragState();
        // 列表拖动事件
        mTabViewModel.adapter.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                // Highlights the tile while it is dragged; the highlight is cleared again in
                // onItemDragEnd.
                viewHolder.itemView.findViewById(R.id.tab_sub_bg).setSelected(true);
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                Logger.log("FocusTab", "Datas:", JSON.toJSONString(mTabViewModel.tabs));
                viewHolder.itemView.findViewById(R.id.tab_sub_bg).setSelected(false);
            }
        });
        // Clicks come from the tile background registered in the adapter's convert. They are
        // ignored in edit mode so taps made while reordering don't navigate. The position is taken
        // from the list as currently ordered.
        mTabViewModel.adapter.setOnItemChildClickListener((adapter, view, position) -> {
            Logger.log("FocusTab:", "setOnItemClickListener");
            if (mTabViewModel.editMode.get()) {
                return;
            }
            postTabSelected(position);
            this.finish();
        });
        binding.recyclerView.setAdapter(mTabViewModel.adapter);
        // 事件绑定
        binding.editButton.setOnClickListener(this::onEditButtonClick);
    }

    /**
     * The analytics event is picked from the state before the toggle: leaving edit mode records
     * the OK button and entering it records the Edit button. The save has to follow the toggle
     * because it only acts once edit mode is off, and the drag state is refreshed last to match
     * the new mode.
     */
    private void onEditButtonClick(View view) {
        AnalysisUtil.addEventRecord(mTabViewModel.editMode.get() ?
                EventId.getInstance().Focus_EditTab_OkBtn : EventId.getInstance().Focus_EditTab_EditBtn, getPageName(), null);
        mTabViewModel.editMode.set(!mTabViewModel.editMode.get());
        saveTabConfigIfChanged();
        refreshDragState();
    }

    /**
     * Saves only when edit mode is off and the hash of the comma-joined names differs from the one
     * taken at load. Reordering A,B,C to B,A,C changes the hash, while toggling without moving
     * anything saves nothing. The posted index is the new position of the tab selected on open: if
     * C is dragged to the front, 0 is posted. If initialTab is "" because the launch index was out
     * of range, no entry matches and 0 is posted.
     */
    private void saveTabConfigIfChanged() {
        if (!mTabViewModel.editMode.get()) {
            String finalCfg = HashUtils.hash(AppContextHolder.join(mTabViewModel.tabs, ","));
            if (!mTabViewModel.originalConfig.equals(finalCfg)) {
                String[] data = mTabViewModel.tabs.toArray(new String[mTabViewModel.tabs.size()]);
                Util.getDBHelper().putStringArray("key_focus_page_tab_config", data);
                int selectedIdx = 0;
                for (int idx = 0; idx < data.length; idx++) {
                    if (mTabViewModel.initialTab.equals(data[idx])) {
                        selectedIdx = idx;
                        break;
                    }
                }
                // 发送栏目配置变更事件
                RxBus.getInstance().post(new TabSelectEvent(selectedIdx, true));
            }
        }
    }

    private void postTabSelected(int position) {
        // 发送栏目选中事件
        RxBus.getInstance().post(new TabSelectEvent(position));
    }

    /**
     * The index is stored under the key the view model reads to choose the checked tab.
     */
    public static void start(EMActivity context, int idx) {
        Bundle bundle = new Bundle();
        bundle.putInt("key_init_selected_idx", idx);
        context.startActivityWithBundle(bundle, TabFocusCunstomSetAct.class);
    }

    /**
     * Dragging is enabled through the touch helper only in edit mode. All items are then redrawn
     * so each tile rebinds under the current mode.
     */
    private void refreshDragState() {
        if (mTabViewModel.editMode.get()) {
            mTabViewModel.adapter.enableDragItem(mItemTouchHelper, 2131296903, false);
        } else {
            mTabViewModel.adapter.disableDragItem();
        }
        mTabViewModel.adapter.notifyDataSetChanged();
    }

    /**
     * The custom animation is used only while the title bar is visible; otherwise 0 is returned.
     */
    @Override
    public int getEnterAnim() {
        return isTitleBarVisible() ? R.anim.n_7f010021 : 0;
    }

    @Override
    public int getExitAnim() {
        return isTitleBarVisible() ? R.anim.n_7f010025 : 0;
    }

    /**
     * The order matters here: the binding must exist before the status bar setup reads the content
     * root, and the view model must exist before setupRecyclerView uses its adapter.
     */
    @Override
    public void initView() {
        super.initView();
        binding = (ActFocusTabCustomSetBinding) bindContentView(R.layout.act_focus_tab_custom_set);
        setTitleBarId(R.id.titlebar);
        setupTransparentStatusBar();
        mTabViewModel = new TabFocusCustomSetViewModel(getIntent().getExtras());
        setupRecyclerView();
    }

    @Override
    protected void onInitViews() {
        binding.setTabSet(mTabViewModel);
    }

    /**
     * Adds a back button with id 0 on the left and the title text with id 1 in the center;
     * onMenuItemSelected matches on these ids.
     */
    @Override
    public boolean onConfigTitleBar(Bar bar, BarMenu menu) {
        //左边区域  以view 方式添加
        View leftButton = LayoutInflater.from(this).inflate(R.layout.title_back_btn, null);
        BarItem vItem = new ViewItem(0, leftButton);
        vItem.setTag(TitleBar.Region2.LEFT);
        menu.add(vItem);

        BarItem ddItem = new TextItem(1, "所有栏目");
        ddItem.setTag(TitleBar.Region2.CENTER);
        menu.add(ddItem);

        return true;
    }

    @Override
    public void onMenuItemSelected(BarItem item) {
        // Only id 0, the back button, is handled; it closes the screen.
        switch (item.getResourceId()) {
            case 0:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onInitData() {
    }

    /**
     * Records the time spent on this page under the page name.
     */
    @Override
    protected void onPageStay(long durTime) {
        super.onPageStay(durTime);
        AnalysisUtil.addPageRecord(durTime, getPageName(), null);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        return null;
    }
}
