/*
 * Shows the holdings of one fund portfolio in a pull-to-refresh list. start packs name, id and an
 * optional shareUid into the Intent. During initView these extras are copied into
 * FundPackHoldViewModel, whose adapter is then bound to the RecyclerView. Data is requested on
 * every onResume and on each pull-down; the observer only ends the refresh state, with 0 on
 * success and 1 on error. The title bar shows the portfolio name or the fallback "组合", and time
 * spent on the page is reported with the portfolio id.
 */
package cn.galvizo.acg.act.fund.pack.holdlist

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import cn.galvizo.acg.data.protocol.analysis.PageId
import cn.galvizo.acg.data.protocol.webapi.fund.FundPortfolioHoldResponse
import cn.galvizo.acg.uibase.BindingActivityImpl
import cn.galvizo.acg.util.AnalysisUtil
import cn.galvizo.acg.util.Util
import cn.galvizo.acg.widget.InfoNewsPtrHeaderView
import cn.galvizo.emstock.R
import cn.galvizo.emstock.databinding.ActFundPackHoldListBinding
import cn.galvizo.emstock.databinding.EmptyViewSimpleBinding
import cn.galvizo.emstock.databinding.ViewCenterTitleWithSubtitleBinding
import cn.galvizo.sky.libs.bar.Bar
import cn.galvizo.sky.libs.bar.TitleBar
import cn.galvizo.sky.libs.bar.BarItem
import cn.galvizo.sky.libs.bar.BarMenu
import cn.galvizo.sky.libs.bar.ViewItem
import com.jingchen.pulltorefresh.PullToRefreshLayout
import kotlin.jvm.JvmStatic
import cn.galvizo.acg.helper.rx.RequestObserver

class FundPackHoldListAct : BindingActivityImpl() {
    companion object {
        @JvmStatic
        fun start(context: Context, name:String?, id: String,shareUid:String?) {
            Intent(context, FundPackHoldListAct::class.java).apply {
                putExtra("name", name)
                putExtra("id", id)
                shareUid?.let { putExtra("shareUid", shareUid) }
            }.let {
                context.startActivity(it)
            }
        }
    }

    private lateinit var binding: ActFundPackHoldListBinding
    private val titleBinding by lazy { ViewCenterTitleWithSubtitleBinding.inflate(LayoutInflater.from(getContext())) }
    private val emptyBinding by lazy { EmptyViewSimpleBinding.inflate(LayoutInflater.from(getContext())) }

    private val viewModel = FundPackHoldViewModel()

    override fun onInitViews() {

    }

    override fun initView() {
        super.initView()
        binding = bindContentView(R.layout.act_fund_pack_hold_list) as ActFundPackHoldListBinding
        setTitleBarId(R.id.divider_line)
        readIntentExtras()
        initRecyclerView()
        initPullListener()
    }

    override fun onInitData() {

    }

    /**
     * A missing or null name or id becomes an empty string. shareUid travels as a string and is
     * converted with Util.parseInt, using null as the fallback argument, before it reaches the
     * view model.
     */
    private fun readIntentExtras() {
        intent?.apply {
            if (hasExtra("name")) {
                viewModel.setName(getStringExtra("name") ?: "")
            }
            if (hasExtra("id")) {
                viewModel.setId(getStringExtra("id") ?: "")
            }

            if (hasExtra("shareUid")) {
                viewModel.setShareUid(Util.parseInt(getStringExtra("shareUid"), null))
            }
        }

    }

    /**
     * The empty view is attached before the adapter is bound, so an empty result shows the view
     * model's empty text instead of a blank list.
     */
    private fun initRecyclerView() {
        binding.pullToRefreshLayout.setPullDownEnable(true)
        binding.pullToRefreshLayout.setCustomHeaderView(InfoNewsPtrHeaderView(getContext()))
        binding.recyclerView.layoutManager = LinearLayoutManager(getContext())
        emptyBinding.setEmptyText(viewModel.getEmptyText())
        viewModel.getAdapter().setEmptyView(emptyBinding.root)
        viewModel.getAdapter().bindToRecyclerView(binding.recyclerView)
    }

    /**
     * onError calls super first so the base observer still does its own handling, and then closes
     * the pull-down header.
     */
    private fun loadData() {
        viewModel.loadHoldList(object : RequestObserver<FundPortfolioHoldResponse>() {
            override fun onNext(response: FundPortfolioHoldResponse) {
                binding.pullToRefreshLayout.finishRefresh(0)
            }

            override fun onError(error: Throwable) {
                super.onError(error)
                binding.pullToRefreshLayout.finishRefresh(1)

            }
        })

    }

    private fun initPullListener() {
        binding.pullToRefreshLayout.setOnPullListener(object : PullToRefreshLayout.OnPullListener {
            override fun onRefresh(layout: PullToRefreshLayout?) {
                loadData()
            }

        })
    }

    /**
     * Item 0 is the left view that onMenuItemSelected treats as back. Item 1 is the centered
     * title, showing the portfolio name or "组合" when the name is empty, with a fixed "持仓详情"
     * subtitle.
     */
    override fun onConfigTitleBar(bar: Bar?, menu: BarMenu): Boolean {
        val menuview = LayoutInflater.from(this).inflate(2131494248, null)
        ViewItem(0, menuview).apply {
            setAlign(TitleBar.Region2.LEFT)
            menu.addItem(this)
        }
        ViewItem(1, titleBinding.root).apply {
            titleBinding.setTitle(if (Util.isEmpty(viewModel.getName())) "组合" else viewModel.getName())
            titleBinding.setSubtitle("持仓详情")
            setAlign(TitleBar.Region2.CENTER)
            menu.addItem(this)
        }

        return true
    }

    override fun onMenuItemSelected(menuitem: BarItem) {
        when (menuitem.getItemId()) {
            0 -> {
                goBack()
            }
        }
    }

    /**
     * The stay duration is recorded with this page's id and the portfolio id as parameters.
     */
    override fun onPageStay(l: Long) {
        super.onPageStay(l)
        AnalysisUtil.addPageRecord(l, getPageId(), getPageParams())
    }

    /**
     * Produces a JSON string with a single "id" key holding the portfolio id.
     */
    fun getPageParams(): String = Util.getJsonString("id", viewModel.getId())

    fun getPageId(): String = PageId.getInstance().Fund_Pack_HoldDetail

    /**
     * Hands the view model to the base activity as this page's lifecycle helper.
     */
    override fun getLifecycleHelpers(): List<FundPackHoldViewModel> {
        return mutableListOf(viewModel)
    }

    override fun onResume() {
        // onResume also runs on first display, so this one call covers the initial load as well as
        // reloads on returning to the page.
        super.onResume()
        //请求网络数据
        loadData()
    }
}
