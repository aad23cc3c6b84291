/*
 * Binds each trade record row of a portfolio and, when its detail text is tapped, shows a popup
 * holding that record's remark. The popup closes on an outside tap or on back.
 */
package cn.galvizo.acg.act.fund.pack.detail

import androidx.databinding.DataBindingUtil
import cn.galvizo.acg.data.protocol.webapi.fund.FundPortfolioTradeModel
import cn.galvizo.acg.share.BaseDatabindingQuickAdapter
import cn.galvizo.emstock.R
import cn.galvizo.emstock.databinding.ItemFundPackDetailTradeBinding
import com.chad.library.adapter.base.BaseViewHolder
import cn.galvizo.acg.helper.rx.RxClickUtil
import cn.galvizo.acg.util.ResUtil
import cn.galvizo.acg.widget.TipPopup

/**
 * Describe: 交易记录
 */
class FundPackDetailTradeAdapter : BaseDatabindingQuickAdapter<FundPortfolioTradeModel, BaseViewHolder>(R.layout.item_fund_pack_detail_trade, ArrayList()) {

    override fun convert(helper: BaseViewHolder, item: FundPortfolioTradeModel) {
        val binding = DataBindingUtil.getBinding<ItemFundPackDetailTradeBinding>(helper.itemView)!!
        binding.tradeModel = item
        // The listener is set again on every bind and captures this row's item, so a recycled view
        // always shows the remark of the record it now displays.
        RxClickUtil.setOnClick(binding.detailText) {
            val context = binding.root.context
            val tip = TipPopup(context)
            tip.setContent(item.remark)
            tip.setContentWidth(ResUtil.getDimen(2131167636))
            // The negative vertical offset lifts the popup above where it would otherwise be
            // anchored on detailText.
            tip.setOffset(0, -ResUtil.getDimen(2131166544))
            tip.setOutsideDismiss(true)
            tip.setBackDismiss(true)
            tip.showAt(binding.detailText)
        }
        binding.executePendingBindings()
    }
}
