/*
 * Binds each editable field item to its row through data binding, on a draggable base adapter, and
 * registers the row's delete view so the edit page's child-click listener receives those taps.
 */
package cn.galvizo.acg.act.market.option.fieldedit

import androidx.databinding.DataBindingUtil
import cn.galvizo.acg.share.BaseDatabindingDraggableQuickAdapter
import cn.galvizo.emstock.R
import cn.galvizo.emstock.databinding.ItemOptionalFiledEditBinding
import com.chad.library.adapter.base.BaseViewHolder

class OptionalFieldEditAdapter(data: MutableList<OptionalFieldItem>) : BaseDatabindingDraggableQuickAdapter<OptionalFieldItem, BaseViewHolder>(
	R.layout.item_optional_filed_edit, data
) {


	override fun convert(helper: BaseViewHolder, item: OptionalFieldItem) {
		val binding = DataBindingUtil.getBinding<ItemOptionalFiledEditBinding>(helper.itemView)!!
		// Without this registration, taps on the del view would not reach
		// onItemChildClickListener.
		helper.addOnClickListener(R.id.del)
		binding.editModel = item
		binding.executePendingBindings()
	}
}
