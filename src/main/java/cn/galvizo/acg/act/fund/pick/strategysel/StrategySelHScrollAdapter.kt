/*
 * Binds FundPickSection items into the horizontally scrolling strategy layout and registers child
 * click listeners for the hosting page. It works like StrategySelAdapter but has no tick-box or
 * conclusion listeners. It also hands the binding the ObservableBoolean itself instead of its
 * current value.
 */
package cn.galvizo.acg.act.fund.pick.strategysel

import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import cn.galvizo.acg.data.protocol.webapi.fund.FundPickSection
import cn.galvizo.acg.share.BaseDatabindingQuickAdapter
import cn.galvizo.emstock.R
import cn.galvizo.emstock.databinding.ItemFundStrategyselHscrollBinding
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 策略横向滚动列表Adapter
 */
class StrategySelHScrollAdapter(list: List<FundPickSection>) : BaseDatabindingQuickAdapter<FundPickSection, BaseViewHolder>(R.layout.item_fund_strategysel_hscroll, list) {

    /**
     * Shared by all rows. Because the object itself is bound, every row sees the same instance.
     */
    var selectionState: ObservableBoolean

    init {
        selectionState = ObservableBoolean()
    }

    protected override fun convert(helper: BaseViewHolder, section: FundPickSection?) {
        val binding = DataBindingUtil.getBinding<ViewDataBinding?>(helper.itemView) as ItemFundStrategyselHscrollBinding?
        binding!!.setPickSection(section)
        // Passes the observable itself, so the layout can react to changes without the rows being
        // rebound.
        binding.setSelectedState(selectionState)
        helper.addOnClickListener(R.id.mParent) //整个item可点击
        helper.addOnClickListener(R.id.ll_yearIncreaseContainer)//最近一年收益率可点击
        helper.addOnClickListener(R.id.ll_recommendContainer)//推荐可点击
        // The strategy page tells these parts apart (详情 and the two fund cards).
        helper.addOnClickListener(R.id.router_read)
        helper.addOnClickListener(R.id.card_fundpick_first)
        helper.addOnClickListener(R.id.card_fundpick_second)
        // Flushes the bindings now, so recycled rows show this item's data at once.
        binding.executePendingBindings()
    }
}
