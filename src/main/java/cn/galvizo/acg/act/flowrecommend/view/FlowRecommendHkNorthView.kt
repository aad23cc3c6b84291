/*
 * Shows a list of HkNorthBuyViewModel entries in a ViewPager2, three to a page, with an indicator
 * that tracks the selected page. setData splits the list into pages and replaces the adapter's
 * data in place. Each page's binding gets two listeners: the primary one opens the quote screen
 * over every goods item across all pages, and the secondary one toggles the watchlist through
 * addOptional or removeOptional. Those two methods report the resulting watched state as a Boolean
 * to an observer, which writes it into zanState. dispatchTouchEvent keeps the parent from stealing
 * horizontal swipes but gives vertical drags back to it.
 */
package cn.galvizo.acg.act.flowrecommend.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2

import app.dialog.DialogHelper

import cn.galvizo.acg.act.flowrecommend.viewmodel.HkNorthBuyViewModel
import cn.galvizo.acg.act.market.option.OptionWatchlistManager
import cn.galvizo.acg.act.quote.QuoteHomeAct
import cn.galvizo.acg.data.protocol.analysis.EventId
import cn.galvizo.acg.data.protocol.analysis.PageId
import cn.galvizo.acg.share.BaseDatabindingQuickAdapter
import cn.galvizo.acg.share.SimpleObserver
import cn.galvizo.acg.share.model.Goods
import cn.galvizo.acg.share.model.UserManager
import cn.galvizo.acg.util.AnalysisUtil
import cn.galvizo.acg.util.ResUtil
import cn.galvizo.emstock.R
import cn.galvizo.emstock.databinding.ItemPagerFlowRecommendHknorthBinding
import cn.galvizo.emstock.databinding.ViewFlowRecommendHknorthBinding
import cn.galvizo.sky.libs.device.AppContextHolder

import com.chad.library.adapter.base.BaseViewHolder

import kotlin.math.abs

