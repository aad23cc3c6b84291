/*
 * A floating horizontal strip of strategy chips for a goods item, built from a strategy group's
 * enabled base and tech items. setData filters and loads the adapter. setCenterX and size changes
 * reposition the strip so it stays centred on a point but clamped inside its parent. Scroll-state
 * changes, and a short delayed check after every data or size change, toggle the left and right
 * arrow panels. Tapping a chip opens the strategy detail page with every shown chip as the pool
 * and logs a click event with the goods id.
 */
package cn.galvizo.acg.act.quote.component

import config.AppConfig

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.galvizo.acg.act.value.detail.StrategyDetailHomeAct
import cn.galvizo.acg.data.protocol.analysis.EventId
import cn.galvizo.acg.data.protocol.analysis.PageId
import cn.galvizo.acg.data.protocol.webapi.strategy.StrategyGroupInfo
import cn.galvizo.acg.share.BaseDatabindingQuickAdapter
import cn.galvizo.acg.share.model.Goods
import cn.galvizo.acg.util.AnalysisUtil
import cn.galvizo.acg.util.ResUtil
import cn.galvizo.emstock.R
import cn.galvizo.emstock.databinding.ItemQuoteClkpBarBinding
import cn.galvizo.emstock.databinding.LayoutQuoteClkpBarBinding
import cn.galvizo.sky.libs.act.EMActivity

import com.chad.library.adapter.base.BaseViewHolder

import kotlin.jvm.JvmOverloads

import cn.galvizo.acg.util.Util

import cn.galvizo.acg.data.protocol.webapi.strategy.StrategyData

class QuoteClkpBar @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attr, defStyleAttr) {
    private val binding : LayoutQuoteClkpBarBinding
    /**
     * Target horizontal centre in the parent's coordinates. It is only applied through
     * updateTranslation, so it has no effect until the view has a nonzero width and a parent.
     */
    private var centerX: Float = 0f

    var goods: Goods? = null

    /**
     * The strip's accent colour: colorBase when the group has base items, colorTech otherwise (see
     * setData).
     */
    val colorBase = ResUtil.getRColor(R.color.color1_5)
    val colorTech = ResUtil.getRColor(R.color.color1_3)

    private val adapter = ClkpAdapter()
    class ClkpAdapter : BaseDatabindingQuickAdapter<StrategyData.Item, BaseViewHolder>(R.layout.item_quote_clkp_bar, arrayListOf()) {
        override fun convert(helper: BaseViewHolder, item: StrategyData.Item) {
            // The non-null assertion relies on the item layout being inflated through data binding
            // by the base adapter. A plain inflated layout would throw here.
            val binding: ItemQuoteClkpBarBinding = DataBindingUtil.getBinding(helper.itemView)!!
            binding.text = item.text()
            binding.executePendingBindings()
        }
    }

