/*
 * Binds each AdvertisementsInfo to an item_fund_home_nice_course row through data binding. Safe
 * calls are used, so a row view with no binding is left as it is instead of throwing.
 */
package cn.galvizo.acg.act.fund.home

import androidx.databinding.DataBindingUtil
import cn.galvizo.acg.data.protocol.webapi.ad.AdvertisementsInfo
import cn.galvizo.acg.share.BaseDatabindingQuickAdapter
import cn.galvizo.emstock.R
import cn.galvizo.emstock.databinding.ItemFundHomeNiceCourseBinding
import com.chad.library.adapter.base.BaseViewHolder

class FundHomeNiceCoursesAdapter(list: MutableList<AdvertisementsInfo>) :
    BaseDatabindingQuickAdapter<AdvertisementsInfo, BaseViewHolder>(
        R.layout.item_fund_home_nice_course,
        list
    ) {

    override fun convert(helper: BaseViewHolder, item: AdvertisementsInfo?) {
        val binding = DataBindingUtil.getBinding<ItemFundHomeNiceCourseBinding>(helper.itemView)
        binding?.advertisement = item
        binding?.executePendingBindings()
    }
}
