/*
 * Runs a strategy home screen made of three parts: a title bar with a search item, a row of
 * shortcut buttons that open browser pages or the radar screen, and a horizontal tab strip that
 * stays in step with a view pager of child pages. Tabs come from the view model's adapter. Each
 * resume requests them again, and syncChildPages then adds, removes and reorders pages keyed by
 * tab id so the pager follows the adapter data. Clicking a tab moves the pager, and a page change
 * in the pager marks its tab selected. After resume, a delayed restoreInitialTab applies a pending
 * start tab once and then refreshes the badge on the "local_jx" tab.
 */
package cn.galvizo.acg.act.strategy.home

import a6.AppConfig
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import cn.galvizo.acg.act.browser.BrowserAct
import cn.galvizo.acg.act.globalsearch.GlobalSearchAct
import cn.galvizo.acg.act.strategy.chosen.StrategyChosenPage
import cn.galvizo.acg.act.strategy.list.StrategyListPage
import cn.galvizo.acg.act.strategyradar.StrategyRadarHomeAct
import cn.galvizo.acg.data.RequestUrl
import cn.galvizo.acg.data.protocol.analysis.EventId
import cn.galvizo.acg.data.protocol.analysis.PageId
import cn.galvizo.acg.data.protocol.webapi.strategy.StrategyChosenStockModel
import cn.galvizo.acg.share.model.UserManager
import cn.galvizo.acg.uibase.BindingPageImpl
import cn.galvizo.acg.util.AnalysisUtil
import cn.galvizo.acg.util.Util
import cn.galvizo.acg.widget.CenterLinearLayoutManager
import cn.galvizo.emstock.R
import cn.galvizo.emstock.databinding.PageStrategyHomeBinding
import cn.galvizo.emstock.databinding.ViewSearchBinding
import cn.galvizo.sky.libs.bar.Bar
import cn.galvizo.sky.libs.bar.TitleBar
import cn.galvizo.sky.libs.bar.BarItem
import cn.galvizo.sky.libs.bar.BarMenu
import cn.galvizo.sky.libs.bar.ViewItem
import cn.galvizo.sky.libs.bar.TextItem
import cn.galvizo.sky.libs.page.Page
import com.chad.library.adapter.base.BaseQuickAdapter
import com.trello.rxlifecycle3.android.FragmentEvent
import cn.galvizo.acg.helper.rxbus.RefreshEvent2
import cn.galvizo.acg.helper.rxbus.RxBus
import cn.galvizo.acg.helper.rx.RequestObserver
import cn.galvizo.acg.helper.rx.RxEventSubscriber
import cn.galvizo.acg.helper.rx.setDebounceClickListener
import l6.BrowserLauncher
import z5.StrategyPageHost

/**
 * Implements StrategyPageHost, which gives the host getChildPage and switchToTab for reaching and
 * switching the child pages.
 */
class StrategyHomePage : BindingPageImpl(), StrategyPageHost {

    private lateinit var binding: PageStrategyHomeBinding
    /**
     * Its tabAdapter data list decides which tabs exist, their order and which one is selected,
     * and childPages is made to follow it.
     */
    private val viewModel = StrategyHomeViewModel()

    /**
     * Created on first use in setupTabList during onPageCreate, so act is read then and not when
     * the object is built.
     */
    private val layoutManager by lazy {
        CenterLinearLayoutManager(act, RecyclerView.HORIZONTAL, false)
    }

    /**
     * Keyed by tab id. Every page stored here is also added to the view pager, and syncChildPages
     * keeps both in step with the tabs.
     */
    private val childPages = mutableMapOf<String, Page>()
    /**
     * Set to true just before the code-driven setCurrentItem in restoreInitialTab. onPageSelected
     * reads it and resets it, so that switch does not smooth-scroll the strip.
     */
    private var programmaticSwitch = false
    /**
     * Makes restoreInitialTab apply pendingTabIndex only on its first run after a resume.
     */
    private var firstLoad = true
    /**
     * Start tab used on the first resume. It is applied only when greater than 0 and below the tab
     * count, so 2 takes effect only with at least three tabs. switchToTab clears it so an outside
     * request is not overridden.
     */
    private var pendingTabIndex: Int? = 2

    override fun onPageRecord(userId: Long) {
        super.onPageRecord(userId)
        AnalysisUtil.addPageRecord(userId, pageName, referrerPageName)
    }

    override fun getPageName(): String {
        return PageId.getInstance().Tactics_Home
    }

    override fun initData() {}

