/*
 * Binds one hot-activities pager page per adapter item. Each item is a list of ads, and only its
 * first two are shown in the pager_home_hot_ads layout. A tap on either shown ad is passed to
 * clickListener.
 */
package cn.galvizo.acg.act.home.marketinfo

import androidx.databinding.DataBindingUtil
import cn.galvizo.acg.data.protocol.webapi.ad.AdvertisementsInfo
import cn.galvizo.acg.share.BaseDatabindingQuickAdapter
import cn.galvizo.emstock.R
import cn.galvizo.emstock.databinding.PagerHomeHotAdsBinding
import com.chad.library.adapter.base.BaseViewHolder
import common.AdItemListener

/**
 * Des：热门活动list
 *
 */
class HotAdsAdapter : BaseDatabindingQuickAdapter<List<AdvertisementsInfo>, BaseViewHolder>(R.layout.pager_home_hot_ads, ArrayList()) {
    var clickListener: AdItemListener<AdvertisementsInfo>? = null

    override fun convert(helper: BaseViewHolder, item: List<AdvertisementsInfo>) {
        // getBinding returns null for a view that was not inflated through data binding, and the
        // !! below would then throw.
        val binding = DataBindingUtil.getBinding<PagerHomeHotAdsBinding>(helper.itemView)

        // getOrNull keeps short lists safe: a one-element list leaves the second slot null instead
        // of throwing.
        binding!!.setFirstAd(item.getOrNull(0))
        binding.setSecondAd(item.getOrNull(1))
        binding.setAdPosition(4)

        // bindEvent
        binding.setAdsHandler { clickListener?.onItemClick(it) }

        binding.executePendingBindings()
    }
}
