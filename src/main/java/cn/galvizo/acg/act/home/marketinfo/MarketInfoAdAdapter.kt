/*
 * Shows each AdvertisementsInfo in an item_market_info_ad row by setting it on that row's data
 * binding.
 */
package cn.galvizo.acg.act.home.marketinfo

import androidx.databinding.DataBindingUtil
import cn.galvizo.acg.data.protocol.webapi.ad.AdvertisementsInfo
import cn.galvizo.acg.share.BaseDatabindingQuickAdapter
import cn.galvizo.emstock.R
import cn.galvizo.emstock.databinding.ItemMarketInfoAdBinding
import com.chad.library.adapter.base.BaseViewHolder

class MarketInfoAdAdapter(list: List<AdvertisementsInfo>) : BaseDatabindingQuickAdapter<AdvertisementsInfo, BaseViewHolder>(
    R.layout.item_market_info_ad,
    list
) {
    override fun convert(helper: BaseViewHolder, item: AdvertisementsInfo?) {
        // Assumes the item view already carries an ItemMarketInfoAdBinding; if it does not, the !!
        // throws.
        val binding = DataBindingUtil.getBinding<ItemMarketInfoAdBinding>(helper.itemView)!!
        binding.advertisement = item
        // Applies the binding at once, so a recycled row does not briefly keep showing the
        // previous ad.
        binding.executePendingBindings()
    }

}
