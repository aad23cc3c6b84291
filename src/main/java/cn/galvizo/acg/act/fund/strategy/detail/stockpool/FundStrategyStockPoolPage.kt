/*
 * Shows the funds in one pool of a fund strategy: a horizontal strip of pools, a sortable
 * fixed-header fund list, a date-range tab picker and a filter popup. The page keeps almost no
 * state of its own; each UI event writes a field on FundStrategyStockPoolViewModel (param,
 * isDescending, tabId, filterItems, currentPool) and then calls onFilterChanged, which asks the
 * view model for data and sets the list footer from the reply. The first response arrives from
 * outside through onDataLoaded, which fills the pool strip and picks the pool to show, preferring
 * one set earlier with setPendingPoolId. Pages must be built with newInstance, because initView
 * and every handler read viewModel.
 */
package cn.galvizo.acg.act.fund.strategy.detail.stockpool

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import cn.galvizo.acg.act.market.financial.FinancialFundDetailAct
import cn.galvizo.acg.act.market.listmore.FieldModel
import cn.galvizo.acg.data.protocol.analysis.EventId
import cn.galvizo.acg.data.protocol.analysis.PageId
import cn.galvizo.acg.data.protocol.webapi.fund.FundStrategyDetailResponse
import cn.galvizo.acg.data.protocol.webapi.fund.FundStrategyPoolModel
import cn.galvizo.acg.uibase.BindingPageImpl
import cn.galvizo.acg.util.AnalysisUtil
import cn.galvizo.acg.util.ThemeUtil
import cn.galvizo.acg.util.Util
import cn.galvizo.acg.widget.CenterLinearLayoutManager
import cn.galvizo.acg.widget.ListPickerPopup
import cn.galvizo.emstock.R
import cn.galvizo.emstock.databinding.IncludeListmoreHeaerOneitemBinding
import cn.galvizo.emstock.databinding.PageFundStrategyStockPoolBinding
import cn.galvizo.sky.libs.widget.FixedHeaderListview
import com.alibaba.fastjson.JSONObject
import cn.galvizo.acg.helper.rx.RequestObserver
import cn.galvizo.acg.util.ResUtil
import cn.galvizo.sky.libs.device.HeaderStyler

class FundStrategyStockPoolPage : BindingPageImpl() {

    companion object {
        /**
         * Puts the strategy id in the arguments and builds the view model from that same bundle.
         * This is the only place in the page that assigns viewModel, so a page created any other
         * way throws on its first access to it.
         */
        fun newInstance(id: Int): FundStrategyStockPoolPage {
            val bundle = Bundle()
            bundle.putInt("id", id)
            val instance = FundStrategyStockPoolPage()
            instance.arguments = bundle
            instance.viewModel = FundStrategyStockPoolViewModel(bundle)
            return instance
        }
    }

    private lateinit var viewModel: FundStrategyStockPoolViewModel
    private lateinit var binding: PageFundStrategyStockPoolBinding
    /**
     * Shared by initSortHeader and initList. Both set the same theme colours on it, and its sort
     * listener is the path by which header taps reach onSortHeaderClick.
     */
    private val sortHeaderHelper = HeaderStyler()

    /**
     * Lazy, so it is created on first use from initRecycler, when context is available.
     * onDataLoaded reuses it to scroll a pending pool into view.
     */
    private val layoutManager by lazy {
        CenterLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    }

    /**
     * Pool id the caller asked to open before data arrived. onDataLoaded reads it once and then
     * clears it.
     */
    private var pendingPoolId: Int? = null

