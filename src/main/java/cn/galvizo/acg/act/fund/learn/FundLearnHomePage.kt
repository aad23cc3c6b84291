/*
 * Runs a fund-learning home page that binds a FundLearnHomeViewModel to a data-bound layout. The
 * layout holds a banner, a pull-to-refresh area, a horizontal hot-subject list and fixed course,
 * training and knowledge item views. Every item click opens its route through AppRouter.openRoute
 * with this page's id and then records an analytics event. On each resume the page fetches ads if
 * AdManager has none loaded, requests banner and home data, and subscribes to bus events. When
 * home data finishes, by success or by error, it ends the refresh and requests the banner again,
 * and the banner callback redraws the images. The data-refresh subscription is held in disposable
 * and disposed on pause, while the banner and broadcast subscriptions end through the fragment's
 * PAUSE lifecycle binding.
 */
package cn.galvizo.acg.act.fund.learn

import android.view.LayoutInflater
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import cn.galvizo.acg.helper.rxbus.BannerRefreshEvent
import cn.galvizo.acg.helper.rxbus.DataRefreshEvent
import cn.galvizo.acg.helper.rxbus.LiveBroadcastEvent
import cn.galvizo.acg.helper.rxbus.RxBus
import cn.galvizo.acg.act.fund.course.FundCourseAct
import cn.galvizo.acg.act.fund.search.FundSearchAct
import cn.galvizo.acg.act.fund.video.FundVideoAct
import cn.galvizo.acg.data.protocol.analysis.EventId
import cn.galvizo.acg.data.protocol.analysis.PageId
import cn.galvizo.acg.helper.ad.AdManager
import cn.galvizo.acg.helper.ad.AdSourceTracker
import cn.galvizo.acg.uibase.BaseViewModel
import cn.galvizo.acg.uibase.BindingPageImpl
import cn.galvizo.acg.util.AnalysisUtil
import cn.galvizo.acg.util.DateUtils
import cn.galvizo.acg.util.ResUtil
import cn.galvizo.acg.util.Util
import cn.galvizo.acg.widget.InfoNewsPtrHeaderView
import cn.galvizo.emstock.R
import cn.galvizo.emstock.databinding.PageFundLearnHomeBinding
import cn.galvizo.sky.libs.bar.Bar
import cn.galvizo.sky.libs.bar.BarMenu
import cn.galvizo.sky.libs.bar.ViewItem
import cn.galvizo.sky.libs.bar.BarItem
import cn.galvizo.sky.libs.bar.TextItem
import cn.galvizo.sky.libs.bar.TitleBar
import com.jingchen.pulltorefresh.PullToRefreshLayout
import com.trello.rxlifecycle3.android.FragmentEvent
import config.ConfigManager
import io.reactivex.disposables.Disposable
import cn.galvizo.acg.helper.router.AppRouter
import cn.galvizo.acg.helper.rx.EventObserver
import cn.galvizo.acg.helper.rx.RequestObserver
import cn.galvizo.acg.helper.rx.bindClick
class FundLearnHomePage : BindingPageImpl() {

    /**
     * This id is passed to every route opening and analytics record on this page.
     */
    fun getPageId(): String {
        return PageId.getInstance().FundLearn_Home
    }

    private lateinit var binding: PageFundLearnHomeBinding
    /**
     * The view model is created with the page, so its hotSubjectAdapter already exists when
     * initRecyclerViews binds it.
     */
    private val viewModel = FundLearnHomeViewModel()

    /**
     * A new list is built on each call, holding only the one view model.
     */
    override fun getLifecycleHelpers(): MutableList<BaseViewModel> {
        return mutableListOf<BaseViewModel>(viewModel)
    }

    override fun onPageCreate() {
        super.onPageCreate()
        // The binding must be assigned first, because initRecyclerViews and bindListeners both
        // read it and the lateinit field throws if it is read unset.
        binding = setDataBindingView(R.layout.page_fund_learn_home) as PageFundLearnHomeBinding
        setTitleBarId(2131298823)

        initRecyclerViews()
        bindListeners()
    }

    override fun onInitViews() {
        // Gives the layout its view model so that bound views read their values from viewModel
        // fields.
        binding.setViewModel(viewModel)
    }

    override fun onInitData() {
    }

