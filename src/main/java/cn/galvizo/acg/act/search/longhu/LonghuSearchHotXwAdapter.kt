/*
 * Binds each hot department row through data binding, giving the layout both the department and
 * its adapter position.
 */
package cn.galvizo.acg.act.search.longhu

import androidx.databinding.DataBindingUtil
import cn.galvizo.acg.data.protocol.webapi.longhubang.LonghuDept
import cn.galvizo.acg.share.BaseDatabindingQuickAdapter
import cn.galvizo.emstock.R
import cn.galvizo.emstock.databinding.ItemLonghuSearchXwBinding
import com.chad.library.adapter.base.BaseViewHolder

class LonghuSearchHotXwAdapter(list: List<LonghuDept>) :
    BaseDatabindingQuickAdapter<LonghuDept, BaseViewHolder>(
        R.layout.item_longhu_search_xw,
        list
    ) {

    override fun convert(helper: BaseViewHolder, item: LonghuDept?) {
        val binding = DataBindingUtil.getBinding<ItemLonghuSearchXwBinding>(helper.itemView)!!
        // This is the position at bind time, which the layout can use for ranking.
        binding.position = helper.adapterPosition
        binding.dept = item
        binding.executePendingBindings()
    }
}
