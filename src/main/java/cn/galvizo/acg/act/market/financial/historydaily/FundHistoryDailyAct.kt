/*
 * Shows a scrolling daily history for one fund, with arrows in the title bar that step through the
 * fund list passed to launch. The view model is built from the intent extras and holds the fund
 * list, the current index, the selected fund, the list adapter and the loading flag.
 * Pull-to-refresh, load-more, onResume and fund switching all call loadData, and its observer only
 * has to close the refresh header. initView must run first, because almost every other method
 * reads the lateinit viewModel and binding.
 */
package cn.galvizo.acg.act.market.financial.historydaily

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import cn.galvizo.acg.data.protocol.analysis.PageId
import cn.galvizo.acg.data.protocol.webapi.fund.FundItemSimple
import cn.galvizo.acg.share.SimpleObserver
import cn.galvizo.acg.share.m.isEmptyValue
import cn.galvizo.acg.share.setSingleClickListener
import cn.galvizo.acg.uibase.BindingActivityImpl
import cn.galvizo.acg.util.AnalysisUtil
import cn.galvizo.acg.widget.InfoNewsPtrHeaderView
import cn.galvizo.acg.widget.pinnedheader.PinnedLoadMoreView
import cn.galvizo.emstock.R
import cn.galvizo.emstock.databinding.ActFundHistoryDailyBinding
import cn.galvizo.emstock.databinding.EmptyViewSimpleBinding
import cn.galvizo.emstock.databinding.ViewFinancialFundTitleBinding
import cn.galvizo.sky.libs.bar.Bar
import cn.galvizo.sky.libs.bar.BarItem
import cn.galvizo.sky.libs.bar.BarMenu
import cn.galvizo.sky.libs.bar.TitleBar
import cn.galvizo.sky.libs.bar.ViewItem
import com.jingchen.pulltorefresh.PullToRefreshLayout
import kotlin.math.abs

class FundHistoryDailyAct : BindingActivityImpl() {
    /**
     * Inflated on first use; it is shared with the adapter as its empty view and shows the view
     * model's loading flag.
     */
    private val emptyViewBinding by lazy { EmptyViewSimpleBinding.inflate(LayoutInflater.from(this)) }
    /**
     * Centre title view, which also holds the previous and next icons wired in initListeners.
     */
    private val titleCenterBinding by lazy { ViewFinancialFundTitleBinding.inflate(LayoutInflater.from(this)) }
    private lateinit var viewModel: FundHistoryDailyViewModel
    private lateinit var binding: ActFundHistoryDailyBinding

    override fun initView() {
        super.initView()
        binding = bindContentView(R.layout.act_fund_history_daily)
        // Created before the recycler and listener setup, which both use the adapter it owns.
        viewModel = FundHistoryDailyViewModel(intent.extras)
        setTitleBarId(R.id.title_bar)
        initRecyclerView()
        initListeners()
    }

    override fun onInitViews() {
    }

    override fun onInitData() {
    }

    /**
     * Reads the lateinit viewModel, so it may only be called after initView has assigned it.
     */
    override fun getLifecycleHelpers() = listOf(viewModel)

    /**
     * The back item gets id 0, which onMenuItemSelected maps to finish. The title is highlighted
     * only when there is more than one fund to step through.
     */
    override fun onConfigTitleBar(bar: Bar?, menu: BarMenu): Boolean {
        val view = LayoutInflater.from(this).inflate(R.layout.img_back_write, null)
        menu.add(ViewItem(0, view).apply { tag = TitleBar.Region2.LEFT })
        menu.add(ViewItem(1, titleCenterBinding.root).apply { tag = TitleBar.Region2.CENTER })
        titleCenterBinding.highlighted = viewModel.fundList.size > 1
        bindFundTitle(viewModel.selectedFund.get())
        return true
    }

    override fun onMenuItemSelected(menuitem: BarItem) {
        when (menuitem.resourceId) {
            0 -> {
                finish()
            }
            else -> {
            }
        }
    }

    private fun getPageName(): String = PageId.getInstance().Fund_HistoryDaily

    override fun onPageStay(enterTimeStamp: Long) {
        super.onPageStay(enterTimeStamp)
        AnalysisUtil.addPageRecord(enterTimeStamp, getPageName(), null)
    }

