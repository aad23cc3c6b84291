/*
 * Hosts the tabbed search-result pages and sends each keyword search to whichever tab is current.
 * onPageCreate builds the binding and the GlobalSearchViewModel, and only then does setupTabs add
 * one GlobalSearchResultPage per category code; every page shares the view model's loading flag.
 * search runs a local goods lookup for the '' and '#1' tabs and a view-model request for every tab
 * except '#1'. dispatchSearchResult then gives the merged result to the current tab and a null
 * result to the others. Switching tabs reruns the search, and the two tabs gated on the 'kankan'
 * permission are added or removed on resume and on access-refresh events.
 */
package cn.galvizo.acg.act.globalsearch;

import androidx.viewpager.widget.ViewPager;

import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.webapi.globalsearch.FeedItem;
import cn.galvizo.acg.data.protocol.webapi.globalsearch.FeedType;
import cn.galvizo.acg.data.protocol.webapi.globalsearch.GlobalSearchListModel;
import cn.galvizo.acg.helper.PageProvider;
import cn.galvizo.acg.helper.access.AccessManager;
import cn.galvizo.acg.helper.rxbus.AccessRefreshEvent;
import cn.galvizo.acg.helper.rxbus.RxBus;
import cn.galvizo.acg.helper.rxbus.SearchTabSwitchEvent;
import cn.galvizo.acg.share.ActionObserver;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.SearchGoodsUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.PageGlobalSearchResultHomeBinding;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.page.Page;
import cn.galvizo.sky.libs.widget.TabPageIndicator;

import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

public class GlobalSearchResultHomePage extends BindingPageImpl implements PageProvider {
    private GlobalSearchViewModel viewModel;
    private PageGlobalSearchResultHomeBinding binding;

    @Override
    protected void onInitData() {
    }

    /**
     * Both gated tabs, B and C, use this one check, so setupTabs and updateTabVisibility always
     * show or hide them together.
     */
    private boolean isKankanEnabled() {
        return AccessManager.getInstance().hasPermission("kankan");
    }

    /**
     * Colours are read from the current theme on each call; only the divider colour comes from a
     * fixed resource.
     */
    private void applyTabTheme() {
        binding.tabIndicator.setIndicatorColor(ThemeUtil.getTheme().accentColor);
        binding.tabIndicator.setTextColorSelected(ThemeUtil.getTheme().accentColor);
        binding.tabIndicator.setTextColor(ThemeUtil.getTheme().primaryTextColor);
        binding.tabIndicator.setUnderlineColor(ThemeUtil.getTheme().lineColor);
        binding.tabIndicator.setDividerColor(ResUtil.getRColor(R.color.global_line));
    }

    /**
     * The tab order here fixes the insert positions used in updateTabVisibility. With both gated
     * tabs present, the types run '', #1, E, B, A, C, D, F, G, so B is at index 3 and C at index
     * 5.
     */
    private void setupTabs() {
        binding.pageSwitcher.setSwitchable(true);
        // Every page gets the same viewModel.loading instance, so one flag drives the loading
        // state of all tabs.
        binding.pageSwitcher.addPage(GlobalSearchResultPage.newInstance("", viewModel.loading).setObserveTheme(true), "综合");
        binding.pageSwitcher.addPage(GlobalSearchResultPage.newInstance("#1", viewModel.loading).setObserveTheme(true), "股票");
        binding.pageSwitcher.addPage(GlobalSearchResultPage.newInstance("E", viewModel.loading).setObserveTheme(true), "基金");
        if (isKankanEnabled()) {
            binding.pageSwitcher.addPage(GlobalSearchResultPage.newInstance("B", viewModel.loading).setObserveTheme(true), "看看");
        }
        binding.pageSwitcher.addPage(GlobalSearchResultPage.newInstance("A", viewModel.loading).setObserveTheme(true), "新闻");
        if (isKankanEnabled()) {
            binding.pageSwitcher.addPage(GlobalSearchResultPage.newInstance("C", viewModel.loading).setObserveTheme(true), "老师");
        }
        binding.pageSwitcher.addPage(GlobalSearchResultPage.newInstance("D", viewModel.loading).setObserveTheme(true), "课程");
        binding.pageSwitcher.addPage(GlobalSearchResultPage.newInstance("F", viewModel.loading).setObserveTheme(true), "基金公司");
        binding.pageSwitcher.addPage(GlobalSearchResultPage.newInstance("G", viewModel.loading).setObserveTheme(true), "基金经理");

        // All pages are added before the switcher is bound and the indicator attached, so the
        // indicator is built from the complete tab list.
        bindPageSwitcher(binding.pageSwitcher);

        binding.tabIndicator.setViewPager(binding.pageSwitcher);

        setupTabIndicator();

        binding.pageSwitcher.setOnPageSwitchListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // dispatchSearchResult gave the other tabs null results, so the newly selected tab
                // must search again with the keyword already entered before it shows anything.
                search(viewModel.keyword.get());

                // An analytics failure is caught and only printed, so it cannot interrupt the tab
                // switch.
                try {
                    AnalysisUtil.addEventRecord(
                            EventId.getInstance().Search_Global_ChangeTab,
                            PageId.getInstance().Search_Global,
                            AnalysisUtil.getJsonString(
                                    "name",
                                    binding.pageSwitcher.getTitleAt(position)
                            )
                    );
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // A posted SearchTabSwitchEvent selects the tab whose type equals its pageType, and a type
        // with no matching tab is ignored. The subscription lasts until the fragment is destroyed.
        RxBus.getDefault().toObservable(SearchTabSwitchEvent.class)
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new ActionObserver<SearchTabSwitchEvent>() {
                    @Override
                    public void handleValue(SearchTabSwitchEvent value) {

                        int i = indexOfTab(value.pageType);
                        if (i != -1)
                            binding.pageSwitcher.setCurrentItem(i);
                    }

                });

    }

