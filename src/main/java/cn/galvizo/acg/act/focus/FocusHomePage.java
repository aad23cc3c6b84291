/*
 * Builds the focus home screen: a title bar with a search entry over a row of news tabs, each tab
 * backed by its own page inside a PageSwitcher. onPageCreate fills pageCache with a page for every
 * visible default tab. initViews then adds those pages in the order given by loadTabConfig, and
 * observeEvents starts listening for changes. pageCache (tab name to page) and lastTabConfig (hash
 * of the last applied tab list) are the state later updates compare against. TabSelectEvent
 * reaches updateTabs, while AccessRefreshEvent and onPageResume call refreshTabs whenever
 * isTabsChanged reports a difference.
 */
package cn.galvizo.acg.act.focus;

import android.content.pm.ActivityInfo;
import android.view.LayoutInflater;
import android.view.View;

import cn.galvizo.acg.act.flowrecommend.FlowRecommendPage;
import cn.galvizo.acg.act.focus.tabset.TabFocusCunstomSetAct;
import cn.galvizo.acg.act.info.general.GeneralNewsPage;
import cn.galvizo.acg.act.info.news.important.ImportantPage;
import cn.galvizo.acg.act.info.news.roll.RollPage;
import cn.galvizo.acg.act.kankan.KankanHomePage;
import cn.galvizo.acg.act.market.option.OptionNewsGroupPage;
import cn.galvizo.acg.act.search.SearchAct;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.helper.PageProvider;
import cn.galvizo.acg.helper.Refreshable;
import cn.galvizo.acg.helper.access.AccessManager;
import cn.galvizo.acg.helper.rxbus.AccessRefreshEvent;
import cn.galvizo.acg.helper.rxbus.RxBus;
import cn.galvizo.acg.helper.rxbus.TabSelectEvent;
import cn.galvizo.acg.share.ActionObserver;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.codetest.FundPkLauncher;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.PageFocusHomeBinding;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.ImageItem;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.device.HashUtils;
import cn.galvizo.sky.libs.log.Logger;
import cn.galvizo.sky.libs.page.Page;
import cn.galvizo.sky.libs.widget.PageSwitcher;
import cn.galvizo.sky.libs.widget.TabPageIndicator;

import com.trello.rxlifecycle3.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * As a PageProvider it exposes pages by position through getPage, and reselects a tab through
 * releasePage.
 */
public class FocusHomePage extends BindingPageImpl implements PageProvider {

    // 默认tab
    public static final String[] defaultTabs = new String[]{"推荐", "看看", "要闻", "滚动", "自选", "热股", "产业", "公司"};


    /**
     * Set in onPageCreate; applySelectedTab still checks it for null because that method runs from
     * a delayed task.
     */
    private PageFocusHomeBinding binding;

    private PageSwitcher pageSwitcher = null;
    /**
     * Tab name to page. initViews reuses entries, and refreshTabs overwrites them when it
     * recreates a tab; removing a tab from the switcher leaves its entry here.
     */
    private Map<String, Page> pageCache = new HashMap<>();

    /**
     * Hash of the comma-joined tab list last applied to the switcher. It starts empty until
     * initViews sets it, and updateTabs only retitles when a newly loaded list hashes differently.
     */
    private String lastTabConfig = "";

    @Override
    protected void onInitViews() {
    }

    /**
     * Needs pageCache already filled, so it runs after initPageCache. A configured tab whose page
     * is not yet cached is created and cached here, so each tab name keeps one page instance.
     */
    private void initViews() {
        List<String> tabName = loadTabConfig();
        Logger.log("qqq initViews tabName:", tabName.toString());
        this.lastTabConfig = HashUtils.hash(AppContextHolder.join(tabName.toArray(new String[]{}), ","));

        pageSwitcher = binding.pageSwitcher;
        pageSwitcher.setSwitchable(true);
        for (int i = 0; i < tabName.size(); i++) {
            String name = tabName.get(i);
            Page page = pageCache.get(name);
            if (page == null) {
                page = createPage(name);
                pageCache.put(name, page);
            }
            pageSwitcher.addPage(page, name);
        }
        bindPageSwitcher(pageSwitcher);

        binding.tabIndicator.setViewPager(pageSwitcher);
        setupIndicatorStyle();

        // 设置tab设置入口与tab的点击监听
        binding.tabSettingButton.setOnClickListener(this::onAddTabClick);
        binding.tabIndicator.setOnTabClickListener(
                (indicator, selected, status) -> {
                    // 再次点击已选中的tab时，刷新对应tab的页面
                    return onTabClick(indicator, selected, status);
                });

        // 默认选中第二个tab
        binding.pageSwitcher.setCurrentItem(1);
    }


