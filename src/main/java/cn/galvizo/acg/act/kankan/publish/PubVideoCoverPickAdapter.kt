/*
 * Adapter for the cover grid. The single selectedId field is passed to every item's binding as
 * coverPath. Because an ObservableField notifies the layouts bound to it, setting it refreshes all
 * bound items without any adapter notify call.
 */
package cn.galvizo.acg.act.kankan.publish

import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import cn.galvizo.acg.share.BaseDatabindingQuickAdapter
import cn.galvizo.emstock.R
import cn.galvizo.emstock.databinding.ItemPubVideoCoverPickImgBinding
import com.chad.library.adapter.base.BaseViewHolder

class PubVideoCoverPickAdapter(private val items: MutableList<PubVideoItem>) :
    BaseDatabindingQuickAdapter<PubVideoItem, BaseViewHolder>(R.layout.item_pub_video_cover_pick_img, items) {

    val selectedId = ObservableField<String>("")

    override fun convert(helper: BaseViewHolder, itemVideo: PubVideoItem?) {
        // Returns null if the item view was not inflated through data binding. In that case
        // nothing is bound.
        val binding = DataBindingUtil.getBinding<ItemPubVideoCoverPickImgBinding>(helper.itemView)
        binding?.run {
            pickItem = itemVideo
            coverPath = selectedId
            executePendingBindings()
        }
    }
}
