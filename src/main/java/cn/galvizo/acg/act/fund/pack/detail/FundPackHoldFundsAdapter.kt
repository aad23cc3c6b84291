/*
 * Binds each held-fund row to its FundPortfolioHoldModel through data binding, applying the values
 * at once so recycled rows show no stale data.
 */
package cn.galvizo.acg.act.fund.pack.detail

import androidx.databinding.DataBindingUtil
import cn.galvizo.acg.data.protocol.webapi.fund.FundPortfolioHoldModel
import cn.galvizo.acg.share.BaseDatabindingQuickAdapter
import cn.galvizo.emstock.R
import cn.galvizo.emstock.databinding.ItemFundPackDetailHoldFundBinding
import com.chad.library.adapter.base.BaseViewHolder

/**
 * Describe: 持有基金
 */
class FundPackHoldFundsAdapter : BaseDatabindingQuickAdapter<FundPortfolioHoldModel, BaseViewHolder>(R.layout.item_fund_pack_detail_hold_fund, ArrayList()) {

    override fun convert(helper: BaseViewHolder, item: FundPortfolioHoldModel) {
        // The !! means the row layout must be inflated with data binding, or this throws.
        val binding = DataBindingUtil.getBinding<ItemFundPackDetailHoldFundBinding>(helper.itemView)!!
        binding.holdModel = item
        binding.executePendingBindings()
    }
}
