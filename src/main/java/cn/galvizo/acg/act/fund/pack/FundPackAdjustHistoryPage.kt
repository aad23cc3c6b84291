/*
 * Shows a fund pack's position-adjustment records as a list of date headers that can be expanded
 * to show the trades under them, loaded one page at a time. initView inflates the layout, builds
 * FundPackAdjustHistoryPageVM from the launch arguments, binds that view model's adapter to the
 * RecyclerView with an empty view and a load-more footer, and then asks for the first page. Later
 * pages come from the adapter's load-more listener, which calls loadData(true). The view model
 * writes the results straight into the adapter's data, and this page then refreshes the list. The
 * emptyState flag is shared with the empty view: it is raised before a request when the list is
 * empty and cleared on every response or error.
 */
package cn.galvizo.acg.act.fund.pack

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import cn.galvizo.sky.libs.http.ApiResult
import cn.galvizo.acg.data.protocol.analysis.PageId
import cn.galvizo.acg.uibase.ActivityShell
import cn.galvizo.acg.uibase.BaseViewModel
import cn.galvizo.acg.uibase.BindingPageImpl
import cn.galvizo.acg.util.AnalysisUtil
import cn.galvizo.acg.util.Util
import cn.galvizo.emstock.R
import cn.galvizo.emstock.databinding.EmptyViewSimpleBinding
import cn.galvizo.emstock.databinding.ItemListFundpackHistoryDateBinding
import cn.galvizo.emstock.databinding.PageFundPackAdjustHistoryBinding
import cn.galvizo.emstock.databinding.ViewCenterTitleWithSubtitleBinding
import cn.galvizo.sky.libs.act.EMActivity
import cn.galvizo.sky.libs.bar.Bar
import cn.galvizo.sky.libs.bar.TitleBar
import cn.galvizo.sky.libs.bar.BarItem
import cn.galvizo.sky.libs.bar.BarMenu
import cn.galvizo.sky.libs.bar.ViewItem
import com.chad.library.adapter.base.BaseQuickAdapter
import cn.galvizo.acg.widget.pinnedheader.PinnedLoadMoreView
import cn.galvizo.acg.helper.rx.RequestObserver

class FundPackAdjustHistoryPage : BindingPageImpl() {

    /**
     * Lazy, so it is inflated on first use, from either setupList or canConfigureBar, whichever
     * runs first; both read act.
     */
    private val titleBinding: ViewCenterTitleWithSubtitleBinding by lazy {
        ViewCenterTitleWithSubtitleBinding.inflate(LayoutInflater.from(act))
    }

    private lateinit var bind: PageFundPackAdjustHistoryBinding
    private lateinit var emptyBinding: EmptyViewSimpleBinding
    private lateinit var viewModel: FundPackAdjustHistoryPageVM

    companion object {
        @JvmStatic
        fun start(from: EMActivity, packId: String, packName: String?, shareId: String?) {
            val args: Bundle = Bundle()
            args.putString(FundPackAdjustHistoryPageVM.KEY_ID, packId)
            args.putString(FundPackAdjustHistoryPageVM.KEY_NAME, packName)
            args.putString(FundPackAdjustHistoryPageVM.KEY_ID_SHARE, shareId)
            ActivityShell.start(from, FundPackAdjustHistoryPage::class.java, args)
        }
    }

    private fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val item = viewModel.adapter.getItem(position)
        // Only date headers (type 0) respond to taps; trade rows (type 1) and positions with no
        // item are ignored.
        if (item == null || item.itemType != 0) {
            return
        }