    override fun onResume() {
        super.onResume()
        // Loads only when the adapter is empty, so coming back to this screen keeps the rows
        // already loaded instead of fetching them again.
        if (viewModel.adapter.data.isEmptyValue()) {
            loadData(false)
        }
    }

    /**
     * Time of the last accepted switch, used to debounce the arrow taps.
     */
    private var lastSwitchTime = 0L

    private fun switchFund(next: Boolean) {
        // A tap within 300 ms of the last accepted switch is ignored; with an accepted tap at
        // 1000, one at 1200 is dropped and one at 1350 is accepted, because only accepted taps
        // update the time.
        if (abs(System.currentTimeMillis() - lastSwitchTime) < 300) {
            return
        }
        lastSwitchTime = System.currentTimeMillis()

        // Wraps around at both ends: with 3 funds, next from index 2 goes to 0 and previous from
        // index 0 goes to 2.
        viewModel.index = if (next) viewModel.index + 1 else viewModel.index - 1
        if (viewModel.index > viewModel.fundList.size - 1) {
            viewModel.index = 0
        }
        if (viewModel.index < 0) {
            viewModel.index = viewModel.fundList.size - 1
        }
        viewModel.selectedFund.set(viewModel.fundList[viewModel.index])
        bindFundTitle(viewModel.selectedFund.get())

        // clean list
        viewModel.adapter.data.clear()
        viewModel.adapter.notifyDataSetChanged()
        loadData(false)
    }

    private fun initRecyclerView() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@FundHistoryDailyAct)
            emptyViewBinding.loading = viewModel.loading
            viewModel.adapter.emptyView = emptyViewBinding.root
            // Paging comes from the adapter's load-more, whose listener in initListeners calls
            // loadData(true).
            viewModel.adapter.setEnableLoadMore(true)
            viewModel.adapter.setLoadMoreView(PinnedLoadMoreView())
            viewModel.adapter.bindToRecyclerView(this)
        }

        binding.pullToRefreshLayout.run {
            setPullDownEnable(true)
            // Pull-up is off because paging goes through the adapter instead, which is why
            // onLoadMore below does nothing.
            setPullUpEnable(false)
            setCustomHeaderView(InfoNewsPtrHeaderView(this@FundHistoryDailyAct))
        }
    }

    private fun initListeners() {
        binding.pullToRefreshLayout.setOnPullListener(object : PullToRefreshLayout.OnPullListener {
            override fun onRefresh(pullToRefreshLayout: PullToRefreshLayout?) {
                loadData(false)
            }

            override fun onLoadMore(pullToRefreshLayout: PullToRefreshLayout?) {
            }
        })
        viewModel.adapter.setOnLoadMoreListener({
            loadData(true)
        }, binding.recyclerView)
        // The previous icon steps back and the main icon steps forward, both through the debounced
        // switchFund.
        titleCenterBinding.prevIcon.setSingleClickListener {
            switchFund(false)
        }
        titleCenterBinding.icon.setSingleClickListener {
            switchFund(true)
        }
    }

    /**
     * isLoadMore tells the view model whether to append a page or start over; the header closes
     * with 0 once data arrives and with 1 after an error.
     */
    private fun loadData(isLoadMore: Boolean) {
        viewModel.requestNavYieldList(isLoadMore, object : SimpleObserver<Any>() {
            override fun onNext(any: Any) {
                binding.pullToRefreshLayout.finishRefresh(0)
            }

            override fun onError(throwable: Throwable) {
                super.onError(throwable)
                binding.pullToRefreshLayout.finishRefresh(1)
            }
        })
    }

    private fun bindFundTitle(fund: FundItemSimple?) {
        // A null fund leaves the title as it was.
        fund ?: return
        titleCenterBinding.title = fund.fundCode
        titleCenterBinding.value = fund.fundAbbr
        titleCenterBinding.executePendingBindings()
    }

    companion object {
        @JvmStatic
        fun launch(context: Context, fundList: ArrayList<FundItemSimple>, index: Int) {
            val intent = Intent(context, FundHistoryDailyAct::class.java)
            intent.putExtra("index", index)
            intent.putParcelableArrayListExtra("fundlist", fundList)
            context.startActivity(intent)
        }
    }
}
