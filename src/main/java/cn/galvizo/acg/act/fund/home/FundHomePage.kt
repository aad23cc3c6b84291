/*
 * Builds and drives the fund home screen, which shows a title bar with search, paged shortcut
 * buttons, a live-broadcast banner, theme subjects, star managers with their top funds, and
 * recommendation, video, knowledge and course slots. The page reads all data from
 * FundHomeViewModel, whose observable fields and adapters the layout binds to. onPageResume starts
 * the data flow: it fetches ads if none are loaded, starts fund cache loading and syncing,
 * requests the home data, and rebuilds the shortcut buttons. Each outcome of the home request then
 * reloads the current manager's funds and every ad slot. Click handlers open screens through
 * activities or AppRouter and log an analytics event under pageId. Ad clicks add a tracking source
 * path to the link, and getUploadData reports impression paths for the ads currently held.
 */
package cn.galvizo.acg.act.fund.home

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import app.account.api.FundDataManager
import app.account.api.FundHelper
import cn.galvizo.acg.act.fund.course.FundCourseAct
import cn.galvizo.acg.act.fund.list.FundCompanyAndManagerAct
import cn.galvizo.acg.act.fund.list.FundYjyxGroupAct
import cn.galvizo.acg.act.fund.list.expand.ExpandSubModel
import cn.galvizo.acg.act.fund.manager.FundManagerDetailAct
import cn.galvizo.acg.act.fund.pk.FundPkAct
import cn.galvizo.acg.act.fund.rank.FundRankPage
import cn.galvizo.acg.act.fund.searchbystock.FundSearchByStockAct
import cn.galvizo.acg.act.fund.theme.FundThemeListAct
import cn.galvizo.acg.act.fund.video.FundVideoAct
import cn.galvizo.acg.act.globalsearch.GlobalSearchAct
import cn.galvizo.acg.act.market.financial.FinancialFundDetailAct
import cn.galvizo.acg.data.protocol.analysis.EventId
import cn.galvizo.acg.data.protocol.analysis.PageId
import cn.galvizo.acg.data.protocol.webapi.fund.FundExcellentSubject
import cn.galvizo.acg.data.protocol.webapi.fund.ManagerFundItemModel
import cn.galvizo.acg.helper.ad.AdManager
import cn.galvizo.acg.helper.ad.AdSourceTracker
import cn.galvizo.acg.helper.access.AccessManager
import cn.galvizo.acg.helper.rxbus.AccessRefreshEvent
import cn.galvizo.acg.helper.rxbus.AdUpdatedEvent
import cn.galvizo.acg.helper.rxbus.RxBus
import cn.galvizo.acg.helper.router.AppRouter
import cn.galvizo.acg.share.ActionObserver
import cn.galvizo.acg.share.SimpleObserver
import cn.galvizo.acg.share.ValueCallback2
import cn.galvizo.acg.share.setSingleClickListener
import cn.galvizo.acg.uibase.ActivityShell
import cn.galvizo.acg.uibase.BaseViewModel
import cn.galvizo.acg.uibase.BindingPageImpl
import cn.galvizo.acg.util.AnalysisUtil
import cn.galvizo.acg.util.DateUtils
import cn.galvizo.acg.util.Util
import cn.galvizo.acg.widget.InfoNewsPtrHeaderView
import cn.galvizo.emstock.R
import cn.galvizo.emstock.databinding.PageFundHomeBinding
import cn.galvizo.emstock.databinding.ViewSearchBinding
import cn.galvizo.sky.libs.bar.Bar
import cn.galvizo.sky.libs.bar.BarItem
import cn.galvizo.sky.libs.bar.BarMenu
import cn.galvizo.sky.libs.bar.TextItem
import cn.galvizo.sky.libs.bar.TitleBar
import cn.galvizo.sky.libs.bar.ViewItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jingchen.pulltorefresh.PullToRefreshLayout
import com.trello.rxlifecycle3.android.FragmentEvent

/**
 * Data-bound page; the view model is created together with the page, while the binding exists only
 * after onPageCreate has inflated the layout.
 */
class FundHomePage : BindingPageImpl() {

