/*
 * Rotates tip items in a flipper, with one data-binding view per item and the layout chosen by
 * item type. When setData gets a list matching the held one by position, type and goodsId, it
 * updates the existing goods in place. Otherwise it rebuilds every view and restarts flipping.
 * Updated goods appear through setDisplayedChild, which rebinds each child just before it is
 * shown.
 */
package cn.galvizo.acg.act.quote.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import cn.galvizo.acg.share.model.Goods
import cn.galvizo.acg.util.Util
import cn.galvizo.acg.widget.ViewFlipperEx
import cn.galvizo.emstock.databinding.ItemQuoteHeaderAhTipBinding
import cn.galvizo.emstock.databinding.ItemQuoteHeaderZzTipBinding

public class QuoteHeaderInfoTipsView(
    context: Context?,
    attrs: AttributeSet?
) : ViewFlipperEx(context, attrs) {

    /**
     * Milliseconds passed to setFlipInterval, so each tip stays for four seconds.
     */
    val FLIP_INTERVAL = 4000;

    private val items: MutableList<QuoteHeaderInfoTipsView.TipItem> = mutableListOf()

    fun getData(): List<QuoteHeaderInfoTipsView.TipItem> {
        return items
    }

    /**
     * Scans the children for currentView and returns its position, or 0 when there are no children
     * or none matches.
     */
    fun getCurrentItem(): Int {
        val last = childCount - 1
        if (last < 0) return 0
        var index = 0
        while (true) {
            if (getChildAt(index) == currentView) return index
            if (index == last) return 0 else index++
        }
    }

    private fun createBinding(data: TipItem): ViewDataBinding {
        // type 0 uses the AH tip layout, anything else the ZZ tip layout
        return when (data.type) {
            0 -> {
                ItemQuoteHeaderAhTipBinding.inflate(LayoutInflater.from(context), this, false)
                    .also {
                        it.goods = data.goods
                    }
            }
            else -> {
                ItemQuoteHeaderZzTipBinding.inflate(LayoutInflater.from(context), this, false)
                    .also {
                        it.goods = data.goods
                    }
            }
        }
    }

    private fun initAnimations() {
        setInAnimation(context, cn.galvizo.emstock.R.anim.n_7f01002a)
        setOutAnimation(context, cn.galvizo.emstock.R.anim.n_7f01002b)
    }

    private fun initPlaceholder() {
    }


    /**
     * Compares only size, type and goods.goodsId at each index, so a change to any other Goods
     * field keeps the in-place update path.
     */
    private fun isSameItems(newList: List<QuoteHeaderInfoTipsView.TipItem>): Boolean {
        if (newList.size != items.size) return false
        for (i in items.indices) {
            items[i].let {
                val other = newList[i]
                if (it.type != other.type || it.goods.goodsId != other.goods.goodsId) return false
            }
        }
        return true
    }

    fun setData(list: List<QuoteHeaderInfoTipsView.TipItem>?) {
        // A null or empty list stops rotation and drops every view and held item.
        if (Util.isEmpty(list)) {
            stopFlipping()
            removeAllViews()
            this.items.clear()
        } else {
            val newList = list!!
            if (isSameItems(newList)) {
                // The bindings still reference these held Goods objects, so updating each from the
                // new Goods at the same index is enough for a rebind to show the new values.
                this.items.forEachIndexed { index, item ->
                    item.goods.setData(newList[index].goods)
                }
                // 仅一个Item时，需要刷新
                if (childCount == 1) {
                    val binding: ViewDataBinding? =
                        DataBindingUtil.getBinding(currentView)
                    binding?.invalidateAll()
                }

            } else {
                stopFlipping()
                removeAllViews()
                this.items.clear()
                this.items.addAll(newList)


                this.items.forEach {
                    val binding: ViewDataBinding = createBinding(it)
                    addView(binding.root)
                }
                // 仅一个Item时，不轮播
                if (newList.size > 1) {
                    isAutoStart = true
                    setFlipInterval(FLIP_INTERVAL)
                    startFlipping()
                }
            }
        }
    }

    override fun setDisplayedChild(whichChild: Int) {
        // Invalidating before super shows the child makes its binding re-read goods that setData
        // changed in place.
        val binding: ViewDataBinding? = DataBindingUtil.getBinding(getChildAt(whichChild))
        binding?.invalidateAll()
        super.setDisplayedChild(whichChild)
    }

    init {
        initAnimations()
        initPlaceholder()
    }

    class TipItem(val type: Int, val goods: Goods) {
        companion object {
        }
    }
}