    /**
     * 判断tabs是否发生了变化
     */
    private boolean isTabsChanged() {
        // Compares position by position, so a reorder counts as a change, not just an added or
        // removed tab. Example: config [推荐, 要闻] against titles [要闻, 推荐] has equal sizes but
        // differs at position 0, so the result is true.
        List<String> tabName = loadTabConfig();
        if (tabName.size() != pageSwitcher.getPageCount())
            return true;
        for (int i = 0; i < pageSwitcher.getPageCount(); i++) {
            if (!tabName.get(i).equals(pageSwitcher.getTitleAt(i)))
                return true;
        }
        return false;
    }

    /**
     * 新增tab设置点击
     */
    private void onAddTabClick(View view) {
        // The settings screen receives the currently shown tab position.
        TabFocusCunstomSetAct.start(getHostActivity(), pageSwitcher.getCurrentItem());
    }

    /**
     * tab 已经选中后，再次点击某个tab事件
     */
    private boolean onTabClick(TabPageIndicator indicator, int selected, int status) {
        // Only pages implementing Refreshable, such as FocusJiePanPage, react to the re-tap; other
        // pages ignore it. The method returns false in every case.
        if (selected == status) {
            // 如果tab已经选中，再次点击时，刷新对应tab数据
            Page page = this.getPage(status);
            if (page instanceof Refreshable) {
                ((Refreshable) page).refresh();
            }
        }
        return false;
    }

    /**
     * 指定位置的page选中
     */
    private void applySelectedTab(int page) {
        // Both guards matter because this runs about 100 ms after releasePage scheduled it: the
        // view may be gone, or the position may no longer hold a page after refreshTabs removed
        // tabs.
        if (binding == null)
            return;
        if (getPage(page) == null)
            return;
        binding.tabIndicator.selectTab(page);
    }

    /**
     * 设置指示器样式
     */
    private void setupIndicatorStyle() {
        //普通模式
        binding.tabIndicator.setRedPointDrawable(ResUtil.getRDrawable(R.drawable.ico_headlines_red_point));
        // The y offset is the negative of the x offset, so the red point moves right and up by the
        // same x9 amount.
        binding.tabIndicator.setRedPointOffset(ResUtil.getRDimensionPixelSize(R.dimen.x9), -ResUtil.getRDimensionPixelSize(R.dimen.x9));
        binding.tabIndicator.setIndicatorTransitionAnimation(true);
        binding.tabIndicator.setTabMode(TabPageIndicator.TabMode.MODE_NOWEIGHT_EXPAND_SAME, ResUtil.getRDimensionPixelSize(R.dimen.X60));
        binding.tabIndicator.setIndicatorHeight(ResUtil.getRDimensionPixelSize(R.dimen.Y4));
        binding.tabIndicator.setTextSize(ResUtil.getRDimensionPixelSize(R.dimen.font_size28));
        binding.tabIndicator.setTextSizeSelected(ResUtil.getRDimensionPixelSize(R.dimen.font_size28));
        binding.tabIndicator.setTabTextBoldOnSelected(true);
        binding.tabIndicator.setUnderlineHeight(ResUtil.getRDimensionPixelSize(R.dimen.Y1));
        binding.tabIndicator.setIndicatorSelectedMode(TabPageIndicator.IndicatorSelectedMode.MODE_MIDDLE);
        // Colors are kept in a separate method so applyTheme can re-run just that part on a theme
        // change.
        applyTabColors();
    }


