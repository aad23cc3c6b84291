/*
 * Fills each cell of the full-view grid from one FengkouHotSpotBlockModel through data binding:
 * convert takes the binding already attached to the row view, sets the model on it and applies it.
 */
package cn.galvizo.acg.act.godeye_look

import androidx.databinding.DataBindingUtil
import cn.galvizo.acg.data.protocol.webapi.godeye.FengkouHotSpotBlockModel
import cn.galvizo.acg.share.BaseDatabindingQuickAdapter
import cn.galvizo.emstock.R
import cn.galvizo.emstock.databinding.ItemFengkouFullviewGridBinding
import com.chad.library.adapter.base.BaseViewHolder

class FengkouFullviewGridAdapter(list: List<FengkouHotSpotBlockModel>) :
    BaseDatabindingQuickAdapter<FengkouHotSpotBlockModel, BaseViewHolder>(
        R.layout.item_fengkou_fullview_grid,
        list
    ) {
    override fun convert(helper: BaseViewHolder, item: FengkouHotSpotBlockModel) {
        val binding: ItemFengkouFullviewGridBinding =
            DataBindingUtil.getBinding(helper.itemView)!!
        binding.apply {
            hotSpotBlock = item
            // Applying the bindings at once keeps a recycled cell from briefly showing the
            // previous item's values.
            executePendingBindings()
        }
    }
}
