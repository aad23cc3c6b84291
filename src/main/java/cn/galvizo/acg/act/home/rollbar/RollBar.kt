/*
 * A news ticker built on a view flipper. Three child views are inflated once and reused in turn,
 * while the news itself sits in the items queue. Each time the displayed child changes,
 * refreshCurrentView binds the head of the queue to the now-current view and marks it shown. It
 * then drops the head, or moves it to the back, so the queue holds at most five entries. addNews
 * appends unseen news and fills an empty view at once. The started flag lets flipping begin later,
 * once more than one item exists.
 */
package cn.galvizo.acg.act.home.rollbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import cn.galvizo.acg.data.protocol.webapi.info.News
import cn.galvizo.acg.widget.ViewFlipperEx
import cn.galvizo.emstock.R
import cn.galvizo.emstock.databinding.ItemRollBarBinding
import cn.galvizo.acg.util.Util as ListUtils
import model.SelectableItem

class RollBar(context: Context?, set: AttributeSet?) : ViewFlipperEx(context, set) {

    companion object {

    }


    interface DisplayListener {

        fun onDisplay(item: SelectableItem<News>)
    }

    var displayListener: DisplayListener? = null

    /**
     * True once auto flip is requested, even while flipping is paused for lack of items, so that
     * addNews can restart it.
     */
    private var started = false


    /**
     * Queue of news to show, with the head as the next one to display.
     */
    private val items = ArrayList<SelectableItem<News>>()

    init {
        setupViews()
        init()
    }

    private fun init() {

    }

    private fun createItemView(): ItemRollBarBinding {
        return ItemRollBarBinding.inflate(LayoutInflater.from(context), this, false)
    }

    private fun setupViews() {

        setInAnimation(context, R.anim.anim_rollbar_news_in)
        setOutAnimation(context, R.anim.anim_rollbar_news_out)

        // The three children only act as animation slots; their content always comes from the head
        // of items, not from the child index.
        addView(createItemView().root)
        addView(createItemView().root)
        addView(createItemView().root)
    }

    private fun refreshCurrentView() {
        val binding = DataBindingUtil.getBinding<ItemRollBarBinding>(currentView)
        if (binding != null) {
            val bins = items.getOrNull(0)
            if (bins != null) {
                binding.news = bins.data
                bins.selected = true
            }
            binding.invalidateAll()

            //清理，只保留最新5条
            if (items.size > 5) {
                items.removeAt(0)
            } else if (items.size > 1) {
                val data = items.removeAt(0)
                items.add(data)
            }

            //并不是每次都是展示新消息的 只有一个新闻的时候一直重复
            bins?.let {
                displayListener?.onDisplay(it)
            }
        }
    }

    /**
     * Only news whose id is already queued is dropped; repeated ids inside the incoming list
     * itself are all kept.
     */
    fun addNews(list: List<News>) { // 去除已存在的news
        val lis = ArrayList(list)
        val iterator = lis.iterator()
        while (iterator.hasNext()) {
            val news = iterator.next()
            var have: SelectableItem<News>? = null
            for (item in items) {
                if (item.data.id == news.id) {
                    have = item
                    break
                }
            }
            if (have != null) {
                iterator.remove()
            }
        }

        if (ListUtils.isNotEmpty(lis)) {
            items.addAll(lis.map { SelectableItem(false, it) })
        }

        if (ListUtils.isNotEmpty(items) && currentView != null) {
            val bind = DataBindingUtil.getBinding<ItemRollBarBinding>(currentView)
            // A null news means the current view was never filled, as on the first batch, so it is
            // filled now instead of waiting for the next flip.
            if (bind != null && bind.news == null) {
                refreshCurrentView()
            }
        }

        if (!isFlipping && started) {
            startAutoFlip()
        }
    }

    fun clearData() {
        items.clear()
        if (isFlipping) {
            stopFlipping()
        }
    }

    /**
     * Returns true as soon as one id is missing from the queue; an empty list gives false.
     */
    fun hasNewNews(newsList: List<News>): Boolean {
        for (news in newsList) {
            if (getData().none { it.data.id == news.id }) {
                return true
            }
        }
        return false
    }

    fun getStarted(): Boolean {
        return started
    }

    /**
     * Gives the child slot (0 to 2) of the current view, not a position in items;
     * getCurrentItemData uses that slot as an index into items.
     */
    fun getCurrentItem(): Int {
        val childCount = childCount
        if (childCount > 0) {
            for (i in 0 until childCount) {
                if (getChildAt(i) == currentView) {
                    return i
                }
            }
        }
        return 0
    }

    fun getCurrentItemData(): SelectableItem<News>? {
        return items.getOrNull(getCurrentItem())
    }

    fun getData(): List<SelectableItem<News>> {
        return items
    }

    fun getUnDisplayedCount(): Int {
        return items.count { !it.selected }
    }

    fun startAutoFlip() {
        started = true
        // With zero or one item, flipping stops but started stays true, so a later addNews with
        // more news starts it again.
        if (items.size > 1) {
            setAutoStart(true)
            setFlipInterval(4000)
            startFlipping()
        } else {
            stopFlipping()
        }
    }

    fun stopAutoFlip() {
        started = false
        stopFlipping()
    }

    /**
     * ViewAnimator routes showNext and showPrevious through here, so every flip refreshes the
     * newly shown view.
     */
    override fun setDisplayedChild(whichChild: Int) {
        super.setDisplayedChild(whichChild)
        val currentView = currentView ?: return
        refreshCurrentView()
    }


    fun setStart(started: Boolean) {
        this.started = started
    }
}