    private fun initRecyclerViews() {
        initBanner()
        binding.refreshLayout.setCustomHeaderView(InfoNewsPtrHeaderView(act, R.layout.ptr_header_refresh_view))
        binding.refreshLayout.setPullDownEnable(true)
        // The hot-subject list scrolls horizontally and is not reversed.
        binding.recyclerView.layoutManager = LinearLayoutManager(act, LinearLayoutManager.HORIZONTAL, false)
        // The adapter attaches itself to the list, and bindListeners later sets the click listener
        // on this same adapter.
        viewModel.hotSubjectAdapter.bindToRecyclerView(binding.recyclerView)
    }

    private fun initBanner() {
        binding.banner.setBannerStyle(1)
        binding.banner.setIndicatorGravity(7)
        // The value 10000 is passed as the banner's delay setting.
        binding.banner.setDelayTime(10000)
    }


    private fun bindListeners() {
        binding.refreshLayout.setOnPullListener(object : PullToRefreshLayout.OnPullListener {
            override fun onRefresh(pullToRefreshLayout: PullToRefreshLayout?) {
                refreshData()
            }
        })
        // The !! on getItem throws if the clicked position no longer maps to an item.
        viewModel.hotSubjectAdapter.setOnItemClickListener { _, _, position ->
            val bag = viewModel.hotSubjectAdapter.getItem(position)!!
            openKnowledgeRoute(bag.route)
        }
        // The banner passes the clicked position, and onBannerClick checks it against bannerList.
        binding.banner.setOnBannerClickListener {
            onBannerClick(it) //轮播图点击
        }
        // The header text and the footer text log the same more-button event id and are told apart
        // only by the name string they pass.
        binding.headerText.bindClick {
            FundVideoAct.start(act)
            AnalysisUtil.addEventRecord(
                EventId.getInstance().Fund_Home_ClickMoreBtn, getPageId(),
                AnalysisUtil.getJsonString("name", "基金直播间")
            )
        }
        // Course items 1 to 3 read the video bound to their own view; if it is null, openRoute
        // gets a null route and the event gets a null id.
        binding.courseItem1.root.bindClick {
            //热门课程1
            val videoLinkInfo = binding.courseItem1.video
            AppRouter.openRoute(act, videoLinkInfo?.route, getPageId())
            AnalysisUtil.addEventRecord(
                EventId.getInstance().Fund_Home_ClickSzItem, getPageId(),
                AnalysisUtil.getJsonString("id", binding.courseItem1.video?.videoSourceId)
            )
        }
        binding.courseItem2.root.bindClick {
            //热门课程2
            val videoLinkInfo = binding.courseItem2.video
            AppRouter.openRoute(act, videoLinkInfo?.route, getPageId())
            AnalysisUtil.addEventRecord(
                EventId.getInstance().Fund_Home_ClickSzItem,
                getPageId(),
                AnalysisUtil.getJsonString("id", binding.courseItem2.video?.videoSourceId)
            )
        }
        binding.courseItem3.root.bindClick {
            //热门课程3
            val videoLinkInfo = binding.courseItem3.video
            AppRouter.openRoute(act, videoLinkInfo?.route, getPageId())
            AnalysisUtil.addEventRecord(
                EventId.getInstance().Fund_Home_ClickSzItem,
                getPageId(),
                AnalysisUtil.getJsonString("id", binding.courseItem3.video?.videoSourceId)
            )
        }
        // The seven training items all go through openCourseRoute, and an item with no bound data
        // passes a null route.
        binding.xzpxItem1.root.bindClick {
            val bag = binding.xzpxItem1.data
            openCourseRoute(bag?.route)
        }
        binding.xzpxItem2.root.bindClick {
            val bag = binding.xzpxItem2.data
            openCourseRoute(bag?.route)
        }
        binding.xzpxItem3.root.bindClick {
            val bag = binding.xzpxItem3.data
            openCourseRoute(bag?.route)
        }
        binding.xzpxItem4.root.bindClick {
            val bag = binding.xzpxItem4.data
            openCourseRoute(bag?.route)
        }
        binding.xzpxItem5.root.bindClick {
            val bag = binding.xzpxItem5.data
            openCourseRoute(bag?.route)
        }
        binding.xzpxItem6.root.bindClick {
            val bag = binding.xzpxItem6.data
            openCourseRoute(bag?.route)
        }
        binding.xzpxItem7.root.bindClick {
            val bag = binding.xzpxItem7.data
            openCourseRoute(bag?.route)
        }
        binding.footerText.bindClick {
            FundCourseAct.launch(act)
            AnalysisUtil.addEventRecord(
                EventId.getInstance().Fund_Home_ClickMoreBtn, getPageId(),
                AnalysisUtil.getJsonString("name", "基金小知识")
            )
        }
        //小知识
        binding.knowledgeItem1.root.bindClick {
            // The four knowledge items read the chapter bound to each view and go through
            // openChapterRoute.
            val data = binding.knowledgeItem1.chapter
            openChapterRoute(data?.route)
        }
        binding.knowledgeItem2.root.bindClick {
            val data = binding.knowledgeItem2.chapter
            openChapterRoute(data?.route)
        }
        binding.knowledgeItem3.root.bindClick {
            val data = binding.knowledgeItem3.chapter
            openChapterRoute(data?.route)
        }
        binding.knowledgeItem4.root.bindClick {
            val data = binding.knowledgeItem4.chapter
            openChapterRoute(data?.route)

        }

    }