    private fun initSortHeader() {
        sortHeaderHelper.setNormalTextColor(ThemeUtil.getTheme().colorHeaderText)
        sortHeaderHelper.setNormalArrowColor(ThemeUtil.getTheme().colorHeaderText)
        sortHeaderHelper.setSelectedTextColor(ThemeUtil.getTheme().headerSelectedColor)
        sortHeaderHelper.setUpArrowColor(ThemeUtil.getTheme().headerSelectedColor)
        sortHeaderHelper.setDownArrowColor(ThemeUtil.getTheme().headerSelectedColor)
        sortHeaderHelper.setAscText("")
        sortHeaderHelper.setDescText("")
        // Column 0 gets no sortable header; its field goes on statusText instead. Each later title
        // gets its own inflated header view, so four titles give three sortable headers.
        binding.statusText.setTag(R.integer.tag_key, viewModel.fields[0])
        viewModel.titles.forEachIndexed { index, s ->
            if (0 < index) {
                val headerBinding = DataBindingUtil.inflate<IncludeListmoreHeaerOneitemBinding>(
                    LayoutInflater.from(act),
                    R.layout.include_listmore_heaer_oneitem,
                    null,
                    false
                )
                val textView = headerBinding.tvHeaderSlidetab
                textView.text = Html.fromHtml(s)
                textView.setTag(R.integer.tag_key, viewModel.fields[index])
                binding.headerLayout.addView(headerBinding.root)
                // Registers the view with the helper, whose listener, set at the end of this
                // method, routes sort changes to onSortHeaderClick.
                sortHeaderHelper.addHeader(textView, 3, s)
                // Restores the arrow for the column that is already the sort key, in the header's
                // states, matching onSortHeaderClick which treats SORT_DESC as descending.
                if (viewModel.param == (viewModel.fields[index] as FieldModel).param) {
                    sortHeaderHelper.setSortState(
                        textView,
                        if (viewModel.isDescending) HeaderStyler.SORT_DESC else HeaderStyler.SORT_ASC
                    )
                }
            }
        }
        sortHeaderHelper.setOnSortChangeListener { view, type -> onSortHeaderClick(view, type) }
    }

    private fun initFilter() {
        initSortHeader()
        // initSortHeader runs first, so the header views it adds to headerLayout exist before the
        // adapter binds the list header.
        viewModel.headerAdapter.bindHeaderView(findViewById(R.id.ll_list_header) as ViewGroup, viewModel.headerList, 1)
        binding.loadingIcon.setOnClickListener { onDateRangeClick() }
        binding.filterLayout.setOnClickListener { onFilterClick() }
    }

    private fun initList() {
        sortHeaderHelper.setNormalTextColor(ThemeUtil.getTheme().colorHeaderText)
        sortHeaderHelper.setNormalArrowColor(ThemeUtil.getTheme().colorHeaderText)
        sortHeaderHelper.setSelectedTextColor(ThemeUtil.getTheme().headerSelectedColor)
        sortHeaderHelper.setUpArrowColor(ThemeUtil.getTheme().headerSelectedColor)
        sortHeaderHelper.setDownArrowColor(ThemeUtil.getTheme().headerSelectedColor)

        binding.stockListView.setSelector(ThemeUtil.getDrawble(ThemeUtil.getTheme().listSelectorDrawable))
        binding.stockListView.setFixdSideEnableScroll(true)
        binding.stockListView.setDivider(ColorDrawable(ThemeUtil.getTheme().colorDivider))
        binding.stockListView.setDividerHeight(1)
        binding.stockListView.adapter = viewModel.headerAdapter
        binding.stockListView.setEnableLoadMore(true)

        // The list shows a loading state until the first onNext or load result replaces it.
        binding.stockListView.showLoadingState()
        // Maps the list's horizontal position to sortType: 2 at the start edge, 1 at the end edge
        // and 0 anywhere in between.
        binding.stockListView.setAlignSideCallback(object : FixedHeaderListview.AlignSideCallback {
            override fun onReachEnd() {
                viewModel.sortType = 1
            }

            override fun onLeaveEdge() {
                viewModel.sortType = 0
            }

            override fun onReachStart() {
                viewModel.sortType = 2
            }
        })
        binding.stockListView.setHorizontalScrollListener { x -> onHorizontalScroll(x) }
        binding.stockListView.setOnItemClickListener { parent, view, position, id ->
            onStockItemClick(parent, view, position, id)
        }
        binding.stockListView.setOnLoadMoreListener { onLoadMore() }
    }