    /**
     * 更新tab排序和选中状态
     */
    private void updateTabs(int selected, boolean force) {
        // Only a forced update reloads the config; without force, the call just reselects the
        // given tab.
        if (force) {
            List<String> tabName = loadTabConfig();
            Logger.log("qqq updateTabSortAndSelected tabName:", tabName.toString());
            String tabConfig = HashUtils.hash(AppContextHolder.join(tabName.toArray(new String[]{}), ","));
            // Uses the same join and hash as initViews, so the stored and new values are
            // comparable as single strings.
            if (!lastTabConfig.equals(tabConfig)) {
                // 需要更新
                pageSwitcher.setTitles(tabName);
                binding.tabIndicator.notifyDataSetChanged();
                lastTabConfig = tabConfig;
            }
        }

        // A negative position is clamped to 0, so a selected value of -1 reselects the first tab.
        this.releasePage(selected < 0 ? 0 : selected);
    }

    /**
     * 增加/删除的tabs
     */
    private void refreshTabs() {

        pageSwitcher.getPageCount();

        List<String> tabName = loadTabConfig();
        Logger.log("qqq addDelTabs tabName:", tabName.toString());


        // Walks defaultTabs rather than the loaded list, so only known tab names are ever added or
        // removed.
        for (int i = 0; i < defaultTabs.length; i++) {
            String name = defaultTabs[i];
            boolean visible = isTabVisible(name);
            boolean existed = hasTabPage(name);
            if (visible && !existed) {
                // 可见，但未有页面。加入
                Page page = createPage(name);
                pageCache.put(name, page);

                // The insert position is the tab's index in the loaded config, falling back to its
                // default index, then capped at the last current position. Example: with 6 pages
                // in the switcher and 热股 at index 6 of the loaded list, it is inserted at min(6,
                // 5) = 5.
                int toPosi = tabName.indexOf(name);
                if (toPosi == -1)
                    toPosi = i;
                toPosi = Math.min(toPosi, pageSwitcher.getPageCount() - 1);
                pageSwitcher.insertPage(page, name, toPosi);
            } else if (!visible && hasTabPage(name)) {
                // 不可见，但存了页面，删除
                Page page = pageCache.get(name);
                // The cached page stays in pageCache; if the tab becomes visible again, a fresh
                // page is created and replaces it.
                pageSwitcher.removePage(page);
            }
        }
        // Rebinding and notifying happen once, after all inserts and removals, so the switcher and
        // indicator see the final page list.
        bindPageSwitcher(pageSwitcher);
        binding.tabIndicator.notifyDataSetChanged();
    }

    /**
     * 创建并cache tab对应页面 加载缓存
     */
    private void createAndCachePage(String name) {
        // Replaces any page already cached under the same name.
        Page page = createPage(name);
        pageCache.put(name, page);
    }

    /**
     * 判断是否存在指定tab的page
     */
    private boolean hasTabPage(String name) {
        // Matches by title, so a tab counts as present when any switcher position carries its
        // name.
        for (int i = 0; i < pageSwitcher.getPageCount(); i++) {
            if (name.equals(pageSwitcher.getTitleAt(i)))
                return true;
        }
        return false;
    }

    /**
     * 加载缓存页面到adapter 初始化
     */
    private void initPageCache() {
        // 可见的默认tab的page全部加载到缓存
        pageCache.clear();
        // Tabs hidden by isTabVisible get no page here; refreshTabs creates them later if their
        // permission is granted.
        for (String s : defaultTabs) {
            if (!isTabVisible(s))
                continue;
            createAndCachePage(s);
        }
    }