    /**
     * openKnowledgeRoute, openChapterRoute and openCourseRoute share one body: each opens the
     * route and logs Fund_Home_ClickKnowleadgeItem with the route as url, so these events differ
     * only by url.
     */
    private fun openKnowledgeRoute(route: String?) {
        AppRouter.openRoute(act, route, getPageId())
        AnalysisUtil.addEventRecord(
            EventId.getInstance().Fund_Home_ClickKnowleadgeItem, getPageId(),
            AnalysisUtil.getJsonString("url", route)
        )
    }

    private fun onBannerClick(position: Int) {
        // Returns early when there are no banners, since the click cannot be matched to an entry.
        if (Util.isEmpty(viewModel.bannerList)) {
            return
        }
        // Positions outside the list are ignored; for example, with 3 banners a position of 3 or
        // -1 returns here.
        if (position < 0 || position >= viewModel.bannerList.size) {
            return
        }
        val id = viewModel.bannerList[position].id
        // The source key is built from the fixed code and the banner id, with true here and false
        // in getUploadData. The key is appended to the link url, and after the route opens it is
        // uploaded with a timestamp.
        val adId = AdSourceTracker.buildSourceKey(true, "jjzbgg", id)
        val url = AdSourceTracker.appendSourcePath(adId, viewModel.bannerList[position].linkUrl)
        AppRouter.openRoute(act, url, getPageId())
        AdSourceTracker.uploadSourcePath(adId, DateUtils.getTimestampFixed())
        AnalysisUtil.addEventRecord(
            EventId.getInstance().Fund_Home_ClickAd, getPageId(),
            AnalysisUtil.getJsonString("id", "jjzbgg", "url", url)
        )
    }

    private fun openChapterRoute(route: String?) {
        AppRouter.openRoute(act, route, getPageId())
        AnalysisUtil.addEventRecord(
            EventId.getInstance().Fund_Home_ClickKnowleadgeItem, getPageId(),
            AnalysisUtil.getJsonString("url", route)
        )
    }

    private fun openCourseRoute(route: String?) {
        AppRouter.openRoute(act, route, getPageId())
        AnalysisUtil.addEventRecord(
            EventId.getInstance().Fund_Home_ClickKnowleadgeItem, getPageId(),
            AnalysisUtil.getJsonString("url", route)
        )
    }

