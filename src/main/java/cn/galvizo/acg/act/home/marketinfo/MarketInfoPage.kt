package cn.galvizo.acg.act.home.marketinfo

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.dialog.DialogHelper

import cn.galvizo.acg.act.godeye_look.FengkouFullviewAct
import cn.galvizo.acg.act.godeye_look.FengkouStrongBKAct
import cn.galvizo.acg.act.home.HomePage
import cn.galvizo.acg.act.home.megatrends.MegatrendFundamentals
import cn.galvizo.acg.act.home.megatrends.MegatrendJudge
import cn.galvizo.acg.data.DataModule
import cn.galvizo.acg.data.RequestUrl
import cn.galvizo.acg.data.config.DynamicConfig
import cn.galvizo.acg.data.protocol.analysis.EventId
import cn.galvizo.acg.data.protocol.analysis.PageId
import cn.galvizo.acg.helper.access.AccessManager
import cn.galvizo.acg.helper.ad.AdSourceTracker
import cn.galvizo.acg.helper.router.AppRouter
import cn.galvizo.acg.helper.rxbus.AccessRefreshEvent
import cn.galvizo.acg.helper.rxbus.RxBus
import cn.galvizo.acg.share.ActionObserver
import cn.galvizo.acg.share.SimpleObserver
import cn.galvizo.acg.share.m.isEmptyValue
import cn.galvizo.acg.share.setSingleClickListener
import cn.galvizo.acg.share.model.Goods
import cn.galvizo.acg.share.model.UserManager
import cn.galvizo.acg.uibase.BaseViewModel
import cn.galvizo.acg.uibase.BindingPageImpl
import cn.galvizo.acg.util.AnalysisUtil
import cn.galvizo.acg.util.DateUtils
import cn.galvizo.acg.util.ResUtil
import cn.galvizo.acg.util.Util
import cn.galvizo.acg.widget.InfoNewsPtrHeaderView
import cn.galvizo.emstock.R
import cn.galvizo.emstock.databinding.PageMarketInfoBinding
import cn.galvizo.sky.libs.device.HashUtils
import cn.galvizo.sky.libs.http.ApiResult

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.jingchen.pulltorefresh.PullToRefreshLayout
import com.jingchen.pulltorefresh.PullInterceptor
import com.trello.rxlifecycle3.android.FragmentEvent

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

class MarketInfoPage : BindingPageImpl() {

    private val viewModel = MarketInfoViewModel()

    private lateinit var binding: PageMarketInfoBinding

    private var pullInterceptor: PullInterceptor? = null

    private fun observeRequestResult() {
        viewModel.loadHomeData(object : Observer<ApiResult> {
            override fun onSubscribe(d: Disposable) {}

            override fun onNext(requestRet: ApiResult) {
                // Pull-down stays disabled from initPullLayout until the first load answers,
                // success or error, so a refresh cannot start before the page has data.
                binding.pullToRefreshLayout.setPullDownEnable(true)
                // The arrow depends on the fengkou list size, which the load may have changed.
                updateArrowVisibility()
                refreshGoods(false)
            }

            // On failure the goods and sub-views are still refreshed so the page is not left with
            // stale prices.
            override fun onError(e: Throwable) {
                binding.pullToRefreshLayout.setPullDownEnable(true)
                refreshGoods(false)
            }

            override fun onComplete() {}
        })
    }

    fun setPullInterceptor(pullInteceptor: PullInterceptor): MarketInfoPage {
        pullInterceptor = pullInteceptor
        return this@MarketInfoPage
    }

    fun initAdapter() {
        binding.recyclerView.layoutManager =
            LinearLayoutManager(getHostActivity(), LinearLayoutManager.HORIZONTAL, false)
        viewModel.adAdapter.apply {
            bindToRecyclerView(binding.recyclerView)
        }
    }

