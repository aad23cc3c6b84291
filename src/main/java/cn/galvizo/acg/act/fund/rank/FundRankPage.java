/*
 * Shows fund rankings as five swipeable tabs, each a FundHScrollListPage built with list type 8
 * and a category code paired with the tab label beside it. The tab indicator is styled from
 * dimension resources and the current theme. A tap on frameContainer opens the course held in the
 * view model, and the title bar offers close and search actions. Analytics events and page-stay
 * time are recorded under the Fund_Rank page id.
 */
package cn.galvizo.acg.act.fund.rank;

import android.view.LayoutInflater;
import android.view.View;

import cn.galvizo.acg.act.fund.list.hscroll.FundHScrollListPage;
import cn.galvizo.acg.act.fund.search.FundSearchAct;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.webapi.fund.FundCourse;
import cn.galvizo.acg.helper.router.AppRouter;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.PageFundRankBinding;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.widget.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

public class FundRankPage extends BindingPageImpl {
    private PageFundRankBinding binding;
    private FundRankModel viewModel;

    @Override
    public void onCreateView() {
        super.onCreateView();
        binding = (PageFundRankBinding) inflateBinding(R.layout.page_fund_rank);
        viewModel = new FundRankModel();
        setTitleBarId(R.id.titlebar);

        initViews();
        bindClicks();
    }

    @Override
    protected void onInitData() {

    }

    @Override
    protected void onInitViews() {
        binding.setViewModel(viewModel);
    }

    private void initViews() {
        initTabs();
        initIndicator();
    }

    private void initTabs() {
        binding.pageSwitcher.setSwitchable(true);
        // All five tabs share list type 8, the page id and false as the last argument, and differ
        // only in the category code string.
        binding.pageSwitcher.addPage(FundHScrollListPage.newInstance(8, "1", getPageId(), false), " 股票型 ");
        binding.pageSwitcher.addPage(FundHScrollListPage.newInstance(8, "2", getPageId(), false), " 混合型 ");
        binding.pageSwitcher.addPage(FundHScrollListPage.newInstance(8, "3", getPageId(), false), " 债券型 ");
        binding.pageSwitcher.addPage(FundHScrollListPage.newInstance(8, "5", getPageId(), false), " 货币型 ");
        binding.pageSwitcher.addPage(FundHScrollListPage.newInstance(8, "7", getPageId(), false), " QDII ");
        // Pages are added and registered before the indicator is attached, so the indicator is
        // linked to a switcher that already holds all five tabs.
        registerPageSwitcher(binding.pageSwitcher);
        binding.pageIndicator.setViewPager(binding.pageSwitcher);
    }

    private void initIndicator() {
        binding.pageIndicator.setIndicatorTransitionAnimation(true);
        binding.pageIndicator.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        binding.pageIndicator.setIndicatorHeight(ResUtil.getRDimensionPixelSize(R.dimen.x5));
        binding.pageIndicator.setTextSize(ResUtil.getRDimensionPixelSize(R.dimen.y42));
        // Selected and normal text use one size, so tab text does not change size when the
        // selection moves.
        binding.pageIndicator.setTextSizeSelected(ResUtil.getRDimensionPixelSize(R.dimen.y42));
        binding.pageIndicator.setUnderlineHeight(ResUtil.getRDimensionPixelSize(R.dimen.x1));
        applyTabColors();
    }

    private void applyTabColors() {
        // Colors are read from the theme in effect when this runs.
        binding.pageIndicator.setIndicatorColor(ThemeUtil.getTheme().colorHighlight);
        binding.pageIndicator.setTextColorSelected(ThemeUtil.getTheme().colorHighlight);
        binding.pageIndicator.setTextColor(ThemeUtil.getTheme().colorText);
        binding.pageIndicator.setUnderlineColor(ThemeUtil.getTheme().colorLine);
        binding.pageIndicator.setDividerColor(ResUtil.getRColor(R.color.default_stroke_color));
    }

    private void bindClicks() {
        Util.singleClick(binding.frameContainer, view -> onCourseClick(view));
    }

    private void onCourseClick(View view) {
        // selectedCourse may be null, and then the tap does nothing and logs nothing; otherwise
        // the course action is both logged as the url and used as the route.
        FundCourse course = viewModel.selectedCourse.get();
        if (course != null) {
            AnalysisUtil.addEventRecord(EventId.getInstance().Fund_ClickCourse, getPageId(),
                    AnalysisUtil.getJsonString("url", course.action));
            AppRouter.openRoute(getHostContext(), course.action, getPageId());
        }
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        List<BaseViewModel> models = new ArrayList<>();
        models.add(viewModel);
        return models;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewModel.refreshSelection();
    }

    @Override
    public boolean canConfigureBar(Bar bar, BarMenu menu) {
        View view = LayoutInflater.from(getHostContext()).inflate(R.layout.title_bar_close, null);
        BarItem barItem = new ViewItem(0, view);
        barItem.setTag(TitleBar.Region2.LEFT);
        menu.add(barItem);

        barItem = new TextItem(1, "基金排行");
        barItem.setTag(TitleBar.Region2.CENTER);
        menu.add(barItem);

        view = LayoutInflater.from(getContext()).inflate(R.layout.title_bar_action_search, null);
        barItem = new ViewItem(2, view);
        barItem.setTag(TitleBar.Region2.RIGHT);
        menu.add(barItem);
        return true;
    }

    @Override
    public void onBarMenuSelected(BarItem item) {
        int id = item.getResourceId();
        if (id == 0) {
            closePage();
        } else if (id == 2) {
            AnalysisUtil.addEventRecord(EventId.getInstance().Fund_Rank_ClickTitlebarSearch, getPageId(), null);
            FundSearchAct.launch(getHostContext());
        }
    }

    @Override
    protected void onPageStay(long duration) {
        // Reports the page-stay duration under the Fund_Rank page id.
        super.onPageStay(duration);
        AnalysisUtil.addPageRecord(duration, getPageId(), null);
    }

    private String getPageId() {
        return PageId.getInstance().Fund_Rank;
    }
}
