/*
 * Shows a pager of index pages, where each page binds a list of Goods to one data-bound row
 * layout. The adapter holds no click logic; it forwards item clicks to whatever listener the owner
 * sets.
 */
package cn.galvizo.acg.act.fund.fundoption

import androidx.databinding.DataBindingUtil
import cn.galvizo.acg.share.BaseDatabindingQuickAdapter
import cn.galvizo.acg.share.model.Goods
import cn.galvizo.emstock.R
import cn.galvizo.emstock.databinding.ItemPageOptionIndexBinding
import com.chad.library.adapter.base.BaseViewHolder
import common.AdItemListener

class FundOptionIndexPageAdapter(items: MutableList<out MutableList<Goods>>) : BaseDatabindingQuickAdapter<MutableList<Goods>, BaseViewHolder>(R.layout.item_page_option_index, items) {
    /**
     * Read when a click happens, not when the row binds, so a listener set after binding still
     * gets clicks. While it is null, clicks are dropped.
     */
    var listener: AdItemListener<Goods>? = null

    override fun convert(helper: BaseViewHolder, item: MutableList<Goods>?) {
        // This throws if the row view has no data binding attached to it.
        val binding = DataBindingUtil.getBinding<ItemPageOptionIndexBinding>(helper.itemView)!!
        binding.setGoodsList(item)
        binding.callback = object : AdItemListener<Goods> {
            override fun onItemClick(t: Goods) {
                listener?.onItemClick(t)
            }
        }
        // Applies the new list at once, so a reused row does not briefly show the previous page's
        // goods.
        binding.executePendingBindings()
    }
}
