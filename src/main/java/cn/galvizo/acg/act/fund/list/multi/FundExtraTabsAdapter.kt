/*
 * Binds each FilterItem into an extra-tab row through data binding, and stamps the row with a
 * position marker chosen from the scrollable flag that the constructor or setScrollable supplies.
 */
package cn.galvizo.acg.act.fund.list.multi

import androidx.databinding.DataBindingUtil
import cn.galvizo.acg.share.BaseDatabindingQuickAdapter
import cn.galvizo.emstock.R
import cn.galvizo.emstock.databinding.ItemFundListExtraTabBinding
import com.chad.library.adapter.base.BaseViewHolder

class FundExtraTabsAdapter(private val list: MutableList<FilterItem>, private var scrollable: Boolean) :
    BaseDatabindingQuickAdapter<FilterItem, BaseViewHolder>(R.layout.item_fund_list_extra_tab, list) {

    override fun convert(helper: BaseViewHolder, item: FilterItem?) {
        DataBindingUtil.getBinding<ItemFundListExtraTabBinding>(helper.itemView)
            ?.apply {
                // Scrollable rows get -2 and fixed rows get -1; changing the flag affects only
                // rows bound after the change.
                position = if (scrollable) { -2 } else { -1 }
            }
            ?.also {
                it.item = item
            }
            ?.executePendingBindings()
    }

    fun setScrollable(scrollable: Boolean){
        this.scrollable = scrollable
    }
}