    override fun canConfigureBar(titleBar: Bar?, leftBars: BarMenu?): Boolean {
        // The title is item 1 and the search view is item 2; onBarMenuSelected reacts only to id
        // 2.
        val customItem_title: BarItem = TextItem(1, "基金学习")
        customItem_title.setAlign(TitleBar.Region2.CENTER)
        leftBars?.addItem(customItem_title)
        val inflate = LayoutInflater.from(context).inflate(R.layout.bar_custom_search, null)
        // The !! throws if the inflated layout has no iv_search view.
        val ivSearch = inflate.findViewById<ImageView>(R.id.iv_search)!!
        ivSearch.setPadding(
            ResUtil.getRDimensionPixelSize(R.dimen.x12),
            0,
            ResUtil.getRDimensionPixelSize(R.dimen.x15),
            0
        )
        ivSearch.setImageResource(R.mipmap.search)
        // The whole inflated layout, not just the icon, becomes bar item 2 on the right.
        val bar: BarItem = ViewItem(2, inflate)
        bar.setAlign(TitleBar.Region2.RIGHT)
        leftBars?.addItem(bar)
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onBarMenuSelected(barItem: BarItem?) {
        super.onBarMenuSelected(barItem)
        // With a null barItem, the safe call yields null, which is not equal to 2, so nothing
        // opens.
        if (barItem?.getItemId() == 2) {
            FundSearchAct.launch(act)
            AnalysisUtil.addEventRecord(EventId.getInstance().Fund_Home_ClickSearchBox, getPageId(), null)
        }
    }


    private fun requestHomeData() {
        // Both outcomes end the refresh, passing 1 on error and 0 on success, and both then
        // request the banner, so the banner reloads after every home load.
        viewModel.loadHomeData(object : RequestObserver<Any>() {
            override fun onError(e: Throwable) {
                super.onError(e)
                binding.refreshLayout.finishRefresh(1) //失败
                requestBanner()
            }

            override fun onNext(t: Any) {
                binding.refreshLayout.finishRefresh(0) //成功
                requestBanner()


            }
        })
    }

    private fun showBanner() {
        // The capacity of 10 is only the starting size; the list grows to hold all banners.
        val images = ArrayList<String>(10)
        for (adsItem in viewModel.bannerList) {
            images.add(adsItem.imageUrl)
        }
        // Images are added in bannerList order, so a click position from the banner indexes the
        // same entry in onBannerClick.
        binding.banner.update(images)
    }

    /**
     * Returns one source key per banner in list order, built with false, unlike the click path.
     */
    override fun getUploadData(): MutableList<String> {
        val urls = mutableListOf<String>()
        for (bean in viewModel.bannerList) {
            val id = bean.id
            val adId = AdSourceTracker.buildSourceKey(false, "jjzbgg", id)
            urls.add(adId)
        }
        return urls
    }


    /**
     * 刷新数据
     */
    private fun refreshData() {
        // This is reached from pull-to-refresh, from DataRefreshEvent and from every onResume.
        requestHomeData()
    }

    var disposable: Disposable? = null

    private fun subscribeEvents() {
        // Any earlier subscription is disposed first so that repeated resumes do not stack
        // observers.
        disposeSubscription()
        RxBus.get().toObservable(DataRefreshEvent::class.java).
        subscribe(object : EventObserver<DataRefreshEvent>() {
            override fun onEvent(event: DataRefreshEvent?) {
                refreshData()

            }

            // Keeps the handle so that disposeSubscription can end this subscription on pause.
            override fun onSubscribe(d: Disposable) {
                disposable = d
            }
        })

    }

    private fun disposeSubscription() {
        // Disposes the handle only if it is still live, and clears the field in every case.
        if (disposable != null && !disposable!!.isDisposed) {
            disposable!!.dispose()
        }
        disposable = null
    }

    private fun requestBanner() {
        // Redraws the banner images when the view model signals that the load is done.
        viewModel.loadBanner {
            showBanner()
        }
    }

    override fun onPageStay(duration: Long) {
        super.onPageStay(duration)
        // Records how long the page stayed visible under this page id.
        AnalysisUtil.addPageRecord(duration, getPageId(), null)
    }


    override fun onPause() {
        super.onPause()
        // This pairs with subscribeEvents in onResume, so the data-refresh observer lives only
        // while the page is resumed.
        disposeSubscription()
    }

    override fun onResume() {
        super.onResume()
        // Ads are fetched only while AdManager reports that they are not loaded.
        if (!AdManager.loaded) {
            AdManager.fetchAds()
        }
        // The banner is requested here and again when refreshData's home load completes.
        requestBanner()
        refreshData()
        subscribeEvents()
        // Reads the fund_live_broadcast config into the observable field; a LiveBroadcastEvent
        // reads it again.
        viewModel.liveBroadcast.set(ConfigManager.getInstance().getConfig("fund_live_broadcast")) //小喇叭配置

        //轮播图刷新事件
        RxBus.get().toObservable(BannerRefreshEvent::class.java)
            .compose(this.bindUntilEvent(FragmentEvent.PAUSE))
            .subscribe(object : EventObserver<BannerRefreshEvent>() {
                override fun onEvent(bannerRefreshEvent: BannerRefreshEvent?) {
                    requestBanner()

                }
            })
        // Like the banner subscription, this one ends at PAUSE through bindUntilEvent and is
        // recreated on each resume.
        RxBus.get().toObservable(LiveBroadcastEvent::class.java).compose(bindUntilEvent(FragmentEvent.PAUSE)).subscribe(object : EventObserver<LiveBroadcastEvent>() {
            override fun onEvent(liveBroadcastEvent: LiveBroadcastEvent?) {
                viewModel.liveBroadcast.set(ConfigManager.getInstance().getConfig("fund_live_broadcast"))
            }
        })

    }
}