    private fun initRecycler() {
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = viewModel.poolAdapter
        viewModel.poolAdapter.setOnPoolClickListener { onPoolClick(it) }
        // Keeps the left and right scroll flags in step with the pool strip. In
        // canScrollHorizontally, -1 tests leftward and 1 tests rightward. The same check runs in
        // onResume and after data loads, because changing content alone fires no scroll event.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                viewModel.canScrollLeft.set(binding.recyclerView.canScrollHorizontally(-1))
                viewModel.canScrollRight.set(binding.recyclerView.canScrollHorizontally(1))
            }
        })
    }

    private fun onPoolClick(position: Int) {
        // The adapter position indexes poolList directly. strategyDetail is set in onDataLoaded
        // before the adapter gets any pools, so the !! holds whenever a pool can be tapped.
        val pool = viewModel.strategyDetail.get()!!.poolList[position]
        selectPool(pool, true)
        AnalysisUtil.addEventRecord(
            EventId.getInstance().Fund_StrategyDetail_ClickPool, pageName,
            AnalysisUtil.getJsonString(
                "strategyId", viewModel.strategyId,
                "poolId", pool.id
            )
        )
    }

    /**
     * Public wrapper that hands back the request JSON the view model builds for a fresh query or a
     * scroll load.
     */
    fun getFilterJson(isScrollLoad: Boolean): JSONObject {
        return viewModel.buildJson(isScrollLoad)
    }

    /**
     * Central request path. A fresh query clears loadingPool and shows the loading state, while a
     * load-more keeps the current rows. On failure, only a load-more shows the failed footer; a
     * fresh query relies on the base observer's onError.
     */
    private fun onFilterChanged(scrollLoad: Boolean) {
        if (!scrollLoad) {
            viewModel.loadingPool = null
            binding.stockListView.showLoadingState()
        }
        viewModel.requestData(object : RequestObserver<FundStrategyDetailResponse>() {

            override fun onNext(obj: FundStrategyDetailResponse) {
                // An end flag of true shows the no-more footer. Any other value shows the
                // loading-more footer, so further scrolling calls onLoadMore again.
                when (obj.detail.currentPool.fundList.end) {
                    true -> binding.stockListView.showNoMoreFooter(false)
                    else -> binding.stockListView.showLoadingMore()
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                if (scrollLoad) binding.stockListView.showLoadFailedFooter()
            }
        }, scrollLoad)
    }

    /**
     * Records the pool on the view model and highlights it in the strip. When needFilter is true,
     * old rows are cleared first so funds from the previous pool cannot be shown or tapped while
     * the new request runs. onDataLoaded passes false when the response already holds that pool's
     * funds.
     */
    private fun selectPool(pool: FundStrategyPoolModel, needFilter: Boolean) {
        viewModel.currentPool = pool
        viewModel.poolAdapter.selectPool(pool)
        if (needFilter) {
            viewModel.headerAdapter.dataList.clear()
            viewModel.headerAdapter.notifyDataSetChanged()
            onFilterChanged(false)
        }
    }

    private fun onHorizontalScroll(x: Int) {
        viewModel.originScrollX = x
    }

    private fun onStockItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        // Passes every loaded fund so the detail screen can page through them, starting at the
        // tapped row. The position indexes dataList directly.
        val list = viewModel.headerAdapter.dataList.map { it.fund }
        FinancialFundDetailAct.start(act, list, position)
        AnalysisUtil.addEventRecord(
            EventId.getInstance().Fund_StrategyDetail_ClickFund, pageName,
            AnalysisUtil.getJsonString(
                "strategyId", viewModel.strategyId,
                "poolId", viewModel.currentPool?.id,
                "fundId", viewModel.headerAdapter.dataList[position].fund.fundId
            )
        )
    }

    private fun onLoadMore() {
        onFilterChanged(true)
    }

    private fun onSortHeaderClick(view: TextView, type: Int) {
        // The tag is the FieldModel set on each header in initSortHeader. The column's param and
        // direction are stored before a fresh query is sent.
        val model = view.getTag(R.integer.tag_key) as FieldModel
        viewModel.param = model.param
        viewModel.isDescending = type == HeaderStyler.SORT_DESC  // 是否降序
        onFilterChanged(false)
    }

    private fun onDateRangeClick() {
        showDatePicker()
        AnalysisUtil.addEventRecord(
            EventId.getInstance().Fund_StrategyDetail_ClickDateRange, pageName,
            AnalysisUtil.getJsonString(
                "strategyId", viewModel.strategyId,
                "poolId", viewModel.currentPool?.id
            )
        )
    }

    private fun onFilterClick() {
        val pop = FundStockPoolFilterPop(act, viewModel)
        pop.setItems(viewModel.filterItems)
        pop.listener = object : FundStockPoolFilterPop.OnFilterConfirmListener {
            override fun onConfirm(checkedItems: MutableList<FundStrategyStockPoolViewModel.FilterItem>) {
                viewModel.searchSubject.set(Util.isNotEmpty(checkedItems))
                // searchSubject is updated before this check, so the filter indicator follows the
                // checked state even when the id set is unchanged and no request is made.
                // Otherwise each item's checked flag is synced by id with the confirmed selection,
                // and then a new query is sent.
                if (viewModel.currentIds == viewModel.buildIds(checkedItems)) return
                viewModel.filterItems.forEach { item ->
                    val index = checkedItems.indexOfFirst { it.id == item.id }
                    item.setChecked(index != -1)
                }
                onFilterChanged(false)
                AnalysisUtil.addEventRecord(
                    EventId.getInstance().Fund_StrategyDetail_ChangeFilter, pageName,
                    AnalysisUtil.getJsonString(
                        "strategyId", viewModel.strategyId,
                        "poolId", viewModel.currentPool?.id,
                        "ids", viewModel.currentIds,
                    )
                )
            }
        }
        pop.showPopupWindow()
    }

    /**
     * Returns this so it can be chained after newInstance. It only has an effect if called before
     * onDataLoaded consumes the value.
     */
    fun setPendingPoolId(poolId: Int): FundStrategyStockPoolPage {
        this.pendingPoolId = poolId
        return this
    }

    private fun showDatePicker() {
        val picker = ListPickerPopup(act).apply {
            setBackgroundColor(ThemeUtil.getTheme().popupBackground)
            setDividerColor(ThemeUtil.getTheme().popupDividerColor)
            setTextSize(ResUtil.getDimen(R.dimen.font_s_24))
            setSubTextSize(ResUtil.getDimen(R.dimen.font_s_20))
            setTextColor(ThemeUtil.getTheme().colorText)
            setSelectedTextColor(ThemeUtil.getTheme().textColorSelected)
            setCornerRadius(ResUtil.getDimen(R.dimen.btn_radius))

            val items = viewModel.tabItems.map { tab ->
                ListPickerPopup.Item(tab.id, tab.name)
            }
            setItems(items)
            // indexOfFirst gives -1 when tabId matches no tab, and that value is passed on as it
            // stands.
            val index = items.indexOfFirst { it.id == viewModel.tabId }
            setSelectedIndex(index)
        }
        picker.setOnItemSelectedListener { _, item, _ -> onTabSelected(item) }
        // The popup is anchored to loadingIcon, the same view whose click opens it.
        picker.show(
            binding.loadingIcon,
            ResUtil.getDimen(R.dimen.picker_width),
            0,
            0,
            -ResUtil.getDimen(R.dimen.picker_offset_x_ssw),
            0
        )
    }

    private fun onTabSelected(item: ListPickerPopup.Item) {
        // Picking the tab that is already active sends no request.
        if (viewModel.tabId == item.id) return
        viewModel.tabId = item.id
        viewModel.tabLabel.set(item.name)
        onFilterChanged(false)
    }

    override fun getPageName(): String {
        return PageId.getInstance().Fund_Strategy_PoolDetail
    }

    /**
     * The view model is the only lifecycle helper this page returns.
     */
    override fun getLifecycleHelpers(): MutableList<FundStrategyStockPoolViewModel> {
        return mutableListOf(viewModel)
    }

    /**
     * The strategy id goes under the key "id", together with the current pool id, which is null
     * before a pool is selected.
     */
    fun getPageParams(): String {
        return Util.getJsonString("id", viewModel.strategyId, "poolId", viewModel.currentPool?.id)
    }

    override fun initView() {
        super.initView()
        binding = inflateBinding(R.layout.page_fund_strategy_stock_pool) as PageFundStrategyStockPoolBinding

        initRecycler()
        initFilter()
        initList()
    }

    override fun onResume() {
        super.onResume()
        viewModel.canScrollLeft.set(binding.recyclerView.canScrollHorizontally(-1))
        viewModel.canScrollRight.set(binding.recyclerView.canScrollHorizontally(1))
    }

    override fun onPageStay(startTm: Long) {
        super.onPageStay(startTm)
        // Stay time is recorded only once a pool is selected, which is after onDataLoaded has
        // handled a non-empty pool list.
        if (viewModel.currentPool != null) {
            AnalysisUtil.addPageRecord(startTm, pageName, getPageParams())
        }
    }

    override fun onInitViews() {}

    override fun onInitData() {
        // This runs after initView has inflated binding, so the layout can bind to the view model
        // here.
        binding.viewModel = viewModel
    }

    /**
     * Handles only the first response: once strategyDetail is set, later calls return at once. A
     * null response just ends the loading state and leaves the page without data.
     */
    fun onDataLoaded(response: FundStrategyDetailResponse?) {
        if (viewModel.strategyDetail.get() != null) return
        if (response == null) {
            viewModel.loading.set(false)
            return
        }
        viewModel.strategyDetail.set(response.detail)
        // A null pool list counts as zero pools, so the flag is true only for two or more pools.
        viewModel.hasMultiplePools.set((response.detail.poolList?.size ?: 0) > 1)

        viewModel.loadTabs(response, false)
        viewModel.loading.set(false)

        // 更新Pool列表
        val pools = response.detail.poolList
        // lock is true when the pending id settled the selection. Example: with pools [5, 7] and
        // the response's current pool 5, a pending id of 7 matches index 1 and is selected with a
        // reload. A pending id of 5 selects 5 with no reload. A pending id of 9 matches nothing,
        // so lock stays false and the check below selects 5 with no reload.
        var lock = false
        if (Util.isNotEmpty(pools)) {
            viewModel.poolAdapter.setNewData(pools!!)
            // 选中指定的Pool
            pendingPoolId?.let { pendingId ->
                val poolId = response.detail.currentPool.id
                lock = if (pendingId != poolId) {
                    var found = false
                    for (index in pools.indices) {
                        val pool = pools[index]
                        if (pendingPoolId == pool.id) {
                            viewModel.poolAdapter.setSelectedPosition(index)
                            viewModel.poolAdapter.notifyDataSetChanged()
                            // Scrolls the strip so the pending pool is visible, using a fresh
                            // RecyclerView.State.
                            layoutManager.smoothScrollToPosition(
                                binding.recyclerView, RecyclerView.State(), index
                            )
                            selectPool(pool, true)
                            found = true
                            break
                        }
                    }
                    found
                } else {
                    selectPool(response.detail.currentPool, false)
                    true
                }
                // Cleared so the pending id is applied at most once.
                pendingPoolId = null
            }
            if (!lock && viewModel.currentPool == null) {
                selectPool(response.detail.currentPool, false)
            }
        }
        // 更新后判断可滚动
        binding.recyclerView.post {
            // Runs in a post so the strip has laid out its new pools before the scroll flags are
            // read.
            viewModel.canScrollLeft.set(binding.recyclerView.canScrollHorizontally(-1))
            viewModel.canScrollRight.set(binding.recyclerView.canScrollHorizontally(1))
        }
    }
}
