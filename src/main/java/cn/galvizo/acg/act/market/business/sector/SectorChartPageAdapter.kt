/*
 * Shows a fixed set of three pages, each a bar chart that ranks a sector's goods by big-order
 * inflow (value 95). getItemView inflates each page through data binding and sets up the chart
 * once, and convert then sets the title and rebuilds the chart data from the item's goods list on
 * every bind. Bar x positions are list indexes, so the tap listener, axis label formatter and
 * value formatter all find their goods by reading item.list at that index. Each bar's height is
 * the absolute inflow and its colour shows the sign. Tapping a bar logs an event and opens
 * SectorMoreHomeAct with the whole list and the tapped index.
 */
package cn.galvizo.acg.act.market.business.sector

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import cn.galvizo.acg.act.market.business.sector.more.SectorMoreHomeAct
import cn.galvizo.acg.data.protocol.analysis.EventId
import cn.galvizo.acg.data.protocol.analysis.PageId
import cn.galvizo.acg.share.BaseDatabindingQuickAdapter
import cn.galvizo.acg.share.model.Goods
import cn.galvizo.acg.util.AnalysisUtil
import cn.galvizo.acg.util.ColorUtils
import cn.galvizo.acg.util.DataUtils
import cn.galvizo.acg.util.ThemeUtil
import cn.galvizo.emstock.R
import cn.galvizo.emstock.databinding.ItemPageSectorHeaderChartBinding
import com.chad.library.adapter.base.BaseViewHolder
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import kotlin.math.abs

