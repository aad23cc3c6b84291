/*
 * Binds each FundPickSection to a strategy-list row and registers click listeners on the row's
 * parts. The hosting page's child-click handler can then tell which part was tapped, including the
 * tick box and the conclusion card. One selectionState is shared by every row. convert reads its
 * current Boolean value, so a change to it shows only when rows are rebound.
 */
package cn.galvizo.acg.act.fund.pick.strategysel

import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import cn.galvizo.acg.data.protocol.webapi.fund.FundPickSection
import cn.galvizo.acg.share.BaseDatabindingQuickAdapter
import cn.galvizo.emstock.R
import cn.galvizo.emstock.databinding.ItemFundStrategyselStrategyBinding
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 策略列表Adapter
 */
class StrategySelAdapter(list: List<FundPickSection>) : BaseDatabindingQuickAdapter<FundPickSection, BaseViewHolder>(R.layout.item_fund_strategysel_strategy, list) {

    /**
     * A single flag shared by all rows, not a per-item selection.
     */
    var selectionState: ObservableBoolean

    init {
        selectionState = ObservableBoolean()
    }

    protected override fun convert(helper: BaseViewHolder, section: FundPickSection?) {
        // Assumes the item layout was inflated with data binding. The !! throws if the view has no
        // binding.
        val binding = DataBindingUtil.getBinding<ViewDataBinding?>(helper.itemView) as ItemFundStrategyselStrategyBinding?
        binding!!.setPickSection(section)
        // Passes a snapshot of the flag's value, so the row does not observe later changes to it.
        binding.setSelectedState(selectionState.get())
        helper.addOnClickListener(R.id.mParent) //整个item可点击
        helper.addOnClickListener(R.id.ll_yearIncreaseContainer)//最近一年收益率可点击
        helper.addOnClickListener(R.id.ll_recommendContainer)//推荐可点击
        helper.addOnClickListener(R.id.ll_sel)//勾选可点击
        // The strategy page tells these parts apart (详情, the two fund cards, the conclusion).
        helper.addOnClickListener(R.id.router_read)
        helper.addOnClickListener(R.id.card_fundpick_first)
        helper.addOnClickListener(R.id.card_fundpick_second)
        helper.addOnClickListener(R.id.item_readmore_card_last_conclusion)
        // Applies the bindings immediately, so a recycled view does not briefly keep the previous
        // item's values.
        binding.executePendingBindings()
    }
}
