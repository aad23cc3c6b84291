/*
 * Shows one fund portfolio's detail screen: a yield line chart with three series, an asset pie
 * chart, previews of held funds and latest trades, and a remark that can collapse, plus buttons
 * for history, holdings, adjusting, editing, going public and following. initView binds the
 * layout, copies intent extras into the FundPackDetailHelper, builds the views, registers the
 * title bar and then the listeners. loadData runs on each resume (unless a fund detail opened from
 * this screen is being returned from) and on pull-down. It fires five requests through the helper,
 * and each observer re-binds its section from state read back from the helper. The layout is bound
 * to the same helper in onInitViews, and the screen drives it by setting the helper's observable
 * fields: expand states, max lines, the highlight flag and the page index.
 */
package cn.galvizo.acg.act.fund.pack.detail

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.galvizo.acg.act.fund.pack.FundPackAdjustAct
import cn.galvizo.acg.act.fund.pack.FundPackAdjustHistoryPage
import cn.galvizo.acg.act.fund.pack.FundPackEditPage
import cn.galvizo.acg.act.fund.pack.holdlist.FundPackHoldListAct
import cn.galvizo.acg.act.market.financial.FinancialFundDetailAct
import cn.galvizo.acg.act.market.financial.fundcahrt.ChartTouchListener
import cn.galvizo.acg.data.protocol.analysis.EventId
import cn.galvizo.acg.data.protocol.analysis.PageId
import cn.galvizo.acg.data.protocol.webapi.WebResponse
import cn.galvizo.acg.data.protocol.webapi.fund.FundPortfolioAssetsResponse
import cn.galvizo.acg.data.protocol.webapi.fund.FundPortfolioDetailResponse
import cn.galvizo.acg.data.protocol.webapi.fund.FundPortfolioHoldResponse
import cn.galvizo.acg.data.protocol.webapi.fund.FundPortfolioLatestTradeModel
import cn.galvizo.acg.data.protocol.webapi.fund.FundPortfolioLatestTradeResponse
import cn.galvizo.acg.data.protocol.webapi.fund.FundPortfolioModel
import cn.galvizo.acg.fix3rd.FixedXAxisRenderer
import cn.galvizo.acg.uibase.BindingActivityImpl
import cn.galvizo.acg.util.AnalysisUtil
import cn.galvizo.acg.util.DataUtils
import cn.galvizo.acg.util.DateUtils
import cn.galvizo.acg.util.ResUtil
import cn.galvizo.acg.util.ThemeUtil
import cn.galvizo.acg.util.TypefaceUtils
import cn.galvizo.acg.util.Util
import cn.galvizo.acg.widget.InfoNewsPtrHeaderView
import cn.galvizo.emstock.R
import cn.galvizo.emstock.databinding.ActFundPackDetailBinding
import cn.galvizo.emstock.databinding.ViewFundpackDetailCenteritemTitleBinding
import cn.galvizo.sky.libs.bar.Bar
import cn.galvizo.sky.libs.bar.BarMenu
import cn.galvizo.sky.libs.bar.TitleBar
import cn.galvizo.sky.libs.bar.BarItem
import cn.galvizo.sky.libs.bar.ViewItem
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.Utils
import com.jingchen.pulltorefresh.PullToRefreshLayout
import app.dialog.ButtonClickListener
import app.dialog.DialogHelper
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.min
import cn.galvizo.sky.libs.log.Logger
import cn.galvizo.acg.helper.rx.RequestObserver
import cn.galvizo.acg.helper.rx.RxClickUtil
class FundPackDetailAct : BindingActivityImpl() {

    private lateinit var binding: ActFundPackDetailBinding
    private lateinit var centerTitleBinding: ViewFundpackDetailCenteritemTitleBinding

    /**
     * Lines shown while the remark is collapsed; the tvRemark layout listener collapses the remark
     * only when its lineCount is greater than this.
     */
    val remarkCollapsedLines = 3
    /**
     * At most this many holdings are copied into the holdings adapter; loadData also compares the
     * latest-trade count against it to choose the initial expand state.
     */
    val holdPreviewCount = 5
    /**
     * Number of trades bindLatestTrades shows while the latest-trade list is collapsed (state -1).
     */
    val latestTradePreviewCount = 5

    /**
     * Set by loadData when a response carries a different remark; the next layout of tvRemark with
     * non-zero height measures the remark once and then clears it.
     */
    private var needCheckExpand = false
    /**
     * Set when a list item opens a fund detail, so the next onResume skips one reload; onResume
     * resets it either way.
     */
    private var navigatedToFundDetail = false

    /**
     * Holds request results, adapters and the observable UI state; it is also the only lifecycle
     * helper returned to the base class.
     */
    private val viewModel = FundPackDetailHelper()

    /**
     * Loaded on first use and then shared by both chart axes and the line data.
     */
    private val typefaceLazy = lazy { TypefaceUtils.getTypeface(TypefaceUtils.PATH_HelveticaLTStd_Roman) }
    private val chartTypeface get() = typefaceLazy.value

