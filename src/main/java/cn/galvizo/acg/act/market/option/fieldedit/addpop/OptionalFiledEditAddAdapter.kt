/*
 * Shows each candidate field as a row in the add-field popup's list and keeps whether it is
 * checked. The checked state is an ObservableBoolean, so the layout can follow toggles without the
 * list being refreshed.
 */
package cn.galvizo.acg.act.market.option.fieldedit.addpop

import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import cn.galvizo.acg.act.market.listmore.FieldModel
import cn.galvizo.acg.share.BaseDatabindingQuickAdapter
import cn.galvizo.emstock.R
import cn.galvizo.emstock.databinding.ItemPopOptionalFieldEditAddBinding
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 自选字段编辑 添加字段弹窗的列表适配器
 */
class OptionalFiledEditAddAdapter(data: MutableList<CheckableField>) : BaseDatabindingQuickAdapter<OptionalFiledEditAddAdapter.CheckableField, BaseViewHolder>(R.layout.item_pop_optional_field_edit_add, data) {
    /**
     * Reads the binding already attached to the row view; the !! fails if the row layout was not
     * inflated through data binding. executePendingBindings makes a recycled row show the new item
     * at once.
     */
    override fun convert(helper: BaseViewHolder, item: CheckableField) {
        val binding = DataBindingUtil.getBinding<ItemPopOptionalFieldEditAddBinding>(helper.itemView)!!
        binding.item = item
        binding.executePendingBindings()
    }

    /**
     * Only the flag passed in at construction sets the starting value of checked.
     */
    class CheckableField(val field: FieldModel, isChecked: Boolean) {
        val checked = ObservableBoolean(false)

        init {
            checked.set(isChecked)
        }
    }
}