    override fun onPageCreate() {
        super.onPageCreate()
        // Sets the content height to wrap content before the layout is inflated into it.
        setContentLayoutHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        binding = setDataBindingView(R.layout.page_strategy_home) as PageStrategyHomeBinding
        bindTitleBar(R.id.titlebar)
        setupTabList()
        bindTopButtons()
        subscribeLoginEvent()
    }

    override fun bindData() {
        binding.setData(viewModel)
    }

    override fun getViewModels(): List<StrategyHomeViewModel> {
        return listOf(viewModel)
    }

    /**
     * Pages for the tabs already known are synced right away. restoreInitialTab runs 20 ms later.
     * Tabs that arrive through requestTabs are synced in that callback instead.
     */
    override fun onPageResume() {
        super.onPageResume()
        updateRadarVisibility()
        subscribeChosenRefresh()
        syncChildPages()
        binding.root.postDelayed({
            restoreInitialTab()
        }, 20L)
    }

    /**
     * Item ids 1 and 2 matter here: onBarMenuClick reacts only to id 2, the search view placed on
     * the right.
     */
    override fun onCreateBarMenu(bar: Bar, menu: BarMenu): Boolean {
        val text = TextItem(1, "策略选股").apply {
            setPosition(TitleBar.Region2.CENTER)
        }
        menu.addItem(text)
        val searchBinding = ViewSearchBinding.inflate(LayoutInflater.from(act))
        searchBinding.ivSearch.setImageResource(R.drawable.ic_search_black)
        val item = ViewItem(2, searchBinding.root).apply {
            setPosition(TitleBar.Region2.RIGHT)
        }
        menu.addItem(item)
        return true
    }

    override fun onBarMenuClick(menuitem: BarItem) {
        super.onBarMenuClick(menuitem)
        // Only the search item opens global search and records its click event. The title text
        // item does nothing when clicked.
        if (menuitem.itemId == 2) {
            GlobalSearchAct.open(act)
            AnalysisUtil.addEventRecord(
                EventId.getInstance().Fund_Home_ClickSearchBox, pageName, null
            )
        }
    }

    /**
     * The position argument is not read. The result is the page mapped to the adapter's current
     * tab id, or null when there is no current tab or no page yet.
     */
    override fun getChildPage(position: Int): Page? {
        val currentTab = viewModel.tabAdapter.currentTab
        return childPages.get(currentTab?.id)
    }

    /**
     * Clears pendingTabIndex so the delayed restore cannot switch away afterwards. An out-of-range
     * index is dropped in scrollToTab after the 100 ms delay.
     */
    override fun switchToTab(index: Int) {
        pendingTabIndex = null
        binding.viewPager.postDelayed({
            scrollToTab(index)
        }, 100L)
    }

    private fun setupTabList() {
        binding.rvTabs.layoutManager = layoutManager
        viewModel.tabAdapter.bindToRecyclerView(binding.rvTabs)
        binding.viewPager.setSwitchable(true)
    }

    private fun bindTopButtons() {
        // Every shortcut button records the same event id, and only the name payload differs. The
        // first and fourth buttons go through BrowserLauncher.openUrl, while the others launch
        // BrowserAct directly.
        binding.layoutTopBtnDiejia.root.setDebounceClickListener {
            BrowserLauncher.openUrl(act, RequestUrl.STOCK_SEL_DIEJIA_STREATEGY + "&from=tactics", pageName)
            AnalysisUtil.addEventRecord(
                EventId.getInstance().Tactics_Home_ClickTopBtn,
                pageName,
                AnalysisUtil.getJsonString("name", "策略叠加")
            )
        }
        binding.layoutTopBtnQuick.root.setDebounceClickListener {
            BrowserAct.launch(act, RequestUrl.STOCK_SEL_QUICK_STREATEGY + "&from=tactics", pageName)
            AnalysisUtil.addEventRecord(
                EventId.getInstance().Tactics_Home_ClickTopBtn,
                pageName,
                AnalysisUtil.getJsonString("name", "快速选股")
            )
        }
        binding.layoutTopBtnCondition.root.setDebounceClickListener {
            BrowserAct.launch(act, RequestUrl.STOCK_SEL_CONDITION_STREATEGY + "&from=tactics", pageName)
            AnalysisUtil.addEventRecord(
                EventId.getInstance().Tactics_Home_ClickTopBtn,
                pageName,
                AnalysisUtil.getJsonString("name", "条件选股")
            )
        }
        binding.layoutTopBtnZhanfa.root.setDebounceClickListener {
            BrowserLauncher.openUrl(act, RequestUrl.STOCK_SEL_ZHANFA, pageName)
            AnalysisUtil.addEventRecord(
                EventId.getInstance().Tactics_Home_ClickTopBtn,
                pageName,
                AnalysisUtil.getJsonString("name", "选股战法")
            )
        }
        // Hidden or shown by updateRadarVisibility according to the user's radar permission.
        binding.layoutTopBtnRadar.root.setDebounceClickListener {
            StrategyRadarHomeAct.start(act, 0)
            AnalysisUtil.addEventRecord(
                EventId.getInstance().Tactics_Home_ClickTopBtn,
                pageName,
                AnalysisUtil.getJsonString("name", "策略雷达")
            )
        }
        viewModel.tabAdapter.setOnItemClickListener(
            BaseQuickAdapter.OnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View?, position: Int ->
                onTabItemClicked(adapter, view, position)
            })
        binding.viewPager.setOnPageSwitchListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Only scroll the tab strip when the user swiped, not when the page was set in code
                selectTab(position, !programmaticSwitch)
                programmaticSwitch = false
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    /**
     * Updates the strip with a smooth scroll first, then moves the pager without animation. The
     * analytics name is read from the tab at the clicked position.
     */
    private fun onTabItemClicked(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        selectTab(position, true)
        binding.viewPager.setCurrentItem(position, false)
        AnalysisUtil.addEventRecord(
            EventId.getInstance().Tactics_Home_ClickTab,
            pageName,
            AnalysisUtil.getJsonString("name", viewModel.tabAdapter.data[position]?.name)
        )
    }

