/*
 * Shows a strategy-selection fund page as a pull-to-refresh list with two header views: a top
 * header with two strategy cards and an ad banner, and a horizontally paged strategy pool with a
 * page indicator and a second banner. Data is requested through StrategySelViewModel on every
 * resume and every pull-down. When the request ends, the adapters are notified, the header
 * sections are rebuilt and the pager is re-attached at the page it was on. Every card, read link
 * and fund-card click passes a VIP gate: VIP users and type 3 sections open the content, and
 * everyone else is sent to a pay route tagged with an ad source key. Two RxBus subscriptions, one
 * for ad refresh and one for click actions, are made on resume and disposed on pause.
 */
package cn.galvizo.acg.act.fund.pick.strategysel

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import cn.galvizo.acg.act.market.financial.FinancialFundDetailAct
import cn.galvizo.acg.data.protocol.analysis.PageId
import cn.galvizo.acg.data.protocol.webapi.fund.FundItemSimple
import cn.galvizo.acg.data.protocol.webapi.fund.FundPickSection
import cn.galvizo.acg.data.protocol.webapi.fund.StrategyPoolSection
import cn.galvizo.acg.helper.ad.AdManager
import cn.galvizo.acg.helper.ad.AdSourceTracker
import cn.galvizo.acg.share.model.UserManager
import cn.galvizo.acg.helper.access.AccessManager
import cn.galvizo.acg.uibase.BaseViewModel
import cn.galvizo.acg.uibase.BindingPageImpl
import cn.galvizo.acg.util.AnalysisUtil
import cn.galvizo.acg.util.DateUtils
import cn.galvizo.acg.util.Util
import cn.galvizo.acg.widget.InfoNewsPtrHeaderView
import cn.galvizo.acg.widget.VScrollConflictContainer
import cn.galvizo.emstock.R
import cn.galvizo.emstock.databinding.EmptyViewSimpleBinding
import cn.galvizo.emstock.databinding.HeaderStrategyselBinding
import cn.galvizo.emstock.databinding.HeaderStrategyselHscrollBinding
import cn.galvizo.emstock.databinding.PageStrategySelBinding
import cn.galvizo.sky.libs.bar.Bar
import cn.galvizo.sky.libs.bar.BarMenu
import cn.galvizo.sky.libs.bar.BarItem
import com.jingchen.pulltorefresh.PullToRefreshLayout
import cn.galvizo.acg.helper.rxbus.AdRefreshEvent
import cn.galvizo.acg.helper.rxbus.ClickAction
import cn.galvizo.acg.helper.rxbus.RxBus
import io.reactivex.disposables.Disposable
import cn.galvizo.acg.helper.rx.EventObserver
import cn.galvizo.acg.helper.rx.RequestObserver
import cn.galvizo.acg.util.ResUtil
import cn.galvizo.acg.helper.router.AppRouter
import viewmodel.StrategySelViewModel

class StrategySelPage : BindingPageImpl() {
    /**
     * Created with the page and handed to the base page through getLifecycleHelpers; every
     * adapter, observable field and request used below lives on it.
     */
    private val viewModel: StrategySelViewModel = StrategySelViewModel()

    /**
     * pageBinding and both header bindings are assigned in onPageCreate, and emptyBinding in
     * initHeaderViews; reading any of them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var pageBinding: PageStrategySelBinding
    private lateinit var emptyBinding: EmptyViewSimpleBinding
    private lateinit var headerStrategyselBinding: HeaderStrategyselBinding
    private lateinit var headerHScrollBinding: HeaderStrategyselHscrollBinding

    /**
     * Handle of the AdRefreshEvent subscription, captured in onSubscribe; it is null whenever the
     * page is not subscribed.
     */
    var subscribeDisposable: Disposable? = null

    /**
     * Handle of the ClickAction subscription that re-evaluates VIP state; it follows the same
     * null-when-idle rule as subscribeDisposable.
     */
    var loginDisposable: Disposable? = null

    override fun getLifecycleHelpers(): List<BaseViewModel> {
        return listOf(viewModel)
    }

    fun getPageId(): String {
        return PageId.getInstance().FundPick_StrategySel
    }