    /**
     * Shared by every handler below; its adapters back the pagers and lists, and its observable
     * fields (homeDetail, managerIndex, ads, access flags) are read at click time rather than
     * captured.
     */
    private val viewModel: FundHomeViewModel = FundHomeViewModel()
    /**
     * Assigned in onPageCreate; any read before that throws UninitializedPropertyAccessException,
     * so every method that uses it depends on onPageCreate having run first.
     */
    private lateinit var binding: PageFundHomeBinding

    /**
     * Hands the view model to the layout so its binding expressions can read the observable
     * fields; this reads the lateinit binding, so it needs the layout to be inflated already.
     */
    override fun onInitViews() {
        binding.viewModel = viewModel
    }

    override fun onPageCreate() {
        super.onPageCreate()
        // The cast is needed because the base call returns a general binding type; initViews and
        // initListeners below both dereference binding, so this assignment must come first.
        binding = setDataBindingView(R.layout.page_fund_home) as PageFundHomeBinding
        setTitleBarId(R.id.top_bar)

        initViews()
        initListeners()
    }


    /**
     * 轮播初始化
     */
    private fun initBanner() {
        // Sets the autoplay timing of the live-broadcast banner only; its images are supplied
        // later by updateBannerAds once the banner ads have loaded.
        binding.aZhiBo.apply {
            setPlayDelay(1);
            setAnimationDurtion(7);
            setScrollTime(10000);
        }
    }

    private fun initViews() {
        //banner
        initBanner()

        //pull
        binding.purReadFresh.apply {
            // Only pull-down is enabled, so the empty onLoadMore callback in initListeners is
            // never needed; finishing the refresh is left to requestHomeData's observer.
            setCustomHeaderView(InfoNewsPtrHeaderView(act, R.layout.ptr_header_refresh_view))
            setPullDownEnable(true)
            setPullUpEnable(false)
        }

        //ZT
        binding.recyclerView.apply {
            // Horizontal list of theme subjects; a click reaches onZtItemClick through the adapter
            // listener set in initListeners.
            layoutManager = LinearLayoutManager(
                act,
                RecyclerView.HORIZONTAL,
                false
            )
            // The adapter is owned by the view model and attaches itself to this RecyclerView, so
            // the page never assigns an adapter directly.
            viewModel.subjectAdapter.bindToRecyclerView(this)
        }

        binding.viewpagerTjtw.apply {
            // Keeps two pages on each side of the current one laid out, and the margin transformer
            // adds normal_8dp of space between neighbouring pages.
            offscreenPageLimit = 2
            // 添加左右间距
            setPageTransformer(MarginPageTransformer(Util.px(R.dimen.normal_8dp)))
            adapter = viewModel.tjtwAdapter;
        }

        // Shortcut buttons come from the view model's adapter; refreshBanner rebuilds them and the
        // indicator is kept in step by the page-change callback.
        binding.viewpagerTopBtn.apply {
            adapter = viewModel.topBtnsAdapter
        }

        // When the filter row asks for it, the request is forwarded to the outer scroll view so
        // that gestures inside the row are not taken over by vertical scrolling.
        binding.llFilter.apply {
            setDisallowTouchTask {
                onDisallowTouch(it)
            }
        }
    }

    /**
     * Passing true stops the scroll view and its parents from intercepting the current touch
     * stream; passing false allows interception again.
     */
    private fun onDisallowTouch(enable: Boolean) {
        binding.scrollView.requestDisallowInterceptTouchEvent(enable);
    }

    /**
     * The only helper returned is the view model, so the base class's lifecycle handling reaches
     * it and no other object.
     */
    override fun getLifecycleHelpers(): MutableList<BaseViewModel> {
        return mutableListOf(viewModel)
    }



    /**
     * Adds a centred title with id 1 and a search view with id 2 on the right; onBarMenuSelected
     * matches on these ids. A null menu adds nothing, yet true is still returned.
     */
    override fun canConfigureBar(bar: Bar?, menu: BarMenu?): Boolean {
        val textItem = TextItem(1, "基金").apply {
            setPosition(TitleBar.Region2.CENTER)
        }
        menu?.addItem(textItem)

        // Inflated without a parent because the bar takes the root view as an item; only its icon
        // is changed.
        val searchBinding = ViewSearchBinding.inflate(LayoutInflater.from(act))
        searchBinding.apply {
            imageView.setImageResource(R.drawable.ic_fund_search_rec)
        }
        val viewItem = ViewItem(2, searchBinding.root).apply {
            setPosition(TitleBar.Region2.RIGHT);
        }
        menu?.addItem(viewItem)
        return true
    }


