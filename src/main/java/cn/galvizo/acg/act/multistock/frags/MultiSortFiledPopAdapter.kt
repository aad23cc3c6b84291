/*
 * Binds each sort-field row of a popup list. Every row receives its FieldModel together with the
 * same sortType, which the layout compares against to mark the selected field.
 */
package cn.galvizo.acg.act.multistock.frags

import androidx.databinding.DataBindingUtil
import cn.galvizo.acg.act.market.listmore.FieldModel
import cn.galvizo.acg.share.BaseDatabindingQuickAdapter
import cn.galvizo.emstock.R
import cn.galvizo.emstock.databinding.ItemPopMultiSortFiledBinding
import com.chad.library.adapter.base.BaseViewHolder

class MultiSortFiledPopAdapter(data: List<FieldModel>, type: Int) : BaseDatabindingQuickAdapter<FieldModel, BaseViewHolder>(R.layout.item_pop_multi_sort_filed, data) {
    /**
     * Fixed at construction and shared by all rows; changing the selection requires a new adapter.
     */
    private var sortType = type

    override fun convert(helper: BaseViewHolder, item: FieldModel) {
        val binding = DataBindingUtil.getBinding<ItemPopMultiSortFiledBinding>(helper.itemView)
        binding!!.apply {
            setFieldModel(item)
            setSelectedParam(sortType)
            executePendingBindings()
        }
    }
}
