/*
 * Binds each management row to its ManageItem. It registers clicks on currentTop and checkBox so
 * that FundPackManageAct's child-click listener receives them. It then sets packItem on the row's
 * data binding and executes pending bindings at once, so a recycled row shows its new item
 * straight away.
 */
package cn.galvizo.acg.act.fund.pack

import androidx.databinding.DataBindingUtil
import cn.galvizo.acg.share.BaseDatabindingDraggableQuickAdapter
import cn.galvizo.emstock.R
import cn.galvizo.emstock.databinding.ItemFundPackManageBinding
import com.chad.library.adapter.base.BaseViewHolder

class FundPackManagedapter(lstData: MutableList<FundPackManageVM.ManageItem>) : BaseDatabindingDraggableQuickAdapter<FundPackManageVM.ManageItem, BaseViewHolder>(R.layout.item_fund_pack_manage, lstData) {
    override fun convert(helper: BaseViewHolder, item: FundPackManageVM.ManageItem) {
        helper.addOnClickListener(R.id.currentTop)
        helper.addOnClickListener(R.id.checkBox)
        (DataBindingUtil.getBinding(helper.itemView) as ItemFundPackManageBinding?)?.run {
            packItem = item
            executePendingBindings()
        }
    }
}
