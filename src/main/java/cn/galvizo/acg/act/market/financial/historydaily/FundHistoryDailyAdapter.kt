/*
 * Shows fund net-value/yield items as rows of one layout: convert puts each item on the row's data
 * binding and applies it at once.
 */
package cn.galvizo.acg.act.market.financial.historydaily

import androidx.databinding.DataBindingUtil
import cn.galvizo.acg.data.protocol.webapi.fund.FundNavYieldItemModel
import cn.galvizo.acg.share.BaseDatabindingQuickAdapter
import cn.galvizo.emstock.R
import cn.galvizo.emstock.databinding.ItemFundHistoryDailyDataNormalBinding
import com.chad.library.adapter.base.BaseViewHolder

class FundHistoryDailyAdapter(list: List<FundNavYieldItemModel>) : BaseDatabindingQuickAdapter<FundNavYieldItemModel, BaseViewHolder>(
	R.layout.item_fund_history_daily_data_normal,
	list
) {

	override fun convert(helper: BaseViewHolder, item: FundNavYieldItemModel?) {
		// The !! throws if the row view has no binding; a null item is set on the binding as is.
		val binding = DataBindingUtil.getBinding<ItemFundHistoryDailyDataNormalBinding>(helper.itemView)!!
		binding.navYieldItem = item
		// Applies the new item now, not on the next frame, so a recycled row does not briefly show
		// its old values.
		binding.executePendingBindings()
	}

}