        // Expanding inserts the section's TradeRecordItem children directly after this position,
        // and collapsing removes them. The header's binding is then run at once so its views match
        // the new state without waiting for the next frame.
        if (item is FundPackAdjustHistoryPageVM.DateSection) {
            if (item.isExpanded) {
                viewModel.adapter.collapse(position, true)
            } else {
                viewModel.adapter.expand(position, true)
            }
            DataBindingUtil.getBinding<ItemListFundpackHistoryDateBinding>(view)
                ?.executePendingBindings()
        }
    }

    private fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val item = viewModel.adapter.getItem(position)

    }

    private fun onLoadMore() {
        this.loadData(true)
    }

    /**
     * Order matters: setupList and bindListeners both read bind and viewModel, and loadData comes
     * last so the first page lands in an adapter already attached to the RecyclerView.
     */
    override fun initView() {
        super.initView()
        bind =
            inflateBinding(R.layout.page_fund_pack_adjust_history) as PageFundPackAdjustHistoryBinding
        viewModel = FundPackAdjustHistoryPageVM(arguments)
        setTitleBarId(R.id.vs_empty)
        setupList()
        bindListeners()
        loadData(false)
    }

    override fun onPageResume() {
        super.onPageResume()

    }

    override fun onPagePause() {
        super.onPagePause()
    }

    override fun canConfigureBar(bar: Bar, menu: BarMenu): Boolean {
        // 返回按钮
        val v: View = LayoutInflater.from(act)
            .inflate(
                R.layout.view_common_title_bar_return, null
            )
        // Id 0 is matched in onBarMenuSelected to close the page.
        val item: BarItem = ViewItem(0, v)
        item.setAlign(TitleBar.Region2.LEFT)
        menu.add(item)

        // Item id 1 is the centered title; only id 0 is handled in onBarMenuSelected.
        val item2: BarItem = ViewItem(1, titleBinding.root)
        // Uses the name parsed from the launch arguments, which is "" when none was passed.
        titleBinding.title = viewModel.packName
        titleBinding.subtitle = "调仓记录"
        item2.setAlign(TitleBar.Region2.CENTER)
        menu.add(item2)

        return true
    }

    override fun onBarMenuSelected(menuitem: BarItem) {
        when (menuitem.getItemId()) {
            // Id 0 is the back button added in canConfigureBar.
            0 -> finishPage()
            else -> {
            }
        }
    }

    override fun onPageStay(pageShowTime: Long) {
        super.onPageStay(pageShowTime)
        // Records how long the page was shown, under this page's analytics id with the pack id as
        // extra JSON.
        AnalysisUtil.addPageRecord(
            pageShowTime,
            analysisPageId(),
            analysisExtra()
        )
    }

    override fun onInitViews() {
        bind.setViewModel(viewModel)
    }

    fun analysisPageId(): String {
        return PageId.getInstance().Fund_Pack_TradeHistorty
    }

    fun analysisExtra(): String? {
        return Util.getJsonString("id", viewModel.packId)
    }

    override fun getLifecycleHelpers(): MutableList<BaseViewModel> {
        // The base page gets the view model as its only lifecycle helper.
        return listOf<BaseViewModel>(viewModel).toMutableList()
    }

    override fun onInitData() {

    }

    fun setupList() {
        titleBinding.title = viewModel.packName
        titleBinding.executePendingBindings()
        bind.historyList.layoutManager = LinearLayoutManager(act)
        emptyBinding = EmptyViewSimpleBinding.inflate(LayoutInflater.from(act))
        emptyBinding.emptyState = viewModel.emptyState
        // default empty text
        emptyBinding.emptyText = "暂无调仓记录"
        val adapter = viewModel.adapter
        // Lets the header and footer show together with the empty view instead of being hidden
        // while the list is empty.
        adapter.setHeaderFooterEmpty(true, true)
        adapter.setEmptyView(emptyBinding.root)
        adapter.setLoadMoreView(PinnedLoadMoreView())
        // Attaches the adapter to the RecyclerView before load-more is switched on, since
        // load-more works from the attached list.
        adapter.bindToRecyclerView(bind.historyList)
        adapter.setEnableLoadMore(true)
    }

    fun loadData(loadMore: Boolean) {
        // The empty flag is raised only when nothing is shown yet, so a load-more request does not
        // switch on the empty view over existing rows.
        if (viewModel.adapter.data.size == 0) viewModel.emptyState.set(true)
        viewModel.loadRecords(object : RequestObserver<ApiResult>() {
            override fun onError(e: Throwable) {
                viewModel.emptyState.set(false)
                if (loadMore) {
                    // Only a failed load-more marks the footer as failed; a failed first load only
                    // clears the empty flag.
                    viewModel.adapter.loadMoreFail()
                }
            }

            override fun onNext(t: ApiResult) {
                viewModel.emptyState.set(false)
                // A full refresh is needed because the view model changes adapter.data in place
                // without notifying the adapter.
                viewModel.adapter.notifyDataSetChanged()
            }
        }, loadMore)
    }

    fun bindListeners() {
        viewModel.adapter.setOnItemChildClickListener(
            { adapter, view, position ->
                onItemChildClick(
                    adapter, view, position
                )
            }
        )
        viewModel.adapter.setOnItemClickListener(
            { adapter, view, position ->
                onItemClick(
                    adapter, view, position
                )
            }
        )
        // Reaching the footer of historyList calls loadData(true) to fetch the next page.
        viewModel.adapter.setOnLoadMoreListener(
            BaseQuickAdapter.RequestLoadMoreListener { onLoadMore() },
            bind.historyList
        )
    }

}
