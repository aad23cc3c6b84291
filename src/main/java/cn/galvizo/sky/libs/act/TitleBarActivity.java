/*
 * Adds a title bar whose items come from a subclass hook. setTitleBarId records a new id and marks
 * the bar pending; the pending work runs initTitleBar once, either at onPostInit at the end of
 * onCreate or at the next onResume. initTitleBar fills a fresh BarMenu through onConfigTitleBar,
 * swaps it into the bar and sends item taps to onMenuItemSelected.
 */
package cn.galvizo.sky.libs.act;

import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TitleBar;

/**
 * 有TitleBar的Activity
 */
public abstract class TitleBarActivity extends EMActivity {

    private int titleBarId = -1;
    /**
     * Cleared before initTitleBar runs, so each id change builds the bar at most once through the
     * pending path.
     */
    private boolean titleBarPending = false;
    private TitleBar titleBar = null;

    private void applyPendingTitleBar() {
        if (titleBarPending) {
            titleBarPending = false;
            initTitleBar();
        }
    }

    @Override
    public final void onPostInit() {
        // Final here, so subclasses cannot replace the last step of onCreate; they configure
        // through onConfigTitleBar.
        applyPendingTitleBar();
    }

    /**
     * 要求子类重写
     */
    @Override
    public void initView() {
        // 子类override，这里默认为空实现
    }

    /**
     * 子类调用，设置titlebar的id
     */
    public void setTitleBarId(int id) {
        // Setting the same id again is ignored and triggers no rebuild.
        if (id != titleBarId) {
            titleBarId = id;
            titleBar = (TitleBar) findViewById(id);
            titleBarPending = true;
        }
    }

    /**
     * 子类调用，获取titleBar
     */
    public Bar getTitleBar() {
        return titleBar;
    }

    /**
     * 子类调用
     */
    public void initTitleBar() {
        // 查找id并构造配置对象
        if (titleBarId > 0 && (titleBar = (TitleBar) findViewById(titleBarId)) != null) {

            // Reached only for a positive id that finds a view; the default -1 or a missing view
            // does nothing. The menu starts empty for each build.
            BarMenu barMenu = new BarMenu();

            boolean show = onConfigTitleBar(titleBar, barMenu);
            // With the default hook returning false, the bar's existing items stay as they are.
            if (!show) {
                return;
            }

            titleBar.clearItems();
            titleBar.addItems(barMenu.getItems());
            titleBar.setOnBarMenuSelectedListener(new Bar.OnBarMenuSelectedListener() {
                @Override
                public void onBarMenuSelected(int pos, BarItem menu) {
                    // The position argument is dropped; subclasses identify the tap by the BarItem
                    // alone.
                    onMenuItemSelected(menu);
                }
            });
            titleBar.reloadItems();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Covers a setTitleBarId call made after onCreate, which onPostInit no longer sees.
        applyPendingTitleBar();

    }

    /**
     * 子类重写，用于添加自定义配置
     */
    public boolean onConfigTitleBar(Bar bar, BarMenu barMenu) {
        return false;
    }

    /**
     * menu选中回调，子类实现
     */
    public void onMenuItemSelected(BarItem menu) {

    }

}