    private fun initFuncButtons() {
        // Buttons without data or with an empty URL do nothing and record no event.
        val funcBtnClickListener = HomePage.FuncBtnCallback { data ->
            if (data != null && Util.isNotEmpty(data.url)) {
                AppRouter.openRoute(getHostActivity(), data.url, getPageId())
                AnalysisUtil.addEventRecord(
                    EventId.getInstance().EMHome_HomePage_ClickBottomBtn,
                    PageId.getInstance().EMHome_HomePage,
                    AnalysisUtil.getJsonString("id", data.id, "name", data.name, "url", data.url)
                )
            }
        }
        binding.footerHomePage.setFuncBtnList(viewModel.funcButtons)
        binding.footerHomePage.funcBtn1.setPresenter(funcBtnClickListener)
        binding.footerHomePage.funcBtn2.setPresenter(funcBtnClickListener)
        binding.footerHomePage.funcBtn3.setPresenter(funcBtnClickListener)
        binding.footerHomePage.funcBtn4.setPresenter(funcBtnClickListener)
    }

    fun initPullLayout() {
        binding.pullToRefreshLayout.setCustomHeaderView(InfoNewsPtrHeaderView(getHostActivity()))
        binding.pullToRefreshLayout.setPullUpEnable(false)
        binding.pullToRefreshLayout.setPullDownEnable(false)
    }

    private fun initFengkouList() {
        binding.eye.rvFengkou.layoutManager =
            LinearLayoutManager(getHostActivity(), LinearLayoutManager.HORIZONTAL, false)

        binding.eye.rvFengkou.addOnItemTouchListener(object :
            OnItemChildClickListener() {
            override fun onSimpleItemChildClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View,
                position: Int
            ) {
                if (view.id == R.id.tv_zhuli_summary) {
                    AnalysisUtil.addEventRecord(
                        EventId.getInstance().EMHome_HomePage_ClickFengkou,
                        getPageId(),
                        AnalysisUtil.getJsonString(
                            "url",
                            viewModel.fengKouAdapter.getItem(position)!!.url
                        )
                    )
                    
                    // Login is checked before the permission check, so a logged-out user gets a
                    // toast and never reaches the permission route.
                    if (!UserManager.getInstance().hasLoginType()) {
                        DialogHelper.showToastResource(R.string.toast_do_not_login)
                        return
                    }
                    // Without the fengkou permission the user is routed to the fengkou home URL
                    // instead of the item's own URL.
                    if (!AccessManager.getInstance()
                            .hasPermission("tianyan:fengkou")
                    ) {
                        AppRouter.openRoute(
                            getHostActivity(),
                            RequestUrl.HOME_PAGE_FENGKOU,
                            getPageId()
                        )
                        return
                    }
                    
                    AppRouter.openRoute(
                        getHostActivity(),
                        viewModel.fengKouAdapter.getItem(position)!!.url,
                        getPageId()
                    )
                }
            }
        })