class FlowRecommendHkNorthView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Number of items per page; setData assigns item i to page i / SPAN_COUNT.
     */
    val SPAN_COUNT = 3
    val binding: ViewFlowRecommendHknorthBinding
    val adapter: HknorthAdapter
    /**
     * Read lazily from the view's context; only vertical movement is compared against it.
     */
    private val touchSlop by lazy { ViewConfiguration.get(context).scaledTouchSlop }
    /**
     * Raw screen coordinates from the last ACTION_DOWN; each ACTION_MOVE measures its distance
     * from them.
     */
    var downX: Float = 0f
    var downY: Float = 0f

    init {
        // The layout is attached to this FrameLayout, so the binding's root becomes its child.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_flow_recommend_hknorth, this, true)
        // Starts empty; setData fills it by editing adapter.data rather than making a new adapter.
        adapter = HknorthAdapter(arrayListOf())
        binding.viewPager.adapter = adapter
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The indicator is given the total page count together with the selected position,
                // so it stays correct if the page count changed since the last selection.
                binding.indicator.setCountAndSelection(adapter.itemCount, position)
            }
        })
    }

    /**
     * Declared inner so convert can read pageId and call the outer view's addOptional and
     * removeOptional.
     */
    inner class HknorthAdapter(
        private val items: List<MutableList<HkNorthBuyViewModel>>
    ) : BaseDatabindingQuickAdapter<MutableList<HkNorthBuyViewModel>, BaseViewHolder>(
        R.layout.item_pager_flow_recommend_hknorth,
        items
    ) {

        override fun convert(helper: BaseViewHolder, item: MutableList<HkNorthBuyViewModel>?) {
            // The !! throws if the item view carries no data binding.
            val binding = DataBindingUtil.getBinding<ItemPagerFlowRecommendHknorthBinding>(helper.itemView)!!
            binding.items = item

            binding.setPrimaryListener { goodsModel: HkNorthBuyViewModel ->
                val dataGoods = ArrayList<Goods>()
                // data is the adapter's full page list, so the flattened list covers every page in
                // order. For example, 7 items in pages of 3, 3 and 1 give a 7-element list, with
                // the clicked goods as the starting one.
                for (i in data) {
                    for (j in i) {
                        dataGoods.add(j.data.stockInfo.localGoods)
                    }
                }
                QuoteHomeAct.launchAtGoods(helper.itemView.context, dataGoods, goodsModel.data.stockInfo.localGoods)
                AnalysisUtil.addEventRecord(
                    EventId.getInstance().Info_Recommend_ClickListItem, pageId, AnalysisUtil.getJsonString(
                        "type", 11,
                        "name", "北上资金净买",
                        "url", goodsModel.data.stockInfo.localGoods.goodsId
                    )
                )
            }

            // A true zanState is treated as already watched, so the click removes the item;
            // otherwise it adds it. Either way the observer gets the new state, which replaces
            // zanState.
            binding.setSecondaryListener { goodsModel: HkNorthBuyViewModel ->
                if (goodsModel.zanState.get()) {
                    removeOptional(goodsModel.data.stockInfo.localGoods, object : SimpleObserver<Boolean>() {
                        override fun onNext(t: Boolean) {
                            goodsModel.zanState.set(t)
                            AnalysisUtil.addEventRecord(
                                EventId.getInstance().Info_Recommend_ClickListItem, pageId, AnalysisUtil.getJsonString(
                                    "type", 11,
                                    "name", "北上资金净买",
                                    "url", goodsModel.data.stockInfo.localGoods.goodsId, "desc", "删除自选"
                                )
                            )
                        }
                    })
                } else {
                    addOptional(goodsModel.data.stockInfo.localGoods, object : SimpleObserver<Boolean>() {
                        override fun onNext(t: Boolean) {
                            goodsModel.zanState.set(t)
                            AnalysisUtil.addEventRecord(
                                EventId.getInstance().Info_Recommend_ClickListItem, pageId, AnalysisUtil.getJsonString(
                                    "type", 11,
                                    "name", "北上资金净买",
                                    "url", goodsModel.data.stockInfo.localGoods.goodsId, "desc", "添加自选"
                                )
                            )
                        }
                    })
                }
            }
            // Applies the new items and listeners immediately, so a recycled page does not briefly
            // show the previous page's values.
            binding.executePendingBindings()
        }
    }


    /**
     * Sends false when the user is not logged in or the add fails, and true when it succeeds. The
     * value is the watched state that the caller stores.
     */
    private fun addOptional(currentGoods: Goods, subscriber: SimpleObserver<Boolean>) {
        if (!UserManager.getInstance().hasLoginType()) {
            subscriber.onNext(false)
            DialogHelper.showToast(ResUtil.getRString(R.string.text_tip_login))
        } else {
            OptionWatchlistManager.addGoods(AppContextHolder.getContext(), 0L, currentGoods, object : OptionWatchlistManager.WatchlistCallback {

                override fun onFail() {
                    subscriber.onNext(false)
                }

                override fun onSuccess() {
                    subscriber.onNext(true)
                }
            }, "添加自选成功")
        }
        // Recorded in every case, including when not logged in, and right after the request is
        // made rather than inside its callback.
        AnalysisUtil.addEventRecord(EventId.getInstance().AddOptional, pageId, AnalysisUtil.getJsonString("goodsId", currentGoods.goodsId))
    }

    /**
     * Mirror of addOptional: not logged in or a failed removal sends true (still watched), and a
     * successful removal sends false.
     */
    private fun removeOptional(currentGoods: Goods, subscriber: SimpleObserver<Boolean>) {
        if (!UserManager.getInstance().hasLoginType()) {
            subscriber.onNext(true)
            DialogHelper.showToast(ResUtil.getRString(R.string.text_tip_login))
        } else {
            OptionWatchlistManager.removeGoods(AppContextHolder.getContext(), 0L, currentGoods, object : OptionWatchlistManager.WatchlistCallback {

                override fun onFail() {
                    subscriber.onNext(true)
                }

                override fun onSuccess() {
                    subscriber.onNext(false)
                }
            }, "删除自选成功")
        }
        AnalysisUtil.addEventRecord(EventId.getInstance().DeleteOptional, pageId, AnalysisUtil.getJsonString("goodsId", currentGoods.goodsId))
    }

    // Vertical drags beyond the touch slop are handed back to the parent
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.rawX
                downY = ev.rawY
                // Claims the gesture from the start so an enclosing scrolling parent cannot take a
                // horizontal swipe away from the pager.
                parent?.requestDisallowInterceptTouchEvent(true)
                return super.dispatchTouchEvent(ev)
            }
            MotionEvent.ACTION_MOVE -> {
                val moveX = abs(ev.rawX - downX)
                val moveY = abs(ev.rawY - downY)
                // Releases only when the drag is mostly vertical and beyond the slop. Say the slop
                // is 8 px: a move of dx 3, dy 12 releases, while dx 3, dy 6 or dx 20, dy 12 stays
                // with the pager.
                if (moveY > moveX && moveY > touchSlop) {
                    parent?.requestDisallowInterceptTouchEvent(false)
                    // Returns false without dispatching, so children do not see this move; once
                    // interception is allowed again, the parent can take over the gesture.
                    return false
                } else {
                    return super.dispatchTouchEvent(ev)
                }
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                // Resets the request so the next gesture starts with the parent free to intercept
                // until ACTION_DOWN claims it again.
                parent?.requestDisallowInterceptTouchEvent(false)
                return super.dispatchTouchEvent(ev)
            }
            else -> return super.dispatchTouchEvent(ev)
        }
    }

    val pageId: String
        get() = PageId.getInstance().Info_Recommend

    /**
     * For 7 items, indices 0–2 go to page 0, 3–5 to page 1 and 6 to page 2. A null or empty list
     * gives no pages, hides the indicator and clears the pager.
     */
    fun setData(list: MutableList<HkNorthBuyViewModel>?) {

        // Split the items into pages of SPAN_COUNT
        val data = mutableListOf<MutableList<HkNorthBuyViewModel>>()
        list?.forEachIndexed { index, hkNorthBuyViewModel ->
            val pageIndex = index / SPAN_COUNT
            // Indices arrive in order, so pageIndex can pass the last page by at most one, and a
            // single new page is enough.
            if (data.isEmpty() || pageIndex > data.size - 1) {
                data.add(mutableListOf())
            }
            data[pageIndex].add(hkNorthBuyViewModel)
        }

        // The indicator shows only when there are at least two pages.
        binding.indicator.visibility = if (data.size <= 1) View.GONE else View.VISIBLE

        adapter.data.clear()
        adapter.data.addAll(data)
        adapter.notifyDataSetChanged()
    }
}
