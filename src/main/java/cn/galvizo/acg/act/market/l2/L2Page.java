/*
 * Level-2 home page: a pager of three sub-pages with a themed tab indicator, optionally opened on
 * a tab named by the "tab" argument. initView builds the binding and pages, then schedules the tab
 * selection. That selection goes through releasePage, which retries once after a delay if the
 * pager is not ready. Theme colors are reapplied on every theme change, and time spent on the page
 * is recorded for analytics.
 */
package cn.galvizo.acg.act.market.l2;

import android.os.Bundle;

import cn.galvizo.acg.act.market.l2.chance.L2ChancePage;
import cn.galvizo.acg.act.market.l2.stockselection.L2StockSelectionPage;
import cn.galvizo.acg.act.market.l2.windgap.L2WindGapPage;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.helper.PageProvider;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.PageL2Binding;
import cn.galvizo.sky.libs.page.Page;
import cn.galvizo.sky.libs.widget.TabPageIndicator;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class L2Page extends BindingPageImpl implements PageProvider {

    /**
     * Null until initView inflates it; the delayed selection paths check for that.
     */
    private PageL2Binding binding;

    private void applyThemeColors() {
        binding.indicator.setIndicatorColor(ThemeUtil.getTheme().accentColor);
        binding.indicator.setTextColorSelected(ThemeUtil.getTheme().accentColor);
        binding.indicator.setTextColor(ThemeUtil.getTheme().textColor);
        binding.indicator.setUnderlineColor(ThemeUtil.getTheme().lineColor);
        // The divider uses a fixed color resource, so it does not follow the theme.
        binding.indicator.setDividerColor(ResUtil.getRColor(R.color.clr_dddddddd));
    }

    /**
     * Pages and titles are paired by index, and that order fixes what the "tab" argument selects:
     * 1 is the wind-gap page, 2 the chance page and 3 the stock-selection page.
     */
    private void setupPages() {
        // 创建Page
        Page[] pages = new Page[]{
                new L2WindGapPage().setObserveTheme(true),
                new L2ChancePage().setObserveTheme(true),
                new L2StockSelectionPage().setObserveTheme(true),
        };
        // 创建标题
        String[] titles = new String[]{
                ResUtil.getRString(R.string.fin_l2_tab_windgap),
                ResUtil.getRString(R.string.fin_l2_tab_chance),
                ResUtil.getRString(R.string.fin_l2_tab_stockselection),
        };
        binding.pager.setSwitchable(true);
        for (int i = 0, length = pages.length; i < length; i++) {
            binding.pager.addPage(pages[i], titles[i]);
        }
        registerPageSwitcher(binding.pager);
        binding.indicator.setViewPager(binding.pager);
        setupIndicator();
    }

    private void selectTab(int index) {
        releasePage(index);
    }

    /**
     * Runs from a delayed task, by which time binding may still be null.
     */
    private void selectIndicatorTab(int index) {
        if (binding != null) {
            binding.indicator.setCurrentItem(index);
        }
    }

    private void setupIndicator() {
        binding.indicator.setIndicatorTransitionAnimation(true);
        binding.indicator.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        binding.indicator.setIndicatorHeight(ResUtil.getRDimensionPixelSize(R.dimen.dp_2_5));
        binding.indicator.setTextSize(ResUtil.getRDimensionPixelSize(R.dimen.sp_16));
        binding.indicator.setTextSizeSelected(ResUtil.getRDimensionPixelSize(R.dimen.sp_16));
        binding.indicator.setUnderlineHeight(ResUtil.getRDimensionPixelSize(R.dimen.dp_0_5));
        applyThemeColors();
    }

    @Override
    public Page getPage(int position) {
        return binding.pager.getPage(position);
    }

    @Override
    protected void onPageStay(long timestamp) {
        super.onPageStay(timestamp);
        AnalysisUtil.addPageRecord(timestamp, PageId.getInstance().Level2_Home, null);
    }

    @Override
    public void applyTheme() {
        super.applyTheme();
        applyThemeColors();
    }

    @Override
    public void initView() {
        binding = (PageL2Binding) inflateBinding(R.layout.page_l2);

        setupPages();

        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("tab")) {
            // The argument is a 1-based string: "2" gives index 1, and values outside 1 to 3 are
            // ignored, matching the three pages.
            int index = DataUtils.convertToInt(bundle.getString("tab")) - 1;
            if (index >= 0 && index < 3) {
                // Posted with zero delay so the selection runs after initView returns instead of
                // inside it.
                AndroidSchedulers.mainThread().scheduleDirect(() -> selectTab(index), 0, TimeUnit.MILLISECONDS);
            }
        }
    }

    @Override
    public void releasePage(int preLoadPosition) {
        // If the binding or the target page is not ready, the indicator is set once after 100 ms
        // without a second check; otherwise it is set at once.
        if (binding == null || getPage(preLoadPosition) == null) {
            AndroidSchedulers.mainThread().scheduleDirect(() -> selectIndicatorTab(preLoadPosition), 100, TimeUnit.MILLISECONDS);
        } else {
            binding.indicator.setCurrentItem(preLoadPosition);
        }
    }

    @Override
    protected void onInitViews() {

    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {

        return null;
    }

    @Override
    protected void onInitData() {

    }
}
