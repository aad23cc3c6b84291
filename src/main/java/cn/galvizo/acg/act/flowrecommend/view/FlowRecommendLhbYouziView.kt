/*
 * Shows a horizontally scrolling row of LonghuYouzi cards that sits inside a vertically scrolling
 * parent. setData copies a list into the inner YouziAdapter. The adapter's convert binds each card
 * and wires three tap areas, each opening an AppRouter route and recording an analytics event
 * under the same pageId. dispatchTouchEvent keeps horizontal drags in this row by blocking the
 * parent from intercepting, and hands the gesture back once a drag turns mostly vertical.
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
import cn.galvizo.acg.data.protocol.webapi.flowrecommend.LonghuYouzi
import cn.galvizo.acg.helper.router.AppRouter
import cn.galvizo.acg.share.BaseDatabindingQuickAdapter
import cn.galvizo.acg.util.AnalysisUtil
import cn.galvizo.acg.util.Util
import cn.galvizo.emstock.R
import cn.galvizo.emstock.databinding.ItemChildFlowRecommendLhbYouziBinding
import cn.galvizo.sky.libs.act.EMActivity

import com.chad.library.adapter.base.BaseViewHolder

import kotlin.math.abs

class FlowRecommendLhbYouziView @JvmOverloads constructor(
    context: Context, attr: AttributeSet?, defStyleAttr: Int = 0
) : RecyclerView(context, attr, defStyleAttr) {

    private val youziAdapter = YouziAdapter(context)

    /**
     * Returning the concrete YouziAdapter type lets callers reach the adapter's data without a
     * cast.
     */
    override fun getAdapter(): YouziAdapter = youziAdapter

    var downX = 0f
    var downY = 0f
    /**
     * Resolved on first use, which is the first ACTION_MOVE, since only that branch reads it.
     */
    private val touchSlop by lazy { ViewConfiguration.get(context).scaledTouchSlop }

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Turned off so vertical flings are not shared with the parent through nested scrolling;
        // the parent gets vertical gestures only through dispatchTouchEvent below.
        isNestedScrollingEnabled = false

        // With clipping off, the first card starts after the left padding, but scrolled cards
        // still draw across the padded strip instead of being cut at its edge.
        setClipToPadding(false)
        setPadding(Util.px(R.dimen.dp_be), 0, 0, 0)
        youziAdapter.bindToRecyclerView(this)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                this.downX = ev.rawX
                this.downY = ev.rawY
                // Claims the gesture at once so the parent cannot steal a horizontal swipe before
                // this view sees any movement.
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val moveX = abs(ev.rawX - downX)
                val moveY = abs(ev.rawY - downY)
                // Vertical movement must both dominate and pass the touch slop. For example, with
                // a slop of 24, a drag of 10 across and 30 down qualifies, while 30 across and 20
                // down keeps the gesture here.
                if (moveY > moveX && moveY > touchSlop) {
                    parent?.requestDisallowInterceptTouchEvent(false)
                    // Returning false means the event is not consumed, and the released parent can
                    // intercept the following moves.
                    return false
                }
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> parent?.requestDisallowInterceptTouchEvent(false)
        }

        return super.dispatchTouchEvent(ev)
    }

    fun setData(list: List<LonghuYouzi>) {
        // Clears and refills the adapter's own list in place rather than replacing it. An empty
        // list leaves the row with no cards, and notifyDataSetChanged redraws every row.
        youziAdapter.data.clear()
        youziAdapter.data.addAll(list)
        youziAdapter.notifyDataSetChanged()
    }

    inner class YouziAdapter(val context: Context,
                             private val youziList: List<LonghuYouzi> = mutableListOf<LonghuYouzi>()) :
        BaseDatabindingQuickAdapter<LonghuYouzi, BaseViewHolder>(R.layout.item_child_flow_recommend_lhb_youzi,
            youziList) {

        /**
         * Computed once per adapter from the window width minus a fixed dimension. It requires the
         * view's context to be an Activity, otherwise the cast throws.
         */
        private val itemWidth = Util.getWindowSize(context as Activity).x - Util.px(R.dimen.dp_330)

        override fun convert(helper: BaseViewHolder, item: LonghuYouzi?) {
            // Relies on the row view already carrying a data binding; the !! throws if it does
            // not.
            val itemBinding = DataBindingUtil.getBinding<ItemChildFlowRecommendLhbYouziBinding>(helper.itemView)!!

            itemBinding.apply {
                // The computed itemWidth is handed to the layout through its `position` variable.
                position = itemWidth
                youzi = item

                // Tapping the whole card opens the link of the first entry in
                // boughtSalesDepartments.
                Util.singleClick(rootLayout) {
                    AppRouter.openRoute(this@YouziAdapter.context as EMActivity,
                        item?.boughtSalesDepartments?.get(0)?.link,
                        this@FlowRecommendLhbYouziView.pageId)
                    AnalysisUtil.addEventRecord(EventId.getInstance().Info_Recommend_ClickListItem,
                        this@FlowRecommendLhbYouziView.pageId,
                        AnalysisUtil.getJsonString("type", 12, "name",
                            "龙虎榜游资出击",
                            "url",
                            item?.boughtSalesDepartments?.get(0)?.link))
                }

                // Tapping the left area uses the second entry of boughtSalesDepartments instead of
                // the first.
                Util.singleClick(leftLayout) {
                    AppRouter.openRoute(this@YouziAdapter.context as EMActivity,
                        item?.boughtSalesDepartments?.get(1)?.link,
                        this@FlowRecommendLhbYouziView.pageId)
                    AnalysisUtil.addEventRecord(EventId.getInstance().Info_Recommend_ClickListItem,
                        this@FlowRecommendLhbYouziView.pageId,
                        AnalysisUtil.getJsonString("type", 12, "name",
                            "龙虎榜游资出击",
                            "url",
                            item?.boughtSalesDepartments?.get(1)?.link))
                }

                // Tapping the right area opens the item's own link.
                Util.singleClick(rightLayout) {
                    AppRouter.openRoute(this@YouziAdapter.context as EMActivity,
                        item?.link,
                        this@FlowRecommendLhbYouziView.pageId)
                    AnalysisUtil.addEventRecord(EventId.getInstance().Info_Recommend_ClickListItem,
                        this@FlowRecommendLhbYouziView.pageId,
                        AnalysisUtil.getJsonString("type", 12, "name",
                            "龙虎榜游资出击",
                            "url",
                            item?.link))
                }
                // Applies the bound values immediately so the recycled row does not show the
                // previous item until the next frame.
                executePendingBindings()
            }
        }

    }

    val pageId
        get() = PageId.getInstance().Info_Recommend
}
