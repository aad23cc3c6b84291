/*
 * Shows a swipeable set of sample pictures for the picture-import flow, with one picture in
 * holding mode (group id -2) and two otherwise. The group id arrives as an intent extra written by
 * start and read in initView, which binds the layout before building the pager adapter from it.
 * The title bar's left item closes the screen, and time spent on the page is recorded with a type
 * that also depends on the group id.
 */
package cn.galvizo.acg.act.market.option.importimage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ActivityOptionImportDemoBinding;
import cn.galvizo.sky.libs.act.EMActivity;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;

import java.util.List;

public class OptionImportDemoAct extends BindingActivityImpl {
    private ActivityOptionImportDemoBinding binding;
    // -2 means importing holdings instead of watchlist stocks
    private long groupId = 0;

    /**
     * Moves the pager one page forward, clamped to the last index, and stops reposting itself once
     * the last page is shown; with two pages, from page 0 it goes to page 1, which is the last, so
     * callbacks are removed.
     */
    private Runnable autoScrollRunnable = new Runnable() {
        @Override
        public void run() {
            int item = binding.viewPager.getCurrentItem() + 1;
            item = Math.min(item, binding.viewPager.getAdapter().getCount() - 1);
            binding.viewPager.setCurrentItem(item, true);
            if (item == binding.viewPager.getAdapter().getCount() - 1) {
                binding.viewPager.removeCallbacks(this);
            }
        }
    };

    /**
     * Needs binding and groupId to be set first, so initView calls it after reading the extra and
     * binding the layout.
     */
    private void initAdapter() {
        int[] res;
        if (groupId == -2L) {
            res = new int[]{R.drawable.bg_scan_pic_holding};
        } else {
            res = new int[]{R.drawable.bg_scan_img_1, R.drawable.bg_scan_img_2};
        }
        binding.viewPager.setAdapter(new OptionImportDemoAdapter(this, res));
    }

    /**
     * The "key_group_id" key must match the one initView checks, or the screen falls back to group
     * 0.
     */
    public static void start(EMActivity act, long groupId) {
        Bundle bundle = new Bundle();
        bundle.putLong("key_group_id", groupId);
        act.startActivityWithBundle(bundle, OptionImportDemoAct.class);
    }

    @Override
    protected void onInitViews() {

    }

    @Override
    protected void onInitData() {

    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        binding = bindContentView(R.layout.activity_option_import_demo);
        // Without the extra, groupId stays 0, so the two-picture watchlist samples are shown.
        if (getIntent().hasExtra("key_group_id")) {
            groupId = getIntent().getLongExtra("key_group_id", 0);
        }
        setTitleBarId(R.id.titlebar);
        initAdapter();
    }

    @Override
    public boolean onConfigTitleBar(Bar titleBar, BarMenu mgr) {
        // The left item uses id 0, which onMenuItemSelected maps to finish(); the centre item (id
        // 1) is only a title and has no action.
        View view = LayoutInflater.from(this).inflate(R.layout.lay_import_title_bar, null);
        BarItem barItem = new ViewItem(0, view);
        barItem.setTag(TitleBar.Region2.LEFT);
        mgr.add(barItem);

        barItem = new TextItem(1, "图片示例");
        barItem.setTag(TitleBar.Region2.CENTER);
        mgr.add(barItem);

        return true;
    }

    @Override
    public void onMenuItemSelected(BarItem menuItem) {
        super.onMenuItemSelected(menuItem);

        switch (menuItem.getResourceId()) {
            case 0:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPageStay(long duration) {
        super.onPageStay(duration);
        // Records type 1 for watchlist groups and 2 for the holding group (-2).
        AnalysisUtil.addPageRecord(duration, PageId.getInstance().Search_PicImport_GuideDemo, AnalysisUtil.getJsonString("type", -2L != groupId ? 1 : 2));
    }
}