        binding.eye.rvFengkou.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The visible range is only settled once scrolling stops, so the indicator is
                    // recomputed on idle rather than on every scroll step.
                    updateArrowVisibility()
                }
            }
        })
    }

    // Shows the "more" indicator while the fengkou list still has items beyond the right edge
    private fun updateArrowVisibility() {
        val layoutManager =
            binding.eye.rvFengkou.layoutManager as LinearLayoutManager
        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
        val totalItemCount = layoutManager.itemCount
        // A position of -1 means no child is laid out yet, so the overflow is estimated from the
        // list size and item widths instead of from visible positions.
        if (lastVisibleItem == -1) {
            val recyclerContentWidth =
                DataModule.SCREEN_WIDTH - ResUtil.getRDimensionPixelSize(R.dimen.dp20) * 2
            val fengKouListWidth =
                ResUtil.getRDimensionPixelSize(2131167320) * 2 + ResUtil.getRDimensionPixelSize(2131166678)
            // Overflow is the total width of all items minus the usable width (screen width less
            // 20dp padding on each side); the indicator shows only when the overflow is wider than
            // one unit of the first dimension.
            val overflowWidth =
                viewModel.fengKouList.size * fengKouListWidth - recyclerContentWidth
            if (overflowWidth > ResUtil.getRDimensionPixelSize(2131167320))
                binding.eye.moreIndicator.visibility = View.VISIBLE
            else
                binding.eye.moreIndicator.visibility = View.GONE
        } else {
            // Once laid out, the indicator hides only when the last item is visible; an empty list
            // yields itemCount 0, so lastVisibleItem is -1 and the estimate branch runs instead.
            if (lastVisibleItem == totalItemCount - 1) {
                binding.eye.moreIndicator.visibility = View.GONE
            } else {
                binding.eye.moreIndicator.visibility = View.VISIBLE
            }
        }
    }

    private fun updateTrendTabs() {
        val hasDashi = AccessManager.getInstance().hasPermission("dspd")
        val hasJibenmiandashi =
            AccessManager.getInstance().hasPermission("jbmds")
        // Exactly one of the three trend areas is visible: both entries, a single entry titled for
        // the one granted permission, or the no-permission hint.
        if (hasDashi && hasJibenmiandashi) {
            binding.trendJudgement.bothTrendEntry.visibility = View.VISIBLE
            binding.trendJudgement.noTrendHint.visibility = View.GONE
            binding.trendJudgement.singleTrendEntry.visibility = View.GONE
        } else if (hasDashi) {
            binding.trendJudgement.tvSingleTrendTitle.text = "大势判断"
            binding.trendJudgement.tvSingleTrendTag.text = "情绪"
            binding.trendJudgement.bothTrendEntry.visibility = View.GONE
            binding.trendJudgement.noTrendHint.visibility = View.GONE
            binding.trendJudgement.singleTrendEntry.visibility = View.VISIBLE
        } else if (hasJibenmiandashi) {
            binding.trendJudgement.tvSingleTrendTitle.text = "基本面大势"
            binding.trendJudgement.tvSingleTrendTag.text = "仓位"
            binding.trendJudgement.bothTrendEntry.visibility = View.GONE
            binding.trendJudgement.noTrendHint.visibility = View.GONE
            binding.trendJudgement.singleTrendEntry.visibility = View.VISIBLE
        } else {
            binding.trendJudgement.bothTrendEntry.visibility = View.GONE
            binding.trendJudgement.noTrendHint.visibility = View.VISIBLE
            binding.trendJudgement.singleTrendEntry.visibility = View.GONE
        }
        // Forces bindings that read marketAnalyze to re-evaluate after the visibility change.
        viewModel.marketAnalyze.notifyChange()
    }

    fun bindListeners() {
        binding.pullableNestedScrollView.setPullInterceptor(object : PullInterceptor {
            // With no external interceptor set the nested scroll view always allows pulling.
            override fun allowPull(): Boolean =
                pullInterceptor?.allowPull() ?: true
        })
        binding.pullToRefreshLayout.setOnPullListener(object : PullToRefreshLayout.OnPullListener {
            override fun onRefresh(layout: PullToRefreshLayout?) {
                observeRequestResult()
                // The refresh header is closed after a fixed 500 ms, independent of when the
                // request finishes; B(0) is called on the main thread.
                Observable.timer(500, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : SimpleObserver<Long>() {
                        override fun onNext(aLong: Long) {
                            binding.pullToRefreshLayout.finishRefresh(0)
                        }
                    })
            }

            override fun onLoadMore(layout: PullToRefreshLayout?) {}
        })

        binding.trendJudgement.llDashiInfo.setSingleClickListener {

            if (viewModel.firstInformation.get() != null) {
                AppRouter.openRoute(
                    getHostActivity(),
                    viewModel.firstInformation.get()!!.url,
                    getPageId()
                )
                AnalysisUtil.addEventRecord(
                    EventId.getInstance().EMHome_HomePage_ClickSingleNews,
                    getPageId(),
                    AnalysisUtil.getJsonString(
                        "type",
                        "大势判断",
                        "url",
                        viewModel.firstInformation.get()!!.url
                    )
                )
            }


        }

        binding.eye.rlStrong.setSingleClickListener {
            FengkouStrongBKAct.start(getHostActivity())
            AnalysisUtil.addEventRecord(
                EventId.getInstance().EMHome_HomePage_ClickFengkouBK,
                getPageId(),
                null
            )
        }

        binding.eye.rlPanorama.setSingleClickListener {
            FengkouFullviewAct.start(getHostActivity())
            AnalysisUtil.addEventRecord(
                EventId.getInstance().EMHome_HomePage_ClickFengkouFull,
                getPageId(),
                null
            )
        }

        binding.trendJudgement.megatrendJudgeEntry.setOnClickListener {
            MegatrendJudge.start(getHostActivity())
            AnalysisUtil.addEventRecord(
                EventId.getInstance().EMHome_HomePage_ClickMegatrendJudge,
                PageId.getInstance().EMHome_HomePage,
                null
            )
        }

        binding.trendJudgement.megatrendFundamentalsEntry.setOnClickListener {
            MegatrendFundamentals.start(getHostActivity())
            AnalysisUtil.addEventRecord(
                EventId.getInstance().EMHome_HomePage_ClickMegatrendFundamental,
                PageId.getInstance().EMHome_HomePage,
                null
            )
        }

        binding.trendJudgement.singleTrendEntry.setOnClickListener {
            // The single entry is shown only when exactly one permission is held, so checking
            // "dspd" is enough to pick the target.
            if (AccessManager.getInstance().hasPermission("dspd")) {
                MegatrendJudge.start(getHostActivity())
                AnalysisUtil.addEventRecord(
                    EventId.getInstance().EMHome_HomePage_ClickMegatrendJudge,
                    PageId.getInstance().EMHome_HomePage,
                    null
                )
            } else {
                MegatrendFundamentals.start(getHostActivity())
                AnalysisUtil.addEventRecord(
                    EventId.getInstance().EMHome_HomePage_ClickMegatrendFundamental,
                    PageId.getInstance().EMHome_HomePage,
                    null
                )
            }
        }




        // adAdapter 点击事件
        viewModel.adAdapter.setOnItemClickListener { _, _, position ->
            val info = viewModel.adAdapter.data[position]
            // The same source key is used for the jump URL and the upload, so the click can be
            // matched to the tracked path.
            val sourceKey = AdSourceTracker.buildSourceKey(
                true,
                "sypmgg",
                info.id
            )
            val jumpUrl = AdSourceTracker.appendSourcePath(
                sourceKey,
                viewModel.adAdapter.data[position].linkUrl
            )
            AppRouter.openRoute(getHostActivity(), jumpUrl, getPageId())
            AdSourceTracker.uploadSourcePath(
                sourceKey,
                DateUtils.getTimestampFixed()
            )
        }
    }


    fun observeAccessRefresh() {
        // The subscription ends on PAUSE and is recreated in onShow, so permission changes are
        // only applied while the page is visible.
        RxBus.getInstance()
            .observe(AccessRefreshEvent::class.java)
            .compose(bindUntilEvent(FragmentEvent.PAUSE))
            .subscribe(object : ActionObserver<AccessRefreshEvent>() {
                override fun handleValue(accessRefreshEvent: AccessRefreshEvent) {
                    updateTrendTabs()
                }
            })
    }

    fun getPageId(): String {
        return PageId.getInstance().Main_EMHome_Panmian
    }

    override fun onPageStay(time: Long) {
        super.onPageStay(time)
        AnalysisUtil.addPageRecord(time, getPageId(), null)
    }

    fun initViews() {
        initPullLayout()
        initFengkouList()
        updateTrendTabs()
        initAdapter()
        initFuncButtons()
    }

    /**
     * isAutoRefresh is true only from the auto-refresh timer; user pulls and initial loads pass
     * false.
     */
    private fun refreshGoods(isAutoRefresh: Boolean) {
        viewModel.loadGoodsInfo(object : SimpleObserver<List<Goods>>() {
            override fun onNext(goods: List<Goods>) {
                viewModel.updateGoodsPriceText()
            }
        }, isAutoRefresh)
        binding.trendJudgement.trendView.refresh()
        binding.eye.fengkouView.refresh()
        binding.panmianLayout.refresh()
    }

    fun refreshViewModel() {
        viewModel.refreshAdList()
    }

    override fun onInitViews() {
        binding.setMarketInfo(viewModel)
    }

    override fun onInitData() {}


    override fun onCreateView() {
        super.onCreateView()
        // The binding must exist before initViews and bindListeners, which all access it.
        binding = setDataBindingView(R.layout.page_market_info) as PageMarketInfoBinding
        initViews()
        bindListeners()
    }

    override fun onAutoRefresh() {
        super.onAutoRefresh()
        refreshGoods(true)
    }

    override fun onShow() {
        super.onShow()
        // Permission flags are read before updateEyeVisibility, which depends on them.
        viewModel.powerThemeEnabled=AccessManager.getInstance().hasPermission("tianyan:qiangshibankuai");
        viewModel.hotSpotEnabled=AccessManager.getInstance().hasPermission("tianyan:fengkouquanjing");
        observeAccessRefresh()
        updateEyeVisibility()
        updateTrendTabs()
        observeRequestResult()
        refreshViewModel()
        // Avoids starting a second auto-refresh cycle when the page is shown again while one is
        // running.
        if (!isAutoRefreshing)
            startDefaultAutoRefresh()
        updateFuncButtons()
    }

    override fun applyTheme() {
        super.applyTheme()
        binding.trendJudgement.trendView.applyTheme()
        binding.eye.fengkouView.applyTheme()
    }


    private fun updateEyeVisibility() {
        val showQqianshi = viewModel.powerThemeEnabled
        val showFengkou = viewModel.hotSpotEnabled
        // With neither permission the entry and list are replaced by the empty layout; the
        // separator shows only when both entries are visible.
        if (!showQqianshi && !showFengkou) {
            binding.eye.entryLayout.visibility = View.GONE
            binding.eye.listLayout.visibility = View.GONE
            binding.eye.emptyLayout.visibility = View.VISIBLE
        } else {
            binding.eye.entryLayout.visibility = View.VISIBLE
            binding.eye.listLayout.visibility = View.VISIBLE
            binding.eye.rlStrong.visibility =
                if (showQqianshi) View.VISIBLE else View.GONE
            binding.eye.rlPanorama.visibility =
                if (showFengkou) View.VISIBLE else View.GONE
            binding.eye.entrySeparator.visibility =
                if (showQqianshi && showFengkou) View.VISIBLE else View.GONE
            binding.eye.emptyLayout.visibility = View.GONE
        }
    }

    override fun getUploadData(): MutableList<String> {
        // Each ad yields a non-click source key; an empty ad list uploads nothing.
        if (!isEmptyValue(viewModel.adList)) {
            return viewModel.adList.map {
                AdSourceTracker.buildSourceKey(
                    false,
                    "sypmgg",
                    it.id.toString()
                )
            } as MutableList<String>
        }
        return ArrayList()
    }

    override fun getLifecycleHelpers(): MutableList<BaseViewModel> {
        return mutableListOf(viewModel)
    }

    private fun updateFuncButtons() {
        val taskList = DynamicConfig.getInstance().homeFooterFuncBtn
        // An empty config leaves the existing buttons untouched.
        if (Util.isEmpty(taskList)) return
        val buffer = StringBuffer()
        // The id and the string form of each task are concatenated so any change in order or
        // content changes the hash.
        taskList.forEach { task ->
            buffer.append(task.id)
            buffer.append(task.toString())
        }
        // Only reload the footer buttons when the configured set has changed
        val hash = HashUtils.hash(buffer.toString()) ?: return
        // The previous hash is kept in the footer root's tag, so identical configs do not rebuild
        // the buttons on every onShow.
        if (hash == binding.footerHomePage.root.tag) return
        binding.footerHomePage.root.tag = hash
        viewModel.funcButtons.clear()
        viewModel.funcButtons.addAll(taskList)
    }
}
