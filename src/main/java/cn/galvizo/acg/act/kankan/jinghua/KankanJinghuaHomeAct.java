/*
 * Hosts three ranking pages in a swipeable pager under a title bar with a back button. initView
 * binds the layout and registers the title bar id. It then builds pages with types 1, 2 and 3 and
 * adds them to the pager as 日榜, 周榜 and 月榜, so pager position and type line up. The tab indicator
 * is bound to the pager and styled from dimension resources and the current theme's colours.
 */
package cn.galvizo.acg.act.kankan.jinghua;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ActKankanJinghuaHomeBinding;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.page.Page;
import cn.galvizo.sky.libs.widget.TabPageIndicator;

import java.util.List;

public class KankanJinghuaHomeAct extends BindingActivityImpl {

    private ActKankanJinghuaHomeBinding binding;
    /**
     * Fixed at three slots. initPages fills indices 0 to 2 before any of them is added to the
     * pager.
     */
    private Page[] pages = new Page[3];

    /**
     * Starts the activity with no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, KankanJinghuaHomeAct.class));
    }

    @Override
    public void initView() {
        super.initView();
        binding = (ActKankanJinghuaHomeBinding) bindContentView(R.layout.act_kankan_jinghua_home);

        setTitleBarId(R.id.home_titlebar);

        initPages();
        setupExtras();
    }

    private void initPages() {
        // Each type is passed to the page as an argument. The page reads it back into its view
        // model before loading.
        pages[0] = KankanJinghuaPage.newInstance(1);
        pages[1] = KankanJinghuaPage.newInstance(2);
        pages[2] = KankanJinghuaPage.newInstance(3);

        // Tabs are added and the indicator is bound to the pager before setupIndicator styles it.
        setupTabs();
        setupIndicator();
    }

    private void setupTabs() {
        binding.viewPager.addPage(pages[0], "日榜");
        binding.viewPager.addPage(pages[1], "周榜");
        binding.viewPager.addPage(pages[2], "月榜");
        binding.viewPager.setSwitchable(true);

        setupPageSwitcher(binding.viewPager);

        // The indicator takes its tabs from the pager, so it is bound only after all three pages
        // are added.
        binding.indicator.setViewPager(binding.viewPager);
    }

    private void setupIndicator() {
        binding.indicator.setIndicatorTransitionAnimation(true);
        binding.indicator.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        binding.indicator.setIndicatorHeight(ResUtil.getRDimensionPixelSize(R.dimen.global_dp_2));
        binding.indicator.setTextSize(ResUtil.getRDimensionPixelSize(R.dimen.global_text_14));
        binding.indicator.setTextSizeSelected(ResUtil.getRDimensionPixelSize(R.dimen.global_text_param));
        binding.indicator.setUnderlineHeight(ResUtil.getRDimensionPixelSize(R.dimen.global_dp_0));
        applyThemeColors();
    }

    private void applyThemeColors() {
        // The indicator bar and the selected tab text share the theme's accent colour. Unselected
        // text uses the theme's text colour.
        binding.indicator.setIndicatorColor(ThemeUtil.getTheme().accentColor);
        binding.indicator.setTextColorSelected(ThemeUtil.getTheme().accentColor);
        binding.indicator.setTextColor(ThemeUtil.getTheme().textColor);
        binding.indicator.setUnderlineColor(ThemeUtil.getTheme().lineColor);

        binding.indicator.setDividerColor(ResUtil.getRColor(R.color.f3));
    }

    private void setupExtras() {

    }

    @Override
    public boolean onConfigTitleBar(Bar bar, BarMenu menu) {
        View view = LayoutInflater.from(this).inflate(R.layout.titlebar_back, null);
        // The back item gets id 0, which onMenuItemSelected checks in order to finish the
        // activity.
        BarItem backItem = new ViewItem(0, view);
        backItem.setTag(TitleBar.Region2.LEFT);
        menu.add(backItem);

        // The title item gets id 1, so onMenuItemSelected ignores taps on it.
        BarItem titleItem = new TextItem(1, "精华");
        titleItem.setTag(TitleBar.Region2.CENTER);


        menu.add(titleItem);

        return true;
    }

    @Override
    public void onMenuItemSelected(BarItem barItem) {
        // Only the back item, id 0, closes the screen. Any other item does nothing.
        if (barItem.getResourceId() == 0) {
            finish();
        }
    }

    @Override
    protected void onInitViews() {

    }

    @Override
    protected void onInitData() {

    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        // Returns null because the activity holds no view models of its own. Each page returns its
        // own.
        return null;
    }
}
