package cn.galvizo.acg.act.fund.pack.detail

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.renderer.LineChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * Line renderer of the portfolio yield chart: besides the highlight lines it draws, at the top of
 * the highlighted x, a vertical line in the highlight colour and a box with the point's date and value as the value formatter writes them.
 */
class YieldChartRenderer(chart: LineDataProvider, animator: ChartAnimator, viewPortHandler: ViewPortHandler) :
        LineChartRenderer(chart, animator, viewPortHandler) {

    interface ValueFormatter {
        fun formatValue(item: FundPackChartYieldItem): String
        fun formatDate(item: FundPackChartYieldItem): String
    }

    private var valueFormatter: ValueFormatter? = null
    private val boxPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var lineColor = 0
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * lineColor for the highlight lines, textSize in pixels, boxColor behind the text and
     * textColor of the text.
     */
    fun setHighlightStyle(lineColor: Int, textSize: Int, boxColor: Int, textColor: Int) {
        this.lineColor = lineColor
        textPaint.textSize = textSize.toFloat()
        textPaint.color = textColor
        boxPaint.color = boxColor
    }

    fun setValueFormatter(formatter: ValueFormatter) {
        valueFormatter = formatter
    }

    override fun drawHighlighted(c: Canvas, indices: Array<Highlight>?) {
        // The base highlight lines are drawn first, so the box paints over them.
        super.drawHighlighted(c, indices)
        // Without a formatter, a highlight, or an entry carrying a FundPackChartYieldItem, only
        // the base lines show.
        val formatter = valueFormatter ?: return
        // Only the first highlight gets a box.
        val high = indices?.firstOrNull() ?: return
        val set = mChart.lineData?.getDataSetByIndex(high.dataSetIndex) ?: return
        val item = set.getEntryForXValue(high.x, high.y)?.data as? FundPackChartYieldItem ?: return
        val text = formatter.formatDate(item) + "  " + formatter.formatValue(item)
        // The padding is a third of the text size. Example: 36px text gives a 12px pad and a 60px
        // box height.
        val pad = textPaint.textSize / 3
        val width = textPaint.measureText(text) + pad * 2
        val height = textPaint.textSize + pad * 2
        // The box is centred on the highlighted x and kept inside the content area.
        var left = high.drawX - width / 2
        // The right clamp applies last, so a box wider than the content area starts to the left of
        // it.
        left = left.coerceAtLeast(mViewPortHandler.contentLeft()).coerceAtMost(mViewPortHandler.contentRight() - width)
        // The box sits wholly above the content area, so it shows only if the chart's top offset
        // is at least height.
        val top = mViewPortHandler.contentTop() - height
        c.drawRect(RectF(left, top, left + width, top + height), boxPaint)
        // The baseline is the top pad plus the text size, raised by half the descent.
        c.drawText(text, left + pad, top + pad + textPaint.textSize - textPaint.descent() / 2, textPaint)
        // The colour is set on each draw because setHighlightStyle only stores lineColor.
        linePaint.color = lineColor
        c.drawLine(high.drawX, mViewPortHandler.contentTop(), high.drawX, mViewPortHandler.contentBottom(), linePaint)
    }
}