    init {
        binding = LayoutQuoteClkpBarBinding.inflateDefault(
LayoutInflater.from(context), this, true)

        binding.apply {
            listView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter.bindToRecyclerView(listView)
            adapter.setOnItemClickListener { _, _, position ->
                val strategyItem = adapter.getItem(position)!!
                //添加到策略存储池，打开策略详细页面
                val strategyList: MutableList<StrategyGroupInfo> = mutableListOf()
                // The pool holds every chip currently shown, not just the tapped one, and the
                // tapped index is passed as position so the detail page starts on that chip.
                adapter.data.forEach {
                    val strategyInfo = StrategyGroupInfo().apply {
                        strategyId = it.strategyId()
                        strategyName = it.strategyName()
                    }
                    strategyList.add(strategyInfo)
                }
                StrategyDetailHomeAct.startWithPool(context as EMActivity?, ArrayList(strategyList), position, 0,
                    strategyItem.tabIndex())

                //埋点
                AnalysisUtil.addEventRecord(
                    EventId.getInstance().Goods_ClickClkpBarItem,
                    PageId.getInstance().Goods_Portrait,
                    AnalysisUtil.getJsonString("goodsId", goods?.goodsId ?: 0, "strategyId", strategyItem.strategyId())
                )
            }
            //左右箭头显示状态
            listView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Arrows are only rechecked when the scroll state changes, for example when a
                    // fling settles, not on every scrolled pixel.
                    updateArrows()
                }
            })
        }
    }

    private fun updateArrows() {
        binding.apply {
            // Direction -1 checks whether content is hidden to the left, so leftPanel shows only
            // when the list can scroll back. centerPanel shows when content remains to the right.
            leftPanel.visibility = if (listView.canScrollHorizontally(-1)) View.VISIBLE else View.INVISIBLE
            centerPanel.visibility = if (listView.canScrollHorizontally(1)) View.VISIBLE else View.INVISIBLE
        }
    }

    private fun scheduleArrowUpdate() {
        // The 50 ms delay lets the RecyclerView lay out new data or a new width before
        // canScrollHorizontally is checked. Checking immediately would read the old layout.
        postDelayed({
            updateArrows()
        }, 50)
    }

    /**
     * Clamps translationX so the strip is centred on centerX without leaving the parent. Example
     * with parentWidth 1000 and width 300 (halfWidth 150): centerX 500 gives 350, centerX 900
     * gives 700 because 1050 exceeds 1000, and centerX 100 gives 0 because 100-150 is not above 0.
     * The integer halving means a width of 301 also uses halfWidth 150.
     */
    private fun updateTranslation(width: Int) {
        if (width == 0) {
            return
        }
        if (parent == null) {
            return
        }

        val parentWidth = (parent as ViewGroup).width
        // A strip as wide as its parent or wider is pinned to the left edge.
        if (width >= parentWidth) {
            translationX = 0f
            return
        }

        val halfWidth = (width / 2).toFloat()
        if (centerX - halfWidth <= 0f) {
            translationX = 0f
        } else if (centerX + halfWidth > parentWidth) {
            translationX = (parentWidth - width).toFloat()
        } else {
            translationX = centerX - halfWidth
        }
    }

    fun isStrategySelected(strategyItem: StrategyData.Item): Boolean {
        // The enable key joins the strategy id and tab index, for example id 12 on tab 1 gives
        // "strategy:12:1". The same strategy can therefore be enabled on one tab and not another.
        return AppConfig.getInstance().isEnabled("strategy:" + strategyItem.strategyId() + ":" + strategyItem.tabIndex())
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Reposition only on a real width change, since translation depends only on width.
        if (w != oldw && w >= 0) {
            updateTranslation(w)
            scheduleArrowUpdate()
        }
    }

    fun setCenterX(x: Float) {
        centerX = x
        updateTranslation(width)
        scheduleArrowUpdate()
    }

    fun setData(item: StrategyData.Group?) {
        // The colour is picked from whether baseList is non-empty before filtering, so a group
        // with base items keeps colorBase even if none of them are enabled.
        binding.colorIndex = if (Util.isNotEmpty(item?.baseList())) colorBase else colorTech
        var filterList = arrayListOf<StrategyData.Item>()
        item?.run {
            val needData: MutableList<StrategyData.Item> = mutableListOf()
            // Enabled base items are added first and enabled tech items after, so base chips
            // always come first. A null group leaves the list empty and clears the strip.
            baseList()?.forEach {
                if (isStrategySelected(it)) needData.add(it)
            }
            needData.forEach {
                filterList.add(it)
            }

            val filterJSList = techList()?.filter {
                isStrategySelected(it)
            }
            filterJSList?.forEach {
                filterList.add(it)
            }
        }

        // The adapter's list is replaced in place rather than swapped, then fully refreshed.
        adapter.data.clear()
        adapter.data.addAll(filterList)
        adapter.notifyDataSetChanged()
        binding.executePendingBindings()

        scheduleArrowUpdate()
    }
}