    /**
     * Only id 2, the search view, has an action; the title item with id 1 falls through the when
     * without doing anything.
     */
    override fun onBarMenuSelected(menuItem: BarItem?) {
        super.onBarMenuSelected(menuItem)
        when (menuItem?.getItemId()) {
            2 -> {
                GlobalSearchAct.start(act)
                AnalysisUtil.addEventRecord(
                    EventId.getInstance().Fund_Home_ClickSearchBox,
                    pageId,
                    null
                )
            }
        }
    }

    private fun initListeners() {
        // A pull-down refresh runs the same full load as a resume, meaning cache check, sync and
        // home request, without touching the ads or buttons beforehand.
        binding.purReadFresh.setOnPullListener(object : PullToRefreshLayout.OnPullListener {
            override fun onLoadMore(p0: PullToRefreshLayout?) {
            }

            override fun onRefresh(p0: PullToRefreshLayout?) {
                loadHomeData()
            }
        })
        binding.viewpagerTopBtn.apply {
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Posted so that the count and selection are read after pending layout work
                    // has run. For example, itemCount 3 and currentItem 1 give three dots with the
                    // second selected; an itemCount of 1 or less hides the indicator.
                    binding.indicatorTopBtn.post {
                        binding.indicatorTopBtn.apply {
                            setCountAndSelection(
                                viewModel.topBtnsAdapter.itemCount,
                                binding.viewpagerTopBtn.currentItem
                            )
                            visibility =
                                if (viewModel.topBtnsAdapter.itemCount > 1) View.VISIBLE else View.GONE
                        }
                    }
                }
            })
        }
        // Maps a button id to its destination; each branch opens a screen and then logs
        // Fund_Home_ClickHeaderBtn with a name label. Ids outside 0 to 5 do nothing.
        viewModel.topBtnsAdapter.listener = ValueCallback2 { btn ->
            when (btn.id) {
                0 -> {
                    ActivityShell.start(act, FundRankPage::class.java, null)
                    AnalysisUtil.addEventRecord(
                        EventId.getInstance().Fund_Home_ClickHeaderBtn,
                        pageId,
                        AnalysisUtil.getJsonString("name", "基金排行")
                    )
                }
                1 -> {
                    FundSearchByStockAct.start(act)
                    AnalysisUtil.addEventRecord(
                        EventId.getInstance().Fund_Home_ClickHeaderBtn,
                        pageId,
                        AnalysisUtil.getJsonString("name", "股票选基")
                    )
                }
                2 -> {
                    // When the home data has subject tags, the theme list also receives the
                    // subjects currently shown in the horizontal list; otherwise it opens with
                    // both arguments null.
                    if (viewModel.homeDetail.get()?.fundSubjectTags != null) {
                        FundThemeListAct.start(
                            act,
                            viewModel.homeDetail.get()?.fundSubjectTags,
                            viewModel.subjectAdapter.data
                        )
                    } else {
                        FundThemeListAct.start(act, null, null)
                    }
                    AnalysisUtil.addEventRecord(
                        EventId.getInstance().Fund_Home_ClickHeaderBtn,
                        pageId,
                        AnalysisUtil.getJsonString("name", "主题选基")
                    )
                }
                3 -> {
                    FundHelper.openMultiFundList(act)
                    AnalysisUtil.addEventRecord(
                        EventId.getInstance().Fund_Home_ClickHeaderBtn,
                        pageId,
                        AnalysisUtil.getJsonString("name", "聪明钱选基")
                    )
                }
                4 -> {
                    FundYjyxGroupAct.start(act)
                    AnalysisUtil.addEventRecord(
                        EventId.getInstance().Fund_Home_ClickHeaderBtn,
                        pageId,
                        AnalysisUtil.getJsonString("name", "业绩选基")
                    )
                }
                5 -> {
                    FundPkAct.start(act)
                    AnalysisUtil.addEventRecord(
                        EventId.getInstance().Fund_Home_ClickHeaderBtn,
                        pageId,
                        AnalysisUtil.getJsonString("name", "基金对比")
                    )
                }
            }
        }
        binding.tvJlxjMore.setSingleClickListener {
            AnalysisUtil.addEventRecord(
                EventId.getInstance().Fund_Home_ClickManagerMore,
                pageId,
                null
            )
            FundCompanyAndManagerAct.start(act, 0)
        }

        // Selecting a different tab stores the new index, reloads that manager's funds and logs
        // the manager code. Tapping the tab that is already selected opens that manager's detail
        // page instead.
        binding.tabManagers.setOnTabSelectedListener(object : FundManagerTabLayout.OnTabSelectedListener {
            override fun onTabSelected(newPosition: Int, lastPosition: Int) {
                // The check relies on the tab layout reporting equal positions when the current
                // tab is tapped again; that equality is what switches between reload and
                // navigation.
                if (newPosition != lastPosition) {
                    viewModel.managerIndex.set(newPosition)
                    resetManagerSelection()
                    //埋点
                    val managerId =
                        viewModel.homeDetail.get()?.starManagers?.get(newPosition)?.code
                    AnalysisUtil.addEventRecord(
                        EventId.getInstance().Fund_Home_ChangeManager,
                        pageId,
                        AnalysisUtil.getJsonString("id", managerId)
                    )
                } else {
                    // Returns from onTabSelected without navigating when there is no home data or
                    // manager list.
                    val starManger =
                        viewModel.homeDetail.get()?.starManagers?.get(newPosition) ?: return
                    FundManagerDetailAct.start(act, starManger.code.toLong())

                }

            }

        })

        // Shared by the two fund rows. It collects the current manager's top funds and passes the
        // full list, together with the clicked fund, to the detail screen. If the manager or
        // topFunds is null, or the row has no item, nothing opens and nothing is logged.
        val fundClick = fun(data: ManagerFundItemModel?) {
            val starManagers = viewModel.homeDetail.get()?.starManagers
            val managerIndex = viewModel.managerIndex.get()
            val managers = starManagers?.get(managerIndex)

            val listItems = managers?.topFunds?.map { it.getFundItem() } ?: return
            data?.let {
                FinancialFundDetailAct.startByFund(act, listItems, it.getFundItem())
                AnalysisUtil.addEventRecord(
                    EventId.getInstance().Fund_Home_ClickFundItem,
                    pageId,
                    AnalysisUtil.getJsonString("id", it.fundId)
                )
            }

        }
        // Each row's item is set through data binding, and it is read at click time so that it
        // reflects the manager that is currently selected.
        binding.layoutManagerFund0.root.setSingleClickListener {
            fundClick(binding.layoutManagerFund0.item)
        }
        binding.layoutManagerFund1.root.setSingleClickListener {
            fundClick(binding.layoutManagerFund1.item)
        }

        // Resolves the route of the selected manager at click time; any exception, such as an
        // index outside the list, is printed and the click is dropped.
        binding.layoutManagerTipsTop.setSingleClickListener {
            try {
                val managerMoreRoute =
                    viewModel.homeDetail.get()?.starManagers?.get(viewModel.managerIndex.get())?.tipsTopRoute

                AppRouter.open(
                    act, managerMoreRoute, null
                )
                AnalysisUtil.addEventRecord(
                    EventId.getInstance().Fund_Home_ManagerKnowMore,
                    pageId,
                    AnalysisUtil.getJsonString("url", managerMoreRoute)
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Ad click pattern used by every ad slot: build a click source path from a slot tag and
        // the ad id, append it to the link, open the result, record the click with a fixed
        // timestamp, and log Fund_Home_ClickAd. Here the whole sequence runs only when a tip ad is
        // present.
        binding.tvManagerTipsBottom.setSingleClickListener {
            if (viewModel.managerTipAd.get() != null) {
                try {
                    val adSource = AdSourceTracker.createSourcepath(
                        true, "jjjlgg", viewModel.managerTipAd.get()!!.id
                    )
                    val destUrl = AdSourceTracker.appendSourcepath(
                        adSource, viewModel.managerTipAd.get()!!.linkUrl
                    )
                    AppRouter.open(
                        act, destUrl, pageId
                    )
                    AdSourceTracker.recordClick(adSource, DateUtils.getTimestampFixed())
                    AnalysisUtil.addEventRecord(
                        EventId.getInstance().Fund_Home_ClickAd, pageId, AnalysisUtil.getJsonString(
                            "id", "jjjlgg", "url", destUrl
                        )
                    )

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // Behaves the same way as shortcut button 2 but logs Fund_Home_ClickMoreBtn instead of the
        // header-button event.
        binding.tvThemeMore.setSingleClickListener {
            if (viewModel.homeDetail.get()?.fundSubjectTags != null) {
                FundThemeListAct.start(
                    act,
                    viewModel.homeDetail.get()?.fundSubjectTags,
                    viewModel.subjectAdapter.data
                )
            } else {
                FundThemeListAct.start(act, null, null)
            }
            AnalysisUtil.addEventRecord(
                EventId.getInstance().Fund_Home_ClickMoreBtn,
                pageId,
                AnalysisUtil.getJsonString("name", "主题优选")
            )
        }

        viewModel.subjectAdapter
            .setOnItemClickListener { adapter, view, position ->
                onZtItemClick(adapter, view, position)
            }


        //直播轮播
        binding.aZhiBo.setOnBannerClickListener {
            onZhiBoAdClick(it)
        }

        //推荐投教
        binding.viewpagerTjtw.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Updated directly with the adapter's data size, not posted; refreshHomeContent
                // also sets this indicator after the ads load.
                binding.indicatorTjtw.apply {
                    setCountAndSelection(viewModel.tjtwAdapter.data.size, binding.viewpagerTjtw.currentItem)
                }
            }
        })
        viewModel.tjtwAdapter.setOnItemClickListener { adapter, view, position ->
            onTjtwAdClick(adapter, view, position)
        }

        //实战视频
        binding.tvVideoMore.setSingleClickListener {
            FundVideoAct.start(act)
            AnalysisUtil.addEventRecord(
                EventId.getInstance().Fund_Home_ClickMoreBtn,
                pageId,
                AnalysisUtil.getJsonString("name", "实战视频")
            )
        }
        binding.layoutVideo0.root.setSingleClickListener {
            AppRouter.open(
                act,
                binding.layoutVideo0.item?.route,
                pageId
            )
            AnalysisUtil.addEventRecord(
                EventId.getInstance().Fund_Home_ClickSzItem,
                pageId,
                AnalysisUtil.getJsonString("id", binding.layoutVideo0.item?.videoSourceId)
            )
        }
        binding.layoutVideo1.root.setSingleClickListener {
            AppRouter.open(
                act,
                binding.layoutVideo1.item?.route,
                pageId
            )
            AnalysisUtil.addEventRecord(
                EventId.getInstance().Fund_Home_ClickSzItem,
                pageId,
                AnalysisUtil.getJsonString("id", binding.layoutVideo1.item?.videoSourceId)
            )
        }
        binding.layoutVideo2.root.setSingleClickListener {
            AppRouter.open(
                act,
                binding.layoutVideo2.item?.route,
                pageId
            )
            AnalysisUtil.addEventRecord(
                EventId.getInstance().Fund_Home_ClickSzItem,
                pageId,
                AnalysisUtil.getJsonString("id", binding.layoutVideo2.item?.videoSourceId)
            )
        }

        //推荐投教位置广告
        binding.layoutCourseRecommend0.root.setSingleClickListener {
            // Course slots follow the ad click pattern with their own tag, but their analytics
            // event logs the raw linkUrl rather than the link with the appended source path.
            val adSource = AdSourceTracker.createSourcepath(true, "jjtjwzgg", binding.layoutCourseRecommend0.item?.id)
            val destUrl = AdSourceTracker.appendSourcepath(adSource, binding.layoutCourseRecommend0.item?.linkUrl)
            AppRouter.open(
                act,
                destUrl,
                pageId
            )
            AdSourceTracker.recordClick(adSource, DateUtils.getTimestampFixed())
            AnalysisUtil.addEventRecord(
                EventId.getInstance().Fund_Home_ClickAd,
                pageId,
                AnalysisUtil.getJsonString("id", "jjtjwzgg", "url", binding.layoutCourseRecommend0.item?.linkUrl)
            )

        }
        binding.layoutCourseRecommend1.root.setSingleClickListener {
            val adSource = AdSourceTracker.createSourcepath(true, "jjtjwzgg", binding.layoutCourseRecommend1.item?.id)
            val destUrl = AdSourceTracker.appendSourcepath(adSource, binding.layoutCourseRecommend1.item?.linkUrl)
            AppRouter.open(
                act,
                destUrl,
                pageId
            )
            AdSourceTracker.recordClick(adSource, DateUtils.getTimestampFixed())
            AnalysisUtil.addEventRecord(
                EventId.getInstance().Fund_Home_ClickAd,
                pageId,
                AnalysisUtil.getJsonString("id", "jjtjwzgg", "url", binding.layoutCourseRecommend1.item?.linkUrl)
            )
        }
        binding.layoutCourseRecommend2.root.setSingleClickListener {
            val adSource = AdSourceTracker.createSourcepath(true, "jjtjwzgg", binding.layoutCourseRecommend2.item?.id)
            val destUrl = AdSourceTracker.appendSourcepath(adSource, binding.layoutCourseRecommend2.item?.linkUrl)
            AppRouter.open(
                act,
                destUrl,
                pageId
            )
            AdSourceTracker.recordClick(adSource, DateUtils.getTimestampFixed())
            AnalysisUtil.addEventRecord(
                EventId.getInstance().Fund_Home_ClickAd,
                pageId,
                AnalysisUtil.getJsonString("id", "jjtjwzgg", "url", binding.layoutCourseRecommend2.item?.linkUrl)
            )
        }

        //基金小知识
        binding.tvKnowledgeMore.setSingleClickListener {
            FundCourseAct.launch(act)
            AnalysisUtil.addEventRecord(
                EventId.getInstance().Fund_Home_ClickMoreBtn,
                pageId,
                AnalysisUtil.getJsonString("name", "基金小知识")
            )
        }
        binding.layoutKnowledge0.root.setSingleClickListener {
            AppRouter.open(
                act,
                binding.layoutKnowledge0.item?.route,
                pageId
            )
            AnalysisUtil.addEventRecord(
                EventId.getInstance().Fund_Home_ClickKnowleadgeItem,
                pageId,
                AnalysisUtil.getJsonString("url", binding.layoutKnowledge0.item?.route)
            )
        }
        binding.layoutKnowledge1.root.setSingleClickListener {
            AppRouter.open(
                act,
                binding.layoutKnowledge1.item?.route,
                pageId
            )
            AnalysisUtil.addEventRecord(
                EventId.getInstance().Fund_Home_ClickKnowleadgeItem,
                pageId,
                AnalysisUtil.getJsonString("url", binding.layoutKnowledge1.item?.route)
            )
        }
        binding.layoutKnowledge2.root.setSingleClickListener {
            AppRouter.open(
                act,
                binding.layoutKnowledge2.item?.route,
                pageId
            )
            AnalysisUtil.addEventRecord(
                EventId.getInstance().Fund_Home_ClickKnowleadgeItem,
                pageId,
                AnalysisUtil.getJsonString("url", binding.layoutKnowledge2.item?.route)
            )
        }
    }


    /**
     * Left empty; all loading starts from onPageResume, so data is refreshed on every return to
     * the page.
     */
    override fun onInitData() {
    }

    /**
     * Read from the singleton on each access; used both as the analytics page id and as an
     * argument to AppRouter.open.
     */
    val pageId: String
        get() = PageId.getInstance().Fund_Home

    override fun onPageStay(enterTimeStamp: Long) {
        super.onPageStay(enterTimeStamp)
        // Records the page stay using the entry timestamp that the base class supplies.
        AnalysisUtil.addPageRecord(enterTimeStamp, pageId, null)
    }

    // 数据上报
    override fun getUploadData(): MutableList<String> {
        val uploadData = ArrayList<String>()

        viewModel.courseRecommendAds.forEach {
            uploadData.add(
                AdSourceTracker.createSourcepath(
                    false,
                    "jjtjwzgg",
                    it.id
                )
            )
        }
        viewModel.liveBroadcastAds.forEach {
            uploadData.add(
                AdSourceTracker.createSourcepath(
                    false,
                    "jjzbgg",
                    it.id
                )
            )
        }
        if (viewModel.managerTipAd.get() != null) {
            uploadData.add(
                AdSourceTracker.createSourcepath(
                    false,
                    "jjjlgg",
                    viewModel.managerTipAd.get()!!.id
                )
            )
        }
        viewModel.tjtwAdapter.data.forEach {
            uploadData.add(
                AdSourceTracker.createSourcepath(
                    false,
                    "jjtjtwgg",
                    it.id
                )
            )
        }
        return uploadData
    }

    /**
     * Each resume first fetches ads if they have not loaded, then shows what is already cached,
     * reloads the home data, rebuilds the buttons and recomputes the two access flags. After that
     * it listens for ad and access changes.
     */
    override fun onPageResume() {
        super.onPageResume()
        // Ads are fetched only once while loaded stays false; refreshHomeContent runs anyway with
        // whatever ads exist, and AdUpdatedEvent triggers it again later.
        if (!AdManager.loaded) {
            AdManager.fetchAds()
        }
        refreshHomeContent()
        loadHomeData()
        refreshBanner()
        viewModel.themeFundAccess.set(AccessManager.getInstance().hasAccess("zhutijijin"))
        viewModel.liveBroadcastAccess.set(AccessManager.getInstance().hasAccess("fund_live_broadcast"))

        // Bound until PAUSE, so the subscription made on each resume is disposed at the next pause
        // and subscriptions do not pile up across repeated resumes.
        RxBus.getDefault().toObservable(AdUpdatedEvent::class.java)
            .compose(bindUntilEvent(FragmentEvent.PAUSE))
            .subscribe(object : ActionObserver<AdUpdatedEvent>() {
                override fun handleValue(t: AdUpdatedEvent?) {
                    refreshHomeContent()
                }
            })

        // When access changes, both flags are recomputed and the shortcut buttons are rebuilt,
        // which updates their indicator as well.
        RxBus.getDefault().toObservable(
            AccessRefreshEvent::class.java
        )
            .compose(bindUntilEvent(FragmentEvent.PAUSE))
            .subscribe(object : ActionObserver<AccessRefreshEvent>() {

                override fun handleValue(t: AccessRefreshEvent?) {
                    viewModel.themeFundAccess.set(AccessManager.getInstance().hasAccess("zhutijijin"))
                    viewModel.liveBroadcastAccess.set(AccessManager.getInstance().hasAccess("fund_live_broadcast"))
                    refreshBanner()
                }

            })
    }

    /**
     * The indicator update is posted so that it reads the adapter's item count after
     * refreshTopBtns has changed it.
     */
    private fun refreshBanner() {
        viewModel.refreshTopBtns()
        binding.indicatorTopBtn.post {
            updateBannerIndicator()
        }
    }

    /**
     * 更新指示点
     */
    private fun updateBannerIndicator() {
        binding.indicatorTopBtn.apply {
            setCountAndSelection(
                viewModel.topBtnsAdapter.itemCount,
                binding.viewpagerTopBtn.currentItem
            )
            visibility =
                if (viewModel.topBtnsAdapter.itemCount > 1) View.VISIBLE else View.GONE
        }
    }

    private fun loadHomeData() {
        // The fund caches are loaded once per process state; every load, including pull-to-refresh,
        // then syncs what has not synced yet.
        if (!FundDataManager.getInstance().isReady()) {
            FundDataManager.getInstance().loadCaches(0)
        }
        // The sync and the home request below run whether or not the caches were already loaded.
        FundDataManager.getInstance().syncAll(false)
        requestHomeData()
    }

    /**
     * 请求数据
     */
    private fun requestHomeData() {
        // Both outcomes finish the pull refresh, passing 1 on error and 0 on success, then reload
        // the manager funds and all ad slots, so the page content is refreshed even when the
        // request fails.
        viewModel.loadHomeData(object : SimpleObserver<Any>() {
            override fun onError(e: Throwable) {
                super.onError(e)
                binding.purReadFresh.finishRefresh(1)
                resetManagerSelection()
                refreshHomeContent()
            }

            override fun onNext(t: Any) {
                binding.purReadFresh.finishRefresh(0)
                resetManagerSelection()
                refreshHomeContent()
            }
        })
    }

    /**
     * Reloads the funds of the manager at managerIndex; called after each home load and after each
     * change of manager tab.
     */
    private fun resetManagerSelection() {
        viewModel.loadStarManagerFunds()
    }

    private fun refreshHomeContent() {
        // The banner images are replaced only in the callback, once loading has finished; the
        // other slots are updated through the view model's own state.
        viewModel.loadLiveBroadcastAds {
            updateBannerAds()
        }

        viewModel.loadCourseRecommendAds()
        viewModel.loadManagerTipAd()

        viewModel.loadTjtwAds()
        // The count is read right after loadTjtwAds, and the indicator is set only when it is
        // positive, so an empty list leaves the indicator as it was.
        val size = viewModel.tjtwCount.get()
        if (size > 0) {
            binding.indicatorTjtw.setCountAndSelection(size, binding.viewpagerTjtw.currentItem)
        }
    }

    /**
     * 更新轮播信息
     */
    private fun updateBannerAds() {
        // Keeps the ad order, so banner position n maps to liveBroadcastAds[n] in onZhiBoAdClick.
        val list = ArrayList<String>()
        viewModel.liveBroadcastAds.forEach {
            list.add(it.imageUrl)
        }
        binding.aZhiBo.setImages(list)

    }

    // 顶部轮播点击
    private fun onZhiBoAdClick(position: Int) {
        if (Util.isEmpty(viewModel.liveBroadcastAds)) {
            return
        }
        // Positions outside the current list are ignored; for example, with 3 ads a reported
        // position of 3 opens nothing.
        if (position >= 0 && position < viewModel.liveBroadcastAds.size) {
            val adSource = AdSourceTracker.createSourcepath(
                true,
                "jjzbgg",
                viewModel.liveBroadcastAds[position].id
            )
            val destUrl =
                AdSourceTracker.appendSourcepath(adSource, viewModel.liveBroadcastAds[position].linkUrl)
            AppRouter.open(
                act,
                destUrl,
                pageId
            )
            AdSourceTracker.recordClick(adSource, DateUtils.getTimestampFixed())
            AnalysisUtil.addEventRecord(
                EventId.getInstance().Fund_Home_ClickAd,
                pageId,
                AnalysisUtil.getJsonString("id", "jjzbgg", "url", destUrl)
            )
        }
    }

    // 推荐投教点击
    private fun onTjtwAdClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Indexes the adapter's data by the clicked position; any exception in building, opening
        // or recording is printed and swallowed.
        try {
            val adSource =
                AdSourceTracker.createSourcepath(
                    true,
                    "jjtjtwgg",
                    viewModel.tjtwAdapter.data[position].id
                )
            val destUrl =
                AdSourceTracker.appendSourcepath(adSource, viewModel.tjtwAdapter.data[position].linkUrl)
            AppRouter.open(
                act,
                destUrl,
                pageId
            )
            AdSourceTracker.recordClick(adSource, DateUtils.getTimestampFixed())
            AnalysisUtil.addEventRecord(
                EventId.getInstance().Fund_Home_ClickAd,
                pageId,
                AnalysisUtil.getJsonString("id", "jjtjtwgg", "url", destUrl)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    // 主题优选点击
    private fun onZtItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The cast assumes every item in subjectAdapter is a FundExcellentSubject. The model is
        // built with type 4, which matches the type passed to the list screen, and stockId is set
        // only when the subject carries a stock.
        val item = viewModel.subjectAdapter.getItem(position) as FundExcellentSubject
        val subject = ExpandSubModel(
            4,
            item.subjectCode,
            item.subjectName,
            item.turnoverValue,
            item.changeRatio
        )
        val stock = item.stock
        if (stock != null) {
            subject.stockId = stock.id
        }
        FundHelper.openExpandFundListWithModel(
            act,
            4,
            subject
        )
        AnalysisUtil.addEventRecord(
            EventId.getInstance().Fund_Home_ClickZt, pageId, AnalysisUtil.getJsonString("goodsId", item.linkGoodsId, "id", item.subjectCode, "name", item.subjectName)
        )
    }

}
