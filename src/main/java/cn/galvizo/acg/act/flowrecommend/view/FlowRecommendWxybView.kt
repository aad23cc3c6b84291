/*
 * Hosts an inflated layout whose inner RecyclerView shows ReportIndexModel items in a horizontal
 * row through FiveStarTopAdapter. The init block installs item-click handling and the layout
 * manager. setData replaces the adapter's list, and a tap on an item opens its url through
 * AppRouter and records an analytics event. dispatchTouchEvent holds horizontal drags for this
 * view and releases the parent when a drag turns mostly vertical.
 */
package cn.galvizo.acg.act.flowrecommend.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import cn.galvizo.acg.act.fivestaryb.FiveStarTopAdapter
import cn.galvizo.acg.data.protocol.analysis.EventId
import cn.galvizo.acg.data.protocol.analysis.PageId
import cn.galvizo.acg.data.protocol.webapi.fivestar.ReportIndexModel
import cn.galvizo.acg.helper.router.AppRouter
import cn.galvizo.acg.util.AnalysisUtil
import cn.galvizo.emstock.R
import cn.galvizo.emstock.databinding.ViewFlowRecommendWxybBinding
import cn.galvizo.sky.libs.act.EMActivity

import kotlin.math.abs

class FlowRecommendWxybView @JvmOverloads constructor(context: Context, attr: AttributeSet?, defStyleAttr: Int = 0) : FrameLayout(context, attr, defStyleAttr) {

	/**
	 * Inflated with attachToParent true, so the layout becomes a child of this FrameLayout.
	 */
	private val binding: ViewFlowRecommendWxybBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
			R.layout.view_flow_recommend_wxyb, this, true)

	private val fiveStarAdapter = FiveStarTopAdapter(arrayListOf())

	var downX = 0f
	var downY = 0f
	private val touchSlop by lazy { ViewConfiguration.get(context).scaledTouchSlop }

	init {
		fiveStarAdapter.setOnItemClickListener { _, _, position ->
			AppRouter.openRoute(context as EMActivity, fiveStarAdapter.getItem(position)?.url, pageId)
		}
		setupRecyclerView()
		setupItemClickListener()
	}

	fun setupRecyclerView() {
		binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

		fiveStarAdapter.bindToRecyclerView(binding.recyclerView)
	}

	override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
		when (ev.action) {
			MotionEvent.ACTION_DOWN -> {
				this.downX = ev.rawX
				this.downY = ev.rawY
				// Blocks parent interception from the first touch so horizontal swipes reach the
				// inner list.
				parent?.requestDisallowInterceptTouchEvent(true)
			}
			MotionEvent.ACTION_MOVE -> {
				val moveX = abs(ev.rawX - downX)
				val moveY = abs(ev.rawY - downY)
				// Requires a mostly vertical drag beyond the slop. For example, with a slop of 24,
				// moving 5 across and 40 down passes control back to the parent.
				if (moveY > moveX && moveY > touchSlop) {
					parent?.requestDisallowInterceptTouchEvent(false)
					return false
				}
			}
			MotionEvent.ACTION_UP,
			MotionEvent.ACTION_CANCEL -> parent?.requestDisallowInterceptTouchEvent(false)
		}

		return super.dispatchTouchEvent(ev)
	}

	fun setupItemClickListener() {
		fiveStarAdapter.setOnItemClickListener { adapter, view, position ->
			val item = fiveStarAdapter.data[position] as ReportIndexModel
			AppRouter.openRoute(context as EMActivity, item.url, pageId)
			AnalysisUtil.addEventRecord(EventId.getInstance().FiveStarReport_Home_ClickTopListItem,
					pageId,
					AnalysisUtil.getJsonString("id", item.reportid, "url", item.url))
		}
	}

	val pageId
		get() = PageId.getInstance().Info_Recommend

	fun setData(list: List<ReportIndexModel>) {
		// Clears and refills the adapter's existing list in place; an empty list leaves the row
		// empty until the next call.
		fiveStarAdapter.data.clear()
		fiveStarAdapter.data.addAll(list)
		fiveStarAdapter.notifyDataSetChanged()
	}
}