    /**
     * Marks only the tab equal to the item at position as selected. If getItem finds no item
     * there, every tab ends up unselected. A fresh RecyclerView.State is passed because no real
     * state is at hand here.
     */
    private fun selectTab(position: Int, smooth: Boolean) {
        if (smooth) {
            layoutManager.smoothScrollToPosition(binding.rvTabs, RecyclerView.State(), position)
        }
        val item = viewModel.tabAdapter.getItem(position)
        viewModel.tabAdapter.data.forEach { tab ->
            tab.selected.set(tab == item)
        }
    }

    /**
     * Indexes outside the tab list are ignored silently, with no selection change.
     */
    private fun scrollToTab(index: Int) {
        if (index >= viewModel.tabAdapter.data.size || index < 0) {
            return
        }
        selectTab(index, false)
        binding.viewPager.setCurrentItem(index, false)
        val tabId = viewModel.tabAdapter.data[index].id
        // The custom strategy list is reloaded whenever it is switched to from outside
        if (tabId == "local_custom") {
            val page = childPages[tabId]
            if (page is StrategyListPage) {
                page.refresh()
            }
        }
    }

    /**
     * Runs in two passes. The first creates a page for each tab id it lacks and inserts it at that
     * tab's index. The second removes pages whose id no longer has a tab, using the iterator so
     * entries can be removed during the loop. Example: tabs a,b,c with pages a,d gives b added at
     * 1, c added at 2, and d removed.
     */
    private fun syncChildPages() {
        val tabs = viewModel.tabAdapter.data
        var changed = false
        tabs.forEachIndexed { index, tab ->
            if (!childPages.containsKey(tab.id)) {
                val page = createChildPage(tab.id)
                childPages.put(tab.id, page)
                binding.viewPager.addPage(page, tab.id, index)
                registerViewPager(binding.viewPager)
                changed = true
            }
        }
        val iterator = childPages.entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            val tab = tabs.firstOrNull { item -> item.id == entry.key }
            if (tab == null) {
                binding.viewPager.removePage(entry.value)
                registerViewPager(binding.viewPager)
                iterator.remove()
                changed = true
            }
        }
        if (changed) {
            val ids = tabs.map { it.id }
            // Reorders the pager to the tab order, since insertion indexes can drift once pages
            // are removed.
            binding.viewPager.sortPages(ids)
            if (viewModel.tabAdapter.currentTab != null) {
                // Reselects the selected tab's page. It falls back to 0 when no tab is marked
                // selected, and it is lowered to the last page when above the page count.
                var activeIndex = viewModel.tabAdapter.data.indexOfFirst { it.selected.get() }
                if (activeIndex < 0) {
                    activeIndex = 0
                }
                if (activeIndex > binding.viewPager.pageCount) {
                    activeIndex = binding.viewPager.pageCount - 1
                }
                binding.viewPager.setCurrentItem(activeIndex, false)
            } else {
                // With no current tab, the first tab and page are selected.
                selectTab(0, false)
                binding.viewPager.setCurrentItem(0, false)
            }
        }
    }

    /**
     * Only the "local_jx" id gets the chosen page, and that page clears the badge each time it
     * resumes. Every other id gets a list page built from that id.
     */
    private fun createChildPage(tabId: String): Page {
        return when (tabId) {
            // "local_jx" is the chosen-stocks tab
            "local_jx" -> {
                val page = StrategyChosenPage.newInstance()
                page.setOnResumeCallback {
                    clearChosenBadge()
                }
                page
            }
            else -> StrategyListPage.newInstance(tabId)
        }
    }

    /**
     * The pending tab is used at most once, but the badge is refreshed on every resume.
     */
    private fun restoreInitialTab() {
        if (firstLoad) {
            firstLoad = false
            val tabIndex = pendingTabIndex
            if (tabIndex != null) {
                if (tabIndex > 0 && tabIndex < viewModel.tabAdapter.data.size) {
                    selectTab(tabIndex, false)
                    programmaticSwitch = true
                    binding.viewPager.setCurrentItem(tabIndex, false)
                    pendingTabIndex = null
                }
            }
        }
        updateChosenBadge()
    }

    /**
     * With the switch off, the badge is set to 0. With the chosen tab current, no request is made.
     * The response checks the current tab again because it may have changed while the request ran.
     */
    private fun updateChosenBadge() {
        val chosenTab = viewModel.tabAdapter.data.firstOrNull { it.id == "local_jx" }
            ?: return
        if (!AppConfig.getInstance().isSwitchOn("celvejingxuan")) {
            chosenTab.notifyNum.set(0)
            return
        }
        val currentTab = viewModel.tabAdapter.currentTab
        if (currentTab?.id == "local_jx") {
            return
        }
        viewModel.requestChosenStocks(object : RequestObserver<StrategyChosenStockModel>() {
            override fun onNext(result: StrategyChosenStockModel) {
                val activeTab = viewModel.tabAdapter.currentTab
                if (activeTab?.id == "local_jx") {
                    return
                }
                if (result.chosenStock != null && Util.isNotEmpty(result.chosenStock.stockList)) {
                    val tab = viewModel.tabAdapter.data.firstOrNull { it.id == "local_jx" }
                        ?: return
                    // Badge shows how many stocks were added since the chosen page was last seen
                    val newCount = result.chosenStock.stockList.size - getChosenStockCount()
                    // Example: 12 stocks fetched while the page holds 9 gives a badge of 3. If the
                    // page holds 15, the difference is 0 and the badge is left as it was.
                    val diff = maxOf(0, newCount)
                    if (diff > 0) {
                        tab.notifyNum.set(diff)
                    }
                }
            }
        })
    }

    /**
     * Returns the count held by the first chosen page found, or 0 before that page exists. In that
     * case the badge equals the full fetched list size.
     */
    private fun getChosenStockCount(): Int {
        for (entry in childPages.entries) {
            if (entry.value is StrategyChosenPage) {
                return (entry.value as StrategyChosenPage).stockCount
            }
        }
        return 0
    }

    /**
     * Called from the chosen page's resume callback, so the badge resets once the user views it.
     */
    private fun clearChosenBadge() {
        val chosenTab = viewModel.tabAdapter.data.firstOrNull { it.id == "local_jx" }
        chosenTab?.notifyNum?.set(0)
    }

    /**
     * Asks the view model for tabs and syncs the pages only when the callback reports true. It
     * runs on resume and on each RefreshEvent2.
     */
    private fun subscribeChosenRefresh() {
        viewModel.requestTabs(object : RequestObserver<Boolean>() {
            override fun onNext(loaded: Boolean) {
                if (loaded) {
                    syncChildPages()
                }
            }
        })
    }

    /**
     * Subscribed once in onPageCreate. bindUntilEvent ends the subscription at the fragment's
     * PAUSE event.
     */
    private fun subscribeLoginEvent() {
        RxBus.getInstance().toObservable(RefreshEvent2::class.java)
            .compose(bindUntilEvent(FragmentEvent.PAUSE))
            .subscribe(object : RxEventSubscriber<RefreshEvent2>() {
                override fun onEvent(event: RefreshEvent2) {
                    updateRadarVisibility()
                    subscribeChosenRefresh()
                }
            })
    }

    /**
     * Uses GONE rather than INVISIBLE, so the other buttons take up the radar button's space.
     */
    private fun updateRadarVisibility() {
        binding.layoutTopBtnRadar.root.visibility =
            if (UserManager.getInstance().hasRadarPermission()) View.VISIBLE else View.GONE
    }
}
