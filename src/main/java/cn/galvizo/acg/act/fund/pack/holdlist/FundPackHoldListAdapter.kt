/*
 * Binds each holding row of the holdings list and marks only the last row as selected, which the
 * row layout can use to style the final entry differently.
 */
package cn.galvizo.acg.act.fund.pack.holdlist

import androidx.databinding.DataBindingUtil
import cn.galvizo.acg.data.protocol.webapi.fund.FundPortfolioHoldModel
import cn.galvizo.acg.share.BaseDatabindingQuickAdapter
import cn.galvizo.emstock.R
import cn.galvizo.emstock.databinding.ItemFundPackHoldListBinding
import com.chad.library.adapter.base.BaseViewHolder

class FundPackHoldListAdapter : BaseDatabindingQuickAdapter<FundPortfolioHoldModel, BaseViewHolder>(R.layout.item_fund_pack_hold_list, ArrayList()) {
    override fun convert(helper: BaseViewHolder, item: FundPortfolioHoldModel) {
        val binding = DataBindingUtil.getBinding<ItemFundPackHoldListBinding>(helper.itemView)!!
        binding.holdModel = item
        // True only when this row is the last data item; with 5 holdings only position 4 gets
        // selected = true.
        binding.selected = helper.adapterPosition == data.size-1
        binding.executePendingBindings()
    }
}
