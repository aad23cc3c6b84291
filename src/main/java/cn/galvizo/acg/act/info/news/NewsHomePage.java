/*
 * Top-level news screen hosting five tabbed sub-pages in a PageSwitcher linked to a
 * TabPageIndicator. onCreateView inflates the binding and then adds the pages, registers the
 * switcher, links the indicator and styles it. Theme changes recolour the indicator through
 * applyIndicatorTheme. As a PageProvider it returns pages by tab position and selects a tab on
 * request, retrying once after 100 ms when the binding or page is not ready yet.
 */
package cn.galvizo.acg.act.info.news;

import cn.galvizo.acg.act.info.general.GeneralNewsPage;
import cn.galvizo.acg.act.info.news.important.ImportantPage;
import cn.galvizo.acg.act.info.news.roll.RollPage;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.helper.PageProvider;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.PageNewsBinding;
import cn.galvizo.sky.libs.page.Page;
import cn.galvizo.sky.libs.widget.PageSwitcher;
import cn.galvizo.sky.libs.widget.TabPageIndicator;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class NewsHomePage extends BindingPageImpl implements PageProvider {

    /**
     * Assigned in setupPages from the binding; tab positions follow the order the pages were
     * added.
     */
    private PageSwitcher pageSwitcher = null;

    private PageNewsBinding binding;

    @Override
    protected void onInitViews() {

    }

    @Override
    protected void onPageStay(long duration) {
        super.onPageStay(duration);
        AnalysisUtil.addPageRecord(duration, PageId.getInstance().Info_News, null);
    }

    @Override
    protected void onInitData() {

    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        // This page supplies no view models to lifecycle handling.
        return null;
    }

    /**
     * Uses the binding set in onCreateView, so the indicator gets the current theme colours on
     * each theme change.
     */
    @Override
    public void applyTheme() {
        super.applyTheme();

        applyIndicatorTheme();
    }

    private void applyIndicatorTheme() {
        binding.tabIndicator.setIndicatorColor(ThemeUtil.getTheme().accentColor);
        binding.tabIndicator.setTextColorSelected(ThemeUtil.getTheme().accentColor);
        binding.tabIndicator.setTextColor(ThemeUtil.getTheme().normalTextColor);
        binding.tabIndicator.setUnderlineColor(ThemeUtil.getTheme().dividerColor);
        binding.tabIndicator.setDividerColor(ResUtil.getRColor(2131100043));
    }


    @Override
    public void onCreateView() {
        binding = (PageNewsBinding) inflateBinding(R.layout.page_news);
        setupPages();
    }

    /**
     * addPage order fixes tab positions 0 to 4 used by getPage and releasePage. Three tabs reuse
     * GeneralNewsPage with different list paths and page ids. Every sub-page is marked as a
     * sub-page with swipe-back disabled.
     */
    private void setupPages() {
        TabPageIndicator indicator = (TabPageIndicator) findView(R.id.tab_indicator_level_second);
        pageSwitcher = binding.pageSwitcher;
        pageSwitcher.setSwitchable(true);
        pageSwitcher.addPage(GeneralNewsPage.newInstance("news/list/hot", PageId.getInstance().Info_News_Hot).setSubPage(true).setSwipeBackEnabled(false), "热读");
        pageSwitcher.addPage(ImportantPage.newInstance().setSubPage(true).setSwipeBackEnabled(false), "要闻");
        pageSwitcher.addPage(RollPage.newInstance().setSubPage(true).setSwipeBackEnabled(false), "滚动");
        pageSwitcher.addPage(GeneralNewsPage.newInstance("news/list/industry", PageId.getInstance().Info_News_Industry).setSubPage(true).setSwipeBackEnabled(false), "产业");
        pageSwitcher.addPage(GeneralNewsPage.newInstance("news/list/company", PageId.getInstance().Info_News_Company).setSubPage(true).setSwipeBackEnabled(false), "公司");
        registerPageSwitcher(pageSwitcher);
        indicator.setViewPager(pageSwitcher);
        setupIndicator();
    }

    @Override
    public Page getPage(int position) {
        // Returns the page at that tab position from the switcher.
        return binding.pageSwitcher.getPageAt(position);
    }

    @Override
    public void releasePage(int position) {
        // Short-circuit keeps getPage from running while the binding is null; the delayed retry
        // runs once on the main thread, and selectTab then skips quietly if the binding is still
        // null.
        if (binding == null || getPage(position) == null) {
            AndroidSchedulers.mainThread().scheduleDirect(() -> selectTab(position), 100, TimeUnit.MILLISECONDS);
            return;
        }
        selectTab(position);
    }

    private void selectTab(int position) {
        if (binding != null) {
            binding.tabIndicator.setCurrentTab(position);
        }
    }

    /**
     * Selected and normal text use the same size, so only colour marks the current tab; theme
     * colours are applied last so they match the current theme.
     */
    private void setupIndicator() {
        binding.tabIndicator.setIndicatorTransitionAnimation(true);
        binding.tabIndicator.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        binding.tabIndicator.setIndicatorHeight(ResUtil.getRDimensionPixelSize(2131166405));
        binding.tabIndicator.setTextSize(ResUtil.getRDimensionPixelSize(2131167635));
        binding.tabIndicator.setTextSizeSelected(ResUtil.getRDimensionPixelSize(2131167635));
        binding.tabIndicator.setUnderlineHeight(ResUtil.getRDimensionPixelSize(2131166437));
        applyIndicatorTheme();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
