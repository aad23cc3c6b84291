/*
 * Hosts two live lists as swipeable tabs. The hot list passes liveType 1 and the recommended list
 * passes liveType 2, each inside a LiveListPage. onPageCreate inflates the binding, names the
 * title bar and builds the tabs. applyTabTheme reads colours from the current theme, so it serves
 * both the first setup and later theme changes through applyTheme. As a PageProvider it exposes
 * the tab pages by index, and canConfigureBar puts a centred title in the bar.
 */
package cn.galvizo.acg.act.live;

import android.os.Bundle;

import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.helper.PageProvider;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.PageLiveHomeBinding;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.page.Page;
import cn.galvizo.sky.libs.widget.TabPageIndicator;

import java.util.List;

public class LiveHomePage extends BindingPageImpl implements PageProvider {
    private PageLiveHomeBinding binding;

    @Override
    protected void onInitData() {

    }

    /**
     * Every call reads the current theme again, so calling it after a theme switch recolours the
     * indicator. The divider colour comes from a fixed resource and does not follow the theme.
     */
    private void applyTabTheme() {
        TabPageIndicator indicator = binding.tabIndicator;
        indicator.setIndicatorColor(ThemeUtil.getTheme().highlightColor);
        indicator.setTextColorSelected(ThemeUtil.getTheme().highlightColor);
        indicator.setTextColor(ThemeUtil.getTheme().textColor);
        indicator.setUnderlineColor(ThemeUtil.getTheme().lineColor);
        indicator.setDividerColor(ResUtil.getRColor(R.color.e_divider_color));
        indicator.setBackgroundColor(ThemeUtil.getTheme().backgroundColor);
    }

    /**
     * Both pages are added to the switcher first. Only then is the switcher bound and given to the
     * indicator, and after that the indicator is styled.
     */
    private void setupTabPages() {
        binding.pageSwitcher.setSwitchable(true);

        LiveListPage hotPage = new LiveListPage();
        Bundle hotBundle = new Bundle();
        // LiveListViewModel.initData reads this "liveType" value and sends it as "type" in its
        // request. LiveListPage also uses it to choose its analytics label.
        hotBundle.putInt("liveType", 1);
        hotPage.setArguments(hotBundle);
        // Each page is set to follow theme changes itself, so this page only has to recolour the
        // indicator.
        binding.pageSwitcher.addPage(hotPage.setObserveTheme(true), ResUtil.getRString(R.string.attention_page_live_tab_hot));

        LiveListPage recommendPage = new LiveListPage();
        Bundle recommendBundle = new Bundle();
        recommendBundle.putInt("liveType", 2);
        recommendPage.setArguments(recommendBundle);
        binding.pageSwitcher.addPage(recommendPage.setObserveTheme(true), ResUtil.getRString(R.string.attention_page_live_tab_recommend));

        bindPageSwitcher(binding.pageSwitcher);
        binding.tabIndicator.setViewPager(binding.pageSwitcher);
        setupTabIndicator();
    }

    private void setupTabIndicator() {
        // Selected and unselected tabs get the same text size, so only colour marks the current
        // tab.
        binding.tabIndicator.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_NOSAME);
        binding.tabIndicator.setIndicatorHeight(ResUtil.getRDimensionPixelSize(R.dimen.common_margin));
        binding.tabIndicator.setTextSize(ResUtil.getRDimensionPixelSize(R.dimen.tab_text_size));
        binding.tabIndicator.setTextSizeSelected(ResUtil.getRDimensionPixelSize(R.dimen.tab_text_size));
        binding.tabIndicator.setUnderlineHeight(ResUtil.getRDimensionPixelSize(R.dimen.divider_width));
        applyTabTheme();
    }

    @Override
    public Page getPage(int index) {
        return binding.pageSwitcher.getPageAt(index);
    }

    @Override
    public boolean canConfigureBar(Bar bar, BarMenu barMenu) {
        // The title is item id 1, tagged for the centre region of the title bar. Returning true
        // tells the caller the bar was configured.
        BarItem text = new TextItem(1, ResUtil.getRString(R.string.live_list_title));
        text.setTag(TitleBar.Region2.CENTER);
        barMenu.add(text);
        return true;
    }

    @Override
    protected void onPageStay(long duration) {
        super.onPageStay(duration);
        // Records time on this page with no extra data, unlike the list and detail screens, which
        // attach a value.
        AnalysisUtil.addPageRecord(duration, PageId.getInstance().Main_Live, null);
    }

    @Override
    protected void onInitViews() {

    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        return null;
    }

    @Override
    public void applyTheme() {
        super.applyTheme();
        applyTabTheme();
    }

    @Override
    public void onPageCreate() {
        // The binding must exist before setupTabPages runs, because every step there reads from
        // it.
        binding = (PageLiveHomeBinding) inflateBinding(R.layout.page_live_home);
        setTitleBarId(R.id.live_list_title_bar);
        setupTabPages();
    }


    @Override
    public void releasePage(int position) {
        // Passes the released position to the indicator so that tab is redrawn.
        binding.tabIndicator.refreshTab(position);
    }

    @Override
    public void onPageStart() {
        super.onPageStart();

    }

    @Override
    public void onPageShow() {
        super.onPageShow();

    }
}
