/*
 * Shows LonghuJigou entries as cards in a horizontal RecyclerView whose items all share one width
 * worked out from the window size. Tapping a card opens the entry's link through the router and
 * logs an analytics event. setData replaces the whole list. Its touch handling matches the paged
 * view: it claims horizontal gestures and gives vertical drags past the touch slop back to the
 * parent.
 */
package cn.galvizo.acg.act.flowrecommend.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.galvizo.acg.data.protocol.analysis.EventId
import cn.galvizo.acg.data.protocol.analysis.PageId
import cn.galvizo.acg.data.protocol.webapi.flowrecommend.LonghuJigou
import cn.galvizo.acg.helper.router.AppRouter
import cn.galvizo.acg.share.BaseDatabindingQuickAdapter
import cn.galvizo.acg.util.AnalysisUtil
import cn.galvizo.acg.util.Util
import cn.galvizo.emstock.R
import cn.galvizo.emstock.databinding.ItemChildFlowRecommendLhbJigouBinding
import cn.galvizo.sky.libs.act.EMActivity

import com.chad.library.adapter.base.BaseViewHolder

import kotlin.math.abs

class FlowRecommendLhbJigouView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    val jigouAdapter: JigouAdapter

    init {
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // Nested scrolling is turned off for this list.
        isNestedScrollingEnabled = false
        // Together with clipToPadding = false, the first card starts at the left margin, and
        // scrolled cards still draw across the padded area.
        setPadding(Util.px(R.dimen.public_margin_left), 0, 0, 0)
        clipToPadding = false
        jigouAdapter = JigouAdapter(context)
        // Binds the adapter to this RecyclerView, which becomes the adapter's view.
        jigouAdapter.bindToRecyclerView(this)
    }

    /**
     * The context must be an Activity for the width calculation and an EMActivity for the click
     * route; otherwise the casts throw.
     */
    inner class JigouAdapter(val context: Context, private val jigouList: List<LonghuJigou> = arrayListOf())
        : BaseDatabindingQuickAdapter<LonghuJigou, BaseViewHolder>(R.layout.item_child_flow_recommend_lhb_jigou, jigouList) {

        /**
         * Computed once when the adapter is built: the window width minus a fixed dimension, so a
         * later window size change is not picked up.
         */
        private val itemWidth = Util.getWindowSize(context as Activity).x - Util.px(R.dimen.public_emp_266)

        override fun convert(helper: BaseViewHolder, item: LonghuJigou?) {
            val binding: ItemChildFlowRecommendLhbJigouBinding = DataBindingUtil.getBinding(helper.itemView)!!
            // The computed item width goes into the binding's position variable.
            binding.position = itemWidth
            binding.jigou = item

            Util.singleClick(binding.root) {
                // item and its link may be null here; they are passed to the router and the event
                // as they are.
                AppRouter.openRoute(context as EMActivity, item?.link, pageId)
                AnalysisUtil.addEventRecord(
                    EventId.getInstance().Info_Recommend_ClickListItem, pageId, AnalysisUtil.getJsonString(
                        "type", 19,
                        "name", "龙虎榜机构抢筹",
                        "url", item?.link
                    )
                )
            }
            binding.executePendingBindings()
        }
    }

    private val touchSlop by lazy { ViewConfiguration.get(context).scaledTouchSlop }
    var downX: Float = 0f
    var downY: Float = 0f

    // Vertical drags beyond the touch slop are handed back to the parent
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Same rule as the paged view: claim on ACTION_DOWN, release on a mostly vertical move
        // past the slop, and reset on ACTION_UP or ACTION_CANCEL.
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.rawX
                downY = ev.rawY
                parent?.requestDisallowInterceptTouchEvent(true)
                return super.dispatchTouchEvent(ev)
            }
            MotionEvent.ACTION_MOVE -> {
                val moveX = abs(ev.rawX - downX)
                val moveY = abs(ev.rawY - downY)
                // Say the slop is 8 px: a drag of dx 2, dy 10 goes to the parent, while dx 15, dy
                // 10 keeps scrolling this list.
                if (moveY > moveX && moveY > touchSlop) {
                    parent?.requestDisallowInterceptTouchEvent(false)
                    // Once false is returned, this list gets no further moves in the gesture if
                    // the parent intercepts.
                    return false
                } else {
                    return super.dispatchTouchEvent(ev)
                }
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                parent?.requestDisallowInterceptTouchEvent(false)
                return super.dispatchTouchEvent(ev)
            }
            else -> return super.dispatchTouchEvent(ev)
        }
    }

    val pageId: String
        get() = PageId.getInstance().Info_Recommend

    /**
     * Edits the adapter's list in place and redraws everything; an empty list leaves the row with
     * no cards.
     */
    fun setData(list: List<LonghuJigou>) {
        jigouAdapter.data.clear()
        jigouAdapter.data.addAll(list)
        jigouAdapter.notifyDataSetChanged()
    }
}
