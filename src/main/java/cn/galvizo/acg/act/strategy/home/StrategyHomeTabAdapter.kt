/*
 * Binds each StrategyHomeTabItem into an item_strategy_home_tab row through data binding, and
 * returns the first item whose observable selected flag is true.
 */
package cn.galvizo.acg.act.strategy.home

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import cn.galvizo.acg.share.BaseDatabindingQuickAdapter
import cn.galvizo.emstock.R
import cn.galvizo.emstock.databinding.ItemStrategyHomeTabBinding

import com.chad.library.adapter.base.BaseViewHolder

class StrategyHomeTabAdapter : BaseDatabindingQuickAdapter<StrategyHomeTabItem, BaseViewHolder>(
    R.layout.item_strategy_home_tab,
    ArrayList()
) {

    override fun convert(helper: BaseViewHolder, item: StrategyHomeTabItem) {
        val binding = DataBindingUtil.getBinding<ViewDataBinding>(helper.itemView)
        (binding as ItemStrategyHomeTabBinding).apply {
            this.item = item
            executePendingBindings()
        }
    }

    /** Returns the first tab whose selected flag is set, or null if none is. */
    fun getSelectedItem(): StrategyHomeTabItem? {
        for (i in data) {
            if (i.selected.get()) {
                return i
            }
        }
        return null
    }
}
