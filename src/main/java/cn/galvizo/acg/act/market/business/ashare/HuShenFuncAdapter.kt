/*
 * Adapter in which each item is one page of function buttons. convert binds the page's button list
 * and a click source that forwards taps to listener.
 */
package cn.galvizo.acg.act.market.business.ashare

import androidx.databinding.DataBindingUtil
import cn.galvizo.acg.act.market.business.ashare.pojo.HuShenFuncBtn
import cn.galvizo.acg.share.BaseDatabindingQuickAdapter
import cn.galvizo.emstock.R
import cn.galvizo.emstock.databinding.PagerHushenFuncBtnsBinding
import com.chad.library.adapter.base.BaseViewHolder
import cn.galvizo.acg.share.ItemListener as HuShenFuncBtnSource

class HuShenFuncAdapter(list: MutableList<MutableList<HuShenFuncBtn>>) :
        BaseDatabindingQuickAdapter<MutableList<HuShenFuncBtn>, BaseViewHolder>(
                R.layout.pager_hushen_func_btns,
                list
        ) {

    var listener: HuShenFuncBtnSource<HuShenFuncBtn>? = null

    private fun onBtnClick(item: HuShenFuncBtn) {
        listener?.onItemClick(item)
    }

    override fun convert(helper: BaseViewHolder, item: MutableList<HuShenFuncBtn>) {
        val binding: PagerHushenFuncBtnsBinding = DataBindingUtil.getBinding(helper.itemView)!!
                binding.apply {
                    btnList = item
                    // listener is read only when a tap happens, so a listener set after binding
                    // still receives clicks.
                    dataSource = HuShenFuncBtnSource { HuShenFuncAdapter@ onBtnClick(it) }
                    // With several pages, every page gets the first page's size as weightSum. For
                    // example, pages of 5 and 3 buttons both get 5, so if each button has weight
                    // 1, the 3 buttons fill three fifths of the row. With one page, 0 lets the
                    // children's own weights decide.
                    if (data.size > 1) {
                        val rows: List<HuShenFuncBtn> = data[0]
                        llBtns.weightSum = (rows.size).toFloat()
                    } else {
                        llBtns.weightSum = 0F
                    }
                    executePendingBindings()
                }
            }
}