    /**
     * 创建tab对应的page
     */
    private Page createPage(String name) {
        // A name with no branch here yields null. The news-list tabs turn off their own bar, while
        // 看看 and 推荐 leave it as is, and 看看 is the only one not set to observe the theme.
        Page ret = null;
        if (name.equals("要闻")) {
            ret = ImportantPage.newInstance().setObserveTheme(true);
            ret.setBarEnabled(false);
        } else if (name.equals("滚动")) {
            ret = RollPage.newInstance().setObserveTheme(true);
            ret.setBarEnabled(false);
        } else if (name.equals("自选")) {
            ret = OptionNewsGroupPage.newInstance(false).setObserveTheme(true);
            ret.setBarEnabled(false);
        } else if (name.equals("热股")) {
            // The three GeneralNewsPage tabs share one page class and differ only in the list path
            // and analytics page id passed in.
            ret = GeneralNewsPage.newInstance("news/list/HotStocks", PageId.getInstance().Info_HotStock).setObserveTheme(true);
            ret.setBarEnabled(false);
        } else if (name.equals("解盘")) {
            ret = new FocusJiePanPage().setObserveTheme(true);
            ret.setBarEnabled(false);
        } else if (name.equals("产业")) {
            ret = GeneralNewsPage.newInstance("news/list/industry", PageId.getInstance().Info_News_Industry).setObserveTheme(true);
            ret.setBarEnabled(false);
        } else if (name.equals("公司")) {
            ret = GeneralNewsPage.newInstance("news/list/company", PageId.getInstance().Info_News_Company).setObserveTheme(true);
            ret.setBarEnabled(false);
        } else if (name.equals("看看")) {
            ret = KankanHomePage.newInstance(false);
        } else if (name.equals("推荐")) {
            ret = FlowRecommendPage.newInstance().setObserveTheme(true);
        }
        return ret;
    }

    /**
     * 从配置中加载tab放置顺序，设置到页面
     */
    public static List<String> loadTabConfig() {
        // 先从缓存加载，无则使用默认配置
        String[] tabs = Util.getDBHelper().getStringArray("key_focus_page_tab_config", null);
        // A missing or empty stored config falls back to defaultTabs and writes them back, so
        // later loads read a stored list.
        if (Util.isEmpty(tabs)) {
            tabs = defaultTabs;
            Util.getDBHelper().putStringArray("key_focus_page_tab_config", tabs);
        }
        List<String> tabName = new ArrayList<>();
        List<String> strings = Arrays.asList(defaultTabs);
        // The first pass keeps the stored order but drops names not in defaultTabs and tabs that
        // are not currently visible.
        for (int i = 0, length = tabs.length; i < length; i++) {
            String dat = tabs[i];
            if (!strings.contains(dat))
                continue;
            if (isTabVisible(dat)) {
                tabName.add(dat);
            }
        }
        // 补充默认tab到tabName
        // 可见，但是不存在的tab
        for (int i = 0; i < defaultTabs.length; i++) {
            String defaultTab = defaultTabs[i];
            if (!isTabVisible(defaultTab))
                continue;
            if (!tabName.contains(defaultTab)) {
                // Each visible default tab missing from the stored list is inserted at min(default
                // index, size - 1). Example: stored [推荐, 要闻, 滚动, 自选, 产业, 公司] with 看看 and 热股
                // visible gives 看看 at min(1, 5) = 1, then 热股 at min(5, 6) = 5, giving [推荐, 看看, 要闻,
                // 滚动, 自选, 热股, 产业, 公司].
                tabName.add(Math.min(i, tabName.size() - 1), defaultTab);
            }
        }
        return tabName;
    }

    /**
     * tab是否可用
     */
    public static boolean isTabVisible(String name) {
        // 是否可见逻辑
        if ("热股".equals(name))
            return AccessManager.getInstance().hasPermission("regu");
        else if ("看看".equals(name))
            return AccessManager.getInstance().hasPermission("kankan");
        else
            return true;
    }

    private void observeEvents() {
        // Both subscriptions are bound to DESTROY, so they keep running across pause and resume.
        RxBus.getInstance().observe(TabSelectEvent.class).compose(bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new ActionObserver<TabSelectEvent>() {
            @Override
            public void handleValue(TabSelectEvent value) {
                if (value != null) {
                    // The event's enabled flag becomes updateTabs' force argument, deciding
                    // whether the stored order is reloaded.
                    updateTabs(value.status, value.enabled);
                }
            }
        });
        RxBus.getInstance().observe(AccessRefreshEvent.class).compose(bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new ActionObserver<AccessRefreshEvent>() {
            @Override
            public void handleValue(AccessRefreshEvent value) {
                // Permissions decide which tabs are visible, so an access refresh can add or
                // remove tabs; refreshTabs runs only when the loaded list differs from the
                // switcher.
                if (isTabsChanged()) {
                    FocusHomePage.this.refreshTabs();
                }
            }
        });
    }