    /**
     * Only the first call to bindYieldChart animates the chart; later refreshes redraw without
     * animation.
     */
    private var firstChartAnimation = true

    /**
     * Runs setup in a fixed order: binding, extras, views, title bar, listeners. The listeners and
     * the title bar both use bindings created in initViews.
     */
    override fun initView() {
        super.initView()
        binding = bindContentView(R.layout.act_fund_pack_detail) as ActFundPackDetailBinding

        readIntentExtras()
        initViews()
        setTitleBarId(R.id.titlebar)
        bindClickListeners()
    }

    /**
     * A missing id extra leaves the helper's default id, and a null string becomes an empty id.
     * shareUid arrives as a String because start() puts it as one, and only when it is non-null.
     */
    private fun readIntentExtras() {
        intent?.let {
            if (it.hasExtra(KEY_ID)) viewModel.id = it.getStringExtra(KEY_ID) ?: ""
            if (it.hasExtra(KEY_SHARE_UID)) viewModel.shareUid =
                Util.parseInt(
                    it.getStringExtra(KEY_SHARE_UID),
                    null
                )
        }
    }

    /**
     * initTitleView runs first so that centerTitleBinding exists before initView calls
     * setTitleBarId.
     */
    private fun initViews() {
        initTitleView()
        initPullRefresh()
        initYieldChart()
        initPieChart()
        initHoldRecycler()
        initLatestTradeRecycler()
    }

    /**
     * Item 0 is the back button on the left, and item 1 is the scrolling title in the centre.
     * onMenuItemSelected handles only id 0.
     */
    override fun onConfigTitleBar(bar: Bar?, menu: BarMenu): Boolean {
        var item = ViewItem(
            0, LayoutInflater.from(this)
                .inflate(
                    R.layout.view_option_menu_history_black, null
                )
        )
        item.setAlign(TitleBar.Region2.LEFT)
        menu.addItem(item)
        item = ViewItem(1, centerTitleBinding.root)
        item.setAlign(TitleBar.Region2.CENTER)
        menu.addItem(item)
        return true
    }

    override fun onMenuItemSelected(menuitem: BarItem) {
        if (menuitem.id == 0) {
            goBack()
        }
    }

    /**
     * The centre title is inflated here because onConfigTitleBar adds its root to the bar, so this
     * must run before setTitleBarId.
     */
    private fun initTitleView() {
        val inflater = LayoutInflater.from(act)
        centerTitleBinding = ViewFundpackDetailCenteritemTitleBinding.inflate(inflater, binding.titlebar, false)
        centerTitleBinding.tvTitle.text = "组合详情"

        // portfolioModel can still be empty here, before any detail response; the name falls back
        // to the same text as tvTitle.
        val model: FundPortfolioModel? = viewModel.portfolioModel.get() as FundPortfolioModel?
        centerTitleBinding.tvName.text = model?.baseInfo?.name ?: "组合详情"

        // Below 40 px only the generic title shows, above 250 px only the portfolio name shows,
        // and in between both are visible and cross-fade.
        binding.scrollView.setOnVerticalScrollChangedListener { t, y, oldY ->
            Logger.log("sky-fundpack-detail", "onscroll:", y, oldY)
            if (y < 40) {
                centerTitleBinding.tvTitle.alpha = 1f
                centerTitleBinding.tvTitle.visibility = View.VISIBLE
                centerTitleBinding.tvName.visibility = View.INVISIBLE
            } else if (y > 250) {
                centerTitleBinding.tvTitle.visibility = View.INVISIBLE
                centerTitleBinding.tvName.alpha = 1f
                centerTitleBinding.tvName.visibility = View.VISIBLE
            } else {
                // cross-fade the two titles while scrolling between 40 and 250
                centerTitleBinding.tvTitle.visibility = View.VISIBLE
                centerTitleBinding.tvName.visibility = View.VISIBLE
                // Maps y from 40..250 onto 0..100. For example, y = 145 gives (105 * 100 / 210) =
                // 50, so each title gets alpha 0.5; y = 40 gives 0, so the name stays visible at
                // alpha 0.
                val alpha = ((y - 40) * 100 / 210f).toInt().coerceAtMost(100)
                centerTitleBinding.tvTitle.alpha = 1 - (alpha / 100f)
                centerTitleBinding.tvName.alpha = (alpha / 100f)

            }

        }
    }

    /**
     * The pie is display-only: touch, entry labels, legend and description are off, and slice
     * colours come from the helper's pieItems in bindPieChart.
     */
    private fun initPieChart() {
        binding.chartPie.apply {
            description.isEnabled = false
            setTouchEnabled(false)
            setNoDataText("暂无数据")
            setNoDataTextColor(ResUtil.getRColor(R.color.text_info))

            description.isEnabled = false
            setDrawEntryLabels(false)
            transparentCircleRadius = 0.0f
            setHoleColor(Color.TRANSPARENT)
            legend.isEnabled = false
        }
    }

