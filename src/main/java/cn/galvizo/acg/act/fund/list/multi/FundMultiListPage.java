/*
 * Shows one or more fund list pages in a swipeable switcher with a tab indicator, plus an optional
 * row of filter items above them. The tab list arrives as JSON in the page arguments, and
 * onPageCreate parses it. The first tab's listType becomes the page type. The page type decides
 * which filters are offered, how a filter click is pushed into every child FundListPage, and which
 * analytics page id is reported. Each resume refreshes the view model's course tip, and tapping it
 * opens the course through the router.
 */
package cn.galvizo.acg.act.fund.list.multi;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import cn.galvizo.acg.act.fund.list.FundListItem2;
import cn.galvizo.acg.act.fund.list.FundListPage;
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
import cn.galvizo.emstock.databinding.PageFundMultiListBinding;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.widget.TabPageIndicator;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class FundMultiListPage extends BindingPageImpl {

    private FundMultiListViewModel viewModel;
    private PageFundMultiListBinding binding;
    private List<FundListItem2> tabInfos;

    /**
     * Tabs are serialized to JSON under "page" so readArguments can restore them as FundListItem2
     * objects.
     */
    public static FundMultiListPage newInstance(List<FundListItem2> tabInfos) {

        Bundle bundle = new Bundle();
        bundle.putString("page", JSON.toJSONString(tabInfos));
        FundMultiListPage page = new FundMultiListPage();
        page.setArguments(bundle);
        return page;
    }

    @Override
    public void onBarMenuSelected(BarItem item) {
        // Resource id 0 goes back and 2 opens fund search; other ids are ignored.
        switch (item.getResourceId()) {
            case 0:
                goBack();
                break;
            case 2:
                FundSearchAct.launch(getPageContext());
                break;
        }
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        List<BaseViewModel> list = new ArrayList<>();
        list.add(viewModel);
        return list;
    }


    /**
     * Filters depend on pageType already being set, and the indicator is configured after
     * setupPages has attached it to the switcher.
     */
    private void setupViews() {
        setupFilterTabs();
        setupPages();
        setupIndicator();
        // 只有一个tabinfo时，不显示indicator
        binding.tabIndicator.setVisibility(tabInfos.size() > 1 ? View.VISIBLE : View.GONE);
    }

    private void setupIndicator() {
        // More than five tabs use the non-weighted expanding mode; five or fewer share the width
        // by weight.
        if (tabInfos.size() > 5) {
            binding.tabIndicator.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_NOWEIGHT_EXPAND_SAME);
        } else
            binding.tabIndicator.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        binding.tabIndicator.setIndicatorTransitionAnimation(true);
        binding.tabIndicator.setIndicatorHeight(ResUtil.getRDimensionPixelSize(R.dimen.indicator_height));
        binding.tabIndicator.setTextSize(ResUtil.getRDimensionPixelSize(R.dimen.text_size_2));
        binding.tabIndicator.setTextSizeSelected(ResUtil.getRDimensionPixelSize(R.dimen.text_size_2));
        binding.tabIndicator.setUnderlineHeight(ResUtil.getRDimensionPixelSize(R.dimen.nav_border_bottom_width));
        binding.tabIndicator.setIndicatorSelectedMode(TabPageIndicator.IndicatorSelectedMode.MODE_MIDDLE);
        setupIndicatorColors();
    }

    private void setupIndicatorColors() {
        binding.tabIndicator.setIndicatorColor(ThemeUtil.getTheme().colorAccent);
        binding.tabIndicator.setTextColorSelected(ThemeUtil.getTheme().colorAccent);
        binding.tabIndicator.setTextColor(ThemeUtil.getTheme().colorText);
        binding.tabIndicator.setUnderlineColor(ThemeUtil.getTheme().colorLine);
        binding.tabIndicator.setDividerColor(ResUtil.getRColor(R.color.page_2_course_item_divide));
    }

    private void setupPages() {
        binding.pageSwitcher.setSwitchable(true);
        // One tab uses the single-page colour and more than one the multi-page colour; every child
        // page gets the same value.
        int theme = tabInfos.size() == 1 ? ThemeUtil.getTheme().pageColorSingle : ThemeUtil.getTheme().pageColorMulti;
        for (FundListItem2 tabInfo : tabInfos) {
            // Each tab becomes a FundListPage with its own listType, typeCode and parent page id,
            // titled by the tab title.
            binding.pageSwitcher.addPage(FundListPage.newInstanceSimple(tabInfo.listType, tabInfo.typeCode, theme, tabInfo.parentPageId, tabInfo.ifFund), tabInfo.title);
        }
        registerPageSwitcher(binding.pageSwitcher);
        binding.tabIndicator.setViewPager(binding.pageSwitcher);
    }

    private void setupFilterTabs() {
        // Page type 2 offers year filters in a three-column grid that does not scroll, starting on
        // key "3". onFilterClicked parses these keys as integers, so they must stay numeric.
        if (viewModel.pageType == 2) {
            // 按年限筛选
            binding.recyclerList.setLayoutManager(new GridLayoutManager(getPageContext(), 3, GridLayoutManager.VERTICAL, false));
            viewModel.filters.add(new FilterItem("3", "近三年蝉联", null, true));
            viewModel.filters.add(new FilterItem("2", "近两年蝉联"));
            viewModel.filters.add(new FilterItem("1", "近一年获得"));
            viewModel.filterAdapter.setScrollable(false);
            viewModel.filterAdapter.bindToRecyclerView(binding.recyclerList);
        } else if (viewModel.pageType == 7) {
            // Page type 7 offers institution-type filters in a scrolling horizontal row, starting
            // on key "13"; these keys are passed on as type codes. Any other page type adds no
            // filters and sets no layout manager here.
            binding.recyclerList.setLayoutManager(new LinearLayoutManager(getPageContext(), LinearLayoutManager.HORIZONTAL, false));
            // 按机构类型筛选
            viewModel.filters.add(new FilterItem("13", "全部", null, true));
            viewModel.filters.add(new FilterItem("1", "QFII"));
            viewModel.filters.add(new FilterItem("2", "社保"));
            viewModel.filters.add(new FilterItem("3", "保险"));
            viewModel.filters.add(new FilterItem("4", "信托"));
            viewModel.filters.add(new FilterItem("5", "券商"));
            viewModel.filters.add(new FilterItem("6", "公募"));
            viewModel.filters.add(new FilterItem("8", "国家队"));
            viewModel.filters.add(new FilterItem("11", "QFII+保险"));
            viewModel.filters.add(new FilterItem("12", "QFII+社保+保险+信托"));
            viewModel.filterAdapter.setScrollable(true);
            viewModel.filterAdapter.bindToRecyclerView(binding.recyclerList);
        }
    }

    @Override
    protected void onInitData() {
    }

    @Override
    protected void onInitViews() {
        binding.setListModel(viewModel);
    }

    @Override
    public void onPageCreate() {
        super.onPageCreate();
        binding = (PageFundMultiListBinding) inflateBinding(R.layout.page_fund_multi_list);
        viewModel = new FundMultiListViewModel();
        // readArguments must run before the emptiness check; with no tabs the page finishes and
        // nothing is set up.
        readArguments();
        if (Util.isEmpty(tabInfos)) {
            finishPage();
            return;
        }
        // pageType comes from the first tab only and must be set before setupViews, which branches
        // on it and also fills the view model's filters and filterAdapter created in initData.
        viewModel.pageType = tabInfos.get(0).listType;
        setupViews();
        bindListeners();
    }

    private void bindListeners() {
        viewModel.filterAdapter.setOnItemClickListener(this::onFilterClicked);
        Util.singleClick(binding.layoutError, view -> onCourseClicked(view));
        binding.pageSwitcher.setOnPageSwitchListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Any exception while recording the tab-switch event is swallowed, so it cannot
                // interrupt the page switch.
                try {
                    FundListItem2 tab = tabInfos.get(i);
                    String name = tab.title;

                    AnalysisUtil.addEventRecord(EventId.getInstance().Fund_SwitchTab, getPageId(), AnalysisUtil.getJsonString("index", i, "name", name, "listType", tab.listType,
                            "typeCode", tab.typeCode));
                } catch (Exception exception) {

                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void onCourseClicked(View v) {
        // Nothing happens when no course is selected.
        FundCourse course = viewModel.selectedCourse.get();
        if (course != null) {
            AnalysisUtil.addEventRecord(EventId.getInstance().Fund_ClickCourse, getPageId(), AnalysisUtil.getJsonString("url", course.action));
            AppRouter.openRoute(getPageContext(), course.action, getPageId());
        }
    }

    private void onFilterClicked(BaseQuickAdapter adapter, View view, int position) {
        FilterItem filterItem = viewModel.filterAdapter.getItem(position);
        // Clicking the already selected filter does nothing, so child pages are not updated with
        // the same value.
        if (filterItem.getSelected().get())
            return;
        filterItem.getSelected().set(true);
        // Deselecting every other item leaves exactly one filter selected.
        for (FilterItem item : viewModel.filters) {
            if (item != filterItem)
                item.getSelected().set(false);
        }
        // 刷新子页
        for (int i = 0; i < binding.pageSwitcher.getPageCount(); i++) {
            // Null pages are skipped; each other page receives the new filter.
            FundListPage page = (FundListPage) binding.pageSwitcher.getPage(i);
            if (page != null) {
                if (viewModel.pageType == 2) {
                    // For example, key "2" becomes setYears(2).
                    page.setYears(Integer.parseInt(filterItem.getKey()));
                } else if (viewModel.pageType == 7) {
                    page.setTypeCode(filterItem.getKey());
                }
            }
        }
    }

    private void readArguments() {
        // If the argument is missing or empty, tabInfos is left unassigned.
        if (getArguments() != null && getArguments().containsKey("page")) {
            String s = getArguments().getString("page", "");
            if (Util.isNotEmpty(s)) {
                tabInfos = JSON.parseArray(s, FundListItem2.class);
            }
        }
    }

    @Override
    public void onPageResume() {
        super.onPageResume();
        // Refreshed on every resume so the title tip and course state follow the current
        // configuration.
        viewModel.refreshSelection();
    }

    /**
     * Maps page types 7, 3, 2 and 1 to their analytics page ids; any other type yields an empty
     * string.
     */
    private String getPageId() {
        if (viewModel.pageType == 7) {
            return PageId.getInstance().Fund_CMQList;
        } else if (viewModel.pageType == 3) {
            return PageId.getInstance().Fund_BSList;
        } else if (viewModel.pageType == 2) {
            return PageId.getInstance().Fund_Jnj;
        } else if (viewModel.pageType == 1) {
            return PageId.getInstance().Fund_Cpgj;
        }
        return "";
    }
}