class SectorChartPageAdapter : BaseDatabindingQuickAdapter<SectorChartPageAdapter.SectorItem, BaseViewHolder>(
    R.layout.item_page_sector_header_chart, ArrayList()
) {
    /**
     * One chart page: the goods list defaults to a new empty list and is mutable, and the chart
     * callbacks read it by index, so its order must match the bars built in bindChart.
     */
    class SectorItem(
        val sectorType: Long,
        val name: String,
        val list: MutableList<Goods> = ArrayList()
    )

    /**
     * Seeds the three pages in a fixed order, which is the order the adapter shows them.
     */
    init {
        data.add(SectorItem(2L, "行业主力净流入"))
        data.add(SectorItem(1L, "概念主力净流入"))
        data.add(SectorItem(4L, "地区主力净流入"))
    }

    override fun convert(helper: BaseViewHolder, item: SectorItem) {
        // The non-null assertion depends on getItemView having inflated the view through
        // DataBindingUtil; a view from the super fallback has no binding, and this line would
        // throw.
        val binding = DataBindingUtil.getBinding<ItemPageSectorHeaderChartBinding>(helper.itemView)!!
        binding.headerTitle.text = item.name

        bindChart(binding, item)

        binding.executePendingBindings()
    }

    /**
     * Overridden so the chart is inflated and configured once per view rather than on every bind.
     */
    override fun getItemView(layoutResId: Int, parent: ViewGroup?): View? {
        val binding = DataBindingUtil.inflate<ItemPageSectorHeaderChartBinding>(mLayoutInflater, layoutResId, parent, false)
        binding?.let { initChart(binding) }
        return binding?.root ?: super.getItemView(layoutResId, parent)
    }

    /**
     * Zoom, drag and scale are off, but tapping stays on so a tap selects a bar and reaches the
     * listener set in bindChart; the empty no-data text leaves a page with no goods blank.
     */
    private fun initChart(binding: ItemPageSectorHeaderChartBinding) {
        binding.chart.apply {
            setDrawBarShadow(false)
            description.isEnabled = false
            setDrawGridBackground(false)
            isDragEnabled = false
            setScaleEnabled(false)
            setPinchZoom(false)
            isDoubleTapToZoomEnabled = false
            isHighlightPerTapEnabled = true
            setTouchEnabled(true)
            setNoDataText("")

            xAxis.apply {
                position = XAxis.XAxisPosition.BOTTOM
                setDrawGridLines(false)
                setDrawAxisLine(false)
                textColor = ThemeUtil.getTheme().axisTextColor
                textSize = 11f
                granularity = 1f
            }
            // Swaps in a custom X axis renderer, which is handed the label strings built by the
            // formatter in bindChart.
            setXAxisRenderer(ColorLabelXAxisRenderer(viewPortHandler, xAxis, getTransformer(YAxis.AxisDependency.LEFT)))

            axisLeft.apply {
                setDrawLabels(false)
                setDrawAxisLine(false)
                setDrawGridLines(false)
                setDrawZeroLine(false)
            }
            axisRight.apply {
                isEnabled = false
            }

            legend.isEnabled = false
        }
    }

    private fun bindChart(binding: ItemPageSectorHeaderChartBinding, item: SectorItem) {
        binding.chart.apply {
            // Set again on every bind so the closure captures the current item rather than one
            // from a recycled view.
            setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                override fun onValueSelected(e: Entry, h: Highlight) {
                    // Works because entries are created with their list index as x, so a tap on
                    // the third bar gives x = 2.0 and item.list[2].
                    e.x.toInt().let { position ->
                        AnalysisUtil.addEventRecord(
                            EventId.getInstance().Goods_OpenGoods, PageId.getInstance().Market_Sector,
                            AnalysisUtil.getJsonString("goodsId", item.list[position].goodsId)
                        )
                        SectorMoreHomeAct.startWithList(binding.root.context, item.list, position)
                    }
                }

                override fun onNothingSelected() {
                }
            })

            val xAxis = xAxis
            // Read from the theme again on each bind so a theme change shows when the page is
            // rebound.
            xAxis.textColor = ThemeUtil.getTheme().axisTextColor

            // Packs three fields into one comma-joined label, so goods named A with colour c and
            // text t give "A,c,t".
            xAxis.valueFormatter = IAxisValueFormatter { value, axis ->
                val goods = item.list[value.toInt()]
                val color = ColorUtils.getColorByZD(ThemeUtil.getTheme(), goods, 85)
                val text = DataUtils.formatZDF(goods, 85)
                "${goods.name},$color,$text"
            }


            val list = ArrayList<BarEntry>()
            val colorList = ArrayList<Int>()
            val valueColors = ArrayList<Int>()
            // For each goods, the bar height is the absolute inflow and the colour carries the
            // sign: an inflow of -300 gives a bar 300 high in the fall colour, and zero counts as
            // a rise.
            item.list.forEachIndexed { index, goods ->
                // 95: big-order inflow amount
                val mainInFlow = goods.getValue(95).toFloat()
                list.add(BarEntry(index.toFloat(), abs(mainInFlow)))
                if (mainInFlow >= 0) {
                    colorList.add(ThemeUtil.getTheme().riseColor)
                } else {
                    colorList.add(ThemeUtil.getTheme().fallColor)
                }
                valueColors.add(ThemeUtil.getTheme().valueTextColor)
            }
            BarDataSet(list, "").apply {
                colors = colorList
                setValueTextColors(valueColors)
                // An alpha of zero means a tapped bar shows no highlight overlay, while the
                // selection still fires.
                highLightAlpha = 0
            }.let {
                BarData(it).apply {
                    setValueTextSize(12f)
                    // The label reads the raw signed value again, so a negative inflow prints as
                    // negative above its positive-height bar.
                    setValueFormatter(IValueFormatter { _, entry, _, _ ->
                        DataUtils.formatAmount(item.list[entry.x.toInt()].getValue(95).toLong())
                    })
                    // Half-width bars on x steps of 1 leave a gap of half a unit between
                    // neighbouring bars.
                    barWidth = 0.5f
                }.let {
                    data = it
                }
            }
            // Redraws the chart with the new data.
            invalidate()
        }
    }
}
