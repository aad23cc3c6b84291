/*
 * Shows a strategy's history as a sortable, paged fund list with a summary header, a date picker
 * and an index selector. All state and requests go through a view model built from the launch
 * intent's extras. start() packs the strategy id, the name and an optional pool id. initView binds
 * the layout, builds the sortable header tabs and wires up the list, and onResume loads the first
 * page only while the fund list is empty. Sort, date and index changes each scroll to the top and
 * call requestData(false), while reaching the list end calls requestData(true) to append.
 */
package cn.galvizo.acg.act.fund.strategy.detail.history

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.text.Html
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import cn.galvizo.acg.act.market.financial.FinancialFundDetailAct
import cn.galvizo.acg.act.market.listmore.FieldModel
import cn.galvizo.acg.data.protocol.analysis.PageId
import cn.galvizo.acg.data.protocol.webapi.fund.FundStrategyDetailResponse
import cn.galvizo.acg.uibase.BaseViewModel
import cn.galvizo.acg.uibase.BindingActivityImpl
import cn.galvizo.acg.util.AnalysisUtil
import cn.galvizo.acg.util.DateUtils
import cn.galvizo.acg.util.ThemeUtil
import cn.galvizo.acg.util.Util
import cn.galvizo.emstock.R
import cn.galvizo.emstock.databinding.ActFundStrategyHistoryBinding
import cn.galvizo.emstock.databinding.IncludeListmoreHeaerOneitemBinding
import cn.galvizo.sky.libs.bar.Bar
import cn.galvizo.sky.libs.bar.BarMenu
import cn.galvizo.sky.libs.bar.ViewItem
import cn.galvizo.sky.libs.bar.BarItem
import cn.galvizo.sky.libs.bar.TextItem
import cn.galvizo.sky.libs.bar.TitleBar
import cn.galvizo.sky.libs.widget.FixedHeaderListview
import cn.galvizo.acg.helper.rx.RequestObserver
import cn.galvizo.acg.helper.rx.setOnClick
import app.dialog.PickerDialogs
import cn.galvizo.sky.libs.device.HeaderStyler

class FundStrategyHistoryAct : BindingActivityImpl() {
    companion object {
        @JvmStatic
        fun start(context: Context, strategyId: Int, poolId: Int?, name: String) {
            // Both ids are stored as strings, and pool_id is added only when poolId is non-null,
            // so code reading the extras must handle its absence.
            context.startActivity(Intent(context, FundStrategyHistoryAct::class.java)
                    .putExtra("strategy_id", strategyId.toString())
                    .putExtra("name", name)
                    .apply {
                        if (poolId != null)
                            putExtra("pool_id", poolId.toString())
                    })
        }
    }

    private lateinit var binding: ActFundStrategyHistoryBinding

    /**
     * Lazy, so intent.extras is read only on first use, once the activity has its intent.
     */
    private val viewModel by lazy { FundStrategyHistoryViewModel(intent.extras) }

    private val themeHelper = HeaderStyler()

    override fun initView() {
        super.initView()

        // This binding must exist before initPage and initDatePicker run, because both reach into
        // it.
        binding = bindContentView(R.layout.act_fund_strategy_history) as ActFundStrategyHistoryBinding
        setTitleBarId(2131298823)

        initPage()
        initDatePicker()
    }

    override fun onResume() {
        super.onResume()

        // An empty fund list means nothing has loaded yet, so returning to a screen that already
        // has data keeps the current list instead of refetching.
        if (Util.isEmpty(viewModel.funds)) {
            requestData(false)
        }
    }

    fun getPageId(): String = PageId.getInstance().Fund_Strategy_History

    override fun onPageStay(time: Long) {
        super.onPageStay(time)

        // The pool id is logged as 0 when viewModel.poolId is null.
        AnalysisUtil.addPageRecord(time, getPageId(),
                AnalysisUtil.getJsonString("id", viewModel.strategyId, "poolId", viewModel.poolId?.toInt() ?: 0))
    }

    override fun onConfigTitleBar(bar: Bar?, menu: BarMenu): Boolean {
        // leftImage
        val leftButton = ViewItem(0, LayoutInflater.from(this).inflate(R.layout.bar_actions_back_gray, null))
        leftButton.setAlign(TitleBar.Region2.LEFT)
        menu.addItem(leftButton)

        // Without a strategy name the title is only the fixed history text; with one, the name and
        // a dash come first.
        val title = TextItem(1, if (Util.isEmpty(viewModel.strategyName)) "历史回顾" else "${viewModel.strategyName}-历史回顾")
        title.setAlign(TitleBar.Region2.CENTER)
        menu.addItem(title)

        return true
    }

    override fun onMenuItemSelected(menuitem: BarItem) {
        when (menuitem.id) {
            0 -> {
                goBack()
            }
        }
    }

    override fun getLifecycleHelpers(): List<BaseViewModel> {
        return mutableListOf(viewModel)
    }

    override fun onInitData() {

    }

    override fun onInitViews() {
        binding.setViewModel(viewModel)
    }

    private fun initPage() {
        initHeaderTabs()

        val listAdapter = viewModel.adapter
        // The summary layout is bound as a header of the shared adapter before the list receives
        // that adapter in initListView.
        listAdapter.bindHeaderView(binding.summaryLayout, viewModel.summaryData, 1)
        initListView()
    }