    private fun initPullRefresh() {
        binding.pullToRefreshLayout.apply {
            setPullDownEnable(true)
            setCustomHeaderView(InfoNewsPtrHeaderView(act))
        }
    }

    /**
     * Configures the yield chart once. Its data, axis bounds and animation are replaced later by
     * bindYieldChart and applyYAxisRange.
     */
    private fun initYieldChart() {

        binding.chartYield.apply {
            // Empty no-data text, so nothing is drawn in the chart before the first response.
            setNoDataText("")
            setNoDataTextColor(ThemeUtil.getTheme().primaryTextColor)
            animateX(1000)
            setDrawBorders(false) // 边框
            setScaleEnabled(false)
            setDrawGridBackground(false)
            setDoubleTapToZoomEnabled(false)
            isDragXEnabled = true
            isDragYEnabled = false

            // Tapping does not highlight; only dragging does, and ChartTouchListener can switch
            // that off and on.
            setHighlightPerTapEnabled(false)
            description = null
            legend.isEnabled = false
            setPadding(0, 0, 0, 0)
            setExtraOffsets(0f, 20f, 0f, 5f)

            minOffset = 0f

            isHighlightPerDragEnabled = true
            // Keeps selectedYieldItem in step with the highlight. When the highlight clears, the
            // selection falls back to the helper's latestYieldItem. Only entries carrying a
            // FundPackChartYieldItem as data are taken, and loadData attaches one to every entry.
            setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                override fun onNothingSelected() {
                    viewModel.chartHighlighting.set(false)
                    viewModel.selectedYieldItem.set(viewModel.latestYieldItem)
                }

                override fun onValueSelected(e: Entry, h: Highlight) {
                    if (e.data != null) {
                        viewModel.chartHighlighting.set(true)
                        viewModel.selectedYieldItem.set(e.data as FundPackChartYieldItem)
                    }
                }
            })
            // Starts with one empty line set, so the chart holds data before the first response
            // arrives.
            data = createEmptyYieldData()

            // X轴
            with(xAxis) {
                typeface = chartTypeface
                setDrawAxisLine(false) // 边框线
                position = XAxis.XAxisPosition.BOTTOM
                // Forces exactly two labels, at the two ends of the X range; clipping avoidance
                // keeps both inside the view.
                setLabelCount(2, true)
                setDrawGridLines(false)
                setYOffset(ResUtil.getRDimensionDp(R.dimen.view_dimen_12))
                axisMinimum = 0f
                textColor = ThemeUtil.getTheme().secondaryTextColor
                textSize = ResUtil.getRDimensionDp(R.dimen.view_dimen_9)
                setAvoidFirstLastClipping(true)
                // X values are entry indexes. The value is rounded to the nearest index of the
                // first data set (the fund series once bound) and that entry's yyyyMMdd date is
                // shown as yyyy-MM-dd. For example, 3.6 reads entry 4. An index out of range or a
                // missing date yields an empty label.
                valueFormatter = IAxisValueFormatter { value, axis ->
                    var result = ""
                    if (!Util.isEmpty(binding.chartYield.lineData.dataSets)) {
                        val index = Math.round(value)
                        val set = binding.chartYield.lineData.dataSets[0] as LineDataSet
                        if (Util.isNotEmpty(set.values)) {
                            val yieldItem =
                                (set.values.getOrNull(index)?.data as FundPackChartYieldItem?)
                            yieldItem?.date?.let {
                                result = DateUtils.formatInfoDate(
                                    it,
                                    "yyyyMMdd",
                                    "yyyy-MM-dd"
                                ) ?: ""
                            }
                        }
                    }
                    result
                }
            }

            // Y轴左
            with(axisLeft) {
                // These 10 % margins are also read by applyYAxisRange to widen the data range
                // before rounding.
                spaceBottom = 10f
                spaceTop = 10f
                typeface = chartTypeface
                // Holds the axis at 0 to 0.1 until applyYAxisRange sets bounds derived from the
                // data.
                axisMaximum = 10f / 100f
                axisMinimum = 0f
                setDrawAxisLine(false)
                // Five evenly spaced forced labels; with the 1:3, 3:1 and 2:2 splits chosen in
                // applyYAxisRange, zero always lands on a label.
                setLabelCount(5, true)
                valueFormatter = IAxisValueFormatter { value, axis ->
                    DataUtils.formatFloat2Percent(value)
                }

                setDrawGridLines(true)
                gridColor = ThemeUtil.getTheme().dividerColor
                gridLineWidth = Utils.convertPixelsToDp(1f)

                textColor = ThemeUtil.getTheme().secondaryTextColor
                textSize = ResUtil.getRDimensionDp(R.dimen.view_dimen_9)
            }

            //右
            axisRight.isEnabled = false

