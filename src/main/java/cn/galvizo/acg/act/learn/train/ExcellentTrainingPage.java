/*
 * Hosts two ExcellentListPage tabs in a swipeable page switcher, with a tab indicator above them.
 * onPageCreate inflates the layout and calls setupPages. setupPages gives each list page a Bundle
 * whose type is 0 or 1, adds both pages with their titles, registers the switcher and attaches the
 * indicator. setupIndicator then sizes the indicator, and applyTheme3 colours it from the current
 * theme. getPage and releasePage work by position on the switcher and the indicator.
 */
package cn.galvizo.acg.act.learn.train;

import android.os.Bundle;

import cn.galvizo.acg.helper.PageProvider;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.PageExcellentTrainingBinding;
import cn.galvizo.sky.libs.page.Page;
import cn.galvizo.sky.libs.widget.TabPageIndicator;

import java.util.List;

/**
 * 训练营列表
 *
 */
public class ExcellentTrainingPage extends BindingPageImpl implements PageProvider {


    private PageExcellentTrainingBinding binding;

    @Override
    public void onPageCreate() {
        super.onPageCreate();
        setBgColor(-2);

        binding = (PageExcellentTrainingBinding) inflateBinding(R.layout.page_excellent_training);

        setupPages();
    }

    @Override
    protected void onInitViews() {

    }


    private void setupPages() {
        binding.pageSwitcher.setSwitchable(true);
        // The type argument is the only difference between the two tabs: 0 goes with the
        // discussion title and 1 with the recommend-track title.
        ExcellentListPage bottomPage = new ExcellentListPage();
        Bundle bt = new Bundle();
        bt.putInt("type", 0);
        bottomPage.setArguments(bt);
        binding.pageSwitcher.addPage(bottomPage, ResUtil
                .getRString(R.string.excellent_page_title_discuss));
        ExcellentListPage p2 = new ExcellentListPage();
        Bundle bt2 = new Bundle();
        bt2.putInt("type", 1);
        p2.setArguments(bt2);
        binding.pageSwitcher.addPage(p2, ResUtil.getRString(R.string.excellent_recommend_track));
        registerPageSwitcher(binding.pageSwitcher);
        // Attached after both pages are added and the switcher is registered.
        binding.tabIndicator.setViewPager(binding.pageSwitcher);

        setupIndicator();
    }

    private void setupIndicator() {
        //设置指示器模式
        binding.tabIndicator.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_NOSAME);
        //设置指示器高度
        binding.tabIndicator.setIndicatorHeight(ResUtil.getRDimensionPixelSize(R.dimen.myfragment_minheight));
        //设置标题字号
        binding.tabIndicator.setTextSize(ResUtil.getRDimensionPixelSize(R.dimen.font_14));
        binding.tabIndicator.setTextSizeSelected(ResUtil.getRDimensionPixelSize(R.dimen.font_14));
        //下划线高度
        binding.tabIndicator.setUnderlineHeight(ResUtil.getRDimensionPixelSize(R.dimen.myfragment_underline_height));
        applyTheme3();
    }


    /**
     * The indicator, selected text, text, underline and background colours come from the current
     * ThemeUtil theme. Only the divider uses a fixed resource colour.
     */
    private void applyTheme3() {
        binding.tabIndicator.setIndicatorColor(ThemeUtil.getTheme().highlightColor);
        binding.tabIndicator.setTextColorSelected(ThemeUtil.getTheme().highlightColor);
        binding.tabIndicator.setTextColor(ThemeUtil.getTheme().textColor);
        binding.tabIndicator.setUnderlineColor(ThemeUtil.getTheme().lineColor);
        binding.tabIndicator.setDividerColor(ResUtil.getRColor(R.color.chart_axsi));
        binding.tabIndicator.setBackgroundColor(ThemeUtil.getTheme().bgColor);

    }

    @Override
    protected void onInitData() {
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        // Returns null, since this container has no view models of its own. Each list page
        // supplies its own.
        return null;
    }

    @Override
    public Page getPage(int position) {
        Page page = binding.pageSwitcher.getPageAt(position);
        return page;
    }

    @Override
    public void releasePage(int position) {
        // Moves the indicator selection to the given position.
        binding.tabIndicator.selectTab(position);
    }
}
