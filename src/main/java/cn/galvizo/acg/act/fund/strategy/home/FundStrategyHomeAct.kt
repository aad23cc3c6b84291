/*
 * Shows the strategy pool screen, a pull-to-refresh list of strategies with their funds, backed by
 * FundStrategyHomeViewModel, which holds the adapter, the empty-view model and the year and month
 * trend maps. initView binds the layout, sets up the list and registers listeners. Every onResume
 * and every pull-down calls requestData, which on success sets the binding's view model again and
 * refreshes the list. Picking a strategy tag calls loadStrategy, which decides between a full
 * refresh and fetching only the funds the view model lacks. Clicks open fund detail, strategy
 * detail or global search, and each logs an analysis event under this page's id.
 */
package cn.galvizo.acg.act.fund.strategy.home

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import cn.galvizo.acg.act.fund.strategy.detail.FundStrategyDetailHomeAct
import cn.galvizo.acg.act.globalsearch.GlobalSearchAct
import cn.galvizo.acg.act.market.financial.FinancialFundDetailAct
import cn.galvizo.acg.data.protocol.analysis.EventId
import cn.galvizo.acg.data.protocol.analysis.PageId
import cn.galvizo.acg.data.protocol.webapi.fund.FundListItem
import cn.galvizo.acg.data.protocol.webapi.fund.FundStrategyModel
import cn.galvizo.acg.uibase.BaseViewModel
import cn.galvizo.acg.uibase.BindingActivityImpl
import cn.galvizo.acg.util.AnalysisUtil
import cn.galvizo.acg.util.Util
import cn.galvizo.acg.widget.InfoNewsPtrHeaderView
import cn.galvizo.emstock.R
import cn.galvizo.emstock.databinding.ActFundStrategyHomeBinding
import cn.galvizo.emstock.databinding.EmptyViewSimpleBinding
import cn.galvizo.emstock.databinding.ViewSearchBinding
import cn.galvizo.sky.libs.bar.Bar
import cn.galvizo.sky.libs.bar.BarMenu
import cn.galvizo.sky.libs.bar.TitleBar
import cn.galvizo.sky.libs.bar.BarItem
import cn.galvizo.sky.libs.bar.TextItem
import cn.galvizo.sky.libs.bar.ViewItem
import com.jingchen.pulltorefresh.PullToRefreshLayout
import cn.galvizo.acg.helper.rx.RequestObserver