    /**
     * The order matters: the bindings must be inflated and given the view model before
     * initHeaderViews and bindEvents, because both read them.
     */
    override fun onPageCreate() {
        super.onPageCreate()
        setEmbedded(true)

        pageBinding = setDataBindingView(R.layout.page_strategy_sel) as PageStrategySelBinding
        // Headers are inflated without a parent because the list adapter adds them as header views
        // rather than the page layout holding them.
        headerStrategyselBinding = HeaderStrategyselBinding.inflate(LayoutInflater.from(act))
        headerStrategyselBinding.setViewModel(viewModel)
        headerHScrollBinding = HeaderStrategyselHscrollBinding.inflate(LayoutInflater.from(act))
        headerHScrollBinding.setViewModel(viewModel)

        initHeaderViews()
        bindEvents()
    }

    /**
     * Wires the list, its two headers, the empty view and the horizontal pager; the adapter is
     * bound to the RecyclerView only after its headers and empty view are set.
     */
    fun initHeaderViews() {
        pageBinding.refreshLayout.apply {
            setPullUpEnable(false)
            setPullDownEnable(true)
            setCustomHeaderView(InfoNewsPtrHeaderView(act))
        }

        pageBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(act)
        }

        emptyBinding = EmptyViewSimpleBinding.inflate(LayoutInflater.from(act))
        // The empty view observes the same isLoading field that loadData sets, so it can show a
        // loading state until the first data arrives.
        emptyBinding.setLoading(viewModel.isLoading)

        // The inner container reports when it wants the gesture, and its parent is told not to
        // intercept, so the vertical list does not take over a horizontal swipe on the pager.
        headerHScrollBinding.scrollContainer.setDisallowTouchTask(
            object : VScrollConflictContainer.DisallowTouchTask {
                override fun onDisallowTouch(disallow: Boolean) {
                    headerHScrollBinding.scrollContainer.parent.requestDisallowInterceptTouchEvent(
                        disallow
                    )
                }
            }
        )

        // These settings apply only until the first load finishes; initHScrollPager then replaces
        // the dp_10 page margin with px_12.
        headerHScrollBinding.pager.apply {
            offscreenPageLimit = 2
            adapter = viewModel.pagerAdapter
            setPageTransformer(MarginPageTransformer(ResUtil.getRDimensionPixelSize(R.dimen.dp_10)))
        }