    private void setupTabIndicator() {
        binding.tabIndicator.setIndicatorTransitionAnimation(true);
        binding.tabIndicator.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_NOWEIGHT_EXPAND_SAME);
        binding.tabIndicator.setIndicatorHeight(ResUtil.getRDimensionPixelSize(R.dimen.global_line_p2));
        binding.tabIndicator.setTextSize(ResUtil.getRDimensionPixelSize(R.dimen.global_font_h4));
        binding.tabIndicator.setTextSizeSelected(ResUtil.getRDimensionPixelSize(R.dimen.global_font_h4));
        binding.tabIndicator.setUnderlineHeight(ResUtil.getRDimensionPixelSize(R.dimen.global_line_p1));
        applyTabTheme();
    }

    /**
     * Compares each gated tab's presence with the current permission and inserts or removes the
     * tab only when they differ, so repeated calls with unchanged access do nothing. For example,
     * on losing access B is removed from index 3; the second lookup then finds C at its new index
     * 4 and removes it too. On gaining access B goes back to 3, then C goes to 5, just after A.
     */
    private void updateTabVisibility() {
        boolean needLoad = false;

        int idx = indexOfTab("B");
        boolean existed = idx != -1;
        if (existed != isKankanEnabled()) {
            needLoad = true;
            if (isKankanEnabled()) {
                binding.pageSwitcher.insertPage(
                        GlobalSearchResultPage.newInstance("B", viewModel.loading).setObserveTheme(true),
                        "看看",
                        3
                );
            } else {
                binding.pageSwitcher.removePage(binding.pageSwitcher.getPageAt(idx));
            }
        }
        // The switcher is rebound and the indicator refreshed after each change, so the tab strip
        // matches the changed page list.
        if (needLoad) {
            bindPageSwitcher(binding.pageSwitcher);
            binding.tabIndicator.notifyDataSetChanged();
        }
        // Resetting the flag means the second gated tab triggers a refresh only if it changed
        // itself.
        needLoad = false;

        idx = indexOfTab("C");
        existed = idx != -1;
        if (existed != isKankanEnabled()) {
            needLoad = true;
            if (isKankanEnabled()) {
                binding.pageSwitcher.insertPage(
                        GlobalSearchResultPage.newInstance("C", viewModel.loading).setObserveTheme(true),
                        "老师",
                        5
                );
            } else {
                binding.pageSwitcher.removePage(binding.pageSwitcher.getPageAt(idx));
            }
        }
        if (needLoad) {
            bindPageSwitcher(binding.pageSwitcher);
            binding.tabIndicator.notifyDataSetChanged();
        }
    }

    /**
     * Every page in the switcher is assumed to be a GlobalSearchResultPage; any other page would
     * make the cast throw. Every tab receives the same keyword and history list; only the model
     * differs.
     */
    private void dispatchSearchResult(GlobalSearchListModel model, String keyword, List<String> history) {
        // 只提供给当前Page，其他Page清空
        GlobalSearchResultPage page = (GlobalSearchResultPage) binding.pageSwitcher.getCurrentPage();
        page.updateResults(model, keyword, history);

        for (int i = 0; i < binding.pageSwitcher.getChildCount(); i++) {
            GlobalSearchResultPage pageOther = (GlobalSearchResultPage) binding.pageSwitcher.getPageAt(i);
            if (pageOther == page)
                continue;
            pageOther.updateResults(null, keyword, history);
        }
    }

    /**
     * Lets PageProvider callers reach a tab by its index in the switcher.
     */
    @Override
    public Page getPage(int index) {
        return binding.pageSwitcher.getPageAt(index);
    }


    @Override
    protected void onInitViews() {
        binding.setViewModel(viewModel);
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        List<BaseViewModel> list = new ArrayList<BaseViewModel>();
        list.add(viewModel);
        return list;
    }

    @Override
    public void onPageCreate() {
        super.onPageCreate();

        // The binding and the view model must exist before setupTabs, which reads both to build
        // the pages.
        binding = (PageGlobalSearchResultHomeBinding) inflateBinding(R.layout.page_global_search_result_home);
        viewModel = new GlobalSearchViewModel();

        setupTabs();
    }


    /**
     * Only selects the tab at index; no page is removed or freed here.
     */
    @Override
    public void releasePage(int index) {
        binding.pageSwitcher.setCurrentItem(index);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * The current tab's type chooses the sources. '#1' uses only the local goods search, '' uses
     * the local search plus the view-model request, and any other type uses only the request.
     * Network results are appended to the same listModel the local step may have filled, so on the
     * '' tab local goods come first.
     */
    public void search(String keyword) {

        // An empty keyword clears the history, stops loading and passes a null model to every tab,
        // the current one included.
        if (Util.isEmpty(keyword)) {
            viewModel.keywordHistory.clear();
            viewModel.loading.set(false);
            dispatchSearchResult(null, keyword, viewModel.keywordHistory);
        } else {

            final GlobalSearchListModel listModel = new GlobalSearchListModel();
            listModel.catalogStreamList = new ArrayList<>();
            // search the goods first
            GlobalSearchResultPage page = (GlobalSearchResultPage) binding.pageSwitcher.getCurrentPage();
            // all: 5, goods: 50
            if ("#1".equals(page.getPageType()) || "".equals(page.getPageType())) {
                // The '' tab asks for up to 6 matches, but the loop below keeps only 5, so a sixth
                // match only sets hasMore. For example, 6 matches on the '' tab give 5 rows with
                // hasMore true, and 4 matches give 4 rows with hasMore false. On '#1' up to 50
                // rows are kept.
                SearchGoodsUtil.SearchResult result = SearchGoodsUtil.doSearch(keyword.trim().toLowerCase(), "#1".equals(page.getPageType()) ? 50: 6);
                // A local result flagged as history data, or one with no goods, adds nothing to
                // listModel and dispatches nothing here.
                if (!result.isHistoryData && Util.isNotEmpty(result.goodsList)) {
                    // Builds one category stream by hand from the local goods, with code '#1' so
                    // it matches the goods tab's type.
                    GlobalSearchListModel.CategoryStream categoryStream = new GlobalSearchListModel.CategoryStream();
                    GlobalSearchListModel.CategoryStream.Category category = new GlobalSearchListModel.CategoryStream.Category();
                    categoryStream.category = category;
                    category.code = "#1";
                    category.name = "goods";
                    category.description = "股票";
                    category.id = - 10001;

                    categoryStream.streamList = new ArrayList<>(result.goodsList.size());
                    for (Goods goods : result.goodsList) {
                        FeedItem feedItem = new FeedItem();
                        feedItem.feedType = new FeedType(categoryStream.category.description, categoryStream.category.name, categoryStream.category.id, categoryStream.category.code);
                        // Each feed item carries the Goods itself as its custom model, with a feed
                        // type copied from the hand-built category.
                        feedItem.setCustomModel(goods);

                        categoryStream.streamList.add(feedItem);
                        if ("".equals(page.getPageType()) && categoryStream.streamList.size() >= 5)
                            break;
                    }

                    categoryStream.hasMore = result.goodsList.size() >= 6;
                    listModel.catalogStreamList.add(categoryStream);

                    // The keyword becomes the single history entry only when local goods were
                    // found.
                    viewModel.keywordHistory.clear();
                    viewModel.keywordHistory.add(keyword);

                    dispatchSearchResult(listModel, keyword, viewModel.keywordHistory);

                    viewModel.loading.set(false);
                }
            }

            if (!"#1".equals(page.getPageType())) {
                // The callback captures this call's listModel, so server streams are appended
                // after any local goods. A response with a non-zero code or a different payload
                // type is not dispatched here.
                viewModel.search(keyword, page.getPageType(), new SimpleObserver<ApiResult>() {
                    @Override
                    public void onNext(ApiResult apiResult) {
                        if (apiResult.code == 0 && apiResult.data instanceof GlobalSearchListModel) {
                            GlobalSearchListModel feedModel = (GlobalSearchListModel) apiResult.data;
                            listModel.catalogStreamList.addAll(feedModel.catalogStreamList);
                            dispatchSearchResult(listModel, keyword, viewModel.keywordHistory);
                        }
                    }
                });
            }
        }
    }

    /**
     * Returns the index of the first page whose type equals code, or -1. An empty code returns -1
     * at once, so the '' tab cannot be found this way.
     */
    public int indexOfTab(String code) {
        if (Util.isEmpty(code)) {
            return -1;
        }

        int index = -1;

        for (int i = 0; i < binding.pageSwitcher.getPageCount(); i++) {
            Page page = binding.pageSwitcher.getPageAt(i);
            if (page instanceof GlobalSearchResultPage && code.equals(((GlobalSearchResultPage) page).getPageType())) {
                index = i;
                break;
            }
        }

        return index;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume to pick up permission changes made while paused. The
        // AccessRefreshEvent subscription is bound to PAUSE, so each resume adds one subscription
        // and each pause disposes it, and they never pile up.
        updateTabVisibility();
        RxBus.getDefault().toObservable(AccessRefreshEvent.class)
                .compose(this.bindUntilEvent(FragmentEvent.PAUSE))
                .subscribe(new ActionObserver<AccessRefreshEvent>() {
                    @Override
                    public void handleValue(AccessRefreshEvent value) {
                        updateTabVisibility();
                    }
                });
    }

}