class FundStrategyHomeAct : BindingActivityImpl() {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, FundStrategyHomeAct::class.java))
        }
    }

    /**
     * Assigned in initView. initViews, bindListeners and both request callbacks read it, so it
     * must be set before any of them runs.
     */
    private lateinit var binding: ActFundStrategyHomeBinding

    private val viewModel = FundStrategyHomeViewModel()

    /**
     * Lazy, so the empty view is inflated on first use in initViews, once the activity context is
     * available.
     */
    private val emptyViewBinding: EmptyViewSimpleBinding by lazy {
        EmptyViewSimpleBinding.inflate(LayoutInflater.from(act))
    }

    private fun initViews() {
        binding.coordinatorLayout.setRecyclerView(binding.recyclerView)
        binding.refreshLayout.setPullDownEnable(true)
        binding.refreshLayout.setCustomHeaderView(InfoNewsPtrHeaderView(act))

        binding.recyclerView.layoutManager = LinearLayoutManager(act)
        emptyViewBinding.emptyViewModel = viewModel.emptyViewModel
        // The adapter shows this view, driven by emptyViewModel, whenever it holds no strategies.
        viewModel.adapter.setEmptyView(emptyViewBinding.root)
        viewModel.adapter.bindToRecyclerView(binding.recyclerView)
    }


    private fun requestData() {
        viewModel.fetchData(object : RequestObserver<Any>() {
            override fun onError(e: Throwable) {
                super.onError(e)
                // Ends the pull header with 1 on error; the success path below passes 0.
                binding.refreshLayout.finishRefresh(1)
            }

            override fun onNext(t: Any) {
                binding.refreshLayout.finishRefresh(0)
                // set again: the binding reads the tags only from a new view model
                binding.viewModel = viewModel
                refreshList()
            }
        })
    }

    private fun bindListeners() {
        binding.refreshLayout.setOnPullListener(object : PullToRefreshLayout.OnPullListener {
            override fun onRefresh(pullToRefreshLayout: PullToRefreshLayout) {
                requestData()
            }
        })

        // The lambda gets the id of the tag the user picked, loads that strategy, and records the
        // same id in the event.
        binding.setPageStatus { id ->
            loadStrategy(id)
            AnalysisUtil.addEventRecord(EventId.getInstance().Fund_StrategyHome_ChangeStrategyTag,
                    getPageId(),
                    AnalysisUtil.getJsonString("id", id))

        }

        viewModel.adapter.listener = object : FundStrategyHomeAdapter.FundStrategyClickListener {
            override fun onFundClick(item: FundStrategyModel, fund: FundListItem, list: List<FundListItem>) {
                FinancialFundDetailAct.start(act, list, fund)
                AnalysisUtil.addEventRecord(
                        EventId.getInstance().Fund_StrategyHome_ClickFund,
                        getPageId(),
                        AnalysisUtil.getJsonString("strategyId", item.id, "fundId", fund.fundId)
                )


            }

            override fun onDetailClick(item: FundStrategyModel, position: Int) {
                // Passes the adapter's whole strategy list and the clicked index, so the detail
                // screen opens at that strategy.
                FundStrategyDetailHomeAct.start(act, viewModel.adapter.data, position)
                AnalysisUtil.addEventRecord(
                        EventId.getInstance().Fund_StrategyHome_ClickDetail,
                        getPageId(),
                        AnalysisUtil.getJsonString("id", item.id))
            }
        }
    }

    /**
     * The key is taken before the fetch and compared after it. If the trend maps now hold
     * different goods, the whole list is refreshed. Otherwise only missing funds are fetched, as
     * (fundId, isYear) pairs; for example, a year strategy with funds 5 and 7, where only 5 is
     * known, yields [(7, true)].
     */
    fun loadStrategy(idDate: Int) {
        val key = buildTrendKey()
        viewModel.fetchStrategy(idDate, object : RequestObserver<Any>() {
            override fun onError(e: Throwable) {
                super.onError(e)
                binding.refreshLayout.finishRefresh(1)
            }

            override fun onNext(t: Any) {
                binding.refreshLayout.finishRefresh(0)
                // 趋势数据已变化则整体刷新，否则只补拉缺失的基金
                if (key != buildTrendKey()) {
                    refreshList()
                    return
                }

                // mapNotNull drops strategies for which getFundItems returns null. Each remaining
                // fund is tagged with whether its strategy is a year strategy, because hasFund and
                // updateSelectedFunds look funds up per kind.
                val fetchList = viewModel.adapter.data
                        .mapNotNull { strategy ->
                            val isYearStrategy = FundStrategyHomeViewModel.isYearStrategy(strategy.id)
                            viewModel.getFundItems(strategy)?.map {
                                Pair(isYearStrategy, it)
                            }
                        }
                        .flatten()
                        .filter {
                            !viewModel.hasFund(it.second.fundId.toInt(), it.first)
                        }
                        .map { it.second.fundId.toInt() to it.first }
                // Skips the request when every fund is already held.
                if (Util.isNotEmpty(fetchList)) viewModel.updateSelectedFunds(fetchList)

            }
        })
    }

    /**
     * Joins the goodsIds of the year map values, then "|", then those of the month map, with the
     * default ", " separator. Year goods 11 and 12 and month goods 21 give "11, 12|21". An empty
     * field adds an empty string, so a map whose fields are still empty still produces commas.
     */
    private fun buildTrendKey(): String {
        return viewModel.fundYearTrendMap.values.joinToString(transform = { it.get()?.goodsId?.toString() ?: "" }) +
                "|" +
                viewModel.fundMonthTrendMap.values.joinToString(transform = { it.get()?.goodsId?.toString() ?: "" })
    }


    fun refreshList() {
        viewModel.refreshList()
    }

    override fun initView() {
        super.initView()

        binding = bindContentView(R.layout.act_fund_strategy_home) as ActFundStrategyHomeBinding
        setTitleBarId(2131298648)

        initViews()

        bindListeners()
    }

    /**
     * The item ids 0, 1 and 2 are the ones onMenuItemSelected switches on. The centre title (1)
     * has no branch, so tapping it does nothing.
     */
    override fun onConfigTitleBar(titleBar: Bar?, menu: BarMenu): Boolean {
        val view = LayoutInflater.from(this).inflate(R.layout.tb_left_triangle, null)
        val leftItem = ViewItem(0, view).apply {
            setAlign(TitleBar.Region2.LEFT)
        }
        menu.addItem(leftItem)

        val centerItem = TextItem(1, "策略池").apply {
            setAlign(TitleBar.Region2.CENTER)
        }
        menu.addItem(centerItem)

        val rightBinding: ViewSearchBinding = ViewSearchBinding.inflate(LayoutInflater.from(act)).apply {
            imageView.run {
                setImageResource(2131231897)
            }
        }

        val rightItem = ViewItem(2, rightBinding.root).apply {
            setAlign(TitleBar.Region2.RIGHT)
        }
        menu.addItem(rightItem)
        return true
    }


    override fun onMenuItemSelected(item: BarItem?) {
        // A null item matches no branch and is ignored.
        when (item?.getId()) {
            0 -> {
                goBack()
            }

            2 -> {
                GlobalSearchAct.start(act)
                AnalysisUtil.addEventRecord(EventId.getInstance().Fund_Home_ClickSearchBox, getPageId(), null)
            }
        }
    }

    override fun onPageStay(startTime: Long) {
        super.onPageStay(startTime)
        // 添加页面统计
        AnalysisUtil.addPageRecord(startTime, getPageId(), getPageExtra())
    }


    override fun onInitViews() {
        binding.viewModel = viewModel
    }

    override fun onInitData() {
    }

    /**
     * Reloads every time the page returns to the foreground, for example after coming back from a
     * detail screen.
     */
    override fun onResume() {
        super.onResume()
        requestData()
    }

    fun getPageId(): String {
        return PageId.getInstance().Fund_Strategy_Home
    }

    fun getPageExtra(): String? {
        return null
    }

    /**
     * The view model is the only lifecycle helper handed to the base activity.
     */
    override fun getLifecycleHelpers(): MutableList<BaseViewModel> {
        return mutableListOf(viewModel)
    }
}