            setXAxisRenderer(
                FixedXAxisRenderer(
                    viewPortHandler,
                    xAxis,
                    getTransformer(YAxis.AxisDependency.LEFT)
                )
            )

            // Custom line renderer. It takes a highlight style built from theme colours and a
            // size, and the formatter below supplies the value and date text it draws for the
            // highlighted FundPackChartYieldItem.
            val yieldChartRenderer =
                YieldChartRenderer(this, animator, viewPortHandler)
            with(yieldChartRenderer) {
                this.setHighlightStyle(
                    ResUtil.getRColor(2131100515),
                    ResUtil.getRDimensionPixelSize(R.dimen.view_dimen_25),
                    ResUtil.getRColor(2131100060),
                    ResUtil.getRColor(2131100077)

                )
                setValueFormatter(object : YieldChartRenderer.ValueFormatter {
                    override fun formatValue(item: FundPackChartYieldItem): String {
                        return DataUtils.formatFloat2Percent(item.fundPFNAV.toFloat())
                    }

                    override fun formatDate(item: FundPackChartYieldItem): String {
                        return DateUtils.formatInfoDate(item.date, "yyyyMMdd", "yyyy-MM-dd")
                    }
                })
            }
            renderer = yieldChartRenderer

            // ChartTouchListener reports when drag-highlighting should stop or resume; the checks
            // avoid setting a flag to the value it already has.
            setOnTouchListener(ChartTouchListener(this, object : ChartTouchListener.DragHighlightListener {
                override fun onDisableHighlight() {
                    if (this@apply.isHighlightPerDragEnabled) {
                        this@apply.isHighlightPerDragEnabled = false
                    }
                }

                override fun onEnableHighlight() {
                    if (!this@apply.isHighlightPerDragEnabled) {
                        this@apply.isHighlightPerDragEnabled = true
                    }
                }
            }))
        }
    }

    /**
     * One empty, value-less data set used before any yield data exists.
     */
    private fun createEmptyYieldData(): LineData {
        val lineDataSet = LineDataSet(null, "data")
        with(lineDataSet) {
            setDrawIcons(false)
            setDrawValues(false)
        }

        val lineData = LineData(lineDataSet)
        with(lineData) {
            setDrawValues(false)
        }
        return lineData
    }

    /**
     * 绑定收益率图表
     */
    private fun bindYieldChart(dataSetMap: SparseArray<MutableList<Entry>>?) {
        dataSetMap?.let {
            binding.chartYield.apply {
                clear()
                // Drops the fixed starting maximum; applyYAxisRange then sets both bounds again
                // from the new data.
                axisLeft.resetAxisMaximum()

                if (dataSetMap.size() == 3) {
                    // Only this series draws highlight lines and can be selected; the two
                    // comparison series set isHighlightEnabled to false.
                    val lineSetFund = LineDataSet(dataSetMap[0], "本基金")
                    with(lineSetFund) {
                        color = ThemeUtil.getTheme().mainLineColor
                        setDrawHorizontalHighlightIndicator(true)
                        setDrawVerticalHighlightIndicator(true)

                        setHighlightLineWidth(ResUtil.getRDimensionDp(R.dimen.dimen_2))
                        highLightColor = ThemeUtil.getTheme().primaryTextColor

                        lineWidth = ResUtil.px2dip(4f)
                        setDrawCircles(false)
                        setDrawIcons(false)
                        setDrawValues(false)

                        setDrawHighlightIndicators(true)
                    }

                    val lineSetCategory = LineDataSet(dataSetMap[1], "同类平均")
                    with(lineSetCategory) {
                        color = ResUtil.getRColor(2131100197)
                        isHighlightEnabled = false
                        lineWidth = ResUtil.px2dip(2f)
                        setDrawCircles(false)
                        setDrawIcons(false)
                        setDrawValues(false)
                    }

                    val lineSetHsShenZhen300 = LineDataSet(dataSetMap[2], "沪深300")
                    with(lineSetHsShenZhen300) {
                        color = ResUtil.getRColor(2131100198)
                        isHighlightEnabled = false
                        lineWidth = ResUtil.px2dip(2f)
                        setDrawCircles(false)
                        setDrawIcons(false)
                        setDrawValues(false)
                    }

                    val lineData = LineData(lineSetFund, lineSetCategory, lineSetHsShenZhen300)
                    with(lineData) {
                        setValueTypeface(chartTypeface)
                    }

                    applyYAxisRange(lineData)
                    data = lineData
                }
            }
        }
        // Syncs chartHighlighting with whether the chart still holds a highlight after rebinding.
        val values: Boolean = binding.chartYield.valuesToHighlight()
        viewModel.chartHighlighting.set(values)
        binding.chartYield.notifyDataSetChanged()
        binding.chartYield.invalidate()
        // Animates only the first real bind; firstChartAnimation is cleared so refreshes do not
        // replay the animation.
        if (firstChartAnimation) {
            firstChartAnimation = false
            binding.chartYield.animateX(500)
        }
    }

    /**
     * 根据当前显示的图表数据，动态范围高、低值
     */
    private fun applyYAxisRange(data: LineData) {
        val yMin = data.getYMin(YAxis.AxisDependency.LEFT)
        val yMax = data.getYMax(YAxis.AxisDependency.LEFT)

        // Scales each end outward by its space percentage: a negative minimum becomes more
        // negative and a positive maximum larger.
        val yMinWithSpace = yMin * (1f + binding.chartYield.axisLeft.spaceBottom / 100f)
        val yMaxWithSpace = yMax * (1f + binding.chartYield.axisLeft.spaceTop / 100f)

        var axisMax = 0f
        var axisMin = 0f
        if (yMinWithSpace >= 0) {
            axisMax = roundAxisBound(yMaxWithSpace)
        } else if (yMaxWithSpace <= 0) {
            axisMin = roundAxisBound(yMinWithSpace)
        } else {
            // Both ends are non-zero in this branch, so neither division can divide by zero; the
            // ratios are rounded to whole numbers before comparing with 2.
            if (Math.round(abs(yMaxWithSpace) / abs(yMinWithSpace)) >= 2) {
                val absMin = roundAxisBound(Math.max(abs(yMinWithSpace), abs(yMaxWithSpace / 3)))
                axisMax = absMin * 3
                axisMin = -absMin
            } else if (Math.round(abs(yMinWithSpace) / abs(yMaxWithSpace)) >= 2) {
                axisMax = roundAxisBound(Math.max(abs(yMinWithSpace / 3), abs(yMaxWithSpace)))
                axisMin = -3 * axisMax
            } else {
                // Balanced case. Example: -0.033 and 0.044 give ratios that both round to 1, so a
                // = round(0.022) = 0.03 and the axis runs from -0.06 to 0.06.
                val absMax =
                    roundAxisBound(Math.max(abs(yMinWithSpace / 2), abs(yMaxWithSpace / 2)))
                axisMax = absMax * 2
                axisMin = -2 * absMax
            }

        }
        binding.chartYield.axisLeft.axisMaximum = axisMax
        binding.chartYield.axisLeft.axisMinimum = axisMin

    }

    /**
     * Rounds away from zero to two decimals: 0.0331 becomes 0.04 and -0.022 becomes -0.03.
     */
    private fun roundAxisBound(val1: Float): Float {
        val v2 = (if (val1 >= 0) ceil(val1 * 100) else floor(val1 * 100))
        return v2.toFloat() / 100;
    }

    /**
     * With no items the chart is cleared and shows its no-data text. Otherwise each item adds one
     * entry and one colour in the same order, so slice i takes colour i.
     */
    private fun bindPieChart() {
        if (Util.isEmpty(viewModel.pieItems)) {
            binding.chartPie.clear()
            return
        }
        val entries = ArrayList<PieEntry>()
        val colors = ArrayList<Int>()
        viewModel.pieItems.forEach {
            entries.add(PieEntry(it.value.toFloat(), it.label))
            colors.add(it.color)
        }
        val dataSet = PieDataSet(entries, null)
        dataSet.setDrawValues(false)
        dataSet.colors = colors
        val data = PieData(dataSet)
        binding.chartPie.data = data
        binding.chartPie.animateY(800)
    }

    /**
     * Rows come from the helper's adapter; bindHoldFunds refills its data list.
     */
    private fun initHoldRecycler() {
        binding.rvHoldFunds.apply {
            layoutManager = LinearLayoutManager(act)
            viewModel.holdFundsAdapter.bindToRecyclerView(this)
        }
    }

    private fun initLatestTradeRecycler() {
        binding.rvLatestTrade.apply {
            layoutManager = LinearLayoutManager(act)
            viewModel.latestTradeAdapter.bindToRecyclerView(this)
        }
    }

    /**
     * Reloads on the first resume as well (onInitData is empty). After a fund detail opened from a
     * list item, the reload is skipped once.
     */
    override fun onResume() {
        super.onResume()
        if (!navigatedToFundDetail) {
            loadData()
        }
        navigatedToFundDetail = false
    }

    /**
     * The five requests run independently with no order between them. Only the detail request ends
     * the pull-to-refresh, in both onNext and onError.
     */
    private fun loadData() {
        val model = viewModel.portfolioModel.get() as FundPortfolioModel?
        val remarkBefore = model?.baseInfo?.remark

        viewModel.requestDetail(object : RequestObserver<FundPortfolioDetailResponse>() {
            override fun onNext(t: FundPortfolioDetailResponse) {
                val remarkAfter = t.detail?.baseInfo?.remark
                if (remarkBefore != remarkAfter) {
                    // text changed
                    needCheckExpand = true
                    // Lifts the line limit and resets the state so the new remark lays out in
                    // full; the tvRemark layout listener then measures it and collapses it if
                    // needed.
                    viewModel.remarkMaxLines.set(1000)
                    viewModel.remarkExpandState.set(0)
                }
                // The name is read from the helper's portfolioModel, not from t.
                val portfolioModel = viewModel.portfolioModel.get() as FundPortfolioModel?
                centerTitleBinding.tvName.text = portfolioModel?.baseInfo?.name ?: "组合详情"
                // 下拉刷新
                binding.pullToRefreshLayout.finishRefresh(-1)
            }

            override fun onError(t: Throwable) {
                super.onError(t)

                binding.pullToRefreshLayout.finishRefresh(-1)
            }
        })

        // Builds three entry lists indexed by position, each entry carrying its
        // FundPackChartYieldItem for the formatters and the selection listener.
        viewModel.requestYieldChart(object : RequestObserver<List<FundPackChartYieldItem>>() {
            override fun onNext(t: List<FundPackChartYieldItem>) {
                val dataSetMap = SparseArray<MutableList<Entry>>(3)
                val list1 = ArrayList<Entry>(t.size)
                val list2 = ArrayList<Entry>(t.size)
                val list3 = ArrayList<Entry>(t.size)
                // An empty response gives empty ranges, so three empty lists are still bound.
                for (i in 0..t.size - 1) {
                    val t1 = t[i].fundPFNAV
                    val t2 = t[i].hs300

                    val t3_ = t[i].categoryAvg

                    // Values are rounded to four decimals: 0.123456 becomes round(1234.56) / 10000
                    // = 0.1235.
                    list1.add(
                        Entry(
                            i.toFloat(), Math.round(t1 * 10000f) / 10000f,
                            t[i]
                        )
                    )
                    list2.add(
                        Entry(
                            i.toFloat(), Math.round(t2 * 10000f) / 10000f,
                            t[i]
                        )
                    )
                    list3.add(
                        Entry(
                            i.toFloat(), Math.round(t3_ * 10000f) / 10000f,
                            t[i]
                        )
                    )

                }
                dataSetMap.put(0, list1)
                // categoryAvg (list3) goes to key 1 and hs300 (list2) to key 2, matching the
                // series labels in bindYieldChart.
                dataSetMap.put(1, list3)
                dataSetMap.put(2, list2)
                bindYieldChart(dataSetMap)
            }
        })

        viewModel.requestAssets(object: RequestObserver<FundPortfolioAssetsResponse>() {
            override fun onNext(t: FundPortfolioAssetsResponse) {
                bindPieChart()
            }
        })

        viewModel.requestHolds(object : RequestObserver<FundPortfolioHoldResponse>() {
            override fun onNext(t: FundPortfolioHoldResponse) {
                bindHoldFunds()
            }
        })

        viewModel.requestLatestTrade(object : RequestObserver<FundPortfolioLatestTradeResponse>() {
            override fun onNext(t: FundPortfolioLatestTradeResponse) {
                val model = viewModel.latestTrade.get() as FundPortfolioLatestTradeModel?
                val size = model?.portfolioTradeInfos?.size ?: 0
                // More than holdPreviewCount trades start collapsed (-1); otherwise the state is 0
                // and bindLatestTrades shows every trade.
                if (size > holdPreviewCount) {
                    viewModel.latestTradeExpandState.set(-1)
                } else {
                    viewModel.latestTradeExpandState.set(0)
                }
                bindLatestTrades()
            }
        })
    }

    /**
     * Shows only the first holdPreviewCount holdings; the full list is on FundPackHoldListAct,
     * opened by btnHoldDetail.
     */
    private fun bindHoldFunds() {
        viewModel.holdFundsAdapter.data.clear()

        val size = min(holdPreviewCount, viewModel.holdFunds.size)
        if (size > 0) {
            for (index in 0..(size - 1)) {
                viewModel.holdFundsAdapter.data.add(viewModel.holdFunds[index])
            }
        }

        viewModel.holdFundsAdapter.notifyDataSetChanged()
    }

    /**
     * State -1 shows the first latestTradePreviewCount trades, and any other state shows all of
     * them. With no model or list, the adapter stays empty.
     */
    private fun bindLatestTrades() {
        viewModel.latestTradeAdapter.data.clear()
        if (viewModel.latestTradeExpandState.get() == -1) {
            (viewModel.latestTrade.get() as FundPortfolioLatestTradeModel?)?.portfolioTradeInfos?.let {
                val size = min(latestTradePreviewCount, it.size)
                for (index in 0..(size - 1)) {
                    viewModel.latestTradeAdapter.data.add(it[index])
                }
            }
        } else {
            (viewModel.latestTrade.get() as FundPortfolioLatestTradeModel?)?.portfolioTradeInfos?.let {
                viewModel.latestTradeAdapter.data.addAll(it)
            }
        }
        viewModel.latestTradeAdapter.notifyDataSetChanged()
    }

    private fun bindClickListeners() {
        RxClickUtil.click(binding.btnChangeHistory) {
            AnalysisUtil.addEventRecord(
                EventId.getInstance().Fund_PackDetail_ChangeDetail, getPageId(),
                AnalysisUtil.getJsonString("id", viewModel.id)
            )
            // History opens only with a non-empty id; the shareUid Int is passed on as a string,
            // or null.
            if (viewModel.id.isNotEmpty()) {
                val model: FundPortfolioModel? = viewModel.portfolioModel.get() as FundPortfolioModel?
                FundPackAdjustHistoryPage.start(
                    act,
                    viewModel.id,
                    model?.baseInfo?.name,
                    viewModel.shareUid?.toString()
                )
            }
        }

        RxClickUtil.click(binding.btnHoldDetail) {
            AnalysisUtil.addEventRecord(
                EventId.getInstance().Fund_PackDetail_HoldDetail, getPageId(),
                AnalysisUtil.getJsonString("id", viewModel.id)
            )
            val model: FundPortfolioModel? = viewModel.portfolioModel.get() as FundPortfolioModel?
            FundPackHoldListAct.start(
                act,
                model?.baseInfo?.name, viewModel.id, viewModel.shareUid?.toString()
            )
        }

        RxClickUtil.click(binding.btnAdjust) {
            AnalysisUtil.addEventRecord(EventId.getInstance().Fund_PackDetail_ClickChange, getPageId(),
                AnalysisUtil.getJsonString("id", viewModel.id))
            val model: FundPortfolioModel? = viewModel.portfolioModel.get() as FundPortfolioModel?
            FundPackAdjustAct.start(act, viewModel.id, model?.baseInfo?.name)
        }

        RxClickUtil.click(binding.btnEdit) {
            AnalysisUtil.addEventRecord(EventId.getInstance().Fund_PackDetail_ClickEdit, getPageId(),
                AnalysisUtil.getJsonString("id", viewModel.id))
            val model: FundPortfolioModel? = viewModel.portfolioModel.get() as FundPortfolioModel?
            model?.baseInfo?.let {
                FundPackEditPage.start(
                    act, viewModel.id, it.name,
                    it.tags, it.remark
                )
            }
        }

        RxClickUtil.click(binding.btnPublic) {
            // The logged type is the target action: 0 when the portfolio is currently public
            // (state 1), otherwise 1.
            AnalysisUtil.addEventRecord(EventId.getInstance().Fund_PackDetail_ClickPublic, getPageId(),
                AnalysisUtil.getJsonString("id", viewModel.id, "type", if (viewModel.publicState.get() == 1) 0 else 1))
            DialogHelper.showDialog(
                act,
                "提示",
                if (viewModel.publicState.get() != 1)
                    "组合公开后，将在“基金荟”中对全部有此功能权限的用户可见"
                else "不再公开当前组合?",
                "取消",
                "确定",
                object : ButtonClickListener {
                    override fun onClickCancelBtn() {
                        // The update request runs from onClickCancelBtn; onClickConfirmBtn has an
                        // empty body. The button stays disabled until the request completes or
                        // fails.
                        binding.btnPublic.isEnabled = false
                        viewModel.updatePublic(viewModel.publicState.get() != 1, object : RequestObserver<WebResponse>() {
                            override fun onNext(t: WebResponse) {
                                // Reads publicState after the response, so the toast reflects
                                // whatever value the helper holds at that point.
                                DialogHelper.showToast(if (viewModel.publicState.get() == 1) "已公开" else "已取消公开")
                            }

                            override fun onComplete() {
                                super.onComplete()
                                binding.btnPublic.isEnabled = true
                            }

                            override fun onError(t: Throwable) {
                                super.onError(t)
                                binding.btnPublic.isEnabled = true
                                DialogHelper.showToast("设置失败")
                            }

                        })
                    }

                    override fun onClickConfirmBtn() {

                    }

                }).show()
        }

        RxClickUtil.click(binding.btnConcern) {
            AnalysisUtil.addEventRecord(EventId.getInstance().Fund_PackDetail_ClickGuanzhu, getPageId(),
                AnalysisUtil.getJsonString("id", viewModel.id, "type", if (viewModel.concerned.get()) 0 else 1))
            // Disabled until onComplete or onError, so taps cannot start a second follow request
            // while one is pending; the new value is the opposite of concerned.
            binding.btnConcern.isEnabled = false
            viewModel.updateConcern(!viewModel.concerned.get(), object : RequestObserver<WebResponse>() {
                override fun onNext(t: WebResponse) {
                }

                override fun onComplete() {
                    super.onComplete()
                    binding.btnConcern.isEnabled = true
                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                    binding.btnConcern.isEnabled = true
                }

            })
        }
        binding.pullToRefreshLayout.setOnPullListener(object : PullToRefreshLayout.OnPullListener {
            override fun onRefresh(stub: PullToRefreshLayout?) {
                loadData()
            }
        })
        // Empty remark text sets state 0. Otherwise the check runs once per changed remark, on the
        // first layout with height. Not expanded: over remarkCollapsedLines lines collapses (state
        // -1, 3 lines), fewer gives 0. Already expanded (1): reset to 0. For example, a 5-line
        // remark ends at state -1 with 3 visible lines.
        binding.tvRemark.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            if (Util.isEmpty(binding.tvRemark.text.toString())) {
                viewModel.remarkExpandState.set(0)
            } else if (bottom - top > 0 && needCheckExpand) {
                if (viewModel.remarkExpandState.get() != 1) {
                    if (binding.tvRemark.lineCount > remarkCollapsedLines) {
                        viewModel.remarkExpandState.set(-1)
                        viewModel.remarkMaxLines.set(remarkCollapsedLines)
                    } else viewModel.remarkExpandState.set(0)
                } else {
                    viewModel.remarkExpandState.set(0)
                }
                needCheckExpand = false
            }
        }
        // State -1 expands the remark (1000 lines, state 1); any other state collapses it
        // (remarkCollapsedLines, state -1).
        RxClickUtil.click(binding.btnRemarkExpand) {
            val needExpand = (viewModel.remarkExpandState.get() == -1)
            viewModel.remarkMaxLines.set(if (needExpand) 1000 else remarkCollapsedLines)
            viewModel.remarkExpandState.set(if (needExpand) 1 else -1)
        }

        // A valid item opens the fund detail with every valid fund currently shown in this adapter
        // and its index, found by fundId. The flag skips the reload on return. An invalid item
        // shows its unValidMsg instead.
        viewModel.holdFundsAdapter.setOnItemClickListener { _, _, position ->
            val data = viewModel.holdFundsAdapter.data[position]
            if (data.isValid) {
                val navigatedList = viewModel.holdFundsAdapter.data.filter { it.isValid }
                val fundNavigatedList = navigatedList.map { it.fundInfo }
                val i = fundNavigatedList.indexOfFirst { it.fundId == data.fundInfo.fundId }
                FinancialFundDetailAct.start(act, fundNavigatedList, i)
                navigatedToFundDetail = true
            } else DialogHelper.showToast(data.unValidMsg)
        }

        // Same navigation as the holdings list, built from the trades currently shown in this
        // adapter.
        viewModel.latestTradeAdapter.setOnItemClickListener { _, _, position ->
            val data = viewModel.latestTradeAdapter.data[position]
            if (data.isValid) {
                val navigatedList = viewModel.latestTradeAdapter.data.filter { it.isValid }
                val fundNavigatedList = navigatedList.map { it.fundInfo }
                val i = fundNavigatedList.indexOfFirst { it.fundId == data.fundInfo.fundId }
                FinancialFundDetailAct.start(act, fundNavigatedList, i)
                navigatedToFundDetail = true
            } else DialogHelper.showToast(data.unValidMsg)
        }

        RxClickUtil.click(binding.btnLatestTradeExpand) {
            // Negating flips -1 and 1, while 0 stays 0; the list is rebuilt from the new state.
            viewModel.latestTradeExpandState.set(-viewModel.latestTradeExpandState.get())
            bindLatestTrades()
        }

        // Switches the percentage page index between 0 and 1.
        RxClickUtil.click(binding.layoutPercentsPageIndex) {
            viewModel.percentsPageIndex.set(if (viewModel.percentsPageIndex.get() == 0) 1 else 0)
        }

    }

    /**
     * Analytics parameter for this page: the portfolio id as JSON.
     */
    fun getPageParam(): String {
        return Util.getJsonString("id", viewModel.id)
    }

    fun getPageId(): String {
        return PageId.getInstance().Fund_Pack_Detail
    }

    /**
     * The helper is the only lifecycle helper the base class receives.
     */
    override fun getLifecycleHelpers(): MutableList<FundPackDetailHelper> {
        return mutableListOf(viewModel)
    }

    override fun onInitData() {

    }

    /**
     * Records the time spent on the page together with the page id and the id parameter.
     */
    override fun onPageStay(pageTime: Long) {
        super.onPageStay(pageTime)
        AnalysisUtil.addPageRecord(pageTime, getPageId(), getPageParam())
    }

    /**
     * Connects the layout's bindings to the helper, so changes to its observable fields show up in
     * the views.
     */
    override fun onInitViews() {
        binding.setViewModel(viewModel)
    }

    /**
     * Intent keys read back in readIntentExtras.
     */
    companion object {
        private const val KEY_ID = "id"
        private const val KEY_SHARE_UID = "shareUid"

        @JvmStatic
        fun start(context: Context, id: String, shareUid: String?) {
            val intent = Intent(context, FundPackDetailAct::class.java)
            intent.putExtra(KEY_ID, id)
            // Put only when non-null, so readIntentExtras then leaves the helper's default
            // shareUid untouched.
            if (shareUid != null) intent.putExtra(KEY_SHARE_UID, shareUid)
            context.startActivity(intent)
        }
    }
}
