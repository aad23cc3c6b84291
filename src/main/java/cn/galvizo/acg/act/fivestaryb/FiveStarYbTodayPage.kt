/*
 * Shows today's reports in a pull-to-refresh list. Its view model owns the adapter and the
 * empty-state model, and onPageCreate wires them to the views. Data is requested on resume while
 * the list is empty and on each pull-down, and either outcome closes the refresh header. Tapping a
 * title opens the quote screen over every listed goods. Tapping a row opens the report url. Each
 * tap logs an event.
 */
package cn.galvizo.acg.act.fivestaryb

import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager

import cn.galvizo.acg.act.quote.QuoteHomeAct
import cn.galvizo.acg.data.protocol.analysis.EventId
import cn.galvizo.acg.data.protocol.analysis.PageId
import cn.galvizo.acg.data.protocol.webapi.fivestar.FiveStarTodayYbResponse
import cn.galvizo.acg.uibase.BindingPageImpl
import cn.galvizo.acg.util.AnalysisUtil
import cn.galvizo.acg.util.Util
import cn.galvizo.acg.widget.InfoNewsPtrHeaderView
import cn.galvizo.emstock.R
import cn.galvizo.emstock.databinding.EmptyViewSimpleBinding
import cn.galvizo.emstock.databinding.PageFiveStarYbTodayBinding

import com.jingchen.pulltorefresh.PullToRefreshLayout

import cn.galvizo.acg.helper.rx.RequestObserver
import cn.galvizo.acg.uibase.BaseViewModel
import cn.galvizo.acg.widget.pinnedheader.PinnedLoadMoreView
import cn.galvizo.acg.helper.router.UrlRouter

class FiveStarYbTodayPage : BindingPageImpl() {
    private lateinit var binding: PageFiveStarYbTodayBinding

    /**
     * Owns the adapter, its rows and the empty-state model. It is also returned as this page's
     * lifecycle helper.
     */
    private val viewModel = FiveStarYbMainViewModel()

    /**
     * Inflated on first use in initRecyclerView, from the host activity.
     */
    private val emptyViewBinding: EmptyViewSimpleBinding by lazy { EmptyViewSimpleBinding.inflate(LayoutInflater.from(hostActivity)) }


    override fun onInitData() {
    }

    private fun initRecyclerView() {
        // Only pull-down is enabled. It calls requestData through the listener set in
        // setListeners.
        binding.refreshLayout.setPullUpEnable(false)
        binding.refreshLayout.setPullDownEnable(true)
        binding.refreshLayout.setCustomHeaderView(InfoNewsPtrHeaderView(hostActivity))


        binding.recyclerView.layoutManager = LinearLayoutManager(hostActivity)
        viewModel.adapter.bindToRecyclerView(binding.recyclerView)
        viewModel.adapter.setLoadMoreView(PinnedLoadMoreView())
        emptyViewBinding.setEmptyModel(viewModel.emptyModel)
        viewModel.adapter.emptyView = emptyViewBinding.root
    }


    override fun onPageCreate() {
        super.onPageCreate()
        binding = setDataBindingView(R.layout.page_five_star_yb_today) as PageFiveStarYbTodayBinding
        initRecyclerView()
        setListeners()
    }

    override fun onInitViews() {

    }


    private fun requestData() {
        // Both callbacks close the refresh header, so it closes whether the request succeeds or
        // fails. The response itself is not read here.
        viewModel.requestTodayReports(object : RequestObserver<FiveStarTodayYbResponse>(){
            override fun onNext(t: FiveStarTodayYbResponse) {
                // finish the pull-to-refresh state
                binding.refreshLayout.finishRefresh(0)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                binding.refreshLayout.finishRefresh(0)
            }
        })
    }


    private fun setListeners() {
        binding.refreshLayout.setOnPullListener(object : PullToRefreshLayout.OnPullListener {
            override fun onRefresh(pullToRefreshLayout: PullToRefreshLayout?) {
                requestData()
            }
        })

        viewModel.adapter.clickListener = FiveStarYbTodayAdapter.OnGoodsClickListener { model, goods ->
            val goodsList = viewModel.adapter.data.map {
                it.stock.localGoods
            }
            QuoteHomeAct.launchAtGoods(hostActivity, ArrayList(goodsList), goods)
            AnalysisUtil.addEventRecord(EventId.getInstance().FiveStarReport_Home_ClickGoods, getPageId(),
                    AnalysisUtil.getJsonString("id", model.reportid, "goodsId", goods.goodsId))
        }


        viewModel.adapter.setOnItemClickListener { adapter, view, position ->
            val model = viewModel.adapter.getItem(position)!!
            UrlRouter.open(hostActivity, model.url, getPageId())
            AnalysisUtil.addEventRecord(EventId.getInstance().FiveStarReport_Home_ClickHistoryListItem, getPageId(), AnalysisUtil.getJsonString("id", model.reportid, "url", model.url))
        }
    }

    override fun getLifecycleHelpers(): List<BaseViewModel> {
        return listOf(viewModel)
    }

    fun getPageId() = PageId.getInstance().FiveStarReport_Home


    override fun onResume() {
        super.onResume()
        // Loads on the first resume and again on each resume while the list is still empty. Once
        // rows exist, returning to the page keeps them until the next pull-down.
        if (Util.isEmpty(viewModel.adapter.data)) {
            requestData()
        }
    }


}