        with(viewModel.adapter) {
            addHeaderView(headerStrategyselBinding.root)
            addHeaderView(headerHScrollBinding.root)
            // Keeps both headers visible above the empty view when the list has no sections.
            setHeaderFooterEmpty(true, true)
            setEmptyView(emptyBinding.root)
            bindToRecyclerView(pageBinding.recyclerView)
            // Only pull-down refresh is offered; pull-up and load-more are both switched off.
            setEnableLoadMore(false)
        }
    }

    fun bindEvents() {
        pageBinding.refreshLayout.setOnPullListener(object : PullToRefreshLayout.OnPullListener {
            // The spinner is closed after a fixed 500 ms on the main thread whether or not the
            // request has finished, and loadData runs alongside it.
            override fun onRefresh(pullToRefreshLayout: PullToRefreshLayout) {
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({ pageBinding.refreshLayout.finishRefresh(0) }, 500)
                loadData()
            }
        })

        // Left-hand controls read firstSection and right-hand controls read secondSection at click
        // time, so they act on the latest loaded data and do nothing while that section is null.
        headerStrategyselBinding.strategyLeft.itemReadmoreCardLastConclusion.setOnClickListener {
            val section: FundPickSection? = viewModel.firstSection.get()
            if (section != null) {
                openAdPage(section.type, section.payRoute)
            }
        }

        headerStrategyselBinding.strategyLeft.routerRead.setOnClickListener {
            val section: FundPickSection? = viewModel.firstSection.get()
            if (section != null) {
                openFundRoute(section.route, section.payRoute, section.type)
            }
        }

        headerStrategyselBinding.strategyLeft.cardFundpickFirst.root.setOnClickListener {
            val section: FundPickSection? = viewModel.firstSection.get()
            if (section != null) {
                // A header section's fundList is nullable, so a null list is passed on as null;
                // the index 0 or 1 selects which card the detail screen opens on.
                val funds = section.fundList?.map { it.fund }
                openFundList(funds, 0, section.payRoute, section.type)
            }
        }

        headerStrategyselBinding.strategyLeft.cardFundpickSecond.root.setOnClickListener {
            val section: FundPickSection? = viewModel.firstSection.get()
            if (section != null) {
                val funds = section.fundList?.map { it.fund }
                openFundList(funds, 1, section.payRoute, section.type)
            }
        }

        headerStrategyselBinding.strategyRight.itemReadmoreCardLastConclusion.setOnClickListener {
            val section: FundPickSection? = viewModel.secondSection.get()
            if (section != null) {
                openAdPage(section.type, section.payRoute)
            }
        }

        headerStrategyselBinding.strategyRight.routerRead.setOnClickListener {
            val section: FundPickSection? = viewModel.secondSection.get()
            if (section != null) {
                openFundRoute(section.route, section.payRoute, section.type)
            }
        }

        headerStrategyselBinding.strategyRight.cardFundpickFirst.root.setOnClickListener {
            val section: FundPickSection? = viewModel.secondSection.get()
            if (section != null) {
                val funds = section.fundList?.map { it.fund }
                openFundList(funds, 0, section.payRoute, section.type)
            }
        }

        headerStrategyselBinding.strategyRight.cardFundpickSecond.root.setOnClickListener {
            val section: FundPickSection? = viewModel.secondSection.get()
            if (section != null) {
                val funds = section.fundList?.map { it.fund }
                openFundList(funds, 1, section.payRoute, section.type)
            }
        }

        // Row clicks are routed by child view id; a position with no item is ignored, and an id
        // not listed here does nothing.
        viewModel.adapter.setOnItemChildClickListener { _, view, position ->
            val item = viewModel.adapter.getItem(position) ?: return@setOnItemChildClickListener
            when (view.id) {
                R.id.item_readmore_card_last_conclusion -> openAdPage(item.type, item.payRoute)
                R.id.router_read -> openFundRoute(item.route, item.payRoute, item.type)
                R.id.card_fundpick_first -> {
                    // List rows expose a non-null fundList, unlike the header sections above.
                    val funds = item.fundList.map { it.fund }
                    openFundList(funds, 0, item.payRoute, item.type)
                }
                R.id.card_fundpick_second -> {
                    val funds = item.fundList.map { it.fund }
                    openFundList(funds, 1, item.payRoute, item.type)
                }
            }
        }

        // The pool title always passes type 0, so it opens only for VIP users; everyone else gets
        // the pay route with a source key built from type 0.
        headerHScrollBinding.titleLeft.setOnClickListener {
            val section: StrategyPoolSection? = viewModel.strategyPoolSection.get()
            if (section != null) {
                openFundRoute(section.route, section.payRoute, 0)
            }
        }

        headerHScrollBinding.pager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // currentPage must be stored before updateHScrollPadding, which reads it; the
            // indicator update is posted, so it runs after this callback returns.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                postIndicatorUpdate()
                viewModel.currentPage.set(position)
                updateHScrollPadding()
            }
        })

        // Pager cards handle only the read link and the two fund cards; they have no read-more
        // branch.
        viewModel.pagerAdapter.setOnItemChildClickListener { _, view, position ->
            val item = viewModel.pagerAdapter.getItem(position) ?: return@setOnItemChildClickListener
            when (view.id) {
                R.id.router_read -> openFundRoute(item.route, item.payRoute, item.type)
                R.id.card_fundpick_first -> {
                    val funds = item.fundList.map { it.fund }
                    openFundList(funds, 0, item.payRoute, item.type)
                }
                R.id.card_fundpick_second -> {
                    val funds = item.fundList.map { it.fund }
                    openFundList(funds, 1, item.payRoute, item.type)
                }
            }
        }
    }

    /**
     * The loading flag is raised only while firstSection is still null, so a refresh keeps the old
     * content on screen instead of showing the loading view.
     */
    fun loadData() {
        if (viewModel.firstSection.get() == null) {
            viewModel.isLoading.set(true)
        }

        viewModel.requestData(object : RequestObserver<Any>() {
            // The emitted value is ignored; once the request ends, the view model's own fields are
            // what the adapters and headers read.
            override fun onNext(data: Any) {}

            // The error path refreshes the same views as completion so that partial or cleared
            // data is still shown, but it does not refresh the ad banners.
            override fun onError(e: Throwable) {
                viewModel.isLoading.set(false)
                viewModel.adapter.notifyDataSetChanged()
                viewModel.pagerAdapter.notifyDataSetChanged()
                viewModel.updateHeaderSections()
                initHScrollPager()
            }

            override fun onComplete() {
                viewModel.isLoading.set(false)
                viewModel.adapter.notifyDataSetChanged()
                viewModel.pagerAdapter.notifyDataSetChanged()
                viewModel.updateHeaderSections()
                // Re-attaches the pager adapter after its data has changed, keeping the page the
                // user was on.
                initHScrollPager()
                refreshAdBanners()
            }
        })
    }

    // Type 3 sections open for everyone; other types need VIP, otherwise the pay route is opened
    private fun openFundList(funds: List<FundItemSimple>?, focus: Int, route: String?, type: Int) {
        // The type 3 check bypasses VIP, so a non-VIP user can open type 3 content without
        // reaching the pay route.
        if (viewModel.isVip.get() || type == 3) {
            FinancialFundDetailAct.start(act, funds, focus)
        } else {
            openAdPage(type, route)
        }
    }

    /**
     * focus is the section's content route, opened with no source page id; route is the pay route
     * used when the gate fails.
     */
    private fun openFundRoute(focus: String?, route: String?, type: Int) {
        if (viewModel.isVip.get() || type == 3) {
            AppRouter.openRoute(act, focus, null)
        } else {
            openAdPage(type, route)
        }
    }

    /**
     * Gives the edge pages an asymmetric padding. With 4 pages, page 0 gets px_12 left and px_20
     * right, page 3 gets px_20 and px_12, and pages 1 and 2 get px_15 on both sides. With a single
     * page, position 0 takes the first branch.
     */
    private fun updateHScrollPadding() {
        val pos = viewModel.currentPage.get()
        when (pos) {
            0 -> headerHScrollBinding.pager.setPadding(
                ResUtil.getRDimensionPixelSize(R.dimen.px_12),
                0,
                ResUtil.getRDimensionPixelSize(R.dimen.px_20),
                0
            )
            else -> if (pos == viewModel.pagerAdapter.data.size - 1) {
                headerHScrollBinding.pager.setPadding(
                    ResUtil.getRDimensionPixelSize(R.dimen.px_20),
                    0,
                    ResUtil.getRDimensionPixelSize(R.dimen.px_12),
                    0
                )
            } else {
                headerHScrollBinding.pager.setPadding(
                    ResUtil.getRDimensionPixelSize(R.dimen.px_15),
                    0,
                    ResUtil.getRDimensionPixelSize(R.dimen.px_15),
                    0
                )
            }
        }
    }

    /**
     * The current item is read before the adapter is reassigned and restored afterwards without
     * animation, so a refresh does not jump back to the first page.
     */
    private fun initHScrollPager() {
        val position = headerHScrollBinding.pager.currentItem
        headerHScrollBinding.pager.apply {
            offscreenPageLimit = 2
            adapter = viewModel.pagerAdapter
            setPageTransformer(MarginPageTransformer(ResUtil.getRDimensionPixelSize(R.dimen.px_12)))
            setCurrentItem(position, false)
        }
        postIndicatorUpdate()
        updateHScrollPadding()
    }

    private fun postIndicatorUpdate() {
        // Posting lets the pager settle before itemCount and currentItem are read; with one page
        // or none the indicator is hidden.
        headerHScrollBinding.indicator.post {
            headerHScrollBinding.indicator.setCountAndSelection(viewModel.pagerAdapter.itemCount, headerHScrollBinding.pager.currentItem)
            headerHScrollBinding.indicator.visibility = if (viewModel.pagerAdapter.itemCount > 1) View.VISIBLE else View.GONE
        }
    }

    /**
     * Banners are filled only after strategy data exists; each list is cleared before refilling,
     * so an empty result hides its banner.
     */
    fun refreshAdBanners() {
        if (viewModel.firstSection.get() == null) {
            return
        }
        // Each banner list is cleared before refilling, so an empty result from AdManager hides
        // that banner instead of leaving stale ads.
        val topAds = AdManager.getAds("fundselecttopad")
        viewModel.topAdModel.items.clear()
        if (Util.isNotEmpty(topAds)) {
            viewModel.topAdModel.items.addAll(topAds)
        }
        viewModel.topAdModel.notifyChanged()
        headerStrategyselBinding.adsInclude.root.visibility =
            if (viewModel.topAdModel.items.size <= 0) View.GONE else View.VISIBLE

        val middleAds = AdManager.getAds("fundselectmiddlead")
        viewModel.middleAdModel.items.clear()
        if (Util.isNotEmpty(middleAds)) {
            viewModel.middleAdModel.items.addAll(middleAds)
        }
        viewModel.middleAdModel.notifyChanged()
        headerHScrollBinding.adsInclude.root.visibility =
            if (viewModel.middleAdModel.items.size <= 0) View.GONE else View.VISIBLE
    }

    private fun openAdPage(type: Int, route: String?) {
        // A source key built from the fixed tag and the section type is uploaded with a timestamp,
        // then appended to the pay route, which opens with this page's id as the source.
        val placeId = AdSourceTracker.buildSourceKey(true, "clxj", type)
        AdSourceTracker.uploadSourcePath(placeId, DateUtils.getTimestampFixed())
        val r = AdSourceTracker.appendSourcePath(placeId, route)
        AppRouter.openRoute(act, r, getPageId())
    }

    override fun canConfigureBar(bar: Bar, menu: BarMenu): Boolean {
        return true
    }

    override fun onInitViews() {}

    override fun onInitData() {}

    override fun onBarMenuSelected(menuitem: BarItem) {
        super.onBarMenuSelected(menuitem)
    }

    /**
     * Stay time is recorded under this page's id.
     */
    override fun onPageStay(timaInterval: Long) {
        super.onPageStay(timaInterval)
        AnalysisUtil.addPageRecord(timaInterval, getPageId(), null)
    }

    /**
     * VIP state is refreshed before loadData so the click gates use current access. Both
     * subscriptions are rebuilt on every resume, and each subscribe first disposes the previous
     * one.
     */
    override fun onPageResume() {
        super.onPageResume()
        postIndicatorUpdate()
        refreshVip()
        loadData()
        subscribeAdRefresh()
        headerStrategyselBinding.adsInclude.adsPager.startAutoScroll()
        subscribeLoginChange()
    }

    /**
     * Both subscriptions are cancelled and the top banner's auto-scroll stops; the middle banner
     * is not touched here.
     */
    override fun onPagePause() {
        super.onPagePause()
        disposeSubscription()
        headerStrategyselBinding.adsInclude.adsPager.stopAutoScroll()
        disposeLoginSubscription()
    }

    private fun subscribeAdRefresh() {
        // Disposing first keeps repeated resumes from stacking several subscribers on the bus.
        disposeSubscription()
        RxBus.getInstance().toObservable(AdRefreshEvent::class.java)
            .subscribe(object : EventObserver<AdRefreshEvent>() {
                override fun onSubscribe(d: Disposable) {
                    // The handle is captured as soon as subscription starts, which is what
                    // disposeSubscription later cancels.
                    subscribeDisposable = d
                }

                override fun onEvent(event: AdRefreshEvent?) {
                    refreshAdBanners()
                }
            })
    }

    private fun subscribeLoginChange() {
        disposeLoginSubscription()
        // Any ClickAction event triggers re-evaluation of VIP access; the event's contents are not
        // read.
        RxBus.getInstance().toObservable(ClickAction::class.java).subscribe(object : EventObserver<ClickAction>() {
            override fun onSubscribe(d: Disposable) {
                loginDisposable = d
            }

            override fun onEvent(action: ClickAction?) {
                refreshVip()
            }
        })
    }

    /**
     * Disposes only a live subscription, then clears the field, so calling it twice or with no
     * subscription is harmless.
     */
    private fun disposeSubscription() {
        if (subscribeDisposable != null && !subscribeDisposable!!.isDisposed) {
            subscribeDisposable!!.dispose()
        }
        subscribeDisposable = null
    }

    private fun disposeLoginSubscription() {
        if (loginDisposable != null && !loginDisposable!!.isDisposed) {
            loginDisposable!!.dispose()
        }
        loginDisposable = null
    }

    private fun refreshVip() {
        // A user counts as VIP if UserManager says so or if AccessManager grants fund access;
        // either one unlocks every gated click.
        viewModel.isVip.set(UserManager.getInstance().isVip() || AccessManager.getInstance().hasFundAccess())
    }

    /**
     * Builds one source key per top ad, keyed by ad id, and one per list section, keyed by type,
     * both with the false flag, unlike openAdPage. For example, 2 top ads and 3 sections give 5
     * keys. Middle ads are not included, and with no ads and no sections the result is an empty
     * list.
     */
    override fun getUploadData(): List<String>? {

        val adPlaces: MutableList<String> = ArrayList<String>()
        val topAds = AdManager.getAds("fundselecttopad")
        if (Util.isNotEmpty(topAds)) {
            for (ad in topAds) {
                adPlaces.add(AdSourceTracker.buildSourceKey(false, "fundselecttopad", ad.id))
            }
        }
        if (Util.isNotEmpty(viewModel.adapter.data)) {
            for (section in viewModel.adapter.data) {
                adPlaces.add(AdSourceTracker.buildSourceKey(false, "clxj", section.type))
            }
        }
        return adPlaces
    }
}
