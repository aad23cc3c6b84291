/*
 * Shows one fund strategy's detail, with a stock-pool child page that holds the filters and
 * receives the loaded data. create or readArguments fills the view model with the strategy model
 * and an optional pool id. onCreateView then inflates the layout, embeds the stock-pool page with
 * any pending pool id and wires the header's learning link. onInitData requests the detail using
 * the child's filter JSON and hands the response back to the child, and stay time is reported
 * under this page's id with the strategy id as a parameter.
 */
package cn.galvizo.acg.act.fund.strategy.detail

import android.os.Bundle
import cn.galvizo.acg.act.fund.strategy.detail.stockpool.FundStrategyStockPoolPage
import cn.galvizo.acg.data.protocol.analysis.PageId
import cn.galvizo.acg.data.protocol.webapi.fund.FundStrategyDetailResponse
import cn.galvizo.acg.data.protocol.webapi.fund.FundStrategyModel
import cn.galvizo.acg.uibase.BaseViewModel
import cn.galvizo.acg.uibase.BindingPageImpl
import cn.galvizo.acg.util.AnalysisUtil
import cn.galvizo.acg.util.Util
import cn.galvizo.emstock.R
import cn.galvizo.emstock.databinding.PageFundStrategyDetailBinding
import cn.galvizo.acg.helper.router.UrlRouter
import cn.galvizo.acg.helper.rx.RequestObserver
import cn.galvizo.acg.helper.rx.clicks
class FundStrategyDetailPage : BindingPageImpl() {

    /**
     * Shared by the binding, the stock-pool setup, the request and analytics, and returned as the
     * only lifecycle helper.
     */
    private val viewModel = FundStrategyDetailViewModel()

    private lateinit var binding: PageFundStrategyDetailBinding

    /**
     * Built on first access with the strategy id current at that moment, so the strategy must be
     * set before onCreateView.
     */
    private val stockPoolPage by lazy {
        FundStrategyStockPoolPage.newInstance(viewModel.strategyId)
    }

    protected override fun onInitViews() {
        // binding is assigned in onCreateView, so this relies on that call having run first.
        binding.viewModel = viewModel
    }

    fun getPageParams(): String {
        return Util.getJsonString("id", viewModel.strategyId)
    }

    fun getPageId(): String {
        return PageId.getInstance().Fund_Strategy_Detail
    }

    override fun getLifecycleHelpers(): List<BaseViewModel> {
        return listOf(viewModel)
    }

    override fun onCreateView() {
        super.onCreateView()
        val dataBinding = inflateBinding(R.layout.page_fund_strategy_detail) as PageFundStrategyDetailBinding
        binding = dataBinding

        setupStockPool()
        setupLearnButton()
    }

    private fun setupStockPool() {
        val poolId = viewModel.poolId

        if (poolId != null) {
            // The pool id is handed over only when known; a null pool id leaves the child's
            // default.
            stockPoolPage.setPendingPoolId(poolId)
        }
        loadChildPages(R.id.id_content, arrayOf(stockPoolPage), 0)
    }

    private fun setupLearnButton() {
        // When the strategy info is not loaded, a null learningRoute is passed to UrlRouter as is.
        binding.headerBinding.container.clicks {
            UrlRouter.open(
                getHostActivity(),
                viewModel.strategyInfo.get()?.learningRoute,
                getPageId()
            )
        }
    }


    override fun onInitData() {
        requestDetail()
    }

    /**
     * 请求详情
     */
    private fun requestDetail() {
        // The child's current filters form the request body, so the detail request uses the same
        // criteria as the stock pool.
        val body = stockPoolPage.getFilterJson(false)
        viewModel.loadDetail(body, object : RequestObserver<FundStrategyDetailResponse>() {
            override fun onNext(it: FundStrategyDetailResponse) {
                // Only successful responses are forwarded; errors are left to RequestObserver's
                // default handling.
                stockPoolPage.onDataLoaded(it)
            }
        })
    }

    override fun onPageStay(mStayTime: Long) {
        super.onPageStay(mStayTime)
        AnalysisUtil.addPageRecord(mStayTime, getPageId(), getPageParams())
    }

    protected override fun readArguments(bundle: Bundle?) {
        super.readArguments(bundle)
        bundle ?: return
        if (bundle.containsKey("strategyinfo")) {
            viewModel.setStrategyModel(bundle.getParcelable("strategyinfo"))
        }
        if (bundle.containsKey("pool_id")) {
            // Unlike create, which can store null, this path always stores a number.
            viewModel.poolId = bundle.getInt("pool_id")
        }
    }

    companion object {
        fun create(
            model: FundStrategyModel,
            poolId: Int?
        ): FundStrategyDetailPage {
            val page = FundStrategyDetailPage()
            // Values go straight into the view model rather than into arguments, so readArguments
            // only overrides them when a bundle carries the keys.
            page.viewModel.setStrategyModel(model)
            page.viewModel.poolId = poolId
            return page
        }
    }

}