    private fun initHeaderTabs() {
        themeHelper.setNormalTextColor(ThemeUtil.getTheme().headerTextColor)
        themeHelper.setNormalIconColor(ThemeUtil.getTheme().headerTextColor)
        themeHelper.setSelectedTextColor(ThemeUtil.getTheme().highlightColor)
        themeHelper.setUpArrowColor(ThemeUtil.getTheme().highlightColor)
        themeHelper.setDownArrowColor(ThemeUtil.getTheme().highlightColor)
        themeHelper.setAscText("")
        themeHelper.setDescText("")

        // Field 0 is tagged on emptyText and gets no sortable tab, so the loop below starts at 1.
        // headerFields must be at least as long as headerNames.
        binding.emptyText.setTag(R.id.tag_data, viewModel.headerFields[0])

        val llHeaderSlidetabContent = binding.contentLayout
        for (i in 1 until viewModel.headerNames.size) {
            val theaderBinding = DataBindingUtil.inflate<IncludeListmoreHeaerOneitemBinding>(LayoutInflater.from(act), R.layout.include_listmore_heaer_oneitem, null, false)
            val view = theaderBinding.tvHeaderSlidetab
            val name = viewModel.headerNames[i]
            view.text = Html.fromHtml(name)
            view.setTag(R.id.tag_data, viewModel.headerFields[i])
            llHeaderSlidetabContent.addView(theaderBinding.root)

            // Registering each tab with the styler lets a tap change its sort state and fire the
            // listener set below.
            themeHelper.addHeader(view, 3, name)

            val sortData = viewModel.headerFields[i]
            // Restores the arrow on the column that matches the current sort, using state 1 for
            // ascending and 2 for descending; for example, isSortUp true gives 1.
            if (viewModel.sortParam == sortData.param) {
                val state = if (viewModel.isSortUp) 1 else 2
                themeHelper.setSortState(view, state)
            }
        }
        // A new sort field or direction scrolls to the top and reloads from the first page.
        themeHelper.setOnSortChangedListener { v, state ->
            val data = v.getTag(R.id.tag_data) as FieldModel
            viewModel.setSortParam(data.param)
            viewModel.setSortUp(state == 1)
            binding.historyList.setSelection(0)
            requestData(false)
        }
    }

    private fun initListView() {
        binding.historyList.apply {
            setSelector(ThemeUtil.getDrawble(ThemeUtil.getTheme().listSelector))
            setFixdSideEnableScroll(true)
            setDivider(ColorDrawable(ThemeUtil.getTheme().dividerColor))
            setDividerHeight(1)
            adapter = viewModel.adapter
            setEnableLoadMore(true)
            showLoadingState()
            // Reports horizontal scroll edges to the view model: 1 at the end, 2 at the start and
            // 0 in between.
            setAlignSideCallback(object : FixedHeaderListview.AlignSideCallback {
                override fun onReachEnd() {
                    viewModel.setAlignSide(1)
                }

                override fun onLeaveEdge() {
                    viewModel.setAlignSide(0)
                }

                override fun onReachStart() {
                    viewModel.setAlignSide(2)
                }
            })
            setOnItemClickListener { parent, view, position, id ->
                FinancialFundDetailAct.start(act, viewModel.funds, position)
            }
            setOnLoadMoreListener { requestData(true) }
        }
    }

    /**
     * With isMore false, the page key is cleared so the request starts from the first page and the
     * loading state shows; with true, the key is kept to fetch the next page. The response's end
     * flag chooses between the no-more footer and the loading-more footer. On failure, only a
     * paging request shows the failed footer; a first-page error is left to the base observer.
     */
    private fun requestData(isMore: Boolean) {
        if (!isMore) {
            viewModel.setPageKey(null)
            binding.historyList.showLoadingState()
        }

        viewModel.requestHistory(object : RequestObserver<FundStrategyDetailResponse>() {
            override fun onNext(t: FundStrategyDetailResponse) {
                if (t.detail.currentPool.fundList.end) {
                    binding.historyList.showNoMoreFooter(false)
                } else {
                    binding.historyList.showLoadingMore()
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                if (isMore) {
                    binding.historyList.showLoadFailedFooter()
                }
            }
        }, isMore)
    }

    private fun initDatePicker() {
        binding.setSelectedIndex { index ->
            if (index != viewModel.selectedIndex.get()) {
                viewModel.selectedIndex.set(index)
                binding.historyList.setSelection(0)
                requestData(false)
            }
        }

        binding.filterLayout.setOnClick {
            // selectedDate holds a yyyyMMdd integer, and parsing its string form gives the
            // picker's starting time. If the parse yields null, the fixed timestamp from DateUtils
            // is used instead.
            val time = DateUtils.getFormat("yyyyMMdd").parse(viewModel.selectedDate.get().toString())?.time ?: DateUtils.getTimestampFixed()

            // The picked date is written back as a yyyyMMdd integer, or 0 if it cannot be parsed,
            // and then the list scrolls up and reloads from the first page.
            PickerDialogs.showDatePicker(act, DateUtils.getCalendar(0), DateUtils.getCalendar(time)) { date, v ->
                viewModel.selectedDate.set(Util.parseInt(DateUtils.convert(date.time, "yyyyMMdd"), 0))
                binding.historyList.setSelection(0)

                requestData(false)
            }
        }
    }
}