    @Override
    protected void onInitData() {

    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        // No view models are handed to the base class for this page.
        return null;
    }

    @Override
    public void onPageCreate() {
        // binding is created first because initViews and the event handlers use it; the cache is
        // filled before initViews so that initViews reuses those pages instead of creating new
        // ones.
        binding = (PageFocusHomeBinding) inflateBinding(R.layout.page_focus_home);
        setTitleBarId(R.id.sv_main);
        setObserveTheme(true);
        // 创建并初始化缓存页面
        initPageCache();

        initViews();
        observeEvents();
    }

    @Override
    public boolean canConfigureBar(Bar bar, BarMenu menu) {

        // Debug builds get an extra image item on the left; the title text and the search view are
        // always added.
        if (Util.isDebug()) {
            BarItem barItem = new ImageItem(0, R.drawable.ic_title_bar_qa_launch);
            barItem.setTag(TitleBar.Region2.LEFT);
            menu.add(barItem);
        }
        BarItem barItem = new TextItem(1, "看点");
        barItem.setTag(TitleBar.Region2.CENTER);
        menu.add(barItem);

        // 右边搜索入口使用自定义view
        barItem = new ViewItem(3, LayoutInflater.from(getContext()).inflate(R.layout.view_search, null));
        barItem.setTag(TitleBar.Region2.RIGHT);
        menu.add(barItem);

        return true;
    }

    @Override
    public void onBarMenuSelected(BarItem menuItem) {
        super.onBarMenuSelected(menuItem);

        // These cases match the ids given in canConfigureBar. Id 1, the title, has no action.
        switch (menuItem.getResourceId()) {
            case 0:
                // Debug is checked again so id 0 does nothing outside debug builds.
                if (Util.isDebug()) {
                    FundPkLauncher.startFundPk(getHostActivity());
                }
                break;
            case 3:
                // 点击查询
                SearchAct.startSearch(PageId.getInstance().Main_Focus, getHostActivity());
                break;
        }
    }

    @Override
    protected void onPageStay(long duration) {
        super.onPageStay(duration);
        // Time on this screen is recorded under Main_Focus, the same page id that tags searches
        // started from the bar.
        AnalysisUtil.addPageRecord(duration, PageId.getInstance().Main_Focus, null);
    }


    @Override
    public void applyTheme() {
        super.applyTheme();
        // Tab colors are re-applied after the base theme so the indicator follows theme switches.
        applyTabColors();
    }

    private void applyTabColors() {
        binding.tabIndicator.setIndicatorColor(ThemeUtil.getTheme().highlightColor);
        binding.tabIndicator.setTextColorSelected(ThemeUtil.getTheme().highlightColor);
        binding.tabIndicator.setTextColor(ThemeUtil.getTheme().textColor);
        binding.tabIndicator.setUnderlineColor(ThemeUtil.getTheme().lineColor);
        // The divider color comes from a fixed resource, unlike the other colors, which come from
        // the current theme object.
        binding.tabIndicator.setDividerColor(ResUtil.getRColor(R.color.global_opposite_cffffff_c0f0f0f));
    }

    @Override
    public Page getPage(int position) {
        // applySelectedTab treats a null result as nothing to select.
        return binding.pageSwitcher.getPageAt(position);
    }


    @Override
    public void releasePage(int page) {
        // 100毫秒后选中；确保切换到对应page
        final int tab = page;
        // The scheduled task is not stored, so nothing cancels it; when it runs, applySelectedTab
        // re-checks binding and the position.
        AndroidSchedulers.mainThread().scheduleDirect(() -> {
            applySelectedTab(tab);
        }, 100, TimeUnit.MILLISECONDS);
    }


    @Override
    public void onPageResume() {
        super.onPageResume();
        // Portrait is forced on every resume. Any tab additions or removals since the switcher was
        // built are then applied.
        getHostActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (isTabsChanged()) {
            refreshTabs();
        }
    }

}
