/*
 * Hosts three LiveRoomListPage tabs in a page switcher with a themed tab indicator, each page told
 * which list to show through a "type" argument of 1, 2 or 4. start packs the tab position into the
 * intent under "index", and initView selects that tab only after initPages has added the pages.
 * The title bar has a back item with id 1 that finishes the activity, plus a centered title. As a
 * PageProvider it hands out switcher pages by index and tells the indicator when a page is
 * released.
 */
package cn.galvizo.acg.act.focus;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import cn.galvizo.acg.helper.PageProvider;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ActLiveRecommendBinding;
import cn.galvizo.sky.libs.act.EMActivity;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.page.Page;
import cn.galvizo.sky.libs.widget.TabPageIndicator;

import java.util.List;

public class LiveRecommendAct extends BindingActivityImpl
        implements PageProvider {

    private ActLiveRecommendBinding binding;

    /**
     * initialIndex is the tab position, not the list type: start(activity, 2) opens the third tab,
     * whose page was given type 4.
     */
    public static void start(EMActivity activity, int initialIndex) {
        Bundle bundle = new Bundle();
        bundle.putInt("index", initialIndex);

        activity.startActivityWithBundle(bundle, LiveRecommendAct.class);
    }

    @Override
    public void initView() {
        super.initView();

        binding = (ActLiveRecommendBinding) bindContentView(R.layout.act_live_recommend);

        setTitleBarId(2131298551);

        // Pages are added before the index from the intent is applied below, so the requested tab
        // already exists.
        initPages();

        Bundle bundle = getIntent().getExtras();

        // Without extras or an "index" key the switcher keeps its default tab.
        if (bundle != null && bundle.containsKey("index")) {
            binding.pageSwitcher.setCurrentItem(bundle.getInt("index"));
        }
    }

    @Override
    protected void onInitViews() {

    }

    @Override
    protected void onInitData() {

    }

    @Override
    public boolean onConfigTitleBar(Bar bar, BarMenu barMenu) {

        // Inflated without a parent; this view becomes the left item with id 1, the id
        // onMenuItemSelected checks.
        View view = LayoutInflater.from(this).inflate(R.layout.bar_back, null);

        BarItem item = new ViewItem(1, view);
        item.setRegion(TitleBar.Region2.LEFT);
        barMenu.add(item);

        item = new TextItem(2, "解盘推荐");
        item.setRegion(TitleBar.Region2.CENTER);
        barMenu.add(item);
        return true;
    }

    @Override
    public void onMenuItemSelected(BarItem barItem) {
        // Only the back item (id 1) reacts; the title item (id 2) is ignored.
        if (barItem.getResourceId() == 1) {
            finish();
        }
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        return null;
    }

    private void initPages() {
        // The order of addPage calls fixes the tab indexes used by start and by LivePage: 0 gets
        // type 1, 1 gets type 2, 2 gets type 4.
        binding.pageSwitcher.setSwitchable(true);

        LiveRoomListPage popularityTabPage = new LiveRoomListPage();
        Bundle popularityBundle = new Bundle();
        popularityBundle.putInt("type", 1);
        popularityTabPage.setArguments(popularityBundle);
        binding.pageSwitcher.addPage(popularityTabPage, "人气解盘");

        LiveRoomListPage strategyTabPage = new LiveRoomListPage();
        Bundle strategyBundle = new Bundle();
        strategyBundle.putInt("type", 2);
        strategyTabPage.setArguments(strategyBundle);
        binding.pageSwitcher.addPage(strategyTabPage, "策略解盘");

        LiveRoomListPage styleTabPage = new LiveRoomListPage();
        Bundle styleBundle = new Bundle();
        styleBundle.putInt("type", 4);
        styleTabPage.setArguments(styleBundle);
        binding.pageSwitcher.addPage(styleTabPage, "风格分类");

        // The indicator is attached only after all three pages are added, and is styled
        // afterwards.
        applyInitializer(binding.pageSwitcher);
        binding.tabIndicator.setViewPager(binding.pageSwitcher);
        initTabIndicator();
    }

    private void initTabIndicator() {
        binding.tabIndicator.setIndicatorTransitionAnimation(true);
        // Selected and unselected text use the same size, so tab labels keep their size when the
        // selection changes.
        binding.tabIndicator.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        binding.tabIndicator.setIndicatorHeight(ResUtil.getRDimensionPixelSize(R.dimen.tab_indicator_height));
        binding.tabIndicator.setTextSize(ResUtil.getRDimensionPixelSize(R.dimen.tab_indicator_text_size));
        binding.tabIndicator.setTextSizeSelected(ResUtil.getRDimensionPixelSize(R.dimen.tab_indicator_text_size));
        binding.tabIndicator.setUnderlineHeight(ResUtil.getRDimensionPixelSize(R.dimen.tab_indicator_underline_height));

        applyTabTheme();
    }

    private void applyTabTheme() {
        // Colors are read from ThemeUtil.getTheme() on each call; only the divider is fixed to
        // white.
        binding.tabIndicator.setIndicatorColor(ThemeUtil.getTheme().primaryColor);
        binding.tabIndicator.setTextColorSelected(ThemeUtil.getTheme().primaryColor);
        binding.tabIndicator.setTextColor(ThemeUtil.getTheme().textColor);
        binding.tabIndicator.setUnderlineColor(ThemeUtil.getTheme().underlineColor);
        binding.tabIndicator.setDividerColor(ResUtil.getRColor(R.color.white));
        binding.tabIndicator.setBackgroundColor(ThemeUtil.getTheme().backgroundColor);
    }

    @Override
    protected void onPageStay(long duration) {
        // Only the base behavior runs; unlike LivePage, no page-stay record is added.
        super.onPageStay(duration);

    }

    @Override
    public Page getPage(int index) {
        // Index follows the addPage order in initPages.
        return binding.pageSwitcher.getPageAt(index);
    }

    @Override
    public void releasePage(int index) {
        // Releasing a page only tells the tab indicator that the page at this index changed.
        binding.tabIndicator.notifyPageChanged(index);
    }
}
